/*
 * Maps the TableTipalu table of the alratro Hibernate session factory to a bean with a String
 * codePublico, a Long key codeTipAlu and a String description. The framework reads and writes
 * these fields by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString, which match names ignoring case. The static FieldAttributes object holds
 * the metadata for those fields. getDataSetInstance joins the lazily built key list and those
 * definitions into a HibernateDataSet, and FK() hands out a Relations helper for criteria paths.
 * The key is codeTipAlu alone, even though codePublico is declared first in Fields.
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
 * Bean with relations and attributes definitions for the table TableTipalu,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipalu extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipalu>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEPUBLICO = "codePublico";
        public static final String CODETIPALU = "codeTipAlu";
        public static final String DESCTIPALU = "descTipAlu";

        /**
         * Order follows the declarations, so codePublico comes first even though it is not the
         * key.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPUBLICO);
            _fields.add(CODETIPALU);
            _fields.add(DESCTIPALU);
            return _fields;
        }
    }

    /**
     * Shared by every instance; returned by getDefinitions and passed to each data set.
     */
    public static TableTipaluFieldAttributes FieldAttributes = new TableTipaluFieldAttributes();

    @Override
    public TableTipaluFieldAttributes getDefinitions() {
        return TableTipalu.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTipalu.this, currentPath);
        }

        /**
         * Each method wraps one attribute name with buildPath from the inherited helper.
         */
        public String CODEPUBLICO() {
            return buildPath("codePublico");
        }

        public String CODETIPALU() {
            return buildPath("codeTipAlu");
        }

        public String DESCTIPALU() {
            return buildPath("descTipAlu");
        }

    }

    /**
     * Enclosing instance for the inner Relations class, which lets FK() work without a loaded row.
     */
    private static TableTipalu dummyObj = new TableTipalu();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipalu> getDataSet() {
        return TableTipalu.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipalu> getDataSetInstance() {
        // Builds a new data set on each call; its key argument is "codeTipAlu".
        return new HibernateDataSet(TableTipalu.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Each name is checked ignoring case, so "codepublico" matches the first branch; unknown
        // names return null.
        if ("codePublico".equalsIgnoreCase(attributeName))
            return this.codePublico;
        if ("codeTipAlu".equalsIgnoreCase(attributeName))
            return this.codeTipAlu;
        if ("descTipAlu".equalsIgnoreCase(attributeName))
            return this.descTipAlu;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each value is cast to its field type: codeTipAlu expects a Long and the other two expect
        // Strings; a mismatch throws ClassCastException.
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = (String) attributeValue;
        if ("codeTipAlu".equalsIgnoreCase(attributeName))
            this.codeTipAlu = (Long) attributeValue;
        if ("descTipAlu".equalsIgnoreCase(attributeName))
            this.descTipAlu = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates the shared list once under the class lock; later callers get that same
        // list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // Only codeTipAlu is added, so isCompositePK reports false.
            pkFieldList.add(Fields.CODETIPALU);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Commas separate entries, so with one key there is no comma.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipaluFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipalu.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableTipalu.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go through the inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "" and other values are trimmed, e.g. a codePublico of " A1 " gives "A1".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codePublico;
    private Long codeTipAlu;
    private String descTipAlu;
    /**
     * Null until getPKFieldList first runs, then shared across all instances.
     */
    private static java.util.List<String> pkFieldList;

    public TableTipalu() {
    }

    public String getCodePublico() {
        return this.codePublico;
    }

    public TableTipalu setCodePublico(String codePublico) {
        this.codePublico = codePublico;
        return this;
    }

    public Long getCodeTipAlu() {
        return this.codeTipAlu;
    }

    public TableTipalu setCodeTipAlu(Long codeTipAlu) {
        this.codeTipAlu = codeTipAlu;
        return this;
    }

    public String getDescTipAlu() {
        return this.descTipAlu;
    }

    public TableTipalu setDescTipAlu(String descTipAlu) {
        this.descTipAlu = descTipAlu;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The identity part comes first, then the fields in the order of Fields.values(), e.g.
        // "[codePublico='A1' codeTipAlu='3' descTipAlu='null' ]" for an unset description.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPUBLICO).append("='").append(getCodePublico()).append("' ");
        buffer.append(Fields.CODETIPALU).append("='").append(getCodeTipAlu()).append("' ");
        buffer.append(Fields.DESCTIPALU).append("='").append(getDescTipAlu()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipalu other) {
        // True only when the full toString texts match, hashCode part included; a null argument
        // throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The String fields take the raw text untrimmed; only codeTipAlu is converted.
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = attributeValue;
        if ("codeTipAlu".equalsIgnoreCase(attributeName))
            this.codeTipAlu = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descTipAlu".equalsIgnoreCase(attributeName))
            this.descTipAlu = attributeValue;
    }

    public Session getSession() {
        // Returns the alratro factory's current-context session, not a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
