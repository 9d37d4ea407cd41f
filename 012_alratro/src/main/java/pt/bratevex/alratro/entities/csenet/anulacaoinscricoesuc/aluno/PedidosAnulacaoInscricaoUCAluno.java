/*
 * Serves a student's own requests to cancel course unit enrolments, as a stage with two AJAX
 * endpoints that both read the injected student. "inscricoesAnular" passes the student's course
 * and student codes to the inherited getInscricoesAnular. "pedidos" takes the shared grid from
 * getBase, limits it to rows whose enrolment has the same course and student codes, and sorts it
 * by id in descending order.
 */
package pt.bratevex.alratro.entities.csenet.anulacaoinscricoesuc.aluno;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csenet.anulacaoinscricoesuc.AbstractAnulacaoInscricaoUC;
import pt.bratevex.alratro.model.data.cse.PedidoAnulaInscUc;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Meus pedidos de anulação de inscrição a UC", service = "PedidosAnulacaoInscricaoUCAlunoService")
@View(target = "csenet/anulacaoinscricoes/aluno/PedidosAnulacaoInscricaoUCAluno.jsp")
@Callback()
public class PedidosAnulacaoInscricaoUCAluno extends AbstractAnulacaoInscricaoUC {

	/**
	 * Both AJAX handlers read this injected user through getAlunoUser; if it is null, their calls
	 * to getAluno throw a NullPointerException.
	 */
	@InjectAluno
	AlunoUser alunoUser;

	public AlunoUser getAlunoUser() {
		return alunoUser;
	}

	@OnAJAX("inscricoesAnular")
	public IJSONResponse getListaInscricoesAnular() throws NetpaUserPreferencesException, ALRATROException,
		ConfigurationException {
		return getInscricoesAnular(getAlunoUser().getAluno().getId().getCodeCurso(), getAlunoUser().getAluno().getId()
			.getCodeAluno());
	}

	@Override
	@OnAJAX("pedidos")
	public IJSONResponse getPedidos() throws ConfigurationException, NetpaUserPreferencesException, ALRATROException {

		JSONResponseDataSetGrid<PedidoAnulaInscUc> response = getBase();

		// The student id holds both a course code and a student code, so this filter and the next
		// together pick out one student; filtering on only one of them would match several
		// students.
		response.addFilter(new Filter(PedidoAnulaInscUc.FK().inscri().id().CODECURSO(), FilterType.EQUALS, getAlunoUser()
			.getAluno().getId().getCodeCurso().toString()));
		response.addFilter(new Filter(PedidoAnulaInscUc.FK().inscri().id().CODEALUNO(), FilterType.EQUALS, getAlunoUser()
			.getAluno().getId().getCodeAluno().toString()));

		// Puts the highest id first, for example 42, then 17, then 3.
		response.addMandatorySort(new Sort(SortMode.DESCENDING, "id"));

		return response;

	}

	@Override
	public String getStage() {
		// Returns "PedidosAnulacaoInscricaoUCAluno", the same text as the class name.
		return PedidosAnulacaoInscricaoUCAluno.class.getSimpleName();
	}

}
