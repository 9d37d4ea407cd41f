package pt.bratevex.mailnet.business.types;

/**
 * Class that contains the different independent entity names
 */
public class EntityNames {

	/**
	 * Application entity id used to refer to MailNet.
	 */
	public static final String MAILNET_APP                        = "mailnet";
	
}
