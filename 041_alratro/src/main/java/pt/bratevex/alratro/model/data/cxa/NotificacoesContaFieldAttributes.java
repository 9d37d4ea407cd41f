package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link NotificacoesConta}.
 */
public class NotificacoesContaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition contascorrentes;
    public static DataSetAttributeDefinition notificacao;

    public NotificacoesContaFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(contascorrentes.getName(), contascorrentes);
        definitions.put(notificacao.getName(), notificacao);
        return definitions;
    }

    static {
        contascorrentes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotificacoesConta.class, "contascorrentes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Contascorrentes.class);
        notificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotificacoesConta.class, "notificacao")
            .setMandatory(false)
            .setType(String.class);
    }
}
