/*
 * Maps a table with one Long column, codeTitulo, which is also its primary key, to a Hibernate
 * bean of the alratro session factory. Attribute access by name goes through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, and each of them matches
 * the name case-insensitively. FieldAttributes supplies the column metadata to getDataSetInstance,
 * which pairs it with the comma-joined key list. FK() yields a Relations builder for criteria
 * paths, and getSession reads the current session of the same factory.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableTitulos,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTitulos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTitulos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETITULO = "codeTitulo";

        /**
         * Builds a new list on each call, so callers may modify it without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETITULO);
            return _fields;
        }
    }

    public static TableTitulosFieldAttributes FieldAttributes = new TableTitulosFieldAttributes();

    @Override
    public TableTitulosFieldAttributes getDefinitions() {
        return TableTitulos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTitulos.this, currentPath);
        }

        public String CODETITULO() {
            return buildPath("codeTitulo");
        }

    }

    private static TableTitulos dummyObj = new TableTitulos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Relations is an inner class and needs an enclosing object, which the static throwaway
        // instance provides. Null is passed as the current path, so no prefix is given.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTitulos> getDataSet() {
        return TableTitulos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTitulos> getDataSetInstance() {
        // Creates a fresh data set on each call, passing the key list as a string (here
        // "codeTitulo") together with the static attribute definitions.
        return new HibernateDataSet(TableTitulos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeTitulo".equalsIgnoreCase(attributeName))
            return this.codeTitulo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeTitulo".equalsIgnoreCase(attributeName))
            this.codeTitulo = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is filled lazily on the first call, under the class lock so two threads cannot
        // both build it. The same mutable list is then returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETITULO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces; with the one key here the result is just
        // "codeTitulo".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTitulosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTitulos.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableTitulos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser. Plain names read the value and give "" for
        // null and trimmed text otherwise, so Long 42 gives "42". A null name throws
        // NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeTitulo;
    private static java.util.List<String> pkFieldList;

    public TableTitulos() {
    }

    public Long getCodeTitulo() {
        return this.codeTitulo;
    }

    public TableTitulos setCodeTitulo(Long codeTitulo) {
        this.codeTitulo = codeTitulo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETITULO).append("='").append(getCodeTitulo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTitulos other) {
        // Compares the toString renderings, which include the class name, hashCode in hex and
        // codeTitulo. A null argument throws NullPointerException. Because the parameter is typed
        // TableTitulos, this method is chosen only when the static argument type is TableTitulos.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeTitulo".equalsIgnoreCase(attributeName))
            this.codeTitulo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
