/*
 * Holds the column metadata for TableOrientacao. A static block defines the Long codeOrientacao
 * and the String descOrientacao, both optional. createDefinitionsMap collects them under their own
 * names in a CaseInsensitiveHashMap. The static block runs at class initialization, before any
 * instance can call createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableOrientacao}.
 */
public class TableOrientacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeOrientacao;
    public static DataSetAttributeDefinition descOrientacao;

    public TableOrientacaoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returning null marks no column as the description.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeOrientacao.getName(), codeOrientacao);
        definitions.put(descOrientacao.getName(), descOrientacao);
        return definitions;
    }

    static {
        // The property names given here must match the names the bean's by-name accessors test.
        codeOrientacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableOrientacao.class, "codeOrientacao")
            .setMandatory(false)
            .setType(Long.class);
        descOrientacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableOrientacao.class, "descOrientacao")
            .setMandatory(false)
            .setType(String.class);
    }
}
