/*
 * Defines the attributes of the Planos key bean: codeCurso and codePlano, both mandatory Longs in
 * schema CSE, table T_PLANOS. The static block builds them when the class is initialised, so
 * createDefinitionsMap can put both into the map keyed by their names.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlanosId}, table T_PLANOS.
 */
public class PlanosIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codePlano;

    public PlanosIdFieldAttributes() {
    }

    /**
     * Returns null, so PlanosId reports no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codePlano.getName(), codePlano);
        return definitions;
    }

    static {
        // Both key parts are mandatory, which matches PlanosId's equals and hashCode depending on
        // both values.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanosId.class, "codeCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANOS")
            .setMandatory(true)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanosId.class, "codePlano")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANOS")
            .setMandatory(true)
            .setType(Long.class);
    }
}
