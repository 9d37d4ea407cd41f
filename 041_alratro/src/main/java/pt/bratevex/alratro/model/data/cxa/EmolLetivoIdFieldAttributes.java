/*
 * Declares the attribute metadata for the composite key EmolLetivoId: three static definitions,
 * each mandatory, built once in the static initializer and gathered into a case-insensitive map on
 * request. codeLectivo and codeemolumento are typed String and codePreco is typed Long, matching
 * the field types of the key bean.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EmolLetivoId}.
 */
public class EmolLetivoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Set by the static block at the end of the class before any instance exists, so
     * createDefinitionsMap finds them populated unless they are reassigned.
     */
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codePreco;
    public static DataSetAttributeDefinition codeemolumento;

    public EmolLetivoIdFieldAttributes() {
    }

    /**
     * Returns null: none of the key parts is designated as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call, keyed by each definition's getName() and matched
        // regardless of letter case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codePreco.getName(), codePreco);
        definitions.put(codeemolumento.getName(), codeemolumento);
        return definitions;
    }

    static {
        // All three parts are mandatory because each one is needed to identify a row.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EmolLetivoId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codePreco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EmolLetivoId.class, "codePreco")
            .setMandatory(true)
            .setType(Long.class);
        codeemolumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EmolLetivoId.class, "codeemolumento")
            .setMandatory(true)
            .setType(String.class);
    }
}
