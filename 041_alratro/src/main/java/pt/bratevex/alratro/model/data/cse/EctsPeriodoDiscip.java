/*
 * Hibernate bean for the "alratro" session factory whose identity is the composite
 * EctsPeriodoDiscipId and which links to a Plandisc and a TablePeriodos. Callers can read and
 * write attributes by name, and a dotted name such as "plandisc.x" is forwarded to the key or
 * related bean, which is created first when it is null. Relations, reached through FK(), builds
 * dotted criteria path strings by chaining navigation methods. Static helpers load an instance by
 * key, either in a given session or in the current session. When they use the current session,
 * they open and commit their own transaction only if none is already active.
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
 * Bean with relations and attributes definitions for the table EctsPeriodoDiscip,
 * hibernate sessionFactory alratro.
 *
 **/
public class EctsPeriodoDiscip extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EctsPeriodoDiscip>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String PLANDISC = "plandisc";
        public static final String TABLEPERIODOS = "tablePeriodos";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        /**
         * Returns a new, empty list on every call; none of the constants above is added to it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Created once when the class loads and shared; getDefinitions and getDataSetInstance both
     * hand out this same object.
     */
    public static EctsPeriodoDiscipFieldAttributes FieldAttributes = new EctsPeriodoDiscipFieldAttributes();

    @Override
    public EctsPeriodoDiscipFieldAttributes getDefinitions() {
        return EctsPeriodoDiscip.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null as the path for the root of a chain.
         */
        public Relations(String currentPath) {
            super(EctsPeriodoDiscip.this, currentPath);
        }

        /**
         * Builds a throwaway key instance only to get an inner Relations bound to it, passing the
         * path built for "id" so the key's field methods continue from there.
         */
        public EctsPeriodoDiscipId.Relations id() {
            EctsPeriodoDiscipId c = new EctsPeriodoDiscipId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path string for the key itself instead of navigating into its fields.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * As with id(), the new Plandisc is only a holder for its Relations, seeded with the path
         * built for "plandisc".
         */
        public pt.bratevex.alratro.model.data.cse.Plandisc.Relations plandisc() {
            pt.bratevex.alratro.model.data.cse.Plandisc c = new pt.bratevex.alratro.model.data.cse.Plandisc();
            return c.new Relations(buildPath("plandisc"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodos() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodos"));
        }

    }

    /**
     * Exists only so the static FK() has an outer instance to bind a Relations to.
     */
    private static EctsPeriodoDiscip dummyObj = new EctsPeriodoDiscip();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<EctsPeriodoDiscip> getDataSet() {
        return EctsPeriodoDiscip.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EctsPeriodoDiscip> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call, passing the comma-joined key names and the
        // shared FieldAttributes.
        return new HibernateDataSet(EctsPeriodoDiscip.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match regardless of case; any other name, including a dotted one, gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("plandisc".equalsIgnoreCase(attributeName))
            return this.plandisc;
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            return this.tablePeriodos;
        return null;
    }

    /**
     * The checks do not exclude one another, so each one is tested in turn. An exact name replaces
     * the whole object, and a value of the wrong type throws ClassCastException. A prefixed name
     * strips its first segment and forwards the rest, so "id.codeCurso" becomes
     * id.setAttribute("codeCurso", value). The exact match ignores case, but the prefix match
     * through startsWith does not.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.EctsPeriodoDiscipId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.EctsPeriodoDiscipId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("plandisc".equalsIgnoreCase(attributeName))
            this.plandisc = (pt.bratevex.alratro.model.data.cse.Plandisc) attributeValue;
        if (attributeName != null && attributeName.startsWith("plandisc.")) {
            if (this.plandisc == null)
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandisc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            this.tablePeriodos = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled lazily on the first call from the key's field names, and synchronized so that
        // only one thread builds it. Every caller gets the same list object, so changing it
        // affects all later calls.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : EctsPeriodoDiscipId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * With the key's five names this gives "codeCurso,codeDiscip,codeDuracao,codePlano,codeRamo".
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
        return EctsPeriodoDiscipFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EctsPeriodoDiscip.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True here, because the list holds the five names taken from the key.
        return (EctsPeriodoDiscip.getPKFieldList().size() > 1);
    }

    /**
     * "id" is matched case-sensitively and becomes the key's fields joined with ':' in
     * Fields.values() order, such as "10:20:S1:1:2". A null key gives "::::", which is five empty
     * parts. A dotted name goes to the inherited path parser. Any other name gives its value
     * trimmed, or "" when the value is null.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : EctsPeriodoDiscipId.Fields.values()) {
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

    private EctsPeriodoDiscipId id;
    private pt.bratevex.alratro.model.data.cse.Plandisc plandisc;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos;
    /**
     * Cache for getPKFieldList; it stays null until that method is first called.
     */
    private static java.util.List<String> pkFieldList;

    public EctsPeriodoDiscip() {
    }

    public EctsPeriodoDiscip(EctsPeriodoDiscipId id) {
        this.id = id;
    }

    public EctsPeriodoDiscipId getId() {
        return this.id;
    }

    public EctsPeriodoDiscip setId(EctsPeriodoDiscipId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Plandisc getPlandisc() {
        return this.plandisc;
    }

    public EctsPeriodoDiscip setPlandisc(pt.bratevex.alratro.model.data.cse.Plandisc plandisc) {
        this.plandisc = plandisc;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodos() {
        return this.tablePeriodos;
    }

    public EctsPeriodoDiscip setTablePeriodos(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos) {
        this.tablePeriodos = tablePeriodos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text holds the class name and hashCode in hex followed by empty brackets, and no
        // attribute values.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads equals(Object) rather than overriding it, and compares the toString text, so the
     * result depends only on class name and hashCode; a null argument throws NullPointerException.
     */
    public boolean equals(EctsPeriodoDiscip other) {
        return toString().equals(other.toString());
    }

    /**
     * For "id", the value is split on ':' and the parts are assigned in Fields.values() order.
     * Fewer than five parts throws ArrayIndexOutOfBoundsException, and split drops trailing empty
     * parts, so "1:2:S:3:" also throws. A null value throws NullPointerException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            EctsPeriodoDiscipId newID = new EctsPeriodoDiscipId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : EctsPeriodoDiscipId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.EctsPeriodoDiscipId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("plandisc.")) {
            if (this.plandisc == null)
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandisc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the related bean's key as a string; a null or empty value
        // clears the link instead.
        if ("plandisc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.plandisc = null;
            else {
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
                // The Plandisc is rebuilt holding only its key, parsed through its own "id"
                // handling.
                this.plandisc.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodos = null;
            else {
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                // TablePeriodos is keyed through its "codePeriodo" attribute rather than "id".
                this.tablePeriodos.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
    }

    public Session getSession() {
        // The session factory must be set up for current-session use, or getCurrentSession fails.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static EctsPeriodoDiscip getProxy(Session session, pt.bratevex.alratro.model.data.cse.EctsPeriodoDiscipId id) {
        if (id == null)
            return null;
        // Hibernate's load may return an uninitialized proxy without querying the database, and a
        // missing row only shows up when the proxy is first used.
        return (EctsPeriodoDiscip) session.load(EctsPeriodoDiscip.class, id);
    }

    public static EctsPeriodoDiscip getProxy(pt.bratevex.alratro.model.data.cse.EctsPeriodoDiscipId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The transaction state is recorded first so that only a transaction opened here is
        // committed here, leaving a caller's own transaction untouched.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        EctsPeriodoDiscip result = (EctsPeriodoDiscip) session.load(EctsPeriodoDiscip.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static EctsPeriodoDiscip getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.EctsPeriodoDiscipId id) {
        if (id == null)
            return null;
        // Unlike load, Hibernate's get queries the session or the database right away and returns
        // null when no row matches.
        return (EctsPeriodoDiscip) session.get(EctsPeriodoDiscip.class, id);
    }

    public static EctsPeriodoDiscip getInstance(pt.bratevex.alratro.model.data.cse.EctsPeriodoDiscipId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // As in getProxy, a transaction is opened and committed around the lookup only when none
        // was active.
        EctsPeriodoDiscip result = (EctsPeriodoDiscip) session.get(EctsPeriodoDiscip.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
