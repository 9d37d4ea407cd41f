/*
 * Hibernate-mapped bean for a two-column table, a Long code that is the sole primary key and a
 * String description, bound to the session factory named "alratro". Generic framework code reaches
 * the columns by name: getAttributeNoGraphNavigation, setAttribute and setAttributeFromString
 * match names ignoring case, Fields lists the names, and Relations turns them into criteria paths.
 * getDataSetInstance builds a HibernateDataSet from the class, the session factory, the
 * comma-joined key list and the shared FieldAttributes definitions. The key list is created lazily
 * once and then shared by all callers.
 */
package pt.bratevex.alratro.model.data.lnd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableSitPauta,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableSitPauta extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableSitPauta>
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
         * These constants are the property names used throughout the class; values() returns them
         * in this order, key first.
         */
        public static final String CODESITUACAO = "codeSituacao";
        public static final String DESCSITUACAO = "descSituacao";

        public static java.util.List<String> values() {
            // A new list is built on each call, so a caller may change it without affecting later
            // calls.
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESITUACAO);
            _fields.add(DESCSITUACAO);
            return _fields;
        }
    }

    /**
     * One definitions object serves every instance; getDefinitions and getDataSetInstance both
     * hand out this same static field.
     */
    public static TableSitPautaFieldAttributes FieldAttributes = new TableSitPautaFieldAttributes();

    @Override
    public TableSitPautaFieldAttributes getDefinitions() {
        return TableSitPauta.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passing TableSitPauta.this binds the relation to this bean; FK() passes null as the
         * current path.
         */
        public Relations(String currentPath) {
            super(TableSitPauta.this, currentPath);
        }

        public String CODESITUACAO() {
            return buildPath("codeSituacao");
        }

        public String DESCSITUACAO() {
            return buildPath("descSituacao");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance, so FK() uses this empty bean to
     * create one.
     */
    private static TableSitPauta dummyObj = new TableSitPauta();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableSitPauta> getDataSet() {
        return TableSitPauta.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableSitPauta> getDataSetInstance() {
        // A new data set is built on every call; the key argument comes from
        // getPKFieldListAsString, here just "codeSituacao".
        return new HibernateDataSet(TableSitPauta.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Name matching ignores case, so "CODESITUACAO" returns codeSituacao. An unknown name
        // returns null, the same result as a field that is null.
        if ("codeSituacao".equalsIgnoreCase(attributeName))
            return this.codeSituacao;
        if ("descSituacao".equalsIgnoreCase(attributeName))
            return this.descSituacao;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The value is cast directly, so anything other than a Long or null for codeSituacao
        // throws ClassCastException; an unknown name changes nothing.
        if ("codeSituacao".equalsIgnoreCase(attributeName))
            this.codeSituacao = (Long) attributeValue;
        if ("descSituacao".equalsIgnoreCase(attributeName))
            this.descSituacao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronization lets only the first caller build the list; every later call returns that
        // same list, so changing it changes the key for all callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESITUACAO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // getPKFieldList returns the same list on each iteration. With one key the result is
        // "codeSituacao"; with keys a and b it would be "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableSitPautaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableSitPauta.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With only codeSituacao in the key list this returns false.
        return (TableSitPauta.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is resolved by the superclass path helper. Otherwise a null value becomes
        // "" and any other value is trimmed, so " x " comes back as "x".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeSituacao;
    private String descSituacao;
    private static java.util.List<String> pkFieldList;

    public TableSitPauta() {
    }

    public Long getCodeSituacao() {
        return this.codeSituacao;
    }

    public TableSitPauta setCodeSituacao(Long codeSituacao) {
        this.codeSituacao = codeSituacao;
        return this;
    }

    public String getDescSituacao() {
        return this.descSituacao;
    }

    public TableSitPauta setDescSituacao(String descSituacao) {
        this.descSituacao = descSituacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces text like class@hash [codeSituacao='1' descSituacao='x' ], and equals below
        // depends on this layout.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESITUACAO).append("='").append(getCodeSituacao()).append("' ");
        buffer.append(Fields.DESCSITUACAO).append("='").append(getDescSituacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableSitPauta other) { // the fields, after the class name and identity that toString begins with
        // This takes a TableSitPauta, so it overloads Object.equals rather than overriding it. Two
        // beans with code 1 and description "x" compare equal even though their hash prefixes
        // differ.
        return toString().substring(toString().indexOf(" [")).equals(other.toString().substring(other.toString().indexOf(" [")));
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeSituacao".equalsIgnoreCase(attributeName))
            this.codeSituacao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descSituacao".equalsIgnoreCase(attributeName))
            this.descSituacao = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session as managed by its current-session context, instead
        // of opening a new session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
