/*
 * Shows the description of an academic year, taking the year code from a Fuc's lectivo table or
 * from a bean's codeLectivo attribute and asking the stored procedure for its text. Any other
 * record type, a null code or a failing call leaves an empty string.
 */
package pt.bratevex.alratro.entities.fuc.docente.ficha.calcfields;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;

public class DescAnoLectivoCalcField extends AbstractCalcField {
	
	public DescAnoLectivoCalcField() {
		
		super();
	}

	@Override
	public String getOrderByField() {

		return null;
	}

	@Override
	public String getValue(Object record) {
		
		String result = "";
		String codeLectivo = null;
		
		if (record instanceof Fuc)
			codeLectivo = ((Fuc) record).getTableLectivo().getCodeLectivo();
		else if (record instanceof GenericBeanAttributes)
			codeLectivo = ((GenericBeanAttributes) record).getAttributeAsString("codeLectivo");
			
		if (codeLectivo != null) {
			// Errors are only printed, and the cell keeps its initial empty string.
			try {
				result = ALRATROStoredProcedures.getAnoLectivoDescription(codeLectivo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}

}
