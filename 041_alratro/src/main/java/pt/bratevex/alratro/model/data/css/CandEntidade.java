/*
 * Maps a row whose identity comes entirely from a Candidatos reference and a TableEntidades
 * reference, plus one plain column, posse, so that generic data-set code can reach each property
 * by name. Its key is composite and is expressed as dotted paths into the two related beans: the
 * two candidate key parts and the entity's codeEntidad. The object and string setters accept
 * either a bare relation name or a dotted path into the relation. A dotted path creates the
 * related bean when it is missing and passes the rest of the name on to Candidatos or
 * TableEntidades. Static helpers build a HibernateDataSet and hand out the current session of the
 * alratro factory.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CandEntidade,
 * hibernate sessionFactory alratro.
 *
 **/
public class CandEntidade extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CandEntidade>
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
         * Names the one plain column and the two relations, but only POSSE is returned by values()
         * and printed by toString.
         */
        public static final String POSSE = "posse";
        public static final String CANDIDATOS = "candidatos";
        public static final String TABLEENTIDADES = "tableEntidades";

        /**
         * Builds a new list on each call holding posse alone, the only property that is not a
         * relation, so callers may change it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(POSSE);
            return _fields;
        }
    }

    /**
     * A single shared definitions object, returned by getDefinitions and passed to every data set
     * built by getDataSetInstance.
     */
    public static CandEntidadeFieldAttributes FieldAttributes = new CandEntidadeFieldAttributes();

    @Override
    public CandEntidadeFieldAttributes getDefinitions() {
        return CandEntidade.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing CandEntidade and the path built so far are handed to AbstractRelations. A
         * root made by FK() starts with a null path.
         */
        public Relations(String currentPath) {
            super(CandEntidade.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.css.Candidatos.Relations candidatos() {
            // This Candidatos exists only because an inner Relations class needs an enclosing
            // instance. The returned navigator carries this path extended by candidatos, so a
            // chain such as FK().candidatos() continues into the properties of Candidatos.
            pt.bratevex.alratro.model.data.css.Candidatos c = new pt.bratevex.alratro.model.data.css.Candidatos();
            return c.new Relations(buildPath("candidatos"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEntidades.Relations tableEntidades() {
            pt.bratevex.alratro.model.data.cxa.TableEntidades c = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            return c.new Relations(buildPath("tableEntidades"));
        }

        public String POSSE() {
            return buildPath("posse");
        }

    }

    /**
     * Used in this class only as the enclosing instance for FK(), and it is never filled with
     * data.
     */
    private static CandEntidade dummyObj = new CandEntidade();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CandEntidade> getDataSet() {
        return CandEntidade.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CandEntidade> getDataSetInstance() {
        // Builds a new data set on each call. The key string passed in is
        // candidatos.id.codeLectivo,candidatos.id.codeCandidato,tableEntidades.codeEntidad, the
        // three dotted paths joined by getPKFieldListAsString.
        return new HibernateDataSet(CandEntidade.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up the three own properties ignoring case. A dotted name or an unknown name returns
     * null, exactly as an unset field does.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("candidatos".equalsIgnoreCase(attributeName))
            return this.candidatos;
        if ("posse".equalsIgnoreCase(attributeName))
            return this.posse;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            return this.tableEntidades;
        return null;
    }

    /**
     * Every test runs in turn, with no else branches. Exact names ignore case, but the dotted
     * prefixes use startsWith and are case-sensitive. For example, candidatos.id.codeLectivo
     * creates a Candidatos if none is set and hands it id.codeLectivo. Candidatos in turn passes
     * codeLectivo to a new or existing CandidatosId.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("candidatos".equalsIgnoreCase(attributeName))
            this.candidatos = (pt.bratevex.alratro.model.data.css.Candidatos) attributeValue;
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            this.tableEntidades = (pt.bratevex.alratro.model.data.cxa.TableEntidades) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The cast is unchecked, so a non-String value throws ClassCastException, while null
        // clears posse.
        if ("posse".equalsIgnoreCase(attributeName))
            this.posse = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built on the first call while the class lock is held, so two first callers
        // cannot both build it. The key columns live in the related beans, so they are listed as
        // paths rather than as own fields. Every caller receives this same list object, so a
        // change made through it affects all later key lookups.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("candidatos.id.codeLectivo");
            pkFieldList.add("candidatos.id.codeCandidato");
            pkFieldList.add("tableEntidades.codeEntidad");
        }
        return pkFieldList;
    }

    /**
     * Joins the key paths with commas and no spaces. getPKFieldList is called on each pass but
     * returns the same list each time, so the order stays fixed.
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Forwards to CandEntidadeFieldAttributes, which returns null.
     */
    public String getDescriptionField() {
        return CandEntidadeFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CandEntidade.getPKFieldList();
    }

    /**
     * With the three key paths listed in getPKFieldList, this returns true.
     */
    public boolean isCompositePK() {
        return (CandEntidade.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited bean-path parser. Other names are read through
     * getAttribute, with null turned into an empty string and any other value's text trimmed. A
     * null name throws NullPointerException at contains.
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

    /**
     * The two relation fields carry the whole key, and posse is the only own column.
     */
    private pt.bratevex.alratro.model.data.css.Candidatos candidatos;
    private String posse;
    private pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades;
    /**
     * Filled lazily by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public CandEntidade() {
    }

    public pt.bratevex.alratro.model.data.css.Candidatos getCandidatos() {
        return this.candidatos;
    }

    /**
     * Returns this so that calls can be chained, as the other setters do.
     */
    public CandEntidade setCandidatos(pt.bratevex.alratro.model.data.css.Candidatos candidatos) {
        this.candidatos = candidatos;
        return this;
    }

    public String getPosse() {
        return this.posse;
    }

    public CandEntidade setPosse(String posse) {
        this.posse = posse;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getTableEntidades() {
        return this.tableEntidades;
    }

    public CandEntidade setTableEntidades(pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades) {
        this.tableEntidades = tableEntidades;
        return this;
    }

    /**
     * Prints the class name, hashCode in hex and posse only; the two related beans are left out.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.POSSE).append("='").append(getPosse()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(CandEntidade other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted prefixes are handled before bare names. Each prefix branch reuses an existing related
     * bean, whereas the bare-name branches below always build a new one, so any earlier data in
     * the old bean is dropped.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the related bean's key as text, and null or empty text clears
        // the relation. Otherwise a new Candidatos receives the text through its own id branch,
        // which splits on colons. The text must therefore carry one colon-separated part per
        // CandidatosId field, for example 7:15 for a two-part key.
        if ("candidatos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatos = null;
            else {
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
                this.candidatos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntidades = null;
            else {
                // TableEntidades is set up here through codeEntidad alone, so the whole text
                // becomes that single value.
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                this.tableEntidades.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
        // posse keeps the text exactly as given, so empty text stays an empty string rather than
        // becoming null.
        if ("posse".equalsIgnoreCase(attributeName))
            this.posse = attributeValue;
    }

    /**
     * Returns the session that the alratro factory binds to the current context. No transaction is
     * started here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
