/*
 * Defines the dataset attribute metadata for TableTipoCodIdentificacao. The static initializer
 * defines "codeTipoCodId" as an optional Long and "descTipoCodId" as an optional String.
 * createDefinitionsMap puts both into a map keyed by each definition's getName(). The static block
 * runs when the class is first initialized, so both fields are set before createDefinitionsMap can
 * run.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipoCodIdentificacao}.
 */
public class TableTipoCodIdentificacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTipoCodId;
    public static DataSetAttributeDefinition descTipoCodId;

    public TableTipoCodIdentificacaoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Null means no column is named as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call, and these two definitions are its only entries.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTipoCodId.getName(), codeTipoCodId);
        definitions.put(descTipoCodId.getName(), descTipoCodId);
        return definitions;
    }

    static {
        codeTipoCodId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoCodIdentificacao.class, "codeTipoCodId")
            .setMandatory(false)
            .setType(Long.class);
        descTipoCodId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoCodIdentificacao.class, "descTipoCodId")
            .setMandatory(false)
            .setType(String.class);
    }
}
