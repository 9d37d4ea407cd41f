/*
 * Defines the student situation stage, rendered by the situacaoaluno JSP with the
 * SituacaoDeAlunoService. It narrows the inherited student query to the injected student user.
 */
package pt.bratevex.alratro.entities.csenet.situacaoaluno;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.users.AlunoUser;

@StageDefinition(
	name = "Situação do aluno",
	service = "SituacaoDeAlunoService"
)
@View(target = "csenet/situacaoaluno/situacaoaluno.jsp")
@Callback
public class SituacaoDeAluno extends AbstractSituacaoDeAluno {
	@InjectAluno
	protected AlunoUser	alunoUser;

	/**
	 * Takes the base query from getAlunoMainQuery and filters it by the injected student's course
	 * and student codes, so that at most the one matching Alunos row is returned.
	 */
	@Override
	protected Alunos getCustomAluno() throws Exception {
		Query<Alunos> query = getAlunoMainQuery();
		query.equals(Alunos.FK().id().CODECURSO(), alunoUser.getAluno().getId()
				.getCodeCurso().toString());
		query.equals(Alunos.FK().id().CODEALUNO(), alunoUser.getAluno().getId()
				.getCodeAluno().toString());
		query.singleValue();
		return query.singleValue();
	}
}
