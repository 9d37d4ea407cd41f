/*
 * Holds one static attribute definition for each of the four properties of ConfigCsdId, each built
 * in the static initializer with schema CSD, table T_CONFIG_CSD, String type and a mandatory flag.
 * createDefinitionsMap gathers the four definitions into a case-insensitive map keyed by each
 * definition's own name, so lookups by attribute name ignore letter case. The static block runs
 * when the class is initialized, before any instance exists, so the fields are already set
 * whenever an instance builds its map.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigCsdId}, table T_CONFIG_CSD.
 */
public class ConfigCsdIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * coDocencia and obrigaPresencas are built as mandatory; permiteAgrupMesmoNome and
     * restringeDatas are built as optional.
     */
    public static DataSetAttributeDefinition coDocencia;
    public static DataSetAttributeDefinition obrigaPresencas;
    public static DataSetAttributeDefinition permiteAgrupMesmoNome;
    public static DataSetAttributeDefinition restringeDatas;

    public ConfigCsdIdFieldAttributes() {
    }

    /**
     * Returns null, so no property of ConfigCsdId is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName() on each definition, and the map ignores case, so "CODOCENCIA"
        // and "coDocencia" find the same entry; a second definition with the same name would
        // replace the first.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(coDocencia.getName(), coDocencia);
        definitions.put(obrigaPresencas.getName(), obrigaPresencas);
        definitions.put(permiteAgrupMesmoNome.getName(), permiteAgrupMesmoNome);
        definitions.put(restringeDatas.getName(), restringeDatas);
        return definitions;
    }

    static {
        // Each chain binds a new definition to ConfigCsdId and one property name, then sets
        // schema, table, mandatory flag and Java type before storing it in the static field.
        coDocencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsdId.class, "coDocencia")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(true)
            .setType(String.class);
        obrigaPresencas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsdId.class, "obrigaPresencas")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(true)
            .setType(String.class);
        permiteAgrupMesmoNome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsdId.class, "permiteAgrupMesmoNome")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(false)
            .setType(String.class);
        restringeDatas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsdId.class, "restringeDatas")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(false)
            .setType(String.class);
    }
}
