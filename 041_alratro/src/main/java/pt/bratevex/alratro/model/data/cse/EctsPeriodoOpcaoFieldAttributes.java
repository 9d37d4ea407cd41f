/*
 * Builds the two attribute definitions of EctsPeriodoOpcao once in a static initializer and gives
 * them to the framework as a map keyed by each definition's name. id is mandatory and typed as the
 * composite key bean; tablePeriodos is optional and typed as the linked TablePeriodos bean.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EctsPeriodoOpcao}.
 */
public class EctsPeriodoOpcaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tablePeriodos;

    public EctsPeriodoOpcaoFieldAttributes() {
    }

    /**
     * Returns null, so the bean has no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Both static fields are set by the static block when the class loads, before any instance
        // can call this.
        definitions.put(id.getName(), id);
        definitions.put(tablePeriodos.getName(), tablePeriodos);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EctsPeriodoOpcao.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.EctsPeriodoOpcaoId.class);
        tablePeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EctsPeriodoOpcao.class, "tablePeriodos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
    }
}
