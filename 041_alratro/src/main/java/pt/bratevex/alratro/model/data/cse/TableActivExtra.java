/*
 * Holds one row with two String fields, codeactextra as the single primary key and descActExtra.
 * Name-based access matches attribute names regardless of case, and dotted names go to the
 * inherited path parser. The static members are shared by all instances. The session factory name
 * drives both getDataSetInstance and getSession, one FieldAttributes object serves every data set,
 * and the key list is built lazily behind a synchronized getter.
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
 * Bean with relations and attributes definitions for the table TableActivExtra,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableActivExtra extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableActivExtra>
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
         * The same literals appear in the accessors, Relations and TableActivExtraFieldAttributes;
         * renaming an attribute means changing each copy.
         */
        public static final String CODEACTEXTRA = "codeactextra";
        public static final String DESCACTEXTRA = "descActExtra";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEACTEXTRA);
            _fields.add(DESCACTEXTRA);
            return _fields;
        }
    }

    public static TableActivExtraFieldAttributes FieldAttributes = new TableActivExtraFieldAttributes();

    @Override
    public TableActivExtraFieldAttributes getDefinitions() {
        return TableActivExtra.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // TableActivExtra.this ties the paths to the enclosing bean, which for FK is always
            // dummyObj.
            super(TableActivExtra.this, currentPath);
        }

        public String CODEACTEXTRA() {
            return buildPath("codeactextra");
        }

        public String DESCACTEXTRA() {
            return buildPath("descActExtra");
        }

    }

    private static TableActivExtra dummyObj = new TableActivExtra();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableActivExtra> getDataSet() {
        return TableActivExtra.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableActivExtra> getDataSetInstance() {
        // A new HibernateDataSet is created per call rather than cached, so callers that need one
        // data set should keep the returned object.
        return new HibernateDataSet(TableActivExtra.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeactextra".equalsIgnoreCase(attributeName))
            return this.codeactextra;
        if ("descActExtra".equalsIgnoreCase(attributeName))
            return this.descActExtra;
        return null;
    }

    /**
     * Both tests run with no else, but since the names differ at most one assignment happens. An
     * unknown name changes nothing, and a non-String value makes the cast throw
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeactextra".equalsIgnoreCase(attributeName))
            this.codeactextra = (String) attributeValue;
        if ("descActExtra".equalsIgnoreCase(attributeName))
            this.descActExtra = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEACTEXTRA);
        }
        return pkFieldList;
    }

    /**
     * getPKFieldList is called again on every pass. No comma precedes the first name, so one key
     * yields "codeactextra".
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
        return TableActivExtraFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableActivExtra.getPKFieldList();
    }

    /**
     * With one key the size is 1, so this returns false.
     */
    public boolean isCompositePK() {
        return (TableActivExtra.getPKFieldList().size() > 1);
    }

    /**
     * A null name throws NullPointerException at the contains test.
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

    private String codeactextra;
    private String descActExtra;
    /**
     * Shared by every instance; it stays null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public TableActivExtra() {
    }

    public String getCodeactextra() {
        return this.codeactextra;
    }

    public TableActivExtra setCodeactextra(String codeactextra) {
        this.codeactextra = codeactextra;
        return this;
    }

    public String getDescActExtra() {
        return this.descActExtra;
    }

    public TableActivExtra setDescActExtra(String descActExtra) {
        this.descActExtra = descActExtra;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // A null field is appended as the text null, so an empty bean prints codeactextra='null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEACTEXTRA).append("='").append(getCodeactextra()).append("' ");
        buffer.append(Fields.DESCACTEXTRA).append("='").append(getDescActExtra()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares full toString texts, hash code included. As an overload it is skipped by
     * collections that call equals(Object).
     */
    public boolean equals(TableActivExtra other) {
        return toString().equals(other.toString());
    }

    /**
     * Strings are stored exactly as given, untrimmed, whereas getAttributeAsString trims on the
     * way out.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeactextra".equalsIgnoreCase(attributeName))
            this.codeactextra = attributeValue;
        if ("descActExtra".equalsIgnoreCase(attributeName))
            this.descActExtra = attributeValue;
    }

    public Session getSession() {
        // Uses the same factory name as getDataSetInstance, so both work against one factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
