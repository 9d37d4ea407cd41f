package model.plugins.forum;

import java.sql.SQLException;

public class TouchForumPostgreHome {

	private static final TouchForumPostgreHome home = new TouchForumPostgreHome();

	public static TouchForumPostgreHome getHome() throws SQLException {
		return home;
	}

}
