/*
 * Persistent bean for one row with a Long id and links to Cursos, Projeto, TableAreas, TableDepart
 * and TableDiscip, reached through the Hibernate session factory named by SESSION_FACTORY_NAME.
 * Values are read and written by attribute name: as objects through getAttributeNoGraphNavigation
 * and setAttribute, or as strings through getAttributeAsString and setAttributeFromString. Dotted
 * names are forwarded to the linked bean, which is created if absent. Relations, reached from
 * FK(), builds criteria paths through the five links. getDataSetInstance wraps the class in a
 * HibernateDataSet keyed by id with the shared ProjAssociacaoFieldAttributes, and the static
 * lookups load by id, joining the caller's transaction or running their own.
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
 * Bean with relations and attributes definitions for the table ProjAssociacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProjAssociacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProjAssociacao>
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
         * Constant names of the id and the five links, used for the key list and for toString.
         */
        public static final String ID = "id";
        public static final String CURSOS = "cursos";
        public static final String PROJETO = "projeto";
        public static final String TABLEAREAS = "tableAreas";
        public static final String TABLEDEPART = "tableDepart";
        public static final String TABLEDISCIP = "tableDiscip";

        /**
         * Returns a fresh list holding only ID; none of the five link names are included, so
         * callers see a single scalar attribute.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Created once when the class is initialized and shared by every instance through
     * getDefinitions.
     */
    public static ProjAssociacaoFieldAttributes FieldAttributes = new ProjAssociacaoFieldAttributes();

    @Override
    public ProjAssociacaoFieldAttributes getDefinitions() {
        return ProjAssociacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The outer instance passed to the base class is whichever bean created this Relations;
         * for FK() that is dummyObj.
         */
        public Relations(String currentPath) {
            super(ProjAssociacao.this, currentPath);
        }

        /**
         * Creates an empty Cursos only to reach its inner Relations, handing it the path extended
         * with "cursos" so that criteria can continue into Cursos attributes.
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.Projeto.Relations projeto() {
            pt.bratevex.alratro.model.data.web_projeto.Projeto c = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            return c.new Relations(buildPath("projeto"));
        }

        public pt.bratevex.alratro.model.data.cse.TableAreas.Relations tableAreas() {
            pt.bratevex.alratro.model.data.cse.TableAreas c = new pt.bratevex.alratro.model.data.cse.TableAreas();
            return c.new Relations(buildPath("tableAreas"));
        }

        /**
         * The same pattern as the other links, except that TableDepart comes from the alratro
         * package rather than cse.
         */
        public pt.bratevex.alratro.model.data.alratro.TableDepart.Relations tableDepart() {
            pt.bratevex.alratro.model.data.alratro.TableDepart c = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            return c.new Relations(buildPath("tableDepart"));
        }

        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        /**
         * Path to id under the current prefix, for use in criteria.
         */
        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Never modified here; it only anchors Relations instances made by FK().
     */
    private static ProjAssociacao dummyObj = new ProjAssociacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path marks the root, so each call starts a fresh chain of navigation methods.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProjAssociacao> getDataSet() {
        return ProjAssociacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProjAssociacao> getDataSetInstance() {
        // A new HibernateDataSet is built on each call, bound to the factory looked up by name,
        // the key string "id" and the shared FieldAttributes.
        return new HibernateDataSet(ProjAssociacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case, and only plain names match. A dotted or unknown name
     * returns null, as does a matched link that is unset.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("projeto".equalsIgnoreCase(attributeName))
            return this.projeto;
        if ("tableAreas".equalsIgnoreCase(attributeName))
            return this.tableAreas;
        if ("tableDepart".equalsIgnoreCase(attributeName))
            return this.tableDepart;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        return null;
    }

    /**
     * Each link has two independent checks. An exact name, compared ignoring case, casts and
     * stores the value, so a value of the wrong type throws ClassCastException. A prefix such as
     * "cursos." is compared with case, creates the linked bean when it is null, and forwards the
     * remainder after the first dot.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        // The null check avoids startsWith on null. Splitting with limit 2 keeps deeper paths
        // intact, so "cursos.a.b" forwards "a.b" to the Cursos bean.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("projeto".equalsIgnoreCase(attributeName))
            this.projeto = (pt.bratevex.alratro.model.data.web_projeto.Projeto) attributeValue;
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAreas".equalsIgnoreCase(attributeName))
            this.tableAreas = (pt.bratevex.alratro.model.data.cse.TableAreas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAreas.")) {
            if (this.tableAreas == null)
                this.tableAreas = new pt.bratevex.alratro.model.data.cse.TableAreas();
            this.tableAreas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDepart".equalsIgnoreCase(attributeName))
            this.tableDepart = (pt.bratevex.alratro.model.data.alratro.TableDepart) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDepart.")) {
            if (this.tableDepart == null)
                this.tableDepart = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            this.tableDepart.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only id among the attributes is a plain value; it must be a Long or null.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily created on first use; synchronized so the list is built once. Every caller
        // receives this same list object, so adding to it would change the key seen by the data
        // set and by isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas; with the single key id, the result is "id".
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
        return ProjAssociacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProjAssociacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Only one key name is ever added by getPKFieldList, so this is false unless the shared
        // list is changed.
        return (ProjAssociacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Names with a dot go to the inherited path parser. Others are read through getAttribute,
        // giving "" for null and the trimmed toString of any other value.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The five links hold bean references; null means the link is unset.
     */
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private Long id;
    private pt.bratevex.alratro.model.data.web_projeto.Projeto projeto;
    private pt.bratevex.alratro.model.data.cse.TableAreas tableAreas;
    private pt.bratevex.alratro.model.data.alratro.TableDepart tableDepart;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    /**
     * Shared by all instances; null until getPKFieldList runs.
     */
    private static java.util.List<String> pkFieldList;

    public ProjAssociacao() {
    }

    /**
     * Sets only the key, leaving all links null, which is enough for code that needs just the id.
     */
    public ProjAssociacao(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public ProjAssociacao setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ProjAssociacao setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Projeto getProjeto() {
        return this.projeto;
    }

    public ProjAssociacao setProjeto(pt.bratevex.alratro.model.data.web_projeto.Projeto projeto) {
        this.projeto = projeto;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableAreas getTableAreas() {
        return this.tableAreas;
    }

    public ProjAssociacao setTableAreas(pt.bratevex.alratro.model.data.cse.TableAreas tableAreas) {
        this.tableAreas = tableAreas;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableDepart getTableDepart() {
        return this.tableDepart;
    }

    public ProjAssociacao setTableDepart(pt.bratevex.alratro.model.data.alratro.TableDepart tableDepart) {
        this.tableDepart = tableDepart;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public ProjAssociacao setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Includes the class name, the hexadecimal hash code and id; none of the links appear.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ProjAssociacao other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are handled first for all five links: the linked bean is created when
        // absent, and the remaining path plus the raw string is passed to its
        // setAttributeFromString.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableAreas.")) {
            if (this.tableAreas == null)
                this.tableAreas = new pt.bratevex.alratro.model.data.cse.TableAreas();
            this.tableAreas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDepart.")) {
            if (this.tableDepart == null)
                this.tableDepart = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            this.tableDepart.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain link name treats the string as the target's key. null or "" clears the link;
        // otherwise a new bean is created and the string is set on its key attribute.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                // For Cursos, the key attribute used is codeCurso, so "123" becomes the codeCurso
                // of a new Cursos.
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("projeto".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.projeto = null;
            else {
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
                // For Projeto, the string is set as the new bean's id.
                this.projeto.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                // For TableDiscip, the key attribute is codeDiscip.
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session; which session that is depends on the factory's
        // session context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ProjAssociacao getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // A null id short-circuits to null. Otherwise Hibernate load returns a reference that may
        // be an uninitialized proxy, with no check that the row exists.
        return (ProjAssociacao) session.load(ProjAssociacao.class, id);
    }

    public static ProjAssociacao getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so that only a transaction begun
        // here is committed here and a caller's transaction is left untouched.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ProjAssociacao result = (ProjAssociacao) session.load(ProjAssociacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ProjAssociacao getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Hibernate get returns null when no row has the id, unlike load in getProxy, which
        // returns a reference regardless.
        return (ProjAssociacao) session.get(ProjAssociacao.class, id);
    }

    public static ProjAssociacao getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same rule as in getProxy(Long): an active caller transaction is reused, and a
        // transaction opened here is committed before the result is returned.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ProjAssociacao result = (ProjAssociacao) session.get(ProjAssociacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
