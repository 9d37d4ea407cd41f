/*
 * Maps a TablePreRequisitos row holding a Long codePreReq and three String columns: descprereq,
 * permitenota and tema. Generic code can read and write each column by name, as an object or as
 * text. codePreReq is the only primary-key column, so the data set from getDataSetInstance is
 * keyed on it and isCompositePK reports false. The shared FieldAttributes instance holds the
 * column definitions. FK builds Relations objects whose methods return a criteria path for each
 * column.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TablePreRequisitos,
 * hibernate sessionFactory alratro.
 *
 **/
public class TablePreRequisitos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TablePreRequisitos>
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
         * Names keep their exact casing, which is the text Relations passes to buildPath and
         * toString prints; the name lookups below ignore case.
         */
        public static final String CODEPREREQ = "codePreReq";
        public static final String DESCPREREQ = "descprereq";
        public static final String PERMITENOTA = "permitenota";
        public static final String TEMA = "tema";

        /**
         * Builds a fresh list on each call, in declaration order; callers may modify it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPREREQ);
            _fields.add(DESCPREREQ);
            _fields.add(PERMITENOTA);
            _fields.add(TEMA);
            return _fields;
        }
    }

    /**
     * Shared definitions object, created when this class is initialised.
     */
    public static TablePreRequisitosFieldAttributes FieldAttributes = new TablePreRequisitosFieldAttributes();

    @Override
    public TablePreRequisitosFieldAttributes getDefinitions() {
        return TablePreRequisitos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Binds the path builder to the enclosing bean, with currentPath as the prefix for
            // column names.
            super(TablePreRequisitos.this, currentPath);
        }

        public String CODEPREREQ() {
            return buildPath("codePreReq");
        }

        public String DESCPREREQ() {
            return buildPath("descprereq");
        }

        public String PERMITENOTA() {
            return buildPath("permitenota");
        }

        public String TEMA() {
            return buildPath("tema");
        }

    }

    /**
     * Exists only so FK can create the inner Relations class, which needs an enclosing instance.
     */
    private static TablePreRequisitos dummyObj = new TablePreRequisitos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path starts the builder at this bean rather than under a parent relation.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TablePreRequisitos> getDataSet() {
        return TablePreRequisitos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TablePreRequisitos> getDataSetInstance() {
        // Each call creates a new data set with the alratro factory, the key string "codePreReq"
        // and the shared definitions.
        return new HibernateDataSet(TablePreRequisitos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Each test ignores case and returns on the first match; an unknown name returns null.
        if ("codePreReq".equalsIgnoreCase(attributeName))
            return this.codePreReq;
        if ("descprereq".equalsIgnoreCase(attributeName))
            return this.descprereq;
        if ("permitenota".equalsIgnoreCase(attributeName))
            return this.permitenota;
        if ("tema".equalsIgnoreCase(attributeName))
            return this.tema;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every test runs even after a match. Values are cast, so a wrong type throws
        // ClassCastException, and an unknown name changes nothing.
        if ("codePreReq".equalsIgnoreCase(attributeName))
            this.codePreReq = (Long) attributeValue;
        if ("descprereq".equalsIgnoreCase(attributeName))
            this.descprereq = (String) attributeValue;
        if ("permitenota".equalsIgnoreCase(attributeName))
            this.permitenota = (String) attributeValue;
        if ("tema".equalsIgnoreCase(attributeName))
            this.tema = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // On the first call, under the class lock, the list is filled with codePreReq; every later
        // call returns that same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEPREREQ);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // With the single key name this yields "codePreReq"; further names would be joined by
        // commas.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TablePreRequisitosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TablePreRequisitos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With only codePreReq listed, this returns false.
        return (TablePreRequisitos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved through the bean-path parser instead of a direct lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "" and other values are trimmed, e.g. a tema of " x " returns "x".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Primary-key column, as listed by getPKFieldList.
     */
    private Long codePreReq;
    private String descprereq;
    private String permitenota;
    private String tema;
    private static java.util.List<String> pkFieldList;

    public TablePreRequisitos() {
    }

    public Long getCodePreReq() {
        return this.codePreReq;
    }

    public TablePreRequisitos setCodePreReq(Long codePreReq) {
        this.codePreReq = codePreReq;
        return this;
    }

    public String getDescprereq() {
        return this.descprereq;
    }

    public TablePreRequisitos setDescprereq(String descprereq) {
        this.descprereq = descprereq;
        return this;
    }

    public String getPermitenota() {
        return this.permitenota;
    }

    public TablePreRequisitos setPermitenota(String permitenota) {
        this.permitenota = permitenota;
        return this;
    }

    public String getTema() {
        return this.tema;
    }

    public TablePreRequisitos setTema(String tema) {
        this.tema = tema;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hash in hex and each field in Fields order; a null field
        // appears as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPREREQ).append("='").append(getCodePreReq()).append("' ");
        buffer.append(Fields.DESCPREREQ).append("='").append(getDescprereq()).append("' ");
        buffer.append(Fields.PERMITENOTA).append("='").append(getPermitenota()).append("' ");
        buffer.append(Fields.TEMA).append("='").append(getTema()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TablePreRequisitos other) {
        // Compares the full toString text, hash included. The compiler picks it only when the
        // argument's static type is TablePreRequisitos, and a null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears codePreReq. Any other text is trimmed and parsed, so " 7 " gives 7L
        // and "x" throws NumberFormatException.
        if ("codePreReq".equalsIgnoreCase(attributeName))
            this.codePreReq = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The string columns keep the text exactly as passed, including surrounding spaces.
        if ("descprereq".equalsIgnoreCase(attributeName))
            this.descprereq = attributeValue;
        if ("permitenota".equalsIgnoreCase(attributeName))
            this.permitenota = attributeValue;
        if ("tema".equalsIgnoreCase(attributeName))
            this.tema = attributeValue;
    }

    public Session getSession() {
        // Returns the alratro factory's current session without starting a transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
