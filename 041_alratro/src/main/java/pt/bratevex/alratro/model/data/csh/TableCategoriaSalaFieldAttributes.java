/*
 * Holds the attribute metadata for TableCategoriaSala: two static definitions, created once in the
 * static initializer and collected by createDefinitionsMap into a map keyed by getName().
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableCategoriaSala}.
 */
public class TableCategoriaSalaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCategoria;
    public static DataSetAttributeDefinition descCategoria;

    public TableCategoriaSalaFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description attribute is declared, so TableCategoriaSala.getDescriptionField also
        // yields null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCategoria.getName(), codeCategoria);
        definitions.put(descCategoria.getName(), descCategoria);
        return definitions;
    }

    static {
        // Both attributes are optional, the key codeCategoria included; codeCategoria is typed
        // Long, matching the bean's Long field, and descCategoria is typed String.
        codeCategoria = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCategoriaSala.class, "codeCategoria")
            .setMandatory(false)
            .setType(Long.class);
        descCategoria = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCategoriaSala.class, "descCategoria")
            .setMandatory(false)
            .setType(String.class);
    }
}
