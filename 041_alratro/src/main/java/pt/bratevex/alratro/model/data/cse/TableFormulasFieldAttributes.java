/*
 * Gives codeFormula and descFormula of TableFormulas their definitions as optional Strings. The
 * static block sets both, and createDefinitionsMap collects them into a map by name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableFormulas}.
 */
public class TableFormulasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeFormula;
    public static DataSetAttributeDefinition descFormula;

    public TableFormulasFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call. The static block has already set both fields by the time
        // an instance can call this.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeFormula.getName(), codeFormula);
        definitions.put(descFormula.getName(), descFormula);
        return definitions;
    }

    static {
        // Neither attribute is mandatory, so codeFormula, the name TableFormulas uses as its key,
        // is optional too.
        codeFormula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableFormulas.class, "codeFormula")
            .setMandatory(false)
            .setType(String.class);
        descFormula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableFormulas.class, "descFormula")
            .setMandatory(false)
            .setType(String.class);
    }
}
