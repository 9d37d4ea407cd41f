/*
 * Defines ReembolsoId's three key parts as mandatory Long attributes, created once in the static
 * block under the same camel-case names as ReembolsoId.Fields. They are returned to the base class
 * in a case-insensitive map keyed by definition name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReembolsoId}.
 */
public class ReembolsoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idIfinanceira;
    public static DataSetAttributeDefinition idSerie;
    public static DataSetAttributeDefinition numberReembolso;

    public ReembolsoIdFieldAttributes() {
    }

    /**
     * Null means ReembolsoId names no description attribute, and ReembolsoId.getDescriptionField
     * forwards this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Built anew on each call; the static block has already run at class initialisation, so
        // none of the three fields is null here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idIfinanceira.getName(), idIfinanceira);
        definitions.put(idSerie.getName(), idSerie);
        definitions.put(numberReembolso.getName(), numberReembolso);
        return definitions;
    }

    static {
        idIfinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReembolsoId.class, "idIfinanceira")
            .setMandatory(true)
            .setType(Long.class);
        idSerie = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReembolsoId.class, "idSerie")
            .setMandatory(true)
            .setType(Long.class);
        numberReembolso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReembolsoId.class, "numberReembolso")
            .setMandatory(true)
            .setType(Long.class);
    }
}
