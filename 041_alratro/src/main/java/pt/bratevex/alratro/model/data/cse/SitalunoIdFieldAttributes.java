/*
 * Builds, once at class load, the metadata for the five parts of the SitalunoId composite key, all
 * marked mandatory. Each part is tied to schema CSE, table T_SITALUNO and its own CD_ column
 * through setDatabaseId. createDefinitionsMap collects the five static definitions into a
 * case-insensitive map keyed by their names, relying on the static block having run first.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link SitalunoId}, table T_SITALUNO.
 */
public class SitalunoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeSitAlu;

    public SitalunoIdFieldAttributes() {
    }

    /**
     * Returns null, so no key part is named as the description field;
     * SitalunoId.getDescriptionField passes this value on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keyed by each definition's getName; a definition still null here would throw
        // NullPointerException.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeSitAlu.getName(), codeSitAlu);
        return definitions;
    }

    static {
        // The Long parts (codeAluno, codeCurso, codeSitAlu) and String parts (codeDuracao,
        // codeLectivo) declared here must match the casts and parsing in SitalunoId's setAttribute
        // and setAttributeFromString, or values set by name will not fit the declared type.
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SitalunoId.class, "codeAluno")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_SITALUNO")
            .setDatabaseId("CD_ALUNO")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SitalunoId.class, "codeCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_SITALUNO")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SitalunoId.class, "codeDuracao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_SITALUNO")
            .setDatabaseId("CD_DURACAO")
            .setMandatory(true)
            .setType(String.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SitalunoId.class, "codeLectivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_SITALUNO")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
        codeSitAlu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SitalunoId.class, "codeSitAlu")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_SITALUNO")
            .setDatabaseId("CD_SIT_ALU")
            .setMandatory(true)
            .setType(Long.class);
    }
}
