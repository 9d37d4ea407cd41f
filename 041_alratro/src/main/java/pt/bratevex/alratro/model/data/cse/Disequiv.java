/*
 * Maps a Disequiv row: an embedded DisequivId key, a corresponde string and references to
 * Disopcao, Plandisc and TableDiscip beans. Generic callers set values by name; a prefix such as
 * "disopcao." creates the linked bean when absent and passes the rest of the name to it, so a flat
 * list of name/value pairs can populate a small object graph. String forms of the key join
 * DisequivId's parts with ':', and the key-name list is copied lazily from DisequivId.Fields.
 * Static helpers look rows up by key in a Hibernate session, starting and committing a transaction
 * themselves only when none is active.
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
 * Bean with relations and attributes definitions for the table Disequiv,
 * hibernate sessionFactory alratro.
 *
 **/
public class Disequiv extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Disequiv>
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
         * Only CORRESPONDE is returned by values(); the other constants are names that values()
         * does not list.
         */
        public static final String CORRESPONDE = "corresponde";
        public static final String DISOPCAO = "disopcao";
        public static final String PLANDISCBYDISEQPLADIEQUFK = "plandiscByDiseqPladiEquFk";
        public static final String TABLEDISCIPBYCDDISEQU = "tableDiscipByCdDisEqu";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODENIVEL = "codeNivel";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";
        public static final String NUMBERCONJUNT = "numberConjunt";

        public static java.util.List<String> values() {
            // Lists only corresponde, so callers iterating values() see that one name.
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CORRESPONDE);
            return _fields;
        }
    }

    public static DisequivFieldAttributes FieldAttributes = new DisequivFieldAttributes();

    @Override
    public DisequivFieldAttributes getDefinitions() {
        return Disequiv.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Disequiv.this, currentPath);
        }

        /**
         * Returns a DisequivId.Relations rooted at the path of id, so criteria can continue into
         * the key's parts; a fresh DisequivId is created to enclose it.
         */
        public DisequivId.Relations id() {
            DisequivId c = new DisequivId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path of id itself as a string, whereas id() returns a navigable relation
         * object.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Each reference method works like id(): a new empty bean of the target type encloses a
         * Relations built on this object's path for the reference name.
         */
        public pt.bratevex.alratro.model.data.cse.Disopcao.Relations disopcao() {
            pt.bratevex.alratro.model.data.cse.Disopcao c = new pt.bratevex.alratro.model.data.cse.Disopcao();
            return c.new Relations(buildPath("disopcao"));
        }

        public pt.bratevex.alratro.model.data.cse.Plandisc.Relations plandiscByDiseqPladiEquFk() {
            pt.bratevex.alratro.model.data.cse.Plandisc c = new pt.bratevex.alratro.model.data.cse.Plandisc();
            return c.new Relations(buildPath("plandiscByDiseqPladiEquFk"));
        }

        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscipByCdDisEqu() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscipByCdDisEqu"));
        }

        public String CORRESPONDE() {
            return buildPath("corresponde");
        }

    }

    /**
     * Shared empty instance that encloses the Relations returned by FK(), since an inner class
     * needs an enclosing object.
     */
    private static Disequiv dummyObj = new Disequiv();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Disequiv> getDataSet() {
        return Disequiv.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Disequiv> getDataSetInstance() {
        // A new data set on each call, using the session factory named by SESSION_FACTORY_NAME,
        // the comma-joined key names copied from DisequivId and the shared FieldAttributes.
        return new HibernateDataSet(Disequiv.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Plain names only, ignoring case; references come back as the bean objects themselves and
     * unknown names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("corresponde".equalsIgnoreCase(attributeName))
            return this.corresponde;
        if ("disopcao".equalsIgnoreCase(attributeName))
            return this.disopcao;
        if ("plandiscByDiseqPladiEquFk".equalsIgnoreCase(attributeName))
            return this.plandiscByDiseqPladiEquFk;
        if ("tableDiscipByCdDisEqu".equalsIgnoreCase(attributeName))
            return this.tableDiscipByCdDisEqu;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An exact "id" in any case replaces the whole key and must be a DisequivId or null; any
        // other type throws ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.DisequivId) attributeValue;
        // A name such as "id.codeCurso" creates the key if it is missing and hands "codeCurso" to
        // its setAttribute; this prefix test is case-sensitive, unlike the exact-name tests.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.DisequivId();
            // split with a limit of 2 keeps any further dots in the remainder, so "id.a.b" passes
            // "a.b" on.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("disopcao".equalsIgnoreCase(attributeName))
            this.disopcao = (pt.bratevex.alratro.model.data.cse.Disopcao) attributeValue;
        // Reference prefixes follow the same pattern: the linked bean is created on demand and the
        // remaining path is set on it, so nested names fill in the graph one level at a time.
        if (attributeName != null && attributeName.startsWith("disopcao.")) {
            if (this.disopcao == null)
                this.disopcao = new pt.bratevex.alratro.model.data.cse.Disopcao();
            this.disopcao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("plandiscByDiseqPladiEquFk".equalsIgnoreCase(attributeName))
            this.plandiscByDiseqPladiEquFk = (pt.bratevex.alratro.model.data.cse.Plandisc) attributeValue;
        if (attributeName != null && attributeName.startsWith("plandiscByDiseqPladiEquFk.")) {
            if (this.plandiscByDiseqPladiEquFk == null)
                this.plandiscByDiseqPladiEquFk = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandiscByDiseqPladiEquFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscipByCdDisEqu".equalsIgnoreCase(attributeName))
            this.tableDiscipByCdDisEqu = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscipByCdDisEqu.")) {
            if (this.tableDiscipByCdDisEqu == null)
                this.tableDiscipByCdDisEqu = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscipByCdDisEqu.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // corresponde is cast to String; null clears it.
        if ("corresponde".equalsIgnoreCase(attributeName))
            this.corresponde = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, on the first call, by copying DisequivId.Fields.values() in order;
        // synchronized so concurrent first calls build only one list, and the same mutable list is
        // returned afterwards.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DisequivId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins key names with commas and no spaces: names a and b give "a,b", and an empty list
        // gives an empty string.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return DisequivFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Disequiv.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when DisequivId lists more than one key field.
        return (Disequiv.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The key is rendered part by part with ':' between them, in DisequivId.Fields.values()
        // order, and a null key gives an empty part for each field. This exact test is
        // case-sensitive, unlike setAttribute, and a separator is written only once the buffer
        // holds text.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DisequivId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the framework's bean-path parser; plain names are read through
        // getAttribute, with null becoming an empty string and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The embedded key; its parts are reached by "id."-prefixed names in the setters.
     */
    private DisequivId id;
    private String corresponde;
    private pt.bratevex.alratro.model.data.cse.Disopcao disopcao;
    private pt.bratevex.alratro.model.data.cse.Plandisc plandiscByDiseqPladiEquFk;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscipByCdDisEqu;
    private static java.util.List<String> pkFieldList;

    public Disequiv() {
    }

    /**
     * Sets only the key; corresponde and the references stay null.
     */
    public Disequiv(DisequivId id) {
        this.id = id;
    }

    public DisequivId getId() {
        return this.id;
    }

    /**
     * Setters return this for chaining.
     */
    public Disequiv setId(DisequivId id) {
        this.id = id;
        return this;
    }

    public String getCorresponde() {
        return this.corresponde;
    }

    public Disequiv setCorresponde(String corresponde) {
        this.corresponde = corresponde;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Disopcao getDisopcao() {
        return this.disopcao;
    }

    public Disequiv setDisopcao(pt.bratevex.alratro.model.data.cse.Disopcao disopcao) {
        this.disopcao = disopcao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Plandisc getPlandiscByDiseqPladiEquFk() {
        return this.plandiscByDiseqPladiEquFk;
    }

    public Disequiv setPlandiscByDiseqPladiEquFk(pt.bratevex.alratro.model.data.cse.Plandisc plandiscByDiseqPladiEquFk) {
        this.plandiscByDiseqPladiEquFk = plandiscByDiseqPladiEquFk;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscipByCdDisEqu() {
        return this.tableDiscipByCdDisEqu;
    }

    public Disequiv setTableDiscipByCdDisEqu(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscipByCdDisEqu) {
        this.tableDiscipByCdDisEqu = tableDiscipByCdDisEqu;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only corresponde is printed after the class name and hex hashCode; the key and
        // references are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CORRESPONDE).append("='").append(getCorresponde()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Disequiv other) {
        // Compares toString output, so only the class name, hashCode and corresponde take part; a
        // null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // An exact "id" rebuilds the key from text like that produced by
        // getAttributeAsString("id"): the value is split on ':' and each part goes, in
        // DisequivId.Fields.values() order, to the new key's setAttributeFromString. The new key
        // is stored only after all parts are set.
        if ("id".equals(attributeName)) {
            DisequivId newID = new DisequivId();
            // A null value throws NullPointerException here. String.split drops trailing empty
            // parts, so text with fewer parts than key fields, such as "1:2::" against four
            // fields, throws ArrayIndexOutOfBoundsException at values[count]; extra parts are
            // ignored.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DisequivId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names create the key or linked bean if absent and pass the remaining path and the
        // text to its setAttributeFromString.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.DisequivId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("disopcao.")) {
            if (this.disopcao == null)
                this.disopcao = new pt.bratevex.alratro.model.data.cse.Disopcao();
            this.disopcao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("plandiscByDiseqPladiEquFk.")) {
            if (this.plandiscByDiseqPladiEquFk == null)
                this.plandiscByDiseqPladiEquFk = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandiscByDiseqPladiEquFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscipByCdDisEqu.")) {
            if (this.tableDiscipByCdDisEqu == null)
                this.tableDiscipByCdDisEqu = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscipByCdDisEqu.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare reference name takes the linked row's key as text: null or empty clears the
        // reference, otherwise a new Disopcao replaces any existing one, with only its id set from
        // that text.
        if ("disopcao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.disopcao = null;
            else {
                this.disopcao = new pt.bratevex.alratro.model.data.cse.Disopcao();
                this.disopcao.setAttributeFromString("id", attributeValue);
            }
        }
        if ("plandiscByDiseqPladiEquFk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.plandiscByDiseqPladiEquFk = null;
            else {
                this.plandiscByDiseqPladiEquFk = new pt.bratevex.alratro.model.data.cse.Plandisc();
                this.plandiscByDiseqPladiEquFk.setAttributeFromString("id", attributeValue);
            }
        }
        // TableDiscip is filled through its codeDiscip attribute instead of id, so the text is set
        // on codeDiscip.
        if ("tableDiscipByCdDisEqu".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscipByCdDisEqu = null;
            else {
                this.tableDiscipByCdDisEqu = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscipByCdDisEqu.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        // corresponde is stored as given, without trimming; empty text stays empty rather than
        // becoming null.
        if ("corresponde".equalsIgnoreCase(attributeName))
            this.corresponde = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses session.load, which in Hibernate may return an uninitialised proxy without querying; if
     * no row exists, the failure shows only when the proxy is first used. A null key returns null
     * without touching the session.
     */
    public static Disequiv getProxy(Session session, pt.bratevex.alratro.model.data.cse.DisequivId id) {
        if (id == null)
            return null;
        return (Disequiv) session.load(Disequiv.class, id);
    }

    public static Disequiv getProxy(pt.bratevex.alratro.model.data.cse.DisequivId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // If the current session already has an active transaction, that transaction is used and
        // left open for the caller; otherwise one is started here and committed after the load.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Disequiv result = (Disequiv) session.load(Disequiv.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Disequiv getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.DisequivId id) {
        if (id == null)
            return null;
        // Uses session.get, which returns null when no row matches the key, unlike the proxy
        // returned by getProxy.
        return (Disequiv) session.get(Disequiv.class, id);
    }

    public static Disequiv getInstance(pt.bratevex.alratro.model.data.cse.DisequivId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy: begin and commit only when no transaction was
        // active, so a caller's open transaction is never ended here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Disequiv result = (Disequiv) session.get(Disequiv.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
