/*
 * Represents one PedidoCredItem record as a Hibernate bean and lets the surrounding data framework
 * read and write its attributes by name. getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString handle each field by string name, and dotted names such as
 * "pedidoCreditacao.id" are handed on to the related bean, which is created if absent. Relations
 * and FK() build property paths for criteria. getDataSetInstance combines the class, its single
 * primary key "id" and the shared PedidoCredItemFieldAttributes into a HibernateDataSet. The
 * static getInstance and getProxy helpers that take no Session find the factory through
 * SESSION_FACTORY_NAME and open a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table PedidoCredItem,
 * hibernate sessionFactory alratro.
 *
 **/
public class PedidoCredItem extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidoCredItem>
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
         * There is a constant for each attribute name. The first seven are scalar columns and the
         * last six are relations to other beans, and they match the names handled by
         * getAttributeNoGraphNavigation and setAttribute.
         */
        public static final String DESCRICAO = "descricao";
        public static final String ESTADO = "estado";
        public static final String ID = "id";
        public static final String IDFILEBUNDLEINSTANCE = "idFileBundleInstance";
        public static final String ORIGEMASCUR = "origemASCur";
        public static final String TIPOPEDIDOCREDITEMID = "tipoPedidoCredItemId";
        public static final String VALORUNITARIO = "valorUnitario";
        public static final String ESTADOPEDIDOCREDITEM = "estadoPedidoCredItem";
        public static final String PEDIDOCREDITACAO = "pedidoCreditacao";
        public static final String TABLEINSTPROV = "tableInstProv";
        public static final String TIPOPEDIDOCREDITEM = "tipoPedidoCredItem";
        public static final String PEDIDOCREDITEMUCORIGEMS = "pedidoCredItemUcOrigems";
        public static final String PEDIDOCREDITEMUCS = "pedidoCredItemUcs";

        /**
         * Returns a new list on each call, so callers may change it freely. It holds only the
         * seven scalar names in declaration order and leaves out the six relation names, the same
         * subset that toString prints.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCRICAO);
            _fields.add(ESTADO);
            _fields.add(ID);
            _fields.add(IDFILEBUNDLEINSTANCE);
            _fields.add(ORIGEMASCUR);
            _fields.add(TIPOPEDIDOCREDITEMID);
            _fields.add(VALORUNITARIO);
            return _fields;
        }
    }

    /**
     * A single definitions object is created when PedidoCredItem is initialised. getDefinitions
     * and getDataSetInstance both hand out this instance rather than building a new one.
     */
    public static PedidoCredItemFieldAttributes FieldAttributes = new PedidoCredItemFieldAttributes();

    /**
     * Returns the shared static FieldAttributes, so every PedidoCredItem reports the same
     * definitions object.
     */
    @Override
    public PedidoCredItemFieldAttributes getDefinitions() {
        return PedidoCredItem.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing bean and the path so far are passed to AbstractRelations, and each method
         * below adds one property name to that path with buildPath.
         */
        public Relations(String currentPath) {
            super(PedidoCredItem.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway instance of the related bean only because that
         * bean's Relations is an inner class and needs an enclosing instance. The returned
         * Relations starts from this path plus the relation name, so calls can be chained, for
         * example FK().pedidoCreditacao() followed by a property of PedidoCreditacao.
         */
        public pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem.Relations estadoPedidoCredItem() {
            pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem c = new pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem();
            return c.new Relations(buildPath("estadoPedidoCredItem"));
        }

        public pt.bratevex.alratro.model.data.degree.PedidoCreditacao.Relations pedidoCreditacao() {
            pt.bratevex.alratro.model.data.degree.PedidoCreditacao c = new pt.bratevex.alratro.model.data.degree.PedidoCreditacao();
            return c.new Relations(buildPath("pedidoCreditacao"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstProv.Relations tableInstProv() {
            pt.bratevex.alratro.model.data.alratro.TableInstProv c = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            return c.new Relations(buildPath("tableInstProv"));
        }

        public pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem.Relations tipoPedidoCredItem() {
            pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem c = new pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem();
            return c.new Relations(buildPath("tipoPedidoCredItem"));
        }

        public pt.bratevex.alratro.model.data.degree.PedidoCredItemUcOrigem.Relations pedidoCredItemUcOrigems() {
            pt.bratevex.alratro.model.data.degree.PedidoCredItemUcOrigem c = new pt.bratevex.alratro.model.data.degree.PedidoCredItemUcOrigem();
            return c.new Relations(buildPath("pedidoCredItemUcOrigems"));
        }

        public pt.bratevex.alratro.model.data.degree.PedidoCredItemUc.Relations pedidoCredItemUcs() {
            pt.bratevex.alratro.model.data.degree.PedidoCredItemUc c = new pt.bratevex.alratro.model.data.degree.PedidoCredItemUc();
            return c.new Relations(buildPath("pedidoCredItemUcs"));
        }

        /**
         * The attribute methods end a chain: they return the built path as a String for the column
         * instead of another Relations.
         */
        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String ID() {
            return buildPath("id");
        }

        public String IDFILEBUNDLEINSTANCE() {
            return buildPath("idFileBundleInstance");
        }

        public String ORIGEMASCUR() {
            return buildPath("origemASCur");
        }

        public String TIPOPEDIDOCREDITEMID() {
            return buildPath("tipoPedidoCredItemId");
        }

        public String VALORUNITARIO() {
            return buildPath("valorUnitario");
        }

    }

    /**
     * Shared enclosing instance for the Relations objects made by FK(). It is private and only
     * used there, so no data is ever put into it.
     */
    private static PedidoCredItem dummyObj = new PedidoCredItem();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new Relations on each call. All of them share dummyObj as their enclosing
        // instance and start from a null path.
        return dummyObj.new Relations(null);
    }

    /**
     * Gives instance-level access to the static factory, so code holding only a bean can get a
     * dataset for the whole table.
     */
    public IDataSet<PedidoCredItem> getDataSet() {
        return PedidoCredItem.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedidoCredItem> getDataSetInstance() {
        // A new HibernateDataSet is built on every call. The factory is looked up by
        // SESSION_FACTORY_NAME at call time, and the key is passed as the comma-joined string from
        // getPKFieldListAsString, which here is just "id".
        return new HibernateDataSet(PedidoCredItem.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads a field by name without following dotted paths. Names compare ignoring case, so
     * "VALORUNITARIO" returns valorUnitario. An unknown name returns null, which a caller cannot
     * tell apart from a field that holds null. The two set relations return the stored Set
     * references themselves.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("estadoPedidoCredItem".equalsIgnoreCase(attributeName))
            return this.estadoPedidoCredItem;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idFileBundleInstance".equalsIgnoreCase(attributeName))
            return this.idFileBundleInstance;
        if ("origemASCur".equalsIgnoreCase(attributeName))
            return this.origemASCur;
        if ("pedidoCredItemUcOrigems".equalsIgnoreCase(attributeName))
            return this.pedidoCredItemUcOrigems;
        if ("pedidoCredItemUcs".equalsIgnoreCase(attributeName))
            return this.pedidoCredItemUcs;
        if ("pedidoCreditacao".equalsIgnoreCase(attributeName))
            return this.pedidoCreditacao;
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            return this.tableInstProv;
        if ("tipoPedidoCredItem".equalsIgnoreCase(attributeName))
            return this.tipoPedidoCredItem;
        if ("tipoPedidoCredItemId".equalsIgnoreCase(attributeName))
            return this.tipoPedidoCredItemId;
        if ("valorUnitario".equalsIgnoreCase(attributeName))
            return this.valorUnitario;
        return null;
    }

    /**
     * Writes a field from a value that already has its type. The value is cast to the field's
     * type, so a value of the wrong type throws ClassCastException, and an unknown name is
     * ignored. Exact names match ignoring case, while dotted prefixes match case-sensitively. All
     * checks run with no early return, but a given name can satisfy only one of them.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("estadoPedidoCredItem".equalsIgnoreCase(attributeName))
            this.estadoPedidoCredItem = (pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem) attributeValue;
        // A dotted name such as "estadoPedidoCredItem.descricao" is delegated to the related bean,
        // after an empty one is created if the reference is null. split with limit 2 keeps the
        // rest of the name intact, so "a.b.c" passes "b.c" on for the next bean to resolve.
        if (attributeName != null && attributeName.startsWith("estadoPedidoCredItem.")) {
            if (this.estadoPedidoCredItem == null)
                this.estadoPedidoCredItem = new pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem();
            this.estadoPedidoCredItem.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("pedidoCreditacao".equalsIgnoreCase(attributeName))
            this.pedidoCreditacao = (pt.bratevex.alratro.model.data.degree.PedidoCreditacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("pedidoCreditacao.")) {
            if (this.pedidoCreditacao == null)
                this.pedidoCreditacao = new pt.bratevex.alratro.model.data.degree.PedidoCreditacao();
            this.pedidoCreditacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            this.tableInstProv = (pt.bratevex.alratro.model.data.alratro.TableInstProv) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tipoPedidoCredItem".equalsIgnoreCase(attributeName))
            this.tipoPedidoCredItem = (pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem) attributeValue;
        if (attributeName != null && attributeName.startsWith("tipoPedidoCredItem.")) {
            if (this.tipoPedidoCredItem == null)
                this.tipoPedidoCredItem = new pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem();
            this.tipoPedidoCredItem.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idFileBundleInstance".equalsIgnoreCase(attributeName))
            this.idFileBundleInstance = (Long) attributeValue;
        if ("origemASCur".equalsIgnoreCase(attributeName))
            this.origemASCur = (Long) attributeValue;
        if ("tipoPedidoCredItemId".equalsIgnoreCase(attributeName))
            this.tipoPedidoCredItemId = (Long) attributeValue;
        if ("valorUnitario".equalsIgnoreCase(attributeName))
            this.valorUnitario = (java.math.BigDecimal) attributeValue;
        if ("pedidoCredItemUcOrigems".equalsIgnoreCase(attributeName))
            this.pedidoCredItemUcOrigems = (java.util.Set<pt.bratevex.alratro.model.data.degree.PedidoCredItemUcOrigem>) attributeValue;
        if ("pedidoCredItemUcs".equalsIgnoreCase(attributeName))
            this.pedidoCredItemUcs = (java.util.Set<pt.bratevex.alratro.model.data.degree.PedidoCredItemUc>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built on the first call and cached in the static pkFieldList. The method is
        // synchronized, so two concurrent first calls cannot both build it. Every caller gets the
        // same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces. With the single key "id" the result is "id",
     * and a list ["a", "b"] would give "a,b".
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
     * Forwards the value from the attribute definitions, which is null, so PedidoCredItem has no
     * description field.
     */
    public String getDescriptionField() {
        return PedidoCredItemFieldAttributes.getDescriptionField();
    }

    /**
     * Instance view of the static key list, returning the same cached list.
     */
    public java.util.List<String> getPKFields() {
        return PedidoCredItem.getPKFieldList();
    }

    /**
     * Returns false for this table, because getPKFieldList holds only "id".
     */
    public boolean isCompositePK() {
        return (PedidoCredItem.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, because contains is called on it directly.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Single names go through the inherited getAttribute. A null value becomes the empty
        // string and anything else becomes its toString, trimmed, so a descricao of "  abc " comes
        // back as "abc".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Fields are in alphabetical order and mix scalar columns with the four bean references and
     * the two Sets of child beans. All of them are reference types, so each may be null.
     */
    private String descricao;
    private String estado;
    private pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem estadoPedidoCredItem;
    private Long id;
    private Long idFileBundleInstance;
    private Long origemASCur;
    private java.util.Set<pt.bratevex.alratro.model.data.degree.PedidoCredItemUcOrigem> pedidoCredItemUcOrigems;
    private java.util.Set<pt.bratevex.alratro.model.data.degree.PedidoCredItemUc> pedidoCredItemUcs;
    private pt.bratevex.alratro.model.data.degree.PedidoCreditacao pedidoCreditacao;
    private pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv;
    private pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem tipoPedidoCredItem;
    private Long tipoPedidoCredItemId;
    private java.math.BigDecimal valorUnitario;
    /**
     * Cache for getPKFieldList, which stays null until that method is first called.
     */
    private static java.util.List<String> pkFieldList;

    public PedidoCredItem() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public PedidoCredItem(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return this.descricao;
    }

    /**
     * Setters return this, so calls can be chained, as in new
     * PedidoCredItem().setDescricao("x").setEstado("y").
     */
    public PedidoCredItem setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public String getEstado() {
        return this.estado;
    }

    public PedidoCredItem setEstado(String estado) {
        this.estado = estado;
        return this;
    }

    public pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem getEstadoPedidoCredItem() {
        return this.estadoPedidoCredItem;
    }

    public PedidoCredItem setEstadoPedidoCredItem(pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem estadoPedidoCredItem) {
        this.estadoPedidoCredItem = estadoPedidoCredItem;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public PedidoCredItem setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdFileBundleInstance() {
        return this.idFileBundleInstance;
    }

    public PedidoCredItem setIdFileBundleInstance(Long idFileBundleInstance) {
        this.idFileBundleInstance = idFileBundleInstance;
        return this;
    }

    public Long getOrigemASCur() {
        return this.origemASCur;
    }

    public PedidoCredItem setOrigemASCur(Long origemASCur) {
        this.origemASCur = origemASCur;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.degree.PedidoCredItemUcOrigem> getPedidoCredItemUcOrigems() {
        return this.pedidoCredItemUcOrigems;
    }

    /**
     * Stores the caller's Set reference as it is, so later changes to that set are visible through
     * this bean.
     */
    public PedidoCredItem setPedidoCredItemUcOrigems(java.util.Set<pt.bratevex.alratro.model.data.degree.PedidoCredItemUcOrigem> pedidoCredItemUcOrigems) {
        this.pedidoCredItemUcOrigems = pedidoCredItemUcOrigems;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.degree.PedidoCredItemUc> getPedidoCredItemUcs() {
        return this.pedidoCredItemUcs;
    }

    public PedidoCredItem setPedidoCredItemUcs(java.util.Set<pt.bratevex.alratro.model.data.degree.PedidoCredItemUc> pedidoCredItemUcs) {
        this.pedidoCredItemUcs = pedidoCredItemUcs;
        return this;
    }

    public pt.bratevex.alratro.model.data.degree.PedidoCreditacao getPedidoCreditacao() {
        return this.pedidoCreditacao;
    }

    public PedidoCredItem setPedidoCreditacao(pt.bratevex.alratro.model.data.degree.PedidoCreditacao pedidoCreditacao) {
        this.pedidoCreditacao = pedidoCreditacao;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstProv getTableInstProv() {
        return this.tableInstProv;
    }

    public PedidoCredItem setTableInstProv(pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv) {
        this.tableInstProv = tableInstProv;
        return this;
    }

    public pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem getTipoPedidoCredItem() {
        return this.tipoPedidoCredItem;
    }

    public PedidoCredItem setTipoPedidoCredItem(pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem tipoPedidoCredItem) {
        this.tipoPedidoCredItem = tipoPedidoCredItem;
        return this;
    }

    public Long getTipoPedidoCredItemId() {
        return this.tipoPedidoCredItemId;
    }

    public PedidoCredItem setTipoPedidoCredItemId(Long tipoPedidoCredItemId) {
        this.tipoPedidoCredItemId = tipoPedidoCredItemId;
        return this;
    }

    public java.math.BigDecimal getValorUnitario() {
        return this.valorUnitario;
    }

    public PedidoCredItem setValorUnitario(java.math.BigDecimal valorUnitario) {
        this.valorUnitario = valorUnitario;
        return this;
    }

    @Override
    public String toString() {
        // The output has the form "<class name>@<hex hash> [descricao='...' estado='...' ... ]".
        // It lists only the seven scalar fields, never touches relations or child sets, and prints
        // null values as null.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDFILEBUNDLEINSTANCE).append("='").append(getIdFileBundleInstance()).append("' ");
        buffer.append(Fields.ORIGEMASCUR).append("='").append(getOrigemASCur()).append("' ");
        buffer.append(Fields.TIPOPEDIDOCREDITEMID).append("='").append(getTipoPedidoCredItemId()).append("' ");
        buffer.append(Fields.VALORUNITARIO).append("='").append(getValorUnitario()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares two items by the part of toString from " [" onward, which drops the class name and
     * identity hash. Two distinct objects with the same seven scalar values therefore compare
     * equal, and relations are not compared. valorUnitario 1.5 and 1.50 print differently and so
     * compare unequal. other must not be null. The first " [" is always the separator, because
     * class names and hex digits contain no spaces.
     */
    public boolean equals(PedidoCredItem other) {
        String thisData = toString();
        String otherData = other.toString();
        return thisData.substring(thisData.indexOf(" [")).equals(otherData.substring(otherData.indexOf(" [")));
    }

    /**
     * Parses a field from text. Dotted names go to the related bean, which is created empty if
     * needed. A bare relation name builds a new related bean whose key is set from the text, or
     * clears the reference when the text is null or empty. The two Set relations are not handled
     * here, and other unknown names are ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("estadoPedidoCredItem.")) {
            if (this.estadoPedidoCredItem == null)
                this.estadoPedidoCredItem = new pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem();
            this.estadoPedidoCredItem.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("pedidoCreditacao.")) {
            if (this.pedidoCreditacao == null)
                this.pedidoCreditacao = new pt.bratevex.alratro.model.data.degree.PedidoCreditacao();
            this.pedidoCreditacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tipoPedidoCredItem.")) {
            if (this.tipoPedidoCredItem == null)
                this.tipoPedidoCredItem = new pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem();
            this.tipoPedidoCredItem.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("estadoPedidoCredItem".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.estadoPedidoCredItem = null;
            else {
                // A new bean is created each time, replacing any existing reference instead of
                // updating it, and it carries only the key.
                this.estadoPedidoCredItem = new pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem();
                this.estadoPedidoCredItem.setAttributeFromString("id", attributeValue);
            }
        }
        if ("pedidoCreditacao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.pedidoCreditacao = null;
            else {
                this.pedidoCreditacao = new pt.bratevex.alratro.model.data.degree.PedidoCreditacao();
                this.pedidoCreditacao.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableInstProv".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstProv = null;
            else {
                // TableInstProv is keyed through codeInstituicao rather than id, so the text is
                // set on that attribute of the new bean.
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
                this.tableInstProv.setAttributeFromString("codeInstituicao", attributeValue);
            }
        }
        if ("tipoPedidoCredItem".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tipoPedidoCredItem = null;
            else {
                this.tipoPedidoCredItem = new pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem();
                this.tipoPedidoCredItem.setAttributeFromString("id", attributeValue);
            }
        }
        // Strings are stored as given with no trimming, and an empty string stays empty rather
        // than becoming null.
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue;
        // Only null or exactly "" gives null. Other text is trimmed and parsed, so " 42 " gives
        // 42L. Text of only spaces trims to "", and Long.valueOf then throws
        // NumberFormatException, as it does for any non-numeric text.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idFileBundleInstance".equalsIgnoreCase(attributeName))
            this.idFileBundleInstance = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("origemASCur".equalsIgnoreCase(attributeName))
            this.origemASCur = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipoPedidoCredItemId".equalsIgnoreCase(attributeName))
            this.tipoPedidoCredItemId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // BigDecimal keeps the scale of the text, so "12.50" and "12.5" give values whose toString
        // differs, and equals above sees them as different.
        if ("valorUnitario".equalsIgnoreCase(attributeName))
            this.valorUnitario = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    /**
     * Returns Hibernate's current contextual session from the factory named by
     * SESSION_FACTORY_NAME. The bean neither opens nor closes it.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null before Hibernate is called. Otherwise load returns a proxy, possibly
     * without any query, which fails when first used if no row has this id.
     */
    public static PedidoCredItem getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (PedidoCredItem) session.load(PedidoCredItem.class, id);
    }

    /**
     * Does the same as the Session overload, but on the current session. A transaction is begun
     * only if none is active, and only that transaction is committed, so a caller's open
     * transaction is left for the caller to end.
     */
    public static PedidoCredItem getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PedidoCredItem result = (PedidoCredItem) session.load(PedidoCredItem.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * get returns the persistent instance, querying the database if it is not already in the
     * session, or null when no row has this id. The caller owns the session passed in.
     */
    public static PedidoCredItem getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (PedidoCredItem) session.get(PedidoCredItem.class, id);
    }

    /**
     * Follows the same transaction rule as getProxy(Long), so inside a caller's active transaction
     * the lookup joins it instead of committing.
     */
    public static PedidoCredItem getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PedidoCredItem result = (PedidoCredItem) session.get(PedidoCredItem.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
