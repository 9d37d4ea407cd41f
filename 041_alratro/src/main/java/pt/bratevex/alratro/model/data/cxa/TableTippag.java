/*
 * Maps one row of a Hibernate table, reached through the session factory named by
 * SESSION_FACTORY_NAME, with the Long key codeTippag and three string attributes. Besides getters
 * and chainable setters, it reads and writes attributes by name, matching names
 * case-insensitively. Static members supply the shared attribute metadata, a lazily built key
 * list, a HibernateDataSet built from both, a Relations builder for criteria paths, and lookups by
 * id that use either a given session or the current one.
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
 * Bean with relations and attributes definitions for the table TableTippag,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTippag extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTippag>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String MAPSAFTPT = "mapSaftPt";
        public static final String CODELANCMANUAL = "codeLancManual";
        public static final String CODETIPPAG = "codeTippag";
        public static final String DESCTIPPAG = "descTippag";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(MAPSAFTPT);
            _fields.add(CODELANCMANUAL);
            _fields.add(CODETIPPAG);
            _fields.add(DESCTIPPAG);
            return _fields;
        }
    }

    /**
     * Shared by all instances; creating it initializes TableTippagFieldAttributes, whose static
     * block fills the four definitions before this object reaches any data set.
     */
    public static TableTippagFieldAttributes FieldAttributes = new TableTippagFieldAttributes();

    @Override
    public TableTippagFieldAttributes getDefinitions() {
        return TableTippag.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each one is tied to a TableTippag; FK supplies dummyObj
         * for that, since a static method has no instance of its own.
         */
        public Relations(String currentPath) {
            super(TableTippag.this, currentPath);
        }

        public String CODELANCMANUAL() {
            return buildPath("codeLancManual");
        }

        public String CODETIPPAG() {
            return buildPath("codeTippag");
        }

        public String DESCTIPPAG() {
            return buildPath("descTippag");
        }

        public String MAPSAFTPT() {
            return buildPath("mapSaftPt");
        }

    }

    private static TableTippag dummyObj = new TableTippag();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTippag> getDataSet() {
        return TableTippag.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTippag> getDataSetInstance() {
        // Built anew on each call from the bean class, the factory looked up by name at call time,
        // the joined key names and the shared metadata.
        return new HibernateDataSet(TableTippag.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively, so "CODETIPPAG" returns codeTippag; an unknown name returns
     * null, which looks the same as a known attribute holding null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLancManual".equalsIgnoreCase(attributeName))
            return this.codeLancManual;
        if ("codeTippag".equalsIgnoreCase(attributeName))
            return this.codeTippag;
        if ("descTippag".equalsIgnoreCase(attributeName))
            return this.descTippag;
        if ("mapSaftPt".equalsIgnoreCase(attributeName))
            return this.mapSaftPt;
        return null;
    }

    /**
     * An unknown name is ignored; a value of the wrong runtime type, such as an Integer for
     * codeTippag, throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeLancManual".equalsIgnoreCase(attributeName))
            this.codeLancManual = (String) attributeValue;
        if ("codeTippag".equalsIgnoreCase(attributeName))
            this.codeTippag = (Long) attributeValue;
        if ("descTippag".equalsIgnoreCase(attributeName))
            this.descTippag = (String) attributeValue;
        if ("mapSaftPt".equalsIgnoreCase(attributeName))
            this.mapSaftPt = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once on the first call; synchronized so two first calls cannot both create it.
        // Callers share the returned list, so adding to it changes the key seen by every later
        // caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPPAG);
        }
        return pkFieldList;
    }

    /**
     * Joins names with commas and no spaces: a list of "a" and "b" gives "a,b", and this bean
     * gives "codeTippag".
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

    public String getDescriptionField() {
        return TableTippagFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTippag.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableTippag.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited path parser; otherwise null becomes "" and any other
     * value is rendered with toString and trimmed, so " abc " becomes "abc". A null name throws
     * NullPointerException at contains.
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

    private String codeLancManual;
    private Long codeTippag;
    private String descTippag;
    private String mapSaftPt;
    private static java.util.List<String> pkFieldList;

    public TableTippag() {
    }

    public TableTippag(Long codeTippag) {
        this.codeTippag = codeTippag;
    }

    public String getCodeLancManual() {
        return this.codeLancManual;
    }

    public TableTippag setCodeLancManual(String codeLancManual) {
        this.codeLancManual = codeLancManual;
        return this;
    }

    public Long getCodeTippag() {
        return this.codeTippag;
    }

    public TableTippag setCodeTippag(Long codeTippag) {
        this.codeTippag = codeTippag;
        return this;
    }

    public String getDescTippag() {
        return this.descTippag;
    }

    public TableTippag setDescTippag(String descTippag) {
        this.descTippag = descTippag;
        return this;
    }

    public String getMapSaftPt() {
        return this.mapSaftPt;
    }

    public TableTippag setMapSaftPt(String mapSaftPt) {
        this.mapSaftPt = mapSaftPt;
        return this;
    }

    /**
     * After the class name and hex hashCode, the attributes follow as name='value' pairs in a
     * fixed order; null attributes print as 'null'.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELANCMANUAL).append("='").append(getCodeLancManual()).append("' ");
        buffer.append(Fields.CODETIPPAG).append("='").append(getCodeTippag()).append("' ");
        buffer.append(Fields.DESCTIPPAG).append("='").append(getDescTippag()).append("' ");
        buffer.append(Fields.MAPSAFTPT).append("='").append(getMapSaftPt()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString texts, so the result depends on both hashCodes as well as the four
     * attribute values; a null other throws NullPointerException.
     */
    public boolean equals(TableTippag other) {
        return toString().equals(other.toString());
    }

    /**
     * Only codeTippag is converted: null or exactly "" gives null, and other text is trimmed and
     * parsed, so " 42 " becomes 42 and non-numeric text throws NumberFormatException. String
     * attributes are stored as given, untrimmed.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("mapSaftPt".equalsIgnoreCase(attributeName))
            this.mapSaftPt = attributeValue;
        if ("codeLancManual".equalsIgnoreCase(attributeName))
            this.codeLancManual = attributeValue;
        if ("codeTippag".equalsIgnoreCase(attributeName))
            this.codeTippag = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descTippag".equalsIgnoreCase(attributeName))
            this.descTippag = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate load may return an uninitialized proxy without a query, so a missing row shows up
     * only when the proxy is first used; a null id returns null without touching the session.
     */
    public static TableTippag getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableTippag) session.load(TableTippag.class, id);
    }

    /**
     * Begins a transaction only when none is active and commits only the one it began, leaving a
     * caller's open transaction for the caller to finish.
     */
    public static TableTippag getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableTippag result = (TableTippag) session.load(TableTippag.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate get queries as needed and returns null when no row has that id.
     */
    public static TableTippag getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TableTippag) session.get(TableTippag.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but it returns the row or null instead of a
     * proxy.
     */
    public static TableTippag getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableTippag result = (TableTippag) session.get(TableTippag.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
