/*
 * Backs a contract-editing screen. On execute, the contract named by the session-held contratoId
 * is loaded into the form fields. Submitting contratoForm writes those fields back through the
 * projects flow and then handles any attached document. AJAX handlers serve the participant grid,
 * the participation-type grid and several combo boxes, all scoped to the current contract.
 * contratoId is the state most members share: once a new contract is saved it is filled in, and
 * the lookups, filters and activity initialisation read it. Participant reordering runs inside the
 * PUT branch of the participant grid, which swaps ordem values with a neighbouring row.
 */
package pt.bratevex.alratro.entities.projetosnet.common;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.managers.impl.model.data.FileBundleInstance;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.filebundle.FileBundleManager;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.config.PresentationConfiguration;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.OrdenarParticipanteContratoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ParticipanteContratoCalc;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.web_projeto.Atividade;
import pt.bratevex.alratro.model.data.web_projeto.ContParticipante;
import pt.bratevex.alratro.model.data.web_projeto.Contrato;
import pt.bratevex.alratro.model.data.web_projeto.Protocolo;
import pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart;
import pt.bratevex.alratro.rules.PROJETOSConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractEdicaoContrato extends AbstractEdicao {

	@Parameter(linkToForm = "contratoForm")
	protected Date contratoDataFim;

	@Parameter(linkToForm = "contratoForm")
	protected Date contratoDataInicio;

	@Parameter(linkToForm = "contratoForm", constraints = "required")
	protected String contratoDescricao;

	/**
	 * When null, the screen treats the contract as new (see getNovoContrato), and grid filters
	 * fall back to the id -1.
	 */
	@Parameter(linkToForm = "contratoForm", scope = ParameterScope.SESSION)
	protected Long contratoId;

	@Parameter(linkToForm = "contratoForm")
	protected Long contratoIdProtocolo;

	/**
	 * The docente and funcionario participant forms each require both a person id and a
	 * participation type id before submit.
	 */
	@Parameter(linkToForm = "contratoParticipanteDocenteForm", constraints = "required")
	protected Long contratoParticipanteDocenteId;

	@Parameter(linkToForm = "contratoParticipanteDocenteForm", constraints = "required")
	protected Long contratoParticipanteDocenteTipoParticipacaoId;

	@Parameter(linkToForm = "contratoParticipanteFuncionarioForm", constraints = "required")
	protected Long contratoParticipanteFuncionarioId;

	@Parameter(linkToForm = "contratoParticipanteFuncionarioForm", constraints = "required")
	protected Long contratoParticipanteFuncionarioTipoParticipacaoId;

	@Parameter(linkToForm = "contratoParticipanteDocenteForm")
	protected Long contratoParticipanteUODocentesId;

	@Parameter(linkToForm = "contratoParticipanteFuncionarioForm")
	protected Long contratoParticipanteUOId;

	@Parameter(linkToForm = "contratoForm")
	protected String contratoReferencia;

	@Parameter(linkToForm = "contratoForm")
	protected DocumentRepositoryEntry documentoid;

	@Parameter(linkToForm = "edicaoTipoParticipacaoDocenteDetail", constraints = "required")
	protected String edicaoTipoParticipacaoDocenteDescricao;

	@Parameter(linkToForm = "edicaoTipoParticipacaoDocenteDetail")
	protected Long edicaoTipoParticipacaoDocenteId;

	@Parameter(linkToForm = "edicaoTipoParticipacaoFuncionarioDetail", constraints = "required")
	protected String edicaoTipoParticipacaoFuncionarioDescricao;

	@Parameter(linkToForm = "edicaoTipoParticipacaoFuncionarioDetail")
	protected Long edicaoTipoParticipacaoFuncionarioId;

	@Execute
	public void execute() throws MissingContextException, DataSetException, RuleGroupException,
			NetpaUserPreferencesException {
		// Errors left from earlier submits are cleared before the form values are reloaded from
		// the stored contract.
		parameterErrors.discardAllErrors();
		inicializarContrato();
	}

	/**
	 * Returns null when contratoId is null. If the lookup throws for any reason, the "contratoid"
	 * session attribute (the name lower-cased) is set to null and null is returned, so callers
	 * must handle a null result.
	 */
	public Contrato getContrato() {
		Contrato contrato = null;
		try {
			if (contratoId != null)
				contrato = getPROJETOSRules().getContrato(contratoId);
		} catch (Exception e) {
			context.getSession().addAttribute("contratoId".toLowerCase(), null);
		}
		return contrato;
	}

	/**
	 * Creates a file bundle lazily. When the contract has no bundle id and the configuration
	 * defines one, a new instance is created and its id is saved onto the contract, so later calls
	 * reuse it. The result is null when there is no contract, or when neither the contract nor the
	 * configuration provides a bundle.
	 */
	public Long getContratoFileBundleInstanceID() throws ConfigurationException, WorkflowException, DataSetException,
			MissingContextException, RuleGroupException {
		Long fileInstanceID = null;

		Contrato contrato = getContrato();
		if (contrato != null) {
			fileInstanceID = contrato.getIdFileBundle();
			if (fileInstanceID == null && PROJETOSConfiguration.getInstance().getContratosFileBundleID() != null) {
				FileBundleInstance fileInstance = FileBundleManager.getInstance().createInstance(
						PROJETOSConfiguration.getInstance().getContratosFileBundleID());
				contrato.setIdFileBundle(fileInstance.getId());
				Contrato.getDataSetInstance().update(contrato);
				fileInstanceID = fileInstance.getId();
			}
		}

		return fileInstanceID;
	}

	/**
	 * Serves the participant grid of the current contract and handles its REST actions: POST
	 * appends a new participant at the end, and PUT can also move one participant up or down.
	 */
	@OnAJAX("contratoParticipantes")
	public IJSONResponse getContratoParticipantes() throws MissingContextException, DataSetException,
			RuleGroupException {
		@SuppressWarnings("unchecked")
		JSONResponseDataSetGrid<ContParticipante> response = new JSONResponseDataSetGrid<ContParticipante>(ContParticipante.getDataSetInstance());
		response.setFields(ContParticipante.Fields.values());

		response.addField(ContParticipante.FK().funcionariosByCdFuncionario().CODEFUNCIONARIO());
		response.addField(ContParticipante.FK().funcionariosByCdFuncionario().individuo().NAMECOMPLETO());
		response.addField(ContParticipante.FK().funcionariosByCdDocente().CODEFUNCIONARIO());
		response.addField(ContParticipante.FK().funcionariosByCdDocente().individuo().NAMECOMPLETO());
		response.addField(ContParticipante.FK().tableProjTipoPart().ID());
		response.addField(ContParticipante.FK().tableProjTipoPart().DESCRICAO());

		// Left outer joins keep participant rows whose funcionario or docente reference is empty,
		// so both kinds of participant appear in a single grid.
		response.addJoin(ContParticipante.FK().funcionariosByCdFuncionario(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ContParticipante.FK().funcionariosByCdFuncionario().individuo(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ContParticipante.FK().funcionariosByCdDocente(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ContParticipante.FK().funcionariosByCdDocente().individuo(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ContParticipante.FK().tableProjTipoPart(), JoinType.LEFT_OUTER_JOIN);

		response.addCalculatedField("ordenarParticipanteCalc", new OrdenarParticipanteContratoCalc(this.messages));
		// One calculator instance is registered under two field names, so both calculated columns
		// are produced by the same object.
		ParticipanteContratoCalc participanteContratoCalc = new ParticipanteContratoCalc(this.messages);
		response.addCalculatedField("nomeParticipanteCalc", participanteContratoCalc);
		response.addCalculatedField("tipoParticipanteCalc", participanteContratoCalc);

		response.setHandleRESTActions(true, true, true, true, null);
		// The mandatory sort on ordem keeps the grid in the order that the reorder logic below
		// maintains.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "ordem"));
		// With no contract the filter uses -1, so the grid is limited to contract id -1 rather
		// than showing participants of every contract.
		if (contratoId != null)
			response.addFilter(new Filter(ContParticipante.FK().contrato().ID(), FilterType.EQUALS, contratoId
					.toString()));
		else
			response.addFilter(new Filter(ContParticipante.FK().contrato().ID(), FilterType.EQUALS, "-1"));

		// A separate query filtered by contract is used below to count rows and find the current
		// highest ordem.
		Query<ContParticipante> datasetQuery = (Query<ContParticipante>) response.getDataSet().query()
				.addFilter(new Filter(ContParticipante.FK().contrato().ID(), FilterType.EQUALS,
						contratoId != null ? contratoId.toString() : "-1"));

		// A new participant gets the next position. For example, existing ordem values 1, 2, 3
		// give 4, and an empty contract gives 1. The value is placed in the map read from the JSON
		// request body.
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			response.addDefaultValueForNewRecords(ContParticipante.FK().contrato().ID(), contratoId);

			Integer ordem = 1;
			if (datasetQuery.count() > 0)
				ordem = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).singleValue()
						.getAttributeAsString("ORDEM")) + 1;

			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(this.context);
			params.put("ordem", ordem.toString());
		} else if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null) {
			FilterType filtroOrdem = null;
			SortMode sortOrdem = null;

			// Loads the row named by the request "id" parameter, with its joins, so it can be
			// reordered and returned in the response.
			ContParticipante participanteAOrdenar = (ContParticipante) response
					.getDataSet()
					.query()
					.addJoin(ContParticipante.FK().contrato(), JoinType.NORMAL)
					.addJoin(ContParticipante.FK().tableProjTipoPart(), JoinType.NORMAL)
					.addJoin(ContParticipante.FK().funcionariosByCdFuncionario(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(ContParticipante.FK().funcionariosByCdFuncionario().individuo(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(ContParticipante.FK().funcionariosByCdDocente(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(ContParticipante.FK().funcionariosByCdDocente().individuo(), JoinType.LEFT_OUTER_JOIN)
					.addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString()))
					.singleValue();

			// "+1" moves the participant towards a smaller ordem (up the list) and "-1" towards a
			// larger one. Any other value leaves ordemPretendida at -1, and nothing changes.
			Object accaoOrdenarParticipanteObj = context.getRequest().getParameter("ordenar_participante");
			if (accaoOrdenarParticipanteObj != null) {
				Integer ordemPretendida = -1;
				String accaoOrdenarParticipante = accaoOrdenarParticipanteObj.toString();

				// Lowest ordem among the participants of this contract, used to refuse a "+1" for
				// the first row.
				Integer ordemMinimaGeral = new Integer(
						((ContParticipante) ContParticipante.getDataSetInstance().query()
								.addFilter(new Filter(ContParticipante.FK().contrato().ID(), FilterType.EQUALS,
										contratoId.toString())).sortBy("ordem", SortMode.ASCENDING).singleValue()).getAttributeAsString("ORDEM"));
				// Highest ordem from the grid's data set query, used to refuse a "-1" for the last
				// row.
				Integer ordemMaximaGeral = new Integer(((ContParticipante) response.getDataSet().query()
						.sortBy("ordem", SortMode.DESCENDING).singleValue()).getAttributeAsString("ORDEM"));

				Integer ordemAtual = participanteAOrdenar.getOrdem().intValue();
				// Positions are compared as strings. At either end the move is a no-op, and the
				// participant is still returned in the response.
				if (participanteAOrdenar.getAttributeAsString("ORDEM").equals(ordemMinimaGeral.toString())
						&& accaoOrdenarParticipante.equals("+1")) {
					// Já está na ordem mínima
					ordemPretendida = -1;
				} else if (participanteAOrdenar.getAttributeAsString("ORDEM").equals(ordemMaximaGeral.toString())
						&& accaoOrdenarParticipante.equals("-1")) {
					// Já está na ordem máxima
					ordemPretendida = -1;
				} else if (accaoOrdenarParticipante.equals("+1")) {
					// Example: ordem 3 moving "+1" targets 2 and looks for the highest ordem at or
					// below 2. With rows 1, 3, 5 it finds the row at 1, which then gets 3 while
					// the moved row gets 2.
					ordemPretendida = ordemAtual - 1;
					filtroOrdem = FilterType.LESSER_OR_EQUALS_THAN;
					sortOrdem = SortMode.DESCENDING;
				} else if (accaoOrdenarParticipante.equals("-1")) {
					// Mirrors the "+1" case: it takes the nearest row whose ordem is at or above
					// ordemAtual + 1, sorted ascending.
					ordemPretendida = ordemAtual + 1;
					filtroOrdem = FilterType.GRATER_OR_EQUALS_THAN;
					sortOrdem = SortMode.ASCENDING;
				}

				// A transaction is begun and committed here only when none is already active, so
				// the two updates are grouped without committing an outer transaction early.
				if (ordemPretendida != -1) {
					boolean wasInTransaction = this.alratro.getWEB_PROJETO().getContParticipanteDataSet().getSession()
							.getTransaction() != null
							&& this.alratro.getWEB_PROJETO().getContParticipanteDataSet().getSession().getTransaction()
									.isActive();
					if (!wasInTransaction)
						this.alratro.getWEB_PROJETO().getContParticipanteDataSet().getSession().beginTransaction();
					ContParticipante participanteNaOrdemPretendida = (ContParticipante) response.getDataSet().query()
							.addFilter(new Filter(ContParticipante.FK().contrato().ID(), FilterType.EQUALS, contratoId.toString()))
							.addFilter(new Filter("ordem", filtroOrdem, ordemPretendida + "")).sortBy("ordem", sortOrdem)
							.singleValue();
					// Both rows are updated only when a neighbour exists. Otherwise no ordem
					// changes.
					if (participanteNaOrdemPretendida != null) {
						participanteAOrdenar.setOrdem(ordemPretendida.longValue());
						response.getDataSet().update(participanteAOrdenar);

						participanteNaOrdemPretendida.setOrdem(ordemAtual.longValue());
						response.getDataSet().update(participanteNaOrdemPretendida);
					}
					if (!wasInTransaction)
						this.alratro.getWEB_PROJETO().getContParticipanteDataSet().getSession().getTransaction().commit();
				}
			}

			// The PUT response carries the participant as it was loaded and, when a swap happened,
			// as updated.
			response.setActionResponse(new RESTfullResponse(true, participanteAOrdenar));
		}

		return response;
	}

	/**
	 * Returns the strings "true" or "false". getContrato is called twice, and each call does its
	 * own lookup.
	 */
	public String getContratoTemDocumento() {
		String result = "false";

		if (getContrato() != null && getContrato().getIdDocContrato() != null)
			result = "true";

		return result;
	}

	public String getContratoTemParticipantes() {
		String result = "false";

		return result;
	}

	/**
	 * Grid for editing participation types, with REST actions enabled and a default sort by id
	 * ascending.
	 */
	@OnAJAX("edicaoTipoParticipacao")
	public IJSONResponse getEdicaoTipoParticipacao() {
		String[] fields = { "id", "descricao" };

		JSONResponseDataSetGrid<TableProjTipoPart> response = new JSONResponseDataSetGrid<TableProjTipoPart>(this.alratro
				.getWEB_PROJETO().getTableProjTipoPartDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Builds the upload footnote from two message parts with the configured maximum document size
	 * between them.
	 */
	public String getFootnote() {
		return messages.get("footNoteMaximumFileSizePart1") + " "
				+ PresentationConfiguration.getInstance().getMaxDocumentSize() + " "
				+ messages.get("footNoteMaximumFileSizePart2");
	}

	/**
	 * True until a contract has been saved or loaded into contratoId.
	 */
	public boolean getNovoContrato() {
		return contratoId == null;
	}

	/**
	 * Needs contratoId to be set, because it is converted to a string without a null check. The
	 * contract's current participants are passed to the rules query that replaces the response
	 * query, next to the active, docente "S" and optional unit filters.
	 */
	@OnAJAX("opcoesParticipanteDocente")
	public IJSONResponse getOpcoesParticipanteDocente() throws MissingContextException, DataSetException,
			RuleGroupException {
		List<ContParticipante> participantes = ContParticipante.getDataSetInstance().query()
				.addFilter(new Filter(ContParticipante.FK().contrato().ID(), FilterType.EQUALS, contratoId.toString()))
				.asList();

		JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<Funcionarios>(alratro
				.getCSP().getFuncionariosDataSet(), Funcionarios.FK().individuo().NAMECOMPLETO(), true);
		if (contratoParticipanteUODocentesId != null)
			response.addFilter(new Filter(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS,
					contratoParticipanteUODocentesId.toString()));
		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));

		response.setQuery(getPROJETOSRules().getOpcoesContratoParticipantesDocentesQuery(participantes));

		return response;
	}

	/**
	 * Same as the docente options, except that it keeps non-docente staff (docente "N") and uses
	 * the funcionario unit field and the funcionario rules query.
	 */
	@OnAJAX("opcoesParticipanteFuncionario")
	public IJSONResponse getOpcoesParticipanteFuncionario() throws MissingContextException, DataSetException,
			RuleGroupException {
		List<ContParticipante> participantes = ContParticipante.getDataSetInstance().query()
				.addFilter(new Filter(ContParticipante.FK().contrato().ID(), FilterType.EQUALS, contratoId.toString()))
				.asList();

		JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<Funcionarios>(alratro
				.getCSP().getFuncionariosDataSet(), Funcionarios.FK().individuo().NAMECOMPLETO(), true);
		if (contratoParticipanteUOId != null)
			response.addFilter(new Filter(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS,
					contratoParticipanteUOId.toString()));
		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("docente", FilterType.EQUALS, "N"));

		response.setQuery(getPROJETOSRules().getOpcoesContratoParticipantesFuncionariosQuery(participantes));

		return response;
	}

	/**
	 * Each protocol becomes an option keyed by its id. The label is prefixed with the reference
	 * when one exists, for example "R1 - Descrição", and otherwise is the description alone.
	 */
	public List<Option<String>> getOpcoesProtocolo() throws MissingContextException, DataSetException,
			RuleGroupException {
		List<Option<String>> result = new ArrayList<Option<String>>();

		for (Protocolo record : getPROJETOSRules().getProtocolosList()) {
			String desc = record.getDescricao();
			if (record.getReferencia() != null)
				desc = record.getReferencia() + " - " + desc;
			result.add(new Option<String>(record.getId().toString(), desc));
		}

		return result;
	}

	@OnAJAX("opcoesTipoParticipacao")
	public IJSONResponse getOpcoesTipoParticipacao() throws MissingContextException, DataSetException,
			RuleGroupException {
		JSONResponseDataSetComboBox<TableProjTipoPart> response = new JSONResponseDataSetComboBox<TableProjTipoPart>(
				this.alratro.getWEB_PROJETO().getTableProjTipoPartDataSet(), "descricao");
		response.setQuery(getPROJETOSRules().getTabelaTiposParticipacaoQuery());

		return response;
	}

	/**
	 * Lists every institution from an unfiltered query, labelled by descInstituic.
	 */
	@OnAJAX("opcoesUO")
	public IJSONResponse getOpcoesUnidadesOrganicas() throws DataSetException {
		JSONResponseDataSetComboBox<TableInstituic> response = new JSONResponseDataSetComboBox<TableInstituic>(
				TableInstituic.getDataSetInstance(), "descInstituic");
		response.setQuery(TableInstituic.getDataSetInstance().query());

		return response;
	}

	/**
	 * Copies the stored contract into the form fields and authorises its document for the current
	 * session. Unlike getContrato, exceptions from the lookup here propagate to execute.
	 * Activities are initialised whether or not there is a contract.
	 */
	private void inicializarContrato() throws MissingContextException, DataSetException, RuleGroupException,
			NetpaUserPreferencesException {
		Contrato contrato = null;
		if (contratoId != null) {
			contrato = getPROJETOSRules().getContrato(contratoId);
			contratoReferencia = contrato.getReferencia();
			contratoDescricao = contrato.getDescricao();
			contratoDataInicio = contrato.getDateInicio();
			contratoDataFim = contrato.getDateFim();
			if (contrato.getProtocolo() != null) {
				Protocolo protocolo = contrato.getProtocolo();
				contratoIdProtocolo = protocolo.getId();
			}

			Long contratoDocumentoId = contrato.getIdDocContrato();
			if (contratoDocumentoId != null)
				documentManager.authorizeDocumentForCurrentSession(context.getSession(), contratoDocumentoId);
		}

		// Runs after the fields are loaded, and reads the contract again through getContrato.
		inicializarContratoAtividades();
	}

	protected void inicializarContratoAtividades() throws DataSetException, MissingContextException, RuleGroupException {
		// Passes a null contract id when there is no contract.
		inicializarAtividades(Atividade.FK().contrato().ID(), getContrato() == null ? null : getContrato().getId());
	}

	/**
	 * Sets up the activity context keyed on the contract id, or on null for a new contract.
	 */
	@Init
	public void init() {
		initializeAtividadesContext(Atividade.FK().contrato().ID(), getContrato() != null ? getContrato().getId()
				: null);
	}

	/**
	 * Does nothing without an uploaded entry. A delete request removes the contract's document;
	 * otherwise the entry is renamed to its file name and uploaded against the contract.
	 */
	protected void processarDocumentoContrato(IDIFContext context) throws MissingContextException, FlowException {
		if (documentoid != null) {
			if (documentoid.isDeleteRequested())
				getPROJETOSFlow().deleteDocumentoContrato(getContrato(), documentoid.getId());
			else {
				documentoid.setName(documentoid.getFileName());
				getPROJETOSFlow().uploadDocumentoContrato(getContrato(), documentoid);
			}
		}
	}

	/**
	 * Updates the current contract, or builds a new one when getContrato returns null. A null
	 * contratoIdProtocolo leaves the contract's existing protocol as it was.
	 */
	@OnAJAXSubmit("contratoForm")
	public void submitDadosContrato() throws DataSetException, MissingContextException, RuleGroupException,
			FlowException, NetpaUserPreferencesException, ConfigurationException {
		Contrato contrato = getContrato();
		if (contrato == null)
			contrato = new Contrato();

		contrato.setReferencia(contratoReferencia);
		contrato.setDescricao(contratoDescricao);
		contrato.setDateInicio(contratoDataInicio);
		contrato.setDateFim(contratoDataFim);
		if (contratoIdProtocolo != null) {
			Protocolo protocolo = (Protocolo) this.alratro.getWEB_PROJETO().getProtocoloDataSet()
					.get(contratoIdProtocolo.toString());
			contrato.setProtocolo(protocolo);
		}

		FlowActionResult<Contrato> actionResult = getPROJETOSFlow().gravarContrato(contrato);
		if (FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
			// contratoId must be set before the document is processed, because
			// processarDocumentoContrato finds the contract through getContrato, which reads
			// contratoId.
			if (contratoId == null)
				contratoId = actionResult.getValue().getId();

			processarDocumentoContrato(context);
		} else
			context.addResultMessage("error", messages.get("contrato"),
					messages.get("mensagemInserirErro") + ' ' + actionResult.getException().getCause().getMessage(),
					true);
	}

	/**
	 * Adds a constraint error on contratoDataFim only when both dates are set and the end date is
	 * earlier than the start date. Equal dates pass.
	 */
	@OnSubmitValidationLogic("contratoForm")
	public void validadeMessageDefinition() throws DataSetException, ParameterException {
		if (contratoDataInicio != null && contratoDataFim != null) {
			if (contratoDataFim.compareTo(contratoDataInicio) < 0) {
				parameterErrors.addParameterError("contratoDataFim", new ParameterError(
						messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
			}
		}
	}
}
