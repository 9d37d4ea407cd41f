/*
 * Declares the single attribute definition for TableTipRamo. The static block marks codeTipRamo as
 * a mandatory Long, and createDefinitionsMap puts it into a map under its own name. The static
 * block runs at class initialisation, before any instance can call createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipRamo}.
 */
public class TableTipRamoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTipRamo;

    public TableTipRamoFieldAttributes() {
    }

    /**
     * Null means no description attribute is named for this table.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTipRamo.getName(), codeTipRamo);
        return definitions;
    }

    static {
        codeTipRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipRamo.class, "codeTipRamo")
            .setMandatory(true)
            .setType(Long.class);
    }
}
