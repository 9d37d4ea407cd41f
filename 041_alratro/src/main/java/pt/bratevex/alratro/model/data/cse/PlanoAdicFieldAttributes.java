/*
 * Describes the two attributes of PlanoAdic, a Long id and a String namePlano. Neither is marked
 * mandatory, and neither is given a schema, table or column. createDefinitionsMap indexes these
 * static definitions by name, ignoring case.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlanoAdic}.
 */
public class PlanoAdicFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition namePlano;

    public PlanoAdicFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so PlanoAdic has no description attribute.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(namePlano.getName(), namePlano);
        return definitions;
    }

    static {
        // Built once at class initialisation, so they are set before createDefinitionsMap can read
        // them.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoAdic.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        namePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoAdic.class, "namePlano")
            .setMandatory(false)
            .setType(String.class);
    }
}
