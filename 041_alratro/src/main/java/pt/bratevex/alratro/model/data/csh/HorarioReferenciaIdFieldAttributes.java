package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HorarioReferenciaId}.
 */
public class HorarioReferenciaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition campoReferencia;
    public static DataSetAttributeDefinition numberAula;

    public HorarioReferenciaIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(campoReferencia.getName(), campoReferencia);
        definitions.put(numberAula.getName(), numberAula);
        return definitions;
    }

    static {
        campoReferencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HorarioReferenciaId.class, "campoReferencia")
            .setMandatory(true)
            .setType(Long.class);
        numberAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HorarioReferenciaId.class, "numberAula")
            .setMandatory(true)
            .setType(Long.class);
    }
}
