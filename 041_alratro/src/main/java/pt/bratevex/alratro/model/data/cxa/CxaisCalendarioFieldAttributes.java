/*
 * Defines the one static attribute of CxaisCalendario, the mandatory Long id, and exposes it in a
 * single-entry map.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CxaisCalendario}.
 */
public class CxaisCalendarioFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;

    public CxaisCalendarioFieldAttributes() {
    }

    /**
     * Returns null, so CxaisCalendario has no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Safe to read here because the static block finishes before any instance exists.
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // id is the only attribute and is set mandatory; no schema or table is attached to it.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisCalendario.class, "id")
            .setMandatory(true)
            .setType(Long.class);
    }
}
