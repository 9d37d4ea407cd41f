/*
 * Drives the back-office stages end to end. The framework is initialized once. Each test then
 * seeds rows through the entities' data sets or plain SQL, runs a stage through
 * StageDispatcherServlet.runStage with a name/value parameter map, and checks the stage's return
 * value, the JSON records it answered with or the rows it left in the database. run builds the
 * request and session, records and answer read a stage's JSON answer, sql and the inline JDBC
 * connections reach the database Hibernate uses, and copy waits on a background process. Every
 * test shares that one database, so the tests seed distinctive codes, and several park the active
 * configuration rows as A and restore them afterwards.
 */
package pt.bratevex.alratro.entities.sigesbo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import org.json.JSONObject;

import pt.bratevex.alratro.entities.sigesbo.configs.AbstractParametros;
import pt.bratevex.alratro.entities.sigesbo.configs.CSSParametros;
import pt.bratevex.alratro.entities.sigesbo.configs.SIGESBOConfigs;
import pt.bratevex.alratro.entities.sigesbo.dif.SIGESBORightNavBar;
import pt.bratevex.alratro.model.rules.alratro.config.ALRATROConfigurations;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratro;
import pt.bratevex.alratro.model.data.alratro.ConfigEmail;
import pt.bratevex.alratro.model.data.alratro.ConfigEmailId;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.model.data.alratro.TablePostais;
import pt.bratevex.alratro.model.data.alratro.TablePostaisId;
import pt.bratevex.alratro.model.data.alratro.TableTiposId;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.csd.DocTurmaId;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.cse.TurmaId;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.cxa.AutomatismoCurso;
import pt.bratevex.alratro.model.data.cxa.AutomatismoCursoId;
import pt.bratevex.alratro.model.data.cxa.CalEmissaoFat;
import pt.bratevex.alratro.model.data.cxa.CalEmissaoFatId;
import pt.bratevex.alratro.model.data.cxa.ConfigCxa;
import pt.bratevex.alratro.model.data.cxa.JurosMoraAssoc;
import pt.bratevex.alratro.model.data.cxa.Propreco;
import pt.bratevex.alratro.model.data.cxa.TableTipises;
import pt.bratevex.alratro.model.data.cxa.ProprecoId;
import pt.bratevex.alratro.model.data.csd.ConfigCsd;
import pt.bratevex.alratro.model.data.csh.ConfigCsh;
import pt.bratevex.alratro.model.data.csh.TableEquipamentos;
import pt.bratevex.alratro.model.data.csh.TableSala;
import pt.bratevex.alratro.model.data.css.CfgExpCand;
import pt.bratevex.alratro.model.data.css.ConfigCss;
import pt.bratevex.alratro.model.data.lnd.ConfigLnd;
import pt.bratevex.alratro.model.data.lnd.CfgStaepoStatus;
import pt.bratevex.alratro.model.data.cse.TableStaepo;
import pt.bratevex.alratro.model.data.sia_optico.CalInscAluno;
import pt.bratevex.alratro.model.data.sia_optico.ConfigCurso;
import pt.bratevex.alratro.model.data.sia_optico.ConfigSiaOptico;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.model.data.cse.ConfigCseId;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.users.AbstractALRATROUser;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.http.StageDispatcherServlet.StageRun;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.encryption.DIFEncryptator;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 019's back office (sigesbo): its screens run from the program's start, as the dispatcher runs a request. */
class SIGESBOTest {

    /**
     * Runs once before any test. Every registry lookup and data-set call below depends on the
     * framework being initialized first.
     */
    @BeforeAll
    static void start() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    /**
     * Runs once after every test in the class, stopping the shared job scheduler so no scheduled
     * work outlives the run.
     */
    @AfterAll
    static void stop() throws Exception {
        DIFJobsManager.stopScheduler();
    }

    /**
     * Plain request with no REST action. Parameters work as in the three-argument form.
     */
    static StageRun run(String stageID, Object... parameters) throws Exception {
        return run(null, stageID, parameters);
    }

    /**
     * Builds a request for one stage and runs it as the dispatcher would. The returned StageRun
     * carries the stage's return value in result, and in instance the stage's context and stage
     * object. For example, run(null, "x", "_event", "ativarConfiguracao", "idConfiguracaoAtivar",
     * "5") gives the map {_event=ativarConfiguracao, idConfiguracaoAtivar=5}.
     */
    static StageRun run(RESTAction action, String stageID, Object... parameters) throws Exception {
        Map<String, Object> map = new HashMap<>();
        // Reads the varargs two at a time. An odd count reads past the end and throws
        // ArrayIndexOutOfBoundsException, a non-String name throws ClassCastException, and a
        // repeated name keeps its last value.
        for (int i = 0; i < parameters.length; i += 2)
            map.put((String) parameters[i], parameters[i + 1]);
        // A new DIFSession object whose id joins the stage id and the map's hash code. Two calls
        // for the same stage with equal parameter maps therefore get the same id.
        DIFSession session = new DIFSession("sigesbo-" + stageID + map.hashCode());
        DIFRequest request = new DIFRequest(stageID, map);
        request.setSession(session);
        // A null action, as from the shorter form, makes a plain stage call. The tests below send
        // POST, PUT and DELETE to have grid stages add, change or remove the row given in the
        // records parameter.
        request.setRestAction(action);
        // The stage object is taken straight from the registry and run in a context built from
        // this request and session, with no HTTP layer in between. Checks made before dispatch are
        // therefore not applied here, such as the registration refusal one test looks at.
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stageID), new DIFContext(request, session));
    }

    /**
     * Executes SQL over JDBC against the database Hibernate uses, logged in as sa, and closes the
     * connection whether the statement succeeds or throws. Some callers pass two statements joined
     * by a semicolon in one string and rely on the database running both.
     */
    static void sql(String statement) throws Exception {
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            sql.createStatement().execute(statement);
        }
    }

    /**
     * Runs a stage and returns the text of the records array in its JSON answer, which callers
     * then search for substrings. The result must be an IJSONResponse or the cast throws
     * ClassCastException, and the answer must have a records key or getJSONArray throws
     * JSONException.
     */
    static String records(String stageID, Object... parameters) throws Exception {
        StageRun run = run(stageID, parameters);
        return ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records").toString();
    }

    /** A grid's answer to a REST action (the grid stores the row as it answers). */
    static JSONObject answer(RESTAction action, String stageID, Object... parameters) throws Exception {
        // Unlike records, returns the whole answer, so callers can read fields such as success
        // that sit beside the rows.
        StageRun run = run(action, stageID, parameters);
        return ((IJSONResponse) run.result).getJSON(run.instance.getContext());
    }

    @Test
    void cseParametersAddAConfigurationAndMakeItTheOneInUse() throws Exception {
        // Seeds an active configuration with one flag set, so the test can later check that
        // activating another row leaves this row's other columns intact.
        ConfigCse first = ConfigCse.getDataSetInstance().insert(new ConfigCse(new ConfigCseId().setMostraNotaNaoValdList("S")).setAtivo("S"));
        // Submitting the add form returns the new configuration's id as a Long. The next check
        // expects it to be one above the seeded row: seeded 7 gives 8.
        Long added = (Long) run("cseparametros", "_formsubmitname", "adicionarConfiguracaoForm", "tituloConfiguracao", "2024/25").result;
        assertEquals(first.getIdConfiguracao() + 1, added);
        // Adding does not activate, so ALRATROConfigs still returns the seeded row.
        assertEquals(first.getIdConfiguracao(), ALRATROConfigs.getConfigCSE().getIdConfiguracao());
        // Reads the stored title straight from the table rather than through the entity mapping.
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            java.sql.ResultSet row = sql.createStatement().executeQuery("SELECT TITULO_PAR FROM CSE.T_CONFIG_CSE WHERE ID_CONFIGURACAO = " + added);
            assertTrue(row.next());
            assertEquals("2024/25", row.getString(1)); // the title the admin typed
        }

        // The activation event takes the id as a string parameter.
        run("cseparametros", "_event", "ativarConfiguracao", "idConfiguracaoAtivar", added.toString());
        // After activation, both ALRATROConfigs and ConfigCse.getInstance must return the new row.
        // The old row is turned to N but keeps its MostraNotaNaoValdList flag S.
        assertEquals(added, ALRATROConfigs.getConfigCSE().getIdConfiguracao());
        assertEquals(added, ConfigCse.getInstance().getIdConfiguracao());
        assertEquals("N", ALRATROConfigs.getConfigCSEById(first.getIdConfiguracao()).getAtivo());
        assertEquals("S", ALRATROConfigs.getConfigCSEById(first.getIdConfiguracao()).getId().getMostraNotaNaoValdList());
        // the page, with no configuration chosen, edits the active one
        ALRATROConfigs.saveConfig(ALRATROConfigs.getConfigCSE().setNumberExternoAuto("S"));
        assertTrue(((AbstractParametros) run("cseparametros").instance.getStageObject()).getConfiguracaoAtiva());
    }

    @Test
    void cseParametersAddAnInstitutionsMaximaByTypologyToItsTable() throws Exception {
        try {
            // A POST to the grid event inserts the row given as JSON in records. The finally block
            // deletes institution 9707's row even when the count check fails, so a rerun starts
            // without it.
            answer(RESTAction.POST, "cseparametros", "_event", "maxTurmaTipologiaAJAX", "records", "{\"codeInstituic\":\"9707\"}");
            try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                    java.sql.ResultSet row = sql.createStatement().executeQuery("SELECT COUNT(*) FROM CSE.T_CONFIG_MAX_ALU_TIPO WHERE CD_INSTITUIC = 9707")) {
                assertTrue(row.next());
                assertEquals(1, row.getInt(1), "the institution's row is in CSE.T_CONFIG_MAX_ALU_TIPO");
            }
        } finally {
            sql("DELETE FROM CSE.T_CONFIG_MAX_ALU_TIPO WHERE CD_INSTITUIC = 9707");
        }
    }

    @Test
    void cssParametersSaveTheCandidatesExportSettingsInTheirTable() throws Exception {
        // The row starts as A and S and the submit sends B and N, so the check sees both columns
        // change.
        sql("INSERT INTO CSS.T_CFG_EXP_CAND (ID, DESTINO_NETPA, UTIL_NUM_CSE) VALUES (9708, 'A', 'S')");
        try {
            // The assertion expects destinoNetPA=B in DESTINO_NETPA and atribuirCodigoAluno=N in
            // UTIL_NUM_CSE. The third field is sent but not checked.
            run("cssparametros", "_formsubmitname", "exportacaoForm", "atribuirCodigoAluno", "N", "disponibilizarAcessoNetPA", "N", "destinoNetPA", "B");
            try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                    java.sql.ResultSet row = sql.createStatement().executeQuery("SELECT DESTINO_NETPA, UTIL_NUM_CSE FROM CSS.T_CFG_EXP_CAND WHERE ID = 9708")) {
                assertTrue(row.next());
                // Joining both columns with a space compares them in one assertion: "B N".
                assertEquals("B N", row.getString(1) + " " + row.getString(2));
            }
        } finally {
            sql("DELETE FROM CSS.T_CFG_EXP_CAND WHERE ID = 9708");
        }
    }

    @Test
    void configEditorSavesTheTableItIsGiven() throws Exception {
        // An active CSD row for the editor's save to replace.
        ConfigCsd.getDataSetInstance().insert(new ConfigCsd().setAtivo("S"));
        // The editor's target goes in as an encrypted JSON naming the table id and a display name,
        // built with DIFEncryptator.encodeFromJSON.
        String editor = DIFEncryptator.encodeFromJSON(new JSONObject().put("ID", "CSD.CONFIG_CSD").put("NAME", "CSD"));
        // The id value packs the key's flags separated by colons. Only the first is S, and the
        // check reads back getCoDocencia as S.
        run("sigesboconfigeditor", "editorIDParam", editor, "_formsubmitname", "config", "id", "S:N:N:N", "ativo", "S",
                "limiteFactorDsd", "1.5");
        assertEquals(1, ConfigCsd.getDataSetInstance().query().asList().size()); // the table's rows are replaced
        // The factor is kept as the string 1.5, not as a number.
        ConfigCsd saved = ALRATROConfigs.getConfigCSD();
        assertEquals("S", saved.getId().getCoDocencia());
        assertEquals("1.5", saved.getLimiteFactorDsd());
    }

    @Test
    void theHomeSignsOutAUserOutsideItsGroups() throws Exception {
        // Registers a user with no groups in the static identity manager and logs it in, so the
        // session starts logged in.
        IdentityManagerStaticImpl.getInstance().addUser(new DIFUserImpl("semgrupo", "Sem Grupo", "semgrupo@escola.pt", "pw"));
        SessionManagerImpl.getInstance().logIn("semgrupo", "semgrupo", "pw");
        DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("semgrupo");
        assertTrue(session.isLogged());
        // Runs the home with that logged-in session. run can't be used here because it always
        // makes a new session.
        StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("sigesbohome"), new DIFContext(new DIFRequest("sigesbohome", new HashMap<>()), session));
        // Fetching the session again by user id shows the home logged the user out.
        assertFalse(SessionManagerImpl.getInstance().getSession("semgrupo").isLogged());
    }

    @Test
    void theStaffAndGradeSheetTeacherListsGiveTheActiveStaff() throws Exception {
        // Inserts the general configuration only when none exists, since an earlier test may
        // already have inserted 9665.
        if (ALRATROConfigs.getConfigALRATRO() == null)
            ConfigAlratro.getDataSetInstance().insert(new ConfigAlratro(9665L).setAtivo("S"));
        // The type and nationality rows exist only to satisfy the individuals' references.
        TableTiposId tipo = TableTiposId.getDataSetInstance().insert(new TableTiposId().setCodeTipoId(9663L));
        TableNaciona naciona = TableNaciona.getDataSetInstance().insert(new TableNaciona(9664L));
        // Two employees, both teachers, differing only in activity: 9661 is S and 9662 is N.
        for (long code : new long[] { 9661L, 9662L }) {
            Individuo individuo = Individuo.getDataSetInstance().insert(new Individuo(code).setNameCompleto("Rui " + code).setTableTiposIdByCdTipoId(tipo).setTableNacionaByCdNaciona(naciona));
            Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(code).setIndividuo(individuo).setActivo(code == 9661L ? 'S' : 'N').setDocente('S'));
        }
        // The filter is sent as lower-case s while the stored flag is S. The assertion expects the
        // S row to be selected and the N row left out.
        String records = records("listafuncionarios", "_event", "listaFuncionarios", "filterActivo", "s");
        assertTrue(records.contains("Rui 9661") && !records.contains("Rui 9662"), records);
        records = records("listadocenteslnd", "_event", "listaDocentesAJAX"); // lnd's teachers: the active ones
        // This list gives each row the employee code as its id, so the check looks for id 9661.
        assertTrue(records.contains("\"id\":\"9661\"") && !records.contains("Rui 9662"), records);
    }

    @Test
    void theGradeSheetTeacherListDeletesNoStaffRecord() throws Exception {
        // The individual refers to freshly inserted type and nationality rows.
        Individuo individuo = Individuo.getDataSetInstance().insert(new Individuo(9551L).setNameCompleto("Ana 9551")
                .setTableTiposIdByCdTipoId(TableTiposId.getDataSetInstance().insert(new TableTiposId().setCodeTipoId(9552L)))
                .setTableNacionaByCdNaciona(TableNaciona.getDataSetInstance().insert(new TableNaciona(9553L))));
        Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(9551L).setIndividuo(individuo).setActivo('S').setDocente('S'));
        // Sends a grid DELETE for employee 9551 to the grade-sheet teacher list. The test requires
        // only that the Funcionarios row survives it, and get takes the key as a string.
        answer(RESTAction.DELETE, "listadocenteslnd", "_event", "listaDocentesAJAX", "records", "{\"id\":\"9551\"}");
        assertTrue(Funcionarios.getDataSetInstance().get("9551") != null);
    }

    @Test
    void theTimetableOffersTheUnitsTaughtInTheYear() throws Exception {
        // Two units, of which only 9671 gets a teacher-class row, so only 9671 should be offered
        // for that year.
        for (long code : new long[] { 9671L, 9672L })
            TableDiscip.getDataSetInstance().insert(new TableDiscip(code).setDescDiscip("UC " + code));
        // The DocTurma key holds unit 9671 and year 209697 among its parts. These are the values
        // the list filters on.
        DocTurma.getDataSetInstance().insert(new DocTurma(new DocTurmaId(9671L, 1L, 1L, "S1", "209697", "T1")));
        String records = records("gestaohorariotrabalho", "_event", "listaDisciplinas", "codeAnoLectivo", "209697");
        assertTrue(records.contains("UC 9671") && !records.contains("UC 9672"), records);
    }

    @Test
    void theRecordBookListGivesTheStudentsScheduledTerms() throws Exception {
        String ano = AbstractALRATROUser.getAnoLectivo(Calendar.getInstance()); // the year the list shows when none is chosen
        // One JDBC connection for all the inserts, closed at the end of the block.
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            sql.createStatement().execute("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) VALUES (9681, 'Rita Livro')");
            for (long aluno : new long[] { 9682L, 9683L }) {
                // Two students of course 9681 sharing one individual, each with a history row for
                // the year and a scheduling row: 9682 in state S, 9683 in state E.
                sql.createStatement().execute("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (9681, " + aluno + ", 9681)");
                sql.createStatement().execute("INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO) VALUES ('" + ano + "', 9681, " + aluno + ")");
                sql.createStatement().execute("INSERT INTO CSE.T_AGENDAMENTO_LTD (CD_LECTIVO, CD_CURSO, CD_ALUNO, ESTADO) VALUES ('" + ano + "', 9681, "
                        + aluno + ", '" + (aluno == 9682L ? "S" : "E") + "')"); // a book in E shows once it has its book code
            }
        }
        // Only 9682 may appear in the record-book list. The student name comes from the individual
        // row through the student.
        String records = records("listaltd", "_event", "ltd", "globalCurso", "9681");
        assertTrue(records.contains("9682") && !records.contains("9683") && records.contains("Rita Livro"), records);
        records = records("listaalunosltd", "_event", "gestaofichaaluno", "globalCurso", "9681"); // each student links to his books
        // The link joins course and student with a colon, here 9681:9683, after the ListaLTD stage
        // parameter.
        assertTrue(records.contains("stage=ListaLTD&globalAluno=9681:9683"), records);
    }

    @Test
    void theAlertsQueryListsATablesAlertsNewestRowFirst() throws Exception {
        // Three alerts: two for CSE.T_9691 with row ids 1 and 2, one for another table.
        sql("insert into alratro.t_sigesalerts (id, tablename, tablerowid) values (9601, 'CSE.T_9691', 1), (9602, 'CSE.T_9691', 2), (9603, 'CSE.T_9692', 3)");
        String records = records("alratroalertasbo", "_event", "alertas", "tablename", "CSE.T_9691");
        // The pattern needs row id 2 before row id 1, each optionally quoted. The \D after the 1
        // keeps it from matching 10 or 12, and the other table's rows must be absent.
        assertTrue(records.matches(".*\"tablerowid\":\"?2.*\"tablerowid\":\"?1\\D.*") && !records.contains("9692"), records);
        for (String home : new String[] { "alertashome", "mailnethome", "ltdhome" }) { // menus of registrable applications: run behind the check
            // getRefusal returns the message the dispatcher refuses these homes with, which names
            // them as not registered. run still reaches each stage, and the context reports the
            // stage that ran.
            assertTrue(StageDispatcherServlet.getRefusal(DEMRegistryImpl.getRegistry().getStage(home), new DIFSession(home)).contains("not registered"));
            assertEquals(home, run(home).instance.getContext().getStage());
        }
    }

    @Test
    void theTableEditorListsTheChosenTablesRowsAndKeepsClosedTablesReadOnly() throws Exception {
        TableDiscip.getDataSetInstance().insert(new TableDiscip(9675L).setDescDiscip("UC editada"));
        String editor = DIFEncryptator.encodeFromJSON(new JSONObject().put("ID", "CSE.T_TBDISCIP").put("NAME", "UCs"));
        // The filter "editada" picks the unit by its description.
        String records = records("sigesbotableeditor", "_event", "configTable", "editorIDParam", editor, "filter", "editada");
        assertTrue(records.contains("UC editada"), records);
        // For the formulas table, the editor is expected to put canInsert=false in the stage
        // results.
        editor = DIFEncryptator.encodeFromJSON(new JSONObject().put("ID", "CSE.T_TBFORMULAS").put("NAME", "Fórmulas"));
        assertEquals(false, run("sigesbotableeditor", "editorIDParam", editor).instance.getContext().getStageResults().get("canInsert"));
    }

    @Test
    void theOtherParameterScreensOpenOnTheActiveConfiguration() throws Exception {
        // The general and CSD configurations are created only when missing, so this test works
        // alone or after the others.
        if (ALRATROConfigs.getConfigALRATRO() == null)
            ConfigAlratro.getDataSetInstance().insert(new ConfigAlratro(9665L).setAtivo("S"));
        if (ALRATROConfigs.getConfigCSD() == null)
            ConfigCsd.getDataSetInstance().insert(new ConfigCsd().setAtivo("S"));
        // Active CSS, LND and CSH rows, plus an export setting, so each parameter screen has a
        // configuration to open.
        ConfigCss css = ConfigCss.getDataSetInstance().insert(new ConfigCss(9666L).setAtivo("S"));
        CfgExpCand exportacao = CfgExpCand.getDataSetInstance().insert(new CfgExpCand());
        ConfigLnd lnd = ConfigLnd.getDataSetInstance().insert(new ConfigLnd(9667L).setAtivo("S"));
        ConfigCsh csh = ConfigCsh.getDataSetInstance().insert(new ConfigCsh().setAtivo("S"));
        // Each screen's stage object is an AbstractParametros. The stage id is the assertion
        // message, so a failure names the screen.
        for (String stage : new String[] { "sigesboparametros", "cssparametros", "lndparametros", "csdparametros", "cshparametros", "smdparametros" })
            assertTrue(((AbstractParametros) run(stage).instance.getStageObject()).getConfiguracaoAtiva(), stage);
        ConfigCss.getDataSetInstance().delete(css); // other tests run with none of these
        CfgExpCand.getDataSetInstance().delete(exportacao);
        ConfigLnd.getDataSetInstance().delete(lnd);
        ConfigCsh.getDataSetInstance().delete(csh);
    }

    @Test
    void cssParametersLabelEachRoundingCodeWithItsRounding() throws Exception {
        ConfigCss css = ConfigCss.getDataSetInstance().insert(new ConfigCss(9668L).setAtivo("S"));
        CfgExpCand exportacao = CfgExpCand.getDataSetInstance().insert(new CfgExpCand());
        // Collects the rounding options as key=value strings, in the order the page offers them.
        String options = ((CSSParametros) run("cssparametros").instance.getStageObject()).getArredondamentoCalculoOptions().stream()
                .map(option -> option.getKey() + "=" + option.getValue()).toList().toString();
        ConfigCss.getDataSetInstance().delete(css); // other tests run with none of these
        CfgExpCand.getDataSetInstance().delete(exportacao);
        // NE is the only non-rounding key. The expected order puts the A codes before the T codes,
        // each running from 0 to 3.
        assertEquals("[NE=Não arredondar, A0=Arredondar às unidades, A1=Arredondar às décimas, A2=Arredondar às centésimas, A3=Arredondar às milésimas,"
                + " T0=Truncar às unidades, T1=Truncar às décimas, T2=Truncar às centésimas, T3=Truncar às milésimas]", options); // A/T: the decimal places kept
    }

    @Test
    void csdParametersRefuseANumberThatDoesNotConvertAndKeepTheStoredOne() throws Exception {
        if (ALRATROConfigs.getConfigCSD() == null)
            ConfigCsd.getDataSetInstance().insert(new ConfigCsd().setAtivo("S"));
        // A number that converts saves, and the submit returns true.
        assertEquals(true, run("csdparametros", "_formsubmitname", "CSDForm", "CSDForm_diasLancamentoSum", "9").result);
        // abc doesn't convert, so the error is filed under the field name lower-cased without its
        // underscore: csdformdiaslancamentosum. The 9 saved by the previous submit stays stored.
        StageRun refused = run("csdparametros", "_formsubmitname", "CSDForm", "CSDForm_diasLancamentoSum", "abc");
        assertEquals("{csdformdiaslancamentosum=[OTHER: invalid]}", refused.instance.getParameterErrors().toString());
        assertEquals(9L, ALRATROConfigs.getConfigCSD(false).getDiasLancamentoSum());
    }

    @Test
    void theCashierParameterScreenSavesItsFormsIntoTheActiveConfiguration() throws Exception {
        if (ALRATROConfigs.getConfigALRATRO() == null)
            ConfigAlratro.getDataSetInstance().insert(new ConfigAlratro(9665L).setAtivo("S"));
        // The active row starts with both automatic-history switches N, interest day 0, item type
        // T and three installments. Row 9703 is the inactive one activated at the end.
        ConfigCxa cxa = ConfigCxa.getDataSetInstance().insert(new ConfigCxa(9701L).setAtivo("S").setAutoAtivaHistEmol("N").setAutoAtivaHistProp("N")
                .setWebDiaMesCalcJuros(0L).setTipoitemVldDiv("T").setNumberPrestVldDiv(3L));
        ConfigCxa other = ConfigCxa.getDataSetInstance().insert(new ConfigCxa(9703L).setAtivo("N"));
        // A billing-calendar row and postal row 9704:1. The general form below links that postal
        // row to the general configuration.
        CalEmissaoFat fat = CalEmissaoFat.getDataSetInstance().insert(new CalEmissaoFat(new CalEmissaoFatId("S", "P")));
        TablePostais postal = TablePostais.getDataSetInstance().insert(new TablePostais(new TablePostaisId(9704L, 1L)));
        assertTrue(((AbstractParametros) run("cxaparametros").instance.getStageObject()).getConfiguracaoAtiva());
        // criarEmolTransfInt=N is expected to store -1 as the internal-transfer fee.
        assertEquals(true, run("cxaparametros", "_formsubmitname", "cxaAutomatismosForm", "cxaAutomatismosForm_criarEmolTransfInt", "N").result);
        assertEquals(-1L, ALRATROConfigs.getConfigCXA().getEmolTransfInterna()); // no internal-transfer fee
        // The form sends item types P,E,M with installment validation off, and the stage is
        // expected to store T and 0. Fields ending in AlratroConfig go to the general
        // configuration: true becomes S, and 9704:1 names the postal row by its two key parts.
        assertEquals(true, run("cxaparametros", "_formsubmitname", "cxaConfigGeralForm", "cxaConfigGeralForm_tipoitemVldDiv", "P,E,M", "cxaConfigGeralForm_vldPrestVldDiv", "N", "cxaConfigGeralForm_numberPrestVldDiv", "3",
                "tablePostaisIdAlratroConfig", "9704:1", "dadosFiscDescAlratroConfig", "true", "validaNifEstrangeiroAlratroConfig", "false").result);
        assertEquals("T", ALRATROConfigs.getConfigCXA().getTipoitemVldDiv()); // all the item types
        assertEquals(0L, ALRATROConfigs.getConfigCXA().getNumberPrestVldDiv()); // no installments counted when unchecked
        assertEquals("S", ALRATROConfigs.getConfigALRATRO().getDadosFiscDesc());
        assertEquals(9704L, ALRATROConfigs.getConfigALRATRO().getTablePostais().getId().getCodePostal());
        sql("INSERT INTO CXA.T_CFG_EMISSAO_RECEITA_EXCESSO (ID) VALUES (9705)"); // the excess receipts' settings: its row read and saved
        assertEquals(true, run("cxaparametros", "_formsubmitname", "cxaEmissaoReceitasExcessoForm").result);
        sql("DELETE FROM CXA.T_CFG_EMISSAO_RECEITA_EXCESSO WHERE ID = 9705");
        // Activating 9703 makes it the row getConfigCXA returns.
        run("cxaparametros", "_event", "ativarConfiguracao", "idConfiguracaoAtivar", "9703");
        assertEquals(9703L, ALRATROConfigs.getConfigCXA().getId());
        // Cleanup order matters: the general configuration's postal link is cleared before the
        // postal row it refers to is deleted.
        ConfigCxa.getDataSetInstance().delete(cxa);
        ConfigCxa.getDataSetInstance().delete(other);
        CalEmissaoFat.getDataSetInstance().delete(fat);
        ALRATROConfigs.saveConfig(ALRATROConfigs.getConfigALRATRO().setTablePostais(null));
        TablePostais.getDataSetInstance().delete(postal);
    }

    @Test
    void theCashierParameterScreenSavesTheChosenConfigurationAndLeavesTheActiveOne() throws Exception {
        // Both rows start with recalculoTotal N. 9565 is active and 9566 is not.
        ConfigCxa active = ConfigCxa.getDataSetInstance().insert(new ConfigCxa(9565L).setAtivo("S").setRecalculoTotal("N"));
        ConfigCxa chosen = ConfigCxa.getDataSetInstance().insert(new ConfigCxa(9566L).setAtivo("N").setRecalculoTotal("N"));
        try {
            // idConfiguracao=9566 makes the form save into that row instead of the active one.
            assertEquals(true, run("cxaparametros", "idConfiguracao", "9566", "_formsubmitname", "cxaConfigPropinasForm", "cxaConfigPropinasForm_recalculoTotal", "S").result);
            assertEquals("S", ALRATROConfigs.getConfigCXAById(9566L).getRecalculoTotal());
            assertEquals("N", ALRATROConfigs.getConfigCXAById(9565L).getRecalculoTotal());
        } finally {
            ConfigCxa.getDataSetInstance().delete(active);
            ConfigCxa.getDataSetInstance().delete(chosen);
        }
    }

    @Test
    void theCashierParameterScreenStoresItsSwitchesAsTheirCodes() throws Exception {
        sql("UPDATE CXA.T_CONFIG_CXA SET ATIVO = 'A' WHERE ATIVO = 'S'"); // other tests' configurations aside meanwhile
        // Starts with a value in every field the forms below may switch off. A field switched off
        // then shows 0 or -1, and a field left on keeps its value.
        ConfigCxa cxa = ConfigCxa.getDataSetInstance().insert(new ConfigCxa(9931L).setAtivo("S").setAutoAtivaHistEmol("N").setAutoAtivaHistProp("N")
                .setWebDiaMesCalcJuros(5L).setLimiteDiasAlterReceb(10L).setSibsDiaMesCalcJuros(3L).setDiasAlertaNaoConsolidado(2L));
        // Each history switch arrives as two checkboxes and is stored as one code. Fees have both
        // checked, tuitions only the automatic one, and the next two checks read the codes they
        // became.
        assertEquals(true, run("cxaparametros", "_formsubmitname", "cxaAtivAutoHistoForm", "isAutoHistEmol", "true", "ativaHistoricoEmol", "true",
                "isAutoHistProp", "true", "ativaHistoricoProp", "false").result);
        assertEquals("A", ALRATROConfigs.getConfigCXA().getAutoAtivaHistEmol()); // automatic and active
        assertEquals("S", ALRATROConfigs.getConfigCXA().getAutoAtivaHistProp()); // automatic only
        // Unchecking a limit's box stores a sentinel instead of the old value: -1 for the days
        // limit, 0 for the web interest day.
        assertEquals(true, run("cxaparametros", "_formsubmitname", "cxaRecebimentosForm", "isLimDiasAlterReceb", "false", "isWebDiaMesCalcJuros", "false").result);
        assertEquals(-1L, ALRATROConfigs.getConfigCXA().getLimiteDiasAlterReceb()); // no limit
        assertEquals(0L, ALRATROConfigs.getConfigCXA().getWebDiaMesCalcJuros());
        // The unchecked interest day becomes 0. The checked alert sends no new value and keeps its
        // stored 2.
        assertEquals(true, run("cxaparametros", "_formsubmitname", "cxaSibsForm", "isJurosMoraPorDiaMes", "false", "isDiasAlertaConso", "true").result);
        assertEquals(0L, ALRATROConfigs.getConfigCXA().getSibsDiaMesCalcJuros());
        assertEquals(2L, ALRATROConfigs.getConfigCXA().getDiasAlertaNaoConsolidado());
        ConfigCxa.getDataSetInstance().delete(cxa);
        sql("UPDATE CXA.T_CONFIG_CXA SET ATIVO = 'S' WHERE ATIVO = 'A'");
    }

    @Test
    void theCashierParameterScreenAddsAConfigurationWithTheFirstActiveManualExemptionType() throws Exception {
        // Two active exemption types, of which only 9711 is manual. The new configuration is
        // expected to pick 9711.
        TableTipises manual = TableTipises.getDataSetInstance().insert(new TableTipises().setCodeTipise(9711L).setDescManual("S").setAtivo("S"));
        TableTipises.getDataSetInstance().insert(new TableTipises().setCodeTipise(9710L).setDescManual("N").setAtivo("S"));
        // As on the CSE screen, the add form returns the new id as a Long.
        Long added = (Long) run("cxaparametros", "_formsubmitname", "adicionarConfiguracaoForm", "tituloConfiguracao", "2025/26").result;
        ConfigCxa cxa = ALRATROConfigs.getConfigCXAById(added);
        assertEquals(9711L, cxa.getTableTipises().getCodeTipise());
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            java.sql.ResultSet row = sql.createStatement().executeQuery("SELECT TITULO_PAR FROM CXA.T_CONFIG_CXA WHERE ID = " + added);
            assertTrue(row.next());
            assertEquals("2025/26", row.getString(1));
        }
        ConfigCxa.getDataSetInstance().delete(cxa);
        sql("DELETE FROM CXA.T_TBTIPISES WHERE CD_TIPISE IN (9710, 9711)");
    }

    @Test
    void theEnrolmentParameterScreenSavesTheAutomaticCreditsAndSwitchesConfiguration() throws Exception {
        sql("UPDATE SIA_OPTICO.T_CONFIG_SIA_OPTICO SET ATIVO = 'A' WHERE ATIVO = 'S'"); // other tests' configurations aside meanwhile
        // The active row offers periods A and S1, with automatic credits N and equivalence date 0.
        ConfigSiaOptico sia = ConfigSiaOptico.getDataSetInstance().insert(new ConfigSiaOptico(9705L).setAtivo("S").setPeriodosDisp("A,S1").setExecCredAuto("N")
                .setCredAutoOpcaoDtEquiv(0L));
        ConfigSiaOptico other = ConfigSiaOptico.getDataSetInstance().insert(new ConfigSiaOptico(9706L).setAtivo("N"));
        ConfigEmail.getDataSetInstance().insert(new ConfigEmail(new ConfigEmailId().setAutenticarEnvioEmail("N").setUserAutenticacao("-").setPswdAutenticacao("-"))); // the page shows it
        AbstractParametros page = (AbstractParametros) run("siaparametros").instance.getStageObject();
        assertTrue(page.getConfiguracaoAtiva());
        // Checkbox true is stored as S and the numbers as Longs. credAutoArred becomes A0 even
        // though the form doesn't send it.
        assertEquals(true, run("siaparametros", "_formsubmitname", "configSiaNetInscOutrasForm", "execCredAuto", "true", "credAutoEpoca", "3", "credAutoOpcaoData", "2", "credAutoTipIns", "4").result);
        ConfigSiaOptico saved = ALRATROConfigs.getConfigSiaOptico();
        assertEquals("S", saved.getExecCredAuto());
        assertEquals(3L, saved.getCredAutoEpoca());
        assertEquals(2L, saved.getCredAutoOpcaoDtEquiv()); // values the stage sets on the form's bean
        assertEquals(4L, saved.getTableTipinsId());
        assertEquals("A0", saved.getCredAutoArred());
        // Turns mail authentication on and sets the user, which the check below reads back from
        // the single remaining row.
        assertEquals(true, run("siaparametros", "_formsubmitname", "configSiaEnvioEmailForm", "autenticarEnvioEmail", "S", "userAutenticacao", "mailer").result);
        assertEquals("[mailer]", ConfigEmail.getDataSetInstance().query().asList().stream().map(e -> e.getId().getUserAutenticacao()).toList().toString()); // the one row replaced
        // Activating 9706 switches the enrolment configuration that getConfigSiaOptico returns.
        run("siaparametros", "_event", "ativarConfiguracao", "idConfiguracaoAtivar", "9706");
        assertEquals(9706L, ALRATROConfigs.getConfigSiaOptico().getId());
        ConfigSiaOptico.getDataSetInstance().delete(sia);
        ConfigSiaOptico.getDataSetInstance().delete(other);
        // Deletes every mail configuration row, this test's included.
        sql("DELETE FROM ALRATRO.T_CONFIG_EMAIL");
        sql("UPDATE SIA_OPTICO.T_CONFIG_SIA_OPTICO SET ATIVO = 'S' WHERE ATIVO = 'A'");
    }

    @Test
    void theGradeSheetParameterScreenSavesItsFormsAndTheNonWorkingDays() throws Exception {
        if (ALRATROConfigs.getConfigALRATRO() == null)
            ConfigAlratro.getDataSetInstance().insert(new ConfigAlratro(9665L).setAtivo("S"));
        // The general configuration starts with 7 as its non-working days, so the save below has
        // to change it.
        ALRATROConfigs.saveConfig(ALRATROConfigs.getConfigALRATRO().setDiasNaoUteis("7"));
        ConfigLnd lnd = ConfigLnd.getDataSetInstance().insert(new ConfigLnd(9707L).setAtivo("S"));
        // Fields prefixed lndConfigGeralForm_ go to the active LND row. diasIniLancNotas is kept
        // as the string 5.
        assertEquals(true, run("lndparametros", "_formsubmitname", "lndConfigGeralForm", "lndConfigGeralForm_diasIniLancNotas", "5").result);
        assertEquals("5", ALRATROConfigs.getConfigLND().getDiasIniLancNotas());
        // The teacher form also carries diasNaoUteisAlratro, which is saved into the general
        // configuration: 7 becomes 6,7.
        assertEquals(true, run("lndparametros", "_formsubmitname", "lndConfigDocenteForm", "lndConfigDocenteForm_criarPauta", "S", "diasNaoUteisAlratro", "6,7").result);
        assertEquals("S", ALRATROConfigs.getConfigLND().getCriarPauta());
        assertEquals("6,7", ALRATROConfigs.getConfigALRATRO().getDiasNaoUteis());
        ConfigLnd.getDataSetInstance().delete(lnd);
    }

    @Test
    void theGradeSheetParameterScreenSavesTheChosenConfigurationAndLeavesTheActiveOne() throws Exception {
        // 9801 is active with 2 and 9802 is inactive.
        ConfigLnd active = ConfigLnd.getDataSetInstance().insert(new ConfigLnd(9801L).setAtivo("S").setDiasIniLancNotas("2"));
        ConfigLnd chosen = ConfigLnd.getDataSetInstance().insert(new ConfigLnd(9802L).setAtivo("N"));
        try {
            // Saving with idConfiguracao=9802 must change only that row, leaving the active 9801
            // at 2.
            assertEquals(true, run("lndparametros", "idConfiguracao", "9802", "_formsubmitname", "lndConfigGeralForm", "lndConfigGeralForm_diasIniLancNotas", "5").result);
            assertEquals("5", ALRATROConfigs.getConfigLNDById(9802L).getDiasIniLancNotas());
            assertEquals("2", ALRATROConfigs.getConfigLND().getDiasIniLancNotas());
        } finally {
            ConfigLnd.getDataSetInstance().delete(active);
            ConfigLnd.getDataSetInstance().delete(chosen);
        }
    }

    @Test
    void theEnrolmentParameterScreenSavesTheDueDateSettings() throws Exception {
        sql("UPDATE SIA_OPTICO.T_CONFIG_SIA_OPTICO SET ATIVO = 'A' WHERE ATIVO = 'S'"); // other tests' configurations aside meanwhile
        ConfigSiaOptico sia = ConfigSiaOptico.getDataSetInstance().insert(new ConfigSiaOptico(9803L).setAtivo("S").setPeriodosDisp("A,S1").setExecCredAuto("N"));
        try {
            // modoDtVenc is kept as the string 4, while vencFixaEmolPropDias is stored as the Long
            // 10.
            assertEquals(true, run("siaparametros", "_formsubmitname", "configSiaDatasCXAForm", "modoDtVenc", "4", "vencFixaEmolPropDias", "10").result);
            assertEquals("4", ALRATROConfigs.getConfigSiaOptico().getModoDtVenc());
            assertEquals(10L, ALRATROConfigs.getConfigSiaOptico().getVencFixaEmolPropDias());
        } finally {
            ConfigSiaOptico.getDataSetInstance().delete(sia);
            sql("UPDATE SIA_OPTICO.T_CONFIG_SIA_OPTICO SET ATIVO = 'S' WHERE ATIVO = 'A'");
        }
    }

    @Test
    void theFinalEpochStatusAndAuthorisedClassDialogsListTheirRowsInCodeOrder() throws Exception {
        // Rows go in out of order, 9721 before 9720. Sorted output therefore shows the dialogs
        // order by code.
        sql("INSERT INTO LND.T_CFG_SIT_EPO_FINAL (CD_SITUACAO) VALUES (9721), (9720)");
        sql("INSERT INTO SIA_OPTICO.T_CFG_TUR_AUTORIZ (CD_TURMA) VALUES ('T9722'), ('T9721')");
        // The replaceAll drops each row's id pair, which must follow another key and hold a quoted
        // value, leaving only the code to compare.
        assertEquals("[{\"codeSituacao\":9720},{\"codeSituacao\":9721}]", records("dialogsituacaoepocafinal", "_event", "situacoesEpocaFinal").replaceAll(",\"id\":\"[^\"]*\"", ""));
        assertEquals("[{\"codeTurma\":\"T9721\"},{\"codeTurma\":\"T9722\"}]", records("dialogturmasautorizadas", "_event", "turmasAutorizadas").replaceAll(",\"id\":\"[^\"]*\"", ""));
        sql("INSERT INTO LND.T_TBREGRAS_EXPORT_PAUTA (CD_REGRA) VALUES (9724), (9723)");
        assertEquals("[{\"codeRegra\":9723},{\"codeRegra\":9724}]", records("dialogregrasexportpauta", "_event", "regrasExportPauta").replaceAll(",\"id\":\"[^\"]*\"", ""));
    }

    @Test
    void aStudentRangesEnrolmentCalendarWithinTheGeneralOnesIsSavedAndShownAmongTheCalendars() throws Exception {
        sql("CREATE TABLE SIA_ASIDE AS SELECT * FROM SIA_OPTICO.T_CONFIG_SIA_OPTICO; DELETE FROM SIA_OPTICO.T_CONFIG_SIA_OPTICO"); // the general configuration alone
        // With the others parked, this single configuration's period bounds every student-range
        // calendar.
        sql("INSERT INTO SIA_OPTICO.T_CONFIG_SIA_OPTICO (ID, DATA_INICIAL, DATA_FINAL) VALUES (9730, DATE '2025-09-01', DATE '2025-12-31')");
        // This range starts before the general period, so the POST answers success false.
        StageRun refused = run(RESTAction.POST, "calendarioinscporintervaloaluno", "_event", "calendarioInscPorIntervaloAluno",
                "records", "{\"codeAlunoIni\":\"9741\",\"codeAlunoFim\":\"9750\",\"dateInicio\":\"01-08-2025\",\"dateFim\":\"15-09-2025\"}");
        assertFalse(((IJSONResponse) refused.result).getJSON(refused.instance.getContext()).getBoolean("success"));
        // This range lies inside the general period and is accepted for students 9731 to 9740.
        StageRun post = run(RESTAction.POST, "calendarioinscporintervaloaluno", "_event", "calendarioInscPorIntervaloAluno",
                "records", "{\"codeAlunoIni\":\"9731\",\"codeAlunoFim\":\"9740\",\"dateInicio\":\"01-09-2025\",\"dateFim\":\"15-09-2025\"}");
        assertTrue(((IJSONResponse) post.result).getJSON(post.instance.getContext()).getBoolean("success")); // the grid writes the row as it answers
        // CalInscAluno is keyed by the range's first student, here 9731.
        assertEquals(9740L, CalInscAluno.getDataSetInstance().get("9731").getCodeAlunoFim());
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) { // as the calendars' SQL reads it
            java.sql.ResultSet row = sql.createStatement().executeQuery("SELECT CD_ALUNO_FIM, DT_FIM FROM CAL_INSC_ALUNO WHERE CD_ALUNO_INI = 9731");
            // The date column comes back as text beginning with the ISO date, hence startsWith.
            assertTrue(row.next() && row.getLong(1) == 9740 && row.getString(2).startsWith("2025-09-15"));
        }
        // Removes both ranges' rows and the test's configuration, then puts back the parked rows
        // and drops the copy table.
        sql("DELETE FROM CAL_INSC_ALUNO WHERE CD_ALUNO_INI IN (9731, 9741); DELETE FROM SIA_OPTICO.T_CONFIG_SIA_OPTICO");
        sql("INSERT INTO SIA_OPTICO.T_CONFIG_SIA_OPTICO SELECT * FROM SIA_ASIDE; DROP TABLE SIA_ASIDE");
    }

    @Test
    void theCashierSettingsDialogsListTheCurrentSeriesAndTheCancellationLimits() throws Exception {
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // One bank with three numbering series. Each description is built by appending the
            // first character of its values string, so series 1 gets Serie 9711.
            sql.createStatement().execute("INSERT INTO CXA.T_IFINANCEIRA (ID_IFINANCEIRA, NOME) VALUES (9711, 'Banco 9711')");
            for (String serie : new String[] { "1, 'F', 'N', 99", "2, 'F', 'N', 100", "3, 'R', 'R', 1" }) // the second used up, the third a kind not shown
                sql.createStatement().execute("INSERT INTO CXA.T_NUMERACAO_DOC (ID_IFINANCEIRA, ID_SERIE, TIPO_DOC, TIPO_SERIE, NR_ULT_DOC, LIM_SUPERIOR, DT_INICIAL, DS_SERIE)"
                        + " VALUES (9711, " + serie + ", '100', CURRENT_DATE - 1, 'Serie 971' || " + serie.charAt(0) + ")");
            // A cancellation limit of E for document type F.
            sql.createStatement().execute("INSERT INTO CXA.T_CONFIG_ANULACAO_DOC (TIPO_DOC, LIMITE_ANULACAO) VALUES ('F', 'E')");
        }
        String records = records("seriesfaturacaoprocesso", "_event", "buscarNumeracaoDoc");
        // Only Serie 9711 may appear, since the other two are the used-up series and the kind not
        // listed.
        assertTrue(records.contains("Serie 9711") && !records.contains("Serie 9712") && !records.contains("Serie 9713"), records);
        records = records("configuracaoanulacaodocumento", "_event", "configsAnuDocumento");
        assertTrue(records.contains("\"isNumDiasEditavel\":\"true\""), records); // an E limit's days are edited
    }

    @Test
    void theGradeSheetListsGiveAClassesSheetsAndATeachersSheets() throws Exception {
        // One unit with class T1 in period S1 of year 209798. The class links are built from these
        // parts.
        TableDiscip.getDataSetInstance().insert(new TableDiscip(9721L).setDescDiscip("UC 9721"));
        Turma.getDataSetInstance().insert(new Turma(new TurmaId(9721L, "S1", "209798", "T1")));
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // Two sheets for unit 9721: 97211 for class T1 by teacher 9722, and 97212 for class T2
            // by teacher 9723.
            for (String pauta : new String[] { "97211, 'T1', 9722", "97212, 'T2', 9723" })
                sql.createStatement().execute("INSERT INTO LND.T_PAUTAS (CD_PAUTA, CD_TURMA, CD_DOCENTE, CD_DISCIP, CD_PERIODO, CD_LECTIVO) VALUES (" + pauta + ", 9721, 'S1', '209798')");
        }
        String records = records("listaucslnd", "_event", "listaUcsAJAX", "filtroAnoLetivo", "209798");
        assertTrue(records.contains("UC 9721") && records.contains("209798:S1:9721:T1"), records); // links to the class's sheets
        // The class id joins year, period, unit and class with colons, 209798:S1:9721:T1, so only
        // T1's sheet 97211 is listed.
        records = records("listapautasucslnd", "_event", "listaPautasPorUcAJAX", "idTurma", "209798:S1:9721:T1");
        assertTrue(records.contains("97211") && !records.contains("97212"), records);
        // Teacher 9723 has only sheet 97212.
        records = records("listapautasdocenteslnd", "_event", "listaPautasPorDocenteAJAX", "codeFuncionario", "9723");
        assertTrue(records.contains("97212") && !records.contains("97211"), records);
    }

    @Test
    void theTimetableSettingsListTheBaseConfigurationsOfAYear() throws Exception {
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            sql.createStatement().execute("INSERT INTO CSE.T_TBLECTIVO (CD_LECTIVO) VALUES ('209799')");
            sql.createStatement().execute("INSERT INTO CSH.T_CONFIG_BASE_HORARIO (ID, HORA_INICIAL, CD_LECTIVO) VALUES (9731, 800, '209799')");
            sql.createStatement().execute("INSERT INTO CSH.T_CONFIG_BASE_HORARIO (ID, HORA_INICIAL) VALUES (9732, 900)"); // no year: left out
        }
        // Only configurations tied to a year are listed, together with the year's code.
        String records = records("gestaoconfiguracoeshorarios", "_event", "gestaoConfiguracaoHorario");
        assertTrue(records.contains("9731") && records.contains("209799") && !records.contains("9732"), records);
    }

    @Test
    void theMenusOfferTheConfiguredApplicationsAndTheUnregisteredOnesStayClosed() throws Exception {
        // Sets the other application's address only for the menu run and clears it before the
        // checks, so later tests see it unset.
        ALRATROConfigurations.getInstance().setAlratroAppsURL_NETPA("http://localhost:18204/netpa");
        // The menu's flags are read from the stage results left in its context.
        Map<String, Object> results = run("alratromenu").instance.getContext().getStageResults();
        ALRATROConfigurations.getInstance().setAlratroAppsURL_NETPA(null);
        assertEquals(true, results.get("has_netpa"));
        assertEquals("http://localhost:18204/netpa", results.get("netpa_url"));
        assertFalse(((SIGESBOConfigs) run("sigesboconfigs").instance.getStageObject()).getIsCXARegistered()); // the licence check holds
        assertFalse(((SIGESBORightNavBar) run("sigesborightnavbar").instance.getStageObject()).getIsA3ESISApp());
    }

    @Test
    void theNextEntityNumberIsTheSequencesAndTheStatusDialogKeepsAnEpochStatusesEnrolmentStatus() throws Exception {
        // Restarting the sequence makes 9741 the next number the dialog reads.
        sql("ALTER SEQUENCE CXA.SEQ_NR_EXTERNO_ENTIDADE RESTART WITH 9741");
        Object page = run("dialogidentificacaoexternaentidade").instance.getStageObject();
        // The dialog holds the number in a private field, so the test reads it by reflection. The
        // number is kept as a string.
        java.lang.reflect.Field next = pt.bratevex.alratro.entities.sigesbo.configs.cxa.DialogIdentificacaoExternaEntidade.class.getDeclaredField("identificacaoExternaEntidade");
        next.setAccessible(true);
        assertEquals("9741", next.get(page));
        TableStaepo.getDataSetInstance().insert(new TableStaepo(9751L).setDescStaEpo("Estado 9751"));
        // A PUT with status V on epoch status 9751 creates its enrolment-status row.
        run(RESTAction.PUT, "dialogstatusinscrivalidavalia", "_event", "statusInscricaoValidAvalia", "id", "9751", "cfgStaepoStatuses.status", "V");
        assertEquals("V", CfgStaepoStatus.getDataSetInstance().query().equals("tableStaepo.codeStaEpo", "9751").singleValue().getStatus());
        run(RESTAction.PUT, "dialogstatusinscrivalidavalia", "_event", "statusInscricaoValidAvalia", "id", "9751"); // the choice cleared
        // singleValue gives null when no row matches, which shows the cleared choice deleted the
        // row.
        assertEquals(null, CfgStaepoStatus.getDataSetInstance().query().equals("tableStaepo.codeStaEpo", "9751").singleValue());
    }

    @Test
    void theRoomsScreenAssociatesEquipmentWithARoom() throws Exception {
        // Two equipment items and a room, with only 9761 associated.
        for (long code : new long[] { 9761L, 9762L })
            TableEquipamentos.getDataSetInstance().insert(new TableEquipamentos().setCodeEquipamento(code));
        TableSala.getDataSetInstance().insert(new TableSala().setCodeSala(9763L));
        run("gestaosalas", "_event", "associarEquipamento", "idToAdd", "9761", "codeSala", "9763");
        String chosen = records("gestaosalas", "_event", "equipamentosEscolhidos", "codeSala", "9763");
        String free = records("gestaosalas", "_event", "equipamentosDisponiveis", "codeSala", "9763");
        // The chosen and available lists must split the two items between them.
        assertTrue(chosen.contains("9761") && !chosen.contains("9762") && free.contains("9762") && !free.contains("9761"), chosen + free);
    }

    @Test
    void anEquipmentReservedInTheRoomByAnUnfinishedWorkflowStaysAssociated() throws Exception {
        // Associates the item, then reserves it in the room through a reservation whose workflow
        // instance sits in a state with is_final 0.
        TableEquipamentos.getDataSetInstance().insert(new TableEquipamentos().setCodeEquipamento(9764L));
        TableSala.getDataSetInstance().insert(new TableSala().setCodeSala(9765L));
        run("gestaosalas", "_event", "associarEquipamento", "idToAdd", "9764", "codeSala", "9765");
        sql("insert into cse_mestrados.t_workflow_state (id, is_final) values (9766, 0)");
        sql("insert into cse_mestrados.t_workflow_instance (id, state_id) values (9767, 9766)");
        sql("insert into web_csh.t_reserva_salas (id, table_sala_id, id_workflow_instance) values (9768, 9765, 9767)");
        sql("insert into web_csh.t_reserva_equip_salas (id_reserva_salas, cd_equipamento) values (9768, 9764)");
        // When the removal is refused it returns a non-empty message, and the item must still be
        // listed as chosen.
        Object kept = run("gestaosalas", "_event", "removerAssociarEquipamento", "idToDelete", "9764", "codeSala", "9765").result;
        assertTrue(!"".equals(kept) && records("gestaosalas", "_event", "equipamentosEscolhidos", "codeSala", "9765").contains("9764"), String.valueOf(kept));
    }

    @Test
    void anEquipmentAlsoReservedInTheRoomByAnUnfinishedWorkflowAfterAFinishedOneStaysAssociated() throws Exception {
        TableEquipamentos.getDataSetInstance().insert(new TableEquipamentos().setCodeEquipamento(97691L));
        TableSala.getDataSetInstance().insert(new TableSala().setCodeSala(97692L));
        run("gestaosalas", "_event", "associarEquipamento", "idToAdd", "97691", "codeSala", "97692");
        for (long n : new long[] { 1L, 0L }) { // a finished reservation, then an unfinished one
            // n=1 makes the finished state and n=0 the unfinished one. States get 97694 and 97693,
            // instances 97696 and 97695, reservations 97698 and 97697.
            sql("insert into cse_mestrados.t_workflow_state (id, is_final) values (" + (97693L + n) + ", " + n + ")");
            sql("insert into cse_mestrados.t_workflow_instance (id, state_id) values (" + (97695L + n) + ", " + (97693L + n) + ")");
            sql("insert into web_csh.t_reserva_salas (id, table_sala_id, id_workflow_instance) values (" + (97697L + n) + ", 97692, " + (97695L + n) + ")");
            sql("insert into web_csh.t_reserva_equip_salas (id_reserva_salas, cd_equipamento) values (" + (97697L + n) + ", 97691)");
        }
        // The finished reservation must not let the removal through while the unfinished one
        // remains.
        Object kept = run("gestaosalas", "_event", "removerAssociarEquipamento", "idToDelete", "97691", "codeSala", "97692").result;
        assertTrue(!"".equals(kept) && records("gestaosalas", "_event", "equipamentosEscolhidos", "codeSala", "97692").contains("97691"), String.valueOf(kept));
    }

    @Test
    void theCourseAutomatismsAndEnrolmentPenaltiesAreCopiedToTheChosenCourses() throws Exception {
        // Course 9771 has levels 1 and 2 with actions 11 and 12. Course 9772 has its own level 1
        // with action 21.
        for (long[] row : new long[][] { { 9771L, 1L, 11L }, { 9771L, 2L, 12L }, { 9772L, 1L, 21L } })
            AutomatismoCurso.getDataSetInstance().insert(new AutomatismoCurso(new AutomatismoCursoId(row[0], row[1])).setCodeActCse(row[2]));
        // Copies 9771's rows into 9772 through the dialog's background process.
        copy("dialogcopiaautomatismocurso", "copiarAutomstismosCursos", "DialogCopiaAutomatismoCurso", "cursosConfiguracao");
        assertEquals(12L, AutomatismoCurso.getDataSetInstance().get("9772:3").getCodeActCse()); // after the course's own level 1
        // Copied rows go after 9772's highest level: 9771's level 1 becomes 9772:2 with 11, and
        // its level 2 becomes 9772:3 with 12.
        assertEquals(11L, AutomatismoCurso.getDataSetInstance().get("9772:2").getCodeActCse());
        // A penalty configuration for 9771 with 5 days in the first period, copied the same way
        // into 9772 and keyed by course.
        ConfigCurso.getDataSetInstance().insert(new ConfigCurso().setCodeCurso(9771L).setAplicarPenalidade("S").setNumberDias1periodo(5L));
        copy("dialogcopiapenalidadeporinscricao", "copiarPenalidadePorInscricao", "DialogCopiaPenalidadePorInscricao", "cursosPorTabelaPreco");
        assertEquals(5L, ConfigCurso.getDataSetInstance().get("9772").getNumberDias1periodo());
    }

    /** Runs a stage's copy from course 9771 to the course chosen in its grid (9772), to its end. */
    static void copy(String stageID, String event, String stageClass, String grid) throws Exception {
        // The session id is fixed per stage. The grid selection is stored in this session object
        // before the request runs on it.
        DIFSession session = new DIFSession("sigesbo-" + stageID);
        // The selection handler is found by session, stage class name and grid id. These must
        // match what the stage reads, or the stage sees no selected course.
        GridSelectionHandler.getSelectionHandler(session, stageClass, grid).addToSelection("9772");
        // Map.of is unmodifiable, so its entries are copied into a HashMap for the request.
        DIFRequest request = new DIFRequest(stageID, new HashMap<>(Map.of("_event", event, "idCursoSelecionado", "9771")));
        request.setSession(session);
        // The stage must answer with a ServerProcessResult for the work it started, or the cast
        // throws ClassCastException.
        ServerProcessResult process = (ServerProcessResult) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stageID),
                new DIFContext(request, session)).result;
        // Polls every 50 ms until the process ends or fails, with no time limit. A failure returns
        // the same way, so the caller's checks show what was copied.
        while (!process.isHasEnded() && !process.isHasFailed())
            Thread.sleep(50);
    }

    @Test
    void thePriceTableDialogListsTheTuitionsOfTheChosenYearAndTable() throws Exception {
        // Three tuition rows: year 209791 with tables 9791 and 9792, and year 209792 with table
        // 9791. Only the first matches both filters.
        for (Object[] row : new Object[][] { { "209791", 9791L, 97911L }, { "209791", 9792L, 97912L }, { "209792", 9791L, 97913L } })
            Propreco.getDataSetInstance().insert(new Propreco(new ProprecoId((String) row[0], (Long) row[1], (Long) row[2])));
        String records = records("dialogativacaoautohistpropina", "_event", "propinasPorTabelaPreco", "anoSelecionado", "209791", "precoSelecionado", "9791");
        assertTrue(records.contains("97911") && !records.contains("97912") && !records.contains("97913"), records);
    }

    @Test
    void theCashierParameterScreenOffersTheSibsInstitutionsThePaymentTypesAndATypesAccounts() throws Exception {
        // Two active banks. 9921 has an abbreviation and an entity, 9922 has neither.
        sql("INSERT INTO CXA.T_IFINANCEIRA (ID_IFINANCEIRA, NOME, ABREVIATURA, ACTIVA) VALUES (9921, 'Banco 9921', 'B21', 'S'), (9922, 'Banco 9922', null, 'S')");
        sql("INSERT INTO CXA.T_ENTIDADE_SIBS (ENTIDADE, ID_IFINANCEIRA, ACTIVA) VALUES (99211, 9921, 'S')");
        // Reads the institution list before the cleanup below deletes its rows.
        String records = records("cxaparametros", "_event", "instituicoesAjax");
        sql("DELETE FROM CXA.T_IFINANCEIRA WHERE ID_IFINANCEIRA IN (9921, 9922)"); // other tests count the active institutions
        assertTrue(records.contains("\"nvlAbreviaturaOuNome\":\"B21\"") && !records.contains("Banco 9922"), records); // one with a SIBS entity
        sql("INSERT INTO CXA.T_TBTIPPAG (CD_TIPPAG, DS_TIPPAG) VALUES (9923, 'Tipo 9923')");
        // Payment types come as description and id pairs.
        assertTrue(records("cxaparametros", "_event", "tiposPagamento").contains("{\"description\":\"Tipo 9923\",\"id\":\"9923\"}"));
        sql("INSERT INTO CXA.T_CONTA_BANC (ID, CONTA) VALUES (9924, '123'), (9925, '456')");
        sql("INSERT INTO CXA.T_ASSOC_TIPPAG_CONTAS (CD_TIPPAG, IDCONTABANC) VALUES (9923, 9924)");
        // Only account 9924 is tied to type 9923. Its description shows number and id: Conta nº:
        // 123(9924).
        assertEquals("[{\"description\":\"Conta nº: 123(9924)\",\"id\":\"9924\"}]", records("cxaparametros", "_event", "assocTippagContas", "codeTippag", "9923"));
    }

    @Test
    void theLatePaymentInterestScreenKeepsTheRatesAndTheCoursesExcludedFromAPriceTable() throws Exception {
        // Price table 9851 with courses 99851 and 99852, and an interest association that already
        // excludes 99851.
        sql("INSERT INTO CXA.T_TBPRECOS (CD_PRECO, DS_PRECO) VALUES (9851, 'Tabela 9851')");
        sql("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO, CD_PRECO) VALUES (99851, 'Curso 99851', 9851), (99852, 'Curso 99852', 9851)");
        sql("INSERT INTO CXA.T_JUROS_MORA_ASSOC (ID, CURSOS_EXCL, CD_PRECO) VALUES (9851, '99851', 9851)");
        // The POST adds a rate row for civil year 2098, sent as a string. The list returns it as a
        // number.
        answer(RESTAction.POST, "calculojurosmora", "_event", "jurosMora", "records", "{\"anoCivil\":\"2098\"}");
        String records = records("calculojurosmora", "_event", "jurosMora");
        assertTrue(records.contains("\"anoCivil\":2098"), records);
        records = records("calculojurosmora", "_event", "jurosMoraAssoc");
        // Each association row carries a link calling refreshCursosPorCodePrecoGrid with its price
        // code.
        assertTrue(records.contains("\"descPreco\":\"Tabela 9851\"") && records.contains("refreshCursosPorCodePrecoGrid('9851'"), records);
        // Marking 99852 excluded appends it to the comma-separated list: 99851 becomes
        // 99851,99852.
        answer(RESTAction.PUT, "calculojurosmora", "_event", "cursosPorCodePreco", "codePrecoSelecionado", "9851", "records", "{\"id\":\"99852\",\"excluido\":\"true\"}");
        assertEquals("99851,99852", JurosMoraAssoc.getDataSetInstance().get("9851").getCursosExcl());
        records = records("calculojurosmora", "_event", "cursosPorCodePreco", "codePrecoSelecionado", "9851");
        // Both courses must now show excluded true.
        assertTrue(records.matches(".*\"excluido\":\"true\".*\"excluido\":\"true\".*"), records);
    }

    @Test
    void theCashierTaskLogsListTheInterestItemsAndTheAccountsOfTheExcessRevenue() throws Exception {
        // Two log rows, with interest items 0 and 98.
        sql("INSERT INTO CXA.T_LOG_CALC_JUROS_AUTO (ID, ITEM_CONTA_JURO, SITUACAO) VALUES (9861, 0, 'S'), (9862, 98, 'E')");
        // The expected order is 9861 then 9862. Item 0 shows as a dash and 98 as itself.
        String records = records("logcalculojurosmoraautomatico", "_event", "buscarLogCalcJuroMoraAuto");
        assertTrue(records.matches(".*\"itemContaJuro\":\"-\".*\"id\":9861.*\"itemContaJuro\":\"98\".*\"id\":9862.*"), records); // no interest item: "-"
        // A student account of type A, number 9863, for course 9864 and student 1, with an
        // excess-revenue log row pointing at it.
        sql("INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_CURSO, CD_ALUNO) VALUES (9863, 'A', 9864, 1)");
        sql("INSERT INTO CXA.T_LOG_EMISSAO_RECEITA_EXCESSO (ID, NR_CONTA, SITUACAO) VALUES (9863, 9863, 'S')");
        records = records("logreceitasexcesso", "_event", "recuperarLogReceitasExcesso");
        assertTrue(records.contains("Aluno n.º 9863 do curso 9864"), records); // the student account's number and course
    }

    @Test
    void theExcessRevenueDialogOffersTheUnconfiguredInstitutionsAndTheirActiveFees() throws Exception {
        // Two active banks. 9871 has active fee 9871 and inactive fee 9872, both priced, and 9872
        // already has an excess-revenue setting using fee 9871.
        sql("INSERT INTO CXA.T_IFINANCEIRA (ID_IFINANCEIRA, NOME, ACTIVA) VALUES (9871, 'Banco 9871', 'S'), (9872, 'Banco 9872', 'S')");
        sql("INSERT INTO CXA.T_TBEMOLUME (CD_EMOLUME, DS_EMOLUME, ID_IFINANCEIRA, ACTIVO) VALUES (9871, 'Emol 9871', 9871, 'S'), (9872, 'Emol 9872', 9871, 'N')");
        sql("INSERT INTO CXA.T_EMOLUMES (CD_EMOLUME, CD_PRECO, CD_ACTIVO) VALUES (9871, 9871, 'S'), (9872, 9871, 'S')");
        sql("INSERT INTO CXA.T_CFG_EMS_REC_EXC_EMOL (ID, ID_IFINANCEIRA, CD_EMOLUME) VALUES (9871, 9872, 9871)");
        String records = records("emissaoreceitaexcessoemol", "_event", "emissaoReceitaExcessoEmol");
        // The configured list shows the setting's bank name and its fee.
        assertTrue(records.contains("\"ifinanceira.nome\":\"Banco 9872\"") && records.contains("Emol 9871"), records);
        records = records("emissaoreceitaexcessoemol", "_event", "financeiraEmissaoReceitaExcesso");
        assertTrue(records.contains("Banco 9871") && !records.contains("Banco 9872"), records); // 9872 already configured
        records = records("emissaoreceitaexcessoemol", "_event", "emolumentoEmissaoReceitaExcesso", "idFinanceira", "9871");
        // For bank 9871, only its active fee is offered.
        assertTrue(records.contains("Emol 9871") && !records.contains("Emol 9872"), records);
        sql("DELETE FROM CXA.T_IFINANCEIRA WHERE ID_IFINANCEIRA IN (9871, 9872)"); // other tests count the active institutions
    }

    @Test
    void theCashierAutomatismDialogsListAPriceTablesActiveFeesAndAddACoursesNextLevel() throws Exception {
        // Two fees of bank 9881, priced in table 9881 as active and inactive.
        sql("INSERT INTO CXA.T_TBEMOLUME (CD_EMOLUME, DS_EMOLUME, ID_IFINANCEIRA) VALUES (9881, 'Emol 9881', 9881), (9882, 'Emol 9882', 9881)");
        sql("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (99883, 'Curso 99883')");
        sql("INSERT INTO CXA.T_IFINANCEIRA (ID_IFINANCEIRA, NOME) VALUES (9881, 'Banco 9881')");
        sql("INSERT INTO CXA.T_EMOLUMES (CD_EMOLUME, CD_PRECO, CD_ACTIVO) VALUES (9881, 9881, 'S'), (9882, 9881, 'N')");
        String records = records("dialogativacaoautohistoricoemol", "_event", "emolumentosPorTabelaPreco", "codePrecoFilter", "9881");
        assertTrue(records.contains("Emol 9881") && !records.contains("Emol 9882"), records);
        // Course 99883 already has level 4, so the next insert must take level 5.
        AutomatismoCurso.getDataSetInstance().insert(new AutomatismoCurso(new AutomatismoCursoId(99883L, 4L)));
        // The POST carries only the course and action 7, and the stage chooses the level.
        answer(RESTAction.POST, "dialogautomatismocursocxa", "_event", "cxaAutomatismosCursos", "records", "{\"id.codeCurso\":\"99883\",\"codeActCse\":\"7\"}");
        assertEquals(7L, AutomatismoCurso.getDataSetInstance().get("99883:5").getCodeActCse());
        records = records("dialogautomatismocursocxa", "_event", "cxaAutomatismosCursos", "idCursoFilter", "99883");
        // Row ids come URL-encoded, with the colon as %3A, so 99883:4 appears as 99883%3A4.
        assertTrue(records.contains("99883%3A4") && records.contains("99883%3A5"), records);
    }

    @Test
    void theReinscriptionCalendarKeepsAPlansDisciplinesAsRowsOneOfWhichIsTakenOut() throws Exception {
        // Two plan rows for course 9951 with codes 1 and 0, for disciplines 99531 and 99532.
        sql("INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP) VALUES (9951, 1, 0, 99531), (9951, 1, 0, 99532)");
        // Each POST adds one discipline, given by the four parts of its plan key.
        for (String discip : new String[] { "99531", "99532" })
            assertTrue(answer(RESTAction.POST, "calendariodiscpdispreinscricao", "_event", "calDiscipDispReinscricao", "records", "{\"plandisc.id.codeCurso\":\"9951\","
                    + "\"plandisc.id.codePlano\":\"1\",\"plandisc.id.codeRamo\":\"0\",\"plandisc.id.codeDiscip\":\"" + discip + "\"}").getBoolean("success"));
        // DELETE names the row by its key parts joined with colons: 9951:1:0:99531.
        assertTrue(answer(RESTAction.DELETE, "calendariodiscpdispreinscricao", "_event", "calDiscipDispReinscricao", "records", "{\"id\":\"9951:1:0:99531\"}").getBoolean("success"));
        String records = records("calendariodiscpdispreinscricao", "_event", "calDiscipDispReinscricao");
        assertTrue(records.contains("99532") && !records.contains("99531"), records);
    }

    @Test
    void theValidityCalendarKeepsItsAccessFormsAsRowsOneOfWhichIsTakenOut() throws Exception {
        // Two access forms. Each is added by its code alone and later deleted the same way.
        sql("INSERT INTO ALRATRO.T_TBINGRESS (CD_INGRESS, DS_INGRESS) VALUES (99541, 'Concurso'), (99542, 'Transferencia')");
        for (String ingresso : new String[] { "99541", "99542" })
            assertTrue(answer(RESTAction.POST, "siaparametros", "_event", "calendValMatPorFingresso", "records", "{\"tableIngress.codeIngress\":\"" + ingresso + "\"}").getBoolean("success"));
        // Deleting 99541 must leave only the other form, shown by description.
        assertTrue(answer(RESTAction.DELETE, "siaparametros", "_event", "calendValMatPorFingresso", "records", "{\"id\":\"99541\"}").getBoolean("success"));
        String records = records("siaparametros", "_event", "calendValMatPorFingresso");
        assertTrue(records.contains("Transferencia") && !records.contains("Concurso"), records);
    }

    @Test
    void theEnrolmentCalendarListsTheCurrentAndComingPeriodsAsFiltered() throws Exception {
        // Course 9891 in scope I: open since yesterday for ten more days, with a later preparatory
        // window, and restricted to student types 1 and 12.
        sql("INSERT INTO CAL_INSC_CURSO (CD_CURSO, AMBITO, DISPONIVEL, DISPONIVEL_PREP, DT_INICIO, DT_FIM, DT_INI_PREP, DT_FIM_PREP, TIPOS_ALUNO)"
                + " VALUES (9891, 'I', 'S', 'S', SYSDATE - 1, SYSDATE + 10, SYSDATE + 20, SYSDATE + 30, '1,12')");
        sql("INSERT INTO CAL_INSC_CURSO (CD_CURSO, AMBITO, DISPONIVEL, DT_INICIO, DT_FIM) VALUES (9892, 'M', 'S', SYSDATE - 10, SYSDATE - 5)"); // over
        // A discipline reinscription window starting tomorrow.
        sql("INSERT INTO CAL_INSC_DISCIP (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, DT_INI_REINSC, DT_FIM_REINSC) VALUES (9891, 1, 0, 9893, SYSDATE + 1, SYSDATE + 2)");
        String records = records("dialogcalendarioinscricoesmatriculas", "_event", "buscarCalendInscriMatriculas");
        // With no filters, the description spells out the course, the students in enrolment and
        // the type restriction.
        assertTrue(records.contains("\"DESCRICAO\":\"Curso: 9891 - Alunos em inscrição - Rest. por tipo aluno (1,12)\"") && records.contains("Disciplina: 9893")
                && !records.contains("9892"), records);
        records = records("dialogcalendarioinscricoesmatriculas", "_event", "buscarCalendInscriMatriculas", "cursoPickerField", "9891", "situacaoAlunoFilter", "I",
                "tipoAlunoPickerField", "12", "periodoFilter", "H");
        assertTrue(records.contains("\"ID_TIPO\":\"I\"") && !records.contains("\"ID_TIPO\":\"P\"") && !records.contains("Disciplina"), records); // today's only, of the course
    }

    @Test
    void theEnrolmentPeriodsSavedOnTheParameterScreenAreTheCalendarsGeneralOnes() throws Exception {
        sql("UPDATE SIA_OPTICO.T_CONFIG_SIA_OPTICO SET ATIVO = 'A' WHERE ATIVO = 'S'"); // other tests' configurations aside meanwhile
        // Saves the general enrolment period and the class-choice period through the parameter
        // screen.
        ConfigSiaOptico sia = ConfigSiaOptico.getDataSetInstance().insert(new ConfigSiaOptico(9941L).setAtivo("S"));
        assertEquals(true, run("siaparametros", "_formsubmitname", "configSiaNetInscForm", "horaInicialInsc", "900", "dataInicial", "01-09-2099", "dataFinal", "30-09-2099",
                "modoEscTurmas", "S", "modoEscTurInsDef", "S", "dataIniTurmas", "01-10-2099", "dataFinTurmas", "15-10-2099").result);
        String records = records("dialogcalendarioinscricoesmatriculas", "_event", "buscarCalendInscriMatriculas");
        // The calendar dialog shows the active configuration's period as the general row, tagged
        // with the class-choice mode, and shows the class-choice period by its dates.
        assertTrue(records.contains("\"DESCRICAO\":\"Geral [modo escolha turmas ativo]\",\"ID_TIPO\":\"I\"") && records.contains("De 01-10-2099 a 15-10-2099"), records);
        ConfigSiaOptico.getDataSetInstance().delete(sia);
        sql("UPDATE SIA_OPTICO.T_CONFIG_SIA_OPTICO SET ATIVO = 'S' WHERE ATIVO = 'A'");
    }

    @Test
    void theEnrolmentParameterScreenStoresTheStudentRecordClosingAndDueDateSettings() throws Exception {
        sql("UPDATE SIA_OPTICO.T_CONFIG_SIA_OPTICO SET ATIVO = 'A' WHERE ATIVO = 'S'"); // other tests' configurations aside meanwhile
        ConfigSiaOptico sia = ConfigSiaOptico.getDataSetInstance().insert(new ConfigSiaOptico(9942L).setAtivo("S"));
        // Three forms fill the row, and the last sends tornarDefenitivas=N without its dependent
        // fields.
        assertEquals(true, run("siaparametros", "_formsubmitname", "siaConfGeralForm", "disponFichaaluno", "S", "manuFichaaluno", "E").result);
        assertEquals(true, run("siaparametros", "_formsubmitname", "siaConfigFinInscForm", "tornarDefenitivas", "S", "ignPreInscriValidar", "S",
                "vldMatPorFingresso", "N", "rejeitarInscricoes", "S").result);
        assertEquals(true, run("siaparametros", "_formsubmitname", "configSiaNetPrepVencForm", "pmModoDtVenc", "7", "pmDataVenc", "15-10-2099", "pmDataVencXDias", "12").result);
        assertEquals(true, run("siaparametros", "_formsubmitname", "siaConfigFinInscForm", "tornarDefenitivas", "N").result); // its dependents not sent
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // Concatenates seven one-character columns so one string checks them all. The values
            // S, E, N, S, N, S and 7 read SENSNS7.
            java.sql.ResultSet row = sql.createStatement().executeQuery("SELECT DISPON_FICHAALUNO || MANU_FICHAALUNO || TORNAR_DEFENITIVAS || IGN_PRE_INSCRI_VALIDAR"
                    + " || VLD_MAT_POR_FINGRESSO || REJEITAR_INSCRICOES || PM_MODO_DT_VENC, PM_DATA_VENC, PM_DATA_VENC_XDIAS FROM SIA_OPTICO.T_CONFIG_SIA_OPTICO WHERE ID = 9942");
            assertTrue(row.next());
            assertEquals("SENSNS7", row.getString(1)); // the dependents kept as the flag turned off
            assertTrue(row.getString(2).startsWith("2099-10-15"), row.getString(2));
            assertEquals(12L, row.getLong(3));
        }
        ConfigSiaOptico.getDataSetInstance().delete(sia);
        sql("UPDATE SIA_OPTICO.T_CONFIG_SIA_OPTICO SET ATIVO = 'S' WHERE ATIVO = 'A'");
    }

    @Test
    void theEnrolmentSettingsDialogsListTheCoursesPenaltiesAndTheYearsDocuments() throws Exception {
        // Course 9895 applies a penalty of 5 days with fee 9895 in the first period.
        sql("INSERT INTO CXA.T_TBEMOLUME (CD_EMOLUME, DS_EMOLUME) VALUES (9895, 'Emol 9895')");
        sql("INSERT INTO SIA_OPTICO.T_CONFIG_CURSO (CD_CURSO, APLICAR_PENALIDADE, NR_DIAS1PERIODO, CD_EMOL1PERIODO) VALUES (9895, 'S', 5, 9895)");
        String records = records("configpenalidinscposperiodo", "_event", "penalidadePorInscricaoAposPeriodo");
        // Rows show the fee's description and a link opening the copy dialog for the course.
        assertTrue(records.contains("\"tableEmolumeByCdEmol1periodo.descEmolume\":\"Emol 9895\"") && records.contains("openDialogCopiaPenalidade('9895'"), records);
        // Document 9896 is for year 209899 and course 9895, while 9897 belongs to another year.
        sql("INSERT INTO SIA_OPTICO.T_DOC_INSCRICAO (CD_DOCUMENTO, CD_LECTIVO, CURSOS, OBRIGA_INSCRI) VALUES (9896, '209899', '9895', 'S'), (9897, '209900', null, 'S')");
        records = records("documentosinscricaosiaoptico", "_event", "documentosInscricao", "filtroCodLetivo", "209899");
        // The year filter keeps only 9896.
        assertTrue(records.contains("\"id.codeDocumento\":9896") && !records.contains("9897"), records);
    }

    @Test
    void theValidationBackupsListTheRowsOfTheChosenDay() throws Exception {
        // Two backups on different days, both in state D, for a course with a name.
        sql("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (99901, 'Curso 99901')");
        sql("INSERT INTO SIA_OPTICO.T_MATRICULAS_SIA_OPT_BK (ID_BK, DATA_PROC, CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_ESTADO)"
                + " VALUES (9901, TIMESTAMP '2098-03-10 10:00:00', '209798', 99901, 1, 'D'), (9902, TIMESTAMP '2098-03-12 10:00:00', '209798', 99901, 2, 'D')");
        // The date filter is given day-month-year, and only 9901's day matches.
        String records = records("consultaeliminadassia", "_event", "consultaBkpMatriculas", "dataBkpMatriculas", "10-03-2098");
        assertTrue(records.contains("\"idBk\":9901") && !records.contains("9902") && records.contains("\"nmCurso\":\"Curso 99901\"")
                && records.contains("\"dsEstadoMatricula\":\"Definitiva\""), records);
        // Each remaining backup table is checked the same way, with its own event and date
        // parameter.
        for (String[] backup : new String[][] { { "T_PRE_INSCRI_BK", "consultaBkpPreInsc", "dataBkpPreInsc" },
                { "T_PRE_HIST_TUNICA_ORD_BK", "consultaBkpPriTurUni", "dataBkpPriTurUni" }, { "T_PRE_HIST_TUR_UNICA_BK", "consultaBkpTurUni", "dataBkpTurUni" } }) {
            // Ids 9903 and 9904 recur in each table, which causes no clash because the tables are
            // separate.
            sql("INSERT INTO SIA_OPTICO." + backup[0] + " (ID_BK, DATA_PROC, CD_LECTIVO) VALUES (9903, TIMESTAMP '2098-03-10 10:00:00', '209798'), (9904, TIMESTAMP '2098-03-11 10:00:00', '209798')");
            records = records("consultaeliminadassia", "_event", backup[1], backup[2], "10-03-2098");
            assertTrue(records.contains("\"idBk\":9903") && !records.contains("9904"), backup[1] + records);
        }
    }

    @Test
    void theUniqueClassBackupShowsThePeriodOfItsRow() throws Exception {
        // The backup row's CD_DURACAO holds period code Q7, and the list looks its description up
        // in the periods table.
        sql("INSERT INTO ALRATRO.T_TBPERIODOS (CD_PERIODO, DS_PERIODO) VALUES ('Q7', 'Quadrimestre 7')");
        sql("INSERT INTO SIA_OPTICO.T_PRE_HIST_TUR_UNICA_BK (ID_BK, DATA_PROC, CD_LECTIVO, CD_DURACAO, CD_CURSO, CD_ALUNO)"
                + " VALUES (9905, TIMESTAMP '2097-03-10 10:00:00', '209697', 'Q7', 99902, 1)");
        String records = records("consultaeliminadassia", "_event", "consultaBkpTurUni", "dataBkpTurUni", "10-03-2097");
        assertTrue(records.contains("\"dsPeriodo\":\"Quadrimestre 7\""), records);
    }

    @Test
    void theEnrolmentParameterScreenOffersTheYearsTheirPeriodsAndTheActiveDegrees() throws Exception {
        // Year 209893 with a single period, T9.
        sql("INSERT INTO CSE.T_TBLECTIVO (CD_LECTIVO) VALUES ('209893')");
        sql("INSERT INTO ALRATRO.T_TBPERIODOS (CD_PERIODO, DS_PERIODO) VALUES ('T9', 'Trimestre 9')");
        sql("INSERT INTO CSE.T_TBPERIODOLECTIVO (CD_LECTIVO, CD_DURACAO, CD_PERIODO) VALUES ('209893', 'T9', 'T9')");
        sql("INSERT INTO CSE.T_TBGRAUS_CURSO (CD_GRAU, DS_GRAU, CD_ACTIVO) VALUES (9911, 'Grau 9911', 'S'), (9912, 'Grau 9912', 'N')");
        // Years come as description and id pairs. Code 209893 is expected as 2098/93.
        assertTrue(records("siaparametros", "_event", "anosLectivos").contains("{\"description\":\"2098/93\",\"id\":\"209893\"}"));
        assertEquals("[{\"description\":\"Trimestre 9\",\"id\":\"T9\"}]", records("siaparametros", "_event", "periodos", "anoLetivo", "209893"));
        String records = records("siaparametros", "_event", "grausCurso");
        // Only active degrees are offered.
        assertTrue(records.contains("Grau 9911") && !records.contains("Grau 9912"), records);
    }

    @Test
    void theListingsAreOpenToTheListingsGroupOnly() throws Exception {
        // Two users built directly and never logged in, differing only in group.
        DIFUserImpl listagens = new DIFUserImpl("listagens", "Listagens", "l@escola.pt", null);
        listagens.addToGroup("alratro_listings_users");
        DIFUserImpl utilizador = new DIFUserImpl("utilizador", "Utilizador", "u@escola.pt", null);
        utilizador.addToGroup("alratro_users");
        assertTrue(listagens.canAccess(Entity.STAGE, "listingstage"));
        assertFalse(utilizador.canAccess(Entity.STAGE, "listingstage"));
    }

    @Test
    void theGradeEntryPagesAreOpenToTheGradeEntryGroup() throws Exception {
        // A user whose only group is lnd_users.
        DIFUserImpl lnd = new DIFUserImpl("lnd", "LND", "lnd@escola.pt", null);
        lnd.addToGroup("lnd_users");
        // its menu and the pages the menu leads to
        assertTrue(lnd.canAccess(DEMRegistryImpl.getRegistry().getStage("lndhome")) && lnd.canAccess(DEMRegistryImpl.getRegistry().getStage("listaucslnd")));
    }
}
