package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link OpcoesEmbargo}.
 */
public class OpcoesEmbargoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition obrigaAnexacaoDocumento;
    public static DataSetAttributeDefinition obrigaJustificacao;

    public OpcoesEmbargoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(obrigaAnexacaoDocumento.getName(), obrigaAnexacaoDocumento);
        definitions.put(obrigaJustificacao.getName(), obrigaJustificacao);
        return definitions;
    }

    static {
        obrigaAnexacaoDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcoesEmbargo.class, "obrigaAnexacaoDocumento")
            .setMandatory(false)
            .setType(String.class);
        obrigaJustificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcoesEmbargo.class, "obrigaJustificacao")
            .setMandatory(false)
            .setType(String.class);
    }
}
