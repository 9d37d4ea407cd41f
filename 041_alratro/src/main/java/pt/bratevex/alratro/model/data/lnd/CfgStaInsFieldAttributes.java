/*
 * Holds the attribute metadata for CfgStaIns. The static initializer defines id as mandatory with
 * type CfgStaInsId, and the two TableStatus links as optional. createDefinitionsMap gathers the
 * three definitions into a case-insensitive map keyed by each definition's name. Because the
 * definitions are static, every instance shares them, and they are assigned during class
 * initialization before any instance exists.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgStaIns}.
 */
public class CfgStaInsFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableStatusByStainsNovo;
    public static DataSetAttributeDefinition tableStatusByStainsVald;

    public CfgStaInsFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is marked as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keyed case-insensitively, so a lookup such as "ID" finds the id definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableStatusByStainsNovo.getName(), tableStatusByStainsNovo);
        definitions.put(tableStatusByStainsVald.getName(), tableStatusByStainsVald);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaIns.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.lnd.CfgStaInsId.class);
        tableStatusByStainsNovo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaIns.class, "tableStatusByStainsNovo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableStatus.class);
        tableStatusByStainsVald = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaIns.class, "tableStatusByStainsVald")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableStatus.class);
    }
}
