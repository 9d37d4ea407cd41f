/*
 * Grid calculated column that shows the id of an enrolment's first assessment-method change
 * request as text, or "-" when there is none.
 */
package pt.bratevex.alratro.entities.csenet.metodoavaliacao.aluno;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Inscri;

public class IdPedidoCalcField extends AbstractCalcField {
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		
		String result = "-";		
		Inscri inscri= (Inscri)record;
		
		if (!inscri.getAltMetodoAvas().isEmpty()) {			
			// With several requests, the id shown is that of whichever request the iterator yields
			// first.
			result = inscri.getAltMetodoAvas().iterator().next().getId().toString();
			
		}
		
		return result;
	}		
}
