package util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * Gives the text matched by the given group of the first match of the regular expression in
	 * the text, or null when it does not match.
	 */
	public static String subString(String regExp, String text, int group) {
		if (text == null)
			return null;
		// Compiled on every call; an invalid pattern throws PatternSyntaxException.
		Matcher matcher = Pattern.compile(regExp).matcher(text);
		// A group number beyond the pattern's groups throws IndexOutOfBoundsException; a group
		// that did not take part gives null.
		return matcher.find() ? matcher.group(group) : null;
	}

	/**
	 * Replaces every match of the regular expression in the text.
	 */
	public static String replace(String text, String regExp, String replacement) {
		if (text == null)
			return null;
		// quoteReplacement makes $ and \ literal, so "$1" is not a group reference here.
		return text.replaceAll(regExp, Matcher.quoteReplacement(replacement));
	}

	/**
	 * Replaces every match of the regular expression in the text by the given items.
	 */
	public static String replaceItens(String text, String regExp, String items) {
		return replace(text, regExp, items);
	}

}
