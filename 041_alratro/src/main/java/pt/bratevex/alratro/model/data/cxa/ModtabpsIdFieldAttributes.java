/*
 * Describes the four parts of the ModtabpsId composite key, codeLectivo as a String and three Long
 * codes, and marks every one of them mandatory. The static block builds the definitions when the
 * class initializes, and createDefinitionsMap collects them into a map keyed by each definition's
 * name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ModtabpsId}.
 */
public class ModtabpsIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeModalidade;
    public static DataSetAttributeDefinition codePreco;
    public static DataSetAttributeDefinition codePropina;

    public ModtabpsIdFieldAttributes() {
    }

    /**
     * Returns null, so no key part is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName(), the name given to each constructor, so they match the
        // attribute names that ModtabpsId accepts.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeModalidade.getName(), codeModalidade);
        definitions.put(codePreco.getName(), codePreco);
        definitions.put(codePropina.getName(), codePropina);
        return definitions;
    }

    static {
        // Every part is mandatory, unlike the optional properties in ModtabpsFieldAttributes; only
        // the id property there is mandatory, and it has this key type.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModtabpsId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codeModalidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModtabpsId.class, "codeModalidade")
            .setMandatory(true)
            .setType(Long.class);
        codePreco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModtabpsId.class, "codePreco")
            .setMandatory(true)
            .setType(Long.class);
        codePropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModtabpsId.class, "codePropina")
            .setMandatory(true)
            .setType(Long.class);
    }
}
