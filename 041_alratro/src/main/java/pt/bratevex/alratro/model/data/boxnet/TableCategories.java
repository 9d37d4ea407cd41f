/*
 * Maps one row of a self-referencing category table on the alratro Hibernate session factory: a
 * description, fixCategory and pubCategory text, a Long id key and a link to another
 * TableCategories. Callers reach the fields through chaining typed setters and getters, or by
 * attribute name, where names compare case-insensitively. In the name-based setters, a
 * "tableCategories." prefix is forwarded to the linked bean. Static helpers load beans by id on
 * the factory's current session, opening a transaction only when none is active. FK() with the
 * inner Relations class yields path builders for criteria, and the static FieldAttributes object
 * is shared by getDefinitions and every data set.
 */
package pt.bratevex.alratro.model.data.boxnet;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableCategories,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableCategories extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableCategories>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCRIPTION = "description";
        public static final String FIXCATEGORY = "fixCategory";
        public static final String ID = "id";
        public static final String TABLECATEGORIES = "tableCategories";
        public static final String PUBCATEGORY = "pubCategory";

        /**
         * Builds a new list on each call, so callers may change it freely; it holds four names
         * (description, fixCategory, id, pubCategory) and leaves out tableCategories.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCRIPTION);
            _fields.add(FIXCATEGORY);
            _fields.add(ID);
            _fields.add(PUBCATEGORY);
            return _fields;
        }
    }

    /**
     * Creating this instance at class initialisation also runs the static block of
     * TableCategoriesFieldAttributes, which fills in the definitions it exposes.
     */
    public static TableCategoriesFieldAttributes FieldAttributes = new TableCategoriesFieldAttributes();

    @Override
    public TableCategoriesFieldAttributes getDefinitions() {
        return TableCategories.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * As an inner class, each Relations is bound to an enclosing TableCategories; currentPath
         * is the prefix buildPath extends, and it is null at the FK() root.
         */
        public Relations(String currentPath) {
            super(TableCategories.this, currentPath);
        }

        public String PUBCATEGORY() {
            return buildPath("pubCategory");
        }

        /**
         * Follows the self-link: a throwaway TableCategories acts as enclosing instance for a
         * Relations rooted at the tableCategories path, so calls chain to any depth, e.g.
         * FK().tableCategories().tableCategories().ID().
         */
        public pt.bratevex.alratro.model.data.boxnet.TableCategories.Relations tableCategories() {
            pt.bratevex.alratro.model.data.boxnet.TableCategories c = new pt.bratevex.alratro.model.data.boxnet.TableCategories();
            return c.new Relations(buildPath("tableCategories"));
        }

        public String DESCRIPTION() {
            return buildPath("description");
        }

        public String FIXCATEGORY() {
            return buildPath("fixCategory");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Carries no data; it exists only because FK() needs an enclosing instance to create inner
     * Relations objects.
     */
    private static TableCategories dummyObj = new TableCategories();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableCategories> getDataSet() {
        return TableCategories.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableCategories> getDataSetInstance() {
        // Creates a new data set on each call from the factory named by SESSION_FACTORY_NAME, the
        // joined key string ("id" here) and the shared FieldAttributes.
        return new HibernateDataSet(TableCategories.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches plain names only, case-insensitively, returning the field itself; dotted paths and
     * unknown or null names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("pubCategory".equalsIgnoreCase(attributeName))
            return this.pubCategory;
        if ("description".equalsIgnoreCase(attributeName))
            return this.description;
        if ("fixCategory".equalsIgnoreCase(attributeName))
            return this.fixCategory;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableCategories".equalsIgnoreCase(attributeName))
            return this.tableCategories;
        return null;
    }

    /**
     * Each if is tested on its own, and values are cast to the field's type, so a value of the
     * wrong type throws ClassCastException. Unknown or null names change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("pubCategory".equalsIgnoreCase(attributeName))
            this.pubCategory = (String) attributeValue;
        if ("tableCategories".equalsIgnoreCase(attributeName))
            this.tableCategories = (pt.bratevex.alratro.model.data.boxnet.TableCategories) attributeValue;
        // This prefix check is case-sensitive. "tableCategories.description" creates the linked
        // bean when absent, splits at the first dot only and sets "description" on it;
        // "tableCategories.tableCategories.id" recurses two levels.
        if (attributeName != null && attributeName.startsWith("tableCategories.")) {
            if (this.tableCategories == null)
                this.tableCategories = new pt.bratevex.alratro.model.data.boxnet.TableCategories();
            this.tableCategories.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("description".equalsIgnoreCase(attributeName))
            this.description = (String) attributeValue;
        if ("fixCategory".equalsIgnoreCase(attributeName))
            this.fixCategory = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, lazily, under the class lock; the same mutable list is returned every time,
        // so a caller changing it changes the key for all later calls.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces: a single key gives "id", and keys a and b
     * would give "a,b".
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
        return TableCategoriesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableCategories.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableCategories.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited path parser. Otherwise a null value becomes "" and any
     * other value becomes its trimmed toString. A null name throws NullPointerException at
     * contains.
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

    private String description;
    private String fixCategory;
    private Long id;
    private pt.bratevex.alratro.model.data.boxnet.TableCategories tableCategories;
    private String pubCategory;
    private static java.util.List<String> pkFieldList;

    public TableCategories() {
    }

    public TableCategories(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return this.description;
    }

    public TableCategories setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getFixCategory() {
        return this.fixCategory;
    }

    public TableCategories setFixCategory(String fixCategory) {
        this.fixCategory = fixCategory;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TableCategories setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.boxnet.TableCategories getTableCategories() {
        return this.tableCategories;
    }

    public TableCategories setTableCategories(pt.bratevex.alratro.model.data.boxnet.TableCategories tableCategories) {
        this.tableCategories = tableCategories;
        return this;
    }

    public String getPubCategory() {
        return this.pubCategory;
    }

    public TableCategories setPubCategory(String pubCategory) {
        this.pubCategory = pubCategory;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // After the class name and hex hashCode, only description, fixCategory and id are printed;
        // pubCategory and the linked bean are not.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCRIPTION).append("='").append(getDescription()).append("' ");
        buffer.append(Fields.FIXCATEGORY).append("='").append(getFixCategory()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, so code calling equals(Object) does not reach
     * it. The toString texts must match, including the hashCode part, and a null other throws
     * NullPointerException.
     */
    public boolean equals(TableCategories other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("pubCategory".equalsIgnoreCase(attributeName))
            this.pubCategory = attributeValue;
        if (attributeName != null && attributeName.startsWith("tableCategories.")) {
            if (this.tableCategories == null)
                this.tableCategories = new pt.bratevex.alratro.model.data.boxnet.TableCategories();
            this.tableCategories.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "tableCategories" value is read as the linked row's id: "12" gives a new linked
        // bean with id 12, while null or "" clears the link.
        if ("tableCategories".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableCategories = null;
            else {
                this.tableCategories = new pt.bratevex.alratro.model.data.boxnet.TableCategories();
                this.tableCategories.setAttributeFromString("id", attributeValue);
            }
        }
        if ("description".equalsIgnoreCase(attributeName))
            this.description = attributeValue;
        if ("fixCategory".equalsIgnoreCase(attributeName))
            this.fixCategory = attributeValue;
        // Only null or exactly "" gives null; other text is trimmed and parsed, so " 42 " gives
        // 42, while spaces alone or non-digits throw NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. Hibernate load may return an uninitialised proxy without
     * querying, so a missing row only shows when the proxy is first used.
     */
    public static TableCategories getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableCategories) session.load(TableCategories.class, id);
    }

    /**
     * Joins an active transaction; otherwise it begins one and commits it right after load, so a
     * caller's own transaction is never committed here.
     */
    public static TableCategories getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableCategories result = (TableCategories) session.load(TableCategories.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate get queries the session cache or database at once and returns null when no row has
     * this id.
     */
    public static TableCategories getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TableCategories) session.get(TableCategories.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), with an immediate get instead of a proxy.
     */
    public static TableCategories getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableCategories result = (TableCategories) session.get(TableCategories.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
