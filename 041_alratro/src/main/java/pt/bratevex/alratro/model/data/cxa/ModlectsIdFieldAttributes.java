/*
 * Static definitions of the five parts of the ModlectsId composite key, built once in the static
 * initializer and collected per instance into a CaseInsensitiveHashMap keyed by name. Every part
 * is mandatory. codeLectivo is a String and the other four are Long, matching the casts
 * ModlectsId.setAttribute applies.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ModlectsId}.
 */
public class ModlectsIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeModalidade;
    public static DataSetAttributeDefinition codePreco;
    public static DataSetAttributeDefinition codePropina;
    public static DataSetAttributeDefinition numberItem;

    public ModlectsIdFieldAttributes() {
    }

    /**
     * Returns null, so ModlectsId reports no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Fills a new map on each call with the shared static definitions, which must already be
        // set by the static block.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeModalidade.getName(), codeModalidade);
        definitions.put(codePreco.getName(), codePreco);
        definitions.put(codePropina.getName(), codePropina);
        definitions.put(numberItem.getName(), numberItem);
        return definitions;
    }

    static {
        // All five parts are mandatory because each one forms part of the primary key of Modlects.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModlectsId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codeModalidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModlectsId.class, "codeModalidade")
            .setMandatory(true)
            .setType(Long.class);
        codePreco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModlectsId.class, "codePreco")
            .setMandatory(true)
            .setType(Long.class);
        codePropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModlectsId.class, "codePropina")
            .setMandatory(true)
            .setType(Long.class);
        numberItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModlectsId.class, "numberItem")
            .setMandatory(true)
            .setType(Long.class);
    }
}
