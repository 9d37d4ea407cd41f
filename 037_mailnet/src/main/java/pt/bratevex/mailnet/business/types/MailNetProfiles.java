/*
 * String constants naming three MailNet profiles: account administrators, administrators and back
 * office.
 */
package pt.bratevex.mailnet.business.types;

public class MailNetProfiles {

	public static final String	ACCOUNT_ADMIN = "AccountAdministrators";
	public static final String	ADMINISTRATORS = "Administrators";
	public static final String	BACK_OFFICE = "BackOffice";
	
}
