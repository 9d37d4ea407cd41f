package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ActivAssoc}.
 */
public class ActivAssocFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition tableLocalTrab;

    public ActivAssocFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(tableLocalTrab.getName(), tableLocalTrab);
        return definitions;
    }

    static {
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActivAssoc.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        tableLocalTrab = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActivAssoc.class, "tableLocalTrab")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableLocalTrab.class);
    }
}
