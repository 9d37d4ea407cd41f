package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ComprovativoCandId}.
 */
public class ComprovativoCandIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition tipoComprovativo;

    public ComprovativoCandIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(tipoComprovativo.getName(), tipoComprovativo);
        return definitions;
    }

    static {
        tipoComprovativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComprovativoCandId.class, "tipoComprovativo")
            .setMandatory(true)
            .setType(String.class);
    }
}
