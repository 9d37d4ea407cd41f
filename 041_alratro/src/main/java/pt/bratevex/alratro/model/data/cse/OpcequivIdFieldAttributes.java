/*
 * Holds the metadata for the four Long parts of the OpcequivId composite key, each marked
 * mandatory. A static block builds the definitions once, and createDefinitionsMap gathers them
 * into a case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link OpcequivId}.
 */
public class OpcequivIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeGrupo;
    public static DataSetAttributeDefinition codeNivel;
    public static DataSetAttributeDefinition numberConjunt;

    public OpcequivIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so no key part is named as the description field;
        // OpcequivId.getDescriptionField forwards this value.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Reads the static fields, which the static block has set by the time any instance exists,
        // so none of the four puts sees null.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeGrupo.getName(), codeGrupo);
        definitions.put(codeNivel.getName(), codeNivel);
        definitions.put(numberConjunt.getName(), numberConjunt);
        return definitions;
    }

    static {
        // Every key part is mandatory and typed Long, matching the Long casts and the Long.valueOf
        // parsing in OpcequivId.
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcequivId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codeGrupo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcequivId.class, "codeGrupo")
            .setMandatory(true)
            .setType(Long.class);
        codeNivel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcequivId.class, "codeNivel")
            .setMandatory(true)
            .setType(Long.class);
        numberConjunt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcequivId.class, "numberConjunt")
            .setMandatory(true)
            .setType(Long.class);
    }
}
