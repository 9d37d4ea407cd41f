/*
 * Defines, in a static block, the three key-part definitions of CoorientadorId, all of them
 * mandatory. createDefinitionsMap returns them in a new map keyed by each definition's getName().
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CoorientadorId}.
 */
public class CoorientadorIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeOrientador;
    public static DataSetAttributeDefinition getId;
    public static DataSetAttributeDefinition interno;

    public CoorientadorIdFieldAttributes() {
    }

    /**
     * Returns null, and CoorientadorId.getDescriptionField forwards here, so it yields null too.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeOrientador.getName(), codeOrientador);
        definitions.put(getId.getName(), getId);
        definitions.put(interno.getName(), interno);
        return definitions;
    }

    static {
        // The declared types match what CoorientadorId.setAttribute casts to: Long for
        // codeOrientador and getId, String for interno.
        codeOrientador = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CoorientadorId.class, "codeOrientador")
            .setMandatory(true)
            .setType(Long.class);
        getId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CoorientadorId.class, "getId")
            .setMandatory(true)
            .setType(Long.class);
        interno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CoorientadorId.class, "interno")
            .setMandatory(true)
            .setType(String.class);
    }
}
