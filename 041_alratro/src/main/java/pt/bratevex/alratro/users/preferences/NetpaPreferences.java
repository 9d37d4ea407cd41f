package pt.bratevex.alratro.users.preferences;

/**
 * The netpa preferences of one signed-in user, as kept in its session (see {@link NetpaUserPreferences}).
 */
public class NetpaPreferences extends NetpaUserPreferences {

	private static final long serialVersionUID = 1L;

	public NetpaPreferences() {
		super();
	}

}
