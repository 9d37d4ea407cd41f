/*
 * Grid calculated column that shows the date of an enrolment's assessment-method change request,
 * or "-" when the enrolment has none.
 */
package pt.bratevex.alratro.entities.csenet.metodoavaliacao.aluno;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Inscri;

public class DatePedidoCalField extends AbstractCalcField {
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		
		String result = "-";		
		Inscri inscri= (Inscri)record;
		
		if (!inscri.getAltMetodoAvas().isEmpty()) {			
			// Uses the first request the collection's iterator yields; with several requests,
			// which one that is depends on the collection's order.
			result = inscri.getAltMetodoAvas().iterator().next().getDatePedido().toString();
			
		}
		
		return result;
	}		
}
