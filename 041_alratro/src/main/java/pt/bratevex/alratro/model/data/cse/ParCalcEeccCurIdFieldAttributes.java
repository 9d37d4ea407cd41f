/*
 * Declares the attribute metadata for the ParCalcEeccCurId key: its static block defines codeCurso
 * and idpar, both mandatory Long values, and createDefinitionsMap puts them into a
 * case-insensitive map keyed by their names. ParCalcEeccCurId holds the one shared instance and
 * delegates its getDescriptionField here.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ParCalcEeccCurId}.
 */
public class ParCalcEeccCurIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition idpar;

    public ParCalcEeccCurIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Always null; ParCalcEeccCurId.getDescriptionField returns this value.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from getName, so lookups by "CODECURSO" or "codecurso" find the same
        // definition.
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(idpar.getName(), idpar);
        return definitions;
    }

    static {
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ParCalcEeccCurId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        idpar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ParCalcEeccCurId.class, "idpar")
            .setMandatory(true)
            .setType(Long.class);
    }
}
