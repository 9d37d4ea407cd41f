/*
 * Maps a row of T_TIPALUNO whose primary key is the composite TipalunoId, alongside the string
 * codePublico and references to a HistPeriodos and a TableTipalu object. Name-based access works
 * on two levels: a plain name addresses a field of this bean, while a name prefixed with id.,
 * histPeriodos. or tableTipalu. creates the referenced object if it is missing and forwards the
 * rest of the name to it. The key field list, its comma-joined string and the colon-joined text of
 * the id attribute all follow the order of TipalunoId.Fields.values(). Static getProxy,
 * getInstanceForSession and getInstance load rows by key through Hibernate, and the variants
 * without a session begin a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table T_TIPALUNO,
 * hibernate sessionFactory alratro.
 *
 **/
public class Tipaluno extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Tipaluno>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEPUBLICO = "codePublico";
        public static final String HISTPERIODOS = "histPeriodos";
        public static final String TABLETIPALU = "tableTipalu";
        public static final String ID = "id";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODETIPALU = "codeTipAlu";

        /**
         * Builds a new list on each call that contains CODEPUBLICO alone.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPUBLICO);
            return _fields;
        }
    }

    /**
     * Shared definitions object, returned by getDefinitions and passed to every data set built by
     * getDataSetInstance.
     */
    public static TipalunoFieldAttributes FieldAttributes = new TipalunoFieldAttributes();

    @Override
    public TipalunoFieldAttributes getDefinitions() {
        return Tipaluno.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The path prefix goes to AbstractRelations. FK() passes null, while nested relations such
         * as id() receive a path built by this object.
         */
        public Relations(String currentPath) {
            super(Tipaluno.this, currentPath);
        }

        /**
         * Returns the key's own Relations, rooted at this object's path for id, so criteria can
         * reach single key attributes. The new TipalunoId exists only to serve as the enclosing
         * instance that the inner class requires.
         */
        public TipalunoId.Relations id() {
            TipalunoId c = new TipalunoId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Path to the whole key, whereas id() lets a caller go on into its parts.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the HistPeriodos reference: a throwaway instance hosts the nested
         * Relations, whose prefix is this object's path built for histPeriodos.
         */
        public pt.bratevex.alratro.model.data.cse.HistPeriodos.Relations histPeriodos() {
            pt.bratevex.alratro.model.data.cse.HistPeriodos c = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
            return c.new Relations(buildPath("histPeriodos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipalu.Relations tableTipalu() {
            pt.bratevex.alratro.model.data.cse.TableTipalu c = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            return c.new Relations(buildPath("tableTipalu"));
        }

        public String CODEPUBLICO() {
            return buildPath("codePublico");
        }

    }

    /**
     * Enclosing instance for the inner Relations class, used only by FK().
     */
    private static Tipaluno dummyObj = new Tipaluno();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Tipaluno> getDataSet() {
        return Tipaluno.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Tipaluno> getDataSetInstance() {
        // The key string lists every TipalunoId field name separated by commas, so the data set is
        // given a composite key.
        return new HibernateDataSet(Tipaluno.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * For id, histPeriodos and tableTipalu this returns the referenced objects themselves, not
     * their keys. Any other name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codePublico".equalsIgnoreCase(attributeName))
            return this.codePublico;
        if ("histPeriodos".equalsIgnoreCase(attributeName))
            return this.histPeriodos;
        if ("tableTipalu".equalsIgnoreCase(attributeName))
            return this.tableTipalu;
        return null;
    }

    /**
     * An exact name, in any case, replaces the whole object with the given value, cast to the
     * field's type; a wrong type throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.TipalunoId) attributeValue;
        // The prefix test is case-sensitive, unlike the exact-name tests. split with a limit of 2
        // cuts only at the first dot, so "id.x" passes "x" to the key, and "histPeriodos.a.b"
        // passes "a.b" on to HistPeriodos.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TipalunoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("histPeriodos".equalsIgnoreCase(attributeName))
            this.histPeriodos = (pt.bratevex.alratro.model.data.cse.HistPeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("histPeriodos.")) {
            if (this.histPeriodos == null)
                this.histPeriodos = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
            this.histPeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipalu".equalsIgnoreCase(attributeName))
            this.tableTipalu = (pt.bratevex.alratro.model.data.cse.TableTipalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipalu.")) {
            if (this.tableTipalu == null)
                this.tableTipalu = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipalu.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copies the key names from TipalunoId.Fields once, under the class lock, and returns the
        // same list afterward.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TipalunoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas in TipalunoId order; two key fields a and b would give
        // "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TipalunoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Tipaluno.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when TipalunoId contributes more than one field name.
        return (Tipaluno.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The exact, case-sensitive name id gives each key field's string, joined by ':' in
        // TipalunoId.Fields order. Without a key every part is empty, so a key of two fields gives
        // ":".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TipalunoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names, such as "tableTipalu.x", are resolved by the inherited bean-path
        // parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes "", and others are trimmed before they are returned.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private TipalunoId id;
    private String codePublico;
    private pt.bratevex.alratro.model.data.cse.HistPeriodos histPeriodos;
    private pt.bratevex.alratro.model.data.cse.TableTipalu tableTipalu;
    /**
     * Null until getPKFieldList first fills it.
     */
    private static java.util.List<String> pkFieldList;

    public Tipaluno() {
    }

    /**
     * Sets only the key; codePublico and both references stay null until they are set.
     */
    public Tipaluno(TipalunoId id) {
        this.id = id;
    }

    public TipalunoId getId() {
        return this.id;
    }

    public Tipaluno setId(TipalunoId id) {
        this.id = id;
        return this;
    }

    public String getCodePublico() {
        return this.codePublico;
    }

    public Tipaluno setCodePublico(String codePublico) {
        this.codePublico = codePublico;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.HistPeriodos getHistPeriodos() {
        return this.histPeriodos;
    }

    public Tipaluno setHistPeriodos(pt.bratevex.alratro.model.data.cse.HistPeriodos histPeriodos) {
        this.histPeriodos = histPeriodos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipalu getTableTipalu() {
        return this.tableTipalu;
    }

    public Tipaluno setTableTipalu(pt.bratevex.alratro.model.data.cse.TableTipalu tableTipalu) {
        this.tableTipalu = tableTipalu;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only codePublico follows the class name and hexadecimal hashCode; the key and the
        // references are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPUBLICO).append("='").append(getCodePublico()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Tipaluno other) {
        // Compares the two toString texts, which include the hashCode text and codePublico.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Parses the text form written by getAttributeAsString("id"): the n-th colon-separated
        // part goes to the n-th name of TipalunoId.Fields.values(), and the new key replaces any
        // existing one. The value must be non-null and hold a part for every field, or the split
        // or the indexing throws.
        if ("id".equals(attributeName)) {
            TipalunoId newID = new TipalunoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TipalunoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Prefixed names create the referenced object when it is missing and forward the remainder
        // of the name as text, with the same first-dot split as setAttribute.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TipalunoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("histPeriodos.")) {
            if (this.histPeriodos == null)
                this.histPeriodos = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
            this.histPeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipalu.")) {
            if (this.tableTipalu == null)
                this.tableTipalu = new pt.bratevex.alratro.model.data.cse.TableTipalu();
            this.tableTipalu.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare histPeriodos value is taken as that object's id. null or "" clears the reference;
        // any other text builds a new HistPeriodos whose id attribute is set from it.
        if ("histPeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.histPeriodos = null;
            else {
                this.histPeriodos = new pt.bratevex.alratro.model.data.cse.HistPeriodos();
                this.histPeriodos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialised proxy that reads the database only when first used.
     * A null key returns null without touching the session.
     */
    public static Tipaluno getProxy(Session session, pt.bratevex.alratro.model.data.cse.TipalunoId id) {
        if (id == null)
            return null;
        return (Tipaluno) session.load(Tipaluno.class, id);
    }

    public static Tipaluno getProxy(pt.bratevex.alratro.model.data.cse.TipalunoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so that only a transaction begun here
        // is committed and a caller's transaction is left to the caller.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Tipaluno result = (Tipaluno) session.load(Tipaluno.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Tipaluno getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.TipalunoId id) {
        if (id == null)
            return null;
        // Session.get reads the row at once, or takes it from the session cache, and returns null
        // when no row has this key.
        return (Tipaluno) session.get(Tipaluno.class, id);
    }

    public static Tipaluno getInstance(pt.bratevex.alratro.model.data.cse.TipalunoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same rule as getProxy: a transaction is begun and committed here only if none
        // was active on the contextual session.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Tipaluno result = (Tipaluno) session.get(Tipaluno.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
