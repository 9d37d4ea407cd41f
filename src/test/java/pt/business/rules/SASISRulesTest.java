/*
 * Tests SASISRules against a SICABE service published locally with javax.xml.ws.Endpoint, and then
 * the same flow through a broker socket. Program initialization and the endpoint start once, and
 * the configuration is switched to active production mode pointing at the endpoint URL. Before
 * each test, the service object's applications, received requests and error are cleared and a new
 * rules instance is made. receberCandidaturas is the shared first step: it registers one
 * institution, offers two applications and checks that only that institution's one is kept in a
 * new reception process.
 */
package pt.business.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.Endpoint;

import org.datacontract.schemas._2004._07.sicabe.Titularidade;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import pt.bratevex.alratro.broker.BrokerCommunicator;
import pt.bratevex.alratro.broker.BrokerLogger;
import pt.bratevex.alratro.broker.RequestDispatcher;
import pt.bratevex.alratro.comunicators.ISICABECommunicator;
import pt.bratevex.alratro.comunicators.SICABECommunicatorBrokerImpl;
import pt.bratevex.alratro.configurations.SASISConfiguration;
import pt.bratevex.alratro.exceptions.SICABEServiceException;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.web_cse.SasisAluno;
import pt.bratevex.alratro.model.data.web_cse.SasisEnvio;
import pt.bratevex.alratro.model.data.web_cse.SasisProcesso;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.alratro.objects.SASISConstants;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.obderel.schemas.data.sicabe.v1.AlterarDadosAcademicosPrimeiraVezRequest;
import pt.obderel.schemas.data.sicabe.v1.CandidaturaSubmetida;
import pt.obderel.schemas.data.sicabe.v1.Estado;
import pt.obderel.schemas.data.sicabe.v1.ObjectFactory;
import pt.obderel.schemas.data.sicabe.v1.TipoDocumentoIdentificacao;

/** 001's exchange with SICABE: its rules against a SICABE stand-in, and through 018's broker as 020's stage asks it. */
@Timeout(180)
class SASISRulesTest {

    /**
     * This one static object is shared by all tests. Tests fill its candidaturas, read the
     * requests it received from pedidos, and set erro to make its answers fail with that code.
     */
    private static final SICABEStandIn SICABE = new SICABEStandIn();
    /**
     * It is kept in a field so stop can unpublish it after all tests.
     */
    private static Endpoint endpoint;
    private SASISRules rules;

    @BeforeAll
    static void startProgramAndSICABE() throws Exception {
        DIFInitializer.initialize(true, true);
        // The same URL is used to publish the endpoint and as the production-mode URL, so the
        // rules call this endpoint.
        String url = "http://localhost:" + freePort() + "/SICABE12/instituicaoEnsino/DadosAcademicos.svc";
        endpoint = Endpoint.publish(url, SICABE);
        SASISConfiguration configuration = SASISConfiguration.getInstance();
        // The configuration is switched to active production mode so the rules take their address
        // from the production URL set below.
        configuration.setActive(true);
        configuration.setProductionMode(true);
        configuration.setProductionModeURL(url);
    }

    @AfterAll
    static void stop() {
        // Unpublishes the endpoint and stops the scheduler that initialization started.
        endpoint.stop();
        DIFJobsManager.stopScheduler();
    }

    private static int freePort() throws Exception {
        // Binding port 0 yields a free port, and try-with-resources closes the socket at once so
        // the endpoint can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @BeforeEach
    void clear() throws Exception {
        // Clearing the shared object keeps one test's applications, requests and error from
        // reaching the next test.
        SICABE.candidaturas.clear();
        SICABE.pedidos.clear();
        SICABE.erro = null;
        // Each test gets a new rules instance built over a directory created with null.
        rules = SASISRules.getInstance(new ALRATRODirectoryImpl(null));
    }

    /**
     * Builds an application from the given number and institution, with all other values fixed.
     * The candidate name and titularity are wrapped as JAXB elements through the ObjectFactory,
     * and all titularity flags are false.
     */
    private static CandidaturaSubmetida candidatura(int numero, int instituicao) throws Exception {
        ObjectFactory factory = new ObjectFactory();
        CandidaturaSubmetida candidatura = new CandidaturaSubmetida();
        candidatura.setNumeroCandidatura(numero);
        candidatura.setCodigoInstituicaoEnsino(instituicao);
        candidatura.setCodigoCurso("9119");
        candidatura.setDataSubmissao(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar(2023, 8, 1)));
        candidatura.setNomeCandidato(factory.createCandidaturaSubmetidaNomeCandidato("Ana Silva"));
        candidatura.setNif("123456789");
        candidatura.setNumeroDocumentoIdentificacao("11111111");
        candidatura.setTipoDocumentoIdentificacao(TipoDocumentoIdentificacao.BI);
        Titularidade titularidade = new Titularidade();
        titularidade.setTitularCET(false);
        titularidade.setTitularCSTP(false);
        titularidade.setTitularDoutoramento(false);
        titularidade.setTitularLicenciatura(false);
        titularidade.setTitularMestrado(false);
        candidatura.setTitularidade(factory.createCandidaturaSubmetidaTitularidade(titularidade));
        Estado estado = new Estado();
        // The status text comes from the program's EM_ANALISE constant, so it matches the
        // constant's description.
        estado.setDescricao(factory.createEstadoDescricao(SASISConstants.ESTADO_SICABE.EM_ANALISE.getDescricao()));
        candidatura.setEstadoCandidatura(estado);
        return candidatura;
    }

    /** Gets the applications of the institutions configured here as candidates of a new reception process. */
    private SasisProcesso receberCandidaturas(String codeLetivo, int instituicao) throws Exception {
        // Only this institution gets a row, with its code also used as the establishment code.
        TableInstituic.getDataSetInstance().insert(new TableInstituic().setCodeInstituic((long) instituicao).setCodeEstEnsino("" + instituicao));
        SICABE.candidaturas.add(candidatura(501, instituicao));
        // Institution 88 has no row, so application 502 is not kept and the success count below is
        // one, from 501.
        SICABE.candidaturas.add(candidatura(502, 88));

        // The call passes the year code and the user, with null as the last argument.
        RuleResult<ResultadoProcessamento> result = rules.obtemDadosCandidaturasSICABE(codeLetivo, "ana", null);
        assertTrue(result.isSuccess(), String.valueOf(result.getException()));
        assertEquals(1L, result.getResult().getProcessadosSucesso());
        // The latest reception process must carry the year code that was asked.
        SasisProcesso processo = rules.getUltimoProcessoRececao();
        assertEquals(codeLetivo, processo.getAnoLetivo());
        return processo;
    }

    @Test
    void obtemDadosCandidaturasSICABEKeepsTheApplicationsOfTheInstitutionsHere() throws Exception {
        SasisProcesso processo = receberCandidaturas("202324", 77);
        // Students are filtered by the process id, as a string, through the foreign-key path.
        List<SasisAluno> alunos = SasisAluno.getDataSetInstance().query().equals(SasisAluno.FK().sasisProcesso().ID(), processo.getId().toString()).asList();
        assertEquals(1, alunos.size());
        assertEquals(501L, alunos.get(0).getNumberCandidatura());
        assertEquals("Ana Silva", alunos.get(0).getNameCandidato());

        SICABE.candidaturas.clear();
        // With no applications offered the fetch fails, and an update with a blank year code fails
        // too.
        assertFalse(rules.obtemDadosCandidaturasSICABE("202324", "ana", null).isSuccess());
        assertFalse(rules.atualizaDadosAcademicosSICABE(" ", "ana", null).isSuccess());
    }

    @Test
    void atualizaDadosAcademicosSICABESendsTheCandidatesWithAcademicDataAndLogsEachSending() throws Exception {
        SasisProcesso rececao = receberCandidaturas("202425", 55);
        SasisAluno aluno = SasisAluno.getDataSetInstance().query().equals(SasisAluno.FK().sasisProcesso().ID(), rececao.getId().toString()).singleValue();
        // The student is given a first-time type, a last academic-data update, an entry regime, a
        // regime type and an enrolment date. The two checks below then accept the first-time case
        // and refuse the other one.
        aluno.setTipoAluno(SASISConstants.TIPO_ALUNO.PRIMEIRA_VEZ.getId());
        aluno.setDateUltAtualDadosAcademicos(new Timestamp(System.currentTimeMillis()));
        aluno.setCodeRegimeIngresso(1L);
        aluno.setDescTipoRegime("TempoIntegral");
        aluno.setDateInscricaoAnoLetivo(new Timestamp(System.currentTimeMillis()));
        // The student is saved before the checks and the send, so the data set holds these values.
        SasisAluno.getDataSetInstance().update(aluno);
        assertTrue(rules.canAtualizarDadosAcademicosPrimeiraVez(aluno));
        assertFalse(rules.canAtualizarDadosAcademicosRestantesCasos(aluno));

        RuleResult<ResultadoProcessamento> result = rules.atualizaDadosAcademicosSICABE("202425", "ana", null);
        assertTrue(result.isSuccess(), String.valueOf(result.getException()));
        assertEquals(1L, result.getResult().getProcessadosSucesso());
        // Index 1 is checked because the fetch made by receberCandidaturas is the first request
        // this test sends.
        assertTrue(SICABE.pedidos.get(1) instanceof AlterarDadosAcademicosPrimeiraVezRequest);
        // Exactly one sending is logged for the student, and it is marked successful.
        SasisEnvio envio = SasisEnvio.getDataSetInstance().query().equals(SasisEnvio.FK().sasisAluno().ID(), aluno.getId().toString()).singleValue();
        assertEquals(1L, envio.getSucesso());

        // From here on the service answers with error E12, so sending the same student again
        // counts as one error.
        SICABE.erro = "E12";
        result = rules.atualizaDadosAcademicosSICABE("202425", "ana", null);
        assertEquals(1L, result.getResult().getProcessasosComErro());
        // Only one failed sending exists, and its error log carries the code.
        SasisEnvio falhado = SasisEnvio.getDataSetInstance().query().equals("sucesso", "0").singleValue();
        assertTrue(falhado.getLogErro().contains("E12"), falhado.getLogErro());

        // a send stopped by a bad regime writes a failed process of the year asked
        aluno.setDescTipoRegime("Nenhum");
        SasisAluno.getDataSetInstance().update(aluno);
        // The failure is written as a process with sucesso 0 for the year asked, and its getErro
        // text is the assertion message.
        assertFalse(rules.atualizaDadosAcademicosSICABE("202425", "ana", null).isSuccess());
        SasisProcesso erro = SasisProcesso.getDataSetInstance().query().equals("sucesso", "0").singleValue();
        assertEquals("202425", erro.getAnoLetivo(), erro.getErro());

        // The update log is set only on the object, not saved, and after it is set the first-time
        // check returns false.
        aluno.setLogAtualizacaoDados("Dados em falta");
        assertFalse(rules.canAtualizarDadosAcademicosPrimeiraVez(aluno));
    }

    @Test
    void theBrokerRunsTheSICABERulesForTheCommunicator() throws Exception {
        // 018's broker protocol as its Listener serves a request (the Listener's own start needs the report templates
        // kept in the database, which this one does not hold)
        ServerSocket server = new ServerSocket(0);
        // The thread accepts two connections in turn, one for each communicator call below. It
        // serves each one the same way: acknowledge, dispatch the request, then end the
        // transmission.
        Thread listener = new Thread(() -> {
            try (Socket socket = server.accept()) {
                BrokerCommunicator protocol = new BrokerCommunicator(socket);
                protocol.acknowledge();
                new RequestDispatcher(BrokerLogger.getInstance()).execute(protocol);
                protocol.endTransmission();
                try (Socket second = server.accept()) {
                    protocol = new BrokerCommunicator(second);
                    protocol.acknowledge();
                    new RequestDispatcher(BrokerLogger.getInstance()).execute(protocol);
                    protocol.endTransmission();
                }
            } catch (Exception e) {
                // Errors here are only printed, so a failed exchange shows up in the main thread's
                // assertions.
                e.printStackTrace();
            }
        });
        // The thread is a daemon, so it does not keep the JVM alive if it is left waiting on
        // accept.
        listener.setDaemon(true);
        listener.start();
        // Points the broker settings at this local socket.
        SASISConfiguration.getInstance().setBrokerIP("127.0.0.1");
        SASISConfiguration.getInstance().setPortNumber(server.getLocalPort());

        // The Broker-named implementation must be the broker communicator.
        ISICABECommunicator communicator = DIFIoCRegistry.getRegistry().getImplementation(ISICABECommunicator.class, "Broker");
        assertTrue(communicator instanceof SICABECommunicatorBrokerImpl);
        TableInstituic.getDataSetInstance().insert(new TableInstituic().setCodeInstituic(66L).setCodeEstEnsino("66"));
        SICABE.candidaturas.add(candidatura(601, 66));
        // The request goes through the broker to the rules, which fetch application 601 from the
        // service and record a reception process for 202526.
        assertTrue(communicator.obterCandidaturasSubmetidas("202526", "ana", ""));
        assertEquals("202526", rules.getUltimoProcessoRececao().getAnoLetivo());

        SICABE.erro = "E99";
        // With an error set, the second connection's answer reaches the communicator as a
        // SICABEServiceException that carries a message.
        SICABEServiceException error = assertThrows(SICABEServiceException.class, () -> communicator.obterCandidaturasSubmetidas("202526", "ana", ""));
        assertNotNull(error.getMessage());
    }
}
