/*
 * Defines the two attributes of TableRamosTese: codeRamoTese as a Long and descRamoTese as a
 * String, and neither is mandatory. A static block builds the definitions, and
 * createDefinitionsMap puts them into a case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableRamosTese}.
 */
public class TableRamosTeseFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeRamoTese;
    public static DataSetAttributeDefinition descRamoTese;

    public TableRamosTeseFieldAttributes() {
    }

    /**
     * With no description field declared, TableRamosTese.getDescriptionField also returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Because the map ignores case, a lookup with "coderamotese" finds this definition too.
        definitions.put(codeRamoTese.getName(), codeRamoTese);
        definitions.put(descRamoTese.getName(), descRamoTese);
        return definitions;
    }

    static {
        // The static initializer runs at class load, so these fields are set before any instance
        // builds its map.
        codeRamoTese = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRamosTese.class, "codeRamoTese")
            .setMandatory(false)
            .setType(Long.class);
        descRamoTese = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRamosTese.class, "descRamoTese")
            .setMandatory(false)
            .setType(String.class);
    }
}
