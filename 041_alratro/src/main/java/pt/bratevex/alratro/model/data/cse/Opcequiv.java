/*
 * Maps the Opcequiv table of the alratro session factory as a bean with a composite key
 * (OpcequivId), a text attribute corresponde, two separate Disopcao links and one Plandisc link.
 * Generic code reads and writes these by name: plain names address fields, while dotted names such
 * as "plandisc.x" go to the referenced bean, created on demand. Text given for a reference name
 * builds a new referenced bean whose id is parsed from that text. The key name list is copied once
 * from OpcequivId.Fields, and static lookups use the thread's current Hibernate session, opening a
 * transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table Opcequiv,
 * hibernate sessionFactory alratro.
 *
 **/
public class Opcequiv extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Opcequiv>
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
         * Attribute names for the string-based accessors and criteria paths.
         */
        public static final String CORRESPONDE = "corresponde";
        public static final String DISOPCAOBYOPCEQDISOPFK = "disopcaoByOpceqDisopFk";
        public static final String DISOPCAOBYOPCEQUIVDISOPCAOEQUFK = "disopcaoByOpcequivDisopcaoEquFk";
        public static final String PLANDISC = "plandisc";
        public static final String ID = "id";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEGRUPO = "codeGrupo";
        public static final String CODENIVEL = "codeNivel";
        public static final String NUMBERCONJUNT = "numberConjunt";

        /**
         * Lists only corresponde, the one plain column here; key and references are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CORRESPONDE);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to every dataset built
     * here.
     */
    public static OpcequivFieldAttributes FieldAttributes = new OpcequivFieldAttributes();

    @Override
    public OpcequivFieldAttributes getDefinitions() {
        return Opcequiv.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Opcequiv.this, currentPath);
        }

        /**
         * A throwaway OpcequivId hosts its inner Relations so paths can continue through the key
         * from "id".
         */
        public OpcequivId.Relations id() {
            OpcequivId c = new OpcequivId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * The two Disopcao methods build paths under different reference names, so criteria can
         * reach either link separately.
         */
        public pt.bratevex.alratro.model.data.cse.Disopcao.Relations disopcaoByOpceqDisopFk() {
            pt.bratevex.alratro.model.data.cse.Disopcao c = new pt.bratevex.alratro.model.data.cse.Disopcao();
            return c.new Relations(buildPath("disopcaoByOpceqDisopFk"));
        }

        public pt.bratevex.alratro.model.data.cse.Disopcao.Relations disopcaoByOpcequivDisopcaoEquFk() {
            pt.bratevex.alratro.model.data.cse.Disopcao c = new pt.bratevex.alratro.model.data.cse.Disopcao();
            return c.new Relations(buildPath("disopcaoByOpcequivDisopcaoEquFk"));
        }

        public pt.bratevex.alratro.model.data.cse.Plandisc.Relations plandisc() {
            pt.bratevex.alratro.model.data.cse.Plandisc c = new pt.bratevex.alratro.model.data.cse.Plandisc();
            return c.new Relations(buildPath("plandisc"));
        }

        public String CORRESPONDE() {
            return buildPath("corresponde");
        }

    }

    /**
     * Supplies the enclosing instance FK() needs to create the inner Relations.
     */
    private static Opcequiv dummyObj = new Opcequiv();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Opcequiv> getDataSet() {
        return Opcequiv.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Opcequiv> getDataSetInstance() {
        // Builds a new dataset per call, keyed by the comma-joined key names taken from
        // OpcequivId.Fields.
        return new HibernateDataSet(Opcequiv.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns a field for an exact name, ignoring case; any other name, including a dotted path,
     * yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("corresponde".equalsIgnoreCase(attributeName))
            return this.corresponde;
        if ("disopcaoByOpceqDisopFk".equalsIgnoreCase(attributeName))
            return this.disopcaoByOpceqDisopFk;
        if ("disopcaoByOpcequivDisopcaoEquFk".equalsIgnoreCase(attributeName))
            return this.disopcaoByOpcequivDisopcaoEquFk;
        if ("plandisc".equalsIgnoreCase(attributeName))
            return this.plandisc;
        return null;
    }

    /**
     * Exact names replace a field with the given object, cast to that field's type; dotted names
     * create the target bean if absent and pass on the rest, split at the first dot only, so
     * "plandisc.a.b" gives "a.b" to Plandisc. Exact names ignore case, prefixes do not, and
     * unknown names change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.OpcequivId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.OpcequivId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("disopcaoByOpceqDisopFk".equalsIgnoreCase(attributeName))
            this.disopcaoByOpceqDisopFk = (pt.bratevex.alratro.model.data.cse.Disopcao) attributeValue;
        if (attributeName != null && attributeName.startsWith("disopcaoByOpceqDisopFk.")) {
            if (this.disopcaoByOpceqDisopFk == null)
                this.disopcaoByOpceqDisopFk = new pt.bratevex.alratro.model.data.cse.Disopcao();
            this.disopcaoByOpceqDisopFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("disopcaoByOpcequivDisopcaoEquFk".equalsIgnoreCase(attributeName))
            this.disopcaoByOpcequivDisopcaoEquFk = (pt.bratevex.alratro.model.data.cse.Disopcao) attributeValue;
        if (attributeName != null && attributeName.startsWith("disopcaoByOpcequivDisopcaoEquFk.")) {
            if (this.disopcaoByOpcequivDisopcaoEquFk == null)
                this.disopcaoByOpcequivDisopcaoEquFk = new pt.bratevex.alratro.model.data.cse.Disopcao();
            this.disopcaoByOpcequivDisopcaoEquFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("plandisc".equalsIgnoreCase(attributeName))
            this.plandisc = (pt.bratevex.alratro.model.data.cse.Plandisc) attributeValue;
        if (attributeName != null && attributeName.startsWith("plandisc.")) {
            if (this.plandisc == null)
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandisc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("corresponde".equalsIgnoreCase(attributeName))
            this.corresponde = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the class lock by copying OpcequivId.Fields.values(); the same list is
        // returned afterwards to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : OpcequivId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Comma-joined names without spaces; key names a and b give "a,b".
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
        return OpcequivFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Opcequiv.getPKFieldList();
    }

    /**
     * True when the copied key list holds more than one name.
     */
    public boolean isCompositePK() {
        return (Opcequiv.getPKFieldList().size() > 1);
    }

    /**
     * For "id", each key part is rendered by OpcequivId and joined with ':' in Fields order, e.g.
     * parts 1 and 2 give "1:2"; no separator is added while the buffer is empty, so a null id
     * yields empty text. Dotted names go to the inherited bean-path parser, other values are
     * trimmed, and null becomes empty text.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : OpcequivId.Fields.values()) {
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

    private OpcequivId id;
    private String corresponde;
    /**
     * Two distinct references to Disopcao, held in separate fields and addressed by their own
     * names.
     */
    private pt.bratevex.alratro.model.data.cse.Disopcao disopcaoByOpceqDisopFk;
    private pt.bratevex.alratro.model.data.cse.Disopcao disopcaoByOpcequivDisopcaoEquFk;
    private pt.bratevex.alratro.model.data.cse.Plandisc plandisc;
    /**
     * Lazy cache behind getPKFieldList, shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public Opcequiv() {
    }

    public Opcequiv(OpcequivId id) {
        this.id = id;
    }

    public OpcequivId getId() {
        return this.id;
    }

    public Opcequiv setId(OpcequivId id) {
        this.id = id;
        return this;
    }

    public String getCorresponde() {
        return this.corresponde;
    }

    public Opcequiv setCorresponde(String corresponde) {
        this.corresponde = corresponde;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Disopcao getDisopcaoByOpceqDisopFk() {
        return this.disopcaoByOpceqDisopFk;
    }

    public Opcequiv setDisopcaoByOpceqDisopFk(pt.bratevex.alratro.model.data.cse.Disopcao disopcaoByOpceqDisopFk) {
        this.disopcaoByOpceqDisopFk = disopcaoByOpceqDisopFk;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Disopcao getDisopcaoByOpcequivDisopcaoEquFk() {
        return this.disopcaoByOpcequivDisopcaoEquFk;
    }

    public Opcequiv setDisopcaoByOpcequivDisopcaoEquFk(pt.bratevex.alratro.model.data.cse.Disopcao disopcaoByOpcequivDisopcaoEquFk) {
        this.disopcaoByOpcequivDisopcaoEquFk = disopcaoByOpcequivDisopcaoEquFk;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Plandisc getPlandisc() {
        return this.plandisc;
    }

    public Opcequiv setPlandisc(pt.bratevex.alratro.model.data.cse.Plandisc plandisc) {
        this.plandisc = plandisc;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists only corresponde, e.g. value S adds "corresponde='S' " inside the brackets; a null
        // value prints as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CORRESPONDE).append("='").append(getCorresponde()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString texts, so class name, hash code and corresponde must all match; a null
     * argument throws.
     */
    public boolean equals(Opcequiv other) {
        return toString().equals(other.toString());
    }

    /**
     * For "id" (case-sensitive) the text is split on ':' and passed to OpcequivId part by part in
     * Fields order, e.g. "7:12" gives the first part 7 and the second 12; fewer parts than
     * Fields.values() throws ArrayIndexOutOfBoundsException and a null value NullPointerException.
     * Dotted names are parsed by the referenced bean, created if absent.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            OpcequivId newID = new OpcequivId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : OpcequivId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.OpcequivId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("disopcaoByOpceqDisopFk.")) {
            if (this.disopcaoByOpceqDisopFk == null)
                this.disopcaoByOpceqDisopFk = new pt.bratevex.alratro.model.data.cse.Disopcao();
            this.disopcaoByOpceqDisopFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("disopcaoByOpcequivDisopcaoEquFk.")) {
            if (this.disopcaoByOpcequivDisopcaoEquFk == null)
                this.disopcaoByOpcequivDisopcaoEquFk = new pt.bratevex.alratro.model.data.cse.Disopcao();
            this.disopcaoByOpcequivDisopcaoEquFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("plandisc.")) {
            if (this.plandisc == null)
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandisc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // For a reference name, null or empty text clears the link; other text builds a new
        // Disopcao and sets its id from it, replacing any bean already held, so values set earlier
        // through dotted names are lost.
        if ("disopcaoByOpceqDisopFk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.disopcaoByOpceqDisopFk = null;
            else {
                this.disopcaoByOpceqDisopFk = new pt.bratevex.alratro.model.data.cse.Disopcao();
                this.disopcaoByOpceqDisopFk.setAttributeFromString("id", attributeValue);
            }
        }
        if ("disopcaoByOpcequivDisopcaoEquFk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.disopcaoByOpcequivDisopcaoEquFk = null;
            else {
                this.disopcaoByOpcequivDisopcaoEquFk = new pt.bratevex.alratro.model.data.cse.Disopcao();
                this.disopcaoByOpcequivDisopcaoEquFk.setAttributeFromString("id", attributeValue);
            }
        }
        // Same rule for plandisc: empty text clears it, other text becomes the id of a fresh
        // Plandisc.
        if ("plandisc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.plandisc = null;
            else {
                this.plandisc = new pt.bratevex.alratro.model.data.cse.Plandisc();
                this.plandisc.setAttributeFromString("id", attributeValue);
            }
        }
        // corresponde is stored as given, untrimmed, null included.
        if ("corresponde".equalsIgnoreCase(attributeName))
            this.corresponde = attributeValue;
    }

    /**
     * Returns the session bound to the current context by the alratro factory; nothing is opened
     * or closed here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load may return an uninitialised proxy without querying; a missing row shows
     * only when the proxy is first used.
     */
    public static Opcequiv getProxy(Session session, pt.bratevex.alratro.model.data.cse.OpcequivId id) {
        if (id == null)
            return null;
        return (Opcequiv) session.load(Opcequiv.class, id);
    }

    /**
     * Begins and commits a transaction on the current session only when none is active, so a
     * caller's open transaction is left as it was.
     */
    public static Opcequiv getProxy(pt.bratevex.alratro.model.data.cse.OpcequivId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Opcequiv result = (Opcequiv) session.load(Opcequiv.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * get queries at once and returns null when no row has this key, unlike the proxy lookups.
     */
    public static Opcequiv getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.OpcequivId id) {
        if (id == null)
            return null;
        return (Opcequiv) session.get(Opcequiv.class, id);
    }

    /**
     * Same transaction handling as getProxy, but returns a loaded instance or null.
     */
    public static Opcequiv getInstance(pt.bratevex.alratro.model.data.cse.OpcequivId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Opcequiv result = (Opcequiv) session.get(Opcequiv.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
