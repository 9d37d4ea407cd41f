/*
 * Declares the five key columns of PlandiscAtribId (codeCurso, codeDiscip, codePespecial,
 * codePlano and codeRamo) as mandatory Long attributes in schema CSE, table T_PLANDISC_ATRIB. The
 * static block builds each definition once, when the class is initialised. createDefinitionsMap
 * then indexes those shared instances by name in a case-insensitive map.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlandiscAtribId}, table T_PLANDISC_ATRIB.
 */
public class PlandiscAtribIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance and assigned in the static block below, which runs at class
     * initialisation, so they are set before any constructor or createDefinitionsMap call can read
     * them.
     */
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codePespecial;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;

    public PlandiscAtribIdFieldAttributes() {
    }

    /**
     * Returns null, so none of the five attributes is designated as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on each call, keyed by each definition's getName(). Because the map
        // is case-insensitive, a lookup for "CODECURSO" finds codeCurso. Two definitions with the
        // same name would overwrite each other, so each one needs a distinct name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codePespecial.getName(), codePespecial);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        return definitions;
    }

    static {
        // Each definition is bound to PlandiscAtribId and one property name, then chained through
        // setters that fix the schema, table, mandatory flag and Long value type.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscAtribId.class, "codeCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC_ATRIB")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscAtribId.class, "codeDiscip")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC_ATRIB")
            .setMandatory(true)
            .setType(Long.class);
        codePespecial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscAtribId.class, "codePespecial")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC_ATRIB")
            .setMandatory(true)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscAtribId.class, "codePlano")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC_ATRIB")
            .setMandatory(true)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscAtribId.class, "codeRamo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC_ATRIB")
            .setMandatory(true)
            .setType(Long.class);
    }
}
