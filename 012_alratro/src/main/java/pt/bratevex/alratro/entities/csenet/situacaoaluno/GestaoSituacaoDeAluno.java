/*
 * Loads the single student shown on the situation page for staff users. The course and student
 * codes come from request parameters. When multi-institution mode is on, the query is limited to
 * courses that have no institution or whose institution is in the user's list.
 */
package pt.bratevex.alratro.entities.csenet.situacaoaluno;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;

/**
 * Situacao do aluno, quando funcionarios.
 * 
 * <p>
 * Situacao curricular do aluno.<br>
 */
@StageDefinition(service = "GestaoSituacaoDeAlunoService", name = "Situação do aluno")
@View(target = "csenet/situacaoaluno/situacaoaluno.jsp")
public class GestaoSituacaoDeAluno extends AbstractSituacaoDeAluno {
	
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long codeAluno;
	
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long codeCurso;

	@InjectFuncionario
	protected FuncionarioUser funcionarioUser;
	
	@Override
	protected Alunos getCustomAluno() throws Exception {
		Query<Alunos> query = getAlunoMainQuery();
		
		// Both codes must be set, because each one is converted to a string to filter the main
		// query.
		query.equals(Alunos.FK().id().CODECURSO(), codeCurso.toString())
			 .equals(Alunos.FK().id().CODEALUNO(), codeAluno.toString());

		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			String instituicoes = null;
			
			instituicoes = NetpaUserPreferences.getUserPreferences(this.context).getInstituicoesFuncionario();
			
			// A null institution list stops the lookup with an exception instead of running an
			// unrestricted query.
			if (instituicoes == null) {
				throw new Exception("O utilizador não tem instituições associadas, pelo que não pode consultar a situação curricular do aluno!");
			}
			
			// The OR filter set accepts a course with no institution code, or a course whose code
			// is in the user's institutions.
			query.filterSet(ConditionOperator.OR).isNull(Alunos.FK().cursos().tableInstituic().CODEINSTITUIC())
												 .in(Alunos.FK().cursos().tableInstituic().CODEINSTITUIC(), instituicoes);
		}

		
		// Returns the one row that matches the course, the student and any institution filter.
		return query.singleValue();
	}
}
