/*
 * Defines how each column of ContaBanc is typed and validated. A static block builds one
 * DataSetAttributeDefinition each for conta, descricao and id. createDefinitionsMap then gathers
 * them into a case-insensitive map keyed by each definition's name, for the base class to use.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ContaBanc}.
 */
public class ContaBancFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition conta;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;

    public ContaBancFieldAttributes() {
    }

    /**
     * There is no description column, so callers asking which attribute describes a ContaBanc get
     * null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block has already run when the class loaded, so all three fields are non-null
        // here. Because the map ignores case, "ID" and "id" find the same definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(conta.getName(), conta);
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // Each builder chain returns a more general type, so the result is cast back. Only id is
        // mandatory and typed Long; conta and descricao are optional Strings.
        conta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContaBanc.class, "conta")
            .setMandatory(false)
            .setType(String.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContaBanc.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContaBanc.class, "id")
            .setMandatory(true)
            .setType(Long.class);
    }
}
