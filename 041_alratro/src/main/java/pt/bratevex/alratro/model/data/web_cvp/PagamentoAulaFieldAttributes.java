package pt.bratevex.alratro.model.data.web_cvp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PagamentoAula}.
 */
public class PagamentoAulaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeSumario;
    public static DataSetAttributeDefinition horaFinal;
    public static DataSetAttributeDefinition horaInicial;

    public PagamentoAulaFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeSumario.getName(), codeSumario);
        definitions.put(horaFinal.getName(), horaFinal);
        definitions.put(horaInicial.getName(), horaInicial);
        return definitions;
    }

    static {
        codeSumario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoAula.class, "codeSumario")
            .setMandatory(false)
            .setType(Long.class);
        horaFinal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoAula.class, "horaFinal")
            .setMandatory(false)
            .setType(Long.class);
        horaInicial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoAula.class, "horaInicial")
            .setMandatory(false)
            .setType(Long.class);
    }
}
