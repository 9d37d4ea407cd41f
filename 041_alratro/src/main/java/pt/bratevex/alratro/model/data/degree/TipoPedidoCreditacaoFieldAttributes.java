/*
 * Describes each property of TipoPedidoCreditacao as a DataSetAttributeDefinition that holds the
 * bean class, the property name, whether a value is mandatory and the Java type. A static
 * initializer builds all twelve definitions once, when the class loads, and stores them in public
 * static fields. createDefinitionsMap then gathers those same shared objects into a map keyed by
 * each definition's name. Because the fields are static, every instance of this class hands out
 * identical definition objects.
 */
package pt.bratevex.alratro.model.data.degree;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TipoPedidoCreditacao}.
 */
public class TipoPedidoCreditacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by all instances and assigned only in the static block below, which runs at class
     * load, so they are set before any instance can call createDefinitionsMap.
     */
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition itensDisponiveis;
    public static DataSetAttributeDefinition mostraAviso;
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition nome;
    public static DataSetAttributeDefinition tableEmolume;
    public static DataSetAttributeDefinition tableRegCand;
    public static DataSetAttributeDefinition tipoCalculo;
    public static DataSetAttributeDefinition valor;
    public static DataSetAttributeDefinition valorMaximo;
    public static DataSetAttributeDefinition valorMinimo;

    public TipoPedidoCreditacaoFieldAttributes() {
    }

    /**
     * Returns null, so none of the twelve properties is designated as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each put uses the definition's own name as the key, so keys are the property strings
        // given in the static block, such as "valorMaximo". A new map is built on every call, and
        // the twelve names are distinct, so no entry overwrites another.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        definitions.put(itensDisponiveis.getName(), itensDisponiveis);
        definitions.put(mostraAviso.getName(), mostraAviso);
        definitions.put(ativo.getName(), ativo);
        definitions.put(nome.getName(), nome);
        definitions.put(tableEmolume.getName(), tableEmolume);
        definitions.put(tableRegCand.getName(), tableRegCand);
        definitions.put(tipoCalculo.getName(), tipoCalculo);
        definitions.put(valor.getName(), valor);
        definitions.put(valorMaximo.getName(), valorMaximo);
        definitions.put(valorMinimo.getName(), valorMinimo);
        return definitions;
    }

    static {
        // Every definition below is optional except id, which is the only one marked mandatory.
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCreditacao.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        // id is typed Long and is the only definition with setMandatory(true).
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCreditacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        itensDisponiveis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCreditacao.class, "itensDisponiveis")
            .setMandatory(false)
            .setType(String.class);
        // mostraAviso and ativo are declared as String, not Boolean, so their values are handled
        // as text.
        mostraAviso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCreditacao.class, "mostraAviso")
            .setMandatory(false)
            .setType(String.class);
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCreditacao.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        nome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCreditacao.class, "nome")
            .setMandatory(false)
            .setType(String.class);
        // These two definitions take bean classes from other packages as their type instead of
        // scalar types, marking them as related entities.
        tableEmolume = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCreditacao.class, "tableEmolume")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
        tableRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCreditacao.class, "tableRegCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableRegCand.class);
        tipoCalculo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCreditacao.class, "tipoCalculo")
            .setMandatory(false)
            .setType(String.class);
        // valor, valorMaximo and valorMinimo are all typed BigDecimal, which keeps decimal values
        // exact.
        valor = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCreditacao.class, "valor")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        valorMaximo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCreditacao.class, "valorMaximo")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        valorMinimo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCreditacao.class, "valorMinimo")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
