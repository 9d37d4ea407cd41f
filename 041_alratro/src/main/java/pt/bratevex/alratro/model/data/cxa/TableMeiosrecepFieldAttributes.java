/*
 * Defines the single attribute of TableMeiosrecep, codeMeioRecep, as a non-mandatory Long in the
 * static block, and createDefinitionsMap puts it into a new map under its own name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableMeiosrecep}.
 */
public class TableMeiosrecepFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeMeioRecep;

    public TableMeiosrecepFieldAttributes() {
    }

    /**
     * Always null, so no description attribute is defined.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static field read here is set during class initialisation, before any instance can
        // call this.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeMeioRecep.getName(), codeMeioRecep);
        return definitions;
    }

    static {
        // The chained result is cast back to fit the typed field.
        codeMeioRecep = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMeiosrecep.class, "codeMeioRecep")
            .setMandatory(false)
            .setType(Long.class);
    }
}
