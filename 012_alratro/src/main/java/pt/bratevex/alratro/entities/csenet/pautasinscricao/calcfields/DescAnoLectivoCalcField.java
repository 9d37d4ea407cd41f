/*
 * Shows the description of a row's lective year by passing the row's codeLectivo to a stored
 * procedure.
 */
package pt.bratevex.alratro.entities.csenet.pautasinscricao.calcfields;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;

public class DescAnoLectivoCalcField extends AbstractCalcField {

	public String getOrderByField() {
		return null;
	}

	public String getValue(Object record, String calcFieldID) {
		String result = "";
		String codeLectivo = null;
		if (record instanceof GenericBeanAttributes){
			codeLectivo = ((GenericBeanAttributes)record).getAttributeAsString("codeLectivo");
		}
		// Rows that are not GenericBeanAttributes, rows without a code, and rows whose lookup
		// fails all render as an empty string.
		if (codeLectivo != null){
			try {
				result = ALRATROStoredProcedures.getAnoLectivoDescription(codeLectivo);
			} catch (Exception e) {
				e.printStackTrace();
			}			
		}
		return result;
	}	
}
