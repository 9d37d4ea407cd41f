package tasks.sianet.requirement.engine;

/**
 * Enrolment engine phases a requirement can be available in (callers use {@code name()} / {@code toString()}).
 */
public enum EngineValues {

	/**
	 * Callers match these by name, so renaming a constant changes the text they compare.
	 */
	M,
	I,
	R,
	E,
	P;

}
