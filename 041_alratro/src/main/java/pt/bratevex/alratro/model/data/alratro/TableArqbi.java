/*
 * Represents one row of the TableArqbi table from the alratro Hibernate session factory: a Long
 * codeArqBi, which is the sole primary key, and a String descArqBi. Name-based access goes through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, all of which match names
 * regardless of case. getDataSetInstance combines the class, the session factory it looks up, the
 * key names and the shared TableArqbiFieldAttributes into a HibernateDataSet. All instances share
 * the static definitions object, the lazily built key list and the blank bean used by FK().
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
 * Bean with relations and attributes definitions for the table TableArqbi,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableArqbi extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableArqbi>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEARQBI = "codeArqBi";
        public static final String DESCARQBI = "descArqBi";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEARQBI);
            _fields.add(DESCARQBI);
            return _fields;
        }
    }

    /**
     * Created during class initialization and returned as is by getDefinitions, so all instances
     * and every data set share one definitions object.
     */
    public static TableArqbiFieldAttributes FieldAttributes = new TableArqbiFieldAttributes();

    @Override
    public TableArqbiFieldAttributes getDefinitions() {
        return TableArqbi.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableArqbi.this, currentPath);
        }

        public String CODEARQBI() {
            return buildPath("codeArqBi");
        }

        public String DESCARQBI() {
            return buildPath("descArqBi");
        }

    }

    /**
     * Needed only because Relations is a non-static inner class. FK() uses this empty bean as the
     * enclosing instance.
     */
    private static TableArqbi dummyObj = new TableArqbi();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableArqbi> getDataSet() {
        return TableArqbi.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableArqbi> getDataSetInstance() {
        // Returns a new data set on each call, with the key string "codeArqBi". The session
        // factory is fetched by name at call time.
        return new HibernateDataSet(TableArqbi.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * The lookup ignores case, so "codearqbi" and "CODEARQBI" both reach codeArqBi. Names with a
     * dot are not resolved here and return null, as any unknown name does.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeArqBi".equalsIgnoreCase(attributeName))
            return this.codeArqBi;
        if ("descArqBi".equalsIgnoreCase(attributeName))
            return this.descArqBi;
        return null;
    }

    /**
     * Values are cast, not converted: codeArqBi accepts only a Long or null, so passing the String
     * "7" throws ClassCastException. Use setAttributeFromString for text.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeArqBi".equalsIgnoreCase(attributeName))
            this.codeArqBi = (Long) attributeValue;
        if ("descArqBi".equalsIgnoreCase(attributeName))
            this.descArqBi = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The first call creates the list under the class lock; after that it is reused and never
        // rebuilt. Because the list itself is returned, callers share it and can alter it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEARQBI);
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
        return TableArqbiFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableArqbi.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableArqbi.getPKFieldList().size() > 1);
    }

    /**
     * Dotted paths such as "x.y" are handed to the inherited path parser. Otherwise the value from
     * the inherited getAttribute is rendered: null gives "", and anything else gives its trimmed
     * toString, so a Long 7 becomes "7".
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

    private Long codeArqBi;
    private String descArqBi;
    private static java.util.List<String> pkFieldList;

    public TableArqbi() {
    }

    public Long getCodeArqBi() {
        return this.codeArqBi;
    }

    public TableArqbi setCodeArqBi(Long codeArqBi) {
        this.codeArqBi = codeArqBi;
        return this;
    }

    public String getDescArqBi() {
        return this.descArqBi;
    }

    public TableArqbi setDescArqBi(String descArqBi) {
        this.descArqBi = descArqBi;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEARQBI).append("='").append(getCodeArqBi()).append("' ");
        buffer.append(Fields.DESCARQBI).append("='").append(getDescArqBi()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the two toString outputs, which include the hex hashCode. Two beans with the same
     * fields are therefore equal only if their hashCode values also match; a null other throws
     * NullPointerException.
     */
    public boolean equals(TableArqbi other) {
        return toString().equals(other.toString());
    }

    /**
     * Only the exact empty string counts as absent: "" and null clear codeArqBi, whereas "   "
     * trims to "" and Long.valueOf throws NumberFormatException. descArqBi keeps its text
     * unchanged.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeArqBi".equalsIgnoreCase(attributeName))
            this.codeArqBi = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descArqBi".equalsIgnoreCase(attributeName))
            this.descArqBi = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
