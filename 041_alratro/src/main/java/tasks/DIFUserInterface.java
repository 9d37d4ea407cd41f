package tasks;

public class DIFUserInterface {

	private boolean userLogged;
	private boolean suspended;
	private String id;

	public boolean isUserLogged() {
		return userLogged;
	}

	public boolean isSuspended() {
		return suspended;
	}

	public String getId() {
		return id;
	}

}
