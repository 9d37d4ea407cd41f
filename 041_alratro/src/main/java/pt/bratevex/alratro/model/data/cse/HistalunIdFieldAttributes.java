/*
 * Defines the three parts of the T_HISTALUN composite key, codeLectivo, codeCurso and codeAluno,
 * as static DataSetAttributeDefinition objects that the static block builds once. HistalunId keeps
 * one shared instance of this class and returns it from getDefinitions. createDefinitionsMap puts
 * the three objects into a new case-insensitive map keyed by their names, which fits HistalunId's
 * case-insensitive attribute lookups.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistalunId}, table T_HISTALUN.
 */
public class HistalunIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeAluno;

    public HistalunIdFieldAttributes() {
    }

    /**
     * Returns null, and HistalunId.getDescriptionField passes this result straight through to its
     * callers.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call returns a new map holding whatever the three static fields currently
        // reference.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeAluno.getName(), codeAluno);
        return definitions;
    }

    static {
        // All three parts are mandatory and name their column explicitly. Their types, String and
        // Long, match the HistalunId fields that setAttribute casts values to.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistalunId.class, "codeLectivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistalunId.class, "codeCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistalunId.class, "codeAluno")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HISTALUN")
            .setDatabaseId("CD_ALUNO")
            .setMandatory(true)
            .setType(Long.class);
    }
}
