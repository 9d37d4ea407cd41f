/*
 * Reads the groups a user belongs to, finds a user by login name and writes a user's data back,
 * each through an entity home looked up by its JNDI name. Every lookup opens and closes its own
 * naming context and turns a naming failure into a FinderException, so callers handle one checked
 * exception type.
 */
package model.ejb.session;

import java.util.ArrayList;

import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import model.interfaces.GroupData;
import model.interfaces.UserData;
import model.interfaces.UserGroupData;
import model.interfaces.UserGroupLocalHome;
import model.interfaces.UserLocal;
import model.interfaces.UserLocalHome;
import model.interfaces.UserPK;

/**
 * Stateless facade over the users and their groups.
 */
public abstract class UserGroupSessionBean extends DifSessionTransactionBean implements javax.ejb.SessionBean {

	private static final long serialVersionUID = 1L;

	/** The groups the user belongs to. */
	public ArrayList<GroupData> getUserGroups(Long userId) throws FinderException {
		// Each group is filled with its id only, as text; its other fields stay unset.
		ArrayList<GroupData> groups = new ArrayList<GroupData>();
		for (Object userGroup : executeMethodResList(lookup(UserGroupLocalHome.COMP_NAME), "findByUser", new Object[] { userId },
				new Class[] { Long.class })) {
			GroupData group = new GroupData();
			group.setGroupId(String.valueOf(((UserGroupData) userGroup).getGroupId()));
			groups.add(group);
		}
		return groups;
	}

	/** The user with the login name. */
	public UserData getUser(String loginName) throws FinderException {
		ArrayList users = executeMethodResList(lookup(UserLocalHome.COMP_NAME), "findByLoginName", new Object[] { loginName },
				new Class[] { String.class });
		// When several users share the login name, the first one found is returned.
		if (users.isEmpty())
			throw new ObjectNotFoundException("No user " + loginName);
		return (UserData) users.get(0);
	}

	public void updateUser(UserData user) throws FinderException {
		// Finds the stored user by the primary key built from user.getUserId(), then replaces its
		// data with user.
		UserLocal local = ((UserLocalHome) lookup(UserLocalHome.COMP_NAME)).findByPrimaryKey(new UserPK(user.getUserId()));
		local.setData(user);
	}

	private static Object lookup(String name) throws FinderException {
		try {
			InitialContext context = new InitialContext();
			try {
				return context.lookup(name);
			} finally {
				context.close();
			}
		} catch (NamingException e) {
			// The FinderException keeps only the text of the naming failure, not the failure
			// itself as its cause.
			throw new FinderException(e.toString());
		}
	}
}
