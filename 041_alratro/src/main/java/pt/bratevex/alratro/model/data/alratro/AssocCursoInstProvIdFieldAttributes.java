/*
 * Declares the two key attributes of AssocCursoInstProvId, both mandatory and of type Long, as
 * static definitions set once in a static block and gathered by name into each instance's map.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocCursoInstProvId}.
 */
public class AssocCursoInstProvIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeInstituicao;
    public static DataSetAttributeDefinition codeCurso;

    public AssocCursoInstProvIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No field is designated for description.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static fields are set before this runs, since constructing an instance first
        // initializes the class.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeInstituicao.getName(), codeInstituicao);
        definitions.put(codeCurso.getName(), codeCurso);
        return definitions;
    }

    static {
        // Each setter's result is cast back to fit the field type.
        codeInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocCursoInstProvId.class, "codeInstituicao")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocCursoInstProvId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
    }
}
