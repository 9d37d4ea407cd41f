/*
 * Builds, once when the class is loaded, one static DataSetAttributeDefinition for each
 * HorarioReferencia attribute and hands them out through a case-insensitive map. The static
 * initializer fills the public static fields. Each field is tied to schema CSH, table
 * T_HORARIO_REFERENCIA and a Java type, and only id is mandatory. createDefinitionsMap then
 * collects those same objects, keyed by name. Class initialization runs before any constructor
 * call, so every instance sees the fields already set.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HorarioReferencia}, table T_HORARIO_REFERENCIA.
 */
public class HorarioReferenciaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Definition of the composite key, whose own parts are described separately by
     * HorarioReferenciaIdFieldAttributes.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition duracaoAula;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition tableModoAula;
    public static DataSetAttributeDefinition tablePeriodoHorario;
    public static DataSetAttributeDefinition tableTipoAulaSum;
    public static DataSetAttributeDefinition tableTiposOcupacao;
    /**
     * Plain Long definition kept beside the tableTiposOcupacao object definition, so both the
     * related object and a bare numeric value are described.
     */
    public static DataSetAttributeDefinition tableTiposOcupacaoId;

    public HorarioReferenciaFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of this bean is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Case-insensitive keys let a lookup such as "DURACAOAULA" reach the duracaoAula
        // definition. Each call builds a fresh map, but the entries are the shared static
        // definitions, not copies.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(duracaoAula.getName(), duracaoAula);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(tableModoAula.getName(), tableModoAula);
        definitions.put(tablePeriodoHorario.getName(), tablePeriodoHorario);
        definitions.put(tableTipoAulaSum.getName(), tableTipoAulaSum);
        definitions.put(tableTiposOcupacao.getName(), tableTiposOcupacao);
        definitions.put(tableTiposOcupacaoId.getName(), tableTiposOcupacaoId);
        return definitions;
    }

    static {
        // The cast turns the setter chain's result back into a DataSetAttributeDefinition. The key
        // is the only definition here flagged as mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HorarioReferencia.class, "id")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_HORARIO_REFERENCIA")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.HorarioReferenciaId.class);
        duracaoAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HorarioReferencia.class, "duracaoAula")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_HORARIO_REFERENCIA")
            .setMandatory(false)
            .setType(String.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HorarioReferencia.class, "observacoes")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_HORARIO_REFERENCIA")
            .setMandatory(false)
            .setType(String.class);
        tableModoAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HorarioReferencia.class, "tableModoAula")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_HORARIO_REFERENCIA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableModoAula.class);
        tablePeriodoHorario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HorarioReferencia.class, "tablePeriodoHorario")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_HORARIO_REFERENCIA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TablePeriodoHorario.class);
        // Its type comes from the csd package, although the attribute is stored in schema CSH.
        tableTipoAulaSum = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HorarioReferencia.class, "tableTipoAulaSum")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_HORARIO_REFERENCIA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableTipoAulaSum.class);
        tableTiposOcupacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HorarioReferencia.class, "tableTiposOcupacao")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_HORARIO_REFERENCIA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableTiposOcupacao.class);
        tableTiposOcupacaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HorarioReferencia.class, "tableTiposOcupacaoId")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_HORARIO_REFERENCIA")
            .setMandatory(false)
            .setType(Long.class);
    }
}
