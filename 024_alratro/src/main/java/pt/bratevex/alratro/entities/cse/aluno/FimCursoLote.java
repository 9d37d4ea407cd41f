/*
 * Declares a batch end-of-course stage bound to its JSP view, exposing one fixed script string for
 * that view.
 */
package pt.bratevex.alratro.entities.cse.aluno;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "Fim curso em lote", service = "CSEAlunoService")
@BusinessNode(name = "AlraTro BO/CSE/Alunos/Fim de Curso em Lote")
@View(target="cse/aluno/FimCursoLote.jsp")
public class FimCursoLote {
	
	/**
	 * Always returns the same JavaScript call text; nothing in this class evaluates it.
	 */
	public String getCloseDlgFimCurso() {
		return "extvar_funcdlgFimDeCurso.close()";
	}
	
	
}
