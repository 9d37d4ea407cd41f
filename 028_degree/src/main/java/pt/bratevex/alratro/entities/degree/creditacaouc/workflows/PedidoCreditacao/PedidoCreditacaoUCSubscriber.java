/*
 * Reacts to database change events on the CXA tables T_ITEMSCC and T_RECEB_ITEMS and moves the
 * linked PedidoCreditacao workflow to another state. internalProcessEvent uses the subscription
 * category to decide the path. A deleted ITEMSCC is traced back to its request through the logged
 * Operacoes/DetOperacao rows. An updated ITEMSCC or a receipt item is read directly. Each path
 * ends in changeWorkflowState, which moves the workflow only for the state pairs it knows and runs
 * the matching PedidoCreditacaoUCProcessFlow step around the change.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.managers.impl.model.data.Event;
import pt.bratevex.dif.dem.managers.impl.model.data.EventSubscription;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowState;
import pt.bratevex.dif.events.impl.subscriber.AbstractEventSubscriber;
import pt.bratevex.dif.events.model.EventResult;
import pt.bratevex.dif.events.model.EventState;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.degree.rules.PedidoCreditacaoUCProcessFlow;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.RecebItems;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.model.data.alratro.DetOperacao;
import pt.bratevex.alratro.model.data.alratro.Operacoes;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.sigesevents.publisher.SIGESDMLEventsCategory;
import pt.bratevex.utils.common.SystemUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class PedidoCreditacaoUCSubscriber extends AbstractEventSubscriber {

	/**
	 * Applies targetState only for three pairs of states, indexed into
	 * PedidoCreditacaoWorkflow.getWorkflowStates(). It moves to index 3 from any other state, to
	 * index 4 only from index 3, and to index 8 from any other state; any other pair is silently
	 * ignored. For example, a second payment event that targets index 4 while the workflow is
	 * already at index 4 matches no branch, so colocarEmAnalise does not run twice.
	 */
	private void changeWorkflowState(WorkflowAPIInstance workflowAPIInstance, WorkflowState targetState) throws DataSetException, WorkflowException, IdentityManagerException, MissingContextException, FlowException, ConfigurationException, RuleGroupException {
		
		if (targetState != null) {
			if (PedidoCreditacaoWorkflow.getWorkflowStates().get(3).getId().equals(targetState.getId()) && !(workflowAPIInstance.getState().getStateRecord().getId()).equals(PedidoCreditacaoWorkflow.getWorkflowStates().get(3).getId())) {
				// The process-flow step runs before changeState. gerarEmolumento runs after it, so
				// an exception thrown by changeState stops the emolument from being generated.
				PedidoCreditacaoUCProcessFlow.getInstance().colocarEmAguardaPagamento(workflowAPIInstance);
				workflowAPIInstance.changeState(new WorkflowExecutionContext("«System»","PT"), targetState);
				PedidoCreditacaoUCProcessFlow.getInstance().gerarEmolumento((PedidoCreditacao) workflowAPIInstance.getBusinessObject());
			} else if (PedidoCreditacaoWorkflow.getWorkflowStates().get(4).getId().equals(targetState.getId()) 
					&& (workflowAPIInstance.getState().getStateRecord().getId()).equals(PedidoCreditacaoWorkflow.getWorkflowStates().get(3).getId())){
				// Index 4 is reachable here only from index 3, so a payment seen in any other
				// state leaves the workflow untouched.
				PedidoCreditacaoUCProcessFlow.getInstance().colocarEmAnalise(workflowAPIInstance);
				workflowAPIInstance.changeState(new WorkflowExecutionContext("«System»","PT"), targetState);
			} else if (PedidoCreditacaoWorkflow.getWorkflowStates().get(8).getId().equals(targetState.getId()) 
						&& !workflowAPIInstance.getState().getStateRecord().getId().equals(PedidoCreditacaoWorkflow.getWorkflowStates().get(8).getId())) {
				// The guard on the current state keeps anular from running again on a workflow
				// that is already at index 8.
				PedidoCreditacaoUCProcessFlow.getInstance().anular(workflowAPIInstance);
				workflowAPIInstance.changeState(new WorkflowExecutionContext("«System»", "PT"), targetState);
			}
		}
	}

	public String getConfigurationStageID() {
		return null;
	}

	public String getDescription() {
		return "Pedido de creditação a UCs Subscriber";
	}

	/**
	 * The result starts as FAILED, so a path that never sets a state returns FAILED. Every handled
	 * outcome, including "not found" cases, is reported as SUCCESS so the event is not treated as
	 * an error.
	 */
	protected EventResult internalProcessEvent(Event event, EventSubscription subscription) throws Exception {
		EventResult result = new EventResult();
		result.setState(EventState.FAILED);
		
		try {
			// The ALRATRO instance is requested with a null argument, as is done elsewhere in this
			// handler.
			ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().
						getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
			
			// Used only on the payment path, to ask whether the item has been paid.
			CXARules cxaRules = CXARules.getInstance(alratroInstance);
			PedidoCreditacao pedidoCreditacao = null;
			String businessId = event.getBusinessId();
			
			// The ITEMSCC row no longer exists on delete, so its origin is rebuilt from the audit
			// operation recorded for the deletion.
			if (subscription.getCategoryId().equals(SIGESDMLEventsCategory.getSIGESDMLCategoryId("CXA", "T_ITEMSCC", "DELETE"))) {
				
				// Looks up the single DELETE operation whose registerId equals the event's
				// business id.
				Operacoes operacao = Operacoes.getDataSetInstance().query().equals("registerId", businessId).equals("operacao", "DELETE").singleValue();
				
				if (operacao != null) {
					
					 // Loads the operation's detail rows, limited to the ID_ORIGEM and
					 // TIPO_ID_ORIGEM columns, which are passed to in() as one comma-separated
					 // string.
					 List<DetOperacao> detOperacoes = DetOperacao.getDataSetInstance().query().equals(DetOperacao.FK().id().OPERID(), operacao.getOperId().toString())
							 																   .in(DetOperacao.FK().id().CAMPO(), "ID_ORIGEM,TIPO_ID_ORIGEM")
							 																   .asList();
					 
					 boolean isPedidoDegree = false;
					 String idPedido = null;
					 
					 // The old values (getVlAntigo) are read because they hold the row's content
					 // before deletion. The loop sets the flag when TIPO_ID_ORIGEM was "7" and
					 // keeps the last ID_ORIGEM value seen.
					 for (DetOperacao detOperacao : detOperacoes) {
						 
						if (detOperacao.getId().getCampo().equals("TIPO_ID_ORIGEM") 
								&& detOperacao.getVlAntigo().equals("7")) {
							
								isPedidoDegree = true;
						}
						
						if (detOperacao.getId().getCampo().equals("ID_ORIGEM")) {
							
							idPedido = detOperacao.getVlAntigo();
						}
					 } 
					 
					 if (isPedidoDegree && StringUtils.isNotBlank(idPedido)) {
						 
						 // A non-numeric idPedido makes Long.valueOf throw, which the outer catch
						 // turns into a FAILED result.
						 pedidoCreditacao = PedidoCreditacao.getInstance(Long.valueOf(idPedido));
						 
						 if (pedidoCreditacao != null) {
								
							 WorkflowAPIInstance workflowAPIInstance = WorkflowManager.getInstance().getWorkflowInstance(pedidoCreditacao.getWorkflowInstanceId());
								
							 // Deleting the emolument item moves the request to workflow state
							 // index 8 through changeWorkflowState.
							 changeWorkflowState(workflowAPIInstance, PedidoCreditacaoWorkflow.getWorkflowStates().get(8));
								
							 result.setResultMessage("Estado alterado para " + PedidoCreditacaoWorkflow.getWorkflowStates().get(8).getKeyword());
							 result.setState(EventState.SUCCESS);
							 
						} 
						 
					 } else {
						 
						 if (StringUtils.isNotBlank(idPedido)) {
							 
							result.setResultMessage("Não foi possível encontrar o pedido de creditação com o id " + idPedido + " associado ao ItemCC que foi eliminado com o registerId " + businessId);
						 } else {
							 
							result.setResultMessage("O pedido não tem um emolumento do Degree associado");
						 }
						 
						 result.setState(EventState.SUCCESS);
					 }
					 
				} else {
					
					result.setResultMessage("A Operação com o registerId " + businessId + " não foi encontrada");
					result.setState(EventState.SUCCESS);
				}
				
			} else if (!subscription.getCategoryId().equals(SIGESDMLEventsCategory.getSIGESDMLCategoryId("CXA", "T_RECEB_ITEMS", "INSERT"))
						&& !subscription.getCategoryId().equals(SIGESDMLEventsCategory.getSIGESDMLCategoryId("CXA", "T_RECEB_ITEMS", "UPDATE"))
						&& !subscription.getCategoryId().equals(SIGESDMLEventsCategory.getSIGESDMLCategoryId("CXA", "T_ITEMSCC", "UPDATE"))){
				
				// Categories other than ITEMSCC DELETE, ITEMSCC UPDATE and RECEB_ITEMS
				// INSERT/UPDATE end here with SUCCESS and no workflow change.
				result.setResultMessage("O ItemCC com o registerId " + businessId + " não foi encontrado");
				result.setState(EventState.SUCCESS);

			} else {

				Itemscc itemAValidarPagamento = null;
				
				// An ITEMSCC update either cancels the request, when CODE_ANULADO is "S", or sends
				// the item to the payment check below.
				if (subscription.getCategoryId().equals(SIGESDMLEventsCategory.getSIGESDMLCategoryId("CXA", "T_ITEMSCC", "UPDATE"))) {
					
					Itemscc item = (Itemscc) Itemscc.getDataSetInstance().query().equals("registerId", businessId).singleValue();
					
					if (item != null) {
						
						// Only items with TIPO_ID_ORIGEM "7" and a non-null IdOrigem are related
						// to a request. Other items are only reported.
						if ((item.getTipoIdOrigem() != null && "7".equals(item.getTipoIdOrigem().toString())) && item.getIdOrigem() != null) {
							
							if ((item.getCodeAnulado() != null && "S".equals(item.getCodeAnulado().toString()))) {
								
								pedidoCreditacao = PedidoCreditacao.getInstance(item.getIdOrigem());
								
								if (pedidoCreditacao != null) {
									
									WorkflowAPIInstance workflowAPIInstance = WorkflowManager.getInstance().getWorkflowInstance(pedidoCreditacao.getWorkflowInstanceId());
									
									changeWorkflowState(workflowAPIInstance, PedidoCreditacaoWorkflow.getWorkflowStates().get(8));
									
									result.setResultMessage("Estado alterado para " + PedidoCreditacaoWorkflow.getWorkflowStates().get(8).getKeyword());
									result.setState(EventState.SUCCESS);
								} else {
									
									result.setResultMessage("Não foi possível encontrar o pedido de creditação associado ao ItemCC com o registerId " + businessId);
									result.setState(EventState.SUCCESS);
								}
								
							} else if (item.getPctDesconto() != null && item.getPctDesconto().longValue() >= 100L) {
								
								// A discount of 100 or more is handed to the payment check. Items
								// that are not cancelled and have a discount below 100 or none
								// leave itemAValidarPagamento null.
								itemAValidarPagamento = item;
							}
							
						} else {
							
							result.setResultMessage("O ItemCC com o registerId " + businessId + " não se encontra anulado, não corresponse ao tipo certo, ou não tem um idOrigem preenchido");
							result.setState(EventState.SUCCESS);
						}
					
					} else {
						
						result.setResultMessage("O ItemCC com o registerId " + businessId + " não foi encontrado");
						result.setState(EventState.SUCCESS);
					}
				
				} else if (subscription.getCategoryId().equals(SIGESDMLEventsCategory.getSIGESDMLCategoryId("CXA", "T_RECEB_ITEMS", "INSERT"))
						|| subscription.getCategoryId().equals(SIGESDMLEventsCategory.getSIGESDMLCategoryId("CXA", "T_RECEB_ITEMS", "UPDATE"))) {
					
					// A receipt line is joined to its ITEMSCC so that the paid item's origin
					// fields are available to the check below.
					RecebItems recebItems = (RecebItems) RecebItems.getDataSetInstance().query()
																						.addJoin(RecebItems.FK().itemscc(), JoinType.NORMAL)
																						.equals("registerId", businessId)
																						.singleValue();
					
					if (recebItems != null) {
						
						itemAValidarPagamento = recebItems.getItemscc();
					}

				}

				// Runs after both branches above. It repeats the origin checks because the item
				// may come from a receipt line, which the earlier branch did not check.
				if (itemAValidarPagamento != null && (itemAValidarPagamento.getTipoIdOrigem() != null && "7".equals(itemAValidarPagamento.getTipoIdOrigem().toString())) && itemAValidarPagamento.getIdOrigem() != null) {
					
					pedidoCreditacao = PedidoCreditacao.getInstance(itemAValidarPagamento.getIdOrigem());
					
					if (pedidoCreditacao != null) {
						
						WorkflowAPIInstance workflowAPIInstance = WorkflowManager.getInstance().getWorkflowInstance(pedidoCreditacao.getWorkflowInstanceId());
						
						// Asks the CXA rules whether the item is paid, passing the account number
						// and the item-within-account as strings.
						RuleResult<Boolean> isPago = cxaRules.getItemPago(String.valueOf(itemAValidarPagamento.getId().getNumberConta()), itemAValidarPagamento.getId().getItemConta().toString());
						
						// A paid item moves the workflow to index 4, and an unpaid one to index 3.
						// changeWorkflowState's guards decide whether either move actually
						// happens.
						if (isPago.getResult()) {
							
							changeWorkflowState(workflowAPIInstance, PedidoCreditacaoWorkflow.getWorkflowStates().get(4));
							
							result.setResultMessage("Estado alterado para " + PedidoCreditacaoWorkflow.getWorkflowStates().get(4).getKeyword());
							result.setState(EventState.SUCCESS);
							
						} else {
							
							changeWorkflowState(workflowAPIInstance, PedidoCreditacaoWorkflow.getWorkflowStates().get(3));
							
							result.setResultMessage("Estado alterado para " + PedidoCreditacaoWorkflow.getWorkflowStates().get(3).getKeyword());
							result.setState(EventState.SUCCESS);
						}
					
					} else {
						
						result.setResultMessage("Não foi possível encontrar o pedido de creditação associado ao ItemCC com o registerId " + businessId);
						result.setState(EventState.SUCCESS);
					}
				
				} else {
					
					result.setResultMessage("O ItemCC com o registerId " + businessId + " não se encontra anulado, não corresponse ao tipo certo, ou não tem um idOrigem preenchido");
					result.setState(EventState.SUCCESS);
				}
			}
			
		} catch (Exception e) {
			// Logs the exception at debug level only. The cause, message, toString and an HTML
			// stack trace all go into the result message, so the details are visible in the event
			// result.
			DIFLogger.getLogger().debug(e);
			result.setResultMessage("Erro ao processar pagamento ou anulamento do emolumento do pedido de creditacao | Causa: " +
					e.getCause() + " Mensagem: " + e.getMessage() +
					"| " + e.toString() + "|" + SystemUtils.getStackTraceListHTML(e.getStackTrace()));
			result.setState(EventState.FAILED);
		}

		return result;
	}
}
