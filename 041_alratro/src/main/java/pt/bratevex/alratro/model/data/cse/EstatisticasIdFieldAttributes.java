/*
 * Holds the attribute metadata for EstatisticasId. A static block defines the four key columns,
 * all mandatory, with codeLectivo typed String and the other three typed Long.
 * createDefinitionsMap puts them into a map keyed by each definition's name. These types match the
 * conversions that EstatisticasId.setAttributeFromString performs on text input.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EstatisticasId}.
 */
public class EstatisticasIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;

    public EstatisticasIdFieldAttributes() {
    }

    /**
     * Returns null, so no column serves as the description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Relies on the static block having run, which class initialization ensures before any
        // instance can call this.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        return definitions;
    }

    static {
        // Each cast narrows the chained setters' result back to the field's type.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EstatisticasId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EstatisticasId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EstatisticasId.class, "codePlano")
            .setMandatory(true)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EstatisticasId.class, "codeRamo")
            .setMandatory(true)
            .setType(Long.class);
    }
}
