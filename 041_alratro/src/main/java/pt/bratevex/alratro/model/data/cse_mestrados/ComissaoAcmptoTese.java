/*
 * Hibernate-mapped bean for one committee row: nine scalar columns plus four associated beans,
 * with the raw foreign-key ids kept beside the objects. The dataset framework reads and writes it
 * by property name through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString,
 * where dotted names walk into the associated beans and create them when absent. Criteria paths
 * start at FK(), which wraps the shared dummyObj in a Relations node. Static loaders use the
 * current session of the "alratro" factory, beginning and committing a transaction when none is
 * active. The lazily built static pkFieldList feeds the key string given to each HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table ComissaoAcmptoTese,
 * hibernate sessionFactory alratro.
 *
 **/
public class ComissaoAcmptoTese extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ComissaoAcmptoTese>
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
         * These names are the ones matched case-insensitively by getAttributeNoGraphNavigation and
         * setAttribute, and they label the values printed by toString.
         */
        public static final String AVALIACAOCAT = "avaliacaoCat";
        public static final String CODEMEMBRO = "codeMembro";
        public static final String DATEAVALIACAOCAT = "dateAvaliacaoCat";
        public static final String DOCJURIEXTID = "docjuriExtId";
        public static final String FUNCIONARIOSID = "funcionariosId";
        public static final String ID = "id";
        public static final String INTERNO = "interno";
        public static final String ORDEM = "ordem";
        public static final String TABLEFUNCJURIID = "tableFuncJuriId";
        /**
         * Association property names; they also serve as the prefixes ("docjuriExt.",
         * "mestrados.") that the setters use to descend into related beans.
         */
        public static final String DOCJURIEXT = "docjuriExt";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String MESTRADOS = "mestrados";
        public static final String TABLEFUNCJURI = "tableFuncJuri";

        /**
         * Builds a new list on every call, so a caller may modify it freely; it holds the nine
         * scalar names in declaration order and none of the four association names.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(AVALIACAOCAT);
            _fields.add(CODEMEMBRO);
            _fields.add(DATEAVALIACAOCAT);
            _fields.add(DOCJURIEXTID);
            _fields.add(FUNCIONARIOSID);
            _fields.add(ID);
            _fields.add(INTERNO);
            _fields.add(ORDEM);
            _fields.add(TABLEFUNCJURIID);
            return _fields;
        }
    }

    /**
     * Single shared definitions object; creating it initialises ComissaoAcmptoTeseFieldAttributes,
     * whose static block fills the per-property definitions, and the same object goes to
     * getDefinitions and to every data set built here.
     */
    public static ComissaoAcmptoTeseFieldAttributes FieldAttributes = new ComissaoAcmptoTeseFieldAttributes();

    @Override
    public ComissaoAcmptoTeseFieldAttributes getDefinitions() {
        return ComissaoAcmptoTese.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Ties the node to the enclosing bean and a path prefix; FK() passes null so the path
         * starts at this table.
         */
        public Relations(String currentPath) {
            super(ComissaoAcmptoTese.this, currentPath);
        }

        /**
         * Each navigation method creates a throwaway target bean for the sole purpose of
         * constructing that bean's inner Relations, and extends the current path with the property
         * name so chained calls such as FK().mestrados() continue the path inside Mestrados.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt.Relations docjuriExt() {
            pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt c = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
            return c.new Relations(buildPath("docjuriExt"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.Relations mestrados() {
            pt.bratevex.alratro.model.data.cse_mestrados.Mestrados c = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            return c.new Relations(buildPath("mestrados"));
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri.Relations tableFuncJuri() {
            pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri c = new pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri();
            return c.new Relations(buildPath("tableFuncJuri"));
        }

        /**
         * Attribute methods return the column name combined with the current prefix by buildPath,
         * ready to use as a criteria property path.
         */
        public String AVALIACAOCAT() {
            return buildPath("avaliacaoCat");
        }

        public String CODEMEMBRO() {
            return buildPath("codeMembro");
        }

        public String DATEAVALIACAOCAT() {
            return buildPath("dateAvaliacaoCat");
        }

        public String DOCJURIEXTID() {
            return buildPath("docjuriExtId");
        }

        public String FUNCIONARIOSID() {
            return buildPath("funcionariosId");
        }

        public String ID() {
            return buildPath("id");
        }

        public String INTERNO() {
            return buildPath("interno");
        }

        public String ORDEM() {
            return buildPath("ordem");
        }

        public String TABLEFUNCJURIID() {
            return buildPath("tableFuncJuriId");
        }

    }

    /**
     * Holds no data; it exists so the static FK() has an outer instance for the inner Relations
     * class.
     */
    private static ComissaoAcmptoTese dummyObj = new ComissaoAcmptoTese();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call gives a fresh Relations, so separate path chains do not share state.
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so each call yields a new data set object.
     */
    public IDataSet<ComissaoAcmptoTese> getDataSet() {
        return ComissaoAcmptoTese.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ComissaoAcmptoTese> getDataSetInstance() {
        // The key argument is the comma-joined primary key list, which is "id" for this table.
        return new HibernateDataSet(ComissaoAcmptoTese.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches one plain name, ignoring case, with no dotted-path handling; association names
     * return the related bean, and an unknown name returns null, as does a null name, because
     * equalsIgnoreCase(null) is false.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("avaliacaoCat".equalsIgnoreCase(attributeName))
            return this.avaliacaoCat;
        if ("codeMembro".equalsIgnoreCase(attributeName))
            return this.codeMembro;
        if ("dateAvaliacaoCat".equalsIgnoreCase(attributeName))
            return this.dateAvaliacaoCat;
        if ("docjuriExt".equalsIgnoreCase(attributeName))
            return this.docjuriExt;
        if ("docjuriExtId".equalsIgnoreCase(attributeName))
            return this.docjuriExtId;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            return this.funcionariosId;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("interno".equalsIgnoreCase(attributeName))
            return this.interno;
        if ("mestrados".equalsIgnoreCase(attributeName))
            return this.mestrados;
        if ("ordem".equalsIgnoreCase(attributeName))
            return this.ordem;
        if ("tableFuncJuri".equalsIgnoreCase(attributeName))
            return this.tableFuncJuri;
        if ("tableFuncJuriId".equalsIgnoreCase(attributeName))
            return this.tableFuncJuriId;
        return null;
    }

    /**
     * Every check runs independently, with no else, and a name can satisfy at most one branch; a
     * plain association name stores the object as given, while a "name." prefix, matched
     * case-sensitively, passes the rest of the path down.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("docjuriExt".equalsIgnoreCase(attributeName))
            this.docjuriExt = (pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt) attributeValue;
        if (attributeName != null && attributeName.startsWith("docjuriExt.")) {
            // Creating the related bean on demand lets "mestrados.id" be set on a fresh row; an
            // existing bean is kept and only the one property is changed.
            if (this.docjuriExt == null)
                this.docjuriExt = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
            // Splitting with limit 2 removes just the first segment, so "docjuriExt.a.b" forwards
            // "a.b" to DocjuriExt.setAttribute.
            this.docjuriExt.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("mestrados".equalsIgnoreCase(attributeName))
            this.mestrados = (pt.bratevex.alratro.model.data.cse_mestrados.Mestrados) attributeValue;
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableFuncJuri".equalsIgnoreCase(attributeName))
            this.tableFuncJuri = (pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableFuncJuri.")) {
            if (this.tableFuncJuri == null)
                this.tableFuncJuri = new pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri();
            this.tableFuncJuri.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar values must already have the field's exact type; an Integer for codeMembro fails
        // the Long cast with ClassCastException, while null is stored as null.
        if ("avaliacaoCat".equalsIgnoreCase(attributeName))
            this.avaliacaoCat = (String) attributeValue;
        if ("codeMembro".equalsIgnoreCase(attributeName))
            this.codeMembro = (Long) attributeValue;
        if ("dateAvaliacaoCat".equalsIgnoreCase(attributeName))
            this.dateAvaliacaoCat = (java.util.Date) attributeValue;
        if ("docjuriExtId".equalsIgnoreCase(attributeName))
            this.docjuriExtId = (Long) attributeValue;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("interno".equalsIgnoreCase(attributeName))
            this.interno = (String) attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = (Long) attributeValue;
        if ("tableFuncJuriId".equalsIgnoreCase(attributeName))
            this.tableFuncJuriId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and then shared; every caller receives the same mutable
        // list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, so one key gives "id" and a composite key such as [a, b]
     * would give "a,b"; getPKFieldList is called again on each pass of the loop.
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
     * Delegates to the definitions class, which returns null for this table.
     */
    public String getDescriptionField() {
        return ComissaoAcmptoTeseFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ComissaoAcmptoTese.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, since the key list holds the single entry "id".
        return (ComissaoAcmptoTese.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; a null name throws
        // NullPointerException at this call.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A missing value becomes "", and any other value is converted with toString and trimmed,
        // so " S " comes back as "S".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Each association object and its matching id field are stored separately, and no setter here
     * updates one from the other.
     */
    private String avaliacaoCat;
    private Long codeMembro;
    private java.util.Date dateAvaliacaoCat;
    private pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt docjuriExt;
    private Long docjuriExtId;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long funcionariosId;
    private Long id;
    private String interno;
    private pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados;
    private Long ordem;
    private pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri tableFuncJuri;
    private Long tableFuncJuriId;
    /**
     * Stays null until the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Used by dummyObj, by the Relations navigation methods and by the setters that build
     * associated beans on demand.
     */
    public ComissaoAcmptoTese() {
    }

    public ComissaoAcmptoTese(Long id) {
        this.id = id;
    }

    public String getAvaliacaoCat() {
        return this.avaliacaoCat;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * ComissaoAcmptoTese().setOrdem(1L).setInterno("S").
     */
    public ComissaoAcmptoTese setAvaliacaoCat(String avaliacaoCat) {
        this.avaliacaoCat = avaliacaoCat;
        return this;
    }

    public Long getCodeMembro() {
        return this.codeMembro;
    }

    public ComissaoAcmptoTese setCodeMembro(Long codeMembro) {
        this.codeMembro = codeMembro;
        return this;
    }

    public java.util.Date getDateAvaliacaoCat() {
        return this.dateAvaliacaoCat;
    }

    public ComissaoAcmptoTese setDateAvaliacaoCat(java.util.Date dateAvaliacaoCat) {
        this.dateAvaliacaoCat = dateAvaliacaoCat;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt getDocjuriExt() {
        return this.docjuriExt;
    }

    public ComissaoAcmptoTese setDocjuriExt(pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt docjuriExt) {
        this.docjuriExt = docjuriExt;
        return this;
    }

    public Long getDocjuriExtId() {
        return this.docjuriExtId;
    }

    public ComissaoAcmptoTese setDocjuriExtId(Long docjuriExtId) {
        this.docjuriExtId = docjuriExtId;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public ComissaoAcmptoTese setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getFuncionariosId() {
        return this.funcionariosId;
    }

    public ComissaoAcmptoTese setFuncionariosId(Long funcionariosId) {
        this.funcionariosId = funcionariosId;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ComissaoAcmptoTese setId(Long id) {
        this.id = id;
        return this;
    }

    public String getInterno() {
        return this.interno;
    }

    public ComissaoAcmptoTese setInterno(String interno) {
        this.interno = interno;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados getMestrados() {
        return this.mestrados;
    }

    public ComissaoAcmptoTese setMestrados(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados) {
        this.mestrados = mestrados;
        return this;
    }

    public Long getOrdem() {
        return this.ordem;
    }

    public ComissaoAcmptoTese setOrdem(Long ordem) {
        this.ordem = ordem;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri getTableFuncJuri() {
        return this.tableFuncJuri;
    }

    public ComissaoAcmptoTese setTableFuncJuri(pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri tableFuncJuri) {
        this.tableFuncJuri = tableFuncJuri;
        return this;
    }

    public Long getTableFuncJuriId() {
        return this.tableFuncJuriId;
    }

    public ComissaoAcmptoTese setTableFuncJuriId(Long tableFuncJuriId) {
        this.tableFuncJuriId = tableFuncJuriId;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, the hex hashCode and the nine scalar columns; association objects
        // are left out, so their getters are not called.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.AVALIACAOCAT).append("='").append(getAvaliacaoCat()).append("' ");
        buffer.append(Fields.CODEMEMBRO).append("='").append(getCodeMembro()).append("' ");
        buffer.append(Fields.DATEAVALIACAOCAT).append("='").append(getDateAvaliacaoCat()).append("' ");
        buffer.append(Fields.DOCJURIEXTID).append("='").append(getDocjuriExtId()).append("' ");
        buffer.append(Fields.FUNCIONARIOSID).append("='").append(getFuncionariosId()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.INTERNO).append("='").append(getInterno()).append("' ");
        buffer.append(Fields.ORDEM).append("='").append(getOrdem()).append("' ");
        buffer.append(Fields.TABLEFUNCJURIID).append("='").append(getTableFuncJuriId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ComissaoAcmptoTese other) {
        // Compares the two toString outputs; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names come first and delegate the remaining path to the related bean's own string
        // parser, creating that bean if none exists.
        if (attributeName != null && attributeName.startsWith("docjuriExt.")) {
            if (this.docjuriExt == null)
                this.docjuriExt = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
            this.docjuriExt.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableFuncJuri.")) {
            if (this.tableFuncJuri == null)
                this.tableFuncJuri = new pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri();
            this.tableFuncJuri.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain association name treats the text as the related key: null or "" clears the link,
        // and anything else replaces the current object with a new bean holding nothing but that
        // key.
        if ("docjuriExt".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.docjuriExt = null;
            else {
                this.docjuriExt = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
                this.docjuriExt.setAttributeFromString("codeDocjuriExt", attributeValue);
            }
        }
        if ("mestrados".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.mestrados = null;
            else {
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
                this.mestrados.setAttributeFromString("id", attributeValue);
            }
        }
        // String columns keep the text unchanged, so an empty string stays empty and is not turned
        // into null.
        if ("avaliacaoCat".equalsIgnoreCase(attributeName))
            this.avaliacaoCat = attributeValue;
        // Numeric columns map null or "" to null, and otherwise trim before parsing, so " 42 "
        // gives 42; "   " is not equal to "", trims to "" and Long.valueOf then throws
        // NumberFormatException, as does "abc".
        if ("codeMembro".equalsIgnoreCase(attributeName))
            this.codeMembro = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Date text is handed to AttributeParser.toDate, which sets the accepted formats.
        if ("dateAvaliacaoCat".equalsIgnoreCase(attributeName))
            this.dateAvaliacaoCat = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("docjuriExtId".equalsIgnoreCase(attributeName))
            this.docjuriExtId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("interno".equalsIgnoreCase(attributeName))
            this.interno = attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableFuncJuriId".equalsIgnoreCase(attributeName))
            this.tableFuncJuriId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Which session counts as current depends on how the "alratro" factory is configured.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialised proxy; with Hibernate an id that has no row
     * surfaces as ObjectNotFoundException on first access, not as null.
     */
    public static ComissaoAcmptoTese getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ComissaoAcmptoTese) session.load(ComissaoAcmptoTese.class, id);
    }

    /**
     * Works with or without a caller's transaction: it begins one when none is active and commits
     * only the one it began.
     */
    public static ComissaoAcmptoTese getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ComissaoAcmptoTese result = (ComissaoAcmptoTese) session.load(ComissaoAcmptoTese.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get hits the database or the session cache and returns null when no row has this id.
     */
    public static ComissaoAcmptoTese getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (ComissaoAcmptoTese) session.get(ComissaoAcmptoTese.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but it returns a loaded instance or null rather
     * than a proxy.
     */
    public static ComissaoAcmptoTese getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ComissaoAcmptoTese result = (ComissaoAcmptoTese) session.get(ComissaoAcmptoTese.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
