/*
 * Builds the static attribute metadata for Agrupamento. The static block creates three definitions
 * once, when the class is initialised: id (mandatory, typed AgrupamentoId), descAgrupamento
 * (optional String) and tableLectivo (optional TableLectivo). createDefinitionsMap then puts each
 * definition into a fresh map keyed by its own name, so callers look attributes up by the same
 * strings the bean uses.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Agrupamento}.
 */
public class AgrupamentoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition descAgrupamento;
    public static DataSetAttributeDefinition tableLectivo;

    public AgrupamentoFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is marked as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on every call. The static fields are already set here, because class
        // initialisation runs the static block before any instance can exist.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(descAgrupamento.getName(), descAgrupamento);
        definitions.put(tableLectivo.getName(), tableLectivo);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Agrupamento.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.AgrupamentoId.class);
        descAgrupamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Agrupamento.class, "descAgrupamento")
            .setMandatory(false)
            .setType(String.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Agrupamento.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
    }
}
