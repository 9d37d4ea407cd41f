/*
 * Defines the only attribute of the key bean ConjuntoDsdDepartId, a mandatory Long idConjunto, and
 * serves it in a case-insensitive map.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConjuntoDsdDepartId}.
 */
public class ConjuntoDsdDepartIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idConjunto;

    public ConjuntoDsdDepartIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block below has run by the time any instance builds this map, so the
        // definition is set. Each call builds a new map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idConjunto.getName(), idConjunto);
        return definitions;
    }

    static {
        idConjunto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsdDepartId.class, "idConjunto")
            .setMandatory(true)
            .setType(Long.class);
    }
}
