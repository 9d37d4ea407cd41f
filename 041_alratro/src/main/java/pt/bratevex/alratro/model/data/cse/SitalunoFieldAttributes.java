/*
 * Defines, once at class load, the attribute metadata for the four properties of Sitaluno, all
 * bound to schema CSE and table T_SITALUNO, with only id marked mandatory. The static block fills
 * the public static fields before any instance exists, and createDefinitionsMap then gathers them
 * into a CaseInsensitiveHashMap keyed by each definition's own name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Sitaluno}, table T_SITALUNO.
 */
public class SitalunoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codePublico;
    public static DataSetAttributeDefinition histPeriodos;
    public static DataSetAttributeDefinition tableSitalu;

    public SitalunoFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as this bean's description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static fields are already set when this runs, because the static block executes when
        // the class is loaded; a null definition here would throw NullPointerException at getName.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codePublico.getName(), codePublico);
        definitions.put(histPeriodos.getName(), histPeriodos);
        definitions.put(tableSitalu.getName(), tableSitalu);
        return definitions;
    }

    static {
        // The cast narrows each builder chain back to DataSetAttributeDefinition; id takes the
        // composite key type SitalunoId and, unlike the key's own columns, gets no setDatabaseId.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Sitaluno.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_SITALUNO")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.SitalunoId.class);
        codePublico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Sitaluno.class, "codePublico")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_SITALUNO")
            .setMandatory(false)
            .setType(String.class);
        histPeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Sitaluno.class, "histPeriodos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_SITALUNO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.HistPeriodos.class);
        tableSitalu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Sitaluno.class, "tableSitalu")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_SITALUNO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableSitalu.class);
    }
}
