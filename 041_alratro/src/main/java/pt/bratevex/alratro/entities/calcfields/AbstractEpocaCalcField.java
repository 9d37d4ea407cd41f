package pt.bratevex.alratro.entities.calcfields;

import org.apache.commons.lang3.StringEscapeUtils;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.TableEpoava;

/**
 * Grid column showing an evaluation period (época de avaliação) by its description. Subclasses tell how
 * each row yields the period ({@link #getEpocaData(Object)}); a row without one shows an empty cell.
 */
public abstract class AbstractEpocaCalcField extends AbstractCalcField {

	/**
	 * @param record the grid row
	 * @return the evaluation period of the row, or null
	 */
	public abstract TableEpoava getEpocaData(Object record);

	@Override
	public String getValue(Object record, String calcFieldID) {
		TableEpoava epoca = getEpocaData(record);
		// A missing period or description gives an empty cell rather than "null".
		if (epoca == null || epoca.getDescAvalia() == null) {
			return "";
		}
		// The description lands in the grid's HTML, so it is escaped.
		return StringEscapeUtils.escapeHtml4(epoca.getDescAvalia());
	}
}
