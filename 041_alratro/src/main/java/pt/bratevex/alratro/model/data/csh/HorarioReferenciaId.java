/*
 * Composite primary key of HorarioReferencia, holding two Long parts, campoReferencia and
 * numberAula, with access by attribute name alongside the typed getters. setAttribute and
 * setAttributeFromString send a case-insensitive name to a field. getAttributeAsString and
 * getIdAsString turn the values back into text. equals and hashCode compare both parts, so the key
 * works as a map key or Hibernate identifier. Static helpers share one session factory name and a
 * lazily created key-name list, and getDataSetInstance and getSession look the factory up through
 * HibernateUtil on every call.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link HorarioReferencia},
 * hibernate sessionFactory alratro.
 *
 **/
public class HorarioReferenciaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HorarioReferenciaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CAMPOREFERENCIA = "campoReferencia";
        public static final String NUMBERAULA = "numberAula";

        /**
         * Builds a new list on each call, in the order campoReferencia then numberAula;
         * getIdAsString depends on this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CAMPOREFERENCIA);
            _fields.add(NUMBERAULA);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions; creating it runs
     * HorarioReferenciaIdFieldAttributes's static initializer.
     */
    public static HorarioReferenciaIdFieldAttributes FieldAttributes = new HorarioReferenciaIdFieldAttributes();

    @Override
    public HorarioReferenciaIdFieldAttributes getDefinitions() {
        return HorarioReferenciaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(HorarioReferenciaId.this, currentPath);
        }

        public String CAMPOREFERENCIA() {
            return buildPath("campoReferencia");
        }

        public String NUMBERAULA() {
            return buildPath("numberAula");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this one exists only for FK,
     * and its fields stay null.
     */
    private static HorarioReferenciaId dummyObj = new HorarioReferenciaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes the returned Relations the root from which CAMPOREFERENCIA() and
        // NUMBERAULA() build their paths.
        return dummyObj.new Relations(null);
    }

    public IDataSet<HorarioReferenciaId> getDataSet() {
        return HorarioReferenciaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HorarioReferenciaId> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call, bound to the factory that
        // SESSION_FACTORY_NAME names at that moment, the comma-joined key names and the shared
        // FieldAttributes.
        return new HibernateDataSet(HorarioReferenciaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Resolves only direct fields, compares names case-insensitively, and returns null for any
     * other name.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            return this.campoReferencia;
        if ("numberAula".equalsIgnoreCase(attributeName))
            return this.numberAula;
        return null;
    }

    /**
     * A value that is not a Long throws ClassCastException; an unknown name leaves the object
     * unchanged.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            this.campoReferencia = (Long) attributeValue;
        if ("numberAula".equalsIgnoreCase(attributeName))
            this.numberAula = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created empty on the first call and kept for later calls. The method is
        // synchronized so that concurrent first calls share one list. Nothing in this class adds
        // names, so unless a caller adds to the returned list, getPKFieldListAsString yields no
        // names and isCompositePK returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the names with commas; for example, the list ["a","b"] gives "a,b".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return HorarioReferenciaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HorarioReferenciaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (HorarioReferenciaId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited getAttributeAsStringParseBeanPath; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // A null value becomes the empty string and other values are trimmed; for example, Long 42
        // gives "42".
        return value.toString().trim();
    }

    /** column CAMPO_REFERENCIA */
    private Long campoReferencia;
    /** column NR_AULA */
    private Long numberAula;
    private static java.util.List<String> pkFieldList;

    public HorarioReferenciaId() {
    }

    public HorarioReferenciaId(Long campoReferencia, Long numberAula) {
        this.campoReferencia = campoReferencia;
        this.numberAula = numberAula;
    }

    public Long getCampoReferencia() {
        return this.campoReferencia;
    }

    public HorarioReferenciaId setCampoReferencia(Long campoReferencia) {
        this.campoReferencia = campoReferencia;
        return this;
    }

    public Long getNumberAula() {
        return this.numberAula;
    }

    public HorarioReferenciaId setNumberAula(Long numberAula) {
        this.numberAula = numberAula;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Joins the parts with ':' in Fields.values order; for example, campoReferencia 5 and
        // numberAula 3 give "5:3".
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
        buffer.append(Fields.CAMPOREFERENCIA).append("='").append(getCampoReferencia()).append("' ");
        buffer.append(Fields.NUMBERAULA).append("='").append(getNumberAula()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(HorarioReferenciaId other) {
        // toString embeds the class name, hashCode and both parts, so keys with the same two
        // values give the same text. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof HorarioReferenciaId))
            return false;
        HorarioReferenciaId castOther = (HorarioReferenciaId) other;
        // Objects.equals treats two null parts as equal, which matches hashCode counting a null
        // part as 0.
        return java.util.Objects.equals(this.campoReferencia, castOther.campoReferencia)
            && java.util.Objects.equals(this.numberAula, castOther.numberAula);
    }

    @Override
    public int hashCode() {
        // Example: campoReferencia 5 and numberAula 3 give 37*17+5 = 634, then 37*634+3 = 23461.
        int result = 17;
        result = 37 * result + (this.campoReferencia == null ? 0 : this.campoReferencia.hashCode());
        result = 37 * result + (this.numberAula == null ? 0 : this.numberAula.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            this.campoReferencia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberAula".equalsIgnoreCase(attributeName))
            this.numberAula = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session; its scope is set by the Hibernate configuration,
        // not by this class.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
