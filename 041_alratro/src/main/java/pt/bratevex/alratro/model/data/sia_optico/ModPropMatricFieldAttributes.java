/*
 * Builds the two attribute definitions of ModPropMatric once, in the static initialiser, and
 * exposes them as static fields; createDefinitionsMap later gathers them into a map keyed by each
 * definition's own name.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ModPropMatric}.
 */
public class ModPropMatricFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned by the static block during class initialisation, before any instance exists, so
     * createDefinitionsMap finds them set unless they are reassigned later.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition modtabps;

    public ModPropMatricFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(modtabps.getName(), modtabps);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModPropMatric.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.sia_optico.ModPropMatricId.class);
        // Unlike id, this Modtabps relation is not mandatory and may be left empty.
        modtabps = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModPropMatric.class, "modtabps")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Modtabps.class);
    }
}
