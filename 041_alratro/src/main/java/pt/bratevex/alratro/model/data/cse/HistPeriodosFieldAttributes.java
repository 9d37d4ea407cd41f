/*
 * Holds one static attribute definition per property of HistPeriodos, each tagged with schema CSE,
 * table T_HIST_PERIODOS, a mandatory flag and a Java type. The static initializer builds all seven
 * definitions once, when the class is loaded. createDefinitionsMap then gathers them into a map
 * keyed by each definition's name that ignores letter case. Only id is mandatory. Four properties
 * are typed as java.util.Set, and the rest as HistPeriodosId or a related bean class.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistPeriodos}, table T_HIST_PERIODOS.
 */
public class HistPeriodosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Definition of the composite key property, typed HistPeriodosId; it is the only definition
     * here marked mandatory.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition histTurUnicas;
    public static DataSetAttributeDefinition histalun;
    public static DataSetAttributeDefinition inscris;
    public static DataSetAttributeDefinition sitalunos;
    public static DataSetAttributeDefinition tablePeriodolectivo;
    public static DataSetAttributeDefinition tipalunos;

    public HistPeriodosFieldAttributes() {
    }

    /**
     * Returns null, so HistPeriodos declares no attribute to use as its description; HistPeriodos
     * beans reach this through their own getDescriptionField.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call from the static fields, which the static block has already
        // set because it runs at class initialisation, before any instance exists. Keys come from
        // getName() and are matched ignoring case, so a later put with the same name in other
        // letter case would replace the earlier entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(histTurUnicas.getName(), histTurUnicas);
        definitions.put(histalun.getName(), histalun);
        definitions.put(inscris.getName(), inscris);
        definitions.put(sitalunos.getName(), sitalunos);
        definitions.put(tablePeriodolectivo.getName(), tablePeriodolectivo);
        definitions.put(tipalunos.getName(), tipalunos);
        return definitions;
    }

    static {
        // Each definition is built by chaining setters on a new instance and cast back to
        // DataSetAttributeDefinition to be stored in its static field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistPeriodos.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HIST_PERIODOS")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.HistPeriodosId.class);
        // Set-typed definitions like this one get schema and table but no setDatabaseId column
        // name, unlike the key columns defined in HistPeriodosIdFieldAttributes.
        histTurUnicas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistPeriodos.class, "histTurUnicas")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HIST_PERIODOS")
            .setMandatory(false)
            .setType(java.util.Set.class);
        histalun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistPeriodos.class, "histalun")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HIST_PERIODOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Histalun.class);
        inscris = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistPeriodos.class, "inscris")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HIST_PERIODOS")
            .setMandatory(false)
            .setType(java.util.Set.class);
        sitalunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistPeriodos.class, "sitalunos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HIST_PERIODOS")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tablePeriodolectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistPeriodos.class, "tablePeriodolectivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HIST_PERIODOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.class);
        tipalunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistPeriodos.class, "tipalunos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HIST_PERIODOS")
            .setMandatory(false)
            .setType(java.util.Set.class);
    }
}
