/*
 * Models a three-part key made of the Long values idIfinanceiraRecbNc, idSerieRecbNc and
 * numberRecbNc, with typed getters, fluent setters and generic access by attribute name.
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString match names while
 * ignoring case. getAttributeAsString and getIdAsString turn values into text, with getIdAsString
 * joining the parts with ':'. equals(Object) and hashCode use all three parts, so keys holding the
 * same values match. Data sets and sessions come from the Hibernate session factory named
 * "alratro", and ReciboNotaCredIdFieldAttributes supplies the attribute definitions.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link ReciboNotaCred},
 * hibernate sessionFactory alratro.
 *
 **/
public class ReciboNotaCredId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ReciboNotaCredId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDIFINANCEIRARECBNC = "idIfinanceiraRecbNc";
        public static final String IDSERIERECBNC = "idSerieRecbNc";
        public static final String NUMBERRECBNC = "numberRecbNc";

        /**
         * Builds a new list on each call, in the fixed order that getIdAsString follows.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDIFINANCEIRARECBNC);
            _fields.add(IDSERIERECBNC);
            _fields.add(NUMBERRECBNC);
            return _fields;
        }
    }

    /**
     * One instance shared by every key; both getDefinitions and getDataSetInstance hand out this
     * object.
     */
    public static ReciboNotaCredIdFieldAttributes FieldAttributes = new ReciboNotaCredIdFieldAttributes();

    @Override
    public ReciboNotaCredIdFieldAttributes getDefinitions() {
        return ReciboNotaCredId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ReciboNotaCredId.this, currentPath);
        }

        public String IDIFINANCEIRARECBNC() {
            return buildPath("idIfinanceiraRecbNc");
        }

        public String IDSERIERECBNC() {
            return buildPath("idSerieRecbNc");
        }

        public String NUMBERRECBNC() {
            return buildPath("numberRecbNc");
        }

    }

    private static ReciboNotaCredId dummyObj = new ReciboNotaCredId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Relations is an inner class and needs an enclosing instance, so the static dummyObj
        // serves for that. The null path starts the chain at this bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ReciboNotaCredId> getDataSet() {
        return ReciboNotaCredId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ReciboNotaCredId> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call, passing the class, the "alratro" session
        // factory, the comma-joined primary-key names and the shared FieldAttributes.
        return new HibernateDataSet(ReciboNotaCredId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match while ignoring case, so "NUMBERRECBNC" returns numberRecbNc; an unknown name
     * gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idIfinanceiraRecbNc".equalsIgnoreCase(attributeName))
            return this.idIfinanceiraRecbNc;
        if ("idSerieRecbNc".equalsIgnoreCase(attributeName))
            return this.idSerieRecbNc;
        if ("numberRecbNc".equalsIgnoreCase(attributeName))
            return this.numberRecbNc;
        return null;
    }

    /**
     * Each check runs on its own and casts to Long, so a value of another type throws
     * ClassCastException. An unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idIfinanceiraRecbNc".equalsIgnoreCase(attributeName))
            this.idIfinanceiraRecbNc = (Long) attributeValue;
        if ("idSerieRecbNc".equalsIgnoreCase(attributeName))
            this.idSerieRecbNc = (Long) attributeValue;
        if ("numberRecbNc".equalsIgnoreCase(attributeName))
            this.numberRecbNc = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created lazily under the class lock, so concurrent first calls share one
        // list; here it starts empty.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas, so ["a","b"] gives "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ReciboNotaCredIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ReciboNotaCredId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when the key-name list holds more than one name.
        return (ReciboNotaCredId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited getAttributeAsStringParseBeanPath. A null name throws
        // NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes empty text; any other value uses toString and is trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long idIfinanceiraRecbNc;
    private Long idSerieRecbNc;
    private Long numberRecbNc;
    private static java.util.List<String> pkFieldList;

    public ReciboNotaCredId() {
    }

    public ReciboNotaCredId(Long idIfinanceiraRecbNc, Long idSerieRecbNc, Long numberRecbNc) {
        this.idIfinanceiraRecbNc = idIfinanceiraRecbNc;
        this.idSerieRecbNc = idSerieRecbNc;
        this.numberRecbNc = numberRecbNc;
    }

    public Long getIdIfinanceiraRecbNc() {
        return this.idIfinanceiraRecbNc;
    }

    public ReciboNotaCredId setIdIfinanceiraRecbNc(Long idIfinanceiraRecbNc) {
        this.idIfinanceiraRecbNc = idIfinanceiraRecbNc;
        return this;
    }

    public Long getIdSerieRecbNc() {
        return this.idSerieRecbNc;
    }

    public ReciboNotaCredId setIdSerieRecbNc(Long idSerieRecbNc) {
        this.idSerieRecbNc = idSerieRecbNc;
        return this;
    }

    public Long getNumberRecbNc() {
        return this.numberRecbNc;
    }

    public ReciboNotaCredId setNumberRecbNc(Long numberRecbNc) {
        this.numberRecbNc = numberRecbNc;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // A separator is added only once some text exists, so leading empty parts lose their
        // colon. Values 1, 2, 3 give "1:2:3"; null, 2, 3 give "2:3"; and 1, null, 3 give "1::3".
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
        // The hex part is hashCode(), which this class derives from the three values, so equal
        // keys print alike.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDIFINANCEIRARECBNC).append("='").append(getIdIfinanceiraRecbNc()).append("' ");
        buffer.append(Fields.IDSERIERECBNC).append("='").append(getIdSerieRecbNc()).append("' ");
        buffer.append(Fields.NUMBERRECBNC).append("='").append(getNumberRecbNc()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This is an overload, not an override. It compares the toString outputs, which cover the
     * class name, the value-based hash and all three parts. A null argument throws
     * NullPointerException.
     */
    public boolean equals(ReciboNotaCredId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ReciboNotaCredId))
            return false;
        ReciboNotaCredId castOther = (ReciboNotaCredId) other;
        // Objects.equals treats two nulls as equal, so keys missing the same part still match.
        return java.util.Objects.equals(this.idIfinanceiraRecbNc, castOther.idIfinanceiraRecbNc)
            && java.util.Objects.equals(this.idSerieRecbNc, castOther.idSerieRecbNc)
            && java.util.Objects.equals(this.numberRecbNc, castOther.numberRecbNc);
    }

    @Override
    public int hashCode() {
        // Each part folds in as result*37 plus its hash, with null counting as 0. Values 1, 2, 3
        // give 630, then 23312, then 862547; three nulls give 861101.
        int result = 17;
        result = 37 * result + (this.idIfinanceiraRecbNc == null ? 0 : this.idIfinanceiraRecbNc.hashCode());
        result = 37 * result + (this.idSerieRecbNc == null ? 0 : this.idSerieRecbNc.hashCode());
        result = 37 * result + (this.numberRecbNc == null ? 0 : this.numberRecbNc.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null and the empty string both clear the part. Other text is trimmed and parsed, so " 42
        // " gives 42, while "   " or "4x" throws NumberFormatException.
        if ("idIfinanceiraRecbNc".equalsIgnoreCase(attributeName))
            this.idIfinanceiraRecbNc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idSerieRecbNc".equalsIgnoreCase(attributeName))
            this.idSerieRecbNc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberRecbNc".equalsIgnoreCase(attributeName))
            this.numberRecbNc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the "alratro" factory; which session that is depends on
        // how the factory binds its current-session context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
