/*
 * Defines the two attributes of TableMotProrrogacao for the data-set layer. A static initializer
 * builds a mandatory Long definition for the code and an optional String definition for the
 * description. createDefinitionsMap places both, keyed by name, into a new case-insensitive map
 * each time it is called. getDescriptionField returns null, meaning no description attribute is
 * designated.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableMotProrrogacao}.
 */
public class TableMotProrrogacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeMotProrrogacao;
    public static DataSetAttributeDefinition descMotProrrogacao;
    public TableMotProrrogacaoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeMotProrrogacao.getName(), codeMotProrrogacao);
        definitions.put(descMotProrrogacao.getName(), descMotProrrogacao);
        return definitions;
    }

    static {
        // codeMotProrrogacao is the one mandatory attribute here, and it is also the field
        // TableMotProrrogacao lists as its primary key. descMotProrrogacao is optional.
        codeMotProrrogacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMotProrrogacao.class, "codeMotProrrogacao")
            .setMandatory(true)
            .setType(Long.class);
        descMotProrrogacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMotProrrogacao.class, "descMotProrrogacao")
            .setMandatory(false)
            .setType(String.class);
    }
}
