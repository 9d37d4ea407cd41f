/*
 * Maps one CurriculumModelos row, reached through the Hibernate session factory named alratro, to
 * a bean with four properties, and gives generic code access to them by name. Callers read and
 * write properties by string through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. Criteria paths are built through a Relations object obtained from FK().
 * Data access goes through a HibernateDataSet built from the session factory, the primary key list
 * and the shared FieldAttributes definitions. The static getProxy and getInstance methods fetch a
 * row by id, opening and committing a transaction of their own only when the current session has
 * none active.
 */
package pt.bratevex.alratro.model.data.web_csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CurriculumModelos,
 * hibernate sessionFactory alratro.
 *
 **/
public class CurriculumModelos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CurriculumModelos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String AREASCONFIG = "areasConfig";
        public static final String DESCRICAO = "descricao";
        public static final String DOCUMENTID = "documentId";
        public static final String ID = "id";

        /**
         * Returns a fresh list on each call, in declaration order, so callers may modify it
         * without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(AREASCONFIG);
            _fields.add(DESCRICAO);
            _fields.add(DOCUMENTID);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances and passed to every data set this class
     * builds.
     */
    public static CurriculumModelosFieldAttributes FieldAttributes = new CurriculumModelosFieldAttributes();

    @Override
    public CurriculumModelosFieldAttributes getDefinitions() {
        return CurriculumModelos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CurriculumModelos.this, currentPath);
        }

        public String AREASCONFIG() {
            return buildPath("areasConfig");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String DOCUMENTID() {
            return buildPath("documentId");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Only serves as the enclosing instance needed to create the inner Relations class from the
     * static FK method.
     */
    private static CurriculumModelos dummyObj = new CurriculumModelos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes a null current path, unlike nested relations, which other beans create with paths
        // built by buildPath.
        return dummyObj.new Relations(null);
    }

    public IDataSet<CurriculumModelos> getDataSet() {
        return CurriculumModelos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CurriculumModelos> getDataSetInstance() {
        // Creates a new data set on each call; the key string comes from getPKFieldListAsString,
        // here "id".
        return new HibernateDataSet(CurriculumModelos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match without regard to case; an unknown name returns null, the same as a known
        // property that is unset.
        if ("areasConfig".equalsIgnoreCase(attributeName))
            return this.areasConfig;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("documentId".equalsIgnoreCase(attributeName))
            return this.documentId;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * Each check stands alone without else, but the names differ, so at most one field changes. An
     * unknown name changes nothing, and a value of the wrong type, such as an Integer for
     * documentId, throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("areasConfig".equalsIgnoreCase(attributeName))
            this.areasConfig = (String) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("documentId".equalsIgnoreCase(attributeName))
            this.documentId = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call and reused afterwards; synchronized so concurrent first calls
        // create the list only once. The same list object is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas: one key gives "id", and two keys such as id and
        // documentId would give "id,documentId".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CurriculumModelosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CurriculumModelos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With only id in the key list this is always false.
        return (CurriculumModelos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "x.y" are resolved by the inherited bean-path parser; attributeName
        // must not be null, since contains is called on it.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes the empty string; other values are trimmed, so " abc " yields
        // "abc".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String areasConfig;
    private String descricao;
    private Long documentId;
    private Long id;
    /**
     * No initializer, so it stays null until getPKFieldList fills it.
     */
    private static java.util.List<String> pkFieldList;

    public CurriculumModelos() {
    }

    /**
     * Sets only the primary key, leaving the other properties null.
     */
    public CurriculumModelos(Long id) {
        this.id = id;
    }

    public String getAreasConfig() {
        return this.areasConfig;
    }

    public CurriculumModelos setAreasConfig(String areasConfig) {
        this.areasConfig = areasConfig;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public CurriculumModelos setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getDocumentId() {
        return this.documentId;
    }

    public CurriculumModelos setDocumentId(Long documentId) {
        this.documentId = documentId;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public CurriculumModelos setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces text like name@hex [areasConfig='a' descricao='null' documentId='5' id='1' ],
        // where unset values print as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.AREASCONFIG).append("='").append(getAreasConfig()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.DOCUMENTID).append("='").append(getDocumentId()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(CurriculumModelos other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("areasConfig".equalsIgnoreCase(attributeName))
            this.areasConfig = attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // Only null or the exact empty string clears the value; other text is trimmed and parsed,
        // so " 42 " becomes 42, and non-numeric text throws NumberFormatException.
        if ("documentId".equalsIgnoreCase(attributeName))
            this.documentId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static CurriculumModelos getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // load may return an uninitialised proxy without querying the database; if no row has this
        // id, Hibernate throws ObjectNotFoundException when the proxy is first used, not here.
        return (CurriculumModelos) session.load(CurriculumModelos.class, id);
    }

    public static CurriculumModelos getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Joins a caller's transaction when one is active. Otherwise it opens one and commits it
        // right after the load, leaving an already active transaction for its owner to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CurriculumModelos result = (CurriculumModelos) session.load(CurriculumModelos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static CurriculumModelos getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Unlike load, get queries at once and returns null when no row has this id.
        return (CurriculumModelos) session.get(CurriculumModelos.class, id);
    }

    public static CurriculumModelos getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy, but the row is read immediately through get.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CurriculumModelos result = (CurriculumModelos) session.get(CurriculumModelos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
