/*
 * Maps an alratro row keyed by a Long codeEntBanc with a String descentbanc, using the same
 * name-based access, criteria path helper and HibernateDataSet factory as the package's other
 * beans. When codeEntBanc is set from text it is parsed to Long, and getAttributeAsString turns
 * values back into trimmed text. The key list holds codeEntBanc alone, so the data set gets
 * "codeEntBanc" as its key and isCompositePK is false.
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
 * Bean with relations and attributes definitions for the table TableEntbanc,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEntbanc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEntbanc>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEENTBANC = "codeEntBanc";
        public static final String DESCENTBANC = "descentbanc";

        /**
         * Returns a new list in declaration order, code first and then description, for callers
         * that walk every attribute.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEENTBANC);
            _fields.add(DESCENTBANC);
            return _fields;
        }
    }

    public static TableEntbancFieldAttributes FieldAttributes = new TableEntbancFieldAttributes();

    @Override
    public TableEntbancFieldAttributes getDefinitions() {
        return TableEntbanc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null for the root; the two methods below build the code and description
         * names beneath the given prefix.
         */
        public Relations(String currentPath) {
            super(TableEntbanc.this, currentPath);
        }

        public String CODEENTBANC() {
            return buildPath("codeEntBanc");
        }

        public String DESCENTBANC() {
            return buildPath("descentbanc");
        }

    }

    /**
     * Serves only as the enclosing instance FK() needs to create the inner Relations.
     */
    private static TableEntbanc dummyObj = new TableEntbanc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEntbanc> getDataSet() {
        return TableEntbanc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEntbanc> getDataSetInstance() {
        // A new data set on every call, given "codeEntBanc" as its key names along with the class,
        // the "alratro" factory and the shared definitions.
        return new HibernateDataSet(TableEntbanc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Case-insensitive match; unknown names return null.
        if ("codeEntBanc".equalsIgnoreCase(attributeName))
            return this.codeEntBanc;
        if ("descentbanc".equalsIgnoreCase(attributeName))
            return this.descentbanc;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Values must already be Long for the code and String for the description, so an Integer
        // code throws ClassCastException; setAttributeFromString is the path that parses text.
        if ("codeEntBanc".equalsIgnoreCase(attributeName))
            this.codeEntBanc = (Long) attributeValue;
        if ("descentbanc".equalsIgnoreCase(attributeName))
            this.descentbanc = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on first call under the class lock with the one key name; the same list is
        // returned and shared afterwards.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEENTBANC);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // The single name gives "codeEntBanc", with no comma added.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableEntbancFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEntbanc.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableEntbanc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited parser; otherwise null gives "" and other values are
        // trimmed, so code 42 gives "42".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeEntBanc;
    private String descentbanc;
    private static java.util.List<String> pkFieldList;

    public TableEntbanc() {
    }

    public Long getCodeEntBanc() {
        return this.codeEntBanc;
    }

    public TableEntbanc setCodeEntBanc(Long codeEntBanc) {
        this.codeEntBanc = codeEntBanc;
        return this;
    }

    public String getDescentbanc() {
        return this.descentbanc;
    }

    public TableEntbanc setDescentbanc(String descentbanc) {
        this.descentbanc = descentbanc;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Produces text such as "...TableEntbanc@1f [codeEntBanc='42' descentbanc='x' ]"; a null
        // field is written as null.
        buffer.append(Fields.CODEENTBANC).append("='").append(getCodeEntBanc()).append("' ");
        buffer.append(Fields.DESCENTBANC).append("='").append(getDescentbanc()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableEntbanc other) {
        // Null-safe on both fields, so rows match only when code and description both match; as an
        // overload rather than an override of equals(Object), it is chosen only when the
        // argument's static type is TableEntbanc.
        return (codeEntBanc == null ? other.codeEntBanc == null : codeEntBanc.equals(other.codeEntBanc))
            && (descentbanc == null ? other.descentbanc == null : descentbanc.equals(other.descentbanc));
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeEntBanc".equalsIgnoreCase(attributeName))
            this.codeEntBanc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descentbanc".equalsIgnoreCase(attributeName))
            this.descentbanc = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
