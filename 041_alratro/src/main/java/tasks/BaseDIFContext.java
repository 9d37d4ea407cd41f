/*
 * Holds one context key, DIF_REQUEST, whose string value equals its own name.
 */
package tasks;

public class BaseDIFContext {

	public static final String DIF_REQUEST = "DIF_REQUEST";


}
