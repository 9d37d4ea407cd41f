/*
 * Shows a student row's course as its code and name, such as "12 - Name", and sorts the column by
 * the course-code key of the row's id.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;

public class CursoCalcField extends AbstractCalcField{
	
	@Override
	public String getOrderByField() {
		return AlunosPautas.FK().id().CODECURSO();
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		AlunosPautas alunosPauta = (AlunosPautas) record;
		return alunosPauta.getId().getCodeCurso() + " - " + alunosPauta.getAlunos().getCursos().getNameCurso();
	}
	
}
