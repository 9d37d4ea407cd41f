/*
 * Holds a single constant whose value is its own name.
 */
package viewhelper.integration;

public class JavaScriptPaths {

	public static final String HTML_UTILS_PATH = "HTML_UTILS_PATH";


}
