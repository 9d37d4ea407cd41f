/*
 * Builds, when the class loads, a mandatory attribute definition for each of the seven key
 * properties of ItemspropsId, gives each a String or Long type, and exposes them as public static
 * fields. The framework base class reaches them through createDefinitionsMap, which gathers all
 * seven into one case-insensitive map keyed by each definition's name. No description attribute is
 * declared.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ItemspropsId}.
 */
public class ItemspropsIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned only in the static initializer at the bottom, which runs when the class loads, so
     * these are set before any instance can call createDefinitionsMap.
     */
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeModalidade;
    public static DataSetAttributeDefinition codePreco;
    public static DataSetAttributeDefinition codePropina;
    public static DataSetAttributeDefinition codesubitem;
    public static DataSetAttributeDefinition numberIndice;
    public static DataSetAttributeDefinition numberItem;

    public ItemspropsIdFieldAttributes() {
    }

    /**
     * Returns null, so no property of this key type is marked as its description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call. Lookups ignore case, so "CODEPRECO" and "codePreco"
        // reach the same definition, and two definitions whose getName values match would leave
        // only the later one.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeModalidade.getName(), codeModalidade);
        definitions.put(codePreco.getName(), codePreco);
        definitions.put(codePropina.getName(), codePropina);
        definitions.put(codesubitem.getName(), codesubitem);
        definitions.put(numberIndice.getName(), numberIndice);
        definitions.put(numberItem.getName(), numberItem);
        return definitions;
    }

    static {
        // The cast turns the result of the setter chain back into a DataSetAttributeDefinition so
        // it fits the field type. All seven are mandatory: codeLectivo and codesubitem are String,
        // the rest Long.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ItemspropsId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codeModalidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ItemspropsId.class, "codeModalidade")
            .setMandatory(true)
            .setType(Long.class);
        codePreco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ItemspropsId.class, "codePreco")
            .setMandatory(true)
            .setType(Long.class);
        codePropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ItemspropsId.class, "codePropina")
            .setMandatory(true)
            .setType(Long.class);
        codesubitem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ItemspropsId.class, "codesubitem")
            .setMandatory(true)
            .setType(String.class);
        numberIndice = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ItemspropsId.class, "numberIndice")
            .setMandatory(true)
            .setType(Long.class);
        numberItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ItemspropsId.class, "numberItem")
            .setMandatory(true)
            .setType(Long.class);
    }
}
