package tasks.cxanet;

import java.sql.SQLException;

import model.cxa.ContaCorrenteData;
import model.cxa.dao.CXAFactoryHome;
import tasks.AlratroNetSessionKeys;
import tasks.DIFContext;
import tasks.DIFSession;
import tasks.DIFTrace;
import tasks.taskexceptions.ContaCorrenteException;

/**
 * What the CXAnet (current account) tasks share.
 */
public class CXANetTaskCommon {

	/**
	 * The current account of the student: the one chosen in the request (cd_curso, cd_aluno) when
	 * the user may consult other students' accounts, else the one of the student in the session.
	 *
	 * @throws ContaCorrenteException when the student is not known or has no account
	 */
	public static ContaCorrenteData getContaCorrente(DIFContext context, DIFSession session, DIFTrace trace, boolean consultaOutrosAlunos)
			throws ContaCorrenteException {
		Integer cdCurso;
		Long cdAluno;
		// The request's student is used only when cd_aluno is present. With cd_aluno but no
		// cd_curso, the course is null and the student counts as unknown.
		if (consultaOutrosAlunos && context.getDIFRequest().getLongAttribute("cd_aluno") != null) {
			cdCurso = context.getDIFRequest().getIntegerAttribute("cd_curso");
			cdAluno = context.getDIFRequest().getLongAttribute("cd_aluno");
		} else {
			// The session values must be an Integer and a Long, or a ClassCastException is thrown.
			cdCurso = (Integer) session.getValue(AlratroNetSessionKeys.CD_CURSO);
			cdAluno = (Long) session.getValue(AlratroNetSessionKeys.CD_ALUNO);
		}
		if (cdCurso == null || cdAluno == null)
			throw new ContaCorrenteException("Aluno desconhecido");
		try {
			ContaCorrenteData conta = CXAFactoryHome.getFactory().getContaCorrenteAluno(cdCurso, cdAluno);
			// An empty account code counts as no account.
			if (conta == null || conta.getCodConta() == null || conta.getCodConta().length() == 0)
				throw new ContaCorrenteException("O aluno " + cdAluno + " do curso " + cdCurso + " nao tem conta corrente");
			if (trace != null)
				trace.doTrace("Conta corrente " + conta.getCodConta() + " do aluno " + cdAluno + " do curso " + cdCurso);
			return conta;
		} catch (SQLException e) {
			// SQL errors are wrapped, so callers only ever handle ContaCorrenteException.
			throw new ContaCorrenteException("Erro a obter a conta corrente do aluno " + cdAluno, e);
		}
	}
}
