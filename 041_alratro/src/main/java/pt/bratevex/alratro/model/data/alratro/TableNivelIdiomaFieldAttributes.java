/*
 * Builds the three attribute definitions of TableNivelIdioma in the static initializer, all
 * optional, with categoria and nivel typed String and id typed Long. They are exposed as public
 * static fields and as a map keyed by name for the framework.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableNivelIdioma}.
 */
public class TableNivelIdiomaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition categoria;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition nivel;

    public TableNivelIdiomaFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Always null, so TableNivelIdioma names no description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Creates a new map per call, holding the three shared definitions, each under its own
        // getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(categoria.getName(), categoria);
        definitions.put(id.getName(), id);
        definitions.put(nivel.getName(), nivel);
        return definitions;
    }

    static {
        categoria = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNivelIdioma.class, "categoria")
            .setMandatory(false)
            .setType(String.class);
        // Mandatory is false here. The key list in TableNivelIdioma is kept separately and does
        // not read this flag.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNivelIdioma.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        nivel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNivelIdioma.class, "nivel")
            .setMandatory(false)
            .setType(String.class);
    }
}
