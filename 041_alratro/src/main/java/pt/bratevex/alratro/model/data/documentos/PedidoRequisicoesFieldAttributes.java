/*
 * Holds the single attribute definition of PedidoRequisicoes, an optional relation typed as
 * Individuo, which is created once in a static initializer and exposed through a map keyed by its
 * name.
 */
package pt.bratevex.alratro.model.data.documentos;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidoRequisicoes}.
 */
public class PedidoRequisicoesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition individuo;

    public PedidoRequisicoesFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The map has one entry, keyed by "individuo", the name given in the static block; that
        // block runs at class load, so the field is set before any instance calls this.
        definitions.put(individuo.getName(), individuo);
        return definitions;
    }

    static {
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoRequisicoes.class, "individuo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
    }
}
