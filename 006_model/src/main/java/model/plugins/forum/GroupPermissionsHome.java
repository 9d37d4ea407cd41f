package model.plugins.forum;

import java.sql.SQLException;

public class GroupPermissionsHome {

}
