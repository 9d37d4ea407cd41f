package pt.bratevex.alratro.model.rules.csd.uc;

import java.io.Serializable;

/**
 * The course a teacher coordinates and is working on (kept in the session as "DocenteCoordenacaoContext_SessionID"):
 * the teacher, the course and the school year, with their descriptions.
 */
public class DocenteCoordenacaoContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codeFuncionario;

	private Long codeCurso;

	private String codeLectivo;

	private String descCurso;

	private String descLectivo;

	/**
	 * A new context starts active. A null passed to setActive is kept as null, and getActive hands
	 * it back unchanged.
	 */
	private Boolean active = Boolean.TRUE;

	/**
	 * The three codes are fixed here and have no setters. The descriptions are set afterwards and
	 * stay null until then.
	 */
	public DocenteCoordenacaoContext(Long codeFuncionario, Long codeCurso, String codeLectivo) {
		this.codeFuncionario = codeFuncionario;
		this.codeCurso = codeCurso;
		this.codeLectivo = codeLectivo;
	}

	public Long getCodeFuncionario() {
		return codeFuncionario;
	}

	public Long getCodeCurso() {
		return codeCurso;
	}

	public String getCodeLectivo() {
		return codeLectivo;
	}

	public String getDescCurso() {
		return descCurso;
	}

	public void setDescCurso(String descCurso) {
		this.descCurso = descCurso;
	}

	public String getDescLectivo() {
		return descLectivo;
	}

	public void setDescLectivo(String descLectivo) {
		this.descLectivo = descLectivo;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}
}
