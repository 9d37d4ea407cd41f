/*
 * Maps one DetalhesFactura row of the alratro session factory: a composite DetalhesFacturaId key,
 * four plain values (descItem, codeMoeda, dateAssociacao, vlTotal) and many-to-one links to
 * Facturas and Itemscc. Generic code reads and writes the bean by attribute name.
 * getAttributeNoGraphNavigation and getAttributeAsString read values, setAttribute takes typed
 * objects and setAttributeFromString parses text. Both setters pass dotted names such as
 * "id.idserie" down to the key or linked bean, creating it first when it is null. The text form of
 * the key joins the key's parts with ':' in DetalhesFacturaId.Fields order, and
 * setAttributeFromString splits it back in that same order, while static helpers build criteria
 * paths, a HibernateDataSet and loads through the current session.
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
 * Bean with relations and attributes definitions for the table DetalhesFactura,
 * hibernate sessionFactory alratro.
 *
 **/
public class DetalhesFactura extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DetalhesFactura>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCITEM = "descItem";
        public static final String CODEMOEDA = "codeMoeda";
        public static final String DATEASSOCIACAO = "dateAssociacao";
        public static final String VLTOTAL = "vlTotal";
        public static final String FACTURAS = "facturas";
        public static final String ITEMSCC = "itemscc";
        public static final String ID = "id";
        public static final String IDIFINANCEIRA = "idifinanceira";
        public static final String IDSERIE = "idserie";
        public static final String NUMBERFACTURA = "numberFactura";
        public static final String NUMBERITEM = "numberItem";

        /**
         * Returns a new mutable list holding only the four plain attribute names, in declaration
         * order; the id, key-part and relation names declared above are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCITEM);
            _fields.add(CODEMOEDA);
            _fields.add(DATEASSOCIACAO);
            _fields.add(VLTOTAL);
            return _fields;
        }
    }

    /**
     * Shared definitions object, returned by every instance's getDefinitions and passed to each
     * HibernateDataSet built here.
     */
    public static DetalhesFacturaFieldAttributes FieldAttributes = new DetalhesFacturaFieldAttributes();

    @Override
    public DetalhesFacturaFieldAttributes getDefinitions() {
        return DetalhesFactura.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to the enclosing bean; currentPath is the prefix that buildPath
         * extends, and FK passes null for the root.
         */
        public Relations(String currentPath) {
            super(DetalhesFactura.this, currentPath);
        }

        /**
         * Returns the key's Relations rooted at the "id" path, so key part paths can be chained,
         * e.g. FK().id().IDSERIE().
         */
        public DetalhesFacturaId.Relations id() {
            DetalhesFacturaId c = new DetalhesFacturaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cxa.Facturas.Relations facturas() {
            // A throwaway Facturas is created only to host its inner Relations at the "facturas"
            // path; itemscc below follows the same pattern.
            pt.bratevex.alratro.model.data.cxa.Facturas c = new pt.bratevex.alratro.model.data.cxa.Facturas();
            return c.new Relations(buildPath("facturas"));
        }

        public pt.bratevex.alratro.model.data.cxa.Itemscc.Relations itemscc() {
            pt.bratevex.alratro.model.data.cxa.Itemscc c = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            return c.new Relations(buildPath("itemscc"));
        }

        public String DESCITEM() {
            return buildPath("descItem");
        }

    }

    /**
     * Static host instance, needed because Relations is an inner class; FK builds every root
     * Relations on it.
     */
    private static DetalhesFactura dummyObj = new DetalhesFactura();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Instance route to the static factory, so each call returns a new data set.
     */
    public IDataSet<DetalhesFactura> getDataSet() {
        return DetalhesFactura.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DetalhesFactura> getDataSetInstance() {
        // Builds a new data set on every call, passing the comma-joined key names
        // "idifinanceira,idserie,numberFactura,numberItem" from getPKFieldListAsString.
        return new HibernateDataSet(DetalhesFactura.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case and returns the raw field, including the whole key object or a
     * linked bean; unknown names, key parts such as "idserie" and dotted paths give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("descItem".equalsIgnoreCase(attributeName))
            return this.descItem;
        if ("codeMoeda".equalsIgnoreCase(attributeName))
            return this.codeMoeda;
        if ("dateAssociacao".equalsIgnoreCase(attributeName))
            return this.dateAssociacao;
        if ("vlTotal".equalsIgnoreCase(attributeName))
            return this.vlTotal;
        if ("facturas".equalsIgnoreCase(attributeName))
            return this.facturas;
        if ("itemscc".equalsIgnoreCase(attributeName))
            return this.itemscc;
        return null;
    }

    /**
     * Each test is a separate if, not an else chain, so every name is checked against every
     * branch; a value of the wrong type fails its cast with ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.DetalhesFacturaId) attributeValue;
        // Dotted names are forwarded with only the first segment removed, e.g. "id.numberItem"
        // sets numberItem on the key; an empty key is created first so the call never meets a null
        // id. The prefix test is case-sensitive, unlike the plain names.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.DetalhesFacturaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("facturas".equalsIgnoreCase(attributeName))
            this.facturas = (pt.bratevex.alratro.model.data.cxa.Facturas) attributeValue;
        // The rest of the path is passed on unchanged, so "facturas.a.b" hands "a.b" to
        // Facturas.setAttribute, which can descend further.
        if (attributeName != null && attributeName.startsWith("facturas.")) {
            if (this.facturas == null)
                this.facturas = new pt.bratevex.alratro.model.data.cxa.Facturas();
            this.facturas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("itemscc".equalsIgnoreCase(attributeName))
            this.itemscc = (pt.bratevex.alratro.model.data.cxa.Itemscc) attributeValue;
        if (attributeName != null && attributeName.startsWith("itemscc.")) {
            if (this.itemscc == null)
                this.itemscc = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            this.itemscc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descItem".equalsIgnoreCase(attributeName))
            this.descItem = (String) attributeValue;
        if ("codeMoeda".equalsIgnoreCase(attributeName))
            this.codeMoeda = (Long) attributeValue;
        if ("dateAssociacao".equalsIgnoreCase(attributeName))
            this.dateAssociacao = (java.util.Date) attributeValue;
        if ("vlTotal".equalsIgnoreCase(attributeName))
            this.vlTotal = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily copies the key's part names once under the class lock; the same list object is
        // then handed to every caller, so a change made through it is seen by all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DetalhesFacturaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and puts no separator before the first one; an empty list
        // gives "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Returns null, since DetalhesFacturaFieldAttributes names no description field.
     */
    public String getDescriptionField() {
        return DetalhesFacturaFieldAttributes.getDescriptionField();
    }

    /**
     * Hands back the shared cached list itself, not a copy.
     */
    public java.util.List<String> getPKFields() {
        return DetalhesFactura.getPKFieldList();
    }

    /**
     * True here, because the list holds the four key part names.
     */
    public boolean isCompositePK() {
        return (DetalhesFactura.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" is flattened: each key part's text is joined
        // with ':', so parts 1, 2, 3, 4 give "1:2:3:4". The colon is added only once text exists,
        // so a null id gives "" and an empty leading part leaves no separator.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DetalhesFacturaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go through the inherited path parser; plain names go through
        // getAttribute, with null shown as "" and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key; it is also the target of "id." paths in both setters.
     */
    private DetalhesFacturaId id;
    private String descItem;
    private Long codeMoeda;
    private java.util.Date dateAssociacao;
    private java.math.BigDecimal vlTotal;
    /**
     * Many-to-one links; setAttribute takes the bean itself, while setAttributeFromString rebuilds
     * it from a key string.
     */
    private pt.bratevex.alratro.model.data.cxa.Facturas facturas;
    private pt.bratevex.alratro.model.data.cxa.Itemscc itemscc;
    /**
     * Cache for getPKFieldList, shared by all instances and filled on the first call.
     */
    private static java.util.List<String> pkFieldList;

    public DetalhesFactura() {
    }

    public DetalhesFactura(DetalhesFacturaId id) {
        this.id = id;
    }

    public DetalhesFacturaId getId() {
        return this.id;
    }

    /**
     * Returns this so that setters can be chained, e.g. new
     * DetalhesFactura().setDescItem(d).setVlTotal(v).
     */
    public DetalhesFactura setId(DetalhesFacturaId id) {
        this.id = id;
        return this;
    }

    public String getDescItem() {
        return this.descItem;
    }

    public DetalhesFactura setDescItem(String descItem) {
        this.descItem = descItem;
        return this;
    }

    public Long getCodeMoeda() {
        return this.codeMoeda;
    }

    public DetalhesFactura setCodeMoeda(Long codeMoeda) {
        this.codeMoeda = codeMoeda;
        return this;
    }

    public java.util.Date getDateAssociacao() {
        return this.dateAssociacao;
    }

    public DetalhesFactura setDateAssociacao(java.util.Date dateAssociacao) {
        this.dateAssociacao = dateAssociacao;
        return this;
    }

    public java.math.BigDecimal getVlTotal() {
        return this.vlTotal;
    }

    public DetalhesFactura setVlTotal(java.math.BigDecimal vlTotal) {
        this.vlTotal = vlTotal;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Facturas getFacturas() {
        return this.facturas;
    }

    public DetalhesFactura setFacturas(pt.bratevex.alratro.model.data.cxa.Facturas facturas) {
        this.facturas = facturas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Itemscc getItemscc() {
        return this.itemscc;
    }

    public DetalhesFactura setItemscc(pt.bratevex.alratro.model.data.cxa.Itemscc itemscc) {
        this.itemscc = itemscc;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Class name, the hash code in hex, and descItem as the only attribute shown.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCITEM).append("='").append(getDescItem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DetalhesFactura other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Reverses getAttributeAsString for "id": the value is split on ':' and each part is
        // parsed into the key part at the same position in DetalhesFacturaId.Fields order. The
        // value must be non-null and hold a part for each of the four key parts. String.split
        // drops trailing empty parts, so "1:2:3:" yields only three and the indexing throws
        // ArrayIndexOutOfBoundsException.
        if ("id".equals(attributeName)) {
            DetalhesFacturaId newID = new DetalhesFacturaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DetalhesFacturaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names update a single key part, creating an empty key first when none exists.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.DetalhesFacturaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("facturas.")) {
            if (this.facturas == null)
                this.facturas = new pt.bratevex.alratro.model.data.cxa.Facturas();
            this.facturas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("itemscc.")) {
            if (this.itemscc == null)
                this.itemscc = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            this.itemscc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "facturas" value is taken as the linked row's key: null or "" clears the link,
        // and any other text builds a new Facturas that holds only that key.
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
        // Stored as given, with no trimming and no blank-to-null conversion.
        if ("descItem".equalsIgnoreCase(attributeName))
            this.descItem = attributeValue;
        // Only null and exact "" mean null. Other text is trimmed before parsing, so " 7 " gives
        // 7, while a blank like "  " or non-digits raise NumberFormatException.
        if ("codeMoeda".equalsIgnoreCase(attributeName))
            this.codeMoeda = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("dateAssociacao".equalsIgnoreCase(attributeName))
            this.dateAssociacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Parsed with new BigDecimal after trimming, so "12.50" keeps a scale of two; blank or
        // malformed text raises NumberFormatException.
        if ("vlTotal".equalsIgnoreCase(attributeName))
            this.vlTotal = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    /**
     * Current session of the "alratro" factory; what "current" means depends on that factory's
     * configuration.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialized proxy without querying, and a missing row then
     * shows up only on first access. A null id gives null without touching the session.
     */
    public static DetalhesFactura getProxy(Session session, pt.bratevex.alratro.model.data.cxa.DetalhesFacturaId id) {
        if (id == null)
            return null;
        return (DetalhesFactura) session.load(DetalhesFactura.class, id);
    }

    public static DetalhesFactura getProxy(pt.bratevex.alratro.model.data.cxa.DetalhesFacturaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins a transaction only when none is active and commits only the one it began, so a
        // caller's open transaction is left for the caller to end.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DetalhesFactura result = (DetalhesFactura) session.load(DetalhesFactura.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns the row at once, from the session or a query, or null when no row has
     * this key.
     */
    public static DetalhesFactura getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.DetalhesFacturaId id) {
        if (id == null)
            return null;
        return (DetalhesFactura) session.get(DetalhesFactura.class, id);
    }

    /**
     * Same transaction handling as getProxy(id), but it uses get, so the result is either the
     * loaded row or null.
     */
    public static DetalhesFactura getInstance(pt.bratevex.alratro.model.data.cxa.DetalhesFacturaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DetalhesFactura result = (DetalhesFactura) session.get(DetalhesFactura.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
