/*
 * Describes the four key attributes of ReciboNotaCredDetId as DataSetAttributeDefinition objects.
 * Each is bound to that bean class by name, marked mandatory and typed: three as Long and one as
 * String. The static block builds these shared definitions once, when the class loads and before
 * any instance exists, so createDefinitionsMap can read them. The map it returns is keyed by each
 * definition's own name and ignores case on lookup.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReciboNotaCredDetId}.
 */
public class ReciboNotaCredDetIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idIfinanceiraRecbNc;
    public static DataSetAttributeDefinition idSerieRecbNc;
    public static DataSetAttributeDefinition numberRecbNc;
    public static DataSetAttributeDefinition numberitemrecbnc;

    public ReciboNotaCredDetIdFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idIfinanceiraRecbNc.getName(), idIfinanceiraRecbNc);
        definitions.put(idSerieRecbNc.getName(), idSerieRecbNc);
        definitions.put(numberRecbNc.getName(), numberRecbNc);
        definitions.put(numberitemrecbnc.getName(), numberitemrecbnc);
        return definitions;
    }

    static {
        // Each setter chain is cast back to DataSetAttributeDefinition so the result fits the
        // field's declared type.
        idIfinanceiraRecbNc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCredDetId.class, "idIfinanceiraRecbNc")
            .setMandatory(true)
            .setType(Long.class);
        idSerieRecbNc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCredDetId.class, "idSerieRecbNc")
            .setMandatory(true)
            .setType(Long.class);
        numberRecbNc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCredDetId.class, "numberRecbNc")
            .setMandatory(true)
            .setType(Long.class);
        // Unlike the other three parts of the key, this part is typed as String.
        numberitemrecbnc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCredDetId.class, "numberitemrecbnc")
            .setMandatory(true)
            .setType(String.class);
    }
}
