/*
 * Itemscc is a bean mapped to a Hibernate table that holds one row's values and links to related
 * beans. Callers can read and write values by attribute name as well as through typed getters and
 * setters. A dotted name such as "ifinanceira.x" creates the related bean when it is null and
 * passes the rest of the path on to it. Relations, reached through FK(), builds path strings for
 * query criteria. Static helpers return a HibernateDataSet or fetch instances through the current
 * session of the "alratro" factory, opening and committing a transaction only when none is already
 * active. Primary-key names come from ItemsccId.Fields and are cached in a static list.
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
 * Bean with relations and attributes definitions for the table T_ITEMSCC,
 * hibernate sessionFactory alratro.
 *
 **/
public class Itemscc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Itemscc>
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
         * These constants are the property names used by toString and by callers; the same strings
         * appear as literals in the name-based accessors below, so a rename has to be made in both
         * places.
         */
        public static final String CODEPRODUTO = "codeProduto";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEANULADO = "codeAnulado";
        public static final String CODETIPOITEM = "codeTipoItem";
        public static final String CONTASCORRENTESID = "contascorrentesId";
        public static final String DATEACTITEMDIVIDA = "dateActItemDivida";
        public static final String DATEAUTOMATICA = "dateAutomatica";
        public static final String DATEFIMPAG = "datefimpag";
        public static final String DESCITEM = "descItem";
        public static final String IDORIGEM = "idOrigem";
        public static final String IFINANCEIRAID = "ifinanceiraId";
        public static final String ITEMFACTURADO = "itemFacturado";
        public static final String PAGORECDEV = "pagoRecDev";
        public static final String PCTDESCONTO = "pctDesconto";
        public static final String REGISTERID = "registerId";
        public static final String TIPOIDORIGEM = "tipoIdOrigem";
        public static final String VLTOTAL = "vlTotal";
        public static final String CONTASCORRENTES = "contascorrentes";
        public static final String CONTASCORRENTESPARTILHA = "contascorrentesPartilha";
        public static final String IFINANCEIRA = "ifinanceira";
        public static final String TABLEIVAS = "tableIvas";
        public static final String TABLELECTIVOBYCDLECTALU = "tableLectivoByCdLectAlu";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String DETALHESFACTURAS = "detalhesFacturas";
        public static final String RECEBITEMSES = "recebItemses";
        public static final String ID = "id";
        public static final String ITEMCONTA = "itemConta";
        public static final String NUMBERCONTA = "numberConta";

        /**
         * Returns a fresh ArrayList on each call, so callers may change it freely. It holds only
         * the 17 scalar names; relation, collection and key names (contascorrentes,
         * detalhesFacturas, id and similar) are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPRODUTO);
            _fields.add(CODEPRECO);
            _fields.add(CODEANULADO);
            _fields.add(CODETIPOITEM);
            _fields.add(CONTASCORRENTESID);
            _fields.add(DATEACTITEMDIVIDA);
            _fields.add(DATEAUTOMATICA);
            _fields.add(DATEFIMPAG);
            _fields.add(DESCITEM);
            _fields.add(IDORIGEM);
            _fields.add(IFINANCEIRAID);
            _fields.add(ITEMFACTURADO);
            _fields.add(PAGORECDEV);
            _fields.add(PCTDESCONTO);
            _fields.add(REGISTERID);
            _fields.add(TIPOIDORIGEM);
            _fields.add(VLTOTAL);
            return _fields;
        }
    }

    /**
     * One shared definitions object serves every instance: getDefinitions returns it, and
     * getDataSetInstance passes it to each new HibernateDataSet.
     */
    public static ItemsccFieldAttributes FieldAttributes = new ItemsccFieldAttributes();

    @Override
    public ItemsccFieldAttributes getDefinitions() {
        return Itemscc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each object is tied to an Itemscc instance. currentPath
         * is the prefix this level adds to; FK() passes null for the root level.
         */
        public Relations(String currentPath) {
            super(Itemscc.this, currentPath);
        }

        /**
         * Each navigation method creates an empty instance of the related bean only to reach its
         * inner Relations class. It hands that class this property's built path as its new base,
         * so calls chain one relation at a time.
         */
        public ItemsccId.Relations id() {
            ItemsccId c = new ItemsccId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * ID() returns the path of the key as a whole, for use as a criteria property. id()
         * instead continues into the key's own fields.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cxa.Contascorrentes.Relations contascorrentes() {
            pt.bratevex.alratro.model.data.cxa.Contascorrentes c = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            return c.new Relations(buildPath("contascorrentes"));
        }

        public pt.bratevex.alratro.model.data.cxa.ContascorrentesPartilha.Relations contascorrentesPartilha() {
            pt.bratevex.alratro.model.data.cxa.ContascorrentesPartilha c = new pt.bratevex.alratro.model.data.cxa.ContascorrentesPartilha();
            return c.new Relations(buildPath("contascorrentesPartilha"));
        }

        public pt.bratevex.alratro.model.data.cxa.Ifinanceira.Relations ifinanceira() {
            pt.bratevex.alratro.model.data.cxa.Ifinanceira c = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            return c.new Relations(buildPath("ifinanceira"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableIvas.Relations tableIvas() {
            pt.bratevex.alratro.model.data.cxa.TableIvas c = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            return c.new Relations(buildPath("tableIvas"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivoByCdLectAlu() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivoByCdLectAlu"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

        public pt.bratevex.alratro.model.data.cxa.DetalhesFactura.Relations detalhesFacturas() {
            pt.bratevex.alratro.model.data.cxa.DetalhesFactura c = new pt.bratevex.alratro.model.data.cxa.DetalhesFactura();
            return c.new Relations(buildPath("detalhesFacturas"));
        }

        public pt.bratevex.alratro.model.data.cxa.RecebItems.Relations recebItemses() {
            pt.bratevex.alratro.model.data.cxa.RecebItems c = new pt.bratevex.alratro.model.data.cxa.RecebItems();
            return c.new Relations(buildPath("recebItemses"));
        }

        /**
         * Each scalar method returns this attribute's name joined to the current path, ready for
         * use as a criteria property name.
         */
        public String CODEANULADO() {
            return buildPath("codeAnulado");
        }

        public String CODETIPOITEM() {
            return buildPath("codeTipoItem");
        }

        public String CONTASCORRENTESID() {
            return buildPath("contascorrentesId");
        }

        public String DATEACTITEMDIVIDA() {
            return buildPath("dateActItemDivida");
        }

        public String DATEAUTOMATICA() {
            return buildPath("dateAutomatica");
        }

        public String DATEFIMPAG() {
            return buildPath("datefimpag");
        }

        public String DESCITEM() {
            return buildPath("descItem");
        }

        public String IDORIGEM() {
            return buildPath("idOrigem");
        }

        public String IFINANCEIRAID() {
            return buildPath("ifinanceiraId");
        }

        public String ITEMFACTURADO() {
            return buildPath("itemFacturado");
        }

        public String PAGORECDEV() {
            return buildPath("pagoRecDev");
        }

        public String PCTDESCONTO() {
            return buildPath("pctDesconto");
        }

        public String TIPOIDORIGEM() {
            return buildPath("tipoIdOrigem");
        }

        public String VLTOTAL() {
            return buildPath("vlTotal");
        }

        public String CODEPRECO() {
            return buildPath("codePreco");
        }

        public String CODEPRODUTO() {
            return buildPath("codeProduto");
        }

    }

    /**
     * An inner class can only be created through an enclosing object, so this static instance
     * exists to let FK() build a root Relations without a real row.
     */
    private static Itemscc dummyObj = new Itemscc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path marks the root, so the first relation or attribute name becomes the first
        // segment of the path.
        return dummyObj.new Relations(null);
    }

    /**
     * Creates a new data set on every call rather than reusing one.
     */
    public IDataSet<Itemscc> getDataSet() {
        return Itemscc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Itemscc> getDataSetInstance() {
        // The key names are passed as one comma-joined string, for example "a,b" for a two-field
        // key, together with the shared definitions and the "alratro" session factory.
        return new HibernateDataSet(Itemscc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case, and the first match returns. An unknown name returns null,
     * just as a known attribute with a null value does, so callers cannot tell the two apart.
     * Dotted paths are not handled here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // cobrancaCoerciva is reachable only through these name-based accessors; it is not in
        // Fields, values() or toString.
        if ("cobrancaCoerciva".equalsIgnoreCase(attributeName))
            return this.cobrancaCoerciva;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeAnulado".equalsIgnoreCase(attributeName))
            return this.codeAnulado;
        if ("codeTipoItem".equalsIgnoreCase(attributeName))
            return this.codeTipoItem;
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            return this.contascorrentes;
        if ("contascorrentesId".equalsIgnoreCase(attributeName))
            return this.contascorrentesId;
        if ("contascorrentesPartilha".equalsIgnoreCase(attributeName))
            return this.contascorrentesPartilha;
        if ("dateActItemDivida".equalsIgnoreCase(attributeName))
            return this.dateActItemDivida;
        if ("dateAutomatica".equalsIgnoreCase(attributeName))
            return this.dateAutomatica;
        if ("datefimpag".equalsIgnoreCase(attributeName))
            return this.datefimpag;
        if ("descItem".equalsIgnoreCase(attributeName))
            return this.descItem;
        if ("detalhesFacturas".equalsIgnoreCase(attributeName))
            return this.detalhesFacturas;
        if ("idOrigem".equalsIgnoreCase(attributeName))
            return this.idOrigem;
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            return this.ifinanceira;
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            return this.ifinanceiraId;
        if ("itemFacturado".equalsIgnoreCase(attributeName))
            return this.itemFacturado;
        if ("pagoRecDev".equalsIgnoreCase(attributeName))
            return this.pagoRecDev;
        if ("pctDesconto".equalsIgnoreCase(attributeName))
            return this.pctDesconto;
        if ("registerId".equalsIgnoreCase(attributeName))
            return this.registerId;
        if ("recebItemses".equalsIgnoreCase(attributeName))
            return this.recebItemses;
        if ("tableIvas".equalsIgnoreCase(attributeName))
            return this.tableIvas;
        if ("tableLectivoByCdLectAlu".equalsIgnoreCase(attributeName))
            return this.tableLectivoByCdLectAlu;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        if ("tipoIdOrigem".equalsIgnoreCase(attributeName))
            return this.tipoIdOrigem;
        if ("vlTotal".equalsIgnoreCase(attributeName))
            return this.vlTotal;
        if ("codePreco".equalsIgnoreCase(attributeName))
            return this.codePreco;
        if ("codeProduto".equalsIgnoreCase(attributeName))
            return this.codeProduto;
        return null;
    }

    /**
     * Every test runs; there are no else branches, so one call can match both an exact name and a
     * prefix. A plain name assigns the value with a cast, and a value of the wrong type throws
     * ClassCastException. Names that match nothing are ignored without error.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("cobrancaCoerciva".equalsIgnoreCase(attributeName))
            this.cobrancaCoerciva = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.ItemsccId) attributeValue;
        // The prefix test is case-sensitive, unlike the exact-name tests. Splitting with a limit
        // of 2 keeps deeper paths whole: "id.a.b" forwards "a.b" to the key object.
        if (attributeName != null && attributeName.startsWith("id.")) {
            // A missing key or related object is created empty so the nested value has somewhere
            // to go. Setting "tableIvas.x" on a fresh bean therefore leaves a new TableIvas
            // holding only x.
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ItemsccId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            this.contascorrentes = (pt.bratevex.alratro.model.data.cxa.Contascorrentes) attributeValue;
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("contascorrentesPartilha".equalsIgnoreCase(attributeName))
            this.contascorrentesPartilha = (pt.bratevex.alratro.model.data.cxa.ContascorrentesPartilha) attributeValue;
        if (attributeName != null && attributeName.startsWith("contascorrentesPartilha.")) {
            if (this.contascorrentesPartilha == null)
                this.contascorrentesPartilha = new pt.bratevex.alratro.model.data.cxa.ContascorrentesPartilha();
            this.contascorrentesPartilha.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            this.ifinanceira = (pt.bratevex.alratro.model.data.cxa.Ifinanceira) attributeValue;
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableIvas".equalsIgnoreCase(attributeName))
            this.tableIvas = (pt.bratevex.alratro.model.data.cxa.TableIvas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableIvas.")) {
            if (this.tableIvas == null)
                this.tableIvas = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            this.tableIvas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivoByCdLectAlu".equalsIgnoreCase(attributeName))
            this.tableLectivoByCdLectAlu = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivoByCdLectAlu.")) {
            if (this.tableLectivoByCdLectAlu == null)
                this.tableLectivoByCdLectAlu = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivoByCdLectAlu.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeAnulado".equalsIgnoreCase(attributeName))
            this.codeAnulado = (Character) attributeValue;
        if ("codeTipoItem".equalsIgnoreCase(attributeName))
            this.codeTipoItem = (Character) attributeValue;
        if ("contascorrentesId".equalsIgnoreCase(attributeName))
            this.contascorrentesId = (Long) attributeValue;
        if ("dateActItemDivida".equalsIgnoreCase(attributeName))
            this.dateActItemDivida = (java.util.Date) attributeValue;
        if ("dateAutomatica".equalsIgnoreCase(attributeName))
            this.dateAutomatica = (java.util.Date) attributeValue;
        if ("datefimpag".equalsIgnoreCase(attributeName))
            this.datefimpag = (java.util.Date) attributeValue;
        if ("descItem".equalsIgnoreCase(attributeName))
            this.descItem = (String) attributeValue;
        if ("idOrigem".equalsIgnoreCase(attributeName))
            this.idOrigem = (Long) attributeValue;
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            this.ifinanceiraId = (Long) attributeValue;
        if ("itemFacturado".equalsIgnoreCase(attributeName))
            this.itemFacturado = (Character) attributeValue;
        if ("pagoRecDev".equalsIgnoreCase(attributeName))
            this.pagoRecDev = (String) attributeValue;
        if ("pctDesconto".equalsIgnoreCase(attributeName))
            this.pctDesconto = (Long) attributeValue;
        if ("registerId".equalsIgnoreCase(attributeName))
            this.registerId = (Long) attributeValue;
        if ("tipoIdOrigem".equalsIgnoreCase(attributeName))
            this.tipoIdOrigem = (Long) attributeValue;
        if ("vlTotal".equalsIgnoreCase(attributeName))
            this.vlTotal = (java.math.BigDecimal) attributeValue;
        // This cast is unchecked because of generic erasure, so a Set with the wrong element type
        // is accepted here and fails only when an element is read.
        if ("detalhesFacturas".equalsIgnoreCase(attributeName))
            this.detalhesFacturas = (java.util.Set<pt.bratevex.alratro.model.data.cxa.DetalhesFactura>) attributeValue;
        if ("recebItemses".equalsIgnoreCase(attributeName))
            this.recebItemses = (java.util.Set<pt.bratevex.alratro.model.data.cxa.RecebItems>) attributeValue;
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = (Long) attributeValue;
        if ("codeProduto".equalsIgnoreCase(attributeName))
            this.codeProduto = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so two threads cannot both fill the static list; it is built once from
        // ItemsccId.Fields and then reused. The cached list itself is returned, so a caller that
        // changes it changes the key list for every later caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ItemsccId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, for example ["a","b"] gives "a,b". With a
     * single key field the result is just that name.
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
     * Forwards to ItemsccFieldAttributes, so whatever that class returns, including null, is this
     * bean's description field.
     */
    public String getDescriptionField() {
        return ItemsccFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Itemscc.getPKFieldList();
    }

    /**
     * The key counts as composite when ItemsccId.Fields lists more than one name.
     */
    public boolean isCompositePK() {
        return (Itemscc.getPKFieldList().size() > 1);
    }

    /**
     * "id" is matched with case sensitivity, and key values are joined with ':' in
     * ItemsccId.Fields order. A null id still yields one empty part per field: ":" for two fields.
     * Any other name containing a dot goes to the inherited path parser. Otherwise the value comes
     * back trimmed, or as "" when it is null. A null name throws NullPointerException at contains.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ItemsccId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private ItemsccId id;
    private Character codeAnulado;
    private Character codeTipoItem;
    private pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes;
    private Long contascorrentesId;
    private pt.bratevex.alratro.model.data.cxa.ContascorrentesPartilha contascorrentesPartilha;
    private java.util.Date dateActItemDivida;
    private java.util.Date dateAutomatica;
    private java.util.Date datefimpag;
    private String descItem;
    private java.util.Set<pt.bratevex.alratro.model.data.cxa.DetalhesFactura> detalhesFacturas;
    private Long idOrigem;
    private pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira;
    private Long ifinanceiraId;
    private Character itemFacturado;
    private String pagoRecDev;
    private Long pctDesconto;
    private Long registerId;
    private java.util.Set<pt.bratevex.alratro.model.data.cxa.RecebItems> recebItemses;
    private pt.bratevex.alratro.model.data.cxa.TableIvas tableIvas;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivoByCdLectAlu;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    private Long tipoIdOrigem;
    private java.math.BigDecimal vlTotal;
    private Long codePreco;
    private Long codeProduto;
    /**
     * pkFieldList is static and shared by all instances; getPKFieldList is the only method that
     * fills it.
     */
    private static java.util.List<String> pkFieldList;
    private String cobrancaCoerciva;

    public Itemscc() {
    }

    /**
     * Sets only the key; every other attribute starts as null.
     */
    public Itemscc(ItemsccId id) {
        this.id = id;
    }

    public ItemsccId getId() {
        return this.id;
    }

    /**
     * Setters return this, so calls can be chained, for example new
     * Itemscc().setId(k).setVlTotal(v).
     */
    public Itemscc setId(ItemsccId id) {
        this.id = id;
        return this;
    }

    public Character getCodeAnulado() {
        return this.codeAnulado;
    }

    public Itemscc setCodeAnulado(Character codeAnulado) {
        this.codeAnulado = codeAnulado;
        return this;
    }

    public Character getCodeTipoItem() {
        return this.codeTipoItem;
    }

    public Itemscc setCodeTipoItem(Character codeTipoItem) {
        this.codeTipoItem = codeTipoItem;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Contascorrentes getContascorrentes() {
        return this.contascorrentes;
    }

    public Itemscc setContascorrentes(pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes) {
        this.contascorrentes = contascorrentes;
        return this;
    }

    public Long getContascorrentesId() {
        return this.contascorrentesId;
    }

    public Itemscc setContascorrentesId(Long contascorrentesId) {
        this.contascorrentesId = contascorrentesId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.ContascorrentesPartilha getContascorrentesPartilha() {
        return this.contascorrentesPartilha;
    }

    public Itemscc setContascorrentesPartilha(pt.bratevex.alratro.model.data.cxa.ContascorrentesPartilha contascorrentesPartilha) {
        this.contascorrentesPartilha = contascorrentesPartilha;
        return this;
    }

    public java.util.Date getDateActItemDivida() {
        return this.dateActItemDivida;
    }

    public Itemscc setDateActItemDivida(java.util.Date dateActItemDivida) {
        this.dateActItemDivida = dateActItemDivida;
        return this;
    }

    public java.util.Date getDateAutomatica() {
        return this.dateAutomatica;
    }

    public Itemscc setDateAutomatica(java.util.Date dateAutomatica) {
        this.dateAutomatica = dateAutomatica;
        return this;
    }

    public java.util.Date getDatefimpag() {
        return this.datefimpag;
    }

    public Itemscc setDatefimpag(java.util.Date datefimpag) {
        this.datefimpag = datefimpag;
        return this;
    }

    public String getDescItem() {
        return this.descItem;
    }

    public Itemscc setDescItem(String descItem) {
        this.descItem = descItem;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cxa.DetalhesFactura> getDetalhesFacturas() {
        return this.detalhesFacturas;
    }

    public Itemscc setDetalhesFacturas(java.util.Set<pt.bratevex.alratro.model.data.cxa.DetalhesFactura> detalhesFacturas) {
        this.detalhesFacturas = detalhesFacturas;
        return this;
    }

    public Long getIdOrigem() {
        return this.idOrigem;
    }

    public Itemscc setIdOrigem(Long idOrigem) {
        this.idOrigem = idOrigem;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Ifinanceira getIfinanceira() {
        return this.ifinanceira;
    }

    public Itemscc setIfinanceira(pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira) {
        this.ifinanceira = ifinanceira;
        return this;
    }

    public Long getIfinanceiraId() {
        return this.ifinanceiraId;
    }

    public Itemscc setIfinanceiraId(Long ifinanceiraId) {
        this.ifinanceiraId = ifinanceiraId;
        return this;
    }

    public Character getItemFacturado() {
        return this.itemFacturado;
    }

    public Itemscc setItemFacturado(Character itemFacturado) {
        this.itemFacturado = itemFacturado;
        return this;
    }

    public String getPagoRecDev() {
        return this.pagoRecDev;
    }

    public Itemscc setPagoRecDev(String pagoRecDev) {
        this.pagoRecDev = pagoRecDev;
        return this;
    }

    public Long getPctDesconto() {
        return this.pctDesconto;
    }

    public Itemscc setPctDesconto(Long pctDesconto) {
        this.pctDesconto = pctDesconto;
        return this;
    }

    public Long getRegisterId() {
        return this.registerId;
    }

    public Itemscc setRegisterId(Long registerId) {
        this.registerId = registerId;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cxa.RecebItems> getRecebItemses() {
        return this.recebItemses;
    }

    public Itemscc setRecebItemses(java.util.Set<pt.bratevex.alratro.model.data.cxa.RecebItems> recebItemses) {
        this.recebItemses = recebItemses;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableIvas getTableIvas() {
        return this.tableIvas;
    }

    public Itemscc setTableIvas(pt.bratevex.alratro.model.data.cxa.TableIvas tableIvas) {
        this.tableIvas = tableIvas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivoByCdLectAlu() {
        return this.tableLectivoByCdLectAlu;
    }

    public Itemscc setTableLectivoByCdLectAlu(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivoByCdLectAlu) {
        this.tableLectivoByCdLectAlu = tableLectivoByCdLectAlu;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public Itemscc setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    public Long getTipoIdOrigem() {
        return this.tipoIdOrigem;
    }

    public Itemscc setTipoIdOrigem(Long tipoIdOrigem) {
        this.tipoIdOrigem = tipoIdOrigem;
        return this;
    }

    public java.math.BigDecimal getVlTotal() {
        return this.vlTotal;
    }

    public Itemscc setVlTotal(java.math.BigDecimal vlTotal) {
        this.vlTotal = vlTotal;
        return this;
    }

    public Long getCodePreco() {
        return this.codePreco;
    }

    public Itemscc setCodePreco(Long codePreco) {
        this.codePreco = codePreco;
        return this;
    }

    public Long getCodeProduto() {
        return this.codeProduto;
    }

    public Itemscc setCodeProduto(Long codeProduto) {
        this.codeProduto = codeProduto;
        return this;
    }

    /**
     * The output starts with the class name and the hex of hashCode(), then lists the scalar
     * values in quotes. It leaves out id, registerId, cobrancaCoerciva, the relations and the
     * collections.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEANULADO).append("='").append(getCodeAnulado()).append("' ");
        buffer.append(Fields.CODETIPOITEM).append("='").append(getCodeTipoItem()).append("' ");
        buffer.append(Fields.CONTASCORRENTESID).append("='").append(getContascorrentesId()).append("' ");
        buffer.append(Fields.DATEACTITEMDIVIDA).append("='").append(getDateActItemDivida()).append("' ");
        buffer.append(Fields.DATEAUTOMATICA).append("='").append(getDateAutomatica()).append("' ");
        buffer.append(Fields.DATEFIMPAG).append("='").append(getDatefimpag()).append("' ");
        buffer.append(Fields.DESCITEM).append("='").append(getDescItem()).append("' ");
        buffer.append(Fields.IDORIGEM).append("='").append(getIdOrigem()).append("' ");
        buffer.append(Fields.IFINANCEIRAID).append("='").append(getIfinanceiraId()).append("' ");
        buffer.append(Fields.ITEMFACTURADO).append("='").append(getItemFacturado()).append("' ");
        buffer.append(Fields.PAGORECDEV).append("='").append(getPagoRecDev()).append("' ");
        buffer.append(Fields.PCTDESCONTO).append("='").append(getPctDesconto()).append("' ");
        buffer.append(Fields.TIPOIDORIGEM).append("='").append(getTipoIdOrigem()).append("' ");
        buffer.append(Fields.VLTOTAL).append("='").append(getVlTotal()).append("' ");
        buffer.append(Fields.CODEPRECO).append("='").append(getCodePreco()).append("' ");
        buffer.append(Fields.CODEPRODUTO).append("='").append(getCodeProduto()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the two toString outputs, so the result depends on hashCode() as well as the listed
     * values, and ignores id and the relations. This method takes an Itemscc, so it is a separate
     * overload and calls made through equals(Object) do not reach it. A null argument throws
     * NullPointerException.
     */
    public boolean equals(Itemscc other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into each attribute's type. Null or "" becomes null, but the empty test comes
     * before trim. A value of only spaces is trimmed to "" and then throws NumberFormatException
     * in Long.valueOf or BigDecimal. Names that match nothing are ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeProduto".equalsIgnoreCase(attributeName))
            this.codeProduto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The value is split on ':' and each part is given to a key field in ItemsccId.Fields
        // order. For example "5:7" with two fields sets the first to "5" and the second to "7".
        // String.split drops trailing empty parts, so "5:" yields one part and the second field
        // throws ArrayIndexOutOfBoundsException. A null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            ItemsccId newID = new ItemsccId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ItemsccId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ItemsccId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("contascorrentesPartilha.")) {
            if (this.contascorrentesPartilha == null)
                this.contascorrentesPartilha = new pt.bratevex.alratro.model.data.cxa.ContascorrentesPartilha();
            this.contascorrentesPartilha.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ifinanceira.")) {
            if (this.ifinanceira == null)
                this.ifinanceira = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            this.ifinanceira.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableIvas.")) {
            if (this.tableIvas == null)
                this.tableIvas = new pt.bratevex.alratro.model.data.cxa.TableIvas();
            this.tableIvas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivoByCdLectAlu.")) {
            if (this.tableLectivoByCdLectAlu == null)
                this.tableLectivoByCdLectAlu = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivoByCdLectAlu.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // For these three relations a plain value stands for the related row's key. It builds a
        // new bean holding only that key (numberConta, codeLectivo or codeMoeda) and replaces any
        // existing object. Empty or null clears the link. Plain names of the other relations are
        // ignored here.
        if ("contascorrentes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contascorrentes = null;
            else {
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
                this.contascorrentes.setAttributeFromString("numberConta", attributeValue);
            }
        }
        if ("tableLectivoByCdLectAlu".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivoByCdLectAlu = null;
            else {
                this.tableLectivoByCdLectAlu = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivoByCdLectAlu.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        // Only the first character is kept and nothing is trimmed, so "SIM" gives 'S' and " S"
        // gives a space.
        if ("codeAnulado".equalsIgnoreCase(attributeName))
            this.codeAnulado = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("codeTipoItem".equalsIgnoreCase(attributeName))
            this.codeTipoItem = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("contascorrentesId".equalsIgnoreCase(attributeName))
            this.contascorrentesId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Date text is converted by AttributeParser.toDate, so the accepted format is whatever
        // that method parses.
        if ("dateActItemDivida".equalsIgnoreCase(attributeName))
            this.dateActItemDivida = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateAutomatica".equalsIgnoreCase(attributeName))
            this.dateAutomatica = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("datefimpag".equalsIgnoreCase(attributeName))
            this.datefimpag = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Free-text values are stored as given, without trim; "" stays "" here, whereas typed
        // fields turn it into null.
        if ("descItem".equalsIgnoreCase(attributeName))
            this.descItem = attributeValue;
        if ("idOrigem".equalsIgnoreCase(attributeName))
            this.idOrigem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ifinanceiraId".equalsIgnoreCase(attributeName))
            this.ifinanceiraId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("itemFacturado".equalsIgnoreCase(attributeName))
            this.itemFacturado = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("pagoRecDev".equalsIgnoreCase(attributeName))
            this.pagoRecDev = attributeValue;
        if ("pctDesconto".equalsIgnoreCase(attributeName))
            this.pctDesconto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("registerId".equalsIgnoreCase(attributeName))
            this.registerId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipoIdOrigem".equalsIgnoreCase(attributeName))
            this.tipoIdOrigem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // BigDecimal keeps the scale of the text, so "12.50" and "12.5" are stored with different
        // scales.
        if ("vlTotal".equalsIgnoreCase(attributeName))
            this.vlTotal = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    /**
     * Returns the session bound to the current context of the "alratro" factory, not a newly
     * opened one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load may return an uninitialized proxy without querying the database. A missing
     * row then shows up as an exception only when the proxy is first used. A null id returns null
     * before the session is touched.
     */
    public static Itemscc getProxy(Session session, pt.bratevex.alratro.model.data.cxa.ItemsccId id) {
        if (id == null)
            return null;
        return (Itemscc) session.load(Itemscc.class, id);
    }

    public static Itemscc getProxy(pt.bratevex.alratro.model.data.cxa.ItemsccId id) {
        if (id == null)
            return null;
        // A transaction is opened only when none is active, and only that one is committed, so a
        // caller's own transaction stays open. If load throws, the transaction opened here is
        // neither committed nor rolled back by this method.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Itemscc result = (Itemscc) session.load(Itemscc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get queries the row, or takes it from the session cache, and returns null when
     * no row has this id.
     */
    public static Itemscc getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.ItemsccId id) {
        if (id == null)
            return null;
        return (Itemscc) session.get(Itemscc.class, id);
    }

    /**
     * Follows the same transaction rule as the session-less getProxy, but uses get, so a missing
     * row gives null instead of a proxy.
     */
    public static Itemscc getInstance(pt.bratevex.alratro.model.data.cxa.ItemsccId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Itemscc result = (Itemscc) session.get(Itemscc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
