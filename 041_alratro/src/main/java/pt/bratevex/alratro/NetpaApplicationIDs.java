package pt.bratevex.alratro;

/**
 * Identifiers the netPA application keeps in the user's session.
 */
public final class NetpaApplicationIDs {

	/**
	 * Session attribute set to "true" while the portal is shown in app mode (inside the mobile app: no header, footer,
	 * side bar or back link); absent otherwise.
	 */
	public static final String APP_MODE_SESSION_ID = "netpaAppMode";

	/**
	 * The class only holds constants and is never instantiated.
	 */
	private NetpaApplicationIDs() {
	}
}
