package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfiguracaoHorario}.
 */
public class ConfiguracaoHorarioFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition campoReferencia;
    public static DataSetAttributeDefinition celulaDisponivel;
    public static DataSetAttributeDefinition configInstituicao;
    public static DataSetAttributeDefinition configInstituicaoId;
    public static DataSetAttributeDefinition duracaoCelula;

    public ConfiguracaoHorarioFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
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
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorario.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId.class);
        campoReferencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorario.class, "campoReferencia")
            .setMandatory(false)
            .setType(Long.class);
        celulaDisponivel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorario.class, "celulaDisponivel")
            .setMandatory(false)
            .setType(String.class);
        configInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorario.class, "configInstituicao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.ConfigInstituicao.class);
        configInstituicaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorario.class, "configInstituicaoId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.ConfigInstituicao.class);
        duracaoCelula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfiguracaoHorario.class, "duracaoCelula")
            .setMandatory(false)
            .setType(String.class);
    }
}
