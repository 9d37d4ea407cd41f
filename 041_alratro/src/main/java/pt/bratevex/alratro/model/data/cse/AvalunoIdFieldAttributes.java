/*
 * Builds the seven definitions for the parts of AvalunoId once, when the class loads, each bound
 * to its own column of table T_AVALUNO in schema CSE. It returns them keyed by name in a
 * case-insensitive map. AvalunoId creates one shared instance as its FieldAttributes and passes it
 * to every data set it builds.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AvalunoId}, table T_AVALUNO.
 */
public class AvalunoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are public, static and not final, so replacing one changes what later maps from
     * createDefinitionsMap contain.
     */
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeAvalia;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeGruAva;
    public static DataSetAttributeDefinition codeLectivo;

    public AvalunoIdFieldAttributes() {
    }

    /**
     * Always null. AvalunoId.getDescriptionField returns this value unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeAvalia.getName(), codeAvalia);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeGruAva.getName(), codeGruAva);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        // All seven definitions are mandatory and name their column, unlike most in
        // AvalunoFieldAttributes. The Java types (five Long, two String) must agree with the casts
        // in AvalunoId.setAttribute, or a value of the declared type would throw
        // ClassCastException there.
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AvalunoId.class, "codeAluno")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setDatabaseId("CD_ALUNO")
            .setMandatory(true)
            .setType(Long.class);
        codeAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AvalunoId.class, "codeAvalia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setDatabaseId("CD_AVALIA")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AvalunoId.class, "codeCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AvalunoId.class, "codeDiscip")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setDatabaseId("CD_DISCIP")
            .setMandatory(true)
            .setType(Long.class);
        // Typed as String, so AvalunoId.setAttributeFromString stores the text for this part
        // without parsing it.
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AvalunoId.class, "codeDuracao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setDatabaseId("CD_DURACAO")
            .setMandatory(true)
            .setType(String.class);
        codeGruAva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AvalunoId.class, "codeGruAva")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setDatabaseId("CD_GRU_AVA")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AvalunoId.class, "codeLectivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
    }
}
