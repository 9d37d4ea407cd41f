/*
 * Holds the three Long parts of DetalheHorarioRef's composite key: campoReferencia, numberAula and
 * numberDetalhe. They can be read and written by attribute name, where names match
 * case-insensitively, or through typed fluent setters. The string forms come from Fields.values()
 * order, joining the parts with ':' in getIdAsString and listing them in toString. equals and
 * hashCode compare all three parts by value, so instances work as map keys. Relations builds
 * criteria path strings for the three parts, using a static dummy instance as the enclosing object
 * in FK().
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
 * Bean with relations and attributes definitions for the composite primary key of {@link DetalheHorarioRef},
 * hibernate sessionFactory alratro.
 *
 **/
public class DetalheHorarioRefId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DetalheHorarioRefId>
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
        public static final String NUMBERDETALHE = "numberDetalhe";

        /**
         * Returns a new list on each call, in the fixed order campoReferencia, numberAula,
         * numberDetalhe; getIdAsString relies on this order to lay out the parts.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CAMPOREFERENCIA);
            _fields.add(NUMBERAULA);
            _fields.add(NUMBERDETALHE);
            return _fields;
        }
    }

    /**
     * One static definitions object is shared by all instances and returned by getDefinitions.
     */
    public static DetalheHorarioRefIdFieldAttributes FieldAttributes = new DetalheHorarioRefIdFieldAttributes();

    @Override
    public DetalheHorarioRefIdFieldAttributes getDefinitions() {
        return DetalheHorarioRefId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it is bound to an enclosing DetalheHorarioRefId;
         * buildPath combines each field name with the currentPath given here.
         */
        public Relations(String currentPath) {
            super(DetalheHorarioRefId.this, currentPath);
        }

        public String CAMPOREFERENCIA() {
            return buildPath("campoReferencia");
        }

        public String NUMBERAULA() {
            return buildPath("numberAula");
        }

        public String NUMBERDETALHE() {
            return buildPath("numberDetalhe");
        }

    }

    /**
     * Exists only to serve as the enclosing instance that FK() needs to create a Relations.
     */
    private static DetalheHorarioRefId dummyObj = new DetalheHorarioRefId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The null path marks the root of a criteria path, as opposed to the nested path a parent
        // bean passes in.
        return dummyObj.new Relations(null);
    }

    public IDataSet<DetalheHorarioRefId> getDataSet() {
        return DetalheHorarioRefId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DetalheHorarioRefId> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call, using the alratro session factory, the
        // primary-key names joined by commas, and the shared FieldAttributes.
        return new HibernateDataSet(DetalheHorarioRefId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively, so "NUMBERAULA" returns numberAula; an unknown name returns
     * null, the same result as an unset part.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            return this.campoReferencia;
        if ("numberAula".equalsIgnoreCase(attributeName))
            return this.numberAula;
        if ("numberDetalhe".equalsIgnoreCase(attributeName))
            return this.numberDetalhe;
        return null;
    }

    /**
     * Every branch is tested with no else, but at most one name can match. A non-Long value throws
     * ClassCastException, and an unknown name is silently ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            this.campoReferencia = (Long) attributeValue;
        if ("numberAula".equalsIgnoreCase(attributeName))
            this.numberAula = (Long) attributeValue;
        if ("numberDetalhe".equalsIgnoreCase(attributeName))
            this.numberDetalhe = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the list lazily under the class lock, so concurrent first calls end up with one
        // instance; no names are added here, so the list is empty.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas, for example [a, b] becomes "a,b"; the empty list here gives "".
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
        return DetalheHorarioRefIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DetalheHorarioRefId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (DetalheHorarioRefId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "x.y" is resolved by the inherited bean-path parser rather than
        // looked up as a single field.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /** column CAMPO_REFERENCIA */
    private Long campoReferencia;
    /** column NR_AULA */
    private Long numberAula;
    /**
     * Column NR_DETALHE is not documented here; the field holds the third key part.
     */
    private Long numberDetalhe;
    private static java.util.List<String> pkFieldList;

    public DetalheHorarioRefId() {
    }

    public DetalheHorarioRefId(Long campoReferencia, Long numberAula, Long numberDetalhe) {
        this.campoReferencia = campoReferencia;
        this.numberAula = numberAula;
        this.numberDetalhe = numberDetalhe;
    }

    public Long getCampoReferencia() {
        return this.campoReferencia;
    }

    public DetalheHorarioRefId setCampoReferencia(Long campoReferencia) {
        this.campoReferencia = campoReferencia;
        return this;
    }

    public Long getNumberAula() {
        return this.numberAula;
    }

    public DetalheHorarioRefId setNumberAula(Long numberAula) {
        this.numberAula = numberAula;
        return this;
    }

    public Long getNumberDetalhe() {
        return this.numberDetalhe;
    }

    public DetalheHorarioRefId setNumberDetalhe(Long numberDetalhe) {
        this.numberDetalhe = numberDetalhe;
        return this;
    }

    /**
     * Joins the parts in Fields order with ':'. For example, campoReferencia=5, numberAula=2 and
     * numberDetalhe=9 give "5:2:9", and null parts become empty strings.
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
        buffer.append(Fields.CAMPOREFERENCIA).append("='").append(getCampoReferencia()).append("' ");
        buffer.append(Fields.NUMBERAULA).append("='").append(getNumberAula()).append("' ");
        buffer.append(Fields.NUMBERDETALHE).append("='").append(getNumberDetalhe()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the rendered strings; since hashCode is value-based, two ids with equal parts
     * render identically.
     */
    public boolean equals(DetalheHorarioRefId other) {
        return toString().equals(other.toString());
    }

    /**
     * Uses Objects.equals, so two null parts in the same position count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DetalheHorarioRefId))
            return false;
        DetalheHorarioRefId castOther = (DetalheHorarioRefId) other;
        return java.util.Objects.equals(this.campoReferencia, castOther.campoReferencia)
            && java.util.Objects.equals(this.numberAula, castOther.numberAula)
            && java.util.Objects.equals(this.numberDetalhe, castOther.numberDetalhe);
    }

    /**
     * Standard 17/37 combination with null taken as 0. For example, parts 1, 2, 3 give
     * ((17*37+1)*37+2)*37+3 = 862,470.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (this.campoReferencia == null ? 0 : this.campoReferencia.hashCode());
        result = 37 * result + (this.numberAula == null ? 0 : this.numberAula.hashCode());
        result = 37 * result + (this.numberDetalhe == null ? 0 : this.numberDetalhe.hashCode());
        return result;
    }

    /**
     * Null or "" becomes null, and other text is trimmed before Long.valueOf. A whitespace-only
     * value passes the empty check, trims to "" and throws NumberFormatException, as does any
     * non-numeric text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            this.campoReferencia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberAula".equalsIgnoreCase(attributeName))
            this.numberAula = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDetalhe".equalsIgnoreCase(attributeName))
            this.numberDetalhe = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the alratro factory's current session, so its scope depends on how that factory
     * binds sessions.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
