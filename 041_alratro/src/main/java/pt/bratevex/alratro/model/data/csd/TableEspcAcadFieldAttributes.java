/*
 * Holds the attribute metadata for TableEspcAcad. The static initializer defines codeEspcAcad as
 * an optional Long and descEspcAcad as an optional String. createDefinitionsMap puts both shared
 * definitions into a map keyed by their names.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEspcAcad}.
 */
public class TableEspcAcadFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeEspcAcad;
    public static DataSetAttributeDefinition descEspcAcad;

    public TableEspcAcadFieldAttributes() {
    }

    /**
     * Returns null, and TableEspcAcad.getDescriptionField forwards this value, so that bean
     * reports no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call, but it always holds the same two static definition
        // objects.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeEspcAcad.getName(), codeEspcAcad);
        definitions.put(descEspcAcad.getName(), descEspcAcad);
        return definitions;
    }

    static {
        codeEspcAcad = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEspcAcad.class, "codeEspcAcad")
            .setMandatory(false)
            .setType(Long.class);
        descEspcAcad = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEspcAcad.class, "descEspcAcad")
            .setMandatory(false)
            .setType(String.class);
    }
}
