/*
 * Holds the attribute definitions for TableEstPedAssocEntd: the static block declares id as an
 * optional Long, and createDefinitionsMap puts it into a CaseInsensitiveHashMap keyed by its name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEstPedAssocEntd}.
 */
public class TableEstPedAssocEntdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;

    public TableEstPedAssocEntdFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No attribute is named as the description, so callers receive null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Reads the static id set in the static block below, which class initialization runs
        // before any instance can call this.
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEstPedAssocEntd.class, "id")
            .setMandatory(false)
            .setType(Long.class);
    }
}
