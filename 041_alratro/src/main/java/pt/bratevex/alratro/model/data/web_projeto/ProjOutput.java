/*
 * Maps one ProjOutput row through Hibernate's "alratro" session factory and lets generic code read
 * and write its id and its two related beans by attribute name. Relations builds criteria paths
 * starting from FK(). getDataSetInstance wires the bean into a HibernateDataSet with its key list
 * and the FieldAttributes metadata. The setAttribute methods create a missing related bean when
 * given a dotted name. The static getInstance and getProxy helpers load by id, opening and
 * committing a transaction only when the current session has none active.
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
 * Bean with relations and attributes definitions for the table ProjOutput,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProjOutput extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProjOutput>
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
        public static final String PROJETO = "projeto";
        public static final String TABLEPROJOUTPUT = "tableProjOutput";

        /**
         * Lists only ID; the relation names projeto and tableProjOutput are defined above but are
         * not returned here, and a new list is built on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One shared metadata instance, returned by getDefinitions and passed to every
     * HibernateDataSet that getDataSetInstance creates.
     */
    public static ProjOutputFieldAttributes FieldAttributes = new ProjOutputFieldAttributes();

    @Override
    public ProjOutputFieldAttributes getDefinitions() {
        return ProjOutput.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ProjOutput.this, currentPath);
        }

        /**
         * Creates a throwaway Projeto only because its inner Relations class needs an enclosing
         * instance; the returned object carries on from the path segment built here, so calls can
         * be chained across tables.
         */
        public pt.bratevex.alratro.model.data.web_projeto.Projeto.Relations projeto() {
            pt.bratevex.alratro.model.data.web_projeto.Projeto c = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            return c.new Relations(buildPath("projeto"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjOutput.Relations tableProjOutput() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjOutput c = new pt.bratevex.alratro.model.data.web_projeto.TableProjOutput();
            return c.new Relations(buildPath("tableProjOutput"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Supplies the enclosing instance that FK() needs, so callers can start a Relations chain
     * without creating a bean themselves.
     */
    private static ProjOutput dummyObj = new ProjOutput();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations object built on the shared dummyObj.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProjOutput> getDataSet() {
        return ProjOutput.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProjOutput> getDataSetInstance() {
        // Builds a new dataset on every call from the named session factory, the key list rendered
        // as "id" and the shared FieldAttributes.
        return new HibernateDataSet(ProjOutput.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively and only at this level; an unknown name yields null, just
     * as an attribute whose value is null does.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("projeto".equalsIgnoreCase(attributeName))
            return this.projeto;
        if ("tableProjOutput".equalsIgnoreCase(attributeName))
            return this.tableProjOutput;
        return null;
    }

    /**
     * Every test runs independently. An exact relation name stores the given object, cast to the
     * related type. A name starting with "projeto." or "tableProjOutput." (a case-sensitive prefix
     * check) creates the related bean if absent and forwards the text after the first dot, so
     * "projeto.a.b" passes "a.b". A null name matches nothing, unknown names are ignored, and a
     * value of the wrong type throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("projeto".equalsIgnoreCase(attributeName))
            this.projeto = (pt.bratevex.alratro.model.data.web_projeto.Projeto) attributeValue;
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjOutput".equalsIgnoreCase(attributeName))
            this.tableProjOutput = (pt.bratevex.alratro.model.data.web_projeto.TableProjOutput) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjOutput.")) {
            if (this.tableProjOutput == null)
                this.tableProjOutput = new pt.bratevex.alratro.model.data.web_projeto.TableProjOutput();
            this.tableProjOutput.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once on first use; the method is synchronized so concurrent first calls cannot
        // build two lists, and every caller receives the same list instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas: the single-key list ["id"] gives "id", and a two-key
        // list ["a","b"] would give "a,b".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ProjOutputFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProjOutput.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False while the key list holds only id.
        return (ProjOutput.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; a null name throws
        // NullPointerException at this call.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // Null becomes the empty string, and any other value is rendered with toString and
        // trimmed, so a Long id of 7 gives "7".
        return value.toString().trim();
    }

    private Long id;
    private pt.bratevex.alratro.model.data.web_projeto.Projeto projeto;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjOutput tableProjOutput;
    private static java.util.List<String> pkFieldList;

    public ProjOutput() {
    }

    public ProjOutput(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public ProjOutput setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Projeto getProjeto() {
        return this.projeto;
    }

    public ProjOutput setProjeto(pt.bratevex.alratro.model.data.web_projeto.Projeto projeto) {
        this.projeto = projeto;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjOutput getTableProjOutput() {
        return this.tableProjOutput;
    }

    public ProjOutput setTableProjOutput(pt.bratevex.alratro.model.data.web_projeto.TableProjOutput tableProjOutput) {
        this.tableProjOutput = tableProjOutput;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the id is printed; the related beans are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ProjOutput other) {
        // An overload taking ProjOutput rather than equals(Object). It compares the toString text,
        // which contains the class name, the hex hashCode and the id, and it throws
        // NullPointerException when other is null.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are forwarded first, creating the related bean if it is null, so
        // "projeto.id" with "5" sets the id inside projeto.
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjOutput.")) {
            if (this.tableProjOutput == null)
                this.tableProjOutput = new pt.bratevex.alratro.model.data.web_projeto.TableProjOutput();
            this.tableProjOutput.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("projeto".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.projeto = null;
            else {
                // A non-empty value is taken as the related bean's id: "12" gives a new Projeto
                // whose only set attribute is id, while null or "" clears the relation instead.
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
                this.projeto.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableProjOutput".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjOutput = null;
            else {
                this.tableProjOutput = new pt.bratevex.alratro.model.data.web_projeto.TableProjOutput();
                this.tableProjOutput.setAttributeFromString("id", attributeValue);
            }
        }
        // Null or "" gives null. Otherwise the text is trimmed and parsed, so " 42 " becomes 42,
        // while "abc" or a string of only spaces throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Requires Hibernate's current-session context to be configured for the factory named by
        // SESSION_FACTORY_NAME, which is read at each call.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ProjOutput getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // Hibernate's load may return an uninitialised proxy without querying, so a missing row is
        // reported only when the proxy is first used.
        return (ProjOutput) session.load(ProjOutput.class, id);
    }

    public static ProjOutput getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether a transaction was already running, so that only a transaction begun
        // here is committed and the caller's own transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ProjOutput result = (ProjOutput) session.load(ProjOutput.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ProjOutput getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Hibernate's get returns null when no row has this id; no transaction is started here, so
        // the caller manages it.
        return (ProjOutput) session.get(ProjOutput.class, id);
    }

    public static ProjOutput getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Unlike getProxy, this queries at once through get, inside either the caller's
        // transaction or the one begun just above.
        ProjOutput result = (ProjOutput) session.get(ProjOutput.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
