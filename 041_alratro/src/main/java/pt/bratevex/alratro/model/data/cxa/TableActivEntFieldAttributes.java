/*
 * Declares the single attribute definition for TableActivEnt and exposes it through a
 * case-insensitive map keyed by the attribute name. The static block builds the definition when
 * the class initialises, before any instance can call createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableActivEnt}.
 */
public class TableActivEntFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeActivEnt;

    public TableActivEntFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeActivEnt.getName(), codeActivEnt);
        return definitions;
    }

    static {
        // Marked mandatory and typed Long, the same type as the bean's key field.
        codeActivEnt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableActivEnt.class, "codeActivEnt")
            .setMandatory(true)
            .setType(Long.class);
    }
}
