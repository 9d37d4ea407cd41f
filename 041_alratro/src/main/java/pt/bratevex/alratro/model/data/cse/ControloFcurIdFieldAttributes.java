/*
 * Builds and exposes six mandatory Long attribute definitions for the key bean ControloFcurId,
 * each tied to schema CSE and table T_CONTROLO_FCUR. A static initializer fills the public static
 * fields when the class is initialized, so they are set before any instance exists and before
 * createDefinitionsMap reads them. The inherited base class then gets its name-to-definition map
 * from createDefinitionsMap, with names matched ignoring case.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ControloFcurId}, table T_CONTROLO_FCUR.
 */
public class ControloFcurIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance and assigned only in the static block below; if any were still
     * null, createDefinitionsMap would throw NullPointerException on getName.
     */
    public static DataSetAttributeDefinition codeCiclo;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeIndex;
    public static DataSetAttributeDefinition codeItem;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;

    public ControloFcurIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No attribute is designated as the description field, so callers receive null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's own name, and the map ignores case, so a lookup of
        // "CODECURSO" finds codeCurso; a definition with a repeated name would replace the earlier
        // entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCiclo.getName(), codeCiclo);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeIndex.getName(), codeIndex);
        definitions.put(codeItem.getName(), codeItem);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        return definitions;
    }

    static {
        // All six definitions share schema, table, mandatory flag and Long type; they differ in
        // the attribute name and in whether a column id is set.
        codeCiclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ControloFcurId.class, "codeCiclo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CONTROLO_FCUR")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ControloFcurId.class, "codeCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CONTROLO_FCUR")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        codeIndex = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ControloFcurId.class, "codeIndex")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CONTROLO_FCUR")
            .setMandatory(true)
            .setType(Long.class);
        codeItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ControloFcurId.class, "codeItem")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CONTROLO_FCUR")
            .setDatabaseId("CD_ITEM")
            .setMandatory(true)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ControloFcurId.class, "codePlano")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CONTROLO_FCUR")
            .setDatabaseId("CD_PLANO")
            .setMandatory(true)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ControloFcurId.class, "codeRamo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CONTROLO_FCUR")
            .setDatabaseId("CD_RAMO")
            .setMandatory(true)
            .setType(Long.class);
    }
}
