/*
 * Maps one row of TableProva on the "alratro" session factory to a bean with a Long key codeProva
 * and a String descProva. Typed getters and chainable setters work alongside by-name access, whose
 * name matching ignores case. Static metadata in FieldAttributes and the lazily built key list
 * feed getDataSetInstance, which returns a HibernateDataSet bound to the named factory. FK() hands
 * out Relations objects that turn column names into criteria paths.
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
 * Bean with relations and attributes definitions for the table TableProva,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableProva extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableProva>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEPROVA = "codeProva";
        public static final String DESCPROVA = "descProva";

        /**
         * Each call returns a fresh list with the two names in declaration order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPROVA);
            _fields.add(DESCPROVA);
            return _fields;
        }
    }

    /**
     * One metadata object shared by all instances; getDefinitions returns it.
     */
    public static TableProvaFieldAttributes FieldAttributes = new TableProvaFieldAttributes();

    @Override
    public TableProvaFieldAttributes getDefinitions() {
        return TableProva.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing bean and currentPath go to AbstractRelations; each column method passes
         * its property name to the inherited buildPath.
         */
        public Relations(String currentPath) {
            super(TableProva.this, currentPath);
        }

        public String CODEPROVA() {
            return buildPath("codeProva");
        }

        public String DESCPROVA() {
            return buildPath("descProva");
        }

    }

    /**
     * This static bean exists so that FK() has an enclosing instance for the inner Relations
     * class.
     */
    private static TableProva dummyObj = new TableProva();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableProva> getDataSet() {
        return TableProva.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableProva> getDataSetInstance() {
        // Builds a new data set on each call; the key argument is the comma-joined string from
        // getPKFieldListAsString, "codeProva" for this table.
        return new HibernateDataSet(TableProva.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case; any other name gives null, so an unknown column cannot be told apart
     * from an empty one.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeProva".equalsIgnoreCase(attributeName))
            return this.codeProva;
        if ("descProva".equalsIgnoreCase(attributeName))
            return this.descProva;
        return null;
    }

    /**
     * Names that match neither column are ignored, and a value of the wrong runtime type throws
     * ClassCastException at the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeProva".equalsIgnoreCase(attributeName))
            this.codeProva = (Long) attributeValue;
        if ("descProva".equalsIgnoreCase(attributeName))
            this.descProva = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The first call builds the list under the class lock, and later calls return that same
        // list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEPROVA);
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
        return TableProvaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableProva.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With only codeProva in the key list this returns false.
        return (TableProva.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value gives "" and any other value is trimmed, e.g. a codeProva of 12 gives "12".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeProva;
    private String descProva;
    private static java.util.List<String> pkFieldList;

    public TableProva() {
    }

    public Long getCodeProva() {
        return this.codeProva;
    }

    public TableProva setCodeProva(Long codeProva) {
        this.codeProva = codeProva;
        return this;
    }

    public String getDescProva() {
        return this.descProva;
    }

    public TableProva setDescProva(String descProva) {
        this.descProva = descProva;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPROVA).append("='").append(getCodeProva()).append("' ");
        buffer.append(Fields.DESCPROVA).append("='").append(getDescProva()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Equality rests on the whole toString text, which includes the hashCode in hex, so matching
     * columns alone may not be enough; a null other throws NullPointerException.
     */
    public boolean equals(TableProva other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeProva".equalsIgnoreCase(attributeName))
            this.codeProva = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descProva".equalsIgnoreCase(attributeName))
            this.descProva = attributeValue;
    }

    public Session getSession() {
        // Hibernate's getCurrentSession returns the session bound to the factory's current context
        // instead of opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
