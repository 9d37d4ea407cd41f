/*
 * Wraps the remote DadosAcademicos SOAP service. Each public method turns plain Java arguments
 * into a generated request object, sends it through a port that getService builds fresh for every
 * call, and returns the generated response. Candidate identity (school year, NIF, document number
 * and type) always goes through buildIdentificadorCandidatura, and millisecond timestamps become
 * XMLGregorianCalendar values. Every public call records success or failure in the inherited
 * web-service call logger and error log unless testMode is set, and rethrows any exception wrapped
 * in SICABEServiceException. The two academic-data updates also treat a non-nil error element in
 * an otherwise normal response as a failure.
 */
package pt.bratevex.alratro.integracao;

import java.net.URL;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;

import org.jetbrains.annotations.NotNull;

import pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoRequest;
import pt.obderel.schemas.data.sicabe.v1.AlterarCursoInsituicaoResponse;
import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezRequest;
import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezResponse;
import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosRequest;
import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosRestantesCasosResponse;
import pt.obderel.schemas.data.sicabe.v1.IdentificadorCandidatura;
import pt.obderel.schemas.data.sicabe.v1.ObjectFactory;
import pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasRequest;
import pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasResponse;
import pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaRequest;
import pt.obderel.schemas.data.sicabe.v1.ObterEstadoCandidaturaResponse;
import pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoRequest;
import pt.obderel.schemas.data.sicabe.v1.RegistarMatriculaAlunoResponse;
import pt.obderel.schemas.data.sicabe.v1.TipoDocumentoIdentificacao;
import pt.obderel.schemas.services.sicabe.v1.DadosAcademicos;
import pt.obderel.schemas.services.sicabe.v1.DadosAcademicos_Service;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.configurations.SASISConfiguration;
import pt.bratevex.alratro.exceptions.SICABEServiceException;

/**
 * Operations handler on top of SICABE12MessageHandler, from which it uses getWebServiceCallLogger,
 * getErrorLogManager and initializeHandler; no port or endpoint is cached between calls, so
 * configuration changes take effect on the next call.
 */
public class SICABE12ServiceHandler extends SICABE12MessageHandler {

    /**
     * Operation names passed to the call logger and used, after the simple class name and a dot,
     * as the error-log source tag; all but OBTER_CANDIDATURAS_SUBMETIDAS_REQUEST match their
     * method names.
     */
    public static final String ALTERAR_CURSO_INSITUICAO = "alterarCursoInsituicao";
    public static final String ALTERAR_DADOS_ACADEMICOS_PRIMEIRA_VEZ = "alterarDadosAcademicosPrimeiraVez";
    public static final String ALTERAR_DADOS_ACADEMICOS_RESTANTES_CASOS = "alterarDadosAcademicosRestantesCasos";
    public static final String OBTER_CANDIDATURAS_SUBMETIDAS_REQUEST = "ObterCandidaturasSubmetidasRequest";
    public static final String OBTER_ESTADO_CANDIDATURA = "obterEstadoCandidatura";
    public static final String REGISTAR_MATRICULA_ALUNO = "registarMatriculaAluno";
    /**
     * When true, every public call skips both the call-logger entry and the error-log entry; stack
     * traces are still printed and exceptions still thrown. Defaults to false per instance.
     */
    private Boolean testMode = false;


    /**
     * Credentials go to the parent in password-then-username order, the same order main uses when
     * reading them from the configuration.
     */
    public SICABE12ServiceHandler(String password, String username) {
        super(password, username);
    }

    /**
     * Manual run against the stored configuration's endpoint. Production mode is switched off, so the
     * homologation URL is used, and test mode keeps the call and error logs untouched.
     */
    public static void main(String[] args) throws Exception {
        SASISConfiguration configuration = SASISConfiguration.getInstance();
        // These setters change the shared configuration singleton, which getService reads again on
        // each call, so they must run before the first request is made.
        configuration.setActive(true);
        configuration.setProductionMode(false);
        // The same value is used for both timeouts; getService forwards both unchanged to
        // initializeHandler.
        configuration.setConnectionTimeout(10000);
        configuration.setRequestTimeOut(10000);
        SICABE12ServiceHandler sicabe12ServiceHandler = new SICABE12ServiceHandler(configuration.getPassword(), configuration.getUsername());
        // Set before the call so the manual run writes nothing to the call log or the error log.
        sicabe12ServiceHandler.setTestMode(true);
        // The response is discarded; a failure surfaces only as the printed stack trace and the
        // thrown SICABEServiceException.
        sicabe12ServiceHandler.obterCandidaturasSubmetidas(2023);
    }

    /**
     * Builds the candidate identifier shared by every request except the submitted-applications
     * query. NIF and document number go through the factory's element creators, because the
     * setters take wrapped elements rather than plain strings, while school year and document type
     * are set directly. A new ObjectFactory is created on each call, and no argument is checked
     * here, so nulls pass straight into the request.
     */
    @NotNull
    private static IdentificadorCandidatura buildIdentificadorCandidatura(Integer anoLectivo, String nif, String numeroIdentificacao, TipoDocumentoIdentificacao tipoDocumentoIdentificacao) {
        ObjectFactory objectDataFactory = new ObjectFactory();
        IdentificadorCandidatura identificadorCandidatura = objectDataFactory.createIdentificadorCandidatura();
        identificadorCandidatura.setAnoLectivo(anoLectivo);
        identificadorCandidatura.setNif(objectDataFactory.createIdentificadorCandidaturaNif(nif));
        identificadorCandidatura.setDocumentoIdentificacao(objectDataFactory.createIdentificadorCandidaturaDocumentoIdentificacao(numeroIdentificacao));
        identificadorCandidatura.setTipoDocumentoIdentificacao(tipoDocumentoIdentificacao);
        return identificadorCandidatura;
    }


    /**
     * Sends a course/institution change for one candidate. The change date arrives as epoch
     * milliseconds; a null value fails on unboxing at setTimeInMillis, and that failure is logged
     * and wrapped like any service failure. No error-element check is made on the response, so a
     * service-side rejection is only visible to the caller inspecting the returned object.
     */
    public AlterarCursoInsituicaoResponse alterarCursoInsituicao(Integer anoLectivo, String nif,
                                                                 String numeroIdentificacao,
                                                                 TipoDocumentoIdentificacao tipoDocumentoIdentificacao,
                                                                 String codigoCurso, int codigoInstituicaoEnsino,
                                                                 Long dataMudancaInMilliseconds)
            throws SICABEServiceException {

        // Declared outside the try so the response can be returned after it; if the service
        // returns null, null is returned.
        AlterarCursoInsituicaoRequest alterarCursoInsituicaoRequest = null;
        AlterarCursoInsituicaoResponse alterarCursoInsituicaoResponse = null;

        try {
            alterarCursoInsituicaoRequest = new AlterarCursoInsituicaoRequest();
            alterarCursoInsituicaoRequest.setCodigoCurso(codigoCurso);
            alterarCursoInsituicaoRequest.setCodigoInstituicaoEnsino(codigoInstituicaoEnsino);
            // The calendar uses the JVM default time zone, so the XML date carries that zone's
            // offset; for example 0 ms becomes 1970-01-01T00:00:00Z on a UTC JVM but
            // 1970-01-01T01:00:00+01:00 on a +01:00 JVM.
            GregorianCalendar gregorianCalendarDataMudanca = new GregorianCalendar();
            gregorianCalendarDataMudanca.setTimeInMillis(dataMudancaInMilliseconds);
            // DatatypeFactory.newInstance can throw a checked configuration exception, which the
            // catch-all below logs and wraps like any other failure.
            XMLGregorianCalendar xmlGregorianCalendarForDataMudanca = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendarDataMudanca);
            alterarCursoInsituicaoRequest.setDataMudanca(xmlGregorianCalendarForDataMudanca);
            IdentificadorCandidatura identificadorCandidatura = buildIdentificadorCandidatura(anoLectivo, nif, numeroIdentificacao, tipoDocumentoIdentificacao);
            alterarCursoInsituicaoRequest.setIdentificadorCandidatura(identificadorCandidatura);
            // getService reads the configuration and builds a new port for this call; bad URLs or
            // connection errors from it land in the same catch.
            alterarCursoInsituicaoResponse = getService().alterarCursoInsituicao(alterarCursoInsituicaoRequest);
            // Success is recorded only after the service call has returned without throwing.
            if (!getTestMode()) {
                super.getWebServiceCallLogger().registerWebServiceCallLogSuccess(getClass().getName(), ALTERAR_CURSO_INSITUICAO);
            }
        } catch (Exception e) {

            if (!getTestMode()) {
                // Guarded separately so that a failing call logger only prints its own trace and
                // cannot hide the original exception or skip the error-log entry below.
                try {
                    super.getWebServiceCallLogger().registerWebServiceCallLogFailure(getClass().getName(), ALTERAR_CURSO_INSITUICAO, e.getMessage());
                } catch (Exception exception) {
                    exception.printStackTrace();

                }

                // The error-log entry joins cause, message and localized message with " | ", so
                // for an exception without a cause it starts "Cause: null".
                getErrorLogManager().logError(getClass().getSimpleName(), getClass().getSimpleName() + "." + ALTERAR_CURSO_INSITUICAO, "Cause: " + e.getCause() + " | Message: "+ e.getMessage() + " | Localized Message: " + e.getLocalizedMessage());
            }

            e.printStackTrace();
            // The original exception becomes the cause, so callers see one checked exception type
            // whatever went wrong.
            throw new SICABEServiceException(e);
        }

        return alterarCursoInsituicaoResponse;

    }

    /**
     * Sends the first-time academic data for one candidate, copying every field of the
     * DadosAcademicosPrimeiraVez holder onto the request. candidaturaId is not sent; it only
     * appears in the error message built when the response carries an error. BEGIN and END debug
     * lines bracket the whole method and the remote call, and END is reached only when nothing was
     * thrown.
     */
    public AlterarDadosAcademicosPrimeiraVezResponse alterarDadosAcademicosPrimeiraVez(String candidaturaId, Integer anoLectivo,
                                                                                       String nif, String numeroIdentificacao,
                                                                                       TipoDocumentoIdentificacao tipoDocumentoIdentificacao,
                                                                                       DadosAcademicosPrimeiraVez dadosAcademicosPrimeiraVez)
            throws SICABEServiceException {
        DIFLogger.getLogger().debug(getClass().getSimpleName() + "." + ALTERAR_DADOS_ACADEMICOS_PRIMEIRA_VEZ + " [BEGIN]");
        AlterarDadosAcademicosPrimeiraVezRequest alterarDadosAcademicosPrimeiraVezRequest;
        AlterarDadosAcademicosPrimeiraVezResponse alterarDadosAcademicosPrimeiraVezResponse = null;
        // Needed only to wrap the observacoes text into the element form its setter expects.
        ObjectFactory objectFactory = new ObjectFactory();
        try {
            alterarDadosAcademicosPrimeiraVezRequest = new AlterarDadosAcademicosPrimeiraVezRequest();
            IdentificadorCandidatura identificadorCandidatura = buildIdentificadorCandidatura(anoLectivo, nif, numeroIdentificacao, tipoDocumentoIdentificacao);
            alterarDadosAcademicosPrimeiraVezRequest.setIdentificadorCandidatura(identificadorCandidatura);

            alterarDadosAcademicosPrimeiraVezRequest.setAnoInscricaoCurso(dadosAcademicosPrimeiraVez.getAnoInscricaoCurso());
            alterarDadosAcademicosPrimeiraVezRequest.setCodRegimeIngresso(dadosAcademicosPrimeiraVez.getCodRegimeIngresso());
            alterarDadosAcademicosPrimeiraVezRequest.setCodigoCurso(dadosAcademicosPrimeiraVez.getCodigoCurso());
            alterarDadosAcademicosPrimeiraVezRequest.setCodigoInstituicaoEnsino(dadosAcademicosPrimeiraVez.getCodigoInstituicaoEnsino());
            // Same millisecond-to-XML conversion as the other methods, in the JVM default time
            // zone.
            GregorianCalendar gregorianCalendarDataInscricaoAnoLectivo = new GregorianCalendar();
            gregorianCalendarDataInscricaoAnoLectivo.setTimeInMillis(dadosAcademicosPrimeiraVez.getDataInscricaoAnoLectivoInMilliseconds());
            XMLGregorianCalendar xmlGregorianCalendarForDataInscricaoAnoLectivo = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendarDataInscricaoAnoLectivo);
            alterarDadosAcademicosPrimeiraVezRequest.setDataInscricaoAnoLectivo(xmlGregorianCalendarForDataInscricaoAnoLectivo);
            alterarDadosAcademicosPrimeiraVezRequest.setMesPrimeiroPagamento(dadosAcademicosPrimeiraVez.getMesPrimeiroPagamento());
            alterarDadosAcademicosPrimeiraVezRequest.setNumeroAluno(dadosAcademicosPrimeiraVez.getNumeroAluno());
            alterarDadosAcademicosPrimeiraVezRequest.setNumeroAnosCurso(dadosAcademicosPrimeiraVez.getNumeroAnosCurso());
            alterarDadosAcademicosPrimeiraVezRequest.setNumeroECTSActualInscrito(dadosAcademicosPrimeiraVez.getNumeroECTSActualInscrito());
            alterarDadosAcademicosPrimeiraVezRequest.setNumeroMatriculas(dadosAcademicosPrimeiraVez.getNumeroMatriculas());
            alterarDadosAcademicosPrimeiraVezRequest.setNumeroMesesPropina(dadosAcademicosPrimeiraVez.getNumeroMesesPropina());

            // The text is wrapped as an element; whether a null observation is sent as an empty or
            // nil element depends on the generated factory.
            alterarDadosAcademicosPrimeiraVezRequest.setObservacoes(objectFactory.createAlterarDadosAcademicosPrimeiraVezRequestObservacoes(dadosAcademicosPrimeiraVez.getObservacoes()));

            alterarDadosAcademicosPrimeiraVezRequest.setRegime(dadosAcademicosPrimeiraVez.getRegime());
            alterarDadosAcademicosPrimeiraVezRequest.setTitularCET(dadosAcademicosPrimeiraVez.isTitularCET());
            alterarDadosAcademicosPrimeiraVezRequest.setTitularCSTP(dadosAcademicosPrimeiraVez.isTitularCSTP());
            alterarDadosAcademicosPrimeiraVezRequest.setTitularDoutoramento(dadosAcademicosPrimeiraVez.isTitularDoutoramento());
            alterarDadosAcademicosPrimeiraVezRequest.setTitularLicenciatura(dadosAcademicosPrimeiraVez.isTitularLicenciatura());
            alterarDadosAcademicosPrimeiraVezRequest.setTitularMestrado(dadosAcademicosPrimeiraVez.isTitularMestrado());
            alterarDadosAcademicosPrimeiraVezRequest.setValorPropina(dadosAcademicosPrimeiraVez.getValorPropina());

            alterarDadosAcademicosPrimeiraVezRequest.setIInscritoAnoLectivoActual(dadosAcademicosPrimeiraVez.isiInscritoAnoLectivoActual());

            // The debug lines around the remote call separate its duration from the time spent
            // building the request.
            DIFLogger.getLogger().debug(getClass().getSimpleName() + "." + ALTERAR_DADOS_ACADEMICOS_PRIMEIRA_VEZ + " webservice call [BEGIN]");
            alterarDadosAcademicosPrimeiraVezResponse = getService().alterarDadosAcademicosPrimeiraVez(alterarDadosAcademicosPrimeiraVezRequest);
            DIFLogger.getLogger().debug(getClass().getSimpleName() + "." + ALTERAR_DADOS_ACADEMICOS_PRIMEIRA_VEZ + "  webservice call [END]");
            // Recorded before the response's error element is checked, so a response carrying an
            // error is still logged here as a completed call.
            if (!getTestMode()) {
                super.getWebServiceCallLogger().registerWebServiceCallLogSuccess(getClass().getName(), ALTERAR_DADOS_ACADEMICOS_PRIMEIRA_VEZ);
            }
            // A null or nil error element means the service accepted the data. Otherwise the error
            // id and description are combined with the candidate's identifiers into the message;
            // because SICABEServiceException is itself caught by the catch below, it is recorded
            // as a failure and thrown again wrapped in a second SICABEServiceException.
            if (alterarDadosAcademicosPrimeiraVezResponse.getError() != null && !alterarDadosAcademicosPrimeiraVezResponse.getError().isNil())
                throw new SICABEServiceException("Erro envio dados: ErrorId: " + alterarDadosAcademicosPrimeiraVezResponse.getError().getValue().getErrorId() +
                        " | ErrorDescription: " + alterarDadosAcademicosPrimeiraVezResponse.getError().getValue().getErrorDescription() +
                        " | Process data » ID: " + candidaturaId + "Ano letivo: " + anoLectivo + " - NIF: " + nif + " - Identificação: " + numeroIdentificacao + " - Tipo id: " + tipoDocumentoIdentificacao);


        } catch (Exception e) {
            // The trace is printed before logging here, unlike the other methods, which print it
            // after.
            e.printStackTrace();
            if (!getTestMode()) {
                try {
                    super.getWebServiceCallLogger().registerWebServiceCallLogFailure(getClass().getName(), ALTERAR_DADOS_ACADEMICOS_PRIMEIRA_VEZ, e.getMessage());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                getErrorLogManager().logError(getClass().getSimpleName(), getClass().getSimpleName() + "." + ALTERAR_DADOS_ACADEMICOS_PRIMEIRA_VEZ, "Cause: " + e.getCause() + " | Message: " + e.getMessage() + " | Localized Message: " + e.getLocalizedMessage());
            }
            // The message from the error-element check survives only as the cause of this new
            // exception.
            throw new SICABEServiceException(e);
        }
        // Reached only on the success path; failures end at the throw above.
        DIFLogger.getLogger().debug(getClass().getSimpleName() + "." + ALTERAR_DADOS_ACADEMICOS_PRIMEIRA_VEZ + " [END]");
        return alterarDadosAcademicosPrimeiraVezResponse;
    }


    /**
     * Sends academic data for the remaining cases, mapping the DadosAcademicosRestantesCasos
     * holder field by field onto the request, with two timestamps converted to XML dates. Error
     * handling, logging and the response error-element check follow the same path as
     * alterarDadosAcademicosPrimeiraVez, with candidaturaId again used only in the error message.
     */
    public AlterarDadosAcademicosRestantesCasosResponse alterarDadosAcademicosRestantesCasos(String candidaturaId,
                                                                                             Integer anoLectivo, String nif, String numeroIdentificacao,
                                                                                             TipoDocumentoIdentificacao tipoDocumentoIdentificacao, DadosAcademicosRestantesCasos dadosAcademicosRestantesCasos)
            throws SICABEServiceException {
        DIFLogger.getLogger().debug(getClass().getSimpleName() + "." + ALTERAR_DADOS_ACADEMICOS_RESTANTES_CASOS + " [BEGIN]");
        AlterarDadosAcademicosRestantesCasosRequest alterarDadosAcademicosRestantesCasosRequest;
        // Used only to wrap the observacoes text for its setter.
        ObjectFactory objectFactory = new ObjectFactory();
        AlterarDadosAcademicosRestantesCasosResponse alterarDadosAcademicosRestantesCasosResponse = null;
        try {
            alterarDadosAcademicosRestantesCasosRequest = new AlterarDadosAcademicosRestantesCasosRequest();
            IdentificadorCandidatura identificadorCandidatura = buildIdentificadorCandidatura(anoLectivo, nif, numeroIdentificacao, tipoDocumentoIdentificacao);
            alterarDadosAcademicosRestantesCasosRequest.setIdentificadorCandidatura(identificadorCandidatura);
            alterarDadosAcademicosRestantesCasosRequest.setIdentificadorCandidatura(identificadorCandidatura);

            alterarDadosAcademicosRestantesCasosRequest.setAnoInscricaoCurso(dadosAcademicosRestantesCasos.getAnoInscricaoCurso());
            alterarDadosAcademicosRestantesCasosRequest.setAnoLectivoActual(dadosAcademicosRestantesCasos.getAnoLectivoActual());
            alterarDadosAcademicosRestantesCasosRequest.setCodRegimeIngresso(dadosAcademicosRestantesCasos.getCodRegimeIngresso());
            alterarDadosAcademicosRestantesCasosRequest.setCodigoCurso(dadosAcademicosRestantesCasos.getCodigoCurso());
            alterarDadosAcademicosRestantesCasosRequest.setCodigoInstituicaoEnsino(dadosAcademicosRestantesCasos.getCodigoInstituicaoEnsino());
            // Conclusion date of the last enrolled year, converted from epoch milliseconds in the
            // JVM default time zone; a null value fails on unboxing inside the try.
            GregorianCalendar gregorianCalendarDataConclusaoAtosAcademicosUltimoAnoLectivoInscrito = new GregorianCalendar();
            gregorianCalendarDataConclusaoAtosAcademicosUltimoAnoLectivoInscrito.setTimeInMillis(dadosAcademicosRestantesCasos.getDataConclusaoAtosAcademicosUltimoAnoLectivoInscritoInMilliseconds());
            XMLGregorianCalendar xmlGregorianCalendarForDataConclusaoAtosAcademicosUltimoAnoLectivoInscrito = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendarDataConclusaoAtosAcademicosUltimoAnoLectivoInscrito);
            alterarDadosAcademicosRestantesCasosRequest.setDataConclusaoAtosAcademicosUltimoAnoLectivoInscrito(xmlGregorianCalendarForDataConclusaoAtosAcademicosUltimoAnoLectivoInscrito);
            // Enrolment date for the school year, converted the same way as the conclusion date
            // above.
            GregorianCalendar gregorianCalendarDataInscricaoAnoLectivo = new GregorianCalendar();
            gregorianCalendarDataInscricaoAnoLectivo.setTimeInMillis(dadosAcademicosRestantesCasos.getDataInscricaoAnoLectivoInMulliseconds());
            XMLGregorianCalendar xmlGregorianCalendarForDataInscricaoAnoLectivo = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendarDataInscricaoAnoLectivo);
            alterarDadosAcademicosRestantesCasosRequest.setDataInscricaoAnoLectivo(xmlGregorianCalendarForDataInscricaoAnoLectivo);
            alterarDadosAcademicosRestantesCasosRequest.setMesPrimeiroPagamento(dadosAcademicosRestantesCasos.getMesPrimeiroPagamento());
            alterarDadosAcademicosRestantesCasosRequest.setNumeroAluno(dadosAcademicosRestantesCasos.getNumeroAluno());
            alterarDadosAcademicosRestantesCasosRequest.setNumeroAnosCurso(dadosAcademicosRestantesCasos.getNumeroAnosCurso());
            alterarDadosAcademicosRestantesCasosRequest.setNumeroECTSActualmenteInscrito(dadosAcademicosRestantesCasos.getNumeroECTSActualmenteInscrito());
            alterarDadosAcademicosRestantesCasosRequest.setNumeroECTSObtidosUltimoAnoInscrito(dadosAcademicosRestantesCasos.getNumeroECTSObtidosUltimoAnoInscrito());
            alterarDadosAcademicosRestantesCasosRequest.setNumeroInscricoesCicloEstudosTempoIntegral(dadosAcademicosRestantesCasos.getNumeroInscricoesCicloEstudosTempoIntegral());
            alterarDadosAcademicosRestantesCasosRequest.setNumeroECTSUltimoAnoInscrito(dadosAcademicosRestantesCasos.getNumeroECTSUltimoAnoInscrito());
            alterarDadosAcademicosRestantesCasosRequest.setNumeroMatriculas(dadosAcademicosRestantesCasos.getNumeroMatriculas());
            alterarDadosAcademicosRestantesCasosRequest.setNumeroMesesPropina(dadosAcademicosRestantesCasos.getNumeroMesesPropina());
            alterarDadosAcademicosRestantesCasosRequest.setNumeroOcorrenciasMudancaCurso(dadosAcademicosRestantesCasos.getNumeroOcorrenciasMudancaCurso());
            // Wrapped as an element, as in the first-time update.
            alterarDadosAcademicosRestantesCasosRequest.setObservacoes(objectFactory.createAlterarDadosAcademicosRestantesCasosRequestObservacoes(dadosAcademicosRestantesCasos.getObservacoes()));
            alterarDadosAcademicosRestantesCasosRequest.setPresenteAnoMudouDeCurso(dadosAcademicosRestantesCasos.isPresenteAnoMudouDeCurso());
            alterarDadosAcademicosRestantesCasosRequest.setRegime(dadosAcademicosRestantesCasos.getRegime());
            alterarDadosAcademicosRestantesCasosRequest.setTitularCET(dadosAcademicosRestantesCasos.isTitularCET());
            alterarDadosAcademicosRestantesCasosRequest.setTitularCSTP(dadosAcademicosRestantesCasos.isTitularCSTP());
            alterarDadosAcademicosRestantesCasosRequest.setTitularDoutoramento(dadosAcademicosRestantesCasos.isTitularDoutoramento());
            alterarDadosAcademicosRestantesCasosRequest.setTitularLicenciatura(dadosAcademicosRestantesCasos.isTitularLicenciatura());
            alterarDadosAcademicosRestantesCasosRequest.setTitularMestrado(dadosAcademicosRestantesCasos.isTitularMestrado());
            alterarDadosAcademicosRestantesCasosRequest.setValorPropina(dadosAcademicosRestantesCasos.getValorPropina());
            alterarDadosAcademicosRestantesCasosRequest.setUltimoAnoInscrito(dadosAcademicosRestantesCasos.getUltimoAnoInscrito());
            alterarDadosAcademicosRestantesCasosRequest.setIInscritoAnoLectivoActual(dadosAcademicosRestantesCasos.isiInscritoAnoLectivoActual());
            alterarDadosAcademicosRestantesCasosRequest.setTotalECTScursoAtingirGrau(dadosAcademicosRestantesCasos.getTotalECTScursoAtingirGrau());


            // Debug lines around the remote call only, so its time can be told apart from request
            // building.
            DIFLogger.getLogger().debug(getClass().getSimpleName() + "." + ALTERAR_DADOS_ACADEMICOS_RESTANTES_CASOS + " webservice call [BEGIN]");
            alterarDadosAcademicosRestantesCasosResponse = getService().alterarDadosAcademicosRestantesCasos(alterarDadosAcademicosRestantesCasosRequest);
            DIFLogger.getLogger().debug(getClass().getSimpleName() + "." + ALTERAR_DADOS_ACADEMICOS_RESTANTES_CASOS + "  webservice call [END]");
            // Recorded before the response error element is inspected, as in the first-time
            // update.
            if (!getTestMode()) {
                super.getWebServiceCallLogger().registerWebServiceCallLogSuccess(getClass().getName(), ALTERAR_DADOS_ACADEMICOS_RESTANTES_CASOS);
            }
            // A non-nil error element raises SICABEServiceException inside the try, so it is
            // logged as a failure below and rethrown wrapped once more.
            if (alterarDadosAcademicosRestantesCasosResponse.getError() != null && !alterarDadosAcademicosRestantesCasosResponse.getError().isNil())
                throw new SICABEServiceException("Erro envio dados: ErrorId: " + alterarDadosAcademicosRestantesCasosResponse.getError().getValue().getErrorId() +
                        " | ErrorDescription: " + alterarDadosAcademicosRestantesCasosResponse.getError().getValue().getErrorDescription() +
                        " | Process data » ID: " + candidaturaId + "Ano letivo: " + anoLectivo + " - NIF: " + nif + " - Identificação: " + numeroIdentificacao + " - Tipo id: " + tipoDocumentoIdentificacao);
        } catch (Exception e) {
            e.printStackTrace();
            if (!getTestMode()) {
                try {
                    super.getWebServiceCallLogger().registerWebServiceCallLogFailure(getClass().getName(), ALTERAR_DADOS_ACADEMICOS_RESTANTES_CASOS, e.getMessage());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                getErrorLogManager().logError(getClass().getSimpleName(), getClass().getSimpleName() + "." + ALTERAR_DADOS_ACADEMICOS_RESTANTES_CASOS, "Cause: " + e.getCause() + " | Message: " + e.getMessage() + " | Localized Message: " + e.getLocalizedMessage());
            }
            // Wrapping keeps the service error message reachable through getCause.
            throw new SICABEServiceException(e);
        }
        // Only reached when neither the remote call nor the error-element check threw.
        DIFLogger.getLogger().debug(getClass().getSimpleName() + "." + ALTERAR_DADOS_ACADEMICOS_RESTANTES_CASOS + " [END]");
        return alterarDadosAcademicosRestantesCasosResponse;

    }

    /**
     * Builds a fresh port on every call from the current configuration singleton, choosing the
     * production URL when the production flag is true and the homologation URL otherwise. The
     * chosen URL is used both to create the service and as the endpoint given to
     * initializeHandler, together with the configured connection and request timeouts. Any failure
     * here propagates to the calling method's catch block.
     */
    private DadosAcademicos getService() throws Exception {
        SASISConfiguration sasisConfiguration;
        DadosAcademicos dadosAcademicos;
        Boolean productionMode;
        String url;
        URL dadosAcademicoURL;

        sasisConfiguration = SASISConfiguration.getInstance();
        // The flag is a Boolean read from the singleton; it is unboxed by the if below.
        productionMode = sasisConfiguration.getProductionMode();

        if (productionMode) {
            url = SASISConfiguration.getInstance().getProductionModeURL();
        } else {
            url = SASISConfiguration.getInstance().getHomologationModeURL();
        }

        // A malformed URL string throws here, before any network access.
        dadosAcademicoURL = new URL(url);
        // The generated service constructor loads the service description from the given URL, so
        // the endpoint must be reachable at this point.
        DadosAcademicos_Service mudancaCurso_Service = new DadosAcademicos_Service(dadosAcademicoURL);
        dadosAcademicos = mudancaCurso_Service.getCustomBindingDadosAcademicos();

        // The BindingProvider cast gives initializeHandler access to the port's request context,
        // where endpoint and timeouts can be set.
        initializeHandler((BindingProvider) dadosAcademicos, url, false, SASISConfiguration.getInstance().getConnectionTimeout(), SASISConfiguration.getInstance().getRequestTimeOut());
        return dadosAcademicos;
    }


    /**
     * Read by every public call before any log write, and compared by unboxing.
     */
    public Boolean getTestMode() {
        return testMode;
    }

    public void setTestMode(Boolean testMode) {
        this.testMode = testMode;
    }


    /**
     * Lists the applications submitted for one school year, the only request here that needs no
     * candidate identifier. The service's response replaces the empty one created at the start and
     * is returned without an error-element check; failures are logged unless in test mode and
     * rethrown wrapped.
     */
    public ObterCandidaturasSubmetidasResponse obterCandidaturasSubmetidas(Integer anoLetivo) throws SICABEServiceException {
        ObterCandidaturasSubmetidasRequest obterCandidaturasSubmetidasRequest;
        ObterCandidaturasSubmetidasResponse obterCandidaturasSubmetidasResponse = new ObterCandidaturasSubmetidasResponse();
        try {
            obterCandidaturasSubmetidasRequest = new ObterCandidaturasSubmetidasRequest();
            // The school year is the only request field set.
            obterCandidaturasSubmetidasRequest.setAnoLectivo(anoLetivo);
            obterCandidaturasSubmetidasResponse = getService().obterCandidaturasSubmetidas(obterCandidaturasSubmetidasRequest);
            if (!getTestMode()) {
                // Logged under the request type name rather than the method name, so call-log
                // queries must use that string.
                super.getWebServiceCallLogger().registerWebServiceCallLogSuccess(getClass().getName(), OBTER_CANDIDATURAS_SUBMETIDAS_REQUEST);
            }
        } catch (Exception e) {
            if (!getTestMode()) {
                try {
                    super.getWebServiceCallLogger().registerWebServiceCallLogFailure(getClass().getName(), OBTER_CANDIDATURAS_SUBMETIDAS_REQUEST, e.getMessage());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                getErrorLogManager().logError(getClass().getSimpleName(), getClass().getSimpleName() + "." + OBTER_CANDIDATURAS_SUBMETIDAS_REQUEST, "Cause: " + e.getCause() + " | Message: " + e.getMessage() + " | Localized Message: " + e.getLocalizedMessage());
            }
            e.printStackTrace();
            throw new SICABEServiceException(e);
        }
        return obterCandidaturasSubmetidasResponse;
    }

    /**
     * Looks up the status of one candidate's application using only the shared identifier. The
     * response is returned as received, with no error-element check, and failures follow the usual
     * log-then-wrap path.
     */
    public ObterEstadoCandidaturaResponse obterEstadoCandidatura(Integer anoLectivo, String nif, String numeroIdentificacao,
                                                                        TipoDocumentoIdentificacao tipoDocumentoIdentificacao) throws SICABEServiceException {
        ObterEstadoCandidaturaRequest obterEstadoCandidaturaRequest;
        ObterEstadoCandidaturaResponse obterEstadoCandidaturaResponse = null;
        try {
            obterEstadoCandidaturaRequest = new ObterEstadoCandidaturaRequest();
            // Same identifier that the update and registration calls send, so the four fields must
            // match what was used there.
            IdentificadorCandidatura identificadorCandidatura = buildIdentificadorCandidatura(anoLectivo, nif, numeroIdentificacao, tipoDocumentoIdentificacao);
            obterEstadoCandidaturaRequest.setIdentificadorCandidatura(identificadorCandidatura);
            // A new port is built for this lookup, reading the production flag again.
            obterEstadoCandidaturaResponse = getService().obterEstadoCandidatura(obterEstadoCandidaturaRequest);
            if (!getTestMode()) {
                super.getWebServiceCallLogger().registerWebServiceCallLogSuccess(getClass().getName(), OBTER_ESTADO_CANDIDATURA);
            }
        } catch (Exception e) {
            if (!getTestMode()) {
                try {
                    super.getWebServiceCallLogger().registerWebServiceCallLogFailure(getClass().getName(), OBTER_ESTADO_CANDIDATURA, e.getMessage());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                getErrorLogManager().logError(getClass().getSimpleName(), getClass().getSimpleName() + "." + OBTER_ESTADO_CANDIDATURA, "Cause: " + e.getCause() + " | Message: " + e.getMessage() + " | Localized Message: " + e.getLocalizedMessage());
            }
            e.printStackTrace();
            throw new SICABEServiceException(e);
        }
        return obterEstadoCandidaturaResponse;
    }


    /**
     * Registers a student's enrolment for one candidate, with the same argument shape as
     * alterarCursoInsituicao but sending a matriculation date. A null date fails on unboxing
     * inside the try and is logged and wrapped. The response is returned as received, with no
     * error-element check.
     */
    public RegistarMatriculaAlunoResponse registarMatriculaAluno(Integer anoLectivo, String nif, String numeroIdentificacao,
                                                                 TipoDocumentoIdentificacao tipoDocumentoIdentificacao,
                                                                 String codigoCurso, int codigoInstituicaoEnsino,
                                                                 Long dataMatriculaInMilliseconds)
            throws SICABEServiceException {

        RegistarMatriculaAlunoRequest registarMatriculaAlunoRequest = null;
        RegistarMatriculaAlunoResponse registarMatriculaAlunoResponse = null;

        try {
            registarMatriculaAlunoRequest = new RegistarMatriculaAlunoRequest();
            registarMatriculaAlunoRequest.setCodigoCurso(codigoCurso);
            registarMatriculaAlunoRequest.setCodigoInstituicaoEnsino(codigoInstituicaoEnsino);
            // Enrolment date converted from epoch milliseconds in the JVM default time zone.
            GregorianCalendar gregorianCalendarDataMudanca = new GregorianCalendar();
            gregorianCalendarDataMudanca.setTimeInMillis(dataMatriculaInMilliseconds);
            XMLGregorianCalendar xmlGregorianCalendarForDataMatricula = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendarDataMudanca);
            registarMatriculaAlunoRequest.setDataMatricula(xmlGregorianCalendarForDataMatricula);
            IdentificadorCandidatura identificadorCandidatura = buildIdentificadorCandidatura(anoLectivo, nif, numeroIdentificacao, tipoDocumentoIdentificacao);
            registarMatriculaAlunoRequest.setIdentificadorCandidatura(identificadorCandidatura);
            // Success is recorded only after this remote call returns without throwing.
            registarMatriculaAlunoResponse = getService().registarMatriculaAluno(registarMatriculaAlunoRequest);
            if (!getTestMode()) {
                super.getWebServiceCallLogger().registerWebServiceCallLogSuccess(getClass().getName(), REGISTAR_MATRICULA_ALUNO);
            }
        } catch (Exception e) {

            if (!getTestMode()) {
                try {
                    // Guarded so that a logger failure only prints its trace and still lets the
                    // error-log entry and rethrow happen.
                    super.getWebServiceCallLogger().registerWebServiceCallLogFailure(getClass().getName(), REGISTAR_MATRICULA_ALUNO, e.getMessage());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                getErrorLogManager().logError(getClass().getSimpleName(), getClass().getSimpleName() + "." + REGISTAR_MATRICULA_ALUNO, "Cause: " + e.getCause() + " | Message: "+ e.getMessage() + " | Localized Message: " + e.getLocalizedMessage());
            }
            e.printStackTrace();
            // Wrapped so callers handle one checked exception type for every failure.
            throw new SICABEServiceException(e);
        }

        return registarMatriculaAlunoResponse;

    }
}
