/*
 * Defines the dataset attribute metadata for TableTipoCredenciacao. The static initializer defines
 * "id" as a mandatory Long and "descricao" as an optional String. createDefinitionsMap places both
 * into a map keyed by each definition's getName(). Because the static block runs on first class
 * initialization, the fields are set before any instance can build the map.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipoCredenciacao}.
 */
public class TableTipoCredenciacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition descricao;

    public TableTipoCredenciacaoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Null: no description column is named for this table.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map with exactly these two entries is created on each call.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(descricao.getName(), descricao);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoCredenciacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoCredenciacao.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
    }
}
