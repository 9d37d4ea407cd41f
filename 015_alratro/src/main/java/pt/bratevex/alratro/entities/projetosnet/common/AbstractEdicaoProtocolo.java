/*
 * Backs a protocol editing page: form-bound fields are filled from the stored Protocolo on
 * execute, written back through the projects flow on AJAX submit, and checked so the end date does
 * not fall before the start date. The session-scoped protocoloId drives most methods; when it is
 * null the protocol is treated as new and queries that need an id filter on "-1" instead. AJAX
 * handlers supply manager and partner combo boxes, a situation grid, and a partner grid that also
 * places new partners last and swaps a partner's order with its neighbour. The document upload or
 * deletion runs after a successful save, once an id exists.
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
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.impl.model.data.FileBundleInstance;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.filebundle.FileBundleManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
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
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.OrdenarParceiroProtocoloCalc;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_projeto.Atividade;
import pt.bratevex.alratro.model.data.web_projeto.ProtParceiro;
import pt.bratevex.alratro.model.data.web_projeto.Protocolo;
import pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade;
import pt.bratevex.alratro.model.data.web_projeto.TableProtOrgaoEms;
import pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao;
import pt.bratevex.alratro.model.rules.protocolos.PROTOCOLOSConfiguration;
import pt.bratevex.alratro.rules.PROJETOSConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Relies on members inherited from AbstractEdicao, such as messages, context, parameterErrors,
 * alratro, documentManager and the rules and flow accessors.
 */
public class AbstractEdicaoProtocolo extends AbstractEdicao {
	/**
	 * Uploaded or removed protocol document; processarDocumentoProtocolo deletes it when
	 * isDeleteRequested is set and uploads it otherwise.
	 */
	@Parameter(linkToForm = "protocoloForm")
	protected DocumentRepositoryEntry documentoid;
	@Parameter(linkToForm = "protocoloForm")
	protected Date protocoloDataFim;
	@Parameter(linkToForm = "protocoloForm")
	protected Date protocoloDataInicio;
	@Parameter(linkToForm = "protocoloForm", constraints = "required")
	protected String protocoloDescricao;
	/**
	 * Kept in session scope so later AJAX requests see the id assigned by submitDadosprotocolo;
	 * null means the protocol is new.
	 */
	@Parameter(linkToForm = "protocoloForm", scope = ParameterScope.SESSION)
	protected Long protocoloId;
	@Parameter(linkToForm = "protocoloForm")
	protected Long protocoloIdAmbito;
	@Parameter(linkToForm = "protocoloForm")
	protected Long protocoloIdGestor;
	@Parameter(linkToForm = "protocoloForm")
	protected Long protocoloIdNatureza;
	@Parameter(linkToForm = "protocoloForm")
	protected Long protocoloIdOrgaoEms;
	@Parameter(linkToForm = "protocoloForm", constraints = "required")
	protected Long protocoloIdSituacao;
	/**
	 * Bound to the partner form rather than the main protocol form, and required there.
	 */
	@Parameter(linkToForm = "protocoloParceiroForm", constraints = "required")
	protected Long protocoloParceiroEntidadeId;
	/**
	 * Stored as 1L/0L on save and read back by comparing with 1, so any stored value other than 1
	 * loads as false.
	 */
	@Parameter(linkToForm = "protocoloForm", defaultValue = "0")
	protected Boolean protocoloParticipamAlunos;
	@Parameter(linkToForm = "protocoloForm", defaultValue = "0")
	protected Boolean protocoloParticipamCandidatos;
	@Parameter(linkToForm = "protocoloForm", defaultValue = "0")
	protected Boolean protocoloParticipamDocentes;
	@Parameter(linkToForm = "protocoloForm", defaultValue = "0")
	protected Boolean protocoloParticipamNaoDocentes;
	@Parameter(linkToForm = "protocoloForm")
	protected Long protocoloPrazoRenuncia;
	@Parameter(linkToForm = "protocoloForm")
	protected String protocoloReferencia;
	@Parameter(linkToForm = "protocoloForm", defaultValue = "0")
	protected Boolean protocoloRenovavel;
	@Parameter(linkToForm = "protocoloForm")
	protected Long protocoloTipoAluno;
	@Parameter(linkToForm = "protocoloForm")
	protected Long protocoloTipoIsencao;

	@Execute
	public void execute() throws MissingContextException, DataSetException,
			RuleGroupException, NetpaUserPreferencesException,
			ConfigurationException {
		// Drops errors left from earlier processing before the fields are reloaded, so stale
		// messages do not reach the page.
		this.parameterErrors.discardAllErrors();
		this.inicializarProtocolo();
	}

	public String getFootnote() {
		// Joins part 1, the configured maximum document size and part 2 with single spaces, e.g.
		// "A", 10 and "B" give "A 10 B".
		String footNoteMaximumFileSizePart1 = this.messages
				.get("footNoteMaximumFileSizePart1");
		String footNoteMaximumFileSizePart2 = this.messages
				.get("footNoteMaximumFileSizePart2");
		return footNoteMaximumFileSizePart1 + " "
				+ PresentationConfiguration.getInstance().getMaxDocumentSize()
				+ " " + footNoteMaximumFileSizePart2;
	}

	public boolean getIsReadonly() throws NetpaUserPreferencesException,
			ConfigurationException {
		// The form is read-only whenever the inherited getIsDocente reports true.
		return this.getIsDocente();
	}

	public boolean getNovoProtocolo() {
		return this.protocoloId == null;
	}

	@OnAJAX("opcoesGestor")
	public IJSONResponse getOpcoesGestor() throws MissingContextException,
			DataSetException, RuleGroupException {
		// Lists employees labelled by the linked individual's full name; the join to the
		// individual is what makes that name field available.
		JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<Funcionarios>(
				this.alratro.getCSP().getFuncionariosDataSet(),
				Funcionarios.FK().individuo().NAMECOMPLETO(), true);
		// Only employees whose activo value is "S" are offered.
		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		response.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
		return response;
	}

	public List<Option<String>> getOpcoesOrgaosEmissores()
			throws MissingContextException, DataSetException, RuleGroupException {
		List<Option<String>> result = new ArrayList<Option<String>>();
		// Option values are the ids as strings and labels the descriptions, in the order the rules
		// return them.
		for (TableProtOrgaoEms record : this.getPROJETOSRules()
				.getTabelaOrgaosEmissoresList()) {
			result.add(new Option<String>(record.getId().toString(), record
					.getDescricao()));
		}
		return result;
	}

	@OnAJAX("opcoesParceiro")
	public IJSONResponse getOpcoesParceiro() throws MissingContextException,
			DataSetException, RuleGroupException, IdentityManagerException {
		// Expects protocoloId to be set, since it is turned into a string with no null check; the
		// partners already linked to this protocol feed the option query.
		List<ProtParceiro> parceirosProjeto = ProtParceiro.getDataSetInstance()
				.query()
				.addFilter(
						new Filter(ProtParceiro.FK().protocolo().ID(),
								FilterType.EQUALS, this.protocoloId.toString()))
				.asList();
		JSONResponseDataSetComboBox<TableProjEntidade> response = new JSONResponseDataSetComboBox<TableProjEntidade>(
				this.alratro.getWEB_PROJETO().getTableProjEntidadeDataSet(),
				"nome");
		// The rules build the option query from the existing partners and the current user's
		// groups.
		response.setQuery(this.getPROJETOSRules()
				.getOpcoesProtocoloParceirosQuery(
						parceirosProjeto,
						this.context.getSession().getUser().getGroups()));
		return response;
	}

	public List<Option<String>> getOpcoesSituacao()
			throws MissingContextException, DataSetException, RuleGroupException {
		List<Option<String>> result = new ArrayList<Option<String>>();
		for (TableProtSituacao record : this.getPROJETOSRules()
				.getTabelaSituacoesProtocoloList()) {
			result.add(new Option<String>(record.getId().toString(), record
					.getDescricao()));
		}
		return result;
	}

	public Protocolo getProtocolo() {
		Protocolo protocolo = null;
		try {
			// With no id there is nothing to load and null is returned.
			if (this.protocoloId != null) {
				protocolo = this.getPROJETOSRules().getProtocolo(
						this.protocoloId);

			}
		} catch (Exception e) {
			// Any lookup failure is swallowed: the session attribute under the key "protocoloid"
			// is set to null and the method returns null.
			this.context.getSession().addAttribute(
					"protocoloId".toLowerCase(), null);
		}
		return protocolo;
	}

	public Long getProtocoloFileBundleInstanceID()
			throws ConfigurationException, WorkflowException, DataSetException,
			MissingContextException, RuleGroupException {

		Long fileInstanceID = null;
		Protocolo protocolo = this.getProtocolo();

		// Returns null when there is no protocol; otherwise the stored bundle id, creating one
		// first if it is missing.
		if (protocolo != null) {

			fileInstanceID = protocolo.getIdFileBundle();

			// A bundle is created only when the protocol has none and a protocol bundle id is
			// configured; with no configuration the result stays null.
			if ((fileInstanceID == null)
					&& (PROJETOSConfiguration.getInstance()
							.getProtocolosFileBundleID() != null)) {

				FileBundleInstance fileInstance = FileBundleManager
						.getInstance().createInstance(
								PROJETOSConfiguration.getInstance()
										.getProtocolosFileBundleID());
				protocolo.setIdFileBundle(fileInstance.getId());
				// Saving the new id right away means later calls find it on the protocol and reuse
				// the same bundle.
				Protocolo.getDataSetInstance().update(protocolo);

				fileInstanceID = fileInstance.getId();
			}
		}

		return fileInstanceID;
	}

	@OnAJAX("protocoloParceiros")
	public IJSONResponse getProtocoloParceiros() throws MissingContextException,
			DataSetException, RuleGroupException {
		// Grid over protocol partners with all four REST actions handled, entity and nature
		// columns from left outer joins, and a calculated sort column.
		JSONResponseDataSetGrid<ProtParceiro> response = new JSONResponseDataSetGrid<ProtParceiro>(
				ProtParceiro.getDataSetInstance());
		response.setFields(ProtParceiro.Fields.values());
		response.addField(ProtParceiro.FK().tableProjEntidade().ID());
		response.addField(ProtParceiro.FK().tableProjEntidade().NOME());
		response.addField(ProtParceiro.FK().tableProjNatureza().ID());
		response.addField(ProtParceiro.FK().tableProjNatureza().DESCRICAO());
		response.addCalculatedField("ordenarParceiroCalc",
				new OrdenarParceiroProtocoloCalc(this.messages));
		response.setHandleRESTActions(true, true, true, true, null);
		// Mandatory ascending sort on ordem keeps the grid in the partner order maintained below.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "ordem"));

		response.addJoin(ProtParceiro.FK().tableProjEntidade(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProtParceiro.FK().tableProjNatureza(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProtParceiro.FK().protocolo(), JoinType.LEFT_OUTER_JOIN);
		// A new protocol filters on "-1", which matches no partner as long as no protocol has id
		// -1.
		if (this.protocoloId != null) {
			response.addFilter(new Filter(ProtParceiro.FK().protocolo().ID(),
					FilterType.EQUALS, this.protocoloId.toString()));
		} else {
			response.addFilter(new Filter(ProtParceiro.FK().protocolo().ID(),
					FilterType.EQUALS, "-1"));
		}

		// Separate query with the same protocol filter, used only to count partners and find the
		// highest order.
		Query<ProtParceiro> datasetQuery = response
				.getDataSet()
				.query()
				.addFilter(
						new Filter(ProtParceiro.FK().protocolo().ID(),
								FilterType.EQUALS,
								this.protocoloId != null ? this.protocoloId
										.toString() : "-1"));

		// On insert the new partner is linked to the current protocol and placed last: with orders
		// 1, 2 and 4 it gets 5, and with no partners it gets 1.
		if (RESTAction.POST.equals(this.context.getRequest().getRestAction())) {
			if (this.protocoloId != null) {
				response.addDefaultValueForNewRecords(ProtParceiro.FK()
						.protocolo().ID(), this.protocoloId);
			}
			Integer ordem = 1;
			if (datasetQuery.count() > 0) {
				// Sorting descending puts the highest order first; it is read as the ORDEM string
				// and parsed before adding one.
				ordem = new Integer(((ProtParceiro) datasetQuery.sortBy(
						"ordem", SortMode.DESCENDING)
						.singleValue()).getAttributeAsString("ORDEM")) + 1;
			}
			Map<String, String> params = response
					.getBeanAttributesFromJSONRequestBody(this.context);
			// The computed order is written into the attribute map read from the JSON request
			// body.
			params.put("ordem", ordem.toString());
		} else if (RESTAction.PUT.equals(this.context.getRequest()
				.getRestAction()) && datasetQuery != null) {

			// On update the edited partner is loaded by the request's "id" parameter, which must
			// be present since toString is called on it.
			ProtParceiro parceiroProtocolo = (ProtParceiro) response.getDataSet()
					.query()
					.addJoin(ProtParceiro.FK().protocolo(), JoinType.NORMAL)
					.addJoin(ProtParceiro.FK().tableProjNatureza(),
							JoinType.LEFT_OUTER_JOIN)
					.addJoin(ProtParceiro.FK().tableProjEntidade(),
							JoinType.LEFT_OUTER_JOIN)
					.addFilter(
							new Filter("id", FilterType.EQUALS, this.context
									.getRequest().getParameter("id").toString()))
					.singleValue();
			// An optional "ordenar_parceiro" value of "+1" moves the partner towards a smaller
			// order, "-1" towards a larger one; any other value leaves order untouched.
			Object accaoOrdenarParceiroObj = this.context.getRequest()
					.getParameter("ordenar_parceiro");

			if (accaoOrdenarParceiroObj != null) {
				// -1 marks "no move"; filtroOrdem and sortOrdem stay null in that case and are not
				// used.
				Integer ordemPretendida = -1;
				FilterType filtroOrdem = null;
				SortMode sortOrdem = null;

				String accaoOrdenarParceiro = accaoOrdenarParceiroObj
						.toString();
				// Lowest and highest orders among this protocol's partners, used to spot moves
				// past either end.
				Integer ordemMinimaGeral = new Integer(
						((ProtParceiro) ProtParceiro
								.getDataSetInstance()
								.query()
								.addFilter(
										new Filter(ProtParceiro.FK()
												.protocolo().ID(),
												FilterType.EQUALS,
												this.protocoloId.toString()))
								.sortBy("ordem",
										SortMode.ASCENDING).singleValue())
								.getAttributeAsString("ORDEM"));
				Integer ordemMaximaGeral = new Integer(
						((ProtParceiro) datasetQuery.sortBy(
								"ordem", SortMode.DESCENDING)
								.singleValue()).getAttributeAsString("ORDEM"));
				Integer ordemAtual = parceiroProtocolo.getOrdem().intValue();

				// Tentativa de ordenar +1 quando é o parceiro com ordem mais
				// pequena
				// ou ordenar -1 quando é o parceiro com ordem mais alta
				if (parceiroProtocolo.getAttributeAsString("ORDEM").equals(
						ordemMinimaGeral.toString())
						&& accaoOrdenarParceiro.equals("+1")) {
					// The first partner cannot move up any further, so no change is made.
					ordemPretendida = -1;
				} else if (parceiroProtocolo.getAttributeAsString("ORDEM")
						.equals(ordemMaximaGeral.toString())
						&& accaoOrdenarParceiro.equals("-1")) {
					// The last partner cannot move down any further, so no change is made.
					ordemPretendida = -1;
				} else if (accaoOrdenarParceiro.equals("+1")) {
					// Moving up from order 3 targets 2 and looks for the nearest partner at or
					// below 2, sorted descending so the closest comes first.
					ordemPretendida = ordemAtual - 1;
					filtroOrdem = FilterType.LESSER_OR_EQUALS_THAN;
					sortOrdem = SortMode.DESCENDING;
				} else if (accaoOrdenarParceiro.equals("-1")) {
					// Moving down from order 3 targets 4 and looks for the nearest partner at or
					// above 4, sorted ascending.
					ordemPretendida = ordemAtual + 1;
					filtroOrdem = FilterType.GRATER_OR_EQUALS_THAN;
					sortOrdem = SortMode.ASCENDING;
				}

				if (ordemPretendida != -1) {
					// A transaction is begun only when none is active, and committed only in that
					// case, so an outer transaction stays under its caller's control.
					boolean wasInTransaction = (this.alratro.getWEB_PROJETO()
							.getProtParceiroDataSet().getSession()
							.getTransaction() != null)
							&& this.alratro.getWEB_PROJETO()
									.getProtParceiroDataSet().getSession()
									.getTransaction().isActive();

					if (!wasInTransaction) {
						this.alratro.getWEB_PROJETO().getProtParceiroDataSet()
								.getSession().beginTransaction();
					}
					// Finds the neighbour in the move direction within the same protocol, which
					// need not sit exactly at the target order when orders have gaps.
					ProtParceiro parceiroNaOrdemPretendida = (ProtParceiro) response
							.getDataSet()
							.query()
							.addFilter(
									new Filter(ProtParceiro.FK().protocolo()
											.ID(), FilterType.EQUALS,
											this.protocoloId.toString()))
							.addFilter(
									new Filter("ordem", filtroOrdem, ordemPretendida
											+ "")).sortBy("ordem", sortOrdem)
							.singleValue();

					// Without a neighbour nothing is updated, though a transaction begun here is
					// still committed.
					if (parceiroNaOrdemPretendida != null) {
						// The partner takes the target order and the neighbour the old one; with
						// orders 1 and 3, moving 3 up gives the partner 2 and the neighbour 3.
						parceiroProtocolo.setOrdem(ordemPretendida.longValue());
						response.getDataSet().update(parceiroProtocolo);

						parceiroNaOrdemPretendida.setOrdem(ordemAtual
								.longValue());
						response.getDataSet().update(
								parceiroNaOrdemPretendida);
					}
					if (!wasInTransaction) {
						this.alratro.getWEB_PROJETO().getProtParceiroDataSet()
								.getSession().getTransaction().commit();
					}
				}
			}

			// Returns the edited partner, which carries its new order when a swap took place.
			response.setActionResponse(new RESTfullResponse(true,
					parceiroProtocolo));

		}

		return response;
	}

	public String getProtocoloTemAtividades() {
		String result = "false";
		return result;
	}

	public String getProtocoloTemDocumento() {
		String result = "false";
		return result;
	}

	public String getProtocoloTemParceiros() {
		String result = "false";
		return result;
	}

	@OnAJAX("tabelaSituacaoProt")
	public IJSONResponse getTabelaSituacaoProt() {
		String[] fields = { "id", "descricao" };
		// Editable grid of protocol situations showing id and description, sorted by id by
		// default.
		JSONResponseDataSetGrid<TableProtSituacao> response = new JSONResponseDataSetGrid<TableProtSituacao>(
				this.alratro.getWEB_PROJETO().getTableProtSituacaoDataSet(),
				fields);
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
		return response;
	}

	private void inicializarProtocolo() throws MissingContextException,
			DataSetException, RuleGroupException,
			NetpaUserPreferencesException, ConfigurationException {
		Protocolo protocolo = null;
		// A new protocol starts with the configured default situation when one is set; otherwise
		// the submitted value is kept.
		if (this.protocoloId == null) {
			Long situacaoId = PROTOCOLOSConfiguration.getInstance()
					.getSituacaoAtribuirProtocoloNovo();
			if (situacaoId != null) {
				this.protocoloIdSituacao = situacaoId;
			}
		} else {
			// Unlike getProtocolo, lookup errors here are not caught and propagate to execute.
			protocolo = this.getPROJETOSRules().getProtocolo(this.protocoloId);
			this.protocoloReferencia = protocolo.getReferencia();
			this.protocoloDescricao = protocolo.getDescricao();
			// Each participation flag is true only when its stored value is exactly 1.
			this.protocoloParticipamCandidatos = protocolo.getParticipaCnd() == 1 ? true
					: false;
			this.protocoloParticipamAlunos = protocolo.getParticipaAlu() == 1 ? true
					: false;
			this.protocoloParticipamDocentes = protocolo.getParticipaDoc() == 1 ? true
					: false;
			this.protocoloParticipamNaoDocentes = protocolo.getParticipaFnc() == 1 ? true
					: false;
			this.protocoloDataInicio = protocolo.getDateInicio();
			this.protocoloDataFim = protocolo.getDateFim();
			this.protocoloRenovavel = protocolo.getRenovavel() == 1 ? true
					: false;
			this.protocoloPrazoRenuncia = protocolo.getPrazoRenuncia();
			this.protocoloIdSituacao = protocolo.getTableProtSituacaoId();
			this.protocoloIdNatureza = protocolo.getTableProjNaturezaId();
			this.protocoloIdAmbito = protocolo.getTableProjAmbitoId();
			this.protocoloIdOrgaoEms = protocolo.getTableProtOrgaoEmsId();
			this.protocoloIdGestor = protocolo.getFuncionariosId();
			this.protocoloTipoAluno = protocolo.getTableTipaluId();
			this.protocoloTipoIsencao = protocolo.getTableTipisesId();

			Long protocoloDocumentoId = protocolo.getIdDocProtocolo();
			if (protocoloDocumentoId != null) {
				// Lets the current session access the protocol's stored document so the page can
				// offer it.
				this.documentManager.authorizeDocumentForCurrentSession(
						this.context.getSession(), protocoloDocumentoId);
			}
		}
		// Activities are prepared for both new and existing protocols, keyed on the protocol id or
		// null.
		this.inicializarProtocoloAtividades();
	}

	protected void inicializarProtocoloAtividades() throws DataSetException,
			MissingContextException, RuleGroupException {
		// getProtocolo is called twice here, so the protocol is looked up twice when an id exists.
		this.inicializarAtividades(Atividade.FK().protocolo().ID(),
				this.getProtocolo() == null ? null : this.getProtocolo()
						.getId());
	}

	@Init
	public void init() throws MissingContextException, RuleGroupException,
			DataSetException {
		// Publishes whether the "projetosnet" application is registered as the stage result
		// "projetosNetRegistado" before preparing the activity context.
		IApplication projetosnetApp = ((IDEMManager) DIFIoCRegistry
				.getRegistry().getImplementation(IDEMManager.class))
				.getApplication("projetosnet");
		this.context.addStageResult("projetosNetRegistado",
				projetosnetApp.isRegistered());
		this.initializeAtividadesContext(Atividade.FK().protocolo().ID(),
				this.getProtocolo() == null ? null : this.getProtocolo()
						.getId());
	}

	protected void processarDocumentoProtocolo(IDIFContext context)
			throws MissingContextException, RuleGroupException,
			DataSetException, FlowException {
		// Does nothing without a document entry; relies on getProtocolo resolving the protocol
		// saved just before.
		if (this.documentoid != null) {
			if (this.documentoid.isDeleteRequested()) {
				this.getPROJETOSFlow()
						.deleteDocumentoProtocolo(this.getProtocolo(),
								this.documentoid.getId());
			} else {
				// The entry's name is set to its file name before upload.
				this.documentoid.setName(this.documentoid.getFileName());
				this.getPROJETOSFlow().uploadDocumentoProtocolo(
						this.getProtocolo(), this.documentoid);
			}
		}
	}

	@OnAJAXSubmit("protocoloForm")
	public void submitDadosprotocolo() throws DataSetException,
			MissingContextException, RuleGroupException, FlowException,
			NetpaUserPreferencesException {
		// Edits the loaded protocol in place, or builds a new one when there is no id or the
		// lookup failed.
		Protocolo protocolo = this.getProtocolo();
		if (protocolo == null) {
			protocolo = new Protocolo();
		}
		protocolo.setReferencia(this.protocoloReferencia);
		protocolo.setDescricao(this.protocoloDescricao);
		// Each Boolean flag becomes 1L when true and 0L when false, matching how
		// inicializarProtocolo reads them back.
		protocolo.setParticipaDoc(this.protocoloParticipamDocentes ? 1L : 0L);
		protocolo.setParticipaCnd(this.protocoloParticipamCandidatos ? 1L : 0L);
		protocolo.setParticipaAlu(this.protocoloParticipamAlunos ? 1L : 0L);
		protocolo
				.setParticipaFnc(this.protocoloParticipamNaoDocentes ? 1L : 0L);
		protocolo.setDateInicio(this.protocoloDataInicio);
		protocolo.setDateFim(this.protocoloDataFim);
		protocolo.setRenovavel(this.protocoloRenovavel ? 1L : 0L);
		protocolo.setPrazoRenuncia(this.protocoloPrazoRenuncia);
		protocolo.setTableProtSituacaoProxyFromId(this.protocoloIdSituacao);
		protocolo.setTableProjNaturezaProxyFromId(this.protocoloIdNatureza);
		protocolo.setTableProjAmbitoProxyFromId(this.protocoloIdAmbito);
		protocolo.setTableProtOrgaoEmsProxyFromId(this.protocoloIdOrgaoEms);
		protocolo.setFuncionariosProxyFromId(this.protocoloIdGestor);
		protocolo.setTableTipaluProxyFromId(this.protocoloTipoAluno);
		protocolo.setTableTipisesProxyFromId(this.protocoloTipoIsencao);
		FlowActionResult<Protocolo> actionResult = this.getPROJETOSFlow()
				.gravarProtocolo(protocolo);
		if (FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
			// The id must be stored before the document step, because that step loads the protocol
			// through getProtocolo, which needs the id of a newly created record.
			this.protocoloId = actionResult.getValue().getId();
			this.processarDocumentoProtocolo(this.context);
		} else {
			// The error message is the "mensagemInserirErro" text, a space, then the message of
			// the failure's cause, so the result must carry an exception with a cause.
			this.context.addResultMessage("error",
					this.messages.get("protocolo"),
					this.messages.get("mensagemInserirErro") + ' '
							+ actionResult.getException().getCause().getMessage(),
					true);
		}
	}

	@OnSubmitValidationLogic("protocoloForm")
	public void validadeMessageDefinition() throws DataSetException,
			ParameterException {
		// Only checked when both dates are present; equal dates pass, and an end of the 9th with a
		// start of the 10th adds a constraint error on protocoloDataFim.
		if ((this.protocoloDataInicio != null)
				&& (this.protocoloDataFim != null)
				&& (this.protocoloDataFim.compareTo(this.protocoloDataInicio) < 0)) {
			this.parameterErrors
					.addParameterError(
							"protocoloDataFim",
							new ParameterError(this.messages
									.get("dataFimInferiorDataInicio"),
									ParameterErrorType.CONSTRAINT));
		}
	}
}
