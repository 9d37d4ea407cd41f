/*
 * Defines the two mandatory Long key attributes of DisopcaoId, mapped to columns CD_DISCIP and
 * CD_GRUPO of CSE.T_DISOPCAO. They are built once as static definitions when the class
 * initializes, and are supplied to the base class as a case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DisopcaoId}, table T_DISOPCAO.
 */
public class DisopcaoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeGrupo;

    public DisopcaoIdFieldAttributes() {
    }

    /**
     * Returns null, so no attribute serves as a description. DisopcaoId.getDescriptionField
     * forwards here.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The keys are the names given to the constructors, so they match the names that
        // DisopcaoId.setAttribute accepts.
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeGrupo.getName(), codeGrupo);
        return definitions;
    }

    static {
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisopcaoId.class, "codeDiscip")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_DISOPCAO")
            .setDatabaseId("CD_DISCIP")
            .setMandatory(true)
            .setType(Long.class);
        codeGrupo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisopcaoId.class, "codeGrupo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_DISOPCAO")
            .setDatabaseId("CD_GRUPO")
            .setMandatory(true)
            .setType(Long.class);
    }
}
