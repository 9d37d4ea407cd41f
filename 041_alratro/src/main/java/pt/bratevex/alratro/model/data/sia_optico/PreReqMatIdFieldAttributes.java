package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PreReqMatId}.
 */
public class PreReqMatIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codigoLectivo;
    public static DataSetAttributeDefinition codigoMatricula;
    public static DataSetAttributeDefinition field3;

    public PreReqMatIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codigoLectivo.getName(), codigoLectivo);
        definitions.put(codigoMatricula.getName(), codigoMatricula);
        definitions.put(field3.getName(), field3);
        return definitions;
    }

    static {
        codigoLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreReqMatId.class, "codigoLectivo")
            .setMandatory(true)
            .setType(String.class);
        codigoMatricula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreReqMatId.class, "codigoMatricula")
            .setMandatory(true)
            .setType(Long.class);
        field3 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreReqMatId.class, "field3")
            .setMandatory(true)
            .setType(String.class);
    }
}
