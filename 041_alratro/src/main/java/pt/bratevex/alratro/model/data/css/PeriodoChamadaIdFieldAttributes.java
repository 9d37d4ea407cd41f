/*
 * Holds the attribute metadata for the two columns of the PeriodoChamadaId composite key, both
 * mandatory: codeChamada as Long and codeLectivo as String. The static block builds them when the
 * class is initialised, which PeriodoChamadaId triggers through its static FieldAttributes
 * instance. createDefinitionsMap indexes them by name without regard to case.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PeriodoChamadaId}.
 */
public class PeriodoChamadaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeChamada;
    public static DataSetAttributeDefinition codeLectivo;

    public PeriodoChamadaIdFieldAttributes() {
    }

    /**
     * Returns null because no attribute is marked as the description;
     * PeriodoChamadaId.getDescriptionField passes this result straight through.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeChamada.getName(), codeChamada);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        codeChamada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoChamadaId.class, "codeChamada")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoChamadaId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
    }
}
