/*
 * Defines the two attributes of TableRamosAreaId, codeAreaIncid and codeRamoTese, as mandatory
 * Long values. A static block builds one DataSetAttributeDefinition for each attribute, and
 * createDefinitionsMap collects them into a case-insensitive map keyed by each definition's own
 * name.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableRamosAreaId}.
 */
public class TableRamosAreaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAreaIncid;
    public static DataSetAttributeDefinition codeRamoTese;

    public TableRamosAreaIdFieldAttributes() {
    }

    /**
     * Returning null means no attribute is declared as the description field for this type.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName, and the map ignores case, so a lookup with "CODEAREAINCID" finds
        // the same entry as "codeAreaIncid".
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAreaIncid.getName(), codeAreaIncid);
        definitions.put(codeRamoTese.getName(), codeRamoTese);
        return definitions;
    }

    static {
        // This static block runs when the class loads, before any constructor, so both fields are
        // already set when createDefinitionsMap reads them.
        codeAreaIncid = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRamosAreaId.class, "codeAreaIncid")
            .setMandatory(true)
            .setType(Long.class);
        codeRamoTese = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRamosAreaId.class, "codeRamoTese")
            .setMandatory(true)
            .setType(Long.class);
    }
}
