package model.sigesadmin.dao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The repository of the SIGES administration data: the dynamic groups, kept in memory.
 */
public class RepositoryFactoryHome {

	private static final RepositoryFactory FACTORY = new RepositoryFactory();

	public static RepositoryFactory getFactory() {
		return FACTORY;
	}

	public static class RepositoryFactory {

		private final List<DynamicGroupData> dynamicGroups = new CopyOnWriteArrayList<DynamicGroupData>();

		public void add(DynamicGroupData dynamicGroup) {
			// Duplicates are kept: adding the same group twice lists it twice.
			dynamicGroups.add(dynamicGroup);
		}

		/** The dynamic groups right under one of the groups (a comma-separated list of group ids). */
		public ArrayList<DynamicGroupData> getAllImmediate(String parentGroupIDs) {
			// The regex also drops spaces around each comma, so " A , B" gives ["A", "B"];
			// parentGroupIDs must not be null.
			List<String> parents = Arrays.asList(parentGroupIDs.trim().split("\\s*,\\s*"));
			ArrayList<DynamicGroupData> result = new ArrayList<DynamicGroupData>();
			// The copy-on-write list lets adds run during this loop without a
			// ConcurrentModificationException.
			for (DynamicGroupData dynamicGroup : dynamicGroups)
				if (parents.contains(dynamicGroup.getParentGroupID()))
					result.add(dynamicGroup);
			return result;
		}
	}
}
