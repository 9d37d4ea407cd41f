/*
 * Holds one UcTrabalhoMarcacao row as a mutable bean and lets generic framework code reach its
 * properties by name. The bean has an id, a maximum inscription count, a ucTrabalho key pair and a
 * DetalheAula reference pair. Typed getters and fluent setters serve direct callers.
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString match case-insensitive
 * names and forward dotted names such as "detalheAula.x" to the nested bean, creating it when it
 * is null. The inner Relations class, reached through FK(), builds property paths for criteria.
 * getDataSetInstance combines the class, the "alratro" session factory, the primary key string and
 * the shared FieldAttributes into a HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table UcTrabalhoMarcacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class UcTrabalhoMarcacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<UcTrabalhoMarcacao>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        /**
         * Property names used as keys by toString and the primary key list, and matching the names
         * accepted by the name-based accessors.
         */
        public static final String ID = "id";
        public static final String NUMBERMAXIMOINSCRICOES = "numberMaximoInscricoes";
        public static final String UCTRABALHOID = "ucTrabalhoId";
        public static final String UCTRABALHOINSTANCEFROMID = "ucTrabalhoInstanceFromId";
        public static final String DETALHEAULA = "detalheAula";
        public static final String DETALHEAULAINSTANCEFROMID = "detalheAulaInstanceFromId";

        /**
         * Returns a new list on each call, so callers may change it without affecting others; it
         * holds ID, NUMBERMAXIMOINSCRICOES, UCTRABALHOID and UCTRABALHOINSTANCEFROMID in that
         * order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(NUMBERMAXIMOINSCRICOES);
            _fields.add(UCTRABALHOID);
            _fields.add(UCTRABALHOINSTANCEFROMID);
            return _fields;
        }
    }

    /**
     * A single definitions object, returned by getDefinitions for every instance and passed to
     * each HibernateDataSet created here.
     */
    public static UcTrabalhoMarcacaoFieldAttributes FieldAttributes = new UcTrabalhoMarcacaoFieldAttributes();

    @Override
    public UcTrabalhoMarcacaoFieldAttributes getDefinitions() {
        return UcTrabalhoMarcacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to this bean as its enclosing instance; FK() passes null here as
         * the starting path.
         */
        public Relations(String currentPath) {
            super(UcTrabalhoMarcacao.this, currentPath);
        }

        /**
         * Creates a throwaway DetalheAula only to host its inner Relations, seeded with
         * buildPath("detalheAula"), so calls can chain on into the related entity's properties.
         */
        public pt.bratevex.alratro.model.data.csh.DetalheAula.Relations detalheAula() {
            pt.bratevex.alratro.model.data.csh.DetalheAula c = new pt.bratevex.alratro.model.data.csh.DetalheAula();
            return c.new Relations(buildPath("detalheAula"));
        }

        public pt.bratevex.alratro.model.data.csh.DetalheAulaId.Relations detalheAulaInstanceFromId() {
            pt.bratevex.alratro.model.data.csh.DetalheAulaId c = new pt.bratevex.alratro.model.data.csh.DetalheAulaId();
            return c.new Relations(buildPath("detalheAulaInstanceFromId"));
        }

        /**
         * Each of these returns the path string for one scalar property, built by buildPath from
         * the current path, for use as a criteria property name.
         */
        public String ID() {
            return buildPath("id");
        }

        public String NUMBERMAXIMOINSCRICOES() {
            return buildPath("numberMaximoInscricoes");
        }

        public String UCTRABALHOID() {
            return buildPath("ucTrabalhoId");
        }

        public String UCTRABALHOINSTANCEFROMID() {
            return buildPath("ucTrabalhoInstanceFromId");
        }

    }

    /**
     * Supplies the enclosing instance that the static FK() method needs to create the non-static
     * inner Relations; none of its data is read.
     */
    private static UcTrabalhoMarcacao dummyObj = new UcTrabalhoMarcacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations object, but all of them share dummyObj as their outer
        // instance.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance-level bridge to the static factory, so each call also returns a new data set.
     */
    public IDataSet<UcTrabalhoMarcacao> getDataSet() {
        return UcTrabalhoMarcacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<UcTrabalhoMarcacao> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call and looks up the session factory by the
        // "alratro" name each time; with the single key ID, the primary key argument is "id".
        return new HibernateDataSet(UcTrabalhoMarcacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads one direct property by case-insensitive name, so "ID" and "id" both return the id
     * field; unknown names and dotted paths return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("detalheAula".equalsIgnoreCase(attributeName))
            return this.detalheAula;
        if ("detalheAulaInstanceFromId".equalsIgnoreCase(attributeName))
            return this.detalheAulaInstanceFromId;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("numberMaximoInscricoes".equalsIgnoreCase(attributeName))
            return this.numberMaximoInscricoes;
        if ("ucTrabalhoId".equalsIgnoreCase(attributeName))
            return this.ucTrabalhoId;
        if ("ucTrabalhoInstanceFromId".equalsIgnoreCase(attributeName))
            return this.ucTrabalhoInstanceFromId;
        return null;
    }

    /**
     * Assigns a field by case-insensitive name and casts the value to that field's type, so a
     * value of the wrong class throws ClassCastException. Unlike the typed setters, assigning
     * detalheAulaInstanceFromId or ucTrabalhoInstanceFromId here leaves the paired field
     * unchanged.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("detalheAula".equalsIgnoreCase(attributeName))
            this.detalheAula = (pt.bratevex.alratro.model.data.csh.DetalheAula) attributeValue;
        // The prefix test is case-sensitive, and its trailing dot keeps
        // "detalheAulaInstanceFromId.x" out of this branch. split with limit 2 keeps deeper paths
        // whole, so "detalheAula.a.b" passes "a.b" to the nested bean.
        if (attributeName != null && attributeName.startsWith("detalheAula.")) {
            if (this.detalheAula == null)
                this.detalheAula = new pt.bratevex.alratro.model.data.csh.DetalheAula();
            this.detalheAula.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("detalheAulaInstanceFromId".equalsIgnoreCase(attributeName))
            this.detalheAulaInstanceFromId = (pt.bratevex.alratro.model.data.csh.DetalheAulaId) attributeValue;
        if (attributeName != null && attributeName.startsWith("detalheAulaInstanceFromId.")) {
            if (this.detalheAulaInstanceFromId == null)
                this.detalheAulaInstanceFromId = new pt.bratevex.alratro.model.data.csh.DetalheAulaId();
            this.detalheAulaInstanceFromId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("numberMaximoInscricoes".equalsIgnoreCase(attributeName))
            this.numberMaximoInscricoes = (Long) attributeValue;
        if ("ucTrabalhoId".equalsIgnoreCase(attributeName))
            this.ucTrabalhoId = (Long) attributeValue;
        if ("ucTrabalhoInstanceFromId".equalsIgnoreCase(attributeName))
            this.ucTrabalhoInstanceFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call and then reused; the method is synchronized so concurrent first
        // calls cannot build two lists, and every instance shares the one static list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces; the current single key gives "id", and keys a
     * and b would give "a,b".
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            // A comma goes before every name except the first, so the result has no leading or
            // trailing separator.
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return UcTrabalhoMarcacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return UcTrabalhoMarcacao.getPKFieldList();
    }

    /**
     * With only ID in the key list, this returns false.
     */
    public boolean isCompositePK() {
        return (UcTrabalhoMarcacao.getPKFieldList().size() > 1);
    }

    /**
     * Dotted paths go to the inherited bean-path parser. Otherwise the value comes from
     * getAttribute, a null value becomes the empty string, and any other value is rendered with
     * toString and trimmed, so a Long of 42 yields "42".
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.csh.DetalheAula detalheAula;
    private pt.bratevex.alratro.model.data.csh.DetalheAulaId detalheAulaInstanceFromId;
    private Long id;
    private Long numberMaximoInscricoes;
    private Long ucTrabalhoId;
    private Long ucTrabalhoInstanceFromId;
    /**
     * Filled on first use by getPKFieldList; read it only through that method so the lazy build
     * and its lock apply.
     */
    private static java.util.List<String> pkFieldList;

    public UcTrabalhoMarcacao() {
    }

    public Long getId() {
        return this.id;
    }

    public UcTrabalhoMarcacao setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.DetalheAula getDetalheAula() {
        return this.detalheAula;
    }

    public UcTrabalhoMarcacao setDetalheAula(pt.bratevex.alratro.model.data.csh.DetalheAula detalheAula) {
        this.detalheAula = detalheAula;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.DetalheAulaId getDetalheAulaInstanceFromId() {
        return this.detalheAulaInstanceFromId;
    }

    /**
     * Setting the id object also replaces detalheAula with a new DetalheAula built from that id,
     * dropping any related bean set before; null clears both fields.
     */
    public UcTrabalhoMarcacao setDetalheAulaInstanceFromId(pt.bratevex.alratro.model.data.csh.DetalheAulaId detalheAulaInstanceFromId) {
        this.detalheAulaInstanceFromId = detalheAulaInstanceFromId;
        this.detalheAula = detalheAulaInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.csh.DetalheAula(detalheAulaInstanceFromId);
        return this;
    }

    public Long getNumberMaximoInscricoes() {
        return this.numberMaximoInscricoes;
    }

    public UcTrabalhoMarcacao setNumberMaximoInscricoes(Long numberMaximoInscricoes) {
        this.numberMaximoInscricoes = numberMaximoInscricoes;
        return this;
    }

    public Long getUcTrabalhoId() {
        return this.ucTrabalhoId;
    }

    public UcTrabalhoMarcacao setUcTrabalhoId(Long ucTrabalhoId) {
        this.ucTrabalhoId = ucTrabalhoId;
        return this;
    }

    public Long getUcTrabalhoInstanceFromId() {
        return this.ucTrabalhoInstanceFromId;
    }

    /**
     * Keeps ucTrabalhoId equal to ucTrabalhoInstanceFromId: passing 7 sets both fields to 7, and
     * null clears both.
     */
    public UcTrabalhoMarcacao setUcTrabalhoInstanceFromId(Long ucTrabalhoInstanceFromId) {
        this.ucTrabalhoInstanceFromId = ucTrabalhoInstanceFromId;
        this.ucTrabalhoId = ucTrabalhoInstanceFromId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and the hashCode in hex, then lists the four scalar
        // properties; the two DetalheAula references are not rendered.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NUMBERMAXIMOINSCRICOES).append("='").append(getNumberMaximoInscricoes()).append("' ");
        buffer.append(Fields.UCTRABALHOID).append("='").append(getUcTrabalhoId()).append("' ");
        buffer.append(Fields.UCTRABALHOINSTANCEFROMID).append("='").append(getUcTrabalhoInstanceFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the two toString renderings, so other must not be null.
     */
    public boolean equals(UcTrabalhoMarcacao other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into typed fields by name, and forwards dotted prefixes to the nested bean as
     * setAttribute does. A bare "detalheAula" value is taken as that bean's id: "15" creates a new
     * DetalheAula and sets its id from "15", while null or "" clears the reference.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("detalheAula.")) {
            if (this.detalheAula == null)
                this.detalheAula = new pt.bratevex.alratro.model.data.csh.DetalheAula();
            this.detalheAula.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("detalheAulaInstanceFromId.")) {
            if (this.detalheAulaInstanceFromId == null)
                this.detalheAulaInstanceFromId = new pt.bratevex.alratro.model.data.csh.DetalheAulaId();
            this.detalheAulaInstanceFromId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("detalheAula".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.detalheAula = null;
            else {
                this.detalheAula = new pt.bratevex.alratro.model.data.csh.DetalheAula();
                this.detalheAula.setAttributeFromString("id", attributeValue);
            }
        }
        // Null or "" stores null; any other text is trimmed and then parsed, so " 42 " becomes
        // 42L. Non-numeric or whitespace-only text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberMaximoInscricoes".equalsIgnoreCase(attributeName))
            this.numberMaximoInscricoes = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ucTrabalhoId".equalsIgnoreCase(attributeName))
            this.ucTrabalhoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ucTrabalhoInstanceFromId".equalsIgnoreCase(attributeName))
            this.ucTrabalhoInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the session currently bound to the "alratro" factory; it does not open a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
