/*
 * Defines the four key parts of ReembolsoDetId as mandatory Long attributes, using the same names
 * as ReembolsoDetId.Fields. The definitions are built once in the static block and supplied to the
 * base class as a case-insensitive map keyed by definition name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReembolsoDetId}.
 */
public class ReembolsoDetIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idifinanceira;
    public static DataSetAttributeDefinition idserie;
    public static DataSetAttributeDefinition numberItem;
    public static DataSetAttributeDefinition numberReembolso;

    public ReembolsoDetIdFieldAttributes() {
    }

    /**
     * Null means ReembolsoDetId has no description attribute; ReembolsoDetId.getDescriptionField
     * forwards this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call. Because the map ignores case, a key that differs only in
        // case from a definition's name still finds that definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idifinanceira.getName(), idifinanceira);
        definitions.put(idserie.getName(), idserie);
        definitions.put(numberItem.getName(), numberItem);
        definitions.put(numberReembolso.getName(), numberReembolso);
        return definitions;
    }

    static {
        // The static block runs when the class is initialised, before the constructor can run, so
        // createDefinitionsMap never sees these fields as null.
        idifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReembolsoDetId.class, "idifinanceira")
            .setMandatory(true)
            .setType(Long.class);
        idserie = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReembolsoDetId.class, "idserie")
            .setMandatory(true)
            .setType(Long.class);
        numberItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReembolsoDetId.class, "numberItem")
            .setMandatory(true)
            .setType(Long.class);
        numberReembolso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReembolsoDetId.class, "numberReembolso")
            .setMandatory(true)
            .setType(Long.class);
    }
}
