/*
 * Declares the operations of a messaging service: sending SMS to MSISDNs, maintaining numbered
 * recipient lists, managing campaigns and their codes, and managing user accounts. Every operation
 * takes strUsername and strPassword first, and every one except cancelCampaign returns a String.
 */
package velbeza;

public interface WebServicesSoap {

	public String adAeternumActivateCampaign(String strUsername, String strPassword, int intCampaignId, String strType);

	public String adAeternumAddCodeToCampaign(String strUsername, String strPassword, int intCampaignId, String strCode);

	public String adAeternumDeactivateCampaign(String strUsername, String strPassword, int intCampaignId, String strType);

	public String adAeternumRemoveCodeOfCampaign(String strUsername, String strPassword, int intCampaignId, String strCode);

	public String adAeternumUpdateCampaign(String strUsername, String strPassword, int intCampaignId, boolean bolConfirmation, String strConfirmationMessage);

	/**
	 * List numbers come in two forms: addListAllMSISDN takes them as String[] and addListMSISDN as
	 * int[]. Likewise, the Frgn removals and updates take String numbers where their plain forms
	 * take int.
	 */
	public String addListAllMSISDN(String strUsername, String strPassword, int intListId, String[] strMSISDN);

	public String addListMSISDN(String strUsername, String strPassword, int intListId, int[] intMSISDN);

	/**
	 * Despite its name, intMSISDN holds an array of MemberData.
	 */
	public String addListMember(String strUsername, String strPassword, int intListId, MemberData[] intMSISDN);

	public boolean cancelCampaign(String strUsername, String strPassword, int intCampaignId);

	public String createUser(String strUsername, String strPassword, String strNewUsername, String strNewPassword, boolean bolActive);

	public String deleteCampaign(String strUsername, String strPassword, int intCampaignId);

	/**
	 * Takes only the list id, unlike removeListMSISDN, which names one number.
	 */
	public String removeListAllMSISDN(String strUsername, String strPassword, int intListId);

	public String removeListMSISDN(String strUsername, String strPassword, int intListId, int intMSISDN);

	public String removeListMSISDNFrgn(String strUsername, String strPassword, int intListId, String strMSISDN);

	/**
	 * msisdnList is a single String, not an array as in the list methods.
	 */
	public String sendSMS(String strUsername, String strPassword, String msisdnList, String strMessage);

	/**
	 * Like sendSMS, with an extra strIdentifier and bolInSender.
	 */
	public String sendSMSSelId(String strUsername, String strPassword, String msisdnList, String strMessage, String strIdentifier, boolean bolInSender);

	public String setListStatus(String strUsername, String strPassword, int intListId, boolean bolActive);

	public String setUserData(String strUsername, String strPassword, String strUser, boolean bolSetState, boolean bolActive, boolean bolSetPassword, String strNewPassword);

	public String updateListMSISDN(String strUsername, String strPassword, int intListId, int intMSISDN, int intNewMSISDN);

	public String updateListMSISDNFrgn(String strUsername, String strPassword, int intListId, String strMSISDN, String strNewMSISDN);

	public String updateListMember(String strUsername, String strPassword, int intListId, String strMSISDN, String strName, String strSendVariable);

	public String updateUserData(String strUsername, String strPassword, boolean bolChangePassword, String strNewPassword, boolean bolChangeMSISDN, int intNewMSISDN);

}
