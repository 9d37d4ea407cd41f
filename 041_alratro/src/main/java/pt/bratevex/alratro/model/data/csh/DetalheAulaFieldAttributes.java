/*
 * Declares, once per class load, the metadata for each attribute of the DetalheAula bean. For
 * every attribute it records the schema CSH, the table T_DETALHE_AULA, the Java type, whether a
 * value is mandatory and, for some links, the database column ids. The static block fills these
 * shared static definitions before any instance exists. createDefinitionsMap later gathers them
 * into one name-keyed map for the data-set layer.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DetalheAula}, table T_DETALHE_AULA.
 */
public class DetalheAulaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * id holds the whole composite key as a DetalheAulaId object and is the only attribute marked
     * mandatory in this class.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition funcionariosId;
    public static DataSetAttributeDefinition ocupacoes;
    public static DataSetAttributeDefinition sumariosAulas;
    public static DataSetAttributeDefinition tableSala;
    public static DataSetAttributeDefinition tableSalaId;
    public static DataSetAttributeDefinition turma;

    public DetalheAulaFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the bean's description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Entries are keyed by each definition's own name and lookups ignore case, so tableSalaId
        // and TABLESALAID find the same entry. Every static field must already be set by the
        // static block, otherwise getName() on a null field throws NullPointerException.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(funcionariosId.getName(), funcionariosId);
        definitions.put(ocupacoes.getName(), ocupacoes);
        definitions.put(sumariosAulas.getName(), sumariosAulas);
        definitions.put(tableSala.getName(), tableSala);
        definitions.put(tableSalaId.getName(), tableSalaId);
        definitions.put(turma.getName(), turma);
        return definitions;
    }

    static {
        // The chained setters configure one definition, and the cast narrows the chain's result
        // back to DataSetAttributeDefinition so it fits the static field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAula.class, "id")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_AULA")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.DetalheAulaId.class);
        // The funcionarios link declares the single column CD_DOCENTE as its database id, while
        // its Long counterpart funcionariosId declares none.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAula.class, "funcionarios")
            .setDatabaseId("CD_DOCENTE")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_AULA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAula.class, "funcionariosId")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_AULA")
            .setMandatory(false)
            .setType(Long.class);
        // ocupacoes, sumariosAulas and tableSala are declared without a database id, unlike
        // funcionarios and turma.
        ocupacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAula.class, "ocupacoes")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_AULA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.Ocupacoes.class);
        sumariosAulas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAula.class, "sumariosAulas")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_AULA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.SumariosAulas.class);
        tableSala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAula.class, "tableSala")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_AULA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableSala.class);
        tableSalaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAula.class, "tableSalaId")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_AULA")
            .setMandatory(false)
            .setType(Long.class);
        // The turma link names four columns in one comma-separated string, so its database id
        // spans CD_LECTIVO, CD_PERIODO, CD_DISCIP and CD_TURMA together.
        turma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAula.class, "turma")
            .setDatabaseId("CD_LECTIVO,CD_PERIODO,CD_DISCIP,CD_TURMA")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_AULA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Turma.class);
    }
}
