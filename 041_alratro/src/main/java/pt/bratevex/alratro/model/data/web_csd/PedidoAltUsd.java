/*
 * Maps one row of the PedidoAltUsd table, read through the Hibernate session factory named
 * "alratro", to a bean with typed fields, chained setters and string-keyed access.
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString read and write fields by
 * name. In the two setters, a dotted name such as "turma.id" creates the related bean if it is
 * missing and hands the rest of the path to it. The nested Relations class, reached through FK(),
 * builds property paths for queries. getDataSetInstance wraps the class, its session factory, its
 * single primary key "id" and the shared FieldAttributes in a HibernateDataSet, while the static
 * getProxy and getInstance methods load rows by id.
 */
package pt.bratevex.alratro.model.data.web_csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PedidoAltUsd,
 * hibernate sessionFactory alratro.
 *
 **/
public class PedidoAltUsd extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidoAltUsd>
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
         * Property names spelled exactly as the bean fields; setAttribute, setAttributeFromString
         * and getAttributeNoGraphNavigation compare against the same spellings, ignoring case.
         */
        public static final String DATAPEDIDO = "dataPedido";
        public static final String DATAESTADO = "dataEstado";
        public static final String MOTIVO = "motivo";
        public static final String DATAINICIO = "dataInicio";
        public static final String DATAFIM = "dataFim";
        public static final String REQUISITOS = "requisitos";
        public static final String DESCAGRUPAMENTO = "descAgrupamento";
        public static final String ID = "id";
        public static final String NUMBERHORAANUAL = "numberHoraAnual";
        public static final String CODEDOCTURMA = "codeDocTurma";
        public static final String NUMBERHORASEMNL = "numberHoraSemnl";
        public static final String OBJECTIVO = "objectivo";
        /**
         * Relation property names; these appear in Fields but are left out of values().
         */
        public static final String FUNCIONARIOSBYCDDOCENTE = "funcionariosByCdDocente";
        public static final String FUNCIONARIOSBYUSERESTADO = "funcionariosByUserEstado";
        public static final String FUNCIONARIOSBYUSERPEDIDO = "funcionariosByUserPedido";
        public static final String TABLEESTADOALTPEDIDO = "tableEstadoAltPedido";
        public static final String TABLEFUNCAODOC = "tableFuncaoDoc";
        public static final String TABLEPERIODOLECTIVO = "tablePeriodolectivo";
        public static final String TURMA = "turma";
        public static final String VERSAOCONJUNTODSD = "versaoConjuntoDsd";
        public static final String FACTORPOND = "factorPond";

        /**
         * Builds a new list on each call, so a caller may change it without affecting others; it
         * holds the 13 scalar names, starting with factorPond, and none of the eight relation
         * names such as turma.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(FACTORPOND);
            _fields.add(DATAPEDIDO);
            _fields.add(DATAESTADO);
            _fields.add(MOTIVO);
            _fields.add(DATAINICIO);
            _fields.add(DATAFIM);
            _fields.add(REQUISITOS);
            _fields.add(DESCAGRUPAMENTO);
            _fields.add(ID);
            _fields.add(NUMBERHORAANUAL);
            _fields.add(CODEDOCTURMA);
            _fields.add(NUMBERHORASEMNL);
            _fields.add(OBJECTIVO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every PedidoAltUsd; getDefinitions returns it and
     * getDataSetInstance hands it to each new HibernateDataSet.
     */
    public static PedidoAltUsdFieldAttributes FieldAttributes = new PedidoAltUsdFieldAttributes();

    /**
     * Returns the class-wide FieldAttributes rather than per-instance definitions, so every
     * PedidoAltUsd reports the same object.
     */
    @Override
    public PedidoAltUsdFieldAttributes getDefinitions() {
        return PedidoAltUsd.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes the enclosing bean and the path built so far to AbstractRelations. FK() starts
         * with a null path, and each relation method below passes buildPath's result on as the
         * next Relations' path, so calls can be chained, for example FK().turma() followed by a
         * method of Turma.Relations.
         */
        public Relations(String currentPath) {
            super(PedidoAltUsd.this, currentPath);
        }

        /**
         * Returns buildPath's result for dataPedido; the other String-returning methods here work
         * the same way, each with its own property name matching a Fields constant.
         */
        public String DATAPEDIDO() {
            return buildPath("dataPedido");
        }

        public String DATAESTADO() {
            return buildPath("dataEstado");
        }

        public String MOTIVO() {
            return buildPath("motivo");
        }

        public String DATAINICIO() {
            return buildPath("dataInicio");
        }

        public String DATAFIM() {
            return buildPath("dataFim");
        }

        public String REQUISITOS() {
            return buildPath("requisitos");
        }

        /**
         * A throwaway Funcionarios is created only because its Relations is an inner class and
         * needs an enclosing instance; the returned object continues the path under
         * funcionariosByCdDocente. The three Funcionarios methods differ only in the property
         * name, which keeps the three links to Funcionarios apart in a query.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByCdDocente() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByCdDocente"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByUserEstado() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByUserEstado"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByUserPedido() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByUserPedido"));
        }

        public pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido.Relations tableEstadoAltPedido() {
            pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido c = new pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido();
            return c.new Relations(buildPath("tableEstadoAltPedido"));
        }

        public pt.bratevex.alratro.model.data.csd.TableFuncaoDoc.Relations tableFuncaoDoc() {
            pt.bratevex.alratro.model.data.csd.TableFuncaoDoc c = new pt.bratevex.alratro.model.data.csd.TableFuncaoDoc();
            return c.new Relations(buildPath("tableFuncaoDoc"));
        }

        public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.Relations tablePeriodolectivo() {
            pt.bratevex.alratro.model.data.cse.TablePeriodolectivo c = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            return c.new Relations(buildPath("tablePeriodolectivo"));
        }

        public pt.bratevex.alratro.model.data.cse.Turma.Relations turma() {
            pt.bratevex.alratro.model.data.cse.Turma c = new pt.bratevex.alratro.model.data.cse.Turma();
            return c.new Relations(buildPath("turma"));
        }

        public pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd.Relations versaoConjuntoDsd() {
            pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd c = new pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd();
            return c.new Relations(buildPath("versaoConjuntoDsd"));
        }

        public String DESCAGRUPAMENTO() {
            return buildPath("descAgrupamento");
        }

        /**
         * Path to the primary key property, the only entry of getPKFieldList.
         */
        public String ID() {
            return buildPath("id");
        }

        public String NUMBERHORAANUAL() {
            return buildPath("numberHoraAnual");
        }

        public String NUMBERHORASEMNL() {
            return buildPath("numberHoraSemnl");
        }

        public String OBJECTIVO() {
            return buildPath("objectivo");
        }

        public String FACTORPOND() {
            return buildPath("factorPond");
        }

    }

    /**
     * Exists only to be the enclosing instance that FK() needs to create an inner Relations; none
     * of its fields are set in this class.
     */
    private static PedidoAltUsd dummyObj = new PedidoAltUsd();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations whose starting path is null, all sharing dummyObj as
        // their enclosing bean.
        return dummyObj.new Relations(null);
    }

    /**
     * Ignores this instance's state: every call returns a fresh data set for the whole table, the
     * same as getDataSetInstance.
     */
    public IDataSet<PedidoAltUsd> getDataSet() {
        return PedidoAltUsd.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedidoAltUsd> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call from the class, the "alratro" session
        // factory, the key list joined by commas (here just "id") and the shared FieldAttributes.
        return new HibernateDataSet(PedidoAltUsd.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the current value of one field, found by its exact name with case ignored. A dotted
     * path such as "turma.id" falls through to null, as does any unknown name, so null means
     * either an unset field or an unrecognised name; relation fields are returned as held.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The tests run in a fixed order and stop at the first match, across 21 names in all. The
        // names are unique, so the order never changes the result, and a null name matches none
        // and returns null.
        if ("factorPond".equalsIgnoreCase(attributeName))
            return this.factorPond;
        if ("dataPedido".equalsIgnoreCase(attributeName))
            return this.dataPedido;
        if ("dataEstado".equalsIgnoreCase(attributeName))
            return this.dataEstado;
        if ("motivo".equalsIgnoreCase(attributeName))
            return this.motivo;
        if ("dataInicio".equalsIgnoreCase(attributeName))
            return this.dataInicio;
        if ("dataFim".equalsIgnoreCase(attributeName))
            return this.dataFim;
        if ("requisitos".equalsIgnoreCase(attributeName))
            return this.requisitos;
        if ("descAgrupamento".equalsIgnoreCase(attributeName))
            return this.descAgrupamento;
        if ("funcionariosByCdDocente".equalsIgnoreCase(attributeName))
            return this.funcionariosByCdDocente;
        if ("funcionariosByUserEstado".equalsIgnoreCase(attributeName))
            return this.funcionariosByUserEstado;
        if ("funcionariosByUserPedido".equalsIgnoreCase(attributeName))
            return this.funcionariosByUserPedido;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("numberHoraAnual".equalsIgnoreCase(attributeName))
            return this.numberHoraAnual;
        if ("codeDocTurma".equalsIgnoreCase(attributeName))
            return this.codeDocTurma;
        if ("numberHoraSemnl".equalsIgnoreCase(attributeName))
            return this.numberHoraSemnl;
        if ("objectivo".equalsIgnoreCase(attributeName))
            return this.objectivo;
        if ("tableEstadoAltPedido".equalsIgnoreCase(attributeName))
            return this.tableEstadoAltPedido;
        if ("tableFuncaoDoc".equalsIgnoreCase(attributeName))
            return this.tableFuncaoDoc;
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            return this.tablePeriodolectivo;
        if ("turma".equalsIgnoreCase(attributeName))
            return this.turma;
        if ("versaoConjuntoDsd".equalsIgnoreCase(attributeName))
            return this.versaoConjuntoDsd;
        return null;
    }

    /**
     * Assigns one field by name, casting the value to the field's type, so a value of the wrong
     * type throws ClassCastException and null clears the field; an unknown name changes nothing.
     * Every test runs in turn rather than as an else chain, but exact names contain no dot while
     * prefixes end in one, so at most one branch acts.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        // factorPond needs a BigDecimal; passing a Double, for example, throws ClassCastException
        // instead of converting.
        if ("factorPond".equalsIgnoreCase(attributeName))
            this.factorPond = (java.math.BigDecimal) attributeValue;
        if ("dataPedido".equalsIgnoreCase(attributeName))
            this.dataPedido = (java.util.Date) attributeValue;
        if ("dataEstado".equalsIgnoreCase(attributeName))
            this.dataEstado = (java.util.Date) attributeValue;
        if ("motivo".equalsIgnoreCase(attributeName))
            this.motivo = (String) attributeValue;
        if ("dataInicio".equalsIgnoreCase(attributeName))
            this.dataInicio = (java.util.Date) attributeValue;
        if ("dataFim".equalsIgnoreCase(attributeName))
            this.dataFim = (java.util.Date) attributeValue;
        if ("requisitos".equalsIgnoreCase(attributeName))
            this.requisitos = (String) attributeValue;
        if ("funcionariosByCdDocente".equalsIgnoreCase(attributeName))
            this.funcionariosByCdDocente = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // Dotted names are matched case-sensitively, unlike exact names. For
        // "funcionariosByCdDocente.a.b" the related bean is created if it is null. The split with
        // limit 2 then keeps everything after the first dot, here "a.b", and hands it to that
        // bean's own setAttribute, so deeper paths are resolved one level at a time.
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocente.")) {
            if (this.funcionariosByCdDocente == null)
                this.funcionariosByCdDocente = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocente.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByUserEstado".equalsIgnoreCase(attributeName))
            this.funcionariosByUserEstado = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionariosByUserEstado.")) {
            if (this.funcionariosByUserEstado == null)
                this.funcionariosByUserEstado = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByUserEstado.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByUserPedido".equalsIgnoreCase(attributeName))
            this.funcionariosByUserPedido = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionariosByUserPedido.")) {
            if (this.funcionariosByUserPedido == null)
                this.funcionariosByUserPedido = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByUserPedido.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEstadoAltPedido".equalsIgnoreCase(attributeName))
            this.tableEstadoAltPedido = (pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEstadoAltPedido.")) {
            if (this.tableEstadoAltPedido == null)
                this.tableEstadoAltPedido = new pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido();
            this.tableEstadoAltPedido.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableFuncaoDoc".equalsIgnoreCase(attributeName))
            this.tableFuncaoDoc = (pt.bratevex.alratro.model.data.csd.TableFuncaoDoc) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableFuncaoDoc.")) {
            if (this.tableFuncaoDoc == null)
                this.tableFuncaoDoc = new pt.bratevex.alratro.model.data.csd.TableFuncaoDoc();
            this.tableFuncaoDoc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            this.tablePeriodolectivo = (pt.bratevex.alratro.model.data.cse.TablePeriodolectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("turma".equalsIgnoreCase(attributeName))
            this.turma = (pt.bratevex.alratro.model.data.cse.Turma) attributeValue;
        if (attributeName != null && attributeName.startsWith("turma.")) {
            if (this.turma == null)
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
            this.turma.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("versaoConjuntoDsd".equalsIgnoreCase(attributeName))
            this.versaoConjuntoDsd = (pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd) attributeValue;
        if (attributeName != null && attributeName.startsWith("versaoConjuntoDsd.")) {
            if (this.versaoConjuntoDsd == null)
                this.versaoConjuntoDsd = new pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd();
            this.versaoConjuntoDsd.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Each cast in the scalar fields below fails in the same way on a mismatched type; for
        // example, an Integer given for id throws, because id needs a Long.
        if ("descAgrupamento".equalsIgnoreCase(attributeName))
            this.descAgrupamento = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("numberHoraAnual".equalsIgnoreCase(attributeName))
            this.numberHoraAnual = (java.math.BigDecimal) attributeValue;
        if ("codeDocTurma".equalsIgnoreCase(attributeName))
            this.codeDocTurma = (Long) attributeValue;
        if ("numberHoraSemnl".equalsIgnoreCase(attributeName))
            this.numberHoraSemnl = (java.math.BigDecimal) attributeValue;
        if ("objectivo".equalsIgnoreCase(attributeName))
            this.objectivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that two threads calling it first cannot both build the list. Once
        // built, the same list is returned to every caller, so a caller that modifies it changes
        // the key for the whole class.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces: ["id"] gives "id", and a two-key list
        // such as ["a","b"] would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Delegates to the static PedidoAltUsdFieldAttributes.getDescriptionField, so every instance
     * reports the same description field.
     */
    public String getDescriptionField() {
        return PedidoAltUsdFieldAttributes.getDescriptionField();
    }

    /**
     * Returns the shared class-wide list itself, not a copy.
     */
    public java.util.List<String> getPKFields() {
        return PedidoAltUsd.getPKFieldList();
    }

    /**
     * True only when there is more than one key name; with the single "id" key this returns false.
     */
    public boolean isCompositePK() {
        return (PedidoAltUsd.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, since contains is called on it first. Dotted names go to
     * getAttributeAsStringParseBeanPath; otherwise the value from getAttribute is turned to text
     * with toString and trimmed. A null value becomes "", so an unset field and an empty string
     * look the same here, while a BigDecimal of 7.50 gives "7.50".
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
     * Persistent fields; associations are held as the related bean objects, and setAttribute and
     * setAttributeFromString create them on demand for dotted names.
     */
    private String descAgrupamento;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocente;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByUserEstado;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByUserPedido;
    private Long id;
    private java.math.BigDecimal numberHoraAnual;
    private Long codeDocTurma;
    private java.math.BigDecimal numberHoraSemnl;
    private String objectivo;
    private pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido tableEstadoAltPedido;
    private pt.bratevex.alratro.model.data.csd.TableFuncaoDoc tableFuncaoDoc;
    private pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo;
    private pt.bratevex.alratro.model.data.cse.Turma turma;
    private pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd versaoConjuntoDsd;
    private java.util.Date dataEstado;
    private java.util.Date dataPedido;
    private String motivo;
    private java.util.Date dataInicio;
    private java.util.Date dataFim;
    private String requisitos;
    private java.math.BigDecimal factorPond;
    /**
     * Filled lazily by getPKFieldList and shared by the whole class.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Leaves every field null; Hibernate instantiates entities through a no-argument constructor.
     */
    public PedidoAltUsd() {
    }

    public java.math.BigDecimal getFactorPond() {
        return this.factorPond;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * PedidoAltUsd().setId(5L).setMotivo(m); the remaining setters follow the same pattern and
     * store the value by reference without checks.
     */
    public PedidoAltUsd setFactorPond(java.math.BigDecimal factorPond) {
        this.factorPond = factorPond;
        return this;
    }

    /**
     * Sets only id and leaves every other field null.
     */
    public PedidoAltUsd(Long id) {
        this.id = id;
    }

    public String getDescAgrupamento() {
        return this.descAgrupamento;
    }

    public PedidoAltUsd setDescAgrupamento(String descAgrupamento) {
        this.descAgrupamento = descAgrupamento;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByCdDocente() {
        return this.funcionariosByCdDocente;
    }

    public PedidoAltUsd setFuncionariosByCdDocente(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocente) {
        this.funcionariosByCdDocente = funcionariosByCdDocente;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByUserEstado() {
        return this.funcionariosByUserEstado;
    }

    public PedidoAltUsd setFuncionariosByUserEstado(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByUserEstado) {
        this.funcionariosByUserEstado = funcionariosByUserEstado;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByUserPedido() {
        return this.funcionariosByUserPedido;
    }

    public PedidoAltUsd setFuncionariosByUserPedido(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByUserPedido) {
        this.funcionariosByUserPedido = funcionariosByUserPedido;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public PedidoAltUsd setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getCodeDocTurma() {
        return this.codeDocTurma;
    }

    public PedidoAltUsd setCodeDocTurma(Long codeDocTurma) {
        this.codeDocTurma = codeDocTurma;
        return this;
    }

    public java.math.BigDecimal getNumberHoraAnual() {
        return this.numberHoraAnual;
    }

    public PedidoAltUsd setNumberHoraAnual(java.math.BigDecimal numberHoraAnual) {
        this.numberHoraAnual = numberHoraAnual;
        return this;
    }

    public java.math.BigDecimal getNumberHoraSemnl() {
        return this.numberHoraSemnl;
    }

    public PedidoAltUsd setNumberHoraSemnl(java.math.BigDecimal numberHoraSemnl) {
        this.numberHoraSemnl = numberHoraSemnl;
        return this;
    }

    public String getObjectivo() {
        return this.objectivo;
    }

    public PedidoAltUsd setObjectivo(String objectivo) {
        this.objectivo = objectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido getTableEstadoAltPedido() {
        return this.tableEstadoAltPedido;
    }

    public PedidoAltUsd setTableEstadoAltPedido(pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido tableEstadoAltPedido) {
        this.tableEstadoAltPedido = tableEstadoAltPedido;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableFuncaoDoc getTableFuncaoDoc() {
        return this.tableFuncaoDoc;
    }

    public PedidoAltUsd setTableFuncaoDoc(pt.bratevex.alratro.model.data.csd.TableFuncaoDoc tableFuncaoDoc) {
        this.tableFuncaoDoc = tableFuncaoDoc;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo getTablePeriodolectivo() {
        return this.tablePeriodolectivo;
    }

    public PedidoAltUsd setTablePeriodolectivo(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo) {
        this.tablePeriodolectivo = tablePeriodolectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Turma getTurma() {
        return this.turma;
    }

    public PedidoAltUsd setTurma(pt.bratevex.alratro.model.data.cse.Turma turma) {
        this.turma = turma;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd getVersaoConjuntoDsd() {
        return this.versaoConjuntoDsd;
    }

    public PedidoAltUsd setVersaoConjuntoDsd(pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd versaoConjuntoDsd) {
        this.versaoConjuntoDsd = versaoConjuntoDsd;
        return this;
    }

    public java.util.Date getDataEstado() {
        return this.dataEstado;
    }

    public PedidoAltUsd setDataEstado(java.util.Date dataEstado) {
        this.dataEstado = dataEstado;
        return this;
    }

    public java.util.Date getDataPedido() {
        return this.dataPedido;
    }

    public PedidoAltUsd setDataPedido(java.util.Date dataPedido) {
        this.dataPedido = dataPedido;
        return this;
    }

    public String getMotivo() {
        return this.motivo;
    }

    public PedidoAltUsd setMotivo(String motivo) {
        this.motivo = motivo;
        return this;
    }

    public java.util.Date getDataInicio() {
        return this.dataInicio;
    }

    public PedidoAltUsd setDataInicio(java.util.Date dataInicio) {
        this.dataInicio = dataInicio;
        return this;
    }

    public java.util.Date getDataFim() {
        return this.dataFim;
    }

    public PedidoAltUsd setDataFim(java.util.Date dataFim) {
        this.dataFim = dataFim;
        return this;
    }

    public String getRequisitos() {
        return this.requisitos;
    }

    public PedidoAltUsd setRequisitos(String requisitos) {
        this.requisitos = requisitos;
        return this;
    }

    /**
     * equals below compares these strings, so changing which fields appear here also changes
     * equality.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and the hash code in hex, then lists the 11 scalar fields as
        // name='value' pairs, with null shown as 'null'. factorPond, codeDocTurma and the relation
        // fields are not included, so no related bean is read.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATAPEDIDO).append("='").append(getDataPedido()).append("' ");
        buffer.append(Fields.DATAESTADO).append("='").append(getDataEstado()).append("' ");
        buffer.append(Fields.MOTIVO).append("='").append(getMotivo()).append("' ");
        buffer.append(Fields.DATAINICIO).append("='").append(getDataInicio()).append("' ");
        buffer.append(Fields.DATAFIM).append("='").append(getDataFim()).append("' ");
        buffer.append(Fields.REQUISITOS).append("='").append(getRequisitos()).append("' ");
        buffer.append(Fields.DESCAGRUPAMENTO).append("='").append(getDescAgrupamento()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NUMBERHORAANUAL).append("='").append(getNumberHoraAnual()).append("' ");
        buffer.append(Fields.NUMBERHORASEMNL).append("='").append(getNumberHoraSemnl()).append("' ");
        buffer.append(Fields.OBJECTIVO).append("='").append(getObjectivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads equals(Object) rather than overriding it, so code that calls equals(Object),
     * such as collections, does not reach it. The compared strings begin with the hash code, so
     * two beans match only when hashCode agrees as well as the listed fields; a null other throws
     * NullPointerException.
     */
    public boolean equals(PedidoAltUsd other) {
        return toString().equals(other.toString());
    }

    /**
     * Sets one field by name from text, ignoring case for exact names. For numbers and dates, null
     * or "" clears the field. Numbers are trimmed and parsed, so " 12.5 " gives 12.5, while "abc"
     * or a value of only spaces throws NumberFormatException. Text fields take the value
     * unchanged, so "" stays "".
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("factorPond".equalsIgnoreCase(attributeName))
            this.factorPond = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        // AttributeParser.toDate receives the text untrimmed, and that class decides which formats
        // are accepted.
        if ("dataPedido".equalsIgnoreCase(attributeName))
            this.dataPedido = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataEstado".equalsIgnoreCase(attributeName))
            this.dataEstado = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Text fields are stored as given, including null and untrimmed spaces.
        if ("motivo".equalsIgnoreCase(attributeName))
            this.motivo = attributeValue;
        if ("dataInicio".equalsIgnoreCase(attributeName))
            this.dataInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataFim".equalsIgnoreCase(attributeName))
            this.dataFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("requisitos".equalsIgnoreCase(attributeName))
            this.requisitos = attributeValue;
        // Dotted names pass the rest of the path after the first dot to the related bean's own
        // setAttributeFromString, creating that bean first if the field is null.
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocente.")) {
            if (this.funcionariosByCdDocente == null)
                this.funcionariosByCdDocente = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocente.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionariosByUserEstado.")) {
            if (this.funcionariosByUserEstado == null)
                this.funcionariosByUserEstado = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByUserEstado.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionariosByUserPedido.")) {
            if (this.funcionariosByUserPedido == null)
                this.funcionariosByUserPedido = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByUserPedido.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEstadoAltPedido.")) {
            if (this.tableEstadoAltPedido == null)
                this.tableEstadoAltPedido = new pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido();
            this.tableEstadoAltPedido.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableFuncaoDoc.")) {
            if (this.tableFuncaoDoc == null)
                this.tableFuncaoDoc = new pt.bratevex.alratro.model.data.csd.TableFuncaoDoc();
            this.tableFuncaoDoc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("turma.")) {
            if (this.turma == null)
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
            this.turma.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("versaoConjuntoDsd.")) {
            if (this.versaoConjuntoDsd == null)
                this.versaoConjuntoDsd = new pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd();
            this.versaoConjuntoDsd.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the text as the related row's id: any existing bean is
        // replaced by a new one whose "id" is set from the text, so
        // setAttributeFromString("turma", "42") leaves a new Turma whose id comes from "42". Null
        // or "" clears the relation. Only tablePeriodolectivo, turma and versaoConjuntoDsd are
        // handled this way; other bare relation names change nothing here.
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodolectivo = null;
            else {
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
                // The related bean's own setAttributeFromString parses the text, so the id's
                // format rules are those of that class.
                this.tablePeriodolectivo.setAttributeFromString("id", attributeValue);
            }
        }
        if ("turma".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.turma = null;
            else {
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
                this.turma.setAttributeFromString("id", attributeValue);
            }
        }
        if ("versaoConjuntoDsd".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.versaoConjuntoDsd = null;
            else {
                this.versaoConjuntoDsd = new pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd();
                this.versaoConjuntoDsd.setAttributeFromString("id", attributeValue);
            }
        }
        if ("descAgrupamento".equalsIgnoreCase(attributeName))
            this.descAgrupamento = attributeValue;
        // Long.valueOf parses the trimmed text, so "007" gives 7, and a value beyond the Long
        // range throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDocTurma".equalsIgnoreCase(attributeName))
            this.codeDocTurma = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberHoraAnual".equalsIgnoreCase(attributeName))
            this.numberHoraAnual = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberHoraSemnl".equalsIgnoreCase(attributeName))
            this.numberHoraSemnl = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("objectivo".equalsIgnoreCase(attributeName))
            this.objectivo = attributeValue;
    }

    /**
     * Returns the session the "alratro" factory treats as current, which depends on the factory's
     * context configuration; no transaction is opened here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and transaction as given. session.load may return an uninitialised
     * proxy without querying, so a missing row shows up only as an exception when the proxy is
     * first used, unlike with getInstanceForSession.
     */
    public static PedidoAltUsd getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (PedidoAltUsd) session.load(PedidoAltUsd.class, id);
    }

    /**
     * Finds the current session itself instead of taking one as a parameter; a null id returns
     * before the session is touched.
     */
    public static PedidoAltUsd getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether a transaction was already running, so the method begins and commits a
        // transaction only when none was running and leaves a caller's own transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PedidoAltUsd result = (PedidoAltUsd) session.load(PedidoAltUsd.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get queries at once, or returns an object already in the session, and gives null
     * when no row has this id; a null id returns null without touching the session.
     */
    public static PedidoAltUsd getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (PedidoAltUsd) session.get(PedidoAltUsd.class, id);
    }

    /**
     * Handles transactions the same way as getProxy(Long) but uses session.get, so the result is
     * either a loaded bean or null when no row matches.
     */
    public static PedidoAltUsd getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PedidoAltUsd result = (PedidoAltUsd) session.get(PedidoAltUsd.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
