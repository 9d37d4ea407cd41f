/*
 * Maps a row of a type table from the "alratro" session factory: a Long code that is its only
 * primary-key field, a String description and a String code. Besides the name-based accessors and
 * the data-set factory shared with its sibling beans, it offers static lookups by id. getProxy
 * uses Session.load, which can return an uninitialized proxy, while the getInstance methods use
 * Session.get, which returns null when no row has that id. The variants without a Session argument
 * use the factory's current session and begin and commit a transaction only when none is active.
 * Setting codeTipoOcup from a string parses it as a Long.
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
 * Bean with relations and attributes definitions for the table TableTiposOcupacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTiposOcupacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTiposOcupacao>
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
         * The name checks below ignore case but compare whole strings, so "codeTipo" never matches
         * "codeTipoOcup".
         */
        public static final String CODETIPOOCUP = "codeTipoOcup";
        public static final String DESCTIPOOCUP = "descTipoOcup";
        public static final String CODETIPO = "codeTipo";

        /**
         * A new list each call, in the order codeTipoOcup, descTipoOcup, codeTipo.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPOOCUP);
            _fields.add(DESCTIPOOCUP);
            _fields.add(CODETIPO);
            return _fields;
        }
    }

    /**
     * Shared by getDefinitions and by every HibernateDataSet created in getDataSetInstance.
     */
    public static TableTiposOcupacaoFieldAttributes FieldAttributes = new TableTiposOcupacaoFieldAttributes();

    @Override
    public TableTiposOcupacaoFieldAttributes getDefinitions() {
        return TableTiposOcupacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Binds this Relations to its enclosing bean, which for FK() is dummyObj.
            super(TableTiposOcupacao.this, currentPath);
        }

        public String CODETIPOOCUP() {
            return buildPath("codeTipoOcup");
        }

        public String DESCTIPOOCUP() {
            return buildPath("descTipoOcup");
        }

        public String CODETIPO() {
            return buildPath("codeTipo");
        }

    }

    /**
     * Exists only as the enclosing instance FK() needs; its fields are never set.
     */
    private static TableTiposOcupacao dummyObj = new TableTiposOcupacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Gives a new Relations with a null starting path on every call.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTiposOcupacao> getDataSet() {
        return TableTiposOcupacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTiposOcupacao> getDataSetInstance() {
        // Creates a new data set per call with "codeTipoOcup" as its key string.
        return new HibernateDataSet(TableTiposOcupacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Case is ignored, so "CODETIPO" returns codeTipo, and an unknown name returns null.
        if ("codeTipoOcup".equalsIgnoreCase(attributeName))
            return this.codeTipoOcup;
        if ("descTipoOcup".equalsIgnoreCase(attributeName))
            return this.descTipoOcup;
        if ("codeTipo".equalsIgnoreCase(attributeName))
            return this.codeTipo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // codeTipoOcup must receive a Long, so an Integer or a String throws ClassCastException.
        // The other two take Strings, and unknown names are ignored.
        if ("codeTipoOcup".equalsIgnoreCase(attributeName))
            this.codeTipoOcup = (Long) attributeValue;
        if ("descTipoOcup".equalsIgnoreCase(attributeName))
            this.descTipoOcup = (String) attributeValue;
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Under the class lock the one-key list is built once, and the same instance is returned
        // on every later call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPOOCUP);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // With only codeTipoOcup in the list, no comma is added and the result is "codeTipoOcup".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTiposOcupacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTiposOcupacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Only one key field, so this returns false.
        return (TableTiposOcupacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited path parser, and any other name is looked up
        // directly.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value gives "", and otherwise the value's text is trimmed, e.g. a codeTipoOcup of
        // 7 gives "7".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * A boxed Long, so an unset key stays null, which the static lookups treat as no id.
     */
    private Long codeTipoOcup;
    private String descTipoOcup;
    private String codeTipo;
    private static java.util.List<String> pkFieldList;

    public TableTiposOcupacao() {
    }

    /**
     * Sets only the key, leaving descTipoOcup and codeTipo null.
     */
    public TableTiposOcupacao(Long codeTipoOcup) {
        this.codeTipoOcup = codeTipoOcup;
    }

    public Long getCodeTipoOcup() {
        return this.codeTipoOcup;
    }

    /**
     * Returns this so calls can be chained.
     */
    public TableTiposOcupacao setCodeTipoOcup(Long codeTipoOcup) {
        this.codeTipoOcup = codeTipoOcup;
        return this;
    }

    public String getDescTipoOcup() {
        return this.descTipoOcup;
    }

    public TableTiposOcupacao setDescTipoOcup(String descTipoOcup) {
        this.descTipoOcup = descTipoOcup;
        return this;
    }

    public String getCodeTipo() {
        return this.codeTipo;
    }

    public TableTiposOcupacao setCodeTipo(String codeTipo) {
        this.codeTipo = codeTipo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Output looks like "...TableTiposOcupacao@<hex hash> [codeTipoOcup='7'
        // descTipoOcup='null' codeTipo='null' ]".
        buffer.append(Fields.CODETIPOOCUP).append("='").append(getCodeTipoOcup()).append("' ");
        buffer.append(Fields.DESCTIPOOCUP).append("='").append(getDescTipoOcup()).append("' ");
        buffer.append(Fields.CODETIPO).append("='").append(getCodeTipo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTiposOcupacao other) {
        // True only when the toString texts match, hash code included. A null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" yields null, and other text is trimmed then parsed, so " 42 " becomes 42L.
        // "abc", or "  " (trimmed to empty only after the empty check), throws
        // NumberFormatException.
        if ("codeTipoOcup".equalsIgnoreCase(attributeName))
            this.codeTipoOcup = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The two String fields are stored as given, with no trimming.
        if ("descTipoOcup".equalsIgnoreCase(attributeName))
            this.descTipoOcup = attributeValue;
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = attributeValue;
    }

    /**
     * Returns the session bound to the "alratro" factory's current context.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TableTiposOcupacao getProxy(Session session, Long id) {
        // A null id returns null without touching the session.
        if (id == null)
            return null;
        // Session.load may return a proxy without querying, and a missing row then shows up as an
        // exception when the proxy is first initialized.
        return (TableTiposOcupacao) session.load(TableTiposOcupacao.class, id);
    }

    public static TableTiposOcupacao getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Reading the state first lets the method commit only a transaction it began itself,
        // leaving a caller's open transaction untouched.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Uses the same load semantics as the Session overload above.
        TableTiposOcupacao result = (TableTiposOcupacao) session.load(TableTiposOcupacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableTiposOcupacao getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Session.get checks the session first and otherwise queries, returning null when no row
        // has this id.
        return (TableTiposOcupacao) session.get(TableTiposOcupacao.class, id);
    }

    public static TableTiposOcupacao getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Like getProxy(Long), a transaction is begun and committed only when none was already
        // active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // This yields a fully loaded bean or null, unlike the proxy from load.
        TableTiposOcupacao result = (TableTiposOcupacao) session.get(TableTiposOcupacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
