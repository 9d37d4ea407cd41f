package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DetalheAulaId}.
 */
public class DetalheAulaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition campoReferencia;
    public static DataSetAttributeDefinition dateOcupacao;
    public static DataSetAttributeDefinition numberDetalhe;
    public static DataSetAttributeDefinition numberOcupacao;

    public DetalheAulaIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(campoReferencia.getName(), campoReferencia);
        definitions.put(dateOcupacao.getName(), dateOcupacao);
        definitions.put(numberDetalhe.getName(), numberDetalhe);
        definitions.put(numberOcupacao.getName(), numberOcupacao);
        return definitions;
    }

    static {
        campoReferencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAulaId.class, "campoReferencia")
            .setMandatory(true)
            .setType(Long.class);
        dateOcupacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAulaId.class, "dateOcupacao")
            .setMandatory(true)
            .setType(java.util.Date.class);
        numberDetalhe = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAulaId.class, "numberDetalhe")
            .setMandatory(true)
            .setType(Long.class);
        numberOcupacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAulaId.class, "numberOcupacao")
            .setMandatory(true)
            .setType(Long.class);
    }
}
