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
 * Bean with relations and attributes definitions for the composite primary key of {@link ReciboEstornoDet},
 * hibernate sessionFactory alratro.
 *
 **/
public class ReciboEstornoDetId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ReciboEstornoDetId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {


        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static ReciboEstornoDetIdFieldAttributes FieldAttributes = new ReciboEstornoDetIdFieldAttributes();

    @Override
    public ReciboEstornoDetIdFieldAttributes getDefinitions() {
        return ReciboEstornoDetId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ReciboEstornoDetId.this, currentPath);
        }

    }

    private static ReciboEstornoDetId dummyObj = new ReciboEstornoDetId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ReciboEstornoDetId> getDataSet() {
        return ReciboEstornoDetId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ReciboEstornoDetId> getDataSetInstance() {
        return new HibernateDataSet(ReciboEstornoDetId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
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
        return ReciboEstornoDetIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ReciboEstornoDetId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ReciboEstornoDetId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private static java.util.List<String> pkFieldList;

    public ReciboEstornoDetId() {
    }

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
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ReciboEstornoDetId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ReciboEstornoDetId))
            return false;
        ReciboEstornoDetId castOther = (ReciboEstornoDetId) other;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
