/*
 * Holds the three attribute definitions of TableTipoAulaSum, built once in the static block.
 * codeTipo is typed Long, descTipo and disponivel String, and none is mandatory.
 * createDefinitionsMap collects these shared static objects into a case-insensitive map keyed by
 * each name, for the base class to look up.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipoAulaSum}.
 */
public class TableTipoAulaSumFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTipo;
    public static DataSetAttributeDefinition descTipo;
    public static DataSetAttributeDefinition disponivel;

    public TableTipoAulaSumFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // All three fields are set by the static block before any instance can exist, so none is
        // null here. Because the map ignores case, "DescTipo" finds descTipo.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTipo.getName(), codeTipo);
        definitions.put(descTipo.getName(), descTipo);
        definitions.put(disponivel.getName(), disponivel);
        return definitions;
    }

    static {
        // The build order differs from the declaration order. Only the names matter for lookups,
        // so the order has no effect.
        disponivel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoAulaSum.class, "disponivel")
            .setMandatory(false)
            .setType(String.class);
        codeTipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoAulaSum.class, "codeTipo")
            .setMandatory(false)
            .setType(Long.class);
        descTipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoAulaSum.class, "descTipo")
            .setMandatory(false)
            .setType(String.class);
    }
}
