/*
 * Maps one row of the EstagiosLocal table for the Hibernate session factory named by
 * SESSION_FACTORY_NAME, holding a Long id, a link to one Estagios, one TableEntidades and a set of
 * EstagiosOrientador. Attribute access by name goes through getAttributeNoGraphNavigation,
 * setAttribute and setAttributeFromString; the two setters follow dotted names into the linked
 * beans and create those beans when they are absent. The nested Relations class, started from
 * FK(), builds property paths for criteria queries. getDataSetInstance wraps the class, the
 * session factory, the primary-key names and the shared FieldAttributes in a new HibernateDataSet,
 * and the key list is built lazily once and shared.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table EstagiosLocal,
 * hibernate sessionFactory alratro.
 *
 **/
public class EstagiosLocal extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EstagiosLocal>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String ESTAGIOS = "estagios";
        public static final String TABLEENTIDADES = "tableEntidades";
        public static final String ESTAGIOSORIENTADORS = "estagiosOrientadors";

        /**
         * Builds a new list on each call holding only the id name, not the three relation names.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Single definitions object shared by all instances and passed to every HibernateDataSet this
     * class creates; creating it initializes EstagiosLocalFieldAttributes and runs its static
     * block.
     */
    public static EstagiosLocalFieldAttributes FieldAttributes = new EstagiosLocalFieldAttributes();

    @Override
    public EstagiosLocalFieldAttributes getDefinitions() {
        return EstagiosLocal.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null here as the starting path; each navigation method extends whatever path
         * this object holds.
         */
        public Relations(String currentPath) {
            super(EstagiosLocal.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.cse.Estagios.Relations estagios() {
            // An inner Relations needs an enclosing instance, so a fresh empty bean of the target
            // type is created only to anchor the child Relations, whose path is this one extended
            // with the relation name.
            pt.bratevex.alratro.model.data.cse.Estagios c = new pt.bratevex.alratro.model.data.cse.Estagios();
            return c.new Relations(buildPath("estagios"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEntidades.Relations tableEntidades() {
            pt.bratevex.alratro.model.data.cxa.TableEntidades c = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            return c.new Relations(buildPath("tableEntidades"));
        }

        public pt.bratevex.alratro.model.data.cse.EstagiosOrientador.Relations estagiosOrientadors() {
            pt.bratevex.alratro.model.data.cse.EstagiosOrientador c = new pt.bratevex.alratro.model.data.cse.EstagiosOrientador();
            return c.new Relations(buildPath("estagiosOrientadors"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Empty instance that FK() uses only as the enclosing object for the root Relations.
     */
    private static EstagiosLocal dummyObj = new EstagiosLocal();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<EstagiosLocal> getDataSet() {
        return EstagiosLocal.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EstagiosLocal> getDataSetInstance() {
        // A new data set is built on each call; the key names are passed as the comma-joined
        // string from getPKFieldListAsString, here just "id".
        return new HibernateDataSet(EstagiosLocal.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Exact names match ignoring case and return the field itself, including the raw Set of
     * EstagiosOrientador; dotted paths and unknown names give null here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("estagios".equalsIgnoreCase(attributeName))
            return this.estagios;
        if ("estagiosOrientadors".equalsIgnoreCase(attributeName))
            return this.estagiosOrientadors;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            return this.tableEntidades;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * The checks are separate ifs with no else, so every name is tested against all of them; exact
     * names ignore case while the dotted prefixes use case-sensitive startsWith. For
     * "estagios.idAluno" the Estagios link is created if null and receives setAttribute("idAluno",
     * value); split with limit 2 keeps later dots, so "tableEntidades.a.b" passes "a.b" down. A
     * value of the wrong type throws ClassCastException, and a null name matches nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("estagios".equalsIgnoreCase(attributeName))
            this.estagios = (pt.bratevex.alratro.model.data.cse.Estagios) attributeValue;
        if (attributeName != null && attributeName.startsWith("estagios.")) {
            if (this.estagios == null)
                this.estagios = new pt.bratevex.alratro.model.data.cse.Estagios();
            this.estagios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            this.tableEntidades = (pt.bratevex.alratro.model.data.cxa.TableEntidades) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("estagiosOrientadors".equalsIgnoreCase(attributeName))
            this.estagiosOrientadors = (java.util.Set<pt.bratevex.alratro.model.data.cse.EstagiosOrientador>) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // synchronized makes the lazy creation happen once even with concurrent callers; every
        // caller then gets the same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no trailing separator: ["a","b"] would give "a,b",
        // and the single key here gives "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return EstagiosLocalFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EstagiosLocal.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False for this table, since id is the only key.
        return (EstagiosLocal.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null. Dotted paths go to the inherited path parser; a plain
        // name whose value is null yields "" rather than null, and other values are trimmed after
        // toString().
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.cse.Estagios estagios;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.EstagiosOrientador> estagiosOrientadors;
    private pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public EstagiosLocal() {
    }

    public Long getId() {
        return this.id;
    }

    public EstagiosLocal setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Estagios getEstagios() {
        return this.estagios;
    }

    public EstagiosLocal setEstagios(pt.bratevex.alratro.model.data.cse.Estagios estagios) {
        this.estagios = estagios;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.EstagiosOrientador> getEstagiosOrientadors() {
        return this.estagiosOrientadors;
    }

    public EstagiosLocal setEstagiosOrientadors(java.util.Set<pt.bratevex.alratro.model.data.cse.EstagiosOrientador> estagiosOrientadors) {
        this.estagiosOrientadors = estagiosOrientadors;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getTableEntidades() {
        return this.tableEntidades;
    }

    public EstagiosLocal setTableEntidades(pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades) {
        this.tableEntidades = tableEntidades;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text holds the class name, hashCode() in hex and the id, but no relation fields.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(EstagiosLocal other) {
        // Equality here is equality of toString() output, so it depends on hashCode() as well as
        // id; other must not be null.
        return toString().equals(other.toString());
    }

    /**
     * Unlike setAttribute, an exact relation name here sets a link from a key string: null or ""
     * clears it, and any other text creates a new linked bean with only its key set, Estagios
     * through "id" and TableEntidades through "codeEntidad". Dotted names are forwarded to the
     * linked bean first, as in setAttribute.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("estagios.")) {
            if (this.estagios == null)
                this.estagios = new pt.bratevex.alratro.model.data.cse.Estagios();
            this.estagios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("estagios".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.estagios = null;
            else {
                this.estagios = new pt.bratevex.alratro.model.data.cse.Estagios();
                this.estagios.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntidades = null;
            else {
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                this.tableEntidades.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
        // Null or "" gives a null id; otherwise the trimmed text is parsed, so " 42 " becomes 42
        // and non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session as Hibernate's context binds it; no transaction is
        // started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
