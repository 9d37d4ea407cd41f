/*
 * Builds one attribute definition for each of six properties of AtivNatPrfAltoNvl, recording its
 * name, whether it is mandatory and its Java type. The static initializer fills the public static
 * fields when the class is first initialized, so they are set before any instance exists.
 * createDefinitionsMap then gathers the six into a map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AtivNatPrfAltoNvl}.
 */
public class AtivNatPrfAltoNvlFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance and set here only by the static block below; id is the single
     * definition marked mandatory.
     */
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition relevante;

    public AtivNatPrfAltoNvlFieldAttributes() {
    }

    /**
     * Returns null, so AtivNatPrfAltoNvl declares no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Relies on the static block having already run. Each put uses the definition's own name
        // as its key, so the keys are the names given at construction, such as "dateFim".
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(descricao.getName(), descricao);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(id.getName(), id);
        definitions.put(relevante.getName(), relevante);
        return definitions;
    }

    static {
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AtivNatPrfAltoNvl.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AtivNatPrfAltoNvl.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AtivNatPrfAltoNvl.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AtivNatPrfAltoNvl.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AtivNatPrfAltoNvl.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        relevante = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AtivNatPrfAltoNvl.class, "relevante")
            .setMandatory(false)
            .setType(String.class);
    }
}
