package pt.bratevex.alratro.model.rules.smd.util;

/**
 * The access actions of the summaries application (the "accao" of the application accesses).
 */
public enum AccoesSMD {
	/**
	 * Each id equals its constant's name, so getId() and name() agree.
	 */
	CRIAR("CRIAR"), EDITAR("EDITAR"), MARCAR_FALTAS_ALUNOS("MARCAR_FALTAS_ALUNOS");

	private final String id;

	private AccoesSMD(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
