package pt.bratevex.alratro.entities.admin.utils;

import pt.bratevex.alratro.model.data.alratro.NetpaNotifications;

/**
 * A notification shown on the home page that also offers a button: the button takes the user to
 * the given URL and is labelled with the given title. Such notifications are built at login and
 * kept in the session, not stored.
 */
public class NetpaNotificationsWithButton extends NetpaNotifications {

	/**
	 * Kept in the session, so it must stay serializable, together with its two added fields.
	 */
	private static final long serialVersionUID = 1L;

	private String url;

	private String buttonTitle;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getButtonTitle() {
		return buttonTitle;
	}

	public void setButtonTitle(String buttonTitle) {
		this.buttonTitle = buttonTitle;
	}
}
