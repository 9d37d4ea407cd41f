/*
 * Builds the action links of one row in a grid of credit request items, each link labelled from
 * the messages map given at construction. In UCs mode the only link is one that calls showUCsItem
 * with the item id. Otherwise approve and refuse links are built only when all four checks below
 * pass; in every other case the list is empty.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.alratro.model.data.degree.PedidoCredItem;
import pt.bratevex.alratro.model.rules.degree.EstadoItemsPedidoCreditacao;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * The actions of a request item. With ucs set, the link that opens the item's UCs (the "ucsItem"
 * grid, by "itemPedido"). Otherwise, for the back office while the process is going on, the
 * approve and refuse actions ("aprovarItemsPedido", "recusarItemsPedido") of an item that is not
 * yet decided.
 */
public class ItemPedidoActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;

	private WorkflowAPIInstance workflowInstance;

	private boolean onGoingProcessAndAluno;

	private boolean ucs;

	private boolean inAcceptance;

	public ItemPedidoActionsCalcField(Map<String, String> messages, WorkflowAPIInstance workflowInstance, boolean onGoingProcessAndAluno,
			boolean ucs, boolean inAcceptance) {
		this.messages = messages;
		this.workflowInstance = workflowInstance;
		this.onGoingProcessAndAluno = onGoingProcessAndAluno;
		this.ucs = ucs;
		this.inAcceptance = inAcceptance;
	}

	@Override
	protected List<String> getActions(Object record) {
		IBeanAttributes item = (IBeanAttributes) record;
		String id = item.getAttributeAsString(PedidoCredItem.Fields.ID);
		String estado = item.getAttributeAsString(PedidoCredItem.Fields.ESTADO);

		List<String> list = new ArrayList<String>();

		// UCs mode returns at once, so the approve and refuse links never appear next to the UCs
		// link.
		if (ucs) {
			list.add(TagLibUtils.getLink("javascript:showUCsItem(" + id + ")", null, messages.get("ucs"), messages.get("ucs"), null, null));
			return list;
		}

		// A missing workflow instance counts as a finished process, so no decision links are
		// offered without one.
		boolean processoTerminado = workflowInstance == null || workflowInstance.isFinal();
		// The state is compared as the string of each enum id, so a blank or unknown state counts
		// as undecided.
		boolean decidido = EstadoItemsPedidoCreditacao.APROVADO.getId().toString().equals(estado)
				|| EstadoItemsPedidoCreditacao.RECUSADO.getId().toString().equals(estado)
				|| EstadoItemsPedidoCreditacao.ANULADO.getId().toString().equals(estado);

		// Example: an item still under analysis, a workflow not yet final, and a back office user
		// outside acceptance gets two links, approve first and then refuse.
		if (!processoTerminado && !onGoingProcessAndAluno && !inAcceptance && !decidido) {
			list.add(TagLibUtils.getLink("javascript:aprovarItemsPedido('" + id + "')", null, messages.get("aprovar"), messages.get("aprovar"), null, null));
			list.add(TagLibUtils.getLink("javascript:recusarItemsPedido('" + id + "')", null, messages.get("recusar"), messages.get("recusar"), null, null));
		}

		return list;
	}

}
