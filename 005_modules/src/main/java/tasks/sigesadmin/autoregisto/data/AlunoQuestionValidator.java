package tasks.sigesadmin.autoregisto.data;

import java.util.ArrayList;
import java.util.HashMap;

import model.sigesadmin.dao.autoregisto.RegistrationQuestionData;

import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.cse.Alunos;

/**
 * Validates the questions put to a student: the student is given by the course and student codes (cd_curso,
 * cd_aluno) of the institutional data.
 */
public class AlunoQuestionValidator extends IndividuoQuestionValidator {

	public AlunoQuestionValidator(HashMap<String, String> dados) {
		this(dados, null);
	}

	public AlunoQuestionValidator(HashMap<String, String> dados, ArrayList<RegistrationQuestionData> qList) {
		super(dados, qList);
	}

	@Override
	protected Individuo findIndividuo(ISIGESInstance alratro) throws Exception {
		// The codes must be numeric text. A missing or non-numeric code throws, and value() then
		// treats the student as absent.
		Alunos aluno = alratro.getCSE().getAlunosDataSet().query().addJoin(Alunos.FK().individuo(), JoinType.NORMAL)
				.equals("id.codeCurso", Long.valueOf(getCdCurso())).equals("id.codeAluno", Long.valueOf(getCdAluno())).singleValue();
		// Null when no student has these codes.
		return aluno == null ? null : aluno.getIndividuo();
	}
}
