package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableLocalTrab}.
 */
public class TableLocalTrabFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Set once by the static block below, before any instance exists, so createDefinitionsMap can
     * read them without a null check.
     */
    public static DataSetAttributeDefinition codeLocalTrab;
    public static DataSetAttributeDefinition descLocalTrab;

    public TableLocalTrabFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLocalTrab.getName(), codeLocalTrab);
        definitions.put(descLocalTrab.getName(), descLocalTrab);
        return definitions;
    }

    static {
        // Both attributes are optional. The declared types, Long and String, tell the dataset
        // layer what each column holds.
        codeLocalTrab = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableLocalTrab.class, "codeLocalTrab")
            .setMandatory(false)
            .setType(Long.class);
        descLocalTrab = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableLocalTrab.class, "descLocalTrab")
            .setMandatory(false)
            .setType(String.class);
    }
}
