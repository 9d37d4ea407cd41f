/*
 * Represents one row holding a Long codeMetodo, the table's only key field, and a String
 * descricao, and exposes them to the dataset framework by attribute name. Text input is parsed by
 * setAttributeFromString, typed input is cast by setAttribute, and getAttributeAsString renders
 * values back as trimmed text. getDataSetInstance combines the static key list, the shared
 * FieldAttributes and the alratro session factory to build a HibernateDataSet, while FK() returns
 * a Relations that turns attribute names into criteria paths.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableMetodosCurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableMetodosCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableMetodosCurso>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEMETODO = "codeMetodo";
        public static final String DESCRICAO = "descricao";

        /**
         * Gives a new list per call, codeMetodo first and descricao second, matching the order
         * used in toString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEMETODO);
            _fields.add(DESCRICAO);
            return _fields;
        }
    }

    public static TableMetodosCursoFieldAttributes FieldAttributes = new TableMetodosCursoFieldAttributes();

    @Override
    public TableMetodosCursoFieldAttributes getDefinitions() {
        return TableMetodosCurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableMetodosCurso.this, currentPath);
        }

        public String CODEMETODO() {
            return buildPath("codeMetodo");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

    }

    /**
     * Exists so the static FK() has an enclosing object for creating the inner Relations class.
     */
    private static TableMetodosCurso dummyObj = new TableMetodosCurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableMetodosCurso> getDataSet() {
        return TableMetodosCurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableMetodosCurso> getDataSetInstance() {
        // The key string handed to HibernateDataSet is "codeMetodo", from getPKFieldListAsString
        // with its single key field.
        return new HibernateDataSet(TableMetodosCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive lookup, so "CODEMETODO" also returns codeMetodo; unknown names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeMetodo".equalsIgnoreCase(attributeName))
            return this.codeMetodo;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        return null;
    }

    /**
     * The value must already be a Long for codeMetodo or a String for descricao, else the cast
     * throws ClassCastException; unmatched names change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeMetodo".equalsIgnoreCase(attributeName))
            this.codeMetodo = (Long) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy, synchronized creation of the one shared key list holding codeMetodo; later calls
        // return the same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEMETODO);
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
        return TableMetodosCursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableMetodosCurso.getPKFieldList();
    }

    /**
     * False, since only codeMetodo is a key field.
     */
    public boolean isCompositePK() {
        return (TableMetodosCurso.getPKFieldList().size() > 1);
    }

    /**
     * Dotted paths go to getAttributeAsStringParseBeanPath; plain names yield "" for null and
     * trimmed text otherwise, so a codeMetodo of 7 yields "7". A null name throws
     * NullPointerException at contains.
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

    private Long codeMetodo;
    private String descricao;
    private static java.util.List<String> pkFieldList;

    public TableMetodosCurso() {
    }

    public Long getCodeMetodo() {
        return this.codeMetodo;
    }

    public TableMetodosCurso setCodeMetodo(Long codeMetodo) {
        this.codeMetodo = codeMetodo;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TableMetodosCurso setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    /**
     * Both fields appear in quotes after the class name and hex hash code; null fields print as
     * null.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEMETODO).append("='").append(getCodeMetodo()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Equality of the toString texts, hash code included, so two objects agree only when both
     * fields and hashCode match; a null other throws NullPointerException.
     */
    public boolean equals(TableMetodosCurso other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears codeMetodo; text is trimmed before Long.valueOf, so "15 " becomes 15,
        // but text that is only spaces or not a number throws NumberFormatException.
        if ("codeMetodo".equalsIgnoreCase(attributeName))
            this.codeMetodo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
    }

    /**
     * Uses the alratro factory's current-session lookup; no transaction is started here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
