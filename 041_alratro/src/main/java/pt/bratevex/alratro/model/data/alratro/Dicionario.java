/*
 * Hibernate-mapped row keyed by a DicionarioId and carrying twelve String columns, bound to the
 * session factory named by SESSION_FACTORY_NAME. Generic code reads and writes columns by name:
 * getAttributeNoGraphNavigation and setAttribute match names ignoring case, and the String forms
 * also accept the whole key as "id" in a ':'-joined form or one key field as "id.<field>", passed
 * on to DicionarioId. Primary key names come from DicionarioId.Fields, cached in a static list
 * that also configures each HibernateDataSet. Static lookups wrap Hibernate's load and get,
 * opening and committing a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table Dicionario,
 * hibernate sessionFactory alratro.
 *
 **/
public class Dicionario extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Dicionario>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CHAVE1 = "chave1";
        public static final String CHAVE2 = "chave2";
        public static final String CHAVE3 = "chave3";
        public static final String CHAVE4 = "chave4";
        public static final String CHAVE5 = "chave5";
        public static final String PROTEGIDO = "protegido";
        public static final String TRADUCAO = "traducao";
        public static final String VLCHAVE1 = "vlChave1";
        public static final String VLCHAVE2 = "vlChave2";
        public static final String VLCHAVE3 = "vlChave3";
        public static final String VLCHAVE4 = "vlChave4";
        public static final String VLCHAVE5 = "vlChave5";
        public static final String ID = "id";
        public static final String CAMPO = "campo";
        public static final String NUMBERREGISTO = "numberRegisto";
        public static final String OWNER = "owner";
        public static final String SIGLA = "sigla";
        public static final String TABELA = "tabela";

        /**
         * Returns a fresh list of the twelve column names in declaration order; ID and the
         * constants after it are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CHAVE1);
            _fields.add(CHAVE2);
            _fields.add(CHAVE3);
            _fields.add(CHAVE4);
            _fields.add(CHAVE5);
            _fields.add(PROTEGIDO);
            _fields.add(TRADUCAO);
            _fields.add(VLCHAVE1);
            _fields.add(VLCHAVE2);
            _fields.add(VLCHAVE3);
            _fields.add(VLCHAVE4);
            _fields.add(VLCHAVE5);
            return _fields;
        }
    }

    /**
     * Single definition object shared by all instances and passed to every dataset built by
     * getDataSetInstance.
     */
    public static DicionarioFieldAttributes FieldAttributes = new DicionarioFieldAttributes();

    @Override
    public DicionarioFieldAttributes getDefinitions() {
        return Dicionario.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Dicionario.this, currentPath);
        }

        /**
         * Gives a DicionarioId Relations whose starting path is this path's "id" segment, so key
         * field paths are built through the id.
         */
        public DicionarioId.Relations id() {
            DicionarioId c = new DicionarioId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each column method returns buildPath of its exact column name, matching the Fields
         * constants.
         */
        public String CHAVE1() {
            return buildPath("chave1");
        }

        public String CHAVE2() {
            return buildPath("chave2");
        }

        public String CHAVE3() {
            return buildPath("chave3");
        }

        public String CHAVE4() {
            return buildPath("chave4");
        }

        public String CHAVE5() {
            return buildPath("chave5");
        }

        public String PROTEGIDO() {
            return buildPath("protegido");
        }

        public String TRADUCAO() {
            return buildPath("traducao");
        }

        public String VLCHAVE1() {
            return buildPath("vlChave1");
        }

        public String VLCHAVE2() {
            return buildPath("vlChave2");
        }

        public String VLCHAVE3() {
            return buildPath("vlChave3");
        }

        public String VLCHAVE4() {
            return buildPath("vlChave4");
        }

        public String VLCHAVE5() {
            return buildPath("vlChave5");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing Dicionario; this field-less instance
     * provides it so FK() can start paths from the root with a null path.
     */
    private static Dicionario dummyObj = new Dicionario();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Dicionario> getDataSet() {
        return Dicionario.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Dicionario> getDataSetInstance() {
        // Builds a new dataset per call from the mapped class, the named session factory, the
        // comma-joined key names and the shared definitions.
        return new HibernateDataSet(Dicionario.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Covers id and the twelve columns only, ignoring case; any other name, dotted ones included,
     * yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("chave1".equalsIgnoreCase(attributeName))
            return this.chave1;
        if ("chave2".equalsIgnoreCase(attributeName))
            return this.chave2;
        if ("chave3".equalsIgnoreCase(attributeName))
            return this.chave3;
        if ("chave4".equalsIgnoreCase(attributeName))
            return this.chave4;
        if ("chave5".equalsIgnoreCase(attributeName))
            return this.chave5;
        if ("protegido".equalsIgnoreCase(attributeName))
            return this.protegido;
        if ("traducao".equalsIgnoreCase(attributeName))
            return this.traducao;
        if ("vlChave1".equalsIgnoreCase(attributeName))
            return this.vlChave1;
        if ("vlChave2".equalsIgnoreCase(attributeName))
            return this.vlChave2;
        if ("vlChave3".equalsIgnoreCase(attributeName))
            return this.vlChave3;
        if ("vlChave4".equalsIgnoreCase(attributeName))
            return this.vlChave4;
        if ("vlChave5".equalsIgnoreCase(attributeName))
            return this.vlChave5;
        return null;
    }

    /**
     * Independent ifs, so an unknown name is ignored; each column takes a String and the whole key
     * a DicionarioId, anything else throwing ClassCastException at the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.alratro.DicionarioId) attributeValue;
        // For "id.<field>", the name is split at the first dot only, a key is created when none
        // exists, and the remainder goes to DicionarioId.setAttribute; the prefix test is
        // case-sensitive while the other names are not.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.DicionarioId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("chave1".equalsIgnoreCase(attributeName))
            this.chave1 = (String) attributeValue;
        if ("chave2".equalsIgnoreCase(attributeName))
            this.chave2 = (String) attributeValue;
        if ("chave3".equalsIgnoreCase(attributeName))
            this.chave3 = (String) attributeValue;
        if ("chave4".equalsIgnoreCase(attributeName))
            this.chave4 = (String) attributeValue;
        if ("chave5".equalsIgnoreCase(attributeName))
            this.chave5 = (String) attributeValue;
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = (String) attributeValue;
        if ("traducao".equalsIgnoreCase(attributeName))
            this.traducao = (String) attributeValue;
        if ("vlChave1".equalsIgnoreCase(attributeName))
            this.vlChave1 = (String) attributeValue;
        if ("vlChave2".equalsIgnoreCase(attributeName))
            this.vlChave2 = (String) attributeValue;
        if ("vlChave3".equalsIgnoreCase(attributeName))
            this.vlChave3 = (String) attributeValue;
        if ("vlChave4".equalsIgnoreCase(attributeName))
            this.vlChave4 = (String) attributeValue;
        if ("vlChave5".equalsIgnoreCase(attributeName))
            this.vlChave5 = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once from DicionarioId.Fields and then reused; synchronized so two threads
        // calling first cannot each build and publish a separate list. Callers receive the cached
        // list itself.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DicionarioId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Separates names with commas, none leading or trailing; for key fields named a and b the
     * result is "a,b".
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

    /**
     * Delegates to the definitions class, which returns null, so no column is named as the
     * description.
     */
    public String getDescriptionField() {
        return DicionarioFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Dicionario.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when DicionarioId.Fields lists more than one key field.
        return (Dicionario.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" takes this branch. The key's fields are joined
        // with ':' in DicionarioId.Fields order; a separator is written only after non-empty
        // output, so a null key, or one whose fields all render empty, gives an empty string.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DicionarioId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // A dotted name is treated as a bean path and resolved by the inherited parser instead of
        // getAttribute.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Null becomes an empty string and other values are trimmed, so a column holding " abc "
        // is returned as "abc".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private DicionarioId id;
    private String chave1;
    private String chave2;
    private String chave3;
    private String chave4;
    private String chave5;
    private String protegido;
    private String traducao;
    private String vlChave1;
    private String vlChave2;
    private String vlChave3;
    private String vlChave4;
    private String vlChave5;
    /**
     * Cache for getPKFieldList, null until its first call.
     */
    private static java.util.List<String> pkFieldList;

    public Dicionario() {
    }

    /**
     * Sets only the key; every column starts as null.
     */
    public Dicionario(DicionarioId id) {
        this.id = id;
    }

    public DicionarioId getId() {
        return this.id;
    }

    /**
     * Setters return this, so calls can be chained, as in new
     * Dicionario().setChave1(a).setTraducao(b).
     */
    public Dicionario setId(DicionarioId id) {
        this.id = id;
        return this;
    }

    public String getChave1() {
        return this.chave1;
    }

    public Dicionario setChave1(String chave1) {
        this.chave1 = chave1;
        return this;
    }

    public String getChave2() {
        return this.chave2;
    }

    public Dicionario setChave2(String chave2) {
        this.chave2 = chave2;
        return this;
    }

    public String getChave3() {
        return this.chave3;
    }

    public Dicionario setChave3(String chave3) {
        this.chave3 = chave3;
        return this;
    }

    public String getChave4() {
        return this.chave4;
    }

    public Dicionario setChave4(String chave4) {
        this.chave4 = chave4;
        return this;
    }

    public String getChave5() {
        return this.chave5;
    }

    public Dicionario setChave5(String chave5) {
        this.chave5 = chave5;
        return this;
    }

    public String getProtegido() {
        return this.protegido;
    }

    public Dicionario setProtegido(String protegido) {
        this.protegido = protegido;
        return this;
    }

    public String getTraducao() {
        return this.traducao;
    }

    public Dicionario setTraducao(String traducao) {
        this.traducao = traducao;
        return this;
    }

    public String getVlChave1() {
        return this.vlChave1;
    }

    public Dicionario setVlChave1(String vlChave1) {
        this.vlChave1 = vlChave1;
        return this;
    }

    public String getVlChave2() {
        return this.vlChave2;
    }

    public Dicionario setVlChave2(String vlChave2) {
        this.vlChave2 = vlChave2;
        return this;
    }

    public String getVlChave3() {
        return this.vlChave3;
    }

    public Dicionario setVlChave3(String vlChave3) {
        this.vlChave3 = vlChave3;
        return this;
    }

    public String getVlChave4() {
        return this.vlChave4;
    }

    public Dicionario setVlChave4(String vlChave4) {
        this.vlChave4 = vlChave4;
        return this;
    }

    public String getVlChave5() {
        return this.vlChave5;
    }

    public Dicionario setVlChave5(String vlChave5) {
        this.vlChave5 = vlChave5;
        return this;
    }

    @Override
    public String toString() {
        // Lists the twelve columns in Fields order as name='value' pairs, printing null values as
        // null, after the class name and hex hashCode.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CHAVE1).append("='").append(getChave1()).append("' ");
        buffer.append(Fields.CHAVE2).append("='").append(getChave2()).append("' ");
        buffer.append(Fields.CHAVE3).append("='").append(getChave3()).append("' ");
        buffer.append(Fields.CHAVE4).append("='").append(getChave4()).append("' ");
        buffer.append(Fields.CHAVE5).append("='").append(getChave5()).append("' ");
        buffer.append(Fields.PROTEGIDO).append("='").append(getProtegido()).append("' ");
        buffer.append(Fields.TRADUCAO).append("='").append(getTraducao()).append("' ");
        buffer.append(Fields.VLCHAVE1).append("='").append(getVlChave1()).append("' ");
        buffer.append(Fields.VLCHAVE2).append("='").append(getVlChave2()).append("' ");
        buffer.append(Fields.VLCHAVE3).append("='").append(getVlChave3()).append("' ");
        buffer.append(Fields.VLCHAVE4).append("='").append(getVlChave4()).append("' ");
        buffer.append(Fields.VLCHAVE5).append("='").append(getVlChave5()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload of equals, not an override of equals(Object): it compares the two toString outputs,
     * which cover the twelve columns and the hashCode but not the key.
     */
    public boolean equals(Dicionario other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Exact, case-sensitive "id": the value is split on ':' and the parts are assigned in
        // DicionarioId.Fields order, mirroring getAttributeAsString. There must be a part for
        // every key field, or indexing past the array throws; String.split drops trailing empty
        // parts, so a value ending in ':' yields one part fewer, and extra parts are ignored.
        if ("id".equals(attributeName)) {
            DicionarioId newID = new DicionarioId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DicionarioId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Same dotted-path handling as setAttribute, but passing the text to
        // DicionarioId.setAttributeFromString so the key bean does the conversion.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.DicionarioId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Columns are Strings, so the text is stored as given, with no trimming.
        if ("chave1".equalsIgnoreCase(attributeName))
            this.chave1 = attributeValue;
        if ("chave2".equalsIgnoreCase(attributeName))
            this.chave2 = attributeValue;
        if ("chave3".equalsIgnoreCase(attributeName))
            this.chave3 = attributeValue;
        if ("chave4".equalsIgnoreCase(attributeName))
            this.chave4 = attributeValue;
        if ("chave5".equalsIgnoreCase(attributeName))
            this.chave5 = attributeValue;
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = attributeValue;
        if ("traducao".equalsIgnoreCase(attributeName))
            this.traducao = attributeValue;
        if ("vlChave1".equalsIgnoreCase(attributeName))
            this.vlChave1 = attributeValue;
        if ("vlChave2".equalsIgnoreCase(attributeName))
            this.vlChave2 = attributeValue;
        if ("vlChave3".equalsIgnoreCase(attributeName))
            this.vlChave3 = attributeValue;
        if ("vlChave4".equalsIgnoreCase(attributeName))
            this.vlChave4 = attributeValue;
        if ("vlChave5".equalsIgnoreCase(attributeName))
            this.vlChave5 = attributeValue;
    }

    /**
     * Returns the current session of the named factory; which session that is depends on the
     * factory's configuration.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and transaction as they are; a null key returns null before
     * Hibernate is called.
     */
    public static Dicionario getProxy(Session session, pt.bratevex.alratro.model.data.alratro.DicionarioId id) {
        if (id == null)
            return null;
        return (Dicionario) session.load(Dicionario.class, id);
    }

    public static Dicionario getProxy(pt.bratevex.alratro.model.data.alratro.DicionarioId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether a transaction was already running so that only a transaction begun
        // here is committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // load may return an uninitialized proxy without querying, so a missing row is reported
        // only when the proxy is first used.
        Dicionario result = (Dicionario) session.load(Dicionario.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Dicionario getInstanceForSession(Session session, pt.bratevex.alratro.model.data.alratro.DicionarioId id) {
        if (id == null)
            return null;
        // get checks the session's first-level cache or queries, and returns null when no row has
        // this key.
        return (Dicionario) session.get(Dicionario.class, id);
    }

    /**
     * Same transaction handling as getProxy, but with get, so the result is either a loaded row or
     * null.
     */
    public static Dicionario getInstance(pt.bratevex.alratro.model.data.alratro.DicionarioId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Dicionario result = (Dicionario) session.get(Dicionario.class, id);
        // Commits only when the transaction was begun above; with an existing transaction the
        // caller decides when to commit.
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
