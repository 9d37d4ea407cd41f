/*
 * Shows, for each TableDocSmdLect row, the description that ALRATROStoredProcedures returns for
 * the row's lectivo code.
 */
package pt.bratevex.alratro.entities.smd.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csd.TableDocSmdLect;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;

public class AnoLetivoDescriptionCalc extends AbstractCalcField {

	@Override
	public String getOrderByField() {
		// Sorting uses the lectivo code column rather than the shown description text.
		return TableDocSmdLect.FK().tableLectivo().CODELECTIVO();
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		TableDocSmdLect rec = (TableDocSmdLect) record;
		return ALRATROStoredProcedures.getAnoLectivoDescription(rec.getTableLectivo().getCodeLectivo());
	}

}
