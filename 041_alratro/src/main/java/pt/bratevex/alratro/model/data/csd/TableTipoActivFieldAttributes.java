/*
 * Holds the two attribute definitions of TableTipoActiv, built once in the static block:
 * codeTipoActiv as Long and descTipoActiv as String, neither mandatory. createDefinitionsMap puts
 * both into a case-insensitive map keyed by name, for the base class to use.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipoActiv}.
 */
public class TableTipoActivFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTipoActiv;
    public static DataSetAttributeDefinition descTipoActiv;

    public TableTipoActivFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Both static fields are set before any instance exists, so neither is null here. A lookup
        // such as "CODETIPOACTIV" finds the same entry as "codeTipoActiv".
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTipoActiv.getName(), codeTipoActiv);
        definitions.put(descTipoActiv.getName(), descTipoActiv);
        return definitions;
    }

    static {
        codeTipoActiv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoActiv.class, "codeTipoActiv")
            .setMandatory(false)
            .setType(Long.class);
        descTipoActiv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoActiv.class, "descTipoActiv")
            .setMandatory(false)
            .setType(String.class);
    }
}
