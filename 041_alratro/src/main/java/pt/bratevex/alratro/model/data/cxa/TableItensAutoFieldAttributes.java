/*
 * Declares the attribute definitions for TableItensAuto, both optional Strings, in the static
 * block, and createDefinitionsMap puts them into a CaseInsensitiveHashMap keyed by their names for
 * the framework to look up.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableItensAuto}.
 */
public class TableItensAutoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeitemauto;
    public static DataSetAttributeDefinition descitemauto;

    public TableItensAutoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description attribute is defined, so null is returned.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Depends on the statics assigned in the static block, which class initialization runs
        // before any instance can exist.
        definitions.put(codeitemauto.getName(), codeitemauto);
        definitions.put(descitemauto.getName(), descitemauto);
        return definitions;
    }

    static {
        // Both definitions use the exact field names matched in TableItensAuto, so renaming one
        // side means renaming the other.
        codeitemauto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableItensAuto.class, "codeitemauto")
            .setMandatory(false)
            .setType(String.class);
        descitemauto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableItensAuto.class, "descitemauto")
            .setMandatory(false)
            .setType(String.class);
    }
}
