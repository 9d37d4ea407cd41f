/*
 * Defines the attribute metadata for ReciboEstornoDetId. The static block builds four mandatory
 * Long attributes once and stores them in public static fields. createDefinitionsMap then gathers
 * them into a new case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReciboEstornoDetId}.
 */
public class ReciboEstornoDetIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The static block below assigns each of these fields during class initialisation, before any
     * instance method can run.
     */
    public static DataSetAttributeDefinition idifinanceira;
    public static DataSetAttributeDefinition idserie;
    public static DataSetAttributeDefinition numberItem;
    public static DataSetAttributeDefinition numberRecbEstorno;

    public ReciboEstornoDetIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on every call, with each definition stored under the name returned by
        // its own getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idifinanceira.getName(), idifinanceira);
        definitions.put(idserie.getName(), idserie);
        definitions.put(numberItem.getName(), numberItem);
        definitions.put(numberRecbEstorno.getName(), numberRecbEstorno);
        return definitions;
    }

    static {
        // The chained setMandatory and setType result is cast back to DataSetAttributeDefinition.
        // All four key parts are mandatory and typed Long.
        idifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstornoDetId.class, "idifinanceira")
            .setMandatory(true)
            .setType(Long.class);
        idserie = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstornoDetId.class, "idserie")
            .setMandatory(true)
            .setType(Long.class);
        numberItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstornoDetId.class, "numberItem")
            .setMandatory(true)
            .setType(Long.class);
        numberRecbEstorno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstornoDetId.class, "numberRecbEstorno")
            .setMandatory(true)
            .setType(Long.class);
    }
}
