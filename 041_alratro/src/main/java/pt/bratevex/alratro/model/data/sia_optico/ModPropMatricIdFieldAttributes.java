package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ModPropMatricId}.
 */
public class ModPropMatricIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition periodo;

    public ModPropMatricIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(periodo.getName(), periodo);
        return definitions;
    }

    static {
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModPropMatricId.class, "codeAluno")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModPropMatricId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModPropMatricId.class, "codeLectivo")
            .setMandatory(true)
            .setType(Long.class);
        periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModPropMatricId.class, "periodo")
            .setMandatory(true)
            .setType(String.class);
    }
}
