/*
 * Bean for one row keyed by a single Long id, holding references to an Itemscc and a PlanoPagto
 * object plus two Long columns and a BigDecimal amount. Attributes can be read and written by
 * name, ignoring case. Setters also accept dotted names such as "itemscc.x", which create the
 * referenced object if it is absent and forward the rest of the name to it. Relations builds
 * nested criteria paths by handing the path it has built to the Relations of the referenced class.
 * Static helpers return a HibernateDataSet for the factory named in SESSION_FACTORY_NAME and the
 * one-entry key list.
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
 * Bean with relations and attributes definitions for the table PlanoPagtoItem,
 * hibernate sessionFactory alratro.
 *
 **/
public class PlanoPagtoItem extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PlanoPagtoItem>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String PLANOPAGTOPRESTPROXYFROMID = "planoPagtoPrestProxyFromId";
        public static final String TABLEMOEDASPROXYFROMID = "tableMoedasProxyFromId";
        public static final String VALOR = "valor";
        public static final String ID = "id";
        public static final String ITEMSCC = "itemscc";
        public static final String PLANOPAGTO = "planoPagto";

        /**
         * Lists only the three scalar columns, leaving out id and the two references; toString
         * prints the same three.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(PLANOPAGTOPRESTPROXYFROMID);
            _fields.add(TABLEMOEDASPROXYFROMID);
            _fields.add(VALOR);
            return _fields;
        }
    }

    /**
     * One instance shared by all beans of this class through getDefinitions.
     */
    public static PlanoPagtoItemFieldAttributes FieldAttributes = new PlanoPagtoItemFieldAttributes();

    @Override
    public PlanoPagtoItemFieldAttributes getDefinitions() {
        return PlanoPagtoItem.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PlanoPagtoItem.this, currentPath);
        }

        /**
         * A throwaway Itemscc serves as the outer instance of its inner Relations. That Relations
         * receives the path buildPath makes for "itemscc", so calls can chain on into that class's
         * attributes.
         */
        public pt.bratevex.alratro.model.data.cxa.Itemscc.Relations itemscc() {
            pt.bratevex.alratro.model.data.cxa.Itemscc c = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            return c.new Relations(buildPath("itemscc"));
        }

        public pt.bratevex.alratro.model.data.cxa.PlanoPagto.Relations planoPagto() {
            pt.bratevex.alratro.model.data.cxa.PlanoPagto c = new pt.bratevex.alratro.model.data.cxa.PlanoPagto();
            return c.new Relations(buildPath("planoPagto"));
        }

        public String PLANOPAGTOPRESTPROXYFROMID() {
            return buildPath("planoPagtoPrestProxyFromId");
        }

        public String TABLEMOEDASPROXYFROMID() {
            return buildPath("tableMoedasProxyFromId");
        }

        public String VALOR() {
            return buildPath("valor");
        }

    }

    /**
     * Outer instance required by every Relations returned from FK; nothing here modifies it.
     */
    private static PlanoPagtoItem dummyObj = new PlanoPagtoItem();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PlanoPagtoItem> getDataSet() {
        return PlanoPagtoItem.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PlanoPagtoItem> getDataSetInstance() {
        // Each call makes a new data set. Because the key list holds only id, the key string
        // passed is "id".
        return new HibernateDataSet(PlanoPagtoItem.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * For "itemscc" and "planoPagto" this returns the referenced objects themselves, not their
     * ids; unknown names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("itemscc".equalsIgnoreCase(attributeName))
            return this.itemscc;
        if ("planoPagto".equalsIgnoreCase(attributeName))
            return this.planoPagto;
        if ("planoPagtoPrestProxyFromId".equalsIgnoreCase(attributeName))
            return this.planoPagtoPrestProxyFromId;
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableMoedasProxyFromId;
        if ("valor".equalsIgnoreCase(attributeName))
            return this.valor;
        return null;
    }

    /**
     * Each test runs on its own rather than in an else-chain. A name still matches at most one
     * branch, since a plain name and a dotted name can never be the same string.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("itemscc".equalsIgnoreCase(attributeName))
            this.itemscc = (pt.bratevex.alratro.model.data.cxa.Itemscc) attributeValue;
        // This prefix test is case sensitive, unlike the plain-name tests. The name is split at
        // the first dot only, so "itemscc.a.b" forwards "a.b" to the Itemscc, which is first
        // created empty if the field was null.
        if (attributeName != null && attributeName.startsWith("itemscc.")) {
            if (this.itemscc == null)
                this.itemscc = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            this.itemscc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("planoPagto".equalsIgnoreCase(attributeName))
            this.planoPagto = (pt.bratevex.alratro.model.data.cxa.PlanoPagto) attributeValue;
        if (attributeName != null && attributeName.startsWith("planoPagto.")) {
            if (this.planoPagto == null)
                this.planoPagto = new pt.bratevex.alratro.model.data.cxa.PlanoPagto();
            this.planoPagto.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("planoPagtoPrestProxyFromId".equalsIgnoreCase(attributeName))
            this.planoPagtoPrestProxyFromId = (Long) attributeValue;
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            this.tableMoedasProxyFromId = (Long) attributeValue;
        if ("valor".equalsIgnoreCase(attributeName))
            this.valor = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily under the class lock; it then holds the single name "id", so
        // isCompositePK returns false. The same mutable list is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the one-entry list, the loop appends "id" once and no comma.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PlanoPagtoItemFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PlanoPagtoItem.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PlanoPagtoItem.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null. Dotted paths such as "planoPagto.id" go to the inherited
     * path parser. Plain names use the inherited getAttribute, with null turned into "" and other
     * values trimmed.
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

    private pt.bratevex.alratro.model.data.cxa.Itemscc itemscc;
    private pt.bratevex.alratro.model.data.cxa.PlanoPagto planoPagto;
    private Long planoPagtoPrestProxyFromId;
    private Long tableMoedasProxyFromId;
    private java.math.BigDecimal valor;
    /**
     * Primary key. It is set only through setAttribute or setAttributeFromString, because this
     * class has no typed getter or setter for it.
     */
    private Long id;
    private static java.util.List<String> pkFieldList;

    public PlanoPagtoItem() {
    }

    public pt.bratevex.alratro.model.data.cxa.Itemscc getItemscc() {
        return this.itemscc;
    }

    public PlanoPagtoItem setItemscc(pt.bratevex.alratro.model.data.cxa.Itemscc itemscc) {
        this.itemscc = itemscc;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.PlanoPagto getPlanoPagto() {
        return this.planoPagto;
    }

    public PlanoPagtoItem setPlanoPagto(pt.bratevex.alratro.model.data.cxa.PlanoPagto planoPagto) {
        this.planoPagto = planoPagto;
        return this;
    }

    public Long getPlanoPagtoPrestProxyFromId() {
        return this.planoPagtoPrestProxyFromId;
    }

    public PlanoPagtoItem setPlanoPagtoPrestProxyFromId(Long planoPagtoPrestProxyFromId) {
        this.planoPagtoPrestProxyFromId = planoPagtoPrestProxyFromId;
        return this;
    }

    public Long getTableMoedasProxyFromId() {
        return this.tableMoedasProxyFromId;
    }

    public PlanoPagtoItem setTableMoedasProxyFromId(Long tableMoedasProxyFromId) {
        this.tableMoedasProxyFromId = tableMoedasProxyFromId;
        return this;
    }

    public java.math.BigDecimal getValor() {
        return this.valor;
    }

    public PlanoPagtoItem setValor(java.math.BigDecimal valor) {
        this.valor = valor;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // hashCode is not overridden in this class, so the hash printed is whatever the inherited
        // implementation returns.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.PLANOPAGTOPRESTPROXYFROMID).append("='").append(getPlanoPagtoPrestProxyFromId()).append("' ");
        buffer.append(Fields.TABLEMOEDASPROXYFROMID).append("='").append(getTableMoedasProxyFromId()).append("' ");
        buffer.append(Fields.VALOR).append("='").append(getValor()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen when the argument's static type is PlanoPagtoItem. It compares
     * toString text, which covers the hash and the three scalar columns but not id or the
     * references, and throws NullPointerException if other is null.
     */
    public boolean equals(PlanoPagtoItem other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A dotted name creates the referenced object if needed and passes the remainder, split at
        // the first dot, to that object's own setAttributeFromString.
        if (attributeName != null && attributeName.startsWith("itemscc.")) {
            if (this.itemscc == null)
                this.itemscc = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            this.itemscc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("planoPagto.")) {
            if (this.planoPagto == null)
                this.planoPagto = new pt.bratevex.alratro.model.data.cxa.PlanoPagto();
            this.planoPagto.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain reference name takes the referenced row's id. A non-empty value replaces any
        // current Itemscc with a new one whose "id" is set from that text; null or "" clears the
        // reference.
        if ("itemscc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.itemscc = null;
            else {
                this.itemscc = new pt.bratevex.alratro.model.data.cxa.Itemscc();
                this.itemscc.setAttributeFromString("id", attributeValue);
            }
        }
        if ("planoPagto".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.planoPagto = null;
            else {
                this.planoPagto = new pt.bratevex.alratro.model.data.cxa.PlanoPagto();
                this.planoPagto.setAttributeFromString("id", attributeValue);
            }
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("planoPagtoPrestProxyFromId".equalsIgnoreCase(attributeName))
            this.planoPagtoPrestProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            this.tableMoedasProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("valor".equalsIgnoreCase(attributeName))
            this.valor = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the factory's current context, not a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
