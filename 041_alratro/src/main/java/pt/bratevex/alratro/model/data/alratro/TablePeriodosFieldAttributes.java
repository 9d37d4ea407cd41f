/*
 * Defines the metadata for the four attributes of TablePeriodos. The static block creates one
 * definition per attribute, fixing whether it is mandatory and its Java type. createDefinitionsMap
 * gathers the definitions into a case-insensitive map keyed by definition name. TablePeriodos
 * keeps one shared instance of this class.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TablePeriodos}.
 */
public class TablePeriodosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codePeriodo;
    public static DataSetAttributeDefinition descPeriodo;
    public static DataSetAttributeDefinition numberAulas;
    public static DataSetAttributeDefinition tablePeriodolectivos;

    public TablePeriodosFieldAttributes() {
    }

    /**
     * Returns null, and TablePeriodos.getDescriptionField passes this value straight through.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codePeriodo.getName(), codePeriodo);
        definitions.put(descPeriodo.getName(), descPeriodo);
        definitions.put(numberAulas.getName(), numberAulas);
        // The collection relation is registered like the scalar attributes but is typed only as
        // Set, so its element type is not recorded here.
        definitions.put(tablePeriodolectivos.getName(), tablePeriodolectivos);
        return definitions;
    }

    static {
        // Runs once at class initialization, before any instance can call createDefinitionsMap;
        // only the key codePeriodo is marked mandatory.
        codePeriodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodos.class, "codePeriodo")
            .setMandatory(true)
            .setType(String.class);
        descPeriodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodos.class, "descPeriodo")
            .setMandatory(false)
            .setType(String.class);
        numberAulas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodos.class, "numberAulas")
            .setMandatory(false)
            .setType(Long.class);
        tablePeriodolectivos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodos.class, "tablePeriodolectivos")
            .setMandatory(false)
            .setType(java.util.Set.class);
    }
}
