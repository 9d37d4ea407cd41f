package pt.bratevex.alratro.entities.projetosnet.common;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.HibernateException;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.managers.impl.model.data.FileBundleInstance;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.filebundle.FileBundleManager;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.config.PresentationConfiguration;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ParticipanteProjetoCalc;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableAreas;
import pt.bratevex.alratro.model.data.cse.TableClassFos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.alratro.TableDepart;
import pt.bratevex.alratro.model.data.web_projeto.Contrato;
import pt.bratevex.alratro.model.data.web_projeto.ProjAreaFos;
import pt.bratevex.alratro.model.data.web_projeto.ProjAssociacao;
import pt.bratevex.alratro.model.data.web_projeto.ProjIban;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc;
import pt.bratevex.alratro.model.data.web_projeto.ProjParticipante;
import pt.bratevex.alratro.model.data.web_projeto.ProjTarefaParticipante;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.rules.PROJETOSConfiguration;
import pt.bratevex.alratro.rules.PROJETOSConstants;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.exeption.CryptoException;

/**
 * Base for project edit stages. Caches the project and its budget on the instance, so one object
 * serves one request view and its AJAX calls.
 */
public abstract class AbstractEdicaoProjeto extends AbstractEdicao {

	@Parameter
	protected Long idParceiro;

	@Parameter(linkToForm = "projetoCaracterizacaoForm", scope = ParameterScope.SESSION)
	protected Long projetoId;

	private ProjOrcamento orcamento = null;

	private Projeto projeto = null;

	/**
	 * Returns the sum of quantity times unit value over the partner's budget lines, skipping lines
	 * where either value is null. An empty or null set gives 0. The result is truncated toward
	 * zero by longValue, so 3 x 10.75 = 32.25 returns 32.
	 */
	public static Long getProjetoMontanteSolicitadoParceiro(
			ProjOrcamentoPrc parceiro) {
		BigDecimal result = new BigDecimal(0);

		// soma dos montantes solicitados
		Set<ProjOrcamento> orcamentos = parceiro.getProjOrcamentos();
		if (orcamentos != null) {
			for (ProjOrcamento orcamento : orcamentos) {
				if (orcamento.getQtdSolicitada() != null
						&& orcamento.getVlUnitSolicitado() != null)
					result = result.add(new BigDecimal(orcamento
							.getQtdSolicitada().longValue()).multiply(orcamento
							.getVlUnitSolicitado()));
			}
		}

		return result.longValue();
	}

	@Execute
	public void execute() throws MissingContextException, DataSetException,
			RuleGroupException, NetpaUserPreferencesException,
			NumberFormatException, HibernateException, ConfigurationException,
			UnsupportedEncodingException, CryptoException {

		// Errors from earlier parameter binding are discarded before the project is loaded, so
		// they are not shown on this stage.
		parameterErrors.discardAllErrors();
		inicializarProjeto();

		// A project still in the application phase shows the "candidatura" title instead of the
		// default one.
		if (getIsCandidatura())
			messages.put("title", messages.get("candidatura"));
	}

	/**
	 * Lazily creates the application file bundle the first time it is asked for and persists its
	 * id on the project. Later calls reuse that id. It returns null when there is no project, or
	 * when no bundle is configured and none exists yet.
	 */
	public Long getCandidaturaFileBundleInstanceID()
			throws ConfigurationException, WorkflowException, DataSetException,
			MissingContextException, RuleGroupException {
		Long fileInstanceID = null;
		Projeto projeto = getProjeto();
		if (projeto != null) {
			fileInstanceID = projeto.getIdFileCandidatura();

			if (fileInstanceID == null
					&& PROJETOSConfiguration.getInstance()
							.getCandidaturaFileBundleID() != null) {

				// create new FileBundleInstance and attach it to the current
				// project
				FileBundleInstance fileInstance = FileBundleManager
						.getInstance()
						.createInstance(
								PROJETOSConfiguration.getInstance()
										.getCandidaturaFileBundleID());

				projeto.setIdFileCandidatura(fileInstance.getId());
				// The new id is written to the database at once, so a second call will not create
				// another bundle instance.
				Projeto.getDataSetInstance().update(projeto);

				fileInstanceID = fileInstance.getId();
			}
		}
		return fileInstanceID;
	}

	public String getCurrency() throws RuleGroupException,
			MissingContextException, DataSetException {
		return CXARules.getInstance(this.alratro).getDescMoedaSigla();
	}

	public String getDescSituacaoCandidatura() throws MissingContextException,
			RuleGroupException, DataSetException {
		String desc = null;
		Projeto projeto = getProjeto();

		// This null-checks the related entity but looks the description up by its id, so both must
		// agree. The result is null when the project has no application situation. It assumes
		// getProjeto() is not null.
		if (projeto.getTableProjSitCand() != null) {
			desc = ((TableProjSitCand) alratro.getWEB_PROJETO()
					.getTableProjSitCandDataSet().get(
							projeto.getTableProjSitCandId())).getDescricao();
		}

		return desc;
	}

	public String getDescSituacaoProjeto() throws MissingContextException,
			RuleGroupException, DataSetException {
		return getProjeto().getTableProjSituacao().getDescricao();
	}

	/**
	 * The codes are N (not requested), S (requested) and A (granted), in that display order.
	 */
	public List<Option<String>> getEstadoFinanciamento() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("N", messages.get("naoSolicitado")));
		result.add(new Option<String>("S", messages.get("solicitado")));
		result.add(new Option<String>("A", messages.get("atribuido")));
		return result;
	}

	public Long getFinanceiraFileBundleInstanceID()
			throws ConfigurationException, WorkflowException, DataSetException,
			MissingContextException, RuleGroupException {
		Long fileInstanceID = null;
		// This assigns the instance field, unlike getCandidaturaFileBundleInstanceID, which uses a
		// local. Calling this refreshes the cached projeto that the AJAX handlers read.
		projeto = getProjeto();
		if (projeto != null) {
			fileInstanceID = projeto.getIdFileFinanceiro();

			if (fileInstanceID == null
					&& PROJETOSConfiguration.getInstance()
							.getFinanceiraFileBundleID() != null) {

				// create new FileBundleInstance and attach it to the current
				// project
				FileBundleInstance fileInstance = FileBundleManager
						.getInstance()
						.createInstance(
								PROJETOSConfiguration.getInstance()
										.getFinanceiraFileBundleID());

				projeto.setIdFileFinanceiro(fileInstance.getId());
				Projeto.getDataSetInstance().update(projeto);

				fileInstanceID = fileInstance.getId();
			}
		}
		return fileInstanceID;
	}

	public String getFootnote() {

		return messages.get("footNoteMaximumFileSizePart1")
				+ " "
				+ PresentationConfiguration.getInstance().getMaxDocumentSize()
				+ " "
				+ messages.get("footNoteMaximumFileSizePart2");
	}

	@OnAJAX("getIBANs")
	public IJSONResponse getIBANs() throws MissingContextException,
			RuleGroupException, DataSetException {

		// The grid is built only when loaddata=1. Any other request gets null.
		if (context.getRequest().getParameters().get("loaddata") != null
				&& context.getRequest().getParameters().get("loaddata")
						.toString().equals("1")) {

			JSONResponseDataSetGrid<ProjIban> response = new JSONResponseDataSetGrid<ProjIban>(
					ProjIban.getDataSetInstance());

			response.setFields(ProjIban.Fields.values());

			response.addField(ProjIban.FK().tableProjIban().ID());
			response.addField(ProjIban.FK().tableProjIban().IBAN());
			response.addField(ProjIban.FK().tableProjIban().DESCRICAO());

			response.addJoin(ProjIban.FK().tableProjIban(),
					JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjIban.FK().projeto(), JoinType.LEFT_OUTER_JOIN);

			response.setHandleRESTActions(true, true, true, true);

			// With no project selected, the filter on id -1 keeps the grid empty rather than
			// unfiltered.
			if (projetoId != null) {
				response.addFilter(new Filter(ProjIban.FK().projeto().ID(),
						FilterType.EQUALS, projetoId.toString()));
			} else {
				response.addFilter(new Filter(ProjIban.FK().projeto().ID(),
						FilterType.EQUALS, "-1"));
			}

			// On a POST, the IBAN id sent in the request body becomes the default for the new
			// record's IBAN reference.
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				Map<String, String> params = response
						.getBeanAttributesFromJSONRequestBody(context);
				response.addDefaultValueForNewRecords(
						ProjIban.FK().tableProjIban().ID(),
						params.get(ProjIban.FK().tableProjIban().ID()));
			}

			return response;
		} else {
			return null;
		}

	}

	public Long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(Long idParceiro) {
		this.idParceiro = idParceiro;
	}

	/**
	 * True only when the project's situation equals the application-phase code. This requires
	 * getTableProjSituacao() to be non-null for any loaded project.
	 */
	public boolean getIsCandidatura() throws NetpaUserPreferencesException,
			ConfigurationException, MissingContextException,
			RuleGroupException, DataSetException {
		boolean result = false;

		// This also refreshes the cached projeto field as a side effect.
		projeto = getProjeto();

		if (projeto != null)
			result = projeto.getTableProjSituacao().getId()
					.equals(PROJETOSConstants.CODE_SIT_PROJ_EM_FASE_CANDIDATURA);

		return result;
	}

	/**
	 * Staff can always edit. A docente is read-only once the application situation is set and is
	 * anything other than "being filled in." Other users are read-only when the application is
	 * rejected or cancelled, or when the project is neither in the application phase nor in
	 * progress.
	 */
	public boolean getIsReadonly() throws NetpaUserPreferencesException,
			ConfigurationException, MissingContextException,
			RuleGroupException, DataSetException {
		boolean result = false;

		if (getIsFuncionario())
			return false;

		projeto = getProjeto();

		if (getIsDocente()) { // docente
			if (projeto != null && projeto.getTableProjSitCandId() != null) {
				result = !projeto.getTableProjSitCandId().equals(
						PROJETOSConstants.CODE_SIT_CAND_EM_PREENCHIMENTO);
			}
		} else {
			if (projeto != null) {
				// "-" stands for a missing application situation, so the string comparisons below
				// never match null.
				String sitCand = "-";
				String situacao = projeto.getTableProjSituacaoId().toString();
				if (projeto.getTableProjSitCandId() != null)
					sitCand = projeto.getTableProjSitCandId().toString();

				// Codes are compared as strings because the ids here may be of different types
				// from the constants.
				result = PROJETOSConstants.CODE_SIT_CAND_REJEITADA.toString()
						.equals(sitCand)
						|| PROJETOSConstants.CODE_SIT_CAND_CANCELADA
								.toString().equals(sitCand)
						|| (!PROJETOSConstants.CODE_SIT_PROJ_EM_FASE_CANDIDATURA
								.toString().equals(situacao) && !PROJETOSConstants.CODE_SIT_PROJ_EM_CURSO
								.toString().equals(situacao));

			}
		}

		return result;
	}

	/**
	 * This defaults to 4000 characters. It is replaced by the funding programme's summary limit
	 * when the project has one. The singleValue call assumes at most one programme matches the
	 * project.
	 */
	public Long getLimiteCharProjeto() throws DataSetException {
		Long limite = 4000L;
		if (projetoId != null) {
			TableProjProgFin progFin = TableProjProgFin.getDataSetInstance()
					.query()
					.addFilter(
							new Filter(TableProjProgFin.FK().projetos().ID(),
									FilterType.EQUALS, projetoId.toString()))
					.singleValue();
			if (progFin != null && progFin.getLimiteSumario() != null)
				limite = progFin.getLimiteSumario();
		}
		return limite;
	}

	@OnAJAX("participantesTarefasPicker")
	public IJSONResponse getListaParticipantesTarefa() throws DataSetException {
		JSONResponseDataSetGrid<ProjParticipante> response = new JSONResponseDataSetGrid<ProjParticipante>(
				ProjParticipante.getDataSetInstance());

		response.setFields(ProjParticipante.Fields.values());

		response.addField(ProjParticipante.FK().funcionariosByCdFuncionario()
				.CODEFUNCIONARIO());
		response.addField(ProjParticipante.FK().funcionariosByCdFuncionario()
				.individuo().NAMECOMPLETO());

		response.addField(ProjParticipante.FK().funcionariosByCdDocente()
				.CODEFUNCIONARIO());
		response.addField(ProjParticipante.FK().funcionariosByCdDocente()
				.individuo().NAMECOMPLETO());

		response.addField(ProjParticipante.FK().alunos().id().CODECURSO());
		response.addField(ProjParticipante.FK().alunos().id().CODEALUNO());
		response.addField(ProjParticipante.FK().alunos().individuo()
				.NAMECOMPLETO());

		response.addField(ProjParticipante.FK().tableProjEntidade().ID());
		response.addField(ProjParticipante.FK().tableProjEntidade().NOME());

		response.addField(ProjParticipante.FK().tableEntidades().CODEENTIDAD());
		response.addField(ProjParticipante.FK().tableEntidades().NAMEENTIDAD());

		response.addField(ProjParticipante.FK().tableProjTipoPart().ID());
		response.addField(ProjParticipante.FK().tableProjTipoPart()
				.DESCRICAO());

		response.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario()
				.individuo(), JoinType.LEFT_OUTER_JOIN);

		response.addJoin(ProjParticipante.FK().funcionariosByCdDocente(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjParticipante.FK().funcionariosByCdDocente()
				.individuo(), JoinType.LEFT_OUTER_JOIN);

		response.addJoin(ProjParticipante.FK().alunos(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjParticipante.FK().alunos().individuo(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjParticipante.FK().alunos().cursos(),
				JoinType.LEFT_OUTER_JOIN);

		response.addJoin(ProjParticipante.FK().tableEntidades(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjParticipante.FK().tableProjEntidade(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjParticipante.FK().tableProjTipoPart(),
				JoinType.LEFT_OUTER_JOIN);

		// This field comes from ProjTarefaParticipante although the grid is over ProjParticipante.
		response.addField(ProjTarefaParticipante.FK().projParticipante().ID());

		// One calculator instance serves all three computed name and entity columns.
		ParticipanteProjetoCalc participanteProjetoCalc = new ParticipanteProjetoCalc(
				messages);
		response.addCalculatedField("nomeParticipanteCalc",
				participanteProjetoCalc);
		response.addCalculatedField("nomeParticipanteApenasCalc",
				participanteProjetoCalc);
		response.addCalculatedField("entidadeParticipanteCalc",
				participanteProjetoCalc);

		// This reads the cached field directly, not getProjeto(), so it only sees a project loaded
		// earlier in the same instance. Otherwise it falls back to the "-1" filter and returns no
		// participants.
		if (this.projeto != null && this.projeto.getId() != null)
			response.addFilter(new Filter(ProjParticipante.FK().projeto()
					.ID(), FilterType.EQUALS, this.projeto.getId().toString()));
		else
			response.addFilter(new Filter(ProjParticipante.FK().projeto()
					.ID(), FilterType.EQUALS, "-1"));

		// The default sort is by id, ascending.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
		return response;
	}

	/**
	 * True when no project id is in session, meaning the form is creating a project.
	 */
	public boolean getNovoProjeto() {
		return projetoId == null;
	}

	@OnAJAX("opcoesAreaConhecimento")
	public IJSONResponse getOpcoesAreaConhecimento()
			throws MissingContextException, DataSetException,
			RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null
				&& context.getRequest().getParameters().get("loaddata")
						.toString().equals("1")) {

			// This dereferences the cached projeto field without a null check, so
			// inicializarProjeto or getProjeto must have run first. The same holds for the other
			// opcoesAssociacao handlers.
			List<ProjAreaFos> areasConhecimentoProjeto = ProjAreaFos.getDataSetInstance().query()
					.addFilter(
							new Filter(ProjAreaFos.FK().projeto().ID(),
									FilterType.EQUALS, projeto.getId()
											.toString())).asList();

			// The options exclude classifications already linked to the project. The rules query
			// receives the current links.
			JSONResponseDataSetComboBox<TableClassFos> response = new JSONResponseDataSetComboBox<TableClassFos>(
					this.alratro.getCSE().getTableClassFosDataSet(),
					"descClassFos");

			response.setQuery(getPROJETOSRules()
					.getOpcoesProjetoAreasConhecimentoQuery(
							areasConhecimentoProjeto));

			return response;
		} else {
			// An empty combo is returned, not null, when the data is not requested. The same
			// pattern is used in the other option handlers.
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}

	}

	@OnAJAX("opcoesAssociacaoArea")
	public IJSONResponse getOpcoesAssociacaoArea()
			throws MissingContextException, DataSetException,
			RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null
				&& context.getRequest().getParameters().get("loaddata")
						.toString().equals("1")) {

			List<ProjAssociacao> associacoesProjeto = ProjAssociacao.getDataSetInstance()
					.query()
					.addFilter(
							new Filter(ProjAssociacao.FK().projeto().ID(),
									FilterType.EQUALS, projeto.getId()
											.toString())).asList();

			// The trailing true flag is used in all the association combos but not in the
			// area-of-knowledge combo.
			JSONResponseDataSetComboBox<TableAreas> response = new JSONResponseDataSetComboBox<TableAreas>(
					this.alratro.getCSE().getTableAreasDataSet(),
					"descArea", true);

			response.setQuery(getPROJETOSRules()
					.getOpcoesProjetoAssociacoesAreasQuery(
							associacoesProjeto));

			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}

	}

	@OnAJAX("opcoesAssociacaoCurso")
	public IJSONResponse getOpcoesAssociacaoCurso()
			throws MissingContextException, DataSetException,
			RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null
				&& context.getRequest().getParameters().get("loaddata")
						.toString().equals("1")) {

			List<ProjAssociacao> associacoesProjeto = ProjAssociacao.getDataSetInstance()
					.query()
					.addFilter(
							new Filter(ProjAssociacao.FK().projeto().ID(),
									FilterType.EQUALS, projeto.getId()
											.toString())).asList();

			JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(
					this.alratro.getCSE().getCursosDataSet(),
					"nameCurso", true);

			response.setQuery(getPROJETOSRules()
					.getOpcoesProjetoAssociacoesCursosQuery(
							associacoesProjeto));

			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}

	}

	@OnAJAX("opcoesAssociacaoDepartamento")
	public IJSONResponse getOpcoesAssociacaoDepartamento()
			throws MissingContextException, DataSetException,
			RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null
				&& context.getRequest().getParameters().get("loaddata")
						.toString().equals("1")) {

			List<ProjAssociacao> associacoesProjeto = ProjAssociacao.getDataSetInstance()
					.query()
					.addFilter(
							new Filter(ProjAssociacao.FK().projeto().ID(),
									FilterType.EQUALS, projeto.getId()
											.toString())).asList();

			JSONResponseDataSetComboBox<TableDepart> response = new JSONResponseDataSetComboBox<TableDepart>(
					this.alratro.getALRATRO().getTableDepartDataSet(),
					"descDepart", true);

			response.setQuery(getPROJETOSRules()
					.getOpcoesProjetoAssociacoesDepartamentosQuery(
							associacoesProjeto));

			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}

	}

	@OnAJAX("opcoesAssociacaoUC")
	public IJSONResponse getOpcoesAssociacaoUC()
			throws MissingContextException, DataSetException,
			RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null
				&& context.getRequest().getParameters().get("loaddata")
						.toString().equals("1")) {

			List<ProjAssociacao> associacoesProjeto = ProjAssociacao.getDataSetInstance()
					.query()
					.addFilter(
							new Filter(ProjAssociacao.FK().projeto().ID(),
									FilterType.EQUALS, projeto.getId()
											.toString())).asList();

			JSONResponseDataSetComboBox<TableDiscip> response = new JSONResponseDataSetComboBox<TableDiscip>(
					this.alratro.getCSE().getTableDiscipDataSet(),
					"descDiscip", true);

			response.setQuery(getPROJETOSRules()
					.getOpcoesProjetoAssociacoesUCQuery(associacoesProjeto));

			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}

	}

	public List<Option<String>> getOpcoesCentroCustos()
			throws MissingContextException, DataSetException,
			RuleGroupException {
		return Option.listToOptions(
				getPROJETOSRules().getTabelaCentroCustosList(), "codeCcusto",
				"descCcusto");
	}

	public List<Option<String>> getOpcoesContrato()
			throws MissingContextException, DataSetException, RuleGroupException {
		List<Option<String>> result = new ArrayList<Option<String>>();
		for (Contrato record : getPROJETOSRules().getContratosList()) {
			String desc = record.getDescricao();
			// The reference, when present, is put before the description, as in "REF - Descrição".
			if (record.getReferencia() != null)
				desc = record.getReferencia() + " - " + desc;
			result.add(new Option<String>(record.getId().toString(), desc));
		}

		return result;
	}
}
