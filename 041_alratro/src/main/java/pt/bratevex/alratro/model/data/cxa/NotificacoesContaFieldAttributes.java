/*
 * Defines the four attributes of NotificacoesConta, none of them mandatory: ativa and notificacao
 * as String, dataValidade as Date, and contascorrentes typed as the referenced Contascorrentes
 * bean. The static block builds them once at class initialization, before any constructor runs.
 * Each call to createDefinitionsMap puts the same shared objects into a new map keyed by name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link NotificacoesConta}.
 */
public class NotificacoesContaFieldAttributes extends AbstractBeanAttributesDefinition {
    public static DataSetAttributeDefinition ativa;
    public static DataSetAttributeDefinition dataValidade;

    public static DataSetAttributeDefinition contascorrentes;
    public static DataSetAttributeDefinition notificacao;

    public NotificacoesContaFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description of a NotificacoesConta.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map per call; the definitions inside are the shared static objects, not copies.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(contascorrentes.getName(), contascorrentes);
        definitions.put(notificacao.getName(), notificacao);
        definitions.put(ativa.getName(), ativa);
        definitions.put(dataValidade.getName(), dataValidade);
        return definitions;
    }

    static {
        ativa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotificacoesConta.class, "ativa")
            .setMandatory(false)
            .setType(String.class);
        dataValidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotificacoesConta.class, "dataValidade")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // The relation is typed as the whole Contascorrentes bean, matching the field it describes
        // in NotificacoesConta.
        contascorrentes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotificacoesConta.class, "contascorrentes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Contascorrentes.class);
        notificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotificacoesConta.class, "notificacao")
            .setMandatory(false)
            .setType(String.class);
    }
}
