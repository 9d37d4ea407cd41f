/*
 * Maps one row of a table from the "alratro" Hibernate session factory: a String code that is the
 * sole primary-key field, and a String description. Reading and writing attributes by name uses
 * case-insensitive matches against the literals in Fields, while
 * TableTipoequipamentoFieldAttributes supplies the definitions. getDataSetInstance joins the
 * class, the factory, the comma-separated key names and those definitions into a HibernateDataSet.
 * FK() creates Relations objects for criteria paths, and the primary-key list is made lazily and
 * shared by every instance.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableTipoequipamento,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipoequipamento extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipoequipamento>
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
         * These literals are repeated in the accessors below, so every copy must change together.
         */
        public static final String CODETIPOEQUIP = "codetipoequip";
        public static final String DESCTIPOEQUIP = "desctipoequip";

        /**
         * Produces a new list in the order codetipoequip, desctipoequip, which callers may modify
         * freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPOEQUIP);
            _fields.add(DESCTIPOEQUIP);
            return _fields;
        }
    }

    /**
     * Shared by getDefinitions and by every data set built in getDataSetInstance.
     */
    public static TableTipoequipamentoFieldAttributes FieldAttributes = new TableTipoequipamentoFieldAttributes();

    @Override
    public TableTipoequipamentoFieldAttributes getDefinitions() {
        return TableTipoequipamento.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Because Relations is an inner class, it needs an enclosing bean, which it passes with
         * the path to AbstractRelations.
         */
        public Relations(String currentPath) {
            super(TableTipoequipamento.this, currentPath);
        }

        public String CODETIPOEQUIP() {
            return buildPath("codetipoequip");
        }

        public String DESCTIPOEQUIP() {
            return buildPath("desctipoequip");
        }

    }

    /**
     * Only the enclosing instance FK() uses; its fields stay unset.
     */
    private static TableTipoequipamento dummyObj = new TableTipoequipamento();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new Relations on every call, starting from a null current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipoequipamento> getDataSet() {
        return TableTipoequipamento.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipoequipamento> getDataSetInstance() {
        // A new data set per call, given "codetipoequip" as its key string.
        return new HibernateDataSet(TableTipoequipamento.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Case is ignored, so "DescTipoEquip" returns desctipoequip, and any other name yields
        // null.
        if ("codetipoequip".equalsIgnoreCase(attributeName))
            return this.codetipoequip;
        if ("desctipoequip".equalsIgnoreCase(attributeName))
            return this.desctipoequip;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An unknown name leaves the bean unchanged, and a non-String value throws
        // ClassCastException at the cast.
        if ("codetipoequip".equalsIgnoreCase(attributeName))
            this.codetipoequip = (String) attributeValue;
        if ("desctipoequip".equalsIgnoreCase(attributeName))
            this.desctipoequip = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The class lock keeps concurrent first calls from building two lists. Later calls return
        // that one list, so any change to it is visible everywhere.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPOEQUIP);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // No comma is added before the first name, so the single key gives just "codetipoequip".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipoequipamentoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipoequipamento.getPKFieldList();
    }

    public boolean isCompositePK() {
        // One key field, so false.
        return (TableTipoequipamento.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited parser, and a null name fails with NullPointerException
        // on contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null maps to "", and other values are trimmed, e.g. "PC " becomes "PC".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * codetipoequip is the primary-key field named in getPKFieldList.
     */
    private String codetipoequip;
    private String desctipoequip;
    private static java.util.List<String> pkFieldList;

    public TableTipoequipamento() {
    }

    public String getCodetipoequip() {
        return this.codetipoequip;
    }

    /**
     * Returns this to allow chained setter calls.
     */
    public TableTipoequipamento setCodetipoequip(String codetipoequip) {
        this.codetipoequip = codetipoequip;
        return this;
    }

    public String getDesctipoequip() {
        return this.desctipoequip;
    }

    public TableTipoequipamento setDesctipoequip(String desctipoequip) {
        this.desctipoequip = desctipoequip;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Gives text like "...TableTipoequipamento@<hex hash> [codetipoequip='X'
        // desctipoequip='null' ]".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPOEQUIP).append("='").append(getCodetipoequip()).append("' ");
        buffer.append(Fields.DESCTIPOEQUIP).append("='").append(getDesctipoequip()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipoequipamento other) {
        // Compares toString texts, so the hash codes and both values must match, and a null
        // argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Values are assigned without conversion or trimming, and unmatched names are skipped.
        if ("codetipoequip".equalsIgnoreCase(attributeName))
            this.codetipoequip = attributeValue;
        if ("desctipoequip".equalsIgnoreCase(attributeName))
            this.desctipoequip = attributeValue;
    }

    public Session getSession() {
        // Uses the session bound to the "alratro" factory's current context, not a newly opened
        // one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
