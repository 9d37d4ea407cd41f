package pt.bratevex.alratro.entities.cxa.documentos.calcfield;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cxa.Recebimentos;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class RecebimentosActionsCalcField extends AbstractActionCalcField {

	public enum Link {
		TODOS, DETALHES_DOCUMENTOS, DETALHES_CONTA_CORRENTE
	}
	
	private Link links;
	private Map<String, String> messages;
	/**
	 * When non-null, used as the account in every row's link instead of the number held in the
	 * record.
	 */
	private Long numContaCorrente;
	
	/**
	 * Class constructor.
	 * 
	 * @param messages Localized messages
	 */
	public RecebimentosActionsCalcField(Map<String, String> messages) {
		this(messages, Link.TODOS, null);
	}
	
	/**
	 * Class constructor.
	 * 
	 * @param messages Localized messages
	 * @param links
	 */
	public RecebimentosActionsCalcField(Map<String, String> messages, Link links) {
		this(messages, links, null);
	}
	
	/**
	 * Class constructor.
	 * 
	 * @param messages Localized messages
	 * @param links
	 * @param numContaCorrente
	 */
	public RecebimentosActionsCalcField(Map<String, String> messages, Link links, Long numContaCorrente) {
		this.messages = messages;
		this.links = links;
		this.numContaCorrente = numContaCorrente;
	}
	
	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		Recebimentos recebimento = (Recebimentos)record;

		// The record's account number comes from its composite id, not from a separate account-id
		// getter, and a fixed account takes precedence.
		String contaCorrente = numContaCorrente == null ? 
							   StringUtils.toStringOrNull(recebimento.getId().getNumberConta()) : 
							   String.valueOf(numContaCorrente);
		
		// Dereferences the record's id and receipt number, so a record lacking them fails here
		// before any link is built.
		recebimento.getId().getNumberRecebimento().toString();

		List<String> list = new ArrayList<>();

		if (Link.TODOS.equals(links) || Link.DETALHES_CONTA_CORRENTE.equals(links)) {
			list.add(
				TagLibUtils.getLink(
					TagLibUtils.getStageLinkWithParameters("DetalhesContaCorrente", "globalnumberconta=" + contaCorrente),
					null,
					messages.get("linkCC"),
					messages.get("linkCCToolTip"),
					null,
					null
				)
			);
		}
		return list;
	}

	/**
	 * Retorna o máximo número de ações possíveis.
	 */
	@Override
	public int getTotalVisibleActions(Object record) {
		// Returns 1 regardless of the record.
		return 1;
	}

}
