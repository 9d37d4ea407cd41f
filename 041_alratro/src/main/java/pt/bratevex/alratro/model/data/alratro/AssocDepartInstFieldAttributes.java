/*
 * Describes the one attribute of the AssocDepartInst bean: a reference typed as TableInstituic
 * that is not mandatory and is tied to schema ALRATRO and table T_ASSOC_DEPART_INST. The static
 * block builds that definition once, when the class is initialised, and createDefinitionsMap
 * returns it keyed by its name.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocDepartInst}, table T_ASSOC_DEPART_INST.
 */
public class AssocDepartInstFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition tableInstituic;

    public AssocDepartInstFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is marked as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(tableInstituic.getName(), tableInstituic);
        return definitions;
    }

    static {
        // Runs before createDefinitionsMap can read the field, because creating an instance
        // initialises the class first.
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocDepartInst.class, "tableInstituic")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_ASSOC_DEPART_INST")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
    }
}
