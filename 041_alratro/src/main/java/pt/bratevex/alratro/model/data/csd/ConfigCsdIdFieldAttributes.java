package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigCsdId}, table T_CONFIG_CSD.
 */
public class ConfigCsdIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition coDocencia;
    public static DataSetAttributeDefinition obrigaPresencas;

    public ConfigCsdIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(coDocencia.getName(), coDocencia);
        definitions.put(obrigaPresencas.getName(), obrigaPresencas);
        return definitions;
    }

    static {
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
    }
}
