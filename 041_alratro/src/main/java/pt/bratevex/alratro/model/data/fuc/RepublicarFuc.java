/*
 * Hibernate bean for RepublicarFuc rows, keyed by idFuc, with a processing Timestamp, a
 * single-character estado and stepLog text. Attributes are read and written by name, with case
 * ignored. The bean references no other beans, so its setters have no dotted-path branch, and
 * Relations builds only plain attribute paths. setAttributeFromString parses dates through
 * AttributeParser.toDate and keeps the first character of estado. getDataSetInstance wires a
 * HibernateDataSet to the "alratro" session factory with "idFuc" as the key string.
 */
package pt.bratevex.alratro.model.data.fuc;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table RepublicarFuc,
 * hibernate sessionFactory alratro.
 *
 **/
public class RepublicarFuc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<RepublicarFuc>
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
         * These constants are the attribute names used by toString and by the primary-key list.
         */
        public static final String DATEPROCESSAMENTO = "dateProcessamento";
        public static final String ESTADO = "estado";
        public static final String IDFUC = "idFuc";
        public static final String STEPLOG = "stepLog";

        /**
         * Returns a new list on every call with all four names, in declaration order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEPROCESSAMENTO);
            _fields.add(ESTADO);
            _fields.add(IDFUC);
            _fields.add(STEPLOG);
            return _fields;
        }
    }

    public static RepublicarFucFieldAttributes FieldAttributes = new RepublicarFucFieldAttributes();

    @Override
    public RepublicarFucFieldAttributes getDefinitions() {
        return RepublicarFuc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The path prefix is passed to AbstractRelations, and each method below appends one
         * attribute name through buildPath.
         */
        public Relations(String currentPath) {
            super(RepublicarFuc.this, currentPath);
        }

        public String DATEPROCESSAMENTO() {
            return buildPath("dateProcessamento");
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String IDFUC() {
            return buildPath("idFuc");
        }

        public String STEPLOG() {
            return buildPath("stepLog");
        }

    }

    /**
     * Gives the static FK() an enclosing instance for the inner Relations class.
     */
    private static RepublicarFuc dummyObj = new RepublicarFuc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // With a null path, the returned Relations produces bare attribute names with no prefix.
        return dummyObj.new Relations(null);
    }

    public IDataSet<RepublicarFuc> getDataSet() {
        return RepublicarFuc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<RepublicarFuc> getDataSetInstance() {
        // Builds a new data set on every call, passing "idFuc" as the key string.
        return new HibernateDataSet(RepublicarFuc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case; dotted, unknown or null names return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dateProcessamento".equalsIgnoreCase(attributeName))
            return this.dateProcessamento;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("idFuc".equalsIgnoreCase(attributeName))
            return this.idFuc;
        if ("stepLog".equalsIgnoreCase(attributeName))
            return this.stepLog;
        return null;
    }

    /**
     * Each value must already have the field's type. estado needs a Character, so passing the
     * String "A" throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("dateProcessamento".equalsIgnoreCase(attributeName))
            this.dateProcessamento = (java.sql.Timestamp) attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (Character) attributeValue;
        if ("idFuc".equalsIgnoreCase(attributeName))
            this.idFuc = (Long) attributeValue;
        if ("stepLog".equalsIgnoreCase(attributeName))
            this.stepLog = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The key is idFuc; this bean has no attribute named id.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.IDFUC);
        }
        return pkFieldList;
    }

    /**
     * With a single key the loop appends no comma and returns "idFuc".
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
        return RepublicarFucFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return RepublicarFuc.getPKFieldList();
    }

    /**
     * Always false here, since the key list holds one name.
     */
    public boolean isCompositePK() {
        return (RepublicarFuc.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the base-class parser. A null value gives "", and any other value is
     * trimmed toString text; a null name throws NullPointerException at contains.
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

    /**
     * All four fields are boxed or object types, so each can be null, which toString prints as
     * null.
     */
    private java.sql.Timestamp dateProcessamento;
    private Character estado;
    private Long idFuc;
    private String stepLog;
    /**
     * Static cache, null until the first getPKFieldList call, then shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public RepublicarFuc() {
    }

    public java.sql.Timestamp getDateProcessamento() {
        return this.dateProcessamento;
    }

    public RepublicarFuc setDateProcessamento(java.sql.Timestamp dateProcessamento) {
        this.dateProcessamento = dateProcessamento;
        return this;
    }

    public Character getEstado() {
        return this.estado;
    }

    public RepublicarFuc setEstado(Character estado) {
        this.estado = estado;
        return this;
    }

    public Long getIdFuc() {
        return this.idFuc;
    }

    public RepublicarFuc setIdFuc(Long idFuc) {
        this.idFuc = idFuc;
        return this;
    }

    public String getStepLog() {
        return this.stepLog;
    }

    public RepublicarFuc setStepLog(String stepLog) {
        this.stepLog = stepLog;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name and hex hashCode, then the four fields in Fields order.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEPROCESSAMENTO).append("='").append(getDateProcessamento()).append("' ");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.IDFUC).append("='").append(getIdFuc()).append("' ");
        buffer.append(Fields.STEPLOG).append("='").append(getStepLog()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads rather than overrides Object.equals, so collections never call it. It
     * compares toString output, and a null argument throws NullPointerException.
     */
    public boolean equals(RepublicarFuc other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the date. Any other text goes through AttributeParser.toDate, and its
        // getTime() milliseconds become the Timestamp, so the accepted formats are those of
        // AttributeParser.
        if ("dateProcessamento".equalsIgnoreCase(attributeName))
            this.dateProcessamento = attributeValue == null || "".equals(attributeValue) ? null : new java.sql.Timestamp(pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue).getTime());
        // Only the first character is kept and nothing is trimmed: "AB" gives 'A', and " A" gives
        // a space.
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // The value is trimmed before parsing, so " 42 " gives 42. Blank-but-non-empty or
        // non-numeric text throws NumberFormatException.
        if ("idFuc".equalsIgnoreCase(attributeName))
            this.idFuc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // stepLog is stored exactly as given, untrimmed, and null stays null.
        if ("stepLog".equalsIgnoreCase(attributeName))
            this.stepLog = attributeValue;
    }

    /**
     * Returns getCurrentSession() of the "alratro" factory, so the session depends on Hibernate's
     * current-session context.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
