/*
 * Holds one static DataSetAttributeDefinition per PlandiscAtrib attribute, all built in the static
 * initializer when the class loads. Each definition records schema CSE, table T_PLANDISC_ATRIB,
 * whether the attribute is mandatory and its Java type. createDefinitionsMap gathers them into a
 * case-insensitive map keyed by attribute name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlandiscAtrib}, table T_PLANDISC_ATRIB.
 */
public class PlandiscAtribFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These are public static and assigned only in the static block below, so they are set before
     * any instance can exist.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeASCur;
    public static DataSetAttributeDefinition plandisc;
    public static DataSetAttributeDefinition planoEspecial;
    public static DataSetAttributeDefinition tablePeriodos;

    public PlandiscAtribFieldAttributes() {
    }

    /**
     * Null means this table declares no description field. PlandiscAtrib.getDescriptionField
     * returns this value as is.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's name, and lookups ignore case, so "CODEASCUR" finds the
        // codeASCur definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeASCur.getName(), codeASCur);
        definitions.put(plandisc.getName(), plandisc);
        definitions.put(planoEspecial.getName(), planoEspecial);
        definitions.put(tablePeriodos.getName(), tablePeriodos);
        return definitions;
    }

    static {
        // Only id is mandatory. Its type is the composite key class rather than a scalar.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscAtrib.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC_ATRIB")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.PlandiscAtribId.class);
        codeASCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscAtrib.class, "codeASCur")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC_ATRIB")
            .setMandatory(false)
            .setType(Long.class);
        // Relation attributes carry the linked bean class as their type.
        plandisc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscAtrib.class, "plandisc")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC_ATRIB")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Plandisc.class);
        planoEspecial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscAtrib.class, "planoEspecial")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC_ATRIB")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.PlanoEspecial.class);
        tablePeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscAtrib.class, "tablePeriodos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC_ATRIB")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
    }
}
