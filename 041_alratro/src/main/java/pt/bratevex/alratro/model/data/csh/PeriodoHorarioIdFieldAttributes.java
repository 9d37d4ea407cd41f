/*
 * Declares the dataset attribute metadata for the composite key PeriodoHorarioId. A static block
 * builds a definition for each of codeInstituicao, codeLectivo and idperhorario, all mandatory,
 * typed Long, String and Long to match the bean's fields. createDefinitionsMap collects those
 * shared objects into a map keyed case-insensitively by name.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PeriodoHorarioId}.
 */
public class PeriodoHorarioIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeInstituicao;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition idperhorario;

    public PeriodoHorarioIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Null means the key bean has no description attribute.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The static block has run before any instance exists, so these fields are already set
        // when the map is built.
        definitions.put(codeInstituicao.getName(), codeInstituicao);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(idperhorario.getName(), idperhorario);
        return definitions;
    }

    static {
        codeInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoHorarioId.class, "codeInstituicao")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoHorarioId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        idperhorario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoHorarioId.class, "idperhorario")
            .setMandatory(true)
            .setType(Long.class);
    }
}
