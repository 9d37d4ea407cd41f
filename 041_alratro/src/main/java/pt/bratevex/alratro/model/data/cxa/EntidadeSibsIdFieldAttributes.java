/*
 * Defines the two attributes of the EntidadeSibsId key, entidade and idIfinanceira, both mandatory
 * Long values, and gives them to the base class as a case-insensitive map keyed by attribute name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EntidadeSibsId}.
 */
public class EntidadeSibsIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition entidade;
    public static DataSetAttributeDefinition idIfinanceira;

    public EntidadeSibsIdFieldAttributes() {
    }

    /**
     * Returns null, so the key names no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on each call. Class initialisation runs the static block before any
        // instance can call this, so both definitions are already set.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(entidade.getName(), entidade);
        definitions.put(idIfinanceira.getName(), idIfinanceira);
        return definitions;
    }

    static {
        entidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EntidadeSibsId.class, "entidade")
            .setMandatory(true)
            .setType(Long.class);
        idIfinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EntidadeSibsId.class, "idIfinanceira")
            .setMandatory(true)
            .setType(Long.class);
    }
}
