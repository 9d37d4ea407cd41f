/*
 * Holds the four Long values that make up a NotaCredDet key. It exposes them through typed getters
 * and chainable setters, and also through name-based access that ignores case. Static members tie
 * the class to the Hibernate session factory named by SESSION_FACTORY_NAME: getDataSetInstance
 * builds a HibernateDataSet from that factory, the comma-joined key-name list and the shared
 * FieldAttributes, and getSession returns that factory's current session. equals(Object) and
 * hashCode use the four values, while toString and getIdAsString render them in the fixed order of
 * Fields.values().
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
 * Bean with relations and attributes definitions for the composite primary key of {@link NotaCredDet},
 * hibernate sessionFactory alratro.
 *
 **/
public class NotaCredDetId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<NotaCredDetId>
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
         * The order of these names in values() sets the order of parts in getIdAsString.
         */
        public static final String IDIFINANCEIRA = "idIfinanceira";
        public static final String IDSERIE = "idSerie";
        public static final String NUMBERITEMCRED = "numberItemCred";
        public static final String NUMBERNOTACRED = "numberNotaCred";

        /**
         * Builds a new list on every call, so a caller may modify it without affecting later
         * calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDIFINANCEIRA);
            _fields.add(IDSERIE);
            _fields.add(NUMBERITEMCRED);
            _fields.add(NUMBERNOTACRED);
            return _fields;
        }
    }

    /**
     * One shared definitions object, created when NotaCredDetId is initialized. getDefinitions and
     * getDataSetInstance both hand out this same instance.
     */
    public static NotaCredDetIdFieldAttributes FieldAttributes = new NotaCredDetIdFieldAttributes();

    @Override
    public NotaCredDetIdFieldAttributes getDefinitions() {
        return NotaCredDetId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each instance is bound to an enclosing NotaCredDetId.
         * The constructor passes that instance and currentPath on to the base class.
         */
        public Relations(String currentPath) {
            super(NotaCredDetId.this, currentPath);
        }

        /**
         * Each of these methods passes one attribute name, spelled as in Fields, to the inherited
         * buildPath.
         */
        public String IDIFINANCEIRA() {
            return buildPath("idIfinanceira");
        }

        public String IDSERIE() {
            return buildPath("idSerie");
        }

        public String NUMBERITEMCRED() {
            return buildPath("numberItemCred");
        }

        public String NUMBERNOTACRED() {
            return buildPath("numberNotaCred");
        }

    }

    /**
     * Private and used only by FK, which needs an enclosing instance to create a Relations; its
     * own key values stay null.
     */
    private static NotaCredDetId dummyObj = new NotaCredDetId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Every call returns a new Relations with a null current path, all of them sharing the
        // same dummy enclosing instance.
        return dummyObj.new Relations(null);
    }

    public IDataSet<NotaCredDetId> getDataSet() {
        return NotaCredDetId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<NotaCredDetId> getDataSetInstance() {
        // A new HibernateDataSet is built on every call. The factory is looked up by the current
        // value of SESSION_FACTORY_NAME, and the key string comes from getPKFieldListAsString.
        return new HibernateDataSet(NotaCredDetId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case, so "IDSERIE" returns idSerie. An unknown name, including a
     * dotted one, returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            return this.idIfinanceira;
        if ("idSerie".equalsIgnoreCase(attributeName))
            return this.idSerie;
        if ("numberItemCred".equalsIgnoreCase(attributeName))
            return this.numberItemCred;
        if ("numberNotaCred".equalsIgnoreCase(attributeName))
            return this.numberNotaCred;
        return null;
    }

    /**
     * Each value is cast to Long, so a value of any other type throws ClassCastException. A null
     * value clears the field, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = (Long) attributeValue;
        if ("idSerie".equalsIgnoreCase(attributeName))
            this.idSerie = (Long) attributeValue;
        if ("numberItemCred".equalsIgnoreCase(attributeName))
            this.numberItemCred = (Long) attributeValue;
        if ("numberNotaCred".equalsIgnoreCase(attributeName))
            this.numberNotaCred = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily as an empty list and returned by reference. It is synchronized so that
        // concurrent first calls create a single list, and anything added through a returned
        // reference is seen by every later caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas: ["a", "b"] gives "a,b", and an empty list gives an
        // empty string.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return NotaCredDetIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return NotaCredDetId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when more than one key name is listed; an empty list or a single-entry list
        // gives false.
        return (NotaCredDetId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "a.b" goes to the inherited bean-path parser instead of a direct
        // lookup. A null name throws NullPointerException at this call.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string; any other value is rendered with toString and
        // trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long idIfinanceira;
    private Long idSerie;
    private Long numberItemCred;
    private Long numberNotaCred;
    /**
     * Shared by all instances. It is only read or created through getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public NotaCredDetId() {
    }

    /**
     * Sets all four key parts at once; any of them may be null.
     */
    public NotaCredDetId(Long idIfinanceira, Long idSerie, Long numberItemCred, Long numberNotaCred) {
        this.idIfinanceira = idIfinanceira;
        this.idSerie = idSerie;
        this.numberItemCred = numberItemCred;
        this.numberNotaCred = numberNotaCred;
    }

    public Long getIdIfinanceira() {
        return this.idIfinanceira;
    }

    /**
     * The setters return this so calls can be chained, e.g. new
     * NotaCredDetId().setIdSerie(2L).setNumberNotaCred(3L).
     */
    public NotaCredDetId setIdIfinanceira(Long idIfinanceira) {
        this.idIfinanceira = idIfinanceira;
        return this;
    }

    public Long getIdSerie() {
        return this.idSerie;
    }

    public NotaCredDetId setIdSerie(Long idSerie) {
        this.idSerie = idSerie;
        return this;
    }

    public Long getNumberItemCred() {
        return this.numberItemCred;
    }

    public NotaCredDetId setNumberItemCred(Long numberItemCred) {
        this.numberItemCred = numberItemCred;
        return this;
    }

    public Long getNumberNotaCred() {
        return this.numberNotaCred;
    }

    public NotaCredDetId setNumberNotaCred(Long numberNotaCred) {
        this.numberNotaCred = numberNotaCred;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Each part is the text getAttributeAsString gives for that name, and parts are joined
        // with ':', so parts "1","2","3","4" give "1:2:3:4". A ':' is added only once the buffer
        // is non-empty, so if the first part is empty and the rest are "2","3","4", the result is
        // "2:3:4".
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
        // The output looks like <class name>@<hashCode in hex> [idIfinanceira='1' idSerie='2'
        // numberItemCred='3' numberNotaCred='4' ], and a null value prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDIFINANCEIRA).append("='").append(getIdIfinanceira()).append("' ");
        buffer.append(Fields.IDSERIE).append("='").append(getIdSerie()).append("' ");
        buffer.append(Fields.NUMBERITEMCRED).append("='").append(getNumberItemCred()).append("' ");
        buffer.append(Fields.NUMBERNOTACRED).append("='").append(getNumberNotaCred()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen at compile time when the argument's static type is NotaCredDetId;
     * collections call equals(Object) instead. It compares toString output, which includes the
     * class name and hashCode as well as the four values. A null argument throws
     * NullPointerException.
     */
    public boolean equals(NotaCredDetId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Two keys are equal when all four parts are equal. Objects.equals treats null as equal to
        // null.
        if (this == other)
            return true;
        if (!(other instanceof NotaCredDetId))
            return false;
        NotaCredDetId castOther = (NotaCredDetId) other;
        return java.util.Objects.equals(this.idIfinanceira, castOther.idIfinanceira)
            && java.util.Objects.equals(this.idSerie, castOther.idSerie)
            && java.util.Objects.equals(this.numberItemCred, castOther.numberItemCred)
            && java.util.Objects.equals(this.numberNotaCred, castOther.numberNotaCred);
    }

    @Override
    public int hashCode() {
        // Combines the parts with the 17/37 scheme, counting a null part as 0, so with all four
        // null the result is 17*37^4 = 31860737. It reads the same fields as equals(Object), so
        // equal keys hash alike.
        int result = 17;
        result = 37 * result + (this.idIfinanceira == null ? 0 : this.idIfinanceira.hashCode());
        result = 37 * result + (this.idSerie == null ? 0 : this.idSerie.hashCode());
        result = 37 * result + (this.numberItemCred == null ? 0 : this.numberItemCred.hashCode());
        result = 37 * result + (this.numberNotaCred == null ? 0 : this.numberNotaCred.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // null or "" clears the field; otherwise the trimmed text is parsed, so " 42 " gives 42L.
        // Whitespace-only text trims to "" and makes Long.valueOf throw NumberFormatException, as
        // does any non-numeric text.
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idSerie".equalsIgnoreCase(attributeName))
            this.idSerie = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberItemCred".equalsIgnoreCase(attributeName))
            this.numberItemCred = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberNotaCred".equalsIgnoreCase(attributeName))
            this.numberNotaCred = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the factory named by SESSION_FACTORY_NAME. Which session
        // counts as current depends on how that factory is configured.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
