/*
 * Maps one CfgInscEpoca row, keyed by an embedded CfgInscEpocaId, to a Hibernate-backed bean that
 * can be read and written by typed accessors or by attribute name. String access turns the whole
 * id into colon-joined parts and back, and forwards "id.", "cfgEpocaInst." and "tableEpoava."
 * prefixes to nested beans, creating them when missing. The key list is copied lazily from the id
 * class's field names. Static getProxy and getInstance open and commit a transaction on the
 * current session only when none is active, so they also work inside a caller's transaction.
 */
package pt.bratevex.alratro.model.data.lnd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CfgInscEpoca,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgInscEpoca extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgInscEpoca>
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
         * Besides the seven scalar names, constants exist for the relations, for id and for a few
         * names that no accessor here reads.
         */
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CURSOS = "cursos";
        public static final String DISCIPLINAS = "disciplinas";
        public static final String NOTASQUALITA = "notasQualita";
        public static final String STATUSEPO = "statusEpo";
        public static final String STATUSINS = "statusIns";
        public static final String TIPOALUNO = "tipoAluno";
        public static final String CFGEPOCAINST = "cfgEpocaInst";
        public static final String TABLEEPOAVA = "tableEpoava";
        public static final String ID = "id";
        public static final String IDCONFIG = "idConfig";
        public static final String CODEGRUAVAINS = "codegruavains";
        public static final String CODEAVALIAINS = "codeavaliains";

        /**
         * Lists only the seven scalar property names, in the same order toString prints them.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEDURACAO);
            _fields.add(CURSOS);
            _fields.add(DISCIPLINAS);
            _fields.add(NOTASQUALITA);
            _fields.add(STATUSEPO);
            _fields.add(STATUSINS);
            _fields.add(TIPOALUNO);
            return _fields;
        }
    }

    public static CfgInscEpocaFieldAttributes FieldAttributes = new CfgInscEpocaFieldAttributes();

    @Override
    public CfgInscEpocaFieldAttributes getDefinitions() {
        return CfgInscEpoca.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CfgInscEpoca.this, currentPath);
        }

        /**
         * Nests the embedded id's own Relations under "id", so paths can reach the individual key
         * parts.
         */
        public CfgInscEpocaId.Relations id() {
            CfgInscEpocaId c = new CfgInscEpocaId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path to the whole id, for use where the composite key is compared as one
         * value.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Creates a throwaway CfgEpocaInst only to obtain its Relations, with the path extended by
         * "cfgEpocaInst".
         */
        public pt.bratevex.alratro.model.data.lnd.CfgEpocaInst.Relations cfgEpocaInst() {
            pt.bratevex.alratro.model.data.lnd.CfgEpocaInst c = new pt.bratevex.alratro.model.data.lnd.CfgEpocaInst();
            return c.new Relations(buildPath("cfgEpocaInst"));
        }

        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoava() {
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoava"));
        }

        public String CODEDURACAO() {
            return buildPath("codeDuracao");
        }

        public String CURSOS() {
            return buildPath("cursos");
        }

        public String DISCIPLINAS() {
            return buildPath("disciplinas");
        }

        public String NOTASQUALITA() {
            return buildPath("notasQualita");
        }

        public String STATUSEPO() {
            return buildPath("statusEpo");
        }

        public String STATUSINS() {
            return buildPath("statusIns");
        }

        public String TIPOALUNO() {
            return buildPath("tipoAluno");
        }

    }

    /**
     * Exists only as the outer object for inner Relations instances; it holds no row data.
     */
    private static CfgInscEpoca dummyObj = new CfgInscEpoca();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgInscEpoca> getDataSet() {
        return CfgInscEpoca.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgInscEpoca> getDataSetInstance() {
        // The key string passed here joins every CfgInscEpocaId field name with commas.
        return new HibernateDataSet(CfgInscEpoca.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the embedded id and the related beans as objects without navigating into them; an
     * unknown name yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("cfgEpocaInst".equalsIgnoreCase(attributeName))
            return this.cfgEpocaInst;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            return this.codeDuracao;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("disciplinas".equalsIgnoreCase(attributeName))
            return this.disciplinas;
        if ("notasQualita".equalsIgnoreCase(attributeName))
            return this.notasQualita;
        if ("statusEpo".equalsIgnoreCase(attributeName))
            return this.statusEpo;
        if ("statusIns".equalsIgnoreCase(attributeName))
            return this.statusIns;
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            return this.tableEpoava;
        if ("tipoAluno".equalsIgnoreCase(attributeName))
            return this.tipoAluno;
        return null;
    }

    /**
     * Each assignment is tried in turn; a bare name has no dot, so at most one branch matches a
     * given name.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.lnd.CfgInscEpocaId) attributeValue;
        // Creates an empty id when none is set, then forwards the rest of the name after the first
        // dot to it.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.lnd.CfgInscEpocaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A cast failure here throws ClassCastException, leaving the assignments made earlier in
        // this call in place.
        if ("cfgEpocaInst".equalsIgnoreCase(attributeName))
            this.cfgEpocaInst = (pt.bratevex.alratro.model.data.lnd.CfgEpocaInst) attributeValue;
        if (attributeName != null && attributeName.startsWith("cfgEpocaInst.")) {
            if (this.cfgEpocaInst == null)
                this.cfgEpocaInst = new pt.bratevex.alratro.model.data.lnd.CfgEpocaInst();
            this.cfgEpocaInst.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            this.tableEpoava = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = (String) attributeValue;
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (String) attributeValue;
        if ("disciplinas".equalsIgnoreCase(attributeName))
            this.disciplinas = (String) attributeValue;
        if ("notasQualita".equalsIgnoreCase(attributeName))
            this.notasQualita = (String) attributeValue;
        if ("statusEpo".equalsIgnoreCase(attributeName))
            this.statusEpo = (String) attributeValue;
        if ("statusIns".equalsIgnoreCase(attributeName))
            this.statusIns = (String) attributeValue;
        if ("tipoAluno".equalsIgnoreCase(attributeName))
            this.tipoAluno = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copied once, in the order CfgInscEpocaId.Fields.values() returns, under the class lock;
        // that order must match the colon-joined id format used below.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : CfgInscEpocaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With two id fields named a and b, the result is "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CfgInscEpocaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgInscEpoca.getPKFieldList();
    }

    /**
     * True whenever CfgInscEpocaId lists more than one field.
     */
    public boolean isCompositePK() {
        return (CfgInscEpoca.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Matched case-sensitively, unlike the other names; the id parts are joined with ':' in
        // field order, for example "5:7" for parts 5 and 7.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : CfgInscEpocaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                // A missing id still gives one empty part per field, so two fields yield ":".
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Any other dotted name, "id.x" included, goes to the inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The embedded composite key; the other fields hold the row's values and two related beans.
     */
    private CfgInscEpocaId id;
    private pt.bratevex.alratro.model.data.lnd.CfgEpocaInst cfgEpocaInst;
    private String codeDuracao;
    private String cursos;
    private String disciplinas;
    private String notasQualita;
    private String statusEpo;
    private String statusIns;
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava;
    private String tipoAluno;
    /**
     * Null until first built by getPKFieldList, and shared by every instance.
     */
    private static java.util.List<String> pkFieldList;

    public CfgInscEpoca() {
    }

    /**
     * Sets only the key; every other property stays null.
     */
    public CfgInscEpoca(CfgInscEpocaId id) {
        this.id = id;
    }

    public CfgInscEpocaId getId() {
        return this.id;
    }

    public CfgInscEpoca setId(CfgInscEpocaId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.lnd.CfgEpocaInst getCfgEpocaInst() {
        return this.cfgEpocaInst;
    }

    public CfgInscEpoca setCfgEpocaInst(pt.bratevex.alratro.model.data.lnd.CfgEpocaInst cfgEpocaInst) {
        this.cfgEpocaInst = cfgEpocaInst;
        return this;
    }

    public String getCodeDuracao() {
        return this.codeDuracao;
    }

    public CfgInscEpoca setCodeDuracao(String codeDuracao) {
        this.codeDuracao = codeDuracao;
        return this;
    }

    public String getCursos() {
        return this.cursos;
    }

    public CfgInscEpoca setCursos(String cursos) {
        this.cursos = cursos;
        return this;
    }

    public String getDisciplinas() {
        return this.disciplinas;
    }

    public CfgInscEpoca setDisciplinas(String disciplinas) {
        this.disciplinas = disciplinas;
        return this;
    }

    public String getNotasQualita() {
        return this.notasQualita;
    }

    public CfgInscEpoca setNotasQualita(String notasQualita) {
        this.notasQualita = notasQualita;
        return this;
    }

    public String getStatusEpo() {
        return this.statusEpo;
    }

    public CfgInscEpoca setStatusEpo(String statusEpo) {
        this.statusEpo = statusEpo;
        return this;
    }

    public String getStatusIns() {
        return this.statusIns;
    }

    public CfgInscEpoca setStatusIns(String statusIns) {
        this.statusIns = statusIns;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoava() {
        return this.tableEpoava;
    }

    public CfgInscEpoca setTableEpoava(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava) {
        this.tableEpoava = tableEpoava;
        return this;
    }

    public String getTipoAluno() {
        return this.tipoAluno;
    }

    public CfgInscEpoca setTipoAluno(String tipoAluno) {
        this.tipoAluno = tipoAluno;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEDURACAO).append("='").append(getCodeDuracao()).append("' ");
        buffer.append(Fields.CURSOS).append("='").append(getCursos()).append("' ");
        buffer.append(Fields.DISCIPLINAS).append("='").append(getDisciplinas()).append("' ");
        buffer.append(Fields.NOTASQUALITA).append("='").append(getNotasQualita()).append("' ");
        buffer.append(Fields.STATUSEPO).append("='").append(getStatusEpo()).append("' ");
        buffer.append(Fields.STATUSINS).append("='").append(getStatusIns()).append("' ");
        buffer.append(Fields.TIPOALUNO).append("='").append(getTipoAluno()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output, which covers the hash code and the scalar fields but not the id; a
     * null other throws NullPointerException.
     */
    public boolean equals(CfgInscEpoca other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Reverses the getAttributeAsString format, assigning colon-separated parts to the id
        // fields in order; "5:7" sets the first field to 5 and the second to 7.
        if ("id".equals(attributeName)) {
            CfgInscEpocaId newID = new CfgInscEpocaId();
            // The value must not be null and must have at least as many parts as there are id
            // fields, or an exception stops the update before the id is replaced.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : CfgInscEpocaId.Fields.values()) {
                // Each part is parsed by the id bean itself, so its own type rules decide what is
                // accepted.
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A single key part can be changed without rebuilding the whole id; an empty id is created
        // first if needed.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.lnd.CfgInscEpocaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cfgEpocaInst.")) {
            if (this.cfgEpocaInst == null)
                this.cfgEpocaInst = new pt.bratevex.alratro.model.data.lnd.CfgEpocaInst();
            this.cfgEpocaInst.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Null or "" clears the relation; otherwise a new TableEpoava is built from the string as
        // its "id".
        if ("tableEpoava".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoava = null;
            else {
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                this.tableEpoava.setAttributeFromString("id", attributeValue);
            }
        }
        // String properties are stored as given, with no trimming and with "" kept as it is.
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = attributeValue;
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = attributeValue;
        if ("disciplinas".equalsIgnoreCase(attributeName))
            this.disciplinas = attributeValue;
        if ("notasQualita".equalsIgnoreCase(attributeName))
            this.notasQualita = attributeValue;
        if ("statusEpo".equalsIgnoreCase(attributeName))
            this.statusEpo = attributeValue;
        if ("statusIns".equalsIgnoreCase(attributeName))
            this.statusIns = attributeValue;
        if ("tipoAluno".equalsIgnoreCase(attributeName))
            this.tipoAluno = attributeValue;
    }

    /**
     * Returns the factory's current session, so work done with it belongs to that session's
     * context.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static CfgInscEpoca getProxy(Session session, pt.bratevex.alratro.model.data.lnd.CfgInscEpocaId id) {
        if (id == null)
            return null;
        // Hibernate's load may return an uninitialised proxy without querying, so a missing row
        // may surface only later, when the proxy is first used.
        return (CfgInscEpoca) session.load(CfgInscEpoca.class, id);
    }

    public static CfgInscEpoca getProxy(pt.bratevex.alratro.model.data.lnd.CfgInscEpocaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The transaction is started and committed here only when the caller has none active;
        // otherwise the caller's transaction is left untouched.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Returns a lazy proxy like the session-taking overload, but it is returned after any
        // commit made here.
        CfgInscEpoca result = (CfgInscEpoca) session.load(CfgInscEpoca.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static CfgInscEpoca getInstanceForSession(Session session, pt.bratevex.alratro.model.data.lnd.CfgInscEpocaId id) {
        if (id == null)
            return null;
        // Hibernate's get queries right away and returns null when no row has this id, unlike
        // load.
        return (CfgInscEpoca) session.get(CfgInscEpoca.class, id);
    }

    /**
     * Same transaction handling as getProxy, but it fetches the actual row and gives null for an
     * unknown id.
     */
    public static CfgInscEpoca getInstance(pt.bratevex.alratro.model.data.lnd.CfgInscEpocaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CfgInscEpoca result = (CfgInscEpoca) session.get(CfgInscEpoca.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
