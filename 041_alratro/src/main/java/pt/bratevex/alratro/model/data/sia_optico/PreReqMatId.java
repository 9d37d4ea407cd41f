/*
 * Represents the three-part composite key of a PreReqMat row (codeLectivo, numberMatricula and
 * idPreRequisito) with the same name-based access as the row bean. Fields.values() fixes the order
 * of the parts. getIdAsString and PreReqMat rely on that order when joining the parts with ':' and
 * when splitting such a string back. equals(Object) and hashCode both work from the three values,
 * so two keys with the same parts are equal and hash alike.
 */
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

        public static final String CODELECTIVO = "codeLectivo";
        public static final String NUMBERMATRICULA = "numberMatricula";
        public static final String IDPREREQUISITO = "idPreRequisito";

        /**
         * Returns a new list on each call, always in this order; code that joins or splits key
         * strings depends on it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(NUMBERMATRICULA);
            _fields.add(IDPREREQUISITO);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions for every key instance.
     */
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

        /**
         * Paths from the methods below are built by buildPath from this path and the attribute
         * name; FK() passes null for the top level.
         */
        public Relations(String currentPath) {
            super(PreReqMatId.this, currentPath);
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String NUMBERMATRICULA() {
            return buildPath("numberMatricula");
        }

        public String IDPREREQUISITO() {
            return buildPath("idPreRequisito");
        }

    }

    /**
     * Needed because Relations is an inner class; FK() creates the top-level relations from it.
     */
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
        // getPKFieldListAsString returns "" for this class, so the data set receives an empty
        // key-name string.
        return new HibernateDataSet(PreReqMatId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case; unknown names return null.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("numberMatricula".equalsIgnoreCase(attributeName))
            return this.numberMatricula;
        if ("idPreRequisito".equalsIgnoreCase(attributeName))
            return this.idPreRequisito;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each cast throws ClassCastException on a value of another type; numberMatricula needs a
        // Long, so an Integer 15 fails where 15L works. Unknown names are ignored.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("numberMatricula".equalsIgnoreCase(attributeName))
            this.numberMatricula = (Long) attributeValue;
        if ("idPreRequisito".equalsIgnoreCase(attributeName))
            this.idPreRequisito = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Nothing adds to this list, so it stays empty: getPKFieldListAsString returns "" and
        // isCompositePK returns false for this class.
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
        // A dotted name goes to the inherited bean-path parser; otherwise the value's toString()
        // is trimmed, and null becomes "".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codeLectivo;
    private Long numberMatricula;
    private String idPreRequisito;
    private static java.util.List<String> pkFieldList;

    public PreReqMatId() {
    }

    /**
     * Sets all three key parts at once; any of them may be null.
     */
    public PreReqMatId(String codeLectivo, Long numberMatricula, String idPreRequisito) {
        this.codeLectivo = codeLectivo;
        this.numberMatricula = numberMatricula;
        this.idPreRequisito = idPreRequisito;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    /**
     * Setters return this, so calls can be chained, e.g. new
     * PreReqMatId().setCodeLectivo("L1").setNumberMatricula(15L).
     */
    public PreReqMatId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getNumberMatricula() {
        return this.numberMatricula;
    }

    public PreReqMatId setNumberMatricula(Long numberMatricula) {
        this.numberMatricula = numberMatricula;
        return this;
    }

    public String getIdPreRequisito() {
        return this.idPreRequisito;
    }

    public PreReqMatId setIdPreRequisito(String idPreRequisito) {
        this.idPreRequisito = idPreRequisito;
        return this;
    }

    public String getIdAsString() {
        // Joins the parts with ':' in Fields.values() order, so "L1", 15 and "A" give "L1:15:A",
        // the same layout that PreReqMat.setAttributeFromString("id", ...) splits.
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
        // Each key part is printed as name='value'; the hash prefix comes from hashCode, which
        // depends only on those values.
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.NUMBERMATRICULA).append("='").append(getNumberMatricula()).append("' ");
        buffer.append(Fields.IDPREREQUISITO).append("='").append(getIdPreRequisito()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PreReqMatId other) {
        // An overload, not an override. Since hashCode depends only on the values, two keys with
        // equal parts produce the same string and compare equal.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Compares each part null-safely through Objects.equals, and returns false for null or for
        // any object that is not a PreReqMatId.
        if (this == other)
            return true;
        if (!(other instanceof PreReqMatId))
            return false;
        PreReqMatId castOther = (PreReqMatId) other;
        return java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.numberMatricula, castOther.numberMatricula)
            && java.util.Objects.equals(this.idPreRequisito, castOther.idPreRequisito);
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 combination with 0 for a null part; with all three parts null the result
        // is 37*(37*(37*17)) = 861101. Keys that are equal under equals(Object) get equal hashes.
        int result = 17;
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.numberMatricula == null ? 0 : this.numberMatricula.hashCode());
        result = 37 * result + (this.idPreRequisito == null ? 0 : this.idPreRequisito.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Strings are stored as given, without trimming.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("numberMatricula".equalsIgnoreCase(attributeName))
            this.numberMatricula = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idPreRequisito".equalsIgnoreCase(attributeName))
            this.idPreRequisito = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
