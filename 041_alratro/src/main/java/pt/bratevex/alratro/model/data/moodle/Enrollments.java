package pt.bratevex.alratro.model.data.moodle;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_ENROLLMENTS,
 * hibernate sessionFactory alratro.
 *
 **/
public class Enrollments extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Enrollments>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String FIELD2 = "field2";
        public static final String FIELD22 = "field22";
        public static final String FIELD3 = "field3";
        public static final String MAPPING = "mapping";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(FIELD2);
            _fields.add(FIELD22);
            _fields.add(FIELD3);
            return _fields;
        }
    }

    public static EnrollmentsFieldAttributes FieldAttributes = new EnrollmentsFieldAttributes();

    @Override
    public EnrollmentsFieldAttributes getDefinitions() {
        return Enrollments.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Enrollments.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.moodle.Mappings.Relations mapping() {
            pt.bratevex.alratro.model.data.moodle.Mappings c = new pt.bratevex.alratro.model.data.moodle.Mappings();
            return c.new Relations(buildPath("mapping"));
        }

        public String FIELD2() {
            return buildPath("field2");
        }

        public String FIELD22() {
            return buildPath("field22");
        }

        public String FIELD3() {
            return buildPath("field3");
        }

    }

    private static Enrollments dummyObj = new Enrollments();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Enrollments> getDataSet() {
        return Enrollments.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Enrollments> getDataSetInstance() {
        return new HibernateDataSet(Enrollments.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("field2".equalsIgnoreCase(attributeName))
            return this.field2;
        if ("field22".equalsIgnoreCase(attributeName))
            return this.field22;
        if ("field3".equalsIgnoreCase(attributeName))
            return this.field3;
        if ("mapping".equalsIgnoreCase(attributeName))
            return this.mapping;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("mapping".equalsIgnoreCase(attributeName))
            this.mapping = (pt.bratevex.alratro.model.data.moodle.Mappings) attributeValue;
        if (attributeName != null && attributeName.startsWith("mapping.")) {
            if (this.mapping == null)
                this.mapping = new pt.bratevex.alratro.model.data.moodle.Mappings();
            this.mapping.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("field2".equalsIgnoreCase(attributeName))
            this.field2 = (Long) attributeValue;
        if ("field22".equalsIgnoreCase(attributeName))
            this.field22 = (String) attributeValue;
        if ("field3".equalsIgnoreCase(attributeName))
            this.field3 = (String) attributeValue;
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
        return EnrollmentsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Enrollments.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (Enrollments.getPKFieldList().size() > 1);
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

    private Long field2;
    private String field22;
    private String field3;
    private pt.bratevex.alratro.model.data.moodle.Mappings mapping;
    private static java.util.List<String> pkFieldList;

    public Enrollments() {
    }

    public Enrollments(pt.bratevex.alratro.model.data.moodle.Mappings mapping, Long field2) {
        this.mapping = mapping;
        this.field2 = field2;
    }

    public Enrollments(pt.bratevex.alratro.model.data.moodle.Mappings mapping, String field22, String field3, Long field2) {
        this.mapping = mapping;
        this.field22 = field22;
        this.field3 = field3;
        this.field2 = field2;
    }

    public Long getField2() {
        return this.field2;
    }

    public Enrollments setField2(Long field2) {
        this.field2 = field2;
        return this;
    }

    public String getField22() {
        return this.field22;
    }

    public Enrollments setField22(String field22) {
        this.field22 = field22;
        return this;
    }

    public String getField3() {
        return this.field3;
    }

    public Enrollments setField3(String field3) {
        this.field3 = field3;
        return this;
    }

    public pt.bratevex.alratro.model.data.moodle.Mappings getMapping() {
        return this.mapping;
    }

    public Enrollments setMapping(pt.bratevex.alratro.model.data.moodle.Mappings mapping) {
        this.mapping = mapping;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.FIELD2).append("='").append(getField2()).append("' ");
        buffer.append(Fields.FIELD22).append("='").append(getField22()).append("' ");
        buffer.append(Fields.FIELD3).append("='").append(getField3()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Enrollments other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("mapping.")) {
            if (this.mapping == null)
                this.mapping = new pt.bratevex.alratro.model.data.moodle.Mappings();
            this.mapping.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("field2".equalsIgnoreCase(attributeName))
            this.field2 = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("field22".equalsIgnoreCase(attributeName))
            this.field22 = attributeValue;
        if ("field3".equalsIgnoreCase(attributeName))
            this.field3 = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
