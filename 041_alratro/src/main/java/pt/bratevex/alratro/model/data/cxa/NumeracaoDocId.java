/*
 * Holds the three-part key (idIfinanceira, idSerie, tipoDoc) that NumeracaoDoc uses as its id, and
 * exposes it to the generic data-set layer. Attributes can be read and written by case-insensitive
 * name, either as typed objects or parsed from strings. The static Fields list fixes the order
 * that getIdAsString uses. equals(Object) and hashCode compare the three fields by value. The
 * static FieldAttributes, FK() and getDataSetInstance supply shared definitions, criteria path
 * builders and a Hibernate-backed data set bound to the factory named by SESSION_FACTORY_NAME.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link NumeracaoDoc},
 * hibernate sessionFactory alratro.
 *
 **/
public class NumeracaoDocId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<NumeracaoDocId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDIFINANCEIRA = "idIfinanceira";
        public static final String IDSERIE = "idSerie";
        public static final String TIPODOC = "tipoDoc";

        /**
         * Returns a new list on each call, in the key order idIfinanceira, idSerie, tipoDoc.
         * getIdAsString joins the values in this order, and callers may change the returned list
         * without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDIFINANCEIRA);
            _fields.add(IDSERIE);
            _fields.add(TIPODOC);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by all instances; getDefinitions and getDataSetInstance
     * both hand out this one object.
     */
    public static NumeracaoDocIdFieldAttributes FieldAttributes = new NumeracaoDocIdFieldAttributes();

    @Override
    public NumeracaoDocIdFieldAttributes getDefinitions() {
        return NumeracaoDocId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(NumeracaoDocId.this, currentPath);
        }

        public String IDIFINANCEIRA() {
            return buildPath("idIfinanceira");
        }

        public String IDSERIE() {
            return buildPath("idSerie");
        }

        public String TIPODOC() {
            return buildPath("tipoDoc");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this bean serves only as that
     * instance for FK().
     */
    private static NumeracaoDocId dummyObj = new NumeracaoDocId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<NumeracaoDocId> getDataSet() {
        return NumeracaoDocId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<NumeracaoDocId> getDataSetInstance() {
        // Builds a new data set on every call, wiring in the factory looked up by name, the
        // comma-joined key field names and the shared definitions.
        return new HibernateDataSet(NumeracaoDocId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name case-insensitively against the three fields and returns null for any other
     * name, so a misspelt name reads the same as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            return this.idIfinanceira;
        if ("idSerie".equalsIgnoreCase(attributeName))
            return this.idSerie;
        if ("tipoDoc".equalsIgnoreCase(attributeName))
            return this.tipoDoc;
        return null;
    }

    /**
     * Casts without checking, so a Long field given an Integer throws ClassCastException. Unknown
     * names change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = (Long) attributeValue;
        if ("idSerie".equalsIgnoreCase(attributeName))
            this.idSerie = (Long) attributeValue;
        if ("tipoDoc".equalsIgnoreCase(attributeName))
            this.tipoDoc = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the list empty on the first call, and this class never adds to it. As a result,
        // getPKFieldListAsString yields an empty string and isCompositePK returns false. The
        // method is synchronized so that concurrent first calls share one list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the entries with commas and no spaces; for example, entries a and b give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return NumeracaoDocIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return NumeracaoDocId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (NumeracaoDocId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited bean-path parser. Plain names are read through
     * getAttribute: null becomes an empty string, and any other value is rendered with toString
     * and trimmed. A null name throws NullPointerException at contains.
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

    /** column ID_IFINANCEIRA */
    private Long idIfinanceira;
    private Long idSerie;
    private String tipoDoc;
    private static java.util.List<String> pkFieldList;

    public NumeracaoDocId() {
    }

    public NumeracaoDocId(Long idIfinanceira, Long idSerie, String tipoDoc) {
        this.idIfinanceira = idIfinanceira;
        this.idSerie = idSerie;
        this.tipoDoc = tipoDoc;
    }

    public Long getIdIfinanceira() {
        return this.idIfinanceira;
    }

    public NumeracaoDocId setIdIfinanceira(Long idIfinanceira) {
        this.idIfinanceira = idIfinanceira;
        return this;
    }

    public Long getIdSerie() {
        return this.idSerie;
    }

    public NumeracaoDocId setIdSerie(Long idSerie) {
        this.idSerie = idSerie;
        return this;
    }

    public String getTipoDoc() {
        return this.tipoDoc;
    }

    public NumeracaoDocId setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
        return this;
    }

    /**
     * Joins the three rendered fields with ':'; for example, 5, 12 and "FT" give "5:12:FT". A
     * separator is added only once the buffer is non-empty, so an empty leading value loses its
     * colon: null, 12 and "FT" give "12:FT".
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
        // Produces text such as "<full class name>@<hex hash> [idIfinanceira='5' idSerie='12'
        // tipoDoc='FT' ]", where null fields print as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDIFINANCEIRA).append("='").append(getIdIfinanceira()).append("' ");
        buffer.append(Fields.IDSERIE).append("='").append(getIdSerie()).append("' ");
        buffer.append(Fields.TIPODOC).append("='").append(getTipoDoc()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is NumeracaoDocId. It compares
     * toString output, which includes the value-based hashCode. A null argument throws
     * NullPointerException.
     */
    public boolean equals(NumeracaoDocId other) {
        return toString().equals(other.toString());
    }

    /**
     * Compares the three fields one by one with null-safe equality, which keeps it consistent with
     * hashCode below.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NumeracaoDocId))
            return false;
        NumeracaoDocId castOther = (NumeracaoDocId) other;
        return java.util.Objects.equals(this.idIfinanceira, castOther.idIfinanceira)
            && java.util.Objects.equals(this.idSerie, castOther.idSerie)
            && java.util.Objects.equals(this.tipoDoc, castOther.tipoDoc);
    }

    @Override
    public int hashCode() {
        // Uses the usual 17/37 accumulation, with 0 standing for each null field; with all three
        // fields null the result is 37*(37*(37*17)) = 861101.
        int result = 17;
        result = 37 * result + (this.idIfinanceira == null ? 0 : this.idIfinanceira.hashCode());
        result = 37 * result + (this.idSerie == null ? 0 : this.idSerie.hashCode());
        result = 37 * result + (this.tipoDoc == null ? 0 : this.tipoDoc.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A null or empty string clears a Long field; otherwise the trimmed text is parsed, so "
        // 42 " becomes 42. A whitespace-only value passes the empty check and then makes
        // Long.valueOf throw NumberFormatException. tipoDoc is stored exactly as given.
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idSerie".equalsIgnoreCase(attributeName))
            this.idSerie = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipoDoc".equalsIgnoreCase(attributeName))
            this.tipoDoc = attributeValue;
    }

    /**
     * Returns the session bound to the current context of the named factory; it opens no
     * transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
