/*
 * Maps one Prorrogacao row of the alratro Hibernate session factory to a bean that can be read and
 * written by attribute name as well as through typed getters and setters. Generic callers fill it
 * with setAttribute or setAttributeFromString, and dotted names are forwarded to related Mestrados
 * or WorkflowInstance beans that are created on demand. They read it back with
 * getAttributeNoGraphNavigation or getAttributeAsString. FK() and the inner Relations class build
 * criteria path strings, and getDataSetInstance combines the class, its single key "id" and the
 * shared ProrrogacaoFieldAttributes into a HibernateDataSet. The static primary-key list is built
 * once and shared by every caller.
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
 * Bean with relations and attributes definitions for the table Prorrogacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class Prorrogacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Prorrogacao>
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
         * These are bean property names. setAttribute, getAttributeNoGraphNavigation, Relations
         * and the attribute definitions repeat them as string literals rather than using these
         * constants, so a rename must be made in all of those places.
         */
        public static final String MESTRADOSBYMESTRADOIDID = "mestradosByMestradoIdId";
        public static final String ID = "id";
        public static final String NUMERO = "numero";
        public static final String WORKFLOWINSTANCEID = "workflowInstanceId";
        public static final String TITULO = "titulo";
        public static final String JUSTIFICACAO = "justificacao";
        public static final String NUMERODIAS = "numeroDias";
        public static final String MESTRADOSBYMESTRADOID = "mestradosByMestradoId";
        public static final String MESTRADOSBYORIGINALMESTRADOID = "mestradosByOriginalMestradoId";
        public static final String WORKFLOWINSTANCE = "workflowInstance";

        /**
         * Builds a new list on each call that holds only the seven scalar attributes. The relation
         * names mestradosByMestradoId, mestradosByOriginalMestradoId and workflowInstance are not
         * included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(MESTRADOSBYMESTRADOIDID);
            _fields.add(ID);
            _fields.add(NUMERO);
            _fields.add(WORKFLOWINSTANCEID);
            _fields.add(TITULO);
            _fields.add(JUSTIFICACAO);
            _fields.add(NUMERODIAS);
            return _fields;
        }
    }

    /**
     * One definitions object shared by the whole class: getDefinitions returns it and every
     * HibernateDataSet built by getDataSetInstance receives it.
     */
    public static ProrrogacaoFieldAttributes FieldAttributes = new ProrrogacaoFieldAttributes();

    @Override
    public ProrrogacaoFieldAttributes getDefinitions() {
        return Prorrogacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds this path builder to its enclosing bean and to the path prefix so far. FK() starts
         * the chain with a null prefix.
         */
        public Relations(String currentPath) {
            super(Prorrogacao.this, currentPath);
        }

        /**
         * A throwaway Mestrados is created only because its inner Relations needs an enclosing
         * instance. The returned builder continues the path from mestradosByMestradoId, so further
         * calls on it name properties of the related row.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.Relations mestradosByMestradoId() {
            pt.bratevex.alratro.model.data.cse_mestrados.Mestrados c = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            return c.new Relations(buildPath("mestradosByMestradoId"));
        }

        /**
         * Same mechanism as mestradosByMestradoId(), but it follows the second link to Mestrados,
         * mestradosByOriginalMestradoId.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.Relations mestradosByOriginalMestradoId() {
            pt.bratevex.alratro.model.data.cse_mestrados.Mestrados c = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            return c.new Relations(buildPath("mestradosByOriginalMestradoId"));
        }

        /**
         * Continues the path into WorkflowInstance, again through a throwaway instance that hosts
         * the inner Relations.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance.Relations workflowInstance() {
            pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance c = new pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance();
            return c.new Relations(buildPath("workflowInstance"));
        }

        /**
         * Only three scalar attributes get path accessors here. The id, titulo, justificacao and
         * numeroDias properties have none.
         */
        public String MESTRADOSBYMESTRADOIDID() {
            return buildPath("mestradosByMestradoIdId");
        }

        public String NUMERO() {
            return buildPath("numero");
        }

        public String WORKFLOWINSTANCEID() {
            return buildPath("workflowInstanceId");
        }

    }

    /**
     * Enclosing instance used only by FK() to create Relations objects; none of its fields are
     * ever set.
     */
    private static Prorrogacao dummyObj = new Prorrogacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a root builder with a null path, so the paths it builds start at this entity's
        // own properties.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance-level access to the same factory method, so each call also yields a new dataset.
     */
    public IDataSet<Prorrogacao> getDataSet() {
        return Prorrogacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Prorrogacao> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call. It uses the factory named by
        // SESSION_FACTORY_NAME, the comma-joined key list (here just "id") and the shared
        // FieldAttributes.
        return new HibernateDataSet(Prorrogacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares against the ten property names case-insensitively and returns the raw field, so
     * relations come back as bean objects rather than ids. Any other name, including a dotted path
     * or null, returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("mestradosByMestradoId".equalsIgnoreCase(attributeName))
            return this.mestradosByMestradoId;
        if ("mestradosByMestradoIdId".equalsIgnoreCase(attributeName))
            return this.mestradosByMestradoIdId;
        if ("mestradosByOriginalMestradoId".equalsIgnoreCase(attributeName))
            return this.mestradosByOriginalMestradoId;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("numero".equalsIgnoreCase(attributeName))
            return this.numero;
        if ("workflowInstance".equalsIgnoreCase(attributeName))
            return this.workflowInstance;
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            return this.workflowInstanceId;
        if ("titulo".equalsIgnoreCase(attributeName))
            return this.titulo;
        if ("justificacao".equalsIgnoreCase(attributeName))
            return this.justificacao;
        if ("numeroDias".equalsIgnoreCase(attributeName))
            return this.numeroDias;
        return null;
    }

    /**
     * Every test runs without else, so each name is checked against all branches. Exact names
     * match case-insensitively, but the dotted prefixes are case-sensitive, so
     * "workflowinstance.id" is silently ignored. Values are cast directly: a value of the wrong
     * type throws ClassCastException, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("mestradosByMestradoId".equalsIgnoreCase(attributeName))
            this.mestradosByMestradoId = (pt.bratevex.alratro.model.data.cse_mestrados.Mestrados) attributeValue;
        // For "mestradosByMestradoId.id" the Mestrados is created if it is missing and receives
        // setAttribute("id", value). Because split has a limit of 2, a deeper path such as "a.b.c"
        // forwards "b.c" unchanged. An existing related bean is reused, so several dotted sets
        // build up on the same object.
        if (attributeName != null && attributeName.startsWith("mestradosByMestradoId.")) {
            if (this.mestradosByMestradoId == null)
                this.mestradosByMestradoId = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestradosByMestradoId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("mestradosByOriginalMestradoId".equalsIgnoreCase(attributeName))
            this.mestradosByOriginalMestradoId = (pt.bratevex.alratro.model.data.cse_mestrados.Mestrados) attributeValue;
        if (attributeName != null && attributeName.startsWith("mestradosByOriginalMestradoId.")) {
            if (this.mestradosByOriginalMestradoId == null)
                this.mestradosByOriginalMestradoId = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestradosByOriginalMestradoId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("workflowInstance".equalsIgnoreCase(attributeName))
            this.workflowInstance = (pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance) attributeValue;
        if (attributeName != null && attributeName.startsWith("workflowInstance.")) {
            if (this.workflowInstance == null)
                this.workflowInstance = new pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance();
            this.workflowInstance.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The id fields are independent of the related objects assigned above. Setting a Mestrados
        // does not update mestradosByMestradoIdId, and setting the id does not update the
        // Mestrados.
        if ("mestradosByMestradoIdId".equalsIgnoreCase(attributeName))
            this.mestradosByMestradoIdId = (Long) attributeValue;
        if ("numero".equalsIgnoreCase(attributeName))
            this.numero = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            this.workflowInstanceId = (Long) attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = (String) attributeValue;
        if ("justificacao".equalsIgnoreCase(attributeName))
            this.justificacao = (String) attributeValue;
        if ("numeroDias".equalsIgnoreCase(attributeName))
            this.numeroDias = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy initialisation, so concurrent first callers all get a single list.
        // That same mutable list is returned to every caller, so a change to it alters
        // getPKFieldListAsString, getPKFields and isCompositePK for all users.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces: ["id"] gives "id", and a two-entry list
     * ["a","b"] would give "a,b".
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

    /**
     * Forwards to the definitions class, which returns null.
     */
    public String getDescriptionField() {
        return ProrrogacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Prorrogacao.getPKFieldList();
    }

    /**
     * Returns false here, because the list only ever holds the single key "id".
     */
    public boolean isCompositePK() {
        return (Prorrogacao.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Otherwise a null value becomes an empty string
     * and any other value is trimmed, so a titulo of "  Tese " returns "Tese". A null
     * attributeName throws NullPointerException at contains.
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
     * Two of the three relations, mestradosByMestradoId and workflowInstance, also have a separate
     * Long id field. mestradosByOriginalMestradoId has only the object.
     */
    private pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestradosByMestradoId;
    private Long mestradosByMestradoIdId;
    private pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestradosByOriginalMestradoId;
    private Long id;
    private Long numero;
    private pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance workflowInstance;
    private Long workflowInstanceId;
    private String titulo;
    private String justificacao;
    private Long numeroDias;
    /**
     * Stays null until getPKFieldList first builds it.
     */
    private static java.util.List<String> pkFieldList;

    public Prorrogacao() {
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados getMestradosByMestradoId() {
        return this.mestradosByMestradoId;
    }

    /**
     * Every setter returns this so that calls can be chained, for example new
     * Prorrogacao().setId(1L).setNumero(3L).
     */
    public Prorrogacao setMestradosByMestradoId(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestradosByMestradoId) {
        this.mestradosByMestradoId = mestradosByMestradoId;
        return this;
    }

    public Long getMestradosByMestradoIdId() {
        return this.mestradosByMestradoIdId;
    }

    public Prorrogacao setMestradosByMestradoIdId(Long mestradosByMestradoIdId) {
        this.mestradosByMestradoIdId = mestradosByMestradoIdId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados getMestradosByOriginalMestradoId() {
        return this.mestradosByOriginalMestradoId;
    }

    public Prorrogacao setMestradosByOriginalMestradoId(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestradosByOriginalMestradoId) {
        this.mestradosByOriginalMestradoId = mestradosByOriginalMestradoId;
        return this;
    }

    public Long getNumero() {
        return this.numero;
    }

    public Long getId() {
        return this.id;
    }

    public Prorrogacao setId(Long id) {
        this.id = id;
        return this;
    }

    public Prorrogacao setNumero(Long numero) {
        this.numero = numero;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance getWorkflowInstance() {
        return this.workflowInstance;
    }

    public Prorrogacao setWorkflowInstance(pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance workflowInstance) {
        this.workflowInstance = workflowInstance;
        return this;
    }

    public Long getWorkflowInstanceId() {
        return this.workflowInstanceId;
    }

    public Prorrogacao setWorkflowInstanceId(Long workflowInstanceId) {
        this.workflowInstanceId = workflowInstanceId;
        return this;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public Prorrogacao setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    public String getJustificacao() {
        return this.justificacao;
    }

    public Prorrogacao setJustificacao(String justificacao) {
        this.justificacao = justificacao;
        return this;
    }

    public Long getNumeroDias() {
        return this.numeroDias;
    }

    public Prorrogacao setNumeroDias(Long numeroDias) {
        this.numeroDias = numeroDias;
        return this;
    }

    /**
     * Prints the class name and the hex hashCode, then only mestradosByMestradoIdId, numero and
     * workflowInstanceId. Unset fields appear as 'null', giving for example "...Prorrogacao@<hex>
     * [mestradosByMestradoIdId='5' numero='null' workflowInstanceId='null' ]".
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.MESTRADOSBYMESTRADOIDID).append("='").append(getMestradosByMestradoIdId()).append("' ");
        buffer.append(Fields.NUMERO).append("='").append(getNumero()).append("' ");
        buffer.append(Fields.WORKFLOWINSTANCEID).append("='").append(getWorkflowInstanceId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This is an overload rather than an override of equals(Object), so it is chosen only when the
     * argument's static type is Prorrogacao. It compares the toString texts, which include the
     * hashCode value, and a null other throws NullPointerException.
     */
    public boolean equals(Prorrogacao other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text for the same names that setAttribute accepts. Null or exactly empty text clears
     * the field. Numeric text is trimmed and then passed to Long.valueOf, so " 42 " gives 42, but
     * "abc", or text made only of spaces, throws NumberFormatException because the emptiness test
     * runs before trimming.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are handled first and, as in setAttribute, the prefix test is
        // case-sensitive and an existing related bean is reused.
        if (attributeName != null && attributeName.startsWith("mestradosByMestradoId.")) {
            if (this.mestradosByMestradoId == null)
                this.mestradosByMestradoId = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestradosByMestradoId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("mestradosByOriginalMestradoId.")) {
            if (this.mestradosByOriginalMestradoId == null)
                this.mestradosByOriginalMestradoId = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestradosByOriginalMestradoId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("workflowInstance.")) {
            if (this.workflowInstance == null)
                this.workflowInstance = new pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance();
            this.workflowInstance.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain relation name with text replaces any existing Mestrados with a new one, whose
        // only content is that text set as its "id" attribute; "17" becomes a Mestrados carrying
        // id 17.
        if ("mestradosByMestradoId".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.mestradosByMestradoId = null;
            else {
                this.mestradosByMestradoId = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
                this.mestradosByMestradoId.setAttributeFromString("id", attributeValue);
            }
        }
        if ("mestradosByOriginalMestradoId".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.mestradosByOriginalMestradoId = null;
            else {
                this.mestradosByOriginalMestradoId = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
                this.mestradosByOriginalMestradoId.setAttributeFromString("id", attributeValue);
            }
        }
        // This sets only the Long id, even when a Mestrados object is already present.
        if ("mestradosByMestradoIdId".equalsIgnoreCase(attributeName))
            this.mestradosByMestradoIdId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numero".equalsIgnoreCase(attributeName))
            this.numero = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            this.workflowInstanceId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // String properties keep the text exactly as given, untrimmed, and null stays null.
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = attributeValue;
        if ("justificacao".equalsIgnoreCase(attributeName))
            this.justificacao = attributeValue;
        if ("numeroDias".equalsIgnoreCase(attributeName))
            this.numeroDias = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the named factory's current session, so the factory's current-session context must
     * be set up. SESSION_FACTORY_NAME is a mutable static, and changing it redirects both this
     * method and getDataSetInstance.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
