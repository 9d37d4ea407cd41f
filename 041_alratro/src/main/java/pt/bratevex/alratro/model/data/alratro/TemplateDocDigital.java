/*
 * Maps a template row, keyed by the String codeTemplateDocDigital, to a Hibernate bean of the
 * alratro session factory; the row holds a Blob with the template file and two text columns.
 * TemplateChangeRequest builds bare instances from a code through the one-argument constructor and
 * forwards prefixed attribute names to setAttribute and setAttributeFromString here. Name-based
 * access matches case-insensitively, and FieldAttributes feeds getDataSetInstance. The static
 * getProxy and getInstance methods read rows through the current session, beginning and committing
 * a transaction only when none is already active.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_TEMPLATE_DOC_DIGITAL,
 * hibernate sessionFactory alratro.
 *
 **/
public class TemplateDocDigital extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TemplateDocDigital>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETEMPLATEDOCDIGITAL = "codeTemplateDocDigital";
        public static final String TEMPLATEFILE = "templateFile";
        public static final String TEMPLATEID = "templateId";
        public static final String TEMPLATEKEY = "templateKey";

        /**
         * Builds a new list on each call, in the same order that toString prints the fields.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETEMPLATEDOCDIGITAL);
            _fields.add(TEMPLATEFILE);
            _fields.add(TEMPLATEID);
            _fields.add(TEMPLATEKEY);
            return _fields;
        }
    }

    public static TemplateDocDigitalFieldAttributes FieldAttributes = new TemplateDocDigitalFieldAttributes();

    @Override
    public TemplateDocDigitalFieldAttributes getDefinitions() {
        return TemplateDocDigital.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TemplateDocDigital.this, currentPath);
        }

        /**
         * Column path methods for criteria. They are reached directly through FK() or chained from
         * TemplateChangeRequest's Relations, where the path already starts at templateDocDigital.
         */
        public String CODETEMPLATEDOCDIGITAL() {
            return buildPath("codeTemplateDocDigital");
        }

        public String TEMPLATEFILE() {
            return buildPath("templateFile");
        }

        public String TEMPLATEID() {
            return buildPath("templateId");
        }

        public String TEMPLATEKEY() {
            return buildPath("templateKey");
        }

    }

    private static TemplateDocDigital dummyObj = new TemplateDocDigital();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The static throwaway instance is needed only as the enclosing object of the inner
        // Relations class. Null is passed as the current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TemplateDocDigital> getDataSet() {
        return TemplateDocDigital.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TemplateDocDigital> getDataSetInstance() {
        // Builds a new data set on each call, with key string "codeTemplateDocDigital" and the
        // static definitions.
        return new HibernateDataSet(TemplateDocDigital.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive, and the first match wins; names with a dot and unknown names return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeTemplateDocDigital".equalsIgnoreCase(attributeName))
            return this.codeTemplateDocDigital;
        if ("templateFile".equalsIgnoreCase(attributeName))
            return this.templateFile;
        if ("templateId".equalsIgnoreCase(attributeName))
            return this.templateId;
        if ("templateKey".equalsIgnoreCase(attributeName))
            return this.templateKey;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are independent, with no else. An unknown name changes nothing, and a value
        // of the wrong type throws ClassCastException, e.g. passing a Long for templateKey.
        if ("codeTemplateDocDigital".equalsIgnoreCase(attributeName))
            this.codeTemplateDocDigital = (String) attributeValue;
        if ("templateFile".equalsIgnoreCase(attributeName))
            this.templateFile = (java.sql.Blob) attributeValue;
        if ("templateId".equalsIgnoreCase(attributeName))
            this.templateId = (String) attributeValue;
        if ("templateKey".equalsIgnoreCase(attributeName))
            this.templateKey = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily, once, under the class lock, and shared afterwards as the same mutable
        // list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETEMPLATEDOCDIGITAL);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joins the key names; the single key gives "codeTemplateDocDigital".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TemplateDocDigitalFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TemplateDocDigital.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TemplateDocDigital.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser. Plain names yield "" for null and trimmed
        // toString text otherwise, so " T1 " becomes "T1". A null name throws
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Primary key as text. It may be the only field set when the bean is built from a code by
     * TemplateChangeRequest.
     */
    private String codeTemplateDocDigital;
    /** column TEMPLATE_FILE */
    private java.sql.Blob templateFile;
    /** column TEMPLATE_ID */
    private String templateId;
    /** column TEMPLATE_KEY */
    private String templateKey;
    private static java.util.List<String> pkFieldList;

    public TemplateDocDigital() {
    }

    /**
     * Used by TemplateChangeRequest to stand for a row known only by its code, with every other
     * field left null.
     */
    public TemplateDocDigital(String codeTemplateDocDigital) {
        this.codeTemplateDocDigital = codeTemplateDocDigital;
    }

    public String getCodeTemplateDocDigital() {
        return this.codeTemplateDocDigital;
    }

    public TemplateDocDigital setCodeTemplateDocDigital(String codeTemplateDocDigital) {
        this.codeTemplateDocDigital = codeTemplateDocDigital;
        return this;
    }

    public java.sql.Blob getTemplateFile() {
        return this.templateFile;
    }

    public TemplateDocDigital setTemplateFile(java.sql.Blob templateFile) {
        this.templateFile = templateFile;
        return this;
    }

    public String getTemplateId() {
        return this.templateId;
    }

    public TemplateDocDigital setTemplateId(String templateId) {
        this.templateId = templateId;
        return this;
    }

    public String getTemplateKey() {
        return this.templateKey;
    }

    public TemplateDocDigital setTemplateKey(String templateKey) {
        this.templateKey = templateKey;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, hex hashCode and all four fields, with the Blob shown through its
        // own toString.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETEMPLATEDOCDIGITAL).append("='").append(getCodeTemplateDocDigital()).append("' ");
        buffer.append(Fields.TEMPLATEFILE).append("='").append(getTemplateFile()).append("' ");
        buffer.append(Fields.TEMPLATEID).append("='").append(getTemplateId()).append("' ");
        buffer.append(Fields.TEMPLATEKEY).append("='").append(getTemplateKey()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TemplateDocDigital other) {
        // Equal only when the toString texts match, so hashCode counts as well as the fields. A
        // null argument throws NullPointerException. Because of the parameter type, this method is
        // chosen only for a static TemplateDocDigital argument.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Text is stored as given, without trimming or turning "" into null. templateFile has no
        // branch, so it cannot be set from text.
        if ("codeTemplateDocDigital".equalsIgnoreCase(attributeName))
            this.codeTemplateDocDigital = attributeValue;
        if ("templateId".equalsIgnoreCase(attributeName))
            this.templateId = attributeValue;
        if ("templateKey".equalsIgnoreCase(attributeName))
            this.templateKey = attributeValue;
    }

    public Session getSession() {
        // Returns the alratro factory's current session; no transaction is begun here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TemplateDocDigital getProxy(Session session, String id) {
        // A null id returns null before Hibernate is called. Session.load may hand back an
        // uninitialized proxy, so a missing row shows up only when the proxy is used.
        if (id == null)
            return null;
        return (TemplateDocDigital) session.load(TemplateDocDigital.class, id);
    }

    public static TemplateDocDigital getProxy(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Only a transaction started here is committed; an outer transaction that is already
        // active stays open for its owner.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TemplateDocDigital result = (TemplateDocDigital) session.load(TemplateDocDigital.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TemplateDocDigital getInstanceForSession(Session session, String id) {
        if (id == null)
            return null;
        // Session.get looks the row up right away and returns null when no row has this code.
        return (TemplateDocDigital) session.get(TemplateDocDigital.class, id);
    }

    public static TemplateDocDigital getInstance(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Follows the same steps as getProxy(String), beginning a transaction only if none is
        // active and committing only one begun here. It uses get, so a missing row yields null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TemplateDocDigital result = (TemplateDocDigital) session.get(TemplateDocDigital.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
