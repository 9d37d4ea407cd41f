/*
 * Hibernate-mapped bean for T_HIST_TUR_UNICA rows, identified by the four-part HistTurUnicaId key
 * and linked to one HistPeriodos and one TurmasCurso. Generic code reads and writes it by
 * attribute name. setAttribute and setAttributeFromString send plain names to fields, and send
 * dotted names such as "id.codeAluno" into the key or the related bean, creating that bean when it
 * is absent. getAttributeAsString flattens the key to colon-joined text, which
 * setAttributeFromString("id", ...) splits back into a key. Static helpers share one definitions
 * object, one lazily built key name list and the "alratro" session factory, which getInstance and
 * getProxy use for lookups.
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
 * Bean with relations and attributes definitions for the table T_HIST_TUR_UNICA,
 * hibernate sessionFactory alratro.
 *
 **/
public class HistTurUnica extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HistTurUnica>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String HISTPERIODOS = "histPeriodos";
        public static final String TURMASCURSO = "turmasCurso";
        public static final String ID = "id";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODELECTIVO = "codeLectivo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Single shared definitions object. getDefinitions returns this same instance for every bean,
     * and getDataSetInstance passes it to each new HibernateDataSet.
     */
    public static HistTurUnicaFieldAttributes FieldAttributes = new HistTurUnicaFieldAttributes();

    @Override
    public HistTurUnicaFieldAttributes getDefinitions() {
        return HistTurUnica.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes the enclosing bean and the path reached so far to AbstractRelations, whose
         * buildPath the navigation methods below rely on.
         */
        public Relations(String currentPath) {
            super(HistTurUnica.this, currentPath);
        }

        /**
         * Returns the key's own Relations so criteria can reach its four columns. A throwaway
         * HistTurUnicaId is built only because an inner Relations needs an enclosing instance.
         */
        public HistTurUnicaId.Relations id() {
            HistTurUnicaId c = new HistTurUnicaId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Path of the composite key as a whole, whereas id() lets navigation continue into the
         * key's fields.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Continues navigation into HistPeriodos by passing buildPath("histPeriodos") on as the
         * next object's current path. turmasCurso() below does the same for TurmasCurso.
         */
        public pt.bratevex.alratro.model.data.cse.HistPeriodos.Relations histPeriodos() {
            pt.bratevex.alratro.model.data.cse.HistPeriodos c = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
            return c.new Relations(buildPath("histPeriodos"));
        }

        public pt.bratevex.alratro.model.data.cse.TurmasCurso.Relations turmasCurso() {
            pt.bratevex.alratro.model.data.cse.TurmasCurso c = new pt.bratevex.alratro.model.data.cse.TurmasCurso();
            return c.new Relations(buildPath("turmasCurso"));
        }

    }

    /**
     * Enclosing instance for the Relations that FK() creates. It holds no row data and is shared
     * by every call.
     */
    private static HistTurUnica dummyObj = new HistTurUnica();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts navigation at the root with a null current path, e.g. FK().id().CODEALUNO() for a
        // key column or FK().turmasCurso() to walk into the related bean.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance form of getDataSetInstance, giving a fresh data set on each call.
     */
    public IDataSet<HistTurUnica> getDataSet() {
        return HistTurUnica.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HistTurUnica> getDataSetInstance() {
        // Gives the data set the entity class, the session factory named by SESSION_FACTORY_NAME,
        // the comma-joined key names from getPKFieldListAsString and the shared definitions. A new
        // HibernateDataSet is built on every call.
        return new HibernateDataSet(HistTurUnica.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the three names case-insensitively and returns the stored reference without
     * following dotted paths. An unknown or null name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("histPeriodos".equalsIgnoreCase(attributeName))
            return this.histPeriodos;
        if ("turmasCurso".equalsIgnoreCase(attributeName))
            return this.turmasCurso;
        return null;
    }

    /**
     * Every check runs in turn with no else, so a name acts only through the one exact or prefix
     * test it matches. Exact names match in any case, but the dotted prefixes are case-sensitive.
     * A value of the wrong type fails its cast with ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.HistTurUnicaId) attributeValue;
        // The name is split at its first dot only, so "id.codeAluno" hands "codeAluno" to the key,
        // which is created first if it is absent.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.HistTurUnicaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("histPeriodos".equalsIgnoreCase(attributeName))
            this.histPeriodos = (pt.bratevex.alratro.model.data.cse.HistPeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("histPeriodos.")) {
            if (this.histPeriodos == null)
                this.histPeriodos = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
            this.histPeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("turmasCurso".equalsIgnoreCase(attributeName))
            this.turmasCurso = (pt.bratevex.alratro.model.data.cse.TurmasCurso) attributeValue;
        if (attributeName != null && attributeName.startsWith("turmasCurso.")) {
            if (this.turmasCurso == null)
                this.turmasCurso = new pt.bratevex.alratro.model.data.cse.TurmasCurso();
            this.turmasCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once from HistTurUnicaId.Fields under the class lock, then returned as the same
        // shared list on every later call. Any change a caller makes to the list is therefore seen
        // by all callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : HistTurUnicaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, giving
     * "codeAluno,codeCurso,codeDuracao,codeLectivo" for the four key fields.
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
        return HistTurUnicaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HistTurUnica.getPKFieldList();
    }

    /**
     * True here, because getPKFieldList holds four key names and 4 > 1.
     */
    public boolean isCompositePK() {
        return (HistTurUnica.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact lower-case "id" takes this branch. Other spellings fall through to
        // getAttribute.
        if ("id".equals(attributeName)) {
            // Joins each key field's text with ':' in HistTurUnicaId.Fields order. For example,
            // 123, 45, "S1" and "L1" give "123:45:S1:L1", and with no key every part is empty,
            // giving ":::".
            StringBuffer sb = new StringBuffer();
            for (String field : HistTurUnicaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted paths go to the inherited path parser. A null name reaching this line throws
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // Null becomes empty text and other values are trimmed, so surrounding spaces never reach
        // the caller.
        return value.toString().trim();
    }

    /**
     * Composite key. It is the only attribute marked mandatory in HistTurUnicaFieldAttributes;
     * both relations below are optional.
     */
    private HistTurUnicaId id;
    private pt.bratevex.alratro.model.data.cse.HistPeriodos histPeriodos;
    private pt.bratevex.alratro.model.data.cse.TurmasCurso turmasCurso;
    /**
     * Cache for getPKFieldList, shared by all instances and null until the first call.
     */
    private static java.util.List<String> pkFieldList;

    public HistTurUnica() {
    }

    /**
     * Stores the given key reference as passed.
     */
    public HistTurUnica(HistTurUnicaId id) {
        this.id = id;
    }

    public HistTurUnicaId getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * HistTurUnica().setId(k).setTurmasCurso(t).
     */
    public HistTurUnica setId(HistTurUnicaId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.HistPeriodos getHistPeriodos() {
        return this.histPeriodos;
    }

    public HistTurUnica setHistPeriodos(pt.bratevex.alratro.model.data.cse.HistPeriodos histPeriodos) {
        this.histPeriodos = histPeriodos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TurmasCurso getTurmasCurso() {
        return this.turmasCurso;
    }

    public HistTurUnica setTurmasCurso(pt.bratevex.alratro.model.data.cse.TurmasCurso turmasCurso) {
        this.turmasCurso = turmasCurso;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload taking HistTurUnica, compared by toString text. HashSet and other collections call
     * equals(Object) instead, so this method runs only on direct calls with that static type. A
     * null other throws NullPointerException.
     */
    public boolean equals(HistTurUnica other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into fields, with all checks running in turn. For "id" the value is split on ':'
     * and each part is fed to a new key in HistTurUnicaId.Fields order, so the text needs at least
     * four parts. A null value there throws NullPointerException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            HistTurUnicaId newID = new HistTurUnicaId();
            // String.split drops trailing empty parts, so the last key part must be non-empty;
            // ":::" yields no parts at all and indexing fails.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : HistTurUnicaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names create the related bean if absent and pass the rest of the name to that
        // bean's own string parser.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.HistTurUnicaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("histPeriodos.")) {
            if (this.histPeriodos == null)
                this.histPeriodos = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
            this.histPeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("turmasCurso.")) {
            if (this.turmasCurso == null)
                this.turmasCurso = new pt.bratevex.alratro.model.data.cse.TurmasCurso();
            this.turmasCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the related row's key text. Null or empty text clears the
        // link; any other text becomes a new HistPeriodos whose "id" is parsed from it.
        if ("histPeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.histPeriodos = null;
            else {
                this.histPeriodos = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
                this.histPeriodos.setAttributeFromString("id", attributeValue);
            }
        }
        // Same rule for TurmasCurso: empty text unlinks it, and other text seeds a new bean
        // through its "id".
        if ("turmasCurso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.turmasCurso = null;
            else {
                this.turmasCurso = new pt.bratevex.alratro.model.data.cse.TurmasCurso();
                this.turmasCurso.setAttributeFromString("id", attributeValue);
            }
        }
    }

    /**
     * Current session of the "alratro" factory. The same lookup is repeated in the static helpers
     * below.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses Hibernate's load, which may return an uninitialised proxy without querying. A missing
     * row then shows up only when the proxy is first read, unlike get, which returns null at once.
     */
    public static HistTurUnica getProxy(Session session, pt.bratevex.alratro.model.data.cse.HistTurUnicaId id) {
        if (id == null)
            return null;
        return (HistTurUnica) session.load(HistTurUnica.class, id);
    }

    public static HistTurUnica getProxy(pt.bratevex.alratro.model.data.cse.HistTurUnicaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a caller's transaction is already running, so that only a transaction
        // begun here is committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        HistTurUnica result = (HistTurUnica) session.load(HistTurUnica.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static HistTurUnica getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.HistTurUnicaId id) {
        if (id == null)
            return null;
        // Hibernate's get checks the session first, then the database, and returns null when no
        // row has this key.
        return (HistTurUnica) session.get(HistTurUnica.class, id);
    }

    public static HistTurUnica getInstance(pt.bratevex.alratro.model.data.cse.HistTurUnicaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction rule as getProxy: an outer active transaction is left for its owner to
        // commit.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        HistTurUnica result = (HistTurUnica) session.get(HistTurUnica.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
