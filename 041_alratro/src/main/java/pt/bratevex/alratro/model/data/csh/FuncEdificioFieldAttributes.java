/*
 * Holds the attribute metadata for FuncEdificio. The static block marks id, typed FuncEdificioId,
 * as mandatory and tableEdificio, typed TableEdificio, as optional. createDefinitionsMap collects
 * both into a case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link FuncEdificio}.
 */
public class FuncEdificioFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableEdificio;

    public FuncEdificioFieldAttributes() {
    }

    /**
     * No description attribute is defined, so null is returned.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Both static definitions are set when the class is initialized, before any instance can
        // call this method, so neither is null here; getName supplies each map key.
        definitions.put(id.getName(), id);
        definitions.put(tableEdificio.getName(), tableEdificio);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncEdificio.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.FuncEdificioId.class);
        tableEdificio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncEdificio.class, "tableEdificio")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableEdificio.class);
    }
}
