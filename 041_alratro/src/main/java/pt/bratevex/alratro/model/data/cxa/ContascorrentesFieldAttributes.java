package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Contascorrentes}.
 */
public class ContascorrentesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition alunos;
    public static DataSetAttributeDefinition alunosId;
    public static DataSetAttributeDefinition candidatos;
    public static DataSetAttributeDefinition candidatosId;
    public static DataSetAttributeDefinition ccType;
    public static DataSetAttributeDefinition codeEstado;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition funcionariosId;
    public static DataSetAttributeDefinition individuo;
    public static DataSetAttributeDefinition individuoId;
    public static DataSetAttributeDefinition numberConta;
    public static DataSetAttributeDefinition tableEntidades;
    public static DataSetAttributeDefinition tableEntidadesId;

    public ContascorrentesFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(alunos.getName(), alunos);
        definitions.put(alunosId.getName(), alunosId);
        definitions.put(candidatos.getName(), candidatos);
        definitions.put(candidatosId.getName(), candidatosId);
        definitions.put(ccType.getName(), ccType);
        definitions.put(codeEstado.getName(), codeEstado);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(funcionariosId.getName(), funcionariosId);
        definitions.put(individuo.getName(), individuo);
        definitions.put(individuoId.getName(), individuoId);
        definitions.put(numberConta.getName(), numberConta);
        definitions.put(tableEntidades.getName(), tableEntidades);
        definitions.put(tableEntidadesId.getName(), tableEntidadesId);
        return definitions;
    }

    static {
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
        alunosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "alunosId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.AlunosId.class);
        candidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "candidatos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatos.class);
        candidatosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "candidatosId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CandidatosId.class);
        ccType = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "ccType")
            .setMandatory(false)
            .setType(Character.class);
        codeEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "codeEstado")
            .setMandatory(false)
            .setType(Long.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "funcionariosId")
            .setMandatory(false)
            .setType(Long.class);
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "individuo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
        individuoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "individuoId")
            .setMandatory(false)
            .setType(Long.class);
        numberConta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "numberConta")
            .setMandatory(false)
            .setType(Long.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        tableEntidadesId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "tableEntidadesId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
