/*
 * Declares the attribute metadata for the Prestacoes bean, with one static
 * DataSetAttributeDefinition per property. The static initializer builds each definition from its
 * owning class, property name, a mandatory flag and a Java type. When the base class asks for it,
 * createDefinitionsMap gathers them by name into a map. Of the eleven definitions, only id is
 * marked mandatory, and it is typed as the composite key class PrestacoesId.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Prestacoes}.
 */
public class PrestacoesFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are shared by every instance and are assigned once, by the static block below.
     * They are public and not final, so reassigning one changes what every later call to
     * createDefinitionsMap puts in its map.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeMultAc;
    public static DataSetAttributeDefinition datePropina;
    public static DataSetAttributeDefinition dateVencimento;
    public static DataSetAttributeDefinition descPrestacao;
    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition tableIvas;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableMoedas;
    public static DataSetAttributeDefinition tableMoedasProxyFromId;
    public static DataSetAttributeDefinition vlValor;

    public PrestacoesFieldAttributes() {
    }

    /**
     * Returns null, so no property of Prestacoes is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Puts each definition under the name it reports through getName(), and builds a new map on
     * every call. The class is initialized before any instance can exist, so the static block has
     * already set every field by the time this instance method runs.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeMultAc.getName(), codeMultAc);
        definitions.put(datePropina.getName(), datePropina);
        definitions.put(dateVencimento.getName(), dateVencimento);
        definitions.put(descPrestacao.getName(), descPrestacao);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(tableIvas.getName(), tableIvas);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableMoedas.getName(), tableMoedas);
        definitions.put(tableMoedasProxyFromId.getName(), tableMoedasProxyFromId);
        definitions.put(vlValor.getName(), vlValor);
        return definitions;
    }

    static {
        // Each definition records the owning bean class and the property name, then chains
        // setMandatory and setType. The chained result is cast back to DataSetAttributeDefinition
        // for the field. The id property carries the whole composite key as one PrestacoesId
        // value.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prestacoes.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.PrestacoesId.class);
        codeMultAc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prestacoes.class, "codeMultAc")
            .setMandatory(false)
            .setType(Character.class);
        datePropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prestacoes.class, "datePropina")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateVencimento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prestacoes.class, "dateVencimento")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descPrestacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prestacoes.class, "descPrestacao")
            .setMandatory(false)
            .setType(String.class);
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prestacoes.class, "ifinanceira")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        tableIvas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prestacoes.class, "tableIvas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableIvas.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prestacoes.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prestacoes.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        // This property is declared apart from tableMoedas and typed Long rather than TableMoedas.
        tableMoedasProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prestacoes.class, "tableMoedasProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        // Every definition after id passes false to setMandatory, so only the key is required.
        vlValor = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prestacoes.class, "vlValor")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
