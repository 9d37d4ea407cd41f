package model.msg.dao;

import java.sql.SQLException;
import model.msg.UsersData;

/**
 * User channel operations of the messaging repository, carried out by the users channel home.
 */
public class UsersChannelFactory {

	public UsersData getChannelByIdentifier(String userIdentifier) throws SQLException {
		return UsersChannelPostgresqlHome.getHome().getChannelByIdentifier(userIdentifier);
	}

}
