/*
 * Builds, once when the class is initialized, the definitions of the two AlunosId key parts, each
 * mandatory, typed Long and mapped to schema CSE, table T_ALUNOS and one column, and serves them
 * as a case-insensitive map keyed by attribute name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AlunosId}, table T_ALUNOS.
 */
public class AlunosIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeAluno;

    public AlunosIdFieldAttributes() {
    }

    /**
     * Null means the bean has no description attribute; AlunosId.getDescriptionField forwards this
     * value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName, and the map ignores case, so "CODECURSO" and "codecurso" find
        // the same definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeAluno.getName(), codeAluno);
        return definitions;
    }

    static {
        // The static block runs when the class is initialized, before any instance exists, so
        // createDefinitionsMap always sees both definitions already set.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosId.class, "codeCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosId.class, "codeAluno")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_ALUNOS")
            .setDatabaseId("CD_ALUNO")
            .setMandatory(true)
            .setType(Long.class);
    }
}
