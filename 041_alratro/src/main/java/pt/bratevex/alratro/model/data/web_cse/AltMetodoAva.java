/*
 * Maps one row of the AltMetodoAva table of the "alratro" Hibernate session factory to a bean with
 * five scalar fields and four related beans, which can be read and written by name as well as
 * through chained setters. Exact names match ignoring case, while a dotted name such as
 * "inscri.id" creates the related bean when needed and passes the rest of the name on to it. The
 * inner Relations class and FK() build criteria paths over the same names. getDataSetInstance
 * gives a HibernateDataSet the class, the single "id" key and the shared FieldAttributes. The
 * static getProxy and getInstance methods fetch rows by id.
 */
package pt.bratevex.alratro.model.data.web_cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table AltMetodoAva,
 * hibernate sessionFactory alratro.
 *
 **/
public class AltMetodoAva extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AltMetodoAva>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEFUNCIONARIO = "codeFuncionario";
        public static final String DATEPEDIDO = "datePedido";
        public static final String ID = "id";
        public static final String PROCESSADO = "processado";
        public static final String TURMA = "turma";
        public static final String INSCRI = "inscri";
        /**
         * The four relation names from here down are not returned by values(), which lists only
         * the five scalar attributes.
         */
        public static final String TABLEESTALTMETAVA = "tableEstAltMetAva";
        public static final String TABLEMETODOSCURSOBYCDMETODODST = "tableMetodosCursoByCdMetodoDst";
        public static final String TABLEMETODOSCURSOBYCDMETODOORG = "tableMetodosCursoByCdMetodoOrg";

        /**
         * Returns a new list on each call, so callers may change it freely; its order is the same
         * order in which toString prints the fields.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEFUNCIONARIO);
            _fields.add(DATEPEDIDO);
            _fields.add(ID);
            _fields.add(PROCESSADO);
            _fields.add(TURMA);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions and by getDataSetInstance; creating it here
     * initialises AltMetodoAvaFieldAttributes and runs its static block, so the definitions exist
     * once this class is in use.
     */
    public static AltMetodoAvaFieldAttributes FieldAttributes = new AltMetodoAvaFieldAttributes();

    /**
     * Returns the static definitions object rather than a copy, so all beans of this class share
     * one set of attribute definitions.
     */
    @Override
    public AltMetodoAvaFieldAttributes getDefinitions() {
        return AltMetodoAva.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds to the enclosing bean (AltMetodoAva.this) and to the path reached so far; FK()
         * passes null here.
         */
        public Relations(String currentPath) {
            super(AltMetodoAva.this, currentPath);
        }

        /**
         * Each relation method creates a fresh, empty target bean only to reach its inner
         * Relations class, and gives that class this path extended with the relation name through
         * buildPath, so calls chain across tables as in FK().inscri().
         */
        public pt.bratevex.alratro.model.data.cse.Inscri.Relations inscri() {
            pt.bratevex.alratro.model.data.cse.Inscri c = new pt.bratevex.alratro.model.data.cse.Inscri();
            return c.new Relations(buildPath("inscri"));
        }

        public pt.bratevex.alratro.model.data.web_cse.TableEstAltMetAva.Relations tableEstAltMetAva() {
            pt.bratevex.alratro.model.data.web_cse.TableEstAltMetAva c = new pt.bratevex.alratro.model.data.web_cse.TableEstAltMetAva();
            return c.new Relations(buildPath("tableEstAltMetAva"));
        }

        /**
         * Both TableMetodosCurso relations target the same class; only the path name, Dst or Org,
         * tells them apart in a criteria path.
         */
        public pt.bratevex.alratro.model.data.cse.TableMetodosCurso.Relations tableMetodosCursoByCdMetodoDst() {
            pt.bratevex.alratro.model.data.cse.TableMetodosCurso c = new pt.bratevex.alratro.model.data.cse.TableMetodosCurso();
            return c.new Relations(buildPath("tableMetodosCursoByCdMetodoDst"));
        }

        public pt.bratevex.alratro.model.data.cse.TableMetodosCurso.Relations tableMetodosCursoByCdMetodoOrg() {
            pt.bratevex.alratro.model.data.cse.TableMetodosCurso c = new pt.bratevex.alratro.model.data.cse.TableMetodosCurso();
            return c.new Relations(buildPath("tableMetodosCursoByCdMetodoOrg"));
        }

        /**
         * Scalar attribute methods end a chain by returning the path string itself instead of
         * another Relations object.
         */
        public String CODEFUNCIONARIO() {
            return buildPath("codeFuncionario");
        }

        public String DATEPEDIDO() {
            return buildPath("datePedido");
        }

        public String ID() {
            return buildPath("id");
        }

        public String PROCESSADO() {
            return buildPath("processado");
        }

        public String TURMA() {
            return buildPath("turma");
        }

    }

    /**
     * Static object that carries no data; it serves only as the outer instance for the Relations
     * returned by FK().
     */
    private static AltMetodoAva dummyObj = new AltMetodoAva();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so each call yields a new data set and not a cached one.
     */
    public IDataSet<AltMetodoAva> getDataSet() {
        return AltMetodoAva.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AltMetodoAva> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call, with the key passed as the comma-joined
        // string from getPKFieldListAsString (here just "id"). The factory is looked up by
        // SESSION_FACTORY_NAME each time, so reassigning that public field changes where later
        // data sets go.
        return new HibernateDataSet(AltMetodoAva.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares the name against each field in turn, ignoring case, so "ID" and "id" both return
     * the key. Relation names return the related bean itself, and a null or unknown name falls
     * through to null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            return this.codeFuncionario;
        if ("datePedido".equalsIgnoreCase(attributeName))
            return this.datePedido;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("inscri".equalsIgnoreCase(attributeName))
            return this.inscri;
        if ("processado".equalsIgnoreCase(attributeName))
            return this.processado;
        if ("tableEstAltMetAva".equalsIgnoreCase(attributeName))
            return this.tableEstAltMetAva;
        if ("tableMetodosCursoByCdMetodoDst".equalsIgnoreCase(attributeName))
            return this.tableMetodosCursoByCdMetodoDst;
        if ("tableMetodosCursoByCdMetodoOrg".equalsIgnoreCase(attributeName))
            return this.tableMetodosCursoByCdMetodoOrg;
        if ("turma".equalsIgnoreCase(attributeName))
            return this.turma;
        return null;
    }

    /**
     * The branches are separate ifs, but any given name matches at most one of them. Exact names
     * are matched ignoring case, whereas the startsWith prefix checks are case-sensitive, so
     * "INSCRI.id" sets nothing. A value of the wrong type fails its cast with ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("inscri".equalsIgnoreCase(attributeName))
            this.inscri = (pt.bratevex.alratro.model.data.cse.Inscri) attributeValue;
        // For a dotted name, the related bean is created empty when it is absent, and the text
        // after the first dot goes to that bean's own setAttribute; split with limit 2 keeps
        // deeper paths intact, so "inscri.a.b" passes "a.b" on.
        if (attributeName != null && attributeName.startsWith("inscri.")) {
            if (this.inscri == null)
                this.inscri = new pt.bratevex.alratro.model.data.cse.Inscri();
            this.inscri.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEstAltMetAva".equalsIgnoreCase(attributeName))
            this.tableEstAltMetAva = (pt.bratevex.alratro.model.data.web_cse.TableEstAltMetAva) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEstAltMetAva.")) {
            if (this.tableEstAltMetAva == null)
                this.tableEstAltMetAva = new pt.bratevex.alratro.model.data.web_cse.TableEstAltMetAva();
            this.tableEstAltMetAva.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMetodosCursoByCdMetodoDst".equalsIgnoreCase(attributeName))
            this.tableMetodosCursoByCdMetodoDst = (pt.bratevex.alratro.model.data.cse.TableMetodosCurso) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMetodosCursoByCdMetodoDst.")) {
            if (this.tableMetodosCursoByCdMetodoDst == null)
                this.tableMetodosCursoByCdMetodoDst = new pt.bratevex.alratro.model.data.cse.TableMetodosCurso();
            this.tableMetodosCursoByCdMetodoDst.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMetodosCursoByCdMetodoOrg".equalsIgnoreCase(attributeName))
            this.tableMetodosCursoByCdMetodoOrg = (pt.bratevex.alratro.model.data.cse.TableMetodosCurso) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMetodosCursoByCdMetodoOrg.")) {
            if (this.tableMetodosCursoByCdMetodoOrg == null)
                this.tableMetodosCursoByCdMetodoOrg = new pt.bratevex.alratro.model.data.cse.TableMetodosCurso();
            this.tableMetodosCursoByCdMetodoOrg.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar values are cast, not converted: a Long field given an Integer throws
        // ClassCastException, while null simply clears the field.
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            this.codeFuncionario = (Long) attributeValue;
        if ("datePedido".equalsIgnoreCase(attributeName))
            this.datePedido = (java.util.Date) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("processado".equalsIgnoreCase(attributeName))
            this.processado = (String) attributeValue;
        if ("turma".equalsIgnoreCase(attributeName))
            this.turma = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call and kept in a static list shared by all instances; synchronized
        // so that concurrent first calls cannot build it twice. Callers receive the shared list
        // itself, so adding to it changes the key seen by every later caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, which gives "id" for this single key.
     * getPKFieldList is called on each loop step and returns the same list every time.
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
     * Always null here, because AltMetodoAvaFieldAttributes.getDescriptionField returns null.
     */
    public String getDescriptionField() {
        return AltMetodoAvaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AltMetodoAva.getPKFieldList();
    }

    /**
     * False for this table, whose key list holds only "id".
     */
    public boolean isCompositePK() {
        return (AltMetodoAva.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited bean-path parser. For plain names, a null value becomes ""
     * and any other value becomes its toString with outer whitespace trimmed. A null name throws
     * NullPointerException at contains.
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

    private Long codeFuncionario;
    private java.util.Date datePedido;
    private Long id;
    /**
     * The relation fields start null and are created on demand by the dotted-name setters.
     */
    private pt.bratevex.alratro.model.data.cse.Inscri inscri;
    private String processado;
    private pt.bratevex.alratro.model.data.web_cse.TableEstAltMetAva tableEstAltMetAva;
    private pt.bratevex.alratro.model.data.cse.TableMetodosCurso tableMetodosCursoByCdMetodoDst;
    private pt.bratevex.alratro.model.data.cse.TableMetodosCurso tableMetodosCursoByCdMetodoOrg;
    private String turma;
    /**
     * Static cache of key names, filled by getPKFieldList on first use.
     */
    private static java.util.List<String> pkFieldList;

    public AltMetodoAva() {
    }

    /**
     * Sets only the key and leaves every other field and relation null.
     */
    public AltMetodoAva(Long id) {
        this.id = id;
    }

    public Long getCodeFuncionario() {
        return this.codeFuncionario;
    }

    /**
     * Setters return this so calls can chain, e.g. new
     * AltMetodoAva(5L).setTurma("A").setProcessado("N").
     */
    public AltMetodoAva setCodeFuncionario(Long codeFuncionario) {
        this.codeFuncionario = codeFuncionario;
        return this;
    }

    public java.util.Date getDatePedido() {
        return this.datePedido;
    }

    public AltMetodoAva setDatePedido(java.util.Date datePedido) {
        this.datePedido = datePedido;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public AltMetodoAva setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Inscri getInscri() {
        return this.inscri;
    }

    public AltMetodoAva setInscri(pt.bratevex.alratro.model.data.cse.Inscri inscri) {
        this.inscri = inscri;
        return this;
    }

    public String getProcessado() {
        return this.processado;
    }

    public AltMetodoAva setProcessado(String processado) {
        this.processado = processado;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_cse.TableEstAltMetAva getTableEstAltMetAva() {
        return this.tableEstAltMetAva;
    }

    public AltMetodoAva setTableEstAltMetAva(pt.bratevex.alratro.model.data.web_cse.TableEstAltMetAva tableEstAltMetAva) {
        this.tableEstAltMetAva = tableEstAltMetAva;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableMetodosCurso getTableMetodosCursoByCdMetodoDst() {
        return this.tableMetodosCursoByCdMetodoDst;
    }

    public AltMetodoAva setTableMetodosCursoByCdMetodoDst(pt.bratevex.alratro.model.data.cse.TableMetodosCurso tableMetodosCursoByCdMetodoDst) {
        this.tableMetodosCursoByCdMetodoDst = tableMetodosCursoByCdMetodoDst;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableMetodosCurso getTableMetodosCursoByCdMetodoOrg() {
        return this.tableMetodosCursoByCdMetodoOrg;
    }

    public AltMetodoAva setTableMetodosCursoByCdMetodoOrg(pt.bratevex.alratro.model.data.cse.TableMetodosCurso tableMetodosCursoByCdMetodoOrg) {
        this.tableMetodosCursoByCdMetodoOrg = tableMetodosCursoByCdMetodoOrg;
        return this;
    }

    public String getTurma() {
        return this.turma;
    }

    public AltMetodoAva setTurma(String turma) {
        this.turma = turma;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, the hashCode in hex and the five scalar fields, leaving relations
        // out; unset fields print as 'null'. For example, id 5 with nothing else set gives
        // codeFuncionario='null' datePedido='null' id='5' processado='null' turma='null'.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEFUNCIONARIO).append("='").append(getCodeFuncionario()).append("' ");
        buffer.append(Fields.DATEPEDIDO).append("='").append(getDatePedido()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.PROCESSADO).append("='").append(getProcessado()).append("' ");
        buffer.append(Fields.TURMA).append("='").append(getTurma()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads Object.equals rather than overriding it, since the parameter type is AltMetodoAva.
     * It compares the two toString results, which include each object's hashCode along with the
     * scalar fields, so relations never take part. A null argument throws NullPointerException.
     */
    public boolean equals(AltMetodoAva other) {
        return toString().equals(other.toString());
    }

    /**
     * Prefix branches run before the exact-name ones. For a dotted name, the related bean is
     * created if it is absent and the remainder is set on it from text, so "inscri.id" with "7"
     * sets the id of a new or existing Inscri. Prefixes are case-sensitive; exact names are not.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("inscri.")) {
            if (this.inscri == null)
                this.inscri = new pt.bratevex.alratro.model.data.cse.Inscri();
            this.inscri.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEstAltMetAva.")) {
            if (this.tableEstAltMetAva == null)
                this.tableEstAltMetAva = new pt.bratevex.alratro.model.data.web_cse.TableEstAltMetAva();
            this.tableEstAltMetAva.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMetodosCursoByCdMetodoDst.")) {
            if (this.tableMetodosCursoByCdMetodoDst == null)
                this.tableMetodosCursoByCdMetodoDst = new pt.bratevex.alratro.model.data.cse.TableMetodosCurso();
            this.tableMetodosCursoByCdMetodoDst.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMetodosCursoByCdMetodoOrg.")) {
            if (this.tableMetodosCursoByCdMetodoOrg == null)
                this.tableMetodosCursoByCdMetodoOrg = new pt.bratevex.alratro.model.data.cse.TableMetodosCurso();
            this.tableMetodosCursoByCdMetodoOrg.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "inscri" value is read as the related row's id: null or "" clears the relation.
        // Any other value puts a new Inscri in place of any existing one and sets only its id, so
        // fields set earlier on the old object are lost.
        if ("inscri".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.inscri = null;
            else {
                this.inscri = new pt.bratevex.alratro.model.data.cse.Inscri();
                this.inscri.setAttributeFromString("id", attributeValue);
            }
        }
        // Only null or exactly "" maps to null; any other text is trimmed and then parsed. So " 42
        // " gives 42L, while "abc" or a run of spaces (trimmed to "") throws
        // NumberFormatException.
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            this.codeFuncionario = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Non-empty text is converted by AttributeParser.toDate; the same null-or-"" rule clears
        // the field.
        if ("datePedido".equalsIgnoreCase(attributeName))
            this.datePedido = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Text fields are stored exactly as given, without trimming, and "" is kept as "" rather
        // than turned into null.
        if ("processado".equalsIgnoreCase(attributeName))
            this.processado = attributeValue;
        if ("turma".equalsIgnoreCase(attributeName))
            this.turma = attributeValue;
    }

    /**
     * Returns the factory's current session without starting a transaction, so the caller must
     * manage transactions.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null before the session is touched. session.load may return a proxy
     * without querying the database, so a missing row shows up only when the proxy is first used,
     * as Hibernate's ObjectNotFoundException.
     */
    public static AltMetodoAva getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (AltMetodoAva) session.load(AltMetodoAva.class, id);
    }

    public static AltMetodoAva getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so that this method commits only a
        // transaction it began itself and leaves a caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // As with the overload that takes a session, the result may be a proxy that has not been
        // initialised.
        AltMetodoAva result = (AltMetodoAva) session.load(AltMetodoAva.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Unlike getProxy, session.get returns a loaded instance at once, or null when no row has that
     * id.
     */
    public static AltMetodoAva getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (AltMetodoAva) session.get(AltMetodoAva.class, id);
    }

    /**
     * Handles transactions the same way as getProxy(Long): it begins and commits one only when
     * none is active on the current session.
     */
    public static AltMetodoAva getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AltMetodoAva result = (AltMetodoAva) session.get(AltMetodoAva.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
