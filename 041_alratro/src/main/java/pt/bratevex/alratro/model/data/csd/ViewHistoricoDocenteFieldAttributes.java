/*
 * Builds static metadata for the five attributes of ViewHistoricoDocente: one reference to
 * HistoricoDocente, two Date values and two String values, none of them mandatory. The static
 * block creates each definition once when the class is initialized, and createDefinitionsMap later
 * gathers them into a map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ViewHistoricoDocente}.
 */
public class ViewHistoricoDocenteFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance and assigned only in the static block below, so they are already
     * set before any constructor or instance method can run.
     */
    public static DataSetAttributeDefinition historicoDocente;
    public static DataSetAttributeDefinition dateFinal;
    public static DataSetAttributeDefinition dateInicial;
    public static DataSetAttributeDefinition horasContPeriodo;
    public static DataSetAttributeDefinition horasContratadas;

    public ViewHistoricoDocenteFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of this view is marked as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on each call from the five static definitions, keyed by getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(historicoDocente.getName(), historicoDocente);
        definitions.put(dateFinal.getName(), dateFinal);
        definitions.put(dateInicial.getName(), dateInicial);
        definitions.put(horasContPeriodo.getName(), horasContPeriodo);
        definitions.put(horasContratadas.getName(), horasContratadas);
        return definitions;
    }

    static {
        // Each definition is bound to the ViewHistoricoDocente class and an attribute name, then
        // marked optional and given the Java type that attribute holds.
        historicoDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewHistoricoDocente.class, "historicoDocente")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.HistoricoDocente.class);
        dateFinal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewHistoricoDocente.class, "dateFinal")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewHistoricoDocente.class, "dateInicial")
            .setMandatory(false)
            .setType(java.util.Date.class);
        horasContPeriodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewHistoricoDocente.class, "horasContPeriodo")
            .setMandatory(false)
            .setType(String.class);
        horasContratadas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewHistoricoDocente.class, "horasContratadas")
            .setMandatory(false)
            .setType(String.class);
    }
}
