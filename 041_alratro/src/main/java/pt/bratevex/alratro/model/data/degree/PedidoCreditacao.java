/*
 * Maps one T_PEDIDO_CREDITACAO row to a bean with fifteen scalar columns, seven links to single
 * related beans and a set of PedidoCredItem children. The data is reachable through typed getters,
 * fluent setters and name-based access. getAttributeNoGraphNavigation reads by name, setAttribute
 * writes typed values and setAttributeFromString parses text, the two writers forwarding dotted
 * names such as individuo.x to the related bean. Relations builds criteria paths across those
 * links, while getProxy, getInstance, getDataSetInstance and getSession all go through the alratro
 * Hibernate session factory with id as the only key.
 */
package pt.bratevex.alratro.model.data.degree;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_PEDIDO_CREDITACAO,
 * hibernate sessionFactory alratro.
 *
 **/
public class PedidoCreditacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidoCreditacao>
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
         * These literals are repeated rather than referenced in the name-based methods and in
         * Relations, so a rename here must be matched there; the first fifteen are columns, the
         * rest name links and the child set.
         */
        public static final String DATAPEDIDO = "dataPedido";
        public static final String ID = "id";
        public static final String IDCONVERSATION = "idConversation";
        public static final String IDDOCATACOMISSAO = "idDocAtaComissao";
        public static final String IDDOCATACTC = "idDocAtaCtc";
        public static final String IDDOCATAGERADA = "idDocAtaGerada";
        public static final String IDDOCCOMPROVATIVO = "idDocComprovativo";
        public static final String IDFILEBUNDLE = "idFileBundle";
        public static final String INDIVIDUOID = "individuoId";
        public static final String OBSERVACOES = "observacoes";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String TABLELECTIVOINSTANCEFROMID = "tableLectivoInstanceFromId";
        public static final String TABLELECTIVOPROXYFROMID = "tableLectivoProxyFromId";
        public static final String VALOR = "valor";
        public static final String WORKFLOWINSTANCEID = "workflowInstanceId";
        public static final String ALUNOS = "alunos";
        public static final String ALUNOSID = "alunosId";
        public static final String CANDIDATOS = "candidatos";
        public static final String ESTADOPEDIDOCREDITACAO = "estadoPedidoCreditacao";
        public static final String INDIVIDUO = "individuo";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TIPOPEDIDOCREDITACAO = "tipoPedidoCreditacao";
        public static final String PEDIDOCREDITEMS = "pedidoCredItems";

        /**
         * Builds a new list of the fifteen column names on each call; the link and collection
         * names are left out, so code iterating it touches scalar columns only.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATAPEDIDO);
            _fields.add(ID);
            _fields.add(IDCONVERSATION);
            _fields.add(IDDOCATACOMISSAO);
            _fields.add(IDDOCATACTC);
            _fields.add(IDDOCATAGERADA);
            _fields.add(IDDOCCOMPROVATIVO);
            _fields.add(IDFILEBUNDLE);
            _fields.add(INDIVIDUOID);
            _fields.add(OBSERVACOES);
            _fields.add(TABLELECTIVOID);
            _fields.add(TABLELECTIVOINSTANCEFROMID);
            _fields.add(TABLELECTIVOPROXYFROMID);
            _fields.add(VALOR);
            _fields.add(WORKFLOWINSTANCEID);
            return _fields;
        }
    }

    /**
     * Shared by every instance; getDefinitions and getDataSetInstance both return this same
     * object.
     */
    public static PedidoCreditacaoFieldAttributes FieldAttributes = new PedidoCreditacaoFieldAttributes();

    @Override
    public PedidoCreditacaoFieldAttributes getDefinitions() {
        return PedidoCreditacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * A null currentPath, as FK passes, roots paths at this bean; otherwise it is the path of
         * the bean that led here.
         */
        public Relations(String currentPath) {
            super(PedidoCreditacao.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway bean only to reach its inner Relations class,
         * then roots that object at this path plus the link name, so a chain such as FK().alunos()
         * continues into the related bean's attributes.
         */
        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

        public pt.bratevex.alratro.model.data.cse.AlunosId.Relations alunosId() {
            pt.bratevex.alratro.model.data.cse.AlunosId c = new pt.bratevex.alratro.model.data.cse.AlunosId();
            return c.new Relations(buildPath("alunosId"));
        }

        public pt.bratevex.alratro.model.data.css.Candidatos.Relations candidatos() {
            pt.bratevex.alratro.model.data.css.Candidatos c = new pt.bratevex.alratro.model.data.css.Candidatos();
            return c.new Relations(buildPath("candidatos"));
        }

        public pt.bratevex.alratro.model.data.degree.EstadoPedidoCreditacao.Relations estadoPedidoCreditacao() {
            pt.bratevex.alratro.model.data.degree.EstadoPedidoCreditacao c = new pt.bratevex.alratro.model.data.degree.EstadoPedidoCreditacao();
            return c.new Relations(buildPath("estadoPedidoCreditacao"));
        }

        public pt.bratevex.alratro.model.data.alratro.Individuo.Relations individuo() {
            pt.bratevex.alratro.model.data.alratro.Individuo c = new pt.bratevex.alratro.model.data.alratro.Individuo();
            return c.new Relations(buildPath("individuo"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao.Relations tipoPedidoCreditacao() {
            pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao c = new pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao();
            return c.new Relations(buildPath("tipoPedidoCreditacao"));
        }

        /**
         * The name is the child collection, yet the result is a PedidoCredItem Relations, so paths
         * pass through the set to attributes of its items.
         */
        public pt.bratevex.alratro.model.data.degree.PedidoCredItem.Relations pedidoCredItems() {
            pt.bratevex.alratro.model.data.degree.PedidoCredItem c = new pt.bratevex.alratro.model.data.degree.PedidoCredItem();
            return c.new Relations(buildPath("pedidoCredItems"));
        }

        /**
         * Column methods only extend the current path with one attribute name, so
         * FK().DATAPEDIDO() names dataPedido on this bean and the same call on a chained object
         * names it on that bean's path.
         */
        public String DATAPEDIDO() {
            return buildPath("dataPedido");
        }

        public String ID() {
            return buildPath("id");
        }

        public String IDCONVERSATION() {
            return buildPath("idConversation");
        }

        public String IDDOCATACOMISSAO() {
            return buildPath("idDocAtaComissao");
        }

        public String IDDOCATACTC() {
            return buildPath("idDocAtaCtc");
        }

        public String IDDOCATAGERADA() {
            return buildPath("idDocAtaGerada");
        }

        public String IDDOCCOMPROVATIVO() {
            return buildPath("idDocComprovativo");
        }

        public String IDFILEBUNDLE() {
            return buildPath("idFileBundle");
        }

        public String INDIVIDUOID() {
            return buildPath("individuoId");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

        public String TABLELECTIVOINSTANCEFROMID() {
            return buildPath("tableLectivoInstanceFromId");
        }

        public String TABLELECTIVOPROXYFROMID() {
            return buildPath("tableLectivoProxyFromId");
        }

        public String VALOR() {
            return buildPath("valor");
        }

        public String WORKFLOWINSTANCEID() {
            return buildPath("workflowInstanceId");
        }

    }

    /**
     * Enclosing instance for FK; it holds no data and nothing here changes it.
     */
    private static PedidoCreditacao dummyObj = new PedidoCreditacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Builds a fresh Relations on each call, rooted at this bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PedidoCreditacao> getDataSet() {
        return PedidoCreditacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedidoCreditacao> getDataSetInstance() {
        // Builds a new data set on each call, passing the comma-joined key string, here just id,
        // and the shared definitions.
        return new HibernateDataSet(PedidoCreditacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively and the first match returns; an unknown or null name yields
     * null, which looks the same as an unset field. alunosId and individuoId differ in kind: the
     * first is a related bean, the second a Long column.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        if ("alunosId".equalsIgnoreCase(attributeName))
            return this.alunosId;
        if ("candidatos".equalsIgnoreCase(attributeName))
            return this.candidatos;
        if ("dataPedido".equalsIgnoreCase(attributeName))
            return this.dataPedido;
        if ("estadoPedidoCreditacao".equalsIgnoreCase(attributeName))
            return this.estadoPedidoCreditacao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idConversation".equalsIgnoreCase(attributeName))
            return this.idConversation;
        if ("idDocAtaComissao".equalsIgnoreCase(attributeName))
            return this.idDocAtaComissao;
        if ("idDocAtaCtc".equalsIgnoreCase(attributeName))
            return this.idDocAtaCtc;
        if ("idDocAtaGerada".equalsIgnoreCase(attributeName))
            return this.idDocAtaGerada;
        if ("idDocComprovativo".equalsIgnoreCase(attributeName))
            return this.idDocComprovativo;
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            return this.idFileBundle;
        if ("individuo".equalsIgnoreCase(attributeName))
            return this.individuo;
        if ("individuoId".equalsIgnoreCase(attributeName))
            return this.individuoId;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("pedidoCredItems".equalsIgnoreCase(attributeName))
            return this.pedidoCredItems;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableLectivoInstanceFromId;
        if ("tableLectivoProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableLectivoProxyFromId;
        if ("tipoPedidoCreditacao".equalsIgnoreCase(attributeName))
            return this.tipoPedidoCreditacao;
        if ("valor".equalsIgnoreCase(attributeName))
            return this.valor;
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            return this.workflowInstanceId;
        return null;
    }

    /**
     * Each test runs in turn without else, but the names and prefixes are distinct, so at most one
     * assignment fires. Exact link names replace the related bean outright. Prefixed names create
     * the related bean when absent and pass the remainder down. A value of the wrong type throws
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        // startsWith is case-sensitive, unlike the exact-name checks, and the trailing dot keeps a
        // name such as alunosId.x from also matching the alunos. prefix.
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            // A split limit of 2 passes everything after the first dot, so alunos.a.b sets a.b on
            // the Alunos bean.
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("alunosId".equalsIgnoreCase(attributeName))
            this.alunosId = (pt.bratevex.alratro.model.data.cse.AlunosId) attributeValue;
        if (attributeName != null && attributeName.startsWith("alunosId.")) {
            if (this.alunosId == null)
                this.alunosId = new pt.bratevex.alratro.model.data.cse.AlunosId();
            this.alunosId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("candidatos".equalsIgnoreCase(attributeName))
            this.candidatos = (pt.bratevex.alratro.model.data.css.Candidatos) attributeValue;
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("estadoPedidoCreditacao".equalsIgnoreCase(attributeName))
            this.estadoPedidoCreditacao = (pt.bratevex.alratro.model.data.degree.EstadoPedidoCreditacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("estadoPedidoCreditacao.")) {
            if (this.estadoPedidoCreditacao == null)
                this.estadoPedidoCreditacao = new pt.bratevex.alratro.model.data.degree.EstadoPedidoCreditacao();
            this.estadoPedidoCreditacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("individuo".equalsIgnoreCase(attributeName))
            this.individuo = (pt.bratevex.alratro.model.data.alratro.Individuo) attributeValue;
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tipoPedidoCreditacao".equalsIgnoreCase(attributeName))
            this.tipoPedidoCreditacao = (pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tipoPedidoCreditacao.")) {
            if (this.tipoPedidoCreditacao == null)
                this.tipoPedidoCreditacao = new pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao();
            this.tipoPedidoCreditacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The cast needs a java.sql.Timestamp; a plain java.util.Date that is not a Timestamp
        // throws ClassCastException.
        if ("dataPedido".equalsIgnoreCase(attributeName))
            this.dataPedido = (java.sql.Timestamp) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idConversation".equalsIgnoreCase(attributeName))
            this.idConversation = (Long) attributeValue;
        if ("idDocAtaComissao".equalsIgnoreCase(attributeName))
            this.idDocAtaComissao = (Long) attributeValue;
        if ("idDocAtaCtc".equalsIgnoreCase(attributeName))
            this.idDocAtaCtc = (Long) attributeValue;
        if ("idDocAtaGerada".equalsIgnoreCase(attributeName))
            this.idDocAtaGerada = (Long) attributeValue;
        if ("idDocComprovativo".equalsIgnoreCase(attributeName))
            this.idDocComprovativo = (Long) attributeValue;
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            this.idFileBundle = (Long) attributeValue;
        if ("individuoId".equalsIgnoreCase(attributeName))
            this.individuoId = (Long) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoInstanceFromId = (String) attributeValue;
        if ("tableLectivoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoProxyFromId = (String) attributeValue;
        if ("valor".equalsIgnoreCase(attributeName))
            this.valor = (java.math.BigDecimal) attributeValue;
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            this.workflowInstanceId = (Long) attributeValue;
        // Only the exact name reaches the child set, with no prefixed branch. The generic cast
        // does not check element types, so a wrongly typed element surfaces only when elements are
        // read.
        if ("pedidoCredItems".equalsIgnoreCase(attributeName))
            this.pedidoCredItems = (java.util.Set<pt.bratevex.alratro.model.data.degree.PedidoCredItem>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy creation under the class lock leaves one list shared by every caller, holding only
        // id.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas; with the single key this returns id, and two keys a and b would
     * give a,b.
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
     * Delegates to the definitions class, which returns null for this bean.
     */
    public String getDescriptionField() {
        return PedidoCreditacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PedidoCreditacao.getPKFieldList();
    }

    /**
     * False for this bean, since the key list holds only id.
     */
    public boolean isCompositePK() {
        return (PedidoCreditacao.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser; plain names turn null into an empty string and
     * trim the rest, so a valor of 120.00 gives 120.00 and an unset observacoes gives an empty
     * string.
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

    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private pt.bratevex.alratro.model.data.cse.AlunosId alunosId;
    private pt.bratevex.alratro.model.data.css.Candidatos candidatos;
    /**
     * A Timestamp rather than a Date, which is why the text setter converts the parsed date
     * through its millisecond value.
     */
    private java.sql.Timestamp dataPedido;
    private pt.bratevex.alratro.model.data.degree.EstadoPedidoCreditacao estadoPedidoCreditacao;
    private Long id;
    private Long idConversation;
    private Long idDocAtaComissao;
    private Long idDocAtaCtc;
    private Long idDocAtaGerada;
    private Long idDocComprovativo;
    private Long idFileBundle;
    private pt.bratevex.alratro.model.data.alratro.Individuo individuo;
    private Long individuoId;
    private String observacoes;
    /**
     * Child items; they appear in neither toString, equals nor Fields.values.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.degree.PedidoCredItem> pedidoCredItems;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    /**
     * Text column kept apart from the tableLectivo link; its own setter does not touch the link.
     */
    private String tableLectivoId;
    private String tableLectivoInstanceFromId;
    private String tableLectivoProxyFromId;
    private pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao tipoPedidoCreditacao;
    private java.math.BigDecimal valor;
    private Long workflowInstanceId;
    private static java.util.List<String> pkFieldList;

    public PedidoCreditacao() {
    }

    /**
     * Leaves every field but the key null.
     */
    public PedidoCreditacao(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    public PedidoCreditacao setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.AlunosId getAlunosId() {
        return this.alunosId;
    }

    public PedidoCreditacao setAlunosId(pt.bratevex.alratro.model.data.cse.AlunosId alunosId) {
        this.alunosId = alunosId;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.Candidatos getCandidatos() {
        return this.candidatos;
    }

    public PedidoCreditacao setCandidatos(pt.bratevex.alratro.model.data.css.Candidatos candidatos) {
        this.candidatos = candidatos;
        return this;
    }

    public java.sql.Timestamp getDataPedido() {
        return this.dataPedido;
    }

    public PedidoCreditacao setDataPedido(java.sql.Timestamp dataPedido) {
        this.dataPedido = dataPedido;
        return this;
    }

    public pt.bratevex.alratro.model.data.degree.EstadoPedidoCreditacao getEstadoPedidoCreditacao() {
        return this.estadoPedidoCreditacao;
    }

    public PedidoCreditacao setEstadoPedidoCreditacao(pt.bratevex.alratro.model.data.degree.EstadoPedidoCreditacao estadoPedidoCreditacao) {
        this.estadoPedidoCreditacao = estadoPedidoCreditacao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public PedidoCreditacao setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdConversation() {
        return this.idConversation;
    }

    public PedidoCreditacao setIdConversation(Long idConversation) {
        this.idConversation = idConversation;
        return this;
    }

    public Long getIdDocAtaComissao() {
        return this.idDocAtaComissao;
    }

    public PedidoCreditacao setIdDocAtaComissao(Long idDocAtaComissao) {
        this.idDocAtaComissao = idDocAtaComissao;
        return this;
    }

    public Long getIdDocAtaCtc() {
        return this.idDocAtaCtc;
    }

    public PedidoCreditacao setIdDocAtaCtc(Long idDocAtaCtc) {
        this.idDocAtaCtc = idDocAtaCtc;
        return this;
    }

    public Long getIdDocAtaGerada() {
        return this.idDocAtaGerada;
    }

    public PedidoCreditacao setIdDocAtaGerada(Long idDocAtaGerada) {
        this.idDocAtaGerada = idDocAtaGerada;
        return this;
    }

    public Long getIdDocComprovativo() {
        return this.idDocComprovativo;
    }

    public PedidoCreditacao setIdDocComprovativo(Long idDocComprovativo) {
        this.idDocComprovativo = idDocComprovativo;
        return this;
    }

    public Long getIdFileBundle() {
        return this.idFileBundle;
    }

    public PedidoCreditacao setIdFileBundle(Long idFileBundle) {
        this.idFileBundle = idFileBundle;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo() {
        return this.individuo;
    }

    public PedidoCreditacao setIndividuo(pt.bratevex.alratro.model.data.alratro.Individuo individuo) {
        this.individuo = individuo;
        return this;
    }

    public Long getIndividuoId() {
        return this.individuoId;
    }

    public PedidoCreditacao setIndividuoId(Long individuoId) {
        this.individuoId = individuoId;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public PedidoCreditacao setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.degree.PedidoCredItem> getPedidoCredItems() {
        return this.pedidoCredItems;
    }

    public PedidoCreditacao setPedidoCredItems(java.util.Set<pt.bratevex.alratro.model.data.degree.PedidoCredItem> pedidoCredItems) {
        this.pedidoCredItems = pedidoCredItems;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public PedidoCreditacao setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    public PedidoCreditacao setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    public String getTableLectivoInstanceFromId() {
        return this.tableLectivoInstanceFromId;
    }

    /**
     * Besides storing the text, this replaces tableLectivo with a new TableLectivo built from it,
     * or clears the link on null. setTableLectivoProxyFromId does the same, so whichever of the
     * two runs last decides the link, overriding any setTableLectivo call before it. An empty
     * string is not treated as null here.
     */
    public PedidoCreditacao setTableLectivoInstanceFromId(String tableLectivoInstanceFromId) {
        this.tableLectivoInstanceFromId = tableLectivoInstanceFromId;
        this.tableLectivo = tableLectivoInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableLectivo(tableLectivoInstanceFromId);
        return this;
    }

    public String getTableLectivoProxyFromId() {
        return this.tableLectivoProxyFromId;
    }

    public PedidoCreditacao setTableLectivoProxyFromId(String tableLectivoProxyFromId) {
        this.tableLectivoProxyFromId = tableLectivoProxyFromId;
        this.tableLectivo = tableLectivoProxyFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableLectivo(tableLectivoProxyFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao getTipoPedidoCreditacao() {
        return this.tipoPedidoCreditacao;
    }

    public PedidoCreditacao setTipoPedidoCreditacao(pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao tipoPedidoCreditacao) {
        this.tipoPedidoCreditacao = tipoPedidoCreditacao;
        return this;
    }

    public java.math.BigDecimal getValor() {
        return this.valor;
    }

    public PedidoCreditacao setValor(java.math.BigDecimal valor) {
        this.valor = valor;
        return this;
    }

    public Long getWorkflowInstanceId() {
        return this.workflowInstanceId;
    }

    public PedidoCreditacao setWorkflowInstanceId(Long workflowInstanceId) {
        this.workflowInstanceId = workflowInstanceId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, hash code and the fifteen columns; the seven links and the child
        // set are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATAPEDIDO).append("='").append(getDataPedido()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDCONVERSATION).append("='").append(getIdConversation()).append("' ");
        buffer.append(Fields.IDDOCATACOMISSAO).append("='").append(getIdDocAtaComissao()).append("' ");
        buffer.append(Fields.IDDOCATACTC).append("='").append(getIdDocAtaCtc()).append("' ");
        buffer.append(Fields.IDDOCATAGERADA).append("='").append(getIdDocAtaGerada()).append("' ");
        buffer.append(Fields.IDDOCCOMPROVATIVO).append("='").append(getIdDocComprovativo()).append("' ");
        buffer.append(Fields.IDFILEBUNDLE).append("='").append(getIdFileBundle()).append("' ");
        buffer.append(Fields.INDIVIDUOID).append("='").append(getIndividuoId()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append(Fields.TABLELECTIVOINSTANCEFROMID).append("='").append(getTableLectivoInstanceFromId()).append("' ");
        buffer.append(Fields.TABLELECTIVOPROXYFROMID).append("='").append(getTableLectivoProxyFromId()).append("' ");
        buffer.append(Fields.VALOR).append("='").append(getValor()).append("' ");
        buffer.append(Fields.WORKFLOWINSTANCEID).append("='").append(getWorkflowInstanceId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString text, so two beans match only when their hash codes and all fifteen
     * columns print alike; links and children play no part, and a null argument throws
     * NullPointerException.
     */
    public boolean equals(PedidoCreditacao other) {
        return toString().equals(other.toString());
    }

    /**
     * Prefixed names are handled first and forward to the related bean's own text parser, creating
     * that bean if absent. Exact link names then rebuild the related bean with only its key set
     * from the text, or clear the link on null or an empty string. Columns are parsed last.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("alunosId.")) {
            if (this.alunosId == null)
                this.alunosId = new pt.bratevex.alratro.model.data.cse.AlunosId();
            this.alunosId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("estadoPedidoCreditacao.")) {
            if (this.estadoPedidoCreditacao == null)
                this.estadoPedidoCreditacao = new pt.bratevex.alratro.model.data.degree.EstadoPedidoCreditacao();
            this.estadoPedidoCreditacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tipoPedidoCreditacao.")) {
            if (this.tipoPedidoCreditacao == null)
                this.tipoPedidoCreditacao = new pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao();
            this.tipoPedidoCreditacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A non-empty value builds a new Alunos holding only an id set from the text, discarding
        // any Alunos already linked.
        if ("alunos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("candidatos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatos = null;
            else {
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
                this.candidatos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("estadoPedidoCreditacao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.estadoPedidoCreditacao = null;
            else {
                this.estadoPedidoCreditacao = new pt.bratevex.alratro.model.data.degree.EstadoPedidoCreditacao();
                this.estadoPedidoCreditacao.setAttributeFromString("id", attributeValue);
            }
        }
        if ("individuo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.individuo = null;
            else {
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
                // Individuo is keyed by idIndividuo rather than id, so the text is set under that
                // name.
                this.individuo.setAttributeFromString("idIndividuo", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                // TableLectivo is keyed by codeLectivo, so the text goes there instead of id.
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("tipoPedidoCreditacao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tipoPedidoCreditacao = null;
            else {
                this.tipoPedidoCreditacao = new pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao();
                this.tipoPedidoCreditacao.setAttributeFromString("id", attributeValue);
            }
        }
        // Null and the empty string clear the field; otherwise AttributeParser.toDate parses the
        // text and its millisecond value becomes the Timestamp.
        if ("dataPedido".equalsIgnoreCase(attributeName))
            this.dataPedido = attributeValue == null || "".equals(attributeValue) ? null : new java.sql.Timestamp(pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue).getTime());
        // Numeric text is trimmed before parsing, so ' 42 ' gives 42; only null and the exact
        // empty string map to null, and any other non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idConversation".equalsIgnoreCase(attributeName))
            this.idConversation = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idDocAtaComissao".equalsIgnoreCase(attributeName))
            this.idDocAtaComissao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idDocAtaCtc".equalsIgnoreCase(attributeName))
            this.idDocAtaCtc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idDocAtaGerada".equalsIgnoreCase(attributeName))
            this.idDocAtaGerada = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idDocComprovativo".equalsIgnoreCase(attributeName))
            this.idDocComprovativo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            this.idFileBundle = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("individuoId".equalsIgnoreCase(attributeName))
            this.individuoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
        // Text columns are stored as given, untrimmed; unlike setTableLectivoInstanceFromId and
        // setTableLectivoProxyFromId, these branches leave the tableLectivo link untouched.
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoInstanceFromId = attributeValue;
        if ("tableLectivoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoProxyFromId = attributeValue;
        // Trimmed before parsing, so ' 99.50 ' becomes a BigDecimal of 99.50 with its scale of two
        // kept.
        if ("valor".equalsIgnoreCase(attributeName))
            this.valor = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            this.workflowInstanceId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Asks the alratro factory for its current session instead of opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Works in the caller's session with no transaction handling. Session.load may return an
     * uninitialised proxy without reading the row, so a missing row only shows up when the proxy
     * is first used.
     */
    public static PedidoCreditacao getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (PedidoCreditacao) session.load(PedidoCreditacao.class, id);
    }

    /**
     * Opens a transaction only when none is active and commits only the one it opened, so inside a
     * caller's transaction it neither starts nor ends anything. The object comes from load, so its
     * data may still be unread when this returns.
     */
    public static PedidoCreditacao getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Read before beginTransaction so the commit below matches exactly the transaction started
        // here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PedidoCreditacao result = (PedidoCreditacao) session.load(PedidoCreditacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get reads the row, or the session's cached copy, at once and returns null when no
     * row has this id.
     */
    public static PedidoCreditacao getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (PedidoCreditacao) session.get(PedidoCreditacao.class, id);
    }

    /**
     * Follows the same transaction rule as getProxy(Long) but uses get, so an unknown id gives
     * null, and a null id returns null without touching the session.
     */
    public static PedidoCreditacao getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PedidoCreditacao result = (PedidoCreditacao) session.get(PedidoCreditacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
