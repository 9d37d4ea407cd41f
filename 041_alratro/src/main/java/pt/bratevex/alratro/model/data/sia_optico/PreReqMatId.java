package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link PreReqMat},
 * hibernate sessionFactory alratro.
 *
 **/
public class PreReqMatId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PreReqMatId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODIGOLECTIVO = "codigoLectivo";
        public static final String CODIGOMATRICULA = "codigoMatricula";
        public static final String FIELD3 = "field3";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODIGOLECTIVO);
            _fields.add(CODIGOMATRICULA);
            _fields.add(FIELD3);
            return _fields;
        }
    }

    public static PreReqMatIdFieldAttributes FieldAttributes = new PreReqMatIdFieldAttributes();

    @Override
    public PreReqMatIdFieldAttributes getDefinitions() {
        return PreReqMatId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PreReqMatId.this, currentPath);
        }

        public String CODIGOLECTIVO() {
            return buildPath("codigoLectivo");
        }

        public String CODIGOMATRICULA() {
            return buildPath("codigoMatricula");
        }

        public String FIELD3() {
            return buildPath("field3");
        }

    }

    private static PreReqMatId dummyObj = new PreReqMatId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PreReqMatId> getDataSet() {
        return PreReqMatId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PreReqMatId> getDataSetInstance() {
        return new HibernateDataSet(PreReqMatId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codigoLectivo".equalsIgnoreCase(attributeName))
            return this.codigoLectivo;
        if ("codigoMatricula".equalsIgnoreCase(attributeName))
            return this.codigoMatricula;
        if ("field3".equalsIgnoreCase(attributeName))
            return this.field3;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codigoLectivo".equalsIgnoreCase(attributeName))
            this.codigoLectivo = (String) attributeValue;
        if ("codigoMatricula".equalsIgnoreCase(attributeName))
            this.codigoMatricula = (Long) attributeValue;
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
        return PreReqMatIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PreReqMatId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PreReqMatId.getPKFieldList().size() > 1);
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

    private String codigoLectivo;
    private Long codigoMatricula;
    private String field3;
    private static java.util.List<String> pkFieldList;

    public PreReqMatId() {
    }

    public PreReqMatId(String codigoLectivo, Long codigoMatricula, String field3) {
        this.codigoLectivo = codigoLectivo;
        this.codigoMatricula = codigoMatricula;
        this.field3 = field3;
    }

    public String getCodigoLectivo() {
        return this.codigoLectivo;
    }

    public PreReqMatId setCodigoLectivo(String codigoLectivo) {
        this.codigoLectivo = codigoLectivo;
        return this;
    }

    public Long getCodigoMatricula() {
        return this.codigoMatricula;
    }

    public PreReqMatId setCodigoMatricula(Long codigoMatricula) {
        this.codigoMatricula = codigoMatricula;
        return this;
    }

    public String getField3() {
        return this.field3;
    }

    public PreReqMatId setField3(String field3) {
        this.field3 = field3;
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
        buffer.append(Fields.CODIGOLECTIVO).append("='").append(getCodigoLectivo()).append("' ");
        buffer.append(Fields.CODIGOMATRICULA).append("='").append(getCodigoMatricula()).append("' ");
        buffer.append(Fields.FIELD3).append("='").append(getField3()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PreReqMatId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PreReqMatId))
            return false;
        PreReqMatId castOther = (PreReqMatId) other;
        return java.util.Objects.equals(this.codigoLectivo, castOther.codigoLectivo)
            && java.util.Objects.equals(this.codigoMatricula, castOther.codigoMatricula)
            && java.util.Objects.equals(this.field3, castOther.field3);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (this.codigoLectivo == null ? 0 : this.codigoLectivo.hashCode());
        result = 37 * result + (this.codigoMatricula == null ? 0 : this.codigoMatricula.hashCode());
        result = 37 * result + (this.field3 == null ? 0 : this.field3.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codigoLectivo".equalsIgnoreCase(attributeName))
            this.codigoLectivo = attributeValue;
        if ("codigoMatricula".equalsIgnoreCase(attributeName))
            this.codigoMatricula = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("field3".equalsIgnoreCase(attributeName))
            this.field3 = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
