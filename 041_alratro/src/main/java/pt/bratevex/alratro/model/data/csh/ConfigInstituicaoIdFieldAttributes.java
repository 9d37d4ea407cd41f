/*
 * Defines the two mandatory attributes of the key class ConfigInstituicaoId in
 * T_CONFIG_INSTITUICAO of schema CSH: codeInstituicao as a Long on column CD_INSTITUICAO and
 * codeLectivo as a String on column CD_LECTIVO. The static initializer builds them once, and
 * createDefinitionsMap indexes them by name, ignoring case.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigInstituicaoId}, table T_CONFIG_INSTITUICAO.
 */
public class ConfigInstituicaoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and shared, so one set of definitions serves every instance and every data set built
     * from them.
     */
    public static DataSetAttributeDefinition codeInstituicao;
    public static DataSetAttributeDefinition codeLectivo;

    public ConfigInstituicaoIdFieldAttributes() {
    }

    /**
     * Null means there is no description attribute; ConfigInstituicaoId.getDescriptionField
     * returns this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Relies on the static block having run, which class initialization ensures before any
        // instance can call this.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeInstituicao.getName(), codeInstituicao);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        codeInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigInstituicaoId.class, "codeInstituicao")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIG_INSTITUICAO")
            .setDatabaseId("CD_INSTITUICAO")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigInstituicaoId.class, "codeLectivo")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIG_INSTITUICAO")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
    }
}
