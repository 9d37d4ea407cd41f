/*
 * Holds one static attribute definition per persisted field of DocAluno, each with its Java type
 * and a mandatory flag, and serves them as a map keyed by name. The static block fills the fields
 * when the class loads, so they are already set when createDefinitionsMap reads them. The map is
 * case-insensitive, so lookups by name match in any letter case.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocAluno}.
 */
public class DocAlunoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance and assigned only in the static block below.
     */
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition idDocumento;
    public static DataSetAttributeDefinition documento;

    public DocAlunoFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName(), and the map matches them regardless of case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(idDocumento.getName(), idDocumento);
        definitions.put(documento.getName(), documento);
        return definitions;
    }

    static {
        // codeLectivo and idDocumento are typed String, while codeCurso and codeAluno are Long;
        // all four are mandatory.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocAluno.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocAluno.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocAluno.class, "codeAluno")
            .setMandatory(true)
            .setType(Long.class);
        idDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocAluno.class, "idDocumento")
            .setMandatory(true)
            .setType(String.class);
        // documento is the only optional attribute here and is typed as java.sql.Blob.
        documento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocAluno.class, "documento")
            .setMandatory(false)
            .setType(java.sql.Blob.class);
    }
}
