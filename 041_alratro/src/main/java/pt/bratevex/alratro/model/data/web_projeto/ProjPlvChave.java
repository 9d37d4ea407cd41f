/*
 * Hibernate-mapped bean for the ProjPlvChave table, holding a Long id, a Long ordem and references
 * to a Projeto and a TableProjPlvChave. Besides typed getters and chained setters, it exposes
 * these properties by name: getAttributeNoGraphNavigation and setAttribute work on objects, and
 * setAttributeFromString parses strings. Names with a dot prefix are forwarded into the related
 * bean, which is created first if absent. The nested Fields and Relations classes supply property
 * names and criteria paths. The static helpers fetch instances through the session factory named
 * by SESSION_FACTORY_NAME, opening and committing a transaction only when none is already active.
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
 * Bean with relations and attributes definitions for the table ProjPlvChave,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProjPlvChave extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProjPlvChave>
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
        public static final String ORDEM = "ordem";
        public static final String PROJETO = "projeto";
        public static final String TABLEPROJPLVCHAVE = "tableProjPlvChave";

        /**
         * Lists only ID and ORDEM, the two scalar columns, leaving out PROJETO and
         * TABLEPROJPLVCHAVE. A new list is built on every call, so callers may modify it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(ORDEM);
            return _fields;
        }
    }

    /**
     * Single attribute-definition object shared by all instances; getDefinitions returns it and
     * every HibernateDataSet built here receives it.
     */
    public static ProjPlvChaveFieldAttributes FieldAttributes = new ProjPlvChaveFieldAttributes();

    @Override
    public ProjPlvChaveFieldAttributes getDefinitions() {
        return ProjPlvChave.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix handed to the base class; FK passes null.
         */
        public Relations(String currentPath) {
            super(ProjPlvChave.this, currentPath);
        }

        /**
         * Creates a throwaway Projeto only to instantiate its inner Relations class, passing the
         * extended path so that further calls continue from projeto.
         */
        public pt.bratevex.alratro.model.data.web_projeto.Projeto.Relations projeto() {
            pt.bratevex.alratro.model.data.web_projeto.Projeto c = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            return c.new Relations(buildPath("projeto"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave.Relations tableProjPlvChave() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave c = new pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave();
            return c.new Relations(buildPath("tableProjPlvChave"));
        }

        /**
         * Scalar attributes return the built path string instead of a Relations object, which ends
         * the chain.
         */
        public String ID() {
            return buildPath("id");
        }

        public String ORDEM() {
            return buildPath("ordem");
        }

    }

    /**
     * Outer instance used only by FK to create Relations objects; its fields are never set.
     */
    private static ProjPlvChave dummyObj = new ProjPlvChave();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProjPlvChave> getDataSet() {
        return ProjPlvChave.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProjPlvChave> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call from this class, the session factory looked
        // up by name, the primary key string ("id" here) and the shared FieldAttributes.
        return new HibernateDataSet(ProjPlvChave.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively and returns the raw field. An unknown name also yields
     * null, so a caller cannot tell it apart from an unset field. Dotted paths are not handled
     * here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("ordem".equalsIgnoreCase(attributeName))
            return this.ordem;
        if ("projeto".equalsIgnoreCase(attributeName))
            return this.projeto;
        if ("tableProjPlvChave".equalsIgnoreCase(attributeName))
            return this.tableProjPlvChave;
        return null;
    }

    /**
     * Each name is tested against every branch, and names that match none are ignored. Exact
     * matches ignore case, but the dotted prefixes are case-sensitive: "projeto.nome" reaches
     * Projeto.setAttribute("nome", value), while "Projeto.nome" matches nothing. A value of the
     * wrong type raises ClassCastException at the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("projeto".equalsIgnoreCase(attributeName))
            this.projeto = (pt.bratevex.alratro.model.data.web_projeto.Projeto) attributeValue;
        // equalsIgnoreCase returns false for a null argument, so only the startsWith tests need
        // the explicit null check.
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            // split with limit 2 keeps any deeper path intact, so "projeto.a.b" forwards "a.b" to
            // the Projeto.
            this.projeto.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjPlvChave".equalsIgnoreCase(attributeName))
            this.tableProjPlvChave = (pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjPlvChave.")) {
            if (this.tableProjPlvChave == null)
                this.tableProjPlvChave = new pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave();
            this.tableProjPlvChave.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once and cached in the static pkFieldList. Synchronization keeps
        // concurrent first calls from creating two lists, and every call returns the same mutable
        // list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas: ["id"] gives "id", and a two-entry list ["a","b"] would
     * give "a,b".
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

    public String getDescriptionField() {
        return ProjPlvChaveFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProjPlvChave.getPKFieldList();
    }

    /**
     * False here, since the key list holds only ID.
     */
    public boolean isCompositePK() {
        return (ProjPlvChave.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null. Dotted names go to the base class path parser. Otherwise a
     * null value becomes "", and any other value is converted with toString and trimmed.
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

    private Long id;
    private Long ordem;
    private pt.bratevex.alratro.model.data.web_projeto.Projeto projeto;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave tableProjPlvChave;
    /**
     * Filled lazily by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public ProjPlvChave() {
    }

    public ProjPlvChave(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public ProjPlvChave setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getOrdem() {
        return this.ordem;
    }

    public ProjPlvChave setOrdem(Long ordem) {
        this.ordem = ordem;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Projeto getProjeto() {
        return this.projeto;
    }

    public ProjPlvChave setProjeto(pt.bratevex.alratro.model.data.web_projeto.Projeto projeto) {
        this.projeto = projeto;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave getTableProjPlvChave() {
        return this.tableProjPlvChave;
    }

    public ProjPlvChave setTableProjPlvChave(pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave tableProjPlvChave) {
        this.tableProjPlvChave = tableProjPlvChave;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.ORDEM).append("='").append(getOrdem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ProjPlvChave other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted prefixes forward the rest of the name into the related bean, creating it when null. A
     * bare "projeto" or "tableProjPlvChave" always replaces the reference. A null or "" value
     * clears it; any other string becomes the id of a new related bean. For example, "42" yields a
     * fresh Projeto whose id is set from "42", discarding the previous Projeto.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjPlvChave.")) {
            if (this.tableProjPlvChave == null)
                this.tableProjPlvChave = new pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave();
            this.tableProjPlvChave.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("projeto".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.projeto = null;
            else {
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
                this.projeto.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableProjPlvChave".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjPlvChave = null;
            else {
                this.tableProjPlvChave = new pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave();
                this.tableProjPlvChave.setAttributeFromString("id", attributeValue);
            }
        }
        // A null or exactly "" value gives null; otherwise the trimmed text is parsed. So " 7 "
        // becomes 7L, while "abc" or a blank "  " (trimmed to "") throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the current session of the named factory rather than opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialised proxy without querying the database, so a missing
     * row surfaces only when the proxy is first accessed. A null id returns null without calling
     * Hibernate.
     */
    public static ProjPlvChave getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ProjPlvChave) session.load(ProjPlvChave.class, id);
    }

    /**
     * Uses the factory's current session. If no transaction is active, it begins one and commits
     * it right after load; otherwise it leaves the caller's transaction untouched. The result may
     * still be an uninitialised proxy.
     */
    public static ProjPlvChave getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ProjPlvChave result = (ProjPlvChave) session.load(ProjPlvChave.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get returns null when no row has that id.
     */
    public static ProjPlvChave getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (ProjPlvChave) session.get(ProjPlvChave.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy(Long), but with session.get, so the row is
     * loaded, or null returned, before the commit.
     */
    public static ProjPlvChave getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ProjPlvChave result = (ProjPlvChave) session.get(ProjPlvChave.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
