/*
 * Static attribute definitions for the three properties of HistTurUnica. Each is tied to table
 * T_HIST_TUR_UNICA in schema CSE, with a mandatory flag and a Java type; all are built once in a
 * static initialiser and gathered into a case-insensitive map when the framework asks for it.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistTurUnica}, table T_HIST_TUR_UNICA.
 */
public class HistTurUnicaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned in the static block below, which runs at class initialisation, before any instance
     * can call createDefinitionsMap.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition histPeriodos;
    public static DataSetAttributeDefinition turmasCurso;

    public HistTurUnicaFieldAttributes() {
    }

    /**
     * Null, so no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys each definition by getName() in a case-insensitive map, so "ID" and "id" find the
        // same entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(histPeriodos.getName(), histPeriodos);
        definitions.put(turmasCurso.getName(), turmasCurso);
        return definitions;
    }

    static {
        // Only the key is mandatory; both relations are optional. Unlike the key's four column
        // definitions, none of these three sets a database column name.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistTurUnica.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HIST_TUR_UNICA")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.HistTurUnicaId.class);
        histPeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistTurUnica.class, "histPeriodos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HIST_TUR_UNICA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.HistPeriodos.class);
        turmasCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistTurUnica.class, "turmasCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HIST_TUR_UNICA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TurmasCurso.class);
    }
}
