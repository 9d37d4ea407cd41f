/*
 * Encodes a string's UTF-8 bytes as standard Base64, passing null through as null.
 */
package util.codification;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class DIFBase64 {

	public static String encodeToBase64(String value) {
		if (value == null)
			return null;
		return Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
	}

}
