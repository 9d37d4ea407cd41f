package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ColabProj}.
 */
public class ColabProjFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition tableAlcance;
    public static DataSetAttributeDefinition tableLocalTrab;
    public static DataSetAttributeDefinition tableNaciona;
    public static DataSetAttributeDefinition tableOrientacao;

    public ColabProjFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(tableAlcance.getName(), tableAlcance);
        definitions.put(tableLocalTrab.getName(), tableLocalTrab);
        definitions.put(tableNaciona.getName(), tableNaciona);
        definitions.put(tableOrientacao.getName(), tableOrientacao);
        return definitions;
    }

    static {
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        tableAlcance = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "tableAlcance")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableAlcance.class);
        tableLocalTrab = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "tableLocalTrab")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableLocalTrab.class);
        tableNaciona = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "tableNaciona")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        tableOrientacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ColabProj.class, "tableOrientacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableOrientacao.class);
    }
}
