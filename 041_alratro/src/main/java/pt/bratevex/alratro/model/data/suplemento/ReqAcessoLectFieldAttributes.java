package pt.bratevex.alratro.model.data.suplemento;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReqAcessoLect}.
 */
public class ReqAcessoLectFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition dadosCurso;

    public ReqAcessoLectFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dadosCurso.getName(), dadosCurso);
        return definitions;
    }

    static {
        dadosCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReqAcessoLect.class, "dadosCurso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.suplemento.DadosCurso.class);
    }
}
