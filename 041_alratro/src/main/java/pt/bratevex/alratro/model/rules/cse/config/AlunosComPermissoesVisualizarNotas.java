/*
 * Carries one course and student code pair with a grade-visibility flag and an optional reason.
 * The two codes are fixed at construction, while the flag and the reason can be changed later
 * through setters.
 */
package pt.bratevex.alratro.model.rules.cse.config;

import java.io.Serializable;

/**
 * Whether a student (course, student code) may see his grades and, when not, why.
 */
public class AlunosComPermissoesVisualizarNotas implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codeCurso;

	private String codeAluno;

	private Boolean mostraNota;

	private String razaoNaoMostraNota;

	public AlunosComPermissoesVisualizarNotas(String codeCurso, String codeAluno, Boolean mostraNota) {
		this(codeCurso, codeAluno, mostraNota, null);
	}

	public AlunosComPermissoesVisualizarNotas(String codeCurso, String codeAluno, Boolean mostraNota, String razaoNaoMostraNota) {
		this.codeCurso = codeCurso;
		this.codeAluno = codeAluno;
		this.mostraNota = mostraNota;
		this.razaoNaoMostraNota = razaoNaoMostraNota;
	}

	public String getCodeCurso() {
		return codeCurso;
	}

	public String getCodeAluno() {
		return codeAluno;
	}

	public Boolean getMostraNota() {
		// A null flag reads as false, so a record built or set with null behaves as not allowed,
		// although the field itself keeps the null.
		return mostraNota != null && mostraNota;
	}

	public void setMostraNota(Boolean mostraNota) {
		this.mostraNota = mostraNota;
	}

	public String getRazaoNaoMostraNota() {
		return razaoNaoMostraNota;
	}

	public void setRazaoNaoMostraNota(String razaoNaoMostraNota) {
		this.razaoNaoMostraNota = razaoNaoMostraNota;
	}
}
