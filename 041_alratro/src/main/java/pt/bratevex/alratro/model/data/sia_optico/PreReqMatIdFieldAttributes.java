/*
 * Builds the metadata for the three key attributes of PreReqMatId. A static block creates one
 * definition per attribute, each mandatory and with its Java type. createDefinitionsMap then
 * gathers those static definitions into a map keyed by each definition's own name. The definitions
 * are static and set during class initialization, so every instance hands back the same definition
 * objects.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PreReqMatId}.
 */
public class PreReqMatIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition numberMatricula;
    public static DataSetAttributeDefinition idPreRequisito;

    public PreReqMatIdFieldAttributes() {
    }

    /**
     * No attribute is named as the description field, so callers get null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The key comes from getName() rather than a literal, so each map key is the name the
        // definition was built with, e.g. "codeLectivo".
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(numberMatricula.getName(), numberMatricula);
        definitions.put(idPreRequisito.getName(), idPreRequisito);
        return definitions;
    }

    static {
        // All three are mandatory; numberMatricula is typed Long, while codeLectivo and
        // idPreRequisito are String.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreReqMatId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        numberMatricula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreReqMatId.class, "numberMatricula")
            .setMandatory(true)
            .setType(Long.class);
        idPreRequisito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreReqMatId.class, "idPreRequisito")
            .setMandatory(true)
            .setType(String.class);
    }
}
