/*
 * Maps a Facturas row: a FacturasId key, scalar columns, links to single related beans and two
 * sets of child beans. Every property can be read and written by attribute name as well as through
 * the chained setters. Writes by name arrive as objects through setAttribute or as text through
 * setAttributeFromString; a name with a prefix such as "id." or "contascorrentes." creates the
 * related bean if it is absent and forwards the rest of the name to it. The key parts listed by
 * FacturasId.Fields drive both the shared primary-key list and the colon-joined text form of id,
 * which getAttributeAsString writes and setAttributeFromString reads back. Static lookups fetch
 * rows through the session factory named by SESSION_FACTORY_NAME, starting and committing a
 * transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table Facturas,
 * hibernate sessionFactory alratro.
 *
 **/
public class Facturas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Facturas>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ASSINATURA = "assinatura";
        public static final String CODEESTADO = "codeEstado";
        public static final String CONTASCORRENTESID = "contascorrentesId";
        public static final String DATECRIACAO = "dateCriacao";
        public static final String IDDOCDIGITAL = "idDocDigital";
        public static final String IFINANCEIRAID = "ifinanceiraId";
        public static final String QRCODE = "qrcode";
        public static final String CONTASCORRENTES = "contascorrentes";
        public static final String IFINANCEIRA = "ifinanceira";
        public static final String TABLEENTIDADES = "tableEntidades";
        public static final String TABLEJUSTIFICACAO = "tableJustificacao";
        public static final String DETALHESFACTURAS = "detalhesFacturas";
        public static final String REFERENCIASES = "referenciases";
        public static final String ID = "id";
        public static final String IDIFINANCEIRA = "idIfinanceira";
        public static final String IDSERIE = "idSerie";
        public static final String NUMBERFACTURA = "numberFactura";

        /**
         * Lists only the seven scalar columns. The key, its parts, the relations and the sets are
         * left out, and toString prints the same seven.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ASSINATURA);
            _fields.add(CODEESTADO);
            _fields.add(CONTASCORRENTESID);
            _fields.add(DATECRIACAO);
            _fields.add(IDDOCDIGITAL);
            _fields.add(IFINANCEIRAID);
            _fields.add(QRCODE);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by every instance and by each data set built in
     * getDataSetInstance.
     */
    public static FacturasFieldAttributes FieldAttributes = new FacturasFieldAttributes();

    @Override
    public FacturasFieldAttributes getDefinitions() {
        return Facturas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Facturas.this, currentPath);
        }

        /**
         * Returns the key's own Relations rooted at the "id" path, so criteria can reach each key
         * part. A throwaway FacturasId provides the enclosing instance.
         */
        public FacturasId.Relations id() {
            FacturasId c = new FacturasId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * The path of the key as a whole, as opposed to id(), which descends into its parts.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation method builds a throwaway instance of the related bean only to create its
         * inner Relations, extending this path by the property name.
         */
        public pt.bratevex.alratro.model.data.cxa.Contascorrentes.Relations contascorrentes() {
            pt.bratevex.alratro.model.data.cxa.Contascorrentes c = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            return c.new Relations(buildPath("contascorrentes"));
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

        public pt.bratevex.alratro.model.data.cxa.DetalhesFactura.Relations detalhesFacturas() {
            pt.bratevex.alratro.model.data.cxa.DetalhesFactura c = new pt.bratevex.alratro.model.data.cxa.DetalhesFactura();
            return c.new Relations(buildPath("detalhesFacturas"));
        }

        public pt.bratevex.alratro.model.data.cxa.Referencias.Relations referenciases() {
            pt.bratevex.alratro.model.data.cxa.Referencias c = new pt.bratevex.alratro.model.data.cxa.Referencias();
            return c.new Relations(buildPath("referenciases"));
        }

        public String CODEESTADO() {
            return buildPath("codeEstado");
        }

        public String CONTASCORRENTESID() {
            return buildPath("contascorrentesId");
        }

        public String DATECRIACAO() {
            return buildPath("dateCriacao");
        }

        public String IDDOCDIGITAL() {
            return buildPath("idDocDigital");
        }

        public String IFINANCEIRAID() {
            return buildPath("ifinanceiraId");
        }

        public String QRCODE() {
            return buildPath("qrcode");
        }

        public String ASSINATURA() {
            return buildPath("assinatura");
        }

    }

    /**
     * Exists only to serve as the enclosing instance that the inner Relations class needs. FK uses
     * it with no base path.
     */
    private static Facturas dummyObj = new Facturas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Facturas> getDataSet() {
        return Facturas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Facturas> getDataSetInstance() {
        // Creates a new data set on every call and resolves the session factory by name at call
        // time. SESSION_FACTORY_NAME is not final, so reassigning it changes the factory used by
        // later calls.
        return new HibernateDataSet(Facturas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * A case-insensitive lookup over every stored property, including the relations and sets. Any
     * other name, dotted paths included, yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeEstado".equalsIgnoreCase(attributeName))
            return this.codeEstado;
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            return this.contascorrentes;
        if ("contascorrentesId".equalsIgnoreCase(attributeName))
            return this.contascorrentesId;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            return this.dateCriacao;
        if ("detalhesFacturas".equalsIgnoreCase(attributeName))
            return this.detalhesFacturas;
        if ("idDocDigital".equalsIgnoreCase(attributeName))
            return this.idDocDigital;
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            return this.ifinanceira;
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            return this.ifinanceiraId;
        if ("qrcode".equalsIgnoreCase(attributeName))
            return this.qrcode;
        if ("referenciases".equalsIgnoreCase(attributeName))
            return this.referenciases;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            return this.tableEntidades;
        if ("tableJustificacao".equalsIgnoreCase(attributeName))
            return this.tableJustificacao;
        if ("assinatura".equalsIgnoreCase(attributeName))
            return this.assinatura;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each check below is independent: a name matches at most one plain case or one prefix
        // case, and unmatched names are ignored.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.FacturasId) attributeValue;
        // Prefix checks are case-sensitive, unlike the plain-name checks, so "ID.x" is ignored.
        // For "id.x" the key is created if null and receives setAttribute("x", value). The split
        // limit of 2 keeps any deeper dots in the forwarded name, so "id.a.b" forwards "a.b".
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.FacturasId();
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
        // Plain values are cast straight to the field type, so a value of the wrong type throws
        // ClassCastException and null clears the field.
        if ("codeEstado".equalsIgnoreCase(attributeName))
            this.codeEstado = (Character) attributeValue;
        if ("contascorrentesId".equalsIgnoreCase(attributeName))
            this.contascorrentesId = (Long) attributeValue;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = (java.util.Date) attributeValue;
        if ("idDocDigital".equalsIgnoreCase(attributeName))
            this.idDocDigital = (Long) attributeValue;
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            this.ifinanceiraId = (Long) attributeValue;
        if ("qrcode".equalsIgnoreCase(attributeName))
            this.qrcode = (String) attributeValue;
        // These set casts are unchecked, so the element types are not verified at this point.
        if ("detalhesFacturas".equalsIgnoreCase(attributeName))
            this.detalhesFacturas = (java.util.Set<pt.bratevex.alratro.model.data.cxa.DetalhesFactura>) attributeValue;
        if ("referenciases".equalsIgnoreCase(attributeName))
            this.referenciases = (java.util.Set<pt.bratevex.alratro.model.data.cxa.Referencias>) attributeValue;
        if ("assinatura".equalsIgnoreCase(attributeName))
            this.assinatura = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once from the key parts named in FacturasId.Fields and shared by every instance;
        // synchronized so concurrent first calls create it only once. The live list is returned,
        // so a caller's changes affect every later result.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : FacturasId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas, so a list of a and b yields "a,b" and an empty list
        // yields an empty string.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return FacturasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Facturas.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (Facturas.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Exact-case "id" is handled first because a plain lookup would return the FacturasId
        // object itself. Instead each key part is rendered as text and joined with ':', the form
        // that setAttributeFromString("id", ...) splits. The separator check looks at the buffer
        // length, not the position, so a null key gives an empty string and an empty leading part
        // drops the separator after it.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : FacturasId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted paths go to the inherited path parser. Plain names are read through getAttribute;
        // null becomes an empty string and other values are trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private FacturasId id;
    private Character codeEstado;
    private pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes;
    private Long contascorrentesId;
    /** column DT_CRIACAO */
    private java.util.Date dateCriacao;
    private java.util.Set<pt.bratevex.alratro.model.data.cxa.DetalhesFactura> detalhesFacturas;
    private Long idDocDigital;
    private pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira;
    private Long ifinanceiraId;
    private String qrcode;
    private java.util.Set<pt.bratevex.alratro.model.data.cxa.Referencias> referenciases;
    private pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades;
    private pt.bratevex.alratro.model.data.cxa.TableJustificacao tableJustificacao;
    private String assinatura;
    private static java.util.List<String> pkFieldList;

    public Facturas() {
    }

    public Facturas(FacturasId id) {
        this.id = id;
    }

    public FacturasId getId() {
        return this.id;
    }

    public Facturas setId(FacturasId id) {
        this.id = id;
        return this;
    }

    public Character getCodeEstado() {
        return this.codeEstado;
    }

    public Facturas setCodeEstado(Character codeEstado) {
        this.codeEstado = codeEstado;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Contascorrentes getContascorrentes() {
        return this.contascorrentes;
    }

    public Facturas setContascorrentes(pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes) {
        this.contascorrentes = contascorrentes;
        return this;
    }

    public Long getContascorrentesId() {
        return this.contascorrentesId;
    }

    public Facturas setContascorrentesId(Long contascorrentesId) {
        this.contascorrentesId = contascorrentesId;
        return this;
    }

    public java.util.Date getDateCriacao() {
        return this.dateCriacao;
    }

    public Facturas setDateCriacao(java.util.Date dateCriacao) {
        this.dateCriacao = dateCriacao;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cxa.DetalhesFactura> getDetalhesFacturas() {
        return this.detalhesFacturas;
    }

    public Facturas setDetalhesFacturas(java.util.Set<pt.bratevex.alratro.model.data.cxa.DetalhesFactura> detalhesFacturas) {
        this.detalhesFacturas = detalhesFacturas;
        return this;
    }

    public Long getIdDocDigital() {
        return this.idDocDigital;
    }

    public Facturas setIdDocDigital(Long idDocDigital) {
        this.idDocDigital = idDocDigital;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Ifinanceira getIfinanceira() {
        return this.ifinanceira;
    }

    public Facturas setIfinanceira(pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira) {
        this.ifinanceira = ifinanceira;
        return this;
    }

    public Long getIfinanceiraId() {
        return this.ifinanceiraId;
    }

    public Facturas setIfinanceiraId(Long ifinanceiraId) {
        this.ifinanceiraId = ifinanceiraId;
        return this;
    }

    public String getQrcode() {
        return this.qrcode;
    }

    public Facturas setQrcode(String qrcode) {
        this.qrcode = qrcode;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cxa.Referencias> getReferenciases() {
        return this.referenciases;
    }

    public Facturas setReferenciases(java.util.Set<pt.bratevex.alratro.model.data.cxa.Referencias> referenciases) {
        this.referenciases = referenciases;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getTableEntidades() {
        return this.tableEntidades;
    }

    public Facturas setTableEntidades(pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades) {
        this.tableEntidades = tableEntidades;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableJustificacao getTableJustificacao() {
        return this.tableJustificacao;
    }

    public Facturas setTableJustificacao(pt.bratevex.alratro.model.data.cxa.TableJustificacao tableJustificacao) {
        this.tableJustificacao = tableJustificacao;
        return this;
    }

    public String getAssinatura() {
        return this.assinatura;
    }

    public Facturas setAssinatura(String assinatura) {
        this.assinatura = assinatura;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only the seven scalar columns and omits the key, relations and sets. The
        // hexadecimal part is whatever hashCode this class inherits.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEESTADO).append("='").append(getCodeEstado()).append("' ");
        buffer.append(Fields.CONTASCORRENTESID).append("='").append(getContascorrentesId()).append("' ");
        buffer.append(Fields.DATECRIACAO).append("='").append(getDateCriacao()).append("' ");
        buffer.append(Fields.IDDOCDIGITAL).append("='").append(getIdDocDigital()).append("' ");
        buffer.append(Fields.IFINANCEIRAID).append("='").append(getIfinanceiraId()).append("' ");
        buffer.append(Fields.QRCODE).append("='").append(getQrcode()).append("' ");
        buffer.append(Fields.ASSINATURA).append("='").append(getAssinatura()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is Facturas. It compares the
     * toString text, so the key, relations and sets play no part, and a null argument throws
     * NullPointerException.
     */
    public boolean equals(Facturas other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Each case below is independent, and names matching none of them are ignored. assinatura
        // and qrcode keep the text as given, so an empty string stays empty rather than becoming
        // null.
        if ("assinatura".equalsIgnoreCase(attributeName))
            this.assinatura = attributeValue;
        // Exact-case "id" replaces the whole key. The text is split on ':' and the parts are
        // assigned in FacturasId.Fields order, so "7:2" sets the first part from "7" and the
        // second from "2", and any extra parts are ignored. A null value throws
        // NullPointerException, and fewer parts than fields throws ArrayIndexOutOfBoundsException.
        // split drops trailing empty parts, so "7:" counts as a single part.
        if ("id".equals(attributeName)) {
            FacturasId newID = new FacturasId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : FacturasId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Unlike the "id" case, prefixed names update the existing key in place and create it only
        // when it is absent.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.FacturasId();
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
        // A plain contascorrentes value is taken as that bean's numberConta. Null or empty text
        // clears the link; otherwise a new bean holding only that attribute replaces the current
        // one.
        if ("contascorrentes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contascorrentes = null;
            else {
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
                this.contascorrentes.setAttributeFromString("numberConta", attributeValue);
            }
        }
        // A plain tableEntidades value is taken as that bean's codeEntidad. Null or empty text
        // clears the link; otherwise a new bean holding only that attribute replaces the current
        // one.
        if ("tableEntidades".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntidades = null;
            else {
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                this.tableEntidades.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
        // Only the first character is kept and nothing is trimmed, so "AB" gives 'A' and " A"
        // gives a space.
        if ("codeEstado".equalsIgnoreCase(attributeName))
            this.codeEstado = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // Null or empty text clears the field; otherwise the text is trimmed and parsed. Text made
        // only of spaces passes the empty check and then throws NumberFormatException.
        if ("contascorrentesId".equalsIgnoreCase(attributeName))
            this.contascorrentesId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Non-empty text goes to AttributeParser.toDate, which defines the formats it accepts.
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("idDocDigital".equalsIgnoreCase(attributeName))
            this.idDocDigital = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            this.ifinanceiraId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("qrcode".equalsIgnoreCase(attributeName))
            this.qrcode = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session as Hibernate's getCurrentSession defines it. No
        // transaction is started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Returns Hibernate's load result, which may be an uninitialised proxy, so a row that does not
     * exist is reported only when the proxy is first used. The given session must be open.
     */
    public static Facturas getProxy(Session session, pt.bratevex.alratro.model.data.cxa.FacturasId id) {
        if (id == null)
            return null;
        return (Facturas) session.load(Facturas.class, id);
    }

    public static Facturas getProxy(pt.bratevex.alratro.model.data.cxa.FacturasId id) {
        if (id == null)
            return null;
        // Uses the factory's current session and begins a transaction only when none is active,
        // committing only in that case, so a caller's own transaction is left open.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Facturas result = (Facturas) session.load(Facturas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Facturas getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.FacturasId id) {
        if (id == null)
            return null;
        // Hibernate's get returns the instance for this key, already in the session or read from
        // the database, or null when no row has the key.
        return (Facturas) session.get(Facturas.class, id);
    }

    public static Facturas getInstance(pt.bratevex.alratro.model.data.cxa.FacturasId id) {
        if (id == null)
            return null;
        // Follows the same transaction rule as the proxy lookup above. Unlike load, get returns
        // either a populated instance or null.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Facturas result = (Facturas) session.get(Facturas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
