package tasks.dynamicinfo;

import model.transferobjects.IMUser;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import tasks.cache.DIFUserCache;
import tasks.modules.DIFModules;

/**
 * Processes the DIF1 information of a user: its record and its groups are read again from the DIF1 identity manager
 * into the user's cache (DIFUserCache), under {@link #USER} and {@link #GROUPS}.
 */
public class ValidateUser {

	public static final String USER = "user";

	public static final String GROUPS = "groups";

	/** Reads again the user's record (user) and group ids (groups) into the user's cache; an unknown user has none. */
	public static void processInfo(String userId, boolean user, boolean groups) {
		// A fresh cache object is made for the user on every call.
		DIFUserCache cache = new DIFUserCache(userId);
		// The record is read even when only the groups are wanted, because the groups are kept by
		// the record's user id, not by the login name.
		IMUser imUser = DIFModules.identityManager().user().getByLoginname(userId);
		if (user)
			cache.put(USER, imUser);
		if (groups)
			cache.put(GROUPS, imUser == null ? null : DIFModules.identityManager().user().getGroups(imUser.getUserId()));
	}

	public static void processInfo(IDIFUser user, boolean userInfo, boolean groups) {
		// A null user becomes a null id, which finds no record.
		processInfo(user == null ? null : user.getID(), userInfo, groups);
	}

	/** Ends a processing; nothing is held between calls. */
	public static void terminate() {
	}
}
