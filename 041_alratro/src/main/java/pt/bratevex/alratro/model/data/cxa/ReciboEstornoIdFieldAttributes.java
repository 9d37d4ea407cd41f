/*
 * Builds the metadata for the three ReciboEstornoId key parts once in the static block, each
 * mandatory and typed Long. On every call, createDefinitionsMap collects them into a new
 * case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReciboEstornoId}.
 */
public class ReciboEstornoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idIfinanceira;
    public static DataSetAttributeDefinition idSerie;
    public static DataSetAttributeDefinition numberRecbEstorno;

    public ReciboEstornoIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idIfinanceira.getName(), idIfinanceira);
        definitions.put(idSerie.getName(), idSerie);
        definitions.put(numberRecbEstorno.getName(), numberRecbEstorno);
        return definitions;
    }

    static {
        // These names match the camel-case names that ReciboEstornoId accepts in its string-based
        // accessors, such as "idIfinanceira". The cast restores the DataSetAttributeDefinition
        // type after the chained setters.
        idIfinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstornoId.class, "idIfinanceira")
            .setMandatory(true)
            .setType(Long.class);
        idSerie = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstornoId.class, "idSerie")
            .setMandatory(true)
            .setType(Long.class);
        numberRecbEstorno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstornoId.class, "numberRecbEstorno")
            .setMandatory(true)
            .setType(Long.class);
    }
}
