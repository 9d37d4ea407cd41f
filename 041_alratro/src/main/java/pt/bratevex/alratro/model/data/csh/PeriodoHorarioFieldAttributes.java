/*
 * Declares the dataset attribute metadata for PeriodoHorario. A static block builds one definition
 * per property when the class loads, and createDefinitionsMap gathers those same shared objects
 * into a case-insensitive map keyed by each definition's name. The id property is mandatory and
 * typed as the composite key class PeriodoHorarioId. The configInstituicao and tablePeriodoHorario
 * properties are optional and typed as the related entity classes.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PeriodoHorario}.
 */
public class PeriodoHorarioFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition configInstituicao;
    public static DataSetAttributeDefinition tablePeriodoHorario;

    public PeriodoHorarioFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returning null declares that this bean has no description attribute.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each key comes from getName, and the map ignores case, so lookups such as "ID" or "Id"
        // resolve to the same definition.
        definitions.put(id.getName(), id);
        definitions.put(configInstituicao.getName(), configInstituicao);
        definitions.put(tablePeriodoHorario.getName(), tablePeriodoHorario);
        return definitions;
    }

    static {
        // The cast restores the DataSetAttributeDefinition type after the chained setters.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoHorario.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.PeriodoHorarioId.class);
        configInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoHorario.class, "configInstituicao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.ConfigInstituicao.class);
        tablePeriodoHorario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoHorario.class, "tablePeriodoHorario")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TablePeriodoHorario.class);
    }
}
