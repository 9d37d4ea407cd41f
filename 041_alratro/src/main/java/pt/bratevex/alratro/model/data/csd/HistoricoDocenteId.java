/*
 * Models the two-part key of HistoricoDocente, codeLectivo plus codehistoricodocente, as a
 * serializable bean that framework code can read and write by attribute name. Name-based access
 * goes through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, each
 * matching names without regard to case. The inner Relations class, started from FK(), builds
 * criteria path strings. getDataSetInstance and getSession reach Hibernate through the factory
 * named by SESSION_FACTORY_NAME. equals and hashCode both use the two field values, so keys
 * holding the same strings behave as one in hash maps and sets.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link HistoricoDocente},
 * hibernate sessionFactory alratro.
 *
 **/
public class HistoricoDocenteId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HistoricoDocenteId>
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
        public static final String CODEHISTORICODOCENTE = "codehistoricodocente";

        /**
         * Builds a new list on each call, in key order; getIdAsString relies on this order to
         * arrange its parts.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(CODEHISTORICODOCENTE);
            return _fields;
        }
    }

    public static HistoricoDocenteIdFieldAttributes FieldAttributes = new HistoricoDocenteIdFieldAttributes();

    @Override
    public HistoricoDocenteIdFieldAttributes getDefinitions() {
        return HistoricoDocenteId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(HistoricoDocenteId.this, currentPath);
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODEHISTORICODOCENTE() {
            return buildPath("codehistoricodocente");
        }

    }

    /**
     * Exists to supply the enclosing instance that the inner Relations class needs.
     */
    private static HistoricoDocenteId dummyObj = new HistoricoDocenteId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes a null current path, so the returned Relations starts a new path at this class
        // instead of extending one.
        return dummyObj.new Relations(null);
    }

    public IDataSet<HistoricoDocenteId> getDataSet() {
        return HistoricoDocenteId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HistoricoDocenteId> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call, using the joined key names and the shared
        // FieldAttributes. No names are ever added to pkFieldList in this class, so the joined key
        // string has no entries.
        return new HibernateDataSet(HistoricoDocenteId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codehistoricodocente".equalsIgnoreCase(attributeName))
            return this.codehistoricodocente;
        return null;
    }

    /**
     * Each matching branch casts to String, so a non-String value throws ClassCastException. A
     * null name, or one matching neither field, changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codehistoricodocente".equalsIgnoreCase(attributeName))
            this.codehistoricodocente = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates the shared list while holding the class lock. Nothing here adds names to
        // it, so isCompositePK returns false, and every caller receives the same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and no spaces, so a list of a and b becomes a,b.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return HistoricoDocenteIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HistoricoDocenteId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (HistoricoDocenteId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as a.b goes to the inherited bean-path parser. A null name throws
        // NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string and any other value is trimmed, so a value whose
        // text is ' 7 ' gives '7'.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Both key parts are plain Strings with no null check in this class; equals and hashCode
     * accept null as a value.
     */
    private String codeLectivo;
    private String codehistoricodocente;
    private static java.util.List<String> pkFieldList;

    public HistoricoDocenteId() {
    }

    public HistoricoDocenteId(String codeLectivo, String codehistoricodocente) {
        this.codeLectivo = codeLectivo;
        this.codehistoricodocente = codehistoricodocente;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public HistoricoDocenteId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getCodehistoricodocente() {
        return this.codehistoricodocente;
    }

    public HistoricoDocenteId setCodehistoricodocente(String codehistoricodocente) {
        this.codehistoricodocente = codehistoricodocente;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        for (String field : Fields.values()) {
            // The colon is added only once some text exists. Parts A1 and 7 give A1:7, but if the
            // first part renders as an empty string, the result is just 7.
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
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODEHISTORICODOCENTE).append("='").append(getCodehistoricodocente()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is HistoricoDocenteId. It
     * compares toString text, which embeds the field-based hash and both values, and throws
     * NullPointerException for a null argument.
     */
    public boolean equals(HistoricoDocenteId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof HistoricoDocenteId))
            return false;
        HistoricoDocenteId castOther = (HistoricoDocenteId) other;
        return java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codehistoricodocente, castOther.codehistoricodocente);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Folds each field in with multiplier 37 from seed 17, counting null as 0. With both
        // fields null the result is 37 * (37 * 17) = 23273. Equal field values always give equal
        // hashes, which matches equals.
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codehistoricodocente == null ? 0 : this.codehistoricodocente.hashCode());
        return result;
    }

    /**
     * Stores the raw strings with no trimming and no empty-to-null conversion.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codehistoricodocente".equalsIgnoreCase(attributeName))
            this.codehistoricodocente = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
