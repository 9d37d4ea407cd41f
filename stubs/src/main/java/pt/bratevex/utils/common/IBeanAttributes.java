/* Stand-in for the maker's common utilities library (pt.bratevex.utils.common): a bean whose attributes are read and written by name. */
package pt.bratevex.utils.common;

public interface IBeanAttributes {

	/** The value of the attribute; a dotted name ("a.b.c") is resolved through related beans. */
	public Object getAttribute(String attributeName);

	/** The value of the attribute as text ("" for null). */
	public String getAttributeAsString(String attributeName);

	public void setAttribute(String attributeName, Object attributeValue);

	public void setAttributeFromString(String attributeName, String attributeValue);

	/** The attribute definitions (names, types, database columns) of the bean. */
	public IBeanAttributesDefinition getDefinitions();

	/** The names of the primary key fields (a table's bean names them; other beans have none). Declared here, on a
	 * non-generic type, it keeps its element type when a caller holds a raw IBeanAttributesDataSet. */
	public default java.util.List<String> getPKFields() {
		return java.util.Collections.emptyList();
	}
}
