/*
 * Describes the ten persisted properties of PagamentoDocente as DataSetAttributeDefinition
 * objects. The static initializer creates one definition per property, recording its name,
 * mandatory flag and Java type. createDefinitionsMap then gathers them into a map keyed by each
 * definition's name. The static fields are filled when the class is initialized, which the
 * language completes before any constructor runs, so an instance's createDefinitionsMap finds them
 * set. Only id is marked mandatory.
 */
package pt.bratevex.alratro.model.data.web_cvp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PagamentoDocente}.
 */
public class PagamentoDocenteFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each static definition is assigned once in the static block below and shared by every
     * instance; each field name matches the property name passed to the DataSetAttributeDefinition
     * constructor.
     */
    public static DataSetAttributeDefinition codeEstado;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition lote;
    public static DataSetAttributeDefinition pagamentoAulas;
    public static DataSetAttributeDefinition pagamentoDsds;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tablePeriodos;
    public static DataSetAttributeDefinition valorTotal;
    public static DataSetAttributeDefinition valorUnidade;

    public PagamentoDocenteFieldAttributes() {
    }

    /**
     * Returns null, so no description property is configured for PagamentoDocente here.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a fresh map on every call with one entry per static definition, keyed by getName().
     * The ten puts give ten entries as long as the names are distinct; a repeated key would
     * overwrite the earlier entry.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeEstado.getName(), codeEstado);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(id.getName(), id);
        definitions.put(lote.getName(), lote);
        definitions.put(pagamentoAulas.getName(), pagamentoAulas);
        definitions.put(pagamentoDsds.getName(), pagamentoDsds);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tablePeriodos.getName(), tablePeriodos);
        definitions.put(valorTotal.getName(), valorTotal);
        definitions.put(valorUnidade.getName(), valorUnidade);
        return definitions;
    }

    static {
        // The result of the chained setters is cast back to DataSetAttributeDefinition so that it
        // fits the field type.
        codeEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDocente.class, "codeEstado")
            .setMandatory(false)
            .setType(String.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDocente.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // id, typed Long, is the only property marked mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDocente.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        lote = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDocente.class, "lote")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_cvp.Lote.class);
        // Both collection properties are declared with the raw java.util.Set type, so these
        // definitions carry no element type.
        pagamentoAulas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDocente.class, "pagamentoAulas")
            .setMandatory(false)
            .setType(java.util.Set.class);
        pagamentoDsds = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDocente.class, "pagamentoDsds")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDocente.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tablePeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDocente.class, "tablePeriodos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
        valorTotal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDocente.class, "valorTotal")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        valorUnidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDocente.class, "valorUnidade")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
