/*
 * Builds the reply to an authentication request. The constructors pass the result, the session ID
 * and, in the error form, the message to the base response. The success form also copies the
 * user's ID and name when a user is given. Tokens and extra user parameters are filled in
 * afterwards through setters.
 */
package pt.bratevex.alratro.entities.server.responseobjects;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.security.objects.IDIFUser;

public class AuthenticationResponse extends AbstractServerResponse {

	private String      sessionID;
	
	private String   	userID;
	private String   	userName;
	@Deprecated
	private String      userSecurityToken;	// to deprecate
	private String		studentSecurityToken;
	private String		teacherSecurityToken;
	
	/**
	 * Starts as an empty map, so callers can read or add entries without a null check unless
	 * setUserParams(null) is called.
	 */
	private Map<String, String> userParams = new HashMap<String, String>();
	
	/**
	 * 
	 * @param result The authentication result
	 * @param user The logged in {@link IDIFUser}
	 * @param sessionID The session ID
	 */
	public AuthenticationResponse(Boolean result, IDIFUser user, String sessionID) {
		
		super(result, sessionID);
		
		// A null user leaves userID and userName null while the result is still passed on.
		if( user != null) {
			this.userID 	= user.getID();
			this.userName 	= user.getName();
		}
		
	}
	
	public AuthenticationResponse(Boolean result, String errorMessage, String sessionID) {
		super(result, errorMessage, sessionID);
	}
	
	@Override
	public String getSessionID() {
		return sessionID;
	}
	
	@Override
	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}
	
	public String getStudentSecurityToken() {
		return studentSecurityToken;
	}
	
	public void setStudentSecurityToken(String studentSecurityToken) {
		this.studentSecurityToken = studentSecurityToken;
	}
	
	public String getTeacherSecurityToken() {
		return teacherSecurityToken;
	}
	
	public void setTeacherSecurityToken(String teacherSecurityToken) {
		this.teacherSecurityToken = teacherSecurityToken;
	}

	public String getUserID() {
		return userID;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Returns the live map, so entries the caller adds become part of this response.
	 */
	public Map<String, String> getUserParams() {
		return userParams;
	}

	public void setUserParams(Map<String, String> userParams) {
		this.userParams = userParams;
	}
	
	public String getUserSecurityToken() {
		return userSecurityToken;
	}

	@Override @Deprecated
 	public void setUserSecurityToken(String userSecurityToken) {
		this.userSecurityToken = userSecurityToken;
	}
	
}
