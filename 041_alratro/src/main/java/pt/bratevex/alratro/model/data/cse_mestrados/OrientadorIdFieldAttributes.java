/*
 * Holds the attribute metadata for OrientadorId. The static block defines idMestrado and
 * codeOrientador as mandatory Long attributes and interno as a mandatory String.
 * createDefinitionsMap returns these three in a new map keyed by name, and getDescriptionField
 * returns null, so no descriptive attribute is named.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link OrientadorId}.
 */
public class OrientadorIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Set once by the static initializer, which completes before any instance exists that could
     * call createDefinitionsMap.
     */
    public static DataSetAttributeDefinition idMestrado;
    public static DataSetAttributeDefinition codeOrientador;
    public static DataSetAttributeDefinition interno;

    public OrientadorIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idMestrado.getName(), idMestrado);
        definitions.put(codeOrientador.getName(), codeOrientador);
        definitions.put(interno.getName(), interno);
        return definitions;
    }

    static {
        // These types match the casts OrientadorId.setAttribute applies: Long, Long and String.
        idMestrado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientadorId.class, "idMestrado")
            .setMandatory(true)
            .setType(Long.class);
        codeOrientador = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientadorId.class, "codeOrientador")
            .setMandatory(true)
            .setType(Long.class);
        interno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientadorId.class, "interno")
            .setMandatory(true)
            .setType(String.class);
    }
}
