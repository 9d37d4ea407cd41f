/*
 * Defines the two optional attributes of TableQuadroMilitar: descricao as a String and id as a
 * Long. The static initializer builds them once, and createDefinitionsMap returns them in a new
 * map that matches names without regard to case.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableQuadroMilitar}.
 */
public class TableQuadroMilitarFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;

    public TableQuadroMilitarFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on every call, and both entries are keyed by the name each definition
        // reports.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableQuadroMilitar.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        // id is not mandatory, even though TableQuadroMilitar uses it as its only key field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableQuadroMilitar.class, "id")
            .setMandatory(false)
            .setType(Long.class);
    }
}
