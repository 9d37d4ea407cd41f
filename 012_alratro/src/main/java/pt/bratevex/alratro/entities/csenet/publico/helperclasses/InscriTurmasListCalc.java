/*
 * Calculated grid field that joins, into one comma-separated string, the non-blank class codes an
 * enrolment holds across nine class-type attributes.
 */
package pt.bratevex.alratro.entities.csenet.publico.helperclasses;

import java.util.ArrayList;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;

public class InscriTurmasListCalc extends AbstractCalcField{

	@Override
	public String getOrderByField() {
		// No order field is supplied for this column.
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		Inscri inscri = (Inscri) record;
		
		// The order of these attribute names fixes the order of the codes in the output.
		ArrayList<String> fields = new ArrayList<>();
		fields.add("codeTurmaT");
		fields.add("codeTurmaTp");
		fields.add("codeTurmaP");
		fields.add("codeTurmaTc");
		fields.add("codeTurmaS");
		fields.add("codeTurmaE");
		fields.add("codeTurmaOt");
		fields.add("codeTurmaOu");
		fields.add("codeTurmaL");
		
		
		ArrayList<String> lista = new ArrayList<>();
		for(String campoTurma : fields) {
			// Blank attributes are skipped, so with only codeTurmaT T1 and codeTurmaP P2 set, the
			// result lists T1 then P2.
			if(StringUtils.isNotBlank(inscri.getAttributeAsString(campoTurma)))
				lista.add(inscri.getAttributeAsString(campoTurma));
		}
		return CollectionUtils.listToCommaSeparatedString(lista);
	}
	
}
