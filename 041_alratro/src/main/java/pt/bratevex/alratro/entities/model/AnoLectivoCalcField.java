package pt.bratevex.alratro.entities.model;

import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid column showing the school year whose code the record holds at the given attribute path ("201920" shows as
 * "2019/20"). Sorting on the column sorts by that attribute.
 */
public class AnoLectivoCalcField extends AbstractCalcField {

	/** The record attribute path with the school year code */
	private final String codeLectivoField;

	/**
	 * @param codeLectivoField the record attribute path with the school year code
	 */
	public AnoLectivoCalcField(String codeLectivoField) {
		this.codeLectivoField = codeLectivoField;
	}

	@Override
	public String getOrderByField() {
		// Sorting follows the raw code, not the description shown.
		return codeLectivoField;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		Object codeLectivo = getAttribute(record, codeLectivoField);
		// A record without a code shows an empty cell.
		return codeLectivo == null ? "" : ALRATROStoredProcedures.getAnoLectivoDescription(codeLectivo.toString());
	}
}
