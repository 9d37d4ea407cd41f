package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableRegCand}.
 */
public class TableRegCandFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeRegCand;
    public static DataSetAttributeDefinition descRegCand;

    public TableRegCandFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeRegCand.getName(), codeRegCand);
        definitions.put(descRegCand.getName(), descRegCand);
        return definitions;
    }

    static {
        codeRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegCand.class, "codeRegCand")
            .setMandatory(true)
            .setType(Long.class);
        descRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegCand.class, "descRegCand")
            .setMandatory(false)
            .setType(String.class);
    }
}
