package tasks.sianet.data;

/**
 * Scope of an enrolment setting (the SIA configuration's "ambito" values): the students in their
 * first enrolment (M), the returning ones (I) or both (A). toString gives the stored code.
 */
public enum AmbitoAlteracoes {

	AMBOS("A"), MATRICULAS("M"), INSCRICOES("I");

	private final String code;

	AmbitoAlteracoes(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		// SessionConfigurations uses this code as the default scope, "A" for AMBOS.
		return code;
	}
}
