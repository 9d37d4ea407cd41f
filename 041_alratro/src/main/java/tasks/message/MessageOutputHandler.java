package tasks.message;

import java.util.HashMap;
import java.util.Map;

/** The output of a message request: named values, "body" being the text sent back to the user. */
public class MessageOutputHandler {

	private final Map<String, String> attributes = new HashMap<String, String>();

	public String getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, String value) {
		// Setting a name again replaces its value; a name never set reads as null.
		attributes.put(name, value);
	}

}
