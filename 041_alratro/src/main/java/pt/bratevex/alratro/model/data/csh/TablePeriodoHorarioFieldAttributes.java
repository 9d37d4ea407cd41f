/*
 * Declares the six attribute definitions of TablePeriodoHorario, one for each mapped field, each
 * giving its Java type and whether it is mandatory; only id is mandatory. The static block fills
 * them once when the class is initialised. createDefinitionsMap then gathers all six into a map
 * keyed by name that ignores case, so both the relation attributes and the scalar columns can be
 * looked up.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TablePeriodoHorario}.
 */
public class TablePeriodoHorarioFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition periodoHorarios;
    public static DataSetAttributeDefinition tableLectivo;

    public TablePeriodoHorarioFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description attribute is set, so TablePeriodoHorario.getDescriptionField returns null
        // as well.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Unlike Fields.values, this map includes the periodoHorarios and tableLectivo
        // definitions, keyed by getName.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        definitions.put(periodoHorarios.getName(), periodoHorarios);
        definitions.put(tableLectivo.getName(), tableLectivo);
        return definitions;
    }

    static {
        // Runs once at class initialisation, before any instance is constructed, so
        // createDefinitionsMap finds all six definitions set.
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodoHorario.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodoHorario.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodoHorario.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodoHorario.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        // Typed as the raw Set class, so the definition records the collection type but not its
        // PeriodoHorario element type.
        periodoHorarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodoHorario.class, "periodoHorarios")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // Typed as the TableLectivo class, so this attribute holds the related object rather than
        // its code.
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePeriodoHorario.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
    }
}
