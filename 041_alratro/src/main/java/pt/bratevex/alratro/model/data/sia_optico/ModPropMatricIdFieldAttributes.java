/*
 * Declares the seven key attribute definitions of ModPropMatricId in a static initialiser. Each is
 * marked mandatory and typed to match the bean's field: String for codeLectivo and periodo, Long
 * for the rest. createDefinitionsMap gathers them into a map keyed by definition name.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ModPropMatricId}.
 */
public class ModPropMatricIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned in the static block during class initialisation, before any instance, such as
     * ModPropMatricId.FieldAttributes, can call createDefinitionsMap.
     */
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition periodo;
    public static DataSetAttributeDefinition codePropina;
    public static DataSetAttributeDefinition codePreco;
    public static DataSetAttributeDefinition codeModalidade;

    public ModPropMatricIdFieldAttributes() {
    }

    /**
     * No attribute serves as description, so ModPropMatricId.getDescriptionField also yields null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on each call; since the name is the key, a definition whose name
        // repeated an earlier one would replace it.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(periodo.getName(), periodo);
        definitions.put(codePropina.getName(), codePropina);
        definitions.put(codePreco.getName(), codePreco);
        definitions.put(codeModalidade.getName(), codeModalidade);
        return definitions;
    }

    static {
        // These name strings must equal the ones ModPropMatricId tests in its by-name lookups, or
        // the definitions and the bean drift apart.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModPropMatricId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModPropMatricId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModPropMatricId.class, "codeAluno")
            .setMandatory(true)
            .setType(Long.class);
        periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModPropMatricId.class, "periodo")
            .setMandatory(true)
            .setType(String.class);
        codePropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModPropMatricId.class, "codePropina")
            .setMandatory(true)
            .setType(Long.class);
        codePreco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModPropMatricId.class, "codePreco")
            .setMandatory(true)
            .setType(Long.class);
        codeModalidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ModPropMatricId.class, "codeModalidade")
            .setMandatory(true)
            .setType(Long.class);
    }
}
