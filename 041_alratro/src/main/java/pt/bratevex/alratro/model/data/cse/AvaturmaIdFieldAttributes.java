/*
 * Describes each of the six AvaturmaId key fields for the data layer: its schema, table and
 * column, its Java type, and that it is required. The static block builds these definitions once
 * when the class loads. createDefinitionsMap then gathers them into a map keyed by field name that
 * ignores case.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AvaturmaId}, table T_AVATURMA.
 */
public class AvaturmaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Filled by the static block below, which runs when the class loads and so before any instance
     * can call createDefinitionsMap.
     */
    public static DataSetAttributeDefinition codeAvalia;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeGruAva;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeTurma;

    public AvaturmaIdFieldAttributes() {
    }

    /**
     * Null means this bean names no field for describing a row.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's own name, and lookups ignore case, so "CODETURMA" finds
        // codeTurma.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAvalia.getName(), codeAvalia);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeGruAva.getName(), codeGruAva);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeTurma.getName(), codeTurma);
        return definitions;
    }

    static {
        // Each chain sets the schema, table, column, mandatory flag and Java type, and the result
        // is cast back to DataSetAttributeDefinition before it is stored. The type set here
        // matches the cast that AvaturmaId.setAttribute uses for the same field.
        codeAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AvaturmaId.class, "codeAvalia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setDatabaseId("CD_AVALIA")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AvaturmaId.class, "codeDiscip")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setDatabaseId("CD_DISCIP")
            .setMandatory(true)
            .setType(Long.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AvaturmaId.class, "codeDuracao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setDatabaseId("CD_DURACAO")
            .setMandatory(true)
            .setType(String.class);
        codeGruAva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AvaturmaId.class, "codeGruAva")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setDatabaseId("CD_GRU_AVA")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AvaturmaId.class, "codeLectivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
        codeTurma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AvaturmaId.class, "codeTurma")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setDatabaseId("CD_TURMA")
            .setMandatory(true)
            .setType(String.class);
    }
}
