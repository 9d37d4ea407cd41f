/*
 * Maps one row of TipoPedidoCredItem in the alratro Hibernate session factory to a bean with
 * sixteen scalar properties and four related beans: tableEpoava, tableEpoavaId, tableTipdis and
 * tableTipins. These can be read and written by name or through chained setters. The by-name
 * writers pass dotted paths to the related bean and create it when absent, and the string writer
 * parses whole numbers and decimals from text. Relations builds criteria paths from the shared
 * dummy instance returned by FK(). The static getProxy and getInstance helpers load a row by id
 * from a given session or from the factory's current session, beginning and committing a
 * transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.degree;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TipoPedidoCredItem,
 * hibernate sessionFactory alratro.
 *
 **/
public class TipoPedidoCredItem extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TipoPedidoCredItem>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCRICAO = "descricao";
        public static final String DISPENSANOTA = "dispensaNota";
        public static final String ID = "id";
        public static final String IDFILEBUNDLE = "idFileBundle";
        public static final String ITENSVALIDAR = "itensValidar";
        public static final String NOME = "nome";
        public static final String OBRIGANOTA = "obrigaNota";
        public static final String ATIVO = "ativo";
        public static final String PERCENTAGEMVALIDACAO = "percentagemValidacao";
        public static final String TABLETIPDISID = "tableTipdisId";
        public static final String TABLETIPINSID = "tableTipinsId";
        public static final String TIPOCALCULO = "tipoCalculo";
        public static final String TIPOITEM = "tipoItem";
        public static final String VALOR = "valor";
        public static final String VALORMAXIMO = "valorMaximo";
        public static final String VALORMINIMO = "valorMinimo";
        /**
         * The last four names refer to related beans rather than columns; values() lists only the
         * sixteen scalar names above them.
         */
        public static final String TABLEEPOAVA = "tableEpoava";
        public static final String TABLEEPOAVAID = "tableEpoavaId";
        public static final String TABLETIPDIS = "tableTipdis";
        public static final String TABLETIPINS = "tableTipins";

        /**
         * A new list is built on every call, in declaration order, so callers may change it
         * freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCRICAO);
            _fields.add(DISPENSANOTA);
            _fields.add(ID);
            _fields.add(IDFILEBUNDLE);
            _fields.add(ITENSVALIDAR);
            _fields.add(NOME);
            _fields.add(OBRIGANOTA);
            _fields.add(ATIVO);
            _fields.add(PERCENTAGEMVALIDACAO);
            _fields.add(TABLETIPDISID);
            _fields.add(TABLETIPINSID);
            _fields.add(TIPOCALCULO);
            _fields.add(TIPOITEM);
            _fields.add(VALOR);
            _fields.add(VALORMAXIMO);
            _fields.add(VALORMINIMO);
            return _fields;
        }
    }

    /**
     * Creating this instance initialises TipoPedidoCredItemFieldAttributes before any bean asks
     * for its definitions.
     */
    public static TipoPedidoCredItemFieldAttributes FieldAttributes = new TipoPedidoCredItemFieldAttributes();

    /**
     * Every bean returns the same static definitions object.
     */
    @Override
    public TipoPedidoCredItemFieldAttributes getDefinitions() {
        return TipoPedidoCredItem.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Bound to the enclosing TipoPedidoCredItem instance and passed to the superclass with the
         * prefix built so far; FK() starts it with null.
         */
        public Relations(String currentPath) {
            super(TipoPedidoCredItem.this, currentPath);
        }

        /**
         * A throwaway TableEpoava bean exists only to own the next Relations, whose prefix is this
         * path extended with "tableEpoava", so criteria paths can chain into that bean's columns.
         */
        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoava() {
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoava"));
        }

        /**
         * tableEpoavaId is a bean type of its own, not a Long column, so it gets a Relations step
         * rather than a String path method.
         */
        public pt.bratevex.alratro.model.data.cse.TableEpoavaId.Relations tableEpoavaId() {
            pt.bratevex.alratro.model.data.cse.TableEpoavaId c = new pt.bratevex.alratro.model.data.cse.TableEpoavaId();
            return c.new Relations(buildPath("tableEpoavaId"));
        }

        /**
         * This walks into the related TableTipdis bean, while TABLETIPDISID() below names the raw
         * Long column; the same split holds for tableTipins and TABLETIPINSID().
         */
        public pt.bratevex.alratro.model.data.cse.TableTipdis.Relations tableTipdis() {
            pt.bratevex.alratro.model.data.cse.TableTipdis c = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            return c.new Relations(buildPath("tableTipdis"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipins.Relations tableTipins() {
            pt.bratevex.alratro.model.data.cse.TableTipins c = new pt.bratevex.alratro.model.data.cse.TableTipins();
            return c.new Relations(buildPath("tableTipins"));
        }

        /**
         * Each String method returns the path of one column of this table under the current
         * prefix, ready to use in criteria.
         */
        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String DISPENSANOTA() {
            return buildPath("dispensaNota");
        }

        public String ID() {
            return buildPath("id");
        }

        public String IDFILEBUNDLE() {
            return buildPath("idFileBundle");
        }

        public String ITENSVALIDAR() {
            return buildPath("itensValidar");
        }

        public String NOME() {
            return buildPath("nome");
        }

        public String OBRIGANOTA() {
            return buildPath("obrigaNota");
        }

        public String ATIVO() {
            return buildPath("ativo");
        }

        public String PERCENTAGEMVALIDACAO() {
            return buildPath("percentagemValidacao");
        }

        public String TABLETIPDISID() {
            return buildPath("tableTipdisId");
        }

        public String TABLETIPINSID() {
            return buildPath("tableTipinsId");
        }

        public String TIPOCALCULO() {
            return buildPath("tipoCalculo");
        }

        public String TIPOITEM() {
            return buildPath("tipoItem");
        }

        public String VALOR() {
            return buildPath("valor");
        }

        public String VALORMAXIMO() {
            return buildPath("valorMaximo");
        }

        public String VALORMINIMO() {
            return buildPath("valorMinimo");
        }

    }

    /**
     * Shared instance used only to create root Relations objects; none of its fields are set in
     * this class.
     */
    private static TipoPedidoCredItem dummyObj = new TipoPedidoCredItem();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new Relations on each call, all bound to the same dummy bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TipoPedidoCredItem> getDataSet() {
        return TipoPedidoCredItem.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TipoPedidoCredItem> getDataSetInstance() {
        // Builds a new data set on each call, keyed by "id" and described by the static
        // FieldAttributes.
        return new HibernateDataSet(TipoPedidoCredItem.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Covers all twenty fields, related beans included, ignoring case and never following dotted
     * paths; an unknown or null name returns null, the same as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("dispensaNota".equalsIgnoreCase(attributeName))
            return this.dispensaNota;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            return this.idFileBundle;
        if ("itensValidar".equalsIgnoreCase(attributeName))
            return this.itensValidar;
        if ("nome".equalsIgnoreCase(attributeName))
            return this.nome;
        if ("obrigaNota".equalsIgnoreCase(attributeName))
            return this.obrigaNota;
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("percentagemValidacao".equalsIgnoreCase(attributeName))
            return this.percentagemValidacao;
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            return this.tableEpoava;
        if ("tableEpoavaId".equalsIgnoreCase(attributeName))
            return this.tableEpoavaId;
        if ("tableTipdis".equalsIgnoreCase(attributeName))
            return this.tableTipdis;
        if ("tableTipdisId".equalsIgnoreCase(attributeName))
            return this.tableTipdisId;
        if ("tableTipins".equalsIgnoreCase(attributeName))
            return this.tableTipins;
        if ("tableTipinsId".equalsIgnoreCase(attributeName))
            return this.tableTipinsId;
        if ("tipoCalculo".equalsIgnoreCase(attributeName))
            return this.tipoCalculo;
        if ("tipoItem".equalsIgnoreCase(attributeName))
            return this.tipoItem;
        if ("valor".equalsIgnoreCase(attributeName))
            return this.valor;
        if ("valorMaximo".equalsIgnoreCase(attributeName))
            return this.valorMaximo;
        if ("valorMinimo".equalsIgnoreCase(attributeName))
            return this.valorMinimo;
        return null;
    }

    /**
     * Each name is tested separately, so a null or unknown name changes nothing. Values are cast
     * to the field type, so a wrong type throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            this.tableEpoava = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        // The prefix test is case-sensitive, unlike the plain-name checks; split with limit 2
        // gives "tableEpoava.a.b" the remainder "a.b", and the bean is created first if null.
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // tableEpoavaId takes a TableEpoavaId bean, not a number.
        if ("tableEpoavaId".equalsIgnoreCase(attributeName))
            this.tableEpoavaId = (pt.bratevex.alratro.model.data.cse.TableEpoavaId) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEpoavaId.")) {
            if (this.tableEpoavaId == null)
                this.tableEpoavaId = new pt.bratevex.alratro.model.data.cse.TableEpoavaId();
            this.tableEpoavaId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipdis".equalsIgnoreCase(attributeName))
            this.tableTipdis = (pt.bratevex.alratro.model.data.cse.TableTipdis) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipdis.")) {
            if (this.tableTipdis == null)
                this.tableTipdis = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            this.tableTipdis.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipins".equalsIgnoreCase(attributeName))
            this.tableTipins = (pt.bratevex.alratro.model.data.cse.TableTipins) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipins.")) {
            if (this.tableTipins == null)
                this.tableTipins = new pt.bratevex.alratro.model.data.cse.TableTipins();
            this.tableTipins.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("dispensaNota".equalsIgnoreCase(attributeName))
            this.dispensaNota = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            this.idFileBundle = (Long) attributeValue;
        if ("itensValidar".equalsIgnoreCase(attributeName))
            this.itensValidar = (String) attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = (String) attributeValue;
        if ("obrigaNota".equalsIgnoreCase(attributeName))
            this.obrigaNota = (String) attributeValue;
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        // percentagemValidacao must already be a Long; an Integer such as 50 throws
        // ClassCastException here.
        if ("percentagemValidacao".equalsIgnoreCase(attributeName))
            this.percentagemValidacao = (Long) attributeValue;
        if ("tableTipdisId".equalsIgnoreCase(attributeName))
            this.tableTipdisId = (Long) attributeValue;
        if ("tableTipinsId".equalsIgnoreCase(attributeName))
            this.tableTipinsId = (Long) attributeValue;
        if ("tipoCalculo".equalsIgnoreCase(attributeName))
            this.tipoCalculo = (String) attributeValue;
        if ("tipoItem".equalsIgnoreCase(attributeName))
            this.tipoItem = (String) attributeValue;
        // The three amounts must be BigDecimal objects; a Double throws ClassCastException.
        if ("valor".equalsIgnoreCase(attributeName))
            this.valor = (java.math.BigDecimal) attributeValue;
        if ("valorMaximo".equalsIgnoreCase(attributeName))
            this.valorMaximo = (java.math.BigDecimal) attributeValue;
        if ("valorMinimo".equalsIgnoreCase(attributeName))
            this.valorMinimo = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily under the class lock so only one list is ever created; the same list object
        // is handed to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas and no spaces; with the single key the result is "id".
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
        return TipoPedidoCredItemFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TipoPedidoCredItem.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, since id is the only key.
        return (TipoPedidoCredItem.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Otherwise null becomes "" and other values use
     * toString trimmed, so a BigDecimal 12.50 gives "12.50". A null name throws
     * NullPointerException.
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

    private String descricao;
    private String dispensaNota;
    private Long id;
    private Long idFileBundle;
    private String itensValidar;
    private String nome;
    private String obrigaNota;
    private String ativo;
    private Long percentagemValidacao;
    /**
     * tableTipdis and tableTipdisId, like tableTipins and tableTipinsId, are stored separately and
     * each setter changes only its own field, so nothing here keeps them in step.
     */
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava;
    private pt.bratevex.alratro.model.data.cse.TableEpoavaId tableEpoavaId;
    private pt.bratevex.alratro.model.data.cse.TableTipdis tableTipdis;
    private Long tableTipdisId;
    private pt.bratevex.alratro.model.data.cse.TableTipins tableTipins;
    private Long tableTipinsId;
    private String tipoCalculo;
    private String tipoItem;
    private java.math.BigDecimal valor;
    private java.math.BigDecimal valorMaximo;
    private java.math.BigDecimal valorMinimo;
    /**
     * Filled by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public TipoPedidoCredItem() {
    }

    /**
     * Sets only the key; every other property stays null.
     */
    public TipoPedidoCredItem(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TipoPedidoCredItem setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public String getDispensaNota() {
        return this.dispensaNota;
    }

    public TipoPedidoCredItem setDispensaNota(String dispensaNota) {
        this.dispensaNota = dispensaNota;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TipoPedidoCredItem setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdFileBundle() {
        return this.idFileBundle;
    }

    public TipoPedidoCredItem setIdFileBundle(Long idFileBundle) {
        this.idFileBundle = idFileBundle;
        return this;
    }

    public String getItensValidar() {
        return this.itensValidar;
    }

    public TipoPedidoCredItem setItensValidar(String itensValidar) {
        this.itensValidar = itensValidar;
        return this;
    }

    public String getNome() {
        return this.nome;
    }

    public TipoPedidoCredItem setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public String getObrigaNota() {
        return this.obrigaNota;
    }

    public TipoPedidoCredItem setObrigaNota(String obrigaNota) {
        this.obrigaNota = obrigaNota;
        return this;
    }

    public String getAtivo() {
        return this.ativo;
    }

    public TipoPedidoCredItem setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public Long getPercentagemValidacao() {
        return this.percentagemValidacao;
    }

    public TipoPedidoCredItem setPercentagemValidacao(Long percentagemValidacao) {
        this.percentagemValidacao = percentagemValidacao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoava() {
        return this.tableEpoava;
    }

    public TipoPedidoCredItem setTableEpoava(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava) {
        this.tableEpoava = tableEpoava;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoavaId getTableEpoavaId() {
        return this.tableEpoavaId;
    }

    public TipoPedidoCredItem setTableEpoavaId(pt.bratevex.alratro.model.data.cse.TableEpoavaId tableEpoavaId) {
        this.tableEpoavaId = tableEpoavaId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipdis getTableTipdis() {
        return this.tableTipdis;
    }

    public TipoPedidoCredItem setTableTipdis(pt.bratevex.alratro.model.data.cse.TableTipdis tableTipdis) {
        this.tableTipdis = tableTipdis;
        return this;
    }

    public Long getTableTipdisId() {
        return this.tableTipdisId;
    }

    public TipoPedidoCredItem setTableTipdisId(Long tableTipdisId) {
        this.tableTipdisId = tableTipdisId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipins getTableTipins() {
        return this.tableTipins;
    }

    public TipoPedidoCredItem setTableTipins(pt.bratevex.alratro.model.data.cse.TableTipins tableTipins) {
        this.tableTipins = tableTipins;
        return this;
    }

    public Long getTableTipinsId() {
        return this.tableTipinsId;
    }

    public TipoPedidoCredItem setTableTipinsId(Long tableTipinsId) {
        this.tableTipinsId = tableTipinsId;
        return this;
    }

    public String getTipoCalculo() {
        return this.tipoCalculo;
    }

    public TipoPedidoCredItem setTipoCalculo(String tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
        return this;
    }

    public String getTipoItem() {
        return this.tipoItem;
    }

    public TipoPedidoCredItem setTipoItem(String tipoItem) {
        this.tipoItem = tipoItem;
        return this;
    }

    public java.math.BigDecimal getValor() {
        return this.valor;
    }

    public TipoPedidoCredItem setValor(java.math.BigDecimal valor) {
        this.valor = valor;
        return this;
    }

    public java.math.BigDecimal getValorMaximo() {
        return this.valorMaximo;
    }

    public TipoPedidoCredItem setValorMaximo(java.math.BigDecimal valorMaximo) {
        this.valorMaximo = valorMaximo;
        return this;
    }

    public java.math.BigDecimal getValorMinimo() {
        return this.valorMinimo;
    }

    public TipoPedidoCredItem setValorMinimo(java.math.BigDecimal valorMinimo) {
        this.valorMinimo = valorMinimo;
        return this;
    }

    /**
     * Starts with the class name, "@" and hashCode in hex, then each scalar field as name='value';
     * the four related beans are not included.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.DISPENSANOTA).append("='").append(getDispensaNota()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDFILEBUNDLE).append("='").append(getIdFileBundle()).append("' ");
        buffer.append(Fields.ITENSVALIDAR).append("='").append(getItensValidar()).append("' ");
        buffer.append(Fields.NOME).append("='").append(getNome()).append("' ");
        buffer.append(Fields.OBRIGANOTA).append("='").append(getObrigaNota()).append("' ");
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.PERCENTAGEMVALIDACAO).append("='").append(getPercentagemValidacao()).append("' ");
        buffer.append(Fields.TABLETIPDISID).append("='").append(getTableTipdisId()).append("' ");
        buffer.append(Fields.TABLETIPINSID).append("='").append(getTableTipinsId()).append("' ");
        buffer.append(Fields.TIPOCALCULO).append("='").append(getTipoCalculo()).append("' ");
        buffer.append(Fields.TIPOITEM).append("='").append(getTipoItem()).append("' ");
        buffer.append(Fields.VALOR).append("='").append(getValor()).append("' ");
        buffer.append(Fields.VALORMAXIMO).append("='").append(getValorMaximo()).append("' ");
        buffer.append(Fields.VALORMINIMO).append("='").append(getValorMinimo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, so collections that use equals(Object) never
     * call it. Beans match only when their toString texts match, hashCode part included; a null
     * argument throws NullPointerException.
     */
    public boolean equals(TipoPedidoCredItem other) {
        return toString().equals(other.toString());
    }

    /**
     * Nested paths are checked first, then bare names. Empty or null text clears numeric fields,
     * while text fields store the value as given, empty strings included.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Case-sensitive prefix; the related bean is created if null and receives the rest of the
        // path, split with limit 2, as a string value.
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEpoavaId.")) {
            if (this.tableEpoavaId == null)
                this.tableEpoavaId = new pt.bratevex.alratro.model.data.cse.TableEpoavaId();
            this.tableEpoavaId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipdis.")) {
            if (this.tableTipdis == null)
                this.tableTipdis = new pt.bratevex.alratro.model.data.cse.TableTipdis();
            this.tableTipdis.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipins.")) {
            if (this.tableTipins == null)
                this.tableTipins = new pt.bratevex.alratro.model.data.cse.TableTipins();
            this.tableTipins.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only tableEpoava has a bare-name branch in this method, and its text is taken as that
        // bean's id. A new bean replaces any existing one, so nested values set earlier are lost.
        // Bare tableEpoavaId, tableTipdis or tableTipins names match no branch and change nothing.
        if ("tableEpoava".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoava = null;
            else {
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                this.tableEpoava.setAttributeFromString("id", attributeValue);
            }
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("dispensaNota".equalsIgnoreCase(attributeName))
            this.dispensaNota = attributeValue;
        // The trimmed text is parsed as a whole number, so " 17 " becomes 17; other text throws
        // NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            this.idFileBundle = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("itensValidar".equalsIgnoreCase(attributeName))
            this.itensValidar = attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = attributeValue;
        if ("obrigaNota".equalsIgnoreCase(attributeName))
            this.obrigaNota = attributeValue;
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        // Long.valueOf accepts only whole numbers, so "50" gives 50 while "50.5" throws
        // NumberFormatException.
        if ("percentagemValidacao".equalsIgnoreCase(attributeName))
            this.percentagemValidacao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTipdisId".equalsIgnoreCase(attributeName))
            this.tableTipdisId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTipinsId".equalsIgnoreCase(attributeName))
            this.tableTipinsId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipoCalculo".equalsIgnoreCase(attributeName))
            this.tipoCalculo = attributeValue;
        if ("tipoItem".equalsIgnoreCase(attributeName))
            this.tipoItem = attributeValue;
        // The BigDecimal keeps the scale of the text, so " 12.50 " becomes 12.50 with scale 2;
        // non-numeric text throws NumberFormatException.
        if ("valor".equalsIgnoreCase(attributeName))
            this.valor = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("valorMaximo".equalsIgnoreCase(attributeName))
            this.valorMaximo = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("valorMinimo".equalsIgnoreCase(attributeName))
            this.valorMinimo = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    /**
     * Returns the factory's current session, so which session comes back depends on the caller's
     * session context.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. load gives a reference that may not yet
     * be initialised, so a missing row shows up as ObjectNotFoundException only on first access,
     * not here.
     */
    public static TipoPedidoCredItem getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TipoPedidoCredItem) session.load(TipoPedidoCredItem.class, id);
    }

    /**
     * Same as the overload above, but uses the factory's current session and wraps the load in a
     * transaction when the caller has none.
     */
    public static TipoPedidoCredItem getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The flag is recorded before anything starts, so only a transaction begun here is
        // committed; a caller's open transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TipoPedidoCredItem result = (TipoPedidoCredItem) session.load(TipoPedidoCredItem.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * get reads the row from the session cache or the database and returns null when no row has
     * this id.
     */
    public static TipoPedidoCredItem getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TipoPedidoCredItem) session.get(TipoPedidoCredItem.class, id);
    }

    /**
     * Works like getProxy(Long) but uses get, so the result is a loaded instance or null rather
     * than a possibly uninitialised proxy.
     */
    public static TipoPedidoCredItem getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TipoPedidoCredItem result = (TipoPedidoCredItem) session.get(TipoPedidoCredItem.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
