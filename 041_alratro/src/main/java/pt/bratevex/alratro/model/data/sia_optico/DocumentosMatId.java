/*
 * Composite primary key of DocumentosMat, made of a String codeLectivo, a String idDocumento and a
 * Long numberMatricula, mapped to columns CD_LECTIVO, ID_DOCUMENTO and NR_MATRICULA. The
 * properties can be read and written by name through getAttributeNoGraphNavigation, setAttribute
 * and setAttributeFromString, and all of these match names without regard to case. getIdAsString
 * joins the three values with ':' in Fields.values() order. equals and hashCode compare all three
 * values, so two keys built from the same values are equal. Static helpers hand out a Relations
 * path builder and a new HibernateDataSet bound to the alratro session factory.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link DocumentosMat},
 * hibernate sessionFactory alratro.
 *
 **/
public class DocumentosMatId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DocumentosMatId>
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
         * These strings are the names the by-name accessors accept, and they also serve as labels
         * in toString.
         */
        public static final String CODELECTIVO = "codeLectivo";
        public static final String IDDOCUMENTO = "idDocumento";
        public static final String NUMBERMATRICULA = "numberMatricula";

        /**
         * Builds a new list on each call in a fixed order (codeLectivo, idDocumento,
         * numberMatricula), and that order sets the segment order of getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(IDDOCUMENTO);
            _fields.add(NUMBERMATRICULA);
            return _fields;
        }
    }

    public static DocumentosMatIdFieldAttributes FieldAttributes = new DocumentosMatIdFieldAttributes();

    @Override
    public DocumentosMatIdFieldAttributes getDefinitions() {
        return DocumentosMatId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DocumentosMatId.this, currentPath);
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String IDDOCUMENTO() {
            return buildPath("idDocumento");
        }

        public String NUMBERMATRICULA() {
            return buildPath("numberMatricula");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this empty key serves FK(), so
     * no real row is needed.
     */
    private static DocumentosMatId dummyObj = new DocumentosMatId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path makes the built paths start at this bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<DocumentosMatId> getDataSet() {
        return DocumentosMatId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DocumentosMatId> getDataSetInstance() {
        // A new data set is made on each call, and its key list string comes from
        // getPKFieldListAsString.
        return new HibernateDataSet(DocumentosMatId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Name matching ignores case, so "CODELECTIVO" also returns codeLectivo; an unknown name
        // gives null.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            return this.idDocumento;
        if ("numberMatricula".equalsIgnoreCase(attributeName))
            return this.numberMatricula;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are separate ifs, and an unknown name changes nothing. A value of the wrong
        // type throws ClassCastException from the cast, for example an Integer passed for
        // numberMatricula.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            this.idDocumento = (String) attributeValue;
        if ("numberMatricula".equalsIgnoreCase(attributeName))
            this.numberMatricula = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created lazily under the class lock. No code in this class adds names to it,
        // so unless other code does, the joined string is "" and isCompositePK is false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas; for example, names a and b give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return DocumentosMatIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DocumentosMatId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (DocumentosMatId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited bean-path parser. A plain name returns the value's
        // trimmed toString, or "" when the value is null.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /** column CD_LECTIVO */
    private String codeLectivo;
    /** column ID_DOCUMENTO */
    private String idDocumento;
    /** column NR_MATRICULA */
    private Long numberMatricula;
    private static java.util.List<String> pkFieldList;

    public DocumentosMatId() {
    }

    public DocumentosMatId(String codeLectivo, String idDocumento, Long numberMatricula) {
        this.codeLectivo = codeLectivo;
        this.idDocumento = idDocumento;
        this.numberMatricula = numberMatricula;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public DocumentosMatId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getIdDocumento() {
        return this.idDocumento;
    }

    public DocumentosMatId setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
        return this;
    }

    public Long getNumberMatricula() {
        return this.numberMatricula;
    }

    public DocumentosMatId setNumberMatricula(Long numberMatricula) {
        this.numberMatricula = numberMatricula;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Each segment comes from getAttributeAsString, so a null field becomes empty. For
        // example, codeLectivo "A1", idDocumento "D7" and numberMatricula 42 give "A1:D7:42", and
        // an all-null key gives "::".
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
        // The output carries the class name, hashCode() in hex and all three values, with a null
        // value printed as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.IDDOCUMENTO).append("='").append(getIdDocumento()).append("' ");
        buffer.append(Fields.NUMBERMATRICULA).append("='").append(getNumberMatricula()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DocumentosMatId other) {
        // Compares the rendered strings. Since hashCode() and the printed values derive from the
        // same three fields, keys with equal values give equal strings. A null other throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DocumentosMatId))
            return false;
        DocumentosMatId castOther = (DocumentosMatId) other;
        // Objects.equals treats two nulls as equal, so partly filled keys can still match.
        return java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.idDocumento, castOther.idDocumento)
            && java.util.Objects.equals(this.numberMatricula, castOther.numberMatricula);
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 fold, with a null field contributing 0; an all-null key gives
        // ((17*37)*37)*37 = 861101.
        int result = 17;
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.idDocumento == null ? 0 : this.idDocumento.hashCode());
        result = 37 * result + (this.numberMatricula == null ? 0 : this.numberMatricula.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            this.idDocumento = attributeValue;
        // Null or empty text clears the number; other text is trimmed and then parsed, so " 42 "
        // gives 42. Non-numeric text throws NumberFormatException, and so does blank text such as
        // "  ", because it is trimmed to "" only after the empty check.
        if ("numberMatricula".equalsIgnoreCase(attributeName))
            this.numberMatricula = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session Hibernate binds to the current context of the alratro factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
