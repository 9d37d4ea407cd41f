/*
 * Builds the attribute definitions for Planarea. These are the composite key id of type
 * PlanareaId, which is the only mandatory property, two optional BigDecimal credit bounds and an
 * optional TableAreas link. The static block assigns them on class initialisation, before any
 * constructor runs. createDefinitionsMap then returns a new map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Planarea}.
 */
public class PlanareaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and shared, so every PlanareaFieldAttributes instance sees the same definitions.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition numberMaxCreEur;
    public static DataSetAttributeDefinition numberMinCreEur;
    public static DataSetAttributeDefinition tableAreas;

    public PlanareaFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No property is designated as the description, so null is returned.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Relies on the static block having already assigned every definition, which class
        // initialisation guarantees before any instance exists.
        definitions.put(id.getName(), id);
        definitions.put(numberMaxCreEur.getName(), numberMaxCreEur);
        definitions.put(numberMinCreEur.getName(), numberMinCreEur);
        definitions.put(tableAreas.getName(), tableAreas);
        return definitions;
    }

    static {
        // Typed as the PlanareaId key object as a whole, not as one of its five Long parts.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planarea.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.PlanareaId.class);
        numberMaxCreEur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planarea.class, "numberMaxCreEur")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberMinCreEur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planarea.class, "numberMinCreEur")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        tableAreas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planarea.class, "tableAreas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableAreas.class);
    }
}
