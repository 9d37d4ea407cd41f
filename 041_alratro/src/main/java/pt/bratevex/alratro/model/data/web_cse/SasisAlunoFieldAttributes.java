/*
 * Builds one static attribute definition for each property of SasisAluno and exposes the
 * definitions two ways: as public static fields and as a name-keyed map. Each definition records
 * schema WEB_CSE, table T_SASIS_ALUNO, whether a value is mandatory and the Java type of the
 * value. The static initializer assigns every field once, when the class is initialized, so code
 * that reads a field or calls createDefinitionsMap sees the finished definitions.
 * createDefinitionsMap gathers those same static objects into a new map on each call, so instances
 * share the definitions but never a map. Only id is marked mandatory.
 */
package pt.bratevex.alratro.model.data.web_cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link SasisAluno}, table T_SASIS_ALUNO.
 */
public class SasisAlunoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Every definition field is public and static and starts as null until the static block
     * assigns it. The declarations carry no initializer of their own, so nothing resets the fields
     * after that block runs. Code outside this class can still reassign them, and
     * createDefinitionsMap reads whatever they hold at the moment it is called.
     */
    public static DataSetAttributeDefinition anoCurricular;
    public static DataSetAttributeDefinition anoInscricaoCurso;
    public static DataSetAttributeDefinition anoLetivoAtual;
    public static DataSetAttributeDefinition atual;
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCursoOficial;
    public static DataSetAttributeDefinition codeInstituicaoOficial;
    public static DataSetAttributeDefinition codeRegimeIngresso;
    public static DataSetAttributeDefinition dateConclusaoUltAno;
    public static DataSetAttributeDefinition dateEstadoCandidatura;
    public static DataSetAttributeDefinition dateInscricaoAnoLetivo;
    public static DataSetAttributeDefinition dateSubmissaoCandidatura;
    public static DataSetAttributeDefinition dateUltAtualDadosAcademicos;
    public static DataSetAttributeDefinition dateUltAtualDadosCandidatura;
    public static DataSetAttributeDefinition descEstadoCandidatura;
    public static DataSetAttributeDefinition descTipoRegime;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition identificacao;
    public static DataSetAttributeDefinition inscritoAnoLetivoAtual;
    public static DataSetAttributeDefinition logAtualizacaoDados;
    public static DataSetAttributeDefinition mesPrimeiroPagto;
    public static DataSetAttributeDefinition nameCandidato;
    public static DataSetAttributeDefinition nameCurso;
    public static DataSetAttributeDefinition nameInstituicao;
    public static DataSetAttributeDefinition nif;
    public static DataSetAttributeDefinition numberAnosCurso;
    public static DataSetAttributeDefinition numberCandidatura;
    public static DataSetAttributeDefinition numberEctsInscrito;
    public static DataSetAttributeDefinition numberEctsInscritoUltAno;
    public static DataSetAttributeDefinition numberEctsObtidos;
    public static DataSetAttributeDefinition numberEctsObtidosUltAno;
    public static DataSetAttributeDefinition numberInscRegimeIntegral;
    public static DataSetAttributeDefinition numberMatriculas;
    public static DataSetAttributeDefinition numberMesesPropina;
    public static DataSetAttributeDefinition numberMudancasCurso;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition presenteAnoMudouCurso;
    public static DataSetAttributeDefinition resultadoEstadoCandidatura;
    public static DataSetAttributeDefinition sasisProcesso;
    public static DataSetAttributeDefinition tipoAluno;
    public static DataSetAttributeDefinition tipoIdentificacao;
    public static DataSetAttributeDefinition titularCet;
    public static DataSetAttributeDefinition titularCstp;
    public static DataSetAttributeDefinition titularDoutoramento;
    public static DataSetAttributeDefinition titularLicenciatura;
    public static DataSetAttributeDefinition titularMestrado;
    public static DataSetAttributeDefinition ultAnoInscrito;
    public static DataSetAttributeDefinition vlBolsa;
    public static DataSetAttributeDefinition vlPropina;

    /**
     * Creates an instance with no state of its own. Everything it exposes comes from the static
     * fields, so every instance reports the very same definition objects.
     */
    public SasisAlunoFieldAttributes() {
    }

    /**
     * Always returns null, so this definition set names no description attribute, and callers must
     * be ready to receive null.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Puts each of the 49 static definitions into a new CaseInsensitiveHashMap, in field
     * declaration order, keyed by the name that each definition reports through getName. A new map
     * is built on every call, so a caller that changes the returned map affects neither the static
     * fields nor later calls. Each field is dereferenced, so a field that outside code has
     * reassigned to null makes this method throw NullPointerException.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map is a local variable and nothing here keeps a reference to it, so the caller
        // alone owns the returned map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Taking the key from getName ties the key to whatever name the definition object carries,
        // instead of spelling the name a second time in this method.
        definitions.put(anoCurricular.getName(), anoCurricular);
        definitions.put(anoInscricaoCurso.getName(), anoInscricaoCurso);
        definitions.put(anoLetivoAtual.getName(), anoLetivoAtual);
        definitions.put(atual.getName(), atual);
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCursoOficial.getName(), codeCursoOficial);
        definitions.put(codeInstituicaoOficial.getName(), codeInstituicaoOficial);
        definitions.put(codeRegimeIngresso.getName(), codeRegimeIngresso);
        definitions.put(dateConclusaoUltAno.getName(), dateConclusaoUltAno);
        definitions.put(dateEstadoCandidatura.getName(), dateEstadoCandidatura);
        definitions.put(dateInscricaoAnoLetivo.getName(), dateInscricaoAnoLetivo);
        definitions.put(dateSubmissaoCandidatura.getName(), dateSubmissaoCandidatura);
        definitions.put(dateUltAtualDadosAcademicos.getName(), dateUltAtualDadosAcademicos);
        definitions.put(dateUltAtualDadosCandidatura.getName(), dateUltAtualDadosCandidatura);
        definitions.put(descEstadoCandidatura.getName(), descEstadoCandidatura);
        definitions.put(descTipoRegime.getName(), descTipoRegime);
        definitions.put(id.getName(), id);
        definitions.put(identificacao.getName(), identificacao);
        definitions.put(inscritoAnoLetivoAtual.getName(), inscritoAnoLetivoAtual);
        definitions.put(logAtualizacaoDados.getName(), logAtualizacaoDados);
        definitions.put(mesPrimeiroPagto.getName(), mesPrimeiroPagto);
        definitions.put(nameCandidato.getName(), nameCandidato);
        definitions.put(nameCurso.getName(), nameCurso);
        definitions.put(nameInstituicao.getName(), nameInstituicao);
        definitions.put(nif.getName(), nif);
        definitions.put(numberAnosCurso.getName(), numberAnosCurso);
        definitions.put(numberCandidatura.getName(), numberCandidatura);
        definitions.put(numberEctsInscrito.getName(), numberEctsInscrito);
        definitions.put(numberEctsInscritoUltAno.getName(), numberEctsInscritoUltAno);
        definitions.put(numberEctsObtidos.getName(), numberEctsObtidos);
        definitions.put(numberEctsObtidosUltAno.getName(), numberEctsObtidosUltAno);
        definitions.put(numberInscRegimeIntegral.getName(), numberInscRegimeIntegral);
        definitions.put(numberMatriculas.getName(), numberMatriculas);
        definitions.put(numberMesesPropina.getName(), numberMesesPropina);
        definitions.put(numberMudancasCurso.getName(), numberMudancasCurso);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(presenteAnoMudouCurso.getName(), presenteAnoMudouCurso);
        definitions.put(resultadoEstadoCandidatura.getName(), resultadoEstadoCandidatura);
        definitions.put(sasisProcesso.getName(), sasisProcesso);
        definitions.put(tipoAluno.getName(), tipoAluno);
        definitions.put(tipoIdentificacao.getName(), tipoIdentificacao);
        definitions.put(titularCet.getName(), titularCet);
        definitions.put(titularCstp.getName(), titularCstp);
        definitions.put(titularDoutoramento.getName(), titularDoutoramento);
        definitions.put(titularLicenciatura.getName(), titularLicenciatura);
        definitions.put(titularMestrado.getName(), titularMestrado);
        definitions.put(ultAnoInscrito.getName(), ultAnoInscrito);
        definitions.put(vlBolsa.getName(), vlBolsa);
        definitions.put(vlPropina.getName(), vlPropina);
        return definitions;
    }

    static {
        // Every definition below follows the same pattern. It is built from the SasisAluno class
        // and a property name, and chained setters then add the schema, the table, the mandatory
        // flag and the value type. The cast turns the result of the chain back into
        // DataSetAttributeDefinition so it can be stored in the static field. anoCurricular is an
        // optional Long.
        anoCurricular = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "anoCurricular")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        anoInscricaoCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "anoInscricaoCurso")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        // anoLetivoAtual is typed String, although the anoCurricular and anoInscricaoCurso
        // definitions just above it are Long, so a value for this attribute is expected as text
        // and not as a number.
        anoLetivoAtual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "anoLetivoAtual")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        atual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "atual")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        // codeAluno is typed Long, while codeCursoOficial and codeInstituicaoOficial below it are
        // typed String. Code that reads these three values must expect two different classes.
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "codeAluno")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        codeCursoOficial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "codeCursoOficial")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        codeInstituicaoOficial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "codeInstituicaoOficial")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        codeRegimeIngresso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "codeRegimeIngresso")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        // dateConclusaoUltAno is typed java.util.Date, and so are dateInscricaoAnoLetivo and
        // dateUltAtualDadosAcademicos. The three dates about the candidatura use
        // java.sql.Timestamp instead, so the date attributes fall into two groups with different
        // declared classes.
        dateConclusaoUltAno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "dateConclusaoUltAno")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // dateEstadoCandidatura, dateSubmissaoCandidatura and dateUltAtualDadosCandidatura are the
        // three Timestamp-typed definitions. Timestamp extends java.util.Date, so code that
        // accepts a Date can take a value from any of the six date attributes.
        dateEstadoCandidatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "dateEstadoCandidatura")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        dateInscricaoAnoLetivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "dateInscricaoAnoLetivo")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateSubmissaoCandidatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "dateSubmissaoCandidatura")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        dateUltAtualDadosAcademicos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "dateUltAtualDadosAcademicos")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateUltAtualDadosCandidatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "dateUltAtualDadosCandidatura")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        // descEstadoCandidatura and descTipoRegime are String attributes, while codeRegimeIngresso
        // above them is a Long. These definitions declare no link between a code and a
        // description.
        descEstadoCandidatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "descEstadoCandidatura")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        descTipoRegime = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "descTipoRegime")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        // id is the only definition built with setMandatory(true), and all 48 others pass false.
        // Its type is Long, the same as the numeric counters defined further down.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "id")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(true)
            .setType(Long.class);
        identificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "identificacao")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        // inscritoAnoLetivoAtual is typed Long, as are atual and the five titular attributes
        // further down. presenteAnoMudouCurso, by contrast, is typed String, so these
        // indicator-style attributes do not share a single type.
        inscritoAnoLetivoAtual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "inscritoAnoLetivoAtual")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        // logAtualizacaoDados and observacoes are String attributes, and no length or format rule
        // is declared for them. A definition here records only schema, table, the mandatory flag
        // and the type.
        logAtualizacaoDados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "logAtualizacaoDados")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        // mesPrimeiroPagto is a Long, and nothing in its definition limits the value to any range.
        mesPrimeiroPagto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "mesPrimeiroPagto")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        nameCandidato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "nameCandidato")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        nameCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "nameCurso")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        nameInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "nameInstituicao")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        nif = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "nif")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        // numberAnosCurso and numberCandidatura are typed Long. Like every definition here except
        // id, they are not mandatory, so readers of their values must allow for null.
        numberAnosCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "numberAnosCurso")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        numberCandidatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "numberCandidatura")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        // The four ECTS attributes use java.math.BigDecimal, so a fractional value such as 7.5 is
        // represented exactly, with its decimal digits, rather than as a binary floating-point
        // number.
        numberEctsInscrito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "numberEctsInscrito")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberEctsInscritoUltAno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "numberEctsInscritoUltAno")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberEctsObtidos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "numberEctsObtidos")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberEctsObtidosUltAno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "numberEctsObtidosUltAno")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberInscRegimeIntegral = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "numberInscRegimeIntegral")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        numberMatriculas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "numberMatriculas")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        numberMesesPropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "numberMesesPropina")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        numberMudancasCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "numberMudancasCurso")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "observacoes")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        // presenteAnoMudouCurso is typed String, unlike numberMudancasCurso just above it, which
        // is a Long. Code that compares or converts the two must allow for the different classes.
        presenteAnoMudouCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "presenteAnoMudouCurso")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        resultadoEstadoCandidatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "resultadoEstadoCandidatura")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        // The type given for sasisProcesso is the SasisProcesso class, written with its full
        // package name even though that class shares this package. It is the only definition in
        // this file whose value type is another bean class rather than a number, text or date
        // type.
        sasisProcesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "sasisProcesso")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_cse.SasisProcesso.class);
        // tipoAluno and tipoIdentificacao are String attributes, and these definitions list no
        // allowed values for either of them.
        tipoAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "tipoAluno")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        tipoIdentificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "tipoIdentificacao")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(String.class);
        titularCet = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "titularCet")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        titularCstp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "titularCstp")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        titularDoutoramento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "titularDoutoramento")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        titularLicenciatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "titularLicenciatura")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        titularMestrado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "titularMestrado")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        ultAnoInscrito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "ultAnoInscrito")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(Long.class);
        // vlBolsa and vlPropina end the list as BigDecimal values, the same type as the ECTS
        // attributes, so these amounts keep their decimal digits exactly.
        vlBolsa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "vlBolsa")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        vlPropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisAluno.class, "vlPropina")
            .setDatabaseSchema("WEB_CSE")
            .setDatabaseTable("T_SASIS_ALUNO")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
