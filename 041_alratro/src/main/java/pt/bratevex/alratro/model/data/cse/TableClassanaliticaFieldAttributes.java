/*
 * Holds the attribute metadata for TableClassanalitica: the key attribute id, typed as
 * TableClassanaliticaId, and the optional String codeanalitica. Both are built once in the static
 * initializer and gathered by createDefinitionsMap into a case-insensitive map keyed by each
 * definition's name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableClassanalitica}.
 */
public class TableClassanaliticaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeanalitica;

    public TableClassanaliticaFieldAttributes() {
    }

    /**
     * Returns null, so TableClassanalitica has no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeanalitica.getName(), codeanalitica);
        return definitions;
    }

    static {
        // id is the only mandatory attribute, and its type is the composite key class rather than
        // a simple value.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClassanalitica.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.TableClassanaliticaId.class);
        codeanalitica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClassanalitica.class, "codeanalitica")
            .setMandatory(false)
            .setType(String.class);
    }
}
