/*
 * Composite-key bean of ConjuntoDsdCursos, holding a single Long idConjunto that the parent reads
 * and writes by name when it handles "id" and "id.*" paths. Typed accessors and the name-based
 * methods act on the same field, and every name check on "idConjunto" ignores case. Class-wide
 * state is one attribute-definition object, one lazily created key-name list and one dummy
 * instance that FK() uses to root Relations paths. equals(Object) and hashCode depend on
 * idConjunto alone.
 */
package pt.bratevex.alratro.model.data.web_csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link ConjuntoDsdCursos},
 * hibernate sessionFactory alratro.
 *
 **/
public class ConjuntoDsdCursosId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConjuntoDsdCursosId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDCONJUNTO = "idConjunto";

        /**
         * The parent's key-string methods and getIdAsString iterate this list, so its order sets
         * the order of the ':'-separated parts.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDCONJUNTO);
            return _fields;
        }
    }

    public static ConjuntoDsdCursosIdFieldAttributes FieldAttributes = new ConjuntoDsdCursosIdFieldAttributes();

    @Override
    public ConjuntoDsdCursosIdFieldAttributes getDefinitions() {
        return ConjuntoDsdCursosId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ConjuntoDsdCursosId.this, currentPath);
        }

        public String IDCONJUNTO() {
            return buildPath("idConjunto");
        }

    }

    private static ConjuntoDsdCursosId dummyObj = new ConjuntoDsdCursosId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passing null starts the path at the root. ConjuntoDsdCursos instead passes its own "id"
        // path, so these names extend it.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConjuntoDsdCursosId> getDataSet() {
        return ConjuntoDsdCursosId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConjuntoDsdCursosId> getDataSetInstance() {
        // Builds a new data set on each call, given the comma-joined key list, which is "" here
        // because this class's key list stays empty.
        return new HibernateDataSet(ConjuntoDsdCursosId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Unknown names give null rather than an error.
        if ("idConjunto".equalsIgnoreCase(attributeName))
            return this.idConjunto;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Other names are silently ignored, and the cast throws ClassCastException for values that
        // are not Longs.
        if ("idConjunto".equalsIgnoreCase(attributeName))
            this.idConjunto = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy creation of one shared list. Nothing in this class adds to it, so
        // getPKFieldListAsString returns "" and isCompositePK returns false.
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
        return ConjuntoDsdCursosIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConjuntoDsdCursosId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ConjuntoDsdCursosId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser. A null attribute yields "", and other
        // values yield their trimmed toString.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long idConjunto;
    private static java.util.List<String> pkFieldList;

    public ConjuntoDsdCursosId() {
    }

    public ConjuntoDsdCursosId(Long idConjunto) {
        this.idConjunto = idConjunto;
    }

    public Long getIdConjunto() {
        return this.idConjunto;
    }

    public ConjuntoDsdCursosId setIdConjunto(Long idConjunto) {
        this.idConjunto = idConjunto;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // With one key field the result is just that field's string, such as "42". A null
        // idConjunto gives "".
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
        // For idConjunto 5 the hash is 634, so the text ends in "@27a [idConjunto='5' ]".
        buffer.append(Fields.IDCONJUNTO).append("='").append(getIdConjunto()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ConjuntoDsdCursosId other) {
        // Relies on toString, which already embeds hashCode and idConjunto.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ConjuntoDsdCursosId))
            return false;
        ConjuntoDsdCursosId castOther = (ConjuntoDsdCursosId) other;
        // The comparison is null-aware, so two keys with a null idConjunto are equal and both hash
        // to 629.
        return java.util.Objects.equals(this.idConjunto, castOther.idConjunto);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Multiplies the seed 17 by 37 and adds the Long's hash, so Long 5 gives 629 + 5 = 634.
        result = 37 * result + (this.idConjunto == null ? 0 : this.idConjunto.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("idConjunto".equalsIgnoreCase(attributeName))
            this.idConjunto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Looks up the alratro factory on every call and returns its current-context session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
