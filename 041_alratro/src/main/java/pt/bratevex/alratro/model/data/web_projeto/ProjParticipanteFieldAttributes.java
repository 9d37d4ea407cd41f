/*
 * Describes each attribute of a ProjParticipante bean as a DataSetAttributeDefinition holding its
 * property name, whether it is mandatory and the Java type its value has. The static initializer
 * creates all nineteen definitions once, when the class is initialised. That happens before any
 * instance exists, so the definitions are in place before createDefinitionsMap, the override of
 * the base class hook, can run. That method collects the definitions into a case-insensitive map
 * keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjParticipante}.
 */
public class ProjParticipanteFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * One shared definition per attribute, assigned in the static initializer below. Because these
     * fields are static, every instance of this class and every map it builds refer to the same
     * definition objects.
     */
    public static DataSetAttributeDefinition alunos;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition email;
    public static DataSetAttributeDefinition funcionariosByCdDocente;
    public static DataSetAttributeDefinition funcionariosByCdDocenteId;
    public static DataSetAttributeDefinition funcionariosByCdDocenteInstanceFromId;
    public static DataSetAttributeDefinition funcionariosByCdFuncionario;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition imputarVencimento;
    public static DataSetAttributeDefinition nome;
    public static DataSetAttributeDefinition numberTelefone;
    public static DataSetAttributeDefinition ordem;
    public static DataSetAttributeDefinition percAfeto;
    public static DataSetAttributeDefinition projeto;
    public static DataSetAttributeDefinition tableEntidades;
    public static DataSetAttributeDefinition tableProjEntidade;
    public static DataSetAttributeDefinition tableProjTipoPart;
    public static DataSetAttributeDefinition tableProjTipoPartInstanceFromId;

    public ProjParticipanteFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is designated as the bean's description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on each call, keyed by each definition's name. Since the map ignores case,
     * a lookup for "EMAIL" or "email" finds the same definition. Names must stay unique ignoring
     * case, because a second definition whose name differed only in case would overwrite the
     * first.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(alunos.getName(), alunos);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(email.getName(), email);
        definitions.put(funcionariosByCdDocente.getName(), funcionariosByCdDocente);
        definitions.put(funcionariosByCdDocenteId.getName(), funcionariosByCdDocenteId);
        definitions.put(funcionariosByCdDocenteInstanceFromId.getName(), funcionariosByCdDocenteInstanceFromId);
        definitions.put(funcionariosByCdFuncionario.getName(), funcionariosByCdFuncionario);
        definitions.put(id.getName(), id);
        definitions.put(imputarVencimento.getName(), imputarVencimento);
        definitions.put(nome.getName(), nome);
        definitions.put(numberTelefone.getName(), numberTelefone);
        definitions.put(ordem.getName(), ordem);
        definitions.put(percAfeto.getName(), percAfeto);
        definitions.put(projeto.getName(), projeto);
        definitions.put(tableEntidades.getName(), tableEntidades);
        definitions.put(tableProjEntidade.getName(), tableProjEntidade);
        definitions.put(tableProjTipoPart.getName(), tableProjTipoPart);
        definitions.put(tableProjTipoPartInstanceFromId.getName(), tableProjTipoPartInstanceFromId);
        return definitions;
    }

    static {
        // Each definition is created with the owning bean class and the property name, then marked
        // optional or mandatory and given its value type. Relation attributes take the related
        // bean class as their type, while plain columns take Date, String or Long.
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        email = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "email")
            .setMandatory(false)
            .setType(String.class);
        funcionariosByCdDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "funcionariosByCdDocente")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosByCdDocenteId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "funcionariosByCdDocenteId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // Both InstanceFromId attributes are typed Long, like id, rather than by a bean class.
        funcionariosByCdDocenteInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "funcionariosByCdDocenteInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        funcionariosByCdFuncionario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "funcionariosByCdFuncionario")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // id is the only attribute marked mandatory; every other definition here calls
        // setMandatory(false).
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        imputarVencimento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "imputarVencimento")
            .setMandatory(false)
            .setType(String.class);
        nome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "nome")
            .setMandatory(false)
            .setType(String.class);
        numberTelefone = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "numberTelefone")
            .setMandatory(false)
            .setType(String.class);
        ordem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "ordem")
            .setMandatory(false)
            .setType(Long.class);
        percAfeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "percAfeto")
            .setMandatory(false)
            .setType(Long.class);
        projeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "projeto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Projeto.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        tableProjEntidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "tableProjEntidade")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade.class);
        tableProjTipoPart = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "tableProjTipoPart")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart.class);
        tableProjTipoPartInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParticipante.class, "tableProjTipoPartInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
