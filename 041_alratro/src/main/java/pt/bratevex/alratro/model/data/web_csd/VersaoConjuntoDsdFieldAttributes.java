/*
 * Defines the metadata for the eleven attributes of VersaoConjuntoDsd: the owning bean, the name,
 * whether the attribute is mandatory and its Java type. The four links are typed as the linked
 * bean classes. Every definition is a static field built once in the static initializer.
 * createDefinitionsMap gathers all of them into one map keyed by the name each definition reports.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link VersaoConjuntoDsd}.
 */
public class VersaoConjuntoDsdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every VersaoConjuntoDsdFieldAttributes instance; createDefinitionsMap reads
     * whatever these fields hold at the time it runs.
     */
    public static DataSetAttributeDefinition conjuntoDsd;
    public static DataSetAttributeDefinition dataEstado;
    public static DataSetAttributeDefinition dataPedido;
    public static DataSetAttributeDefinition funcionariosByUserEstado;
    public static DataSetAttributeDefinition funcionariosByUserPedido;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition motivo;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition reshomologacao;
    public static DataSetAttributeDefinition tableEstadoAltPedido;
    public static DataSetAttributeDefinition versao;

    public VersaoConjuntoDsdFieldAttributes() {
    }

    /**
     * No description attribute is defined, so callers get null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each of the eleven definitions is put under the name it reports, so adding an attribute
        // means declaring its field, building it below and adding its put here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(conjuntoDsd.getName(), conjuntoDsd);
        definitions.put(dataEstado.getName(), dataEstado);
        definitions.put(dataPedido.getName(), dataPedido);
        definitions.put(funcionariosByUserEstado.getName(), funcionariosByUserEstado);
        definitions.put(funcionariosByUserPedido.getName(), funcionariosByUserPedido);
        definitions.put(id.getName(), id);
        definitions.put(motivo.getName(), motivo);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(reshomologacao.getName(), reshomologacao);
        definitions.put(tableEstadoAltPedido.getName(), tableEstadoAltPedido);
        definitions.put(versao.getName(), versao);
        return definitions;
    }

    static {
        // Links are typed as the linked bean class, ConjuntoDsd here, and the chained setters'
        // result is cast back to DataSetAttributeDefinition.
        conjuntoDsd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(VersaoConjuntoDsd.class, "conjuntoDsd")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd.class);
        dataEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(VersaoConjuntoDsd.class, "dataEstado")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dataPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(VersaoConjuntoDsd.class, "dataPedido")
            .setMandatory(false)
            .setType(java.util.Date.class);
        funcionariosByUserEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(VersaoConjuntoDsd.class, "funcionariosByUserEstado")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosByUserPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(VersaoConjuntoDsd.class, "funcionariosByUserPedido")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // id is the only mandatory attribute, and it is also the single primary key listed by
        // VersaoConjuntoDsd.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(VersaoConjuntoDsd.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        motivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(VersaoConjuntoDsd.class, "motivo")
            .setMandatory(false)
            .setType(String.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(VersaoConjuntoDsd.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        reshomologacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(VersaoConjuntoDsd.class, "reshomologacao")
            .setMandatory(false)
            .setType(String.class);
        tableEstadoAltPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(VersaoConjuntoDsd.class, "tableEstadoAltPedido")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido.class);
        // versao is optional and typed Long, matching the Long.valueOf parsing in
        // VersaoConjuntoDsd.setAttributeFromString.
        versao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(VersaoConjuntoDsd.class, "versao")
            .setMandatory(false)
            .setType(Long.class);
    }
}
