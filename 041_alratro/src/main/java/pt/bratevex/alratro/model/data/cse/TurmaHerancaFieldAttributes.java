/*
 * Declares the attribute definitions of TurmaHeranca once, when the class is initialized. There
 * are three: a mandatory id typed as the composite key class TurmaHerancaId, and two optional
 * references typed as TableEpoava. createDefinitionsMap gathers these three static definitions
 * into a map keyed by name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TurmaHeranca}.
 */
public class TurmaHerancaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance and assigned in the static block below, which runs at class
     * initialization before any instance can exist.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableEpoavaByTurmaHerEpoavaFk;
    public static DataSetAttributeDefinition tableEpoavaByTurmaHerEpoavaOriFk;

    public TurmaHerancaFieldAttributes() {
    }

    /**
     * Returns null because no attribute of TurmaHeranca is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on each call, with every entry keyed by the definition's own
        // getName() value.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableEpoavaByTurmaHerEpoavaFk.getName(), tableEpoavaByTurmaHerEpoavaFk);
        definitions.put(tableEpoavaByTurmaHerEpoavaOriFk.getName(), tableEpoavaByTurmaHerEpoavaOriFk);
        return definitions;
    }

    static {
        // Only the key is mandatory, and both TableEpoava references may be absent; its type
        // points at the embedded key class rather than a scalar value.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaHeranca.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.TurmaHerancaId.class);
        tableEpoavaByTurmaHerEpoavaFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaHeranca.class, "tableEpoavaByTurmaHerEpoavaFk")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
        tableEpoavaByTurmaHerEpoavaOriFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaHeranca.class, "tableEpoavaByTurmaHerEpoavaOriFk")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
    }
}
