/*
 * Holds one attribute definition per PlanoPagto property, built once in a static block, and hands
 * them to the framework as a map keyed by each definition's name. The static block runs when the
 * class is first initialised, which happens when PlanoPagto creates its shared FieldAttributes
 * instance, so every field is set before createDefinitionsMap can read it.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlanoPagto}.
 */
public class PlanoPagtoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static, so every instance of this class shares the same thirteen definitions.
     */
    public static DataSetAttributeDefinition contascorrentes;
    public static DataSetAttributeDefinition contascorrentesProxyFromId;
    public static DataSetAttributeDefinition dateRegisto;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition motivoDesconto;
    public static DataSetAttributeDefinition numberPrestPpagtoIncump;
    public static DataSetAttributeDefinition numberPrestacoes;
    public static DataSetAttributeDefinition percDesconto;
    public static DataSetAttributeDefinition planoPagtoItems;
    public static DataSetAttributeDefinition planoPagtoPrests;
    public static DataSetAttributeDefinition tableMoedasProxyFromId;
    public static DataSetAttributeDefinition vlTotal;

    public PlanoPagtoFieldAttributes() {
    }

    /**
     * No property is nominated as the description, so this returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call holding all thirteen definitions, including the
        // association and both sets; a definition the static block had left null would throw
        // NullPointerException at getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(contascorrentes.getName(), contascorrentes);
        definitions.put(contascorrentesProxyFromId.getName(), contascorrentesProxyFromId);
        definitions.put(dateRegisto.getName(), dateRegisto);
        definitions.put(estado.getName(), estado);
        definitions.put(id.getName(), id);
        definitions.put(motivoDesconto.getName(), motivoDesconto);
        definitions.put(numberPrestPpagtoIncump.getName(), numberPrestPpagtoIncump);
        definitions.put(numberPrestacoes.getName(), numberPrestacoes);
        definitions.put(percDesconto.getName(), percDesconto);
        definitions.put(planoPagtoItems.getName(), planoPagtoItems);
        definitions.put(planoPagtoPrests.getName(), planoPagtoPrests);
        definitions.put(tableMoedasProxyFromId.getName(), tableMoedasProxyFromId);
        definitions.put(vlTotal.getName(), vlTotal);
        return definitions;
    }

    static {
        // Each definition records the owning class, the property name, whether a value is
        // mandatory and the Java type that setAttribute casts to.
        contascorrentes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagto.class, "contascorrentes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Contascorrentes.class);
        contascorrentesProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagto.class, "contascorrentesProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        dateRegisto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagto.class, "dateRegisto")
            .setMandatory(false)
            .setType(java.util.Date.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagto.class, "estado")
            .setMandatory(false)
            .setType(Long.class);
        // id is the only mandatory attribute, and it is also the sole entry in PlanoPagto's
        // primary-key list.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagto.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        motivoDesconto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagto.class, "motivoDesconto")
            .setMandatory(false)
            .setType(Long.class);
        numberPrestPpagtoIncump = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagto.class, "numberPrestPpagtoIncump")
            .setMandatory(false)
            .setType(Long.class);
        numberPrestacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagto.class, "numberPrestacoes")
            .setMandatory(false)
            .setType(Long.class);
        percDesconto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagto.class, "percDesconto")
            .setMandatory(false)
            .setType(Long.class);
        // Both sets are typed as raw Set, so the definition carries no element type.
        planoPagtoItems = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagto.class, "planoPagtoItems")
            .setMandatory(false)
            .setType(java.util.Set.class);
        planoPagtoPrests = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagto.class, "planoPagtoPrests")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tableMoedasProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagto.class, "tableMoedasProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        // BigDecimal here matches the vlTotal field and the BigDecimal parsing in
        // PlanoPagto.setAttributeFromString.
        vlTotal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagto.class, "vlTotal")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
