/*
 * Declares the forum user operations a backend must supply, as a DaoHome of ForumUserData:
 * inserting a user and returning an int, updating name and password or access level by old
 * username, deleting by username, and listing or finding users. The FIELD_ constants are shared
 * string names for user data.
 */
package model.plugins.forum;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

public abstract class ForumUserHome extends DaoHome<ForumUserData>{
        
        public static final String FIELD_EMAIL = "Email";
        
        public static final String FIELD_PASSWORD = "Password";

        public static final String FIELD_USER_LEVEL = "UserLevel";

        public static final String FIELD_USERID = "UserID";

        public static final String FIELD_USERNAME = "Username";
       
        /**
         * Class token that subclasses can pass to the DaoHome helpers to build ForumUserData rows.
         */
        protected final Class<ForumUserData> DATA_OBJECT_CLASS = ForumUserData.class;
        

        public abstract int insertUser(String username, String password, String email) throws SQLException;

        public abstract void updateUser(String usernameOld, String usernameNew, String password) throws SQLException;

        public abstract void updateUserLevel(String usernameOld, int newAccessLevel) throws SQLException;

        public abstract void deleteUser(String username) throws SQLException;

        public abstract ArrayList<ForumUserData> findAllUsers() throws SQLException;

        /**
         * The id is taken as a String, unlike the int that insertUser returns.
         */
        public abstract ForumUserData findUserByID(String uid) throws SQLException;

    }
