/*
 * Defines how TablePropinas attributes are described to the dataset framework. codePropina is a
 * mandatory Long and descPropina an optional String; both are created once in the static block and
 * collected by createDefinitionsMap into a map that ignores key case.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TablePropinas}.
 */
public class TablePropinasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codePropina;
    public static DataSetAttributeDefinition descPropina;

    public TablePropinasFieldAttributes() {
    }

    /**
     * Null means no attribute serves as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keyed by getName(), so "codepropina" in any letter case finds the codePropina
        // definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codePropina.getName(), codePropina);
        definitions.put(descPropina.getName(), descPropina);
        return definitions;
    }

    static {
        // The cast narrows the setter chain's result to DataSetAttributeDefinition.
        codePropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePropinas.class, "codePropina")
            .setMandatory(true)
            .setType(Long.class);
        descPropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePropinas.class, "descPropina")
            .setMandatory(false)
            .setType(String.class);
    }
}
