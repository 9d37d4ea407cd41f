package tasks.sianet.data;

public class SessionTurmaUnica {

	private String cdDuracao;
	private String turmaUnica;
	private String action;

	public String getCdDuracao() {
		return cdDuracao;
	}

	public String getTurmaUnica() {
		return turmaUnica;
	}

	public String getAction() {
		return action;
	}

}
