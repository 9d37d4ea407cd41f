/*
 * Holds the two attribute definitions of the Controle bean. Each is built once in the static block
 * and exposed as a public static field. The mandatory id is typed as the ControleId composite key,
 * and tablePeriodos is optional and typed TablePeriodos. createDefinitionsMap gathers both into a
 * map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Controle}.
 */
public class ControleFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tablePeriodos;

    public ControleFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The static block runs when the class is initialized, before any instance can exist, so
        // neither field is null here.
        definitions.put(id.getName(), id);
        definitions.put(tablePeriodos.getName(), tablePeriodos);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Controle.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.ControleId.class);
        tablePeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Controle.class, "tablePeriodos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
    }
}
