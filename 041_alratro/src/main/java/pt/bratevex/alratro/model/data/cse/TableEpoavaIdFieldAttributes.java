/*
 * Defines the two key attributes of TableEpoavaId as mandatory Long values, held in static fields
 * that the static block sets when the class loads. createDefinitionsMap gathers both definitions
 * into one map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEpoavaId}.
 */
public class TableEpoavaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAvalia;
    public static DataSetAttributeDefinition codeGruAva;

    public TableEpoavaIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // This runs on an instance, and the static block has already run by then, so neither field
        // is null here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAvalia.getName(), codeAvalia);
        definitions.put(codeGruAva.getName(), codeGruAva);
        return definitions;
    }

    static {
        // The Long type set here matches the Long casts and parsing done in TableEpoavaId.
        codeAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEpoavaId.class, "codeAvalia")
            .setMandatory(true)
            .setType(Long.class);
        codeGruAva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEpoavaId.class, "codeGruAva")
            .setMandatory(true)
            .setType(Long.class);
    }
}
