/*
 * Maps a receipt-item row whose key is a RecebItemsId and that links to five related beans:
 * facturas, ifinanceira, itemscc, recebimentos and tableMoedas. Values can be read and written by
 * name; a dotted name such as "facturas.x" creates the related bean if needed and hands it the
 * rest of the name. The primary-key names come from RecebItemsId.Fields and are cached in a static
 * list, which feeds both the data set and getPKFields. Static helpers fetch a row by key through
 * the "alratro" session factory. They open and commit a transaction themselves when none is
 * active, and otherwise take part in the caller's transaction.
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
 * Bean with relations and attributes definitions for the table T_RECEB_ITEMS,
 * hibernate sessionFactory alratro.
 *
 **/
public class RecebItems extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<RecebItems>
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
         * Names for this bean's own attributes, its relations and, from ID onward, the key and its
         * parts. Not every constant is returned by values().
         */
        public static final String REGISTERID = "registerId";
        public static final String CODEIMPRESSO = "codeImpresso";
        public static final String VLRECEBIDO = "vlRecebido";
        public static final String FACTURAS = "facturas";
        public static final String IFINANCEIRA = "ifinanceira";
        public static final String ITEMSCC = "itemscc";
        public static final String RECEBIMENTOS = "recebimentos";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String ID = "id";
        public static final String ITEMCONTA = "itemConta";
        public static final String NUMBERCONTA = "numberConta";
        public static final String NUMBERRECEBIMENTO = "numberRecebimento";

        /**
         * Returns just registerId, codeImpresso and vlRecebido, in that order. toString prints the
         * same three.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(REGISTERID);
            _fields.add(CODEIMPRESSO);
            _fields.add(VLRECEBIDO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances and by every data set from
     * getDataSetInstance.
     */
    public static RecebItemsFieldAttributes FieldAttributes = new RecebItemsFieldAttributes();

    @Override
    public RecebItemsFieldAttributes getDefinitions() {
        return RecebItems.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Inner class bound to an enclosing RecebItems. The path given here is the prefix that
         * buildPath extends.
         */
        public Relations(String currentPath) {
            super(RecebItems.this, currentPath);
        }

        public String REGISTERID() {
            return buildPath("registerId");
        }

        /**
         * Each relation accessor creates an empty related bean only to host its inner Relations.
         * The accessor passes this level's built path as that Relations' prefix, so paths chain
         * across beans.
         */
        public RecebItemsId.Relations id() {
            RecebItemsId c = new RecebItemsId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cxa.Facturas.Relations facturas() {
            pt.bratevex.alratro.model.data.cxa.Facturas c = new pt.bratevex.alratro.model.data.cxa.Facturas();
            return c.new Relations(buildPath("facturas"));
        }

        public pt.bratevex.alratro.model.data.cxa.Ifinanceira.Relations ifinanceira() {
            pt.bratevex.alratro.model.data.cxa.Ifinanceira c = new pt.bratevex.alratro.model.data.cxa.Ifinanceira();
            return c.new Relations(buildPath("ifinanceira"));
        }

        public pt.bratevex.alratro.model.data.cxa.Itemscc.Relations itemscc() {
            pt.bratevex.alratro.model.data.cxa.Itemscc c = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            return c.new Relations(buildPath("itemscc"));
        }

        public pt.bratevex.alratro.model.data.cxa.Recebimentos.Relations recebimentos() {
            pt.bratevex.alratro.model.data.cxa.Recebimentos c = new pt.bratevex.alratro.model.data.cxa.Recebimentos();
            return c.new Relations(buildPath("recebimentos"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

        public String CODEIMPRESSO() {
            return buildPath("codeImpresso");
        }

        public String VLRECEBIDO() {
            return buildPath("vlRecebido");
        }

    }

    /**
     * Enclosing instance used only by FK. It carries no row data.
     */
    private static RecebItems dummyObj = new RecebItems();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Root-level entry point for building criteria paths. A null path marks the top.
        return dummyObj.new Relations(null);
    }

    public IDataSet<RecebItems> getDataSet() {
        return RecebItems.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<RecebItems> getDataSetInstance() {
        // Each call builds a new HibernateDataSet. The key string is the comma-joined RecebItemsId
        // field names from getPKFieldList.
        return new HibernateDataSet(RecebItems.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive match on the plain attribute names. "id" returns the whole key object. Any
     * other name, dotted ones included, gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("registerId".equalsIgnoreCase(attributeName))
            return this.registerId;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeImpresso".equalsIgnoreCase(attributeName))
            return this.codeImpresso;
        if ("facturas".equalsIgnoreCase(attributeName))
            return this.facturas;
        if ("ifinanceira".equalsIgnoreCase(attributeName))
            return this.ifinanceira;
        if ("itemscc".equalsIgnoreCase(attributeName))
            return this.itemscc;
        if ("recebimentos".equalsIgnoreCase(attributeName))
            return this.recebimentos;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        if ("vlRecebido".equalsIgnoreCase(attributeName))
            return this.vlRecebido;
        return null;
    }

    /**
     * Every check runs in turn, with no else. A plain name, matched ignoring case, sets the field
     * and casts the value to its type, which throws ClassCastException on a mismatch. A dotted
     * prefix is matched case-sensitively.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("registerId".equalsIgnoreCase(attributeName))
            this.registerId = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.RecebItemsId) attributeValue;
        // The key object is created on demand, so its parts can be set one at a time before any
        // full id exists.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.RecebItemsId();
            // Splits only at the first dot, so "id.a.b" passes "a.b" to the key. Each relation
            // block below does the same.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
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
        if ("itemscc".equalsIgnoreCase(attributeName))
            this.itemscc = (pt.bratevex.alratro.model.data.cxa.Itemscc) attributeValue;
        if (attributeName != null && attributeName.startsWith("itemscc.")) {
            if (this.itemscc == null)
                this.itemscc = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            this.itemscc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("recebimentos".equalsIgnoreCase(attributeName))
            this.recebimentos = (pt.bratevex.alratro.model.data.cxa.Recebimentos) attributeValue;
        if (attributeName != null && attributeName.startsWith("recebimentos.")) {
            if (this.recebimentos == null)
                this.recebimentos = new pt.bratevex.alratro.model.data.cxa.Recebimentos();
            this.recebimentos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeImpresso".equalsIgnoreCase(attributeName))
            this.codeImpresso = (Long) attributeValue;
        if ("vlRecebido".equalsIgnoreCase(attributeName))
            this.vlRecebido = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock by copying RecebItemsId.Fields.values(). Later calls
        // return the same cached, mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : RecebItemsId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the cached key names with no spaces. A cached list of "x" and "y" gives "x,y".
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
        return RecebItemsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return RecebItems.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (RecebItems.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // An exact, case-sensitive "id" gives the key parts joined by ':' in RecebItemsId.Fields
        // order. Each part is empty when id is null, so a key of three parts with no id gives
        // "::".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : RecebItemsId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted paths go to path parsing. A plain name that resolves to null gives "", and any
        // other value gives its trimmed text.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Key, plain values and related beans. Each is settable by name through setAttribute and
     * setAttributeFromString.
     */
    private RecebItemsId id;
    private Long codeImpresso;
    private pt.bratevex.alratro.model.data.cxa.Facturas facturas;
    private pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira;
    private pt.bratevex.alratro.model.data.cxa.Itemscc itemscc;
    private pt.bratevex.alratro.model.data.cxa.Recebimentos recebimentos;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    private java.math.BigDecimal vlRecebido;
    private Long registerId;
    private static java.util.List<String> pkFieldList;

    public RecebItems() {
    }

    /**
     * Sets only the key. Every other field starts as null.
     */
    public RecebItems(RecebItemsId id) {
        this.id = id;
    }

    public RecebItemsId getId() {
        return this.id;
    }

    public RecebItems setId(RecebItemsId id) {
        this.id = id;
        return this;
    }

    public Long getCodeImpresso() {
        return this.codeImpresso;
    }

    public RecebItems setCodeImpresso(Long codeImpresso) {
        this.codeImpresso = codeImpresso;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Facturas getFacturas() {
        return this.facturas;
    }

    public RecebItems setFacturas(pt.bratevex.alratro.model.data.cxa.Facturas facturas) {
        this.facturas = facturas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Ifinanceira getIfinanceira() {
        return this.ifinanceira;
    }

    public RecebItems setIfinanceira(pt.bratevex.alratro.model.data.cxa.Ifinanceira ifinanceira) {
        this.ifinanceira = ifinanceira;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Itemscc getItemscc() {
        return this.itemscc;
    }

    public RecebItems setItemscc(pt.bratevex.alratro.model.data.cxa.Itemscc itemscc) {
        this.itemscc = itemscc;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Recebimentos getRecebimentos() {
        return this.recebimentos;
    }

    public RecebItems setRecebimentos(pt.bratevex.alratro.model.data.cxa.Recebimentos recebimentos) {
        this.recebimentos = recebimentos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public RecebItems setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    public java.math.BigDecimal getVlRecebido() {
        return this.vlRecebido;
    }

    public RecebItems setVlRecebido(java.math.BigDecimal vlRecebido) {
        this.vlRecebido = vlRecebido;
        return this;
    }

    public Long getRegisterId() {
        return this.registerId;
    }

    public RecebItems setRegisterId(Long registerId) {
        this.registerId = registerId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.REGISTERID).append("='").append(getRegisterId()).append("' ");
        buffer.append(Fields.CODEIMPRESSO).append("='").append(getCodeImpresso()).append("' ");
        buffer.append(Fields.VLRECEBIDO).append("='").append(getVlRecebido()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString outputs, which cover only the class name, the hash and three plain
     * values. other must not be null.
     */
    public boolean equals(RecebItems other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears registerId. Other input is trimmed and parsed with Long.valueOf.
        if ("registerId".equalsIgnoreCase(attributeName))
            this.registerId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // This branch matches case-sensitively, unlike the plain names. The whole key is replaced,
        // even when parsing fails partway.
        if ("id".equals(attributeName)) {
            RecebItemsId newID = new RecebItemsId();
            // The string is split on ':' and the parts are assigned in RecebItemsId.Fields order.
            // For "1:2:3" and three key fields, the first field gets "1", the second "2" and the
            // third "3". Fewer parts than fields throw ArrayIndexOutOfBoundsException, and a null
            // value throws NullPointerException.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : RecebItemsId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names create the target bean if absent and pass on the remainder after the first
        // dot, still as a string. The target parses it.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.RecebItemsId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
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
        if (attributeName != null && attributeName.startsWith("itemscc.")) {
            if (this.itemscc == null)
                this.itemscc = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            this.itemscc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("recebimentos.")) {
            if (this.recebimentos == null)
                this.recebimentos = new pt.bratevex.alratro.model.data.cxa.Recebimentos();
            this.recebimentos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain relation name takes the related row's key as a string. A new bean is created
        // each time and its "id" is set from that string, while null or "" clears the link.
        if ("facturas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.facturas = null;
            else {
                this.facturas = new pt.bratevex.alratro.model.data.cxa.Facturas();
                this.facturas.setAttributeFromString("id", attributeValue);
            }
        }
        if ("itemscc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.itemscc = null;
            else {
                this.itemscc = new pt.bratevex.alratro.model.data.cxa.Itemscc();
                this.itemscc.setAttributeFromString("id", attributeValue);
            }
        }
        if ("recebimentos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.recebimentos = null;
            else {
                this.recebimentos = new pt.bratevex.alratro.model.data.cxa.Recebimentos();
                this.recebimentos.setAttributeFromString("id", attributeValue);
            }
        }
        // tableMoedas is set through its "codeMoeda" attribute, not through "id".
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        // Parsed after trimming. Non-numeric text throws NumberFormatException.
        if ("codeImpresso".equalsIgnoreCase(attributeName))
            this.codeImpresso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // BigDecimal keeps the text's scale, so "10.50" is stored with two decimal places. Invalid
        // text throws NumberFormatException.
        if ("vlRecebido".equalsIgnoreCase(attributeName))
            this.vlRecebido = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses Hibernate load, which may return an uninitialised proxy without querying. A missing row
     * is reported only when the proxy is first used. A null id returns null without touching the
     * session.
     */
    public static RecebItems getProxy(Session session, pt.bratevex.alratro.model.data.cxa.RecebItemsId id) {
        if (id == null)
            return null;
        return (RecebItems) session.load(RecebItems.class, id);
    }

    /**
     * Same as the session-taking overload, but uses the factory's current session.
     */
    public static RecebItems getProxy(pt.bratevex.alratro.model.data.cxa.RecebItemsId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The transaction state is recorded first, so that only a transaction begun here is
        // committed here. An active caller transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        RecebItems result = (RecebItems) session.load(RecebItems.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Uses Hibernate get, which queries as needed and returns null when no row has this key. The
     * caller manages the transaction.
     */
    public static RecebItems getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.RecebItemsId id) {
        if (id == null)
            return null;
        return (RecebItems) session.get(RecebItems.class, id);
    }

    /**
     * Uses the current session and the same begin-and-commit-only-if-none-was-active rule as
     * getProxy. It returns null for a null id or a missing row.
     */
    public static RecebItems getInstance(pt.bratevex.alratro.model.data.cxa.RecebItemsId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // If the commit below throws, the exception propagates, and the transaction begun here is
        // not rolled back in this method.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        RecebItems result = (RecebItems) session.get(RecebItems.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
