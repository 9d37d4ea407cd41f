/*
 * Builds the attribute metadata for Faltasalu rows. A static block creates one optional definition
 * per attribute, each tied to schema CSE and table T_FALTASALU. createDefinitionsMap then gathers
 * them into a map that is keyed by attribute name and ignores case. The definitions sit in static
 * fields, so the map built by any instance holds the same definition objects.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Faltasalu}, table T_FALTASALU.
 */
public class FaltasaluFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * One public static definition per bean attribute. The static block below assigns all eight
     * when the class initializes, before any instance exists, so createDefinitionsMap can
     * dereference them.
     */
    public static DataSetAttributeDefinition codeFuncionario;
    public static DataSetAttributeDefinition codeJustif;
    public static DataSetAttributeDefinition dateFalta;
    public static DataSetAttributeDefinition detalheAula;
    public static DataSetAttributeDefinition horaInicio;
    public static DataSetAttributeDefinition hourFalta;
    public static DataSetAttributeDefinition inscri;
    public static DataSetAttributeDefinition turma;

    public FaltasaluFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is declared as the description of a Faltasalu row.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are each definition's own name, and the map ignores case, so a lookup of
        // "DATEFALTA" finds the dateFalta entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeFuncionario.getName(), codeFuncionario);
        definitions.put(codeJustif.getName(), codeJustif);
        definitions.put(dateFalta.getName(), dateFalta);
        definitions.put(detalheAula.getName(), detalheAula);
        definitions.put(horaInicio.getName(), horaInicio);
        definitions.put(hourFalta.getName(), hourFalta);
        definitions.put(inscri.getName(), inscri);
        definitions.put(turma.getName(), turma);
        return definitions;
    }

    static {
        // Scalar attributes carry a column id and a plain Java type; codeFuncionario, for example,
        // is read from column CD_FUNCIONARIO as a Long.
        codeFuncionario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "codeFuncionario")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_FALTASALU")
            .setDatabaseId("CD_FUNCIONARIO")
            .setMandatory(false)
            .setType(Long.class);
        codeJustif = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "codeJustif")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_FALTASALU")
            .setDatabaseId("CD_JUSTIF")
            .setMandatory(false)
            .setType(Character.class);
        dateFalta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "dateFalta")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_FALTASALU")
            .setDatabaseId("DT_FALTA")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // detalheAula, inscri and turma get no column id and are typed by a bean class, which
        // marks them as references to other tables rather than single columns.
        detalheAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "detalheAula")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_FALTASALU")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.DetalheAula.class);
        horaInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "horaInicio")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_FALTASALU")
            .setDatabaseId("HORA_INICIO")
            .setMandatory(false)
            .setType(Long.class);
        // hourFalta is held as a String while horaInicio is a Long, so the two time-like
        // attributes are not interchangeable.
        hourFalta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "hourFalta")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_FALTASALU")
            .setDatabaseId("HR_FALTA")
            .setMandatory(false)
            .setType(String.class);
        inscri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "inscri")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_FALTASALU")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Inscri.class);
        turma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Faltasalu.class, "turma")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_FALTASALU")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Turma.class);
    }
}
