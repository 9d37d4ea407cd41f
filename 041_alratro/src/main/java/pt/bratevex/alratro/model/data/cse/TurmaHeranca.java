/*
 * A Hibernate-mapped bean for the TurmaHeranca table on the "alratro" session factory. Its state
 * is a composite TurmaHerancaId and two TableEpoava references. Generic name-based accessors read
 * and write those three properties, and route dotted names such as "id.x" to the nested object,
 * creating that object first if it is absent. Static helpers provide criteria-path builders (FK
 * and the Relations inner class), a HibernateDataSet, and lookup by id. getPKFieldList fills a
 * static key-field list from TurmaHerancaId.Fields.values() the first time it is called, and both
 * getPKFieldListAsString and isCompositePK read that cached list.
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
 * Bean with relations and attributes definitions for the table TurmaHeranca,
 * hibernate sessionFactory alratro.
 *
 **/
public class TurmaHeranca extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TurmaHeranca>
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
         * Of these names, only the first three match properties that the accessors below handle.
         */
        public static final String TABLEEPOAVABYTURMAHEREPOAVAFK = "tableEpoavaByTurmaHerEpoavaFk";
        public static final String TABLEEPOAVABYTURMAHEREPOAVAORIFK = "tableEpoavaByTurmaHerEpoavaOriFk";
        public static final String ID = "id";
        public static final String CODEAVALIA = "codeAvalia";
        public static final String CODEAVALIAORI = "codeAvaliaOri";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEGRUAVA = "codeGruAva";
        public static final String CODEGRUAVAORI = "codeGruAvaOri";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODETURMA = "codeTurma";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance. It is returned by getDefinitions and passed
     * into each HibernateDataSet that getDataSetInstance creates.
     */
    public static TurmaHerancaFieldAttributes FieldAttributes = new TurmaHerancaFieldAttributes();

    @Override
    public TurmaHerancaFieldAttributes getDefinitions() {
        return TurmaHeranca.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passing null as currentPath marks the root, as FK() does. Each navigation method below
         * extends the path with one property name.
         */
        public Relations(String currentPath) {
            super(TurmaHeranca.this, currentPath);
        }

        /**
         * A throwaway TurmaHerancaId is created only to act as the enclosing instance for its
         * inner Relations class. That Relations continues from the path "…id".
         */
        public TurmaHerancaId.Relations id() {
            TurmaHerancaId c = new TurmaHerancaId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path string itself rather than a nested Relations, for use as a property
         * name in a criteria.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Both TableEpoava methods follow the same pattern as id(). They differ only in the
         * property name added to the path, so two distinct paths lead to the same target type.
         */
        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoavaByTurmaHerEpoavaFk() {
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoavaByTurmaHerEpoavaFk"));
        }

        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoavaByTurmaHerEpoavaOriFk() {
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoavaByTurmaHerEpoavaOriFk"));
        }

    }

    /**
     * Exists only as the enclosing instance that the inner Relations class requires in FK().
     */
    private static TurmaHeranca dummyObj = new TurmaHeranca();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TurmaHeranca> getDataSet() {
        return TurmaHeranca.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TurmaHeranca> getDataSetInstance() {
        // Creates a new dataset on every call. The key argument is the comma-joined key-field
        // string from getPKFieldListAsString.
        return new HibernateDataSet(TurmaHeranca.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively. Dotted paths are not resolved here, and any unknown name
     * returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableEpoavaByTurmaHerEpoavaFk".equalsIgnoreCase(attributeName))
            return this.tableEpoavaByTurmaHerEpoavaFk;
        if ("tableEpoavaByTurmaHerEpoavaOriFk".equalsIgnoreCase(attributeName))
            return this.tableEpoavaByTurmaHerEpoavaOriFk;
        return null;
    }

    /**
     * The checks are independent ifs, so a name matches at most one branch. An exact match assigns
     * the value through a cast, so a value of the wrong type throws ClassCastException. A matching
     * prefix such as "id." creates the nested object if it is null and forwards the rest of the
     * name after the first dot. For example, "id.a.b" passes "a.b" to TurmaHerancaId.setAttribute.
     * Prefix tests are case-sensitive, and a name that matches nothing is silently ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.TurmaHerancaId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TurmaHerancaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEpoavaByTurmaHerEpoavaFk".equalsIgnoreCase(attributeName))
            this.tableEpoavaByTurmaHerEpoavaFk = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEpoavaByTurmaHerEpoavaFk.")) {
            if (this.tableEpoavaByTurmaHerEpoavaFk == null)
                this.tableEpoavaByTurmaHerEpoavaFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoavaByTurmaHerEpoavaFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEpoavaByTurmaHerEpoavaOriFk".equalsIgnoreCase(attributeName))
            this.tableEpoavaByTurmaHerEpoavaOriFk = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEpoavaByTurmaHerEpoavaOriFk.")) {
            if (this.tableEpoavaByTurmaHerEpoavaOriFk == null)
                this.tableEpoavaByTurmaHerEpoavaOriFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoavaByTurmaHerEpoavaOriFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The synchronized lazy initialization stops two threads from building the cache at once.
        // The cached list object itself is returned, so a caller that modifies it changes it for
        // every later caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TurmaHerancaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key-field names with commas. For example, fields x and y give "x,y", and an empty
     * list gives "".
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
        return TurmaHerancaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TurmaHeranca.getPKFieldList();
    }

    /**
     * True only when more than one key field exists.
     */
    public boolean isCompositePK() {
        return (TurmaHeranca.getPKFieldList().size() > 1);
    }

    /**
     * The "id" test is case-sensitive, unlike the one in getAttributeNoGraphNavigation. It joins
     * each key field's string form with ':' in TurmaHerancaId.Fields.values() order. With a null
     * id every segment is empty, so two key fields give ":". Any other dotted name goes to the
     * base-class path parser. A plain name is read through getAttribute, and null becomes "" while
     * any other value becomes its trimmed toString().
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TurmaHerancaId.Fields.values()) {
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

    /**
     * Holds the three mapped properties. Each may be null until a setter, a constructor or one of
     * the name-based setters assigns it.
     */
    private TurmaHerancaId id;
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoavaByTurmaHerEpoavaFk;
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoavaByTurmaHerEpoavaOriFk;
    /**
     * Stays null until the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public TurmaHeranca() {
    }

    public TurmaHeranca(TurmaHerancaId id) {
        this.id = id;
    }

    public TurmaHerancaId getId() {
        return this.id;
    }

    /**
     * The setters return this so that calls can be chained.
     */
    public TurmaHeranca setId(TurmaHerancaId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoavaByTurmaHerEpoavaFk() {
        return this.tableEpoavaByTurmaHerEpoavaFk;
    }

    public TurmaHeranca setTableEpoavaByTurmaHerEpoavaFk(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoavaByTurmaHerEpoavaFk) {
        this.tableEpoavaByTurmaHerEpoavaFk = tableEpoavaByTurmaHerEpoavaFk;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoavaByTurmaHerEpoavaOriFk() {
        return this.tableEpoavaByTurmaHerEpoavaOriFk;
    }

    public TurmaHeranca setTableEpoavaByTurmaHerEpoavaOriFk(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoavaByTurmaHerEpoavaOriFk) {
        this.tableEpoavaByTurmaHerEpoavaOriFk = tableEpoavaByTurmaHerEpoavaOriFk;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TurmaHeranca other) {
        return toString().equals(other.toString());
    }

    /**
     * An "id" value is split on ':' and applied positionally in the same field order that
     * getAttributeAsString writes. So "1:2" with two key fields sets the first field to "1" and
     * the second to "2". The value must have at least as many parts as there are key fields, and
     * extra parts are ignored. The whole id object is replaced, not updated.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            TurmaHerancaId newID = new TurmaHerancaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TurmaHerancaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TurmaHerancaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The dotted forms update or create the nested TableEpoava and forward the remainder after
        // the first dot, in the same way setAttribute does.
        if (attributeName != null && attributeName.startsWith("tableEpoavaByTurmaHerEpoavaFk.")) {
            if (this.tableEpoavaByTurmaHerEpoavaFk == null)
                this.tableEpoavaByTurmaHerEpoavaFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoavaByTurmaHerEpoavaFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEpoavaByTurmaHerEpoavaOriFk.")) {
            if (this.tableEpoavaByTurmaHerEpoavaOriFk == null)
                this.tableEpoavaByTurmaHerEpoavaOriFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoavaByTurmaHerEpoavaOriFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain reference name is read as the referenced row's id. A null or empty value clears
        // the reference. Any other value replaces it with a new TableEpoava that carries only that
        // id.
        if ("tableEpoavaByTurmaHerEpoavaFk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoavaByTurmaHerEpoavaFk = null;
            else {
                this.tableEpoavaByTurmaHerEpoavaFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                this.tableEpoavaByTurmaHerEpoavaFk.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableEpoavaByTurmaHerEpoavaOriFk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoavaByTurmaHerEpoavaOriFk = null;
            else {
                this.tableEpoavaByTurmaHerEpoavaOriFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                this.tableEpoavaByTurmaHerEpoavaOriFk.setAttributeFromString("id", attributeValue);
            }
        }
    }

    /**
     * Returns whatever session the factory's current-session context provides. No transaction is
     * started here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. session.load may return an
     * uninitialized proxy without querying the database, so a missing row only shows up when the
     * proxy is first accessed.
     */
    public static TurmaHeranca getProxy(Session session, pt.bratevex.alratro.model.data.cse.TurmaHerancaId id) {
        if (id == null)
            return null;
        return (TurmaHeranca) session.load(TurmaHeranca.class, id);
    }

    /**
     * Joins a transaction that is already active. Otherwise it begins one and commits it right
     * after the load, so the caller's transaction state ends up as it was before the call.
     */
    public static TurmaHeranca getProxy(pt.bratevex.alratro.model.data.cse.TurmaHerancaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TurmaHeranca result = (TurmaHeranca) session.load(TurmaHeranca.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get queries the database or the session cache and returns null when no row has this
     * id, unlike load.
     */
    public static TurmaHeranca getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.TurmaHerancaId id) {
        if (id == null)
            return null;
        return (TurmaHeranca) session.get(TurmaHeranca.class, id);
    }

    /**
     * Uses the same begin-and-commit-only-if-inactive handling as getProxy(id), but with
     * session.get.
     */
    public static TurmaHeranca getInstance(pt.bratevex.alratro.model.data.cse.TurmaHerancaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TurmaHeranca result = (TurmaHeranca) session.get(TurmaHeranca.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
