/*
 * Holds one request constant, DOC_PREP_INSCRI, whose value equals its own name.
 */
package tasks;

public class AlratroNetRequestConstants {

	public static final String DOC_PREP_INSCRI = "DOC_PREP_INSCRI";


}
