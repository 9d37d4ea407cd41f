/*
 * Declares one attribute definition per property of PedidoAltUsd, each recording the property
 * name, whether it is mandatory and its Java type. The static block builds all twenty-one
 * definitions once, when the class is first initialized. Later, createDefinitionsMap gathers those
 * same static fields into a map keyed by each definition's name. Because the map reads the public
 * static fields at call time, any code that reassigns one of them before the map is built changes
 * what the map holds.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidoAltUsd}.
 */
public class PedidoAltUsdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are shared by every instance, assigned once by the static block and read by
     * createDefinitionsMap. They are public and not final. Scalar properties carry BigDecimal,
     * Date, String or Long types, while relation properties carry the related bean class.
     */
    public static DataSetAttributeDefinition factorPond;
    public static DataSetAttributeDefinition dataPedido;
    public static DataSetAttributeDefinition dataEstado;
    public static DataSetAttributeDefinition motivo;
    public static DataSetAttributeDefinition dataInicio;
    public static DataSetAttributeDefinition dataFim;
    public static DataSetAttributeDefinition requisitos;
    public static DataSetAttributeDefinition descAgrupamento;
    public static DataSetAttributeDefinition funcionariosByCdDocente;
    public static DataSetAttributeDefinition funcionariosByUserEstado;
    public static DataSetAttributeDefinition funcionariosByUserPedido;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition numberHoraAnual;
    public static DataSetAttributeDefinition codeDocTurma;
    public static DataSetAttributeDefinition numberHoraSemnl;
    public static DataSetAttributeDefinition objectivo;
    public static DataSetAttributeDefinition tableEstadoAltPedido;
    public static DataSetAttributeDefinition tableFuncaoDoc;
    public static DataSetAttributeDefinition tablePeriodolectivo;
    public static DataSetAttributeDefinition turma;
    public static DataSetAttributeDefinition versaoConjuntoDsd;

    /**
     * Holds no state of its own, since the definitions live in the static fields. The JVM fills
     * those in before this constructor can run.
     */
    public PedidoAltUsdFieldAttributes() {
    }

    /**
     * No property is chosen as the description field, so callers always receive null.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on every call rather than caching one, reading each static definition and
     * keying it by its getName(). All twenty-one fields are added, so one left null would fail
     * here with a NullPointerException, and a name put twice would keep only the later entry.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(factorPond.getName(), factorPond);
        definitions.put(dataPedido.getName(), dataPedido);
        definitions.put(dataEstado.getName(), dataEstado);
        definitions.put(motivo.getName(), motivo);
        definitions.put(dataInicio.getName(), dataInicio);
        definitions.put(dataFim.getName(), dataFim);
        definitions.put(requisitos.getName(), requisitos);
        definitions.put(descAgrupamento.getName(), descAgrupamento);
        definitions.put(funcionariosByCdDocente.getName(), funcionariosByCdDocente);
        definitions.put(funcionariosByUserEstado.getName(), funcionariosByUserEstado);
        definitions.put(funcionariosByUserPedido.getName(), funcionariosByUserPedido);
        // id is the only definition created with setMandatory(true); every other property of
        // PedidoAltUsd is optional.
        definitions.put(id.getName(), id);
        definitions.put(numberHoraAnual.getName(), numberHoraAnual);
        definitions.put(codeDocTurma.getName(), codeDocTurma);
        definitions.put(numberHoraSemnl.getName(), numberHoraSemnl);
        definitions.put(objectivo.getName(), objectivo);
        definitions.put(tableEstadoAltPedido.getName(), tableEstadoAltPedido);
        definitions.put(tableFuncaoDoc.getName(), tableFuncaoDoc);
        definitions.put(tablePeriodolectivo.getName(), tablePeriodolectivo);
        definitions.put(turma.getName(), turma);
        definitions.put(versaoConjuntoDsd.getName(), versaoConjuntoDsd);
        return definitions;
    }

    static {
        // Each definition is bound to PedidoAltUsd.class and a property name, then the chained
        // setters mark it optional or mandatory and fix its value type.
        factorPond = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "factorPond")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        dataPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "dataPedido")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dataEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "dataEstado")
            .setMandatory(false)
            .setType(java.util.Date.class);
        motivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "motivo")
            .setMandatory(false)
            .setType(String.class);
        dataInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "dataInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dataFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "dataFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        requisitos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "requisitos")
            .setMandatory(false)
            .setType(String.class);
        descAgrupamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "descAgrupamento")
            .setMandatory(false)
            .setType(String.class);
        // The three funcionariosBy... properties all point at the same Funcionarios bean type, so
        // only the property name tells these relations apart in the map.
        funcionariosByCdDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "funcionariosByCdDocente")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosByUserEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "funcionariosByUserEstado")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosByUserPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "funcionariosByUserPedido")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // The identifier is the only mandatory definition and is typed Long, unlike the hour
        // counts, which use BigDecimal.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        // codeDocTurma holds a plain Long code, while turma below holds the related Turma bean
        // itself.
        codeDocTurma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "codeDocTurma")
            .setMandatory(false)
            .setType(Long.class);
        // Hour counts use BigDecimal, so fractional values such as 1.5 are kept exactly rather
        // than rounded as a double would be.
        numberHoraAnual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "numberHoraAnual")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberHoraSemnl = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "numberHoraSemnl")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        objectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "objectivo")
            .setMandatory(false)
            .setType(String.class);
        // Relation types come from several packages (web_csd, csd, cse), so a type change here
        // must match the class the PedidoAltUsd property actually holds.
        tableEstadoAltPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "tableEstadoAltPedido")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido.class);
        tableFuncaoDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "tableFuncaoDoc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableFuncaoDoc.class);
        tablePeriodolectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "tablePeriodolectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.class);
        turma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "turma")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Turma.class);
        versaoConjuntoDsd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoAltUsd.class, "versaoConjuntoDsd")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd.class);
    }
}
