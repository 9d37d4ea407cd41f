package model.sia.dao;

import java.io.Serializable;

import model.cse.dao.AlunoData;

/**
 * The enrolment form of a student on the school's own template (UC): the student, the school and
 * the country of the address.
 */
public class BoletimMatriculaUCData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String cdAluno, nome, nomeInstituicao, paisMorada;

	public BoletimMatriculaUCData(AlunoData aluno, String nomeInstituicao, String paisMorada) {
		// The student's code and name are copied here, so aluno must not be null. The four fields
		// match the four names of BoletimMatriculaUCHome.
		this.cdAluno = aluno.getCdAluno();
		this.nome = aluno.getNome();
		this.nomeInstituicao = nomeInstituicao;
		this.paisMorada = paisMorada;
	}

	public String getCdAluno() { return cdAluno; }
	public String getNome() { return nome; }
	public String getNomeInstituicao() { return nomeInstituicao; }
	public String getPaisMorada() { return paisMorada; }
}
