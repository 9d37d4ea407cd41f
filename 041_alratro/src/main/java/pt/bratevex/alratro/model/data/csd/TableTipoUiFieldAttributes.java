/*
 * Holds the attribute definitions for TableTipoUi: a mandatory Long codeTipoUi and an optional
 * String descTipoUi, both built once in the static initialiser when the class loads.
 * createDefinitionsMap puts them into a case-insensitive map keyed by each definition's name, and
 * getDescriptionField returns null.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipoUi}.
 */
public class TableTipoUiFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTipoUi;
    public static DataSetAttributeDefinition descTipoUi;

    public TableTipoUiFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from getName() in a case-insensitive map, so a lookup such as "CODETIPOUI"
        // still finds the entry.
        definitions.put(codeTipoUi.getName(), codeTipoUi);
        definitions.put(descTipoUi.getName(), descTipoUi);
        return definitions;
    }

    static {
        codeTipoUi = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoUi.class, "codeTipoUi")
            .setMandatory(true)
            .setType(Long.class);
        descTipoUi = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoUi.class, "descTipoUi")
            .setMandatory(false)
            .setType(String.class);
    }
}
