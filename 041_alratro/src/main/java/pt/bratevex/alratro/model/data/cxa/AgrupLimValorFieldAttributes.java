/*
 * Builds the attribute metadata for AgrupLimValor. A static initializer creates one
 * DataSetAttributeDefinition per property, each tied to AgrupLimValor and given its name,
 * mandatory flag and Java type. createDefinitionsMap then gathers these into a map keyed by name.
 * The definitions are static, so every instance of this class shares them.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AgrupLimValor}.
 */
public class AgrupLimValorFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These are static and assigned in the static block below. That block runs when the class is
     * initialized, so the fields are set before any instance can call createDefinitionsMap.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableMoedas;
    public static DataSetAttributeDefinition descAgrupamento;
    public static DataSetAttributeDefinition descAbrevAgrup;
    public static DataSetAttributeDefinition vlLimMin;
    public static DataSetAttributeDefinition vlLimite;

    public AgrupLimValorFieldAttributes() {
    }

    /**
     * Always returns null, so no property is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call, keyed by each definition's getName(). The six entries are
        // the same shared static objects on every call.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableMoedas.getName(), tableMoedas);
        definitions.put(descAgrupamento.getName(), descAgrupamento);
        definitions.put(descAbrevAgrup.getName(), descAbrevAgrup);
        definitions.put(vlLimMin.getName(), vlLimMin);
        definitions.put(vlLimite.getName(), vlLimite);
        return definitions;
    }

    static {
        // Only id, typed as the composite key class AgrupLimValorId, is mandatory. The other five
        // may be absent, and the two amounts are typed BigDecimal.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgrupLimValor.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.AgrupLimValorId.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgrupLimValor.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        descAgrupamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgrupLimValor.class, "descAgrupamento")
            .setMandatory(false)
            .setType(String.class);
        descAbrevAgrup = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgrupLimValor.class, "descAbrevAgrup")
            .setMandatory(false)
            .setType(String.class);
        vlLimMin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgrupLimValor.class, "vlLimMin")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        vlLimite = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgrupLimValor.class, "vlLimite")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
