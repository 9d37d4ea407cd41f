/*
 * Runs the workflow steps of a request to credit curricular units (UCs): each action takes the
 * workflow instance, reads its PedidoCreditacao business object, and either checks it or moves
 * every item of the request to a new state through alteracaoEstadoItens. Approval goes through
 * internalAprovarPedido, which gathers the UCs of approved items, calls anularInscricao,
 * abrirPeriodoInscricao and CSERules to enrol the student, rewrites the enrolment row with raw
 * SQL, and records an UcExternas row. The actions that manage transactions share the Hibernate
 * session of the alratro field. They begin and end a transaction only when none is active, so
 * inside a caller's transaction they leave commit or rollback to that caller. validar may create a
 * fee through gerarEmolumento, and gerarAtaPedido renders a PDF report and stores it in the
 * document repository.
 */
package pt.bratevex.alratro.entities.degree.rules;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowStateActionLog;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.filebundle.FileBundleManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.cse.HistPeriodos;
import pt.bratevex.alratro.model.data.cse.HistPeriodosId;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.InscriId;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.UcExternas;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.ItemsccId;
import pt.bratevex.alratro.model.data.degree.PedidoCredItem;
import pt.bratevex.alratro.model.data.degree.PedidoCredItemUc;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.rules.degree.EstadoItemsPedidoCreditacao;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.inspection.Named;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;

/**
 * Registered with the flow manager under this name and parent group; the class is abstract, so
 * callers get the managed instance through getInstance rather than constructing one.
 */
@Flow(name = "PedidoCreditacaoUCProcessFlow", parentGroup = "NETPA")
public abstract class PedidoCreditacaoUCProcessFlow extends AbstractFlow {

	/**
	 * Resolved once, when the class loads, from the IoC registry; getInstance depends on it being
	 * available at that point.
	 */
	private static IFlowManager	flowManager	= (IFlowManager) DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	
	/**
	 * Asks the flow manager for the instance it holds for this class and casts it, so every caller
	 * goes through the registered implementation.
	 */
	public static PedidoCreditacaoUCProcessFlow getInstance() throws MissingContextException, FlowException {
		return(PedidoCreditacaoUCProcessFlow) flowManager.getFlowInstance(PedidoCreditacaoUCProcessFlow.class);
	}
	
	/**
	 * Source of the Hibernate session used by the transactional actions and the CSE and CXA rule
	 * helpers; each flow instance has its own.
	 */
	protected ISIGESInstance		alratro	= new ALRATROInstanceImpl(null);
	
	
	/**
	 * Makes sure a HistPeriodos row exists for the key student, course, duration and academic
	 * year. If the row is found nothing is written, so calling it twice with the same four values
	 * inserts only once; the result is always SUCCESS.
	 */
	@FlowAction(
		name = "abrirPeriodoInscricao",
		description = "Abrir periodo de inscrição de um aluno"
	)
	public FlowActionResult<Boolean> abrirPeriodoInscricao(@Named("codigoAluno") Long codigoAluno, 
														@Named("codigoCurso") Long codigoCurso,
														@Named("codigoDuracao") String codigoDuracao,
														@Named("anoLetivo") String anoLetivo) throws DataSetException {


		Session session = alratro.getSession();
		// Remembers whether a caller already opened a transaction; only a transaction begun here
		// is committed here, so when internalAprovarPedido calls this inside its own transaction
		// the insert stays under that caller's commit or rollback.
		boolean hasTransactionActive = session.getTransaction().isActive();
		if(!hasTransactionActive) {
			session.beginTransaction();
		}
		
		// Student and course codes are compared as strings built from the Long arguments; a null
		// result means no period row exists yet.
		HistPeriodos histPeriodos = HistPeriodos.getDataSetInstance().query()
			.equals(HistPeriodos.FK().id().CODEDURACAO(), codigoDuracao)
			.equals(HistPeriodos.FK().id().CODEALUNO(), codigoAluno.toString())
			.equals(HistPeriodos.FK().id().CODECURSO(), codigoCurso.toString())
			.equals(HistPeriodos.FK().id().CODELECTIVO(), anoLetivo)
			.singleValue();
		
		if(histPeriodos == null) {
			histPeriodos = new HistPeriodos();
			HistPeriodosId histPeriodosId = new HistPeriodosId();
			histPeriodosId.setCodeAluno(codigoAluno);
			histPeriodosId.setCodeCurso(codigoCurso);
			histPeriodosId.setCodeDuracao(codigoDuracao);
			histPeriodosId.setCodeLectivo(anoLetivo);
			histPeriodos.setId(histPeriodosId);
			
			// The instance returned by insert replaces the local one, although the method does not
			// use it afterwards.
			histPeriodos = HistPeriodos.getDataSetInstance().insert(histPeriodos);
		}
		if(!hasTransactionActive) {
			session.getTransaction().commit();
		}
		
		return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
	}
	
	/**
	 * Loads every item of the request by its id and writes the same state code to each one, one
	 * update per item. An empty list writes nothing. There is no transaction handling here, so the
	 * updates join whatever transaction the workflow is running.
	 */
	private void alteracaoEstadoItens(PedidoCreditacao pedidoCreditacao, String estado) throws DataSetException {
		List<PedidoCredItem> pedidosCredItemList = PedidoCredItem.getDataSetInstance().query()
			.equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedidoCreditacao.getId().toString())
			.asList();
		
		for(PedidoCredItem item : pedidosCredItemList) {
			item.setEstado(estado);
			PedidoCredItem.getDataSetInstance().update(item);
		}
	}

	
	/**
	 * A missing business object is tolerated: the state change is skipped and SUCCESS is still
	 * returned, carrying a null request.
	 */
	@FlowAction(
	 	name = "anular",
	 	description = "Anular pedido de creditação"
	)
	public FlowActionResult<PedidoCreditacao> anular(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance) throws DataSetException, WorkflowException {
		
		PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
		
		if(pedido != null) {
			alteracaoEstadoItens(pedido, EstadoItemsPedidoCreditacao.ANULADO.getId().toString());
		}
		
		return new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedido);
	}

	/**
	 * Marks earlier enrolments of the student in one UC with status 5, touching only rows of this
	 * course, student and discipline that have status 1 in any academic year other than the one
	 * given. Course, student and discipline codes are written into the SQL text; only the academic
	 * year is bound as a parameter.
	 */
	@FlowAction(
		name = "anularInscricao",
		description = "Anulação da inscrição de um aluno a uma disciplina"
	)
	public FlowActionResult<Boolean> anularInscricao(@Named("codigoAluno") Long codigoAluno, 
															@Named("codigoCurso") Long codigoCurso,
															@Named("codigoDisciplina") Long codigoDisciplina,
															@Named("anoLetivo") String anoLetivo) throws DataSetException {
		
		Session session = alratro.getSession();
		boolean hasTransactionActive = session.getTransaction().isActive();
		if(!hasTransactionActive) {
			session.beginTransaction();
		}
		
		StringBuffer buffer = new StringBuffer();
		buffer.append("update inscri set cd_status = 5");
		buffer.append("where cd_curso = "+ codigoCurso);
		buffer.append(" and cd_aluno = "+ codigoAluno);
		buffer.append("and cd_discip = "+ codigoDisciplina);
		buffer.append("and cd_status = 1 ");
		buffer.append("and cd_lectivo <> ?");
		
		// The JDBC connection comes from the Hibernate session, so the raw update runs in the same
		// transaction as the entity changes around it; the flush then pushes pending Hibernate
		// changes.
		Connection hibernateConnection = session.connection();
		try {
			PreparedStatement statement = hibernateConnection.prepareStatement(buffer.toString());
			statement.setString(1, anoLetivo);
			statement.execute();
			statement.close();
			hibernateConnection.close();
			session.flush();
		} catch (SQLException e) {
			// An SQLException leaves as a DataSetException, which skips the commit below; a
			// transaction begun here is then neither committed nor rolled back by this method.
			throw new DataSetException(e);
		}
		
		if(!hasTransactionActive) {
			session.getTransaction().commit();
		}
		
		return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
	}
	
	/**
	 * Runs the full approval, with the validation-only flag taken from the configuration value
	 * getFuncionarioValidaAposCTC: when it is true, internalAprovarPedido performs only the checks
	 * and rolls back any transaction it opened.
	 */
	@FlowAction(
		name = "aprovarPedido",
		description = "Aprovação do pedido de creditação"
	)
	public FlowActionResult<PedidoCreditacao> aprovarPedido(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance, @Named("WORKFLOW_CONTEXT") WorkflowExecutionContext workflowContext) throws DataSetException, WorkflowException, ConfigurationException{
		return internalAprovarPedido(workflowAPIInstance, workflowContext, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getFuncionarioValidaAposCTC());
	}
	
	/**
	 * Identical to aprovarPedido: same delegation and same configuration flag as the
	 * validation-only switch.
	 */
	@FlowAction(
		name = "aprovarPedidoAluno",
		description = "Aprovação do pedido de creditação por parte do aluno"
	)
	public FlowActionResult<PedidoCreditacao> aprovarPedidoAluno(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance, @Named("WORKFLOW_CONTEXT") WorkflowExecutionContext workflowContext) throws DataSetException, WorkflowException, ConfigurationException{
		return internalAprovarPedido(workflowAPIInstance, workflowContext, DeGreeCreditacaoUCAlunosConfiguration.getInstance().getFuncionarioValidaAposCTC());
	}
	
	/**
	 * If the action "Recusar Pedido" was executed in state PEDIDO_AGUARDA_ACEITACAO_ALUNO and a
	 * log entry for it exists, approval is skipped and SUCCESS is returned with no business
	 * object. Otherwise the full approval runs with validation-only set to false, so enrolments
	 * are written.
	 */
	@FlowAction(
		name = "aprovarPedidoFuncionario",
		description = "Aprovação do pedido de creditação por parte do funcionario"
	)
	public FlowActionResult<PedidoCreditacao> aprovarPedidoFuncionario(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance, @Named("WORKFLOW_CONTEXT") WorkflowExecutionContext workflowContext) throws DataSetException, WorkflowException, ConfigurationException{
		
		String state = "PEDIDO_AGUARDA_ACEITACAO_ALUNO";
		String action = "Recusar Pedido";
		WorkflowStateActionLog lastActionExecuted = workflowAPIInstance.getLastWorkflowStateActionLog(state, action, workflowAPIInstance);
		boolean isRejeicaoExecuted = workflowAPIInstance.isActionExecuted(state, action);
		if(isRejeicaoExecuted && lastActionExecuted != null) {
			return new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS);
		} else {
			return internalAprovarPedido(workflowAPIInstance, workflowContext, false);
		}
	}
	
	@FlowAction(
		name = "colocarEmAguardaPagamento",
		description = "Colocar os items do pedido de creditacao em aguarda pagamento"
	)
	public FlowActionResult<PedidoCreditacao> colocarEmAguardaPagamento(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance) throws DataSetException, WorkflowException {
		
		// Unlike anular there is no null check; alteracaoEstadoItens reads the request id, so the
		// business object must be present.
		PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
		
				
		alteracaoEstadoItens(pedido, EstadoItemsPedidoCreditacao.AGUARDA_PAGAMENTO.getId().toString());
		
		return new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedido);
	}
	
	@FlowAction(
	 	name = "colocarEmAnalise",
	 	description = "Colocar os items do pedido de creditacao em analise"
	)
	public FlowActionResult<PedidoCreditacao> colocarEmAnalise(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance) throws DataSetException, WorkflowException {
		
		// Requires a non-null business object for the same reason: its id selects the items whose
		// state changes.
		PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
		
		alteracaoEstadoItens(pedido, EstadoItemsPedidoCreditacao.EM_ANALISE.getId().toString());
		
		return new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedido);
	}
	
	/**
	 * Renders the approval minutes as a PDF from the configured template, passing the request id
	 * and a locale built from the workflow language. The bytes go into the document repository
	 * under the application entity, the new document id is stored on the request, and the document
	 * is authorised for the current session so the user can open it.
	 */
	@FlowAction(
		name = "gerarAtaPedido",
		description = "Gerar a ata de aprovação do pedido"
	)
	public FlowActionResult<PedidoCreditacao> gerarAtaPedido(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance,
													 @Named("WORKFLOW_CONTEXT") WorkflowExecutionContext workflowContext) throws DataSetException, WorkflowException, MissingContextException, RuleGroupException, ConfigurationException, ReportingException, DocumentRepositoryException {
		
		PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
		
		// Built before any work, so the result returned at the end holds the request as first
		// read, not the instance returned by the later update.
		FlowActionResult<PedidoCreditacao> actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedido);
		String templatePath = DeGreeCreditacaoUCAlunosConfiguration.getInstance().getTemplateAtaPedido();
		IDIFContext context = workflowContext.getContext();
		
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("pedidoID", pedido.getId());
		params.put("REPORT_LOCALE", new Locale(workflowContext.getLanguage()));		
		
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("AtaPedidoCreditacaoUC", ReportExportFormat.PDF);
		documentResponse.getReport().setTemplatePath(templatePath);
		documentResponse.getReport().compileReport();
		documentResponse.getReport().setParameters(params);
		
		// The report reads its data through the session's JDBC connection, so a transaction is
		// opened around generation; it is committed only when openTransaction reports that none
		// was active before.
		boolean wasActive = ALRATROFactory.openTransaction(null);

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		documentResponse.getReport().compileReport();
		documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);
		
		if (!wasActive)
			ALRATROFactory.getSession(null).getTransaction().commit();

		IDocumentRepositoryManager documentRepositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
		
		DocumentRepositoryEntry document = new DocumentRepositoryEntry();
		document.setBytes(outputStream.toByteArray());
		document.setMimeType(ReportExportFormat.PDF.toString());
		document.setCreationDate(Calendar.getInstance().getTime());
		document.setCreatorID("DeGree "+pedido.getIndividuoId());
		document.setDescription("Ata Pedido de Creditação de UC indivíduo "+pedido.getIndividuoId());
		document.setFileName("AtaPedidoCreditacaoUC.pdf");
		document.setName("Ata do pedido de Creditação de UC");
		
		// addDocument returns the stored entry; its id is what the request keeps, so the
		// reassignment must come before setIdDocAtaGerada.
		document = documentRepositoryManager.addDocument(document, Entity.APPLICATION, "degreesiges");

		pedido.setIdDocAtaGerada(document.getId());		
		// The update persists the new document id, then the repository grants the current session
		// access to that id, read back from the updated request.
		pedido = PedidoCreditacao.getDataSetInstance().update(pedido);
		
		((IDocumentRepositoryManager)DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class))
			.authorizeDocumentForCurrentSession(context.getSession(), pedido.getIdDocAtaGerada());
		
		return actionResult;
	}

	/**
	 * Creates the fee for a request in the student's current account unless one already exists.
	 * The request is reloaded with its type, student, course and price table; the fee table is
	 * left-joined, so a type without one still yields the request, with a null fee id. Fee, price
	 * table or account missing gives FAILED with an explanatory BusinessException and writes
	 * nothing.
	 */
	public FlowActionResult<PedidoCreditacao> gerarEmolumento(PedidoCreditacao pedido) throws MissingContextException, RuleGroupException, ConfigurationException, DataSetException {
		
		PedidoCreditacao pedidoCreditacao =  PedidoCreditacao.getDataSetInstance().query()
				.equals("id", pedido.getId().toString())
			    .addJoin(PedidoCreditacao.FK().tipoPedidoCreditacao(), JoinType.NORMAL)
			    .addJoin(PedidoCreditacao.FK().alunos(), JoinType.NORMAL)
			    .addJoin(PedidoCreditacao.FK().alunos().cursos(), JoinType.NORMAL)
			    .addJoin(PedidoCreditacao.FK().alunos().cursos().tablePrecos(), JoinType.NORMAL)
			    .addJoin(PedidoCreditacao.FK().tipoPedidoCreditacao().tableEmolume(), JoinType.LEFT_OUTER_JOIN)
				.singleValue();
		
		CXARules cxaRules = CXARules.getInstance(alratro);	
		Long tablePrecosID = null;
		Long contaCorrenteID = null;
		// Example: a type with no fee table gives emolumentoID null, which sends the method to the
		// FAILED branch below even when the account and price table exist.
		Long emolumentoID = pedidoCreditacao.getTipoPedidoCreditacao().getTableEmolume() == null ? null : pedidoCreditacao.getTipoPedidoCreditacao().getTableEmolume().getCodeEmolume();
		if(pedidoCreditacao.getAlunos() != null && pedidoCreditacao.getAlunos().getCursos() != null && pedidoCreditacao.getAlunos().getCursos().getTablePrecosId() != null) {
			tablePrecosID = pedidoCreditacao.getAlunos().getCursos().getTablePrecosId();
			
		}
		
		// The account comes from CXARules for the student's course and number; a null account
		// leaves contaCorrenteID null and also leads to FAILED.
		Contascorrentes contaCorrente = (Contascorrentes) cxaRules.getContaCorrenteAluno(pedidoCreditacao.getAlunos().getId().getCodeCurso(), pedidoCreditacao.getAlunos().getId().getCodeAluno()).getResult();		
		if(contaCorrente != null){
			contaCorrenteID = contaCorrente.getNumberConta();	
		}

		
		if(contaCorrenteID == null || tablePrecosID == null || emolumentoID == null) {
			FlowActionResult<PedidoCreditacao> flowActionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED, pedidoCreditacao);
			BusinessException exception = new BusinessException("Não existem dados suficientes para a criação do emolumento. Valide os seguintes pontos:<br/><br/><ul><li>Aluno tem conta corrente</li><li>O tipo de creditação tem emolumento atribuido com preço definido para a tabela de preços do curso do aluno.</li>");
			flowActionResult.setException(exception);
			return flowActionResult;
		}
		
		
		// Looks for an account item already tied to this request: same account, price table and
		// product, with origin type 7 and origin id equal to the request id. These are the values
		// stamped on a newly created item below, which keeps repeated validations from charging
		// twice.
		Itemscc item = (Itemscc) Itemscc.getDataSetInstance()
				.query()
				.equals(Itemscc.FK().contascorrentes().NUMBERCONTA(), contaCorrenteID.toString())
				.equals("codePreco", tablePrecosID.toString())
				.equals("codeProduto", emolumentoID.toString())
				.equals("tipoIdOrigem", "7")
				.equals("idOrigem", pedidoCreditacao.getId().toString())
				.singleValue();
		
		if(item == null) {
			// The fee line is described as the fee table description, a colon and the request type
			// name, and is charged the request's value.
			String descEmolume = pedidoCreditacao.getTipoPedidoCreditacao().getTableEmolume().getDescEmolume() + ": " + pedidoCreditacao.getTipoPedidoCreditacao().getNome();
			
			RuleResult<Long> resultCriacaoEmolume = cxaRules.insertEmolumentoContaCorrente(contaCorrenteID, tablePrecosID, emolumentoID, descEmolume, null,
					pedidoCreditacao.getValor()
			);
			
			if(resultCriacaoEmolume.isSuccess()) {
				// The rule returns the new item number within the account; with the account number
				// it forms the composite key used to reload the item and stamp its origin fields.
				ItemsccId itemCCID = new ItemsccId();
				itemCCID.setNumberConta(contaCorrenteID);
				itemCCID.setItemConta(resultCriacaoEmolume.getResult());
				
				Itemscc itemCC = Itemscc.getInstance(itemCCID);
				itemCC.setTipoIdOrigem(7L);
				itemCC.setIdOrigem(pedidoCreditacao.getId());
				
				Itemscc.getDataSetInstance().update(itemCC);
				
				return new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedidoCreditacao);
			} else {
				// Creation failed: the rule's exception is chained, and the ids are added to the
				// exception context, with "<null>" for any missing one.
				FlowActionResult<PedidoCreditacao> flowActionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED, pedidoCreditacao);
				BusinessException exception = new BusinessException("Não foi possível criar o emolumento. <br/>Verifique se o mesmo está associado à tabela de preços do curso do aluno.<br/>Verifique se o aluno tem conta corrente e se a mesma está aberta.",resultCriacaoEmolume.getException());
				exception.addToExceptionContext("Pedido", pedidoCreditacao)
						 .addToExceptionContext("contaCorrenteID", StringUtils.nvl(contaCorrenteID,"<null>"))
						 .addToExceptionContext("tablePrecosID", StringUtils.nvl(tablePrecosID,"<null>"))
						 .addToExceptionContext("emolumentoID", StringUtils.nvl(emolumentoID,"<null>"));
				flowActionResult.setException(exception);
				return flowActionResult;
			}
			 
		}
		
		// An existing item is treated as success; the caller's request instance is returned, not
		// the reloaded one.
		return new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedido);
		
	}

	/**
	 * Fetched on each call from the rules group; declares the checked exceptions that
	 * internalAprovarPedido catches.
	 */
	private PedidoCreditacaoUCProcessRules getRules() throws MissingContextException, RuleGroupException {
		return PedidoCreditacaoUCProcessRules.getInstance();
	}

	/**
	 * Shared approval path. Collects the UCs of approved items, optionally limited to those the
	 * student accepted, and checks grades. Unless validationOnly is set, for each UC it finds the
	 * plan entry, marks earlier enrolments, opens the period, ensures an enrolment, rewrites it as
	 * credited and records an external UC. Commit or rollback is decided in the finally block from
	 * the final result.
	 */
	private FlowActionResult<PedidoCreditacao> internalAprovarPedido(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowContext, boolean validationOnly)
			throws DataSetException, WorkflowException, ConfigurationException {
		Session session = alratro.getSession();
		boolean wasActive = session.getTransaction().isActive();
		// Starts as SUCCESS; every failure path must replace it with a FAILED result, because the
		// finally block reads only this object to choose between commit and rollback.
		FlowActionResult<PedidoCreditacao> actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS);
		if(!wasActive) {
			session.beginTransaction();
		}
		
		try {
			List<PedidoCredItemUc> ucsList = new ArrayList<PedidoCredItemUc>(); 
			PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
			// Left joins keep items that have no UCs in the list and load each item's UCs together
			// with their item and item type, which the loops below read.
			List<PedidoCredItem> itemList = PedidoCredItem.getDataSetInstance().query()
			    .addJoin(PedidoCredItem.FK().pedidoCredItemUcs(), JoinType.LEFT_OUTER_JOIN)
			    .addJoin(PedidoCredItem.FK().pedidoCredItemUcs().pedidoCredItem(), JoinType.LEFT_OUTER_JOIN)
			    .addJoin(PedidoCredItem.FK().pedidoCredItemUcs().pedidoCredItem().tipoPedidoCredItem(), JoinType.LEFT_OUTER_JOIN)
			    .equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedido.getId().toString())
			    .asList();
			
			// With partial acceptance, only UCs of this request marked aceiteAluno = "S" are
			// credited; listaUCsAceites is loaded exactly when the flag is true, so the lookup
			// below never meets null.
			boolean alunoAceitouParcialmente = getRules().alunoAceitouParcialmente(workflowAPIInstance);
			List<PedidoCredItemUc> listaUCsAceites = null;
			if(alunoAceitouParcialmente){
				listaUCsAceites = PedidoCredItemUc.getDataSetInstance().query()
						.equals(PedidoCredItemUc.FK().pedidoCredItem().pedidoCreditacao().ID(), workflowAPIInstance.getBusinessID())
						.equals("aceiteAluno", "S")
						.asList();
			}
			
			for(PedidoCredItem item : itemList) {
				// Only items that have UCs and whose state equals the APROVADO id contribute;
				// items in any other state are ignored here.
				if(!item.getPedidoCredItemUcs().isEmpty()){
					if(item.getEstado().equals(EstadoItemsPedidoCreditacao.APROVADO.getId().toString())) { 
						for(PedidoCredItemUc pedidoCredItemUc : item.getPedidoCredItemUcs()) {
							// When the item type requires a grade (obrigaNota "S"), one UC without
							// a grade aborts the whole approval. The return still passes through
							// finally, which rolls back a transaction opened here.
							if("S".equals(item.getTipoPedidoCredItem().getObrigaNota()) && pedidoCredItemUc.getNota() == null) {
								actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED, pedido);
								actionResult.setException(new BusinessException("Existem unidades curriculares de destino sem nota preenchida."));
								return actionResult;
							}
							// contains relies on PedidoCredItemUc equality, keeping one entry per
							// UC even if the same UC is reached more than once.
							if(!ucsList.contains(pedidoCredItemUc)){
								if(!alunoAceitouParcialmente){
									ucsList.add(pedidoCredItemUc);
								} else {
									if(listaUCsAceites.contains(pedidoCredItemUc)){
										ucsList.add(pedidoCredItemUc);
									}
								}
							}
						}	
					}
				}
			}	
			
			// With validationOnly the checks above are all that run; the finally block rolls back
			// even on success, so nothing is persisted.
			if(!validationOnly) {
				if(!ucsList.isEmpty()) { //UC associadas ao pedido
					String anoLetivo = pedido.getTableLectivoId();
					Long codeCurso = pedido.getAlunos().getId().getCodeCurso();
					Long codeAluno = pedido.getAlunos().getId().getCodeAluno();
					
					// Student history for the request's academic year, inner-joined to branch,
					// plan and special plan; its branch gives the course, plan and branch used to
					// find each UC in the study plan.
					Histalun historicoAluno = Histalun.getDataSetInstance().query()
							.addJoin(Histalun.FK().ramos(), JoinType.NORMAL)
							.addJoin(Histalun.FK().ramos().planos(), JoinType.NORMAL)
							.addJoin(Histalun.FK().planoEspecial(), JoinType.NORMAL)
							.equals(Histalun.FK().id().CODECURSO(), codeCurso.toString())
							.equals(Histalun.FK().id().CODEALUNO(), codeAluno.toString()).equals(Histalun.FK().tableLectivo().CODELECTIVO(), anoLetivo)						
							.singleValue();
					
					for(PedidoCredItemUc uc : ucsList) {
						// A UC with a group id is an option UC; it is enrolled through its mother
						// discipline and group instead of directly.
						boolean isUCOpcao = uc.getTableGruposId() != null;
						
						// Plan entry for the student's course and plan, in either the student's
						// branch or branch 0 (the in-list "r,0", e.g. "2,0" for branch 2), for the
						// mother discipline when set, else the UC's own discipline.
						Plandisc plandisc = Plandisc.getDataSetInstance().query()
								.equals(Plandisc.FK().id().CODECURSO(), String.valueOf(historicoAluno.getRamos().getId().getCodeCurso()))
								.equals(Plandisc.FK().id().CODEPLANO(), String.valueOf(historicoAluno.getRamos().getId().getCodePlano()))
								.in(Plandisc.FK().id().CODERAMO(), historicoAluno.getRamos().getId().getCodeRamo().toString()+",0")
								.equals(Plandisc.FK().tableDiscip().CODEDISCIP(), uc.getTableDiscipByCdDisMaeId() != null ? uc.getTableDiscipByCdDisMaeId().toString() : uc.getTableDiscipByCdDiscipId().toString())
								.singleValue();
						
						String duracao = plandisc.getCodeDurInscricao();
						// The plan entry may list several enrolment durations separated by commas;
						// only the first is used for the period, the enrolment key and the SQL,
						// e.g. "A,B" gives "A".
						List<String> duracoes = CollectionUtils.toListFromCommaSeparatedString(duracao);
						
						// Called directly, not through the workflow; because a transaction is
						// already active, both anularInscricao and abrirPeriodoInscricao below
						// join it and leave commit to the finally block here.
						anularInscricao(codeAluno, codeCurso, uc.getTableDiscipByCdDiscipId(), anoLetivo);
						
						RuleResult<Boolean> resultInsercaoInscricao = null;
						abrirPeriodoInscricao(codeAluno, codeCurso, duracoes.get(0), anoLetivo);
						
						InscriId id = new InscriId();
						id.setCodeAluno(codeAluno);
						id.setCodeCurso(codeCurso);
						id.setCodeDiscip(uc.getTableDiscipByCdDiscipId());
						id.setCodeDuracao(duracoes.get(0));
						id.setCodeLectivo(anoLetivo);
						
						// Key of student, course, UC discipline, first duration and academic year;
						// null means no enrolment yet, so one is inserted, while an existing
						// enrolment counts as a successful insertion.
						Inscri inscri = Inscri.getInstance(id);
						
						if(inscri == null){
							if(isUCOpcao) {
								resultInsercaoInscricao = CSERules.getInstance(alratro).inserirInscricao(anoLetivo, duracoes.get(0), codeCurso, codeAluno, 
										uc.getTableDiscipByCdDisMaeId(), uc.getTableGruposId(), uc.getTableDiscipByCdDiscipId(), null, historicoAluno.getRamos().getId().getCodeCurso(), 
										historicoAluno.getRamos().getId().getCodePlano(), plandisc.getRamos().getId().getCodeRamo(), false, true, "N", true, null);
							}
							else{
								//Inscrição à UC
								resultInsercaoInscricao = CSERules.getInstance(alratro).inserirInscricao(anoLetivo, duracoes.get(0), codeCurso, codeAluno, uc.getTableDiscipByCdDiscipId(), null, null, 
										null, historicoAluno.getRamos().getId().getCodeCurso(), historicoAluno.getRamos().getId().getCodePlano(), plandisc.getRamos().getId().getCodeRamo(), false, true, "N", true, null);
							}
						} else {
							resultInsercaoInscricao = new RuleResult<Boolean>(true);
						}
						
						if(resultInsercaoInscricao.isSuccess()) {
							//Creditação à UC
							inscri = Inscri.getInstance(id);
							uc.setData(new Date());
							// Defaults are the SQL literal NULL. Values come from the item type's
							// evaluation period, else from the configured string, which is split
							// on ':' into group and moment, e.g. "3:1" gives 3 and 1; a configured
							// value without ':' throws ArrayIndexOutOfBoundsException, handled as
							// a RuntimeException.
							String epoca = "NULL";
							String momento = "NULL";
							if(uc.getPedidoCredItem().getTipoPedidoCredItem().getTableEpoava() != null) {
								epoca = uc.getPedidoCredItem().getTipoPedidoCredItem().getTableEpoava().getId().getCodeGruAva()
									.toString();
								
								momento = uc.getPedidoCredItem().getTipoPedidoCredItem().getTableEpoava().getId().getCodeAvalia().toString();
							} else if(DeGreeCreditacaoUCAlunosConfiguration.getInstance().getEpocaAvaliacao() != null){
								String temp = DeGreeCreditacaoUCAlunosConfiguration.getInstance().getEpocaAvaliacao();
								
								epoca = temp.split(":")[0];
								momento = temp.split(":")[1];

							}
							
							// The credit update runs only when the enrolment status is not already
							// 2, so a repeated approval skips the SQL but still updates the UC and
							// inserts another external UC row.
							if(inscri.getTableStatusId() == null || inscri.getTableStatusId() != 2) {
								StringBuffer buffer = new StringBuffer();
								buffer.append("update vwinscri\n");
								buffer.append("set    cd_status      = 2\n");
								buffer.append("      ,cd_tipo_origem = 'E'\n");
								buffer.append("      ,protegido = 'S'\n");
								
								// Enrolment type comes from the item type, else from
								// configuration, else stays the literal NULL.
								String tipoInscricao = "NULL";
								if(uc.getPedidoCredItem().getTipoPedidoCredItem().getTableTipinsId() != null) {
									tipoInscricao = uc.getPedidoCredItem().getTipoPedidoCredItem().getTableTipinsId().toString();
								} else if(DeGreeCreditacaoUCAlunosConfiguration.getInstance().getTipoInscricao() != null) {
									tipoInscricao = DeGreeCreditacaoUCAlunosConfiguration.getInstance().getTipoInscricao().toString();
								}
								buffer.append("      ,cd_tip_ins     = "+ tipoInscricao +"\n");
								
								
								buffer.append("      ,cd_tipdis     = "+uc.getTableTipdisId()+"\n");
								// Grade, ECTS and qualitative grade are written into the SQL text,
								// or NULL when absent.
								buffer.append("      ,nr_not_fin     = "+(uc.getNota() !=  null ? uc.getNota() : "NULL") +"\n");
								// The date text from DateUtils.simpleDateToString is parsed by
								// to_date with DD/MM/YYYY, so the two formats must match for the
								// update to succeed.
								buffer.append("      ,dt_fim_ins     = "+ (uc.getData() != null ? "to_date('" + DateUtils.simpleDateToString(uc.getData()) +"','DD/MM/YYYY')" : "NULL") +"\n");
								buffer.append("      ,nr_cre_eur     = "+ (uc.getEcts() != null ? uc.getEcts() : "NULL") +"\n");
								buffer.append("      ,cd_qualita     = " + (uc.getTableQualita() != null ? uc.getTableQualitaId() : "NULL") +"\n");
								buffer.append("      ,cd_gru_ava      = " + epoca +"\n");
								buffer.append("      ,cd_avalia_ava   = " + momento + "\n");
								// The EECC columns are set only when the UC has a non-blank EECC
								// value, which adds one bound parameter ahead of the year and
								// duration.
								if(StringUtils.isNotBlank(uc.getEecc())) {
									buffer.append("      ,cd_dis_eecc     = 'E'\n");
									buffer.append("      ,dt_dis_eecc     = trunc(sysdate)\n");
									buffer.append("      ,nr_dis_eecc     = ?\n");
									buffer.append("      ,cd_eecc_man     = 'S'\n");
									buffer.append("      ,cd_eecc_man_usr = user\n");
								}
								buffer.append("where  cd_curso   = "+codeCurso+"\n");
								buffer.append("and    cd_aluno   = "+codeAluno+"\n");
								buffer.append("and    cd_discip  = "+uc.getTableDiscipByCdDiscipId()+"\n");
								buffer.append("and    cd_lectivo = ?\n");
								buffer.append("and    cd_duracao = ?\n");
								
								
								Connection hibernateConnection = session.connection();
								
								try {
									PreparedStatement statement = hibernateConnection.prepareStatement(buffer.toString());
									// Parameter order follows the placeholders: with EECC it is 1
									// EECC, 2 academic year, 3 duration; without it, 1 academic
									// year, 2 duration.
									int parameterIndex = 1;
									if(StringUtils.isNotBlank(uc.getEecc())) {
										statement.setString(parameterIndex++, uc.getEecc());
									}
									statement.setString(parameterIndex++, anoLetivo);
									statement.setString(parameterIndex, duracoes.get(0));
									statement.execute();
									statement.close();
									hibernateConnection.close();
									session.flush();	
								} catch (SQLException e) {
									actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED, pedido);
									actionResult.setException(new BusinessException("Ocorreu um erro a atualizar a inscrição com os valores da avaliação."+e.getMessage()));
								}
							}
							
							// The enrolment's register id links the UC to its enrolment and
							// becomes the destination id of the external UC row below.
							uc.setInscriRegId(inscri.getRegisterId());
							PedidoCredItemUc.getDataSetInstance().update(uc);
							
							UcExternas ucExterna = new UcExternas();
							ucExterna.setDescricao(uc.getPedidoCredItem().getDescricao());
							ucExterna.setCodeASCur(historicoAluno.getCodeASCur());
							ucExterna.setDateAvalia(uc.getData());
							ucExterna.setNumberCreEur(uc.getEcts());
							if(uc.getNota()!=null)
								ucExterna.setNumberNota(uc.getNota());
							ucExterna.setNumberDisEecc(uc.getEecc());
							ucExterna.setTableQualita(uc.getTableQualita());
							ucExterna.setIdInscriDst(uc.getInscriRegId());
							// This second setCodeASCur overwrites the value taken from the student
							// history, so the item's origin value is what gets stored.
							ucExterna.setCodeASCur(uc.getPedidoCredItem().getOrigemASCur());
							ucExterna.setTableInstProv(uc.getPedidoCredItem().getTableInstProv());
							ucExterna.setDateCriacao(new Date());
							ucExterna.setModoRegisto("A");
							ucExterna.setTipo("CREDITACAO_EXTERNA");
							UcExternas.getDataSetInstance().insert(ucExterna);
						} else {
							// Enrolment insertion failed: the result is FAILED, with the rule's
							// message when it has an exception, and the loop continues with the
							// next UC.
							actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED, pedido);
							if(resultInsercaoInscricao.getException() !=  null) {
								actionResult.setException(new BusinessException(resultInsercaoInscricao.getException().getMessage()));
								resultInsercaoInscricao.getException().printStackTrace();
							}
						}
					}
				}else{
					// Reached when no approved item has UCs, or with partial acceptance none of
					// them was accepted; only checked when enrolments are to be written.
					actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED, pedido);
					actionResult.setException(new BusinessException("Não existem UCs associadas ao pedido."));
				}
			}
		} catch (DataSetException | WorkflowException | MissingContextException | RuleGroupException | ConfigurationException e) {
			// Checked failures become a FAILED result with no request attached and are not
			// rethrown, so the caller sees only the message.
			actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED);
			actionResult.setException(new BusinessException("Ocorreu um erro na creditação das disciplinas"+e.getMessage()));
			
			e.printStackTrace();
		} catch (RuntimeException e) {
			// Runtime failures set FAILED so the finally block rolls back an own transaction, then
			// propagate unchanged.
			actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED);
			throw e;
		} finally {
			// In a caller's transaction nothing is ended here. In an own transaction: FAILED rolls
			// back, validation-only success also rolls back, and only real success commits.
			if(!wasActive) {
				if(actionResult.getResult().equals(FlowActionResults.FAILED)) {
					session.getTransaction().rollback();
				} else {
					if(validationOnly) {
						session.getTransaction().rollback();
					} else {
						session.getTransaction().commit();
					}
				}
			}
	    }
		
		return actionResult;
	}
	
	/**
	 * Returns every item of the request to the EM_PREENCHIMENTO state; the business object must be
	 * non-null.
	 */
	@FlowAction(
		name = "pedirAlteracoes",
		description = "Pedir alterações ao pedido de creditação"
	)
	public FlowActionResult<PedidoCreditacao> pedirAlteracoes(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance) throws DataSetException, WorkflowException {
		PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
		
		
		alteracaoEstadoItens(pedido, EstadoItemsPedidoCreditacao.EM_PREENCHIMENTO.getId().toString());

		return new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedido);
	}
	
	/**
	 * Gathers the UCs of approved items as approval does, but without partial acceptance or grade
	 * checks. For each UC whose enrolment exists, the rules reset the enrolment with status 1 and
	 * the evaluation period. Any exception becomes FAILED and rolls back an own transaction.
	 */
	@FlowAction(
		name = "reabrirPedido",
		description = "Reabrir pedido"
	)
	public FlowActionResult<PedidoCreditacao> reabrirPedido(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance,
															 @Named("WORKFLOW_CONTEXT") WorkflowExecutionContext workflowContext) {
		Session session = alratro.getSession();
		boolean wasActive = session.getTransaction().isActive();
		FlowActionResult<PedidoCreditacao> actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS);
		if(!wasActive) {
			session.beginTransaction();
		}
		
		try {
			
			List<PedidoCredItemUc> ucsList = new ArrayList<PedidoCredItemUc>(); 
			PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
			List<PedidoCredItem> itemList = PedidoCredItem.getDataSetInstance().query()
			    .addJoin(PedidoCredItem.FK().pedidoCredItemUcs(), JoinType.LEFT_OUTER_JOIN)
			    .addJoin(PedidoCredItem.FK().pedidoCredItemUcs().pedidoCredItem(), JoinType.LEFT_OUTER_JOIN)
			    .addJoin(PedidoCredItem.FK().pedidoCredItemUcs().pedidoCredItem().tipoPedidoCredItem(), JoinType.LEFT_OUTER_JOIN)
			    .equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedido.getId().toString())
			    .asList();
			
			for(PedidoCredItem item : itemList) {
				if(!item.getPedidoCredItemUcs().isEmpty()){
					if(item.getEstado().equals(EstadoItemsPedidoCreditacao.APROVADO.getId().toString())) { 
						for(PedidoCredItemUc pedidoCredItemUc : item.getPedidoCredItemUcs()) {
							if(!ucsList.contains(pedidoCredItemUc)){
								ucsList.add(pedidoCredItemUc);
							}
						}	
					}
				}
			}	
			
			if(!ucsList.isEmpty()) { //UC associadas ao pedido
				String anoLetivo = pedido.getTableLectivoId();
				Long codeCurso = pedido.getAlunos().getId().getCodeCurso();
				Long codeAluno = pedido.getAlunos().getId().getCodeAluno();
			
				Histalun historicoAluno = Histalun.getDataSetInstance().query()
						.addJoin(Histalun.FK().ramos(), JoinType.NORMAL)
						.addJoin(Histalun.FK().ramos().planos(), JoinType.NORMAL)
						.addJoin(Histalun.FK().planoEspecial(), JoinType.NORMAL)
						.equals(Histalun.FK().id().CODECURSO(), codeCurso.toString())
						.equals(Histalun.FK().id().CODEALUNO(), codeAluno.toString()).equals(Histalun.FK().tableLectivo().CODELECTIVO(), anoLetivo)						
						.singleValue();
				
				for(PedidoCredItemUc uc : ucsList) {
					
					Plandisc plandisc = Plandisc.getDataSetInstance().query()
							.equals(Plandisc.FK().id().CODECURSO(), String.valueOf(historicoAluno.getRamos().getId().getCodeCurso()))
							.equals(Plandisc.FK().id().CODEPLANO(), String.valueOf(historicoAluno.getRamos().getId().getCodePlano()))
							.in(Plandisc.FK().id().CODERAMO(), historicoAluno.getRamos().getId().getCodeRamo().toString()+",0")
							.equals(Plandisc.FK().tableDiscip().CODEDISCIP(), uc.getTableDiscipByCdDisMaeId() != null ? uc.getTableDiscipByCdDisMaeId().toString() : uc.getTableDiscipByCdDiscipId().toString())
							.singleValue();
					
					String duracao = plandisc.getCodeDurInscricao();
					List<String> duracoes = CollectionUtils.toListFromCommaSeparatedString(duracao);
					// Evaluation period object from the item type, else loaded with the whole
					// configured string as key, unlike approval, which splits that string on ':'.
					TableEpoava epoca = null;
					if(uc.getPedidoCredItem().getTipoPedidoCredItem().getTableEpoava() != null) {
						epoca = uc.getPedidoCredItem().getTipoPedidoCredItem().getTableEpoava();
					} else if(DeGreeCreditacaoUCAlunosConfiguration.getInstance().getEpocaAvaliacao() != null){
						epoca = TableEpoava.getDataSetInstance().get(DeGreeCreditacaoUCAlunosConfiguration.getInstance().getEpocaAvaliacao());
					}
					
					InscriId id = new InscriId();
					id.setCodeAluno(codeAluno);
					id.setCodeCurso(codeCurso);
					id.setCodeDiscip(uc.getTableDiscipByCdDiscipId());
					id.setCodeDuracao(duracoes.get(0));
					id.setCodeLectivo(anoLetivo);
					
					Inscri inscri = Inscri.getInstance(id);
					
					// A UC without an enrolment for the first duration is skipped silently.
					if(inscri != null){
						PedidoCreditacaoUCProcessRules.getInstance().updateAvalunoInscri(inscri, 1L, null, null, null, epoca);
					}
					// Flushed after each UC so the rules' changes reach the database before the
					// next lookup.
					session.flush();
				}
				
			}
				
		} catch (Exception e) {
			actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED);
			actionResult.setException(new BusinessException("Ocorreu um erro na reabertura do processo: "+ExceptionUtils.getMessage(e)));
			
			e.printStackTrace();
		} finally {
			if(!wasActive) {
				if(actionResult.getResult().equals(FlowActionResults.FAILED)) {
					session.getTransaction().rollback();
				} else {
					session.getTransaction().commit();
				}
			}
	    }
		
		return actionResult;
	}

	
	/**
	 * Sets every item to RECUSADO; recusarPedido below has the same effect.
	 */
	@FlowAction(
	 	name = "recusar",
	 	description = "Recusar pedido de creditação"
	)
	public FlowActionResult<PedidoCreditacao> recusar(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance) throws DataSetException, WorkflowException {
		
		PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
		alteracaoEstadoItens(pedido, EstadoItemsPedidoCreditacao.RECUSADO.getId().toString());
		
		return new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedido);
	}
	
	/**
	 * Same state change as recusar, exposed under a separate action name.
	 */
	@FlowAction(
	 	name = "recusarPedido",
	 	description = "Colocar os items do pedido de creditacao no estado recusado"
	)
	public FlowActionResult<PedidoCreditacao> recusarPedido(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance) throws DataSetException, WorkflowException {
		
		PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
		
		alteracaoEstadoItens(pedido, EstadoItemsPedidoCreditacao.RECUSADO.getId().toString());

		return new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedido);
	}
	
	/**
	 * Submission fails when the request has no items or when an item's file bundle has fewer
	 * uploaded mandatory files than it requires. Items without a bundle are not checked. On
	 * success every item becomes SUBMETIDO; an update error is printed and skipped, and SUCCESS is
	 * still returned.
	 */
	@FlowAction(
		name = "submissaoPedido",
		description = "Submissão do pedido de creditação"
	)
	public FlowActionResult<PedidoCreditacao> submeter(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance) throws DataSetException, ConfigurationException, ReportingException, DocumentRepositoryException, WorkflowException 	{
	
		PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
		
		boolean result = true;
		FlowActionResult<PedidoCreditacao> actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED, pedido);
		List<PedidoCredItem> list = PedidoCredItem.getDataSetInstance().query().equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedido.getId().toString()).asList();
		if(list.size() != 0) {
			for(PedidoCredItem item : list) {
				if(item.getIdFileBundleInstance() != null) {
					
					Long totalMandatory = FileBundleManager.getInstance().getInstanceState(item.getIdFileBundleInstance()).getTotalMandatory();
					Long totalMandatoryUploaded = FileBundleManager.getInstance().getInstanceState(item.getIdFileBundleInstance()).getTotalUploadedMandatoryFiles();
					// Example: 3 mandatory files with 2 uploaded fails; the first such item ends
					// the loop with its message.
					if(totalMandatory > totalMandatoryUploaded) {
						result = false;
						actionResult.setException(new BusinessException("Não entregou os documentos necessários. Verifique os seus dados."));
						break;
					}
				}
			}
		} else {
			result =false;
			actionResult.setException(new BusinessException("Não pode submeter sem adicionar items ao seu pedido."));
		}
		
		if(result) {
			list.forEach(item -> {
				item.setEstado(EstadoItemsPedidoCreditacao.SUBMETIDO.getId().toString());
				try {
					PedidoCredItem.getDataSetInstance().update(item);
				} catch (DataSetException e) {
					e.printStackTrace();
				}
			});
			
			return new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedido);	
		} else {
			return actionResult;
		}
		 
	
	}
	
	/**
	 * Fails when the rules report no partial acceptance, i.e. the student accepted no credit; the
	 * FAILED result carries no request.
	 */
	@FlowAction(
		 	name = "validacaoAprovacaoParcial",
		 	description = "Validação se aceitou pelo menos uma creditação"
		)
	public FlowActionResult<PedidoCreditacao> validacaoAprovacaoParcial(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance,
			 @Named("WORKFLOW_CONTEXT") WorkflowExecutionContext workflowContext)
			throws DataSetException, WorkflowException, MissingContextException, RuleGroupException, ConfigurationException {
		
		PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
		FlowActionResult<PedidoCreditacao> actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedido);
				
		if(!getRules().alunoAceitouParcialmente(workflowAPIInstance)){
			
			actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED);
			actionResult.setException(new BusinessException("Não selecionou nenhuma creditação para aceitar."));
		}
		return actionResult;
	}
	
	/**
	 * Reloads the request with its items by the workflow's business id and checks the percentage
	 * rule for each item whose state id starts with 'A'. An invalid item blocks the step only when
	 * the configuration flag getValidacoesImpedemAprovacaoPedido is true; otherwise it is passed
	 * over.
	 */
	@FlowAction(
		 	name = "validacaoItens",
		 	description = "Validação se os itens estão válidos"
		)
	public FlowActionResult<PedidoCreditacao> validacaoItens(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance,
			 @Named("WORKFLOW_CONTEXT") WorkflowExecutionContext workflowContext)
			throws DataSetException, WorkflowException, MissingContextException, RuleGroupException, ConfigurationException {
		
		PedidoCreditacao pedido = (PedidoCreditacao) PedidoCreditacao.getDataSetInstance().query()
				.equals("id", workflowAPIInstance.getBusinessID())
				.addJoin(PedidoCreditacao.FK().pedidoCredItems(), JoinType.LEFT_OUTER_JOIN) 
				.singleValue();
		
		FlowActionResult<PedidoCreditacao> actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedido);
				
		for(PedidoCredItem pedidoCredItem : pedido.getPedidoCredItems()) {
			// charAt(0) requires a non-empty state on every item, and the first matching invalid
			// item ends the check.
			if(pedidoCredItem.getEstado().charAt(0) == 'A' && !PedidoCreditacaoUCProcessRules.getInstance().validarPercentagem(pedido.getId(), pedidoCredItem.getTipoPedidoCredItemId().toString(), workflowContext.getContext())){
				if(DeGreeCreditacaoUCAlunosConfiguration.getInstance().getValidacoesImpedemAprovacaoPedido()) {
					actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED);
					actionResult.setException(new BusinessException("Existem itens aprovados que estão inválidos. Para prosseguir com o pedido deve corrigi-los."));
					
					return actionResult;
				}
			}
		}
		
		return actionResult;
	}
	
	/**
	 * Every item must be APROVADO or RECUSADO, and an approved item must have at least one UC; the
	 * first item that breaks a rule ends the check with its own message.
	 */
	@FlowAction(
		 	name = "validacaoPedido",
		 	description = "Validação do pedido de creditação"
		)
	public FlowActionResult<PedidoCreditacao> validacaoPedido(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance) throws DataSetException, WorkflowException {
		PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
		
		boolean result = true;
		
		List<PedidoCredItem> itemList = PedidoCredItem.getDataSetInstance().query()
			    .addJoin(PedidoCredItem.FK().pedidoCredItemUcs(), JoinType.LEFT_OUTER_JOIN)
			    .equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedido.getId().toString())
			    .asList();
		
		FlowActionResult<PedidoCreditacao> actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED, pedido);
		
		for(PedidoCredItem item : itemList) {
			//Existe pelo menos um dos itens sem uma UC associada e o seu estado não se encontra aprovado ou recusado.
			if(item.getPedidoCredItemUcs().isEmpty() && !item.getEstado().equals(EstadoItemsPedidoCreditacao.APROVADO.getId().toString()) && !item.getEstado().equals(EstadoItemsPedidoCreditacao.RECUSADO.getId().toString())){
				result = false;
				actionResult.setException(new BusinessException("Existe pelo menos um dos itens do pedido sem uma UC associada e o seu estado não se encontra aprovado ou recusado."));
				break;
			}else if(!item.getEstado().equals(EstadoItemsPedidoCreditacao.APROVADO.getId().toString()) && !item.getEstado().equals(EstadoItemsPedidoCreditacao.RECUSADO.getId().toString())){
				result = false;
				actionResult.setException(new BusinessException("Pelo menos um dos estados dos itens do pedido não se encontra aprovado/recusado."));
				break;
			}else if(item.getPedidoCredItemUcs().isEmpty() && item.getEstado().equals(EstadoItemsPedidoCreditacao.APROVADO.getId().toString())){
				result = false;
				actionResult.setException(new BusinessException("Pelo menos um dos itens do pedido encontra-se aprovado, mas não tem nenhuma UC associada"));
				break;
			}
		}
		 
		if(result) {
			return new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedido);	
		} else {
			return actionResult;
		}
	}
	
	/**
	 * Checks file bundles first, then charges a fee when the request has a value. The items go to
	 * AGUARDA_PAGAMENTO when a fee was created or already existed, or to EM_ANALISE when there is
	 * no value. A failed fee returns the FAILED result of gerarEmolumento with the items
	 * unchanged.
	 */
	@FlowAction(
			 	name = "validar",
			 	description = "Validar o pedido"
			)
	public FlowActionResult<PedidoCreditacao> validar(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance)
			throws DataSetException, ConfigurationException, ReportingException, DocumentRepositoryException,
			WorkflowException, BusinessException, MissingContextException, RuleGroupException {
		
		List<PedidoCredItem> invalidos = new ArrayList<PedidoCredItem>();
		PedidoCreditacao pedidoCreditacao = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
		List<PedidoCredItem> list = PedidoCredItem.getDataSetInstance().query().equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedidoCreditacao.getId().toString()).asList();
		for(PedidoCredItem item : list) {
			if(item.getIdFileBundleInstance() != null) {
				boolean isOpen = FileBundleManager.getInstance().isBundleInstanceOpen(item.getIdFileBundleInstance());
				// A closed bundle counts as valid; only an open bundle is asked whether it is
				// valid.
				boolean isValid = !isOpen || FileBundleManager.getInstance().isBundleInstanceValid(item.getIdFileBundleInstance());
				if(!isValid) {
					invalidos.add(item);
				}
			}
		}
		
		if(!invalidos.isEmpty()) {
			FlowActionResult<PedidoCreditacao> resultAction = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED, pedidoCreditacao);
			resultAction.setException(new BusinessException("Existem items do pedido com conjuntos de ficheiros por validar."));
			return resultAction;
		}
		
		// Only a value above zero counts, e.g. 25.0 creates a fee while null or 0 sends the items
		// straight to analysis.
		boolean hasValor = pedidoCreditacao.getValor() != null && pedidoCreditacao.getValor().doubleValue() > 0.0 ? true : false;
		
		FlowActionResult<PedidoCreditacao> resultAction;
		
		//Gerar emolumento	
		boolean result = false;
		if(!hasValor) {
			resultAction = new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedidoCreditacao);
			result = true;
		} else {
			resultAction = gerarEmolumento(pedidoCreditacao);
			result = resultAction.getResult() == FlowActionResults.SUCCESS ? true : false;
		}
		
		if(result) {
			
			//Validação => passar para o aguarda pagamento se tiver valor
			if(hasValor) {
				
				List<PedidoCredItem> itens = PedidoCredItem.getDataSetInstance().query()
						.equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedidoCreditacao.getId().toString())
						.asList();
				for(PedidoCredItem item : itens) {
					item.setEstado(EstadoItemsPedidoCreditacao.AGUARDA_PAGAMENTO.getId().toString());
					PedidoCredItem.getDataSetInstance().update(item);
				}
				
			} else {
				
				List<PedidoCredItem> itens = PedidoCredItem.getDataSetInstance().query()
						.equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedidoCreditacao.getId().toString())
						.asList();
				for(PedidoCredItem item : itens) {
					item.setEstado(EstadoItemsPedidoCreditacao.EM_ANALISE.getId().toString());
					PedidoCredItem.getDataSetInstance().update(item);
				}
				
			}
			
			
			// Persists the request; the result already built still refers to the earlier instance.
			pedidoCreditacao = PedidoCreditacao.getDataSetInstance().update(pedidoCreditacao);
		}
		
		return resultAction;
		
	}

	/**
	 * Passes only when minutes from the CTC have been uploaded; otherwise FAILED with no request
	 * attached.
	 */
	@FlowAction(
		 	name = "validarAtaCTC",
		 	description = "Validação se a Ata do CTC foi carregada"
		)
	public FlowActionResult<PedidoCreditacao> validarAtaCTC(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance)throws DataSetException, WorkflowException {
			
			PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
			
			boolean result = true;
			
			FlowActionResult<PedidoCreditacao> actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedido);
			
			if(pedido.getIdDocAtaCtc() == null){
				actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED);
				actionResult.setException(new BusinessException("Não foi carregada a Ata do CTC"));
			}
			return actionResult;
	}
	
	/**
	 * Same check as validarAtaCTC, applied to the committee's minutes document id.
	 */
	@FlowAction(
		 	name = "validarAtaComissao",
		 	description = "Validação se a Ata da comissão foi carregada"
		)
	public FlowActionResult<PedidoCreditacao> validarAtaComissao(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance)throws DataSetException, WorkflowException {
		
		PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
		
		boolean result = true;
		
		FlowActionResult<PedidoCreditacao> actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.SUCCESS, pedido);
		
		if(pedido.getIdDocAtaComissao() == null){
			actionResult = new FlowActionResult<PedidoCreditacao>(FlowActionResults.FAILED);
			actionResult.setException(new BusinessException("Não foi carregada a Ata da Comissão"));
		}
		return actionResult;
	}
}
