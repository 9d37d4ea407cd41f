/*
 * Declares, in a static initializer, one typed attribute definition for each of the eight fields
 * of SumarioEstagio and publishes them as static fields. createDefinitionsMap then gathers all
 * eight into a map keyed by each definition's getName(). Class initialization runs the static
 * block before any instance exists, so the fields are already set when createDefinitionsMap reads
 * them.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link SumarioEstagio}.
 */
public class SumarioEstagioFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are public and non-final, so other code may replace a definition;
     * createDefinitionsMap reads whatever value each field holds at the moment it runs.
     */
    public static DataSetAttributeDefinition agendado;
    public static DataSetAttributeDefinition data;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition estagios;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition horaFim;
    public static DataSetAttributeDefinition horaInicio;
    public static DataSetAttributeDefinition id;

    public SumarioEstagioFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of SumarioEstagio is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on every call. Keys come from getName() rather than repeated
        // literals, so they follow whatever name each definition reports.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(agendado.getName(), agendado);
        definitions.put(data.getName(), data);
        definitions.put(descricao.getName(), descricao);
        definitions.put(estagios.getName(), estagios);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(horaFim.getName(), horaFim);
        definitions.put(horaInicio.getName(), horaInicio);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // The cast assumes the chained setters return the same definition they were called on.
        agendado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioEstagio.class, "agendado")
            .setMandatory(false)
            .setType(String.class);
        data = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioEstagio.class, "data")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioEstagio.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        // estagios and funcionarios are typed with entity classes, the second from the csp
        // package, so they carry related beans rather than scalar values.
        estagios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioEstagio.class, "estagios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Estagios.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioEstagio.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // Both hour fields are typed Long, while data alone is typed java.util.Date.
        horaFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioEstagio.class, "horaFim")
            .setMandatory(false)
            .setType(Long.class);
        horaInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioEstagio.class, "horaInicio")
            .setMandatory(false)
            .setType(Long.class);
        // id is the only one of the eight definitions marked mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioEstagio.class, "id")
            .setMandatory(true)
            .setType(Long.class);
    }
}
