/*
 * Builds one attribute definition per PlanoPagtoPrest attribute once, when the class is loaded,
 * recording its name, whether it is mandatory and its Java type, and hands them out as a map keyed
 * by name. The static block fills the static fields before any instance can call
 * createDefinitionsMap, so the map never receives a null definition.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlanoPagtoPrest}.
 */
public class PlanoPagtoPrestFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These are static, so every definitions object shares the same seven definitions; the static
     * block below sets them.
     */
    public static DataSetAttributeDefinition dateVencimento;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition liquidada;
    public static DataSetAttributeDefinition numberPrestacao;
    public static DataSetAttributeDefinition planoPagtoProxyFromId;
    public static DataSetAttributeDefinition tableMoedasProxyFromId;
    public static DataSetAttributeDefinition vlPrestacao;

    public PlanoPagtoPrestFieldAttributes() {
    }

    /**
     * Null means this bean names no description attribute; PlanoPagtoPrest.getDescriptionField
     * passes it on unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dateVencimento.getName(), dateVencimento);
        definitions.put(id.getName(), id);
        definitions.put(liquidada.getName(), liquidada);
        definitions.put(numberPrestacao.getName(), numberPrestacao);
        definitions.put(planoPagtoProxyFromId.getName(), planoPagtoProxyFromId);
        definitions.put(tableMoedasProxyFromId.getName(), tableMoedasProxyFromId);
        definitions.put(vlPrestacao.getName(), vlPrestacao);
        return definitions;
    }

    static {
        dateVencimento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagtoPrest.class, "dateVencimento")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // id is the only mandatory attribute, matching its role as the sole key in
        // PlanoPagtoPrest.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagtoPrest.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        liquidada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagtoPrest.class, "liquidada")
            .setMandatory(false)
            .setType(String.class);
        numberPrestacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagtoPrest.class, "numberPrestacao")
            .setMandatory(false)
            .setType(Long.class);
        // The only definition here that sets a database identifier; the others set just the
        // mandatory flag and the type.
        planoPagtoProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagtoPrest.class, "planoPagtoProxyFromId")
            .setDatabaseId("ID_PLANO_PAGTO")
            .setMandatory(false)
            .setType(Long.class);
        tableMoedasProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagtoPrest.class, "tableMoedasProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        vlPrestacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoPagtoPrest.class, "vlPrestacao")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
