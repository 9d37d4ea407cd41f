package modules.requirements.implementation.sianet.baselogic;

public class InqueritoHandler {

	private String inqueritos;
	private String aluno;
	private String curso;

	public String getInqueritos() {
		return inqueritos;
	}

	public String getAluno() {
		return aluno;
	}

	public String getCurso() {
		return curso;
	}

}
