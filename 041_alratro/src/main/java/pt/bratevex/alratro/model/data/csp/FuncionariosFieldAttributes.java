/*
 * Builds one shared set of attribute definitions for the Funcionarios bean. A static initializer
 * creates one DataSetAttributeDefinition per attribute, each bound to Funcionarios.class and a
 * property name, marked optional and given the Java type the attribute holds. createDefinitionsMap
 * then gathers those same static objects into a map keyed by each definition's getName(), for the
 * AbstractBeanAttributesDefinition base to use. Because the definitions are static and are built
 * during class initialization, every instance shares them. They all exist before any constructor
 * of this class runs.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Funcionarios}.
 */
public class FuncionariosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each public static field holds the definition of one Funcionarios attribute and is assigned
     * once, in the static block below. Adding an attribute takes three matching edits: a field
     * here, an initializer in the static block and a put in createDefinitionsMap. A field declared
     * here but left out of the static block would stay null.
     */
    public static DataSetAttributeDefinition activo;
    public static DataSetAttributeDefinition codeFuncionario;
    public static DataSetAttributeDefinition codeSitEspDoc;
    public static DataSetAttributeDefinition curriculumDocs;
    public static DataSetAttributeDefinition dateCarreira;
    public static DataSetAttributeDefinition dateFuncPub;
    public static DataSetAttributeDefinition descProvasAgregacao;
    public static DataSetAttributeDefinition descProvasAptidao;
    public static DataSetAttributeDefinition descProvasCoordCientifica;
    public static DataSetAttributeDefinition descTituloEspecialista;
    public static DataSetAttributeDefinition docTurmas;
    public static DataSetAttributeDefinition docente;
    public static DataSetAttributeDefinition funcEdificios;
    public static DataSetAttributeDefinition funcSalas;
    public static DataSetAttributeDefinition historicoDocentes;
    public static DataSetAttributeDefinition individuo;
    public static DataSetAttributeDefinition individuoId;
    public static DataSetAttributeDefinition numberCartao;
    public static DataSetAttributeDefinition numberOrdem;
    public static DataSetAttributeDefinition numberProcesso;
    public static DataSetAttributeDefinition orientador;
    public static DataSetAttributeDefinition userNetpa;
    public static DataSetAttributeDefinition userNetpaPass;
    public static DataSetAttributeDefinition orientador1Ciclo;
    public static DataSetAttributeDefinition orientador2Ciclo;
    public static DataSetAttributeDefinition orientador3Ciclo;
    public static DataSetAttributeDefinition orientadorPub;
    public static DataSetAttributeDefinition orientadors;
    public static DataSetAttributeDefinition provasAgregacao;
    public static DataSetAttributeDefinition provasAptidao;
    public static DataSetAttributeDefinition provasCoordCientifica;
    public static DataSetAttributeDefinition revisaoNotases;
    public static DataSetAttributeDefinition tableDepart;
    public static DataSetAttributeDefinition tableGruFunc;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableInstituicId;
    public static DataSetAttributeDefinition tableUniOrg;
    public static DataSetAttributeDefinition tituloEspecialista;

    /**
     * The constructor does no work of its own. The static fields it relies on are already set,
     * because Java completes class initialization before the first instance can be created.
     */
    public FuncionariosFieldAttributes() {
    }

    /**
     * Returns null, so no Funcionarios attribute is named here as its description field. Being
     * static, it is called through the class rather than through an instance.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on each call and puts every definition declared above into it exactly once,
     * in declaration order. Keys come from each definition's getName(), not from the Java field
     * names, so renaming a field here leaves lookups unchanged. A field that was still null here
     * would make getName() throw NullPointerException. That cannot happen for fields set in the
     * static block, because class initialization ends before any instance method can run.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(activo.getName(), activo);
        definitions.put(codeFuncionario.getName(), codeFuncionario);
        definitions.put(codeSitEspDoc.getName(), codeSitEspDoc);
        definitions.put(curriculumDocs.getName(), curriculumDocs);
        definitions.put(dateCarreira.getName(), dateCarreira);
        definitions.put(dateFuncPub.getName(), dateFuncPub);
        definitions.put(descProvasAgregacao.getName(), descProvasAgregacao);
        definitions.put(descProvasAptidao.getName(), descProvasAptidao);
        definitions.put(descProvasCoordCientifica.getName(), descProvasCoordCientifica);
        definitions.put(descTituloEspecialista.getName(), descTituloEspecialista);
        definitions.put(docTurmas.getName(), docTurmas);
        definitions.put(docente.getName(), docente);
        definitions.put(funcEdificios.getName(), funcEdificios);
        definitions.put(funcSalas.getName(), funcSalas);
        definitions.put(historicoDocentes.getName(), historicoDocentes);
        definitions.put(individuo.getName(), individuo);
        definitions.put(individuoId.getName(), individuoId);
        definitions.put(numberCartao.getName(), numberCartao);
        definitions.put(numberOrdem.getName(), numberOrdem);
        definitions.put(numberProcesso.getName(), numberProcesso);
        definitions.put(orientador.getName(), orientador);
        definitions.put(userNetpa.getName(), userNetpa);
        definitions.put(userNetpaPass.getName(), userNetpaPass);
        definitions.put(orientador1Ciclo.getName(), orientador1Ciclo);
        definitions.put(orientador2Ciclo.getName(), orientador2Ciclo);
        definitions.put(orientador3Ciclo.getName(), orientador3Ciclo);
        definitions.put(orientadorPub.getName(), orientadorPub);
        definitions.put(orientadors.getName(), orientadors);
        definitions.put(provasAgregacao.getName(), provasAgregacao);
        definitions.put(provasAptidao.getName(), provasAptidao);
        definitions.put(provasCoordCientifica.getName(), provasCoordCientifica);
        definitions.put(revisaoNotases.getName(), revisaoNotases);
        definitions.put(tableDepart.getName(), tableDepart);
        definitions.put(tableGruFunc.getName(), tableGruFunc);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableInstituicId.getName(), tableInstituicId);
        definitions.put(tableUniOrg.getName(), tableUniOrg);
        definitions.put(tituloEspecialista.getName(), tituloEspecialista);
        return definitions;
    }

    static {
        // Runs once, at class initialization, and createDefinitionsMap reads every field it sets.
        // Each definition is built from Funcionarios.class and the property name. Chained setters
        // then mark it not mandatory and set its Java type, and the chain's result is cast back to
        // DataSetAttributeDefinition before it is stored. The types fall into groups: Character
        // for single-character attributes such as activo and docente, Long for numeric codes and
        // ids, java.util.Date for dates, String for text, java.util.Set for collections, and a
        // bean class for single references.
        activo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "activo")
            .setMandatory(false)
            .setType(Character.class);
        codeFuncionario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "codeFuncionario")
            .setMandatory(false)
            .setType(Long.class);
        codeSitEspDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "codeSitEspDoc")
            .setMandatory(false)
            .setType(Long.class);
        // Collection attributes such as curriculumDocs are registered with the raw java.util.Set
        // class. The definition therefore records only that the value is a set, not what type its
        // elements have.
        curriculumDocs = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "curriculumDocs")
            .setMandatory(false)
            .setType(java.util.Set.class);
        dateCarreira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "dateCarreira")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFuncPub = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "dateFuncPub")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descProvasAgregacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "descProvasAgregacao")
            .setMandatory(false)
            .setType(String.class);
        descProvasAptidao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "descProvasAptidao")
            .setMandatory(false)
            .setType(String.class);
        descProvasCoordCientifica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "descProvasCoordCientifica")
            .setMandatory(false)
            .setType(String.class);
        descTituloEspecialista = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "descTituloEspecialista")
            .setMandatory(false)
            .setType(String.class);
        docTurmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "docTurmas")
            .setMandatory(false)
            .setType(java.util.Set.class);
        docente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "docente")
            .setMandatory(false)
            .setType(Character.class);
        funcEdificios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "funcEdificios")
            .setMandatory(false)
            .setType(java.util.Set.class);
        funcSalas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "funcSalas")
            .setMandatory(false)
            .setType(java.util.Set.class);
        historicoDocentes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "historicoDocentes")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // individuo is typed as the Individuo bean, while individuoId is a separate definition
        // typed Long. tableInstituic and tableInstituicId follow the same pattern of one
        // bean-typed attribute alongside one Long attribute.
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "individuo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
        individuoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "individuoId")
            .setMandatory(false)
            .setType(Long.class);
        numberCartao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "numberCartao")
            .setMandatory(false)
            .setType(String.class);
        numberOrdem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "numberOrdem")
            .setMandatory(false)
            .setType(Long.class);
        numberProcesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "numberProcesso")
            .setMandatory(false)
            .setType(String.class);
        orientador = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "orientador")
            .setMandatory(false)
            .setType(String.class);
        userNetpa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "userNetpa")
            .setMandatory(false)
            .setType(String.class);
        userNetpaPass = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "userNetpaPass")
            .setMandatory(false)
            .setType(String.class);
        orientador1Ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "orientador1Ciclo")
            .setMandatory(false)
            .setType(String.class);
        orientador2Ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "orientador2Ciclo")
            .setMandatory(false)
            .setType(String.class);
        orientador3Ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "orientador3Ciclo")
            .setMandatory(false)
            .setType(String.class);
        orientadorPub = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "orientadorPub")
            .setMandatory(false)
            .setType(String.class);
        orientadors = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "orientadors")
            .setMandatory(false)
            .setType(java.util.Set.class);
        provasAgregacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "provasAgregacao")
            .setMandatory(false)
            .setType(String.class);
        provasAptidao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "provasAptidao")
            .setMandatory(false)
            .setType(String.class);
        provasCoordCientifica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "provasCoordCientifica")
            .setMandatory(false)
            .setType(String.class);
        revisaoNotases = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "revisaoNotases")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tableDepart = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "tableDepart")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableDepart.class);
        // tableGruFunc and tableUniOrg are typed with beans from this csp package. tableDepart,
        // individuo and tableInstituic use beans from the alratro package.
        tableGruFunc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "tableGruFunc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableGruFunc.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableInstituicId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "tableInstituicId")
            .setMandatory(false)
            .setType(Long.class);
        tableUniOrg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "tableUniOrg")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableUniOrg.class);
        tituloEspecialista = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Funcionarios.class, "tituloEspecialista")
            .setMandatory(false)
            .setType(String.class);
    }
}
