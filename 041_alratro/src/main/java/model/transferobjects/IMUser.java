package model.transferobjects;

public class IMUser {

	private String loginName;

	public String getLoginName() {
		return loginName;
	}

}
