/*
 * Maps an entity of the "alratro" Hibernate session factory that has a single Long attribute,
 * numberConta, which is also its only primary-key name. Generic code reads and writes the
 * attribute by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. The static ContascorrentesPartilhaFieldAttributes instance supplies the
 * type metadata. getDataSetInstance combines the session factory, the comma-joined key names and
 * those definitions into a new HibernateDataSet. FK() returns Relations objects that build
 * criteria paths.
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
 * Bean with relations and attributes definitions for the table ContascorrentesPartilha,
 * hibernate sessionFactory alratro.
 *
 **/
public class ContascorrentesPartilha extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ContascorrentesPartilha>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String NUMBERCONTA = "numberConta";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(NUMBERCONTA);
            return _fields;
        }
    }

    /**
     * Shared by every instance. Creating it here initializes
     * ContascorrentesPartilhaFieldAttributes, which fills that class's static definitions before
     * its constructor runs.
     */
    public static ContascorrentesPartilhaFieldAttributes FieldAttributes = new ContascorrentesPartilhaFieldAttributes();

    @Override
    public ContascorrentesPartilhaFieldAttributes getDefinitions() {
        return ContascorrentesPartilha.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ContascorrentesPartilha.this, currentPath);
        }

        public String NUMBERCONTA() {
            return buildPath("numberConta");
        }

    }

    /**
     * Relations is an inner class, so it needs an enclosing instance; this static bean serves as
     * that instance for FK().
     */
    private static ContascorrentesPartilha dummyObj = new ContascorrentesPartilha();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path, giving a Relations object for paths that start at this
        // bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ContascorrentesPartilha> getDataSet() {
        return ContascorrentesPartilha.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ContascorrentesPartilha> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call; the key argument it receives is the string
        // "numberConta".
        return new HibernateDataSet(ContascorrentesPartilha.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The comparison ignores case, so "NUMBERCONTA" also matches; any other name returns null.
        if ("numberConta".equalsIgnoreCase(attributeName))
            return this.numberConta;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Unknown names are ignored without error. A value that is not a Long makes the cast throw
        // ClassCastException.
        if ("numberConta".equalsIgnoreCase(attributeName))
            this.numberConta = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Fills the list lazily on the first call. Because the method is static synchronized,
        // concurrent first calls cannot both create it. Every caller receives the same list
        // object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.NUMBERCONTA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no trailing separator. A one-name list gives
        // "numberConta"; a list of "a" and "b" would give "a,b".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ContascorrentesPartilhaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ContascorrentesPartilha.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With the single name added in getPKFieldList, the size is 1, so this returns false.
        return (ContascorrentesPartilha.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "x.y" are handed to the inherited path parser. Plain names read the
        // value, turn null into an empty string and trim the text.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long numberConta;
    /**
     * Has no initializer, so it stays null until getPKFieldList fills it.
     */
    private static java.util.List<String> pkFieldList;

    public ContascorrentesPartilha() {
    }

    public Long getNumberConta() {
        return this.numberConta;
    }

    public ContascorrentesPartilha setNumberConta(Long numberConta) {
        this.numberConta = numberConta;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Writes the class name, "@", the hex of hashCode(), then each attribute as name='value';
        // a null value prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.NUMBERCONTA).append("='").append(getNumberConta()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the full toString texts, which contain the hex of hashCode() as well as
     * numberConta. This method overloads Object.equals rather than overriding it, so it is chosen
     * only when the argument's static type is ContascorrentesPartilha.
     */
    public boolean equals(ContascorrentesPartilha other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text sets the value to null. Any other text is trimmed and parsed, so " 42
        // " becomes 42. Non-numeric text makes Long.valueOf throw NumberFormatException.
        if ("numberConta".equalsIgnoreCase(attributeName))
            this.numberConta = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's contextual current session without starting a transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
