package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class TurmaUnicaPreHistData implements Serializable {

	private String cdDuracao;
	private String turmaUnica;

	private static final long serialVersionUID = 1L;

	public TurmaUnicaPreHistData() {
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public void setTurmaUnica(String turmaUnica) {
		this.turmaUnica = turmaUnica;
	}

}
