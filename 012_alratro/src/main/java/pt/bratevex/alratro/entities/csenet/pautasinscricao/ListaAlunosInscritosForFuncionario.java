/*
 * Staff version of the enrolled-students list stage, bound to the staff service and sharing the
 * same list page.
 */
package pt.bratevex.alratro.entities.csenet.pautasinscricao;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "Lista de alunos inscritos",
		service = "ListaAlunosInscritosForFuncionariosService")
@View(target = "csenet/pautasinscricao/listaAlunosInscritos.jsp")
public class ListaAlunosInscritosForFuncionario extends ListaAlunosInscritos {

	public ListaAlunosInscritosForFuncionario() {
		super();
	}

	@Override
	protected boolean validarAcessoAUC() throws Exception {
		// Any UC is accepted here: no enrolment lookup is made, unlike the student version.
		return true;
	}

}
