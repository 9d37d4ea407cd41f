package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjTarefa}.
 */
public class ProjTarefaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition projeto;

    public ProjTarefaFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(projeto.getName(), projeto);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjTarefa.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        projeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjTarefa.class, "projeto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Projeto.class);
    }
}
