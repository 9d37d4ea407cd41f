package tasks.modules;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import model.transferobjects.IMGroup;
import model.transferobjects.IMUser;
import pt.bratevex.alratro.users.NetpaGroups;
import tasks.AlratroNetGroupConstants.GroupsIds;

/**
 * The modules of the DIF1 framework.
 */
public class DIFModules {

	/**
	 * A single instance per class loader, so every caller shares the same users and groups.
	 */
	private static final IdentityManager IDENTITY_MANAGER = new IdentityManager();

	/** The DIF1 identity manager: its users, groups and who belongs where, kept in memory (no directory behind it). */
	public static IdentityManager identityManager() {
		return IDENTITY_MANAGER;
	}

	public static class IdentityManager {

		private final Users users = new Users();

		private final Groups groups = new Groups();

		/** The netpa profile groups are known from the start. */
		IdentityManager() {
			// The ids come from GroupsIds and the names from NetpaGroups. add replaces any group
			// that has the same id.
			groups.add(new IMGroup(GroupsIds.ALUNOS_GROUPID, NetpaGroups.ALUNOS));
			groups.add(new IMGroup(GroupsIds.FUNCIONARIOS_GROUPID, NetpaGroups.FUNCIONARIOS));
			groups.add(new IMGroup(GroupsIds.DOCENTES_GROUPID, NetpaGroups.DOCENTES));
			groups.add(new IMGroup(GroupsIds.CANDIDATOS_GROUPID, NetpaGroups.CANDIDATOS));
			groups.add(new IMGroup(GroupsIds.ALUMNI_GROUPID, NetpaGroups.ALUMNI));
			groups.add(new IMGroup(GroupsIds.ALUNOS_LECCIONAMENTO_GROUPID, NetpaGroups.ALUNOS_LECCIONAMENTO));
		}

		public Users user() {
			return users;
		}

		public Groups group() {
			return groups;
		}
	}

	/** The users, by login name, and the groups (ids) of each user, by user id. */
	public static class Users {

		private final Map<String, IMUser> users = new ConcurrentHashMap<String, IMUser>();

		private final Map<Long, Set<Short>> userGroups = new ConcurrentHashMap<Long, Set<Short>>();

		/** Adds the user, or replaces the one with its login name. */
		public void update(IMUser user) {
			// Replacing a user keeps its groups, because they are kept apart, by user id.
			users.put(user.getLoginName(), user);
		}

		public IMUser getByLoginname(String loginName) {
			// A null name returns null directly, because a ConcurrentHashMap takes no null key.
			return loginName == null ? null : users.get(loginName);
		}

		/** The users whose details hold all the given values. */
		public ArrayList<IMUser> getByDetails(Map<String, String> details) {
			ArrayList<IMUser> result = new ArrayList<IMUser>();
			for (IMUser user : users.values())
				if (user.getDetails().entrySet().containsAll(details.entrySet()))
					result.add(user);
			return result;
		}

		public ArrayList<Short> getGroups(Long userId) {
			Set<Short> groups = userId == null ? null : userGroups.get(userId);
			// A copy; a null or unknown user gets an empty list.
			return groups == null ? new ArrayList<Short>() : new ArrayList<Short>(groups);
		}

		public void addGroup(Short groupId, Long userId) {
			// The set is made on the user's first group and is concurrent, so adding and reading
			// can overlap.
			userGroups.computeIfAbsent(userId, id -> ConcurrentHashMap.<Short> newKeySet()).add(groupId);
		}

		public void removeGroup(Short groupId, Long userId) {
			Set<Short> groups = userId == null ? null : userGroups.get(userId);
			// Nothing happens for a null id, an unknown user or a null group.
			if (groups != null && groupId != null)
				groups.remove(groupId);
		}
	}

	/** The groups, by id. */
	public static class Groups {

		private final Map<Short, IMGroup> groups = new ConcurrentHashMap<Short, IMGroup>();

		public void add(IMGroup group) {
			groups.put(group.getId(), group);
		}

		public IMGroup getById(Short id) {
			return id == null ? null : groups.get(id);
		}
	}
}
