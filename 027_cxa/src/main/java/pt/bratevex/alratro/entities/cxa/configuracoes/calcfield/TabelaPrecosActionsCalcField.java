/*
 * Builds four JavaScript row actions for a price-table grid, each receiving the table's price
 * code: fees, emoluments, emoluments per school year and courses. The grid base class calls
 * getActions per record and getTotalVisibleActions for how many to display.
 */
package pt.bratevex.alratro.entities.cxa.configuracoes.calcfield;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cxa.TablePrecos;
import pt.bratevex.utils.config.ConfigurationException;

public class TabelaPrecosActionsCalcField extends AbstractActionCalcField {

	/**
	 * Message ids mapped to link labels; each label is inserted into the anchor as is.
	 */
	private Map<String, String> messages;

	public TabelaPrecosActionsCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		TablePrecos tablePrecos = (TablePrecos) record;
		List<String> list = new ArrayList<String>();

		// All four links are built from the same code value, so the list order fixes the order of
		// the actions in the cell.
		list.add("<a href=\"javascript:abrirPropinas(" + tablePrecos.getCodePreco() + ");\">"
				+ messages.get("propinas") + "</a>");
		list.add("<a href=\"javascript:abrirEmolumentos(" + tablePrecos.getCodePreco() + ");\">"
				+ messages.get("emolumentos") + "</a>");
		list.add("<a href=\"javascript:abrirEmolumentosAnoLetivo(" + tablePrecos.getCodePreco() + ");\">"
				+ messages.get("emolumentosAnoLetivo") + "</a>");
		list.add("<a href=\"javascript:abrirCursos(" + tablePrecos.getCodePreco() + ");\">" + messages.get("cursos")
				+ "</a>");

		return list;
	}

	@Override
	public int getTotalVisibleActions(Object record) {
		return 4;
	}

}
