package model.sia.dao;

import java.io.Serializable;

import model.cse.dao.AlunoData;

/**
 * The enrolment form (boletim de matrícula) of a student: the student, the school, the course, the
 * country of the address, the previous school and course, and the kind of identification document.
 */
public class BoletimMatriculaData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field is final and set once, so the object is a read-only snapshot used to fill the
	 * form.
	 */
	private final String cdAluno, nome, nomeInstituicao, dsCurso, paisMorada, instHabilAnt, cursoProveniencia, dsTipoId;

	public BoletimMatriculaData(AlunoData aluno, String nomeInstituicao, String dsCurso, String paisMorada, String instHabilAnt,
			String cursoProveniencia, String dsTipoId) {
		// Only the student's code and name are taken at construction, so later changes to aluno do
		// not reach the form. A null aluno throws NullPointerException.
		this.cdAluno = aluno.getCdAluno();
		this.nome = aluno.getNome();
		this.nomeInstituicao = nomeInstituicao;
		this.dsCurso = dsCurso;
		this.paisMorada = paisMorada;
		this.instHabilAnt = instHabilAnt;
		this.cursoProveniencia = cursoProveniencia;
		this.dsTipoId = dsTipoId;
	}

	public String getCdAluno() { return cdAluno; }
	public String getNome() { return nome; }
	public String getNomeInstituicao() { return nomeInstituicao; }
	public String getDsCurso() { return dsCurso; }
	public String getPaisMorada() { return paisMorada; }
	public String getInstHabilAnt() { return instHabilAnt; }
	public String getCursoProveniencia() { return cursoProveniencia; }
	public String getDsTipoId() { return dsTipoId; }
}
