/*
 * Models a table row holding a Long id, which is the single primary key, and a palavra text, bound
 * to the Hibernate factory whose name SESSION_FACTORY_NAME holds. Attributes can be accessed
 * through typed getters and fluent setters or by name, with names compared case-insensitively and
 * dotted paths handed to the inherited path parser. Static helpers return an entity or a lazy
 * proxy for an id and open and commit their own transaction only when the caller has none.
 * getDataSetInstance packages the class, factory, comma-joined key names and shared
 * FieldAttributes into a HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableProjPlvChave,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableProjPlvChave extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableProjPlvChave>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String PALAVRA = "palavra";

        /**
         * Each call yields a new list in the order id, palavra, so changes by one caller do not
         * carry over.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(PALAVRA);
            return _fields;
        }
    }

    /**
     * Shared by all instances; getDefinitions returns this object and getDataSetInstance passes it
     * to every data set.
     */
    public static TableProjPlvChaveFieldAttributes FieldAttributes = new TableProjPlvChaveFieldAttributes();

    @Override
    public TableProjPlvChaveFieldAttributes getDefinitions() {
        return TableProjPlvChave.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // The inner Relations class needs an enclosing bean; the constructor passes that bean
            // and the current path to the base class.
            super(TableProjPlvChave.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public String PALAVRA() {
            return buildPath("palavra");
        }

    }

    /**
     * Exists only to give FK an outer instance for Relations; its id and palavra remain null.
     */
    private static TableProjPlvChave dummyObj = new TableProjPlvChave();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableProjPlvChave> getDataSet() {
        return TableProjPlvChave.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableProjPlvChave> getDataSetInstance() {
        // Each call makes a separate HibernateDataSet bound to the named factory, with "id" as the
        // key string and the shared definitions.
        return new HibernateDataSet(TableProjPlvChave.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, so "PALAVRA" returns palavra; an unmatched name returns null, the
        // same as an empty field.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("palavra".equalsIgnoreCase(attributeName))
            return this.palavra;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Names not listed are ignored; passing, say, a String for id fails with
        // ClassCastException at the cast.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("palavra".equalsIgnoreCase(attributeName))
            this.palavra = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the class lock; every later call returns the same list, so a change
        // made by any caller is seen by all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Puts a comma only between entries, so one key gives "id" and two would give "id,x".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableProjPlvChaveFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableProjPlvChave.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False as long as the key list holds only id.
        return (TableProjPlvChave.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Paths such as "a.b" are resolved by the inherited parser; plain names are read directly.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null attribute reads as "" and other values are trimmed, so a palavra of " chave "
        // yields "chave".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private String palavra;
    private static java.util.List<String> pkFieldList;

    public TableProjPlvChave() {
    }

    public TableProjPlvChave(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public TableProjPlvChave setId(Long id) {
        this.id = id;
        return this;
    }

    public String getPalavra() {
        return this.palavra;
    }

    public TableProjPlvChave setPalavra(String palavra) {
        this.palavra = palavra;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Gives text like "…TableProjPlvChave@1b6d3586 [id='3' palavra='x' ]", printing null for
        // unset fields.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.PALAVRA).append("='").append(getPalavra()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableProjPlvChave other) {
        // Equality rests on identical toString output, hash code included, and fails with
        // NullPointerException if other is null. As an overload on this type, it is reached only
        // when the compiler sees a TableProjPlvChave argument.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("palavra".equalsIgnoreCase(attributeName))
            this.palavra = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TableProjPlvChave getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // Returns what load gives, possibly a proxy that reaches the database only when first
        // used, failing then if the row is absent.
        return (TableProjPlvChave) session.load(TableProjPlvChave.class, id);
    }

    public static TableProjPlvChave getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // If the caller's transaction is active, it is left open; otherwise a transaction is begun
        // here and committed once load returns.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableProjPlvChave result = (TableProjPlvChave) session.load(TableProjPlvChave.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableProjPlvChave getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get returns null when no row carries this id.
        return (TableProjPlvChave) session.get(TableProjPlvChave.class, id);
    }

    public static TableProjPlvChave getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Commits only a transaction that this method started itself.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableProjPlvChave result = (TableProjPlvChave) session.get(TableProjPlvChave.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
