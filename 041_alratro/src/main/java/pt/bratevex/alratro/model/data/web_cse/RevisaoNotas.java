/*
 * Holds one row of the RevisaoNotas table for the "alratro" Hibernate session factory: seven
 * scalar columns plus six references to other beans. Values can be reached in three ways. There
 * are typed getters and chainable setters. There is name-based access
 * (getAttributeNoGraphNavigation, setAttribute, setAttributeFromString) that matches names without
 * regard to case and forwards dotted paths such as "avaluno.id" to the referenced bean. The inner
 * Relations class builds criteria path strings. All instances share static state: the
 * FieldAttributes definitions, the lazily built primary-key list (just numberPedido), and a
 * data-free instance that serves only as the outer object for FK(). getDataSetInstance combines
 * the class, session factory, key string and definitions into a new HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table RevisaoNotas,
 * hibernate sessionFactory alratro.
 *
 **/
public class RevisaoNotas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<RevisaoNotas>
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
         * These strings equal the private field names and are the keys the name-based accessors
         * accept. The first seven name the scalar columns.
         */
        public static final String DATEPEDIDO = "datePedido";
        public static final String DESCJUSTIFICACAO = "descJustificacao";
        public static final String DESCPARECER = "descParecer";
        public static final String NUMBERNOTAORG = "numberNotaOrg";
        public static final String NUMBERNOTAREV = "numberNotaRev";
        public static final String NUMBERPEDIDO = "numberPedido";
        public static final String TIPOPEDIDO = "tipoPedido";
        /**
         * The last six name references to other beans. They are left out of values() and
         * toString().
         */
        public static final String AVALUNO = "avaluno";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String ITEMSCCBYREVISAONOTASITEMPROVAFK = "itemsccByRevisaoNotasItemProvaFk";
        public static final String ITEMSCCBYREVISAONOTASITEMREVISAOFK = "itemsccByRevisaoNotasItemRevisaoFk";
        public static final String TABLEESTREVISAO = "tableEstRevisao";
        public static final String VIEWREVISAONOTASDIVIDAS = "viewRevisaoNotasDividas";

        /**
         * Builds a new list on each call, holding only the seven scalar names in declaration
         * order, so a caller may change it without affecting anyone else.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEPEDIDO);
            _fields.add(DESCJUSTIFICACAO);
            _fields.add(DESCPARECER);
            _fields.add(NUMBERNOTAORG);
            _fields.add(NUMBERNOTAREV);
            _fields.add(NUMBERPEDIDO);
            _fields.add(TIPOPEDIDO);
            return _fields;
        }
    }

    /**
     * One definitions object is created at class load and shared by every instance. It is handed
     * to each HibernateDataSet and returned by getDefinitions.
     */
    public static RevisaoNotasFieldAttributes FieldAttributes = new RevisaoNotasFieldAttributes();

    /**
     * Returns the shared static definitions, whichever instance it is called on.
     */
    @Override
    public RevisaoNotasFieldAttributes getDefinitions() {
        return RevisaoNotas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null here to mark the root of a path. Being an inner class, each Relations
         * is tied to the enclosing bean passed as the outer instance.
         */
        public Relations(String currentPath) {
            super(RevisaoNotas.this, currentPath);
        }

        /**
         * Each navigation method makes a throwaway instance of the target bean only to reach its
         * inner Relations. It passes the current path extended by the relation name, so calls
         * chain, as in FK().avaluno() followed by a method of Avaluno.Relations.
         */
        public pt.bratevex.alratro.model.data.cse.Avaluno.Relations avaluno() {
            pt.bratevex.alratro.model.data.cse.Avaluno c = new pt.bratevex.alratro.model.data.cse.Avaluno();
            return c.new Relations(buildPath("avaluno"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        /**
         * This and the next method both lead to Itemscc. Only the relation name in the built path
         * tells the two foreign keys apart.
         */
        public pt.bratevex.alratro.model.data.cxa.Itemscc.Relations itemsccByRevisaoNotasItemProvaFk() {
            pt.bratevex.alratro.model.data.cxa.Itemscc c = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            return c.new Relations(buildPath("itemsccByRevisaoNotasItemProvaFk"));
        }

        public pt.bratevex.alratro.model.data.cxa.Itemscc.Relations itemsccByRevisaoNotasItemRevisaoFk() {
            pt.bratevex.alratro.model.data.cxa.Itemscc c = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            return c.new Relations(buildPath("itemsccByRevisaoNotasItemRevisaoFk"));
        }

        public pt.bratevex.alratro.model.data.web_cse.TableEstRevisao.Relations tableEstRevisao() {
            pt.bratevex.alratro.model.data.web_cse.TableEstRevisao c = new pt.bratevex.alratro.model.data.web_cse.TableEstRevisao();
            return c.new Relations(buildPath("tableEstRevisao"));
        }

        public pt.bratevex.alratro.model.data.web_cse.ViewRevisaoNotasDividas.Relations viewRevisaoNotasDividas() {
            pt.bratevex.alratro.model.data.web_cse.ViewRevisaoNotasDividas c = new pt.bratevex.alratro.model.data.web_cse.ViewRevisaoNotasDividas();
            return c.new Relations(buildPath("viewRevisaoNotasDividas"));
        }

        /**
         * Each column method returns the path string for that attribute under the current path.
         * The names passed to buildPath match the Fields constants.
         */
        public String DATEPEDIDO() {
            return buildPath("datePedido");
        }

        public String DESCJUSTIFICACAO() {
            return buildPath("descJustificacao");
        }

        public String DESCPARECER() {
            return buildPath("descParecer");
        }

        public String NUMBERNOTAORG() {
            return buildPath("numberNotaOrg");
        }

        public String NUMBERNOTAREV() {
            return buildPath("numberNotaRev");
        }

        public String NUMBERPEDIDO() {
            return buildPath("numberPedido");
        }

        public String TIPOPEDIDO() {
            return buildPath("tipoPedido");
        }

    }

    /**
     * Created once at class load and never filled with data. FK() needs it only as the enclosing
     * instance for new Relations objects.
     */
    private static RevisaoNotas dummyObj = new RevisaoNotas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Returns a new data set on every call, the same as the static factory.
     */
    public IDataSet<RevisaoNotas> getDataSet() {
        return RevisaoNotas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<RevisaoNotas> getDataSetInstance() {
        // Looks up the "alratro" session factory by name on every call and builds a new data set.
        // The key string passed here is "numberPedido", since that is the only primary-key field.
        return new HibernateDataSet(RevisaoNotas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares the name, ignoring case, against every field including the references, and returns
     * the first match. A null or unknown name returns null, because equalsIgnoreCase(null) is
     * false. Dotted paths are not followed here, so "avaluno.id" also returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("avaluno".equalsIgnoreCase(attributeName))
            return this.avaluno;
        if ("datePedido".equalsIgnoreCase(attributeName))
            return this.datePedido;
        if ("descJustificacao".equalsIgnoreCase(attributeName))
            return this.descJustificacao;
        if ("descParecer".equalsIgnoreCase(attributeName))
            return this.descParecer;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("itemsccByRevisaoNotasItemProvaFk".equalsIgnoreCase(attributeName))
            return this.itemsccByRevisaoNotasItemProvaFk;
        if ("itemsccByRevisaoNotasItemRevisaoFk".equalsIgnoreCase(attributeName))
            return this.itemsccByRevisaoNotasItemRevisaoFk;
        if ("numberNotaOrg".equalsIgnoreCase(attributeName))
            return this.numberNotaOrg;
        if ("numberNotaRev".equalsIgnoreCase(attributeName))
            return this.numberNotaRev;
        if ("numberPedido".equalsIgnoreCase(attributeName))
            return this.numberPedido;
        if ("tableEstRevisao".equalsIgnoreCase(attributeName))
            return this.tableEstRevisao;
        if ("tipoPedido".equalsIgnoreCase(attributeName))
            return this.tipoPedido;
        if ("viewRevisaoNotasDividas".equalsIgnoreCase(attributeName))
            return this.viewRevisaoNotasDividas;
        return null;
    }

    /**
     * Every test is a separate if, so all of them run on each call. Whole names are matched
     * without regard to case, but the dotted-prefix tests are case-sensitive. The value must
     * already have the field's declared type or be null; otherwise the cast throws
     * ClassCastException. An unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("avaluno".equalsIgnoreCase(attributeName))
            this.avaluno = (pt.bratevex.alratro.model.data.cse.Avaluno) attributeValue;
        // Example: "avaluno.id" is split with limit 2 into "avaluno" and "id", and "id" is set on
        // the nested bean. "avaluno.a.b" passes "a.b" on, so deeper paths recurse. An empty
        // Avaluno is created first when the reference is null, so the nested value has a holder.
        if (attributeName != null && attributeName.startsWith("avaluno.")) {
            if (this.avaluno == null)
                this.avaluno = new pt.bratevex.alratro.model.data.cse.Avaluno();
            this.avaluno.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("itemsccByRevisaoNotasItemProvaFk".equalsIgnoreCase(attributeName))
            this.itemsccByRevisaoNotasItemProvaFk = (pt.bratevex.alratro.model.data.cxa.Itemscc) attributeValue;
        if (attributeName != null && attributeName.startsWith("itemsccByRevisaoNotasItemProvaFk.")) {
            if (this.itemsccByRevisaoNotasItemProvaFk == null)
                this.itemsccByRevisaoNotasItemProvaFk = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            this.itemsccByRevisaoNotasItemProvaFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("itemsccByRevisaoNotasItemRevisaoFk".equalsIgnoreCase(attributeName))
            this.itemsccByRevisaoNotasItemRevisaoFk = (pt.bratevex.alratro.model.data.cxa.Itemscc) attributeValue;
        if (attributeName != null && attributeName.startsWith("itemsccByRevisaoNotasItemRevisaoFk.")) {
            if (this.itemsccByRevisaoNotasItemRevisaoFk == null)
                this.itemsccByRevisaoNotasItemRevisaoFk = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            this.itemsccByRevisaoNotasItemRevisaoFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEstRevisao".equalsIgnoreCase(attributeName))
            this.tableEstRevisao = (pt.bratevex.alratro.model.data.web_cse.TableEstRevisao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEstRevisao.")) {
            if (this.tableEstRevisao == null)
                this.tableEstRevisao = new pt.bratevex.alratro.model.data.web_cse.TableEstRevisao();
            this.tableEstRevisao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("viewRevisaoNotasDividas".equalsIgnoreCase(attributeName))
            this.viewRevisaoNotasDividas = (pt.bratevex.alratro.model.data.web_cse.ViewRevisaoNotasDividas) attributeValue;
        if (attributeName != null && attributeName.startsWith("viewRevisaoNotasDividas.")) {
            if (this.viewRevisaoNotasDividas == null)
                this.viewRevisaoNotasDividas = new pt.bratevex.alratro.model.data.web_cse.ViewRevisaoNotasDividas();
            this.viewRevisaoNotasDividas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The scalar casts follow the field types exactly. For example, an Integer passed for
        // numberNotaOrg throws ClassCastException, because that field is Long and not Integer.
        if ("datePedido".equalsIgnoreCase(attributeName))
            this.datePedido = (java.util.Date) attributeValue;
        if ("descJustificacao".equalsIgnoreCase(attributeName))
            this.descJustificacao = (String) attributeValue;
        if ("descParecer".equalsIgnoreCase(attributeName))
            this.descParecer = (String) attributeValue;
        if ("numberNotaOrg".equalsIgnoreCase(attributeName))
            this.numberNotaOrg = (Long) attributeValue;
        if ("numberNotaRev".equalsIgnoreCase(attributeName))
            this.numberNotaRev = (java.math.BigDecimal) attributeValue;
        if ("numberPedido".equalsIgnoreCase(attributeName))
            this.numberPedido = (Long) attributeValue;
        if ("tipoPedido".equalsIgnoreCase(attributeName))
            this.tipoPedido = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronised so that callers racing on first use create only one list. Later calls
        // return that same list instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // With this single key, isCompositePK is false and the key string is just
            // "numberPedido".
            pkFieldList.add(Fields.NUMBERPEDIDO);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces. Two keys "a" and "b" would give "a,b", and an
     * empty list would give "".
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
     * Delegates to the static method of the definitions class, so every instance reports the same
     * descriptive field.
     */
    public String getDescriptionField() {
        return RevisaoNotasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return RevisaoNotas.getPKFieldList();
    }

    /**
     * True only when more than one key name is listed.
     */
    public boolean isCompositePK() {
        return (RevisaoNotas.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited path parser. Otherwise a null value becomes "" and any
     * other value is trimmed after toString, for example Long 42 gives "42" and "  ok " gives
     * "ok". The name must be non-null, since contains is called on it.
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

    private pt.bratevex.alratro.model.data.cse.Avaluno avaluno;
    private java.util.Date datePedido;
    private String descJustificacao;
    private String descParecer;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private pt.bratevex.alratro.model.data.cxa.Itemscc itemsccByRevisaoNotasItemProvaFk;
    private pt.bratevex.alratro.model.data.cxa.Itemscc itemsccByRevisaoNotasItemRevisaoFk;
    private Long numberNotaOrg;
    /**
     * numberNotaRev is a BigDecimal while numberNotaOrg is a Long, so "12.5" parses for the
     * revised value but throws NumberFormatException for the original one in
     * setAttributeFromString.
     */
    private java.math.BigDecimal numberNotaRev;
    /**
     * The sole primary-key column, as listed by getPKFieldList.
     */
    private Long numberPedido;
    private pt.bratevex.alratro.model.data.web_cse.TableEstRevisao tableEstRevisao;
    private String tipoPedido;
    private pt.bratevex.alratro.model.data.web_cse.ViewRevisaoNotasDividas viewRevisaoNotasDividas;
    /**
     * Stays null until the first call to getPKFieldList fills it.
     */
    private static java.util.List<String> pkFieldList;

    public RevisaoNotas() {
    }

    public pt.bratevex.alratro.model.data.cse.Avaluno getAvaluno() {
        return this.avaluno;
    }

    /**
     * Every setter returns this, so calls chain, as in new
     * RevisaoNotas().setNumberPedido(1L).setTipoPedido("X").
     */
    public RevisaoNotas setAvaluno(pt.bratevex.alratro.model.data.cse.Avaluno avaluno) {
        this.avaluno = avaluno;
        return this;
    }

    public java.util.Date getDatePedido() {
        return this.datePedido;
    }

    public RevisaoNotas setDatePedido(java.util.Date datePedido) {
        this.datePedido = datePedido;
        return this;
    }

    public String getDescJustificacao() {
        return this.descJustificacao;
    }

    public RevisaoNotas setDescJustificacao(String descJustificacao) {
        this.descJustificacao = descJustificacao;
        return this;
    }

    public String getDescParecer() {
        return this.descParecer;
    }

    public RevisaoNotas setDescParecer(String descParecer) {
        this.descParecer = descParecer;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public RevisaoNotas setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Itemscc getItemsccByRevisaoNotasItemProvaFk() {
        return this.itemsccByRevisaoNotasItemProvaFk;
    }

    public RevisaoNotas setItemsccByRevisaoNotasItemProvaFk(pt.bratevex.alratro.model.data.cxa.Itemscc itemsccByRevisaoNotasItemProvaFk) {
        this.itemsccByRevisaoNotasItemProvaFk = itemsccByRevisaoNotasItemProvaFk;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Itemscc getItemsccByRevisaoNotasItemRevisaoFk() {
        return this.itemsccByRevisaoNotasItemRevisaoFk;
    }

    public RevisaoNotas setItemsccByRevisaoNotasItemRevisaoFk(pt.bratevex.alratro.model.data.cxa.Itemscc itemsccByRevisaoNotasItemRevisaoFk) {
        this.itemsccByRevisaoNotasItemRevisaoFk = itemsccByRevisaoNotasItemRevisaoFk;
        return this;
    }

    public Long getNumberNotaOrg() {
        return this.numberNotaOrg;
    }

    public RevisaoNotas setNumberNotaOrg(Long numberNotaOrg) {
        this.numberNotaOrg = numberNotaOrg;
        return this;
    }

    public java.math.BigDecimal getNumberNotaRev() {
        return this.numberNotaRev;
    }

    public RevisaoNotas setNumberNotaRev(java.math.BigDecimal numberNotaRev) {
        this.numberNotaRev = numberNotaRev;
        return this;
    }

    public Long getNumberPedido() {
        return this.numberPedido;
    }

    public RevisaoNotas setNumberPedido(Long numberPedido) {
        this.numberPedido = numberPedido;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_cse.TableEstRevisao getTableEstRevisao() {
        return this.tableEstRevisao;
    }

    public RevisaoNotas setTableEstRevisao(pt.bratevex.alratro.model.data.web_cse.TableEstRevisao tableEstRevisao) {
        this.tableEstRevisao = tableEstRevisao;
        return this;
    }

    public String getTipoPedido() {
        return this.tipoPedido;
    }

    public RevisaoNotas setTipoPedido(String tipoPedido) {
        this.tipoPedido = tipoPedido;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_cse.ViewRevisaoNotasDividas getViewRevisaoNotasDividas() {
        return this.viewRevisaoNotasDividas;
    }

    public RevisaoNotas setViewRevisaoNotasDividas(pt.bratevex.alratro.model.data.web_cse.ViewRevisaoNotasDividas viewRevisaoNotasDividas) {
        this.viewRevisaoNotasDividas = viewRevisaoNotasDividas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name, "@" and hashCode() in hex, then writes each scalar as
        // name='value' followed by a space. A null value prints as 'null', for example
        // numberPedido='null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEPEDIDO).append("='").append(getDatePedido()).append("' ");
        buffer.append(Fields.DESCJUSTIFICACAO).append("='").append(getDescJustificacao()).append("' ");
        buffer.append(Fields.DESCPARECER).append("='").append(getDescParecer()).append("' ");
        buffer.append(Fields.NUMBERNOTAORG).append("='").append(getNumberNotaOrg()).append("' ");
        buffer.append(Fields.NUMBERNOTAREV).append("='").append(getNumberNotaRev()).append("' ");
        buffer.append(Fields.NUMBERPEDIDO).append("='").append(getNumberPedido()).append("' ");
        buffer.append(Fields.TIPOPEDIDO).append("='").append(getTipoPedido()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the two toString renderings, so the six reference fields take no part. A null
     * argument throws NullPointerException.
     */
    public boolean equals(RevisaoNotas other) {
        return toString().equals(other.toString());
    }

    /**
     * The dotted-prefix branches run first and recurse into the nested bean's own string setter.
     * After them come the whole-name branches. Any name that matches no branch changes nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("avaluno.")) {
            if (this.avaluno == null)
                this.avaluno = new pt.bratevex.alratro.model.data.cse.Avaluno();
            this.avaluno.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("itemsccByRevisaoNotasItemProvaFk.")) {
            if (this.itemsccByRevisaoNotasItemProvaFk == null)
                this.itemsccByRevisaoNotasItemProvaFk = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            this.itemsccByRevisaoNotasItemProvaFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("itemsccByRevisaoNotasItemRevisaoFk.")) {
            if (this.itemsccByRevisaoNotasItemRevisaoFk == null)
                this.itemsccByRevisaoNotasItemRevisaoFk = new pt.bratevex.alratro.model.data.cxa.Itemscc();
            this.itemsccByRevisaoNotasItemRevisaoFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEstRevisao.")) {
            if (this.tableEstRevisao == null)
                this.tableEstRevisao = new pt.bratevex.alratro.model.data.web_cse.TableEstRevisao();
            this.tableEstRevisao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("viewRevisaoNotasDividas.")) {
            if (this.viewRevisaoNotasDividas == null)
                this.viewRevisaoNotasDividas = new pt.bratevex.alratro.model.data.web_cse.ViewRevisaoNotasDividas();
            this.viewRevisaoNotasDividas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("avaluno".equalsIgnoreCase(attributeName)) {
            // Only null or the exact empty string clears the reference.
            if (attributeValue == null || "".equals(attributeValue))
                this.avaluno = null;
            else {
                this.avaluno = new pt.bratevex.alratro.model.data.cse.Avaluno();
                // Any existing Avaluno is replaced, not updated. A value of "15" yields a new
                // Avaluno that carries only the id, parsed by Avaluno's own string setter.
                this.avaluno.setAttributeFromString("id", attributeValue);
            }
        }
        if ("itemsccByRevisaoNotasItemProvaFk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.itemsccByRevisaoNotasItemProvaFk = null;
            else {
                this.itemsccByRevisaoNotasItemProvaFk = new pt.bratevex.alratro.model.data.cxa.Itemscc();
                this.itemsccByRevisaoNotasItemProvaFk.setAttributeFromString("id", attributeValue);
            }
        }
        if ("itemsccByRevisaoNotasItemRevisaoFk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.itemsccByRevisaoNotasItemRevisaoFk = null;
            else {
                this.itemsccByRevisaoNotasItemRevisaoFk = new pt.bratevex.alratro.model.data.cxa.Itemscc();
                this.itemsccByRevisaoNotasItemRevisaoFk.setAttributeFromString("id", attributeValue);
            }
        }
        // null or "" clears the date. Any other text is converted by AttributeParser.toDate.
        if ("datePedido".equalsIgnoreCase(attributeName))
            this.datePedido = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Strings are stored as given: not trimmed, and "" stays "" instead of becoming null.
        if ("descJustificacao".equalsIgnoreCase(attributeName))
            this.descJustificacao = attributeValue;
        if ("descParecer".equalsIgnoreCase(attributeName))
            this.descParecer = attributeValue;
        // The text is trimmed before parsing, so " 42 " gives 42. The empty check runs before the
        // trim, so "   " trims to "" and Long.valueOf then throws NumberFormatException. "4.5"
        // throws as well.
        if ("numberNotaOrg".equalsIgnoreCase(attributeName))
            this.numberNotaOrg = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // BigDecimal keeps the scale of the text, so "12.50" keeps two decimal places.
        if ("numberNotaRev".equalsIgnoreCase(attributeName))
            this.numberNotaRev = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberPedido".equalsIgnoreCase(attributeName))
            this.numberPedido = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipoPedido".equalsIgnoreCase(attributeName))
            this.tipoPedido = attributeValue;
    }

    /**
     * Returns the session that Hibernate binds to the current context of the "alratro" factory. No
     * transaction is opened here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
