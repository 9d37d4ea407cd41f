/*
 * Holds the three attribute definitions of PeriodoProrrogacao, id, cursos and cursosId, and
 * exposes them through a case-insensitive map keyed by each definition's name. The static block
 * builds them once, when the class is initialised. Only id is mandatory, cursos is typed as the
 * Cursos bean and cursosId as a Long, and getDescriptionField returns null because no description
 * field is defined.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PeriodoProrrogacao}.
 */
public class PeriodoProrrogacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition cursosId;

    public PeriodoProrrogacaoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each key is the definition's own getName value, so a lookup such as "CURSOSID" finds
        // cursosId through the case-insensitive map.
        definitions.put(id.getName(), id);
        definitions.put(cursos.getName(), cursos);
        definitions.put(cursosId.getName(), cursosId);
        return definitions;
    }

    static {
        // Class initialisation runs this block before any constructor can finish, so
        // createDefinitionsMap finds all three fields assigned.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoProrrogacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoProrrogacao.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        cursosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoProrrogacao.class, "cursosId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
