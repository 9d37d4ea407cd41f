/*
 * Declares, at class load, the definitions of the four composite-key properties of
 * ConfiguracaoHorarioId. Each one is mandatory and mapped to its column in
 * CSH.T_CONFIGURACAO_HORARIO. createDefinitionsMap returns them in a case-insensitive map.
 * ConfiguracaoHorarioId keeps one instance as FieldAttributes and returns it from getDefinitions.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfiguracaoHorarioId}, table T_CONFIGURACAO_HORARIO.
 */
public class ConfiguracaoHorarioIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The names match ConfiguracaoHorarioId.Fields, and the types set below (Long, String, Long,
     * Long) match the casts in ConfiguracaoHorarioId.setAttribute.
     */
    public static DataSetAttributeDefinition codeInstituicao;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition diaSemana;
    public static DataSetAttributeDefinition horaInicio;

    public ConfiguracaoHorarioIdFieldAttributes() {
    }

    /**
     * Always returns null, so the key class names no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Four distinct names give four entries, and lookups ignore case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeInstituicao.getName(), codeInstituicao);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(diaSemana.getName(), diaSemana);
        definitions.put(horaInicio.getName(), horaInicio);
        return definitions;
    }

    static {
        // Set once at class load, before createDefinitionsMap reads the fields. Each definition
        // gives its column id: CD_INSTITUICAO, CD_LECTIVO, DIA_SEMANA, HORA_INICIO.
        codeInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorarioId.class, "codeInstituicao")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIGURACAO_HORARIO")
            .setDatabaseId("CD_INSTITUICAO")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorarioId.class, "codeLectivo")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIGURACAO_HORARIO")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
        diaSemana = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorarioId.class, "diaSemana")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIGURACAO_HORARIO")
            .setDatabaseId("DIA_SEMANA")
            .setMandatory(true)
            .setType(Long.class);
        horaInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorarioId.class, "horaInicio")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIGURACAO_HORARIO")
            .setDatabaseId("HORA_INICIO")
            .setMandatory(true)
            .setType(Long.class);
    }
}
