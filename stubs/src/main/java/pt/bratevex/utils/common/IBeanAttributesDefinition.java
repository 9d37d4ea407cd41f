/* Stand-in for the maker's common utilities library (pt.bratevex.utils.common): the set of attribute definitions of a bean. */
package pt.bratevex.utils.common;

import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public interface IBeanAttributesDefinition {

	/** All definitions, keyed by attribute name (case insensitive). */
	public CaseInsensitiveHashMap<AttributeDefinition> getDefinitions();

	/** The definition of the named attribute, or null. */
	public AttributeDefinition getDefinition(String attributeName);
}
