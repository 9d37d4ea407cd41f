/*
 * Builds the row actions for a financial-institution grid, with each action a JavaScript link
 * carrying the institution id. The framework's action-field base class calls getActions once per
 * record and getTotalVisibleActions to learn how many actions to show. Link labels come from the
 * messages map passed at construction.
 */
package pt.bratevex.alratro.entities.cxa.configuracoes.calcfield;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cxa.Ifinanceira;
import pt.bratevex.utils.config.ConfigurationException;

public class InstituicoesFinActionsCalcField extends AbstractActionCalcField {

	/**
	 * Label lookup keyed by message id; a missing key is concatenated as the text "null".
	 */
	private Map<String, String> messages;

	public InstituicoesFinActionsCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		Ifinanceira ifinanceira = (Ifinanceira) record;
		List<String> list = new ArrayList<String>();

		// The three links share one id, so they differ only in the page function and its label.
		list.add("<a href=\"javascript:abrirInstituicoesAssociadas(" + ifinanceira.getIdIfinanceira() + ");\">"
				+ messages.get("instituicoesassociadas") + "</a>");
		list.add("<a href=\"javascript:abrirSeriesDocumentos(" + ifinanceira.getIdIfinanceira() + ");\">"
				+ messages.get("seriesdocumentos") + "</a>");
		list.add("<a href=\"javascript:abrirEntidadeSIBS(" + ifinanceira.getIdIfinanceira() + ");\">"
				+ messages.get("entidadeSIBS") + "</a>");

		return list;
	}

	@Override
	public int getTotalVisibleActions(Object record) {
		return 2;
	}

}
