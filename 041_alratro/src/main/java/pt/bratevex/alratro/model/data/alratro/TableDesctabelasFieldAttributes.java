/*
 * Defines the single attribute of TableDesctabelas, an optional String "descTable", built once in
 * the static block when the class loads. createDefinitionsMap puts it into a case-insensitive map
 * under its own name, and getDescriptionField returns null, so no description field is declared.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableDesctabelas}.
 */
public class TableDesctabelasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descTable;

    public TableDesctabelasFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descTable.getName(), descTable);
        return definitions;
    }

    static {
        descTable = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDesctabelas.class, "descTable")
            .setMandatory(false)
            .setType(String.class);
    }
}
