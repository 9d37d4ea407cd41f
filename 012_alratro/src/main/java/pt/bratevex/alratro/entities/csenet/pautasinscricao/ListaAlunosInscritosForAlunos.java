/*
 * Stage that shows a student the list of students enrolled in a UC, using the same list page as
 * the staff stage. The only change from the base class is validarAcessoAUC: it forces list mode
 * without photos and grants access only if the logged-in student has a matching enrolment.
 */
package pt.bratevex.alratro.entities.csenet.pautasinscricao;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.users.AlunoUser;

@StageDefinition(name = "Lista de alunos inscritos",
		service = "ListaAlunosInscritosForAlunosService")
@View(target = "csenet/pautasinscricao/listaAlunosInscritos.jsp")
public class ListaAlunosInscritosForAlunos extends ListaAlunosInscritos {

	/**
	 * Injected student user; its id supplies the course and student codes that tie the enrolment
	 * lookup to the person viewing the page.
	 */
	@InjectAluno
	protected AlunoUser alunoUser;

	public ListaAlunosInscritosForAlunos() {
		super();
	}

	/**
	 * The student may only see the list of a UC he is enrolled in (status other than "5").
	 */
	@Override
	protected boolean validarAcessoAUC() throws Exception {
		// These are set before the query runs and whatever it returns, so any view the student
		// gets is the plain list with no photos.
		mode = MODE.LISTA.name();
		foto = false;
		// Access is granted when at least one enrolment matches year, period, discipline, course
		// and student and its status is not "5". For example, a student whose only matching
		// enrolment has status "5" gets a count of 0, and access is refused.
		return alratro.getCSE().getInscriDataSet().query()
				.equals(Inscri.FK().id().CODELECTIVO(), codeLectivo)
				.equals(Inscri.FK().id().CODEDURACAO(), codePeriodo)
				.equals(Inscri.FK().id().CODEDISCIP(), codeDiscip.toString())
				.equals(Inscri.FK().id().CODECURSO(), alunoUser.getAluno().getId().getCodeCurso().toString())
				.equals(Inscri.FK().id().CODEALUNO(), alunoUser.getAluno().getId().getCodeAluno().toString())
				.notEquals(Inscri.FK().tableStatus().CODESTATUS(), "5").count() > 0;

	}

}
