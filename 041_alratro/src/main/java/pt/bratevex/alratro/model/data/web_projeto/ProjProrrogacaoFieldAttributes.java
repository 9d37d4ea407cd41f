package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjProrrogacao}.
 */
public class ProjProrrogacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition projeto;

    public ProjProrrogacaoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(projeto.getName(), projeto);
        return definitions;
    }

    static {
        projeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjProrrogacao.class, "projeto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Projeto.class);
    }
}
