/*
 * Holds the attribute definitions for Operacoes. A static block builds one
 * DataSetAttributeDefinition per column, all optional and typed Long or String.
 * createDefinitionsMap gathers them into a map keyed by name and matched ignoring case.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Operacoes}.
 */
public class OperacoesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition registerId;
    public static DataSetAttributeDefinition operacao;
    public static DataSetAttributeDefinition operId;

    public OperacoesFieldAttributes() {
    }

    /**
     * No column is named as the description field, so this returns null, and
     * Operacoes.getDescriptionField passes that null on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each key comes from the definition's getName. The case-insensitive map lets a lookup of
        // "OPERID" find the operId definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(operId.getName(), operId);
        definitions.put(operacao.getName(), operacao);
        definitions.put(registerId.getName(), registerId);
        return definitions;
    }

    static {
        // Runs once when the class is initialized, so all three statics are set before any
        // instance can call createDefinitionsMap. Passing Operacoes.class as a literal does not
        // initialize Operacoes.
        registerId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Operacoes.class, "registerId")
            .setMandatory(false)
            .setType(Long.class);
        operacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Operacoes.class, "operacao")
            .setMandatory(false)
            .setType(String.class);
        operId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Operacoes.class, "operId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
