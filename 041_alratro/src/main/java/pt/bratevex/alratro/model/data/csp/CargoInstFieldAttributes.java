/*
 * Builds attribute metadata for CargoInst beans: a static block creates one definition each for
 * id, cargo and tableInstituic with its Java type and mandatory flag, and createDefinitionsMap
 * gathers them into a new CaseInsensitiveHashMap keyed by each definition's name. Only id is
 * marked mandatory.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CargoInst}.
 */
public class CargoInstFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition cargo;
    public static DataSetAttributeDefinition tableInstituic;

    public CargoInstFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description for CargoInst.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each entry is keyed by the definition's own getName(), so keys follow the names given in
        // the static block rather than separate literals here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(cargo.getName(), cargo);
        definitions.put(tableInstituic.getName(), tableInstituic);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CargoInst.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        cargo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CargoInst.class, "cargo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Cargo.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CargoInst.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
    }
}
