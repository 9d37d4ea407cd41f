package tasks.sianet.data;

public class SessionTipoAluno {

	private String codTipoAluno;
	private String cdDuracao;
	private String tipoAlunoDesc;
	private String action;

	public String getCodTipoAluno() {
		return codTipoAluno;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public String getTipoAlunoDesc() {
		return tipoAlunoDesc;
	}

	public String getAction() {
		return action;
	}

}
