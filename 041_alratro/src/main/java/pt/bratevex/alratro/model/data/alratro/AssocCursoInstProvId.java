package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link AssocCursoInstProv},
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocCursoInstProvId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocCursoInstProvId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEINSTPROV = "tableInstProv";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(TABLEINSTPROV);
            return _fields;
        }
    }

    public static AssocCursoInstProvIdFieldAttributes FieldAttributes = new AssocCursoInstProvIdFieldAttributes();

    @Override
    public AssocCursoInstProvIdFieldAttributes getDefinitions() {
        return AssocCursoInstProvId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AssocCursoInstProvId.this, currentPath);
        }

        public String TABLEINSTPROV() {
            return buildPath("tableInstProv");
        }

    }

    private static AssocCursoInstProvId dummyObj = new AssocCursoInstProvId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocCursoInstProvId> getDataSet() {
        return AssocCursoInstProvId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocCursoInstProvId> getDataSetInstance() {
        return new HibernateDataSet(AssocCursoInstProvId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            return this.tableInstProv;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            this.tableInstProv = (Long) attributeValue;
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
        return AssocCursoInstProvIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocCursoInstProvId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AssocCursoInstProvId.getPKFieldList().size() > 1);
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

    private Long tableInstProv;
    private static java.util.List<String> pkFieldList;

    public AssocCursoInstProvId() {
    }

    public AssocCursoInstProvId(Long tableInstProv) {
        this.tableInstProv = tableInstProv;
    }

    public Long getTableInstProv() {
        return this.tableInstProv;
    }

    public AssocCursoInstProvId setTableInstProv(Long tableInstProv) {
        this.tableInstProv = tableInstProv;
        return this;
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
        buffer.append(Fields.TABLEINSTPROV).append("='").append(getTableInstProv()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AssocCursoInstProvId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AssocCursoInstProvId))
            return false;
        AssocCursoInstProvId castOther = (AssocCursoInstProvId) other;
        return java.util.Objects.equals(this.tableInstProv, castOther.tableInstProv);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (this.tableInstProv == null ? 0 : this.tableInstProv.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            this.tableInstProv = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
