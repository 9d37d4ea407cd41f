package tasks.sigesadmin.dynamicGroups;

/**
 * A value of a dynamic group's filter. The groups reach the DAOs as a map from the filter's name (a column the
 * DAO knows, such as cd_depart) to the set of its values: a row belongs to the group when, for every filter, its
 * column has one of the values. Values are equal when their text is.
 */
public class DynamicItemInfo {

	private final String value;

	public DynamicItemInfo(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		// Two items with a null value are equal. Since instanceof is used, a subclass instance can
		// equal a base one.
		return o instanceof DynamicItemInfo && (value == null ? ((DynamicItemInfo) o).value == null : value.equals(((DynamicItemInfo) o).value));
	}

	@Override
	public int hashCode() {
		// A null value hashes to 0 to match equals, so items can be set members.
		return value == null ? 0 : value.hashCode();
	}
}
