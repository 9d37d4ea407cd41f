/*
 * Holds the metadata for Mapeamentos attributes: a mandatory id of type MapeamentosId and an
 * optional codigosRaides of type CodigosRaides. Both are built once in the static block and
 * gathered into a definitions map keyed by name.
 */
package pt.bratevex.alratro.model.data.raides;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Mapeamentos}.
 */
public class MapeamentosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codigosRaides;

    public MapeamentosFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so no attribute is marked as the description.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Both statics are set by the static block during class initialization, before any
        // instance can call this. Each call builds a new map.
        definitions.put(id.getName(), id);
        definitions.put(codigosRaides.getName(), codigosRaides);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mapeamentos.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.raides.MapeamentosId.class);
        codigosRaides = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mapeamentos.class, "codigosRaides")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.raides.CodigosRaides.class);
    }
}
