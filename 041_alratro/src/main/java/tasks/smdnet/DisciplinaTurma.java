/*
 * Read-only holder of four values exposed through getters: a Long code, a String code and two
 * Integer numbers.
 */
package tasks.smdnet;

public class DisciplinaTurma {

	private Long discCod;
	private String turCod;
	private Integer nrDetalhe;
	private Integer nrOcupacao;

	public Long getDiscCod() {
		return discCod;
	}

	public String getTurCod() {
		return turCod;
	}

	public Integer getNrDetalhe() {
		return nrDetalhe;
	}

	public Integer getNrOcupacao() {
		return nrOcupacao;
	}

}
