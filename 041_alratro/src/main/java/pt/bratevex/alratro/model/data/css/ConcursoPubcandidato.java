/*
 * Maps a Hibernate entity of the "alratro" session factory with four scalar fields and six related
 * beans, and exposes them by name for generic data-set code. Generic access goes through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, which match names
 * ignoring case and forward dotted paths to the related bean, creating it when null.
 * FieldAttributes and the primary key list, which holds only "id", feed getDataSetInstance, which
 * builds a HibernateDataSet. The static lookups open and commit a transaction on the current
 * session only when none is active. Relations, reached through FK(), builds dotted criteria paths.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ConcursoPubcandidato,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConcursoPubcandidato extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConcursoPubcandidato>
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
         * Names of the four scalar attributes, followed by the six relation attributes; the
         * strings match the names accepted by the generic getters and setters below.
         */
        public static final String CONCURSOPUBLICACAOID = "concursoPublicacaoId";
        public static final String ID = "id";
        public static final String MEDIA = "media";
        public static final String ORDEM = "ordem";
        public static final String CANDIDATOS = "candidatos";
        public static final String CONCURSOPUBLICACAO = "concursoPublicacao";
        public static final String TABLEACESSO = "tableAcesso";
        public static final String TABLECONTIGENTE = "tableContigente";
        public static final String TABLEREGCAND = "tableRegCand";
        public static final String TABLESITUACAO = "tableSituacao";

        /**
         * Returns a new list on each call holding only the four scalar names, in the order
         * concursoPublicacaoId, id, media, ordem. Relation names are left out, and callers can add
         * to the result without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CONCURSOPUBLICACAOID);
            _fields.add(ID);
            _fields.add(MEDIA);
            _fields.add(ORDEM);
            return _fields;
        }
    }

    /**
     * Shared attribute definitions, created when this class is initialized; getDefinitions returns
     * this same instance and getDataSetInstance passes it to every data set it builds.
     */
    public static ConcursoPubcandidatoFieldAttributes FieldAttributes = new ConcursoPubcandidatoFieldAttributes();

    @Override
    public ConcursoPubcandidatoFieldAttributes getDefinitions() {
        return ConcursoPubcandidato.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null as the starting path; the relation methods below pass on the path built
         * so far.
         */
        public Relations(String currentPath) {
            super(ConcursoPubcandidato.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway target bean only to reach its inner Relations
         * class and gives it the path from buildPath for the relation name. Chained calls such as
         * FK().concursoPublicacao() therefore continue the path into the related table.
         */
        public pt.bratevex.alratro.model.data.css.Candidatos.Relations candidatos() {
            pt.bratevex.alratro.model.data.css.Candidatos c = new pt.bratevex.alratro.model.data.css.Candidatos();
            return c.new Relations(buildPath("candidatos"));
        }

        public pt.bratevex.alratro.model.data.css.ConcursoPublicacao.Relations concursoPublicacao() {
            pt.bratevex.alratro.model.data.css.ConcursoPublicacao c = new pt.bratevex.alratro.model.data.css.ConcursoPublicacao();
            return c.new Relations(buildPath("concursoPublicacao"));
        }

        public pt.bratevex.alratro.model.data.css.TableAcesso.Relations tableAcesso() {
            pt.bratevex.alratro.model.data.css.TableAcesso c = new pt.bratevex.alratro.model.data.css.TableAcesso();
            return c.new Relations(buildPath("tableAcesso"));
        }

        public pt.bratevex.alratro.model.data.css.TableContigente.Relations tableContigente() {
            pt.bratevex.alratro.model.data.css.TableContigente c = new pt.bratevex.alratro.model.data.css.TableContigente();
            return c.new Relations(buildPath("tableContigente"));
        }

        public pt.bratevex.alratro.model.data.css.TableRegCand.Relations tableRegCand() {
            pt.bratevex.alratro.model.data.css.TableRegCand c = new pt.bratevex.alratro.model.data.css.TableRegCand();
            return c.new Relations(buildPath("tableRegCand"));
        }

        public pt.bratevex.alratro.model.data.css.TableSituacao.Relations tableSituacao() {
            pt.bratevex.alratro.model.data.css.TableSituacao c = new pt.bratevex.alratro.model.data.css.TableSituacao();
            return c.new Relations(buildPath("tableSituacao"));
        }

        /**
         * Attribute methods end a chain by returning the path string for one scalar column, built
         * the same way as the relation steps.
         */
        public String CONCURSOPUBLICACAOID() {
            return buildPath("concursoPublicacaoId");
        }

        public String ID() {
            return buildPath("id");
        }

        public String MEDIA() {
            return buildPath("media");
        }

        public String ORDEM() {
            return buildPath("ordem");
        }

    }

    /**
     * Shared instance used only as the outer object for Relations created by FK(); the shown code
     * never sets its fields.
     */
    private static ConcursoPubcandidato dummyObj = new ConcursoPubcandidato();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations with a null starting path.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance-level access to the same data set factory; each call builds a new HibernateDataSet.
     */
    public IDataSet<ConcursoPubcandidato> getDataSet() {
        return ConcursoPubcandidato.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConcursoPubcandidato> getDataSetInstance() {
        // Builds a new data set on every call from the entity class, the session factory looked up
        // by SESSION_FACTORY_NAME, the key list joined as "id", and the shared FieldAttributes.
        return new HibernateDataSet(ConcursoPubcandidato.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns a field by its exact attribute name, matched ignoring case, without following dotted
     * paths. An unknown or null name yields null, and so does a known name whose field is unset,
     * so callers cannot tell the two apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("candidatos".equalsIgnoreCase(attributeName))
            return this.candidatos;
        if ("concursoPublicacao".equalsIgnoreCase(attributeName))
            return this.concursoPublicacao;
        if ("concursoPublicacaoId".equalsIgnoreCase(attributeName))
            return this.concursoPublicacaoId;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("media".equalsIgnoreCase(attributeName))
            return this.media;
        if ("ordem".equalsIgnoreCase(attributeName))
            return this.ordem;
        if ("tableAcesso".equalsIgnoreCase(attributeName))
            return this.tableAcesso;
        if ("tableContigente".equalsIgnoreCase(attributeName))
            return this.tableContigente;
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            return this.tableRegCand;
        if ("tableSituacao".equalsIgnoreCase(attributeName))
            return this.tableSituacao;
        return null;
    }

    /**
     * Assigns a value by attribute name. Every test runs, with no early return, so a name that
     * matches nothing is ignored silently. A plain relation or scalar name casts the value to the
     * field's type: a wrong type throws ClassCastException, and null clears the field. Dotted
     * names are matched by prefix, case-sensitively.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("candidatos".equalsIgnoreCase(attributeName))
            this.candidatos = (pt.bratevex.alratro.model.data.css.Candidatos) attributeValue;
        // For a path such as "candidatos.id", the related bean is created if absent, and split
        // with limit 2 hands it "id". A deeper path such as "candidatos.a.b" passes "a.b" on
        // intact for the child to resolve.
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("concursoPublicacao".equalsIgnoreCase(attributeName))
            this.concursoPublicacao = (pt.bratevex.alratro.model.data.css.ConcursoPublicacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("concursoPublicacao.")) {
            if (this.concursoPublicacao == null)
                this.concursoPublicacao = new pt.bratevex.alratro.model.data.css.ConcursoPublicacao();
            this.concursoPublicacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAcesso".equalsIgnoreCase(attributeName))
            this.tableAcesso = (pt.bratevex.alratro.model.data.css.TableAcesso) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAcesso.")) {
            if (this.tableAcesso == null)
                this.tableAcesso = new pt.bratevex.alratro.model.data.css.TableAcesso();
            this.tableAcesso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableContigente".equalsIgnoreCase(attributeName))
            this.tableContigente = (pt.bratevex.alratro.model.data.css.TableContigente) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableContigente.")) {
            if (this.tableContigente == null)
                this.tableContigente = new pt.bratevex.alratro.model.data.css.TableContigente();
            this.tableContigente.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            this.tableRegCand = (pt.bratevex.alratro.model.data.css.TableRegCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSituacao".equalsIgnoreCase(attributeName))
            this.tableSituacao = (pt.bratevex.alratro.model.data.css.TableSituacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSituacao.")) {
            if (this.tableSituacao == null)
                this.tableSituacao = new pt.bratevex.alratro.model.data.css.TableSituacao();
            this.tableSituacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar fields need the exact wrapper type: concursoPublicacaoId, id and media take a
        // Long, and ordem takes a String. An Integer given for id, for example, throws
        // ClassCastException.
        if ("concursoPublicacaoId".equalsIgnoreCase(attributeName))
            this.concursoPublicacaoId = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("media".equalsIgnoreCase(attributeName))
            this.media = (Long) attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily once under the class lock. Every caller gets the same mutable static list,
        // so adding to it would change the key for all instances and for getPKFieldListAsString.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces. With the single key here the result is "id";
     * two keys named a and b would give "a,b".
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
     * Delegates to the attribute definitions class, which returns null, so this table has no
     * description attribute.
     */
    public String getDescriptionField() {
        return ConcursoPubcandidatoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConcursoPubcandidato.getPKFieldList();
    }

    /**
     * False here, since the key list holds only "id".
     */
    public boolean isCompositePK() {
        return (ConcursoPubcandidato.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name is handed to the inherited bean-path parser. A plain name is read through
     * getAttribute: a null value becomes "", and any other value is converted with toString and
     * trimmed, so a Long 42 gives "42". A null attributeName throws NullPointerException at
     * contains.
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

    /**
     * Relation fields hold the related beans, while concursoPublicacaoId sits beside
     * concursoPublicacao as a plain Long; the setters here set each one independently of the
     * other.
     */
    private pt.bratevex.alratro.model.data.css.Candidatos candidatos;
    private pt.bratevex.alratro.model.data.css.ConcursoPublicacao concursoPublicacao;
    private Long concursoPublicacaoId;
    private Long id;
    private Long media;
    private String ordem;
    private pt.bratevex.alratro.model.data.css.TableAcesso tableAcesso;
    private pt.bratevex.alratro.model.data.css.TableContigente tableContigente;
    private pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand;
    private pt.bratevex.alratro.model.data.css.TableSituacao tableSituacao;
    /**
     * Cache behind getPKFieldList; it stays null until the first call.
     */
    private static java.util.List<String> pkFieldList;

    public ConcursoPubcandidato() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public ConcursoPubcandidato(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.css.Candidatos getCandidatos() {
        return this.candidatos;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * ConcursoPubcandidato().setId(1L).setMedia(15L).
     */
    public ConcursoPubcandidato setCandidatos(pt.bratevex.alratro.model.data.css.Candidatos candidatos) {
        this.candidatos = candidatos;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.ConcursoPublicacao getConcursoPublicacao() {
        return this.concursoPublicacao;
    }

    public ConcursoPubcandidato setConcursoPublicacao(pt.bratevex.alratro.model.data.css.ConcursoPublicacao concursoPublicacao) {
        this.concursoPublicacao = concursoPublicacao;
        return this;
    }

    public Long getConcursoPublicacaoId() {
        return this.concursoPublicacaoId;
    }

    public ConcursoPubcandidato setConcursoPublicacaoId(Long concursoPublicacaoId) {
        this.concursoPublicacaoId = concursoPublicacaoId;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ConcursoPubcandidato setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getMedia() {
        return this.media;
    }

    public ConcursoPubcandidato setMedia(Long media) {
        this.media = media;
        return this;
    }

    public String getOrdem() {
        return this.ordem;
    }

    public ConcursoPubcandidato setOrdem(String ordem) {
        this.ordem = ordem;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableAcesso getTableAcesso() {
        return this.tableAcesso;
    }

    public ConcursoPubcandidato setTableAcesso(pt.bratevex.alratro.model.data.css.TableAcesso tableAcesso) {
        this.tableAcesso = tableAcesso;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableContigente getTableContigente() {
        return this.tableContigente;
    }

    public ConcursoPubcandidato setTableContigente(pt.bratevex.alratro.model.data.css.TableContigente tableContigente) {
        this.tableContigente = tableContigente;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableRegCand getTableRegCand() {
        return this.tableRegCand;
    }

    public ConcursoPubcandidato setTableRegCand(pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand) {
        this.tableRegCand = tableRegCand;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableSituacao getTableSituacao() {
        return this.tableSituacao;
    }

    public ConcursoPubcandidato setTableSituacao(pt.bratevex.alratro.model.data.css.TableSituacao tableSituacao) {
        this.tableSituacao = tableSituacao;
        return this;
    }

    /**
     * Lists only the four scalar fields, each value quoted, after the class name and hash code in
     * hex. Related beans are left out, so printing never reads them.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CONCURSOPUBLICACAOID).append("='").append(getConcursoPublicacaoId()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.MEDIA).append("='").append(getMedia()).append("' ");
        buffer.append(Fields.ORDEM).append("='").append(getOrdem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the text after " [" in both toString results, so two beans are equal when their
     * four scalar fields print the same, whatever their hash codes or related beans. A null other
     * gives false. For example, two beans with id 7 and media null match even if their candidatos
     * differ.
     */
    public boolean equals(ConcursoPubcandidato other) {
        if (other == null)
            return false;
        String thisText = toString();
        String otherText = other.toString();
        return thisText.substring(thisText.indexOf(" [")).equals(otherText.substring(otherText.indexOf(" [")));
    }

    /**
     * Parses text into fields. Dotted paths are handled first, creating the related bean when null
     * and passing the remainder on. A plain relation name builds a new bean holding only its key,
     * and null or "" clears the link.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("concursoPublicacao.")) {
            if (this.concursoPublicacao == null)
                this.concursoPublicacao = new pt.bratevex.alratro.model.data.css.ConcursoPublicacao();
            this.concursoPublicacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableAcesso.")) {
            if (this.tableAcesso == null)
                this.tableAcesso = new pt.bratevex.alratro.model.data.css.TableAcesso();
            this.tableAcesso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableContigente.")) {
            if (this.tableContigente == null)
                this.tableContigente = new pt.bratevex.alratro.model.data.css.TableContigente();
            this.tableContigente.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSituacao.")) {
            if (this.tableSituacao == null)
                this.tableSituacao = new pt.bratevex.alratro.model.data.css.TableSituacao();
            this.tableSituacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // candidatos and concursoPublicacao are keyed through "id", tableAcesso through
        // "codeAcesso" and tableRegCand through "codeRegCand". tableContigente and tableSituacao
        // can be set here only through dotted paths. The new bean replaces any existing one,
        // dropping its other values.
        if ("candidatos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatos = null;
            else {
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
                this.candidatos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("concursoPublicacao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.concursoPublicacao = null;
            else {
                this.concursoPublicacao = new pt.bratevex.alratro.model.data.css.ConcursoPublicacao();
                this.concursoPublicacao.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableAcesso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableAcesso = null;
            else {
                this.tableAcesso = new pt.bratevex.alratro.model.data.css.TableAcesso();
                this.tableAcesso.setAttributeFromString("codeAcesso", attributeValue);
            }
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableRegCand = null;
            else {
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
                this.tableRegCand.setAttributeFromString("codeRegCand", attributeValue);
            }
        }
        // Null or "" yields null; any other text is trimmed and parsed, so " 12 " gives 12L. Blank
        // text such as "  " is not equal to "", so it reaches Long.valueOf as "" and throws
        // NumberFormatException, as "1.5" does.
        if ("concursoPublicacaoId".equalsIgnoreCase(attributeName))
            this.concursoPublicacaoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("media".equalsIgnoreCase(attributeName))
            this.media = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // ordem keeps the text as given, untrimmed, and "" stays "" rather than becoming null.
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = attributeValue;
    }

    /**
     * Returns the session bound to the current context of the named factory; which session that is
     * depends on how the factory is configured.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses Session.load, which can return a proxy without checking that the row exists; Hibernate
     * throws ObjectNotFoundException when a proxy for a missing row is first initialized. A null
     * id returns null before the session is touched.
     */
    public static ConcursoPubcandidato getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ConcursoPubcandidato) session.load(ConcursoPubcandidato.class, id);
    }

    /**
     * Same as the overload, but on the current session. A transaction is begun and committed only
     * when none was active, so a caller's own transaction is left open for the caller to finish.
     */
    public static ConcursoPubcandidato getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The state is captured before beginning, so the commit below only ever pairs with a begin
        // made here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConcursoPubcandidato result = (ConcursoPubcandidato) session.load(ConcursoPubcandidato.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get reads from the session cache or the database and returns null when no row has
     * that id, unlike getProxy.
     */
    public static ConcursoPubcandidato getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (ConcursoPubcandidato) session.get(ConcursoPubcandidato.class, id);
    }

    /**
     * Like getInstanceForSession, but on the current session, wrapping the read in its own
     * transaction only when the caller has none active; the loaded entity is returned after that
     * commit.
     */
    public static ConcursoPubcandidato getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConcursoPubcandidato result = (ConcursoPubcandidato) session.get(ConcursoPubcandidato.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
