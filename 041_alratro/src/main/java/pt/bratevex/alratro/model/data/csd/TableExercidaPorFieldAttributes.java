/*
 * Holds the attribute metadata for TableExercidaPor. The static initializer defines
 * codeExercidaPor as an optional Long and descExercidaPor as an optional String.
 * createDefinitionsMap collects both shared definitions into a map keyed by their names.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableExercidaPor}.
 */
public class TableExercidaPorFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeExercidaPor;
    public static DataSetAttributeDefinition descExercidaPor;

    public TableExercidaPorFieldAttributes() {
    }

    /**
     * Returns null, which TableExercidaPor.getDescriptionField passes on, so that bean has no
     * description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is made on each call, but it always wraps the same two static definitions.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeExercidaPor.getName(), codeExercidaPor);
        definitions.put(descExercidaPor.getName(), descExercidaPor);
        return definitions;
    }

    static {
        codeExercidaPor = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableExercidaPor.class, "codeExercidaPor")
            .setMandatory(false)
            .setType(Long.class);
        descExercidaPor = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableExercidaPor.class, "descExercidaPor")
            .setMandatory(false)
            .setType(String.class);
    }
}
