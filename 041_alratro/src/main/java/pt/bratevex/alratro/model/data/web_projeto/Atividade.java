/*
 * Maps one row of a table of the "alratro" Hibernate session factory to a bean with eight scalar
 * properties and three related beans (Contrato, Projeto, Protocolo). These can be reached through
 * typed accessors, or by name through setAttribute, setAttributeFromString and
 * getAttributeNoGraphNavigation. Dotted names such as "projeto.id" are forwarded to the related
 * bean, which is created when absent. Relations and FK build criteria paths. getDataSetInstance
 * wraps the class in a HibernateDataSet keyed by "id". The static getProxy and getInstance methods
 * load a row by id, and the variants without a session argument open and commit a transaction only
 * when none is active.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Atividade,
 * hibernate sessionFactory alratro.
 *
 **/
public class Atividade extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Atividade>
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
         * Property names. ID is also the only primary-key name.
         */
        public static final String LOCAL = "local";
        public static final String OBJETIVO = "objetivo";
        public static final String PARTICIPANTES = "participantes";
        public static final String RESUMO = "resumo";
        public static final String DATA = "data";
        public static final String AMBITO = "ambito";
        public static final String DOCUMENTID = "documentId";
        public static final String ID = "id";
        public static final String CONTRATO = "contrato";
        public static final String PROJETO = "projeto";
        public static final String PROTOCOLO = "protocolo";

        /**
         * Returns a new list of the eight scalar names in this order; the relation names contrato,
         * projeto and protocolo are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(LOCAL);
            _fields.add(OBJETIVO);
            _fields.add(PARTICIPANTES);
            _fields.add(RESUMO);
            _fields.add(DATA);
            _fields.add(AMBITO);
            _fields.add(DOCUMENTID);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances. Constructing it first runs the static
     * initialization of AtividadeFieldAttributes.
     */
    public static AtividadeFieldAttributes FieldAttributes = new AtividadeFieldAttributes();

    @Override
    public AtividadeFieldAttributes getDefinitions() {
        return Atividade.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Each Relations is bound to an enclosing Atividade. currentPath is the prefix built so
         * far and is null at the root.
         */
        public Relations(String currentPath) {
            super(Atividade.this, currentPath);
        }

        public String LOCAL() {
            return buildPath("local");
        }

        public String OBJETIVO() {
            return buildPath("objetivo");
        }

        public String PARTICIPANTES() {
            return buildPath("participantes");
        }

        public String RESUMO() {
            return buildPath("resumo");
        }

        public String DATA() {
            return buildPath("data");
        }

        /**
         * Creates a Contrato only to reach its inner Relations, which starts from the path built
         * for "contrato", so further calls extend that path. projeto and protocolo work the same
         * way.
         */
        public pt.bratevex.alratro.model.data.web_projeto.Contrato.Relations contrato() {
            pt.bratevex.alratro.model.data.web_projeto.Contrato c = new pt.bratevex.alratro.model.data.web_projeto.Contrato();
            return c.new Relations(buildPath("contrato"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.Projeto.Relations projeto() {
            pt.bratevex.alratro.model.data.web_projeto.Projeto c = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            return c.new Relations(buildPath("projeto"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.Protocolo.Relations protocolo() {
            pt.bratevex.alratro.model.data.web_projeto.Protocolo c = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            return c.new Relations(buildPath("protocolo"));
        }

        public String AMBITO() {
            return buildPath("ambito");
        }

        public String DOCUMENTID() {
            return buildPath("documentId");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Static instance kept only so FK can create inner Relations objects.
     */
    private static Atividade dummyObj = new Atividade();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The null path makes the result the root of a criteria path. Each call returns a fresh
        // object.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Atividade> getDataSet() {
        return Atividade.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Atividade> getDataSetInstance() {
        // Builds a new data set on each call, with the key string "id" and the shared
        // FieldAttributes.
        return new HibernateDataSet(Atividade.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name ignoring case across all eleven properties. There is no dotted navigation,
     * and an unknown name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("local".equalsIgnoreCase(attributeName))
            return this.local;
        if ("objetivo".equalsIgnoreCase(attributeName))
            return this.objetivo;
        if ("participantes".equalsIgnoreCase(attributeName))
            return this.participantes;
        if ("resumo".equalsIgnoreCase(attributeName))
            return this.resumo;
        if ("data".equalsIgnoreCase(attributeName))
            return this.data;
        if ("ambito".equalsIgnoreCase(attributeName))
            return this.ambito;
        if ("contrato".equalsIgnoreCase(attributeName))
            return this.contrato;
        if ("documentId".equalsIgnoreCase(attributeName))
            return this.documentId;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("projeto".equalsIgnoreCase(attributeName))
            return this.projeto;
        if ("protocolo".equalsIgnoreCase(attributeName))
            return this.protocolo;
        return null;
    }

    /**
     * The checks are independent if statements. An exact name is assigned through a cast, so a
     * value of the wrong type, for example a String for "data", throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("local".equalsIgnoreCase(attributeName))
            this.local = (String) attributeValue;
        if ("objetivo".equalsIgnoreCase(attributeName))
            this.objetivo = (String) attributeValue;
        if ("participantes".equalsIgnoreCase(attributeName))
            this.participantes = (String) attributeValue;
        if ("resumo".equalsIgnoreCase(attributeName))
            this.resumo = (String) attributeValue;
        if ("data".equalsIgnoreCase(attributeName))
            this.data = (java.util.Date) attributeValue;
        if ("contrato".equalsIgnoreCase(attributeName))
            this.contrato = (pt.bratevex.alratro.model.data.web_projeto.Contrato) attributeValue;
        // For example, "contrato.id" splits with limit 2 into "contrato" and "id", and
        // Contrato.setAttribute then receives "id". A Contrato is created first if the field is
        // null. The prefix test is case-sensitive.
        if (attributeName != null && attributeName.startsWith("contrato.")) {
            if (this.contrato == null)
                this.contrato = new pt.bratevex.alratro.model.data.web_projeto.Contrato();
            this.contrato.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("projeto".equalsIgnoreCase(attributeName))
            this.projeto = (pt.bratevex.alratro.model.data.web_projeto.Projeto) attributeValue;
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("protocolo".equalsIgnoreCase(attributeName))
            this.protocolo = (pt.bratevex.alratro.model.data.web_projeto.Protocolo) attributeValue;
        if (attributeName != null && attributeName.startsWith("protocolo.")) {
            if (this.protocolo == null)
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            this.protocolo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ambito".equalsIgnoreCase(attributeName))
            this.ambito = (String) attributeValue;
        if ("documentId".equalsIgnoreCase(attributeName))
            this.documentId = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock; every caller receives the same shared list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas; with one key the result is "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return AtividadeFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Atividade.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns false here, since the list holds only "id".
        return (Atividade.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A null name throws NullPointerException at this call. Dotted names go to the inherited
        // path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string; other values are converted with toString and
        // trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String ambito;
    private pt.bratevex.alratro.model.data.web_projeto.Contrato contrato;
    private Long documentId;
    private Long id;
    private pt.bratevex.alratro.model.data.web_projeto.Projeto projeto;
    private pt.bratevex.alratro.model.data.web_projeto.Protocolo protocolo;
    private java.util.Date data;
    private String resumo;
    private String participantes;
    private String objetivo;
    private String local;
    private static java.util.List<String> pkFieldList;

    public Atividade() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public Atividade(Long id) {
        this.id = id;
    }

    public String getAmbito() {
        return this.ambito;
    }

    public Atividade setAmbito(String ambito) {
        this.ambito = ambito;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Contrato getContrato() {
        return this.contrato;
    }

    public Atividade setContrato(pt.bratevex.alratro.model.data.web_projeto.Contrato contrato) {
        this.contrato = contrato;
        return this;
    }

    public Long getDocumentId() {
        return this.documentId;
    }

    public Atividade setDocumentId(Long documentId) {
        this.documentId = documentId;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Atividade setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Projeto getProjeto() {
        return this.projeto;
    }

    public Atividade setProjeto(pt.bratevex.alratro.model.data.web_projeto.Projeto projeto) {
        this.projeto = projeto;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Protocolo getProtocolo() {
        return this.protocolo;
    }

    public Atividade setProtocolo(pt.bratevex.alratro.model.data.web_projeto.Protocolo protocolo) {
        this.protocolo = protocolo;
        return this;
    }

    public java.util.Date getData() {
        return this.data;
    }

    public Atividade setData(java.util.Date data) {
        this.data = data;
        return this;
    }

    public String getResumo() {
        return this.resumo;
    }

    public Atividade setResumo(String resumo) {
        this.resumo = resumo;
        return this;
    }

    public String getParticipantes() {
        return this.participantes;
    }

    public Atividade setParticipantes(String participantes) {
        this.participantes = participantes;
        return this;
    }

    public String getObjetivo() {
        return this.objetivo;
    }

    public Atividade setObjetivo(String objetivo) {
        this.objetivo = objetivo;
        return this;
    }

    public String getLocal() {
        return this.local;
    }

    public Atividade setLocal(String local) {
        this.local = local;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Follows the order of Fields.values. Each value is quoted, and a null value prints as
        // null.
        buffer.append(Fields.LOCAL).append("='").append(getLocal()).append("' ");
        buffer.append(Fields.OBJETIVO).append("='").append(getObjetivo()).append("' ");
        buffer.append(Fields.PARTICIPANTES).append("='").append(getParticipantes()).append("' ");
        buffer.append(Fields.RESUMO).append("='").append(getResumo()).append("' ");
        buffer.append(Fields.DATA).append("='").append(getData()).append("' ");
        buffer.append(Fields.AMBITO).append("='").append(getAmbito()).append("' ");
        buffer.append(Fields.DOCUMENTID).append("='").append(getDocumentId()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Atividade other) {
        // Compares the toString texts, which begin with the class name and hashCode followed by
        // the eight scalar values. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // String properties take the text unchanged, so empty text stays empty rather than
        // becoming null.
        if ("local".equalsIgnoreCase(attributeName))
            this.local = attributeValue;
        if ("objetivo".equalsIgnoreCase(attributeName))
            this.objetivo = attributeValue;
        if ("participantes".equalsIgnoreCase(attributeName))
            this.participantes = attributeValue;
        if ("resumo".equalsIgnoreCase(attributeName))
            this.resumo = attributeValue;
        // Only null or exactly empty text clears the date; any other text is passed to
        // AttributeParser.toDate.
        if ("data".equalsIgnoreCase(attributeName))
            this.data = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Forwards the part of the name after the first dot, in the same way as setAttribute, but
        // through setAttributeFromString.
        if (attributeName != null && attributeName.startsWith("contrato.")) {
            if (this.contrato == null)
                this.contrato = new pt.bratevex.alratro.model.data.web_projeto.Contrato();
            this.contrato.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("protocolo.")) {
            if (this.protocolo == null)
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            this.protocolo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name creates a new Contrato carrying only its id. For example,
        // "contrato" with "42" gives a Contrato whose id attribute is set from "42", while null or
        // "" clears the reference. projeto and protocolo below follow the same rule.
        if ("contrato".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contrato = null;
            else {
                this.contrato = new pt.bratevex.alratro.model.data.web_projeto.Contrato();
                this.contrato.setAttributeFromString("id", attributeValue);
            }
        }
        if ("projeto".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.projeto = null;
            else {
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
                this.projeto.setAttributeFromString("id", attributeValue);
            }
        }
        if ("protocolo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.protocolo = null;
            else {
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
                this.protocolo.setAttributeFromString("id", attributeValue);
            }
        }
        if ("ambito".equalsIgnoreCase(attributeName))
            this.ambito = attributeValue;
        // Null or exactly empty text gives null. Otherwise the text is trimmed and parsed, and
        // invalid digits throw NumberFormatException.
        if ("documentId".equalsIgnoreCase(attributeName))
            this.documentId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. Session.load may return an
     * uninitialized proxy without querying. If no row has this id, Hibernate throws
     * ObjectNotFoundException when the proxy is first initialized.
     */
    public static Atividade getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Atividade) session.load(Atividade.class, id);
    }

    public static Atividade getProxy(Long id) {
        if (id == null)
            return null;
        // Begins a transaction only when none is active, and commits only the one it began, so a
        // transaction the caller has open is left running.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Atividade result = (Atividade) session.load(Atividade.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns null when no row has this id, instead of a proxy.
     */
    public static Atividade getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (Atividade) session.get(Atividade.class, id);
    }

    public static Atividade getInstance(Long id) {
        if (id == null)
            return null;
        // Same transaction handling as getProxy(Long): a transaction is started and committed here
        // only when the current session had none active.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Atividade result = (Atividade) session.get(Atividade.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
