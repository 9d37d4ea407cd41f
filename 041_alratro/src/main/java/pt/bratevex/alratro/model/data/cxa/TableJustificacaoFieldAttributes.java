package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableJustificacao}.
 */
public class TableJustificacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeJustif;
    public static DataSetAttributeDefinition descjustif;

    public TableJustificacaoFieldAttributes() {
    }

    /**
     * Returns null because no attribute of this table is declared as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Relies on the static block below having assigned both definitions. Lookups in this map
        // ignore case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeJustif.getName(), codeJustif);
        definitions.put(descjustif.getName(), descjustif);
        return definitions;
    }

    static {
        // Both attributes are optional. codeJustif holds Long values and descjustif holds String
        // values.
        codeJustif = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableJustificacao.class, "codeJustif")
            .setMandatory(false)
            .setType(Long.class);
        descjustif = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableJustificacao.class, "descjustif")
            .setMandatory(false)
            .setType(String.class);
    }
}
