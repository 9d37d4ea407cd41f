package pt.bratevex.alratro.model.rules.csd.uc;

import java.io.Serializable;

/**
 * The curricular unit a teacher is working on (kept in the session as "DocenteUCContext_SessionID"): the teacher, the
 * discipline, the school year, the period and, when chosen, the evaluation season, with their descriptions.
 */
public class DocenteUCContext implements Serializable {

	/**
	 * Kept at 1 so copies serialized into the session still read back after compatible changes to
	 * the fields.
	 */
	private static final long serialVersionUID = 1L;

	private Long codeFuncionario;

	private Long codeDiscip;

	private String codeLectivo;

	private String codePeriodo;

	/** The evaluation season, as "group:evaluation" codes */
	private String codeEpocaAvaliacao;

	private String descDiscip;

	private String descLectivo;

	private String descPeriodo;

	/**
	 * A new context starts active. A null passed to setActive is kept and returned as is.
	 */
	private Boolean active = Boolean.TRUE;

	/**
	 * The evaluation season is not taken here. It stays null until setCodeEpocaAvaliacao is
	 * called, so readers must allow for a context with no season chosen. The descriptions also
	 * start null.
	 */
	public DocenteUCContext(Long codeFuncionario, Long codeDiscip, String codeLectivo, String codePeriodo) {
		this.codeFuncionario = codeFuncionario;
		this.codeDiscip = codeDiscip;
		this.codeLectivo = codeLectivo;
		this.codePeriodo = codePeriodo;
	}

	public Long getCodeFuncionario() {
		return codeFuncionario;
	}

	public Long getCodeDiscip() {
		return codeDiscip;
	}

	public String getCodeLectivo() {
		return codeLectivo;
	}

	public String getCodePeriodo() {
		return codePeriodo;
	}

	public String getCodeEpocaAvaliacao() {
		return codeEpocaAvaliacao;
	}

	public void setCodeEpocaAvaliacao(String codeEpocaAvaliacao) {
		this.codeEpocaAvaliacao = codeEpocaAvaliacao;
	}

	public String getDescDiscip() {
		return descDiscip;
	}

	public void setDescDiscip(String descDiscip) {
		this.descDiscip = descDiscip;
	}

	public String getDescLectivo() {
		return descLectivo;
	}

	public void setDescLectivo(String descLectivo) {
		this.descLectivo = descLectivo;
	}

	public String getDescPeriodo() {
		return descPeriodo;
	}

	public void setDescPeriodo(String descPeriodo) {
		this.descPeriodo = descPeriodo;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}
}
