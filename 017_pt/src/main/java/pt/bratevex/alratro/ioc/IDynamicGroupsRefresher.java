package pt.bratevex.alratro.ioc;

/**
 * Recomputes the groups of a user from the school's data (student, alumni, staff, teacher,
 * candidate...), and sets the user's main group where it is still missing. Bound in the IoC
 * container so each product can supply its own rules.
 */
public interface IDynamicGroupsRefresher {

	/**
	 * Refreshes the dynamic groups of the user with the given login name.
	 */
	public void refreshDynamicGroups(String userId) throws Exception;
}
