/*
 * Declares the attribute metadata for PedidoPautaAlunos beans as four static
 * DataSetAttributeDefinition objects, built once in the static initializer. createDefinitionsMap,
 * called through the AbstractBeanAttributesDefinition base, gathers them into a map keyed by name.
 * Only id is mandatory; alunoNovo, avaluno and pedidoPauta are optional and typed String, Avaluno
 * and PedidoPauta.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidoPautaAlunos}.
 */
public class PedidoPautaAlunosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by all instances and null until the static block below runs during class
     * initialization, which happens before any constructor or createDefinitionsMap call.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition alunoNovo;
    public static DataSetAttributeDefinition avaluno;
    public static DataSetAttributeDefinition pedidoPauta;

    public PedidoPautaAlunosFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is reported as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on each call, keyed by each definition's own name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(alunoNovo.getName(), alunoNovo);
        definitions.put(avaluno.getName(), avaluno);
        definitions.put(pedidoPauta.getName(), pedidoPauta);
        return definitions;
    }

    static {
        // The setter chain's result is cast back to DataSetAttributeDefinition so it can be stored
        // in the field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoPautaAlunos.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        alunoNovo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoPautaAlunos.class, "alunoNovo")
            .setMandatory(false)
            .setType(String.class);
        avaluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoPautaAlunos.class, "avaluno")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Avaluno.class);
        pedidoPauta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoPautaAlunos.class, "pedidoPauta")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.lnd.PedidoPauta.class);
    }
}
