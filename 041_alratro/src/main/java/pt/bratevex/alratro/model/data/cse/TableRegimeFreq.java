/*
 * Maps a table row with a Long code and a String description to a bean that a generic data-set
 * layer can read and write by attribute name. The name-based methods match names with
 * case-insensitive string comparisons, and the typed getters and chaining setters are for ordinary
 * code. Static helpers describe the table to a HibernateDataSet: the single key field, the
 * comma-joined key string and the shared FieldAttributes definitions. Criteria paths come from the
 * inner Relations class, which is reached through FK() on a static placeholder instance.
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
 * Bean with relations and attributes definitions for the table TableRegimeFreq,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableRegimeFreq extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableRegimeFreq>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEREGIME = "codeRegime";
        public static final String DESCREGIME = "descRegime";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEREGIME);
            _fields.add(DESCREGIME);
            return _fields;
        }
    }

    /**
     * One definitions object, shared by all instances through getDefinitions and passed to every
     * data set built here.
     */
    public static TableRegimeFreqFieldAttributes FieldAttributes = new TableRegimeFreqFieldAttributes();

    @Override
    public TableRegimeFreqFieldAttributes getDefinitions() {
        return TableRegimeFreq.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableRegimeFreq.this, currentPath);
        }

        public String CODEREGIME() {
            return buildPath("codeRegime");
        }

        public String DESCREGIME() {
            return buildPath("descRegime");
        }

    }

    /**
     * Placeholder whose only use here is to give the static FK() the enclosing instance that the
     * inner Relations class needs.
     */
    private static TableRegimeFreq dummyObj = new TableRegimeFreq();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableRegimeFreq> getDataSet() {
        return TableRegimeFreq.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableRegimeFreq> getDataSetInstance() {
        // Builds a new data set on each call and looks up the session factory by
        // SESSION_FACTORY_NAME; the key string passed here is "codeRegime".
        return new HibernateDataSet(TableRegimeFreq.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case, so "CODEREGIME" reads the same field; an unknown name yields
        // null rather than an error.
        if ("codeRegime".equalsIgnoreCase(attributeName))
            return this.codeRegime;
        if ("descRegime".equalsIgnoreCase(attributeName))
            return this.descRegime;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Unknown names are ignored without effect; a value of the wrong type, such as an Integer
        // for codeRegime, throws ClassCastException, while null is accepted for both fields.
        if ("codeRegime".equalsIgnoreCase(attributeName))
            this.codeRegime = (Long) attributeValue;
        if ("descRegime".equalsIgnoreCase(attributeName))
            this.descRegime = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on the first call; synchronized keeps concurrent first callers from each
        // creating a list, and later calls return the same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEREGIME);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no spaces, so keys [a, b] give "a,b"; with this table's
        // single key the result is just "codeRegime".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableRegimeFreqFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableRegimeFreq.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableRegimeFreq.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "x.y" go to the inherited bean-path parser instead of the local
        // lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes an empty string and other values are trimmed, so a description of "  abc "
        // comes back as "abc".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeRegime;
    private String descRegime;
    private static java.util.List<String> pkFieldList;

    public TableRegimeFreq() {
    }

    public Long getCodeRegime() {
        return this.codeRegime;
    }

    public TableRegimeFreq setCodeRegime(Long codeRegime) {
        this.codeRegime = codeRegime;
        return this;
    }

    public String getDescRegime() {
        return this.descRegime;
    }

    public TableRegimeFreq setDescRegime(String descRegime) {
        this.descRegime = descRegime;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEREGIME).append("='").append(getCodeRegime()).append("' ");
        buffer.append(Fields.DESCREGIME).append("='").append(getDescRegime()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableRegimeFreq other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeRegime".equalsIgnoreCase(attributeName))
            this.codeRegime = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descRegime".equalsIgnoreCase(attributeName))
            this.descRegime = attributeValue;
    }

    public Session getSession() {
        // Returns the session that Hibernate binds to the current context for this factory, rather
        // than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
