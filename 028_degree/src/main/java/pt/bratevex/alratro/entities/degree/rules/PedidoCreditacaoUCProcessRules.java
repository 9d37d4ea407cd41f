/*
 * Rule group for credit-recognition requests (PedidoCreditacao) and their UC items. It creates a
 * request together with its workflow instance, decides permissions by combining the workflow state
 * keyword with the user's profile flags, computes the amount to pay, records a student's partial
 * acceptance of UCs, and checks what share of the student's enrolments a request covers. Most
 * permission checks load the request through the shared alratro instance and read its state
 * through getWorkflowState, often together with getWorkflowStateFinal. Several behaviours are
 * switched by DeGreeCreditacaoUCAlunosConfiguration. calcularValorPagar, getAnoLetivo and
 * updateInscri commit only when no transaction was already active, so they can run inside a
 * caller's transaction.
 */
package pt.bratevex.alratro.entities.degree.rules;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.managers.impl.model.data.FileBundleInstance;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.filebundle.FileBundleManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.hibernate.DIFSingleTransactionManager;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.entities.system.admin.workflows.WorkflowInstanceStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.RuleEvaluation;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.degree.DeGreeALRATROApplication;
import pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao.PedidoCreditacaoWorkflow;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TableQualita;
import pt.bratevex.alratro.model.data.cse.TableStaepo;
import pt.bratevex.alratro.model.data.degree.PedidoCredItem;
import pt.bratevex.alratro.model.data.degree.PedidoCredItemUc;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.inspection.Named;

/**
 * Registered as a rule group under the parent group named here. The class is abstract, so callers
 * get the concrete instance through getInstance rather than constructing it.
 */
@RuleGroup(
		name = "PedidoCreditacaoUCProcessRules",
		parentGroup = "NETPA")
public abstract class PedidoCreditacaoUCProcessRules extends AbstractRuleGroup {


	/**
	 * Resolved once from the IoC registry when the class is initialised. getInstance depends on
	 * it, so the registry must be able to supply an IRulesManager before this class is first used.
	 */
	protected static  IRulesManager ruleManager    = (IRulesManager) DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	/**
	 * Built with a null argument and shared by the methods of one rule-group instance. It supplies
	 * the session, the DeGree data sets, and the CXARules, CSERules and ALRATRORules instances.
	 */
	protected ISIGESInstance		alratro	   = new ALRATROInstanceImpl(null);
	
			
	/**
	 * Delegates to the rules manager for the instance of this group. The cast relies on the
	 * manager returning an object of this class.
	 */
	public static PedidoCreditacaoUCProcessRules getInstance() throws MissingContextException, RuleGroupException {
		return (PedidoCreditacaoUCProcessRules) ruleManager.getRuleGroupInstance(PedidoCreditacaoUCProcessRules.class);
	}
	
	/**
	 * Permite a um aluno que aceite parcialmente as creditações de UCs do pedido.
	 * @param pedido O pedido de creditação global para obter o pedidoCredItemID
	 * @param ucsAceitesID Lista com o id da ucsAceites a marcar como aceites pelo aluno.
	 * @return o resultado com o pedido
	 * @throws Exception se a lista de creditações aceites não for indicada
	 */
	@RuleExecution(
			name = "aceitarParcialmente",
			description = "Aceitar parcialmente as creditações")
	public RuleResult<PedidoCreditacao> aceitarParcialmente(
															@Named("pedido") PedidoCreditacao pedido, 
															@Named("creditacoesAceites") List<String> ucsAceitesID) throws Exception {
		// Switched to success at the end on every path that does not throw: when pedido is null,
		// and also when the update block below catches an exception.
		RuleResult<PedidoCreditacao> result = new RuleResult<PedidoCreditacao>(false);
		
		// Only a null list is rejected here. An empty list passes this check and reaches the query
		// with an empty id list.
		if (ucsAceitesID == null) {
			throw new Exception("Deve aceitar pelo menos uma das creditações dadas.");
		}
		if(pedido!=null) {
			
			DIFSingleTransactionManager tm = HibernateUtil.getTransactionManager(ALRATROFactory.getSession(null));

			try {

				// The second condition keeps only UC items whose parent item belongs to this
				// request, so ids from other requests are ignored. Example: with ids [5, 9] where
				// only 5 belongs to the request, only UC 5 is marked.
				List<PedidoCredItemUc> ucs = PedidoCredItemUc.getDataSetInstance().query()
			            .in("id", CollectionUtils.listToCommaSeparatedString(ucsAceitesID))
			            .equals(PedidoCredItemUc.FK().pedidoCredItem().pedidoCreditacao().ID(), pedido.getId().toString())
			            .asList();
				
				for (PedidoCredItemUc pedidoCredItemUc : ucs) {
					// 'S' is the value alunoAceitouParcialmente counts, so marking it here is what
					// lets that evaluation return true.
					pedidoCredItemUc.setAceiteAluno("S");
					PedidoCredItemUc.getDataSetInstance().update(pedidoCredItemUc);
				}
				
				// Committed once after all updates, so either every matched UC is marked or the
				// rollback below undoes the whole batch.
				tm.commit();
			} catch (Exception e) {
				// The exception is printed and rolled back but not rethrown, and the method goes
				// on to report success with the unchanged request.
				e.printStackTrace();
				tm.rollback();
			}
		}
		
		result.setSuccess(true);
		result.setResult(pedido);
		
		return result;
	}
	
	/**
	 * Returns false whenever partial acceptance is disabled in configuration. Otherwise it returns
	 * true only if at least one UC of the request identified by the workflow's business id has
	 * aceiteAluno 'S'.
	 */
	public Boolean alunoAceitouParcialmente(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance) throws DataSetException, WorkflowException, ConfigurationException {
		Boolean result = DeGreeCreditacaoUCAlunosConfiguration.getInstance().getAlunoPodeAceitarParcialmenteCreditacao();
		
		if (result) {
			//Se permite verificar se pelo menos um item do pedido foi aceite.
			long nrItensAceites = PedidoCredItemUc.getDataSetInstance().query()
					.equals(PedidoCredItemUc.FK().pedidoCredItem().pedidoCreditacao().ID(), workflowAPIInstance.getBusinessID())
					.equals("aceiteAluno", "S")
					.count();
			
			// Example: two UCs marked 'S' give a count of 2 and true; none marked give 0 and
			// false.
			result = nrItensAceites > 0;
		}
		
		return result;
	}
	
	/**
	 * Avaliação  a fazer consoante a configuração no que diz respeito a aceitação praco do aluno
	 * */
	@RuleEvaluation(name = "alunoNaoPodeAceitar", description = "Verificação se o aluno não pode aceitar pedidos")
	public RuleResult<Boolean> alunoNaoPodeAceitar(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance) throws DataSetException, WorkflowException, ConfigurationException {
		
			// This is the exact negation of alunoPodeAceitar over the same configuration flag. The
			// workflow instance parameter is not read.
			return DeGreeCreditacaoUCAlunosConfiguration.getInstance().getAlunoPodeAceitarCreditacao() ? new RuleResult<Boolean>(false) : new RuleResult<Boolean>(true);
	}
	
			
	/**
	 * Avaliação  a fazer consoante a configuração no que diz respeito a aceitação praco do aluno
	 * */
	@RuleEvaluation(name = "alunoPodeAceitar", description = "Verificação se o aluno pode aceitar pedidos")
	public RuleResult<Boolean> alunoPodeAceitar(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance) throws DataSetException, WorkflowException, ConfigurationException {
		
			// Wraps the configuration flag unchanged. It stays complementary to
			// alunoNaoPodeAceitar because both read the same setting.
			return DeGreeCreditacaoUCAlunosConfiguration.getInstance().getAlunoPodeAceitarCreditacao() ? new RuleResult<Boolean>(true) : new RuleResult<Boolean>(false);
	}
	
	/**
	 * Método para efetuar o cálculo do valor de um pedido de creditação dado o id do pedido. Dá como resultado um objeto do tipo 
	 * DetalheCalculo que se resume à lista de valores e mensagens associadas, com o detalhe do cálculo.
	 * @throws DataSetException 
	 * @throws MissingContextException 
	 * @throws RuleGroupException 
	 */
	@RuleExecution(
			name = "calcularValorPagar",
			description = "Obtem o cálculo do valor de um pedido de creditação")
	public DetalheCalculo calcularValorPagar(@Named("id") Long id, @Named("atualizaCampos") Boolean atualizaCampos, @Named("context") IDIFContext context) throws DataSetException, RuleGroupException, MissingContextException {
		
		// The request is loaded with its type joined because addParcelaFinal needs the
		// TipoPedidoCreditacao after the item loops. id must be non-null, since it is turned into
		// a string here.
		PedidoCreditacao         pedido   = PedidoCreditacao.getDataSetInstance().query().addJoin(PedidoCreditacao.FK().tipoPedidoCreditacao(), JoinType.NORMAL).equals("id", id.toString()).singleValue();
	
		// lastTipo, lastItem and totalItensGrupo carry the current run of consecutive same-type
		// items from one loop iteration to the next.
		TipoPedidoCredItem lastTipo = null;
		PedidoCredItem lastItem = null;
		int 					totalItensGrupo = 0;
		
		// The detail accumulates parcels in the context language and uses the currency symbol from
		// CXARules.
		DetalheCalculo detalhe = new DetalheCalculo(context.getLanguage(), CXARules.getInstance(alratro).getDescMoedaSigla());
		// The returned flag drives the commit at the end. The method commits only when the flag is
		// false; when it is true, the transaction is left to whoever owns it.
		boolean wasActive = ALRATROFactory.openTransaction(null);
		
		// Non-exclusive items (tipoCalculo other than 'E') are sorted by type name and then
		// description. This makes items of one type arrive consecutively so they can be counted as
		// a run.
		for (PedidoCredItem pedidoItem : PedidoCredItem.getDataSetInstance().query()
		                                               .equals(PedidoCredItem.FK().pedidoCreditacao().ID(), id.toString())
		                                               .notEquals(PedidoCredItem.FK().tipoPedidoCredItem().TIPOCALCULO(), "E")
		                                               .addJoin(PedidoCredItem.FK().tipoPedidoCredItem(), JoinType.NORMAL)
		                                               .sortBy(PedidoCredItem.FK().tipoPedidoCredItem().NOME())
		                                               .sortBy(PedidoCredItem.FK().tipoPedidoCredItem().DESCRICAO())
		                                               .asList()
		) {
			
			TipoPedidoCredItem tipo = pedidoItem.getTipoPedidoCredItem();
			
			//Quando muda o tipo de item, adiciona a parcela do grupo anterior e reinicia a contagem.
			if ((lastTipo != null && !tipo.getId().equals(lastTipo.getId()))) {
				// Example: types A, A, B give addParcela(A, 2, second A item) here when B appears;
				// B is then flushed after the loop with count 1. The parcel receives the last item
				// of the run, not the first.
				detalhe.addParcela(lastTipo, 
				                   totalItensGrupo,
				                   lastItem);
				
				// Reset to 0 because the increment below counts the current item as the first of
				// the new run.
				totalItensGrupo = 0;
				
			}
			
			
			lastTipo = tipo;
			
			totalItensGrupo++;
			
			lastItem = pedidoItem;
		}
			
		// Flushes the final run, which the loop never closes because no later type change follows.
		// lastTipo is null only when there were no non-exclusive items, and then no parcel is
		// added.
		if(lastTipo!=null) {
		
			detalhe.addParcela(lastTipo, 
			                   totalItensGrupo,
			                   lastItem);
			
		}
		
		
		

		//Itens exclusivos
		for (PedidoCredItem pedidoItem : PedidoCredItem.getDataSetInstance().query()
		                                               .equals(PedidoCredItem.FK().pedidoCreditacao().ID(), id.toString())
		                                               .equals(PedidoCredItem.FK().tipoPedidoCredItem().TIPOCALCULO(), "E")
		                                               .addJoin(PedidoCredItem.FK().tipoPedidoCredItem(), JoinType.NORMAL)
		                                               .sortBy(PedidoCredItem.FK().tipoPedidoCredItem().NOME())
		                                               .sortBy(PedidoCredItem.FK().tipoPedidoCredItem().DESCRICAO())
		                                               .asList()
		) {
			
			TipoPedidoCredItem tipo = pedidoItem.getTipoPedidoCredItem();
			
			
			// Each exclusive item becomes its own parcel with count 1, however many items share
			// its type. Example: two items of exclusive type X give two addParcela(X, 1, item)
			// calls. The counter from the grouped loop is reused here once that loop is done with
			// it.
			totalItensGrupo = 1;

			detalhe.addParcela(tipo,
			                   totalItensGrupo,
			                   pedidoItem);
			
		}
		
		
		//Parcela final do tipo de pedido
		detalhe.addParcelaFinal(pedido.getTipoPedidoCreditacao());

		// atualizaCampos is unboxed, so it must be non-null. When it is true, the request is
		// reloaded by id and its valor is overwritten with the computed total.
		if(atualizaCampos) {
			
			pedido = PedidoCreditacao.getInstance(id);
			pedido.setValor(detalhe.getValor());
			
			PedidoCreditacao.getDataSetInstance().update(pedido);
		}
		
		// Only a transaction begun for this call is committed; in that case the valor update above
		// is written at this point.
		if (!wasActive)
			alratro.getSession().getTransaction().commit();

		
		
		// The detail is returned whether or not the request was updated, so callers can show the
		// breakdown without persisting it.
		return detalhe;
	}
	
	
	/**
	 * Committee membership arrives as parameters rather than from user preferences. The method
	 * returns false when no request has this id.
	 */
	@RuleEvaluation(name = "canAprovar", description = "Verifica se é possível aprovar itens do pedido")
	public Boolean canAprovar(@Named("id") Long id, @Named("context") IDIFContext context, @Named("workflowInstance") WorkflowAPIInstance workflowInstance, @Named("isMembroComissao") boolean isMembroComissao, @Named("isMembroCTC") boolean isMembroCTC) throws NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
		boolean canAprovar = false;
		
		PedidoCreditacao pedido = alratro
				.getDeGree()
				.getPedidoCreditacaoDataSet()
				.get(id);
		
		if(pedido!=null) {
			String workflowState = getWorkflowState(pedido);

			new WorkflowExecutionContext(context);
	
			// True for a commission member while the state is PEDIDO_EM_ANALISE_COMISSAO, or for a
			// CTC member while it is PEDIDO_EM_ANALISE_CTC and not final. Example: a commission
			// member alone in PEDIDO_EM_ANALISE_CTC gets false.
			canAprovar = (isMembroComissao && workflowState.equals("PEDIDO_EM_ANALISE_COMISSAO")) || (isMembroCTC && workflowState.equals("PEDIDO_EM_ANALISE_CTC") && !getWorkflowStateFinal(pedido));
		}
		
			return canAprovar;
	}
	
	
	/**
	 * Takes the id as a String, which lets canDeleteItemPedido pass the parent request's id
	 * directly. Returns false when the request does not exist.
	 */
	@RuleEvaluation(name = "canDeletePedido", description = "Verifica se é possível eliminar um pedido de creditação de UC")
	public Boolean canDeletePedido(@Named("id") String id, @Named("context") IDIFContext context) throws NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
		boolean canDelete = false;
		
		PedidoCreditacao pedido = alratro
				.getDeGree()
				.getPedidoCreditacaoDataSet()
				.get(id);
		
		if(pedido!=null) {
			String workflowState = getWorkflowState(pedido);
			// True in PEDIDO_EM_PREENCHIMENTO or in any state outside the five listed. Example:
			// PEDIDO_NECESSITA_REVISAO or PEDIDO_SUBMETIDO give true, while PEDIDO_APROVADO gives
			// false. The five listed states are exactly those for which canOnlyEdit returns true.
			canDelete = ("PEDIDO_EM_PREENCHIMENTO".equals(workflowState) ||  
					(!("PEDIDO_AGUARDA_PAGAMENTO".equals(workflowState) || 
					"PEDIDO_EM_ANALISE_COMISSAO".equals(workflowState) || 
					"PEDIDO_EM_ANALISE_CTC".equals(workflowState) || 
					"PEDIDO_APROVADO".equals(workflowState) || 
					"PEDIDO_RECUSADO".equals(workflowState))));

		}
		
		return canDelete;
	}
	
	@RuleEvaluation(name = "canEditCamposCreditacaoUC", description = "Verifica se é possível editar os valores da creditação para cada UC")
	public Boolean canEditCamposCreditacaoUC(@Named("id") Long id, @Named("context") IDIFContext context) throws NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
		boolean canEdit = false;
		
		PedidoCreditacao pedido = alratro
				.getDeGree()
				.getPedidoCreditacaoDataSet()
				.get(id);
		
		if(pedido!=null) {
			NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);
			
			boolean isFuncionario = userPreferences.isFuncionario();
			
			// Only staff may edit per-UC values, and only after the request has left
			// PEDIDO_EM_PREENCHIMENTO and while its workflow is not in a final state.
			canEdit = isFuncionario && !"PEDIDO_EM_PREENCHIMENTO".equals(getWorkflowState(pedido)) && !getWorkflowStateFinal(pedido);
		}
		
		return canEdit;
	}
	

	
	@RuleEvaluation(name = "canEditPedido", description = "Verifica se é possível editar um pedido de creditação de UC")
	public Boolean canEditPedido(@Named("id") Long id, @Named("context") IDIFContext context) throws NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
		boolean canEdit = false;
		
		PedidoCreditacao pedido = alratro
				.getDeGree()
				.getPedidoCreditacaoDataSet()
				.get(id);
		
		if(pedido!=null) {
			NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);
			
			boolean isALuno = userPreferences.isAluno();
			
			boolean isFuncionario = userPreferences.isFuncionario();
			String  state         = getWorkflowState(pedido);
			Boolean isFinal       = getWorkflowStateFinal(pedido);
			
			// Students may edit only while the request is being filled in or needs revision. Every
			// other profile may also edit in PEDIDO_SUBMETIDO. A final state blocks editing for
			// everyone.
			if(isALuno) {
				canEdit = ( !isFinal && (
							"PEDIDO_EM_PREENCHIMENTO".equals(state) 
							||
							"PEDIDO_NECESSITA_REVISAO".equals(state)	
						));
			} else {
				canEdit = !isFinal && (
							"PEDIDO_EM_PREENCHIMENTO".equals(state) 
							||
							"PEDIDO_NECESSITA_REVISAO".equals(state)
							||
							"PEDIDO_SUBMETIDO".equals(state)
				);
			}
		}
		
		return canEdit;
	}	

	
	@RuleEvaluation(name = "canOnlyEdit", description = "Verifica se é possível editar um pedido de creditação de UC")
	public Boolean canOnlyEdit(@Named("id") Long id, @Named("context") IDIFContext context) throws NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
		boolean canOnlyEdit = false;
		
		PedidoCreditacao pedido = alratro
				.getDeGree()
				.getPedidoCreditacaoDataSet()
				.get(id);
		
		if(pedido!=null) {
			NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);
			
			String state = getWorkflowState(pedido);
		
			// True exactly in the five states that canDeletePedido treats as not deletable,
			// whatever the user's profile.
			canOnlyEdit = ("PEDIDO_AGUARDA_PAGAMENTO".equals(state) 
						||
						"PEDIDO_EM_ANALISE_COMISSAO".equals(state)	
						||
						"PEDIDO_EM_ANALISE_CTC".equals(state)
						||
						"PEDIDO_APROVADO".equals(state)	
						||
						"PEDIDO_RECUSADO".equals(state)	
							);
		}
		
		return canOnlyEdit;
	}	
	
	@RuleEvaluation(name = "canSubmeter", description = "Verifica se é possível submeter o pedido")
	public Boolean canSubmeter(@Named("id") Long id, @Named("context") IDIFContext context) throws NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
		boolean canSubmeter = false;
		
		PedidoCreditacao pedido = alratro
				.getDeGree()
				.getPedidoCreditacaoDataSet()
				.get(id);
		
		if(pedido!=null) {
			NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);
			
			boolean isALuno = userPreferences.isAluno();
			boolean isCandidato = userPreferences.isCandidato();
			
			// Candidates as well as students may submit, and only from PEDIDO_EM_PREENCHIMENTO. A
			// staff-only profile gets false here.
			canSubmeter = (isALuno || isCandidato) && "PEDIDO_EM_PREENCHIMENTO".equals(getWorkflowState(pedido));
		}
		
		return canSubmeter;
	}
	
	
	@RuleEvaluation(name = "canValidar", description = "Verifica se é possível validar o pedido")
	public Boolean canValidar(@Named("id") Long id, @Named("context") IDIFContext context) throws NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
		boolean canValidar = false;
		
		PedidoCreditacao pedido = alratro
				.getDeGree()
				.getPedidoCreditacaoDataSet()
				.get(id);
		
		if(pedido!=null) {
			NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);
			
			// Depends only on the staff flag; the workflow state is not consulted, only whether
			// the request exists.
			canValidar = userPreferences.isFuncionario();

		}
		
		return canValidar;
	}	
	
	@RuleEvaluation(name = "comissaoCarregaAta", description = "Verifica se a Comissão de Creditação deve carregar a ata")
	public Boolean comissaoCarregaAta() throws NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException { 
		// Returns the configuration flag as is; no request or workflow data is read.
		return DeGreeCreditacaoUCAlunosConfiguration.getInstance().getCarregamentoAtaComissao();
	}
	
	
	@RuleExecution(name = "criacaoPedidoCreditacao", 
	description = "cria um novo pedido de creditação")
	public void criacaoPedidoCreditacao(@Named("id") Long id, @Named("preferences") NetpaPreferences preferences, @Named("messages") Map<String, String> messages, @Named("context") IDIFContext context,
			@Named("codeCurso") String codeCurso,
			@Named("codeAluno") String codeAluno) throws DataSetException, RuleGroupException, MissingContextException, ConfigurationException, ALRATROException, SQLException {
		
		// id is the request type's id; it becomes the TipoPedidoCreditacao proxy below. A null id
		// makes the method do nothing at all, not even remove the request parameter.
		if(id!=null) {
			AlunosId alunosId = new AlunosId();
			Alunos aluno = null;
			Individuo individuo = null;
			
			// Students are always bound to the course and student codes in their own preferences;
			// the codeCurso and codeAluno parameters are used only for other profiles.
			// Long.parseLong throws NumberFormatException on a non-numeric code.
			if(preferences.isAluno()) {
				alunosId.setCodeCurso(Long.parseLong(preferences.getCodeCurso()));
				alunosId.setCodeAluno(Long.parseLong(preferences.getCodeAluno()));
			} else if(StringUtils.isNotBlank(codeCurso) && !"undefined".equals(codeCurso) && StringUtils.isNotBlank(codeAluno) && !"undefined".equals(codeAluno)) {
				// Blank values and the literal 'undefined' are skipped, and alunosId then keeps
				// unset codes for the lookup below.
				alunosId.setCodeCurso(Long.parseLong(codeCurso));
				alunosId.setCodeAluno(Long.parseLong(codeAluno));
			}
			
			aluno = Alunos.getInstance(alunosId);
			
			// When no student matches, an error stage result is shown and nothing is created.
			if (aluno != null) {
			

				PedidoCreditacao pedido = new PedidoCreditacao();
				pedido.setDataPedido(new Timestamp(new Date().getTime()));
				pedido.setTipoPedidoCreditacao(TipoPedidoCreditacao.getProxy(id));
				
				pedido.setIndividuo(aluno.getIndividuo());
				pedido.setAlunos(aluno);

				
				// A configured academic year takes precedence. Only when it is blank is the year
				// derived from the student's history through getAnoLetivo.
				String anoLetivoConfig =DeGreeCreditacaoUCAlunosConfiguration.getInstance().getAnoLetivoPedidosCreditacao();
				if(StringUtils.isNotBlank(anoLetivoConfig)) {
					pedido.setTableLectivoProxyFromId(anoLetivoConfig);
				} else {
					TableLectivo anoLetivo = getAnoLetivo(alunosId.getCodeCurso().toString(), alunosId.getCodeAluno().toString());
					pedido.setTableLectivoInstanceFromId(anoLetivo.getCodeLectivo());
				}
				
				
				
				// The insert must come before the workflow is created, because the generated
				// request id is passed as the workflow's business id.
				pedido = PedidoCreditacao.getDataSetInstance().insert(pedido);
				
				
				//WORKFLOW
				try {
					// Workflow failures are printed and not rethrown. The request then stays saved
					// without a workflowInstanceId, and the redirect below uses that value as it
					// is.
					WorkflowAPIInstance workflowInstance = WorkflowManager.getInstance().newWorkflowInstance(PedidoCreditacaoWorkflow.class, 
							new WorkflowExecutionContext(context), 
							pedido.getId().toString(), 
							false);
					if(workflowInstance!=null) {
						pedido.setWorkflowInstanceId(workflowInstance.getWorkflowInstanceID());
						// A second update stores the link, so getWorkflowState and
						// getWorkflowStateFinal can later find the instance from the request.
						pedido = PedidoCreditacao.getDataSetInstance().update(pedido);
					}
				} catch (IdentityManagerException | WorkflowException e) {
					e.printStackTrace();
				}				
				
				// Both branches end by removing newrecordtipoid from the request parameters and
				// setting prevent-previous-submit on redirection.
				context.redirectTo(WorkflowInstanceStage.class.getSimpleName(), "workflowInstanceID=" + pedido.getWorkflowInstanceId());
				context.getRequest().getParameters().remove("newrecordtipoid");
				context.setPreventPreviousSubmitOnRedirection();
				
				
			} else {
				// Texts come from the caller's message map; a missing key yields null text.
				context.addStageResult(messages.get("ocorreuUmErroNoProcesso"), messages.get("erroAluno"));
				context.getRequest().getParameters().remove("newrecordtipoid");
				context.setPreventPreviousSubmitOnRedirection();
			}
		}
		
	}

	
	@RuleEvaluation(name = "ctcCarregaAta", description = "Verifica se o CTC deve carregar a ata")
	public Boolean ctcCarregaAta() throws NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
		return DeGreeCreditacaoUCAlunosConfiguration.getInstance().getCarregamentoAtaCTC(); 
	}
	
	
	@RuleEvaluation(name = "canDeleteItemPedido", description = "Verifica se é possível eliminar um item de um pedido de creditação de UC")
	public Boolean canDeleteItemPedido(@Named("id") String id, @Named("context") IDIFContext context) throws NetpaUserPreferencesException, ConfigurationException, DataSetException, WorkflowException {
		// The UC item is loaded with its parent item joined so that the request id can be reached.
		// A UC item is deletable exactly when its request is, per canDeletePedido.
		PedidoCredItemUc itemUc = PedidoCredItemUc.getDataSetInstance().query()
				.addJoin(PedidoCredItemUc.FK().pedidoCredItem(), JoinType.NORMAL)
				.equals("id", id).singleValue();
		
		// Short-circuits on a missing UC item, so canDeletePedido is never reached through a null
		// chain.
		return itemUc != null && canDeletePedido(itemUc.getPedidoCredItem().getPedidoCreditacao().getId().toString(), context);
	}
	
	/**
	 * Names canDeleteItemPedido as its condition rule. The body itself does no check and deletes
	 * the UC item by id.
	 */
	@RuleExecution(name = "deleteItemPedido", 
			conditionRule = "canDeleteItemPedido",
			description = "Elimina um item do pedido de creditação de UC")
		public void deleteItemPedido(@Named("id") String id) throws DataSetException {
			
			PedidoCredItemUc.getDataSetInstance().delete(id);
	}

	/**
	 * Names canDeletePedido as its condition rule. The body deletes through the DeGree data set
	 * without checking the state again.
	 */
	@RuleExecution(name = "deletePedido", 
			conditionRule = "canDeletePedido",
			description = "Elimina um pedido de creditação de UC")
	public void deletePedido(@Named("id") String id, @Named("context") IDIFContext context
			) throws DataSetException {
		
		alratro
			.getDeGree()
			.getPedidoCreditacaoDataSet()
			.delete(id);
	}
	
	
	@RuleExecution(name = "getAnoLetivo", 
			description = "Caso exista vai buscar o ultimo ano letivo ao historico do aluno, se não traz o atual")
	public TableLectivo getAnoLetivo(@Named("codeCurso") String codeCurso, @Named("codeAluno") String codeAluno
			) throws SQLException, MissingContextException, RuleGroupException, DataSetException, ALRATROException {
		
		// Records whether a transaction was already active, so that only a transaction begun here
		// is committed and a caller's stays open.
		boolean wasActive = alratro.getSession().getTransaction().isActive();
		TableLectivo anoLetivo = null;
		
		if (!wasActive)
			alratro.getSession().beginTransaction();
		
		try {
			
			// The stored procedure returns the student's last academic year code as a string. A
			// blank result falls back to the current year from CSERules, which may itself be null,
			// so this method can return null.
			String result = pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures.getLastLectivoAluno(alratro.getSession(), codeCurso, codeAluno); 
			if(StringUtils.isNotBlank(result)) {
				anoLetivo = TableLectivo.getDataSetInstance().query().equals("codeLectivo", result).singleValue();
			}else {
				TableLectivo tableLectivo = (TableLectivo) CSERules.getInstance(alratro).getAnoLectivoActual().getResult();
				if(tableLectivo!=null)
				anoLetivo = tableLectivo;
			}
				
			if (!wasActive)
				alratro.getSession().getTransaction().commit();
			
			return anoLetivo;
		} catch (Exception e) {
			// Any failure, including a SQLException from the stored procedure, reaches the caller
			// wrapped in ALRATROException.
			throw new ALRATROException(e);
		}

		
	}
	
	
	@RuleExecution(name = "getAnosLetivos", 
			description = "Caso existam vai buscar todos os anos letivos ao historico do aluno, se não traz todos os anos letivos existentes ")
	public Map<String, String> getAnosLetivos(@Named("codeCurso") String codeCurso, @Named("codeAluno") String codeAluno
			) throws MissingContextException, RuleGroupException, DataSetException {
		
		
		// The map is keyed by year code, so a year that appears in several history rows is stored
		// once, and iteration order is undefined.
		Map<String, String> anosLetivos = new HashMap<>();
		
		// If either code is blank, the history is not read and the method falls to the all-years
		// result.
		if(StringUtils.isNotBlank(codeCurso) && StringUtils.isNotBlank(codeAluno))
		for (Histalun histalun : this.getHistoricoAluno(codeCurso, codeAluno)) {
			if(histalun.getTableLectivo()!=null && StringUtils.isNotBlank(histalun.getTableLectivo().getCodeLectivo())) {
				// The value is the year's description from the stored procedure; rows with no year
				// or a blank code are skipped.
				anosLetivos.put(histalun.getTableLectivo().getCodeLectivo(), pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures.getAnoLectivoDescription(histalun.getTableLectivo().getCodeLectivo()));
			}
		}
		
		if(anosLetivos.size() > 0) {
			
			return anosLetivos;
			
		} 
		// Used when no history row yields a year. The result of getAnosLectivosSorted is returned
		// through a raw Map cast, so its ordering is whatever that map provides.
		return (Map) ALRATRORules.getInstance(alratro).getAnosLectivosSorted().getResult();

	}
	
	
	
	
	/**
	 * Returns every history row of the student in the course, filtered on both parts of the
	 * composite id, with the listed associations joined into the same query.
	 */
	public List<Histalun> getHistoricoAluno(String codeCurso, String codeAluno) throws DataSetException {
		return Histalun.getDataSetInstance().query()
				.addJoin(Histalun.FK().ramos(), JoinType.NORMAL, true)
				.addJoin(Histalun.FK().ramos().planos(), JoinType.NORMAL, true)
				.addJoin(Histalun.FK().planoEspecial(), JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().histPeriodoses(), JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().tableLectivo(), JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().tableRegimeFreq(), JoinType.NORMAL, true)
				.addJoin(Histalun.FK().tableRegimesEstudo(), JoinType.NORMAL, true)
				.addJoin(Histalun.FK().regimesAluno(), JoinType.NORMAL, true)
				.addJoin(Histalun.FK().histPeriodoses().sitalunos(), JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().histPeriodoses().sitalunos().tableSitalu(), JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().histPeriodoses().tipalunos(), JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().histPeriodoses().tipalunos().tableTipalu(), JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().histPeriodoses().histTurUnicas(), JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().histPeriodoses().histTurUnicas().turmasCurso(), JoinType.LEFT_OUTER_JOIN, true)
				
				
				
				.equals(Histalun.FK().id().CODECURSO(), codeCurso)
				.equals(Histalun.FK().id().CODEALUNO(), codeAluno)
				.asList();
	}
	
	/***
	 * Retorna o estado atual em que se encontra o processo do armazenamento do pedido de creditação de UC.
	 * 
	 * @param pedidoCreditacao
	 * @return
	 * @throws DataSetException 
	 * @throws ConfigurationException 
	 * @throws WorkflowException 
	 */
	public String getWorkflowState(PedidoCreditacao pedidoCreditacao) throws DataSetException, WorkflowException, ConfigurationException {
		// Resolves the workflow instance from the id stored on the request and returns its state
		// keyword, which the can* rules compare with the PEDIDO_* constants. The request must
		// carry a workflow instance id.
		return WorkflowManager.getInstance().getWorkflowInstance(pedidoCreditacao.getWorkflowInstanceId()).getState()
				.getStateRecord().getKeyword();
	}
	
	
	/***
	 * Retorna se o estado atual do processo do pedido de creditação de UC é um estado final.
	 * 
	 * @param pedidoCreditacao
	 * @return
	 * @throws DataSetException 
	 * @throws ConfigurationException 
	 * @throws WorkflowException 
	 */
	public Boolean getWorkflowStateFinal(PedidoCreditacao pedidoCreditacao) throws DataSetException, WorkflowException, ConfigurationException {
		// Same lookup as getWorkflowState but returns the state's final flag, so callers that need
		// both the keyword and the flag make two lookups.
		return WorkflowManager.getInstance().getWorkflowInstance(pedidoCreditacao.getWorkflowInstanceId()).getState()
				.getStateRecord().isIsFinal();
	}

	
	@RuleEvaluation(name = "saNaoValidaPedido", description = "Verificação se o funcionário não valida o pedido")
	public RuleResult<Boolean> saNaoValidaPedido(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance) throws DataSetException, WorkflowException, ConfigurationException {
		
		// Negation of saValidaPedido; the Boolean result is unboxed, so a null configuration value
		// throws here.
		return new RuleResult<Boolean>(!saValidaPedido(workflowAPIInstance).getResult());
		
	}

	
	/***
	 * @param workflowAPIInstance
	 * @return TRUE se o funcinário conclui o pedido
	 * @throws DataSetException
	 * @throws WorkflowException
	 * @throws ConfigurationException
	 */
	@RuleEvaluation(name = "saValidaPedido", description = "Verificação se o funcionário valida o pedido")
	public RuleResult<Boolean> saValidaPedido(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance) throws DataSetException, WorkflowException, ConfigurationException {
						
		RuleResult<Boolean> result = new RuleResult<Boolean>(false);
		
		// The initial false result is replaced unconditionally by this configuration flag; the
		// workflow instance is not consulted.
		Boolean saValida = DeGreeCreditacaoUCAlunosConfiguration.getInstance().getFuncionarioValidaAposCTC(); 
		
		result = new RuleResult<Boolean>(saValida);
		
		return result;
		
	}
	
		
	/***
	 * Atualizar a avaliação na avaluno
	 * 
	 * 
	 * @param inscri
	 * @param codeStatus
	 * @param dateFimInscricao
	 * @param nota
	 * @param notaQualita
	 * @param tableEpoava
	 */
	public void updateAvalunoInscri(Inscri inscri ,Long codeStatus, Date dateFimInscricao, BigDecimal nota, Long notaQualita, TableEpoava tableEpoava) {
		try {
			// Matches a single Avaluno row using the enrolment's year, duration, subject, course
			// and student, plus the assessment group and assessment from tableEpoava. singleValue
			// expects at most one match.
			Query<Avaluno> avalunoQuery = Avaluno.getDataSetInstance().query();
			avalunoQuery.equals(Avaluno.FK().id().CODELECTIVO(), inscri.getId().getCodeLectivo());
			avalunoQuery.equals(Avaluno.FK().id().CODEDURACAO(), inscri.getId().getCodeDuracao());
			avalunoQuery.equals(Avaluno.FK().id().CODEDISCIP(), inscri.getId().getCodeDiscip().toString());
			avalunoQuery.equals(Avaluno.FK().id().CODECURSO(), inscri.getId().getCodeCurso()+"");
			avalunoQuery.equals(Avaluno.FK().id().CODEALUNO(), inscri.getId().getCodeAluno()+"");
			avalunoQuery.equals(Avaluno.FK().id().CODEGRUAVA(), tableEpoava.getId().getCodeGruAva().toString());
			avalunoQuery.equals(Avaluno.FK().id().CODEAVALIA(), tableEpoava.getId().getCodeAvalia().toString());
			
			Avaluno avaluno = avalunoQuery.singleValue();
			if(avaluno != null) {
				// No grade at all means a reset. The enrolment goes through updateInscri with
				// status 1 and a null date, which triggers that method's clearing branch. The
				// assessment row loses its date, grade and qualitative grade, and gets status
				// proxy 1 and codeFinal 'N'. The codeStatus and dateFimInscricao arguments are
				// ignored on this path.
				if(notaQualita == null && nota == null) {
					updateInscri(inscri, 1l, null, 'N');
					avaluno.setDateAvalia(null);
					avaluno.setNumberAvalia(null);
					avaluno.setTableQualita(null);
					avaluno.setProtegido('N');
					avaluno.setTableStaepo(TableStaepo.getProxy(1l));
					avaluno.setCodeFinal('N');
					Avaluno.getDataSetInstance().update(avaluno);
				} else {
					// The numeric grade is stored even when it is null, the qualitative grade is
					// set or cleared to match notaQualita, and the row is marked codeFinal 'S'.
					// Example: nota null with notaQualita 3 stores only the qualitative grade.
					avaluno.setNumberAvalia(nota);
					if(notaQualita != null) {
						avaluno.setTableQualita(TableQualita.getProxy(notaQualita));
					} else {
						avaluno.setTableQualita(null);
					}
					// The enrolment row itself is not touched on this path; only the assessment
					// row gets the end date as a timestamp.
					avaluno.setDateAvalia(DateUtils.toTimestamp(dateFimInscricao));
					avaluno.setCodeFinal('S');
					Avaluno.getDataSetInstance().update(avaluno);
				}
			} else {
				// Without an assessment row, only the enrolment is updated, using the caller's
				// status and date with protegido 'N'.
				updateInscri(inscri, codeStatus, dateFimInscricao, 'N' );
			}
		} catch (DataSetException e) {
			e.printStackTrace();
			// Data errors are rethrown unchecked, which is why this method declares no checked
			// exception.
			throw new RuntimeException(e);
		}
		
	}

	
	private void updateInscri(Inscri inscri, Long codeStatus, Date dateFimInscricao, Character protegido) throws DataSetException {
		Session session = ALRATROFactory.getSession(null);
		// The flag from openTransaction decides whether this method commits or rolls back. When it
		// is true, the caller's transaction is left to the caller.
		boolean wasActive = ALRATROFactory.openTransaction(null);
		try {
			StringBuffer hql = new StringBuffer();
			
			// A bulk HQL update on the entity name, applied directly in the database. The status
			// is written through the key property of the tableStatus association.
			hql.append("update " + Inscri.class.getSimpleName());
			hql.append("   set " + Inscri.FK().tableStatus().CODESTATUS() + " = :param1, ");
			hql.append("       dateFimIns = :param2, ");
			hql.append("       protegido = :param3 ");
			// Clearing branch: with status 1 and no end date, the final grade and both
			// assessment-season references are also set to null. codeStatus must be non-null
			// because it is unboxed here and in setLong.
			if(codeStatus == 1l && dateFimInscricao == null) {
				hql.append("       ,numberNotFin = null ");
				hql.append("       ," + Inscri.FK().tableEpoavaByInscrAvaTbepoavaFk().id().CODEGRUAVA() + " = null ");
				hql.append("       ," + Inscri.FK().tableEpoavaByInscrAvaTbepoavaFk().id().CODEAVALIA()+ " = null ");
				hql.append("       ," + Inscri.FK().tableEpoavaByInscrInsTbepoavaFk().id().CODEGRUAVA()+ " = null ");
				hql.append("       ," + Inscri.FK().tableEpoavaByInscrInsTbepoavaFk().id().CODEAVALIA()+ " = null ");
			}
			// The single enrolment row is selected by its registerId.
			hql.append(" where registerId = " + inscri.getRegisterId());
			
			org.hibernate.Query update = session.createQuery(hql.toString());
			update.setLong("param1", codeStatus);
			// setDate binds the value with Hibernate's date type, so only the date part of
			// dateFimInscricao is written.
			update.setDate("param2", dateFimInscricao);
			update.setCharacter("param3", protegido);
			
			update.executeUpdate();
			
			if (!wasActive)
				session.getTransaction().commit();
			
		} catch (Exception e) {
			if (!wasActive)
				session.getTransaction().rollback();
			e.printStackTrace();
			// Rethrown after the conditional rollback. Only DataSetException and unchecked
			// exceptions can arrive here, so the precise rethrow fits the declared
			// DataSetException.
			throw e;
		}
		
	}

	
	/**
	 * Método que valida que os conjuntos de ficheiros associados aos itens do pedido de criação são válidos.<br/>
	 * Para os itens que ainda não têm um conjunto de ficheiros associado é criada uma instância de um com o identificador definido no TipoPedidoCredItem.
	 * @param pedido O pedido de créditos que está a ser analisado.
	 * @throws DataSetException 
	 * @throws WorkflowException 
	 */
	@RuleExecution(
		name			 = "validarPedidoCreditacaoUCFileBundles",
		description		 = "Valida os conjuntos de ficheiros para cada item do pedido de criação. Cria instâncias novas para os que ainda não as tenham.")
	public void validarPedidoCreditacaoUCFileBundles(@Named("pedido") PedidoCreditacao pedido) throws DataSetException, WorkflowException {
		
		// Every item of the request is loaded with its type joined, because the type supplies the
		// file bundle definition id.
		List<PedidoCredItem> itensPedido = PedidoCredItem
			.getDataSetInstance()
			.query()
			.addJoin(PedidoCredItem.FK().tipoPedidoCredItem(), JoinType.NORMAL)
			.equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedido.getId().toString())
			.asList();
		
		DIFLogger.getLogger().debug("A validar existência de FileBundles no pedido de creditação de UC: " + pedido.getId());
		
		for (PedidoCredItem item : itensPedido) {
			
			// Items that already have a bundle instance are skipped, so calling this again creates
			// no second instance. Items whose type defines no bundle remain without one.
			if (item.getIdFileBundleInstance() == null) {
				
				Long fileBundleID = item.getTipoPedidoCredItem().getIdFileBundle();
				if (fileBundleID != null) {
					
					FileBundleInstance newBundleInstance = FileBundleManager.getInstance().createInstance(fileBundleID);
					item.setIdFileBundleInstance(newBundleInstance.getId());
					// Each item is saved right after its instance is created, which links the new
					// instance id to that item.
					PedidoCredItem.getDataSetInstance().update(item);
					DIFLogger.getLogger().debug("Adicionado o novo FileBundleInstance " + newBundleInstance.getId() + " ao item de pedido de creditação de UC ID " + item.getId());
					
				}
				
			}
			
		}
		
	}

	/**
	 * Returns true while the share of the student's status-2 enrolments matched by the type's
	 * criteria, plus the UCs in this request's 'A' items, stays below percentagemValidacao. It
	 * also returns true when the request has no item of that type, or the type lacks criteria or a
	 * limit. The request must exist and have a student and year set.
	 */
	public boolean validarPercentagem(Long pedidoID, String tipoItemID, IDIFContext context) throws DataSetException {
			
		Map<String, String>  messages    = DeGreeALRATROApplication.getMessages(context.getLanguage());
		
		// The request is loaded only for its student codes and academic year; the messages map is
		// not used in the boolean result.
		PedidoCreditacao pedido = PedidoCreditacao.getDataSetInstance().query()
				.addJoin(PedidoCreditacao.FK().alunos(), JoinType.NORMAL)
				.addJoin(PedidoCreditacao.FK().tableLectivo(), JoinType.NORMAL)
				.addJoin(PedidoCreditacao.FK().pedidoCredItems(), JoinType.LEFT_OUTER_JOIN)
				.equals("id", pedidoID.toString()).singleValue();
		
		// All items of the given type in this request, with their UCs joined for the count below.
		// The first item's type stands for all of them because the query filters on one type id.
		List<PedidoCredItem> listaitens = PedidoCredItem.getDataSetInstance().query()
				.addJoin(PedidoCredItem.FK().tipoPedidoCredItem(), JoinType.NORMAL)
				.addJoin(PedidoCredItem.FK().tipoPedidoCredItem().tableEpoava(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(PedidoCredItem.FK().tipoPedidoCredItem().tableTipdis(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(PedidoCredItem.FK().tipoPedidoCredItem().tableTipins(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(PedidoCredItem.FK().pedidoCredItemUcs(), JoinType.LEFT_OUTER_JOIN)
				
				.equals(PedidoCredItem.FK().tipoPedidoCredItem().ID(), tipoItemID)
				.equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedidoID.toString())
				.asList();
	    

		Long codeAluno = pedido.getAlunos().getId().getCodeAluno();
		Long codeCurso = pedido.getAlunos().getId().getCodeCurso();
		String codeLetivo = pedido.getTableLectivo().getCodeLectivo();
		
		String result = "-"; 
    	
		if(listaitens!=null && !listaitens.isEmpty()) {
			TipoPedidoCredItem tipoPedidoCredItem = listaitens.get(0).getTipoPedidoCredItem();
    
	    String itensAValidarString = tipoPedidoCredItem.getItensValidar();
	    
	    BigDecimal percentage = new BigDecimal(0);
	    
	    Long percentagemAValidar = tipoPedidoCredItem.getPercentagemValidacao();
	    
	    if ( StringUtils.isNotBlank(itensAValidarString) && percentagemAValidar != null) {
	    	    	
	    	List<String> itensAValidar = CollectionUtils.toListFromCommaSeparatedString(itensAValidarString);
	    	
	    	boolean validateEpoca = false;
	    	boolean validateInscricao = false;
	    	boolean validateDisciplina = false;
	    	
	    	for (String itemAValidar : itensAValidar) {
				switch (itemAValidar) {
				case "D":  validateDisciplina = true;		break;
				case "I":	validateInscricao = true;		break;
				case "E":	validateEpoca = true;		 	break;
				default:
					break;
				}
			}
	    	
	    	// A filter stays on only if the type also names the value to filter by. Example: 'D,E'
	    	// with no tableEpoava keeps only the discipline filter.
	    	validateInscricao = validateInscricao && tipoPedidoCredItem.getTableTipinsId()!=null;
	    	validateDisciplina = validateDisciplina && tipoPedidoCredItem.getTableTipdisId()!=null;
	    	validateEpoca = validateEpoca && tipoPedidoCredItem.getTableEpoavaId()!=null;
	    	
	    	long countInscricoesAluno = 0;
	    	long countInscricoesAlunoValidacoes = 0;
				    	
	    	// Denominator: all enrolments with status code 2 of the student in that course and
	    	// year.
	    	countInscricoesAluno = Inscri.getDataSetInstance().query()
		                                      .addJoin(Inscri.FK().tableStatus(), JoinType.NORMAL)
		                                      .equals(Inscri.FK().tableStatus().CODESTATUS(), "2")
	    			                          .equals(Inscri.FK().id().CODECURSO(), codeCurso.toString())
		                                      .equals(Inscri.FK().id().CODEALUNO(), codeAluno.toString())
		                                      .equals(Inscri.FK().id().CODELECTIVO(), codeLetivo)
		                                      .count();
	    	
		    /*
		     * O objetivo é adicionar ao queryBuilder apenas aquilo que é necessário
		    */
		    Query<Inscri> countInscricoesAlunoValidacoesQuery = Inscri.getDataSetInstance().query()
		                  .addJoin(Inscri.FK().tableStatus(), JoinType.NORMAL)
		                  .equals(Inscri.FK().tableStatus().CODESTATUS(), "2")
		                  .equals(Inscri.FK().id().CODECURSO(), codeCurso.toString())
		                  .equals(Inscri.FK().id().CODEALUNO(), codeAluno.toString())
		                  .equals(Inscri.FK().id().CODELECTIVO(), codeLetivo);
		    
		    
		    
		    // Numerator part: the same enrolments narrowed by each filter still switched on; with
		    // no filter on, it equals the denominator.
		    if(validateInscricao) countInscricoesAlunoValidacoesQuery.equals(Inscri.FK().tableTipins().CODETIPINS(), tipoPedidoCredItem.getTableTipinsId().toString());
		    if(validateDisciplina) countInscricoesAlunoValidacoesQuery.equals(Inscri.FK().tableTipdis().CODETIPDIS(), tipoPedidoCredItem.getTableTipdisId().toString());
		    if(validateEpoca) countInscricoesAlunoValidacoesQuery.equals(Inscri.FK().tableEpoavaByInscrAvaTbepoavaFk().id().CODEAVALIA(), tipoPedidoCredItem.getTableEpoavaId().getCodeAvalia().toString())
		    		.equals(Inscri.FK().tableEpoavaByInscrAvaTbepoavaFk().id().CODEGRUAVA(), tipoPedidoCredItem.getTableEpoavaId().getCodeGruAva().toString());
		    
		    countInscricoesAlunoValidacoes = countInscricoesAlunoValidacoesQuery.count();
		    
		    
		    long countUCsEmAprovacao = 0;		    
		    for (PedidoCredItem item : listaitens) {
		        // UCs of items whose estado starts with 'A' are added to the numerator. estado
		        // must be non-null and non-empty for charAt(0).
		        if (item.getEstado().charAt(0) == 'A') {
		        	countUCsEmAprovacao += item.getPedidoCredItemUcs().size();
		        }
			}
		    
		    
		    // Divides only when both the denominator and the numerator are non-zero; otherwise
		    // percentage stays 0. count is a double, so the division is not truncated. Example: 10
		    // enrolments, 3 matching and 2 UCs give 5 / 10 * 100 = 50.
		    if ( !(countInscricoesAluno == 0) && !(countInscricoesAlunoValidacoes + countUCsEmAprovacao == 0) ) {

			    double count = countInscricoesAlunoValidacoes + countUCsEmAprovacao;
			    percentage = new BigDecimal(count / countInscricoesAluno * 100); 
		    } 
		    
		    
		    // True only when the limit is strictly greater than the percentage. Example: limit 60
		    // with 50% gives true, limit 50 with 50% gives false, and limit 0 always gives false
		    // since percentage is never negative.
		    return new BigDecimal(percentagemAValidar).compareTo(percentage) > 0;
	    }
		}
		// Reached when the request has no item of this type, or the type lacks criteria or a
		// limit.
		return true;
	}
	
	/**
	 * Same calculation as the boolean overload, but it returns HTML for display. When simpleResult
	 * is true it returns a short valid or invalid label; otherwise a block with the criteria, the
	 * counts, the percentage and a details link. It returns an empty string when no item of the
	 * type exists or the type lacks criteria or a limit.
	 */
	public String validarPercentagem(Long pedidoID, String tipoItemID, IDIFContext context, boolean simpleResult) throws DataSetException {
			
		Map<String, String>  messages    = DeGreeALRATROApplication.getMessages(context.getLanguage());
		
		PedidoCreditacao pedido = PedidoCreditacao.getDataSetInstance().query()
				.addJoin(PedidoCreditacao.FK().alunos(), JoinType.NORMAL)
				.addJoin(PedidoCreditacao.FK().tableLectivo(), JoinType.NORMAL)
				.addJoin(PedidoCreditacao.FK().pedidoCredItems(), JoinType.LEFT_OUTER_JOIN)
				.equals("id", pedidoID.toString()).singleValue();
		
		// Unlike the boolean overload, UCs are not joined here; they are counted per item with a
		// separate query below.
		List<PedidoCredItem> listaitens = PedidoCredItem.getDataSetInstance().query()
				.addJoin(PedidoCredItem.FK().tipoPedidoCredItem(), JoinType.NORMAL)
				.addJoin(PedidoCredItem.FK().tipoPedidoCredItem().tableEpoava(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(PedidoCredItem.FK().tipoPedidoCredItem().tableTipdis(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(PedidoCredItem.FK().tipoPedidoCredItem().tableTipins(), JoinType.LEFT_OUTER_JOIN)
				
				.equals(PedidoCredItem.FK().tipoPedidoCredItem().ID(), tipoItemID)
				.equals(PedidoCredItem.FK().pedidoCreditacao().ID(), pedidoID.toString())
				.asList();
	    
	    
		Long codeAluno = pedido.getAlunos().getId().getCodeAluno();
		Long codeCurso = pedido.getAlunos().getId().getCodeCurso();
		String codeLetivo = pedido.getTableLectivo().getCodeLectivo();
		
		String result = ""; 
    	
		if(listaitens!=null && !listaitens.isEmpty()) {
			TipoPedidoCredItem tipoPedidoCredItem = listaitens.get(0).getTipoPedidoCredItem();
    
	    String itensAValidarString = tipoPedidoCredItem.getItensValidar();
	    
	    BigDecimal percentage = new BigDecimal(0);
	    
	    Long percentagemAValidar = tipoPedidoCredItem.getPercentagemValidacao();
	    
	    if ( StringUtils.isNotBlank(itensAValidarString) && percentagemAValidar != null) {
	    	    	
	    	List<String> itensAValidar = CollectionUtils.toListFromCommaSeparatedString(itensAValidarString);
	    	
	    	boolean validateEpoca = false;
	    	boolean validateInscricao = false;
	    	boolean validateDisciplina = false;
	    	
	    	for (String itemAValidar : itensAValidar) {
				switch (itemAValidar) {
				case "D":   validateDisciplina = true;		break;
				case "I":	validateInscricao = true;		break;
				case "E":	validateEpoca = true;		 	break;
				default:
					break;
				}
			}
	    	
	    	validateInscricao = validateInscricao && tipoPedidoCredItem.getTableTipinsId()!=null;
	    	validateDisciplina = validateDisciplina && tipoPedidoCredItem.getTableTipdisId()!=null;
	    	validateEpoca = validateEpoca && tipoPedidoCredItem.getTableEpoavaId()!=null;
	    	
	    	long countInscricoesAluno = 0;
	    	long countInscricoesAlunoValidacoes = 0;
				    	
	    	countInscricoesAluno = Inscri.getDataSetInstance().query()
		                                      .addJoin(Inscri.FK().tableStatus(), JoinType.NORMAL)
		                                      .equals(Inscri.FK().tableStatus().CODESTATUS(), "2")
	    			                          .equals(Inscri.FK().id().CODECURSO(), codeCurso.toString())
		                                      .equals(Inscri.FK().id().CODEALUNO(), codeAluno.toString())
		                                      .equals(Inscri.FK().id().CODELECTIVO(), codeLetivo)
		                                      .count();
	    	
		    /*
		     * O objetivo é adicionar ao queryBuilder apenas aquilo que é necessário
		    */
		    Query<Inscri> countInscricoesAlunoValidacoesQuery = Inscri.getDataSetInstance().query()
		                  .addJoin(Inscri.FK().tableStatus(), JoinType.NORMAL)
		                  .equals(Inscri.FK().tableStatus().CODESTATUS(), "2")
		                  .equals(Inscri.FK().id().CODECURSO(), codeCurso.toString())
		                  .equals(Inscri.FK().id().CODEALUNO(), codeAluno.toString())
		                  .equals(Inscri.FK().id().CODELECTIVO(), codeLetivo);
		    
		    
		    
		    if(validateInscricao) countInscricoesAlunoValidacoesQuery.equals(Inscri.FK().tableTipins().CODETIPINS(), tipoPedidoCredItem.getTableTipinsId().toString());
		    if(validateDisciplina) countInscricoesAlunoValidacoesQuery.equals(Inscri.FK().tableTipdis().CODETIPDIS(), tipoPedidoCredItem.getTableTipdisId().toString());
		    if(validateEpoca) countInscricoesAlunoValidacoesQuery.equals(Inscri.FK().tableEpoavaByInscrAvaTbepoavaFk().id().CODEAVALIA(), tipoPedidoCredItem.getTableEpoavaId().getCodeAvalia().toString())
		    		.equals(Inscri.FK().tableEpoavaByInscrAvaTbepoavaFk().id().CODEGRUAVA(), tipoPedidoCredItem.getTableEpoavaId().getCodeGruAva().toString());
		    
		    countInscricoesAlunoValidacoes = countInscricoesAlunoValidacoesQuery.count();
		    
		    
		    long countUCsEmAprovacao = 0;		    
		    for (PedidoCredItem item : listaitens) {
		        if (item.getEstado().charAt(0) == 'A') {
		        	// One count query per 'A' item, counting its UC rows in the database rather
		        	// than in a loaded collection.
		        	long count= PedidoCredItemUc.getDataSetInstance().query()
		        			.addJoin(PedidoCredItemUc.FK().pedidoCredItem(), JoinType.NORMAL)
		    				.equals(PedidoCredItemUc.FK().pedidoCredItem().ID(), item.getId().toString())
		    				.count();
		        	countUCsEmAprovacao+=count;
		        }
			}
		    
		    
		    if ( !(countInscricoesAluno == 0) && !(countInscricoesAlunoValidacoes + countUCsEmAprovacao == 0) ) {

			    double count = countInscricoesAlunoValidacoes + countUCsEmAprovacao;
			    percentage = new BigDecimal(count / countInscricoesAluno * 100); 
		    } 
		    
		  //-------------------------------------------- /*Parte para mostrar o grupo de resultados*/-----------------------------------------------------------------------
		    
		    String epoca = validateEpoca ? tipoPedidoCredItem.getTableEpoava().getDescAvalia() : messages.get("naoAplicavel");
		    
		    // Each criterion shows its description when its filter is on and the naoAplicavel
		    // message otherwise. getTableEpoava, getTableTipins and getTableTipdis are reached
		    // only when the matching filter survived the id checks.
		    String epocaAvaliacao = "<p style=\"font-size: 120%\">" + messages.get("epocaAvaliacao") + ":</p>"
		    		+ "<p style=\"white-space: pre\">  &nbsp;&nbsp;&#x2022; " + epoca;
		    
		    String inscricao = validateInscricao ? tipoPedidoCredItem.getTableTipins().getDescTipIns() : messages.get("naoAplicavel");
		    
		    String tipoInscricao = "<p style=\"font-size: 120%\">" + messages.get("tipoInscricao") + ":</p>"
		    		+ "<p style=\"white-space: pre\">  &nbsp;&nbsp;&#x2022; " + inscricao;
		    
		    String disciplina = validateDisciplina ? tipoPedidoCredItem.getTableTipdis().getDescTipdis() : messages.get("naoAplicavel");
		    
		    String tipoDisciplina = "<p style=\"font-size: 120%\">" + messages.get("tipoDisciplina") + ":</p>"
		    		+ "<p style=\"white-space: pre\">  &nbsp;&nbsp;&#x2022; " + disciplina;

		    
		    // Left column: the active criteria and the configured limit. The right column, built
		    // next, holds the counts used in the calculation.
		    String itensValidados = "<p style=\"font-size: 125%\"><b>" + messages.get("criteriosValidacao") + "</b></p>" +
		    		"<br/>" + epocaAvaliacao   +
		    		"" + tipoInscricao +
		    		"" + tipoDisciplina +
		            "<p style=\"font-size: 120%\">" + messages.get("percentagemLimite") + "</p>" +
		            		"<p style=\"white-space: pre\">  &nbsp;&nbsp;&#x2022; " +  percentagemAValidar 
		            		+ "%</p>";
		    
		    
		    // percentage is rounded half-up to a whole number only for display; the comparison
		    // below uses the unrounded value. Example: 1 of 3 enrolments gives 33.33…, shown as
		    // 33%.
		    String estatisticasInscricao = "<p style=\"font-size: 125%\"><b>" + messages.get("estatisticasAluno") +
	    		"</b></p><br/>" +
	    		"<p style=\"font-size: 120%\">" + messages.get("inscricoesTotais") + ":</p>" +
            		"<p style=\"white-space: pre\">  &nbsp;&nbsp;&#x2022; " + countInscricoesAluno + "</p>" +
            		"<p style=\"font-size: 120%\">" + messages.get("inscricoesCriteriosValidacao") + ":</p>" +
            		"<p style=\"white-space: pre\">  &nbsp;&nbsp;&#x2022; " + countInscricoesAlunoValidacoes + "</p>" +
            		"<p style=\"font-size: 120%\">" + messages.get("inscricoesPedido") + ":</p>" +
            		"<p style=\"white-space: pre\">  &nbsp;&nbsp;&#x2022; " + countUCsEmAprovacao + "</p></p>" +
            		"<p style=\"font-size: 120%\">" + messages.get("percentagemValidacao") + ":</p>" +
            		"<p style=\"white-space: pre\">  &nbsp;&nbsp;&#x2022; " + percentage.setScale(0, RoundingMode.HALF_UP) + "%</p>"; 
		    		
		    		
		    String descricaoValidacao = "<p style=\"text-align: justify;\">" + messages.get("validacaoItens") + "</p>"
		    		+ "<br/>"
		    		+ "<div style=\"border-radius:10px; width: 100%; float: left; background-color: #ededed;padding: 20px;\">"
		    		+ "<div style=\"width: 27%; float:left;padding:5px 15px 10px 10px;\">\n" + itensValidados + "</div>\n"
		    		+ "<div style=\"width: 73%; float:right; border-left: 1px solid; padding:5px 10px 10px 30px;\">\n" + estatisticasInscricao + "</div>"
		    		+ "</div>";
		    
		    // The link calls the page's abrirDetalheEstatisticas function with the item type id as
		    // its argument.
		    String linkDetalhes = TagLibUtils.getLink("javascript:abrirDetalheEstatisticas(" + tipoItemID + ");", null, messages.get("detalhesEstatisticas"), messages.get("detalhesEstatisticas"), null, null);
		    
		    // Invalid only when the limit is strictly less than the percentage, so a percentage
		    // equal to the limit is shown as valid. Example: with limit 50, 50% is valid and 50.5%
		    // is invalid.
		    if ((new BigDecimal(percentagemAValidar).compareTo(percentage) < 0 )) {
			    // simpleResult picks the short label; otherwise the full description, the link and
			    // a status line are concatenated.
			    if (simpleResult) {
			    	result = TagLibUtils.getIconImage("img/icongeral_warning.png", 15, true) + messages.get("invalido");
			    } else {
			    	result =
			    			descricaoValidacao + linkDetalhes +
			    			"<br/><div style=\"display: inline-block; padding-top: 30px\">" + TagLibUtils.getIconImage("img/icongeral_warning.png", 15, true) + messages.get("pedidoInvalido") + "</div>";
			    }
		    } else {
			    if (simpleResult) {	
			    	result = TagLibUtils.getIconImage("img/icongeral_ok.png", 15, true) + messages.get("valido");;    
			    }	else { 
			    	result =
			    			descricaoValidacao + linkDetalhes + 
			    			"<br/><div style=\"display: inline-block; padding-top: 30px\">" + TagLibUtils.getIconImage("img/icongeral_ok.png", 15, true) + (messages.get("pedidoValido")) + "</div>";
			    }
		    }
	    }
		}
		return result;

		
	}


	/***
	 * @param workflowAPIInstance
	 * @return TRUE se não existe valor a pagar
	 * @throws DataSetException 
	 * @throws WorkflowException 
	 */
	@RuleEvaluation(name = "verificarPagamento", description = "Verificacao se existe valor a pagar")
	public Boolean verificarPagamento(@Named("WORKFLOW_INSTANCE") WorkflowAPIInstance workflowAPIInstance) throws DataSetException, WorkflowException {
		
		// The workflow's business object is cast to the request, so the workflow must carry a
		// PedidoCreditacao.
		PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
		
		// Example: a null or 0 valor gives true, while 12.50 gives false. Negative amounts also
		// count as nothing to pay.
		return pedido.getValor() == null || !(pedido.getValor().doubleValue() > 0);
	}
	
}
