/*
 * Maps an entity with a Long id key, a Long ordem column and three many-to-one links (Protocolo,
 * TableProjEntidade, TableProjNatureza) onto the alratro Hibernate session factory. Name-based
 * getters and setters read or write any of these. They forward dotted names to the linked bean and
 * turn a bare string into a linked bean carrying that id. FK() starts a Relations chain that
 * yields criteria paths, and getDataSetInstance wraps the class with its key list and the shared
 * ProtParceiroFieldAttributes. The static getProxy and getInstance methods fetch a row by id,
 * opening and committing a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table ProtParceiro,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProtParceiro extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProtParceiro>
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
        public static final String PROTOCOLO = "protocolo";
        public static final String TABLEPROJENTIDADE = "tableProjEntidade";
        public static final String TABLEPROJNATUREZA = "tableProjNatureza";

        /**
         * Returns a new list on each call holding only the two Long columns. The three link names
         * are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(ORDEM);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance through getDefinitions and handed to each
     * HibernateDataSet.
     */
    public static ProtParceiroFieldAttributes FieldAttributes = new ProtParceiroFieldAttributes();

    @Override
    public ProtParceiroFieldAttributes getDefinitions() {
        return ProtParceiro.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Binds this relations object to the enclosing bean and the path reached so far; FK()
            // passes null for the root.
            super(ProtParceiro.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.web_projeto.Protocolo.Relations protocolo() {
            // Each link method creates a throwaway bean of the linked class only to build its
            // inner Relations. That lets chains such as FK().tableProjEntidade() keep extending
            // the path through related tables.
            pt.bratevex.alratro.model.data.web_projeto.Protocolo c = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            return c.new Relations(buildPath("protocolo"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade.Relations tableProjEntidade() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade c = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
            return c.new Relations(buildPath("tableProjEntidade"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza.Relations tableProjNatureza() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza c = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
            return c.new Relations(buildPath("tableProjNatureza"));
        }

        public String ID() {
            // Returns the full path to the id column under the current path, for use as a criteria
            // property name; ORDEM() below does the same for ordem.
            return buildPath("id");
        }

        public String ORDEM() {
            return buildPath("ordem");
        }

    }

    /**
     * Shared instance that is never changed; it only provides the outer object FK() needs.
     */
    private static ProtParceiro dummyObj = new ProtParceiro();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProtParceiro> getDataSet() {
        return ProtParceiro.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProtParceiro> getDataSetInstance() {
        // A new data set is built on every call from the alratro factory, the key string "id" and
        // the shared field definitions.
        return new HibernateDataSet(ProtParceiro.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Each name is compared in turn, ignoring case. Unknown names, dotted ones included,
        // return null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("ordem".equalsIgnoreCase(attributeName))
            return this.ordem;
        if ("protocolo".equalsIgnoreCase(attributeName))
            return this.protocolo;
        if ("tableProjEntidade".equalsIgnoreCase(attributeName))
            return this.tableProjEntidade;
        if ("tableProjNatureza".equalsIgnoreCase(attributeName))
            return this.tableProjNatureza;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A whole-name match replaces the link with the given object, which must be a Protocolo or
        // null, otherwise ClassCastException is thrown.
        if ("protocolo".equalsIgnoreCase(attributeName))
            this.protocolo = (pt.bratevex.alratro.model.data.web_projeto.Protocolo) attributeValue;
        // Splits at the first dot only, so "protocolo.a.b" forwards "a.b". A missing Protocolo is
        // created first. The prefix tests are case-sensitive while the whole-name tests ignore
        // case. The two link blocks below follow the same pattern.
        if (attributeName != null && attributeName.startsWith("protocolo.")) {
            if (this.protocolo == null)
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            this.protocolo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjEntidade".equalsIgnoreCase(attributeName))
            this.tableProjEntidade = (pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjEntidade.")) {
            if (this.tableProjEntidade == null)
                this.tableProjEntidade = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
            this.tableProjEntidade.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjNatureza".equalsIgnoreCase(attributeName))
            this.tableProjNatureza = (pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjNatureza.")) {
            if (this.tableProjNatureza == null)
                this.tableProjNatureza = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
            this.tableProjNatureza.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Values must already be Long objects; an Integer or String fails the cast with
        // ClassCastException. Parsing from text is done by setAttributeFromString instead.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and holding only "id". So getPKFieldListAsString gives
        // "id" and isCompositePK returns false. The same list object is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins with commas; with the single entry "id" the loop runs once and adds no comma.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ProtParceiroFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProtParceiro.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ProtParceiro.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Any dotted name goes to the inherited path parser. Otherwise null becomes an empty
        // result and other values are trimmed. A null name throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Key column: the sole entry in getPKFieldList and the value that getProxy and getInstance
     * look up.
     */
    private Long id;
    private Long ordem;
    private pt.bratevex.alratro.model.data.web_projeto.Protocolo protocolo;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade tableProjEntidade;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza tableProjNatureza;
    private static java.util.List<String> pkFieldList;

    public ProtParceiro() {
    }

    public ProtParceiro(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can chain, e.g. new ProtParceiro().setId(1L).setOrdem(2L).
     */
    public ProtParceiro setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getOrdem() {
        return this.ordem;
    }

    public ProtParceiro setOrdem(Long ordem) {
        this.ordem = ordem;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Protocolo getProtocolo() {
        return this.protocolo;
    }

    public ProtParceiro setProtocolo(pt.bratevex.alratro.model.data.web_projeto.Protocolo protocolo) {
        this.protocolo = protocolo;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade getTableProjEntidade() {
        return this.tableProjEntidade;
    }

    public ProtParceiro setTableProjEntidade(pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade tableProjEntidade) {
        this.tableProjEntidade = tableProjEntidade;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza getTableProjNatureza() {
        return this.tableProjNatureza;
    }

    public ProtParceiro setTableProjNatureza(pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza tableProjNatureza) {
        this.tableProjNatureza = tableProjNatureza;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists the two plain columns after the class name and hashCode, e.g. " [id='5' ordem='2'
        // ]". A null value prints as 'null', and the links are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.ORDEM).append("='").append(getOrdem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ProtParceiro other) {
        // Compares toString texts, so the result also depends on hashCode() of both objects. A
        // null argument throws NullPointerException. This overloads Object.equals rather than
        // overriding it.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are handled before whole names. For example, "tableProjNatureza.id" with
        // "3" sets the id of the existing TableProjNatureza, or of a newly created one.
        if (attributeName != null && attributeName.startsWith("protocolo.")) {
            if (this.protocolo == null)
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            this.protocolo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjEntidade.")) {
            if (this.tableProjEntidade == null)
                this.tableProjEntidade = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
            this.tableProjEntidade.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjNatureza.")) {
            if (this.tableProjNatureza == null)
                this.tableProjNatureza = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
            this.tableProjNatureza.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A null or empty value clears a link. Any other text becomes a new bean of the linked
        // class carrying only that text as its id, so "42" for "protocolo" gives a fresh Protocolo
        // with its id set from "42".
        if ("protocolo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.protocolo = null;
            else {
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
                this.protocolo.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableProjEntidade".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjEntidade = null;
            else {
                this.tableProjEntidade = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
                this.tableProjEntidade.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableProjNatureza".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjNatureza = null;
            else {
                this.tableProjNatureza = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
                this.tableProjNatureza.setAttributeFromString("id", attributeValue);
            }
        }
        // The empty test is exact: null or empty gives null, and anything else is trimmed and
        // parsed. So " 12 " gives 12, while non-numeric text, or text of spaces only, throws
        // NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the alratro factory's current session. Its binding is set by the factory
        // configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ProtParceiro getProxy(Session session, Long id) {
        // Session.load returns a proxy that may defer the database read until first use. A missing
        // row surfaces then as an ObjectNotFoundException rather than as null here.
        if (id == null)
            return null;
        return (ProtParceiro) session.load(ProtParceiro.class, id);
    }

    public static ProtParceiro getProxy(Long id) {
        if (id == null)
            return null;
        // Uses the factory's current session. A transaction is begun and committed here only if
        // none was active, so a caller's own transaction is left open and under its control.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ProtParceiro result = (ProtParceiro) session.load(ProtParceiro.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ProtParceiro getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Session.get reads the row at once, or takes it from the session cache. It returns null
        // when no row has that id.
        return (ProtParceiro) session.get(ProtParceiro.class, id);
    }

    public static ProtParceiro getInstance(Long id) {
        if (id == null)
            return null;
        // Same pattern as getProxy(Long): a transaction is opened and committed only when none was
        // active. Unlike getProxy, the result is a loaded bean or null.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ProtParceiro result = (ProtParceiro) session.get(ProtParceiro.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
