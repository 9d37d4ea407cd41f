/*
 * Action column for a student grid. Each Alunos row gets one link that calls the page's
 * showAddDialog JavaScript with the row's course and student codes; the link is labelled and
 * titled with the localized "criarFormacao" message.
 */
package pt.bratevex.alratro.entities.postgrad.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cse.Alunos;

public class NovaFormacaoAlunosActionsCalcField extends AbstractActionCalcField {
	
	private Map<String, String> messages;
	
	public NovaFormacaoAlunosActionsCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	protected List<String> getActions(Object record) {
		Alunos aluno = (Alunos) record;
		
		List<String> list = new ArrayList<String>();
		// The codes are concatenated unquoted into the call, so course 12 and student 345 give
		// showAddDialog(12,345).
		list.add(TagLibUtils.getLink("javascript:showAddDialog(" + aluno.getId().getCodeCurso() + "," + aluno.getId().getCodeAluno() + ")", null, messages.get("criarFormacao"), messages.get("criarFormacao"), null, null));
	
		return list;
	}

}
