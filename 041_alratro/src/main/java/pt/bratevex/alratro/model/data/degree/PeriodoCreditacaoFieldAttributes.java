/*
 * Holds one attribute definition per PeriodoCreditacao property, recording its name, Java type and
 * whether it is mandatory; id is the only mandatory one. The static block builds all six
 * definitions during class initialisation, which finishes before any instance exists, so
 * createDefinitionsMap can read the fields without null checks. The map it returns is
 * case-insensitive and keyed by each definition's own name.
 */
package pt.bratevex.alratro.model.data.degree;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PeriodoCreditacao}.
 */
public class PeriodoCreditacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition dataInicio;
    public static DataSetAttributeDefinition dataFim;
    public static DataSetAttributeDefinition cursosId;

    public PeriodoCreditacaoFieldAttributes() {
    }

    /**
     * Returns null, so no property is named as this bean's description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A case-insensitive map, so later lookups for "DATAINICIO" or "datainicio" find the same
        // definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(cursos.getName(), cursos);
        definitions.put(id.getName(), id);
        definitions.put(ativo.getName(), ativo);
        definitions.put(dataInicio.getName(), dataInicio);
        definitions.put(dataFim.getName(), dataFim);
        definitions.put(cursosId.getName(), cursosId);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoCreditacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoCreditacao.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        dataInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoCreditacao.class, "dataInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dataFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoCreditacao.class, "dataFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // cursos is typed as the Cursos bean while cursosId is a plain Long column; both are
        // optional.
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoCreditacao.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        cursosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoCreditacao.class, "cursosId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
