/*
 * Defines the attributes of TableMapTipo for the dataset layer, descricao as an optional String
 * and id as an optional Long, built once when the class initializes and collected into a
 * name-keyed map on request.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableMapTipo}.
 */
public class TableMapTipoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;

    public TableMapTipoFieldAttributes() {
    }

    /**
     * Returns null; TableMapTipo.getDescriptionField forwards this value unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Both definitions are non-null here because class initialization always precedes
        // construction of any instance.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMapTipo.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMapTipo.class, "id")
            .setMandatory(false)
            .setType(Long.class);
    }
}
