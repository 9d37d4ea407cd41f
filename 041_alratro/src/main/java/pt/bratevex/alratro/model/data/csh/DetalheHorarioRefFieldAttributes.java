/*
 * Describes each persisted attribute of DetalheHorarioRef in the CSH schema table
 * T_DETALHE_HORARIO_REF as a DataSetAttributeDefinition. The static block builds every definition
 * once, when the class is initialised. createDefinitionsMap then gathers them into a
 * case-insensitive map keyed by each definition's name. That order matters: the map reads the
 * static fields, so they must be filled before it runs, and the static block ensures this.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DetalheHorarioRef}, table T_DETALHE_HORARIO_REF.
 */
public class DetalheHorarioRefFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance of this class, because it is static and assigned only in the static
     * block; its type is the composite key class DetalheHorarioRefId, and it is the only attribute
     * marked mandatory.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition funcionarios;
    /**
     * Plain Long kept alongside the funcionarios relation; it is defined separately so the numeric
     * value can be read or set without loading the related object.
     */
    public static DataSetAttributeDefinition funcionariosId;
    public static DataSetAttributeDefinition horarioReferencia;
    public static DataSetAttributeDefinition tableSala;
    public static DataSetAttributeDefinition tableSalaId;
    public static DataSetAttributeDefinition turma;

    public DetalheHorarioRefFieldAttributes() {
    }

    /**
     * Returns null, so DetalheHorarioRef declares no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Case-insensitive keys let callers look up "TURMA" or "turma" and get the same
        // definition; if two definitions shared a name, the later put would replace the earlier
        // one.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(funcionariosId.getName(), funcionariosId);
        definitions.put(horarioReferencia.getName(), horarioReferencia);
        definitions.put(tableSala.getName(), tableSala);
        definitions.put(tableSalaId.getName(), tableSalaId);
        definitions.put(turma.getName(), turma);
        return definitions;
    }

    static {
        // Each chained call fills one property of the definition and returns the chain, and the
        // result is cast back to DataSetAttributeDefinition so it can be stored in the typed
        // static field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheHorarioRef.class, "id")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_HORARIO_REF")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.DetalheHorarioRefId.class);
        // The relation to Funcionarios is tied to the single column CD_DOCENTE through
        // setDatabaseId.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheHorarioRef.class, "funcionarios")
            .setDatabaseId("CD_DOCENTE")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_HORARIO_REF")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheHorarioRef.class, "funcionariosId")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_HORARIO_REF")
            .setMandatory(false)
            .setType(Long.class);
        horarioReferencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheHorarioRef.class, "horarioReferencia")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_HORARIO_REF")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.HorarioReferencia.class);
        tableSala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheHorarioRef.class, "tableSala")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_HORARIO_REF")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableSala.class);
        tableSalaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheHorarioRef.class, "tableSalaId")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_HORARIO_REF")
            .setMandatory(false)
            .setType(Long.class);
        // The relation to Turma spans four key columns, given in order as one comma-separated
        // database id.
        turma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheHorarioRef.class, "turma")
            .setDatabaseId("CD_LECTIVO,CD_PERIODO,CD_DISCIP,CD_TURMA")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_HORARIO_REF")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Turma.class);
    }
}
