/*
 * Decodes a URL-encoded value as UTF-8, giving null back for null.
 */
package util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class URLHelper {

	public static String decodeURIValue(String value) {
		if (value == null)
			return null;
		return URLDecoder.decode(value, StandardCharsets.UTF_8);
	}

}
