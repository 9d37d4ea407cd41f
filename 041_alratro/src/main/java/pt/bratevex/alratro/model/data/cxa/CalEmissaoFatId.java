/*
 * Holds the two String parts, fltSeguroPago and fltTiposItem, of the composite key of
 * CalEmissaoFat. They can be reached through fluent setters and also by name, ignoring letter
 * case, for the generic data-set layer. Relations and FK() build criteria paths for the two parts,
 * and CalEmissaoFat nests these relations under its own "id" path. The order in Fields.values()
 * drives both getIdAsString() here and the colon-split parsing in CalEmissaoFat. equals and
 * hashCode compare only the two strings.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link CalEmissaoFat},
 * hibernate sessionFactory alratro.
 *
 **/
public class CalEmissaoFatId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CalEmissaoFatId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String FLTSEGUROPAGO = "fltSeguroPago";
        public static final String FLTTIPOSITEM = "fltTiposItem";

        /**
         * The order matters: CalEmissaoFat joins and splits key text in this order, so swapping
         * the adds changes which part each colon-separated piece is assigned to.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(FLTSEGUROPAGO);
            _fields.add(FLTTIPOSITEM);
            return _fields;
        }
    }

    public static CalEmissaoFatIdFieldAttributes FieldAttributes = new CalEmissaoFatIdFieldAttributes();

    @Override
    public CalEmissaoFatIdFieldAttributes getDefinitions() {
        return CalEmissaoFatId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CalEmissaoFatId.this, currentPath);
        }

        public String FLTSEGUROPAGO() {
            return buildPath("fltSeguroPago");
        }

        public String FLTTIPOSITEM() {
            return buildPath("fltTiposItem");
        }

    }

    /**
     * Enclosing instance for the inner Relations created by FK(); it holds no key values.
     */
    private static CalEmissaoFatId dummyObj = new CalEmissaoFatId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CalEmissaoFatId> getDataSet() {
        return CalEmissaoFatId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CalEmissaoFatId> getDataSetInstance() {
        // Builds a new data set on every call; the key-name string comes from getPKFieldList().
        return new HibernateDataSet(CalEmissaoFatId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("fltSeguroPago".equalsIgnoreCase(attributeName))
            return this.fltSeguroPago;
        if ("fltTiposItem".equalsIgnoreCase(attributeName))
            return this.fltTiposItem;
        return null;
    }

    /**
     * Values are cast to String, so a non-String value throws ClassCastException; unknown names
     * are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("fltSeguroPago".equalsIgnoreCase(attributeName))
            this.fltSeguroPago = (String) attributeValue;
        if ("fltTiposItem".equalsIgnoreCase(attributeName))
            this.fltTiposItem = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily under the class lock. Nothing in this class adds names to it, so
        // isCompositePK() here returns false unless a caller fills the returned list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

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
        return CalEmissaoFatIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CalEmissaoFatId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CalEmissaoFatId.getPKFieldList().size() > 1);
    }

    /**
     * Values are trimmed on the way out, so " A " reads back as "A"; null becomes an empty string.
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

    private String fltSeguroPago;
    private String fltTiposItem;
    private static java.util.List<String> pkFieldList;

    public CalEmissaoFatId() {
    }

    public CalEmissaoFatId(String fltSeguroPago, String fltTiposItem) {
        this.fltSeguroPago = fltSeguroPago;
        this.fltTiposItem = fltTiposItem;
    }

    public String getFltSeguroPago() {
        return this.fltSeguroPago;
    }

    public CalEmissaoFatId setFltSeguroPago(String fltSeguroPago) {
        this.fltSeguroPago = fltSeguroPago;
        return this;
    }

    public String getFltTiposItem() {
        return this.fltTiposItem;
    }

    public CalEmissaoFatId setFltTiposItem(String fltTiposItem) {
        this.fltTiposItem = fltTiposItem;
        return this;
    }

    /**
     * Joins the two parts with ':', so ("A","B") gives "A:B". The separator is written only once
     * the buffer holds text, so both (null,"B") and ("","B") give "B".
     */
    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        for (String field : Fields.values()) {
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.FLTSEGUROPAGO).append("='").append(getFltSeguroPago()).append("' ");
        buffer.append(Fields.FLTTIPOSITEM).append("='").append(getFltTiposItem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is CalEmissaoFatId. toString
     * includes the value-based hashCode and both values, so keys with equal parts give equal
     * strings. A null argument throws NullPointerException.
     */
    public boolean equals(CalEmissaoFatId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CalEmissaoFatId))
            return false;
        CalEmissaoFatId castOther = (CalEmissaoFatId) other;
        return java.util.Objects.equals(this.fltSeguroPago, castOther.fltSeguroPago)
            && java.util.Objects.equals(this.fltTiposItem, castOther.fltTiposItem);
    }

    @Override
    public int hashCode() {
        // Worked example with "A" and "B", whose String hash codes are 65 and 66: 17*37+65 = 694,
        // then 694*37+66 = 25744. A null part adds 0, which agrees with equals treating two nulls
        // as equal.
        int result = 17;
        result = 37 * result + (this.fltSeguroPago == null ? 0 : this.fltSeguroPago.hashCode());
        result = 37 * result + (this.fltTiposItem == null ? 0 : this.fltTiposItem.hashCode());
        return result;
    }

    /**
     * Text is stored exactly as given, with no trimming and no empty-to-null conversion, so ""
     * stays an empty string.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("fltSeguroPago".equalsIgnoreCase(attributeName))
            this.fltSeguroPago = attributeValue;
        if ("fltTiposItem".equalsIgnoreCase(attributeName))
            this.fltTiposItem = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
