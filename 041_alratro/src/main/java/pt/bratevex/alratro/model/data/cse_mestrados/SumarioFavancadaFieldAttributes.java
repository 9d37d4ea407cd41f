/*
 * Describes the eight attributes of SumarioFavancada as DataSetAttributeDefinition objects, each
 * with its name and Java type, for the dataset layer. The static initializer builds every
 * definition once, when the class is first initialized and so before any instance exists.
 * createDefinitionsMap then gathers them into a case-insensitive map keyed by each definition's
 * name. Only the id attribute is given a database id, CD_SUMARIO.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link SumarioFavancada}.
 */
public class SumarioFavancadaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition data;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition hora;
    public static DataSetAttributeDefinition mestrados;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition horaFim;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition agendado;

    public SumarioFavancadaFieldAttributes() {
    }

    /**
     * Returns null, so this definition set names no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName(), so a lookup for "horaFim" also matches "HORAFIM"; a second
        // definition under the same name would replace the first.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Every static field must already be assigned by the static block below, or getName()
        // throws NullPointerException; class initialization runs that block before any constructor
        // can reach this method.
        definitions.put(data.getName(), data);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(hora.getName(), hora);
        definitions.put(mestrados.getName(), mestrados);
        definitions.put(id.getName(), id);
        definitions.put(horaFim.getName(), horaFim);
        definitions.put(descricao.getName(), descricao);
        definitions.put(agendado.getName(), agendado);
        return definitions;
    }

    static {
        // The chained setters return a supertype, hence the cast back to
        // DataSetAttributeDefinition. The first four definitions set mandatory to false
        // explicitly, and funcionarios and mestrados take bean classes as their types rather than
        // value types.
        data = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioFavancada.class, "data")
            .setMandatory(false)
            .setType(java.util.Date.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioFavancada.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        hora = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioFavancada.class, "hora")
            .setMandatory(false)
            .setType(Long.class);
        mestrados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioFavancada.class, "mestrados")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.class);
        // These last four skip setMandatory and keep whatever default DataSetAttributeDefinition
        // has.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioFavancada.class, "id").setDatabaseId("CD_SUMARIO").setType(Long.class);
        horaFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioFavancada.class, "horaFim").setType(Long.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioFavancada.class, "descricao").setType(String.class);
        agendado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumarioFavancada.class, "agendado").setType(String.class);
    }
}
