/*
 * Bean for the Candidatura table of the alratro session factory, holding a Long id key, a Long
 * workflowInstanceId and references to four related beans. Properties can be read and written by
 * name, including dotted paths that descend into a related bean and create it on demand, and can
 * be set from strings with conversion. Relations builds criteria paths that continue into the
 * related beans' own Relations classes. The static lookups find rows by id in a caller's session
 * or in the factory's current session, starting a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Candidatura,
 * hibernate sessionFactory alratro.
 *
 **/
public class Candidatura extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Candidatura>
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
         * values() returns only ID and WORKFLOWINSTANCEID; the four relation-name constants are
         * left out of it.
         */
        public static final String ID = "id";
        public static final String WORKFLOWINSTANCEID = "workflowInstanceId";
        public static final String CURSOCANDEDICAO = "cursoCandEdicao";
        public static final String TABLEENTIDADES = "tableEntidades";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String WORKFLOWINSTANCE = "workflowInstance";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(WORKFLOWINSTANCEID);
            return _fields;
        }
    }

    /**
     * Shared metadata instance that getDefinitions returns for every Candidatura.
     */
    public static CandidaturaFieldAttributes FieldAttributes = new CandidaturaFieldAttributes();

    @Override
    public CandidaturaFieldAttributes getDefinitions() {
        return Candidatura.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Candidatura.this, currentPath);
        }

        /**
         * Each navigation method creates a throwaway instance of the related bean only to serve as
         * the enclosing object for its inner Relations class. It hands over the path built for
         * this property, so the next step continues from it.
         */
        public pt.bratevex.alratro.model.data.css.CursoCandEdicao.Relations cursoCandEdicao() {
            pt.bratevex.alratro.model.data.css.CursoCandEdicao c = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            return c.new Relations(buildPath("cursoCandEdicao"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEntidades.Relations tableEntidades() {
            pt.bratevex.alratro.model.data.cxa.TableEntidades c = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            return c.new Relations(buildPath("tableEntidades"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance.Relations workflowInstance() {
            pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance c = new pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance();
            return c.new Relations(buildPath("workflowInstance"));
        }

        /**
         * Scalar properties end a path, returning the built String instead of a further Relations
         * object.
         */
        public String ID() {
            return buildPath("id");
        }

        public String WORKFLOWINSTANCEID() {
            return buildPath("workflowInstanceId");
        }

    }

    /**
     * Shared enclosing instance for the Relations objects that FK() creates; its fields are never
     * set.
     */
    private static Candidatura dummyObj = new Candidatura();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts a path at Candidatura with a null current path; FK().tableLectivo(), for example,
        // yields a TableLectivo.Relations whose path was built from "tableLectivo".
        return dummyObj.new Relations(null);
    }

    public IDataSet<Candidatura> getDataSet() {
        return Candidatura.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Candidatura> getDataSetInstance() {
        // New HibernateDataSet per call, with "id" as the key string from getPKFieldListAsString.
        return new HibernateDataSet(Candidatura.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads fields directly with a case-insensitive name match and no dotted paths. Related beans
     * are returned as stored, possibly null, and unknown names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("cursoCandEdicao".equalsIgnoreCase(attributeName))
            return this.cursoCandEdicao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            return this.tableEntidades;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("workflowInstance".equalsIgnoreCase(attributeName))
            return this.workflowInstance;
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            return this.workflowInstanceId;
        return null;
    }

    /**
     * Every test runs in turn with no early return, yet at most one can match a given name, and a
     * null name matches none. A plain relation name assigns the cast value. A name such as
     * "tableLectivo.codeLectivo" creates the related bean if absent and passes the rest to its
     * setAttribute. The dotted checks use startsWith and are case-sensitive, unlike the plain
     * ones.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("cursoCandEdicao".equalsIgnoreCase(attributeName))
            this.cursoCandEdicao = (pt.bratevex.alratro.model.data.css.CursoCandEdicao) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoCandEdicao.")) {
            if (this.cursoCandEdicao == null)
                this.cursoCandEdicao = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            // split with limit 2 keeps any later dots, so "cursoCandEdicao.a.b" passes "a.b" down
            // and deeper paths recurse one level at a time.
            this.cursoCandEdicao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            this.tableEntidades = (pt.bratevex.alratro.model.data.cxa.TableEntidades) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("workflowInstance".equalsIgnoreCase(attributeName))
            this.workflowInstance = (pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance) attributeValue;
        if (attributeName != null && attributeName.startsWith("workflowInstance.")) {
            if (this.workflowInstance == null)
                this.workflowInstance = new pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance();
            this.workflowInstance.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar values are cast, not converted: id and workflowInstanceId must be Long or null,
        // or a ClassCastException is thrown.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            this.workflowInstanceId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy creation under the class lock. The list holds the single key "id", so isCompositePK
        // returns false. The same mutable list goes to every caller, so changing it changes the
        // key for all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the key names; with the single key "id" the result is "id", with no comma.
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
        return CandidaturaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Candidatura.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (Candidatura.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Otherwise null becomes "" and other values
     * their trimmed toString, so id 7 gives "7".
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

    /**
     * Related beans are held as references. They are filled by the setters, or created on demand
     * by setAttribute and setAttributeFromString for dotted names.
     */
    private pt.bratevex.alratro.model.data.css.CursoCandEdicao cursoCandEdicao;
    private Long id;
    private pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance workflowInstance;
    private Long workflowInstanceId;
    private static java.util.List<String> pkFieldList;

    public Candidatura() {
    }

    public Candidatura(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.css.CursoCandEdicao getCursoCandEdicao() {
        return this.cursoCandEdicao;
    }

    public Candidatura setCursoCandEdicao(pt.bratevex.alratro.model.data.css.CursoCandEdicao cursoCandEdicao) {
        this.cursoCandEdicao = cursoCandEdicao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Candidatura setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getTableEntidades() {
        return this.tableEntidades;
    }

    public Candidatura setTableEntidades(pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades) {
        this.tableEntidades = tableEntidades;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public Candidatura setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance getWorkflowInstance() {
        return this.workflowInstance;
    }

    public Candidatura setWorkflowInstance(pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance workflowInstance) {
        this.workflowInstance = workflowInstance;
        return this;
    }

    public Long getWorkflowInstanceId() {
        return this.workflowInstanceId;
    }

    public Candidatura setWorkflowInstanceId(Long workflowInstanceId) {
        this.workflowInstanceId = workflowInstanceId;
        return this;
    }

    /**
     * Prints only id and workflowInstanceId, so toString never touches the four related beans; for
     * example ...Candidatura@<hex> [id='7' workflowInstanceId='null' ].
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.WORKFLOWINSTANCEID).append("='").append(getWorkflowInstanceId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload used when the argument's static type is Candidatura; it compares toString
     * renderings, which include the hash code, rather than the fields.
     */
    public boolean equals(Candidatura other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names create the related bean if needed and forward the rest of the path to its
     * setAttributeFromString. A plain tableEntidades or tableLectivo name replaces that bean, as
     * detailed below. Plain cursoCandEdicao and workflowInstance names match no branch and leave
     * the object unchanged.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("cursoCandEdicao.")) {
            if (this.cursoCandEdicao == null)
                this.cursoCandEdicao = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            this.cursoCandEdicao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("workflowInstance.")) {
            if (this.workflowInstance == null)
                this.workflowInstance = new pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance();
            this.workflowInstance.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Null or "" clears the reference. Other text builds a new TableEntidades whose
        // codeEntidad is that text, replacing the current bean and dropping any other values it
        // held; tableLectivo below works the same way with codeLectivo.
        if ("tableEntidades".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntidades = null;
            else {
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                this.tableEntidades.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // Null or "" clears the value. Other text is trimmed and parsed, so " 7 " gives 7L, and
        // non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            this.workflowInstanceId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Current session of the alratro factory; the static lookups below fetch it themselves instead
     * of calling this.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and transaction. Session.load may return an uninitialized proxy
     * without querying, so a missing row shows only when the proxy is first used. A null id
     * returns null without touching the session.
     */
    public static Candidatura getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Candidatura) session.load(Candidatura.class, id);
    }

    /**
     * Same lookup in the factory's current session. activeTransaction records whether a
     * transaction was already running, so this method commits only one it began and leaves a
     * caller's transaction open.
     */
    public static Candidatura getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Candidatura result = (Candidatura) session.load(Candidatura.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get in the caller's session returns a loaded object, or null when no row has the id,
     * rather than a proxy.
     */
    public static Candidatura getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (Candidatura) session.get(Candidatura.class, id);
    }

    /**
     * get-based form of getProxy(Long) with the same rule of committing only a transaction it
     * began; it returns null for a null id or a missing row.
     */
    public static Candidatura getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Candidatura result = (Candidatura) session.get(Candidatura.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
