package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ContigCursoId}.
 */
public class ContigCursoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeContigente;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeInstituic;
    public static DataSetAttributeDefinition edicaoId;

    public ContigCursoIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeContigente.getName(), codeContigente);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeInstituic.getName(), codeInstituic);
        definitions.put(edicaoId.getName(), edicaoId);
        return definitions;
    }

    static {
        codeContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCursoId.class, "codeContigente")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCursoId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCursoId.class, "codeInstituic")
            .setMandatory(true)
            .setType(Long.class);
        edicaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCursoId.class, "edicaoId")
            .setMandatory(true)
            .setType(Long.class);
    }
}
