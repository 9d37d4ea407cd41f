/*
 * Sets up the shared survey requirement logic for the external survey by supplying its message
 * keys, its name and two URLs. The student page URL and the validation URL both start from the
 * pre-requisite base URL in SIAConfiguration and append the student and course codes. The
 * requirement only applies when the context's enrolment type is contained in the availability
 * string.
 */
package modules.requirements.implementation.sianet.inqueritoexterno;

import modules.requirements.implementation.sianet.baselogic.BaseSurveyRequirementImpl;

import pt.bratevex.alratro.model.rules.sia.config.SIAConfiguration;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

public class RequirementImpl extends BaseSurveyRequirementImpl {

	/**
	 * Enrolment types for which this requirement runs, matched by substring against the context's
	 * tpMatricula.
	 */
	private final String availability = "M";

	@Override
	public boolean bypassDependencies() {
		return false;
	}

	@Override
	public String getAdicionalMessage() {
		return null;
	}

	@Override
	protected String getErrorMessage() {
		return "INQUERITOREQ_ERROR";
	}

	@Override
	public String getName() {
		return "INQUERITO_EXTERNO";
	}

	@Override
	protected String getNotValidSurveyMessage() {
		return "INQUERITOREQ_NOT_VALID";
	}

	@Override
	public String getUrl() throws ConfigurationException {
		return SIAConfiguration.getInstance().getUrlPreRequisitoFichaAzul()
				+ "/inqueritos_da/index.jsp?aluno=" + getCdAluno() + "&curso="
				+ getCdCurso();
	}

	@Override
	protected String getValidationURL() throws ConfigurationException {
		return SIAConfiguration.getInstance().getUrlPreRequisitoFichaAzul()
				+ "/inqueritos_da/ValidaAlunoXML.xml?aluno=" + getCdAluno()
				+ "&curso=" + getCdCurso();
	}

	@Override
	protected String getValidSurveyMessage() {
		return "INQUERITOREQ_VALID";
	}

	@Override
	public boolean isRequirementToProcess() throws LDAPOperationException {

		String tipoInscricaoAluno = (String) this.context.get("tpMatricula");

		// With availability "M", a tpMatricula of "M" returns true and a tpMatricula of "I"
		// returns false.
		if ((availability == null) || !(availability.contains(tipoInscricaoAluno))) {
			return false;
		} else {
			return true;
		}
	}
}
