/*
 * Supplies the static attribute metadata for ConfigAnulacaoDoc: two optional String attributes,
 * limiteAnulacao and tipoDoc. Both are built in the static block and collected by
 * createDefinitionsMap into a map keyed by name. getDescriptionField returns null, so neither is
 * named as a description.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigAnulacaoDoc}.
 */
public class ConfigAnulacaoDocFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition limiteAnulacao;
    public static DataSetAttributeDefinition tipoDoc;

    public ConfigAnulacaoDocFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The keys come from getName(), which holds the names passed to the constructors in the
        // static block. These are the same strings the bean's by-name methods accept.
        definitions.put(limiteAnulacao.getName(), limiteAnulacao);
        definitions.put(tipoDoc.getName(), tipoDoc);
        return definitions;
    }

    static {
        limiteAnulacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAnulacaoDoc.class, "limiteAnulacao")
            .setMandatory(false)
            .setType(String.class);
        tipoDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigAnulacaoDoc.class, "tipoDoc")
            .setMandatory(false)
            .setType(String.class);
    }
}
