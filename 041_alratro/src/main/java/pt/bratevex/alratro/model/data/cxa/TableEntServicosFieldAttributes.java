/*
 * Builds the attribute definitions for TableEntServicos once, in the static block: id typed Long
 * and tableEntidades typed TableEntidades, neither of them mandatory. createDefinitionsMap puts
 * both into a case-insensitive map keyed by each definition's own name, so "ID" and "id" reach the
 * same entry. The static block runs before any constructor call, so the map never sees null
 * fields.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEntServicos}.
 */
public class TableEntServicosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition tableEntidades;
    public static DataSetAttributeDefinition id;

    public TableEntServicosFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returning null means no column is named as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call from the two static definitions.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(tableEntidades.getName(), tableEntidades);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntServicos.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntServicos.class, "id")
            .setMandatory(false)
            .setType(Long.class);
    }
}
