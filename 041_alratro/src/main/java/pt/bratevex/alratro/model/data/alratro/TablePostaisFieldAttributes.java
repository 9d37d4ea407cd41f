/*
 * Describes the two attributes of TablePostais for the dataset layer: id, typed as the composite
 * key class TablePostaisId, and descPostal. The static block builds each definition once.
 * createDefinitionsMap puts both definitions into a case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TablePostais}.
 */
public class TablePostaisFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition descPostal;

    public TablePostaisFieldAttributes() {
    }

    /**
     * Returns null, and TablePostais.getDescriptionField returns it unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(descPostal.getName(), descPostal);
        return definitions;
    }

    static {
        // The whole key is one mandatory attribute typed TablePostaisId; its individual parts are
        // not listed here.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePostais.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostaisId.class);
        descPostal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePostais.class, "descPostal")
            .setMandatory(false)
            .setType(String.class);
    }
}
