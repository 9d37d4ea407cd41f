/*
 * Represents a table row as a Long code plus a String description that generic code can read and
 * write by attribute name, matched without regard to case. Typed setters return the bean so calls
 * can be chained. Static members give a HibernateDataSet what it needs: the single key
 * codeSitProf, the comma-joined key string and the shared FieldAttributes. FK() builds an inner
 * Relations object for criteria paths on a placeholder instance, and getSession reads the current
 * session of the alratro factory.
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
 * Bean with relations and attributes definitions for the table TableSitProf,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableSitProf extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableSitProf>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODESITPROF = "codeSitProf";
        public static final String DESCSITPROF = "descSitProf";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESITPROF);
            _fields.add(DESCSITPROF);
            return _fields;
        }
    }

    /**
     * Shared across instances and data sets; building it makes the definitions class initialise
     * its static attribute entries.
     */
    public static TableSitProfFieldAttributes FieldAttributes = new TableSitProfFieldAttributes();

    @Override
    public TableSitProfFieldAttributes getDefinitions() {
        return TableSitProf.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableSitProf.this, currentPath);
        }

        public String CODESITPROF() {
            return buildPath("codeSitProf");
        }

        public String DESCSITPROF() {
            return buildPath("descSitProf");
        }

    }

    /**
     * Placeholder bean that only serves as the enclosing instance for Relations objects created in
     * FK().
     */
    private static TableSitProf dummyObj = new TableSitProf();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts the Relations with a null current path; what buildPath makes of that is up to
        // AbstractRelations.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableSitProf> getDataSet() {
        return TableSitProf.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableSitProf> getDataSetInstance() {
        // Builds a fresh data set per call, passing "codeSitProf" as the key string and the shared
        // attribute definitions.
        return new HibernateDataSet(TableSitProf.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The match ignores case and falls through to null for any name that is not one of the two
        // fields.
        if ("codeSitProf".equalsIgnoreCase(attributeName))
            return this.codeSitProf;
        if ("descSitProf".equalsIgnoreCase(attributeName))
            return this.descSitProf;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Names are checked without regard to case; an unknown name changes nothing, and a value
        // of the wrong type throws ClassCastException.
        if ("codeSitProf".equalsIgnoreCase(attributeName))
            this.codeSitProf = (Long) attributeValue;
        if ("descSitProf".equalsIgnoreCase(attributeName))
            this.descSitProf = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock on the first call; every later call gets the same
        // list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESITPROF);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Produces comma-separated names, for example "a,b" for two keys; this table's one key
        // gives "codeSitProf".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableSitProfFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableSitProf.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableSitProf.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null comes back as "", and other values are trimmed, so "  x  " gives "x".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeSitProf;
    private String descSitProf;
    private static java.util.List<String> pkFieldList;

    public TableSitProf() {
    }

    public Long getCodeSitProf() {
        return this.codeSitProf;
    }

    public TableSitProf setCodeSitProf(Long codeSitProf) {
        this.codeSitProf = codeSitProf;
        return this;
    }

    public String getDescSitProf() {
        return this.descSitProf;
    }

    public TableSitProf setDescSitProf(String descSitProf) {
        this.descSitProf = descSitProf;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESITPROF).append("='").append(getCodeSitProf()).append("' ");
        buffer.append(Fields.DESCSITPROF).append("='").append(getDescSitProf()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableSitProf other) {
        // Compares the two objects' toString output; other is dereferenced directly, so passing
        // null throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeSitProf".equalsIgnoreCase(attributeName))
            this.codeSitProf = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descSitProf".equalsIgnoreCase(attributeName))
            this.descSitProf = attributeValue;
    }

    public Session getSession() {
        // Returns Hibernate's current session for this factory rather than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
