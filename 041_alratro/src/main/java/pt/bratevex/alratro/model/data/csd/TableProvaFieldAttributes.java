/*
 * Defines the column metadata for TableProva. A static block sets up the Long codeProva and the
 * String descProva, both optional. createDefinitionsMap puts them into a CaseInsensitiveHashMap
 * under their own names. Class initialization fills the statics before any instance exists, so the
 * map never holds nulls.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableProva}.
 */
public class TableProvaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeProva;
    public static DataSetAttributeDefinition descProva;

    public TableProvaFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No column is named as the description, so this returns null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeProva.getName(), codeProva);
        definitions.put(descProva.getName(), descProva);
        return definitions;
    }

    static {
        // The name given here must match the property name that TableProva's by-name accessors
        // test.
        codeProva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProva.class, "codeProva")
            .setMandatory(false)
            .setType(Long.class);
        descProva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProva.class, "descProva")
            .setMandatory(false)
            .setType(String.class);
    }
}
