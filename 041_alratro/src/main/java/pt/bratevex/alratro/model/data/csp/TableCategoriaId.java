/*
 * Holds the two Long codes that together key a TableCategoria and gives them the same by-name
 * read, write and text conversion as the table beans. equals(Object) and hashCode use both codes
 * null-safely, as Hibernate expects of a composite identifier. getIdAsString joins the codes with
 * ':' in Fields order, the order TableCategoria relies on when it splits an id string back.
 * Relations exposes each code as a criteria path built from the path the caller passes.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link TableCategoria},
 * hibernate sessionFactory alratro.
 *
 **/
public class TableCategoriaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableCategoriaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECARREIRA = "codeCarreira";
        public static final String CODECATEGORIA = "codeCategoria";

        /**
         * The order matters: TableCategoria builds its key list and its "a:b" id strings from this
         * list, with codeCarreira first.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECARREIRA);
            _fields.add(CODECATEGORIA);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances and returned by getDefinitions.
     */
    public static TableCategoriaIdFieldAttributes FieldAttributes = new TableCategoriaIdFieldAttributes();

    @Override
    public TableCategoriaIdFieldAttributes getDefinitions() {
        return TableCategoriaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Created by TableCategoria.Relations.id() with the "id" path, or by FK with a null path.
         */
        public Relations(String currentPath) {
            super(TableCategoriaId.this, currentPath);
        }

        public String CODECARREIRA() {
            return buildPath("codeCarreira");
        }

        public String CODECATEGORIA() {
            return buildPath("codeCategoria");
        }

    }

    /**
     * Exists only so that FK can instantiate the non-static inner Relations class.
     */
    private static TableCategoriaId dummyObj = new TableCategoriaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableCategoriaId> getDataSet() {
        return TableCategoriaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableCategoriaId> getDataSetInstance() {
        return new HibernateDataSet(TableCategoriaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Looks up the two codes ignoring case; unknown names give null.
        if ("codeCarreira".equalsIgnoreCase(attributeName))
            return this.codeCarreira;
        if ("codeCategoria".equalsIgnoreCase(attributeName))
            return this.codeCategoria;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Values must already be Long; an Integer, for example, fails the cast with
        // ClassCastException. Unknown names are ignored.
        if ("codeCarreira".equalsIgnoreCase(attributeName))
            this.codeCarreira = (Long) attributeValue;
        if ("codeCategoria".equalsIgnoreCase(attributeName))
            this.codeCategoria = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates the shared list once under the class lock, and every caller receives the
        // same list object.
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
        return TableCategoriaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableCategoriaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableCategoriaId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser. Other values are returned as trimmed
        // text, with null as an empty string.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Both codes are nullable wrappers, and equals, hashCode and toString handle null explicitly.
     */
    private Long codeCarreira;
    private Long codeCategoria;
    private static java.util.List<String> pkFieldList;

    public TableCategoriaId() {
    }

    public TableCategoriaId(Long codeCarreira, Long codeCategoria) {
        this.codeCarreira = codeCarreira;
        this.codeCategoria = codeCategoria;
    }

    public Long getCodeCarreira() {
        return this.codeCarreira;
    }

    public TableCategoriaId setCodeCarreira(Long codeCarreira) {
        this.codeCarreira = codeCarreira;
        return this;
    }

    public Long getCodeCategoria() {
        return this.codeCategoria;
    }

    public TableCategoriaId setCodeCategoria(Long codeCategoria) {
        this.codeCategoria = codeCategoria;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Joins the codes in Fields order, so 3 and 7 give "3:7". A colon is added only once some
        // text exists, so a null codeCarreira with codeCategoria 7 gives "7" rather than ":7".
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
        // Prints both codes. Because hashCode is value-based, the hex part is the same for keys
        // with equal codes.
        buffer.append(Fields.CODECARREIRA).append("='").append(getCodeCarreira()).append("' ");
        buffer.append(Fields.CODECATEGORIA).append("='").append(getCodeCategoria()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableCategoriaId other) {
        // This overload is taken when the argument's static type is TableCategoriaId, and it
        // compares the full toString text.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Compares both codes null-safely, so two distinct objects with the same codes are equal.
        // Any other type, and null, gives false.
        if (this == other)
            return true;
        if (!(other instanceof TableCategoriaId))
            return false;
        TableCategoriaId castOther = (TableCategoriaId) other;
        return java.util.Objects.equals(this.codeCarreira, castOther.codeCarreira)
            && java.util.Objects.equals(this.codeCategoria, castOther.codeCategoria);
    }

    @Override
    public int hashCode() {
        // Combines both codes with the 17/37 scheme, counting null as 0. For example, codes 2 and
        // 5 give (17*37+2)*37+5 = 23352, and keys that are equal by equals always get equal
        // hashes.
        int result = 17;
        result = 37 * result + (this.codeCarreira == null ? 0 : this.codeCarreira.hashCode());
        result = 37 * result + (this.codeCategoria == null ? 0 : this.codeCategoria.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only null or the exact empty string maps to null; other text is trimmed and parsed. For
        // example, " 42 " gives 42, while a blank or non-numeric string throws
        // NumberFormatException.
        if ("codeCarreira".equalsIgnoreCase(attributeName))
            this.codeCarreira = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCategoria".equalsIgnoreCase(attributeName))
            this.codeCategoria = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the "alratro" factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
