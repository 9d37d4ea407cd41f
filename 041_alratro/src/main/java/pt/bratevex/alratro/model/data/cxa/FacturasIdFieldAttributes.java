/*
 * Describes the three attributes of FacturasId for the data-set framework. Each attribute is a
 * mandatory Long, built once in a static initializer and kept in a public static field. The base
 * class calls createDefinitionsMap to collect the three attributes by name. No attribute is named
 * as the description field.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link FacturasId}.
 */
public class FacturasIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public and not final, so any reassignment of these fields is what later calls to
     * createDefinitionsMap put into the map.
     */
    public static DataSetAttributeDefinition idIfinanceira;
    public static DataSetAttributeDefinition idSerie;
    public static DataSetAttributeDefinition numberFactura;

    public FacturasIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idIfinanceira.getName(), idIfinanceira);
        definitions.put(idSerie.getName(), idSerie);
        definitions.put(numberFactura.getName(), numberFactura);
        return definitions;
    }

    static {
        // Runs when the class is initialised, before any constructor can run, so
        // createDefinitionsMap finds all three fields already set even though this block sits
        // below it.
        idIfinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FacturasId.class, "idIfinanceira")
            .setMandatory(true)
            .setType(Long.class);
        idSerie = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FacturasId.class, "idSerie")
            .setMandatory(true)
            .setType(Long.class);
        numberFactura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FacturasId.class, "numberFactura")
            .setMandatory(true)
            .setType(Long.class);
    }
}
