/*
 * Declares the attribute metadata of LogEmissaoReceitaExcesso beans: id as a mandatory Long,
 * numberConta as an optional Long and situacao as an optional String, built once in the static
 * block and gathered by createDefinitionsMap into a case-insensitive map keyed by name. The bean
 * keeps the instance in its static FieldAttributes field.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link LogEmissaoReceitaExcesso}.
 */
public class LogEmissaoReceitaExcessoFieldAttributes extends AbstractBeanAttributesDefinition {
    public static DataSetAttributeDefinition id;

    public static DataSetAttributeDefinition numberConta;
    public static DataSetAttributeDefinition situacao;

    public LogEmissaoReceitaExcessoFieldAttributes() {
    }

    /**
     * Returns null, meaning no description attribute; the bean's getDescriptionField forwards this
     * value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call from the static fields; keys come from getName() and are
        // matched without regard to case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(numberConta.getName(), numberConta);
        definitions.put(situacao.getName(), situacao);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoReceitaExcesso.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        numberConta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoReceitaExcesso.class, "numberConta")
            .setMandatory(false)
            .setType(Long.class);
        situacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogEmissaoReceitaExcesso.class, "situacao")
            .setMandatory(false)
            .setType(String.class);
    }
}
