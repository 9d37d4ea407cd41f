/*
 * Defines the one attribute of ConjuntoDsdAreasId, a mandatory Long named "idConjunto", which the
 * static block builds once at class initialization. createDefinitionsMap returns it in a new map
 * keyed by its name.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConjuntoDsdAreasId}.
 */
public class ConjuntoDsdAreasIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared static definition, set before any instance exists because the static block runs
     * during class initialization.
     */
    public static DataSetAttributeDefinition idConjunto;

    public ConjuntoDsdAreasIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idConjunto.getName(), idConjunto);
        return definitions;
    }

    static {
        idConjunto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsdAreasId.class, "idConjunto")
            .setMandatory(true)
            .setType(Long.class);
    }
}
