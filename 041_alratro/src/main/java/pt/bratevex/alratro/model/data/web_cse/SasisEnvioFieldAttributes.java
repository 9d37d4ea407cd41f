/*
 * Builds one static attribute definition for each property of SasisEnvio and collects them into a
 * map keyed by name. Each definition records the property name, its Java type and that it is not
 * mandatory. The static initializer at the end of the class creates every definition once, when
 * the class is first initialized. That happens before any instance exists, so the definitions are
 * already assigned by the time createDefinitionsMap reads them. Each call to createDefinitionsMap
 * then indexes those same shared objects by getName(), so every map it produces refers to the same
 * definition instances.
 */
package pt.bratevex.alratro.model.data.web_cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link SasisEnvio}.
 */
public class SasisEnvioFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each of these 43 fields is public, static and not final, and holds the shared definition for
     * one SasisEnvio property. They start out null and are assigned only in the static block at
     * the end of the class. Because they are not final, a replacement assigned to one of them is
     * what createDefinitionsMap picks up on its next call.
     */
    public static DataSetAttributeDefinition anoCurricular;
    public static DataSetAttributeDefinition anoInscricaoCurso;
    public static DataSetAttributeDefinition anoLetivoAtual;
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCursoOficial;
    public static DataSetAttributeDefinition codeInstituicaoOficial;
    public static DataSetAttributeDefinition codeRegimeIngresso;
    public static DataSetAttributeDefinition dateConclusaoUltAno;
    public static DataSetAttributeDefinition dateInscricaoAnoLetivo;
    public static DataSetAttributeDefinition descTipoRegime;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition identificacao;
    public static DataSetAttributeDefinition inscritoAnoLetivoAtual;
    public static DataSetAttributeDefinition logErro;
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
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition presenteAnoMudouCurso;
    public static DataSetAttributeDefinition sasisAluno;
    public static DataSetAttributeDefinition sasisProcesso;
    public static DataSetAttributeDefinition sasisProcessoId;
    public static DataSetAttributeDefinition sucesso;
    public static DataSetAttributeDefinition tipoAluno;
    public static DataSetAttributeDefinition tipoIdentificacao;
    public static DataSetAttributeDefinition titularCet;
    public static DataSetAttributeDefinition titularCstp;
    public static DataSetAttributeDefinition titularDoutoramento;
    public static DataSetAttributeDefinition titularLicenciatura;
    public static DataSetAttributeDefinition titularMestrado;
    public static DataSetAttributeDefinition ultAnoInscrito;
    public static DataSetAttributeDefinition vlPropina;

    /**
     * Holds no state of its own; all definitions live in the static fields, so every instance
     * works with the same ones.
     */
    public SasisEnvioFieldAttributes() {
    }

    /**
     * Always returns null, so a caller asking which attribute serves as the description field gets
     * no name back and has to handle the null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on every call. Its entries are the static definition objects
        // themselves, one put per field, so a change made to a definition object is visible
        // through every map returned. If a field were still null, its getName() call below would
        // throw NullPointerException.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The puts follow the alphabetical order of the field declarations. Adding a property
        // needs three steps: declare a field, create its definition in the static block and add a
        // put here. If the put is left out, the map simply has no entry for that property.
        definitions.put(anoCurricular.getName(), anoCurricular);
        definitions.put(anoInscricaoCurso.getName(), anoInscricaoCurso);
        definitions.put(anoLetivoAtual.getName(), anoLetivoAtual);
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCursoOficial.getName(), codeCursoOficial);
        definitions.put(codeInstituicaoOficial.getName(), codeInstituicaoOficial);
        definitions.put(codeRegimeIngresso.getName(), codeRegimeIngresso);
        definitions.put(dateConclusaoUltAno.getName(), dateConclusaoUltAno);
        definitions.put(dateInscricaoAnoLetivo.getName(), dateInscricaoAnoLetivo);
        definitions.put(descTipoRegime.getName(), descTipoRegime);
        definitions.put(id.getName(), id);
        definitions.put(identificacao.getName(), identificacao);
        definitions.put(inscritoAnoLetivoAtual.getName(), inscritoAnoLetivoAtual);
        definitions.put(logErro.getName(), logErro);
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
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(presenteAnoMudouCurso.getName(), presenteAnoMudouCurso);
        // sasisAluno and sasisProcesso are registered like any scalar attribute even though their
        // types are bean classes. Code reading this map can tell them apart only by the type
        // stored in each definition.
        definitions.put(sasisAluno.getName(), sasisAluno);
        definitions.put(sasisProcesso.getName(), sasisProcesso);
        definitions.put(sasisProcessoId.getName(), sasisProcessoId);
        definitions.put(sucesso.getName(), sucesso);
        definitions.put(tipoAluno.getName(), tipoAluno);
        definitions.put(tipoIdentificacao.getName(), tipoIdentificacao);
        definitions.put(titularCet.getName(), titularCet);
        definitions.put(titularCstp.getName(), titularCstp);
        definitions.put(titularDoutoramento.getName(), titularDoutoramento);
        definitions.put(titularLicenciatura.getName(), titularLicenciatura);
        definitions.put(titularMestrado.getName(), titularMestrado);
        definitions.put(ultAnoInscrito.getName(), ultAnoInscrito);
        definitions.put(vlPropina.getName(), vlPropina);
        // The caller receives the new map itself and nothing here keeps a reference to it, so each
        // call's result is independent of earlier ones.
        return definitions;
    }

    static {
        // Every definition below is built the same way. It is constructed with the owning class
        // SasisEnvio and the property name, then given setMandatory(false) and a type through
        // chained setters. The result of the chain is cast back to DataSetAttributeDefinition to
        // fit the field. The block runs once, at class initialization, and every entry passes
        // false, so no attribute of SasisEnvio is mandatory here.
        anoCurricular = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "anoCurricular")
            .setMandatory(false)
            .setType(Long.class);
        anoInscricaoCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "anoInscricaoCurso")
            .setMandatory(false)
            .setType(Long.class);
        anoLetivoAtual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "anoLetivoAtual")
            .setMandatory(false)
            .setType(String.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "codeAluno")
            .setMandatory(false)
            .setType(Long.class);
        codeCursoOficial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "codeCursoOficial")
            .setMandatory(false)
            .setType(String.class);
        codeInstituicaoOficial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "codeInstituicaoOficial")
            .setMandatory(false)
            .setType(String.class);
        codeRegimeIngresso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "codeRegimeIngresso")
            .setMandatory(false)
            .setType(Long.class);
        // This property and dateInscricaoAnoLetivo are typed java.sql.Timestamp, so values for
        // them are expected as Timestamp instances, which carry both a date and a time of day.
        dateConclusaoUltAno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "dateConclusaoUltAno")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        dateInscricaoAnoLetivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "dateInscricaoAnoLetivo")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        descTipoRegime = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "descTipoRegime")
            .setMandatory(false)
            .setType(String.class);
        // The id property is typed Long, like the other integral codes and counters. Like every
        // other definition in this block, it is not marked mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        identificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "identificacao")
            .setMandatory(false)
            .setType(String.class);
        // inscritoAnoLetivoAtual, sucesso and the titular properties further down are typed Long,
        // not Boolean, so whatever they record is carried as a number.
        inscritoAnoLetivoAtual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "inscritoAnoLetivoAtual")
            .setMandatory(false)
            .setType(Long.class);
        logErro = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "logErro")
            .setMandatory(false)
            .setType(String.class);
        mesPrimeiroPagto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "mesPrimeiroPagto")
            .setMandatory(false)
            .setType(Long.class);
        nameCandidato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "nameCandidato")
            .setMandatory(false)
            .setType(String.class);
        nameCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "nameCurso")
            .setMandatory(false)
            .setType(String.class);
        nameInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "nameInstituicao")
            .setMandatory(false)
            .setType(String.class);
        nif = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "nif")
            .setMandatory(false)
            .setType(String.class);
        numberAnosCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "numberAnosCurso")
            .setMandatory(false)
            .setType(Long.class);
        numberCandidatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "numberCandidatura")
            .setMandatory(false)
            .setType(Long.class);
        // numberEctsInscrito and the three properties after it use java.math.BigDecimal, as does
        // vlPropina. These values therefore keep decimal fractions exactly instead of being
        // truncated to a Long or rounded as a binary double.
        numberEctsInscrito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "numberEctsInscrito")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberEctsInscritoUltAno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "numberEctsInscritoUltAno")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberEctsObtidos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "numberEctsObtidos")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberEctsObtidosUltAno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "numberEctsObtidosUltAno")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberInscRegimeIntegral = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "numberInscRegimeIntegral")
            .setMandatory(false)
            .setType(Long.class);
        numberMatriculas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "numberMatriculas")
            .setMandatory(false)
            .setType(Long.class);
        numberMesesPropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "numberMesesPropina")
            .setMandatory(false)
            .setType(Long.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        presenteAnoMudouCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "presenteAnoMudouCurso")
            .setMandatory(false)
            .setType(String.class);
        // sasisAluno and sasisProcesso are typed with bean classes from the same package instead
        // of a scalar type, so their values are whole SasisAluno and SasisProcesso objects rather
        // than numbers or text.
        sasisAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "sasisAluno")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_cse.SasisAluno.class);
        sasisProcesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "sasisProcesso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_cse.SasisProcesso.class);
        // sasisProcessoId is defined separately as a Long. The numeric id therefore has its own
        // named definition, independent of the sasisProcesso object definition above.
        sasisProcessoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "sasisProcessoId")
            .setMandatory(false)
            .setType(Long.class);
        sucesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "sucesso")
            .setMandatory(false)
            .setType(Long.class);
        tipoAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "tipoAluno")
            .setMandatory(false)
            .setType(String.class);
        tipoIdentificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "tipoIdentificacao")
            .setMandatory(false)
            .setType(String.class);
        titularCet = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "titularCet")
            .setMandatory(false)
            .setType(Long.class);
        titularCstp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "titularCstp")
            .setMandatory(false)
            .setType(Long.class);
        titularDoutoramento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "titularDoutoramento")
            .setMandatory(false)
            .setType(Long.class);
        titularLicenciatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "titularLicenciatura")
            .setMandatory(false)
            .setType(Long.class);
        titularMestrado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "titularMestrado")
            .setMandatory(false)
            .setType(Long.class);
        ultAnoInscrito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "ultAnoInscrito")
            .setMandatory(false)
            .setType(Long.class);
        // This is the last assignment in the block; once it completes, every static field that
        // createDefinitionsMap reads holds a definition.
        vlPropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisEnvio.class, "vlPropina")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
