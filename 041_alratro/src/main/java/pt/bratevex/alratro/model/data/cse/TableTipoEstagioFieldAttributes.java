/*
 * Defines the single attribute of TableTipoEstagio, descricao, as an optional String in a static
 * initializer. createDefinitionsMap returns it in a one-entry map keyed by its name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipoEstagio}.
 */
public class TableTipoEstagioFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descricao;

    public TableTipoEstagioFieldAttributes() {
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
        // The static field is already set here, because class initialization runs before any
        // instance exists.
        definitions.put(descricao.getName(), descricao);
        return definitions;
    }

    static {
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoEstagio.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
    }
}
