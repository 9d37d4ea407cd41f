/*
 * Holds the two attribute definitions of TableTipoFuncInst, built once in the static block: codigo
 * as Long and tipo as String, neither mandatory. createDefinitionsMap collects both into a
 * case-insensitive map keyed by name, for the base class to use.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipoFuncInst}.
 */
public class TableTipoFuncInstFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codigo;
    public static DataSetAttributeDefinition tipo;

    public TableTipoFuncInstFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Both static fields are set before any instance exists, so neither is null here. A lookup
        // such as "CODIGO" finds the same entry as "codigo".
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codigo.getName(), codigo);
        definitions.put(tipo.getName(), tipo);
        return definitions;
    }

    static {
        codigo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoFuncInst.class, "codigo")
            .setMandatory(false)
            .setType(Long.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoFuncInst.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
    }
}
