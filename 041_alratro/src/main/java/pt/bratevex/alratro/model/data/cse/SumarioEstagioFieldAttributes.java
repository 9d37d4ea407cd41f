package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link SumarioEstagio}.
 */
public class SumarioEstagioFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition estagios;
    public static DataSetAttributeDefinition funcionarios;

    public SumarioEstagioFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(estagios.getName(), estagios);
        definitions.put(funcionarios.getName(), funcionarios);
        return definitions;
    }

    static {
        estagios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioEstagio.class, "estagios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Estagios.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioEstagio.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
    }
}
