package pt.bratevex.alratro.entities.cxa.documentos.calcfield;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cxa.NotaCred;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class NotasCreditoActionsCalcField extends AbstractActionCalcField {

	public enum Link {
		TODOS, DETALHES_DOCUMENTOS, DETALHES_CONTA_CORRENTE
	}
	
	private Link links;
	private Map<String, String> messages;
	/**
	 * When non-null, replaces each record's account in the links and removes the trailing account
	 * argument from the cancel-dialog call.
	 */
	private Long numContaCorrente;
	
	/**
	 * Class constructor.
	 * 
	 * @param messages Localized messages
	 */
	public NotasCreditoActionsCalcField(Map<String, String> messages) {
		this(messages, Link.TODOS, null);
	}
	
	/**
	 * Class constructor.
	 * 
	 * @param messages Localized messages
	 * @param links
	 */
	public NotasCreditoActionsCalcField(Map<String, String> messages, Link links) {
		this(messages, links, null);
	}
	
	/**
	 * Class constructor.
	 * 
	 * @param messages Localized messages
	 * @param links
	 * @param numContaCorrente
	 */
	public NotasCreditoActionsCalcField(Map<String, String> messages, Link links, Long numContaCorrente) {
		this.messages = messages;
		this.links = links;
		this.numContaCorrente = numContaCorrente;
	}
	
	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		NotaCred notasCredito = (NotaCred)record;

		// A fixed account number takes precedence over the record's own account id.
		String contaCorrente = numContaCorrente == null ? notasCredito.getContascorrentesId().toString() : String.valueOf(numContaCorrente);
		
		String instituicaoFinanceira = String.valueOf(notasCredito.getId().getIdIfinanceira());
		String idSerie = notasCredito.getId().getIdSerie().toString();
		String numeroNotaCredito = notasCredito.getId().getNumberNotaCred().toString();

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
		
		// Any state other than "A", including a null one, yields the cancel link; the account's
		// state is not consulted.
		if (!"A".equals(notasCredito.getEstado())) {

			// HTML subtitle with a line break, passed as the first quoted argument of the dialog
			// call.
			String subtitle = 	messages.get("instituicao") + " [ " 
						+ instituicaoFinanceira + " ] " 
						+ notasCredito.getIfinanceira().getNome()
						+ "</br>" + messages.get("numeroDocumento") + " " 
						+ notasCredito.getId().getNumberNotaCred();

			// Passes the creation date; with no fixed account and a record on account 42 the call
			// ends "..., '<date>', 42)".
			list.add(
				TagLibUtils.getLink(
					"javascript:abrirAnularNotaCreditoDialog('"
						+ subtitle + "', '"
						+ instituicaoFinanceira + "','"
						+ idSerie + "','" 
						+ numeroNotaCredito + "', '"
						+ DateUtils.simpleDateToString(notasCredito.getDateCriacao()) + "'" + (numContaCorrente != null ? "" : ", " + contaCorrente)
						+ ")",
					null,
					messages.get("anular"),
					messages.get("anularToolTip"),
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
		// Returns 1 for every record.
		return 1;
	}

}
