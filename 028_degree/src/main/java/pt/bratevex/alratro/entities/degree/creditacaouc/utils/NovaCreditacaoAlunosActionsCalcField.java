package pt.bratevex.alratro.entities.degree.creditacaouc.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cse.Alunos;

/**
 * Adds a single "new credit request" action per student row; the dialog it opens posts the course
 * and student codes (insertCodeCurso, insertCodeAluno) with the chosen type.
 */
public class NovaCreditacaoAlunosActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;

	public NovaCreditacaoAlunosActionsCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	protected List<String> getActions(Object record) {
		// The record must be an Alunos with a non-null id. Any other type throws
		// ClassCastException.
		Alunos aluno = (Alunos) record;

		List<String> list = new ArrayList<String>();
		// Course code first, then student code, both as bare JavaScript arguments in the order
		// showAddDialog takes them.
		list.add(TagLibUtils.getLink("javascript:showAddDialog(" + aluno.getId().getCodeCurso() + "," + aluno.getId().getCodeAluno() + ")", null,
				messages.get("criarPedido"), messages.get("criarPedido"), null, null));

		return list;
	}

}
