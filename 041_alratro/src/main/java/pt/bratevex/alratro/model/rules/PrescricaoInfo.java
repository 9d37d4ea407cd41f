package pt.bratevex.alratro.model.rules;

import java.io.Serializable;

/**
 * The lapse (prescrição) situation of a student in a school year: the enrolments he has had, how many the rules allow
 * and whether he has lapsed.
 */
public class PrescricaoInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codeCurso;

	private Long codeAluno;

	private String codeLectivo;

	private Long numeroInscricoes;

	private Long numeroMaximoInscricoes;

	public PrescricaoInfo(Long codeCurso, Long codeAluno, String codeLectivo, Long numeroInscricoes, Long numeroMaximoInscricoes) {
		this.codeCurso = codeCurso;
		this.codeAluno = codeAluno;
		this.codeLectivo = codeLectivo;
		this.numeroInscricoes = numeroInscricoes;
		this.numeroMaximoInscricoes = numeroMaximoInscricoes;
	}

	public Long getCodeCurso() {
		return codeCurso;
	}

	public Long getCodeAluno() {
		return codeAluno;
	}

	public String getCodeLectivo() {
		return codeLectivo;
	}

	public Long getNumeroInscricoes() {
		return numeroInscricoes;
	}

	public Long getNumeroMaximoInscricoes() {
		return numeroMaximoInscricoes;
	}

	/**
	 * Whether the student has used up the enrolments allowed (false when no limit applies).
	 */
	public boolean isPrescrito() {
		// With a maximum of 3 enrolments the student has lapsed at the third one (3 >= 3), not
		// only after it. A null count or a null maximum never counts as lapsed.
		return numeroMaximoInscricoes != null && numeroInscricoes != null && numeroInscricoes >= numeroMaximoInscricoes;
	}
}
