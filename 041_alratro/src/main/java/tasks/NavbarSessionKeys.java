/*
 * Holds one session key, MENUS, whose string value equals its own name.
 */
package tasks;

public class NavbarSessionKeys {

	public static final String MENUS = "MENUS";


}
