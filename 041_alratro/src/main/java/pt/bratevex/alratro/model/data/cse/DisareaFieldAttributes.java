/*
 * Holds the attribute metadata for Disarea: four static definitions, each naming a Disarea
 * property, whether it is mandatory and its Java type, all built by the static initializer when
 * the class is first initialised. createDefinitionsMap gathers them into a map keyed by each
 * definition's name, so generic code can look up a property's rules by name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Disarea}.
 */
public class DisareaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Only id is mandatory; numberCreEur, tableAreas and tableDiscip are optional.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition numberCreEur;
    public static DataSetAttributeDefinition tableAreas;
    public static DataSetAttributeDefinition tableDiscip;

    public DisareaFieldAttributes() {
    }

    /**
     * Returns null, so Disarea has no attribute designated as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call, holding the four static definitions keyed by each one's
        // getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(numberCreEur.getName(), numberCreEur);
        definitions.put(tableAreas.getName(), tableAreas);
        definitions.put(tableDiscip.getName(), tableDiscip);
        return definitions;
    }

    static {
        // id takes the composite key class DisareaId as its type, so its value is a whole key bean
        // rather than a scalar; numberCreEur is a BigDecimal and the two table links are bean
        // types.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disarea.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.DisareaId.class);
        numberCreEur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disarea.class, "numberCreEur")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        tableAreas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disarea.class, "tableAreas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableAreas.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disarea.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
    }
}
