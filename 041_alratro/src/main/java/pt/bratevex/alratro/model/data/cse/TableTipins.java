/*
 * Presents a record of a Long codeTipIns, the sole primary-key column, and a String descTipIns as
 * a bean that the generic dataset layer accesses by attribute name. Reads go through
 * getAttributeNoGraphNavigation, and writes go through setAttribute or setAttributeFromString, all
 * matching names without regard to case. Relations converts the same names into criteria paths.
 * getDataSetInstance combines the class, the session factory named by SESSION_FACTORY_NAME, the
 * comma-joined key list and the shared FieldAttributes into a new HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table TableTipins,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipins extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipins>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETIPINS = "codeTipIns";
        public static final String DESCTIPINS = "descTipIns";

        public static java.util.List<String> values() {
            // Returns a newly built list on each call, with the code before the description.
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPINS);
            _fields.add(DESCTIPINS);
            return _fields;
        }
    }

    public static TableTipinsFieldAttributes FieldAttributes = new TableTipinsFieldAttributes();

    @Override
    public TableTipinsFieldAttributes getDefinitions() {
        return TableTipins.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTipins.this, currentPath);
        }

        public String CODETIPINS() {
            return buildPath("codeTipIns");
        }

        public String DESCTIPINS() {
            return buildPath("descTipIns");
        }

    }

    private static TableTipins dummyObj = new TableTipins();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The static dummy instance acts as the enclosing object that the inner Relations class
        // requires; every call yields a new Relations.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipins> getDataSet() {
        return TableTipins.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipins> getDataSetInstance() {
        // Nothing is cached: each call constructs a data set, here with the key string
        // "codeTipIns".
        return new HibernateDataSet(TableTipins.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, so "codetipins" also returns the code; any other name returns
        // null.
        if ("codeTipIns".equalsIgnoreCase(attributeName))
            return this.codeTipIns;
        if ("descTipIns".equalsIgnoreCase(attributeName))
            return this.descTipIns;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A value that is not a Long for the code, or not a String for the description, throws
        // ClassCastException. Names matching neither field are ignored.
        if ("codeTipIns".equalsIgnoreCase(attributeName))
            this.codeTipIns = (Long) attributeValue;
        if ("descTipIns".equalsIgnoreCase(attributeName))
            this.descTipIns = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The class lock makes the lazy creation happen once. Afterwards every caller gets this
        // one list object, and edits made through it are shared.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPINS);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Puts a comma before every name but the first, so the single key gives "codeTipIns".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipinsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipins.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Only a list of two or more names counts as composite, so this returns false.
        return (TableTipins.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited path parser; a null name makes contains throw
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value yields "" and others are trimmed: code 42 yields "42", and description " Ab
        // " yields "Ab".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeTipIns;
    private String descTipIns;
    private static java.util.List<String> pkFieldList;

    public TableTipins() {
    }

    public Long getCodeTipIns() {
        return this.codeTipIns;
    }

    public TableTipins setCodeTipIns(Long codeTipIns) {
        this.codeTipIns = codeTipIns;
        return this;
    }

    public String getDescTipIns() {
        return this.descTipIns;
    }

    public TableTipins setDescTipIns(String descTipIns) {
        this.descTipIns = descTipIns;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // For code 5 and description "Ab", the bracketed part reads [codeTipIns='5'
        // descTipIns='Ab' ]; unset fields print 'null'.
        buffer.append(Fields.CODETIPINS).append("='").append(getCodeTipIns()).append("' ");
        buffer.append(Fields.DESCTIPINS).append("='").append(getDescTipIns()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipins other) {
        // Two beans are equal only if their toString texts match, hex hashCode included; passing
        // null throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeTipIns".equalsIgnoreCase(attributeName))
            this.codeTipIns = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descTipIns".equalsIgnoreCase(attributeName))
            this.descTipIns = attributeValue;
    }

    public Session getSession() {
        // Fetches the factory by name each time and hands back its current session rather than a
        // new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
