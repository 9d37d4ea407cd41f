/*
 * Hibernate-mapped bean for ReciboEstorno rows in the alratro session factory, keyed by a
 * composite ReciboEstornoId and linked to Contascorrentes, Ifinanceira, Recibos, TableEntidades
 * and TableJustificacao beans. Name-based access runs through getAttributeNoGraphNavigation,
 * setAttribute and setAttributeFromString. A dotted name such as "recibos.x" is routed to the
 * related bean, which is created empty if missing, so string data can fill a whole object graph.
 * The inner Relations class builds criteria paths by chaining into the related beans' own
 * Relations. Static getProxy and getInstance helpers load rows by key, opening and committing a
 * transaction on the current session only when none is active.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ReciboEstorno,
 * hibernate sessionFactory alratro.
 *
 **/
public class ReciboEstorno extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ReciboEstorno>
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
        public static final String ESTADO = "estado";
        public static final String ASSINATURA = "assinatura";
        public static final String IDDOCDIGITAL = "idDocDigital";
        public static final String QRCODE = "qrcode";
        public static final String CONTASCORRENTES = "contascorrentes";
        public static final String IFINANCEIRA = "ifinanceira";
        public static final String RECIBOS = "recibos";
        public static final String TABLEENTIDADES = "tableEntidades";
        public static final String TABLEJUSTIFICACAO = "tableJustificacao";
        public static final String ID = "id";
        public static final String IDIFINANCEIRA = "idIfinanceira";
        public static final String IDSERIE = "idSerie";
        public static final String NUMBERRECBESTORNO = "numberRecbEstorno";

        /**
         * Lists only the five scalar columns, in the order dateCriacao, estado, assinatura,
         * idDocDigital, qrcode. The key and relation names declared above are not included, so
         * code iterating values() never sees them.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATECRIACAO);
            _fields.add(ESTADO);
            _fields.add(ASSINATURA);
            _fields.add(IDDOCDIGITAL);
            _fields.add(QRCODE);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by all instances and returned by getDefinitions.
     */
    public static ReciboEstornoFieldAttributes FieldAttributes = new ReciboEstornoFieldAttributes();

    @Override
    public ReciboEstornoFieldAttributes getDefinitions() {
        return ReciboEstorno.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing bean and the current path are both passed to AbstractRelations; FK()
         * passes a null path.
         */
        public Relations(String currentPath) {
            super(ReciboEstorno.this, currentPath);
        }

        /**
         * Creates a throwaway key bean only to serve as the enclosing instance for its inner
         * Relations. It passes this path extended with "id", so further calls continue from there.
         */
        public ReciboEstornoId.Relations id() {
            ReciboEstornoId c = new ReciboEstornoId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path of the whole key as a string, whereas id() returns a Relations object
         * for navigating into the key's parts.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Every relation method follows the same pattern: a blank related bean is the enclosing
         * instance, and the returned Relations continues from this bean's path plus the relation
         * name.
         */
        public pt.bratevex.alratro.model.data.cxa.Contascorrentes.Relations contascorrentes() {
            pt.bratevex.alratro.model.data.cxa.Contascorrentes c = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            return c.new Relations(buildPath("contascorrentes"));
        }

        public pt.bratevex.alratro.model.data.cxa.Ifinanceira.Relations ifinanceira() {
            pt.bratevex.alratro.model.data.cxa.Ifinanceira c = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            return c.new Relations(buildPath("ifinanceira"));
        }

        public pt.bratevex.alratro.model.data.cxa.Recibos.Relations recibos() {
            pt.bratevex.alratro.model.data.cxa.Recibos c = new pt.bratevex.alratro.model.data.cxa.Recibos();
            return c.new Relations(buildPath("recibos"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEntidades.Relations tableEntidades() {
            pt.bratevex.alratro.model.data.cxa.TableEntidades c = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            return c.new Relations(buildPath("tableEntidades"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableJustificacao.Relations tableJustificacao() {
            pt.bratevex.alratro.model.data.cxa.TableJustificacao c = new pt.bratevex.alratro.model.data.cxa.TableJustificacao();
            return c.new Relations(buildPath("tableJustificacao"));
        }

        /**
         * Scalar column paths are plain strings built from this Relations' current path, for use
         * as criteria property names.
         */
        public String IDDOCDIGITAL() {
            return buildPath("idDocDigital");
        }

        public String QRCODE() {
            return buildPath("qrcode");
        }

        public String ASSINATURA() {
            return buildPath("assinatura");
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String DATECRIACAO() {
            return buildPath("dateCriacao");
        }

    }

    /**
     * Exists only to give FK() an enclosing instance for the inner Relations class.
     */
    private static ReciboEstorno dummyObj = new ReciboEstorno();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ReciboEstorno> getDataSet() {
        return ReciboEstorno.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ReciboEstorno> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call. The key string comes from ReciboEstornoId's
        // field names via getPKFieldList.
        return new HibernateDataSet(ReciboEstorno.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case. The key and related beans are returned as whole objects, not
        // flattened, and an unknown name gives null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            return this.contascorrentes;
        if ("idDocDigital".equalsIgnoreCase(attributeName))
            return this.idDocDigital;
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            return this.ifinanceira;
        if ("qrcode".equalsIgnoreCase(attributeName))
            return this.qrcode;
        if ("recibos".equalsIgnoreCase(attributeName))
            return this.recibos;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            return this.tableEntidades;
        if ("tableJustificacao".equalsIgnoreCase(attributeName))
            return this.tableJustificacao;
        if ("assinatura".equalsIgnoreCase(attributeName))
            return this.assinatura;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            return this.dateCriacao;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every check is a separate if, so a name is tested against all branches. An exact name
        // assigns the field after a cast, and a value of the wrong type throws ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.ReciboEstornoId) attributeValue;
        // The prefix tests are case-sensitive, unlike the exact-name tests. A prefixed name
        // creates the related bean if it is missing and passes it everything after the first dot,
        // so "recibos.a.b" hands "a.b" to Recibos and deeper paths recurse one bean per level.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ReciboEstornoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            this.contascorrentes = (pt.bratevex.alratro.model.data.cxa.Contascorrentes) attributeValue;
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            this.ifinanceira = (pt.bratevex.alratro.model.data.cxa.Ifinanceira) attributeValue;
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("recibos".equalsIgnoreCase(attributeName))
            this.recibos = (pt.bratevex.alratro.model.data.cxa.Recibos) attributeValue;
        if (attributeName != null && attributeName.startsWith("recibos.")) {
            if (this.recibos == null)
                this.recibos = new pt.bratevex.alratro.model.data.cxa.Recibos();
            this.recibos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            this.tableEntidades = (pt.bratevex.alratro.model.data.cxa.TableEntidades) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableJustificacao".equalsIgnoreCase(attributeName))
            this.tableJustificacao = (pt.bratevex.alratro.model.data.cxa.TableJustificacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableJustificacao.")) {
            if (this.tableJustificacao == null)
                this.tableJustificacao = new pt.bratevex.alratro.model.data.cxa.TableJustificacao();
            this.tableJustificacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("idDocDigital".equalsIgnoreCase(attributeName))
            this.idDocDigital = (Long) attributeValue;
        if ("qrcode".equalsIgnoreCase(attributeName))
            this.qrcode = (String) attributeValue;
        if ("assinatura".equalsIgnoreCase(attributeName))
            this.assinatura = (String) attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = (java.util.Date) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, lazily and under the class lock, with ReciboEstornoId's field names in
        // their listed order. The list itself is returned, so changes made by callers persist for
        // every later call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ReciboEstornoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Comma-joins the key names, so names a and b give "a,b". getPKFieldList is called on
        // every step but returns the same list after the first call.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ReciboEstornoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ReciboEstorno.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when ReciboEstornoId contributes more than one field name.
        return (ReciboEstorno.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" takes this branch. It renders the key as its
        // field values joined by ':' in ReciboEstornoId.Fields order; with a null key the parts
        // are empty but the separators are still written.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ReciboEstornoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited bean-path parser. Plain names use getAttribute,
        // with null turned into "" and any other value trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The composite key. setAttribute and setAttributeFromString create it on demand for names
     * starting with "id.".
     */
    private ReciboEstornoId id;
    private pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes;
    private Long idDocDigital;
    private pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira;
    private String qrcode;
    private pt.bratevex.alratro.model.data.cxa.Recibos recibos;
    private pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades;
    private pt.bratevex.alratro.model.data.cxa.TableJustificacao tableJustificacao;
    private String assinatura;
    private String estado;
    private java.util.Date dateCriacao;
    private static java.util.List<String> pkFieldList;

    public ReciboEstorno() {
    }

    public ReciboEstorno(ReciboEstornoId id) {
        this.id = id;
    }

    public ReciboEstornoId getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * ReciboEstorno().setId(k).setEstado(s).
     */
    public ReciboEstorno setId(ReciboEstornoId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Contascorrentes getContascorrentes() {
        return this.contascorrentes;
    }

    public ReciboEstorno setContascorrentes(pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes) {
        this.contascorrentes = contascorrentes;
        return this;
    }

    public Long getIdDocDigital() {
        return this.idDocDigital;
    }

    public ReciboEstorno setIdDocDigital(Long idDocDigital) {
        this.idDocDigital = idDocDigital;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Ifinanceira getIfinanceira() {
        return this.ifinanceira;
    }

    public ReciboEstorno setIfinanceira(pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira) {
        this.ifinanceira = ifinanceira;
        return this;
    }

    public String getQrcode() {
        return this.qrcode;
    }

    public ReciboEstorno setQrcode(String qrcode) {
        this.qrcode = qrcode;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Recibos getRecibos() {
        return this.recibos;
    }

    public ReciboEstorno setRecibos(pt.bratevex.alratro.model.data.cxa.Recibos recibos) {
        this.recibos = recibos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getTableEntidades() {
        return this.tableEntidades;
    }

    public ReciboEstorno setTableEntidades(pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades) {
        this.tableEntidades = tableEntidades;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableJustificacao getTableJustificacao() {
        return this.tableJustificacao;
    }

    public ReciboEstorno setTableJustificacao(pt.bratevex.alratro.model.data.cxa.TableJustificacao tableJustificacao) {
        this.tableJustificacao = tableJustificacao;
        return this;
    }

    public String getAssinatura() {
        return this.assinatura;
    }

    public ReciboEstorno setAssinatura(String assinatura) {
        this.assinatura = assinatura;
        return this;
    }

    public String getEstado() {
        return this.estado;
    }

    public ReciboEstorno setEstado(String estado) {
        this.estado = estado;
        return this;
    }

    public java.util.Date getDateCriacao() {
        return this.dateCriacao;
    }

    public ReciboEstorno setDateCriacao(java.util.Date dateCriacao) {
        this.dateCriacao = dateCriacao;
        return this;
    }

    @Override
    public String toString() {
        // Prints only the five scalar columns after the class name and hash prefix; the key and
        // related beans are left out.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDDOCDIGITAL).append("='").append(getIdDocDigital()).append("' ");
        buffer.append(Fields.QRCODE).append("='").append(getQrcode()).append("' ");
        buffer.append(Fields.ASSINATURA).append("='").append(getAssinatura()).append("' ");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.DATECRIACAO).append("='").append(getDateCriacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ReciboEstorno other) {
        // Compares toString() text, which includes the hashCode() hex prefix, so the result
        // depends on hashCode as well as on the five columns. A null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // dateCriacao text is converted by AttributeParser.toDate, and null or exactly empty text
        // clears it. estado, assinatura and qrcode take the text unchanged.
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue;
        if ("assinatura".equalsIgnoreCase(attributeName))
            this.assinatura = attributeValue;
        // Only the exact name "id" takes this branch. It expects one ':'-separated part per
        // ReciboEstornoId field, in Fields order, matching getAttributeAsString("id"). Text with
        // fewer parts throws ArrayIndexOutOfBoundsException, and a null value throws
        // NullPointerException. The old key is replaced by a new bean, not updated.
        if ("id".equals(attributeName)) {
            ReciboEstornoId newID = new ReciboEstornoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ReciboEstornoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names are routed as in setAttribute, but through the related bean's
        // setAttributeFromString, creating that bean when it is missing.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ReciboEstornoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("recibos.")) {
            if (this.recibos == null)
                this.recibos = new pt.bratevex.alratro.model.data.cxa.Recibos();
            this.recibos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableJustificacao.")) {
            if (this.tableJustificacao == null)
                this.tableJustificacao = new pt.bratevex.alratro.model.data.cxa.TableJustificacao();
            this.tableJustificacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain relation name with text builds a new related bean whose key alone is set,
        // replacing any previous bean; null or empty text clears the relation. Here the text
        // becomes numberConta of a new Contascorrentes. Only contascorrentes, recibos and
        // tableEntidades have such a branch, so the plain names ifinanceira and tableJustificacao
        // change nothing.
        if ("contascorrentes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contascorrentes = null;
            else {
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
                this.contascorrentes.setAttributeFromString("numberConta", attributeValue);
            }
        }
        // The new Recibos receives the text as its "id" attribute, so the text must follow
        // Recibos' own rules for id strings.
        if ("recibos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.recibos = null;
            else {
                this.recibos = new pt.bratevex.alratro.model.data.cxa.Recibos();
                this.recibos.setAttributeFromString("id", attributeValue);
            }
        }
        // The text becomes codeEntidad of a new TableEntidades.
        if ("tableEntidades".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntidades = null;
            else {
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                this.tableEntidades.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
        // Null or empty text clears the value. Other text is trimmed and parsed with Long.valueOf,
        // so non-numeric text throws NumberFormatException.
        if ("idDocDigital".equalsIgnoreCase(attributeName))
            this.idDocDigital = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("qrcode".equalsIgnoreCase(attributeName))
            this.qrcode = attributeValue;
    }

    public Session getSession() {
        // Returns the context-bound session of the alratro factory; callers manage its
        // transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load returns a proxy for the key without necessarily querying. A missing row
     * surfaces as ObjectNotFoundException when the proxy is first used, not as null. A null key
     * returns null before the session is touched.
     */
    public static ReciboEstorno getProxy(Session session, pt.bratevex.alratro.model.data.cxa.ReciboEstornoId id) {
        if (id == null)
            return null;
        return (ReciboEstorno) session.load(ReciboEstorno.class, id);
    }

    public static ReciboEstorno getProxy(pt.bratevex.alratro.model.data.cxa.ReciboEstornoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins a transaction only when none is active and commits only that one, so a caller's
        // running transaction is left open for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ReciboEstorno result = (ReciboEstorno) session.load(ReciboEstorno.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns the row from the session or database, or null when no row has this key,
     * unlike the proxy returned by getProxy.
     */
    public static ReciboEstorno getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.ReciboEstornoId id) {
        if (id == null)
            return null;
        return (ReciboEstorno) session.get(ReciboEstorno.class, id);
    }

    public static ReciboEstorno getInstance(pt.bratevex.alratro.model.data.cxa.ReciboEstornoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Handles the transaction as getProxy does: an active outer transaction is reused
        // untouched, otherwise one is begun and committed around the lookup.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ReciboEstorno result = (ReciboEstorno) session.get(ReciboEstorno.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
