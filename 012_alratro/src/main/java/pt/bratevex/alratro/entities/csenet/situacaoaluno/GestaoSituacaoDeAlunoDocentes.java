/*
 * Teacher version of the staff situation stage. It reuses the parent's student query and
 * parameters, and it adds a school-year parameter and an injected teacher. Its init method passes
 * the course, student and year to the teacher's isMeuAluno check.
 */
package pt.bratevex.alratro.entities.csenet.situacaoaluno;

import org.hibernate.HibernateException;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Situacao do aluno, quando docentes.
 * 
 * <p>
 * Situacao curricular do aluno.<br>
 */
@StageDefinition(service = "GestaoSituacaoDeAlunoDocentesService", name = "Situação do aluno")
@Callback
@View(target = "csenet/situacaoaluno/situacaoaluno.jsp")
public class GestaoSituacaoDeAlunoDocentes extends GestaoSituacaoDeAluno {
	
	@Parameter
	protected String anoLetivo;

	@InjectDocente
	protected DocenteUser docenteUser;
	
	@Init
	public void init() throws NetpaUserPreferencesException, BusinessException, DataSetException, HibernateException,
			IdentityManagerException, InternalFrameworkException, ALRATROException, NumberFormatException,
			ConfigurationException {
		
		// The year is passed exactly as it was received, together with three fixed true flags.
		boolean isMeuDocente = this.docenteUser.isMeuAluno(this.codeCurso, this.codeAluno, this.anoLetivo, true, true, true);
		
		// A false result stops the stage with a BusinessException naming the course and student,
		// for example "(45:123)".
		if (!isMeuDocente) {
			throw new BusinessException("O aluno pedido (" + this.codeCurso + ":" + this.codeAluno
					+ ") não é aluno do docente em sessão. Acesso indevido.");
		}
	}
}
