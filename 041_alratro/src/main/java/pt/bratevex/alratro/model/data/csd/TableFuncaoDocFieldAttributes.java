/*
 * Builds the column metadata for TableFuncaoDoc. A static block creates one optional
 * DataSetAttributeDefinition per column: a Long codeFuncaoDoc and the Strings descFuncaoDoc and
 * finalPauta. createDefinitionsMap then puts them into a CaseInsensitiveHashMap keyed by each
 * definition's name. Class initialization runs before any constructor, so the three static fields
 * are already set when the map is built.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableFuncaoDoc}.
 */
public class TableFuncaoDocFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeFuncaoDoc;
    public static DataSetAttributeDefinition descFuncaoDoc;
    public static DataSetAttributeDefinition finalPauta;

    public TableFuncaoDocFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Null means this table names no column as its description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeFuncaoDoc.getName(), codeFuncaoDoc);
        definitions.put(descFuncaoDoc.getName(), descFuncaoDoc);
        definitions.put(finalPauta.getName(), finalPauta);
        return definitions;
    }

    static {
        // Each definition is tied to the bean class and to the same property name that the bean's
        // by-name accessors match.
        codeFuncaoDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableFuncaoDoc.class, "codeFuncaoDoc")
            .setMandatory(false)
            .setType(Long.class);
        descFuncaoDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableFuncaoDoc.class, "descFuncaoDoc")
            .setMandatory(false)
            .setType(String.class);
        finalPauta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableFuncaoDoc.class, "finalPauta")
            .setMandatory(false)
            .setType(String.class);
    }
}
