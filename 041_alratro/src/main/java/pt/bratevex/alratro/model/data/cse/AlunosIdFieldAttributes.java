package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AlunosId}.
 */
public class AlunosIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;

    public AlunosIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        return definitions;
    }

    static {
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosId.class, "codeAluno")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
    }
}
