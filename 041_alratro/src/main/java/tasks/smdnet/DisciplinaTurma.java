package tasks.smdnet;

public class DisciplinaTurma {

	private String discCod;
	private String turCod;
	private String nrDetalhe;
	private String nrOcupacao;

	public String getDiscCod() {
		return discCod;
	}

	public String getTurCod() {
		return turCod;
	}

	public String getNrDetalhe() {
		return nrDetalhe;
	}

	public String getNrOcupacao() {
		return nrOcupacao;
	}

}
