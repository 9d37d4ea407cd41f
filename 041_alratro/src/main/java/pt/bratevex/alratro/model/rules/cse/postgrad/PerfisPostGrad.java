package pt.bratevex.alratro.model.rules.cse.postgrad;

/**
 * The profiles a user can have on an advanced formation (post-graduation) process.
 */
public enum PerfisPostGrad {

	ALUNO("A"),

	ORIENTADOR("O"),

	COORIENTADOR("C"),

	JURI("J"),

	FUNCIONARIO("F");

	/**
	 * The profile with the given id, null when none has it.
	 */
	public static PerfisPostGrad getByID(String id) {
		// With a null id, equals is false for every constant, so the result is null rather than an
		// exception.
		for (PerfisPostGrad perfil : values())
			if (perfil.getID().equals(id))
				return perfil;
		return null;
	}

	private final String id;

	private PerfisPostGrad(String id) {
		this.id = id;
	}

	public String getID() {
		return id;
	}
}
