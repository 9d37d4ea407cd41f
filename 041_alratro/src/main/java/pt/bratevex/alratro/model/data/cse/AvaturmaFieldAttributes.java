/*
 * Holds the metadata for each attribute of Avaturma as one public static
 * DataSetAttributeDefinition, nineteen in all. The static initializer builds each one with the
 * bean class, the attribute name, schema CSE, table T_AVATURMA, a mandatory flag and the Java
 * type. createDefinitionsMap gathers them into a CaseInsensitiveHashMap keyed by attribute name.
 * Avaturma keeps one shared instance of this class and hands it to its data sets, and its
 * getDescriptionField delegates here.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Avaturma}, table T_AVATURMA.
 */
public class AvaturmaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public and non-final, set by the static block below; Java runs that block when the class is
     * initialized, before any instance exists, so createDefinitionsMap finds them set.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeAutoInscrever;
    public static DataSetAttributeDefinition dataConsulta;
    public static DataSetAttributeDefinition dateExame;
    public static DataSetAttributeDefinition descAvalia;
    public static DataSetAttributeDefinition horaFinalConsulta;
    public static DataSetAttributeDefinition horaInicioConsulta;
    public static DataSetAttributeDefinition ntMaxima;
    public static DataSetAttributeDefinition ntMinima;
    public static DataSetAttributeDefinition numberNotApr;
    public static DataSetAttributeDefinition numberNotRep;
    public static DataSetAttributeDefinition numberPondera;
    public static DataSetAttributeDefinition sala;
    public static DataSetAttributeDefinition syncAvaluno;
    public static DataSetAttributeDefinition tableEpoava;
    public static DataSetAttributeDefinition tableSala;
    public static DataSetAttributeDefinition tableSalaId;
    public static DataSetAttributeDefinition tableSalaProxyFromId;
    public static DataSetAttributeDefinition turma;

    public AvaturmaFieldAttributes() {
    }

    /**
     * Null means no attribute is marked as the description; Avaturma.getDescriptionField passes
     * this value on unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName(), the name given to each constructor in the static block, so
        // lookups use the same spelling as Avaturma's by-name accessors.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeAutoInscrever.getName(), codeAutoInscrever);
        definitions.put(dataConsulta.getName(), dataConsulta);
        definitions.put(dateExame.getName(), dateExame);
        definitions.put(descAvalia.getName(), descAvalia);
        definitions.put(horaFinalConsulta.getName(), horaFinalConsulta);
        definitions.put(horaInicioConsulta.getName(), horaInicioConsulta);
        definitions.put(ntMaxima.getName(), ntMaxima);
        definitions.put(ntMinima.getName(), ntMinima);
        definitions.put(numberNotApr.getName(), numberNotApr);
        definitions.put(numberNotRep.getName(), numberNotRep);
        definitions.put(numberPondera.getName(), numberPondera);
        definitions.put(sala.getName(), sala);
        definitions.put(syncAvaluno.getName(), syncAvaluno);
        definitions.put(tableEpoava.getName(), tableEpoava);
        definitions.put(tableSala.getName(), tableSala);
        definitions.put(tableSalaId.getName(), tableSalaId);
        definitions.put(tableSalaProxyFromId.getName(), tableSalaProxyFromId);
        definitions.put(turma.getName(), turma);
        return definitions;
    }

    static {
        // The composite key is the only attribute marked mandatory, and its type is the key class
        // AvaturmaId rather than a single column type.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.AvaturmaId.class);
        // Plain attributes are optional and typed with their bean field's class: String here and
        // for three others, Date for the two dates, Long for the four hour and id values, and
        // BigDecimal for the five numeric ones.
        codeAutoInscrever = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "codeAutoInscrever")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(String.class);
        dataConsulta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "dataConsulta")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // Only dateExame and numberPondera name their column through setDatabaseId, as DT_EXAME
        // and NR_PONDERA, matching the column notes on the bean's fields.
        dateExame = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "dateExame")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setDatabaseId("DT_EXAME")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "descAvalia")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(String.class);
        horaFinalConsulta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "horaFinalConsulta")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(Long.class);
        horaInicioConsulta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "horaInicioConsulta")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(Long.class);
        ntMaxima = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "ntMaxima")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        ntMinima = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "ntMinima")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberNotApr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "numberNotApr")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberNotRep = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "numberNotRep")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberPondera = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "numberPondera")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setDatabaseId("NR_PONDERA")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        sala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "sala")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(String.class);
        syncAvaluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "syncAvaluno")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(String.class);
        // Relation attributes carry the related bean class as their type; tableSalaId and
        // tableSalaProxyFromId, listed beside tableSala, are plain Long values.
        tableEpoava = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "tableEpoava")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
        tableSala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "tableSala")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableSala.class);
        tableSalaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "tableSalaId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(Long.class);
        tableSalaProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "tableSalaProxyFromId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(Long.class);
        // A new attribute needs a field above, a definition in this block and a put in
        // createDefinitionsMap, or it will be absent from the map.
        turma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Avaturma.class, "turma")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_AVATURMA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Turma.class);
    }
}
