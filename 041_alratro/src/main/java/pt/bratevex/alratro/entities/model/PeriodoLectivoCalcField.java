package pt.bratevex.alratro.entities.model;

import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid column showing the description of the period (TABLE_PERIODOS) whose code the record holds at the given
 * attribute path; a code without description shows as it is. Sorting on the column sorts by that attribute.
 */
public class PeriodoLectivoCalcField extends AbstractCalcField {

	/** The record attribute path with the period code */
	private final String codePeriodoField;

	/**
	 * @param codePeriodoField the record attribute path with the period code
	 */
	public PeriodoLectivoCalcField(String codePeriodoField) {
		this.codePeriodoField = codePeriodoField;
	}

	@Override
	public String getOrderByField() {
		// Sorting follows the raw code, so it can differ from the order of the descriptions shown.
		return codePeriodoField;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		Object codePeriodo = getAttribute(record, codePeriodoField);
		// A record without a code shows an empty cell.
		return codePeriodo == null ? "" : ALRATROStoredProcedures.getDescricaoPeriodo(codePeriodo.toString());
	}
}
