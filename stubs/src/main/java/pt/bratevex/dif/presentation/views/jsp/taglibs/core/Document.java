/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.core.Document, the page's document
 * tag; here its security tokens: new random tokens a page's requests carry to prove they come from a page the server gave. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.core;

import java.security.SecureRandom;

public class Document {

	private static final SecureRandom RANDOM = new SecureRandom();

	/** A new random security token (32 hexadecimal digits). */
	public static String generateSecurityToken() {
		byte[] bytes = new byte[16];
		RANDOM.nextBytes(bytes);
		StringBuilder token = new StringBuilder();
		for (byte b : bytes)
			token.append(String.format("%02x", b));
		return token.toString();
	}
}
