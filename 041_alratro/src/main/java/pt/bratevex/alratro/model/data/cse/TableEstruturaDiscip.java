/*
 * Maps two String columns, descricao and estruturaDiscip, and registers estruturaDiscip as the
 * single primary key name. The name-based getter and setters compare names ignoring case and skip
 * names they do not know. getDataSetInstance joins this class, the factory named by
 * SESSION_FACTORY_NAME, the key text and the shared definitions from
 * TableEstruturaDiscipFieldAttributes into a new HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table TableEstruturaDiscip,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEstruturaDiscip extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEstruturaDiscip>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCRICAO = "descricao";
        public static final String ESTRUTURADISCIP = "estruturaDiscip";

        /**
         * Returns a fresh list on each call, so callers may change it. descricao comes first,
         * which is the same order toString prints.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCRICAO);
            _fields.add(ESTRUTURADISCIP);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every instance through getDefinitions and is passed to
     * each data set.
     */
    public static TableEstruturaDiscipFieldAttributes FieldAttributes = new TableEstruturaDiscipFieldAttributes();

    @Override
    public TableEstruturaDiscipFieldAttributes getDefinitions() {
        return TableEstruturaDiscip.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableEstruturaDiscip.this, currentPath);
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ESTRUTURADISCIP() {
            return buildPath("estruturaDiscip");
        }

    }

    private static TableEstruturaDiscip dummyObj = new TableEstruturaDiscip();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The Relations it returns has the shared dummyObj as outer instance and a null starting
        // path, so criteria paths such as ESTRUTURADISCIP() can be built without loading a row.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEstruturaDiscip> getDataSet() {
        return TableEstruturaDiscip.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEstruturaDiscip> getDataSetInstance() {
        // With only one key name, the key text passed on is "estruturaDiscip", with no comma.
        return new HibernateDataSet(TableEstruturaDiscip.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("estruturaDiscip".equalsIgnoreCase(attributeName))
            return this.estruturaDiscip;
        return null;
    }

    /**
     * Both fields are Strings, so any other value type throws ClassCastException. Names that match
     * neither field change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("estruturaDiscip".equalsIgnoreCase(attributeName))
            this.estruturaDiscip = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The first call stores estruturaDiscip as the only key. Later calls return that same
        // list, so isCompositePK is false unless something adds to it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ESTRUTURADISCIP);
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
        return TableEstruturaDiscipFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEstruturaDiscip.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableEstruturaDiscip.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names are resolved by the inherited path parser. For a plain name, null gives "", and
     * a value such as " Base " comes back trimmed as "Base".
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

    private String descricao;
    private String estruturaDiscip;
    private static java.util.List<String> pkFieldList;

    public TableEstruturaDiscip() {
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TableEstruturaDiscip setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public String getEstruturaDiscip() {
        return this.estruturaDiscip;
    }

    public TableEstruturaDiscip setEstruturaDiscip(String estruturaDiscip) {
        this.estruturaDiscip = estruturaDiscip;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ESTRUTURADISCIP).append("='").append(getEstruturaDiscip()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the whole toString text, which includes the hash part as well as both fields. A
     * null argument throws NullPointerException.
     */
    public boolean equals(TableEstruturaDiscip other) {
        return toString().equals(other.toString());
    }

    /**
     * The text is stored as given, without trimming, and an empty string stays "" instead of
     * becoming null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("estruturaDiscip".equalsIgnoreCase(attributeName))
            this.estruturaDiscip = attributeValue;
    }

    public Session getSession() {
        // Returns the session Hibernate binds to the current context for the factory named by
        // SESSION_FACTORY_NAME. No transaction is started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
