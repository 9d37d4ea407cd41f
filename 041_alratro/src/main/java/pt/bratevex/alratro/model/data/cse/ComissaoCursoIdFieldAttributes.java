/*
 * Declares the attribute metadata for ComissaoCursoId: four static definitions built in the static
 * initializer, all mandatory, with three typed Long and codeLectivo typed String.
 * createDefinitionsMap collects them into a case-insensitive map. These types match the casts in
 * ComissaoCursoId.setAttribute, and one instance of this class is shared there as
 * ComissaoCursoId.FieldAttributes.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ComissaoCursoId}.
 */
public class ComissaoCursoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeASCur;
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeLectivo;

    public ComissaoCursoIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    /**
     * Runs only after class initialization, so all four definitions are set; each call builds a
     * fresh map keyed by every definition's getName().
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeASCur.getName(), codeASCur);
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        // The three Long parts are the ones that ComissaoCursoId.setAttributeFromString parses
        // with Long.valueOf.
        codeASCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoCursoId.class, "codeASCur")
            .setMandatory(true)
            .setType(Long.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoCursoId.class, "codeAluno")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoCursoId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        // codeLectivo is the only String part, and setAttributeFromString stores it without
        // parsing.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComissaoCursoId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
    }
}
