/*
 * Declares one typed definition per PagamentoAula attribute and collects them into a lookup by
 * name. The static block creates all eight definitions when the class is initialized, which
 * happens before any instance exists, so createDefinitionsMap always finds them set. Only id is
 * marked mandatory; the other attributes, including the two relations, may be null.
 */
package pt.bratevex.alratro.model.data.web_cvp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PagamentoAula}.
 */
public class PagamentoAulaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeSumario;
    public static DataSetAttributeDefinition dateaula;
    public static DataSetAttributeDefinition horaFinal;
    public static DataSetAttributeDefinition horaInicial;
    public static DataSetAttributeDefinition numberAula;
    public static DataSetAttributeDefinition pagamentoDocente;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableTipoAulaSum;

    public PagamentoAulaFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returning null means no attribute is named as the description of a PagamentoAula.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each definition is keyed by its own name in a case-insensitive map, so lookups for
        // "HORAFINAL" and "horaFinal" reach the same definition; a second put under the same name
        // would replace the first.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeSumario.getName(), codeSumario);
        definitions.put(dateaula.getName(), dateaula);
        definitions.put(horaFinal.getName(), horaFinal);
        definitions.put(horaInicial.getName(), horaInicial);
        definitions.put(numberAula.getName(), numberAula);
        definitions.put(pagamentoDocente.getName(), pagamentoDocente);
        definitions.put(id.getName(), id);
        definitions.put(tableTipoAulaSum.getName(), tableTipoAulaSum);
        return definitions;
    }

    static {
        // Each definition records the owning bean class, the attribute name, whether it is
        // mandatory and its Java type; the names must match the literals used in PagamentoAula's
        // attribute methods.
        codeSumario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoAula.class, "codeSumario")
            .setMandatory(false)
            .setType(Long.class);
        dateaula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoAula.class, "dateaula")
            .setMandatory(false)
            .setType(java.util.Date.class);
        horaFinal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoAula.class, "horaFinal")
            .setMandatory(false)
            .setType(Long.class);
        horaInicial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoAula.class, "horaInicial")
            .setMandatory(false)
            .setType(Long.class);
        numberAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoAula.class, "numberAula")
            .setMandatory(false)
            .setType(Long.class);
        pagamentoDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoAula.class, "pagamentoDocente")
            .setMandatory(false)
            .setType(PagamentoDocente.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoAula.class, "id").setMandatory(true).setType(Long.class);
        tableTipoAulaSum = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoAula.class, "tableTipoAulaSum")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableTipoAulaSum.class);
    }
}
