/*
 * Reads and writes forum users in the phpbb_users table through JDBC, with one shared instance
 * reached by getHome. Each method opens its own connection from DataUtil.getForumConnection, runs
 * one prepared statement and closes the statement and connection in finally, so no connection or
 * state is shared between calls. insertUser first calls getNextID, which takes the next value of
 * the phpbb_users_id_seq sequence on a second connection, then inserts the row with that id; the
 * finders turn result rows into ForumUserData through the inherited curRowData and
 * curListRowsData.
 */
package model.plugins.forum;

/**
 * Singleton Postgres DAO for the phpbb_users table. Users are looked up by username.
 */
public class ForumUserPostgreHome extends ForumUserHome {

    /**
     * Parameters bind in order user_id, username, user_password, user_email, matching the setInt
     * and setString calls in insertUser.
     */
    private final String Q_INSERT_USER = "insert into phpbb_users (user_id, username, user_password, user_email) VALUES (?, ?, ?, ?)";
    /**
     * Only username and password change; user_email and user_level keep their values.
     */
    private final String Q_UPDATE_USER = "update phpbb_users set username = ?, user_password = ? where username = ?";
    private final String Q_UPDATE_USER_LEVEL = "update phpbb_users set user_level = ? where username = ?";
    private final String Q_DELETE_USER = "delete from phpbb_users where username = ?";
    /**
     * Sorted by user_id, so findAllUsers returns users in ascending id order.
     */
    private final String Q_GET_ALL_USERS = "select user_id as " + FIELD_USERID + ", username as " + FIELD_USERNAME + ", user_password as "
                            + FIELD_PASSWORD + ", user_email as " + FIELD_EMAIL + ", user_level as " + FIELD_USER_LEVEL
                            + " from phpbb_users order by user_id";
    private final String Q_GET_USER_BY_USERNAME = "select user_id as " + FIELD_USERID + ", username as " + FIELD_USERNAME + ", user_password as "
                            + FIELD_PASSWORD + ", user_email as " + FIELD_EMAIL + ", user_level as " + FIELD_USER_LEVEL
                            + " from phpbb_users where username = ?";
    /**
     * A Postgres nextval is not rolled back, so an insert that fails after getNextID leaves a gap
     * in the ids.
     */
    private final String Q_GET_NEXT_ID = "SELECT nextval('phpbb_users_id_seq')";

    /**
     * Created eagerly when the class loads, so getHome never returns null and every caller shares
     * this one object.
     */
    private static ForumUserPostgreHome instance = new ForumUserPostgreHome();

    public static ForumUserPostgreHome getHome() {
        return instance;
    }

    /**
     * Returns the new user's ID, drawn from the sequence before the insert.
     */
    public int insertUser(String username, String password, String email) throws java.sql.SQLException {
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;
        int userID = 0;

        try {
            conn = model.dao.DataUtil.getForumConnection();

            // The id is fetched on a separate connection before the insert, so two connections are
            // open at once here; a sequence failure throws before any insert runs.
            userID = this.getNextID();

            prepStat = conn.prepareStatement(this.Q_INSERT_USER);
            prepStat.setInt(1, userID);
            prepStat.setString(2, username);
            prepStat.setString(3, password);
            prepStat.setString(4, email);

            prepStat.execute();

        } finally {
            // Each close sits in its own try that swallows every Throwable, so a null statement or
            // connection left by an early failure does not hide the original SQLException.
            try { prepStat.close(); } catch ( Throwable t ) { }
            try { conn.close(); } catch ( Throwable t ) { }
        }

        return userID;
    }

    /**
     * Renames the user found by usernameOld to usernameNew and sets the password; if no row has
     * usernameOld, execute still succeeds and nothing changes.
     */
    public void updateUser(String usernameOld, String usernameNew, String password) throws java.sql.SQLException {
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;

        try {
            conn = model.dao.DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(this.Q_UPDATE_USER);
            prepStat.setString(1, usernameNew);
            prepStat.setString(2, password);
            prepStat.setString(3, usernameOld);

            prepStat.execute();

        } finally {
            try { prepStat.close(); } catch ( Throwable t ) { }
            try { conn.close(); } catch ( Throwable t ) { }
        }
    }

    /**
     * Binds the level as an int and matches the row by username; an unknown username updates no
     * rows and raises no error.
     */
    public void updateUserLevel(String usernameOld, int newAccessLevel) throws java.sql.SQLException {
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;

        try {
            conn = model.dao.DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(this.Q_UPDATE_USER_LEVEL);
            prepStat.setInt(1, newAccessLevel);
            prepStat.setString(2, usernameOld);

            prepStat.execute();

        } finally {
            try { prepStat.close(); } catch ( Throwable t ) { }
            try { conn.close(); } catch ( Throwable t ) { }
        }
    }

    /**
     * Deletes by username; no error is raised when no row matches.
     */
    public void deleteUser(String username) throws java.sql.SQLException {
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;

        try {
            conn = model.dao.DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(this.Q_DELETE_USER);
            prepStat.setString(1, username);

            prepStat.execute();

        } finally {
            try { prepStat.close(); } catch ( Throwable t ) { }
            try { conn.close(); } catch ( Throwable t ) { }
        }
    }

    public java.util.ArrayList<ForumUserData> findAllUsers() throws java.sql.SQLException {
        java.util.ArrayList<ForumUserData> res = new java.util.ArrayList<ForumUserData>();
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;

        try {
            conn = model.dao.DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(this.Q_GET_ALL_USERS);

            java.sql.ResultSet resSet = prepStat.executeQuery();
            // Rows are copied into the list here, inside the try, because closing the statement in
            // finally also closes its result set.
            res = this.curListRowsData(resSet, this.DATA_OBJECT_CLASS);

        } finally {
            try { prepStat.close(); } catch ( Throwable t ) { }
            try { conn.close(); } catch ( Throwable t ) { }
        }

        return res;
    }

    /**
     * Looks the user up by username; null when there is no such user.
     */
    public ForumUserData findUserByID(String uid) throws java.sql.SQLException {
        ForumUserData res = null;
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;

        try {
            conn = model.dao.DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(this.Q_GET_USER_BY_USERNAME);
            prepStat.setString(1, uid);

            java.sql.ResultSet resSet = prepStat.executeQuery();
            // Only the first matching row is kept; when there is no row, res stays null.
            if (resSet.next()) {
                res = this.curRowData(resSet, this.DATA_OBJECT_CLASS);
            }

        } finally {
            try { prepStat.close(); } catch ( Throwable t ) { }
            try { conn.close(); } catch ( Throwable t ) { }
        }

        return res;
    }

    private int getNextID() throws java.sql.SQLException {
        int res = 0;
        java.sql.Connection conn = null;
        java.sql.PreparedStatement prepStat = null;

        try {
            conn = model.dao.DataUtil.getForumConnection();
            prepStat = conn.prepareStatement(this.Q_GET_NEXT_ID);
            java.sql.ResultSet resSet = prepStat.executeQuery();

            // The sequence query yields one row; if none comes back the method throws rather than
            // return 0 as an id.
            if (resSet.next()) {
                res = resSet.getInt(1);
            } else {
                throw new java.sql.SQLException("Error getting id");
            }

        } finally {
            try { prepStat.close(); } catch ( Throwable t ) { }
            try { conn.close(); } catch ( Throwable t ) { }
        }

        return res;
    }

}
