/*
 * Defines the three attribute descriptors of TableTiposOcupacao, a mandatory Long code and two
 * optional Strings, and exposes them through a case-insensitive map keyed by each descriptor's
 * name. The static block fills the public static fields when the class is initialized, which
 * happens before any instance can exist, so createDefinitionsMap always finds them set.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTiposOcupacao}.
 */
public class TableTiposOcupacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTipoOcup;
    public static DataSetAttributeDefinition descTipoOcup;
    public static DataSetAttributeDefinition codeTipo;

    public TableTiposOcupacaoFieldAttributes() {
    }

    /**
     * Returns null, so this table names no attribute as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are each descriptor's getName(), and the map's case-insensitive lookup lets callers
        // use any casing of the attribute name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTipoOcup.getName(), codeTipoOcup);
        definitions.put(descTipoOcup.getName(), descTipoOcup);
        definitions.put(codeTipo.getName(), codeTipo);
        return definitions;
    }

    static {
        // Only codeTipoOcup is mandatory, and none of the three descriptors sets a database id.
        codeTipoOcup = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposOcupacao.class, "codeTipoOcup")
            .setMandatory(true)
            .setType(Long.class);
        descTipoOcup = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposOcupacao.class, "descTipoOcup")
            .setMandatory(false)
            .setType(String.class);
        codeTipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposOcupacao.class, "codeTipo")
            .setMandatory(false)
            .setType(String.class);
    }
}
