/*
 * Maps a row whose composite OpcpreceId key links two Disopcao references, a Plandisc and a
 * TableDiscip, and lets the framework read and write those properties by name. Plain names set or
 * read a property directly, while dotted names such as "plandisc.id" are routed to the nested
 * bean, which is created on demand. String input for a plain reference builds a new bean holding
 * only its key. Relations chains criteria paths across those beans, starting from FK(). Static
 * helpers look rows up by key through Hibernate, either in a caller's session or in the current
 * session under a transaction they open only when none is active.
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
 * Bean with relations and attributes definitions for the table Opcprece,
 * hibernate sessionFactory alratro.
 *
 **/
public class Opcprece extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Opcprece>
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
         * Name constants for the references and for the OpcpreceId key parts, usable when building
         * attribute names.
         */
        public static final String DISOPCAOBYOPCPRDISOPFK = "disopcaoByOpcprDisopFk";
        public static final String DISOPCAOBYOPCPRECEDISOPCAOPREFK = "disopcaoByOpcpreceDisopcaoPreFk";
        public static final String PLANDISC = "plandisc";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String ID = "id";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEGRUPO = "codeGrupo";
        public static final String CODENIVEL = "codeNivel";
        public static final String NUMBERCONJUNT = "numberConjunt";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Shared metadata object, built when the class initializes and returned by getDefinitions for
     * every instance.
     */
    public static OpcpreceFieldAttributes FieldAttributes = new OpcpreceFieldAttributes();

    @Override
    public OpcpreceFieldAttributes getDefinitions() {
        return Opcprece.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Opcprece.this, currentPath);
        }

        /**
         * The path built for "id" becomes the currentPath of the OpcpreceId Relations, so chained
         * calls extend one path; a throwaway OpcpreceId is created only to own that inner object.
         */
        public OpcpreceId.Relations id() {
            OpcpreceId c = new OpcpreceId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Gives the path of id itself as a string, for use when the key is needed as a whole
         * rather than navigated.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Both Disopcao relations return the same Relations type but under different attribute
         * names, so paths through the two references stay distinct.
         */
        public pt.bratevex.alratro.model.data.cse.Disopcao.Relations disopcaoByOpcprDisopFk() {
            pt.bratevex.alratro.model.data.cse.Disopcao c = new pt.bratevex.alratro.model.data.cse.Disopcao();
            return c.new Relations(buildPath("disopcaoByOpcprDisopFk"));
        }

        public pt.bratevex.alratro.model.data.cse.Disopcao.Relations disopcaoByOpcpreceDisopcaoPreFk() {
            pt.bratevex.alratro.model.data.cse.Disopcao c = new pt.bratevex.alratro.model.data.cse.Disopcao();
            return c.new Relations(buildPath("disopcaoByOpcpreceDisopcaoPreFk"));
        }

        public pt.bratevex.alratro.model.data.cse.Plandisc.Relations plandisc() {
            pt.bratevex.alratro.model.data.cse.Plandisc c = new pt.bratevex.alratro.model.data.cse.Plandisc();
            return c.new Relations(buildPath("plandisc"));
        }

        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

    }

    /**
     * Exists only to enclose the Relations object that FK() creates.
     */
    private static Opcprece dummyObj = new Opcprece();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Opcprece> getDataSet() {
        return Opcprece.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Opcprece> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call, given the alratro factory, the comma-joined
        // key names taken from OpcpreceId and the shared metadata.
        return new HibernateDataSet(Opcprece.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The lookup is case-insensitive and covers one level only: a dotted name matches nothing
        // here and gives null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("disopcaoByOpcprDisopFk".equalsIgnoreCase(attributeName))
            return this.disopcaoByOpcprDisopFk;
        if ("disopcaoByOpcpreceDisopcaoPreFk".equalsIgnoreCase(attributeName))
            return this.disopcaoByOpcpreceDisopcaoPreFk;
        if ("plandisc".equalsIgnoreCase(attributeName))
            return this.plandisc;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // All checks run in turn and none returns early, so a null name matches nothing. An exact
        // name replaces the whole reference with the cast value and throws ClassCastException on a
        // wrong type.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.OpcpreceId) attributeValue;
        // The prefix test is case-sensitive. For "id.x", an absent id is created first, and split
        // with limit 2 hands it "x". A deeper name such as "plandisc.id.x" passes "id.x" on, and
        // the nested bean resolves it.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.OpcpreceId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("disopcaoByOpcprDisopFk".equalsIgnoreCase(attributeName))
            this.disopcaoByOpcprDisopFk = (pt.bratevex.alratro.model.data.cse.Disopcao) attributeValue;
        if (attributeName != null && attributeName.startsWith("disopcaoByOpcprDisopFk.")) {
            if (this.disopcaoByOpcprDisopFk == null)
                this.disopcaoByOpcprDisopFk = new pt.bratevex.alratro.model.data.cse.Disopcao();
            this.disopcaoByOpcprDisopFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("disopcaoByOpcpreceDisopcaoPreFk".equalsIgnoreCase(attributeName))
            this.disopcaoByOpcpreceDisopcaoPreFk = (pt.bratevex.alratro.model.data.cse.Disopcao) attributeValue;
        if (attributeName != null && attributeName.startsWith("disopcaoByOpcpreceDisopcaoPreFk.")) {
            if (this.disopcaoByOpcpreceDisopcaoPreFk == null)
                this.disopcaoByOpcpreceDisopcaoPreFk = new pt.bratevex.alratro.model.data.cse.Disopcao();
            this.disopcaoByOpcpreceDisopcaoPreFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("plandisc".equalsIgnoreCase(attributeName))
            this.plandisc = (pt.bratevex.alratro.model.data.cse.Plandisc) attributeValue;
        if (attributeName != null && attributeName.startsWith("plandisc.")) {
            if (this.plandisc == null)
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandisc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily copies the OpcpreceId key names under the class lock, so concurrent first calls
        // build one list and every later call shares it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : OpcpreceId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Comma-joins the key names, e.g. two names a and b give "a,b".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return OpcpreceFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Opcprece.getPKFieldList();
    }

    public boolean isCompositePK() {
        // The key counts as composite only when OpcpreceId contributes more than one key name.
        return (Opcprece.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Matches "id" exactly and case-sensitively. The key parts are joined with ':' in
        // OpcpreceId.Fields order, the same order setAttributeFromString("id", ...) splits on. A
        // null id yields "" because a separator is added only after text.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : OpcpreceId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited path parser; plain names use getAttribute,
        // mapping null to "" and trimming other values.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The key object; setAttribute and setAttributeFromString create it on demand for dotted "id."
     * names.
     */
    private OpcpreceId id;
    private pt.bratevex.alratro.model.data.cse.Disopcao disopcaoByOpcprDisopFk;
    private pt.bratevex.alratro.model.data.cse.Disopcao disopcaoByOpcpreceDisopcaoPreFk;
    private pt.bratevex.alratro.model.data.cse.Plandisc plandisc;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private static java.util.List<String> pkFieldList;

    public Opcprece() {
    }

    /**
     * Sets only the key; every reference starts null.
     */
    public Opcprece(OpcpreceId id) {
        this.id = id;
    }

    public OpcpreceId getId() {
        return this.id;
    }

    public Opcprece setId(OpcpreceId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Disopcao getDisopcaoByOpcprDisopFk() {
        return this.disopcaoByOpcprDisopFk;
    }

    public Opcprece setDisopcaoByOpcprDisopFk(pt.bratevex.alratro.model.data.cse.Disopcao disopcaoByOpcprDisopFk) {
        this.disopcaoByOpcprDisopFk = disopcaoByOpcprDisopFk;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Disopcao getDisopcaoByOpcpreceDisopcaoPreFk() {
        return this.disopcaoByOpcpreceDisopcaoPreFk;
    }

    public Opcprece setDisopcaoByOpcpreceDisopcaoPreFk(pt.bratevex.alratro.model.data.cse.Disopcao disopcaoByOpcpreceDisopcaoPreFk) {
        this.disopcaoByOpcpreceDisopcaoPreFk = disopcaoByOpcpreceDisopcaoPreFk;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Plandisc getPlandisc() {
        return this.plandisc;
    }

    public Opcprece setPlandisc(pt.bratevex.alratro.model.data.cse.Plandisc plandisc) {
        this.plandisc = plandisc;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public Opcprece setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The string holds only the class name and the hash in hex, with empty brackets; no
        // property value appears in it.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Opcprece other) {
        // An overload used only when the argument's static type is Opcprece. It compares toString
        // output, so the result rests on the class name and hashCode alone, and the argument must
        // not be null.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Parses a whole key from text: the string is split on ':' and the i-th part goes to the
        // i-th name of OpcpreceId.Fields.values(). attributeValue must be non-null and hold at
        // least as many parts as there are names, or the split or the indexing throws.
        if ("id".equals(attributeName)) {
            OpcpreceId newID = new OpcpreceId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : OpcpreceId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted forms are handled before the plain reference names. Each one creates the nested
        // bean when it is absent and passes on the remainder after the first dot, e.g.
        // "plandisc.id" passes "id" to Plandisc.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.OpcpreceId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("disopcaoByOpcprDisopFk.")) {
            if (this.disopcaoByOpcprDisopFk == null)
                this.disopcaoByOpcprDisopFk = new pt.bratevex.alratro.model.data.cse.Disopcao();
            this.disopcaoByOpcprDisopFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("disopcaoByOpcpreceDisopcaoPreFk.")) {
            if (this.disopcaoByOpcpreceDisopcaoPreFk == null)
                this.disopcaoByOpcpreceDisopcaoPreFk = new pt.bratevex.alratro.model.data.cse.Disopcao();
            this.disopcaoByOpcpreceDisopcaoPreFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("plandisc.")) {
            if (this.plandisc == null)
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandisc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // For a plain reference name, null or "" clears the reference. Any other text builds a
        // fresh bean holding only its key, replacing the previous object and any other values it
        // carried.
        if ("disopcaoByOpcprDisopFk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.disopcaoByOpcprDisopFk = null;
            else {
                this.disopcaoByOpcprDisopFk = new pt.bratevex.alratro.model.data.cse.Disopcao();
                this.disopcaoByOpcprDisopFk.setAttributeFromString("id", attributeValue);
            }
        }
        if ("disopcaoByOpcpreceDisopcaoPreFk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.disopcaoByOpcpreceDisopcaoPreFk = null;
            else {
                this.disopcaoByOpcpreceDisopcaoPreFk = new pt.bratevex.alratro.model.data.cse.Disopcao();
                this.disopcaoByOpcpreceDisopcaoPreFk.setAttributeFromString("id", attributeValue);
            }
        }
        if ("plandisc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.plandisc = null;
            else {
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
                this.plandisc.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                // TableDiscip takes the text as its codeDiscip attribute, while the Disopcao and
                // Plandisc references take it as "id".
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the current-context session of the alratro factory; no transaction is started
        // here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load returns an object for the id without checking that the row exists; a missing
     * row shows up as an exception when the proxy is first used, not here. A null id returns null
     * without touching the session.
     */
    public static Opcprece getProxy(Session session, pt.bratevex.alratro.model.data.cse.OpcpreceId id) {
        if (id == null)
            return null;
        return (Opcprece) session.load(Opcprece.class, id);
    }

    /**
     * Works like the overload above but on the current session. A transaction is begun only when
     * none is active and committed only if it was begun here, so a caller's own transaction is
     * left open and untouched.
     */
    public static Opcprece getProxy(pt.bratevex.alratro.model.data.cse.OpcpreceId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Opcprece result = (Opcprece) session.load(Opcprece.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get returns null when no row has this key, unlike getProxy, whose proxy fails only
     * on first use.
     */
    public static Opcprece getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.OpcpreceId id) {
        if (id == null)
            return null;
        return (Opcprece) session.get(Opcprece.class, id);
    }

    /**
     * Looks the row up in the current session, wrapping the get in a transaction that it opens and
     * commits itself only when the caller has none active.
     */
    public static Opcprece getInstance(pt.bratevex.alratro.model.data.cse.OpcpreceId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Opcprece result = (Opcprece) session.get(Opcprece.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
