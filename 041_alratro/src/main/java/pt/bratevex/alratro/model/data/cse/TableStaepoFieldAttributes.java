/*
 * Defines the attribute metadata of TableStaepo, one definition per attribute including the
 * cfgStaepoStatuses collection. The definitions are built once in the static block and gathered by
 * createDefinitionsMap into a map keyed by getName(). codeStaEpo is the only attribute marked
 * mandatory, and it is also TableStaepo's single key. cfgStaepoStatuses is typed with the raw Set
 * class, so its element type is not recorded here.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableStaepo}.
 */
public class TableStaepoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition cfgStaepoStatuses;
    public static DataSetAttributeDefinition codeStaEpo;
    public static DataSetAttributeDefinition descStaEpo;
    public static DataSetAttributeDefinition codePublica;

    public TableStaepoFieldAttributes() {
    }

    /**
     * Returns null, so TableStaepo reports no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Puts all four definitions, the collection among them, into the map. The static block has
        // already filled them during class initialization.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(cfgStaepoStatuses.getName(), cfgStaepoStatuses);
        definitions.put(codeStaEpo.getName(), codeStaEpo);
        definitions.put(descStaEpo.getName(), descStaEpo);
        definitions.put(codePublica.getName(), codePublica);
        return definitions;
    }

    static {
        // No schema or table is set on any of these definitions.
        cfgStaepoStatuses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStaepo.class, "cfgStaepoStatuses")
            .setMandatory(false)
            .setType(java.util.Set.class);
        codeStaEpo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStaepo.class, "codeStaEpo")
            .setMandatory(true)
            .setType(Long.class);
        descStaEpo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStaepo.class, "descStaEpo")
            .setMandatory(false)
            .setType(String.class);
        codePublica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStaepo.class, "codePublica")
            .setMandatory(false)
            .setType(String.class);
    }
}
