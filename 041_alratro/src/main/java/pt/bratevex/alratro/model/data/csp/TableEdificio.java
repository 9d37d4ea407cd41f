/*
 * Maps one row of a two-column Hibernate table, a Long key codeEdificio and a String descedificio,
 * onto a bean readable and writable through typed accessors or by attribute name. Name-based
 * access compares case-insensitively against the literals "codeEdificio" and "descedificio",
 * matching Fields. Static members give a generic data layer the key list, a HibernateDataSet on
 * the "alratro" factory, the shared FieldAttributes and Relations for criteria paths. Both
 * getDataSetInstance and getSession read SESSION_FACTORY_NAME when called, so changing it affects
 * both.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableEdificio,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEdificio extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEdificio>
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
         * The two names differ in case style, "codeEdificio" against "descedificio", and every
         * literal and accessor in this class follows these exact spellings.
         */
        public static final String CODEEDIFICIO = "codeEdificio";
        public static final String DESCEDIFICIO = "descedificio";

        /**
         * Returns a new list on every call, ordered as declared, so [codeEdificio, descedificio];
         * changes by a caller do not carry over.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEEDIFICIO);
            _fields.add(DESCEDIFICIO);
            return _fields;
        }
    }

    /**
     * Shared by all instances and by every data set from getDataSetInstance; getDefinitions
     * returns this reference.
     */
    public static TableEdificioFieldAttributes FieldAttributes = new TableEdificioFieldAttributes();

    @Override
    public TableEdificioFieldAttributes getDefinitions() {
        return TableEdificio.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Needs an enclosing TableEdificio, which the static FK() supplies through dummyObj.
         */
        public Relations(String currentPath) {
            super(TableEdificio.this, currentPath);
        }

        /**
         * The literals passed to buildPath must match those used by the name-matching methods and
         * Fields.
         */
        public String CODEEDIFICIO() {
            return buildPath("codeEdificio");
        }

        public String DESCEDIFICIO() {
            return buildPath("descedificio");
        }

    }

    /**
     * Built once at class initialisation, only as the enclosing instance for Relations objects
     * created by FK().
     */
    private static TableEdificio dummyObj = new TableEdificio();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Creates a new Relations with a null current path on each call.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEdificio> getDataSet() {
        return TableEdificio.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEdificio> getDataSetInstance() {
        // Builds a new data set each call, with "codeEdificio" as the comma-joined key string and
        // the factory looked up by SESSION_FACTORY_NAME.
        return new HibernateDataSet(TableEdificio.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case is ignored, so "DESCEDIFICIO" and "descEdificio" both match; unknown or null names give
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeEdificio".equalsIgnoreCase(attributeName))
            return this.codeEdificio;
        if ("descedificio".equalsIgnoreCase(attributeName))
            return this.descedificio;
        return null;
    }

    /**
     * A value of the wrong type, such as a String for codeEdificio, throws ClassCastException;
     * null clears the field and an unknown name is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeEdificio".equalsIgnoreCase(attributeName))
            this.codeEdificio = (Long) attributeValue;
        if ("descedificio".equalsIgnoreCase(attributeName))
            this.descedificio = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates the one-key list on the first call; synchronized so only one thread
        // builds it, and every later call returns that same instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEEDIFICIO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Comma-joins the key names without spaces; the single key here yields "codeEdificio".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableEdificioFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEdificio.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, since the key list has exactly one entry.
        return (TableEdificio.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser; a null name throws NullPointerException at
        // contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "", and other values are trimmed, so Long 12 gives "12" and " ab " gives
        // "ab".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeEdificio;
    private String descedificio;
    /**
     * Stays null until getPKFieldList fills it, so it is read only through that method.
     */
    private static java.util.List<String> pkFieldList;

    public TableEdificio() {
    }

    public Long getCodeEdificio() {
        return this.codeEdificio;
    }

    public TableEdificio setCodeEdificio(Long codeEdificio) {
        this.codeEdificio = codeEdificio;
        return this;
    }

    public String getDescedificio() {
        return this.descedificio;
    }

    public TableEdificio setDescedificio(String descedificio) {
        this.descedificio = descedificio;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Yields e.g. "pt.bratevex.alratro.model.data.csp.TableEdificio@<hex> [codeEdificio='3'
        // descedificio='null' ]".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEEDIFICIO).append("='").append(getCodeEdificio()).append("' ");
        buffer.append(Fields.DESCEDIFICIO).append("='").append(getDescedificio()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableEdificio other) {
        // Relies on toString text, including the hashCode hex, so two beans with equal fields can
        // still compare unequal; being an overload of equals(Object), collections do not use it,
        // and null throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the key; other text is trimmed before Long.valueOf, so " 8 " gives 8,
        // while "  " or "a" throw NumberFormatException. The description is kept as given.
        if ("codeEdificio".equalsIgnoreCase(attributeName))
            this.codeEdificio = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descedificio".equalsIgnoreCase(attributeName))
            this.descedificio = attributeValue;
    }

    public Session getSession() {
        // Uses the current session bound by Hibernate's context configuration for the factory
        // named by SESSION_FACTORY_NAME.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
