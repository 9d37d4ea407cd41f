package tasks.sigesadmin.autoregisto.data;

import java.util.ArrayList;
import java.util.HashMap;

import model.sigesadmin.dao.autoregisto.RegistrationQuestionData;

import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.css.Candidatos;

/**
 * Validates the questions put to an applicant: the applicant is given by the school year and applicant codes
 * (cd_lectivo, cd_candidato) of the institutional data.
 */
public class CandidatoQuestionValidator extends IndividuoQuestionValidator {

	public CandidatoQuestionValidator(HashMap<String, String> dados) {
		this(dados, null);
	}

	public CandidatoQuestionValidator(HashMap<String, String> dados, ArrayList<RegistrationQuestionData> qList) {
		super(dados, qList);
	}

	@Override
	protected Individuo findIndividuo(ISIGESInstance alratro) throws Exception {
		// The school year is compared as the text given, but the applicant code must be numeric. A
		// bad code throws, and value() then treats the applicant as absent.
		Candidatos candidato = alratro.getCSS().getCandidatosDataSet().query().addJoin(Candidatos.FK().individuo(), JoinType.NORMAL)
				.equals("id.codeLectivo", getCdLectivo()).equals("id.codeCandidato", Long.valueOf(getCdCandidato())).singleValue();
		// Null when no applicant has these codes.
		return candidato == null ? null : candidato.getIndividuo();
	}
}
