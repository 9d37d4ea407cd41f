/*
 * Declares the attribute definitions for the TableStatus bean. A static block builds one
 * definition per column, each with its Java type and mandatory flag, and createDefinitionsMap
 * gathers them into a map keyed by each definition's name. The static fields are filled when the
 * class is initialised, and that happens before any instance exists, so the map never reads an
 * unset field.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableStatus}.
 */
public class TableStatusFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeStatus;
    public static DataSetAttributeDefinition descStatus;
    public static DataSetAttributeDefinition permiteanular;
    public static DataSetAttributeDefinition codePublica;

    public TableStatusFieldAttributes() {
    }

    /**
     * Returning null means no attribute is nominated as the description field for this table.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each put uses the definition's own name as its key, so lookups go by the names given in
        // the static block below.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeStatus.getName(), codeStatus);
        definitions.put(descStatus.getName(), descStatus);
        definitions.put(permiteanular.getName(), permiteanular);
        definitions.put(codePublica.getName(), codePublica);
        return definitions;
    }

    static {
        // codeStatus is the only mandatory attribute and is typed Long; descStatus, permiteanular
        // and codePublica below are optional and typed String.
        codeStatus = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStatus.class, "codeStatus")
            .setMandatory(true)
            .setType(Long.class);
        descStatus = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStatus.class, "descStatus")
            .setMandatory(false)
            .setType(String.class);
        permiteanular = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStatus.class, "permiteanular")
            .setMandatory(false)
            .setType(String.class);
        codePublica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStatus.class, "codePublica")
            .setMandatory(false)
            .setType(String.class);
    }
}
