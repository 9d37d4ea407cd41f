/*
 * Supplies the shared survey requirement logic with fixed message keys and a fixed landing URL for
 * the Leiria survey. Its validation URL carries the student and course codes as query parameters.
 * Unlike the external survey variant, it does not override isRequirementToProcess.
 */
package modules.requirements.implementation.sianet.leiria.inquerito;

import modules.requirements.implementation.sianet.baselogic.BaseSurveyRequirementImpl;

public class RequirementImpl extends BaseSurveyRequirementImpl {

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
		return "LEIRIA_INQUERITO";
	}

	@Override
	protected String getNotValidSurveyMessage() {
		return "INQUERITOREQ_NOT_VALID";
	}

	@Override
	public String getUrl() {
		return "http://www.matriculas.example";
	}

	@Override
	protected String getValidationURL() {
		return "http://www.inqueritos.matriculas.example/app/validaforms.php?aluno=" + getCdAluno() + "&curso=" + getCdCurso();
	}

	@Override
	protected String getValidSurveyMessage() {
		return "INQUERITOREQ_VALID";
	}

}
