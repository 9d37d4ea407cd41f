/*
 * Defines the attribute metadata for TableEntAmbito. The static block builds two definitions once:
 * the mandatory composite key id, typed TableEntAmbitoId, and the optional tableEntidades link.
 * createDefinitionsMap then keys both by their own names.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEntAmbito}.
 */
public class TableEntAmbitoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableEntidades;

    public TableEntAmbitoFieldAttributes() {
    }

    /**
     * Returns null, so TableEntAmbito reports no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Relies on the static block having assigned both fields, since a null one would throw on
        // getName(). Keys always match the names given to the constructors.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableEntidades.getName(), tableEntidades);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntAmbito.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntAmbitoId.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntAmbito.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
    }
}
