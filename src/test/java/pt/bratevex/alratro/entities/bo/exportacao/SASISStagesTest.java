/*
 * Boots the framework in-process once for the class, puts a user of the
 * funcionariosAdministrativos group on one shared session, and runs the SASIS stages directly
 * through the dispatcher's runStage without HTTP. Tests seed and inspect tables over JDBC, read
 * grid events as JSON records, and poll background server processes until they end. The shared
 * session and the SASIS configuration singleton carry state from one call to the next. A process
 * worker left in the session must be polled away before that process can start again, and the
 * active flag is cleared after all tests. The last test plays the broker itself on a local socket.
 */
package pt.bratevex.alratro.entities.bo.exportacao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.broker.BrokerCommunicator;
import pt.bratevex.alratro.configurations.SASISConfiguration;
import pt.bratevex.alratro.model.data.cse.SasisConfiguracao;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.web_cse.SasisAluno;
import pt.bratevex.alratro.model.data.web_cse.SasisEnvio;
import pt.bratevex.alratro.model.data.web_cse.SasisProcesso;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.objects.SASISConstants;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.http.StageDispatcherServlet.StageRun;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 020's SASIS back office (application sasis, @Registrable: run behind the licence check as the dispatcher runs them). */
class SASISStagesTest {

    /**
     * One session for every test and every run, so attributes stored in it by one run, such as
     * process workers, are seen by later runs.
     */
    private static final DIFSession SESSION = new DIFSession("sasis-test");
    /**
     * Code of the academic year of today's date, derived by CSERules from the current calendar. It
     * keys the processes, students, history rows and year filters below.
     */
    private static final String ANO = CSERules.getCodeLectivo(Calendar.getInstance());

    @BeforeAll
    static void start() throws Exception {
        // Must run before any registry lookup or data-set access below.
        DIFInitializer.initialize(true, true);
        DIFUserImpl user = new DIFUserImpl("sasis", "Rui Lopes", "rui@escola.pt", null);
        user.addToGroup("funcionariosAdministrativos");
        SESSION.setUser(user);
        // Inserts the academic-year row only when it is absent, so a database already holding it
        // is left unchanged.
        if (TableLectivo.getDataSetInstance().get(ANO) == null)
            TableLectivo.getDataSetInstance().insert(new TableLectivo().setCodeLectivo(ANO));
    }

    @AfterAll
    static void stop() {
        // The last test leaves the integrator active, so the flag is cleared here. Stopping the
        // scheduler keeps its job threads from outliving the class.
        SASISConfiguration.getInstance().setActive(false);
        DIFJobsManager.stopScheduler();
    }

    /**
     * Executes the statements in order on one connection. The first that throws aborts the rest
     * and fails the test.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            for (String statement : statements)
                sql.execute(statement);
        }
    }

    /**
     * Returns the first column of the first row as a string, or null when the query yields no row.
     */
    private static String value(String query) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                ResultSet row = connection.createStatement().executeQuery(query)) {
            return row.next() ? row.getString(1) : null;
        }
    }

    /**
     * Parameters come as alternating name and value pairs. Names must be Strings, and an odd count
     * throws ArrayIndexOutOfBoundsException at the last name. A value may be an array, as with a
     * multi-select. The stage is looked up by id and run with the shared session.
     */
    private static StageRun run(String stageID, Object... parameters) {
        Map<String, Object> values = new HashMap<String, Object>();
        for (int i = 0; i < parameters.length; i += 2)
            values.put((String) parameters[i], parameters[i + 1]);
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageID);
        return StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), values), SESSION));
    }

    /**
     * Builds the JSON against the run instance's own context. This throws ClassCastException if
     * the event answered something other than a JSON response.
     */
    private static JSONArray records(StageRun run) throws Exception {
        JSONObject json = ((IJSONResponse) run.result).getJSON(run.instance.getContext());
        return json.getJSONArray("records");
    }

    /**
     * Polls up to 200 times at 50 ms, about ten seconds, then asserts that the process ended.
     * Otherwise it fails with the process still running.
     */
    private static ServerProcessResult finished(StageRun run) throws InterruptedException {
        ServerProcessResult process = (ServerProcessResult) run.result;
        for (int i = 0; i < 200 && !process.isHasEnded(); i++)
            Thread.sleep(50);
        assertTrue(process.isHasEnded());
        return process;
    }

    /**
     * All three stage ids must report the same original service class. The id is the assertion
     * message.
     */
    @Test
    void startRegistersTheThreeStagesOfTheSasisService() {
        for (String id : new String[] { "candidaturassubmetidas", "configuracaoexportacaosicabe", "detalhesasisprocesso" })
            assertEquals("pt.bratevex.alratro.entities.SASISService", DEMRegistryImpl.getRegistry().getStage(id).getService().getOriginalClassName(), id);
    }

    @Test
    void exportConfigurationListsTheEvaluationSeasonsAndStoresTheForm() throws Exception {
        // Group 97 gets the 'Recurso' season (code 2) inserted before 'Normal' (code 1). The
        // assertion requires the label "Normal (97-1)" to come before "Recurso (97-2)" in the
        // records, so labels read as description followed by group and code.
        sql("DELETE FROM CSE.T_TBEPOAVA WHERE CD_GRU_AVA = 97",
                "INSERT INTO CSE.T_TBEPOAVA (CD_GRU_AVA, CD_AVALIA, DS_AVALIA) VALUES (97, 2, 'Recurso'), (97, 1, 'Normal')");
        String records = records(run("configuracaoexportacaosicabe", "_event", "epocasAvaliacao")).toString();
        assertTrue(records.indexOf("Normal (97-1)") > 0 && records.indexOf("Normal (97-1)") < records.indexOf("Recurso (97-2)"), records);

        // Leaves exactly one configuration row. The valid form event must overwrite it, and the
        // check concatenates the stored mode with the month as an integer, expecting "C 10".
        sql("DELETE FROM CSE.T_SASIS_CONFIGURACAO", "INSERT INTO CSE.T_SASIS_CONFIGURACAO (ID, OBTENCAO_ANO_CURRICULAR) VALUES (1, 'A')");
        run("configuracaoexportacaosicabe", "_event", "formConfiguracao", "modoObtencaoAnoCurricular", "C",
                "formaValdMudancaCurso", "A", "considerarApenasInscricoesPeriodoInscricao", "N", "modoContMudancaCurso", "I",
                "modoContabilizarNumeroInscricoes", "I", "modoObterDadosAnosAnteriores", "C", "mesPagamentoPropina", "10");
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                ResultSet row = connection.createStatement().executeQuery("SELECT OBTENCAO_ANO_CURRICULAR || ' ' || CAST(MES_PAGTO_PROPINA AS INT) FROM CSE.T_SASIS_CONFIGURACAO")) {
            assertTrue(row.next());
            assertEquals("C 10", row.getString(1));
        }

        // Changing formaValdMudancaCurso to "I" here must raise an error on that parameter. The
        // stored mode stays "C", so a form with errors writes nothing.
        StageRun intervalo = run("configuracaoexportacaosicabe", "_event", "formConfiguracao", "modoObtencaoAnoCurricular", "A",
                "formaValdMudancaCurso", "I", "considerarApenasInscricoesPeriodoInscricao", "N", "modoContMudancaCurso", "I",
                "modoContabilizarNumeroInscricoes", "I", "modoObterDadosAnosAnteriores", "C");
        assertTrue(intervalo.instance.getParameterErrors().hasErrorsForParameter("formaValdMudancaCurso"));
        assertEquals("C", SasisConfiguracao.getDataSetInstance().query().singleValue().getObtencaoAnoCurricular());
        // the submit runs with the form's errors too, and adds its own
        StageRun both = run("configuracaoexportacaosicabe", "_formsubmitname", "formConfiguracao", "formaValdMudancaCurso", "I",
                "considerarApenasInscricoesPeriodoInscricao", "S");
        // With considerarApenasInscricoesPeriodoInscricao set to "S" and no
        // numeroDiasPeriodoInscricao sent, the submit must flag the missing day count as well as
        // repeat the formaValdMudancaCurso error.
        assertTrue(both.instance.getParameterErrors().hasErrorsForParameter("numeroDiasPeriodoInscricao"));
        assertTrue(both.instance.getParameterErrors().hasErrorsForParameter("formaValdMudancaCurso"));
    }

    @Test
    void theExportConfigurationStoresAMultipleChoiceSentAsRepeatedParameters() throws Exception {
        sql("DELETE FROM CSE.T_SASIS_CONFIGURACAO", "INSERT INTO CSE.T_SASIS_CONFIGURACAO (ID, OBTENCAO_ANO_CURRICULAR) VALUES (1, 'A')");
        // The two values of the repeated parameter are stored joined by a comma, giving "3,7".
        run("configuracaoexportacaosicabe", "_formsubmitname", "formConfiguracao", "modoObtencaoAnoCurricular", "A", "formaValdMudancaCurso", "A",
                "considerarApenasInscricoesPeriodoInscricao", "N", "modoContMudancaCurso", "I", "modoContabilizarNumeroInscricoes", "I",
                "modoObterDadosAnosAnteriores", "C", "formasIngressoMudancaCurso", new String[] { "3", "7" }); // as a browser sends a multi-select
        assertEquals("3,7", value("SELECT FORMAS_ING_MUDANCA_CURSO FROM CSE.T_SASIS_CONFIGURACAO"));
    }

    @Test
    void submittedApplicationsOfferTheStoredAdmissionRegimeMappings() throws Exception {
        // One mapping of each type. Only the REG_INGRESSO one is expected among the stage's
        // admission-regime options.
        sql("INSERT INTO CSE.T_TBMAP_BOLSAS_DGES (TIPO, MAPEAMENTO) VALUES ('REG_INGRESSO', '12 - Concurso'), ('SIT_BOLSA', '13 - Outro')");
        // A run with no event just opens the stage, and the options are read from its stage
        // object.
        String regimes = ((CandidaturasSubmetidas) run("candidaturassubmetidas").instance.getStageObject()).getOpcoesRegimeIngresso().toString();
        assertTrue(regimes.contains("12 - Concurso") && !regimes.contains("13 - Outro"), regimes);
    }

    @Test
    void submittedApplicationsListCoursesStudentsAndSendsOfTheLastReception() throws Exception {
        // A reception process for the current year. Its generated id is what the picker's records
        // must carry.
        SasisProcesso processo = new SasisProcesso();
        processo.setAnoLetivo(ANO);
        processo.setTipo(SASISConstants.TIPO_PROCESSO.RECECAO.getId());
        processo.setUsername("sasis");
        SasisProcesso.getDataSetInstance().insert(processo);
        // the reception processes' picker (AbstractGestaoBolsas' "processos", beside the overloading "processosPicker"), keyed by id
        assertTrue(records(run("candidaturassubmetidas", "_event", "processos", "filterAnoLetivo", ANO)).toString()
                .contains("\"id\":\"" + processo.getId() + "\""));
        // Two applicants of the same process. Only the first gets a send record, marked
        // successful.
        SasisAluno enviado = aluno(processo, 7101L, "77", "C1", "Enfermagem", "200000001");
        aluno(processo, 7102L, "78", "C2", "Gestão", "200000002");
        SasisEnvio envio = new SasisEnvio();
        envio.setSasisAluno(enviado);
        envio.setSasisProcesso(processo);
        envio.setNumberCandidatura(7101L);
        envio.setNameInstituicao(enviado.getNameInstituicao());
        envio.setSucesso(1L);
        SasisEnvio.getDataSetInstance().insert(envio);

        // "T" is passed for both the state and result filters, and both applicants are expected.
        // temProcessoEnvio must be "1" only for the applicant with the send and "0" for the other.
        JSONArray alunos = records(run("candidaturassubmetidas", "_event", "alunosSASIS", "filterAnoLetivo", ANO, "filterEstado", "T", "filterResultado", "T"));
        assertEquals(2, alunos.length(), alunos.toString());
        for (int i = 0; i < 2; i++) {
            JSONObject aluno = alunos.getJSONObject(i);
            assertEquals(aluno.get("id").toString().equals(enviado.getId().toString()) ? "1" : "0", aluno.get("temProcessoEnvio").toString());
        }

        // The send log is looked up by application number: one entry for the sent applicant, none
        // for the other.
        assertEquals(1, records(run("candidaturassubmetidas", "_event", "logEnvio", "candidatura", "7101")).length());
        assertEquals(0, records(run("candidaturassubmetidas", "_event", "logEnvio", "candidatura", "7102")).length());
        // The detail stage lists the process's sends by process id, which here is the single send.
        assertEquals(1, records(run("detalhesasisprocesso", "_event", "enviosProcesso", "processId", processo.getId().toString())).length());

        // the academic data of the reception's applicants, from the student with their NIF
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO, NR_CONTRIBUINTE) VALUES (97101, 'Ana Lima', '200000001')",
                "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (971, 97101, 97101)",
                "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO) VALUES ('" + ANO + "', 971, 97101)");
        // Only the first applicant's NIF matches the inserted individual. That applicant gets the
        // student code, and the inscribed-this-year flag is "1" because the history row is for the
        // current year. The second applicant is logged as not found.
        ServerProcessResult result = finished(run("candidaturassubmetidas", "_event", "atualizarDadosAcademicos", "filterAnoLetivo", ANO));
        // The process's current action description serves as the failure message.
        assertTrue(!result.isHasFailed(), result.getCurrentActionDescription());
        assertEquals("97101", value("SELECT CD_ALUNO FROM WEB_CSE.T_SASIS_ALUNO WHERE NR_CANDIDATURA = 7101"));
        assertEquals("1", value("SELECT INSCRITO_ANO_LETIVO_ATUAL FROM WEB_CSE.T_SASIS_ALUNO WHERE NR_CANDIDATURA = 7101"));
        assertEquals("Aluno não encontrado", value("SELECT LOG_ATUALIZACAO_DADOS FROM WEB_CSE.T_SASIS_ALUNO WHERE NR_CANDIDATURA = 7102"));
    }

    /**
     * Inserts an applicant of the given process for the current year in the EM_ANALISE state. The
     * institution name is its code followed by " - Escola", and the send record above copies that
     * name.
     */
    private static SasisAluno aluno(SasisProcesso processo, Long numero, String instituicao, String curso, String nomeCurso, String nif)
            throws Exception {
        SasisAluno aluno = new SasisAluno();
        aluno.setSasisProcesso(processo);
        aluno.setNumberCandidatura(numero);
        aluno.setAnoLetivoAtual(ANO);
        aluno.setCodeInstituicaoOficial(instituicao);
        aluno.setCodeCursoOficial(curso);
        aluno.setNameCurso(nomeCurso);
        aluno.setNameInstituicao(instituicao + " - Escola");
        aluno.setNif(nif);
        aluno.setDescEstadoCandidatura(SASISConstants.ESTADO_SICABE.EM_ANALISE.getDescricao());
        SasisAluno.getDataSetInstance().insert(aluno);
        return aluno;
    }

    @Test
    void fetchingTheApplicationsAsksTheBrokerOnlyWhileTheIntegratorIsActive() throws Exception {
        // With the integrator inactive the fetch process is expected to end failed.
        SASISConfiguration.getInstance().setActive(false);
        ServerProcessResult result = finished(run("candidaturassubmetidas", "_event", "obterDadosSICABE", "filterAnoLetivo", ANO));
        assertTrue(result.isHasFailed());
        // the page polls until the ended process is let go, so that the next call starts it anew
        while (SESSION.getAttributes().values().stream().anyMatch(v -> v instanceof GenericServerProcessWorker
                && "obterDadosSICABEWorker".equals(((GenericServerProcessWorker) v).getProcessID())))
            finished(run("candidaturassubmetidas", "_event", "obterDadosSICABE"));

        // active: the request goes to the broker at the configured port, and its error fails the process
        String[] pedido = new String[1];
        // Port 0 gives a free port for the broker's side. The one-element array lets the peer
        // thread hand the received request back to the test.
        try (ServerSocket broker = new ServerSocket(0)) {
            // Accepts one connection, acknowledges, reads one message and answers with an error.
            // Any exception is only printed, so a failure here shows up as a null request in the
            // assertion below.
            Thread peer = new Thread(() -> {
                try (Socket socket = broker.accept()) {
                    BrokerCommunicator protocol = new BrokerCommunicator(socket);
                    protocol.acknowledge();
                    pedido[0] = protocol.readMessage();
                    protocol.reportError("SICABEServiceException: SICABE em baixo"); // as the Listener reports a wrapped failure
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            peer.start();
            // Configured only after the peer thread is listening and before the run, so the
            // process connects to this socket.
            SASISConfiguration.getInstance().setActive(true);
            SASISConfiguration.getInstance().setBrokerIP("127.0.0.1");
            SASISConfiguration.getInstance().setPortNumber(broker.getLocalPort());
            result = finished(run("candidaturassubmetidas", "_event", "obterDadosSICABE", "filterAnoLetivo", ANO));
            // The bounded join keeps the test from hanging if no connection arrives. Closing the
            // server socket at the end of the block then ends a blocked accept.
            peer.join(5000);
        }
        // The request is one line of KEY=value pairs separated by semicolons. It must start with
        // the sicabe id and carry the year, the session user and an INSTITUICOES key.
        assertTrue(pedido[0] != null && pedido[0].startsWith("ID=sicabe;") && pedido[0].contains("CODE_LECTIVO=" + ANO + ";USERNAME=sasis;INSTITUICOES="),
                pedido[0] + " / " + result.getCurrentActionDescription() + " / " + result.getLog());
        assertTrue(result.isHasFailed());
        // The text of the broker's error must end the failed process's action description.
        assertTrue(result.getCurrentActionDescription().endsWith("SICABE em baixo"), result.getCurrentActionDescription());
    }
}
