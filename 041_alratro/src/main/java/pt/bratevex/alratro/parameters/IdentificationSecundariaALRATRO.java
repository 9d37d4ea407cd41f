package pt.bratevex.alratro.parameters;

/**
 * The secondary identification document of a person; the same data as the main one.
 */
public class IdentificationSecundariaALRATRO extends IdentificationALRATRO {

	/**
	 * Adds nothing to IdentificationALRATRO; only the type differs.
	 */
	public IdentificationSecundariaALRATRO() {
		super();
	}
}
