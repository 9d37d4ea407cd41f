package tasks.sianet.data;

import java.io.Serializable;

import model.sia.dao.TurmaUnicaPreHistData;

/**
 * A single turma (turma unica) of the enrolment for a period, kept in the session with what saving
 * the enrolment does with it.
 */
public class SessionTurmaUnica implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String cdDuracao;
	private final String turmaUnica;
	/**
	 * Always INREPOSITORY, so buildTurmasUnicasDescription lists every turma loaded.
	 */
	private final SessionInscricao.DatabaseAction action = SessionInscricao.DatabaseAction.INREPOSITORY;

	public SessionTurmaUnica(TurmaUnicaPreHistData data) {
		cdDuracao = data.getCdDuracao();
		turmaUnica = data.getTurmaUnica();
	}

	/** The key of the turma in the enrolment's map: period and turma. */
	public String getKey() {
		// For example, S1 and T1 give "S1.T1"; a null period gives "null.T1".
		return cdDuracao + "." + turmaUnica;
	}

	public String getCdDuracao() { return cdDuracao; }
	public String getTurmaUnica() { return turmaUnica; }
	public SessionInscricao.DatabaseAction getAction() { return action; }
}
