/*
 * Holds the four attribute definitions of OpcpreceId, one per Long key part, all marked mandatory.
 * The static block creates them when the class initializes. createDefinitionsMap then puts those
 * same shared objects into a case-insensitive map under each definition's name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link OpcpreceId}.
 */
public class OpcpreceIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeGrupo;
    public static DataSetAttributeDefinition codeNivel;
    public static DataSetAttributeDefinition numberConjunt;

    public OpcpreceIdFieldAttributes() {
    }

    /**
     * Returns null, so OpcpreceId.getDescriptionField reports no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keyed by getName() and case-insensitive, so "CODEDISCIP" finds the codeDiscip entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeGrupo.getName(), codeGrupo);
        definitions.put(codeNivel.getName(), codeNivel);
        definitions.put(numberConjunt.getName(), numberConjunt);
        return definitions;
    }

    static {
        // All four parts are mandatory because together they form the composite key of one
        // Opcprece row. Each is typed Long to match the fields of OpcpreceId.
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcpreceId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codeGrupo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcpreceId.class, "codeGrupo")
            .setMandatory(true)
            .setType(Long.class);
        codeNivel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcpreceId.class, "codeNivel")
            .setMandatory(true)
            .setType(Long.class);
        numberConjunt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcpreceId.class, "numberConjunt")
            .setMandatory(true)
            .setType(Long.class);
    }
}
