/*
 * Maps one FormacaoDoc row of the alratro session factory to a bean with eight scalar attributes
 * and four links to other beans, and gives name-based access to all of them. Callers read and
 * write attributes by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. A dotted name such as "tableNaciona.x" is handed on to the related bean,
 * which is created first if it is absent. The inner Relations class builds criteria paths, while
 * getDataSetInstance, getProxy and getInstance tie the bean to Hibernate through the shared
 * FieldAttributes definitions and the single-column key "id".
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table FormacaoDoc,
 * hibernate sessionFactory alratro.
 *
 **/
public class FormacaoDoc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<FormacaoDoc>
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
         * These names must equal the bean property names, since toString prints them and
         * getPKFieldList uses ID as the key column.
         */
        public static final String CODETIPO = "codeTipo";
        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String DESCCURSO = "descCurso";
        public static final String ID = "id";
        public static final String LINKINFO = "linkInfo";
        public static final String NUMBERDIAS = "numberDias";
        public static final String NUMBERHORAS = "numberHoras";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLECLASSACT = "tableClassAct";
        public static final String TABLELOCALTRAB = "tableLocalTrab";
        public static final String TABLENACIONA = "tableNaciona";

        /**
         * Returns a new list on each call holding only the eight scalar attribute names;
         * FUNCIONARIOS, TABLECLASSACT, TABLELOCALTRAB and TABLENACIONA are not added.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPO);
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(DESCCURSO);
            _fields.add(ID);
            _fields.add(LINKINFO);
            _fields.add(NUMBERDIAS);
            _fields.add(NUMBERHORAS);
            return _fields;
        }
    }

    /**
     * Shared by every instance and by each data set built in getDataSetInstance; its definitions
     * come from the static initializer of FormacaoDocFieldAttributes.
     */
    public static FormacaoDocFieldAttributes FieldAttributes = new FormacaoDocFieldAttributes();

    @Override
    public FormacaoDocFieldAttributes getDefinitions() {
        return FormacaoDoc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path to the enclosing FormacaoDoc; FK() passes a null path.
         */
        public Relations(String currentPath) {
            super(FormacaoDoc.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway instance of the related bean only to reach its
         * inner Relations class. It passes the current path extended with the relation name, so
         * calls can be chained across tables.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csd.TableClassAct.Relations tableClassAct() {
            pt.bratevex.alratro.model.data.csd.TableClassAct c = new pt.bratevex.alratro.model.data.csd.TableClassAct();
            return c.new Relations(buildPath("tableClassAct"));
        }

        public pt.bratevex.alratro.model.data.csp.TableLocalTrab.Relations tableLocalTrab() {
            pt.bratevex.alratro.model.data.csp.TableLocalTrab c = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            return c.new Relations(buildPath("tableLocalTrab"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNaciona() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNaciona"));
        }

        /**
         * Attribute methods return the path string for a column at the current position, for use
         * as a property name in criteria.
         */
        public String CODETIPO() {
            return buildPath("codeTipo");
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DESCCURSO() {
            return buildPath("descCurso");
        }

        public String ID() {
            return buildPath("id");
        }

        public String LINKINFO() {
            return buildPath("linkInfo");
        }

        public String NUMBERDIAS() {
            return buildPath("numberDias");
        }

        public String NUMBERHORAS() {
            return buildPath("numberHoras");
        }

    }

    /**
     * Holds no data; it serves only as the outer instance for the Relations objects returned by
     * FK().
     */
    private static FormacaoDoc dummyObj = new FormacaoDoc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Builds a fresh data set on every call, the same as the static getDataSetInstance.
     */
    public IDataSet<FormacaoDoc> getDataSet() {
        return FormacaoDoc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<FormacaoDoc> getDataSetInstance() {
        // Passes the session factory registered as alratro, the comma-joined key list (here just
        // "id") and the shared attribute definitions. A new HibernateDataSet is created on every
        // call.
        return new HibernateDataSet(FormacaoDoc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name case-insensitively against every field, relations included, and returns the
     * raw value. A null or unknown name gives null, and a dotted name is not navigated here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeTipo".equalsIgnoreCase(attributeName))
            return this.codeTipo;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("descCurso".equalsIgnoreCase(attributeName))
            return this.descCurso;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            return this.linkInfo;
        if ("numberDias".equalsIgnoreCase(attributeName))
            return this.numberDias;
        if ("numberHoras".equalsIgnoreCase(attributeName))
            return this.numberHoras;
        if ("tableClassAct".equalsIgnoreCase(attributeName))
            return this.tableClassAct;
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            return this.tableLocalTrab;
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            return this.tableNaciona;
        return null;
    }

    /**
     * Each branch is a separate if, so only the branches whose names match take effect. Exact
     * names compare case-insensitively, but the dotted prefixes are case-sensitive. A value whose
     * type differs from the field raises ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // For "funcionarios.a.b" the split at the first dot yields "a.b", which the related bean
        // handles in turn, so deeper paths recurse. A missing related bean is created empty first.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableClassAct".equalsIgnoreCase(attributeName))
            this.tableClassAct = (pt.bratevex.alratro.model.data.csd.TableClassAct) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableClassAct.")) {
            if (this.tableClassAct == null)
                this.tableClassAct = new pt.bratevex.alratro.model.data.csd.TableClassAct();
            this.tableClassAct.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            this.tableLocalTrab = (pt.bratevex.alratro.model.data.csp.TableLocalTrab) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            this.tableNaciona = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar values are stored as given, and the cast needs the exact wrapper type, so an
        // Integer passed for id or numberDias throws ClassCastException.
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = (Character) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("descCurso".equalsIgnoreCase(attributeName))
            this.descCurso = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            this.linkInfo = (String) attributeValue;
        if ("numberDias".equalsIgnoreCase(attributeName))
            this.numberDias = (Long) attributeValue;
        if ("numberHoras".equalsIgnoreCase(attributeName))
            this.numberHoras = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once on the first call under the class lock; every caller receives the same shared
        // list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas: keys id and code would give "id,code". With the single key
     * here the result is "id".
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
        return FormacaoDocFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return FormacaoDoc.getPKFieldList();
    }

    /**
     * False here, because getPKFieldList holds only id.
     */
    public boolean isCompositePK() {
        return (FormacaoDoc.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the path parser of the base class. Otherwise a null value becomes "" and
     * any other value is trimmed, so a descCurso of "  Java " returns "Java". attributeName must
     * not be null, since contains is called on it first.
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

    private Character codeTipo;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private String descCurso;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long id;
    private String linkInfo;
    private Long numberDias;
    private String numberHoras;
    private pt.bratevex.alratro.model.data.csd.TableClassAct tableClassAct;
    private pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona;
    /**
     * Key name list shared by all instances; it stays null until the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public FormacaoDoc() {
    }

    public FormacaoDoc(Long id) {
        this.id = id;
    }

    public Character getCodeTipo() {
        return this.codeTipo;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * FormacaoDoc(1L).setDescCurso("x").setNumberDias(3L).
     */
    public FormacaoDoc setCodeTipo(Character codeTipo) {
        this.codeTipo = codeTipo;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public FormacaoDoc setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public FormacaoDoc setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public String getDescCurso() {
        return this.descCurso;
    }

    public FormacaoDoc setDescCurso(String descCurso) {
        this.descCurso = descCurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public FormacaoDoc setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public FormacaoDoc setId(Long id) {
        this.id = id;
        return this;
    }

    public String getLinkInfo() {
        return this.linkInfo;
    }

    public FormacaoDoc setLinkInfo(String linkInfo) {
        this.linkInfo = linkInfo;
        return this;
    }

    public Long getNumberDias() {
        return this.numberDias;
    }

    public FormacaoDoc setNumberDias(Long numberDias) {
        this.numberDias = numberDias;
        return this;
    }

    public String getNumberHoras() {
        return this.numberHoras;
    }

    public FormacaoDoc setNumberHoras(String numberHoras) {
        this.numberHoras = numberHoras;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableClassAct getTableClassAct() {
        return this.tableClassAct;
    }

    public FormacaoDoc setTableClassAct(pt.bratevex.alratro.model.data.csd.TableClassAct tableClassAct) {
        this.tableClassAct = tableClassAct;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableLocalTrab getTableLocalTrab() {
        return this.tableLocalTrab;
    }

    public FormacaoDoc setTableLocalTrab(pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab) {
        this.tableLocalTrab = tableLocalTrab;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNaciona() {
        return this.tableNaciona;
    }

    public FormacaoDoc setTableNaciona(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona) {
        this.tableNaciona = tableNaciona;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only the scalar attributes; the four related beans are not read, so their values
        // play no part in the text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPO).append("='").append(getCodeTipo()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DESCCURSO).append("='").append(getDescCurso()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.LINKINFO).append("='").append(getLinkInfo()).append("' ");
        buffer.append(Fields.NUMBERDIAS).append("='").append(getNumberDias()).append("' ");
        buffer.append(Fields.NUMBERHORAS).append("='").append(getNumberHoras()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Takes a FormacaoDoc, so it overloads Object.equals instead of overriding it. The result
     * comes from comparing the two toString texts, and other must not be null.
     */
    public boolean equals(FormacaoDoc other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into typed fields. Dotted relation names are forwarded as in setAttribute, but
     * among plain relation names only tableNaciona is handled. A plain funcionarios, tableClassAct
     * or tableLocalTrab changes nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableClassAct.")) {
            if (this.tableClassAct == null)
                this.tableClassAct = new pt.bratevex.alratro.model.data.csd.TableClassAct();
            this.tableClassAct.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A non-empty value replaces tableNaciona with a new bean whose codeNaciona is set from
        // the text, so "X" gives a TableNaciona with codeNaciona "X". A null or "" value clears
        // the link.
        if ("tableNaciona".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNaciona = null;
            else {
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNaciona.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        // Keeps only the first character, so "AB" becomes 'A'; null or "" gives null.
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // String fields are stored untrimmed, and an empty string stays empty rather than becoming
        // null.
        if ("descCurso".equalsIgnoreCase(attributeName))
            this.descCurso = attributeValue;
        // Trims before parsing, so " 42 " becomes 42. The empty test runs before trimming, so a
        // value of only spaces reaches Long.valueOf("") and throws NumberFormatException, as any
        // non-number does.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("linkInfo".equalsIgnoreCase(attributeName))
            this.linkInfo = attributeValue;
        if ("numberDias".equalsIgnoreCase(attributeName))
            this.numberDias = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberHoras".equalsIgnoreCase(attributeName))
            this.numberHoras = attributeValue;
    }

    /**
     * Returns the session bound to the current context of the alratro factory rather than opening
     * a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses Session.load, which may return an uninitialized proxy without querying the database and
     * fails only on first access if the row is absent. A null id returns null at once.
     */
    public static FormacaoDoc getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (FormacaoDoc) session.load(FormacaoDoc.class, id);
    }

    /**
     * Begins a transaction on the current session only when none is active, and commits only that
     * one, so a caller's own transaction is left running.
     */
    public static FormacaoDoc getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        FormacaoDoc result = (FormacaoDoc) session.load(FormacaoDoc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get queries at once and returns null when no row has that id.
     */
    public static FormacaoDoc getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (FormacaoDoc) session.get(FormacaoDoc.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy(Long), but with get, so a missing row gives
     * null instead of a proxy.
     */
    public static FormacaoDoc getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        FormacaoDoc result = (FormacaoDoc) session.get(FormacaoDoc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
