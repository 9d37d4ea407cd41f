package pt.bratevex.alratro.entities.model;

import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid column showing a school year and one of its periods, read from the record at the two given attribute paths,
 * as "2019/20 - &lt;period description&gt;". A missing part is left out. Sorting on the column sorts by the school
 * year attribute.
 */
public class AnoLectivoPeriodoCalcField extends AbstractCalcField {

	/** The record attribute path with the school year code */
	private final String codeLectivoField;

	/** The record attribute path with the period code */
	private final String codePeriodoField;

	/**
	 * @param codeLectivoField the record attribute path with the school year code
	 * @param codePeriodoField the record attribute path with the period code
	 */
	public AnoLectivoPeriodoCalcField(String codeLectivoField, String codePeriodoField) {
		this.codeLectivoField = codeLectivoField;
		this.codePeriodoField = codePeriodoField;
	}

	@Override
	public String getOrderByField() {
		// Sorting is by school year only. This column does not order the rows of one year by
		// period.
		return codeLectivoField;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		Object codeLectivo = getAttribute(record, codeLectivoField);
		Object codePeriodo = getAttribute(record, codePeriodoField);
		String anoLectivo = codeLectivo == null ? "" : ALRATROStoredProcedures.getAnoLectivoDescription(codeLectivo.toString());
		String periodo = codePeriodo == null ? "" : ALRATROStoredProcedures.getDescricaoPeriodo(codePeriodo.toString());
		// Only the period is set: the period alone. Only the year is set: the year alone
		// ("2019/20"). Neither is set: an empty cell.
		if (anoLectivo.isEmpty())
			return periodo;
		return periodo.isEmpty() ? anoLectivo : anoLectivo + " - " + periodo;
	}
}
