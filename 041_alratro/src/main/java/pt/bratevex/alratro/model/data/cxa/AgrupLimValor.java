/*
 * Maps a Hibernate entity of the "alratro" factory whose key is the composite AgrupLimValorId,
 * with a TableMoedas reference, two description strings and two BigDecimal limits. Besides
 * name-driven access that ignores case, it packs the whole key into one ':'-separated string in
 * getAttributeAsString("id") and unpacks it in setAttributeFromString("id"). Both walk
 * AgrupLimValorId.Fields.values() in the same order, so the two conversions round-trip. The static
 * methods getProxy and getInstance fetch a bean by key through Hibernate's load and get, opening a
 * transaction only when the current session has none.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table AgrupLimValor,
 * hibernate sessionFactory alratro.
 *
 **/
public class AgrupLimValor extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AgrupLimValor>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCAGRUPAMENTO = "descAgrupamento";
        public static final String DESCABREVAGRUP = "descAbrevAgrup";
        public static final String VLLIMMIN = "vlLimMin";
        public static final String VLLIMITE = "vlLimite";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String ID = "id";
        public static final String CODEAGRUPAMENTO = "codeAgrupamento";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEMODALIDADE = "codeModalidade";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEPROPINA = "codePropina";
        public static final String NUMBERITEM = "numberItem";

        /**
         * Lists only the four plain columns; the key, part and relation constants declared above
         * are not in this list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCAGRUPAMENTO);
            _fields.add(DESCABREVAGRUP);
            _fields.add(VLLIMMIN);
            _fields.add(VLLIMITE);
            return _fields;
        }
    }

    public static AgrupLimValorFieldAttributes FieldAttributes = new AgrupLimValorFieldAttributes();

    @Override
    public AgrupLimValorFieldAttributes getDefinitions() {
        return AgrupLimValor.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AgrupLimValor.this, currentPath);
        }

        /**
         * id() steps into the composite key's own Relations to build paths to its parts, while
         * ID() below returns the path to the key as a whole.
         */
        public AgrupLimValorId.Relations id() {
            AgrupLimValorId c = new AgrupLimValorId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

    }

    private static AgrupLimValor dummyObj = new AgrupLimValor();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AgrupLimValor> getDataSet() {
        return AgrupLimValor.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AgrupLimValor> getDataSetInstance() {
        return new HibernateDataSet(AgrupLimValor.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are matched ignoring case; "id" returns the whole composite key object, and an
        // unknown name returns null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        if ("descAgrupamento".equalsIgnoreCase(attributeName))
            return this.descAgrupamento;
        if ("descAbrevAgrup".equalsIgnoreCase(attributeName))
            return this.descAbrevAgrup;
        if ("vlLimMin".equalsIgnoreCase(attributeName))
            return this.vlLimMin;
        if ("vlLimite".equalsIgnoreCase(attributeName))
            return this.vlLimite;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The exact name "id" takes a whole AgrupLimValorId, and any other type throws
        // ClassCastException. "id.x" creates the key object if it is missing and sets only part x
        // on it.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.AgrupLimValorId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.AgrupLimValorId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descAgrupamento".equalsIgnoreCase(attributeName))
            this.descAgrupamento = (String) attributeValue;
        if ("descAbrevAgrup".equalsIgnoreCase(attributeName))
            this.descAbrevAgrup = (String) attributeValue;
        if ("vlLimMin".equalsIgnoreCase(attributeName))
            this.vlLimMin = (java.math.BigDecimal) attributeValue;
        if ("vlLimite".equalsIgnoreCase(attributeName))
            this.vlLimite = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // Key names are copied in the order of AgrupLimValorId.Fields.values(), so this list,
            // the comma string and the ':' packing all follow that order; with more than one name,
            // isCompositePK returns true.
            for (String field : AgrupLimValorId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas, so two names a and b give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return AgrupLimValorFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AgrupLimValor.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AgrupLimValor.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The match on "id" is exact and case-sensitive. Each key part is read by name and the
        // parts are joined with ':'; a null id gives empty parts, so a three-part key would give
        // "::".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AgrupLimValorId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // attributeName must not be null; dotted names such as "tableMoedas.x" go to the inherited
        // path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private AgrupLimValorId id;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    private String descAgrupamento;
    private String descAbrevAgrup;
    private java.math.BigDecimal vlLimMin;
    private java.math.BigDecimal vlLimite;
    private static java.util.List<String> pkFieldList;

    public AgrupLimValor() {
    }

    public AgrupLimValor(AgrupLimValorId id) {
        this.id = id;
    }

    public AgrupLimValorId getId() {
        return this.id;
    }

    public AgrupLimValor setId(AgrupLimValorId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public AgrupLimValor setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    public String getDescAgrupamento() {
        return this.descAgrupamento;
    }

    public AgrupLimValor setDescAgrupamento(String descAgrupamento) {
        this.descAgrupamento = descAgrupamento;
        return this;
    }

    public String getDescAbrevAgrup() {
        return this.descAbrevAgrup;
    }

    public AgrupLimValor setDescAbrevAgrup(String descAbrevAgrup) {
        this.descAbrevAgrup = descAbrevAgrup;
        return this;
    }

    public java.math.BigDecimal getVlLimMin() {
        return this.vlLimMin;
    }

    public AgrupLimValor setVlLimMin(java.math.BigDecimal vlLimMin) {
        this.vlLimMin = vlLimMin;
        return this;
    }

    public java.math.BigDecimal getVlLimite() {
        return this.vlLimite;
    }

    public AgrupLimValor setVlLimite(java.math.BigDecimal vlLimite) {
        this.vlLimite = vlLimite;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AgrupLimValor other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The match is exact and case-sensitive: the text is split on ':' and the parts are
        // assigned in key-field order, mirroring getAttributeAsString. attributeValue must not be
        // null and needs one part for each key field. Because split drops trailing empty parts,
        // "1::" yields one part and throws ArrayIndexOutOfBoundsException for a three-part key.
        if ("id".equals(attributeName)) {
            AgrupLimValorId newID = new AgrupLimValorId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AgrupLimValorId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The new key replaces the old one only after every part has been set, so a part that
            // throws leaves the current id unchanged.
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.AgrupLimValorId();
            // Sets one part of the key from text, creating an empty key object first if none
            // exists.
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare name takes the currency key as text: null or "" clears the relation, and other
        // text creates a TableMoedas with that text set as "codeMoeda".
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        if ("descAgrupamento".equalsIgnoreCase(attributeName))
            this.descAgrupamento = attributeValue;
        if ("descAbrevAgrup".equalsIgnoreCase(attributeName))
            this.descAbrevAgrup = attributeValue;
        if ("vlLimMin".equalsIgnoreCase(attributeName))
            this.vlLimMin = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("vlLimite".equalsIgnoreCase(attributeName))
            this.vlLimite = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. Otherwise, Hibernate's load may return
     * an uninitialized proxy without querying, and a missing row shows up only when the proxy is
     * accessed, as ObjectNotFoundException.
     */
    public static AgrupLimValor getProxy(Session session, pt.bratevex.alratro.model.data.cxa.AgrupLimValorId id) {
        if (id == null)
            return null;
        return (AgrupLimValor) session.load(AgrupLimValor.class, id);
    }

    public static AgrupLimValor getProxy(pt.bratevex.alratro.model.data.cxa.AgrupLimValorId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction, so this method commits only a
        // transaction it began itself and leaves the caller's open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AgrupLimValor result = (AgrupLimValor) session.load(AgrupLimValor.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static AgrupLimValor getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.AgrupLimValorId id) {
        if (id == null)
            return null;
        // Hibernate's get returns the row from the session or the database, or null when no row
        // has this key.
        return (AgrupLimValor) session.get(AgrupLimValor.class, id);
    }

    public static AgrupLimValor getInstance(pt.bratevex.alratro.model.data.cxa.AgrupLimValorId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same pattern as getProxy(id): it begins and commits a transaction only when
        // none is active, and it returns null when no row matches.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AgrupLimValor result = (AgrupLimValor) session.get(AgrupLimValor.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
