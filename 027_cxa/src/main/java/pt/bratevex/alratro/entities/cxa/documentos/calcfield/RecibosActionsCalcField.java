package pt.bratevex.alratro.entities.cxa.documentos.calcfield;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cxa.Recibos;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class RecibosActionsCalcField extends AbstractActionCalcField {

	public enum Link {
		TODOS, DETALHES_DOCUMENTOS, DETALHES_CONTA_CORRENTE
	}
	
	private Link links;
	private Map<String, String> messages;
	/**
	 * When non-null, replaces each record's account in the links and omits the trailing account
	 * argument from the cancel-dialog call.
	 */
	private Long numContaCorrente;
	
	/**
	 * Class constructor.
	 * 
	 * @param messages Localized messages
	 */
	public RecibosActionsCalcField(Map<String, String> messages) {
		this(messages, Link.TODOS, null);
	}
	
	/**
	 * Class constructor.
	 * 
	 * @param messages Localized messages
	 * @param links
	 */
	public RecibosActionsCalcField(Map<String, String> messages, Link links) {
		this(messages, links, null);
	}
	
	/**
	 * Class constructor.
	 * 
	 * @param messages Localized messages
	 * @param links
	 * @param numContaCorrente
	 */
	public RecibosActionsCalcField(Map<String, String> messages, Link links, Long numContaCorrente) {
		this.messages = messages;
		this.links = links;
		this.numContaCorrente = numContaCorrente;
	}
	
	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		Recibos recibo = (Recibos)record;

		// A fixed account number wins; otherwise the record's own account id supplies the number
		// used in both links.
		String contaCorrente = numContaCorrente == null ? recibo.getContascorrentesId().toString() : String.valueOf(numContaCorrente);
		
		String instituicaoFinanceira = String.valueOf(recibo.getId().getIdIfinanceira());
		String idSerie = recibo.getId().getIdSerie().toString();
		String numeroRecibo = recibo.getId().getNumberRecibo().toString();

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
		
		// The cancel link depends only on the receipt's state code, not on the account's state.
		if (!"A".equals(recibo.getCodeEstado().toString())) {

			String subtitle = 	messages.get("instituicao") + " [ "+instituicaoFinanceira+" ] " + recibo.getIfinanceira().getNome() +
								"</br>" + messages.get("numeroDocumento") + " " + recibo.getId().getNumberRecibo();

			// Passes the emission date rather than a creation date; with no fixed account the
			// account is appended, e.g. "..., '<date>', 42)".
			list.add(
				TagLibUtils.getLink(
					"javascript:abrirAnularReciboDialog('"
						+ subtitle + "', '"
						+ instituicaoFinanceira + "','" 
						+ idSerie + "','"
						+ numeroRecibo + "', '"
						+ DateUtils.simpleDateToString(recibo.getDateEmissao()) + "'" + (numContaCorrente != null ? "" : ", " + contaCorrente)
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
