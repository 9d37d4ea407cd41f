/*
 * Names the two publication modes, every login and one time; getAll returns them in that order, in
 * a new list on each call.
 */
package pt.bratevex.alratro.entities.admin.utils;

import java.util.ArrayList;
import java.util.List;

public class PublicationTypes {

	public static String EVERY_LOGIN = "every_login";
	public static String ONE_TIME = "one_time";
	
	public static List<String> getAll() {
		List<String> result = new ArrayList<>();
		result.add(EVERY_LOGIN);
		result.add(ONE_TIME);
		
		return result;
	}
}
