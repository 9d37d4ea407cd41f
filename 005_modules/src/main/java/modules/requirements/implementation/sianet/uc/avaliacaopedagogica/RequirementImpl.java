/*
 * Supplies the settings for a survey-based requirement whose checking logic lives in
 * BaseSurveyRequirementImpl: message keys, a requirement name, and two links built from the
 * inherited student and course codes. It also declares that this requirement's dependencies may be
 * bypassed.
 */
package modules.requirements.implementation.sianet.uc.avaliacaopedagogica;

import modules.requirements.implementation.sianet.baselogic.BaseSurveyRequirementImpl;

import util.codification.DIFBase64;

public class RequirementImpl extends BaseSurveyRequirementImpl{
	
	@Override
	public boolean bypassDependencies() {
		return true;
	}
	
	@Override
	public String getAdicionalMessage() {
		return null;
	}
	
	@Override
	protected String getErrorMessage() {
		return "AVALIACAO_PEDAGOGICA_REQ_ERROR";
	}
	
	@Override
	public String getName() {
		return "AVALIACAO_PEDAGOGICA";
	}
	
	@Override
	protected String getNotValidSurveyMessage() {
		return "AVALIACAO_PEDAGOGICA_NOT_VALID";
	}
	
	@Override
	public String getUrl() {
		// The student code is Base64-encoded here, while the validation link below sends it
		// unencoded.
		return "http://feedback-server.example/inq_sgqp?nr_aluno="+DIFBase64.encodeToBase64(getCdAluno().toString())+"&curso="+getCdCurso();
	}
	
	@Override
	protected String getValidationURL() {
		return "http://feedback-server.example/inq_sgqp/verificaInquerito.php?aluno="+getCdAluno()+"&curso="+getCdCurso()+"&src=alratro";
	}
	
	@Override
	protected String getValidSurveyMessage() {
		return "AVALIACAO_PEDAGOGICA_REQ_VALID";
	}
}
