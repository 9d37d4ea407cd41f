/*
 * Holds static metadata for the seven key attributes of AlunosSdDocId and exposes them as a
 * case-insensitive map from name to definition. The static initializer builds every definition
 * once, when the class loads. Each one is bound to schema SUPLEMENTO and table T_ALUNOS_SD_DOC and
 * marked mandatory, and all are typed Long except codeLectivo, which is a String.
 * createDefinitionsMap reads those static fields, so it depends on class initialization having run
 * first, and the JVM ensures that before any instance exists.
 */
package pt.bratevex.alratro.model.data.suplemento;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AlunosSdDocId}, table T_ALUNOS_SD_DOC.
 */
public class AlunosSdDocIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Only this field and codeCurso get an explicit database column id (CD_ALUNO and CD_CURSO).
     * The other five definitions set a schema and table but no column id.
     */
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeFonte;
    public static DataSetAttributeDefinition codeIdioma;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition idImpressao;
    public static DataSetAttributeDefinition numberCiclo;

    public AlunosSdDocIdFieldAttributes() {
    }

    /**
     * Returns null because no attribute is named as the descriptive field for this key.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName. Because the map ignores case, lookups that
        // differ only in letter case reach the same entry, and a repeated name would overwrite the
        // earlier entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeFonte.getName(), codeFonte);
        definitions.put(codeIdioma.getName(), codeIdioma);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(idImpressao.getName(), idImpressao);
        definitions.put(numberCiclo.getName(), numberCiclo);
        return definitions;
    }

    static {
        // Runs once at class initialization, before any instance can call createDefinitionsMap, so
        // the static fields that method reads are already assigned.
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosSdDocId.class, "codeAluno")
            .setDatabaseSchema("SUPLEMENTO")
            .setDatabaseTable("T_ALUNOS_SD_DOC")
            .setDatabaseId("CD_ALUNO")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosSdDocId.class, "codeCurso")
            .setDatabaseSchema("SUPLEMENTO")
            .setDatabaseTable("T_ALUNOS_SD_DOC")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        codeFonte = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosSdDocId.class, "codeFonte")
            .setDatabaseSchema("SUPLEMENTO")
            .setDatabaseTable("T_ALUNOS_SD_DOC")
            .setMandatory(true)
            .setType(Long.class);
        codeIdioma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosSdDocId.class, "codeIdioma")
            .setDatabaseSchema("SUPLEMENTO")
            .setDatabaseTable("T_ALUNOS_SD_DOC")
            .setMandatory(true)
            .setType(Long.class);
        // codeLectivo is the only String-typed attribute in this set; the other six are Long.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosSdDocId.class, "codeLectivo")
            .setDatabaseSchema("SUPLEMENTO")
            .setDatabaseTable("T_ALUNOS_SD_DOC")
            .setMandatory(true)
            .setType(String.class);
        idImpressao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosSdDocId.class, "idImpressao")
            .setDatabaseSchema("SUPLEMENTO")
            .setDatabaseTable("T_ALUNOS_SD_DOC")
            .setMandatory(true)
            .setType(Long.class);
        numberCiclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosSdDocId.class, "numberCiclo")
            .setDatabaseSchema("SUPLEMENTO")
            .setDatabaseTable("T_ALUNOS_SD_DOC")
            .setMandatory(true)
            .setType(Long.class);
    }
}
