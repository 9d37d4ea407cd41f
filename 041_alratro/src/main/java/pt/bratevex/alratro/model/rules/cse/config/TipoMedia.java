package pt.bratevex.alratro.model.rules.cse.config;

/**
 * How an average is computed: weighted by the ECTS credits, by the (national) credits, or the plain mean of the grades.
 */
public enum TipoMedia {

	PONDERADA_ECTS("E"),

	PONDERADA_CREDITOS("C"),

	ARITMETICA("A");

	/**
	 * The kind with the given id (or enum name), null when none has it.
	 */
	public static TipoMedia getById(String id) {
		if (id == null)
			return null;
		for (TipoMedia tipo : values())
			if (tipo.getId().equalsIgnoreCase(id.trim()) || tipo.name().equalsIgnoreCase(id.trim()))
				return tipo;
		return null;
	}

	private final String id;

	private TipoMedia(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
