package pt.bratevex.alratro.model.csh;

/**
 * A room's timetable request read back from its key (see HorarioSalaUtil): the room, and whether the key was good for
 * the day asked.
 */
public class HorarioSalaRequest {

	private final Long codeSala;

	private final boolean valid;

	/**
	 * When HorarioSalaUtil builds a request, valid is true only if codeSala is not null.
	 */
	public HorarioSalaRequest(Long codeSala, boolean valid) {
		this.codeSala = codeSala;
		this.valid = valid;
	}

	/** The room of the key, or null when the key could not be read */
	public Long getCodeSala() {
		return codeSala;
	}

	/** Whether the key was read and is for the day asked */
	public boolean isValid() {
		return valid;
	}
}
