/*
 * Hibernate-mapped bean for TableGrupoProf with a Long codeGrupoProf, which is its only primary
 * key, and a String descGrupoProf. Generic code reads and writes both fields by name through
 * lookups that ignore case, and the shared FieldAttributes object supplies their definitions.
 * getDataSetInstance combines the key list, the alratro session factory and those definitions into
 * a new HibernateDataSet. FK() starts criteria path building through an inner Relations object.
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
 * Bean with relations and attributes definitions for the table TableGrupoProf,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableGrupoProf extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableGrupoProf>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEGRUPOPROF = "codeGrupoProf";
        public static final String DESCGRUPOPROF = "descGrupoProf";

        /**
         * Returns a new list on each call, with the key first and then the description.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEGRUPOPROF);
            _fields.add(DESCGRUPOPROF);
            return _fields;
        }
    }

    public static TableGrupoProfFieldAttributes FieldAttributes = new TableGrupoProfFieldAttributes();

    @Override
    public TableGrupoProfFieldAttributes getDefinitions() {
        return TableGrupoProf.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableGrupoProf.this, currentPath);
        }

        public String CODEGRUPOPROF() {
            return buildPath("codeGrupoProf");
        }

        public String DESCGRUPOPROF() {
            return buildPath("descGrupoProf");
        }

    }

    /**
     * Relations is a non-static inner class, so FK() needs this instance to create one.
     */
    private static TableGrupoProf dummyObj = new TableGrupoProf();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableGrupoProf> getDataSet() {
        return TableGrupoProf.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableGrupoProf> getDataSetInstance() {
        // Creates a fresh data set on each call; the key string is "codeGrupoProf".
        return new HibernateDataSet(TableGrupoProf.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matches ignoring case, so "CODEGRUPOPROF" matches too. Unknown names return null, which
        // cannot be told apart from an unset field.
        if ("codeGrupoProf".equalsIgnoreCase(attributeName))
            return this.codeGrupoProf;
        if ("descGrupoProf".equalsIgnoreCase(attributeName))
            return this.descGrupoProf;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Values are cast, so the code must be a Long and the description a String, otherwise
        // ClassCastException is thrown; unmatched names are ignored.
        if ("codeGrupoProf".equalsIgnoreCase(attributeName))
            this.codeGrupoProf = (Long) attributeValue;
        if ("descGrupoProf".equalsIgnoreCase(attributeName))
            this.descGrupoProf = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Initialised once under the class lock. The returned list is the shared instance, so
        // changes to it reach every later caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEGRUPOPROF);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-separated without spaces; the single key yields "codeGrupoProf".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableGrupoProfFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableGrupoProf.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False unless callers add names to the shared list, which starts with one name.
        return (TableGrupoProf.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are passed to the inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null yields ""; otherwise the value's text is trimmed, so a code of 5 gives "5".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The primary key: getPKFieldList names this field.
     */
    private Long codeGrupoProf;
    private String descGrupoProf;
    private static java.util.List<String> pkFieldList;

    public TableGrupoProf() {
    }

    public Long getCodeGrupoProf() {
        return this.codeGrupoProf;
    }

    public TableGrupoProf setCodeGrupoProf(Long codeGrupoProf) {
        this.codeGrupoProf = codeGrupoProf;
        return this;
    }

    public String getDescGrupoProf() {
        return this.descGrupoProf;
    }

    public TableGrupoProf setDescGrupoProf(String descGrupoProf) {
        this.descGrupoProf = descGrupoProf;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and hex hashCode, then codeGrupoProf='...' and
        // descGrupoProf='...'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEGRUPOPROF).append("='").append(getCodeGrupoProf()).append("' ");
        buffer.append(Fields.DESCGRUPOPROF).append("='").append(getDescGrupoProf()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableGrupoProf other) {
        // Overload of equals that compares toString output, so the hashCode segment must match as
        // well as both fields.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeGrupoProf".equalsIgnoreCase(attributeName))
            this.codeGrupoProf = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descGrupoProf".equalsIgnoreCase(attributeName))
            this.descGrupoProf = attributeValue;
    }

    public Session getSession() {
        // Returns getCurrentSession() of the factory named by SESSION_FACTORY_NAME.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
