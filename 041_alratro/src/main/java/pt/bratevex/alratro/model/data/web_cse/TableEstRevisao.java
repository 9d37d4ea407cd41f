/*
 * Maps one row of a Hibernate table in the alratro session factory to a bean with two properties:
 * codeEstado, a Long that is the sole primary key, and descEstado, a String. Properties are read
 * and written by name through case-insensitive matching, either from typed objects or from strings
 * parsed into the property's type. Fields supplies the names, Relations turns them into criteria
 * paths, and getDataSetInstance builds a data set from the session factory, the key list and the
 * shared FieldAttributes.
 */
package pt.bratevex.alratro.model.data.web_cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableEstRevisao,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEstRevisao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEstRevisao>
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
         * These names feed values(), toString and getPKFieldList, and must match the strings
         * tested in the attribute methods.
         */
        public static final String CODEESTADO = "codeEstado";
        public static final String DESCESTADO = "descEstado";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEESTADO);
            _fields.add(DESCESTADO);
            return _fields;
        }
    }

    /**
     * One definitions instance, shared by every bean and by each data set built below.
     */
    public static TableEstRevisaoFieldAttributes FieldAttributes = new TableEstRevisaoFieldAttributes();

    @Override
    public TableEstRevisaoFieldAttributes getDefinitions() {
        return TableEstRevisao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableEstRevisao.this, currentPath);
        }

        public String CODEESTADO() {
            return buildPath("codeEstado");
        }

        public String DESCESTADO() {
            return buildPath("descEstado");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this empty bean only serves
     * FK().
     */
    private static TableEstRevisao dummyObj = new TableEstRevisao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEstRevisao> getDataSet() {
        return TableEstRevisao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEstRevisao> getDataSetInstance() {
        // A new data set on every call; its key argument is "codeEstado".
        return new HibernateDataSet(TableEstRevisao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case; an unknown name returns null, the same as an unset field.
        if ("codeEstado".equalsIgnoreCase(attributeName))
            return this.codeEstado;
        if ("descEstado".equalsIgnoreCase(attributeName))
            return this.descEstado;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // codeEstado takes a Long, and an Integer or String throws ClassCastException; null clears
        // the field, and unknown names are ignored.
        if ("codeEstado".equalsIgnoreCase(attributeName))
            this.codeEstado = (Long) attributeValue;
        if ("descEstado".equalsIgnoreCase(attributeName))
            this.descEstado = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock; the same list is then returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEESTADO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Comma-joins the key names with no spaces; with one key the result is just "codeEstado".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableEstRevisaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEstRevisao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, since the key list holds one name.
        return (TableEstRevisao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the bean-path parser. Otherwise null becomes "" and other values are
        // trimmed, e.g. a Long 5 yields "5". The name must not be null.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeEstado;
    private String descEstado;
    private static java.util.List<String> pkFieldList;

    public TableEstRevisao() {
    }

    public Long getCodeEstado() {
        return this.codeEstado;
    }

    public TableEstRevisao setCodeEstado(Long codeEstado) {
        this.codeEstado = codeEstado;
        return this;
    }

    public String getDescEstado() {
        return this.descEstado;
    }

    public TableEstRevisao setDescEstado(String descEstado) {
        this.descEstado = descEstado;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEESTADO).append("='").append(getCodeEstado()).append("' ");
        buffer.append(Fields.DESCESTADO).append("='").append(getDescEstado()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableEstRevisao other) {
        // Compares toString forms, which include the class name, the hash code and both property
        // values.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty clears the code; otherwise the text is trimmed and parsed as a long, e.g.
        // " 42 " gives 42. The empty check comes before trimming, so text of only spaces reaches
        // Long.valueOf and throws NumberFormatException, as does non-numeric text.
        if ("codeEstado".equalsIgnoreCase(attributeName))
            this.codeEstado = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descEstado".equalsIgnoreCase(attributeName))
            this.descEstado = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session instead of opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
