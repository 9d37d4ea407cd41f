/*
 * Holds one shared definition for each of the three Long parts of the RecibosId key, all marked
 * mandatory and created in the static initializer. createDefinitionsMap builds a fresh map of them
 * keyed by name. RecibosId exposes an instance of this class through its static FieldAttributes
 * field.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link RecibosId}.
 */
public class RecibosIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idIfinanceira;
    public static DataSetAttributeDefinition idSerie;
    public static DataSetAttributeDefinition numberRecibo;

    public RecibosIdFieldAttributes() {
    }

    /**
     * Returning null means no attribute is designated as the description field;
     * RecibosId.getDescriptionField returns this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idIfinanceira.getName(), idIfinanceira);
        definitions.put(idSerie.getName(), idSerie);
        definitions.put(numberRecibo.getName(), numberRecibo);
        return definitions;
    }

    static {
        // These assignments run at class initialization, so the fields are set before
        // createDefinitionsMap reads their names.
        idIfinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecibosId.class, "idIfinanceira")
            .setMandatory(true)
            .setType(Long.class);
        idSerie = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecibosId.class, "idSerie")
            .setMandatory(true)
            .setType(Long.class);
        numberRecibo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecibosId.class, "numberRecibo")
            .setMandatory(true)
            .setType(Long.class);
    }
}
