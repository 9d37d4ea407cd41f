/*
 * Holds the attribute metadata for MapeamentoCursos: one mandatory id of type PlanosId. It is
 * built once in the static block and put into a definitions map keyed by its name.
 */
package pt.bratevex.alratro.model.data.raides;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link MapeamentoCursos}.
 */
public class MapeamentoCursosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;

    public MapeamentoCursosFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so no attribute is marked as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // id is already set here, because the static block runs when the class is initialized,
        // before any instance exists.
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapeamentoCursos.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.PlanosId.class);
    }
}
