/*
 * Defines the five parts of the T_TIPALUNO composite key as attribute definitions owned by
 * TipalunoId, and exposes them through a case-insensitive map. The static block creates them at
 * class initialization, which runs before any instance exists, so createDefinitionsMap finds them
 * already assigned. Every part is mandatory. codeAluno, codeCurso and codeTipAlu are Long, and
 * codeDuracao and codeLectivo are String, which matches the field types and casts in TipalunoId.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TipalunoId}, table T_TIPALUNO.
 */
public class TipalunoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeTipAlu;

    public TipalunoIdFieldAttributes() {
    }

    /**
     * Returns null, so the key bean names no description attribute. TipalunoId.getDescriptionField
     * forwards this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each entry is keyed by its definition's getName, so renaming a definition also changes
        // its key. Because the map ignores case, "CODEALUNO" and "codeAluno" reach the same entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeTipAlu.getName(), codeTipAlu);
        return definitions;
    }

    static {
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipalunoId.class, "codeAluno")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TIPALUNO")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipalunoId.class, "codeCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TIPALUNO")
            .setMandatory(true)
            .setType(Long.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipalunoId.class, "codeDuracao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TIPALUNO")
            .setMandatory(true)
            .setType(String.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipalunoId.class, "codeLectivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TIPALUNO")
            .setMandatory(true)
            .setType(String.class);
        codeTipAlu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipalunoId.class, "codeTipAlu")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TIPALUNO")
            .setMandatory(true)
            .setType(Long.class);
    }
}
