/*
 * Backs the page that edits a UC credit-recognition request (PedidoCreditacao) as it moves through
 * a workflow. The framework fills the annotated fields from form parameters, and execute() then
 * loads the request, refreshes its amount while the workflow is still in an editable state, and
 * works out which workflow profiles the current user matches. AJAX handlers serve the grids of
 * items, origin and destination UCs, academic years and enrolment situation, and perform bulk
 * approve or reject, observation edits, UC association and act uploads. Document handlers return
 * the generated act and build the receipt PDF. Some view getters read workflowState and the
 * profile flags directly, so they depend on execute() having set them. The handlers that write
 * begin a transaction only when none is active, and they commit only the transaction they began.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc;

import com.google.inject.Inject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.AddDocumentToRepository;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.managers.impl.model.data.FileBundleInstance;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.filebundle.FileBundleManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HQLQuery;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.entities.system.admin.workflows.WorkflowInstanceStage;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.degree.creditacaouc.utils.EstadoPedidoCreditacaoItemCalc;
import pt.bratevex.alratro.entities.degree.creditacaouc.utils.ItemPedidoActionsCalcField;
import pt.bratevex.alratro.entities.degree.creditacaouc.utils.ValidacaoItemCalc;
import pt.bratevex.alratro.entities.degree.creditacaouc.utils.ValorPedidoCreditacaoItemCalc;
import pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao.AlunoPedidoCreditacaoWorkflowProfile;
import pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao.FuncionarioPedidoCreditacaoWorkflowProfile;
import pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao.MembroCTCPedidoCreditacaoWorkflowProfile;
import pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao.MembroComissaoPedidoCreditacaoWorkflowProfile;
import pt.bratevex.alratro.entities.degree.rules.DeGreeCreditacaoUCAlunosConfiguration;
import pt.bratevex.alratro.entities.degree.rules.DetalheCalculo;
import pt.bratevex.alratro.entities.degree.rules.PedidoCreditacaoUCProcessRules;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Disopcao;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.degree.PedidoCredItem;
import pt.bratevex.alratro.model.data.degree.PedidoCredItemFieldAttributes;
import pt.bratevex.alratro.model.data.degree.PedidoCredItemUc;
import pt.bratevex.alratro.model.data.degree.PedidoCredItemUcOrigem;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao;
import pt.bratevex.alratro.model.rules.degree.EstadoItemsPedidoCreditacao;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.presentation.calcfields.AnoLetivoFormatadoCalcField;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;

/**
 * Abstract page class; a subclass supplies isBOInterface(). The session holder, the request
 * context, the messages and getUserPreferences() are used here without being declared, so they
 * come from the superclass chain.
 */
public abstract class AbstractEdicaoPedidoCreditacaoUC extends AbstractPedidosCreditacaoCommon {

	@Parameter
	protected String action;
	/**
	 * Overwritten by execute() with the code of the request's academic year, so a value posted in
	 * the "pedido" form does not survive a reload.
	 */
	@Parameter(linkToForm = "pedido")
	protected String anoLetivo;

	@Parameter(linkToForm = "associarUCsDetailForm")
	protected Date		associarUCsDetailFormData;
	@Parameter(linkToForm = "associarUCsDetailForm")
	protected Long		associarUCsDetailFormEcts;
	@Parameter(linkToForm = "associarUCsDetailForm")
	protected String	associarUCsDetailFormEecc;
	@Parameter(linkToForm = "associarUCsDetailForm")
	protected Long		associarUCsDetailFormNota;
	@Parameter(linkToForm = "associarUCsDetailForm")
	protected Long		associarUCsDetailFormTableDiscip_CodeDiscip;
	@Parameter(linkToForm = "associarUCsDetailForm")
	protected Long		associarUCsDetailFormTableDiscip_CodeQualita;
	@Parameter(linkToForm = "associarUCsDetailForm")
	protected Long		associarUCsDetailFormTableDiscip_CodeTipdis;

	@Parameter(linkToForm = "ataComissaoForm")
	@AddDocumentToRepository
	protected DocumentRepositoryEntry	ataComissao;

	/**
	 * Same handling as ataComissao, for the second act: submitAtaCtcForm links it and execute()
	 * preloads it.
	 */
	@Parameter(linkToForm = "ataCtcForm")
	@AddDocumentToRepository
	protected DocumentRepositoryEntry	ataCtc;
	/**
	 * Copied from the loaded request by execute().
	 */
	@Parameter(linkToForm = "pedido")
	protected Date			dataPedido;
	/**
	 * Injected repository manager that execute() uses to preload the three linked documents;
	 * getAta and getComprovativo look the manager up in the IoC registry instead.
	 */
	@Inject
	protected IDocumentRepositoryManager documentRepository;
	@Parameter(linkToForm = "pedido")
	protected Long			idConversation;
	

	/**
	 * Receipt document of the request: execute() preloads it, and getComprovativo replaces the
	 * stored id each time it generates a new receipt.
	 */
	@Parameter(linkToForm = "pedido")
	@AddDocumentToRepository
	protected DocumentRepositoryEntry idDocComprovativo;
	@Parameter(linkToForm = "pedido")
	protected Long					  idFileBundle;
	@Parameter(linkToForm = "pedido")
	protected Long					  idIndividuo;
	@Parameter(linkToForm = "pedido")
	protected Long					  idTipo;
	/**
	 * Required only within the detailPedidoItem form it is linked to.
	 */
	@Parameter(constraints = "required", linkToForm = "detailPedidoItem")
	protected String				  itemDescricao;
	@Parameter(linkToForm = "detailPedidoItem")
	protected Long				  itemID;
	@Parameter(linkToForm = "detailPedidoItem")
	protected Long				  itemOrigemASCur;
	@Parameter(linkToForm = "detailPedidoItem")
	protected Date				  itemOrigemData;
	@Parameter(linkToForm = "detailPedidoItem")
	protected BigDecimal		  itemOrigemECTS;
	@Parameter(linkToForm = "detailPedidoItem")
	protected String			  itemOrigemEECC;
	@Parameter(linkToForm = "detailPedidoItem")
	protected BigDecimal		  itemOrigemNota;
	@Parameter(linkToForm = "detailPedidoItem")
	protected BigDecimal		  itemValorUnitario;
	@Parameter(constraints = "required", linkToForm = "detailPedidoItem")
	protected Long				  itemtipoPedidoCredItem_id;
	/**
	 * The "dependent" rule ties the listed origin fields and destination discipline codes to this
	 * parameter when it holds the value UC.
	 */
	@Parameter(linkToForm = "detailPedidoItem")
    @Rule(ruleId="dependent", value="UC", parameters="itemOrigemNota,itemOrigemECTS,itemOrigemEECC,itemOrigemASCur,pedidoCredItemUcs_tableDiscip_codeDiscip")
	protected String			  itemtipoPedidoCredItem_tipo;
	/**
	 * When present, execute() moves the request to this academic year, saves it and redirects to
	 * the workflow stage with the parameter cleared.
	 */
	@Parameter
	protected Long				  newAnoLetivoID;
	@Parameter
	protected Long				  newRecordTipoID;
	/**
	 * When present, execute() changes the request type, recalculates and saves the amount, then
	 * redirects with the parameter cleared so the change is not applied again.
	 */
	@Parameter
	protected Long				  newTipoID;
	/**
	 * Required name of an origin UC in the ucsGridOrigemDetails form.
	 */
	@Parameter(linkToForm = "ucsGridOrigemDetails", constraints = "required")
	protected String			  nome;
	
	/**
	 * Filled by the framework with the validation errors of the bound parameters.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	/**
	 * Cached request. getPedido() loads it once per instance, and later calls return this object
	 * even if pedidoID changes afterwards.
	 */
	protected PedidoCreditacao	 pedido				  = null;

	/**
	 * Bean that the framework builds from the origin UC detail form.
	 */
	@ParameterBean(linkToForm = "ucsGridOrigemDetails")
	protected PedidoCredItemUcOrigem pedidoCredItemUcOrigem;

	@Parameter(linkToForm = "detailPedidoItem")
	protected Date					 pedidoCredItemUcs_data;
	@Parameter(linkToForm = "detailPedidoItem")
	protected BigDecimal			 pedidoCredItemUcs_ects;
	@Parameter(linkToForm = "detailPedidoItem")
	protected String				 pedidoCredItemUcs_eecc;

	@Parameter(linkToForm = "detailPedidoItem")
	protected BigDecimal			 pedidoCredItemUcs_inscriregid;
	@Parameter(linkToForm = "detailPedidoItem")
	protected BigDecimal			 pedidoCredItemUcs_nota;
	/**
	 * Several discipline codes can be posted at once, hence the array type.
	 */
	@Parameter(linkToForm = "detailPedidoItem")
	protected StringArray			 pedidoCredItemUcs_tableDiscip_codeDiscip;
	/**
	 * May be absent on entry; getPedido() derives it from the business object of the workflow
	 * instance when only workflowInstanceId is known.
	 */
	@Parameter
	protected Long					 pedidoID;

	/**
	 * Appended as a quoted literal to the outer WHERE clause of the getUCs SQL, so the framework's
	 * SQL-injection screening is applied to it.
	 */
	@Parameter(preventSQLInjection = true)
	protected String  tipoEstrutura;

	@Parameter(linkToForm = "ucsGridOrigemForm", constraints = "required")
	protected String  ucsGridOrigemFormnome;
	/**
	 * Passed as the update flag to the amount calculation in getObterCalculoValor; it defaults to
	 * false, so execute() recalculates without that flag.
	 */
	@Parameter(defaultValue = "false")
	protected Boolean updateTotal;
	/**
	 * Amount shown in the pedidoTotal form; execute() copies it from the request after any
	 * recalculation.
	 */
	@Parameter(linkToForm = "pedidoTotal")
	protected BigDecimal valor;

	/**
	 * Used by getPedido() to find the request when pedidoID is not given.
	 */
	@Parameter
	protected Long					  workflowInstanceId;
	/**
	 * Set by execute() from validateProfile of the student profile; unlike the other three flags,
	 * getCanUploadFileBundle never changes it.
	 */
	private boolean					  isAlunoProfile;
	/**
	 * Profile flags computed in execute(). getCanUploadFileBundle can overwrite the CTC, committee
	 * and staff flags, and only those it reaches in its chain.
	 */
	private boolean					  isCTCProfile;
	private boolean					  isComissaoProfile;
	private boolean					  isFuncionarioProfile;
	/**
	 * Lazily cached by getWorkflowInstance(); execute() and the permission checks fetch their own
	 * instances instead of this one.
	 */
	private WorkflowAPIInstance		  workflowInstance;

	/**
	 * Keyword of the current workflow state, cached by getWorkflowState(). The read-only getters
	 * compare it to keywords such as PEDIDO_EM_ANALISE_CTC and assume it is already set.
	 */
	private String					  workflowState;

	/**
	 * Creates destination UC rows (PedidoCredItemUc) on the item named by the pedidoCredItemId
	 * request parameter, one row for each record selected in the "ucs" grid. Returns limitDestino,
	 * limitUCs or duplicateCodes when a configured limit or a repeated code stops it, and success
	 * otherwise.
	 */
	@OnAJAX("adicionarUcsPedido")
	public String adicionarUcsPedido() throws DataSetException, ConfigurationException {
		// If a transaction is already active the caller owns it; this method then neither begins
		// nor commits it.
		boolean wasInTransaction = alratro.getSession()
				.getTransaction() != null && alratro.getSession()
						.getTransaction().isActive();
		if (!wasInTransaction) {
			alratro.getSession().beginTransaction();
		}
		GridSelectionHandler selectionHandler = GridSelectionHandler
				.getSelectionHandler(context.getSession(), context.getStage(),
						"ucs");
		String pedidoCredItemId = StringUtils.toStringOrNull(context
				.getRequest().getParameter("pedidoCredItemId"));
		// Selected ids are the ID_UCS values built by getUCs: either a plain discipline code or
		// "code|parentCode|group" for an optional or modular UC.
		long selectionUCsSize = selectionHandler.getSelectedRecordsIDList()
				.size();
		List<String> selectionUCs = selectionHandler.getSelectedRecordsIDList();
		// With no selection or a blank item id nothing is inserted, but the method still commits
		// and returns success.
		if (selectionUCsSize > 0 && StringUtils.isNotBlank(pedidoCredItemId)) {
			// Single-destination limit: the item may hold only one destination UC. With one
			// already stored, or with two selected on an empty item, the result is limitDestino.
			if (DeGreeCreditacaoUCAlunosConfiguration.getInstance()
					.getLimiteApenasUmaUCDestino()) {
				List<PedidoCredItemUc> ucsDestino = PedidoCredItemUc
						.getDataSetInstance().query()
						.equals(PedidoCredItemUc.FK().pedidoCredItem().ID(),
								pedidoCredItemId).asList();
				if (ucsDestino.size() > 0 || selectionUCsSize > 1) {
					return "limitDestino";
				}
			}
			// When an item has more than one origin UC it may receive only one destination. For
			// example, with 2 origins and 0 destinations, selecting 1 UC passes and selecting 2
			// gives limitUCs; an item with a single origin is not limited by this check.
			if (DeGreeCreditacaoUCAlunosConfiguration.getInstance()
					.getLimiteNrUCsItem()) {
				List<PedidoCredItemUcOrigem> ucsOrigem = PedidoCredItemUcOrigem
						.getDataSetInstance().query()
						.equals(PedidoCredItemUcOrigem.FK().pedidoCredItem()
								.ID(), pedidoCredItemId).asList();
				List<PedidoCredItemUc> ucsDestino = PedidoCredItemUc
						.getDataSetInstance().query()
						.equals(PedidoCredItemUc.FK().pedidoCredItem().ID(),
								pedidoCredItemId).asList();
				if ((ucsOrigem.size() > 1 && ucsDestino.size() > 0)
						|| (ucsOrigem.size() > 1 && selectionUCsSize > 1)) {
					return "limitUCs";
				}
			}
			// Collects the distinct discipline codes (the first segment of each id). Selecting
			// "101" and "101|200|7" yields one code for two rows, so the sizes differ and
			// duplicateCodes is returned before anything is written.
			List<String> auxlist = new ArrayList<String>();
			selectionUCs.forEach(uc -> {
				String[] ucArray = uc.split("\\|");
				String cdDiscip = ucArray[0];
				if (!auxlist.contains(cdDiscip)) {
					auxlist.add(cdDiscip);
				}
			});
			if (auxlist.size() != selectionUCsSize) {
				return "duplicateCodes";
			}
			// The request's year, course and student identify the student's history record, which
			// supplies the plan and branch used for the ECTS lookups below.
			PedidoCredItem pedidoCredItem = PedidoCredItem
					.getInstance(Long.valueOf(pedidoCredItemId));
			PedidoCreditacao pedidoCreditacao = pedidoCredItem
					.getPedidoCreditacao();
			String anoLetivo = pedidoCreditacao.getTableLectivoId();
			Long codeCurso = pedidoCreditacao.getAlunos().getId()
					.getCodeCurso();
			Long codeAluno = pedidoCreditacao.getAlunos().getId()
					.getCodeAluno();
			// singleValue expects exactly one history row for this course, student and academic
			// year; the joins bring in the branch, its plan and the special plan.
			Histalun historicoAluno = Histalun.getDataSetInstance().query()
					.addJoin(Histalun.FK().ramos(), JoinType.NORMAL)
					.addJoin(Histalun.FK().ramos().planos(), JoinType.NORMAL)
					.addJoin(Histalun.FK().planoEspecial(), JoinType.NORMAL)
					.equals(Histalun.FK().id().CODECURSO(),
							codeCurso.toString())
					.equals(Histalun.FK().id().CODEALUNO(),
							codeAluno.toString())
					.equals(Histalun.FK().tableLectivo().CODELECTIVO(),
							anoLetivo)
					.singleValue();
			// Each selected UC becomes one new row linked to the item.
			selectionUCs.forEach(uc -> {
				PedidoCredItemUc pedidoCredItemUc = new PedidoCredItemUc();
				// forEach takes a lambda that cannot throw the checked DataSetException, so each
				// insert is wrapped. A failure on one UC is printed and the loop moves on, and the
				// method still returns success.
				try {
					Disopcao disopcao = null;
					String[] ucArray = uc.split("\\|");
					String cdDiscip = ucArray[0];
					String cdDiscipMae = "";
					String cdGrupo = "";
					BigDecimal ects = new BigDecimal(0);
					// A compound id must carry three segments (code, parent code, group), as
					// getUCs builds them; the parent and group are stored on the row as well.
					if (ucArray.length > 1) {
						cdDiscipMae = ucArray[1];
						cdGrupo = ucArray[2];
						// The option row for this group and discipline supplies an option-specific
						// ECTS value, which takes precedence over the plan value.
						disopcao = Disopcao.getDataSetInstance().query()
								.equals(Disopcao.FK().tableGrupos()
										.CODEGRUPO(), cdGrupo)
								.equals(Disopcao.FK().tableDiscip()
										.CODEDISCIP(), cdDiscip)
								.singleValue();
						pedidoCredItemUc.setTableDiscipByCdDisMaeInstanceFromId(
								Long.valueOf(cdDiscipMae));
						pedidoCredItemUc.setTableGruposInstanceFromId(
								Long.valueOf(cdGrupo));

					}
					// Looks up the plan entry in the student's course and plan, for the student's
					// branch or the common branch 0. With branch 3 the IN list is "3,0". For an
					// optional UC the parent discipline is searched, since only the parent appears
					// in the plan.
					Plandisc plandisc = Plandisc.getDataSetInstance().query()
							.equals(Plandisc.FK().id().CODECURSO(),
									String.valueOf(historicoAluno.getRamos()
											.getId().getCodeCurso()))
							.equals(Plandisc.FK().id().CODEPLANO(),
									String.valueOf(historicoAluno.getRamos()
											.getId().getCodePlano()))
							.in(Plandisc.FK().id().CODERAMO(),
									historicoAluno.getRamos().getId()
											.getCodeRamo().toString() + ",0")
							.equals(Plandisc.FK().tableDiscip().CODEDISCIP(),
									StringUtils.isNotBlank(cdDiscipMae)
											? cdDiscipMae : cdDiscip)
							.singleValue();
					pedidoCredItemUc.setPedidoCredItemInstanceFromId(
							Long.valueOf(pedidoCredItemId));
					pedidoCredItemUc.setTableDiscipByCdDiscipInstanceFromId(
							Long.valueOf(cdDiscip));
					// ECTS come from the option row when one was found, otherwise from the plan
					// entry.
					pedidoCredItemUc.setEcts(
							disopcao != null ? disopcao.getNumberCreEur()
									: plandisc.getNumberCreEur());
					// A discipline type configured on the item type overrides the type in the plan
					// entry.
					if (pedidoCredItem.getTipoPedidoCredItem()
							.getTableTipdis() != null) {
						pedidoCredItemUc.setTableTipdis(pedidoCredItem
								.getTipoPedidoCredItem().getTableTipdis());
					} else {
						pedidoCredItemUc
								.setTableTipdis(plandisc.getTableTipdis());
					}
					PedidoCredItemUc.getDataSetInstance()
							.insert(pedidoCredItemUc);
					selectionHandler.clearSelection(context);
				} catch (DataSetException e) {
					e.printStackTrace();
				}
			});
		}
		// Commits only a transaction this method began.
		if (!wasInTransaction) {
			alratro.getSession().getTransaction().commit();
		}
		return "success";
    }
	/**
	 * Sets every item of the current request that has at least one destination UC to the APROVADO
	 * state in one bulk update. Items without UCs are left as they are. Returns "true", or a
	 * message key when there is nothing to approve.
	 */
	@OnAJAX("aprovarItemsPedido")
	public String aprovarItemsPedido() {

		String result = "true";

		// Same transaction ownership rule as the other writing handlers: begin and commit only
		// when no transaction was already active.
		Session session = alratro.getSession();
		boolean wasInTransaction = session.getTransaction() != null
				&& session.getTransaction().isActive();
		if (!wasInTransaction) {
			session.beginTransaction();
		}

		try {

			List<PedidoCredItem> itemsPedido = PedidoCredItem.getDataSetInstance().query()
														.equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedidoID.toString())
														.asList();

			// No items at all: the warning key is returned and logged as a business warning, and
			// nothing is updated.
			if( itemsPedido == null || itemsPedido.size() == 0 ) {
				result = "warnNaoExistemItemsParaAprovar";
				(new BusinessException(messages.get("warnNaoExistemItemsParaAprovar"))).log(LogLevel.WARN);
			}
			else {
				// The IS_NOT_NULL filter on the UC id joins the destination UCs, so only items
				// with at least one UC match.
				Query<PedidoCredItem> itemsPedidoUcsAssociadas = PedidoCredItem.getDataSetInstance().query()
																		.addFilter(new Filter(PedidoCredItem.FK().pedidoCredItemUcs().ID(), FilterType.IS_NOT_NULL))
																		.equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedidoID.toString());

				// Items exist but none has a UC: returns the second warning key.
				if( itemsPedidoUcsAssociadas.count() == 0 ) {
					result = "warnNaoExistemItemsParaAprovarUCs";
					(new BusinessException(messages.get("warnNaoExistemItemsParaAprovarUCs"))).log(LogLevel.WARN);
				}
				else {
					List<PedidoCredItem> listaPedidosUcsAssociadas = itemsPedidoUcsAssociadas.asList();
					// Because of the join, an item with several UCs can come back once per UC.
					// Keying by id collapses them, so item 7 listed twice becomes one entry in the
					// IN list.
					HashMap<Long, PedidoCredItem> itensUcsAssociadas = new HashMap<Long, PedidoCredItem>();
					for (PedidoCredItem pedidoCredItem : listaPedidosUcsAssociadas) {
						itensUcsAssociadas.put(pedidoCredItem.getId(), pedidoCredItem);
					}
					
					List<Long> listaPedidosUcsFiltrados = new ArrayList<Long>(itensUcsAssociadas.keySet());
					
					if(listaPedidosUcsFiltrados.size() > 0) {
						// The filter renders the ids as an Oracle IN expression on the id
						// attribute, which is pasted into the HQL below.
						Filter filter = new Filter("id", FilterType.IN,
								CollectionUtils.listToCommaSeparatedString(listaPedidosUcsFiltrados));
						
						// A bulk HQL update writes the state directly in the database;
						// PedidoCredItem objects already loaded in the session keep the state they
						// had when loaded.
						HQLQuery hqlQuery = new HQLQuery(session);
						hqlQuery.addLine("update " + PedidoCredItem.class.getSimpleName());
						hqlQuery.addLine("   set estado = '" + EstadoItemsPedidoCreditacao.APROVADO.getId().toString() + "'");
						hqlQuery.addLine(" where " + filter
								.getSQLExpresionRepresentation(PedidoCredItemFieldAttributes.id, SQLDialect.ORACLE));

						hqlQuery.execute();
					}
				}
			}

			// Commits only a transaction this method began.
			if (!wasInTransaction) {
				session.getTransaction().commit();
			}

		}
		catch (DataSetException e) {
			session.getTransaction().rollback();
		}

		return result;

	}

		/**
		 * Replaces the request's observations with the novaObservacao request parameter. When the
		 * parameter is absent the observations are set to null, not kept.
		 */
		@OnAJAX("observacoes")
		public String editarObservacoes() throws DataSetException, WorkflowException, ConfigurationException {

			boolean wasInTransaction = this.alratro.getSession()
												 .getTransaction() != null && this.alratro.getSession()
																						 .getTransaction().isActive();
			if (!wasInTransaction) {
				this.alratro.getSession().beginTransaction();
			}

			PedidoCreditacao pedidoObs = getPedido();

			// Stays null unless the request carries the parameter, and that null is what gets
			// saved.
			String observacoes = null;
			if (this.context.getRequest().getParameter("novaObservacao")!= null) {
				observacoes = this.context.getRequest().getParameter("novaObservacao").toString();
			}
			
			pedidoObs.setObservacoes(observacoes);
			PedidoCreditacao.getDataSetInstance().update(pedidoObs);

			// Commits only the transaction begun above.
			if (!wasInTransaction) {
				this.alratro.getSession().getTransaction().commit();
			}

			return "success";

		}
		
		/**
		 * Stage entry point, run before the view reads its getters. It loads the request, copies
		 * its data into the form fields, applies any pending type or year change, and evaluates
		 * all four workflow profiles for the current user. Nothing happens when no request can be
		 * resolved.
		 */
		@Execute
	protected void execute() throws DocumentRepositoryException, DataSetException, NetpaUserPreferencesException, ConfigurationException, RuleGroupException, MissingContextException, FlowException, ReportingException, ALRATROException, WorkflowException {
		this.pedido = getPedido();
		if (this.pedido != null) {
			PedidoCreditacao pedido = this.pedido;
			this.dataPedido = pedido.getDataPedido();
			this.anoLetivo = pedido.getTableLectivo().getCodeLectivo();
			this.idIndividuo = pedido.getIndividuo().getIdIndividuo();
			this.idTipo = pedido.getTipoPedidoCreditacao().getId();
			// The stored amount is refreshed only while a workflow exists, is not final and is in
			// one of the editable states listed in isAtualizaValorPedido.
			if (this.pedido.getWorkflowInstanceId() != null) {
                WorkflowAPIInstance workflowInstance = WorkflowManager.getInstance()
                        .getWorkflowInstance(this.pedido.getWorkflowInstanceId());
                if (workflowInstance != null && !workflowInstance.isFinal() && isAtualizaValorPedido()) {
					DetalheCalculo calculoValor = this.getObterCalculoValor();
					if (calculoValor != null) {
						BigDecimal valorCalculado = calculoValor.getValor();
						// The update runs only when the amount changed. BigDecimal.equals also
						// compares scale, so 10.0 against 10.00 counts as a change and is saved.
						if (valorCalculado != null && !valorCalculado.equals(pedido.getValor())) {
							pedido.setValor(calculoValor.getValor());
							PedidoCreditacao.getDataSetInstance().update(pedido);
						}
					}
				}
			}
			// Read after the refresh above, so the form shows the recalculated amount.
			this.valor = pedido.getValor();
			this.idConversation = pedido.getIdConversation();
			this.idFileBundle = pedido.getIdFileBundle();
			Long ataComissaoID = pedido.getIdDocAtaComissao();
			// A document is fetched only when an id is stored; otherwise the field is null, which
			// submitAtaComissaoForm treats as "no upload".
			this.ataComissao = ataComissaoID == null ? null : this.documentRepository.getDocument(ataComissaoID, true);
			Long ataCtcID = pedido.getIdDocAtaCtc();
			this.ataCtc = ataCtcID == null ? null : this.documentRepository.getDocument(ataCtcID, true);
			Long documentID = pedido.getIdDocComprovativo();
			this.idDocComprovativo = documentID == null ? null : this.documentRepository.getDocument(documentID, true);
			// The type is saved before the calculation runs because the calculation is given only
			// pedidoID; the amount is then saved with a second update.
			if (this.newTipoID != null) {
				pedido.setTipoPedidoCreditacao(TipoPedidoCreditacao.getInstance(this.newTipoID));
				this.alratro.getDeGree().getPedidoCreditacaoDataSet().update(pedido);
				// Unlike getObterCalculoValor, this call passes true as the update flag.
				DetalheCalculo calculo = PedidoCreditacaoUCProcessRules.getInstance().calcularValorPagar(this.pedidoID, true, this.context);
				pedido.setValor(calculo.getValor());
				this.alratro.getDeGree().getPedidoCreditacaoDataSet().update(pedido);
				this.idTipo = this.newTipoID;
				// Redirects to the workflow instance stage. The parameter is cleared and
				// resubmission is prevented so the reload does not change the type again.
				this.context.redirectTo(WorkflowInstanceStage.class.getSimpleName(), "workflowInstanceID=" + this.pedido.getWorkflowInstanceId());
				this.context.getRequest().addParameter("newTipoID", null);
				this.context.setPreventPreviousSubmitOnRedirection();
			}
			// Same save-and-redirect sequence for a change of academic year; this one does not
			// recalculate the amount.
			if (this.newAnoLetivoID != null) {
				pedido.setTableLectivoInstanceFromId(this.newAnoLetivoID.toString());
				this.alratro.getDeGree().getPedidoCreditacaoDataSet().update(pedido);
				this.context.redirectTo(WorkflowInstanceStage.class.getSimpleName(), "workflowInstanceID=" + this.pedido.getWorkflowInstanceId());
				this.context.getRequest().addParameter("newAnoLetivoID", null);
				this.context.setPreventPreviousSubmitOnRedirection();
			}
			// Each of the four profiles is evaluated on its own here, so several flags can be true
			// at once; getCanUploadFileBundle instead stops at the first match.
			WorkflowAPIInstance workflowAPIInstance = WorkflowManager.getInstance().getWorkflowInstance(getPedido().getWorkflowInstanceId());
			WorkflowExecutionContext workflowContext = new WorkflowExecutionContext(this.context);
			AlunoPedidoCreditacaoWorkflowProfile alunoProfile = new AlunoPedidoCreditacaoWorkflowProfile();
			FuncionarioPedidoCreditacaoWorkflowProfile funcionarioProfile = new FuncionarioPedidoCreditacaoWorkflowProfile();
			MembroComissaoPedidoCreditacaoWorkflowProfile membroComissaoPedidoCreditacaoWorkflowProfile = new MembroComissaoPedidoCreditacaoWorkflowProfile();
			MembroCTCPedidoCreditacaoWorkflowProfile membroCTCPedidoCreditacaoWorkflowProfile = new MembroCTCPedidoCreditacaoWorkflowProfile();
			this.isCTCProfile = membroCTCPedidoCreditacaoWorkflowProfile.validateProfile(workflowAPIInstance, workflowContext);
			this.isComissaoProfile = membroComissaoPedidoCreditacaoWorkflowProfile.validateProfile(workflowAPIInstance, workflowContext);
			this.isFuncionarioProfile = funcionarioProfile.validateProfile(workflowAPIInstance, workflowContext);
			this.isAlunoProfile = alunoProfile.validateProfile(workflowAPIInstance, workflowContext);
			// Caches the state keyword used by the read-only getters.
			this.workflowState = getWorkflowState();
		}
	}

	/**
	 * Student id of the request, as a string.
	 */
	public String getAlunoID() throws DataSetException, ConfigurationException, WorkflowException {
		return this.getPedido().getAlunos().getId().getIdAsString();
	}

	/**
	 * Year description comes from a stored-procedure call, given the request's academic year code.
	 */
	public String getAnoLetivoPedido() throws DataSetException, ConfigurationException, WorkflowException {
		return ALRATROStoredProcedures.getAnoLectivoDescription(this.getPedido().getTableLectivoId());
	}

	/**
	 * Grid of every academic year, with a "letivoDesc" column filled for each row by a
	 * stored-procedure call and the newest code first.
	 */
	@OnAJAX("anosLetivos")
	public JSONResponseDataSetGrid<TableLectivo> getAnosLetivos() throws DataSetException, MissingContextException,
			RuleGroupException {
		JSONResponseDataSetGrid<TableLectivo> response = new JSONResponseDataSetGrid<TableLectivo>(
				TableLectivo.getDataSetInstance());
		response.addCalculatedField("letivoDesc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) {
				TableLectivo tableLectivo = (TableLectivo) record;
				String desc = "";
				desc = ALRATROStoredProcedures
						.getAnoLectivoDescription(tableLectivo.getCodeLectivo());
				return desc;
			}
		});
		response.sortBy("codeLectivo", SortMode.DESCENDING);
		return response;
	}
	
	/**
	 * Returns the generated act PDF stored in the repository. When the stored id leads to no
	 * document, the response has no data set and no authorization is granted.
	 */
	@OnDocument("ata")
	public IDocumentResponse getAta() throws Exception{
		if(pedido==null){
			this.pedido=getPedido();
		}
		IDocumentRepositoryManager repositoryManager = 
				(IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
		DocumentResponseGenericImpl documentResponseGeneric = 
				new DocumentResponseGenericImpl("AtaPedidoCreditacaoUC.pdf","application/pdf");
		// Uses the generated-act id, a separate field from the committee and CTC act ids.
		DocumentRepositoryEntry document = repositoryManager.getDocument(pedido.getIdDocAtaGerada());
		// The document is authorized for the current session so that it can be downloaded from it.
		if(document != null){
			documentResponseGeneric.setData(new ByteArrayInputStream(document.getBytes()));
			((IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class))
			.authorizeDocumentForCurrentSession(context.getSession(), document.getId());
		}
		return documentResponseGeneric;
	}

	/**
	 * Loads the request if execute() has not done so; true when a CTC act id is stored.
	 */
	public boolean getAtaCTCExists() throws DataSetException, ConfigurationException, WorkflowException {
		if (this.pedido == null) {
			this.pedido = getPedido();
		}
		return this.pedido.getIdDocAtaCtc() != null;
	}

	/**
	 * Staff can always edit the CTC act. A CTC member gets read-only access while the state is
	 * PEDIDO_EM_ANALISE_CTC or the workflow is final, and everyone else gets false.
	 */
	public boolean getAtaCTCReadOnly() throws DataSetException, ConfigurationException, WorkflowException {
		if (this.isFuncionarioProfile) {
			return false;
		}
		return this.isCTCProfile && (this.workflowState.equals("PEDIDO_EM_ANALISE_CTC") || this.getWorkflowInstance()
																									   .isFinal());
	}

	/**
	 * True when a committee act id is stored on the request.
	 */
	public boolean getAtaComissaoExists() throws DataSetException, ConfigurationException, WorkflowException {
		if (this.pedido == null) {
			this.pedido = getPedido();
		}
		return this.pedido.getIdDocAtaComissao() != null;
	}

	/**
	 * Staff always get false. A committee member gets true only in PEDIDO_EM_ANALISE_COMISSAO, and
	 * this relies on workflowState having been set.
	 */
	public boolean getAtaComissaoReadOnly() {
		if (this.isFuncionarioProfile) { return false; }
		return this.isComissaoProfile && this.workflowState.equals("PEDIDO_EM_ANALISE_COMISSAO");
	}

	/**
	 * Delegates to the process rules, passing the committee and CTC flags computed by execute().
	 */
	public boolean getCanAprovar() throws MissingContextException, RuleGroupException, NetpaUserPreferencesException,
			DataSetException, ConfigurationException, WorkflowException {
		return PedidoCreditacaoUCProcessRules.getInstance().canAprovar(this.pedidoID, this.context,
				this.getWorkflowInstance(), this.isComissaoProfile, this.isCTCProfile);
	}

	/**
	 * Delegates the request-edit permission to the process rules for pedidoID.
	 */
	public boolean getCanEdit() throws RuleGroupException, MissingContextException, NetpaUserPreferencesException,
			ConfigurationException, DataSetException, WorkflowException {
		return PedidoCreditacaoUCProcessRules.getInstance().canEditPedido(this.pedidoID, this.context);
	}

	public boolean getCanEditCamposCreditacaoUC() throws RuleGroupException, MissingContextException,
			NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
		return PedidoCreditacaoUCProcessRules.getInstance().canEditCamposCreditacaoUC(this.pedidoID, this.context);
	}

	/**
	 * Returns true if either the user can edit the PedidoCreditacao or the
	 * FileBundle.
	 */
	public boolean getCanEditFileBundle() throws RuleGroupException, MissingContextException,
			NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
		// Loads the request afresh through the data set instead of using the cached field.
		PedidoCreditacao pedido = this.alratro.getDeGree().getPedidoCreditacaoDataSet().get(this.pedidoID);
		boolean result = false;
		boolean canEditPedido = PedidoCreditacaoUCProcessRules.getInstance().canEditPedido(this.pedidoID, this.context);
		boolean canUploadFileBundle = false;
		// Only check the file bundle upload permission when the pedido itself
		// is not editable and has a workflow instance.
		if (!canEditPedido) {
			if ((pedido != null) && (pedido.getWorkflowInstanceId() != null)) {
				canUploadFileBundle = this.getCanUploadFileBundle(pedido);
			}
		}
		// Editing the request implies editing the file bundle; the upload check runs only as a
		// fallback.
		return canEditPedido || canUploadFileBundle;
	}

		/**
		 * Delegates to the canOnlyEdit process rule for pedidoID.
		 */
		public boolean getCanOnlyEdit() throws RuleGroupException, MissingContextException,
				NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
			return PedidoCreditacaoUCProcessRules.getInstance().canOnlyEdit(this.pedidoID, this.context);
		}
	
		/**
		 * Loads the request by pedidoID and applies the overload below.
		 */
		public boolean getCanUploadFileBundle() throws RuleGroupException, MissingContextException,
				NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
			PedidoCreditacao pedido = this.alratro.getDeGree().getPedidoCreditacaoDataSet().get(this.pedidoID);
			return this.getCanUploadFileBundle(pedido);
		}

	/**
	 * Checks the file bundle upload permission for the given pedido, loading it
	 * from the current pedidoID when none is given.
	 */
	public boolean getCanUploadFileBundle(PedidoCreditacao pedido) throws RuleGroupException, MissingContextException,
			NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
		// A null argument makes the method load the request by pedidoID itself.
		if (pedido == null) {
			pedido = this.alratro.getDeGree().getPedidoCreditacaoDataSet().get(this.pedidoID);
		}
		boolean result = false;
		boolean canEditFileBundle = false;
		if ((pedido != null) && (pedido.getWorkflowInstanceId() != null)) {
			// Profiles are checked in order, stopping at the first one that matches
			MembroComissaoPedidoCreditacaoWorkflowProfile membroComissaoPedidoCreditacaoWorkflowProfile = new MembroComissaoPedidoCreditacaoWorkflowProfile();
			MembroCTCPedidoCreditacaoWorkflowProfile membroCTCPedidoCreditacaoWorkflowProfile = new MembroCTCPedidoCreditacaoWorkflowProfile();
			FuncionarioPedidoCreditacaoWorkflowProfile funcionarioProfile = new FuncionarioPedidoCreditacaoWorkflowProfile();
			WorkflowExecutionContext workflowContext = new WorkflowExecutionContext(this.context);
			WorkflowAPIInstance workflowAPIInstance = WorkflowManager.getInstance().getWorkflowInstance(pedido.getWorkflowInstanceId());
			// Side effect: this overwrites the shared profile flags. When CTC matches, the
			// committee and staff flags keep whatever execute() set, so later getters see a mix of
			// both evaluations.
			this.isCTCProfile = membroCTCPedidoCreditacaoWorkflowProfile.validateProfile(workflowAPIInstance, workflowContext);
			if (!this.isCTCProfile) {
				this.isComissaoProfile = membroComissaoPedidoCreditacaoWorkflowProfile.validateProfile(workflowAPIInstance, workflowContext);
				if (!this.isComissaoProfile) {
					this.isFuncionarioProfile = funcionarioProfile.validateProfile(workflowAPIInstance, workflowContext);
				}
			}
			// Grants upload to any CTC, committee or staff match; a request without a workflow
			// gets false.
			canEditFileBundle = this.isCTCProfile || this.isComissaoProfile || this.isFuncionarioProfile;
		}
		return canEditFileBundle;
	}

	/**
	 * Delegates the validation permission to the process rules.
	 */
	public boolean getCanValidate() throws RuleGroupException, MissingContextException, NetpaUserPreferencesException,
			ConfigurationException, DataSetException, WorkflowException {
		return PedidoCreditacaoUCProcessRules.getInstance().canValidar(this.pedidoID, this.context);
	}
	
	/**
	 * Builds the receipt PDF from the configured report template, stores a copy in the document
	 * repository, links its id to the request and authorizes it for the session. Each call adds a
	 * new repository document and repoints idDocComprovativo to it.
	 */
	@OnDocument("comprovativo")
	public IDocumentResponse getComprovativo() throws Exception{
		
		if(this.pedido==null){
			this.pedido=getPedido();
		}
		String templatePath = DeGreeCreditacaoUCAlunosConfiguration.getInstance().getTemplateComprovativoPedido();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pedidoID", pedido.getId());
		// The report locale follows the context language in lower case and falls back to "pt" when
		// there is no context or language.
		params.put( "REPORT_LOCALE", new Locale( context!=null && context.getLanguage()!=null ?
								                 context.getLanguage().toLowerCase() :
								                 "pt" ) );
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("ComprovativoPedidoCreditacaoUC", ReportExportFormat.PDF);
		
		documentResponse.getReport().setTemplatePath(templatePath);
		documentResponse.getReport().compileReport();
		documentResponse.getReport().setParameters(params);

		// openTransaction reports whether a transaction was already active, so the commit below
		// closes only one opened here.
		boolean wasActive = ALRATROFactory.openTransaction(null);
		
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		documentResponse.getReport().compileReport();
		// The report runs over the session's own JDBC connection, so it sees the data of the
		// current transaction.
		documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);
		
		if (!wasActive) {
			ALRATROFactory.getSession(null).getTransaction().commit();
		}	
		
		IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
		
		DocumentRepositoryEntry document = new DocumentRepositoryEntry();
		document.setBytes(outputStream.toByteArray());
		document.setMimeType(ReportExportFormat.PDF.toString());
		document.setCreationDate(Calendar.getInstance().getTime());
		// Creator and description carry the individual's id so the stored document can be traced
		// to the request.
		document.setCreatorID("DeGree "+pedido.getIndividuoId());
		document.setDescription("Comprovativo Pedido de Creditação de UC indivíduo "+pedido.getIndividuoId());
		document.setFileName("ComprovativoPedidoCreditacaoUC.pdf");
		document.setName("Comprovativo do pedido de Creditação de UC");
		
		// addDocument returns the stored entry; its id is what gets linked to the request below.
		document = repositoryManager.addDocument(document,Entity.APPLICATION, "degreesiges");

		this.pedido.setIdDocComprovativo(document.getId());
		// The update result replaces the cached request, so later getters see the new receipt id.
		this.pedido = (PedidoCreditacao) PedidoCreditacao.getDataSetInstance().update(this.pedido);
		
		((IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class))
				   .authorizeDocumentForCurrentSession(context.getSession(), this.pedido.getIdDocComprovativo());

		return documentResponse;
		
	}


	/**
	 * Request date formatted by the shared date utility.
	 */
	public String getDataPedidoExtensa() throws DataSetException, WorkflowException, ConfigurationException {
		return DateUtils.dateToString(this.getPedido().getDataPedido());
	}

	/**
	 * True only for a non-student user, once the workflow is final and a generated act exists.
	 */
	public boolean getHasAta() throws DataSetException, ConfigurationException, WorkflowException,
			NetpaUserPreferencesException {
		if(this.pedido==null){
			pedido = getPedido();
		}
		return this.getWorkflowInstance().isFinal() && !this.getIsALuno() && pedido.getIdDocAtaGerada()!=null;
	}

	/**
	 * Validation columns appear only for non-students while the workflow is running, and only if
	 * the configuration enables item validation.
	 */
	public boolean getHasValidacao() throws DataSetException, ConfigurationException, WorkflowException,
			NetpaUserPreferencesException {
		boolean result = false;
		boolean isAluno = this.getIsALuno();
		if (!isAluno && !this.getWorkflowInstance().isFinal()) {
			result = DeGreeCreditacaoUCAlunosConfiguration.getInstance().getTemValidacaoItens();
		}
		return result;
	}

	/**
	 * Taken from the user preferences, not from the workflow profiles.
	 */
	public boolean getIsALuno() throws NetpaUserPreferencesException, ConfigurationException {
		return this.getUserPreferences().getIsAluno();
	}

	public boolean getIsFuncionario() throws NetpaUserPreferencesException, ConfigurationException {
		return this.getUserPreferences().getIsFuncionario();
	}

	/**
	 * Configuration switch for choosing several origin UCs.
	 */
	public boolean getIsMultiplasOrigens() throws ConfigurationException {
		return DeGreeCreditacaoUCAlunosConfiguration.getInstance().getEscolhaMultiplaUCsOrigem();
	}

	/**
	 * REST-enabled grid of the items of the current request, or null when no pedidoID is set. On
	 * POST and PUT it fills server-side values into the attribute map read from the JSON body
	 * before returning the response.
	 */
	@OnAJAX("pedidoItems")
	public IJSONResponse getItems() throws WorkflowException, DataSetException, MissingContextException, FlowException, RuleGroupException, ConfigurationException, NetpaUserPreferencesException {
		JSONResponseDataSetGrid<PedidoCredItem> response = null;
		if (this.pedidoID != null) {
			response = new JSONResponseDataSetGrid<PedidoCredItem>(
					PedidoCredItem.getDataSetInstance());
			response.setFields(
					PedidoCredItem.Fields.values());
			response.addField(
					PedidoCredItem.FK().tipoPedidoCredItem().ID());
			response.addField(
					PedidoCredItem.FK().tipoPedidoCredItem().NOME());
			response.addField(
					PedidoCredItem.FK().tipoPedidoCredItem()
							.OBRIGANOTA());
			response.addField(PedidoCredItem.FK().tipoPedidoCredItem()
					.DISPENSANOTA());
			// Left outer joins keep items that have no destination or origin UCs in the grid.
			response.addField(PedidoCredItem.FK()
					.pedidoCredItemUcs().ID(), JoinType.LEFT_OUTER_JOIN);
			response.addField(
					PedidoCredItem.FK().pedidoCredItemUcOrigems().ID(),
					JoinType.LEFT_OUTER_JOIN);
			
			response.addField(
					PedidoCredItem.FK().pedidoCredItemUcOrigems().NOME());
			response.addField(
					PedidoCredItem.FK().pedidoCredItemUcOrigems().NOTA());
			response.addField(
					PedidoCredItem.FK().pedidoCredItemUcOrigems().DATA());
			response.addField(
					PedidoCredItem.FK().pedidoCredItemUcOrigems().ECTS());
			response.addField(
					PedidoCredItem.FK().pedidoCredItemUcOrigems().EECC());

			response.addCalculatedField("valorCalc",
					new ValorPedidoCreditacaoItemCalc(alratro));

			// The state column is given the student/acceptance/editing flags so it can render the
			// state for each case.
			response.addCalculatedField("estadoCalc",
					new EstadoPedidoCreditacaoItemCalc(context.getLanguage(),
							isOnGoingProcessAndAluno(), isInAcceptance(),
							inEditing()));

			if (this.getHasValidacao()) {
				response.addCalculatedField("validacaoCalc",
						new ValidacaoItemCalc(context.getLanguage()));
			}
			// Both action columns use the same calculator: the flag true builds the UC column,
			// false the staff action column, which students do not get.
			response.addCalculatedField("ucsCalc",
					new ItemPedidoActionsCalcField(messages,
							this.getWorkflowInstance(),
							isOnGoingProcessAndAluno(), true, isInAcceptance()),
					true);
			if (!this.getIsALuno()) {
				response.addCalculatedField("accoesCalc",
						new ItemPedidoActionsCalcField(messages,
								this.getWorkflowInstance(),
								isOnGoingProcessAndAluno(), false, isInAcceptance()),
						true);
			}			
			
			// Restricts the grid to the current request.
			response.addFilter(
					new Filter(PedidoCredItem.FK()
							.pedidoCreditacao().ID(),
							FilterType.EQUALS,
							this.pedidoID.toString()));
			// The mandatory sorts order by item type description, then by item description.
			response.addMandatorySort(new Sort(SortMode.ASCENDING,
					PedidoCredItem.FK().tipoPedidoCredItem().DESCRICAO()));
			response.addMandatorySort(
					new Sort(SortMode.ASCENDING, "descricao"));
			// Turns on all four REST actions of the grid.
			response.setHandleRESTActions(true, true, true, true, null);
			Map<String, String> attrs = response.getBeanAttributesFromJSONRequestBody(context);
			// A new item is bound to the current request and its estado is set on the server,
			// whatever the client sent.
			if (context.getRequest().getRestAction() ==  RESTAction.POST) {
				if (pedidoID != null) {
					attrs.put(PedidoCredItem.FK().pedidoCreditacao()
							.ID(), this.pedidoID.toString());
					// An item added after submission starts as SUBMETIDO; otherwise it starts as
					// EM_PREENCHIMENTO.
					if (getWorkflowState().equals("PEDIDO_SUBMETIDO")) {
						attrs.put("estado", EstadoItemsPedidoCreditacao.SUBMETIDO.getId().toString());
					} else {
						attrs.put("estado", EstadoItemsPedidoCreditacao.EM_PREENCHIMENTO.getId().toString());
					}
					String tipoID = attrs
							.get(PedidoCredItem.FK()
									.tipoPedidoCredItem()
									.ID());
					if (tipoID != null) {
						TipoPedidoCredItem tipo = TipoPedidoCredItem
								.getInstance(Long.parseLong(tipoID));
						// A new file bundle instance is created for the item when its type defines
						// a file bundle; the unit value is copied from the type.
						if (tipo.getIdFileBundle() != null) {
							attrs.put(
									"idFileBundleInstance",
									FileBundleManager.getInstance()
											.createInstance(tipo
													.getIdFileBundle())
											.getId().toString());
						}
						attrs.put(
								"valorUnitario",
								StringUtils.toStringOrNull(
										tipo.getValor()));

					}
				}
			} else if (context.getRequest().getRestAction() == RESTAction.PUT) {
				// Loads the stored item with its current type so the old and new file bundle
				// settings can be compared.
				String id = attrs.get("id");
				String tipoID = attrs
						.get(PedidoCredItem.FK()
								.tipoPedidoCredItem()
								.ID());
				PedidoCredItem item = PedidoCredItem.getDataSetInstance()
						.query()
						.equals("id", id).addJoin(PedidoCredItem.FK()
								.tipoPedidoCredItem(), JoinType.NORMAL).singleValue();
				// The value and file bundle are adjusted only when the PUT carries a type id.
				if (StringUtils.isNotBlank(tipoID)) {
					TipoPedidoCredItem newTipo = TipoPedidoCredItem.getInstance(Long.parseLong(tipoID));
					attrs.put("valorUnitario",
							StringUtils.toStringOrNull(
									newTipo.getValor()));
					boolean oldTipoHasFileBundle = item.getTipoPedidoCredItem()
							.getIdFileBundle() != null;
					boolean newTipoHasFileBundle = newTipo
							.getIdFileBundle() != null;
					// Old bundle 5 and new 5: nothing changes. Old 5 and new 6: the old instance
					// is deleted and a new one created. No old bundle and new 6: create only. Old
					// 5 and no new bundle: delete, and the instance id is cleared below.
					boolean deletePreviousFileBundle = oldTipoHasFileBundle
							&& (!newTipoHasFileBundle
									|| !newTipo.getIdFileBundle().equals(
											item.getTipoPedidoCredItem()
													.getIdFileBundle()));
					boolean createNewFileBundle = newTipoHasFileBundle
							&& (!oldTipoHasFileBundle
									|| !newTipo.getIdFileBundle().equals(
											item.getTipoPedidoCredItem()
													.getIdFileBundle()));
					if (createNewFileBundle) {
						attrs.put(
								"idFileBundleInstance",
								FileBundleManager.getInstance()
										.createInstance(newTipo
												.getIdFileBundle())
										.getId().toString());
					}
					// Deletion also needs an instance to exist on the item.
					if (deletePreviousFileBundle && item
							.getIdFileBundleInstance() != null) {
						FileBundleInstance.getDataSetInstance()
								.delete(item
										.getIdFileBundleInstance().toString());
					}
					if (!newTipoHasFileBundle) {
						attrs.put(
								"idFileBundleInstance",
								null);
					}
				}

			}
		}
		return response;
	}

	/**
	 * Plain read grid of the request's items sorted by id, without the joins and action columns of
	 * getItems; null when no pedidoID is set.
	 */
	@OnAJAX("itensOrigemVisaoGeral")
	public IJSONResponse getItensOrigem() {
		JSONResponseDataSetGrid<PedidoCredItem> response = null;
		if (this.pedidoID != null) {
			response = new JSONResponseDataSetGrid<PedidoCredItem>(
					PedidoCredItem.getDataSetInstance());
			response.setFields(
					PedidoCredItem.Fields.values());
			response.addFilter(
					new Filter(PedidoCredItem.FK()
							.pedidoCreditacao().ID(),
							FilterType.EQUALS,
							this.pedidoID.toString()));
			response.addDefaultSort(
					new Sort(SortMode.ASCENDING, "id"));
		}

		return response;
	}

	/**
	 * Decides whether the destination UC grid is shown. A final workflow always shows it. Before
	 * that: a staff, committee or CTC profile shows it; the student-association switch shows it; a
	 * student awaiting acceptance shows it when acceptance is enabled; and when both switches are
	 * off, the result is whether the user matched the student profile.
	 */
	public boolean getMostraGridUcsDestino() throws ConfigurationException, NetpaUserPreferencesException,
			DataSetException, WorkflowException {
		boolean result = false;

		Boolean alunoAssociaDestino = DeGreeCreditacaoUCAlunosConfiguration.getInstance()
																			.getAlunoAssociaUCsDestino();
		Boolean alunoAprova = DeGreeCreditacaoUCAlunosConfiguration.getInstance()
																   .getAlunoPodeAceitarCreditacao();

		if (this.getWorkflowInstance().isFinal()) {
			result = true;
		} else {
			if (alunoAssociaDestino) {
				result = true;
			}
			if (alunoAprova && this.getIsALuno() && this.workflowState.equals("PEDIDO_AGUARDA_ACEITACAO_ALUNO")) {
				result = true;
			}
			if (this.isComissaoProfile || this.isCTCProfile || this.isFuncionarioProfile) {
				result = true;
			} else {
				// Reached only without a staff profile. With both switches off no earlier branch
				// set true, so the student profile alone decides.
				if (!alunoAssociaDestino && !alunoAprova) {
					result = this.isAlunoProfile;
				}
			}
		}
		return result;
	}

	/**
	 * Full name of the individual on the request.
	 */
	public String getNomeIndividuo() throws DataSetException, WorkflowException, ConfigurationException {
		return this.getPedido().getIndividuo().getNameCompleto();
	}

	/**
	 * True when the user's profile matches the state in which that profile handles the request:
	 * staff while filling in, submitted or under revision, the committee in
	 * PEDIDO_EM_ANALISE_COMISSAO and the CTC in PEDIDO_EM_ANALISE_CTC.
	 */
	public boolean getObservacoesReadOnly() {
		return (this.isFuncionarioProfile && (this.workflowState.equals("PEDIDO_EM_PREENCHIMENTO")
				|| this.workflowState.equals("PEDIDO_SUBMETIDO") || this.workflowState.equals("PEDIDO_NECESSITA_REVISAO")))
				|| (this.isComissaoProfile && this.workflowState.equals("PEDIDO_EM_ANALISE_COMISSAO"))
				|| (this.isCTCProfile && this.workflowState.equals("PEDIDO_EM_ANALISE_CTC"));
	}

	/**
	 * Amount calculation for pedidoID, also exposed over AJAX; updateTotal is false unless the
	 * request sets it.
	 */
	@OnAJAX("obterCalculoValor")
	public DetalheCalculo getObterCalculoValor()
			throws RuleGroupException, MissingContextException, DataSetException {
		return PedidoCreditacaoUCProcessRules.getInstance().calcularValorPagar(this.pedidoID, this.updateTotal,
				this.context);
	}

	/**
	 * Resolves the request. With only a workflow instance id, pedidoID is taken from that
	 * instance's business object; the request is then loaded once and cached. Returns null when
	 * neither id is known.
	 */
	public PedidoCreditacao getPedido() throws DataSetException, WorkflowException, ConfigurationException {
		if ((this.pedidoID == null) && (this.workflowInstanceId != null)) {
			PedidoCreditacao auxPedido = (PedidoCreditacao) WorkflowManager.getInstance()
			.getWorkflowInstance(this.workflowInstanceId, this.context)
					.getBusinessObject();
			this.pedidoID = auxPedido.getId();
		}
		if ((this.pedido == null) && (this.pedidoID != null)) {
			// Fetches the items, their types, the request type, the student with its course and
			// the individual in the same query, so later getters do not load them one by one.
			this.pedido = this.alratro.getDeGree().getPedidoCreditacaoDataSet().query()
					.equals("id", this.pedidoID.toString())
					.addJoin(PedidoCreditacao.FK().pedidoCredItems(),
							JoinType.LEFT_OUTER_JOIN)
					.addJoin(PedidoCreditacao.FK().pedidoCredItems()
							.tipoPedidoCredItem(),
							JoinType.LEFT_OUTER_JOIN)
					.addJoin(PedidoCreditacao.FK().tipoPedidoCreditacao(),
							JoinType.NORMAL)
					.addJoin(PedidoCreditacao.FK().alunos(), JoinType.NORMAL)
					.addJoin(PedidoCreditacao.FK().alunos().cursos(),
							JoinType.NORMAL)
					.addJoin(PedidoCreditacao.FK().individuo(),
							JoinType.NORMAL).singleValue();
		}
		return this.pedido;
	}

	/**
	 * Any staff, committee or CTC profile may edit the observations; the student profile alone may
	 * not.
	 */
	public boolean getPodeEditarObs() throws DataSetException, WorkflowException, ConfigurationException {

		boolean result = isFuncionarioProfile || isComissaoProfile || isCTCProfile;

		return result;
	}

	/**
	 * Grid mixing the student's enrolments in the request's year (matching the CD_STATUS filter
	 * below) with the UCs already on this request's items of the type named by tipoID. Rows are
	 * told apart by the fromInscri column.
	 */
	@OnAJAX("situacaoInscri")
	public JSONResponseDataSetGrid<GenericBeanAttributes> getSituacaoInscri() throws WorkflowException,
			DataSetException, MissingContextException, FlowException, RuleGroupException, ConfigurationException {
		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;
		//Tipo de item pedido no request
		String tipoID = this.context.getRequest().getParameter("tipoID") == null ? null : this.context.getRequest().getParameter("tipoID").toString();
		// tipoID entra diretamente no SQL, por isso so se aceitam valores numericos
		if (this.pedidoID != null && StringUtils.isNotBlank(tipoID) && tipoID.trim().matches("-?\\d+")) {
			tipoID = tipoID.trim();
			
			PedidoCreditacao pedido =  getPedido();
			
			//Obter dados do aluno
			Alunos aluno = pedido.getAlunos();
			String codeCurso = aluno.getId().getCodeCurso().toString();
			String codeAluno = aluno.getId().getCodeAluno().toString();
			String codeLetivo = pedido.getTableLectivoId();
			
			StringBuffer query = new StringBuffer();
			// The literal 'true' or 'false' in fromInscri marks each row's source; the ORDER BY
			// sorts on it before the discipline code.
			query.append("select i.CD_DISCIP, d.DS_DISCIP, e.DS_AVALIA,ti.DS_TIP_INS,td.DS_TIPDIS,i.CD_LECTIVO,'true' fromInscri from CSE.T_INSCRI i\n");
			query.append("join CSE.T_TBDISCIP d on d.CD_DISCIP = i.CD_DISCIP\n");
			query.append("left join CSE.T_TBEPOAVA e on e.CD_GRU_AVA = i.CD_GRU_AVA AND e.CD_AVALIA = i.CD_AVALIA_AVA\n"); 
			query.append("left join CSE.T_TBTIPINS ti on ti.CD_TIP_INS = i.CD_TIP_INS\n");
			query.append(" left join CSE.T_TBTIPDIS td on td.CD_TIPDIS = i.CD_TIPDIS\n");
			query.append("where i.CD_ALUNO = " + codeAluno+ " and i.CD_CURSO = " + codeCurso + " and i.CD_STATUS = 2 and i.CD_LECTIVO = " + codeLetivo + "\n"); //status a 2 = aprovadas
			query.append(" union\n");
			query.append(" select tpciu.CD_DISCIP,d.DS_DISCIP,e.DS_AVALIA,ti.DS_TIP_INS,td.DS_TIPDIS,p.CD_LECT_PEDIDO,'false' fromInscri from DEGREE.T_PEDIDO_CREDITACAO p\n");
			query.append("  left join DEGREE.T_PEDIDO_CRED_ITEM tpci on p.ID = tpci.ID_PEDIDO\n"); 
			query.append("  left join DEGREE.T_PEDIDO_CRED_ITEM_UC tpciu on tpci.ID = tpciu.ID_PEDIDO_ITEM\n");
			query.append(" left join DEGREE.T_TIPO_PEDIDO_CRED_ITEM tipo on tpci.ID_TIPO = tipo.ID\n"); 
			query.append("  left join CSE.T_TBDISCIP d on tpciu.CD_DISCIP = d.CD_DISCIP\n"); 
			query.append("  left join CSE.T_TBEPOAVA e on e.CD_GRU_AVA = tipo.CD_GRU_AVA AND e.CD_AVALIA = tipo.CD_AVALIA\n"); 
			query.append("  left join CSE.T_TBTIPINS ti on ti.CD_TIP_INS = tipo.CD_TIP_INS\n");
			query.append("  left join CSE.T_TBTIPDIS td on td.CD_TIPDIS = tipo.CD_TIP_DIS\n");
			// The second branch covers only this request's items of the given type whose ESTADO
			// matches 'A'.
			query.append(" where p.ID = " + this.pedidoID + " and tpci.ESTADO like 'A' and tipo.id = " + tipoID + "\n");
			query.append("    order by fromInscri,CD_DISCIP\n");
			
			// The raw Oracle SQL runs over the current session.
			SQLDataSet result = new SQLDataSet(this.alratro.getSession(), query.toString(), SQLDialect.ORACLE);
			response = new JSONResponseDataSetGrid<GenericBeanAttributes>(result);
			
			response.addField("CD_DISCIP");
			response.addField("DS_DISCIP");
			response.addField("DS_AVALIA");
			response.addField("DS_TIP_INS");
			response.addField("DS_TIPDIS");
			response.addField("CD_LECT_PEDIDO");
			response.addField("fromInscri");
			
			response.addCalculatedField("fromInscriDesc", new AbstractCalcField() {
				
				@Override
				public String getOrderByField() {
					return null;
				}
				
				@Override
				public String getValue(Object record, String calcFieldID) throws ConfigurationException {
					GenericBeanAttributes bean = (GenericBeanAttributes) record;
					// Converts the marker text back to a boolean to choose the label message.
					boolean fromInscri =  Boolean.parseBoolean(bean.getAttributeAsString("fromInscri"));
					String result = "";
					if(fromInscri) {
						result = AbstractEdicaoPedidoCreditacaoUC.this.messages.get("inscricoesAtuaisAprovadas");
					} else {
						result = AbstractEdicaoPedidoCreditacaoUC.this.messages.get("inscricoesAdicionadas");
					}
					return result;
				}
			});
			// In an Oracle UNION the columns take their names from the first SELECT, so the year
			// column is CD_LECTIVO for rows from both branches.
			response.addCalculatedField("letivo", new AnoLetivoFormatadoCalcField("CD_LECTIVO"));
			response.sortBy("CD_DISCIP", SortMode.ASCENDING);
			// Only the first REST action flag is on for this grid.
			response.setHandleRESTActions(true, false, false, false, null);
		}
		return response;
	}
	
	/**
	 * Comma-separated ids of the item types whose tipoItem is "UC".
	 */
	public String getTipoPedidoCreItemTipoUC() throws DataSetException {
		return CollectionUtils.listToCommaSeparatedString(
			TipoPedidoCredItem.getDataSetInstance().query()
				.equals("tipoItem", "UC")
				.asList(),
			"id"
		);
	}

	/**
	 * Lists the UCs of the student's plan for the request's year that can be associated, minus the
	 * disciplines already associated anywhere in this request. ID_UCS is the key that
	 * adicionarUcsPedido later splits.
	 */
	@OnAJAX("ucs")
	public IJSONResponse getUCs() throws HibernateException, DataSetException, ConfigurationException, WorkflowException {
		PedidoCreditacao pedidoCreditacao =  getPedido();
		Long 	codeCurso		= 	pedidoCreditacao.getAlunos().getId().getCodeCurso();
		Long 	codeAluno		= 	pedidoCreditacao.getAlunos().getId().getCodeAluno();
		String 	anoLetivo 		= 	pedidoCreditacao.getTableLectivo().getCodeLectivo();

		/* UCs do plano do aluno no ano letivo do pedido: normais na primeira parte,
		 * opcionais/modulares (via T_DISOPCAO) na segunda
		 */		
		StringBuffer sql = new StringBuffer();

		// With a structure filter, the whole UNION is wrapped in a subselect so the filter at the
		// end applies to both branches.
		if (StringUtils.isNotBlank(this.tipoEstrutura)) {
			sql.append("select * from (\n");
		}

		// Concatenating '' turns the code into text, so ID_UCS is a string in both UNION branches.
		sql.append("SELECT  PD.CD_DISCIP||'' ID_UCS,PD.CD_DISCIP, CSE.P_MANU_CSE.DEVOLVE_DS_DISCIP(PD.CD_DISCIP) DS_DISCIP, \n");
		   sql.append(" PD.NR_CRE_EUR ECTS_DIS, NULL CD_DIS_MAE,NULL DS_DISCIP_MAE, NULL CD_GRUPO, PD.ESTRUTURA_DISCIP,\n");
		   sql.append(" PA.CD_DURACAO CD_DURACAO_DIS, PA.CD_A_S_CUR CD_A_S_CUR_DIS, CALC.DEVOLVE_DS_PERIODO(PA.CD_DURACAO) DS_DURACAO_PD\n");
		sql.append("    FROM   CSE.T_HISTALUN H, CSE.T_PLANOS P,CSE.T_PLANDISC PD, CSE.T_PLANDISC_ATRIB PA\n");
		sql.append("    WHERE  P.CD_CURSO      = H.CD_CURSO\n");
		sql.append("        AND    P.CD_PLANO      = H.CD_PLANO\n");
		sql.append("        AND    PD.CD_CURSO     = H.CD_CURSO\n");
		sql.append("        AND    PD.CD_PLANO     = H.CD_PLANO\n");
		// Branch 0 is included alongside the student's branch, matching the Plandisc lookup in
		// adicionarUcsPedido.
		sql.append("        AND    PD.CD_RAMO IN (0, H.CD_RAMO)\n");
		sql.append("        AND    PD.CD_CURSO     = PA.CD_CURSO\n");
		sql.append("        AND    PD.CD_PLANO     = PA.CD_PLANO\n");
		sql.append("        AND    PD.CD_RAMO      = PA.CD_RAMO\n");
		sql.append("        AND    H.CD_PESPECIAL  = PA.CD_PESPECIAL\n");
		sql.append("        AND    PD.CD_DISCIP    = PA.CD_DISCIP\n");
		sql.append("        AND    PD.CD_ACTIVA    = 'S'\n");
		sql.append("        AND    PD.PUBLICO      = 'S'\n");
		sql.append("        AND    H.CD_CURSO      = "+ codeCurso +"\n");			
		sql.append("        AND    H.CD_ALUNO      = "+ codeAluno +"\n");
		sql.append("        AND     H.CD_LECTIVO    = "+ anoLetivo +"\n");

		// When the configuration hides approved UCs, disciplines with a CD_STATUS 2 enrolment for
		// this student and course are excluded in both branches.
		if(!DeGreeCreditacaoUCAlunosConfiguration.getInstance().getMostraUCsAprovadas()) {
			sql.append("       AND NOT EXISTS (SELECT 1 FROM CSE.T_INSCRI i WHERE i.CD_CURSO = H.CD_CURSO AND i.CD_ALUNO = H.CD_ALUNO AND i.CD_DISCIP = PD.CD_DISCIP\n");
			sql.append("     AND i.CD_STATUS = 2\n");
			sql.append("       )\n");
		}
		// Plan entries of structure M or O are left out here; the second branch lists their option
		// disciplines instead.
		sql.append("    AND PD.ESTRUTURA_DISCIP NOT IN('M','O') \n");

		sql.append("UNION\n");				

		sql.append("SELECT\n");
		// Compound key option|parent|group; option 101 of group 7 under parent 200 gives
		// "101|200|7".
		sql.append("    O.CD_DISCIP||'|'||PD.CD_DISCIP||'|'||PD.CD_GRUPO ID_UCS,O.CD_DISCIP, CSE.P_MANU_CSE.DEVOLVE_DS_DISCIP(O.CD_DISCIP) DS_DISCIP,\n");
		   // An option's own ECTS win; NVL falls back to the parent's when the option has none.
		   sql.append("    NVL(O.NR_CRE_EUR ,PD.NR_CRE_EUR) ECTS_DIS,\n");
		   sql.append("    PD.CD_DISCIP CD_DIS_MAE,CSE.P_MANU_CSE.DEVOLVE_DS_DISCIP(PD.CD_DISCIP) DS_DISCIP_MAE, PD.CD_GRUPO,PD.ESTRUTURA_DISCIP,\n");
		   sql.append("    O.CD_DURACAO CD_DURACAO_DIS, PA.CD_A_S_CUR CD_A_S_CUR_DIS, CALC.DEVOLVE_DS_PERIODO(PA.CD_DURACAO) DS_DURACAO_PD\n");		
		sql.append("    FROM   CSE.T_HISTALUN H, CSE.T_PLANOS P, CSE.T_PLANDISC PD, CSE.T_PLANDISC_ATRIB PA, CSE.T_DISOPCAO O, CSE.T_TBGRUPOS G\n");
		   sql.append("        WHERE  P.CD_CURSO      = H.CD_CURSO\n");
		   sql.append("        AND    P.CD_PLANO      = H.CD_PLANO\n");
		   sql.append("        AND    PD.CD_CURSO     = H.CD_CURSO\n");
		   sql.append("        AND    PD.CD_PLANO     = H.CD_PLANO\n");
		   sql.append("        AND    PD.CD_RAMO IN (0, H.CD_RAMO)\n");
		   sql.append("        AND    PD.CD_CURSO     = PA.CD_CURSO\n");
		   sql.append("        AND    PD.CD_PLANO     = PA.CD_PLANO\n");
		   sql.append("        AND    PD.CD_RAMO      = PA.CD_RAMO\n");
		   sql.append("        AND    H.CD_PESPECIAL  = PA.CD_PESPECIAL\n");
		   sql.append("        AND    PD.CD_DISCIP    = PA.CD_DISCIP\n");
		   sql.append("        AND    PD.CD_GRUPO     = O.CD_GRUPO\n");
		   sql.append("        AND    PD.CD_GRUPO     = G.CD_GRUPO\n");
		   sql.append("        AND    PD.CD_ACTIVA    = 'S'\n");
		   sql.append("        AND    PD.PUBLICO      = 'S'\n");
		   sql.append("        AND    O.CD_ACTIVA     = 'S'\n");
		   sql.append("        AND    O.PUBLICO       = 'S'\n");
		   sql.append("        AND    G.TIPO_GRUPO    IN ('O','M')\n");
		   sql.append("        AND    H.CD_CURSO      = "+ codeCurso +"\n");			
		   sql.append("        AND    H.CD_ALUNO      = "+ codeAluno +"\n");
		   sql.append("        AND     H.CD_LECTIVO    = "+ anoLetivo +"\n");

		if(!DeGreeCreditacaoUCAlunosConfiguration.getInstance().getMostraUCsAprovadas()) {
			// In this branch the approved-enrolment check is made against the parent plan
			// discipline.
			sql.append("       AND NOT EXISTS (SELECT 1 FROM CSE.T_INSCRI i WHERE i.CD_CURSO = H.CD_CURSO AND i.CD_ALUNO = H.CD_ALUNO AND i.CD_DISCIP = PD.CD_DISCIP\n");
			sql.append("     AND i.CD_STATUS = 2\n");
			sql.append("       )\n");
		}

		if (StringUtils.isNotBlank(this.tipoEstrutura)) {
			sql.append(") where ESTRUTURA_DISCIP = '" + this.tipoEstrutura + "'\n");
		}

		SQLDataSet ds = new SQLDataSet(this.alratro.getSession(),sql.toString(), SQLDialect.ORACLE);
		// The rows are materialised into a list keyed by ID_UCS, the id that the grid selection
		// handler returns.
		ListDataSet<GenericBeanAttributes> cdDiscipList = new ListDataSet<>(GenericBeanAttributes.class, "ID_UCS", ds.query()
																													 .asList(), ds.getAttributesDefinition());
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(cdDiscipList);

		String [] fields = { "ID_UCS","CD_DISCIP","DS_DISCIP", "ECTS_DIS", "ESTRUTURA_DISCIP","CD_DIS_MAE","DS_DISCIP_MAE", "CD_GRUPO", "CD_DURACAO_DIS", "CD_A_S_CUR_DIS", "DS_DURACAO_PD"};
		response.setFields(fields);

		// Label column: "O" maps to the optional message, "M" to the modular one and anything else
		// to the normal one.
		response.addCalculatedField("tipo", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				GenericBeanAttributes beans = (GenericBeanAttributes) record;
				Object estrutura = beans.getAttribute("ESTRUTURA_DISCIP");
				switch (estrutura.toString()) {
				case "O":
					return AbstractEdicaoPedidoCreditacaoUC.this.messages.get("opcional");
				case "M":
					return AbstractEdicaoPedidoCreditacaoUC.this.messages.get("modular");
				default:
					return AbstractEdicaoPedidoCreditacaoUC.this.messages.get("normal");
				}								

			}
		});
		// Destination UC rows already attached to any item of this request.
		List<PedidoCredItemUc> associacoesUC = PedidoCredItemUc.getDataSetInstance().query()
				.addJoin(PedidoCredItemUc.FK().pedidoCredItem(),JoinType.NORMAL)
				.addJoin(PedidoCredItemUc.FK().pedidoCredItem().pedidoCreditacao(),JoinType.NORMAL)
				.addJoin(PedidoCredItemUc.FK().tableDiscipByCdDiscip(),JoinType.LEFT_OUTER_JOIN)
				.addFilter(new Filter(PedidoCredItemUc.FK().pedidoCredItem().pedidoCreditacao().ID(), FilterType.EQUALS, pedidoCreditacao.getId().toString()))
				.asList();
		ArrayList<Long> auxlist = new ArrayList<>();
		// Rows without a discipline are skipped so that the NOT IN list contains only codes.
		associacoesUC.forEach( associacao -> {
			if (associacao.getTableDiscipByCdDiscip() != null) {
			auxlist.add(associacao.getTableDiscipByCdDiscip().getCodeDiscip());
		}
		}); 
		//Retirar associações feitas a UCS
		response.addFilter(new Filter("CD_DISCIP",FilterType.NOT_IN, CollectionUtils.listToCommaSeparatedString(auxlist)));


		return response;
	}


	/**
	 * Destination UC grid restricted to the item named by the itemPedido parameter, with two
	 * read-only helper columns. Without that parameter it lists every destination UC of the
	 * request.
	 */
	@OnAJAX("ucsItem")
	public IJSONResponse getUCsItem() throws WorkflowException, DataSetException, MissingContextException, FlowException, RuleGroupException, ConfigurationException {
		JSONResponseDataSetGrid<PedidoCredItemUc> response = null;
		if (this.pedidoID != null) {
			response = getUCsItemCommon();
			String pedidoCredItemId = StringUtils.toStringOrNull(this.context.getRequest().getParameter("itemPedido"));
			if (StringUtils.isNotBlank(pedidoCredItemId)) {
				response.addFilter(
						new Filter(PedidoCredItemUc.FK().pedidoCredItem().ID(),
								FilterType.EQUALS,
								pedidoCredItemId));
				// A row is read-only when the item's type has dispensaNota equal to "S" or the
				// readonlyColumn parameter parses as true.
				response.addCalculatedField("readonlyCalc",
						new AbstractCalcField() {

							@Override
							public String getOrderByField() {
								return null;
							}

							@Override
							public String getValue(Object record, String calcFieldID) {
								// The item and its lazily loaded type are fetched again for every
								// row this column renders.
								PedidoCredItem itemPedido = PedidoCredItem.getInstance(Long.valueOf(pedidoCredItemId));
								TipoPedidoCredItem tipoPedidoCreditacao = (TipoPedidoCredItem) HibernateUtil.getOrLazyLoad(itemPedido.getTipoPedidoCredItem());
								return Boolean.toString("S".equals(tipoPedidoCreditacao.getDispensaNota())
										|| Boolean.parseBoolean(AbstractEdicaoPedidoCreditacaoUC.this.
												context.getRequest().getParameter("readonlyColumn")!=null ?
												AbstractEdicaoPedidoCreditacaoUC.this.context.getRequest().getParameter("readonlyColumn").toString() :
												"false")
										);
							}
						});
				
				// The inverse of readonlyColumn, defaulting to "true" when the parameter is
				// missing; any failure while loading the request yields "false".
				response.addCalculatedField("deleteReadonlyColumn",
						new AbstractCalcField() {

							@Override
							public String getOrderByField() {
								return null;
							}

							@Override
							public String getValue(Object record, String calcFieldID) {
								String result = "true";
								try {
									pedido = getPedido();
									result= AbstractEdicaoPedidoCreditacaoUC.this.context.getRequest().getParameter("readonlyColumn")!=null ?
											Boolean.toString(!Boolean.parseBoolean(AbstractEdicaoPedidoCreditacaoUC.this.context.getRequest().getParameter("readonlyColumn").toString())) :
												"true";
								} catch (DataSetException|WorkflowException|ConfigurationException e) {
									result = "false";
								}
								return result;
							}
						});
			}
		}
		return response;
	}

	/**
	 * Shared grid of every destination UC of the request, with discipline, type and grade joins.
	 * It first tries getPedido() so that pedidoID can be derived from the workflow instance, and
	 * returns null if it still is not known.
	 */
	private JSONResponseDataSetGrid<PedidoCredItemUc> getUCsItemCommon()
			throws DataSetException, ConfigurationException, WorkflowException {
		JSONResponseDataSetGrid<PedidoCredItemUc> response = null;
		if(this.pedidoID==null){
			this.getPedido();
		}
		if (this.pedidoID != null) {
			response = new JSONResponseDataSetGrid<PedidoCredItemUc>(
					PedidoCredItemUc.getDataSetInstance());
			response.setFields(
					PedidoCredItemUc.Fields.values());
			response.addField(
					PedidoCredItemUc.FK().tableDiscipByCdDiscip().CODEDISCIP());
			response.addField(
					PedidoCredItemUc.FK().tableDiscipByCdDiscip().DESCDISCIP());
			
			
			response.addField(
					PedidoCredItemUc.FK().tableTipdis().CODETIPDIS());
			response.addField(
					PedidoCredItemUc.FK().tableTipdis().DESCTIPDIS());
			response.addField(
					PedidoCredItemUc.FK().tableQualita().CODEQUALITA());
			response.addJoin(
					PedidoCredItemUc.FK().tableDiscipByCdDiscip(),
					JoinType.LEFT_OUTER_JOIN);
			response.addJoin(PedidoCredItemUc.FK().tableQualita(),
					JoinType.LEFT_OUTER_JOIN);
			response.addJoin(PedidoCredItemUc.FK().tableTipdis(),
					JoinType.LEFT_OUTER_JOIN);
			// Shows the destination discipline as "[code] description", for example "[101] "
			// followed by the discipline name.
			response.addCalculatedField("descDiscip",
					new AbstractCalcField() {

						@Override
						public String getOrderByField() {
							return null;
						}

						@Override
						public String getValue(Object record,
								String calcFieldID) {
							PedidoCredItemUc pedidoCredItemUc = (PedidoCredItemUc) record;
							TableDiscip tableDiscip = pedidoCredItemUc
									.getTableDiscipByCdDiscip();
							return "[" + tableDiscip.getCodeDiscip() + "] "
									+ tableDiscip.getDescDiscip();
						}
					});
			response.addFilter(
					new Filter(PedidoCredItemUc.FK().pedidoCredItem()
							.pedidoCreditacao().ID(),
							FilterType.EQUALS,
							this.pedidoID.toString()));
			// Ordered by discipline code unless the client asks for another sort.
			response.addDefaultSort(
					new Sort(SortMode.ASCENDING,
							PedidoCredItemUc.FK()
									.tableDiscipByCdDiscip().CODEDISCIP()));
			response.setHandleRESTActions(true, true, true, true, null);
		}
		return response;
	}

	/**
	 * Overview grid: all destination UCs of the request, with no per-item filter.
	 */
	@OnAJAX("ucsItemVisaoGeral")
	public IJSONResponse getUCsItemVisaoGeral() throws DataSetException, ConfigurationException, WorkflowException {
		return getUCsItemCommon();
	}
	
	/**
	 * Origin UC grid for one item; new rows default to that item. With the UC limit configured, a
	 * POST on an item that already has origin rows and more than one destination UC is answered
	 * with the limiteExcedido message.
	 */
	@OnAJAX("ucsOrigem")
	public IJSONResponse getUCsOrigem() throws WorkflowException, DataSetException, MissingContextException, FlowException, RuleGroupException, ConfigurationException {
		JSONResponseDataSetGrid<PedidoCredItemUcOrigem> response = null;
		if (this.pedidoID != null) {
			response = getUCsOrigemCommon();
			String pedidoCredItemId = StringUtils.toStringOrNull(this.context.getRequest().getParameter("itemPedido"));
			if (StringUtils.isNotBlank(pedidoCredItemId)) {
				response.addDefaultValueForNewRecords(
						PedidoCredItemUcOrigem.FK().pedidoCredItem().ID(),
						pedidoCredItemId);
				response.addFilter(
						new Filter(PedidoCredItemUcOrigem.FK().pedidoCredItem().ID(),
								FilterType.EQUALS,
								pedidoCredItemId));
				if (this.context.getRequest().getRestAction() ==  RESTAction.POST
					&& DeGreeCreditacaoUCAlunosConfiguration.getInstance().getLimiteNrUCsItem()) {
					// A transaction is opened so that the limit check can run its queries.
					ALRATROFactory.openTransaction(null);
					// The executor's query holds the origin rows already stored for this item; the
					// limit applies only when there is at least one.
					if (response.getRESTfulExecutor().getQuery().asList().size() > 0 ) {
						List<PedidoCredItemUc> ucsDestino = PedidoCredItemUc
								.getDataSetInstance().query()
								.equals(PedidoCredItemUc.FK().pedidoCredItem().ID(),
										pedidoCredItemId).asList();
						// For example, one stored origin and two destinations give limiteExcedido;
						// one destination lets the POST proceed.
						if( ucsDestino.size() > 1) {
							response.setActionResponse(new RESTfullResponse(
								this.messages.get("limiteExcedido"), false, null
							));

						}
					}
				}
			}
		}
		return response;
	}

		/**
		 * Grid of every origin UC of the request, sorted by id, with all REST actions enabled;
		 * null without pedidoID.
		 */
		private JSONResponseDataSetGrid<PedidoCredItemUcOrigem> getUCsOrigemCommon()
				throws WorkflowException, DataSetException, MissingContextException, FlowException, RuleGroupException, ConfigurationException {
			JSONResponseDataSetGrid<PedidoCredItemUcOrigem> response = null;
			if (this.pedidoID != null) {
				response = new JSONResponseDataSetGrid<PedidoCredItemUcOrigem>(
						PedidoCredItemUcOrigem.getDataSetInstance());
				response.setFields(
						PedidoCredItemUcOrigem.Fields.values());
				// Echoes the readonlyColumn parameter as text, or "false" when it is missing.
				response.addCalculatedField("readonlyCalc",
						new AbstractCalcField() {

							@Override
							public String getOrderByField() {
								return null;
							}

							@Override
							public String getValue(
									Object record,
									String calcFieldID) {
								return AbstractEdicaoPedidoCreditacaoUC.this.
										context.getRequest().getParameter("readonlyColumn")!=null ?
										AbstractEdicaoPedidoCreditacaoUC.this.context.getRequest().getParameter("readonlyColumn").toString() :
										"false";
							}
						});
				response.addFilter(
						new Filter(PedidoCredItemUcOrigem.FK().pedidoCredItem().pedidoCreditacao().ID(),
								FilterType.EQUALS,
								this.pedidoID.toString()));
				response.addDefaultSort(
						new Sort(SortMode.ASCENDING, "id"));
				response.setHandleRESTActions(true, true, true, true, null);
			}
			return response;
		}

	/**
	 * Overview grid with every origin UC of the request.
	 */
	@OnAJAX("ucsOrigemVisaoGeral")
	public IJSONResponse getUCsOrigemVisaoGeral() throws WorkflowException, DataSetException, MissingContextException, FlowException, RuleGroupException, ConfigurationException {
		return getUCsOrigemCommon();
	}

	/**
	 * Acceptance grid reusing the destination UC grid of the whole request.
	 */
	@OnAJAX("ucsGridAceitacao")
	public IJSONResponse getUcsGridAceitacao() throws DataSetException, ConfigurationException, WorkflowException {
		return this.getUCsItemCommon();
	}

	/**
	 * Fetched on first use with the request context and cached for the rest of this instance.
	 */
	public WorkflowAPIInstance getWorkflowInstance() throws DataSetException, WorkflowException, ConfigurationException {
		if (this.workflowInstance == null) {
			this.workflowInstance = WorkflowManager.getInstance().getWorkflowInstance(getPedido().getWorkflowInstanceId(), this.context);
		}
		return this.workflowInstance;
	}

	/**
	 * Computed on first use from the workflow state record and then cached, so a state change in
	 * the same request is not seen.
	 */
	public String getWorkflowState() throws DataSetException, WorkflowException, ConfigurationException {
		if (this.workflowState == null) {
			this.workflowState = WorkflowManager.getInstance()
												.getWorkflowInstance(getPedido().getWorkflowInstanceId(), this.context)
												.getState().getStateRecord().getKeyword();
		}
		return this.workflowState;
	}

	/**
	 * True only for a student while the request is being filled in or needs revision.
	 */
	public boolean inEditing() throws DataSetException, ConfigurationException, WorkflowException,
			NetpaUserPreferencesException {
		String state = this.getWorkflowState();
		return this.getIsALuno() && (state.equals("PEDIDO_EM_PREENCHIMENTO")
				|| state.equals("PEDIDO_NECESSITA_REVISAO"));
	}

	/**
	 * States in which execute() may recalculate and save the request amount.
	 */
	private boolean isAtualizaValorPedido() throws DataSetException, ConfigurationException, WorkflowException {
		String state = this.getWorkflowState();
		return state.equals("PEDIDO_EM_PREENCHIMENTO")
				|| state.equals("PEDIDO_SUBMETIDO")
				|| state.equals("PEDIDO_NECESSITA_REVISAO");
	}

	/**
	 * Implemented by each concrete page class.
	 */
	public abstract boolean isBOInterface();

	/**
	 * True for a student while the workflow waits for the student's acceptance.
	 */
	public boolean isInAcceptance() throws DataSetException, ConfigurationException, WorkflowException,
			NetpaUserPreferencesException {
		return this.getIsALuno() && this.getWorkflowState().equals("PEDIDO_AGUARDA_ACEITACAO_ALUNO");
	}

	/**
	 * True for a student while the workflow is not final.
	 */
	public boolean isOnGoingProcessAndAluno() throws DataSetException, ConfigurationException, WorkflowException,
			NetpaUserPreferencesException {
		return this.getIsALuno() && !this.getWorkflowInstance().isFinal();
	}

    /**
     * Mirror of aprovarItemsPedido that sets the RECUSADO state instead, with its own warning
     * keys; the same transaction and de-duplication steps apply.
     */
    @OnAJAX("recusarItemsPedido")
    public String recusarItemsPedido() {

        String result = "true";

        Session session = alratro.getSession();
        boolean wasInTransaction = session.getTransaction() != null
                && session.getTransaction().isActive();
        if (!wasInTransaction) {
            session.beginTransaction();
        }

        try {

            List<PedidoCredItem> itemsPedido = PedidoCredItem.getDataSetInstance().query()
                                                                 .equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedidoID.toString())
                                                                 .asList();

            if( itemsPedido == null || itemsPedido.size() == 0 ) {
                result = "warnNaoExistemItemsParaRecusar";
                (new BusinessException(messages.get("warnNaoExistemItemsParaRecusar"))).log(LogLevel.WARN);
            }
            else {
                Query<PedidoCredItem> itemsPedidoUcsAssociadas = PedidoCredItem.getDataSetInstance().query()
                                                                                .addFilter(new Filter(PedidoCredItem.FK().pedidoCredItemUcs().ID(), FilterType.IS_NOT_NULL))
                                                                                .equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedidoID.toString());

                if( itemsPedidoUcsAssociadas.count() == 0 ) {
                    result = "warnNaoExistemItemsParaRecusarUCs";
                    (new BusinessException(messages.get("warnNaoExistemItemsParaRecusarUCs"))).log(LogLevel.WARN);
                }
                else {
                    List<PedidoCredItem> listaPedidosUcsAssociadas = itemsPedidoUcsAssociadas.asList();
                    // Keys by id so that items repeated by the UC join appear once in the IN list.
                    HashMap<Long, PedidoCredItem> itensUcsAssociadas = new HashMap<Long, PedidoCredItem>();
                    for (PedidoCredItem pedidoCredItem : listaPedidosUcsAssociadas) {
                        itensUcsAssociadas.put(pedidoCredItem.getId(), pedidoCredItem);
                    }

                    List<Long> listaPedidosUcsFiltrados = new ArrayList<Long>(itensUcsAssociadas.keySet());

                    if(listaPedidosUcsFiltrados.size() > 0) {
                        Filter filter = new Filter("id", FilterType.IN,
                                CollectionUtils.listToCommaSeparatedString(listaPedidosUcsFiltrados));

                        HQLQuery hqlQuery = new HQLQuery(session);
                        hqlQuery.addLine("update " + PedidoCredItem.class.getSimpleName());
                        // Bulk update with the state id taken from the enum.
                        hqlQuery.addLine("   set estado = '" + EstadoItemsPedidoCreditacao.RECUSADO.getId().toString() + "'");
                        hqlQuery.addLine(" where " + filter
                                .getSQLExpresionRepresentation(PedidoCredItemFieldAttributes.id, SQLDialect.ORACLE));

                        hqlQuery.execute();
                    }
                }
            }

            if (!wasInTransaction) {
                session.getTransaction().commit();
            }

        }
        catch (DataSetException e) {
            session.getTransaction().rollback();
        }

        return result;

    }

	/**
	 * Applies the committee act upload: a delete request clears the link, and a new or different
	 * document id replaces it. The request is saved even when no file was sent.
	 */
	@OnAJAXSubmit("ataComissaoForm")
	public void submitAtaComissaoForm()
			throws HibernateException, NumberFormatException, DataSetException, WorkflowException, ConfigurationException {
		PedidoCreditacao pedidoAta = this.getPedido();

			if (this.ataComissao != null) {
				if (this.ataComissao.isDeleteRequested()) {
					pedidoAta.setIdDocAtaComissao(null);
				} else if ((pedidoAta.getIdDocAtaComissao() == null
						|| (pedidoAta.getIdDocAtaComissao() != null
								&& !pedidoAta.getIdDocAtaComissao().equals(this.ataComissao.getId())))) {
					pedidoAta.setIdDocAtaComissao(this.ataComissao.getId());
				}
			}
			PedidoCreditacao.getDataSetInstance().update(pedidoAta);
	}

	/**
	 * Same handling as submitAtaComissaoForm, applied to the CTC act link.
	 */
	@OnAJAXSubmit("ataCtcForm")
	public void submitAtaCtcForm() throws HibernateException, NumberFormatException, DataSetException, WorkflowException, ConfigurationException {
		PedidoCreditacao pedidoAta = this.getPedido();
			if (this.ataCtc != null) {
				if (this.ataCtc.isDeleteRequested()) {
					pedidoAta.setIdDocAtaCtc(null);
				} else if (pedidoAta.getIdDocAtaCtc() == null || pedidoAta.getIdDocAtaCtc() != null && !pedidoAta.getIdDocAtaCtc().equals(this.ataCtc.getId())) {
					pedidoAta.setIdDocAtaCtc(this.ataCtc.getId());
				}
			}
			PedidoCreditacao.getDataSetInstance().update(pedidoAta);
	}

	/**
	 * Runs the percentage validation for the item whose id arrives in the tipopedidoCredItemId
	 * request parameter, passing false as the last flag.
	 */
	@OnAJAX("validacaoItemRequest")
	public String validacaoItemRequest() throws DataSetException, MissingContextException, RuleGroupException {
		String pedidoCredItemId = StringUtils.toStringOrNull(
				this.context.getRequest().getParameter("tipopedidoCredItemId"));

		return PedidoCreditacaoUCProcessRules.getInstance()
											 .validarPercentagem(this.pedidoID, pedidoCredItemId, this.context, false);
	}
}
