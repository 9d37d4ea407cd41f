/*
 * Builds the row action for a price-table fee grid: a single JavaScript link opening the fee's
 * payment modes. The grid framework calls getActions per record and getTotalVisibleActions for the
 * count to show, with labels from the injected messages map.
 */
package pt.bratevex.alratro.entities.cxa.configuracoes.calcfield;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cxa.Propreco;
import pt.bratevex.utils.config.ConfigurationException;

public class PropinasActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;

	public PropinasActionsCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		Propreco propreco = (Propreco) record;
		List<String> list = new ArrayList<String>();

		// The fee description is HTML-escaped first and then JavaScript-escaped, so it survives as
		// a single-quoted JS string inside the double-quoted href attribute; the three key parts
		// of the composite id go in unquoted.
		list.add("<a href=\"javascript:abrirModalidadesPropina(" + propreco.getId().getCodeLectivo() + ","
				+ Long.toString(propreco.getId().getCodePreco()) + ","
				+ Long.toString(propreco.getId().getCodePropina()) + ",'"
				+ StringEscapeUtils.escapeJavaScript(StringEscapeUtils.escapeHtml(propreco.getTablePropinas().getDescPropina())) + "');\">"
				+ messages.get("modalidadesPropina")
				+ "</a>");

		return list;
	}

	@Override
	public int getTotalVisibleActions(Object record) {
		return 2;
	}

}
