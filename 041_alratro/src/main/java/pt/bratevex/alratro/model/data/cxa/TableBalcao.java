/*
 * Represents a two-column row, with the Long key codeBalcao and the String descbalcao, as a
 * Hibernate bean on the session factory named in SESSION_FACTORY_NAME. Generic callers read and
 * write fields by name through string matching that ignores case; a text setter parses the key
 * from text. The lazily built primary-key list supplies both the comma-joined key string given to
 * HibernateDataSet and the composite-key check. Relations turns attribute names into criteria path
 * strings from a shared dummy instance.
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
 * Bean with relations and attributes definitions for the table TableBalcao,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableBalcao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableBalcao>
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
         * Only CODEBALCAO is a primary-key column; DESCBALCAO is a plain attribute.
         */
        public static final String CODEBALCAO = "codeBalcao";
        public static final String DESCBALCAO = "descbalcao";

        /**
         * New list on each call, in declaration order: codeBalcao, then descbalcao.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEBALCAO);
            _fields.add(DESCBALCAO);
            return _fields;
        }
    }

    /**
     * Shared definitions object returned by getDefinitions and handed to each data set.
     */
    public static TableBalcaoFieldAttributes FieldAttributes = new TableBalcaoFieldAttributes();

    @Override
    public TableBalcaoFieldAttributes getDefinitions() {
        return TableBalcao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Ties the path builder to an enclosing TableBalcao; FK supplies the static dummy
            // instance.
            super(TableBalcao.this, currentPath);
        }

        public String CODEBALCAO() {
            // Each accessor passes its attribute name to the inherited buildPath together with the
            // current path.
            return buildPath("codeBalcao");
        }

        public String DESCBALCAO() {
            return buildPath("descbalcao");
        }

    }

    /**
     * Serves only as the enclosing instance for Relations objects created by FK.
     */
    private static TableBalcao dummyObj = new TableBalcao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts with a null current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableBalcao> getDataSet() {
        return TableBalcao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableBalcao> getDataSetInstance() {
        // Creates a new data set on each call; the key string passed here is "codeBalcao".
        return new HibernateDataSet(TableBalcao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are compared ignoring case; an unknown name returns null.
        if ("codeBalcao".equalsIgnoreCase(attributeName))
            return this.codeBalcao;
        if ("descbalcao".equalsIgnoreCase(attributeName))
            return this.descbalcao;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The two checks are separate ifs, but the names differ, so at most one assignment
        // happens. A value of the wrong type throws ClassCastException.
        if ("codeBalcao".equalsIgnoreCase(attributeName))
            this.codeBalcao = (Long) attributeValue;
        if ("descbalcao".equalsIgnoreCase(attributeName))
            this.descbalcao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock and then reused; every caller shares the same mutable
        // list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEBALCAO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins keys with commas; with one key no comma is written.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableBalcaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableBalcao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False while the key list holds only codeBalcao.
        return (TableBalcao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited parser. Plain names use the local lookup, with null
        // turned into "" and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeBalcao;
    private String descbalcao;
    private static java.util.List<String> pkFieldList;

    /**
     * There is no key-only constructor here, unlike TableActivEnt and TableEmolume; set the key
     * with setCodeBalcao.
     */
    public TableBalcao() {
    }

    public Long getCodeBalcao() {
        return this.codeBalcao;
    }

    /**
     * Returns this to allow chained calls such as new
     * TableBalcao().setCodeBalcao(1L).setDescbalcao("x").
     */
    public TableBalcao setCodeBalcao(Long codeBalcao) {
        this.codeBalcao = codeBalcao;
        return this;
    }

    public String getDescbalcao() {
        return this.descbalcao;
    }

    public TableBalcao setDescbalcao(String descbalcao) {
        this.descbalcao = descbalcao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Output has the form ClassName@hex [codeBalcao='1' descbalcao='x' ], and an unset field
        // prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEBALCAO).append("='").append(getCodeBalcao()).append("' ");
        buffer.append(Fields.DESCBALCAO).append("='").append(getDescbalcao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableBalcao other) {
        // Compares the toString text, so the hash-code prefix and both field values must all
        // match.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears the key. Other text is trimmed and then parsed, so "7 " gives
        // 7L and "abc" throws NumberFormatException.
        if ("codeBalcao".equalsIgnoreCase(attributeName))
            this.codeBalcao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The description is stored as given, without trimming, and empty text stays empty rather
        // than becoming null.
        if ("descbalcao".equalsIgnoreCase(attributeName))
            this.descbalcao = attributeValue;
    }

    public Session getSession() {
        // Session bound to the current context of the named factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
