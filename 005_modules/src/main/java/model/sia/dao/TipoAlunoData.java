package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class TipoAlunoData implements Serializable {

	private String cdTipoAluno;
	private String cdDuracao;
	private String descTipoAluno;

	private String cdAluno;

	private static final long serialVersionUID = 1L;

	public TipoAlunoData() {
	}

	public String getCdAluno() {
		return cdAluno;
	}

	public void setCdTipoAluno(String cdTipoAluno) {
		this.cdTipoAluno = cdTipoAluno;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public void setDescTipoAluno(String descTipoAluno) {
		this.descTipoAluno = descTipoAluno;
	}

}
