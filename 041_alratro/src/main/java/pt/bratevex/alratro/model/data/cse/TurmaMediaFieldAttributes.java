/*
 * Builds TurmaMedia's attribute definitions once, in the static block, and returns them in a map
 * keyed by attribute name that ignores case. The id key is mandatory and typed TurmaMediaId, while
 * numberPondera, reprovaEpoca and the TableEpoava link are optional.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TurmaMedia}.
 */
public class TurmaMediaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition numberPondera;
    public static DataSetAttributeDefinition reprovaEpoca;
    public static DataSetAttributeDefinition tableEpoavaByTurmaMediaEpoavaOriFk;

    public TurmaMediaFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Null means no TurmaMedia attribute is marked as the description;
        // TurmaMedia.getDescriptionField returns this value unchanged.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are the definitions' own names, and the map ignores case, in line with the
        // equalsIgnoreCase lookups in TurmaMedia; the fields are already set because class
        // initialisation ran the static block before any instance could exist.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(numberPondera.getName(), numberPondera);
        definitions.put(reprovaEpoca.getName(), reprovaEpoca);
        definitions.put(tableEpoavaByTurmaMediaEpoavaOriFk.getName(), tableEpoavaByTurmaMediaEpoavaOriFk);
        return definitions;
    }

    static {
        // Only id is mandatory. Each declared type mirrors the cast used for that name in
        // TurmaMedia.setAttribute, so changing one without the other makes the definitions
        // disagree with the values the bean accepts.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaMedia.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.TurmaMediaId.class);
        numberPondera = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaMedia.class, "numberPondera")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        reprovaEpoca = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaMedia.class, "reprovaEpoca")
            .setMandatory(false)
            .setType(String.class);
        tableEpoavaByTurmaMediaEpoavaOriFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaMedia.class, "tableEpoavaByTurmaMediaEpoavaOriFk")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
    }
}
