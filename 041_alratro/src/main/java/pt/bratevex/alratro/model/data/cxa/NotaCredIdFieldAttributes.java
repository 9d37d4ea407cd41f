/*
 * Builds the three attribute definitions of NotaCredId once, in a static block, and hands them to
 * the inherited definitions machinery through createDefinitionsMap. All three are mandatory Long
 * values, and the static fields are shared by every instance. Class initialization runs the static
 * block before any constructor, so the map never reads an unset field.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link NotaCredId}.
 */
public class NotaCredIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idIfinanceira;
    public static DataSetAttributeDefinition idSerie;
    public static DataSetAttributeDefinition numberNotaCred;

    public NotaCredIdFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description of a NotaCredId.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on each call, keyed by each definition's own name, and reuses the
        // same shared definition objects.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idIfinanceira.getName(), idIfinanceira);
        definitions.put(idSerie.getName(), idSerie);
        definitions.put(numberNotaCred.getName(), numberNotaCred);
        return definitions;
    }

    static {
        // The cast brings the chained builder result back to DataSetAttributeDefinition for the
        // static field.
        idIfinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCredId.class, "idIfinanceira")
            .setMandatory(true)
            .setType(Long.class);
        idSerie = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCredId.class, "idSerie")
            .setMandatory(true)
            .setType(Long.class);
        numberNotaCred = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCredId.class, "numberNotaCred")
            .setMandatory(true)
            .setType(Long.class);
    }
}
