/*
 * Holds the five attribute definitions of TableCategories as static objects built once in the
 * static block, and exposes them through a case-insensitive name map. Only id is mandatory, typed
 * Long; the three texts are optional Strings. tableCategories is optional, typed as
 * TableCategories itself, and is the only definition given a database id.
 */
package pt.bratevex.alratro.model.data.boxnet;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableCategories}.
 */
public class TableCategoriesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition description;
    public static DataSetAttributeDefinition fixCategory;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableCategories;
    public static DataSetAttributeDefinition pubCategory;

    public TableCategoriesFieldAttributes() {
    }

    /**
     * No description attribute is defined, and TableCategories.getDescriptionField passes this
     * null on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName and are stored case-insensitively, so "ID" and
        // "id" find the same entry; the static block has already run before any instance can call
        // this.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(description.getName(), description);
        definitions.put(fixCategory.getName(), fixCategory);
        definitions.put(id.getName(), id);
        definitions.put(tableCategories.getName(), tableCategories);
        definitions.put(pubCategory.getName(), pubCategory);
        return definitions;
    }

    static {
        pubCategory = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCategories.class, "pubCategory")
            .setMandatory(false)
            .setType(String.class);
        description = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCategories.class, "description")
            .setMandatory(false)
            .setType(String.class);
        fixCategory = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCategories.class, "fixCategory")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCategories.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        tableCategories = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCategories.class, "tableCategories")
            .setDatabaseId("ID_UP_CATEGORY")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.boxnet.TableCategories.class);
    }
}
