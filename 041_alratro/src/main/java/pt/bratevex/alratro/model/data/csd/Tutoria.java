/*
 * Maps one row of the Tutoria table in the "alratro" Hibernate session factory as a bean that
 * links a Histalun and a Tutores and holds three Long columns. Values come in through typed fluent
 * setters, through setAttribute with objects, or through setAttributeFromString with text. The
 * last two also accept dotted names such as "tutores.maxTutorados", which create the related bean
 * on demand and pass it the rest of the name. Reads by name go through
 * getAttributeNoGraphNavigation and getAttributeAsString, Relations builds criteria paths, and
 * getDataSetInstance wraps the class in a HibernateDataSet keyed by the primary-key list. The
 * static finders load or get rows by id, opening and committing a transaction only when none is
 * active.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Tutoria,
 * hibernate sessionFactory alratro.
 *
 **/
public class Tutoria extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Tutoria>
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
         * Constant values equal the bean property names, which are also the names matched
         * case-insensitively by the dispatch methods below.
         */
        public static final String ID = "id";
        public static final String IDCONVERSATION = "idConversation";
        public static final String IDFILEBUNDLEINSTANCE = "idFileBundleInstance";
        public static final String HISTALUN = "histalun";
        public static final String TUTORES = "tutores";

        /**
         * Builds a new list on each call holding only the three scalar columns; HISTALUN and
         * TUTORES are left out, so code iterating values() never sees the relations.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(IDCONVERSATION);
            _fields.add(IDFILEBUNDLEINSTANCE);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and handed to every
     * HibernateDataSet built by getDataSetInstance.
     */
    public static TutoriaFieldAttributes FieldAttributes = new TutoriaFieldAttributes();

    @Override
    public TutoriaFieldAttributes getDefinitions() {
        return Tutoria.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing Tutoria instance is passed up along with the path, which is why the static
         * FK() needs dummyObj to construct a Relations.
         */
        public Relations(String currentPath) {
            super(Tutoria.this, currentPath);
        }

        /**
         * A throwaway Histalun is created only to reach its inner Relations class, built with this
         * path extended by "histalun", so a criteria path can continue into Histalun's own
         * columns.
         */
        public pt.bratevex.alratro.model.data.cse.Histalun.Relations histalun() {
            pt.bratevex.alratro.model.data.cse.Histalun c = new pt.bratevex.alratro.model.data.cse.Histalun();
            return c.new Relations(buildPath("histalun"));
        }

        public pt.bratevex.alratro.model.data.csd.Tutores.Relations tutores() {
            pt.bratevex.alratro.model.data.csd.Tutores c = new pt.bratevex.alratro.model.data.csd.Tutores();
            return c.new Relations(buildPath("tutores"));
        }

        /**
         * Column accessors return a path string naming the column for use in criteria, not the
         * column's value.
         */
        public String ID() {
            return buildPath("id");
        }

        public String IDCONVERSATION() {
            return buildPath("idConversation");
        }

        public String IDFILEBUNDLEINSTANCE() {
            return buildPath("idFileBundleInstance");
        }

    }

    /**
     * Inner Relations objects need an enclosing Tutoria; this shared empty bean provides one for
     * the static FK().
     */
    private static Tutoria dummyObj = new Tutoria();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passing a null path makes the returned Relations start from Tutoria itself rather than
        // from another table's relation.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Tutoria> getDataSet() {
        return Tutoria.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Tutoria> getDataSetInstance() {
        // A new HibernateDataSet is created on every call; the key string from
        // getPKFieldListAsString is "id" for this table.
        return new HibernateDataSet(Tutoria.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches case-insensitively against this bean's own fields only: "ID" returns id, while a
     * dotted name such as "tutores.id" or an unknown name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("histalun".equalsIgnoreCase(attributeName))
            return this.histalun;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idConversation".equalsIgnoreCase(attributeName))
            return this.idConversation;
        if ("idFileBundleInstance".equalsIgnoreCase(attributeName))
            return this.idFileBundleInstance;
        if ("tutores".equalsIgnoreCase(attributeName))
            return this.tutores;
        return null;
    }

    /**
     * The checks are not exclusive and run in order. An exact "histalun" or "tutores" in any case
     * replaces the relation with the cast value, while a name with the case-sensitive prefix
     * "histalun." or "tutores." is sent to the related bean. A value of the wrong type throws
     * ClassCastException, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("histalun".equalsIgnoreCase(attributeName))
            this.histalun = (pt.bratevex.alratro.model.data.cse.Histalun) attributeValue;
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            // Creating the missing bean lets callers fill a relation field by field; for example,
            // "histalun.x" on a bean with no Histalun first builds an empty one.
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            // split with limit 2 cuts at the first dot only, so "histalun.aluno.nome" passes
            // "aluno.nome" to Histalun.setAttribute.
            this.histalun.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tutores".equalsIgnoreCase(attributeName))
            this.tutores = (pt.bratevex.alratro.model.data.csd.Tutores) attributeValue;
        if (attributeName != null && attributeName.startsWith("tutores.")) {
            if (this.tutores == null)
                this.tutores = new pt.bratevex.alratro.model.data.csd.Tutores();
            this.tutores.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idConversation".equalsIgnoreCase(attributeName))
            this.idConversation = (Long) attributeValue;
        if ("idFileBundleInstance".equalsIgnoreCase(attributeName))
            this.idFileBundleInstance = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the list lazily on first call; synchronized keeps concurrent first calls from
        // creating two lists. The same mutable list is returned every time, so a caller that
        // changes it changes the key seen by every later call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins key names with commas and no spaces; with the single key here the result is just
        // "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TutoriaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Tutoria.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false for this table, because getPKFieldList holds only "id".
        return (Tutoria.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited path parser. Otherwise a null value becomes "" and any
     * other value becomes its trimmed toString, so a Long 42 gives "42". A null name throws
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

    private pt.bratevex.alratro.model.data.cse.Histalun histalun;
    private Long id;
    private Long idConversation;
    private Long idFileBundleInstance;
    private pt.bratevex.alratro.model.data.csd.Tutores tutores;
    /**
     * Key-name cache shared by all Tutoria instances, filled by the first call to getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public Tutoria() {
    }

    public Tutoria(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.cse.Histalun getHistalun() {
        return this.histalun;
    }

    public Tutoria setHistalun(pt.bratevex.alratro.model.data.cse.Histalun histalun) {
        this.histalun = histalun;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Tutoria setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdConversation() {
        return this.idConversation;
    }

    public Tutoria setIdConversation(Long idConversation) {
        this.idConversation = idConversation;
        return this;
    }

    public Long getIdFileBundleInstance() {
        return this.idFileBundleInstance;
    }

    public Tutoria setIdFileBundleInstance(Long idFileBundleInstance) {
        this.idFileBundleInstance = idFileBundleInstance;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.Tutores getTutores() {
        return this.tutores;
    }

    public Tutoria setTutores(pt.bratevex.alratro.model.data.csd.Tutores tutores) {
        this.tutores = tutores;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hex hashCode and the three scalar columns; the relations are
        // left out, so printing never calls into Histalun or Tutores.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDCONVERSATION).append("='").append(getIdConversation()).append("' ");
        buffer.append(Fields.IDFILEBUNDLEINSTANCE).append("='").append(getIdFileBundleInstance()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Tutoria other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Prefixed names are handled before exact relation names. Each block tests on its own, and
        // a prefixed name always contains a dot, so it never equals "histalun" or "tutores".
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tutores.")) {
            if (this.tutores == null)
                this.tutores = new pt.bratevex.alratro.model.data.csd.Tutores();
            this.tutores.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // An exact relation name treats the text as the related row's id: "12" produces a new
        // Histalun whose id is set from "12", while null or "" clears the relation.
        if ("histalun".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.histalun = null;
            else {
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
                this.histalun.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tutores".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tutores = null;
            else {
                this.tutores = new pt.bratevex.alratro.model.data.csd.Tutores();
                this.tutores.setAttributeFromString("id", attributeValue);
            }
        }
        // Null or empty text clears the column. Other text is trimmed before Long.valueOf, so " 42
        // " gives 42, but whitespace-only text such as " " passes the empty check and makes
        // Long.valueOf throw NumberFormatException, as does any non-numeric text.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idConversation".equalsIgnoreCase(attributeName))
            this.idConversation = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idFileBundleInstance".equalsIgnoreCase(attributeName))
            this.idFileBundleInstance = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the alratro factory; the caller is
        // left to manage its transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load may return a proxy without querying, so a missing row only surfaces when
     * the proxy is first used; a null id returns null without touching the session.
     */
    public static Tutoria getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Tutoria) session.load(Tutoria.class, id);
    }

    public static Tutoria getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether a transaction was already running, so that only a transaction begun
        // here is committed here and a caller's transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Tutoria result = (Tutoria) session.load(Tutoria.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Unlike getProxy, Hibernate's get queries at once and returns null when no row has this id.
     */
    public static Tutoria getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (Tutoria) session.get(Tutoria.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy(Long): with no active transaction it begins
     * one, runs get and commits; inside an existing one it only runs get.
     */
    public static Tutoria getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Tutoria result = (Tutoria) session.get(Tutoria.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
