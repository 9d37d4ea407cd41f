/*
 * Maps a table row of dates, text, numeric references and a link to a Protocolo onto a
 * Hibernate-managed bean, with get and set by name for the data-set framework. setAttribute takes
 * typed objects, while setAttributeFromString takes text and parses numbers with Long.valueOf and
 * dates with AttributeParser.toDate. A dotted name starting with "protocolo." creates the
 * Protocolo if needed and passes the rest of the path to it. Criteria path strings come from
 * Relations through FK(), and loading by key uses the session factory named by
 * SESSION_FACTORY_NAME, with id as the sole key.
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
 * Bean with relations and attributes definitions for the table Contrato,
 * hibernate sessionFactory alratro.
 *
 **/
public class Contrato extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Contrato>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATECRIACAO = "dateCriacao";
        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";
        public static final String IDDOCCONTRATO = "idDocContrato";
        public static final String IDFILEBUNDLE = "idFileBundle";
        public static final String REFERENCIA = "referencia";
        public static final String PROTOCOLO = "protocolo";

        /**
         * Lists the eight scalar names in declaration order; PROTOCOLO is declared above but left
         * out, so only column-valued properties appear.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATECRIACAO);
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(DESCRICAO);
            _fields.add(ID);
            _fields.add(IDDOCCONTRATO);
            _fields.add(IDFILEBUNDLE);
            _fields.add(REFERENCIA);
            return _fields;
        }
    }

    /**
     * Shared by every Contrato and passed into each HibernateDataSet that getDataSetInstance
     * builds.
     */
    public static ContratoFieldAttributes FieldAttributes = new ContratoFieldAttributes();

    @Override
    public ContratoFieldAttributes getDefinitions() {
        return Contrato.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Contrato.this, currentPath);
        }

        /**
         * Crosses into Protocolo: the returned Relations starts from this path with "protocolo"
         * appended, so its leaf methods yield paths under that relation.
         */
        public pt.bratevex.alratro.model.data.web_projeto.Protocolo.Relations protocolo() {
            pt.bratevex.alratro.model.data.web_projeto.Protocolo c = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            return c.new Relations(buildPath("protocolo"));
        }

        /**
         * Each leaf returns the path string for one scalar column; protocolo has no leaf and is
         * reached through protocolo() instead.
         */
        public String DATECRIACAO() {
            return buildPath("dateCriacao");
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

        public String IDDOCCONTRATO() {
            return buildPath("idDocContrato");
        }

        public String IDFILEBUNDLE() {
            return buildPath("idFileBundle");
        }

        public String REFERENCIA() {
            return buildPath("referencia");
        }

    }

    /**
     * Its only use shown is giving FK() an enclosing instance for the inner Relations class.
     */
    private static Contrato dummyObj = new Contrato();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Contrato> getDataSet() {
        return Contrato.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Contrato> getDataSetInstance() {
        // Creates a fresh HibernateDataSet per call, passing the key string "id" from
        // getPKFieldListAsString and the shared FieldAttributes.
        return new HibernateDataSet(Contrato.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches plain names regardless of case; a dotted name such as "protocolo.id" is not resolved
     * here and yields null, the same as an unknown name.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            return this.dateCriacao;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idDocContrato".equalsIgnoreCase(attributeName))
            return this.idDocContrato;
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            return this.idFileBundle;
        if ("protocolo".equalsIgnoreCase(attributeName))
            return this.protocolo;
        if ("referencia".equalsIgnoreCase(attributeName))
            return this.referencia;
        return null;
    }

    /**
     * Only protocolo gets a dotted branch, since it is the one bean-valued property. Each scalar
     * branch casts directly, so a String passed for dateFim throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("protocolo".equalsIgnoreCase(attributeName))
            this.protocolo = (pt.bratevex.alratro.model.data.web_projeto.Protocolo) attributeValue;
        // This prefix test is case-sensitive, unlike the exact-name tests, so "Protocolo.id"
        // matches neither and is dropped.
        if (attributeName != null && attributeName.startsWith("protocolo.")) {
            if (this.protocolo == null)
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            this.protocolo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = (java.util.Date) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idDocContrato".equalsIgnoreCase(attributeName))
            this.idDocContrato = (Long) attributeValue;
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            this.idFileBundle = (Long) attributeValue;
        if ("referencia".equalsIgnoreCase(attributeName))
            this.referencia = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the class lock and then shared; the returned list is the cached
        // instance, not a copy.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single entry "id", the loop appends no comma and returns "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ContratoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Contrato.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Evaluates to false for this table, whose key list has one element.
        return (Contrato.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths are resolved by the inherited getAttributeAsStringParseBeanPath. For plain
        // names a null value becomes "" and other values are trimmed, so a descricao of "  Obra  "
        // returns "Obra".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private java.util.Date dateCriacao;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private String descricao;
    private Long id;
    private Long idDocContrato;
    private Long idFileBundle;
    private pt.bratevex.alratro.model.data.web_projeto.Protocolo protocolo;
    private String referencia;
    /**
     * Built lazily by getPKFieldList; it is static, so one list serves all instances.
     */
    private static java.util.List<String> pkFieldList;

    public Contrato() {
    }

    public Contrato(Long id) {
        this.id = id;
    }

    public java.util.Date getDateCriacao() {
        return this.dateCriacao;
    }

    public Contrato setDateCriacao(java.util.Date dateCriacao) {
        this.dateCriacao = dateCriacao;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public Contrato setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public Contrato setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public Contrato setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Contrato setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdDocContrato() {
        return this.idDocContrato;
    }

    public Contrato setIdDocContrato(Long idDocContrato) {
        this.idDocContrato = idDocContrato;
        return this;
    }

    public Long getIdFileBundle() {
        return this.idFileBundle;
    }

    public Contrato setIdFileBundle(Long idFileBundle) {
        this.idFileBundle = idFileBundle;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Protocolo getProtocolo() {
        return this.protocolo;
    }

    public Contrato setProtocolo(pt.bratevex.alratro.model.data.web_projeto.Protocolo protocolo) {
        this.protocolo = protocolo;
        return this;
    }

    public String getReferencia() {
        return this.referencia;
    }

    public Contrato setReferencia(String referencia) {
        this.referencia = referencia;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Includes every scalar field, each as name='value' followed by a space, but not
        // protocolo. Date values print through Date.toString, and null values print as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATECRIACAO).append("='").append(getDateCriacao()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDDOCCONTRATO).append("='").append(getIdDocContrato()).append("' ");
        buffer.append(Fields.IDFILEBUNDLE).append("='").append(getIdFileBundle()).append("' ");
        buffer.append(Fields.REFERENCIA).append("='").append(getReferencia()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Contrato other) {
        // An overload of equals that takes a Contrato and compares the full toString text, so
        // every scalar field and the hash code must print the same. A null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted protocolo paths are handed on first. A bare "protocolo" value is read as that
        // Protocolo's id and creates a new Protocolo with only the id set, while null or "" clears
        // the link.
        if (attributeName != null && attributeName.startsWith("protocolo.")) {
            if (this.protocolo == null)
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            this.protocolo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("protocolo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.protocolo = null;
            else {
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
                this.protocolo.setAttributeFromString("id", attributeValue);
            }
        }
        // Null or "" gives null; any other text goes to AttributeParser.toDate, and the format it
        // accepts decides whether parsing succeeds.
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Text fields are stored as given: there is no trim, and "" stays "" instead of becoming
        // null, unlike the numeric and date fields.
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // Numeric fields are trimmed before parsing, so " 9 " gives 9, while whitespace-only or
        // non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idDocContrato".equalsIgnoreCase(attributeName))
            this.idDocContrato = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            this.idFileBundle = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("referencia".equalsIgnoreCase(attributeName))
            this.referencia = attributeValue;
    }

    public Session getSession() {
        // The current-context session of the factory named by SESSION_FACTORY_NAME, the same one
        // that getProxy(Long) and getInstance use.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static Contrato getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // load may return a proxy without running a query; a missing row surfaces as an exception
        // when the proxy is first initialised, not as null.
        return (Contrato) session.load(Contrato.class, id);
    }

    public static Contrato getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so the method commits only a
        // transaction it started itself and never ends a caller's.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Contrato result = (Contrato) session.load(Contrato.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Contrato getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Returns null for an id with no row, unlike getProxy.
        return (Contrato) session.get(Contrato.class, id);
    }

    public static Contrato getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Uses get inside the same start-if-needed transaction pattern as getProxy(Long), so the
        // result is a loaded Contrato or null when no row matches.
        Contrato result = (Contrato) session.get(Contrato.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
