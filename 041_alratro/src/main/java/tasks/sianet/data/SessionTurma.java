package tasks.sianet.data;

import java.io.Serializable;

/**
 * The turmas (one per kind of class: T, P, TP, L, E, O, C, S) of a discipline of the enrolment in
 * a period.
 */
public class SessionTurma implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Long cdDisciplina;
	/**
	 * Together with cdDisciplina, it tells which discipline and period the turmas belong to. This
	 * class has no action, so saving never marks it.
	 */
	private final String cdDuracao;
	private final String cdTurmaT, cdTurmaP, cdTurmaTP, cdTurmaL, cdTurmaE, cdTurmaO, cdTurmaC, cdTurmaS;

	/** The course, description, state, curricular year and abbreviation of the discipline are not kept. */
	public SessionTurma(Long cdDisciplina, String cdDuracao, Integer cdCurso, String dsDisciplina, String cdTurmaT, String cdTurmaP, String cdTurmaTP,
			String cdTurmaL, String cdTurmaE, String cdTurmaO, String cdTurmaC, String cdTurmaS, boolean definitiva, String anoCurricular,
			String abrevDiscip) {
		this.cdDisciplina = cdDisciplina;
		this.cdDuracao = cdDuracao;
		this.cdTurmaT = cdTurmaT;
		this.cdTurmaP = cdTurmaP;
		this.cdTurmaTP = cdTurmaTP;
		this.cdTurmaL = cdTurmaL;
		this.cdTurmaE = cdTurmaE;
		this.cdTurmaO = cdTurmaO;
		this.cdTurmaC = cdTurmaC;
		this.cdTurmaS = cdTurmaS;
	}

	public Long getCdDisciplina() { return cdDisciplina; }
	public String getCdDuracao() { return cdDuracao; }
	public String getCdTurmaT() { return cdTurmaT; }
	public String getCdTurmaP() { return cdTurmaP; }
	public String getCdTurmaTP() { return cdTurmaTP; }
	public String getCdTurmaL() { return cdTurmaL; }
	public String getCdTurmaE() { return cdTurmaE; }
	public String getCdTurmaO() { return cdTurmaO; }
	public String getCdTurmaC() { return cdTurmaC; }
	public String getCdTurmaS() { return cdTurmaS; }
}
