/*
 * Describes the four attributes of a TableNotas row: Long codeNota, String descNota, BigDecimal
 * numberCoefici and String provaIng, all optional. Generic data-set code reaches them through a
 * case-insensitive map keyed by each definition's name. The definitions are static and built once
 * when the class is initialised, so every instance shares them.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableNotas}.
 */
public class TableNotasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeNota;
    public static DataSetAttributeDefinition descNota;
    public static DataSetAttributeDefinition numberCoefici;
    public static DataSetAttributeDefinition provaIng;

    public TableNotasFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No attribute is chosen as the description field, so callers receive null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from getName() and the map ignores case, so a lookup by "NUMBERCOEFICI" finds
        // the same definition as "numberCoefici".
        definitions.put(codeNota.getName(), codeNota);
        definitions.put(descNota.getName(), descNota);
        definitions.put(numberCoefici.getName(), numberCoefici);
        definitions.put(provaIng.getName(), provaIng);
        return definitions;
    }

    static {
        codeNota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNotas.class, "codeNota")
            .setMandatory(false)
            .setType(Long.class);
        descNota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNotas.class, "descNota")
            .setMandatory(false)
            .setType(String.class);
        // Typed as BigDecimal, so the coefficient keeps its exact decimal digits instead of a
        // binary floating value.
        numberCoefici = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNotas.class, "numberCoefici")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        provaIng = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNotas.class, "provaIng")
            .setMandatory(false)
            .setType(String.class);
    }
}
