/*
 * Describes every attribute of Cursos as a shared static definition and hands those definitions to
 * the attribute machinery of its superclass. The static initializer at the end builds each
 * definition with one fluent chain. The chain sets the owning class, the attribute name, schema
 * CSE, table T_CURSOS, whether a value is required, and the Java type. createDefinitionsMap then
 * gathers these same objects into a map keyed by name. Java runs the static initializer when the
 * class is initialized, which is before any constructor or static method of the class runs. So
 * every field is already filled by the time a map is built.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Cursos}, table T_CURSOS.
 */
public class CursosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each field holds one attribute definition and is null until the static block below assigns
     * it. The same object is then placed in every map that createDefinitionsMap builds, so a
     * change made through any holder is seen by all of them. A field added here must also be
     * assigned in the static block and put into the map. If it is put into the map but never
     * assigned, getName() throws a NullPointerException. If it is assigned but never put, lookups
     * by name will not find it.
     */
    public static DataSetAttributeDefinition acessoOutrosCiclos;
    public static DataSetAttributeDefinition acessoOutrosCiclosEn;
    public static DataSetAttributeDefinition codeActivo;
    /**
     * The key attribute of the class, described in detail where the static block assigns it.
     */
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeOficial;
    public static DataSetAttributeDefinition codePublico;
    public static DataSetAttributeDefinition codebolonha;
    public static DataSetAttributeDefinition condicoesAcesso;
    public static DataSetAttributeDefinition condicoesAcessoEn;
    /**
     * Collection-valued, unlike the string, number and date attributes around it.
     */
    public static DataSetAttributeDefinition cursoAnoLetivos;
    public static DataSetAttributeDefinition dataAbertura;
    public static DataSetAttributeDefinition dataAberturaEn;
    /**
     * The only attribute whose definition is typed as a date.
     */
    public static DataSetAttributeDefinition dateAltPagCurso;
    public static DataSetAttributeDefinition descGrau1;
    public static DataSetAttributeDefinition descGrau2;
    public static DataSetAttributeDefinition horario;
    public static DataSetAttributeDefinition horarioEn;
    public static DataSetAttributeDefinition idiomaEnsino;
    public static DataSetAttributeDefinition idiomaEnsinoEn;
    public static DataSetAttributeDefinition nameCurAbr;
    public static DataSetAttributeDefinition nameCurso;
    public static DataSetAttributeDefinition objetivosEducativos;
    public static DataSetAttributeDefinition objetivosEducativosEn;
    public static DataSetAttributeDefinition pagCursoPub;
    public static DataSetAttributeDefinition propinas;
    public static DataSetAttributeDefinition propinasEn;
    public static DataSetAttributeDefinition regrasAvaliacao;
    public static DataSetAttributeDefinition regrasAvaliacaoEn;
    public static DataSetAttributeDefinition requisitosObterGrau;
    public static DataSetAttributeDefinition requisitosObterGrauEn;
    /**
     * The table fields below describe references. Most are typed with the related entity class.
     * tableInstituicId, tablePrecosId and tablePrecosInstanceFromId are typed Long instead.
     */
    public static DataSetAttributeDefinition tableAreaEstudo;
    public static DataSetAttributeDefinition tableDepart;
    public static DataSetAttributeDefinition tableGrausCursoByCdGrau1;
    public static DataSetAttributeDefinition tableGrausCursoByCdGrau1Id;
    public static DataSetAttributeDefinition tableGrausCursoByCdGrau2;
    public static DataSetAttributeDefinition tableGrausCursoByCdGrau2Id;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableInstituicId;
    public static DataSetAttributeDefinition tablePrecos;
    public static DataSetAttributeDefinition tablePrecosId;
    public static DataSetAttributeDefinition tablePrecosInstanceFromId;
    public static DataSetAttributeDefinition tableRegimeFreq;
    public static DataSetAttributeDefinition vagas;
    public static DataSetAttributeDefinition vagasEn;
    public static DataSetAttributeDefinition valido;

    /**
     * Keeps no per-instance state, because all definitions live in the static fields. Every
     * instance therefore works from the same definition objects.
     */
    public CursosFieldAttributes() {
    }

    /**
     * Returns null on every call, so this class names no description attribute to callers that ask
     * for one. Because the method is static, it is reached through the class, not through an
     * instance.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on each call and stores every static definition under the name it reports
     * through getName(). For example, the definition built with the name "codeCurso" is put under
     * its own getName() value, so a lookup by that value returns the codeCurso field's object.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come only from getName(). A put with a key that is already present replaces the
        // earlier entry, so the registered names must stay distinct for all the definitions to
        // survive in the map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Entries are added in the same order as the field declarations. The order in which the
        // static block assigns the fields has no effect here, because all assignments are complete
        // before this method can run.
        definitions.put(acessoOutrosCiclos.getName(), acessoOutrosCiclos);
        definitions.put(acessoOutrosCiclosEn.getName(), acessoOutrosCiclosEn);
        definitions.put(codeActivo.getName(), codeActivo);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeOficial.getName(), codeOficial);
        definitions.put(codePublico.getName(), codePublico);
        definitions.put(codebolonha.getName(), codebolonha);
        definitions.put(condicoesAcesso.getName(), condicoesAcesso);
        definitions.put(condicoesAcessoEn.getName(), condicoesAcessoEn);
        // The collection-typed attribute is registered in the same way as the scalar ones; nothing
        // in this method treats it differently.
        definitions.put(cursoAnoLetivos.getName(), cursoAnoLetivos);
        definitions.put(dataAbertura.getName(), dataAbertura);
        definitions.put(dataAberturaEn.getName(), dataAberturaEn);
        definitions.put(dateAltPagCurso.getName(), dateAltPagCurso);
        definitions.put(descGrau1.getName(), descGrau1);
        definitions.put(descGrau2.getName(), descGrau2);
        definitions.put(horario.getName(), horario);
        definitions.put(horarioEn.getName(), horarioEn);
        definitions.put(idiomaEnsino.getName(), idiomaEnsino);
        definitions.put(idiomaEnsinoEn.getName(), idiomaEnsinoEn);
        definitions.put(nameCurAbr.getName(), nameCurAbr);
        definitions.put(nameCurso.getName(), nameCurso);
        definitions.put(objetivosEducativos.getName(), objetivosEducativos);
        definitions.put(objetivosEducativosEn.getName(), objetivosEducativosEn);
        definitions.put(pagCursoPub.getName(), pagCursoPub);
        definitions.put(propinas.getName(), propinas);
        definitions.put(propinasEn.getName(), propinasEn);
        definitions.put(regrasAvaliacao.getName(), regrasAvaliacao);
        definitions.put(regrasAvaliacaoEn.getName(), regrasAvaliacaoEn);
        definitions.put(requisitosObterGrau.getName(), requisitosObterGrau);
        definitions.put(requisitosObterGrauEn.getName(), requisitosObterGrauEn);
        definitions.put(tableAreaEstudo.getName(), tableAreaEstudo);
        definitions.put(tableDepart.getName(), tableDepart);
        // Each degree reference appears twice, once as the object attribute and once as its Id
        // variant, and each is stored under its own key.
        definitions.put(tableGrausCursoByCdGrau1.getName(), tableGrausCursoByCdGrau1);
        definitions.put(tableGrausCursoByCdGrau1Id.getName(), tableGrausCursoByCdGrau1Id);
        definitions.put(tableGrausCursoByCdGrau2.getName(), tableGrausCursoByCdGrau2);
        definitions.put(tableGrausCursoByCdGrau2Id.getName(), tableGrausCursoByCdGrau2Id);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableInstituicId.getName(), tableInstituicId);
        definitions.put(tablePrecos.getName(), tablePrecos);
        definitions.put(tablePrecosId.getName(), tablePrecosId);
        // A third price-related entry is stored next to tablePrecos and tablePrecosId, under its
        // own name.
        definitions.put(tablePrecosInstanceFromId.getName(), tablePrecosInstanceFromId);
        definitions.put(tableRegimeFreq.getName(), tableRegimeFreq);
        definitions.put(vagas.getName(), vagas);
        definitions.put(vagasEn.getName(), vagasEn);
        definitions.put(valido.getName(), valido);
        // The map is not cached on this object, so each caller gets its own map object even though
        // the definitions inside it are shared.
        return definitions;
    }

    static {
        // Every definition follows this chain: the constructor with Cursos.class and the attribute
        // name, then schema, table, mandatory flag and type. The explicit cast lets the chain's
        // result be stored in the DataSetAttributeDefinition field when the setters return a wider
        // type.
        acessoOutrosCiclos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "acessoOutrosCiclos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        acessoOutrosCiclosEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "acessoOutrosCiclosEn")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        codeActivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "codeActivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        // codeCurso departs from the common chain in two ways. It is the only definition here
        // flagged as mandatory, and it carries the database id CD_CURSO. Its type, Long, is also
        // the type used for the numeric reference ids further down.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "codeCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        // codePublico is assigned before codeOficial here, which is the reverse of the declaration
        // and map order. The order inside this block does not matter, because no definition reads
        // another field while it is built.
        codePublico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "codePublico")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        codeOficial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "codeOficial")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        codebolonha = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "codebolonha")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        condicoesAcesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "condicoesAcesso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        condicoesAcessoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "condicoesAcessoEn")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        // Typed with the raw java.util.Set, so the definition records only that the value is a
        // set, not the type of its elements.
        cursoAnoLetivos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "cursoAnoLetivos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(java.util.Set.class);
        dataAbertura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "dataAbertura")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        dataAberturaEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "dataAberturaEn")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        // java.util.Date is named in full because the class does not import it; the same holds for
        // Set above and for the referenced entity classes below.
        dateAltPagCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "dateAltPagCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descGrau1 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "descGrau1")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        descGrau2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "descGrau2")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        horario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "horario")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        horarioEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "horarioEn")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        idiomaEnsino = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "idiomaEnsino")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        idiomaEnsinoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "idiomaEnsinoEn")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        nameCurAbr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "nameCurAbr")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        // nameCurso also carries a database id, NM_CURSO, but unlike codeCurso it stays optional.
        // Having a database id in these definitions therefore does not mean the value is required.
        nameCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "nameCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setDatabaseId("NM_CURSO")
            .setMandatory(false)
            .setType(String.class);
        objetivosEducativos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "objetivosEducativos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        objetivosEducativosEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "objetivosEducativosEn")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        pagCursoPub = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "pagCursoPub")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        propinas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "propinas")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        propinasEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "propinasEn")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        regrasAvaliacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "regrasAvaliacao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        regrasAvaliacaoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "regrasAvaliacaoEn")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        requisitosObterGrau = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "requisitosObterGrau")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        requisitosObterGrauEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "requisitosObterGrauEn")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        // Reference attributes take the related entity class as their type. This one and the
        // degree and regime references use classes from the cse model package. tableDepart and
        // tableInstituic use classes from the alratro package, and tablePrecos uses one from the
        // cxa package.
        tableAreaEstudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "tableAreaEstudo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableAreaEstudo.class);
        tableDepart = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "tableDepart")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableDepart.class);
        tableGrausCursoByCdGrau1 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "tableGrausCursoByCdGrau1")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableGrausCurso.class);
        tableGrausCursoByCdGrau1Id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "tableGrausCursoByCdGrau1Id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableGrausCurso.class);
        tableGrausCursoByCdGrau2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "tableGrausCursoByCdGrau2")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableGrausCurso.class);
        tableGrausCursoByCdGrau2Id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "tableGrausCursoByCdGrau2Id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableGrausCurso.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "tableInstituic")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        // Typed Long, next to the entity-typed tableInstituic definition. Both are optional, so in
        // these definitions either one may be present without the other.
        tableInstituicId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "tableInstituicId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(Long.class);
        tablePrecos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "tablePrecos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TablePrecos.class);
        tablePrecosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "tablePrecosId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(Long.class);
        // Also typed Long and optional, and registered separately from tablePrecos and
        // tablePrecosId.
        tablePrecosInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "tablePrecosInstanceFromId")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(Long.class);
        tableRegimeFreq = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "tableRegimeFreq")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableRegimeFreq.class);
        vagas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "vagas")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        vagasEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "vagasEn")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
        // valido is the last assignment in the block. Once it runs, every static field declared
        // above holds a definition, so createDefinitionsMap can read getName() from each of them.
        valido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Cursos.class, "valido")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CURSOS")
            .setMandatory(false)
            .setType(String.class);
    }
}
