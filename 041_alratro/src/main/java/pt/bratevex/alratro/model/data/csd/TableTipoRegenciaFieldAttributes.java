/*
 * Defines the metadata of the three TableTipoRegencia attributes. A static block creates one
 * DataSetAttributeDefinition per attribute, all optional, with descricao and tipo typed String and
 * id typed Long. createDefinitionsMap returns them in a case-insensitive map keyed by each
 * definition's name.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipoRegencia}.
 */
public class TableTipoRegenciaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tipo;

    public TableTipoRegenciaFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is designated as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from getName() and ignore case, so "TIPO" and "tipo" reach the same
        // definition.
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        definitions.put(tipo.getName(), tipo);
        return definitions;
    }

    static {
        // Runs during class initialization, so the three static fields are set before
        // createDefinitionsMap can be called on any instance.
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoRegencia.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoRegencia.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoRegencia.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
    }
}
