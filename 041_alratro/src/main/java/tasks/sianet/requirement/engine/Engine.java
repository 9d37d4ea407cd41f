package tasks.sianet.requirement.engine;

/**
 * Holds only the window type of requirement pages.
 */
public class Engine {

	/**
	 * How the page of a requirement is shown to the student: in the same window (redirect), in a
	 * new window or in a popup.
	 */
	public enum WindowType {
		REDIRECT,
		NEW_WINDOW,
		POPUP
	}

}
