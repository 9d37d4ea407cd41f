package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipises}.
 */
public class TableTipisesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descTipise;

    public TableTipisesFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descTipise.getName(), descTipise);
        return definitions;
    }

    static {
        descTipise = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipises.class, "descTipise")
            .setMandatory(false)
            .setType(String.class);
    }
}
