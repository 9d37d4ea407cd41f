/*
 * Maps one Hibernate-managed row with seventeen scalar columns and three separate links to
 * TableSituacao rows. The scalar columns are twelve text columns, two dates, two Longs (one of
 * them the id) and one BigDecimal. Values come in through typed setters, through setAttribute with
 * already-typed objects, or through setAttributeFromString with text parsed per column. They go
 * out through getters, getAttributeNoGraphNavigation and getAttributeAsString. Dotted names that
 * start with a link name are forwarded to the linked TableSituacao, which is created on demand.
 * Static helpers read SESSION_FACTORY_NAME at each call to build a HibernateDataSet or fetch a row
 * by id, and FK() starts the Relations chain for criteria paths.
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
 * Bean with relations and attributes definitions for the table ConfigCss,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigCss extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigCss>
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
         * Each constant equals the matching private field name below; toString uses them as its
         * labels.
         */
        public static final String ATIVARSITPRIORIDADE = "ativarSitPrioridade";
        public static final String ATIVO = "ativo";
        public static final String TITULOPAR = "tituloPar";
        public static final String CONVCCCSSPCSE = "convCcCssPCse";
        public static final String CRIARUTILNETPA = "criarUtilNetpa";
        public static final String DATAINGRESSO = "dataIngresso";
        public static final String DATEINIJURI = "dateIniJuri";
        public static final String DESCMINIMOCANDIDATOS = "descMinimoCandidatos";
        public static final String DESCPERCENTAGEM = "descPercentagem";
        public static final String ID = "id";
        public static final String MOSTRARCURSOSINACTIVOS = "mostrarCursosInactivos";
        public static final String OBRGALTCODCAND = "obrgAltCodCand";
        public static final String OBRGFUSAOEXPCSE = "obrgFusaoExpCse";
        public static final String OBRGMANTERCODALUNO = "obrgManterCodAluno";
        public static final String PREENCHERDTINGRESSO = "preencherDtIngresso";
        public static final String SERVERCSSNET = "serverCssnet";
        public static final String SITPRMEXPALUINS = "sitPrmExpAluIns";
        public static final String TABLESITUACAOBYSITATRBLIQEMOLCND = "tableSituacaoBySitAtrbLiqEmolCnd";
        public static final String TABLESITUACAOBYSITATRIBAPOSRETDOC = "tableSituacaoBySitAtribAposRetDoc";
        public static final String TABLESITUACAOBYSITATRIBNOTADOC = "tableSituacaoBySitAtribNotaDoc";

        /**
         * Builds a new list on each call with the seventeen scalar names in declaration order; the
         * three TableSituacao link names declared above are not included, so code iterating
         * values() sees only plain columns.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ATIVARSITPRIORIDADE);
            _fields.add(ATIVO);
            _fields.add(TITULOPAR);
            _fields.add(CONVCCCSSPCSE);
            _fields.add(CRIARUTILNETPA);
            _fields.add(DATAINGRESSO);
            _fields.add(DATEINIJURI);
            _fields.add(DESCMINIMOCANDIDATOS);
            _fields.add(DESCPERCENTAGEM);
            _fields.add(ID);
            _fields.add(MOSTRARCURSOSINACTIVOS);
            _fields.add(OBRGALTCODCAND);
            _fields.add(OBRGFUSAOEXPCSE);
            _fields.add(OBRGMANTERCODALUNO);
            _fields.add(PREENCHERDTINGRESSO);
            _fields.add(SERVERCSSNET);
            _fields.add(SITPRMEXPALUINS);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances and by every data set built in
     * getDataSetInstance.
     */
    public static ConfigCssFieldAttributes FieldAttributes = new ConfigCssFieldAttributes();

    @Override
    public ConfigCssFieldAttributes getDefinitions() {
        return ConfigCss.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Bound to its enclosing ConfigCss because Relations is an inner class; currentPath is the
         * prefix built so far and is null at the root returned by FK().
         */
        public Relations(String currentPath) {
            super(ConfigCss.this, currentPath);
        }

        /**
         * All three link methods lead to TableSituacao.Relations and differ only in the path
         * segment, which is what tells the three links apart in a criterion. A fresh TableSituacao
         * is created only to act as the enclosing instance.
         */
        public pt.bratevex.alratro.model.data.css.TableSituacao.Relations tableSituacaoBySitAtrbLiqEmolCnd() {
            pt.bratevex.alratro.model.data.css.TableSituacao c = new pt.bratevex.alratro.model.data.css.TableSituacao();
            return c.new Relations(buildPath("tableSituacaoBySitAtrbLiqEmolCnd"));
        }

        public pt.bratevex.alratro.model.data.css.TableSituacao.Relations tableSituacaoBySitAtribAposRetDoc() {
            pt.bratevex.alratro.model.data.css.TableSituacao c = new pt.bratevex.alratro.model.data.css.TableSituacao();
            return c.new Relations(buildPath("tableSituacaoBySitAtribAposRetDoc"));
        }

        public pt.bratevex.alratro.model.data.css.TableSituacao.Relations tableSituacaoBySitAtribNotaDoc() {
            pt.bratevex.alratro.model.data.css.TableSituacao c = new pt.bratevex.alratro.model.data.css.TableSituacao();
            return c.new Relations(buildPath("tableSituacaoBySitAtribNotaDoc"));
        }

        /**
         * The scalar path methods end a chain by returning the finished path string for their
         * column instead of another Relations, e.g. FK().ATIVO() for ativo at the root.
         */
        public String ATIVARSITPRIORIDADE() {
            return buildPath("ativarSitPrioridade");
        }

        public String ATIVO() {
            return buildPath("ativo");
        }

        public String TITULOPAR() {
            return buildPath("tituloPar");
        }

        public String CONVCCCSSPCSE() {
            return buildPath("convCcCssPCse");
        }

        public String CRIARUTILNETPA() {
            return buildPath("criarUtilNetpa");
        }

        public String DATAINGRESSO() {
            return buildPath("dataIngresso");
        }

        public String DATEINIJURI() {
            return buildPath("dateIniJuri");
        }

        public String DESCMINIMOCANDIDATOS() {
            return buildPath("descMinimoCandidatos");
        }

        public String DESCPERCENTAGEM() {
            return buildPath("descPercentagem");
        }

        public String ID() {
            return buildPath("id");
        }

        public String MOSTRARCURSOSINACTIVOS() {
            return buildPath("mostrarCursosInactivos");
        }

        public String OBRGALTCODCAND() {
            return buildPath("obrgAltCodCand");
        }

        public String OBRGFUSAOEXPCSE() {
            return buildPath("obrgFusaoExpCse");
        }

        public String OBRGMANTERCODALUNO() {
            return buildPath("obrgManterCodAluno");
        }

        public String PREENCHERDTINGRESSO() {
            return buildPath("preencherDtIngresso");
        }

        public String SERVERCSSNET() {
            return buildPath("serverCssnet");
        }

        public String SITPRMEXPALUINS() {
            return buildPath("sitPrmExpAluIns");
        }

    }

    /**
     * Static enclosing instance that lets the static FK() create an inner Relations object.
     */
    private static ConfigCss dummyObj = new ConfigCss();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts a new chain on each call with a null path, so the first segment added by
        // buildPath sits at the root.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigCss> getDataSet() {
        return ConfigCss.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigCss> getDataSetInstance() {
        // A new data set on each call; the key string is "id", from getPKFieldListAsString, and
        // the factory is looked up by the current SESSION_FACTORY_NAME.
        return new HibernateDataSet(ConfigCss.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Exact field names match case-insensitively. Dotted paths, null and unknown names all return
     * null, because this method never looks inside the linked TableSituacao objects. Values are
     * returned as the field objects themselves, e.g. the Date held in dataIngresso.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("ativarSitPrioridade".equalsIgnoreCase(attributeName))
            return this.ativarSitPrioridade;
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            return this.tituloPar;
        if ("convCcCssPCse".equalsIgnoreCase(attributeName))
            return this.convCcCssPCse;
        if ("criarUtilNetpa".equalsIgnoreCase(attributeName))
            return this.criarUtilNetpa;
        if ("dataIngresso".equalsIgnoreCase(attributeName))
            return this.dataIngresso;
        if ("dateIniJuri".equalsIgnoreCase(attributeName))
            return this.dateIniJuri;
        if ("descMinimoCandidatos".equalsIgnoreCase(attributeName))
            return this.descMinimoCandidatos;
        if ("descPercentagem".equalsIgnoreCase(attributeName))
            return this.descPercentagem;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("mostrarCursosInactivos".equalsIgnoreCase(attributeName))
            return this.mostrarCursosInactivos;
        if ("obrgAltCodCand".equalsIgnoreCase(attributeName))
            return this.obrgAltCodCand;
        if ("obrgFusaoExpCse".equalsIgnoreCase(attributeName))
            return this.obrgFusaoExpCse;
        if ("obrgManterCodAluno".equalsIgnoreCase(attributeName))
            return this.obrgManterCodAluno;
        if ("preencherDtIngresso".equalsIgnoreCase(attributeName))
            return this.preencherDtIngresso;
        if ("serverCssnet".equalsIgnoreCase(attributeName))
            return this.serverCssnet;
        if ("sitPrmExpAluIns".equalsIgnoreCase(attributeName))
            return this.sitPrmExpAluIns;
        if ("tableSituacaoBySitAtrbLiqEmolCnd".equalsIgnoreCase(attributeName))
            return this.tableSituacaoBySitAtrbLiqEmolCnd;
        if ("tableSituacaoBySitAtribAposRetDoc".equalsIgnoreCase(attributeName))
            return this.tableSituacaoBySitAtribAposRetDoc;
        if ("tableSituacaoBySitAtribNotaDoc".equalsIgnoreCase(attributeName))
            return this.tableSituacaoBySitAtribNotaDoc;
        return null;
    }

    /**
     * Every test is a separate if and each name matches at most one, so the order of link and
     * scalar branches does not change the result. Values must already have the field's type: a
     * String for dataIngresso throws ClassCastException, while null clears any field. Unknown
     * names are ignored without error.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableSituacaoBySitAtrbLiqEmolCnd".equalsIgnoreCase(attributeName))
            this.tableSituacaoBySitAtrbLiqEmolCnd = (pt.bratevex.alratro.model.data.css.TableSituacao) attributeValue;
        // The bare-name test is case-insensitive, but this prefix test is case-sensitive, so an
        // all-capitals dotted name is ignored. For "tableSituacaoBySitAtrbLiqEmolCnd.id" the split
        // with limit 2 passes "id" to the linked bean, creating an empty TableSituacao first when
        // the link is null; a longer path passes everything after the first dot on whole.
        if (attributeName != null && attributeName.startsWith("tableSituacaoBySitAtrbLiqEmolCnd.")) {
            if (this.tableSituacaoBySitAtrbLiqEmolCnd == null)
                this.tableSituacaoBySitAtrbLiqEmolCnd = new pt.bratevex.alratro.model.data.css.TableSituacao();
            this.tableSituacaoBySitAtrbLiqEmolCnd.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSituacaoBySitAtribAposRetDoc".equalsIgnoreCase(attributeName))
            this.tableSituacaoBySitAtribAposRetDoc = (pt.bratevex.alratro.model.data.css.TableSituacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSituacaoBySitAtribAposRetDoc.")) {
            if (this.tableSituacaoBySitAtribAposRetDoc == null)
                this.tableSituacaoBySitAtribAposRetDoc = new pt.bratevex.alratro.model.data.css.TableSituacao();
            this.tableSituacaoBySitAtribAposRetDoc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSituacaoBySitAtribNotaDoc".equalsIgnoreCase(attributeName))
            this.tableSituacaoBySitAtribNotaDoc = (pt.bratevex.alratro.model.data.css.TableSituacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSituacaoBySitAtribNotaDoc.")) {
            if (this.tableSituacaoBySitAtribNotaDoc == null)
                this.tableSituacaoBySitAtribNotaDoc = new pt.bratevex.alratro.model.data.css.TableSituacao();
            this.tableSituacaoBySitAtribNotaDoc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ativarSitPrioridade".equalsIgnoreCase(attributeName))
            this.ativarSitPrioridade = (String) attributeValue;
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = (String) attributeValue;
        if ("convCcCssPCse".equalsIgnoreCase(attributeName))
            this.convCcCssPCse = (String) attributeValue;
        if ("criarUtilNetpa".equalsIgnoreCase(attributeName))
            this.criarUtilNetpa = (String) attributeValue;
        if ("dataIngresso".equalsIgnoreCase(attributeName))
            this.dataIngresso = (java.util.Date) attributeValue;
        if ("dateIniJuri".equalsIgnoreCase(attributeName))
            this.dateIniJuri = (java.util.Date) attributeValue;
        // descMinimoCandidatos and id need a Long and descPercentagem a BigDecimal; an Integer or
        // Double is not converted and fails the cast.
        if ("descMinimoCandidatos".equalsIgnoreCase(attributeName))
            this.descMinimoCandidatos = (Long) attributeValue;
        if ("descPercentagem".equalsIgnoreCase(attributeName))
            this.descPercentagem = (java.math.BigDecimal) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("mostrarCursosInactivos".equalsIgnoreCase(attributeName))
            this.mostrarCursosInactivos = (String) attributeValue;
        if ("obrgAltCodCand".equalsIgnoreCase(attributeName))
            this.obrgAltCodCand = (String) attributeValue;
        if ("obrgFusaoExpCse".equalsIgnoreCase(attributeName))
            this.obrgFusaoExpCse = (String) attributeValue;
        if ("obrgManterCodAluno".equalsIgnoreCase(attributeName))
            this.obrgManterCodAluno = (String) attributeValue;
        if ("preencherDtIngresso".equalsIgnoreCase(attributeName))
            this.preencherDtIngresso = (String) attributeValue;
        if ("serverCssnet".equalsIgnoreCase(attributeName))
            this.serverCssnet = (String) attributeValue;
        if ("sitPrmExpAluIns".equalsIgnoreCase(attributeName))
            this.sitPrmExpAluIns = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call under the class lock, then returned as the same shared list on
        // every later call; its one entry is Fields.ID.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // getPKFieldList is called on every pass, taking the lock each time; with the single key
        // the loop runs once and yields "id", while two keys would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Passes through ConfigCssFieldAttributes.getDescriptionField, so the description attribute is
     * whatever that class defines.
     */
    public String getDescriptionField() {
        return ConfigCssFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigCss.getPKFieldList();
    }

    /**
     * False for this class, since the key list built above has exactly one entry.
     */
    public boolean isCompositePK() {
        return (ConfigCss.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, because contains is called first. Dotted names go to the
     * inherited getAttributeAsStringParseBeanPath. Other values come from getAttribute: null
     * becomes "" and anything else its trimmed toString, so descPercentagem 12.50 gives "12.50"
     * and a date gives its Date.toString text.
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
     * Text columns are stored exactly as given; neither name-based setter trims them or turns ""
     * into null.
     */
    private String ativarSitPrioridade;
    private String ativo;
    private String tituloPar;
    private String convCcCssPCse;
    private String criarUtilNetpa;
    private java.util.Date dataIngresso;
    private java.util.Date dateIniJuri;
    /**
     * descPercentagem is a BigDecimal, so the written scale survives, e.g. "12.50" keeps two
     * decimals.
     */
    private Long descMinimoCandidatos;
    private java.math.BigDecimal descPercentagem;
    private Long id;
    private String mostrarCursosInactivos;
    private String obrgAltCodCand;
    private String obrgFusaoExpCse;
    private String obrgManterCodAluno;
    private String preencherDtIngresso;
    private String serverCssnet;
    private String sitPrmExpAluIns;
    /**
     * Three independent links to TableSituacao rows; any of them may be null, and none appears in
     * toString or equals.
     */
    private pt.bratevex.alratro.model.data.css.TableSituacao tableSituacaoBySitAtrbLiqEmolCnd;
    private pt.bratevex.alratro.model.data.css.TableSituacao tableSituacaoBySitAtribAposRetDoc;
    private pt.bratevex.alratro.model.data.css.TableSituacao tableSituacaoBySitAtribNotaDoc;
    private static java.util.List<String> pkFieldList;

    /**
     * No-argument constructor used when fields are filled later by setters or by name-based
     * access.
     */
    public ConfigCss() {
    }

    /**
     * Sets only the key; every other column and link starts null.
     */
    public ConfigCss(Long id) {
        this.id = id;
    }

    public String getAtivarSitPrioridade() {
        return this.ativarSitPrioridade;
    }

    /**
     * Every setter returns this so updates chain, e.g. cfg.setId(3L).setDescMinimoCandidatos(5L).
     */
    public ConfigCss setAtivarSitPrioridade(String ativarSitPrioridade) {
        this.ativarSitPrioridade = ativarSitPrioridade;
        return this;
    }

    public String getAtivo() {
        return this.ativo;
    }

    public ConfigCss setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public String getTituloPar() {
        return this.tituloPar;
    }

    public ConfigCss setTituloPar(String tituloPar) {
        this.tituloPar = tituloPar;
        return this;
    }

    public String getConvCcCssPCse() {
        return this.convCcCssPCse;
    }

    public ConfigCss setConvCcCssPCse(String convCcCssPCse) {
        this.convCcCssPCse = convCcCssPCse;
        return this;
    }

    public String getCriarUtilNetpa() {
        return this.criarUtilNetpa;
    }

    public ConfigCss setCriarUtilNetpa(String criarUtilNetpa) {
        this.criarUtilNetpa = criarUtilNetpa;
        return this;
    }

    public java.util.Date getDataIngresso() {
        return this.dataIngresso;
    }

    public ConfigCss setDataIngresso(java.util.Date dataIngresso) {
        this.dataIngresso = dataIngresso;
        return this;
    }

    public java.util.Date getDateIniJuri() {
        return this.dateIniJuri;
    }

    public ConfigCss setDateIniJuri(java.util.Date dateIniJuri) {
        this.dateIniJuri = dateIniJuri;
        return this;
    }

    public Long getDescMinimoCandidatos() {
        return this.descMinimoCandidatos;
    }

    public ConfigCss setDescMinimoCandidatos(Long descMinimoCandidatos) {
        this.descMinimoCandidatos = descMinimoCandidatos;
        return this;
    }

    public java.math.BigDecimal getDescPercentagem() {
        return this.descPercentagem;
    }

    public ConfigCss setDescPercentagem(java.math.BigDecimal descPercentagem) {
        this.descPercentagem = descPercentagem;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ConfigCss setId(Long id) {
        this.id = id;
        return this;
    }

    public String getMostrarCursosInactivos() {
        return this.mostrarCursosInactivos;
    }

    public ConfigCss setMostrarCursosInactivos(String mostrarCursosInactivos) {
        this.mostrarCursosInactivos = mostrarCursosInactivos;
        return this;
    }

    public String getObrgAltCodCand() {
        return this.obrgAltCodCand;
    }

    public ConfigCss setObrgAltCodCand(String obrgAltCodCand) {
        this.obrgAltCodCand = obrgAltCodCand;
        return this;
    }

    public String getObrgFusaoExpCse() {
        return this.obrgFusaoExpCse;
    }

    public ConfigCss setObrgFusaoExpCse(String obrgFusaoExpCse) {
        this.obrgFusaoExpCse = obrgFusaoExpCse;
        return this;
    }

    public String getObrgManterCodAluno() {
        return this.obrgManterCodAluno;
    }

    public ConfigCss setObrgManterCodAluno(String obrgManterCodAluno) {
        this.obrgManterCodAluno = obrgManterCodAluno;
        return this;
    }

    public String getPreencherDtIngresso() {
        return this.preencherDtIngresso;
    }

    public ConfigCss setPreencherDtIngresso(String preencherDtIngresso) {
        this.preencherDtIngresso = preencherDtIngresso;
        return this;
    }

    public String getServerCssnet() {
        return this.serverCssnet;
    }

    public ConfigCss setServerCssnet(String serverCssnet) {
        this.serverCssnet = serverCssnet;
        return this;
    }

    public String getSitPrmExpAluIns() {
        return this.sitPrmExpAluIns;
    }

    public ConfigCss setSitPrmExpAluIns(String sitPrmExpAluIns) {
        this.sitPrmExpAluIns = sitPrmExpAluIns;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableSituacao getTableSituacaoBySitAtrbLiqEmolCnd() {
        return this.tableSituacaoBySitAtrbLiqEmolCnd;
    }

    public ConfigCss setTableSituacaoBySitAtrbLiqEmolCnd(pt.bratevex.alratro.model.data.css.TableSituacao tableSituacaoBySitAtrbLiqEmolCnd) {
        this.tableSituacaoBySitAtrbLiqEmolCnd = tableSituacaoBySitAtrbLiqEmolCnd;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableSituacao getTableSituacaoBySitAtribAposRetDoc() {
        return this.tableSituacaoBySitAtribAposRetDoc;
    }

    public ConfigCss setTableSituacaoBySitAtribAposRetDoc(pt.bratevex.alratro.model.data.css.TableSituacao tableSituacaoBySitAtribAposRetDoc) {
        this.tableSituacaoBySitAtribAposRetDoc = tableSituacaoBySitAtribAposRetDoc;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableSituacao getTableSituacaoBySitAtribNotaDoc() {
        return this.tableSituacaoBySitAtribNotaDoc;
    }

    public ConfigCss setTableSituacaoBySitAtribNotaDoc(pt.bratevex.alratro.model.data.css.TableSituacao tableSituacaoBySitAtribNotaDoc) {
        this.tableSituacaoBySitAtribNotaDoc = tableSituacaoBySitAtribNotaDoc;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders the class name and the hash code in hex, then the seventeen scalar fields in
        // values() order as name='value' pairs such as id='3'. null prints as 'null', and the
        // links are omitted.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ATIVARSITPRIORIDADE).append("='").append(getAtivarSitPrioridade()).append("' ");
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.TITULOPAR).append("='").append(getTituloPar()).append("' ");
        buffer.append(Fields.CONVCCCSSPCSE).append("='").append(getConvCcCssPCse()).append("' ");
        buffer.append(Fields.CRIARUTILNETPA).append("='").append(getCriarUtilNetpa()).append("' ");
        buffer.append(Fields.DATAINGRESSO).append("='").append(getDataIngresso()).append("' ");
        buffer.append(Fields.DATEINIJURI).append("='").append(getDateIniJuri()).append("' ");
        buffer.append(Fields.DESCMINIMOCANDIDATOS).append("='").append(getDescMinimoCandidatos()).append("' ");
        buffer.append(Fields.DESCPERCENTAGEM).append("='").append(getDescPercentagem()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.MOSTRARCURSOSINACTIVOS).append("='").append(getMostrarCursosInactivos()).append("' ");
        buffer.append(Fields.OBRGALTCODCAND).append("='").append(getObrgAltCodCand()).append("' ");
        buffer.append(Fields.OBRGFUSAOEXPCSE).append("='").append(getObrgFusaoExpCse()).append("' ");
        buffer.append(Fields.OBRGMANTERCODALUNO).append("='").append(getObrgManterCodAluno()).append("' ");
        buffer.append(Fields.PREENCHERDTINGRESSO).append("='").append(getPreencherDtIngresso()).append("' ");
        buffer.append(Fields.SERVERCSSNET).append("='").append(getServerCssnet()).append("' ");
        buffer.append(Fields.SITPRMEXPALUINS).append("='").append(getSitPrmExpAluIns()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ConfigCss other) {
        // Package and class names contain no " [", so the substring starts at the separator and
        // drops the class name and hash code. Two distinct objects with the same seventeen
        // rendered scalar values are therefore equal. Values are compared as text, so BigDecimal
        // 12.5 and 12.50 differ, and the links are never compared. other must not be null.
        String mine = toString();
        String theirs = other.toString();
        return mine.substring(mine.indexOf(" [")).equals(theirs.substring(theirs.indexOf(" [")));
    }

    /**
     * Converts text per column type. Dotted names for the three links go to the linked
     * TableSituacao's own setAttributeFromString, creating it when absent. The bare link names
     * have no branch here, so this method cannot replace or clear a link.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableSituacaoBySitAtrbLiqEmolCnd.")) {
            if (this.tableSituacaoBySitAtrbLiqEmolCnd == null)
                this.tableSituacaoBySitAtrbLiqEmolCnd = new pt.bratevex.alratro.model.data.css.TableSituacao();
            this.tableSituacaoBySitAtrbLiqEmolCnd.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSituacaoBySitAtribAposRetDoc.")) {
            if (this.tableSituacaoBySitAtribAposRetDoc == null)
                this.tableSituacaoBySitAtribAposRetDoc = new pt.bratevex.alratro.model.data.css.TableSituacao();
            this.tableSituacaoBySitAtribAposRetDoc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSituacaoBySitAtribNotaDoc.")) {
            if (this.tableSituacaoBySitAtribNotaDoc == null)
                this.tableSituacaoBySitAtribNotaDoc = new pt.bratevex.alratro.model.data.css.TableSituacao();
            this.tableSituacaoBySitAtribNotaDoc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Text columns take the string unchanged, including null and "".
        if ("ativarSitPrioridade".equalsIgnoreCase(attributeName))
            this.ativarSitPrioridade = attributeValue;
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        if ("tituloPar".equalsIgnoreCase(attributeName))
            this.tituloPar = attributeValue;
        if ("convCcCssPCse".equalsIgnoreCase(attributeName))
            this.convCcCssPCse = attributeValue;
        if ("criarUtilNetpa".equalsIgnoreCase(attributeName))
            this.criarUtilNetpa = attributeValue;
        // null or exactly "" gives null; any other text is handed untrimmed to
        // AttributeParser.toDate, which decides which formats are accepted.
        if ("dataIngresso".equalsIgnoreCase(attributeName))
            this.dataIngresso = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateIniJuri".equalsIgnoreCase(attributeName))
            this.dateIniJuri = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // The emptiness test runs before trim, so " 7 " parses to 7, but "  " trims to "" and
        // makes Long.valueOf throw NumberFormatException; non-numeric text throws the same way.
        if ("descMinimoCandidatos".equalsIgnoreCase(attributeName))
            this.descMinimoCandidatos = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // BigDecimal parsing keeps the written scale, so "0.50" stores 0.50; whitespace-only text
        // reaches the constructor as "" and throws NumberFormatException.
        if ("descPercentagem".equalsIgnoreCase(attributeName))
            this.descPercentagem = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("mostrarCursosInactivos".equalsIgnoreCase(attributeName))
            this.mostrarCursosInactivos = attributeValue;
        if ("obrgAltCodCand".equalsIgnoreCase(attributeName))
            this.obrgAltCodCand = attributeValue;
        if ("obrgFusaoExpCse".equalsIgnoreCase(attributeName))
            this.obrgFusaoExpCse = attributeValue;
        if ("obrgManterCodAluno".equalsIgnoreCase(attributeName))
            this.obrgManterCodAluno = attributeValue;
        if ("preencherDtIngresso".equalsIgnoreCase(attributeName))
            this.preencherDtIngresso = attributeValue;
        if ("serverCssnet".equalsIgnoreCase(attributeName))
            this.serverCssnet = attributeValue;
        if ("sitPrmExpAluIns".equalsIgnoreCase(attributeName))
            this.sitPrmExpAluIns = attributeValue;
    }

    public Session getSession() {
        // Returns Hibernate's contextual session for the named factory instead of opening a new
        // one, so callers share the session bound to the current context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ConfigCss getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // load may hand back an uninitialized proxy without a query; if no row has this id, the
        // failure only surfaces when the proxy is first used.
        return (ConfigCss) session.load(ConfigCss.class, id);
    }

    public static ConfigCss getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction. If so, it is left open; otherwise
        // one is begun here and committed right after load, before the proxy is returned.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigCss result = (ConfigCss) session.load(ConfigCss.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ConfigCss getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get returns the mapped object, or null when no row matches, using the caller's session
        // and transaction as they are.
        return (ConfigCss) session.get(ConfigCss.class, id);
    }

    public static ConfigCss getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same begin-if-needed, commit-only-what-was-begun rule as getProxy(Long), but
        // get reads the row now, so a missing id gives null rather than a proxy that fails later.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigCss result = (ConfigCss) session.get(ConfigCss.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
