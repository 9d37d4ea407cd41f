package tasks;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import controller.exceptions.DIFException;

/**
 * The authenticated user of a legacy task, with the ids of the DIF1 groups (AlratroNetGroupConstants) it belongs to.
 */
public class DIFUser extends DIFUserInterface {

	private final Set<Short> groups = new HashSet<Short>();

	private final Map<String, String> details = new HashMap<String, String>();

	/**
	 * Leaves the id null; only the other constructor sets one.
	 */
	public DIFUser() {
	}

	/** The user with the id, in the groups and with the details (name to value) given (null: none); DIFException: no id. */
	public DIFUser(String id, Collection<Short> groups, Map<String, String> details) throws DIFException {
		// A blank id such as " " is rejected too, not only null or empty.
		if (id == null || id.trim().length() == 0)
			throw new DIFException("A DIF user needs an id");
		setId(id);
		if (groups != null)
			this.groups.addAll(groups);
		if (details != null)
			this.details.putAll(details);
	}

	public String getUserDetail(String name) {
		return details.get(name);
	}

	public boolean hasGroup(Short group) {
		return groups.contains(group);
	}

	public void addGroup(Short group) {
		groups.add(group);
	}
}
