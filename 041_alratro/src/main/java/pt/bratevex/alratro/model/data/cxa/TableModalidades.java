/*
 * Represents one row of TableModalidades in the "alratro" Hibernate session factory, with a Long
 * key codeModalidade and a String descModalidade. Generic code reads and writes these by name
 * through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, matching names
 * without regard to case. A lazily built static key list is joined into a comma string that
 * getDataSetInstance passes, together with the session factory and the shared FieldAttributes, to
 * a new HibernateDataSet. FK() builds Relations objects on a static dummy instance so attribute
 * names can be turned into criteria paths.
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
 * Bean with relations and attributes definitions for the table TableModalidades,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableModalidades extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableModalidades>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEMODALIDADE = "codeModalidade";
        public static final String DESCMODALIDADE = "descModalidade";

        /**
         * Each call returns a new list in declaration order, so changes made by one caller stay
         * local.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEMODALIDADE);
            _fields.add(DESCMODALIDADE);
            return _fields;
        }
    }

    /**
     * Shared by every instance; getDefinitions and the data sets created here all use this one
     * object.
     */
    public static TableModalidadesFieldAttributes FieldAttributes = new TableModalidadesFieldAttributes();

    @Override
    public TableModalidadesFieldAttributes getDefinitions() {
        return TableModalidades.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Keeps the given path in AbstractRelations; the two accessors pass their attribute names
         * to the inherited buildPath.
         */
        public Relations(String currentPath) {
            super(TableModalidades.this, currentPath);
        }

        public String CODEMODALIDADE() {
            return buildPath("codeModalidade");
        }

        public String DESCMODALIDADE() {
            return buildPath("descModalidade");
        }

    }

    /**
     * Supplies the enclosing instance the inner Relations class needs, letting FK() stay static.
     */
    private static TableModalidades dummyObj = new TableModalidades();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path is the root for criteria on this table.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableModalidades> getDataSet() {
        return TableModalidades.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableModalidades> getDataSetInstance() {
        // Builds a new data set per call, with "codeModalidade" as the key string.
        return new HibernateDataSet(TableModalidades.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively; an unknown name yields null, as an unset field would.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            return this.codeModalidade;
        if ("descModalidade".equalsIgnoreCase(attributeName))
            return this.descModalidade;
        return null;
    }

    /**
     * Unknown names do nothing. Both values are cast, so a wrong type such as an Integer for
     * codeModalidade throws ClassCastException; null is stored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            this.codeModalidade = (Long) attributeValue;
        if ("descModalidade".equalsIgnoreCase(attributeName))
            this.descModalidade = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so only one list is created on concurrent first calls; that list is then
        // shared, and edits to it change the key for every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEMODALIDADE);
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the key names: one key gives "codeModalidade", two keys a and b would give
     * "a,b".
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Null, following the definitions class.
     */
    public String getDescriptionField() {
        return TableModalidadesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableModalidades.getPKFieldList();
    }

    /**
     * False, since the only key is codeModalidade.
     */
    public boolean isCompositePK() {
        return (TableModalidades.getPKFieldList().size() > 1);
    }

    /**
     * A name with a dot such as "a.b" goes through the inherited bean-path parser; otherwise the
     * inherited getAttribute value is used, null giving "" and other values their trimmed text.
     * Null names throw NullPointerException.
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

    private Long codeModalidade;
    private String descModalidade;
    /**
     * Lazily filled by getPKFieldList; null before its first call.
     */
    private static java.util.List<String> pkFieldList;

    public TableModalidades() {
    }

    public Long getCodeModalidade() {
        return this.codeModalidade;
    }

    /**
     * Returns this to allow chained setters.
     */
    public TableModalidades setCodeModalidade(Long codeModalidade) {
        this.codeModalidade = codeModalidade;
        return this;
    }

    public String getDescModalidade() {
        return this.descModalidade;
    }

    public TableModalidades setDescModalidade(String descModalidade) {
        this.descModalidade = descModalidade;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The class name and hex hashCode lead, then each field as name='value', with unset fields
        // shown as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEMODALIDADE).append("='").append(getCodeModalidade()).append("' ");
        buffer.append(Fields.DESCMODALIDADE).append("='").append(getDescModalidade()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * The compared texts hold the hex hashCode, so equal fields alone do not make a match; a null
     * other throws NullPointerException. Only calls whose argument is statically a
     * TableModalidades reach this overload.
     */
    public boolean equals(TableModalidades other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the field; " 3 " is trimmed and parsed to 3, while spaces only or
        // non-numeric text throws NumberFormatException.
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            this.codeModalidade = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The description is kept as given, not trimmed.
        if ("descModalidade".equalsIgnoreCase(attributeName))
            this.descModalidade = attributeValue;
    }

    /**
     * Hands back Hibernate's current session for the "alratro" factory.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
