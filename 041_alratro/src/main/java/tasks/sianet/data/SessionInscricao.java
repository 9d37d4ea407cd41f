package tasks.sianet.data;

public class SessionInscricao {

	private String duracao;
	private String abrevDiscip;
	private String cdDisciplina;
	private String anoCurricular;
	private String cdPendente;
	private String cdTurmaS;
	private String cdTurmaC;
	private String cdTurmaO;
	private String cdTurmaE;
	private String cdTurmaL;
	private String cdTurmaTP;
	private String cdTurmaP;
	private String cdTurmaT;
	private String dsDisciplina;
	private String cdCursoDiscip;
	private String lectivo;
	private String cdDisciplinaMae;
	private String cdPlano;
	private String cdRamo;
	private String cdGrupo;
	private String action;

	public String getDuracao() {
		return duracao;
	}

	public String getAbrevDiscip() {
		return abrevDiscip;
	}

	public String getCdDisciplina() {
		return cdDisciplina;
	}

	public String getAnoCurricular() {
		return anoCurricular;
	}

	public String getCdPendente() {
		return cdPendente;
	}

	public String getCdTurmaS() {
		return cdTurmaS;
	}

	public String getCdTurmaC() {
		return cdTurmaC;
	}

	public String getCdTurmaO() {
		return cdTurmaO;
	}

	public String getCdTurmaE() {
		return cdTurmaE;
	}

	public String getCdTurmaL() {
		return cdTurmaL;
	}

	public String getCdTurmaTP() {
		return cdTurmaTP;
	}

	public String getCdTurmaP() {
		return cdTurmaP;
	}

	public String getCdTurmaT() {
		return cdTurmaT;
	}

	public String getDsDisciplina() {
		return dsDisciplina;
	}

	public String getCdCursoDiscip() {
		return cdCursoDiscip;
	}

	public String getLectivo() {
		return lectivo;
	}

	public String getCdDisciplinaMae() {
		return cdDisciplinaMae;
	}

	public String getCdPlano() {
		return cdPlano;
	}

	public String getCdRamo() {
		return cdRamo;
	}

	public String getCdGrupo() {
		return cdGrupo;
	}

	public String getAction() {
		return action;
	}

}
