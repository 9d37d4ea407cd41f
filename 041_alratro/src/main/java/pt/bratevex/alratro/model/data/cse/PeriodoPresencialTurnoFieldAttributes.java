/*
 * Holds the attribute definitions for PeriodoPresencialTurno: one DataSetAttributeDefinition per
 * property, giving its Java type and whether it is mandatory. The static block fills the five
 * fields when the class is initialised, which happens before any instance is constructed.
 * createDefinitionsMap therefore finds them set and returns a new map keyed by each definition's
 * name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PeriodoPresencialTurno}.
 */
public class PeriodoPresencialTurnoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static, so every instance, including the one held in PeriodoPresencialTurno.FieldAttributes,
     * shares the same definitions.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableTurnos;

    public PeriodoPresencialTurnoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description field is defined, so callers receive null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Reads the static definitions, which the static block has assigned by the time any
        // instance exists.
        definitions.put(id.getName(), id);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableTurnos.getName(), tableTurnos);
        return definitions;
    }

    static {
        // Only id is mandatory; the two dates and both linked tables may be left unset.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoPresencialTurno.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoPresencialTurno.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoPresencialTurno.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoPresencialTurno.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableTurnos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoPresencialTurno.class, "tableTurnos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTurnos.class);
    }
}
