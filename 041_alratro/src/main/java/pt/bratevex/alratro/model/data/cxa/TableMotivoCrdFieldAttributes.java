/*
 * Creates the two TableMotivoCrd attribute definitions once in a static block and gives each
 * instance a case-insensitive map of them keyed by name. Neither is mandatory; codeMotivo is typed
 * Long and descMotivo String.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableMotivoCrd}.
 */
public class TableMotivoCrdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeMotivo;
    public static DataSetAttributeDefinition descMotivo;

    public TableMotivoCrdFieldAttributes() {
    }

    /**
     * Always null, so no description attribute is declared.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are each definition's getName(), and the map ignores case when looking them up.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeMotivo.getName(), codeMotivo);
        definitions.put(descMotivo.getName(), descMotivo);
        return definitions;
    }

    static {
        // Runs during class initialization, before createDefinitionsMap on any instance can read
        // these fields.
        codeMotivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMotivoCrd.class, "codeMotivo")
            .setMandatory(false)
            .setType(Long.class);
        descMotivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMotivoCrd.class, "descMotivo")
            .setMandatory(false)
            .setType(String.class);
    }
}
