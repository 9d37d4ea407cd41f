/*
 * Holds attribute metadata for the two-column bean. A static block builds one definition per
 * property, recording its Java type and that neither property is mandatory, and
 * createDefinitionsMap gathers both definitions into a map keyed by each definition's own name.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableInstEstrg}.
 */
public class TableInstEstrgFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeInstEstrg;
    public static DataSetAttributeDefinition descInstEstrg;

    public TableInstEstrgFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so no attribute is named as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The static block sets these fields during class initialisation, which completes before
        // any instance exists, so they are not null when this method runs.
        definitions.put(codeInstEstrg.getName(), codeInstEstrg);
        definitions.put(descInstEstrg.getName(), descInstEstrg);
        return definitions;
    }

    static {
        codeInstEstrg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstEstrg.class, "codeInstEstrg")
            .setMandatory(false)
            .setType(Long.class);
        descInstEstrg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstEstrg.class, "descInstEstrg")
            .setMandatory(false)
            .setType(String.class);
    }
}
