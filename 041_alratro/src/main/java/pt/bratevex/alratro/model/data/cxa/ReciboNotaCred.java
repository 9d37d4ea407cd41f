/*
 * Maps one ReciboNotaCred record to an object whose fields the generic data layer reads and writes
 * by attribute name. getAttributeNoGraphNavigation, setAttribute and setAttributeFromString
 * dispatch on names; a dotted name such as "facturas.id" creates the related object if it is null
 * and forwards the rest of the path to it. The primary key is a ReciboNotaCredId, and its field
 * list serves both as the shared key-name list and as the part order of the colon-separated text
 * form of "id". Static helpers build data sets and relation paths and fetch records by key through
 * the session factory named "alratro", beginning and committing a transaction only when none is
 * active.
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
 * Bean with relations and attributes definitions for the table ReciboNotaCred,
 * hibernate sessionFactory alratro.
 *
 **/
public class ReciboNotaCred extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ReciboNotaCred>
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
         * values() returns only the three text attribute names ESTADO, OBSERVACOES and QRCODE, not
         * the relation or key names declared here.
         */
        public static final String ESTADO = "estado";
        public static final String OBSERVACOES = "observacoes";
        public static final String QRCODE = "qrcode";
        public static final String CONTASCORRENTES = "contascorrentes";
        public static final String FACTURAS = "facturas";
        public static final String IFINANCEIRA = "ifinanceira";
        public static final String TABLEENTIDADES = "tableEntidades";
        public static final String TABLEJUSTIFICACAO = "tableJustificacao";
        public static final String ID = "id";
        public static final String IDIFINANCEIRARECBNC = "idIfinanceiraRecbNc";
        public static final String IDSERIERECBNC = "idSerieRecbNc";
        public static final String NUMBERRECBNC = "numberRecbNc";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ESTADO);
            _fields.add(OBSERVACOES);
            _fields.add(QRCODE);
            return _fields;
        }
    }

    /**
     * A single metadata object is shared by every instance and by each data set built in
     * getDataSetInstance.
     */
    public static ReciboNotaCredFieldAttributes FieldAttributes = new ReciboNotaCredFieldAttributes();

    @Override
    public ReciboNotaCredFieldAttributes getDefinitions() {
        return ReciboNotaCred.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ReciboNotaCred.this, currentPath);
        }

        /**
         * Chains into the key's own Relations, using the path built for "id" as its prefix so key
         * parts can be addressed below it. ID() instead returns that path as text.
         */
        public ReciboNotaCredId.Relations id() {
            ReciboNotaCredId c = new ReciboNotaCredId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation method creates a throwaway entity only to host its inner Relations, which
         * receives the path built for that relation name.
         */
        public pt.bratevex.alratro.model.data.cxa.Contascorrentes.Relations contascorrentes() {
            pt.bratevex.alratro.model.data.cxa.Contascorrentes c = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            return c.new Relations(buildPath("contascorrentes"));
        }

        public pt.bratevex.alratro.model.data.cxa.Facturas.Relations facturas() {
            pt.bratevex.alratro.model.data.cxa.Facturas c = new pt.bratevex.alratro.model.data.cxa.Facturas();
            return c.new Relations(buildPath("facturas"));
        }

        public pt.bratevex.alratro.model.data.cxa.Ifinanceira.Relations ifinanceira() {
            pt.bratevex.alratro.model.data.cxa.Ifinanceira c = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            return c.new Relations(buildPath("ifinanceira"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEntidades.Relations tableEntidades() {
            pt.bratevex.alratro.model.data.cxa.TableEntidades c = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            return c.new Relations(buildPath("tableEntidades"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableJustificacao.Relations tableJustificacao() {
            pt.bratevex.alratro.model.data.cxa.TableJustificacao c = new pt.bratevex.alratro.model.data.cxa.TableJustificacao();
            return c.new Relations(buildPath("tableJustificacao"));
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

        public String QRCODE() {
            return buildPath("qrcode");
        }

    }

    /**
     * Serves only as the outer instance required by the inner Relations class; its attributes stay
     * unset.
     */
    private static ReciboNotaCred dummyObj = new ReciboNotaCred();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes the returned Relations a root from which nested paths are built.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ReciboNotaCred> getDataSet() {
        return ReciboNotaCred.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ReciboNotaCred> getDataSetInstance() {
        // Creates a new data set per call. The key names passed to it come from
        // ReciboNotaCredId.Fields through getPKFieldList.
        return new HibernateDataSet(ReciboNotaCred.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up direct fields only, ignoring case. Dotted paths are not resolved here, and unknown
     * or null names yield null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            return this.contascorrentes;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("facturas".equalsIgnoreCase(attributeName))
            return this.facturas;
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            return this.ifinanceira;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("qrcode".equalsIgnoreCase(attributeName))
            return this.qrcode;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            return this.tableEntidades;
        if ("tableJustificacao".equalsIgnoreCase(attributeName))
            return this.tableJustificacao;
        return null;
    }

    /**
     * Exact names are compared ignoring case, but dotted prefixes such as "id." are matched
     * case-sensitively, so "ID.x" is ignored. An unmatched name leaves the object unchanged.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.ReciboNotaCredId) attributeValue;
        // A path like "id.numberRecbNc" creates the key if it is null and hands "numberRecbNc" to
        // it. Splitting with limit 2 keeps deeper paths intact, so "facturas.a.b" passes "a.b" on.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ReciboNotaCredId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            this.contascorrentes = (pt.bratevex.alratro.model.data.cxa.Contascorrentes) attributeValue;
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("facturas".equalsIgnoreCase(attributeName))
            this.facturas = (pt.bratevex.alratro.model.data.cxa.Facturas) attributeValue;
        if (attributeName != null && attributeName.startsWith("facturas.")) {
            if (this.facturas == null)
                this.facturas = new pt.bratevex.alratro.model.data.cxa.Facturas();
            this.facturas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            this.ifinanceira = (pt.bratevex.alratro.model.data.cxa.Ifinanceira) attributeValue;
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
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
        // Text attributes are cast to String. Another type raises ClassCastException, and null
        // clears the field.
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
        if ("qrcode".equalsIgnoreCase(attributeName))
            this.qrcode = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copies the key class's field names once under synchronization, so every caller shares
        // the same list and order afterwards.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ReciboNotaCredId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, so ["a", "b"] gives "a,b".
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
        return ReciboNotaCredFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ReciboNotaCred.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Reports a composite key when the key class lists more than one field.
        return (ReciboNotaCred.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The key is rendered as its fields joined by ':' in ReciboNotaCredId.Fields order, and a
        // null key yields empty parts. A colon is added only after the buffer is non-empty, so
        // leading empty parts lose their separators. "id" is matched case-sensitively here, unlike
        // the name lookups in getAttributeNoGraphNavigation.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ReciboNotaCredId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted paths such as "facturas.id" are resolved by the inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value becomes an empty string; any other value becomes its trimmed toString().
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The key object is created on demand by setAttribute and setAttributeFromString when a dotted
     * "id." path arrives.
     */
    private ReciboNotaCredId id;
    private pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes;
    private String estado;
    private pt.bratevex.alratro.model.data.cxa.Facturas facturas;
    private pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira;
    private String observacoes;
    private String qrcode;
    private pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades;
    private pt.bratevex.alratro.model.data.cxa.TableJustificacao tableJustificacao;
    private static java.util.List<String> pkFieldList;

    public ReciboNotaCred() {
    }

    /**
     * Sets only the key; every other attribute starts null.
     */
    public ReciboNotaCred(ReciboNotaCredId id) {
        this.id = id;
    }

    public ReciboNotaCredId getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * ReciboNotaCred().setId(k).setEstado(s).
     */
    public ReciboNotaCred setId(ReciboNotaCredId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Contascorrentes getContascorrentes() {
        return this.contascorrentes;
    }

    public ReciboNotaCred setContascorrentes(pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes) {
        this.contascorrentes = contascorrentes;
        return this;
    }

    public String getEstado() {
        return this.estado;
    }

    public ReciboNotaCred setEstado(String estado) {
        this.estado = estado;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Facturas getFacturas() {
        return this.facturas;
    }

    public ReciboNotaCred setFacturas(pt.bratevex.alratro.model.data.cxa.Facturas facturas) {
        this.facturas = facturas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Ifinanceira getIfinanceira() {
        return this.ifinanceira;
    }

    public ReciboNotaCred setIfinanceira(pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira) {
        this.ifinanceira = ifinanceira;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public ReciboNotaCred setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public String getQrcode() {
        return this.qrcode;
    }

    public ReciboNotaCred setQrcode(String qrcode) {
        this.qrcode = qrcode;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getTableEntidades() {
        return this.tableEntidades;
    }

    public ReciboNotaCred setTableEntidades(pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades) {
        this.tableEntidades = tableEntidades;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableJustificacao getTableJustificacao() {
        return this.tableJustificacao;
    }

    public ReciboNotaCred setTableJustificacao(pt.bratevex.alratro.model.data.cxa.TableJustificacao tableJustificacao) {
        this.tableJustificacao = tableJustificacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hexadecimal hashCode and the three text attributes only. The
        // key and the relations are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append(Fields.QRCODE).append("='").append(getQrcode()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ReciboNotaCred other) {
        // Compares toString text, so the result depends on the class name, hashCode and the three
        // text attributes. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Splits the text on ':' and assigns the parts to the key fields in
        // ReciboNotaCredId.Fields order, building a fresh key that replaces the old one. A null
        // value throws NullPointerException, fewer parts than key fields throws
        // ArrayIndexOutOfBoundsException, and extra parts are ignored. String.split drops trailing
        // empty parts, so "5:6:" yields only two parts.
        if ("id".equals(attributeName)) {
            ReciboNotaCredId newID = new ReciboNotaCredId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ReciboNotaCredId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Forwards the remainder after "id." to the key, creating the key first if it is null. The
        // other dotted prefixes below follow the same pattern for each relation.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ReciboNotaCredId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("facturas.")) {
            if (this.facturas == null)
                this.facturas = new pt.bratevex.alratro.model.data.cxa.Facturas();
            this.facturas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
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
        // A bare relation value is treated as that object's key: the text becomes numberConta on a
        // new Contascorrentes, and null or empty text clears the relation.
        if ("contascorrentes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contascorrentes = null;
            else {
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
                this.contascorrentes.setAttributeFromString("numberConta", attributeValue);
            }
        }
        if ("facturas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.facturas = null;
            else {
                this.facturas = new pt.bratevex.alratro.model.data.cxa.Facturas();
                // For facturas, the text is routed to the new object's "id" attribute.
                this.facturas.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntidades = null;
            else {
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                // For tableEntidades, the text is stored as codeEntidad on a new instance.
                this.tableEntidades.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
        // Text attributes are stored exactly as given, without trimming; null is kept as null.
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
        if ("qrcode".equalsIgnoreCase(attributeName))
            this.qrcode = attributeValue;
    }

    public Session getSession() {
        // Returns the current session of the "alratro" factory, whose scope depends on that
        // factory's configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and Session.load, which may return a proxy without querying. A
     * null id returns null before reaching Hibernate.
     */
    public static ReciboNotaCred getProxy(Session session, pt.bratevex.alratro.model.data.cxa.ReciboNotaCredId id) {
        if (id == null)
            return null;
        return (ReciboNotaCred) session.load(ReciboNotaCred.class, id);
    }

    public static ReciboNotaCred getProxy(pt.bratevex.alratro.model.data.cxa.ReciboNotaCredId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins a transaction only when none is active and commits only the one it began, so a
        // caller's own transaction stays open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Returns whatever load gives, possibly a proxy whose state is fetched on first access.
        ReciboNotaCred result = (ReciboNotaCred) session.load(ReciboNotaCred.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ReciboNotaCred getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.ReciboNotaCredId id) {
        if (id == null)
            return null;
        // Session.get queries at once and returns null when no row has this key.
        return (ReciboNotaCred) session.get(ReciboNotaCred.class, id);
    }

    public static ReciboNotaCred getInstance(pt.bratevex.alratro.model.data.cxa.ReciboNotaCredId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Follows the same transaction rule as getProxy: a caller's active transaction is reused
        // and left uncommitted.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Returns null when no record has this key; otherwise returns the loaded instance.
        ReciboNotaCred result = (ReciboNotaCred) session.get(ReciboNotaCred.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
