/*
 * Supplies the attribute definitions of TableArqbi: codeArqBi as Long and descArqBi as String,
 * neither mandatory. The static block creates them when the class initializes, which happens
 * before any instance can call createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableArqbi}.
 */
public class TableArqbiFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeArqBi;
    public static DataSetAttributeDefinition descArqBi;

    public TableArqbiFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call, keyed by each definition's getName(). getDescriptionField
        // above returns null, so no attribute is marked as descriptive.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeArqBi.getName(), codeArqBi);
        definitions.put(descArqBi.getName(), descArqBi);
        return definitions;
    }

    static {
        // The key codeArqBi is still flagged optional here, like descArqBi.
        codeArqBi = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableArqbi.class, "codeArqBi")
            .setMandatory(false)
            .setType(Long.class);
        descArqBi = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableArqbi.class, "descArqBi")
            .setMandatory(false)
            .setType(String.class);
    }
}
