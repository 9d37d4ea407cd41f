/*
 * Defines the metadata for the three ConfigEmailId attributes, each an optional String. The static
 * block builds the definitions once when the class initializes, before any instance exists.
 * createDefinitionsMap puts each definition into a fresh case-insensitive map under its own name.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigEmailId}.
 */
public class ConfigEmailIdFieldAttributes extends AbstractBeanAttributesDefinition {
    public static DataSetAttributeDefinition autenticarEnvioEmail;
    public static DataSetAttributeDefinition userAutenticacao;
    public static DataSetAttributeDefinition pswdAutenticacao;


    public ConfigEmailIdFieldAttributes() {
    }

    /**
     * Returns null, so none of the three key attributes serves as a description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(autenticarEnvioEmail.getName(), autenticarEnvioEmail);
        definitions.put(userAutenticacao.getName(), userAutenticacao);
        definitions.put(pswdAutenticacao.getName(), pswdAutenticacao);
        return definitions;
    }

    static {
        // None of these is marked mandatory, unlike the id attribute of ConfigEmail that holds
        // this key.
        autenticarEnvioEmail = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigEmailId.class, "autenticarEnvioEmail")
            .setMandatory(false)
            .setType(String.class);
        userAutenticacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigEmailId.class, "userAutenticacao")
            .setMandatory(false)
            .setType(String.class);
        pswdAutenticacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigEmailId.class, "pswdAutenticacao")
            .setMandatory(false)
            .setType(String.class);
    }
}
