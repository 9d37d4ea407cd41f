/*
 * Defines the two attributes of PlandiscEpoAva: the mandatory composite id of type
 * PlandiscEpoAvaId and the optional tableEpoava reference. The static block builds both
 * definitions once, at class initialisation. createDefinitionsMap indexes them by name in a
 * case-insensitive map.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlandiscEpoAva}.
 */
public class PlandiscEpoAvaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableEpoava;

    public PlandiscEpoAvaFieldAttributes() {
    }

    /**
     * Returns null, so PlandiscEpoAva.getDescriptionField, which delegates here, also yields null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableEpoava.getName(), tableEpoava);
        return definitions;
    }

    static {
        // Unlike the key-column definitions, these set no database schema or table, only the
        // mandatory flag and value type.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscEpoAva.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.PlandiscEpoAvaId.class);
        tableEpoava = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscEpoAva.class, "tableEpoava")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
    }
}
