/*
 * Builds the attribute definitions for Avaluno rows of table T_AVALUNO in schema CSE once, when
 * the class loads, and exposes them as a case-insensitive map. A static initializer assigns all
 * eighteen public static fields. Each field is a chained DataSetAttributeDefinition that carries
 * the bean class, the attribute name, the schema, the table, a mandatory flag and a Java type, and
 * some also carry a column name. createDefinitionsMap then reads those fields, so it depends on
 * the static block having run first. The JVM does this before any instance or static method of the
 * class is used.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Avaluno}, table T_AVALUNO.
 */
public class AvalunoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Key of the row. It is the only attribute marked mandatory, it is typed as AvalunoId (the
     * seven-part composite key bean), and it gets no column name of its own here.
     */
    public static DataSetAttributeDefinition id;
    /**
     * These fields are public, static and not final, so any code can replace a definition. The map
     * built by createDefinitionsMap holds whatever each field refers to at the moment it runs.
     */
    public static DataSetAttributeDefinition codeFinal;
    public static DataSetAttributeDefinition dateAvalia;
    public static DataSetAttributeDefinition idDocExame;
    public static DataSetAttributeDefinition inscri;
    public static DataSetAttributeDefinition nia;
    public static DataSetAttributeDefinition numberAvalia;
    public static DataSetAttributeDefinition protegido;
    public static DataSetAttributeDefinition revisaoNotases;
    public static DataSetAttributeDefinition sqAvalia;
    public static DataSetAttributeDefinition tableEpoava;
    public static DataSetAttributeDefinition tableLocalexame;
    public static DataSetAttributeDefinition tableMotivosCoincide;
    public static DataSetAttributeDefinition tableQualita;
    public static DataSetAttributeDefinition tableSala;
    public static DataSetAttributeDefinition tableSalaInstanceFromId;
    public static DataSetAttributeDefinition tableStaepo;
    public static DataSetAttributeDefinition turmaExame;

    public AvalunoFieldAttributes() {
    }

    /**
     * Always returns null, so it names no description attribute for Avaluno.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each field must be non-null here, or getName() throws NullPointerException. The static
        // block sets every one of them at class initialization.
        definitions.put(id.getName(), id);
        definitions.put(codeFinal.getName(), codeFinal);
        definitions.put(dateAvalia.getName(), dateAvalia);
        definitions.put(idDocExame.getName(), idDocExame);
        definitions.put(inscri.getName(), inscri);
        definitions.put(nia.getName(), nia);
        definitions.put(numberAvalia.getName(), numberAvalia);
        definitions.put(protegido.getName(), protegido);
        definitions.put(revisaoNotases.getName(), revisaoNotases);
        definitions.put(sqAvalia.getName(), sqAvalia);
        definitions.put(tableEpoava.getName(), tableEpoava);
        definitions.put(tableLocalexame.getName(), tableLocalexame);
        definitions.put(tableMotivosCoincide.getName(), tableMotivosCoincide);
        definitions.put(tableQualita.getName(), tableQualita);
        definitions.put(tableSala.getName(), tableSala);
        definitions.put(tableSalaInstanceFromId.getName(), tableSalaInstanceFromId);
        definitions.put(tableStaepo.getName(), tableStaepo);
        definitions.put(turmaExame.getName(), turmaExame);
        return definitions;
    }

    static {
        // Runs once at class initialization, before createDefinitionsMap can be reached. Each
        // chain starts from the bean class and attribute name, then sets schema CSE and table
        // T_AVALUNO.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.AvalunoId.class);
        // Only codeFinal, dateAvalia and numberAvalia call setDatabaseId to name their column
        // (here CD_FINAL). The other fifteen definitions set no column name in this class.
        codeFinal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "codeFinal")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setDatabaseId("CD_FINAL")
            .setMandatory(false)
            .setType(Character.class);
        // Typed as java.sql.Timestamp, so the value carries both date and time of day.
        dateAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "dateAvalia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setDatabaseId("DT_AVALIA")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        idDocExame = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "idDocExame")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(false)
            .setType(Long.class);
        // Typed as the Inscri bean rather than a scalar, so this attribute holds a related object.
        inscri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "inscri")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Inscri.class);
        nia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "nia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(false)
            .setType(String.class);
        // Typed as BigDecimal, so the value keeps exact decimal digits instead of the rounding a
        // double would apply.
        numberAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "numberAvalia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setDatabaseId("NR_AVALIA")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        protegido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "protegido")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(false)
            .setType(Character.class);
        // Typed as java.util.Set, so this attribute is a collection of values rather than a single
        // value.
        revisaoNotases = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "revisaoNotases")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(false)
            .setType(java.util.Set.class);
        sqAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "sqAvalia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(false)
            .setType(String.class);
        tableEpoava = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "tableEpoava")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
        tableLocalexame = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "tableLocalexame")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLocalexame.class);
        tableMotivosCoincide = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "tableMotivosCoincide")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableMotivosCoincide.class);
        tableQualita = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "tableQualita")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableQualita.class);
        // The type comes from the csh package, while the other related beans here come from cse.
        tableSala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "tableSala")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableSala.class);
        // Unlike tableSala, this is typed as a plain Long rather than a bean.
        tableSalaInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "tableSalaInstanceFromId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(false)
            .setType(Long.class);
        tableStaepo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "tableStaepo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableStaepo.class);
        turmaExame = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaluno.class, "turmaExame")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVALUNO")
            .setMandatory(false)
            .setType(String.class);
    }
}
