/*
 * Maps one row of TableFuncaoDoc, keyed by the Long codeFuncaoDoc and carrying two String
 * attributes, descFuncaoDoc and finalPauta. The generic data-set layer reaches these by
 * case-insensitive name, reading them as objects or text and writing them as typed objects or
 * parsed strings. A lazily built, single-name primary-key list is joined with commas and passed
 * with the shared FieldAttributes into each HibernateDataSet from getDataSetInstance. FK() returns
 * a Relations object for building criteria paths over the three attributes. Data-set and session
 * lookups both use the factory named in SESSION_FACTORY_NAME, read at call time.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableFuncaoDoc,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableFuncaoDoc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableFuncaoDoc>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEFUNCAODOC = "codeFuncaoDoc";
        public static final String DESCFUNCAODOC = "descFuncaoDoc";
        public static final String FINALPAUTA = "finalPauta";

        /**
         * Returns a new list of the three names in declaration order on each call, so callers can
         * modify it without side effects.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEFUNCAODOC);
            _fields.add(DESCFUNCAODOC);
            _fields.add(FINALPAUTA);
            return _fields;
        }
    }

    /**
     * This one static definitions object is returned by getDefinitions and handed to every data
     * set.
     */
    public static TableFuncaoDocFieldAttributes FieldAttributes = new TableFuncaoDocFieldAttributes();

    @Override
    public TableFuncaoDocFieldAttributes getDefinitions() {
        return TableFuncaoDoc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableFuncaoDoc.this, currentPath);
        }

        public String CODEFUNCAODOC() {
            return buildPath("codeFuncaoDoc");
        }

        public String DESCFUNCAODOC() {
            return buildPath("descFuncaoDoc");
        }

        public String FINALPAUTA() {
            return buildPath("finalPauta");
        }

    }

    /**
     * Relations is an inner class and cannot be created without an enclosing instance; this empty
     * bean serves FK() for that purpose.
     */
    private static TableFuncaoDoc dummyObj = new TableFuncaoDoc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableFuncaoDoc> getDataSet() {
        return TableFuncaoDoc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableFuncaoDoc> getDataSetInstance() {
        // A new HibernateDataSet is built on every call, receiving the key names "codeFuncaoDoc".
        return new HibernateDataSet(TableFuncaoDoc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Each check ignores case, so "FINALPAUTA" returns finalPauta. A name matching none of the
        // three fields returns null.
        if ("codeFuncaoDoc".equalsIgnoreCase(attributeName))
            return this.codeFuncaoDoc;
        if ("descFuncaoDoc".equalsIgnoreCase(attributeName))
            return this.descFuncaoDoc;
        if ("finalPauta".equalsIgnoreCase(attributeName))
            return this.finalPauta;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Values are cast to each field's type, so a Long given for finalPauta throws
        // ClassCastException. Unrecognized names are silently ignored.
        if ("codeFuncaoDoc".equalsIgnoreCase(attributeName))
            this.codeFuncaoDoc = (Long) attributeValue;
        if ("descFuncaoDoc".equalsIgnoreCase(attributeName))
            this.descFuncaoDoc = (String) attributeValue;
        if ("finalPauta".equalsIgnoreCase(attributeName))
            this.finalPauta = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once under the class lock and then shared. Because it is mutable, a
        // caller that changes it changes the keys seen by getPKFields, isCompositePK and
        // getDataSetInstance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEFUNCAODOC);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Names are joined by commas with no spaces. This table has one key, so the result is
        // "codeFuncaoDoc" and isCompositePK returns false.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableFuncaoDocFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableFuncaoDoc.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableFuncaoDoc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser. Plain names come from getAttribute,
        // with null turned into "" and other values trimmed, so a finalPauta of "S " yields "S".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeFuncaoDoc;
    private String descFuncaoDoc;
    private String finalPauta;
    private static java.util.List<String> pkFieldList;

    public TableFuncaoDoc() {
    }

    public Long getCodeFuncaoDoc() {
        return this.codeFuncaoDoc;
    }

    public TableFuncaoDoc setCodeFuncaoDoc(Long codeFuncaoDoc) {
        this.codeFuncaoDoc = codeFuncaoDoc;
        return this;
    }

    public String getDescFuncaoDoc() {
        return this.descFuncaoDoc;
    }

    public TableFuncaoDoc setDescFuncaoDoc(String descFuncaoDoc) {
        this.descFuncaoDoc = descFuncaoDoc;
        return this;
    }

    public String getFinalPauta() {
        return this.finalPauta;
    }

    public TableFuncaoDoc setFinalPauta(String finalPauta) {
        this.finalPauta = finalPauta;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Layout is ClassName@hexHash followed by each field in quotes, for example
        // [codeFuncaoDoc='3' descFuncaoDoc='null' finalPauta='N' ].
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEFUNCAODOC).append("='").append(getCodeFuncaoDoc()).append("' ");
        buffer.append(Fields.DESCFUNCAODOC).append("='").append(getDescFuncaoDoc()).append("' ");
        buffer.append(Fields.FINALPAUTA).append("='").append(getFinalPauta()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableFuncaoDoc other) {
        // Compares the toString texts, which include hashCode() in hex and all three fields. This
        // overloads equals(Object) rather than overriding it, so collections do not use it. A null
        // other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeFuncaoDoc".equalsIgnoreCase(attributeName))
            this.codeFuncaoDoc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Both String fields are stored as given, with no trimming, and "" is kept rather than
        // becoming null.
        if ("descFuncaoDoc".equalsIgnoreCase(attributeName))
            this.descFuncaoDoc = attributeValue;
        if ("finalPauta".equalsIgnoreCase(attributeName))
            this.finalPauta = attributeValue;
    }

    public Session getSession() {
        // Returns the current session bound to the named factory's context instead of opening a
        // new session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
