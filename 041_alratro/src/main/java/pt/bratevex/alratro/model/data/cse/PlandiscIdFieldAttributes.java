/*
 * Holds the attribute metadata for PlandiscId: four Long attributes, each marked mandatory and
 * each tied to a column of table T_PLANDISC in schema CSE. The static block builds these
 * definitions once, when the class is first initialised. createDefinitionsMap then indexes those
 * same shared objects by attribute name for each instance.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlandiscId}, table T_PLANDISC.
 */
public class PlandiscIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance and assigned in the static block, so these fields are set before
     * any constructor of this class can run.
     */
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;

    public PlandiscIdFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of PlandiscId is marked as its description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are the names given to each definition's constructor, and the map ignores case, so
        // a lookup of "CODEPLANO" finds codePlano.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        return definitions;
    }

    static {
        // Maps bean property codeCurso to column CD_CURSO. The next three follow the same pattern
        // with CD_DISCIP, CD_PLANO and CD_RAMO.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscId.class, "codeCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscId.class, "codeDiscip")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setDatabaseId("CD_DISCIP")
            .setMandatory(true)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscId.class, "codePlano")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setDatabaseId("CD_PLANO")
            .setMandatory(true)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscId.class, "codeRamo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANDISC")
            .setDatabaseId("CD_RAMO")
            .setMandatory(true)
            .setType(Long.class);
    }
}
