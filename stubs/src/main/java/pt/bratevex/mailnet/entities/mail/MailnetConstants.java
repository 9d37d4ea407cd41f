/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.entities.mail): its constants: how a message goes to its recipients. */
package pt.bratevex.mailnet.entities.mail;

public class MailnetConstants {

	public enum SEND_TYPE {
		TO, CC, BCC
	}
}
