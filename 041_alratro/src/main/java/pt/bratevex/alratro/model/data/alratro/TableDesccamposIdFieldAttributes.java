/*
 * Declares the single attribute definition of TableDesccamposId, a mandatory String "codecampo",
 * built once in the static block when the class loads. createDefinitionsMap returns it in a
 * case-insensitive map under its own name, and getDescriptionField returns null, so no field is
 * named as the description.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableDesccamposId}.
 */
public class TableDesccamposIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codecampo;

    public TableDesccamposIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codecampo.getName(), codecampo);
        return definitions;
    }

    static {
        codecampo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDesccamposId.class, "codecampo")
            .setMandatory(true)
            .setType(String.class);
    }
}
