package tasks.sianet.data;

public class SessionTurma {

	private String cdTurmaT;
	private String cdDuracao;
	private String cdDisciplina;
	private String cdTurmaP;
	private String cdTurmaTP;
	private String cdTurmaL;
	private String cdTurmaE;
	private String cdTurmaO;
	private String cdTurmaC;
	private String cdTurmaS;

	public String getCdTurmaT() {
		return cdTurmaT;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public String getCdDisciplina() {
		return cdDisciplina;
	}

	public String getCdTurmaP() {
		return cdTurmaP;
	}

	public String getCdTurmaTP() {
		return cdTurmaTP;
	}

	public String getCdTurmaL() {
		return cdTurmaL;
	}

	public String getCdTurmaE() {
		return cdTurmaE;
	}

	public String getCdTurmaO() {
		return cdTurmaO;
	}

	public String getCdTurmaC() {
		return cdTurmaC;
	}

	public String getCdTurmaS() {
		return cdTurmaS;
	}

}
