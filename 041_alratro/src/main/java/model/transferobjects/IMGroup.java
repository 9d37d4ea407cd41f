package model.transferobjects;

/**
 * A group of the DIF1 identity manager: its id and its name (the group's id in the DIF2 identity manager).
 */
public class IMGroup {

	/**
	 * Both fields are final and set only in the constructor.
	 */
	private final Short id;

	private final String name;

	public IMGroup(Short id, String name) {
		this.id = id;
		this.name = name;
	}

	public Short getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
