/*
 * Answers every detail query with nothing: each getter returns null, and actorExists and isDocente
 * return false. Unlike the validators backed by a person record, it takes no institutional data
 * map and opens no database session. The one check that can fail elsewhere, verifyIntegrity,
 * passes here for every group.
 */
package tasks.sigesadmin.autoregisto.data;

/**
 * Validator of a DIF user: such a user is no person of the institution, so there are no details to ask about and
 * no question can be answered.
 */
public class DifUserQuestionValidator extends QuestionValidator {

	/**
	 * With no actor there is no ID and no record behind any of the getters below.
	 */
	@Override
	public boolean actorExists() {
		return false;
	}

	@Override
	public String getArquivoIdentificacao() {
		return null;
	}

	@Override
	public String getCdAluno() {
		return null;
	}

	@Override
	public String getCdCandidato() {
		return null;
	}

	@Override
	public String getCdCurso() {
		return null;
	}

	@Override
	public String getCdFuncionario() {
		return null;
	}

	@Override
	public String getCdLectivo() {
		return null;
	}

	@Override
	public String getCodigoPostal() {
		return null;
	}

	@Override
	public String getConjuge() {
		return null;
	}

	@Override
	public String getDtEmissao() {
		return null;
	}

	@Override
	public String getDtNascimento() {
		return null;
	}

	@Override
	public String getEmail() {
		return null;
	}

	@Override
	public String getMorada() {
		return null;
	}

	@Override
	public String getNIF() {
		return null;
	}

	@Override
	public String getNRBI() {
		return null;
	}

	@Override
	public String getNumID() {
		return null;
	}

	@Override
	public String getPrimeiroNome() {
		return null;
	}

	@Override
	public String getTelefone() {
		return null;
	}

	@Override
	public String getTelemovel() {
		return null;
	}

	@Override
	public String getTipoId() {
		return null;
	}

	@Override
	public String getUltimoNome() {
		return null;
	}

	@Override
	public boolean isDocente() {
		return false;
	}

	/**
	 * Returns true for any group code without reading anything, and sets no integrity error.
	 */
	@Override
	public boolean verifyIntegrity(short cdGroup) {
		return true;
	}
}
