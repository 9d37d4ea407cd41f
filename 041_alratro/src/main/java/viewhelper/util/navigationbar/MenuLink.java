package viewhelper.util.navigationbar;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A link of a navigation bar: its attributes (e.g. "URL"), name, description and type (LINK, DIF,
 * COMPONENT...).
 */
public class MenuLink implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Public fields with no defaults: attributes stays null until assigned.
	 */
	public HashMap<String, String> attributes;
	public String name;
	public String description;
	public String type;

}
