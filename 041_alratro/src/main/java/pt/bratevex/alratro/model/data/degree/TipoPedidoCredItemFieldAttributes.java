/*
 * Builds and exposes the attribute metadata for TipoPedidoCredItem beans. There is one
 * DataSetAttributeDefinition per property, recording the owning class, the property name, whether
 * it is mandatory and its Java type. The static initializer fills the twenty public static fields
 * once, when the class is first initialized. createDefinitionsMap then gathers them into a
 * case-insensitive map keyed by each definition's name. That map is read from the static fields at
 * call time, and the JVM runs the static block before any instance can call it. Only id is marked
 * mandatory; every other property is optional.
 */
package pt.bratevex.alratro.model.data.degree;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TipoPedidoCredItem}.
 */
public class TipoPedidoCredItemFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Class-wide, public and reassignable definitions: replacing one changes what every later
     * createDefinitionsMap call puts into its map.
     */
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition dispensaNota;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idFileBundle;
    public static DataSetAttributeDefinition itensValidar;
    public static DataSetAttributeDefinition nome;
    public static DataSetAttributeDefinition obrigaNota;
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition percentagemValidacao;
    public static DataSetAttributeDefinition tableEpoava;
    public static DataSetAttributeDefinition tableEpoavaId;
    public static DataSetAttributeDefinition tableTipdis;
    public static DataSetAttributeDefinition tableTipdisId;
    public static DataSetAttributeDefinition tableTipins;
    public static DataSetAttributeDefinition tableTipinsId;
    public static DataSetAttributeDefinition tipoCalculo;
    public static DataSetAttributeDefinition tipoItem;
    public static DataSetAttributeDefinition valor;
    public static DataSetAttributeDefinition valorMaximo;
    public static DataSetAttributeDefinition valorMinimo;

    public TipoPedidoCredItemFieldAttributes() {
    }

    /**
     * Always returns null, so no property of this bean is designated as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on every call from the current static definitions, keyed by each
     * definition's getName. Because the map ignores case, a lookup of "VALOR" or "valor" finds the
     * same entry. If two definitions shared a name, the later put would replace the earlier one.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(dispensaNota.getName(), dispensaNota);
        definitions.put(id.getName(), id);
        definitions.put(idFileBundle.getName(), idFileBundle);
        definitions.put(itensValidar.getName(), itensValidar);
        definitions.put(nome.getName(), nome);
        definitions.put(obrigaNota.getName(), obrigaNota);
        definitions.put(ativo.getName(), ativo);
        definitions.put(percentagemValidacao.getName(), percentagemValidacao);
        // Relations and their key values are registered as separate attributes. tableEpoava is
        // typed as the related entity and tableEpoavaId as its own id class. By contrast,
        // tableTipdisId and tableTipinsId are plain Long values.
        definitions.put(tableEpoava.getName(), tableEpoava);
        definitions.put(tableEpoavaId.getName(), tableEpoavaId);
        definitions.put(tableTipdis.getName(), tableTipdis);
        definitions.put(tableTipdisId.getName(), tableTipdisId);
        definitions.put(tableTipins.getName(), tableTipins);
        definitions.put(tableTipinsId.getName(), tableTipinsId);
        definitions.put(tipoCalculo.getName(), tipoCalculo);
        definitions.put(tipoItem.getName(), tipoItem);
        definitions.put(valor.getName(), valor);
        definitions.put(valorMaximo.getName(), valorMaximo);
        definitions.put(valorMinimo.getName(), valorMinimo);
        return definitions;
    }

    static {
        // Each definition is built by chaining setters on a new instance, and the chained result
        // is cast back to DataSetAttributeDefinition before it is stored in the static field.
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        dispensaNota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "dispensaNota")
            .setMandatory(false)
            .setType(String.class);
        // id is the only attribute marked mandatory, and it is typed Long, matching a numeric
        // identifier.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idFileBundle = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "idFileBundle")
            .setMandatory(false)
            .setType(Long.class);
        itensValidar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "itensValidar")
            .setMandatory(false)
            .setType(String.class);
        nome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "nome")
            .setMandatory(false)
            .setType(String.class);
        obrigaNota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "obrigaNota")
            .setMandatory(false)
            .setType(String.class);
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        // percentagemValidacao is typed Long, so a value assigned through this definition is a
        // whole number rather than a decimal fraction.
        percentagemValidacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "percentagemValidacao")
            .setMandatory(false)
            .setType(Long.class);
        tableEpoava = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "tableEpoava")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
        // Unlike the other two relation ids below, tableEpoavaId is typed with the dedicated
        // TableEpoavaId class rather than Long.
        tableEpoavaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "tableEpoavaId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoavaId.class);
        tableTipdis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "tableTipdis")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipdis.class);
        tableTipdisId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "tableTipdisId")
            .setMandatory(false)
            .setType(Long.class);
        tableTipins = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "tableTipins")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipins.class);
        tableTipinsId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "tableTipinsId")
            .setMandatory(false)
            .setType(Long.class);
        tipoCalculo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "tipoCalculo")
            .setMandatory(false)
            .setType(String.class);
        tipoItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "tipoItem")
            .setMandatory(false)
            .setType(String.class);
        // The three amounts use BigDecimal, which keeps exact decimal digits and scale instead of
        // binary floating-point approximations.
        valor = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "valor")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        valorMaximo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "valorMaximo")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        valorMinimo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TipoPedidoCredItem.class, "valorMinimo")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
