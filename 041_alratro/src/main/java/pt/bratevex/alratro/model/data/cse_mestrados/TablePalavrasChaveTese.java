/*
 * Maps one row of a Hibernate-managed table to a bean with a Long key, codePalavraChave, and two
 * Strings, descPalavraChave and idioma. The properties can be read and written by name or through
 * fluent setters. Attribute metadata comes from the shared FieldAttributes instance. The lazily
 * built primary-key list feeds getDataSetInstance, which wraps the class, the alratro session
 * factory, the key names and that metadata in a HibernateDataSet. The static lookups load rows by
 * key and open a transaction only when the current session has none.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TablePalavrasChaveTese,
 * hibernate sessionFactory alratro.
 *
 **/
public class TablePalavrasChaveTese extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TablePalavrasChaveTese>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEPALAVRACHAVE = "codePalavraChave";
        public static final String DESCPALAVRACHAVE = "descPalavraChave";
        public static final String IDIOMA = "idioma";

        /**
         * Builds a new list in declaration order on every call, so a caller may change the result
         * without affecting other callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPALAVRACHAVE);
            _fields.add(DESCPALAVRACHAVE);
            _fields.add(IDIOMA);
            return _fields;
        }
    }

    public static TablePalavrasChaveTeseFieldAttributes FieldAttributes = new TablePalavrasChaveTeseFieldAttributes();

    @Override
    public TablePalavrasChaveTeseFieldAttributes getDefinitions() {
        return TablePalavrasChaveTese.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each one is tied to a TablePalavrasChaveTese instance. A
         * null currentPath marks the root, which is what FK passes.
         */
        public Relations(String currentPath) {
            super(TablePalavrasChaveTese.this, currentPath);
        }

        public String CODEPALAVRACHAVE() {
            return buildPath("codePalavraChave");
        }

        public String DESCPALAVRACHAVE() {
            return buildPath("descPalavraChave");
        }

        public String IDIOMA() {
            return buildPath("idioma");
        }

    }

    /**
     * Provides the enclosing instance that inner Relations objects need; FK is its only user and
     * none of its fields are set.
     */
    private static TablePalavrasChaveTese dummyObj = new TablePalavrasChaveTese();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TablePalavrasChaveTese> getDataSet() {
        return TablePalavrasChaveTese.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TablePalavrasChaveTese> getDataSetInstance() {
        return new HibernateDataSet(TablePalavrasChaveTese.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match case-insensitively, so "IDIOMA" returns idioma. An unknown name, or null,
        // returns null.
        if ("codePalavraChave".equalsIgnoreCase(attributeName))
            return this.codePalavraChave;
        if ("descPalavraChave".equalsIgnoreCase(attributeName))
            return this.descPalavraChave;
        if ("idioma".equalsIgnoreCase(attributeName))
            return this.idioma;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are not chained with else, but a name matches at most one of them. The value
        // is cast to the field's type, so a wrong type throws ClassCastException; an unknown name
        // changes nothing.
        if ("codePalavraChave".equalsIgnoreCase(attributeName))
            this.codePalavraChave = (Long) attributeValue;
        if ("descPalavraChave".equalsIgnoreCase(attributeName))
            this.descPalavraChave = (String) attributeValue;
        if ("idioma".equalsIgnoreCase(attributeName))
            this.idioma = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that two threads making the first call cannot both build the list. Every
        // caller shares the one static list it returns.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEPALAVRACHAVE);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas, as in "a,b" for two keys. With the single key here the
        // result is just "codePalavraChave".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TablePalavrasChaveTeseFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TablePalavrasChaveTese.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TablePalavrasChaveTese.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "x.y" goes to the inherited bean-path parser. A null name throws
        // NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value becomes an empty string and any other value is trimmed, so a
        // descPalavraChave of " tese " yields "tese".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codePalavraChave;
    private String descPalavraChave;
    private String idioma;
    private static java.util.List<String> pkFieldList;

    public TablePalavrasChaveTese() {
    }

    public TablePalavrasChaveTese(Long codePalavraChave) {
        this.codePalavraChave = codePalavraChave;
    }

    public Long getCodePalavraChave() {
        return this.codePalavraChave;
    }

    public TablePalavrasChaveTese setCodePalavraChave(Long codePalavraChave) {
        this.codePalavraChave = codePalavraChave;
        return this;
    }

    public String getDescPalavraChave() {
        return this.descPalavraChave;
    }

    public TablePalavrasChaveTese setDescPalavraChave(String descPalavraChave) {
        this.descPalavraChave = descPalavraChave;
        return this;
    }

    public String getIdioma() {
        return this.idioma;
    }

    public TablePalavrasChaveTese setIdioma(String idioma) {
        this.idioma = idioma;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text holds the class name, an @ with the hex hashCode, then each field as
        // name='value', with a null shown as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPALAVRACHAVE).append("='").append(getCodePalavraChave()).append("' ");
        buffer.append(Fields.DESCPALAVRACHAVE).append("='").append(getDescPalavraChave()).append("' ");
        buffer.append(Fields.IDIOMA).append("='").append(getIdioma()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, so it is picked only when the argument's
     * static type is TablePalavrasChaveTese. It compares the whole toString text, hash part
     * included. A null argument throws NullPointerException.
     */
    public boolean equals(TablePalavrasChaveTese other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codePalavraChave".equalsIgnoreCase(attributeName))
            this.codePalavraChave = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descPalavraChave".equalsIgnoreCase(attributeName))
            this.descPalavraChave = attributeValue;
        if ("idioma".equalsIgnoreCase(attributeName))
            this.idioma = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may hand back an uninitialised proxy without querying, so a missing row
     * surfaces only when the proxy is first used. A null id returns null without touching the
     * session.
     */
    public static TablePalavrasChaveTese getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TablePalavrasChaveTese) session.load(TablePalavrasChaveTese.class, id);
    }

    public static TablePalavrasChaveTese getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already active, so that only a transaction begun here
        // is committed here and the caller's own transaction stays open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TablePalavrasChaveTese result = (TablePalavrasChaveTese) session.load(TablePalavrasChaveTese.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get queries, or uses the session cache, and returns null when no row has this key.
     */
    public static TablePalavrasChaveTese getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TablePalavrasChaveTese) session.get(TablePalavrasChaveTese.class, id);
    }

    public static TablePalavrasChaveTese getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(Long), but through Session.get, so a missing row
        // gives null instead of a proxy.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TablePalavrasChaveTese result = (TablePalavrasChaveTese) session.get(TablePalavrasChaveTese.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
