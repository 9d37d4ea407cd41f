/*
 * Calculated column that summarises a class as "ASCur code / period / frequency regime / branch
 * code", with "-" for each missing part. It accepts either a HistTurUnica, whose TurmasCurso it
 * uses, or a TurmasCurso directly.
 */
package pt.bratevex.alratro.entities.cse.aluno.calcFields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.HistTurUnica;
import pt.bratevex.alratro.model.data.cse.TurmasCurso;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class AtributosTurmaUnica extends AbstractCalcField {

public String getOrderByField() {
	return null;
}
	
@Override
public String getValue(Object record, String calcFieldID)
		throws ConfigurationException {

	// Works from the class itself, whichever of the two record types was given.
	TurmasCurso turma = null;		
	
	if(record instanceof HistTurUnica) {
		HistTurUnica hist = (HistTurUnica)record;
		turma = hist.getTurmasCurso();
	} else {
		turma = (TurmasCurso)record;
	}
	
	// Starts as one space; a present ASCur code replaces it, a missing one is appended, so only
	// the missing case keeps the leading space, e.g. " - / ".
	String value		= " ";
	try {
		
		// Example: code 2, period "S1", regime "Day", no branch gives "2 / S1 / Day / -".
		if (turma.getCodeASCur() == null) {
			value += "- / ";			
		} else { 
			value = StringUtils.nvl(turma.getCodeASCur().toString(), "-")+" / ";
		}
		if (turma.getTablePeriodos() == null) {
			value += "- / ";			
		} else {
			value += turma.getTablePeriodos().getDescPeriodo() + " / ";
		}		
		if (turma.getTableRegimeFreq() == null) {
			value += "- / ";			
		} else {
			value += turma.getTableRegimeFreq().getDescRegime() + " / ";
		}		
		if (turma.getCodeRamo() == null) {
			value += "-";			
		}
		else {
			value += StringUtils.nvl(turma.getCodeRamo().toString(), "-");
		}
	} catch (Exception e) { }

	return value;
}

}
