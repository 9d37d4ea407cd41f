/* Stand-in for the maker's web framework (pt.bratevex.dif.model.utils): the attribute definitions of a bean class, built once by createDefinitionsMap. */
package pt.bratevex.dif.model.utils;

import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.IBeanAttributesDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public abstract class AbstractBeanAttributesDefinition implements IBeanAttributesDefinition {

	private CaseInsensitiveHashMap<AttributeDefinition> definitions;

	protected abstract CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap();

	public synchronized CaseInsensitiveHashMap<AttributeDefinition> getDefinitions() {
		if (definitions == null)
			definitions = createDefinitionsMap();
		return definitions;
	}

	public AttributeDefinition getDefinition(String attributeName) {
		return attributeName == null ? null : getDefinitions().get(attributeName);
	}
}
