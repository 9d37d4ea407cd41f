/*
 * Declares, once at class load, the attribute definitions for the properties of
 * ConfiguracaoHorario, each bound to schema CSH and table T_CONFIGURACAO_HORARIO with its Java
 * type and whether it is mandatory. createDefinitionsMap then gathers the six definitions into a
 * case-insensitive map keyed by property name. The static block must run before that map is built,
 * because the map reads every static field.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfiguracaoHorario}, table T_CONFIGURACAO_HORARIO.
 */
public class ConfiguracaoHorarioFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The one mandatory attribute here; its type is the composite key class ConfiguracaoHorarioId,
     * and no column id is set for it.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition campoReferencia;
    public static DataSetAttributeDefinition celulaDisponivel;
    public static DataSetAttributeDefinition configInstituicao;
    public static DataSetAttributeDefinition configInstituicaoId;
    public static DataSetAttributeDefinition duracaoCelula;

    public ConfiguracaoHorarioFieldAttributes() {
    }

    /**
     * Always returns null, so no description attribute is named for ConfiguracaoHorario.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each key is the name passed to the definition's constructor, and lookups ignore case, so
        // "ID" and "id" find the same entry. The six names are distinct, so the map ends with six
        // entries.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(campoReferencia.getName(), campoReferencia);
        definitions.put(celulaDisponivel.getName(), celulaDisponivel);
        definitions.put(configInstituicao.getName(), configInstituicao);
        definitions.put(configInstituicaoId.getName(), configInstituicaoId);
        definitions.put(duracaoCelula.getName(), duracaoCelula);
        return definitions;
    }

    static {
        // Runs once when the class loads, so every static field is set before createDefinitionsMap
        // calls getName on it and no null is reached there.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorario.class, "id")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIGURACAO_HORARIO")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId.class);
        // Only this definition in the file sets an explicit column id (CAMPO_REFERENCIA). The
        // other definitions leave it unset.
        campoReferencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorario.class, "campoReferencia")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIGURACAO_HORARIO")
            .setDatabaseId("CAMPO_REFERENCIA")
            .setMandatory(false)
            .setType(Long.class);
        celulaDisponivel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorario.class, "celulaDisponivel")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIGURACAO_HORARIO")
            .setMandatory(false)
            .setType(String.class);
        // configInstituicao is typed as the related bean, while configInstituicaoId below is typed
        // as that bean's key class.
        configInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorario.class, "configInstituicao")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIGURACAO_HORARIO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.ConfigInstituicao.class);
        configInstituicaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorario.class, "configInstituicaoId")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIGURACAO_HORARIO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId.class);
        duracaoCelula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorario.class, "duracaoCelula")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIGURACAO_HORARIO")
            .setMandatory(false)
            .setType(String.class);
    }
}
