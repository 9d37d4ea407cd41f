/*
 * Holds the attribute definitions for FuncEdificioId: two mandatory Long attributes, codeEdificio
 * and codeFuncionario, built once in the static initializer and served through a case-insensitive
 * map keyed by name.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link FuncEdificioId}.
 */
public class FuncEdificioIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeEdificio;
    public static DataSetAttributeDefinition codeFuncionario;

    public FuncEdificioIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's own getName, and the map ignores case, so
        // "CODEEDIFICIO" finds the same entry as "codeEdificio".
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeEdificio.getName(), codeEdificio);
        definitions.put(codeFuncionario.getName(), codeFuncionario);
        return definitions;
    }

    static {
        // The static block runs when the class is initialised, before any instance can exist, so
        // createDefinitionsMap never sees these fields as null.
        codeEdificio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncEdificioId.class, "codeEdificio")
            .setMandatory(true)
            .setType(Long.class);
        codeFuncionario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncEdificioId.class, "codeFuncionario")
            .setMandatory(true)
            .setType(Long.class);
    }
}
