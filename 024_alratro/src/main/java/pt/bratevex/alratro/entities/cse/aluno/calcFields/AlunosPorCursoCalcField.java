/*
 * Action column that gives each grid row one HTML link labelled with the "alunos" message. A
 * Cursos record links to abrirListaAlunosCurso with its course code. Any other record is cast to
 * PlanoEdicao and links to abrirListaAlunosEdicao with its plan's course code, plan code and
 * edition id.
 */
package pt.bratevex.alratro.entities.cse.aluno.calcFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.PlanoEdicao;
import pt.bratevex.utils.config.ConfigurationException;

public class AlunosPorCursoCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;
	
	public AlunosPorCursoCalcField(Map<String, String> messages){
		this.messages = messages;
	}
	
	@Override
	protected List<String> getActions(Object record)
			throws ConfigurationException {

		List<String> list = new ArrayList<String>();

		if(record instanceof Cursos) {
			Cursos curso = (Cursos)record;
			list.add("<a href=\"javascript:abrirListaAlunosCurso("+curso.getCodeCurso()+");\">" + messages.get("alunos") + "</a>");
		} else {
			// Any record that is not a Cursos is assumed to be a PlanoEdicao; another type would
			// throw ClassCastException.
			PlanoEdicao edicao = (PlanoEdicao)record;
			list.add("<a href=\"javascript:abrirListaAlunosEdicao("+edicao.getPlanos().getId().getCodeCurso()+", "+edicao.getPlanos().getId().getCodePlano()+", "+edicao.getId()+");\">" + messages.get("alunos") + "</a>");
		}

		return list;
	}

	/**
	 * Null order-by field, so the column is given no sort field.
	 */
	@Override
	public String getOrderByField() {
		
		return null;
	}

}
