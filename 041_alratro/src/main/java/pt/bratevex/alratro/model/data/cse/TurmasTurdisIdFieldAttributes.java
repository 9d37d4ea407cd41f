/*
 * Builds the attribute definitions for the six parts of the `TurmasTurdisId` key. A static
 * initializer creates each definition once, tagged with the CSE schema, the T_TURMAS_TURDIS table,
 * a mandatory flag and a Java type. `createDefinitionsMap` gathers them into a name-keyed map for
 * the framework base class.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TurmasTurdisId}, table T_TURMAS_TURDIS.
 */
public class TurmasTurdisIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned once in the static block below, which runs when the class initializes and so before
     * any instance can call `createDefinitionsMap`; reassigning one changes what every later map
     * holds.
     */
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeLectivo;
    /**
     * `periodo` and `turma` are given no database id, unlike the other four definitions, so they
     * carry only schema, table, mandatory flag and type.
     */
    public static DataSetAttributeDefinition periodo;
    public static DataSetAttributeDefinition turma;
    public static DataSetAttributeDefinition turmaUnica;

    public TurmasTurdisIdFieldAttributes() {
    }

    /**
     * Returns null, so no key part is marked as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map ignores case, so a lookup of "CODECURSO" or "codecurso" finds the `codeCurso`
        // definition; each entry is keyed by the definition's own `getName()`.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(periodo.getName(), periodo);
        definitions.put(turma.getName(), turma);
        definitions.put(turmaUnica.getName(), turmaUnica);
        return definitions;
    }

    static {
        // `codeCurso` and `codeDiscip` are typed `Long`; `codeLectivo`, `periodo`, `turma` and
        // `turmaUnica` are typed `String`.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdisId.class, "codeCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_TURDIS")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdisId.class, "codeDiscip")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_TURDIS")
            .setDatabaseId("CD_DISCIP")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdisId.class, "codeLectivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_TURDIS")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
        periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdisId.class, "periodo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_TURDIS")
            .setMandatory(true)
            .setType(String.class);
        turma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdisId.class, "turma")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_TURDIS")
            .setMandatory(true)
            .setType(String.class);
        turmaUnica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdisId.class, "turmaUnica")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TURMAS_TURDIS")
            .setDatabaseId("TURMA_UNICA")
            .setMandatory(true)
            .setType(String.class);
    }
}
