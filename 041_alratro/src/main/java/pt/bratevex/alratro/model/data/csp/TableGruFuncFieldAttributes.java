/*
 * Defines TableGruFunc's two optional attributes, both typed String, as static definitions and
 * returns them in a case-insensitive map keyed by name. The static block runs at class
 * initialisation, before any instance can call createDefinitionsMap, so both entries are always
 * set.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableGruFunc}.
 */
public class TableGruFuncFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codegrufunc;
    public static DataSetAttributeDefinition descgrufunc;

    public TableGruFuncFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is declared as the description field; TableGruFunc forwards
     * it.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from getName() and are looked up ignoring case.
        definitions.put(codegrufunc.getName(), codegrufunc);
        definitions.put(descgrufunc.getName(), descgrufunc);
        return definitions;
    }

    static {
        codegrufunc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGruFunc.class, "codegrufunc")
            .setMandatory(false)
            .setType(String.class);
        descgrufunc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGruFunc.class, "descgrufunc")
            .setMandatory(false)
            .setType(String.class);
    }
}
