/*
 * Maps one row of a Hibernate table with the string attributes sigla and tipologia and a Long id,
 * which is its only primary key field, bound to the session factory named alratro. Generic code
 * reads and writes attributes by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString, and each of them matches the same three names without regard to case.
 * The shared FieldAttributes instance supplies the attribute definitions. getDataSetInstance
 * combines it with the session factory and the comma-joined key list to build a HibernateDataSet.
 * FK() hands out a Relations object for building criteria paths.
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
 * Bean with relations and attributes definitions for the table TableTipologiaTurma,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipologiaTurma extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipologiaTurma>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String SIGLA = "sigla";
        public static final String TIPOLOGIA = "tipologia";
        public static final String ID = "id";

        /**
         * Builds a new list on every call, in the order sigla, tipologia, id. A caller may change
         * the list without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(SIGLA);
            _fields.add(TIPOLOGIA);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One instance is shared by every bean through getDefinitions and passed to each data set that
     * getDataSetInstance builds.
     */
    public static TableTipologiaTurmaFieldAttributes FieldAttributes = new TableTipologiaTurmaFieldAttributes();

    @Override
    public TableTipologiaTurmaFieldAttributes getDefinitions() {
        return TableTipologiaTurma.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix handed to AbstractRelations, which builds every attribute path
         * from it. FK() passes null for this table itself, and nested relations in other beans
         * pass their own built path.
         */
        public Relations(String currentPath) {
            super(TableTipologiaTurma.this, currentPath);
        }

        public String SIGLA() {
            return buildPath("sigla");
        }

        public String TIPOLOGIA() {
            return buildPath("tipologia");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Relations is an inner, non-static class, so it needs an enclosing instance; this empty bean
     * serves that role for FK().
     */
    private static TableTipologiaTurma dummyObj = new TableTipologiaTurma();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipologiaTurma> getDataSet() {
        return TableTipologiaTurma.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipologiaTurma> getDataSetInstance() {
        // Creates a new data set on every call. The key string passed here is "id", because
        // getPKFieldList holds only that field.
        return new HibernateDataSet(TableTipologiaTurma.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * A name that matches none of the three gives null, which is also what an unset attribute
     * gives, so callers can't tell the two apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("sigla".equalsIgnoreCase(attributeName))
            return this.sigla;
        if ("tipologia".equalsIgnoreCase(attributeName))
            return this.tipologia;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * Each branch casts to the field's type, so a value of another type throws ClassCastException.
     * A name that matches no branch is silently ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("sigla".equalsIgnoreCase(attributeName))
            this.sigla = (String) attributeValue;
        if ("tipologia".equalsIgnoreCase(attributeName))
            this.tipologia = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Fills the list lazily on the first call. Because the method is synchronized, two
        // concurrent first calls can't each create a list. The same list object is returned every
        // time afterward.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and puts no comma before the first name. The single key
        // here gives "id"; keys a and b would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipologiaTurmaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipologiaTurma.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when there is more than one key field. The list here has one entry, so the
        // result is false.
        return (TableTipologiaTurma.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "rel.attr" is resolved by the inherited path parser instead of by
        // a direct lookup. A null name throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes an empty string and any other value is trimmed, so a sigla of " AB " comes
        // back as "AB".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String sigla;
    private String tipologia;
    private Long id;
    /**
     * Cache for getPKFieldList: it starts null and is set on the first call.
     */
    private static java.util.List<String> pkFieldList;

    public TableTipologiaTurma() {
    }

    public String getSigla() {
        return this.sigla;
    }

    public TableTipologiaTurma setSigla(String sigla) {
        this.sigla = sigla;
        return this;
    }

    public String getTipologia() {
        return this.tipologia;
    }

    public TableTipologiaTurma setTipologia(String tipologia) {
        this.tipologia = tipologia;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TableTipologiaTurma setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text is the class name, "@", the hexadecimal hashCode, and then each field as
        // name='value'. For example, id 7 with no sigla or tipologia gives [sigla='null'
        // tipologia='null' id='7' ].
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.SIGLA).append("='").append(getSigla()).append("' ");
        buffer.append(Fields.TIPOLOGIA).append("='").append(getTipologia()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipologiaTurma other) {
        // Compares the full toString texts, so the hashCode part must match as well as every field
        // value.
        return toString().equals(other.toString());
    }

    /**
     * sigla and tipologia store the text as given. For id, null or "" clears the field; any other
     * text is trimmed and parsed, so " 42 " becomes 42, while non-numeric text or a blank string
     * such as " " throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("sigla".equalsIgnoreCase(attributeName))
            this.sigla = attributeValue;
        if ("tipologia".equalsIgnoreCase(attributeName))
            this.tipologia = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session that Hibernate binds to the current context of the alratro factory;
        // it does not open a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
