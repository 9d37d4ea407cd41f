/*
 * Defines the two attribute definitions of TableProjPlvChave, a mandatory Long id and an optional
 * String palavra. Both are static fields assigned once when the class initializes. When the base
 * class asks for it, they are put into a map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableProjPlvChave}.
 */
public class TableProjPlvChaveFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition palavra;

    public TableProjPlvChaveFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from getName, so the map is indexed by the name given to each definition
        // below, and a CaseInsensitiveHashMap lets lookups ignore case.
        definitions.put(id.getName(), id);
        definitions.put(palavra.getName(), palavra);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjPlvChave.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        palavra = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjPlvChave.class, "palavra")
            .setMandatory(false)
            .setType(String.class);
    }
}
