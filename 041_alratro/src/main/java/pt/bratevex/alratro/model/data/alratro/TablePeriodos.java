/*
 * Hibernate entity bean keyed by the string codePeriodo, with typed fluent setters and generic
 * accessors that match attribute names case-insensitively. Its metadata comes from the shared
 * TablePeriodosFieldAttributes instance and a lazily built primary-key list; getDataSetInstance
 * combines both with the "alratro" session factory to create a HibernateDataSet. FK() starts a
 * Relations chain on a static dummy object to build criteria paths, including a hop into
 * TablePeriodolectivo. The static loaders work through the factory's current session and open and
 * commit a transaction only when none is already active.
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
 * Bean with relations and attributes definitions for the table TablePeriodos,
 * hibernate sessionFactory alratro.
 *
 **/
public class TablePeriodos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TablePeriodos>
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
         * These constants are the same names that the generic accessors below compare against.
         */
        public static final String CODEPERIODO = "codePeriodo";
        public static final String DESCPERIODO = "descPeriodo";
        public static final String NUMBERAULAS = "numberAulas";
        public static final String TABLEPERIODOLECTIVOS = "tablePeriodolectivos";

        /**
         * Returns a new list holding only the three scalar attribute names; the collection
         * relation tablePeriodolectivos is left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPERIODO);
            _fields.add(DESCPERIODO);
            _fields.add(NUMBERAULAS);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance: getDefinitions returns it and
     * getDataSetInstance passes it to each HibernateDataSet.
     */
    public static TablePeriodosFieldAttributes FieldAttributes = new TablePeriodosFieldAttributes();

    @Override
    public TablePeriodosFieldAttributes getDefinitions() {
        return TablePeriodos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TablePeriodos.this, currentPath);
        }

        /**
         * A throwaway TablePeriodolectivo is created only because its inner Relations class needs
         * an enclosing instance; the returned Relations continues the path from
         * tablePeriodolectivos, so calls can chain into that bean's attributes.
         */
        public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.Relations tablePeriodolectivos() {
            pt.bratevex.alratro.model.data.cse.TablePeriodolectivo c = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            return c.new Relations(buildPath("tablePeriodolectivos"));
        }

        public String CODEPERIODO() {
            return buildPath("codePeriodo");
        }

        public String DESCPERIODO() {
            return buildPath("descPeriodo");
        }

        public String NUMBERAULAS() {
            return buildPath("numberAulas");
        }

    }

    /**
     * Serves only as the enclosing instance for the Relations objects that FK() creates; it
     * carries no data.
     */
    private static TablePeriodos dummyObj = new TablePeriodos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path, marking the start of a new chain.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TablePeriodos> getDataSet() {
        return TablePeriodos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TablePeriodos> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call, giving it the comma-joined key names (here
        // just codePeriodo) and the shared FieldAttributes.
        return new HibernateDataSet(TablePeriodos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case, so CODEPERIODO and codeperiodo both return codePeriodo; an
     * unknown name or null returns null rather than throwing.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codePeriodo".equalsIgnoreCase(attributeName))
            return this.codePeriodo;
        if ("descPeriodo".equalsIgnoreCase(attributeName))
            return this.descPeriodo;
        if ("numberAulas".equalsIgnoreCase(attributeName))
            return this.numberAulas;
        if ("tablePeriodolectivos".equalsIgnoreCase(attributeName))
            return this.tablePeriodolectivos;
        return null;
    }

    /**
     * Each check is independent and unknown names are silently ignored. A value of the wrong type
     * fails with ClassCastException, e.g. an Integer for numberAulas, because the cast is to Long.
     * The Set cast is unchecked, so a wrong element type only shows up when the elements are used.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codePeriodo".equalsIgnoreCase(attributeName))
            this.codePeriodo = (String) attributeValue;
        if ("descPeriodo".equalsIgnoreCase(attributeName))
            this.descPeriodo = (String) attributeValue;
        if ("numberAulas".equalsIgnoreCase(attributeName))
            this.numberAulas = (Long) attributeValue;
        if ("tablePeriodolectivos".equalsIgnoreCase(attributeName))
            this.tablePeriodolectivos = (java.util.Set<pt.bratevex.alratro.model.data.cse.TablePeriodolectivo>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on the first call; synchronized stops two threads from both creating the
        // list. The same list instance is returned on every call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEPERIODO);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas in list order, e.g. [codePeriodo] gives "codePeriodo", while a
     * two-name list [a, b] would give "a,b".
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
        return TablePeriodosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TablePeriodos.getPKFieldList();
    }

    /**
     * False while the key list holds only codePeriodo.
     */
    public boolean isCompositePK() {
        return (TablePeriodos.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to getAttributeAsStringParseBeanPath. Plain names are read through
     * getAttribute: null becomes an empty string and any other value is trimmed text, e.g.
     * numberAulas 12 gives "12". A null name throws NullPointerException at contains.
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

    private String codePeriodo;
    private String descPeriodo;
    private Long numberAulas;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.TablePeriodolectivo> tablePeriodolectivos;
    /**
     * Shared by all instances and stays null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public TablePeriodos() {
    }

    /**
     * Sets only the key; every other attribute starts as null.
     */
    public TablePeriodos(String codePeriodo) {
        this.codePeriodo = codePeriodo;
    }

    public String getCodePeriodo() {
        return this.codePeriodo;
    }

    /**
     * Setters return this so calls can chain, e.g. new
     * TablePeriodos().setCodePeriodo(c).setNumberAulas(n).
     */
    public TablePeriodos setCodePeriodo(String codePeriodo) {
        this.codePeriodo = codePeriodo;
        return this;
    }

    public String getDescPeriodo() {
        return this.descPeriodo;
    }

    public TablePeriodos setDescPeriodo(String descPeriodo) {
        this.descPeriodo = descPeriodo;
        return this;
    }

    public Long getNumberAulas() {
        return this.numberAulas;
    }

    public TablePeriodos setNumberAulas(Long numberAulas) {
        this.numberAulas = numberAulas;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.TablePeriodolectivo> getTablePeriodolectivos() {
        return this.tablePeriodolectivos;
    }

    public TablePeriodos setTablePeriodolectivos(java.util.Set<pt.bratevex.alratro.model.data.cse.TablePeriodolectivo> tablePeriodolectivos) {
        this.tablePeriodolectivos = tablePeriodolectivos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and the hexadecimal hashCode, then lists the three scalar
        // attributes; the relation set is not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPERIODO).append("='").append(getCodePeriodo()).append("' ");
        buffer.append(Fields.DESCPERIODO).append("='").append(getDescPeriodo()).append("' ");
        buffer.append(Fields.NUMBERAULAS).append("='").append(getNumberAulas()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TablePeriodos other) {
        return toString().equals(other.toString());
    }

    /**
     * Converts text according to each attribute's type. The two strings are stored as given.
     * numberAulas becomes null for null or "", otherwise the trimmed text is parsed: " 12 " gives
     * 12, but a blank "  " or "abc" throws NumberFormatException. tablePeriodolectivos cannot be
     * set from text and is ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codePeriodo".equalsIgnoreCase(attributeName))
            this.codePeriodo = attributeValue;
        if ("descPeriodo".equalsIgnoreCase(attributeName))
            this.descPeriodo = attributeValue;
        if ("numberAulas".equalsIgnoreCase(attributeName))
            this.numberAulas = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. session.load may return an
     * uninitialized proxy without querying, so a missing row only shows up when the proxy is first
     * used.
     */
    public static TablePeriodos getProxy(Session session, String id) {
        if (id == null)
            return null;
        return (TablePeriodos) session.load(TablePeriodos.class, id);
    }

    public static TablePeriodos getProxy(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether the caller already had a transaction; only a transaction begun here is
        // committed here, and an outer one is left for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TablePeriodos result = (TablePeriodos) session.load(TablePeriodos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TablePeriodos getInstanceForSession(Session session, String id) {
        if (id == null)
            return null;
        // Unlike load, get reads the row (from the session cache or the database) and returns null
        // when no row has this key.
        return (TablePeriodos) session.get(TablePeriodos.class, id);
    }

    public static TablePeriodos getInstance(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same begin-and-commit-only-if-owned pattern as getProxy, but using get, so a missing row
        // yields null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TablePeriodos result = (TablePeriodos) session.get(TablePeriodos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
