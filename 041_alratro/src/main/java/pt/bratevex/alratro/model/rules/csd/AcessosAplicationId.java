package pt.bratevex.alratro.model.rules.csd;

/**
 * The application ids under which the teachers' access actions (ACCOES.APLICACAO) are kept.
 */
public enum AcessosAplicationId {

	CSD("CSD"),

	SMD("SMD");

	/**
	 * The text kept in ACCOES.APLICACAO for the constant; for both constants it is the same as the
	 * constant's name.
	 */
	private final String id;

	private AcessosAplicationId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
