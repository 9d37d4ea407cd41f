package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PeriodoPresencialTurno}.
 */
public class PeriodoPresencialTurnoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableTurnos;

    public PeriodoPresencialTurnoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableTurnos.getName(), tableTurnos);
        return definitions;
    }

    static {
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoPresencialTurno.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableTurnos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoPresencialTurno.class, "tableTurnos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTurnos.class);
    }
}
