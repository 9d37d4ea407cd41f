package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocCursoInstProvId}.
 */
public class AssocCursoInstProvIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition tableInstProv;

    public AssocCursoInstProvIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(tableInstProv.getName(), tableInstProv);
        return definitions;
    }

    static {
        tableInstProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocCursoInstProvId.class, "tableInstProv")
            .setMandatory(true)
            .setType(Long.class);
    }
}
