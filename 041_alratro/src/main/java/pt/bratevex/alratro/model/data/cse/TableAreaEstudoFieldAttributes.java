/*
 * Defines the two optional attributes of TableAreaEstudo, a Long key and a String description, and
 * collects them by name in createDefinitionsMap. Unlike the neighbouring definition classes, each
 * definition here also records a database schema and table. TableAreaEstudo holds one instance in
 * FieldAttributes and hands it to each data set it creates.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableAreaEstudo}.
 */
public class TableAreaEstudoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAreaEstudo;
    public static DataSetAttributeDefinition descAreaEstudo;

    public TableAreaEstudoFieldAttributes() {
    }

    /**
     * Null, so TableAreaEstudo declares no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAreaEstudo.getName(), codeAreaEstudo);
        definitions.put(descAreaEstudo.getName(), descAreaEstudo);
        return definitions;
    }

    static {
        // The Long type matches the Long field in TableAreaEstudo; the schema and table set here
        // are the same for both attributes.
        codeAreaEstudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreaEstudo.class, "codeAreaEstudo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBAREA_ESTUDO")
            .setMandatory(false)
            .setType(Long.class);
        // Shares the schema and table of codeAreaEstudo, so both attributes point to one database
        // table.
        descAreaEstudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreaEstudo.class, "descAreaEstudo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBAREA_ESTUDO")
            .setMandatory(false)
            .setType(String.class);
    }
}
