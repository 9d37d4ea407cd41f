/*
 * Declares, once at class initialization, the two column definitions of TableTiposId. Both are
 * optional and both are bound to schema ALRATRO and table T_TBTIPOS_ID. The inherited machinery
 * receives them as a case-insensitive name-to-definition map through createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTiposId}.
 */
public class TableTiposIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and shared by every instance. They are assigned in the static block below, which
     * finishes before any instance exists, so createDefinitionsMap never sees them null.
     */
    public static DataSetAttributeDefinition codeTipoId;
    public static DataSetAttributeDefinition descTipoId;

    public TableTiposIdFieldAttributes() {
    }

    /**
     * No description attribute is declared, so this always yields null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTipoId.getName(), codeTipoId);
        definitions.put(descTipoId.getName(), descTipoId);
        return definitions;
    }

    static {
        codeTipoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposId.class, "codeTipoId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBTIPOS_ID")
            .setMandatory(false)
            .setType(Long.class);
        descTipoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposId.class, "descTipoId")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBTIPOS_ID")
            .setMandatory(false)
            .setType(String.class);
    }
}
