/*
 * Declares, once at class initialization, the attribute metadata for CfgStaEpo: a mandatory
 * composite key typed as CfgStaEpoId and two optional references typed as TableStaepo. Instances
 * expose these shared static definitions through createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgStaEpo}.
 */
public class CfgStaEpoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableStaepoByStaepoNovo;
    public static DataSetAttributeDefinition tableStaepoByStaepoVald;

    public CfgStaEpoFieldAttributes() {
    }

    /**
     * Returns null, so CfgStaEpo has no attribute marked as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each definition is keyed by its own getName(), giving three entries, one per static
        // field; a new map is built on every call.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableStaepoByStaepoNovo.getName(), tableStaepoByStaepoNovo);
        definitions.put(tableStaepoByStaepoVald.getName(), tableStaepoByStaepoVald);
        return definitions;
    }

    static {
        // Runs during class initialization, so these fields are already set by the time the first
        // instance is constructed and createDefinitionsMap reads them.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaEpo.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.lnd.CfgStaEpoId.class);
        tableStaepoByStaepoNovo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaEpo.class, "tableStaepoByStaepoNovo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableStaepo.class);
        tableStaepoByStaepoVald = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaEpo.class, "tableStaepoByStaepoVald")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableStaepo.class);
    }
}
