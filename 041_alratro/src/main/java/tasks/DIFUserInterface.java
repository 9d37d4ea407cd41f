/*
 * Base of the legacy users: it holds the id and the logged-in and suspended flags, while
 * subclasses decide group membership. The flags start false and the id stays null until setId is
 * called.
 */
package tasks;

public abstract class DIFUserInterface {

	/** Whether the user belongs to the DIF1 group with the id. */
	public abstract boolean hasGroup(Short group);

	private boolean userLogged;
	private boolean suspended;
	private String id;

	public boolean isUserLogged() {
		return userLogged;
	}

	public void setUserLogged(boolean userLogged) {
		this.userLogged = userLogged;
	}

	public boolean isSuspended() {
		return suspended;
	}

	public void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}

	public String getId() {
		return id;
	}

	/**
	 * Protected, so the id is set only by subclasses or by this package; DIFUser rejects a blank
	 * id before calling it.
	 */
	protected void setId(String id) {
		this.id = id;
	}

}
