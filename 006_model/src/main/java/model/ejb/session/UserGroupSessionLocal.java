package model.ejb.session;

import java.util.ArrayList;
import model.interfaces.GroupData;
import model.interfaces.UserData;

/**
 * Local interface of the UserGroupSession bean.
 */
public interface UserGroupSessionLocal extends javax.ejb.EJBLocalObject {

	/**
	 * Unlike the other methods here, this one declares no FinderException.
	 */
	public ArrayList<GroupData> getParentGroupsIncluded(Short groupID);

	/** The groups the user belongs to. */
	public ArrayList<GroupData> getUserGroups(Long userId) throws javax.ejb.FinderException;

	/** The user with the login name. */
	public UserData getUser(String loginName) throws javax.ejb.FinderException;

	/**
	 * Declares FinderException, which suggests the stored user is looked up before it is updated.
	 */
	public void updateUser(UserData user) throws javax.ejb.FinderException;

}
