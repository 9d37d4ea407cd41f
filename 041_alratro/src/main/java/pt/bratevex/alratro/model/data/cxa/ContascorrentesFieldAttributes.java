/*
 * Builds one shared static attribute definition for each of the fifteen attributes of the
 * Contascorrentes bean and hands them out through a map. The static initializer creates every
 * definition when the class is initialized. Each definition is tagged with the CXA schema, the
 * T_CONTASCORRENTES table, whether a value is required and its Java type. createDefinitionsMap
 * then collects those same objects under their names. Because the fields are static, every
 * instance shares one set of definitions, and Java runs the static block to completion before any
 * instance can call createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Contascorrentes}, table T_CONTASCORRENTES.
 */
public class ContascorrentesFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each link to another bean comes as a pair of attributes. One is typed with the related bean
     * class (alunos, candidatos, funcionarios, individuo, tableEntidades). Its companion carries
     * the key, typed either with a key class (alunosId, candidatosId) or with Long
     * (funcionariosId, individuoId, tableEntidadesId).
     */
    public static DataSetAttributeDefinition alunos;
    public static DataSetAttributeDefinition alunosId;
    public static DataSetAttributeDefinition candidatos;
    public static DataSetAttributeDefinition candidatosId;
    public static DataSetAttributeDefinition ccType;
    public static DataSetAttributeDefinition codeEstado;
    public static DataSetAttributeDefinition dateAbertura;
    public static DataSetAttributeDefinition datefecho;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition funcionariosId;
    public static DataSetAttributeDefinition individuo;
    public static DataSetAttributeDefinition individuoId;
    public static DataSetAttributeDefinition numberConta;
    public static DataSetAttributeDefinition tableEntidades;
    public static DataSetAttributeDefinition tableEntidadesId;

    public ContascorrentesFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of Contascorrentes is designated as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on every call and puts each of the fifteen static definitions under
        // the name it was constructed with; for example, alunos goes under "alunos". A new static
        // field must also get a put here, or it will be missing from the map that callers receive.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(alunos.getName(), alunos);
        definitions.put(alunosId.getName(), alunosId);
        definitions.put(candidatos.getName(), candidatos);
        definitions.put(candidatosId.getName(), candidatosId);
        definitions.put(ccType.getName(), ccType);
        definitions.put(codeEstado.getName(), codeEstado);
        definitions.put(dateAbertura.getName(), dateAbertura);
        definitions.put(datefecho.getName(), datefecho);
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
        // Runs once at class initialization, before any instance exists, so the fields read by
        // createDefinitionsMap are already set. Every definition in this block is optional except
        // numberConta.
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "alunos")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
        alunosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "alunosId")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.AlunosId.class);
        candidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "candidatos")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatos.class);
        candidatosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "candidatosId")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CandidatosId.class);
        // ccType and codeEstado each hold a single character, so their declared type is Character
        // rather than String.
        ccType = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "ccType")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(false)
            .setType(Character.class);
        codeEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "codeEstado")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(false)
            .setType(Character.class);
        // dateAbertura and datefecho are both typed as java.util.Date.
        dateAbertura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "dateAbertura")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(false)
            .setType(java.util.Date.class);
        datefecho = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "datefecho")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(false)
            .setType(java.util.Date.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "funcionarios")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "funcionariosId")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(false)
            .setType(Long.class);
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "individuo")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
        individuoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "individuoId")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(false)
            .setType(Long.class);
        // numberConta is the only definition here set mandatory, and it holds a Long.
        numberConta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "numberConta")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(true)
            .setType(Long.class);
        // tableEntidades points to a bean class in this same cxa package, while the other
        // relations point to beans in the cse, css, csp and alratro packages.
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "tableEntidades")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        tableEntidadesId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contascorrentes.class, "tableEntidadesId")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CONTASCORRENTES")
            .setMandatory(false)
            .setType(Long.class);
    }
}
