package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class AlunoData implements Serializable {

	private String cdAluno;
	private String nmAlunoInt;
	private String cdInstHabilAnt;
	private String cdCurHabilAnt;
	private String cdTipoId;
	private String nome;
	private String cdPaisMorada;
	private Boolean cdSituacao;
	private String cdProtegido;
	private String cdSuspenso;
	private String cdSituacaoForm;

	private static final long serialVersionUID = 1L;

	public AlunoData() {
	}

	public String getCdAluno() {
		return cdAluno;
	}

	public String getNmAlunoInt() {
		return nmAlunoInt;
	}

	public String getCdInstHabilAnt() {
		return cdInstHabilAnt;
	}

	public String getCdCurHabilAnt() {
		return cdCurHabilAnt;
	}

	public String getCdTipoId() {
		return cdTipoId;
	}

	public String getNome() {
		return nome;
	}

	public String getCdPaisMorada() {
		return cdPaisMorada;
	}

	public Boolean getCdSituacao() {
		return cdSituacao;
	}

	public String getCdProtegido() {
		return cdProtegido;
	}

	public String getCdSuspenso() {
		return cdSuspenso;
	}

	public String getCdSituacaoForm() {
		return cdSituacaoForm;
	}

}
