/*
 * Declares the nine attribute definitions of CursoAnoLetivoPeriodo, each with its name, Java type
 * and mandatory flag. They are built in a static block that runs when the class is first loaded.
 * createDefinitionsMap then puts those same static objects into a CaseInsensitiveHashMap keyed by
 * each definition's name. The bean class keeps one shared instance and returns it from
 * getDefinitions.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CursoAnoLetivoPeriodo}.
 */
public class CursoAnoLetivoPeriodoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are static and shared by every instance; the static block below sets them
     * before any constructor or instance method of this class can run.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition dateInicioEntFa;
    public static DataSetAttributeDefinition dateLimEntFa;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition cursoAnoLetivo;
    public static DataSetAttributeDefinition cursoAnoLetivoInstanceFromId;
    public static DataSetAttributeDefinition dateLmtAnulaCalcProp;
    public static DataSetAttributeDefinition tablePeriodos;

    public CursoAnoLetivoPeriodoFieldAttributes() {
    }

    /**
     * Returns null for this bean, and CursoAnoLetivoPeriodo.getDescriptionField passes that value
     * on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(cursoAnoLetivo.getName(), cursoAnoLetivo);
        definitions.put(cursoAnoLetivoInstanceFromId.getName(), cursoAnoLetivoInstanceFromId);
        definitions.put(dateLmtAnulaCalcProp.getName(), dateLmtAnulaCalcProp);
        definitions.put(tablePeriodos.getName(), tablePeriodos);
        definitions.put(dateLimEntFa.getName(), dateLimEntFa);
        definitions.put(dateInicioEntFa.getName(), dateInicioEntFa);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // Only the key id is mandatory. The types mirror the bean's fields: Long for id and the
        // numeric codes, Date for the three date columns, String for codeLectivo, and the bean
        // classes for the two relations.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivoPeriodo.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivoPeriodo.class, "codeCurso")
            .setMandatory(false)
            .setType(Long.class);
        dateInicioEntFa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivoPeriodo.class, "dateInicioEntFa")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateLimEntFa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivoPeriodo.class, "dateLimEntFa")
            .setMandatory(false)
            .setType(java.util.Date.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivoPeriodo.class, "codeLectivo")
            .setMandatory(false)
            .setType(String.class);
        cursoAnoLetivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivoPeriodo.class, "cursoAnoLetivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.CursoAnoLetivo.class);
        cursoAnoLetivoInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivoPeriodo.class, "cursoAnoLetivoInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        dateLmtAnulaCalcProp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivoPeriodo.class, "dateLmtAnulaCalcProp")
            .setMandatory(false)
            .setType(java.util.Date.class);
        tablePeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivoPeriodo.class, "tablePeriodos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
    }
}
