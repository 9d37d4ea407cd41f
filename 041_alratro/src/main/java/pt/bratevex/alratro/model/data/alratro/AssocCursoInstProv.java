/*
 * Maps a row of the alratro factory keyed by an AssocCursoInstProvId (codeInstituicao, codeCurso)
 * and linked to a TableCursosProv and a TableInstProv. Attributes are read and written by name,
 * and dotted names such as "tableInstProv.x" are forwarded to the related bean, which is created
 * first when absent. Static helpers take the key names from the id class, build a HibernateDataSet
 * over the "alratro" factory, and fetch proxies or loaded rows through the current session. A
 * shared empty instance is the outer object of the Relations used to build criteria paths.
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
 * Bean with relations and attributes definitions for the table AssocCursoInstProv,
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocCursoInstProv extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocCursoInstProv>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLECURSOSPROV = "tableCursosProv";
        public static final String TABLEINSTPROV = "tableInstProv";
        public static final String ID = "id";
        public static final String CODEINSTITUICAO = "codeInstituicao";
        public static final String CODECURSO = "codeCurso";

        /**
         * Returns a new empty list on each call; the key names come from
         * AssocCursoInstProvId.Fields instead, as getPKFieldList and the "id" handling below show.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Creating this shared instance first initializes AssocCursoInstProvFieldAttributes, whose
     * static block sets the three definitions its map reads.
     */
    public static AssocCursoInstProvFieldAttributes FieldAttributes = new AssocCursoInstProvFieldAttributes();

    @Override
    public AssocCursoInstProvFieldAttributes getDefinitions() {
        return AssocCursoInstProv.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AssocCursoInstProv.this, currentPath);
        }

        /**
         * The new key bean only serves as outer instance for its Relations, which continues from
         * the path built for "id".
         */
        public AssocCursoInstProvId.Relations id() {
            AssocCursoInstProvId c = new AssocCursoInstProvId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * A blank TableCursosProv is made only to own the returned Relations; no data is read from
         * it.
         */
        public pt.bratevex.alratro.model.data.alratro.TableCursosProv.Relations tableCursosProv() {
            pt.bratevex.alratro.model.data.alratro.TableCursosProv c = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            return c.new Relations(buildPath("tableCursosProv"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstProv.Relations tableInstProv() {
            pt.bratevex.alratro.model.data.alratro.TableInstProv c = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            return c.new Relations(buildPath("tableInstProv"));
        }

    }

    /**
     * Shared, data-free instance that FK() uses as the outer object of each root Relations.
     */
    private static AssocCursoInstProv dummyObj = new AssocCursoInstProv();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocCursoInstProv> getDataSet() {
        return AssocCursoInstProv.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocCursoInstProv> getDataSetInstance() {
        // Builds a new dataset on each call, passing the key names as "codeInstituicao,codeCurso"
        // and the shared FieldAttributes.
        return new HibernateDataSet(AssocCursoInstProv.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the three stored names ignoring case; any other name, dotted ones included, gives
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableCursosProv".equalsIgnoreCase(attributeName))
            return this.tableCursosProv;
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            return this.tableInstProv;
        return null;
    }

    /**
     * Each test runs independently. A bare name (any case) is assigned after a cast, so a value of
     * another type throws ClassCastException. A name beginning "id.", "tableCursosProv." or
     * "tableInstProv." (exact case) creates the related bean when null and passes it the rest;
     * split with limit 2 keeps later dots, so "tableCursosProv.a.b" hands on "a.b". Unknown names
     * change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.alratro.AssocCursoInstProvId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.AssocCursoInstProvId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCursosProv".equalsIgnoreCase(attributeName))
            this.tableCursosProv = (pt.bratevex.alratro.model.data.alratro.TableCursosProv) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableCursosProv.")) {
            if (this.tableCursosProv == null)
                this.tableCursosProv = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            this.tableCursosProv.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            this.tableInstProv = (pt.bratevex.alratro.model.data.alratro.TableInstProv) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock from the id's field names in their declared order,
        // giving [codeInstituicao, codeCurso]; later calls return the same list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : AssocCursoInstProvId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, giving "codeInstituicao,codeCurso".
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
        return AssocCursoInstProvFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocCursoInstProv.getPKFieldList();
    }

    /**
     * With two key names in the list this returns true.
     */
    public boolean isCompositePK() {
        return (AssocCursoInstProv.getPKFieldList().size() > 1);
    }

    /**
     * For "id" (exact case), each key field is read as a string through the id and joined with ':'
     * in Fields order, a null id giving an empty part for each, so ":"; a key reading as 12 and 7
     * gives "12:7". Dotted names go through bean-path parsing, and others through getAttribute,
     * with null read as "" and text trimmed. A null name throws NullPointerException.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AssocCursoInstProvId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private AssocCursoInstProvId id;
    private pt.bratevex.alratro.model.data.alratro.TableCursosProv tableCursosProv;
    private pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv;
    /**
     * Cache filled on the first getPKFieldList call and shared by every instance.
     */
    private static java.util.List<String> pkFieldList;

    public AssocCursoInstProv() {
    }

    public AssocCursoInstProv(AssocCursoInstProvId id) {
        this.id = id;
    }

    public AssocCursoInstProvId getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public AssocCursoInstProv setId(AssocCursoInstProvId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableCursosProv getTableCursosProv() {
        return this.tableCursosProv;
    }

    public AssocCursoInstProv setTableCursosProv(pt.bratevex.alratro.model.data.alratro.TableCursosProv tableCursosProv) {
        this.tableCursosProv = tableCursosProv;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstProv getTableInstProv() {
        return this.tableInstProv;
    }

    public AssocCursoInstProv setTableInstProv(pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv) {
        this.tableInstProv = tableInstProv;
        return this;
    }

    @Override
    public String toString() {
        // Writes only the class name and hex hash code with empty brackets, so no field value
        // appears.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), so collections never call it; as toString
     * holds no fields, the result rests only on class name and hashCode(). A null other throws
     * NullPointerException.
     */
    public boolean equals(AssocCursoInstProv other) {
        return toString().equals(other.toString());
    }

    /**
     * For "id" (exact case) the text is split on ':' and its parts assigned to the key fields in
     * Fields order, so "12:7" gives codeInstituicao 12 and codeCurso 7, replacing the whole key; a
     * null value throws NullPointerException and fewer than two parts throw
     * ArrayIndexOutOfBoundsException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            AssocCursoInstProvId newID = new AssocCursoInstProvId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AssocCursoInstProvId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names build the related bean when null and forward the remainder, keeping any
        // later dots.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.AssocCursoInstProvId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableCursosProv.")) {
            if (this.tableCursosProv == null)
                this.tableCursosProv = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            this.tableCursosProv.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare tableInstProv value is taken as that bean's codeInstituicao: null or "" clears
        // the link, and other text replaces it with a new TableInstProv holding only that field.
        if ("tableInstProv".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstProv = null;
            else {
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
                this.tableInstProv.setAttributeFromString("codeInstituicao", attributeValue);
            }
        }
    }

    /**
     * Uses the current session of the "alratro" factory, whose scope follows that factory's
     * configuration.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * load can return an uninitialized proxy without querying, so a missing row only shows when
     * the proxy is first used; a null id returns null without touching the session.
     */
    public static AssocCursoInstProv getProxy(Session session, pt.bratevex.alratro.model.data.alratro.AssocCursoInstProvId id) {
        if (id == null)
            return null;
        return (AssocCursoInstProv) session.load(AssocCursoInstProv.class, id);
    }

    public static AssocCursoInstProv getProxy(pt.bratevex.alratro.model.data.alratro.AssocCursoInstProvId id) {
        if (id == null)
            return null;
        // Opens a transaction only when none is active and commits only the one it opened, leaving
        // a caller's transaction running.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AssocCursoInstProv result = (AssocCursoInstProv) session.load(AssocCursoInstProv.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static AssocCursoInstProv getInstanceForSession(Session session, pt.bratevex.alratro.model.data.alratro.AssocCursoInstProvId id) {
        if (id == null)
            return null;
        // get queries when needed and returns null when no row has this key.
        return (AssocCursoInstProv) session.get(AssocCursoInstProv.class, id);
    }

    public static AssocCursoInstProv getInstance(pt.bratevex.alratro.model.data.alratro.AssocCursoInstProvId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy: a caller's active transaction is reused and not
        // committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AssocCursoInstProv result = (AssocCursoInstProv) session.get(AssocCursoInstProv.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
