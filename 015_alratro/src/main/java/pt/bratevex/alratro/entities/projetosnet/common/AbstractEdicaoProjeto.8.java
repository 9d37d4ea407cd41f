package pt.bratevex.alratro.entities.projetosnet.common;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.stages.AbstractErrorHandler;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_projeto.Atividade;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc;
import pt.bratevex.alratro.model.data.web_projeto.ProjParticipante;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave;
import pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart;
import pt.bratevex.alratro.rules.PROJETOSConfiguration;
import pt.bratevex.alratro.rules.PROJETOSConstants;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.exeption.CryptoException;

/**
 * Base for the project editing stages. Each form field maps to a project column, and each form
 * saves only its own fields through gravarProjeto.
 */
public abstract class AbstractEdicaoProjeto extends AbstractEdicao {

    @Parameter(linkToForm="projetoResumoForm")
    protected String   projetoAbstract;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected String   projetoAcronimo;

    @Parameter(linkToForm="projetoGestaoFinanceiraForm")
    protected String   projetoCentroCustos;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected String   projetoConcurso;

    @Parameter(linkToForm="projetoCandidaturaForm")
    protected Date     projetoDataAprovacao;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected Date     projetoDataFim;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected Date     projetoDataFimEfetivo;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected Date     projetoDataInicio;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected Date     projetoDataInicioEfetivo;

    @Parameter(linkToForm="projetoCandidaturaForm")
    protected Date     projetoDataRejeicao;

    @Parameter(linkToForm="projetoCandidaturaForm")
    protected Date     projetoDataSubmissao;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected Long     projetoDuracao;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected String   projetoEntidade;

    @Parameter(linkToForm="projetoCaracterizacaoForm",constraints="required")
    protected String   projetoFinanciamentoGlobal;

    @Parameter(linkToForm="projetoCaracterizacaoForm",constraints="required")
    protected String   projetoFinanciamentoInstituicao;

    @Parameter(linkToForm="projetoCaracterizacaoForm",scope=ParameterScope.SESSION)
    protected Long     projetoId;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected Long     projetoIdContrato;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected Long     projetoIdNatureza;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected Long     projetoIdProgFin;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected Long     projetoIdProtocolo;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected Long     projetoIdResponsabilidade;

    @Parameter(linkToForm="projetoCandidaturaForm")
    protected Long     projetoIdSitCand;

    @Parameter(linkToForm="projetoCaracterizacaoForm",constraints="required")
    protected Long     projetoIdSituacao;

    @Parameter(linkToForm="projetoImpactoForm")
    protected String   projetoImpacto;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected Long     projetoInstituicao;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected Long     projetoInvestigadorPrincipal;

    @Parameter(linkToForm="projetoGestaoFinanceiraForm")
    protected BigDecimal  projetoMontanteSolicitado;

    @Parameter(linkToForm="projetoGestaoFinanceiraForm")
    protected BigDecimal  projetoMontanteTotal;

    @Parameter(linkToForm="projetoObjetivoForm")
    protected String   projetoObjetivo;

    @Parameter(linkToForm="projetoGestaoFinanceiraForm")
    protected BigDecimal  projetoPctAdiantamento;

    @Parameter(linkToForm="projetoGestaoFinanceiraForm")
    protected BigDecimal  projetoPctFinanciamento;

    @Parameter(linkToForm="projetoCaracterizacaoForm",defaultValue="N")
    protected String   projetoProrrogacao;

    @Parameter(linkToForm="projetoCaracterizacaoForm")
    protected String   projetoReferencia;

    @Parameter(linkToForm="projetoReferenciasForm")
    protected String   projetoReferenciasBibliograficas;

    @Parameter(linkToForm="projetoDocumentoForm")
    protected String   projetoResultados;

    @Parameter(linkToForm="projetoResumoForm")
    protected String   projetoResumo;

    @Parameter(linkToForm="projetoRevisaoForm")
    protected String   projetoRevisaoLiteratura;

    @Parameter(linkToForm="projetoSinteseForm")
    protected String   projetoSinteseDescritiva;

    @Parameter(linkToForm="projetoCaracterizacaoForm",defaultValue="0")
    @Rule(ruleId="dependent",value="1",parameters="projetoIdContrato",action=ParameterRuleAction.HIDE)
    protected String   projetoTemContrato;

    @Parameter(linkToForm="projetoCaracterizacaoForm",defaultValue="0")
    @Rule(ruleId="dependent",value="1",parameters="projetoIdProtocolo",action=ParameterRuleAction.HIDE)
    protected String   projetoTemProtocolo;


    private Projeto projeto = null;


    private void inicializarProjeto() throws MissingContextException, DataSetException, RuleGroupException, NetpaUserPreferencesException, NumberFormatException, HibernateException, ConfigurationException, UnsupportedEncodingException, CryptoException
    {
    	    // This local shadows the field of the same name. The later getProjeto() calls in this
    	    // method do not read or fill it.
    	    Projeto projeto = null;
		// A project is treated as new only while no id is held in the session-scoped parameter;
		// projetoId keeps its value across requests in the same session.
		boolean newProject = this.projetoId == null;
		// The two flags are reset before loading so that an existing project without a protocol or
		// contract shows "0". The values set here are the only source of these flags.
		projetoTemProtocolo = "0";
		projetoTemContrato = "0";
		if (newProject)
		{
			if (!getIsDocente())
			{
				// For a non-teacher, the configured situation is applied only when it is set.
				// Otherwise projetoIdSituacao keeps whatever value it already held.
				Long situacaoId = PROJETOSConfiguration.getInstance().getSituacaoAtribuirProjetoNovo();
				if( situacaoId != null )
					projetoIdSituacao = situacaoId;
			}
			// A teacher always starts at situation 1, even when a situation is configured.
			if (getIsDocente())
				projetoIdSituacao = 1L;
			// New projects start with every yes/no flag at "N" so the required financing fields
			// already hold a value.
			projetoFinanciamentoInstituicao = "N";
			projetoFinanciamentoGlobal = "N";
			projetoProrrogacao = "N";
		}
		else
		{
			projeto = getProjeto();
			projetoTitulo = projeto.getTitulo();
			projetoTituloInt = projeto.getTituloInt();
			projetoAcronimo = projeto.getAcronimo();
			projetoReferencia = projeto.getReferencia();
			projetoSinteseDescritiva = projeto.getSinteseDescritiva();
			projetoRevisaoLiteratura = projeto.getRevisaoLiteratura();
			projetoReferenciasBibliograficas = projeto.getReferenciasBibliograficas();
			projetoResumo = projeto.getResumo();
			projetoAbstract = projeto.getAbstract_();
			projetoObjetivo = projeto.getObjetivo();
			projetoResultados = projeto.getResultados();
			projetoImpacto = projeto.getImpacto();
			projetoDataSubmissao = projeto.getDateSubmissao();
			projetoDataAprovacao = projeto.getDateAprovacao();
			projetoDataRejeicao = projeto.getDateCancRejeicao();
			projetoDataInicio = projeto.getDateInicio();
			projetoDataFim = projeto.getDateFim();
			projetoDuracao = projeto.getDuracao();
			projetoDataInicioEfetivo = projeto.getDateInicioEfetivo();
			projetoDataFimEfetivo = projeto.getDateFimEfetivo();
			projetoEntidade = projeto.getEntidade();
			projetoConcurso = projeto.getConcurso();
			projetoFinanciamentoGlobal = projeto.getFinanciamentoGlobal();
			projetoFinanciamentoInstituicao = projeto.getFinanciamentoInstituicao();
			projetoPctFinanciamento = projeto.getPctFinanciamento();
			projetoPctAdiantamento = projeto.getPctAdiantamento();
			projetoIdSituacao = projeto.getTableProjSituacaoId();
			projetoIdSitCand = projeto.getTableProjSitCandId();
			projetoIdResponsabilidade = projeto.getTableRespInstitucionalId();
			projetoIdNatureza = projeto.getTableProjNaturezaId();
			projetoIdProgFin = projeto.getTableProjProgFinId();
			projetoCentroCustos = projeto.getTableCcustosId();
			projetoInstituicao = projeto.getTableInstituicId();
			// The principal investigator is stored as a participant id, not as an employee code.
			projetoInvestigadorPrincipal = projeto.getProjParticipanteId();
			if (projeto.getProtocoloId() != null)
				projetoTemProtocolo = "1";
			projetoIdProtocolo = projeto.getProtocoloId();
			if (projeto.getContratoId() != null)
				projetoTemContrato = "1";
			projetoIdContrato = projeto.getContratoId();

			Long projetoDocumentoId = projeto.getIdDocProjeto();
			// The project document is authorized for this session only when one exists. Without
			// this step the session is not granted access to that document id.
			if (projetoDocumentoId != null) {
				documentManager.authorizeDocumentForCurrentSession(context.getSession(), projetoDocumentoId);
			}
		}

		// A teacher creating a project is added as its first participant (ordem 1).
		if ((newProject) && (getIsDocente()))
        {
            Long tipoParticipacaoId = PROJETOSConfiguration.getInstance().getTipoParticipacaoAtribuirDocente();
            // With no configured participation type, the first type by id is used. singleValue
            // returns null on an empty table, so tipo.getId() would then throw.
            if( tipoParticipacaoId == null )
            {
                TableProjTipoPart tipo = TableProjTipoPart.getDataSetInstance().query().sortBy( "id" ).singleValue();
                tipoParticipacaoId = tipo.getId();
            }

            if( tipoParticipacaoId != null )
            {
                // openTransaction reports whether a transaction was already active. The commit
                // below runs only when this method opened it, so an outer transaction stays under
                // its owner's control.
                boolean wasActive = ALRATROFactory.openTransaction(null);
                // The teacher code must parse as a long. Otherwise NumberFormatException is
                // thrown, and it is declared on this method.
                Funcionarios docente = alratro.getCSP().getFuncionariosDataSet().get(Long.parseLong(getCodigoDocente()));
                // The name is read and discarded. This loads the individual while the transaction
                // is open.
                docente.getIndividuo().getNameCompleto();

                ProjParticipante participante = new ProjParticipante();
                participante.setProjeto(getProjeto());
                participante.setOrdem(1L);
                participante.setFuncionariosByCdDocente(docente);
                participante.setTableProjTipoPart(alratro.getWEB_PROJETO().getTableProjTipoPartDataSet().get(tipoParticipacaoId.toString()));
                participante.setImputarVencimento("N");

                participante = ProjParticipante.getDataSetInstance().insert(participante);
                if( ! wasActive )
                    alratro.getSession().getTransaction().commit();
            }
        }


        // The project is fetched again here because the branch above may have made or changed what
        // getProjeto() returns.
        projeto = getProjeto();
        if (projeto != null) {

            // The totals are recomputed on every load rather than read back from the stored
            // project.
            projetoMontanteSolicitado = getProjetoMontanteSolicitado(projeto);
            projetoMontanteTotal = getProjetoMontanteTotal(projeto);

            Query<ProjOrcamentoPrc> queryOrcamentoParceiros = ProjOrcamentoPrc.getDataSetInstance().query();


            // Only the budget rows of this project are selected. The joins below are left outer so
            // rows without a budget, partner or partner entity are still returned.
            queryOrcamentoParceiros.addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()));

            queryOrcamentoParceiros
                .addJoin( ProjOrcamentoPrc.FK().projeto(), JoinType.NORMAL )
                .addJoin( ProjOrcamentoPrc.FK().projOrcamentos(), JoinType.LEFT_OUTER_JOIN )
                .addJoin( ProjOrcamentoPrc.FK().projParceiro(), JoinType.LEFT_OUTER_JOIN )
                .addJoin( ProjOrcamentoPrc.FK().projParceiro().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN );

            if (queryOrcamentoParceiros != null)
            {
                // Each partner row gets its requested and attributed totals recomputed and written
                // back. Loading the page therefore updates these rows.
                for (ProjOrcamentoPrc parceiro : queryOrcamentoParceiros.asList())
                {

                    Long valorSolitado =  getProjetoMontanteSolicitadoParceiro(parceiro);
                    Long valorAtribuido = getProjetoMontanteAtribuidoParceiro(parceiro);

                    parceiro.setVlMontanteSolicitado(valorSolitado);
                    parceiro.setVlMontanteTotal(valorAtribuido);

                    ProjOrcamentoPrc.getDataSetInstance().update(parceiro);
                }

            }

        }

        // Activities are initialized last, after any participant insert, using the project id or
        // null when there is no project.
        inicializarProjetoAtividades();


    }

    protected void inicializarProjetoAtividades() throws DataSetException,
            MissingContextException, RuleGroupException {
        // getProjeto() is called twice, once for the null check and once for the id.
        inicializarAtividades(Atividade.FK().projeto().ID(), getProjeto()==null?null:getProjeto().getId());
    }

    @Init
    public void init() throws MissingContextException, RuleGroupException, DataSetException {
        Projeto projeto = getProjeto();
        // With no current project, the activity context is set up with a null project id.
        initializeAtividadesContext(Atividade.FK().projeto().ID(), projeto != null ? projeto.getId() : null);
    }

    protected void processarDocumentoProjeto(IDIFContext context) throws MissingContextException, RuleGroupException, DataSetException, FlowException {
        // Nothing happens when no document was sent. A delete request removes the stored document
        // by its id; any other request uploads the file under its own file name.
        if (documentoid != null) {
            Projeto projeto = getProjeto();
            if (documentoid.isDeleteRequested()){
                getPROJETOSFlow().deleteDocumentoProjeto(projeto, documentoid.getId());
            } else {
                documentoid.setName(documentoid.getFileName());
                getPROJETOSFlow().uploadDocumentoProjeto(projeto, documentoid);
            }
        }
    }

    @OnAJAX("recalculoMontantesProjeto")
    public String recalculoMontantesProjeto(IDIFContext context) throws HibernateException, DataSetException {
        // This uses the field projeto, which inicializarProjeto never assigns because it writes to
        // a local of the same name.
        projetoMontanteSolicitado = getProjetoMontanteSolicitado(projeto);
        projetoMontanteTotal = getProjetoMontanteTotal(projeto);
        // The reply is "requested:total", for example "1500:2000". Either side is printed as
        // "null" when absent.
        return projetoMontanteSolicitado+":"+projetoMontanteTotal;
    }

    @OnAJAXSubmit("projetoCandidaturaForm")
    public void submitCandidaturaForm() throws DataSetException, MissingContextException,
            RuleGroupException, FlowException, NetpaUserPreferencesException, ConfigurationException {
        Projeto projeto = getProjeto();
        // A teacher who left the candidacy situation empty gets the "being filled" code. A
        // non-teacher's empty value is passed through as is.
        if ((this.projetoIdSitCand == null) && (getIsDocente()))
            projeto.setTableProjSitCandProxyFromId(PROJETOSConstants.CODE_SIT_CAND_EM_PREENCHIMENTO);
        else {
            projeto.setTableProjSitCandProxyFromId(this.projetoIdSitCand);
        }

        projeto.setDateSubmissao(this.projetoDataSubmissao);
        projeto.setDateAprovacao(this.projetoDataAprovacao);
        projeto.setDateCancRejeicao(this.projetoDataRejeicao);

        FlowActionResult<Projeto> actionResult = getPROJETOSFlow().gravarProjeto(projeto);

        // On failure, the message is built from the cause of the flow exception. This assumes the
        // exception and its cause are both present.
        if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
            context.addResultMessage("error", messages.get("projeto"),
                    messages.get("mensagemInserirErro") + ' '
                            + actionResult.getException().getCause().getMessage(), true);
        }
    }

    @OnAJAXSubmit("projetoDocumentoForm")
    public void submitDocumentoForm() throws DataSetException, MissingContextException,
            RuleGroupException, FlowException {
        Projeto projeto = getProjeto();
        projeto.setResultados(this.projetoResultados);

        // The document is processed before the project is saved, so a document failure aborts the
        // save by exception.
        processarDocumentoProjeto(context);

        FlowActionResult<Projeto> actionResult = getPROJETOSFlow().gravarProjeto(projeto);

        if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
            context.addResultMessage("error", messages.get("projeto"),
                    messages.get("mensagemInserirErro") + ' '
                            + actionResult.getException().getCause().getMessage(), true);
        }
    }

    @OnAJAXSubmit("projetoImpactoForm")
    public void submitImpactoForm() throws DataSetException, MissingContextException,
            RuleGroupException, FlowException {
        Projeto projeto = getProjeto();
        projeto.setImpacto(this.projetoImpacto);

        FlowActionResult<Projeto> actionResult = getPROJETOSFlow().gravarProjeto(projeto);

        if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
            context.addResultMessage("error", messages.get("projeto"),
                    messages.get("mensagemInserirErro") + ' '
                            + actionResult.getException().getCause().getMessage(), true);
        }
    }

    @OnAJAXSubmit("projetoObjetivoForm")
    public void submitObjetivoForm() throws DataSetException, MissingContextException,
            RuleGroupException, FlowException {
        Projeto projeto = getProjeto();
        projeto.setObjetivo(this.projetoObjetivo);

        FlowActionResult<Projeto> actionResult = getPROJETOSFlow().gravarProjeto(projeto);

        if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
            context.addResultMessage("error", messages.get("projeto"),
                    messages.get("mensagemInserirErro") + ' '
                            + actionResult.getException().getCause().getMessage(), true);
        }
    }

    @OnAJAXSubmit("projetoPalavraChaveForm")
    public String submitPalavraChaveForm() throws DataSetException {
        // A keyword is looked up case-insensitively and inserted only when no match exists, so
        // repeated submissions reuse one row. The reply is the keyword id, or null when no word
        // was sent.
        if (this.palavraChaveInserir != null) {
            TableProjPlvChave palavrasChave = TableProjPlvChave.getDataSetInstance().query()
                    .equalsInsensitive("palavra", this.palavraChaveInserir)
                    .singleValue();

            if (palavrasChave == null) {
                palavrasChave = new TableProjPlvChave();
                palavrasChave.setPalavra(this.palavraChaveInserir);
                palavrasChave = TableProjPlvChave.getDataSetInstance().insert(palavrasChave);
            }
            return palavrasChave.getId().toString();
        }
        return null;
    }


    @OnAJAXSubmit("projetoCaracterizacaoForm")
    public void submitProjetoCaracterizacaoForm() throws DataSetException, MissingContextException,
            RuleGroupException, FlowException, NetpaUserPreferencesException, ConfigurationException, UnsupportedEncodingException, CryptoException {
        Projeto projeto = getProjeto();

        projeto.setTitulo(this.projetoTitulo);
        projeto.setTituloInt(this.projetoTituloInt);
        projeto.setAcronimo(this.projetoAcronimo);
        projeto.setReferencia(this.projetoReferencia);
        projeto.setDateInicio(this.projetoDataInicio);
        projeto.setDateFim(this.projetoDataFim);
        projeto.setDuracao(this.projetoDuracao);
        projeto.setDateInicioEfetivo(this.projetoDataInicioEfetivo);
        projeto.setDateFimEfetivo(this.projetoDataFimEfetivo);
        projeto.setEntidade(this.projetoEntidade);
        projeto.setConcurso(this.projetoConcurso);
        projeto.setFinanciamentoGlobal(this.projetoFinanciamentoGlobal);
        projeto.setFinanciamentoInstituicao(this.projetoFinanciamentoInstituicao);
        // Ids are set as proxies. A null id is passed to the setter unchanged, which is how an
        // unchecked protocol or contract arrives, because hidden fields carry no id.
        projeto.setTableProjSituacaoProxyFromId(this.projetoIdSituacao);
        projeto.setProjParticipanteProxyFromId(this.projetoInvestigadorPrincipal);
        projeto.setTableProjNaturezaProxyFromId(this.projetoIdNatureza);
        projeto.setTableRespInstitucionalProxyFromId(this.projetoIdResponsabilidade);
        projeto.setTableProjProgFinProxyFromId(this.projetoIdProgFin);
        projeto.setTableInstituicProxyFromId(this.projetoInstituicao);
        projeto.setProtocoloProxyFromId(this.projetoIdProtocolo);
        projeto.setContratoProxyFromId(this.projetoIdContrato);
        // An empty extension flag is saved as "N".
        projeto.setProrrogacao(StringUtils.nvl(this.projetoProrrogacao, "N"));

        FlowActionResult<Projeto> actionResult = getPROJETOSFlow().gravarProjeto(projeto);

        if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
            // Here the message comes from the first HibernateException found in the failure's
            // stack, not from its direct cause. If none is found, getMessage is called on null.
            Throwable hibernateException = AbstractErrorHandler.getExceptionWithinStack(HibernateException.class, actionResult.getException(), true);
            context.addResultMessage("error", messages.get("projeto"),
                    messages.get("mensagemInserirErro") + ' '
                            + hibernateException.getMessage(), true, true);
        }
    }
}
