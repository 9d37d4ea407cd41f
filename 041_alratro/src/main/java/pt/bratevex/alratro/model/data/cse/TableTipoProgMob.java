/*
 * Wraps a record of two String columns as a bean the generic dataset layer reads and writes by
 * attribute name. The columns are codetipoprogmob, the single primary-key column, and
 * desctipoprogmob. Because both are text, the string setter stores values without parsing, and
 * setAttribute expects a String for each. Name lookups ignore case, and Relations turns the names
 * into criteria paths. getDataSetInstance combines the class, the factory named by
 * SESSION_FACTORY_NAME, the key list and the shared FieldAttributes into a new HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table TableTipoProgMob,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipoProgMob extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipoProgMob>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETIPOPROGMOB = "codetipoprogmob";
        public static final String DESCTIPOPROGMOB = "desctipoprogmob";

        public static java.util.List<String> values() {
            // Each call yields a new two-element list, with the code first.
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPOPROGMOB);
            _fields.add(DESCTIPOPROGMOB);
            return _fields;
        }
    }

    /**
     * Shared by all instances and handed to each data set.
     */
    public static TableTipoProgMobFieldAttributes FieldAttributes = new TableTipoProgMobFieldAttributes();

    @Override
    public TableTipoProgMobFieldAttributes getDefinitions() {
        return TableTipoProgMob.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTipoProgMob.this, currentPath);
        }

        public String CODETIPOPROGMOB() {
            return buildPath("codetipoprogmob");
        }

        public String DESCTIPOPROGMOB() {
            return buildPath("desctipoprogmob");
        }

    }

    private static TableTipoProgMob dummyObj = new TableTipoProgMob();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // An inner Relations needs an enclosing object, which the static dummy instance provides,
        // so no real record is required.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipoProgMob> getDataSet() {
        return TableTipoProgMob.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipoProgMob> getDataSetInstance() {
        // A new data set is built on each call, with "codetipoprogmob" as the key string.
        return new HibernateDataSet(TableTipoProgMob.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Lookup ignores case, so "CodeTipoProgMob" returns the code; unknown names return null.
        if ("codetipoprogmob".equalsIgnoreCase(attributeName))
            return this.codetipoprogmob;
        if ("desctipoprogmob".equalsIgnoreCase(attributeName))
            return this.desctipoprogmob;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Both fields are String, so passing a Long, for example, throws ClassCastException; an
        // unknown name leaves the bean unchanged.
        if ("codetipoprogmob".equalsIgnoreCase(attributeName))
            this.codetipoprogmob = (String) attributeValue;
        if ("desctipoprogmob".equalsIgnoreCase(attributeName))
            this.desctipoprogmob = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once under the class lock. All callers receive this same list object,
        // so edits made through it are shared.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPOPROGMOB);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Comma-joins the key names; with one key, no comma is written.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipoProgMobFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipoProgMob.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns false, as only one key name is listed.
        return (TableTipoProgMob.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are passed to the inherited path parser; a null name throws
        // NullPointerException from contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null gives "" and other values are trimmed, so " A1 " gives "A1".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codetipoprogmob;
    private String desctipoprogmob;
    /**
     * Left null until the first getPKFieldList call fills it.
     */
    private static java.util.List<String> pkFieldList;

    public TableTipoProgMob() {
    }

    public String getCodetipoprogmob() {
        return this.codetipoprogmob;
    }

    public TableTipoProgMob setCodetipoprogmob(String codetipoprogmob) {
        this.codetipoprogmob = codetipoprogmob;
        return this;
    }

    public String getDesctipoprogmob() {
        return this.desctipoprogmob;
    }

    public TableTipoProgMob setDesctipoprogmob(String desctipoprogmob) {
        this.desctipoprogmob = desctipoprogmob;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // With code "A1" and description "X", the output ends in [codetipoprogmob='A1'
        // desctipoprogmob='X' ].
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPOPROGMOB).append("='").append(getCodetipoprogmob()).append("' ");
        buffer.append(Fields.DESCTIPOPROGMOB).append("='").append(getDesctipoprogmob()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipoProgMob other) {
        // Equality rests on the toString text, which includes the hex hashCode as well as both
        // fields; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The code is text here, so it is stored as given, not trimmed, and null or "" are kept as
        // they are rather than converted.
        if ("codetipoprogmob".equalsIgnoreCase(attributeName))
            this.codetipoprogmob = attributeValue;
        if ("desctipoprogmob".equalsIgnoreCase(attributeName))
            this.desctipoprogmob = attributeValue;
    }

    public Session getSession() {
        // Looks up the named factory each time and returns its current session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
