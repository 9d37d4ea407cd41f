package tasks.core;

/**
 * Ids of the DIF1 groups the framework itself uses.
 */
public class GroupConstants {

	/** The group of the users whose self-registration is not complete yet (no profile group chosen). */
	public static final Short USER_REGISTO_INCOMPLETO_IDENTIFIER = 2;

}
