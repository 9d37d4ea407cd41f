/*
 * Maps the ReljurFunc table to a bean for the alratro Hibernate session factory. The bean has four
 * scalar columns keyed by id and holds references to five other beans: Categorias, Funcionarios,
 * TableAdmissaoContrato, TableInstituic and TableReljuridica. getAttributeNoGraphNavigation reads
 * one field by name. setAttribute and setAttributeFromString also accept a "relation.rest" name:
 * they create the related bean if it is missing and forward the rest of the name to it. The inner
 * Relations class, reached through FK(), builds criteria paths and can step into each related
 * bean's own Relations. The static getProxy and getInstance methods look a row up by id through
 * Hibernate, opening and committing a transaction themselves when none is active.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ReljurFunc,
 * hibernate sessionFactory alratro.
 *
 **/
public class ReljurFunc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ReljurFunc>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String ID = "id";
        public static final String OBSERVACOES = "observacoes";
        public static final String CATEGORIAS = "categorias";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLEADMISSAOCONTRATO = "tableAdmissaoContrato";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLERELJURIDICA = "tableReljuridica";

        /**
         * Lists only the four scalar names; the five relation names above are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(ID);
            _fields.add(OBSERVACOES);
            return _fields;
        }
    }

    /**
     * One metadata instance is shared by all ReljurFunc beans and passed to every data set built
     * by getDataSetInstance.
     */
    public static ReljurFuncFieldAttributes FieldAttributes = new ReljurFuncFieldAttributes();

    @Override
    public ReljurFuncFieldAttributes getDefinitions() {
        return ReljurFunc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds this Relations to the enclosing ReljurFunc and to the path so far, which is null
         * when it is created by FK().
         */
        public Relations(String currentPath) {
            super(ReljurFunc.this, currentPath);
        }

        /**
         * Each relation step creates a fresh target bean only to serve as the enclosing instance
         * of that bean's inner Relations class. The path built so far plus "categorias" becomes
         * that Relations' current path, so chained calls keep extending one path.
         */
        public pt.bratevex.alratro.model.data.csp.Categorias.Relations categorias() {
            pt.bratevex.alratro.model.data.csp.Categorias c = new pt.bratevex.alratro.model.data.csp.Categorias();
            return c.new Relations(buildPath("categorias"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csp.TableAdmissaoContrato.Relations tableAdmissaoContrato() {
            pt.bratevex.alratro.model.data.csp.TableAdmissaoContrato c = new pt.bratevex.alratro.model.data.csp.TableAdmissaoContrato();
            return c.new Relations(buildPath("tableAdmissaoContrato"));
        }

        /**
         * TableInstituic comes from the alratro package, while the other related beans come from
         * csp.
         */
        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.csp.TableReljuridica.Relations tableReljuridica() {
            pt.bratevex.alratro.model.data.csp.TableReljuridica c = new pt.bratevex.alratro.model.data.csp.TableReljuridica();
            return c.new Relations(buildPath("tableReljuridica"));
        }

        /**
         * Scalar steps end the chain by returning the path string itself rather than another
         * Relations.
         */
        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String ID() {
            return buildPath("id");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

    }

    /**
     * Supplies the enclosing instance that the inner Relations class needs in FK().
     */
    private static ReljurFunc dummyObj = new ReljurFunc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ReljurFunc> getDataSet() {
        return ReljurFunc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ReljurFunc> getDataSetInstance() {
        // Builds a new data set on each call; the key string passed here is "id", from
        // getPKFieldListAsString.
        return new HibernateDataSet(ReljurFunc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Returns related beans as whole objects and does not follow dotted names; any unmatched
        // name, including null, gives null.
        if ("categorias".equalsIgnoreCase(attributeName))
            return this.categorias;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("tableAdmissaoContrato".equalsIgnoreCase(attributeName))
            return this.tableAdmissaoContrato;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableReljuridica".equalsIgnoreCase(attributeName))
            return this.tableReljuridica;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are independent ifs, not else-if. An exact relation name, in any case,
        // replaces the whole related bean, and the value must be of that bean's class or
        // ClassCastException follows.
        if ("categorias".equalsIgnoreCase(attributeName))
            this.categorias = (pt.bratevex.alratro.model.data.csp.Categorias) attributeValue;
        // This prefix check is case-sensitive, unlike the exact matches. A missing bean is created
        // empty, and only the text after the first dot is forwarded, so "categorias.a.b" reaches
        // Categorias as "a.b" and may recurse further.
        if (attributeName != null && attributeName.startsWith("categorias.")) {
            if (this.categorias == null)
                this.categorias = new pt.bratevex.alratro.model.data.csp.Categorias();
            this.categorias.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAdmissaoContrato".equalsIgnoreCase(attributeName))
            this.tableAdmissaoContrato = (pt.bratevex.alratro.model.data.csp.TableAdmissaoContrato) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAdmissaoContrato.")) {
            if (this.tableAdmissaoContrato == null)
                this.tableAdmissaoContrato = new pt.bratevex.alratro.model.data.csp.TableAdmissaoContrato();
            this.tableAdmissaoContrato.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableReljuridica".equalsIgnoreCase(attributeName))
            this.tableReljuridica = (pt.bratevex.alratro.model.data.csp.TableReljuridica) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableReljuridica.")) {
            if (this.tableReljuridica == null)
                this.tableReljuridica = new pt.bratevex.alratro.model.data.csp.TableReljuridica();
            this.tableReljuridica.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar names need values of the exact field type: a Date for the dates, a Long for id
        // and a String for observacoes. An Integer for id would throw ClassCastException.
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy setup of the shared key list, which holds just "id", so isCompositePK
        // returns false. Every caller gets the same list object, so a change made through it
        // reaches every later lookup and data set.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and no spaces, so ["id"] gives "id" and a two-name list
        // would give "a,b". getPKFieldList is called on each pass but returns the same list every
        // time.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ReljurFuncFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ReljurFunc.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ReljurFunc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser. Plain names give the value's trimmed
        // toString, or "" for a null value, and a null name throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Related beans are held as whole objects; setAttribute and setAttributeFromString create them
     * on demand when a dotted name reaches them.
     */
    private pt.bratevex.alratro.model.data.csp.Categorias categorias;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long id;
    private String observacoes;
    private pt.bratevex.alratro.model.data.csp.TableAdmissaoContrato tableAdmissaoContrato;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private pt.bratevex.alratro.model.data.csp.TableReljuridica tableReljuridica;
    private static java.util.List<String> pkFieldList;

    public ReljurFunc() {
    }

    /**
     * Sets only the key and leaves every other field and reference null.
     */
    public ReljurFunc(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.csp.Categorias getCategorias() {
        return this.categorias;
    }

    public ReljurFunc setCategorias(pt.bratevex.alratro.model.data.csp.Categorias categorias) {
        this.categorias = categorias;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public ReljurFunc setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public ReljurFunc setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public ReljurFunc setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ReljurFunc setId(Long id) {
        this.id = id;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public ReljurFunc setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableAdmissaoContrato getTableAdmissaoContrato() {
        return this.tableAdmissaoContrato;
    }

    public ReljurFunc setTableAdmissaoContrato(pt.bratevex.alratro.model.data.csp.TableAdmissaoContrato tableAdmissaoContrato) {
        this.tableAdmissaoContrato = tableAdmissaoContrato;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public ReljurFunc setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableReljuridica getTableReljuridica() {
        return this.tableReljuridica;
    }

    public ReljurFunc setTableReljuridica(pt.bratevex.alratro.model.data.csp.TableReljuridica tableReljuridica) {
        this.tableReljuridica = tableReljuridica;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Covers the scalar fields and hashCode() but none of the related beans, so equals below
        // ignores references.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads Object.equals instead of overriding it, so only callers with a ReljurFunc-typed
     * argument reach it; a null other throws NullPointerException.
     */
    public boolean equals(ReljurFunc other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are forwarded as in setAttribute, creating the related bean if needed. They
        // go through the bean's setAttributeFromString, so the nested bean parses the text itself.
        if (attributeName != null && attributeName.startsWith("categorias.")) {
            if (this.categorias == null)
                this.categorias = new pt.bratevex.alratro.model.data.csp.Categorias();
            this.categorias.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableAdmissaoContrato.")) {
            if (this.tableAdmissaoContrato == null)
                this.tableAdmissaoContrato = new pt.bratevex.alratro.model.data.csp.TableAdmissaoContrato();
            this.tableAdmissaoContrato.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableReljuridica.")) {
            if (this.tableReljuridica == null)
                this.tableReljuridica = new pt.bratevex.alratro.model.data.csp.TableReljuridica();
            this.tableReljuridica.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Of the bare relation names, only tableInstituic is accepted from a string. Null or ""
        // clears the link, and any other text replaces the old bean with a new TableInstituic
        // whose codeInstituic is set from that text. Other bare names such as "categorias" fall
        // through every check and are ignored.
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        // Null and "" clear each date; any other text goes to AttributeParser.toDate without
        // trimming.
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // The text is trimmed before parsing, so " 42 " gives 42, while "  " or "abc" throws
        // NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Stored as given, so "" stays "" instead of becoming null, and whitespace is kept.
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
    }

    /**
     * Uses the factory's current session, as getProxy(Long) and getInstance also do.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. Hibernate's load may return an uninitialized proxy without
     * querying, so a missing row shows up only when the proxy is first used. A null id returns
     * null before the session is touched.
     */
    public static ReljurFunc getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ReljurFunc) session.load(ReljurFunc.class, id);
    }

    public static ReljurFunc getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so this method commits only a
        // transaction it began and leaves a caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ReljurFunc result = (ReljurFunc) session.load(ReljurFunc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Unlike getProxy, Hibernate's get queries at once and returns null when no row has this id.
     */
    public static ReljurFunc getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (ReljurFunc) session.get(ReljurFunc.class, id);
    }

    public static ReljurFunc getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same transaction handling as getProxy(Long): it begins a transaction only when
        // none is active and commits only what it began here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ReljurFunc result = (ReljurFunc) session.get(ReljurFunc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
