/*
 * Postgres implementation of the group permission contract over phpbb_auth_access. Each public
 * call opens its own forum connection through DataUtil, runs one prepared statement and closes the
 * statement and the connection in a finally block, so calls share no connection. The insert and
 * the update go through one private helper that binds the parameters in a single fixed order. For
 * that reason both SQL strings list the ten flags before group_id and forum_id.
 */
package model.plugins.forum;

/**
 * Singleton Postgres DAO for the phpbb_auth_access table (a group's permission flags on a forum).
 */
public class GroupPermissionsPostgreHome extends GroupPermissionsHome {

    /**
     * Each column is renamed to its FIELD_ alias, and rows come ordered by forum_id, so the list
     * follows forum order.
     */
    private final String Q_GET_GROUP_PERMISSIONS = "select group_id as " + FIELD_GROUPID + ", forum_id as " + FIELD_FORUMID
                            + ", auth_view as " + FIELD_AUTH_VIEW + ", auth_read as " + FIELD_AUTH_READ + ", auth_post as " + FIELD_AUTH_POST
                            + ", auth_reply as " + FIELD_AUTH_REPLY + ", auth_edit as " + FIELD_AUTH_EDIT + ", auth_delete as " + FIELD_AUTH_DELETE
                            + ", auth_sticky as " + FIELD_AUTH_STICKY + ", auth_announce as " + FIELD_AUTH_ANNOUNCE + ", auth_vote as " + FIELD_AUTH_VOTE
                            + ", auth_mod as " + FIELD_AUTH_MOD + " from phpbb_auth_access where group_id = ? order by forum_id";
    /**
     * The column order here must match the bind order in execute: the flags at positions 1 to 10,
     * group_id at 11 and forum_id at 12.
     */
    private final String Q_INSERT_GROUP_PERMISSIONS = "insert into phpbb_auth_access (auth_view, auth_read, auth_post, auth_reply, auth_edit, "
                            + "auth_delete, auth_sticky, auth_announce, auth_vote, auth_mod, group_id, forum_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * This uses the same parameter layout as the insert, with the key pair in the where clause; if
     * no row matches, nothing changes and no error is raised.
     */
    private final String Q_UPDATE_GROUP_PERMISSIONS = "update phpbb_auth_access set auth_view = ?, auth_read = ?, auth_post = ?, auth_reply = ?, "
                            + "auth_edit = ?, auth_delete = ?, auth_sticky = ?, auth_announce = ?, auth_vote = ?, auth_mod = ? "
                            + "where group_id = ? and forum_id = ?";

    /**
     * Created once when the class loads, and getHome hands out this same instance.
     */
    private static GroupPermissionsPostgreHome instance = new GroupPermissionsPostgreHome();

    public static GroupPermissionsPostgreHome getHome() {
        return instance;
    }

    /**
     * Returns an empty list when the group has no permissions set.
     */
    public java.util.ArrayList<GroupPermissionsData> findGroupPermissions(int groupID) throws java.sql.SQLException {
        java.util.ArrayList<GroupPermissionsData> res = new java.util.ArrayList<GroupPermissionsData>();
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;

        try {
            conn = model.dao.DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(this.Q_GET_GROUP_PERMISSIONS);
            prepStat.setInt(1, groupID);

            // curListRowsData reads the results into the list before the finally block closes the
            // statement, and closing the statement also closes this result set under JDBC.
            java.sql.ResultSet resSet = prepStat.executeQuery();
            res = this.curListRowsData(resSet, this.DATA_OBJECT_CLASS);

        } finally {
            // Each close has its own try, so a failure does not stop the connection from being
            // closed. That failure includes a NullPointerException when getForumConnection or
            // prepareStatement threw before assignment.
            try { prepStat.close(); } catch ( Throwable t ) { }
            try { conn.close(); } catch ( Throwable t ) { }
        }

        return res;
    }

    public void establishesGroupPermissions(int groupID, int forumID, int view, int read, int post, int reply, int edit,
            int delete, int sticky, int announce, int vote, int moderatorStatus) throws java.sql.SQLException {
        // The caller passes the group and forum ids first, but execute binds them last, in the
        // order the SQL needs.
        execute(this.Q_INSERT_GROUP_PERMISSIONS, groupID, forumID, view, read, post, reply, edit, delete, sticky, announce, vote, moderatorStatus);
    }

    public void updateGroupPermissions(int groupID, int forumID, int view, int read, int post, int reply, int edit,
            int delete, int sticky, int announce, int vote, int moderatorStatus) throws java.sql.SQLException {
        // For example, a call with group 3 and forum 7 rewrites the flags of only the row where
        // group_id is 3 and forum_id is 7.
        execute(this.Q_UPDATE_GROUP_PERMISSIONS, groupID, forumID, view, read, post, reply, edit, delete, sticky, announce, vote, moderatorStatus);
    }

    /**
     * Runs the insert or update: both take the ten flags first and then group_id and forum_id.
     */
    private void execute(String sql, int groupID, int forumID, int view, int read, int post, int reply, int edit,
            int delete, int sticky, int announce, int vote, int moderatorStatus) throws java.sql.SQLException {
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;

        try {
            conn = model.dao.DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(sql);
            // Positions 1 to 10 take the flags in the column order that both the insert and the
            // update use.
            prepStat.setInt(1, view);
            prepStat.setInt(2, read);
            prepStat.setInt(3, post);
            prepStat.setInt(4, reply);
            prepStat.setInt(5, edit);
            prepStat.setInt(6, delete);
            prepStat.setInt(7, sticky);
            prepStat.setInt(8, announce);
            prepStat.setInt(9, vote);
            prepStat.setInt(10, moderatorStatus);
            // Positions 11 and 12 are the key: they are values for the insert and the where clause
            // for the update.
            prepStat.setInt(11, groupID);
            prepStat.setInt(12, forumID);

            // The count of affected rows is not read, so an update that matches nothing passes
            // silently.
            prepStat.execute();

        } finally {
            try { prepStat.close(); } catch ( Throwable t ) { }
            try { conn.close(); } catch ( Throwable t ) { }
        }
    }

}
