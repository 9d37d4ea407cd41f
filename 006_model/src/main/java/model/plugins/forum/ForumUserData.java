/*
 * Carries one forum user back from ForumUserPostgreHome.findAllUsers and findUserByID; the class
 * adds no checks of its own on the values it holds.
 */
package model.plugins.forum;

/**
 * Holds one phpbb_users row (columns aliased to the ForumUserHome FIELD_ names); all fields are Strings and start null.
 */
public class ForumUserData extends model.dao.ObjectData {

    /**
     * userID holds the user_id value as text; parse it before comparing it with the int that
     * insertUser returns.
     */
    private String userID = null;
    private String username = null;
    private String password = null;
    private String email = null;
    /**
     * userLevel is read back as text although updateUserLevel writes it as an int.
     */
    private String userLevel = null;

    public String getUserID() {
        return this.userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserLevel() {
        return this.userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

}
