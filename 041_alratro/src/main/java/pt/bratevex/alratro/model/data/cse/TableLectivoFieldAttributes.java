/*
 * Declares the attribute metadata for TableLectivo. A static block builds one
 * DataSetAttributeDefinition per property. Only codeLectivo is mandatory, and it is typed String.
 * The four collection properties are optional and typed java.util.Set. createDefinitionsMap
 * gathers these static definitions into a map, keyed by each definition's name, for the inherited
 * definition machinery.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableLectivo}.
 */
public class TableLectivoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Required String property. The static block sets it, and every other field here, before any
     * instance can call createDefinitionsMap.
     */
    public static DataSetAttributeDefinition codeLectivo;
    /**
     * Optional Set-valued property, like the three fields after it.
     */
    public static DataSetAttributeDefinition configInstituicaos;
    public static DataSetAttributeDefinition configuracaos;
    public static DataSetAttributeDefinition histaluns;
    public static DataSetAttributeDefinition tablePeriodolectivos;

    public TableLectivoFieldAttributes() {
    }

    /**
     * Returns null, so no property is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on every call, but the definitions placed in it are the shared static
        // instances.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(configInstituicaos.getName(), configInstituicaos);
        definitions.put(configuracaos.getName(), configuracaos);
        definitions.put(histaluns.getName(), histaluns);
        definitions.put(tablePeriodolectivos.getName(), tablePeriodolectivos);
        return definitions;
    }

    static {
        // Runs once when the class is initialized, so these fields are set before the class can be
        // instantiated and before createDefinitionsMap reads them.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableLectivo.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        configInstituicaos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableLectivo.class, "configInstituicaos")
            .setMandatory(false)
            .setType(java.util.Set.class);
        configuracaos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableLectivo.class, "configuracaos")
            .setMandatory(false)
            .setType(java.util.Set.class);
        histaluns = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableLectivo.class, "histaluns")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tablePeriodolectivos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableLectivo.class, "tablePeriodolectivos")
            .setMandatory(false)
            .setType(java.util.Set.class);
    }
}
