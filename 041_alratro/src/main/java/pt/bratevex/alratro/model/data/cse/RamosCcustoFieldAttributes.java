/*
 * Describes the two attributes of RamosCcusto as shared static definitions: the mandatory
 * composite key id, typed RamosCcustoId, and the optional tableCcustos link, typed TableCcustos.
 * Each instance gathers these definitions into a map keyed by name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link RamosCcusto}.
 */
public class RamosCcustoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableCcustos;

    public RamosCcustoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on every call, keyed by each definition's getName(). The static
        // fields are already set here, because the static block finishes before any instance can
        // exist.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableCcustos.getName(), tableCcustos);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RamosCcusto.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.RamosCcustoId.class);
        tableCcustos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RamosCcusto.class, "tableCcustos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableCcustos.class);
    }
}
