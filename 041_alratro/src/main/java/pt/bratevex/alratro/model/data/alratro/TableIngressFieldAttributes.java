/*
 * Declares the four attribute definitions of TableIngress and gathers them into one map keyed by
 * each definition's name. All four are in schema ALRATRO and table T_TBINGRESS, and all are marked
 * not mandatory. The static block builds them once at class initialisation, so they exist before
 * any instance calls createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableIngress}.
 */
public class TableIngressFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition assocRegCandIngs;
    public static DataSetAttributeDefinition codeIngress;
    public static DataSetAttributeDefinition descIngress;
    public static DataSetAttributeDefinition recInstCur;

    public TableIngressFieldAttributes() {
    }

    /**
     * Returns null, so TableIngress reports no description attribute either.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // All four definitions go in, including the relation set, which
        // TableIngress.Fields.values() leaves out.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(assocRegCandIngs.getName(), assocRegCandIngs);
        definitions.put(codeIngress.getName(), codeIngress);
        definitions.put(descIngress.getName(), descIngress);
        definitions.put(recInstCur.getName(), recInstCur);
        return definitions;
    }

    static {
        // The relation is typed as java.util.Set alone; the element type AssocRegCandIng is not
        // recorded in the definition.
        assocRegCandIngs = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableIngress.class, "assocRegCandIngs")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBINGRESS")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // Typed Long to match the bean's key field codeIngress, which setAttributeFromString
        // parses with Long.valueOf.
        codeIngress = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableIngress.class, "codeIngress")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBINGRESS")
            .setMandatory(false)
            .setType(Long.class);
        descIngress = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableIngress.class, "descIngress")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBINGRESS")
            .setMandatory(false)
            .setType(String.class);
        recInstCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableIngress.class, "recInstCur")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBINGRESS")
            .setMandatory(false)
            .setType(String.class);
    }
}
