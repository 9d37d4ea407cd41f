/* Stand-in for the maker's web framework (pt.bratevex.dif.model.hibernate): facts about the data model's tables; the business name of a table is made from its database name. */
package pt.bratevex.dif.model.hibernate;

public class DIFModel {

	/**
	 * A readable name of the table: the "T_" table prefix dropped, the words split at '_' and capitalized (e.g.
	 * "T_MAP_TIPO_UI" gives "Map Tipo Ui"). Null stays null.
	 */
	public static String getTableBusinessName(String tableName) {
		if (tableName == null)
			return null;
		String name = tableName.trim();
		if (name.toUpperCase().startsWith("T_"))
			name = name.substring(2);
		StringBuilder result = new StringBuilder();
		for (String word : name.split("_")) {
			if (word.isEmpty())
				continue;
			if (result.length() > 0)
				result.append(' ');
			result.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase());
		}
		return result.toString();
	}
}
