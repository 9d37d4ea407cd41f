/*
 * Maps a table with the String key codeclassif and the String description descClassif to a
 * Hibernate bean on the session factory named in SESSION_FACTORY_NAME. Both attributes are
 * strings, so the text setter stores values unchanged and the object setter only casts. The lazily
 * built primary-key list supplies the comma-joined key string given to HibernateDataSet and the
 * composite-key check. Relations builds criteria paths, including when TableEmolume navigates to
 * this table.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableClassemol,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableClassemol extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableClassemol>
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
         * The key name is all lower case while the description uses camel case; lookups ignore
         * case, but buildPath and the definitions receive these exact strings.
         */
        public static final String CODECLASSIF = "codeclassif";
        public static final String DESCCLASSIF = "descClassif";

        /**
         * New list on each call, with the key first.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECLASSIF);
            _fields.add(DESCCLASSIF);
            return _fields;
        }
    }

    /**
     * Shared definitions object; creating it triggers the static block of
     * TableClassemolFieldAttributes.
     */
    public static TableClassemolFieldAttributes FieldAttributes = new TableClassemolFieldAttributes();

    @Override
    public TableClassemolFieldAttributes getDefinitions() {
        return TableClassemol.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // TableEmolume.Relations creates its own TableClassemol as the enclosing instance and
            // passes the path it built for "tableClassemol" here.
            super(TableClassemol.this, currentPath);
        }

        public String CODECLASSIF() {
            // Passes "codeclassif" to buildPath with whatever current path this Relations was
            // given.
            return buildPath("codeclassif");
        }

        public String DESCCLASSIF() {
            return buildPath("descClassif");
        }

    }

    /**
     * Enclosing instance for the Relations created by FK; holds no data.
     */
    private static TableClassemol dummyObj = new TableClassemol();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableClassemol> getDataSet() {
        return TableClassemol.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableClassemol> getDataSetInstance() {
        // The key string here is "codeclassif"; a new data set is built on each call.
        return new HibernateDataSet(TableClassemol.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Match ignores case; any other name returns null.
        if ("codeclassif".equalsIgnoreCase(attributeName))
            return this.codeclassif;
        if ("descClassif".equalsIgnoreCase(attributeName))
            return this.descClassif;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Casts to String, so a value of any other type throws ClassCastException.
        if ("codeclassif".equalsIgnoreCase(attributeName))
            this.codeclassif = (String) attributeValue;
        if ("descClassif".equalsIgnoreCase(attributeName))
            this.descClassif = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily, once, under the class lock; the returned list is shared, not copied.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODECLASSIF);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joins the key names; the one key here gives just "codeclassif".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableClassemolFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableClassemol.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False while the key list holds only codeclassif.
        return (TableClassemol.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names use the inherited path parser. Otherwise null yields "" and other values
        // are trimmed, so " A1 " comes back as "A1".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codeclassif;
    private String descClassif;
    private static java.util.List<String> pkFieldList;

    public TableClassemol() {
    }

    public String getCodeclassif() {
        return this.codeclassif;
    }

    /**
     * Returns this so setters can be chained.
     */
    public TableClassemol setCodeclassif(String codeclassif) {
        this.codeclassif = codeclassif;
        return this;
    }

    public String getDescClassif() {
        return this.descClassif;
    }

    public TableClassemol setDescClassif(String descClassif) {
        this.descClassif = descClassif;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Output has the form ClassName@hex [codeclassif='A1' descClassif='null' ] when the
        // description is unset.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECLASSIF).append("='").append(getCodeclassif()).append("' ");
        buffer.append(Fields.DESCCLASSIF).append("='").append(getDescClassif()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableClassemol other) {
        // Equality by toString text, which includes the hash-code prefix and both field values.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Both values are stored as given, with no trimming and no change of empty text to null,
        // unlike the Long key handling in the other beans.
        if ("codeclassif".equalsIgnoreCase(attributeName))
            this.codeclassif = attributeValue;
        if ("descClassif".equalsIgnoreCase(attributeName))
            this.descClassif = attributeValue;
    }

    public Session getSession() {
        // Session bound to the current context of the named factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
