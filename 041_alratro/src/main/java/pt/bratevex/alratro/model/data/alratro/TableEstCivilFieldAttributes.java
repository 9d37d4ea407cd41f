/*
 * Holds the attribute metadata for TableEstCivil, built once in a static block and exposed by each
 * instance as a map keyed by definition name. Both attributes are optional and are tied to the
 * ALRATRO schema and the T_TBEST_CIVIL table; one is typed String and the other Long.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEstCivil}.
 */
public class TableEstCivilFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descEstCivil;
    public static DataSetAttributeDefinition idEstCivil;

    public TableEstCivilFieldAttributes() {
    }

    /**
     * Always null: no description field is declared.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block completes before any instance exists, so neither definition is null
        // when this map is built.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descEstCivil.getName(), descEstCivil);
        definitions.put(idEstCivil.getName(), idEstCivil);
        return definitions;
    }

    static {
        descEstCivil = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEstCivil.class, "descEstCivil")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBEST_CIVIL")
            .setMandatory(false)
            .setType(String.class);
        idEstCivil = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEstCivil.class, "idEstCivil")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBEST_CIVIL")
            .setMandatory(false)
            .setType(Long.class);
    }
}
