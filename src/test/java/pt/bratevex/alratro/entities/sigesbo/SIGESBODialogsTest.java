/*
 * Drives the back office's stages end to end inside one initialized framework. Each test seeds
 * rows with plain SQL, sends events through run, json or records just as the stage dispatcher
 * handles a request, and then checks the returned result, the JSON or the stored rows through
 * column. run is the single entry point: json and records only unwrap its result, so every call
 * needs a session and a stage ID known to the DEM registry. Sessions are either bare or come from
 * staff, which logs a user in and sets the current school year and institution that the timetable
 * stages scope their data to. start has to run before any test, and stop halts the job scheduler
 * and removes the CSE and ALRATRO rows carrying the test codes.
 */
package pt.bratevex.alratro.entities.sigesbo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.csh.gestaoletiva.GestaoHorarioReferencia;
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
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 019's back office (sigesbo): its settings dialogs, the timetable settings and the menu's mini view, run as the dispatcher runs a request. */
class SIGESBODialogsTest {

    /**
     * Runs once for the whole class, so every test shares one initialized framework, registry and
     * database.
     */
    @BeforeAll
    static void start() throws Exception {
        // Must come before any stage lookup or connection URL, since run reads the DEM registry
        // and sql asks HibernateUtil for the database URL.
        DIFInitializer.initialize(true, true);
    }

    /**
     * Runs once after all the tests.
     */
    @AfterAll
    static void stop() throws Exception {
        // Stops the job scheduler that initialization started. Only rows in the CSE and ALRATRO
        // code tables are removed below; every test keeps its own codes in the 98xx and 99xx
        // ranges so they do not collide with each other.
        DIFJobsManager.stopScheduler();
        // other tests list every code of these tables
        sql("DELETE FROM CSE.T_TBSTAEPO WHERE CD_STA_EPO BETWEEN 9800 AND 9899; DELETE FROM CSE.T_TBSTATUS WHERE CD_STATUS BETWEEN 9800 AND 9899;"
                + " DELETE FROM CSE.T_TBQUALITA WHERE CD_QUALITA = 9831; DELETE FROM CSE.T_TBEPOAVA WHERE CD_GRU_AVA IN (97, 98);"
                + " DELETE FROM ALRATRO.T_TBINSTITUIC WHERE CD_INSTITUIC IN (9801, 9911, 9921)");
    }

    /**
     * Builds a request for the stage from name and value pairs and runs it as the dispatcher
     * would, returning the StageRun so a caller can read both the result and the stage instance.
     */
    static StageRun run(DIFSession session, RESTAction action, String stageID, Object... parameters) throws Exception {
        // Even positions hold names and odd positions hold their values. An odd count makes the
        // read of parameters[i + 1] throw, and a non-String name fails the cast.
        Map<String, Object> map = new HashMap<>();
        // A repeated name keeps the later value, because HashMap.put replaces the earlier one.
        for (int i = 0; i < parameters.length; i += 2)
            map.put((String) parameters[i], parameters[i + 1]);
        // The stage ID is passed both to the request and to the registry lookup below, so the two
        // always match.
        DIFRequest request = new DIFRequest(stageID, map);
        // The session carries the grid selections and the school year and institution attributes
        // that the stages read.
        request.setSession(session);
        // A null action is passed on as is; the tests use null for plain events and for listings,
        // and POST, PUT or DELETE to add, change or remove records.
        request.setRestAction(action);
        // The context wraps the request and session together, and the stage is the registered
        // definition for stageID.
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stageID), new DIFContext(request, session));
    }

    /**
     * For events whose result is a JSON response: it runs the stage and renders the response.
     */
    static JSONObject json(DIFSession session, RESTAction action, String stageID, Object... parameters) throws Exception {
        StageRun run = run(session, action, stageID, parameters);
        // The cast fails if the event returned anything that is not an IJSONResponse. The stage
        // instance's own context is needed for rendering, so this uses the StageRun rather than a
        // fresh context.
        return ((IJSONResponse) run.result).getJSON(run.instance.getContext());
    }

    /**
     * Reads a grid's rows. It sends no REST action and takes the records array from the JSON, and
     * it throws if that key is absent.
     */
    static JSONArray records(DIFSession session, String stageID, Object... parameters) throws Exception {
        return json(session, null, stageID, parameters).getJSONArray("records");
    }

    /**
     * Executes one SQL string on its own connection and closes it afterwards. stop passes several
     * statements in one string, joined by semicolons.
     */
    static void sql(String statement) throws Exception {
        // Connects to the same database URL Hibernate uses, so rows inserted here are the ones the
        // stages read and write.
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            sql.createStatement().execute(statement);
        }
    }

    /** The values of the first column of the query's rows, comma separated. */
    static String column(String query) throws Exception {
        // The connection closes at the end of the try block, and the result set and statement go
        // with it.
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            ResultSet rows = sql.createStatement().executeQuery(query);
            // An empty result yields an empty string. An SQL NULL comes back from getString as
            // null and is appended as the text "null".
            StringBuilder result = new StringBuilder();
            // The separator is added before every value except the first. For example, rows 99211S
            // and 99212N give "99211S,99212N".
            while (rows.next())
                result.append(result.length() == 0 ? "" : ",").append(rows.getString(1));
            return result.toString();
        }
    }

    /** A signed-in staff session working on the school year and institution. */
    static DIFSession staff(String id, String ano, String instituicao) throws Exception {
        // Registers the user in the static identity manager first, because logIn checks the user
        // ID and password against it.
        IdentityManagerStaticImpl.getInstance().addUser(new DIFUserImpl(id, id, id + "@escola.pt", "pw"));
        SessionManagerImpl.getInstance().logIn(id, id, "pw");
        // The session is looked up by the same ID used to log in.
        DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession(id);
        // The year and institution are the context that the timetable stages use: the agenda test,
        // for example, gets its year from this attribute rather than from the posted record.
        session.addAttribute("currentCodeAnoLetivo", ano);
        session.addAttribute("currentCodeInstituic", instituicao);
        return session;
    }

    /**
     * Configures epoch 98, moment 1 for institution 9801, stores which statuses and grades are
     * left out, and checks that a configuration with such a choice cannot be removed.
     */
    @Test
    void theEpochSettingsKeepAnInstitutionsConfigurationAndTheStatusesAndGradesItLeavesOut() throws Exception {
        // Each row is added before the stage lists it, because listings and descriptions come from
        // these tables.
        sql("INSERT INTO ALRATRO.T_TBINSTITUIC (CD_INSTITUIC, DS_INSTITUIC) VALUES (9801, 'Escola 9801')");
        sql("INSERT INTO CSE.T_TBEPOAVA (CD_GRU_AVA, CD_AVALIA, DS_AVALIA) VALUES (98, 99, 'Normal-99'), (98, 1, 'Normal 1')");
        sql("INSERT INTO CSE.T_TBSTAEPO (CD_STA_EPO, DS_STA_EPO, CD_PUBLICA) VALUES (9811, 'Aprovado', 'S'), (9812, 'Reprovado', 'S')");
        sql("INSERT INTO CSE.T_TBSTATUS (CD_STATUS, DS_STATUS, CD_PUBLICA) VALUES (9821, 'Inscrito', 'S'), (9822, 'Anulado', 'S')");
        sql("INSERT INTO CSE.T_TBQUALITA (CD_QUALITA, DS_QUALITA) VALUES (9831, 'Bom')");
        DIFSession session = new DIFSession("sigesbo-epocas");
        String stage = "dialogconfigepocasavaliacao";
        assertEquals("Normal", json(session, null, stage, "_event", "epocasAvaliacaoTreeItems").getJSONArray("children").getJSONObject(0).getString("text"));
        // The POST creates the epoch's configuration row for institution 9801, and the generated
        // ID is then read back from the table, since the response does not give it.
        json(session, RESTAction.POST, stage, "_event", "configEpocaInst", "codeGruAva", "98", "codeAvalia", "1", "records", "{\"tableInstituic.codeInstituic\":\"9801\"}");
        String idConfig = column("SELECT ID_CONFIG FROM LND.T_CFG_EPOCA_INST WHERE CD_EPOCA = 98 AND CD_MOMENTO = 1 AND CD_INSTITUIC = 9801");
        assertEquals("Escola 9801", records(session, stage, "_event", "configEpocaInst", "codeGruAva", "98", "codeAvalia", "1").getJSONObject(0).getString("dsInstituicao"));
        // The unavailability record of institution 9801 is created for the same epoch and moment,
        // and is listed with the configuration's ID.
        json(session, RESTAction.POST, stage, "_event", "configStaIndisp", "codeGruAva", "98", "codeAvalia", "1", "records", "{\"codeInstituicao\":\"9801\"}");
        JSONObject indisponivel = records(session, stage, "_event", "configStaIndisp", "codeGruAva", "98", "codeAvalia", "1").getJSONObject(0);
        assertEquals(idConfig + ":9801", indisponivel.get("idConfig") + ":" + indisponivel.get("codeInstituicao")); // listed under its epoch

        for (String grid : new String[] { "itensTableStaepo", "itensTableStatus", "itensTableQualita" })
            records(session, stage, "_event", grid); // the page lists the three grids
        // Of the two epoch statuses only 9811 is selected, both enrolment statuses are selected,
        // and no grade is selected.
        GridSelectionHandler.getSelectionHandler(session, stage, "itensTableStaepo").addToSelection("9811");
        GridSelectionHandler.getSelectionHandler(session, stage, "itensTableStatus").addToSelection("9821", "9822");
        // The save returns Boolean true as its result rather than a JSON response.
        assertEquals(true, run(session, null, stage, "_event", "gravarDisponibilidadeStatusNotas", "idConfig", idConfig).result);
        // What is stored is what was not selected: 9812 from the epoch statuses, nothing from the
        // enrolment statuses because both were chosen, and 9831 from the grades. So the
        // concatenation reads "9812|9831".
        assertEquals("9812|9831", column("SELECT STATUS_EPOCA || '|' || STATUS_INSCR || NOTAS_QUALIT FROM LND.T_CFG_STA_INDISP WHERE ID_CONFIG = " + idConfig));
        // The selection is cleared so that the reload below can only bring 9811 back from the
        // stored row.
        GridSelectionHandler.getSelectionHandler(session, stage, "itensTableStaepo").clearSelection(null);
        run(session, null, stage, "_event", "carregarGridsDispStatusNotas", "idConfig", idConfig); // the stored choice shown again
        // Reloading inverts the stored list again: 9812 was left out, so 9811 is selected, and the
        // grade grid stays empty because 9831 was left out.
        assertEquals(List.of("9811"), GridSelectionHandler.getSelectionHandler(session, stage, "itensTableStaepo").getSelectedRecordsIDList());
        assertEquals(List.of(), GridSelectionHandler.getSelectionHandler(session, stage, "itensTableQualita").getSelectedRecordsIDList());
        assertFalse(json(session, RESTAction.DELETE, stage, "_event", "configEpocaInst", "codeGruAva", "98", "codeAvalia", "1", "records", "{\"id\":\"" + idConfig + "\"}")
                .getBoolean("success")); // an epoch configuration that leaves statuses out is kept
        // The failed delete leaves exactly one configuration for epoch 98.
        assertEquals(idConfig, column("SELECT ID_CONFIG FROM LND.T_CFG_EPOCA_INST WHERE CD_EPOCA = 98"));

        // The posted record names year 209800, but the listing below is asked for with filter
        // 209899.
        json(session, RESTAction.POST, stage, "_event", "epocaDisponivelPorEpoAva", "codeGruAva", "98", "codeAvalia", "1", "filtroAnoLetivo", "209899",
                "records", "{\"tableInstituic.codeInstituic\":\"9801\",\"docPodeCriarPauta\":\"S\",\"tableLectivo.codeLectivo\":\"209800\"}");
        JSONObject disponivel = records(session, stage, "_event", "epocaDisponivelPorEpoAva", "codeGruAva", "98", "codeAvalia", "1", "filtroAnoLetivo", "209899").getJSONObject(0);
        // The listed record carries 209899, the filter's year, in place of the 209800 that was
        // posted.
        assertEquals("209899 Escola 9801 S", disponivel.get("tableLectivo.codeLectivo") + " " + disponivel.get("tableInstituic.descInstituic") + " " + disponivel.get("docPodeCriarPauta"));
    }

    /**
     * Works on configuration 9841, which is inserted directly; transitions are keyed by the
     * configuration and the valid status.
     */
    @Test
    void theStatusTransitionDialogsAddAndRekeyAConfigurationsTransitions() throws Exception {
        sql("INSERT INTO CSE.T_TBEPOAVA (CD_GRU_AVA, CD_AVALIA, DS_AVALIA) VALUES (97, 1, 'Recurso 1')");
        sql("INSERT INTO LND.T_CFG_EPOCA_INST (ID_CONFIG, CD_EPOCA, CD_MOMENTO) VALUES (9841, 97, 1)");
        sql("INSERT INTO CSE.T_TBSTAEPO (CD_STA_EPO, DS_STA_EPO, CD_PUBLICA) VALUES (9843, 'Admitido', 'S'), (9844, 'Excluido', 'S'), (9845, 'Faltou', 'S')");
        sql("INSERT INTO CSE.T_TBSTATUS (CD_STATUS, DS_STATUS, CD_PUBLICA) VALUES (9846, 'Pendente', 'S'), (9847, 'Validado', 'S')");
        DIFSession session = new DIFSession("sigesbo-transicoes");
        String stage = "dialogconfigstatusavaliacao";
        // The two posts add 9843 to 9844 and 9844 to 9843, and so give two transitions for the
        // configuration.
        json(session, RESTAction.POST, stage, "_event", "configStatusEpoca", "idConfig", "9841", "records", "{\"id.staepoVald\":\"9843\",\"tableStaepoByStaepoNovo.codeStaEpo\":\"9844\"}");
        json(session, RESTAction.POST, stage, "_event", "configStatusEpoca", "idConfig", "9841", "records", "{\"id.staepoVald\":\"9844\",\"tableStaepoByStaepoNovo.codeStaEpo\":\"9843\"}");
        JSONObject record = records(session, stage, "_event", "configStatusEpoca", "idConfig", "9841").getJSONObject(0);
        assertEquals("Admitido>Excluido", record.get("tableStaepoByStaepoVald.descStaEpo") + ">" + record.get("tableStaepoByStaepoNovo.descStaEpo"));
        // The epoch's listing in the other dialog shows the count of two transitions in its link
        // text.
        assertTrue(records(session, "dialogconfigepocasavaliacao", "_event", "configEpocaInst", "codeGruAva", "97", "codeAvalia", "1").getJSONObject(0)
                .getString("linkStatusAvaliacao").contains(">2 ")); // the epoch counts its transitions

        // The PUT's id "9841:9843" picks the transition by configuration and current valid status,
        // and id.staepoVald gives the new valid status 9845. Row 9843 to 9844 therefore becomes
        // 9845 to 9844.
        assertTrue(json(session, RESTAction.PUT, stage, "_event", "configStatusEpoca", "idConfig", "9841", "records", "{\"id\":\"9841:9843\",\"id.staepoVald\":\"9845\"}").getBoolean("success"));
        assertEquals("9844:9843,9845:9844", column("SELECT STAEPO_VALD || ':' || STAEPO_NOVO FROM LND.T_CFG_STA_EPO WHERE ID_CONFIG = 9841 ORDER BY 1"));
        // Rekeying 9845 to 9844 fails, because 9844 is already the valid status of the transition
        // 9844 to 9843 in the same configuration.
        assertFalse(json(session, RESTAction.PUT, stage, "_event", "configStatusEpoca", "idConfig", "9841", "records", "{\"id\":\"9841:9845\",\"id.staepoVald\":\"9844\"}").getBoolean("success"));

        // The enrolment status dialog works in the same way on its own stage, with stainsVald as
        // the key.
        json(session, RESTAction.POST, "dialogconfigstatusinscricao", "_event", "configStatusInscricao", "idConfig", "9841", "records", "{\"id.stainsVald\":\"9846\",\"tableStatusByStainsNovo.codeStatus\":\"9847\"}");
        record = records(session, "dialogconfigstatusinscricao", "_event", "configStatusInscricao", "idConfig", "9841").getJSONObject(0);
        assertEquals("Pendente>Validado", record.get("tableStatusByStainsVald.descStatus") + ">" + record.get("tableStatusByStainsNovo.descStatus"));
    }

    /**
     * A miniMode parameter switches the menu to its mini JSP view.
     */
    @Test
    void theMenuGivesItsMiniViewWhenAskedFor() throws Exception {
        // The result is cast to ViewObject to read its target page.
        assertEquals("sigesbo/SIGESBOMenu.mini.jsp", ((ViewObject) run(new DIFSession("sigesbo-menu"), null, "sigesbomenu", "miniMode", "true").result).getTarget());
        assertNull(run(new DIFSession("sigesbo-menu"), null, "sigesbomenu").result); // its own view
    }

    /**
     * The form's value "98a" must be refused with -1L, and the entity number sequence must stay
     * where it was.
     */
    @Test
    void theNextEntityNumberFormRefusesAValueThatIsNotANumber() throws Exception {
        // The sequence's LAST_NUMBER is read before and after, so any advance caused by the
        // refused submit would show as a change.
        String before = column("SELECT LAST_NUMBER FROM ALL_SEQUENCES WHERE SEQUENCE_NAME = 'SEQ_NR_EXTERNO_ENTIDADE'");
        assertEquals(-1L, run(new DIFSession("sigesbo-numero"), null, "dialogidentificacaoexternaentidade", "_formsubmitname", "identificacaoExternaEntidadeForm",
                "proxIdentifExternaEntidade", "98a").result);
        assertEquals(before, column("SELECT LAST_NUMBER FROM ALL_SEQUENCES WHERE SEQUENCE_NAME = 'SEQ_NR_EXTERNO_ENTIDADE'"));
    }

    /**
     * Generates the timetable cells of institution 9911 for year 209910 from base setting 9911
     * (08:00 to 10:00, cells of 60 to 120 minutes).
     */
    @Test
    void anInstitutionsTimetableSettingOfAYearIsAddedWithItsCellsAndListedWithItsBaseHours() throws Exception {
        // The year and the institution must exist, and the base setting belongs to the same year.
        sql("INSERT INTO CSE.T_TBLECTIVO (CD_LECTIVO) VALUES ('209910')");
        sql("INSERT INTO ALRATRO.T_TBINSTITUIC (CD_INSTITUIC, DS_INSTITUIC) VALUES (9911, 'Escola 9911')");
        sql("INSERT INTO CSH.T_CONFIG_BASE_HORARIO (ID, HORA_INICIAL, HORA_FINAL, DURACAO_MINIMA, DURACAO_MAXIMA, CD_LECTIVO) VALUES (9911, 480, 600, 60, 120, '209910')");
        DIFSession session = staff("cshconfig", "209910", "9911");
        String stage = "gestaoconfiguracoesletivashorarios";
        // The id joins the institution and the year as "9911:209910".
        assertTrue(json(session, RESTAction.POST, stage, "_event", "gestaoConfiguracaoHorarioInstituicao", "id", "9911:209910", "configBaseHorarioId", "9911",
                "separador", "-").getBoolean("success"));
        // From 480 to 600 in cells of the minimum 60 minutes there are starts at 480 and 540,
        // which is two a day. Fourteen rows means seven days of two, with the earliest start at
        // 480 and the latest at 540.
        assertEquals("14,480,540", column("SELECT COUNT(*) || ',' || CAST(MIN(HORA_INICIO) AS INT) || ',' || CAST(MAX(HORA_INICIO) AS INT) FROM CSH.T_CONFIGURACAO_HORARIO WHERE CD_LECTIVO = '209910'")); // 2 cells a day
        JSONObject record = records(session, stage, "_event", "gestaoConfiguracaoHorarioInstituicao").getJSONObject(0);
        assertEquals("Escola 9911 480-600", record.get("tableInstituic.descInstituic") + " " + record.get("configBaseHorario.horaInicial") + "-" + record.get("configBaseHorario.horaFinal"));
        // The availability stage publishes the hours as a map from minutes to clock time in its
        // stage results. For example, 540 is 9 × 60 and is shown as 09:00.
        assertEquals("[480=08:00, 540=09:00, 600=10:00, 660=11:00]", run(session, null, "gestaodisponibilidadeshorario").instance.getContext().getStageResults().get("horas").toString());
    }

    /**
     * Two years each get a period and a grouping, and the staff session works on 209940.
     */
    @Test
    void theYearsTimetablePeriodsAndGroupingsAreThoseOfTheChosenYear() throws Exception {
        sql("INSERT INTO CSH.T_TBPERIODO_HORARIO (ID, DESCRICAO, CD_LECTIVO, DT_INICIO, DT_FIM) VALUES (9941, 'P9941', '209940', DATE '2099-09-01', DATE '2100-01-31'),"
                + " (9942, 'P9942', '209941', DATE '2100-09-01', DATE '2101-01-31')");
        sql("INSERT INTO CSH.T_AGRUPAMENTO (NR_AGRUPAMENTO, DS_AGRUPAMENTO, CD_LECTIVO) VALUES (9943, 'Grupo 9943', '209940'), (9944, 'Grupo 9944', '209941')");
        DIFSession session = staff("cshanos", "209940", "9941");
        String stage = "gestaoconfiguracoesletivashorarios";
        // Only P9941 of year 209940 is listed. P9942 belongs to 209941.
        assertEquals("[P9941]", records(session, stage, "_event", "gestaoPeriodoHorario").toList().stream().map(r -> ((Map<?, ?>) r).get("descricao")).toList().toString());
        JSONArray grupos = records(session, stage, "_event", "gestaoAgrupamentos");
        // One grouping comes back, and it is 9943 of the session's year.
        assertEquals("1 9943 Grupo 9943", grupos.length() + " " + grupos.getJSONObject(0).get("id.numberAgrupamento") + " " + grupos.getJSONObject(0).get("descAgrupamento"));
    }

    /**
     * The agenda is posted with an institution and an occupation type but no year, so the year
     * comes from the session.
     */
    @Test
    void anAllocationAgendaOfTheYearIsAddedChangedAndDeletedThroughItsGrid() throws Exception {
        sql("INSERT INTO CSE.T_TBLECTIVO (CD_LECTIVO) VALUES ('209950')");
        sql("INSERT INTO ALRATRO.T_TBINSTITUIC (CD_INSTITUIC, DS_INSTITUIC) VALUES (9951, 'Escola 9951')");
        sql("INSERT INTO CSH.T_TBTIPOS_OCUPACAO (CD_TIPO_OCUP, DS_TIPO_OCUP) VALUES (9952, 'Aula'), (9953, 'Reuniao')");
        DIFSession session = staff("cshagenda", "209950", "9951");
        String stage = "gestaoconfiguracoesletivashorarios";
        assertTrue(json(session, RESTAction.POST, stage, "_event", "gestaoAgendaAlocacoes", "records",
                "{\"tableInstituic.codeInstituic\":\"9951\",\"tableTiposOcupacao.codeTipoOcup\":\"9952\"}").getBoolean("success"));
        JSONArray agendas = records(session, stage, "_event", "gestaoAgendaAlocacoes");
        JSONObject agenda = agendas.getJSONObject(0);
        assertEquals("1 209950 Escola 9951 Aula", agendas.length() + " " + agenda.get("tableLectivo.codeLectivo") + " " + agenda.get("tableInstituic.descInstituic")
                + " " + agenda.get("tableTiposOcupacao.descTipoOcup")); // the year of the context
        // The generated ID is read from the listing and used to address the record for the PUT and
        // the DELETE.
        String id = agenda.get("id").toString();
        assertTrue(json(session, RESTAction.PUT, stage, "_event", "gestaoAgendaAlocacoes", "records", "{\"id\":\"" + id + "\",\"tableTiposOcupacao.codeTipoOcup\":\"9953\"}")
                .getBoolean("success"));
        // The PUT changed only the occupation type, from 9952 to 9953.
        assertEquals("9953", column("SELECT CD_TIPO_OCUP FROM CSH.T_AGENDA_ALOC WHERE ID = " + id));
        assertTrue(json(session, RESTAction.DELETE, stage, "_event", "gestaoAgendaAlocacoes", "records", "{\"id\":\"" + id + "\"}").getBoolean("success"));
        // After the DELETE no agenda is left for institution 9951.
        assertEquals("0", column("SELECT COUNT(*) FROM CSH.T_AGENDA_ALOC WHERE CD_INSTITUIC = 9951"));
    }

    /**
     * Two open Tuesday cells, 99211 at 08:00 and 99212 at 09:00, are set up; one is closed through
     * the calendar and a teacher is then made available in the open one.
     */
    @Test
    void theAvailabilityCalendarPlacesTheCellsInTheWeekAndATeacherIsMadeAvailableInAllOfThem() throws Exception {
        sql("INSERT INTO CSE.T_TBLECTIVO (CD_LECTIVO) VALUES ('209920')");
        sql("INSERT INTO ALRATRO.T_TBINSTITUIC (CD_INSTITUIC, DS_INSTITUIC) VALUES (9921, 'Escola 9921')");
        sql("INSERT INTO CSH.T_CONFIG_BASE_HORARIO (ID, HORA_INICIAL, HORA_FINAL, DURACAO_MINIMA, DURACAO_MAXIMA, CD_LECTIVO) VALUES (9921, 480, 600, 60, 120, '209920')");
        // The institution's setting links year 209920 to base setting 9921, which the calendar
        // reads to place the cells.
        sql("INSERT INTO CSH.T_CONFIG_INSTITUICAO (CD_INSTITUICAO, CD_LECTIVO, ID_CONFIG_BASE_HORARIO) VALUES (9921, '209920', 9921)");
        sql("INSERT INTO CSH.T_CONFIGURACAO_HORARIO (CD_INSTITUICAO, CD_LECTIVO, DIA_SEMANA, HORA_INICIO, CAMPO_REFERENCIA, CELULA_DISPONIVEL, DURACAO_CELULA)"
                + " VALUES (9921, '209920', 3, 480, 99211, 'S', '60'), (9921, '209920', 3, 540, 99212, 'S', '60')");
        DIFSession session = staff("cshdisp", "209920", "9921");
        String stage = "gestaodisponibilidadeshorario";
        // DIA_SEMANA follows Calendar numbering (3 is TUESDAY), so the expected date is this
        // week's Tuesday.
        Calendar tuesday = Calendar.getInstance();
        // Setting Monday as the first day before choosing the day keeps the date inside the
        // Monday-to-Sunday week that holds today, so on a Sunday it gives the Tuesday before, not
        // the Tuesday after.
        tuesday.setFirstDayOfWeek(Calendar.MONDAY);
        tuesday.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY); // the cells of day 3 in this week
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(tuesday.getTime());
        JSONObject cell = records(session, stage, "_event", "gestaoDisponibilidadesHorario").getJSONObject(0);
        assertEquals(day + " 08:00>" + day + " 09:00", cell.get("start_dt") + ">" + cell.get("end_dt"));
        // For day 3 at minute 480 the listed id is 3000480, and the PUT below addresses the 540
        // cell as 3000540.
        assertEquals(3000480L, cell.getLong("evt_id")); // the cell the calendar changes: day and start minute
        // Marking the 09:00 cell N closes 99212 and leaves 99211 open, as the query below shows.
        assertTrue(json(session, RESTAction.PUT, stage, "_event", "gestaoDisponibilidadesHorario", "records", "{\"EventId\":\"3000540\",\"celulaDisponivel\":\"N\"}").getBoolean("success"));
        assertEquals("99211S,99212N", column("SELECT CAMPO_REFERENCIA || CELULA_DISPONIVEL FROM CSH.T_CONFIGURACAO_HORARIO WHERE CD_INSTITUICAO = 9921 ORDER BY 1"));

        // The event starts or continues a background process, and each run returns its current
        // state.
        ServerProcessResult process;
        do // the page asks until the process ends
            process = (ServerProcessResult) run(session, null, stage, "_event", "disponibilizarTodasHorarioDocentesSala", "tipoDisponibilidade", "D", "codeDocente", "9922").result;
        while (!process.isHasEnded() && !process.isHasFailed());
        assertEquals("99211", column("SELECT CAMPO_REFERENCIA FROM CSH.T_DISPONIBILIDADE_DOC WHERE CD_DOCENTE = 9922")); // not the closed cell
        JSONArray cells = records(session, stage, "_event", "gestaoDisponibilidadesHorarioDocenteSala", "tipoDisponibilidade", "D", "codeDocente", "9922");
        // The availability that was created is listed with a preference of 100.
        assertEquals("100", cells.getJSONObject(0).get("preferencia"));
    }

    /**
     * Year 209930 has cell 99311 with room 9933, and year 209931 has cell 99312 with room 9934;
     * the session works on 209930.
     */
    @Test
    void theReferenceTimetableOffersTheYearsRoomsAndClosesTheCellsATeacherIsNotAvailableIn() throws Exception {
        sql("INSERT INTO CSH.T_CONFIGURACAO_HORARIO (CD_INSTITUICAO, CD_LECTIVO, DIA_SEMANA, HORA_INICIO, CAMPO_REFERENCIA, CELULA_DISPONIVEL, DURACAO_CELULA)"
                + " VALUES (9931, '209930', 2, 480, 99311, 'S', '60'), (9931, '209931', 2, 480, 99312, 'S', '60')");
        sql("INSERT INTO CSH.T_TBSALA (CD_SALA, DS_SALA) VALUES (9933, 'Sala 9933'), (9934, 'Sala 9934')");
        sql("INSERT INTO CSH.T_DISPONIBILIDADE_SALA (CAMPO_REFERENCIA, CD_SALA) VALUES (99311, 9933), (99312, 9934)");
        DIFSession session = staff("cshref", "209930", "9931");
        // Only room 9933 is offered, because room 9934 is available only in the other year's cell.
        assertEquals("[9933]", records(session, "gestaohorarioreferencia", "_event", "listaSalas").toList().stream().map(r -> ((Map<?, ?>) r).get("codeSala")).toList().toString());
        JSONObject fechada = records(session, "gestaohorarioreferencia", "_event", "horario", "tipoHorario", "DOCENTE", "identificador", "9935").getJSONObject(0);
        // Teacher 9935 has no availability rows, so the Monday 08:00 cell, id 2000480 for day 2
        // and minute 480, comes back read-only.
        assertEquals("2000480 true", fechada.get("id") + " " + fechada.get("readOnly")); // a teacher with no availability: his cell closed
        // The types are inserted just before the plain run below, which loads them into the stage
        // object.
        sql("INSERT INTO CSH.T_TBTIPOS_OCUPACAO (CD_TIPO_OCUP, DS_TIPO_OCUP, CD_TIPO) VALUES (9936, 'Aula TP', 'A'), (9937, 'Exame', 'E')");
        // The plain run without an event builds the stage object, whose getter holds the types
        // that were loaded.
        String tipos = ((GestaoHorarioReferencia) run(session, null, "gestaohorarioreferencia").instance.getStageObject()).getTiposOcupacaoAula().toString();
        // Only the type with CD_TIPO 'A' is kept; the one with 'E' is left out.
        assertTrue(tipos.contains("Aula TP") && !tipos.contains("Exame"), tipos); // the lessons' occupation types only
    }

    /**
     * The reference timetable of year 2099n0 at institution 99n1: Monday's cells at 08:00 and 09:00 (99n11, 99n12), room 99n6 and
     * teacher 99n2 available in both, who teaches class T1 of unit 99n3 three hours a week; teacher 99n7 with no class; the
     * single classes of course 99n5 in the year and the next.
     */
    static void referenceTimetable(int n) throws Exception {
        // Numbers are built as text: for n = 6 the year is "209960" and c is "996", which gives
        // institution 9961, cells 99611 and 99612, and teacher 9962. Each test uses its own n, so
        // rows from different tests never share a key.
        String ano = "2099" + n + "0", c = "99" + n;
        sql("INSERT INTO CSE.T_TBLECTIVO (CD_LECTIVO) VALUES ('" + ano + "')");
        sql("INSERT INTO ALRATRO.T_TBINSTITUIC (CD_INSTITUIC, DS_INSTITUIC) VALUES (" + c + "1, 'Escola')");
        sql("INSERT INTO CSH.T_CONFIG_BASE_HORARIO (ID, HORA_INICIAL, HORA_FINAL, DURACAO_MINIMA, DURACAO_MAXIMA, CD_LECTIVO) VALUES (" + c + "1, 480, 600, 60, 120, '" + ano + "')");
        sql("INSERT INTO CSH.T_CONFIG_INSTITUICAO (CD_INSTITUICAO, CD_LECTIVO, ID_CONFIG_BASE_HORARIO) VALUES (" + c + "1, '" + ano + "', " + c + "1)");
        // Day 2 is Monday in Calendar numbering, with the cells at minutes 480 and 540, which are
        // 08:00 and 09:00.
        sql("INSERT INTO CSH.T_CONFIGURACAO_HORARIO (CD_INSTITUICAO, CD_LECTIVO, DIA_SEMANA, HORA_INICIO, CAMPO_REFERENCIA, CELULA_DISPONIVEL, DURACAO_CELULA)"
                + " VALUES (" + c + "1, '" + ano + "', 2, 480, " + c + "11, 'S', '60'), (" + c + "1, '" + ano + "', 2, 540, " + c + "12, 'S', '60')");
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NOME, NM_COMPLETO, IDENTIFICACAO) VALUES (" + c + "2, 'Ana', 'Ana Silva', " + c + "20), (" + c + "7, 'Rui', 'Rui Sousa', " + c + "70)");
        sql("INSERT INTO CSP.T_FUNCIONARIOS (CD_FUNCIONARIO, ID_INDIVIDUO, DOCENTE, ACTIVO) VALUES (" + c + "2, " + c + "2, 'S', 'S'), (" + c + "7, " + c + "7, 'S', 'S')");
        sql("INSERT INTO CSD.T_HISTORICO_DOCENTE (CD_LECTIVO, CODEHISTORICODOCENTE, CD_DOCENTE, HORAS_CONTRATADAS) VALUES ('" + ano + "', '" + c + "21', " + c + "2, '12'),"
                + " ('" + ano + "', '" + c + "71', " + c + "7, '6')");
        // Both teachers are available in both cells, so only the class assignment below tells them
        // apart.
        sql("INSERT INTO CSH.T_DISPONIBILIDADE_DOC (CAMPO_REFERENCIA, CD_DOCENTE) VALUES (" + c + "11, " + c + "2), (" + c + "12, " + c + "2), (" + c + "11, " + c + "7), (" + c + "12, " + c + "7)");
        sql("INSERT INTO CSH.T_TBSALA (CD_SALA, DS_SALA) VALUES (" + c + "6, 'Sala " + c + "6')");
        sql("INSERT INTO CSH.T_DISPONIBILIDADE_SALA (CAMPO_REFERENCIA, CD_SALA) VALUES (" + c + "11, " + c + "6), (" + c + "12, " + c + "6)");
        sql("INSERT INTO CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP) VALUES (" + c + "3, 'Fisica')");
        sql("INSERT INTO CSE.T_TURMA (CD_DISCIP, CD_DURACAO, CD_LECTIVO, CD_TURMA) VALUES (" + c + "3, 'S1', '" + ano + "', 'T1')");
        // NR_HORA_SEMNL is 180 minutes, the three weekly hours of teacher 99n2 in class T1.
        sql("INSERT INTO CSD.T_DOC_TURMA (CD_DOC_TURMA, CD_DOCENTE, CD_DISCIP, CD_DURACAO, CD_LECTIVO, CD_TURMA, NR_HORA_SEMNL) VALUES (" + c + "4, " + c + "2, " + c + "3, 'S1', '" + ano + "', 'T1', 180)");
        sql("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (" + c + "5, 'Curso')");
        // The second row is for the next year, 2099n1, and must not be listed for the session's
        // year.
        sql("INSERT INTO CSE.T_TURMAS_CURSO (CD_CURSO, CD_LECTIVO, TURMA_UNICA, DS_TURMA_UNICA) VALUES (" + c + "5, '" + ano + "', 'TU1', 'Turma 1'), (" + c + "5, '2099" + n + "1', 'TU2', 'Outra')");
    }

    /** Books a lesson of T1 with teacher 99n2 in room 99n6 on Monday from 08:00 to 09:00, as the timetable's dialog posts it. */
    static JSONObject marcarAula(DIFSession session, int n) throws Exception {
        // The class key turma.id joins year, period, discipline and class as in
        // "209960:S1:9963:T1" for n = 6. horaInicio 480 and horaFim 540 make the lesson one hour
        // long.
        return json(session, RESTAction.POST, "gestaohorarioreferencia", "_event", "horario", "tipoHorario", "DOCENTE", "identificador", "99" + n + "2",
                "duracaoMinima", "60", "duracaoMaxima", "120", "records", "{\"diaSemana\":\"2\",\"horaInicio\":\"480\",\"horaFim\":\"540\",\"turma.id\":\"2099" + n
                        + "0:S1:99" + n + "3:T1\",\"funcionarios.codeFuncionario\":\"99" + n + "2\",\"tableSala.codeSala\":\"99" + n + "6\"}");
    }

    /**
     * The hours still to book start at 180 minutes, and each booking or stretch is taken off that
     * total.
     */
    @Test
    void aLessonBookedInTheReferenceTimetableIsStoredAndTakenFromTheTeachersHoursStillToBook() throws Exception {
        referenceTimetable(6);
        DIFSession session = staff("cshmarca", "209960", "9961");
        String stage = "gestaohorarioreferencia";
        // Rui Sousa (9967) is left out: he is available but has no class.
        assertEquals("[Ana Silva]", records(session, stage, "_event", "listaDocentes").toList().stream().map(r -> ((Map<?, ?>) r).get("individuo.nameCompleto")).toList().toString());
        // TU2 belongs to the next year and is not listed.
        assertEquals("[TU1]", records(session, stage, "_event", "listaTurmasUnicas").toList().stream().map(r -> ((Map<?, ?>) r).get("id.turmaUnica")).toList().toString());
        // The result is the plain text "03:00", from the 180 minutes of the assignment.
        assertEquals("03:00", run(session, null, stage, "_event", "totalHorasDocentePorMarcar", "codeDocente", "9962").result);

        assertTrue(marcarAula(session, 6).getBoolean("success"));
        // The lesson is stored on cell 99611 as lesson 1, detail 1, with teacher 9962, room 9966
        // and the class key that was posted.
        assertEquals("99611/1/1 9962 9966 209960:S1:9963:T1", column("SELECT CAMPO_REFERENCIA || '/' || NR_AULA || '/' || NR_DETALHE || ' ' || CD_DOCENTE || ' ' || CD_SALA || ' '"
                + " || CD_LECTIVO || ':' || CD_PERIODO || ':' || CD_DISCIP || ':' || CD_TURMA FROM CSH.T_DETALHE_HORARIO_REF WHERE CD_DOCENTE = 9962"));
        // The 60 minutes from 480 to 540 are taken off: 180 − 60 = 120, so "02:00".
        assertEquals("02:00", run(session, null, stage, "_event", "totalHorasDocentePorMarcar", "codeDocente", "9962").result);
        JSONObject aula = records(session, stage, "_event", "horario", "tipoHorario", "DOCENTE", "identificador", "9962").getJSONObject(0);
        // The event id 9961111 is cell 99611 followed by lesson 1 and detail 1, and the title
        // joins the discipline, class, teacher and room with " - ".
        assertEquals("9961111 480-540 Fisica - T1 - Ana Silva - Sala 9966", aula.get("id") + " " + aula.get("horaInicio") + "-" + aula.get("horaFim") + " " + aula.get("evt_title"));

        assertTrue(json(session, RESTAction.PUT, stage, "_event", "horario", "tipoHorario", "DOCENTE", "identificador", "9962", "duracaoMinima", "60", "duracaoMaxima", "120",
                "codeInstituicao", "9961", "records", "{\"EventId\":\"9961111\",\"horaFim\":\"600\"}").getBoolean("success")); // stretched to 10:00
        // With the lesson now running from 480 to 600 it takes 120 minutes: 180 − 120 = 60, so
        // "01:00".
        assertEquals("01:00", run(session, null, stage, "_event", "totalHorasDocentePorMarcar", "codeDocente", "9962").result);
    }

    /**
     * Books the n = 7 lesson, then moves it to teacher 9977 without a room, and then deletes it.
     */
    @Test
    void aBookedLessonChangesItsTeacherAndRoomAndIsDeleted() throws Exception {
        referenceTimetable(7);
        DIFSession session = staff("cshaltera", "209970", "9971");
        String stage = "gestaohorarioreferencia";
        marcarAula(session, 7);
        // An empty room code clears the room: CD_SALA becomes NULL, which the NVL below shows as
        // 'null'.
        assertTrue(json(session, RESTAction.PUT, stage, "_event", "horario", "tipoHorario", "DOCENTE", "identificador", "9972",
                "records", "{\"EventId\":\"9971111\",\"funcionarios.codeFuncionario\":\"9977\",\"tableSala.codeSala\":\"\"}").getBoolean("success"));
        assertEquals("9977 null", column("SELECT CD_DOCENTE || ' ' || NVL(TO_CHAR(CD_SALA), 'null') FROM CSH.T_DETALHE_HORARIO_REF WHERE CAMPO_REFERENCIA = 99711"));
        // The DELETE is sent under the new teacher 9977, who now owns the lesson.
        assertTrue(json(session, RESTAction.DELETE, stage, "_event", "horario", "tipoHorario", "DOCENTE", "identificador", "9977", "records", "{\"EventId\":\"9971111\"}")
                .getBoolean("success"));
        // Deleting removes both the detail row and the reference row of cell 99711, so both counts
        // are 0.
        assertEquals("0 0", column("SELECT (SELECT COUNT(*) FROM CSH.T_DETALHE_HORARIO_REF WHERE CAMPO_REFERENCIA = 99711) || ' ' || COUNT(*) FROM CSH.T_HORARIO_REFERENCIA WHERE CAMPO_REFERENCIA = 99711"));
    }

    /**
     * Two lessons on cell 99811 on one day, occupation 1 with detail 12 and occupation 11 with
     * detail 2, are inserted directly for the working timetable.
     */
    @Test
    void twoLessonsOfACellOnADayKeepTheirOwnIdsInTheWorkingTimetableAndTheOneChosenIsDeleted() throws Exception {
        referenceTimetable(8);
        DIFSession session = staff("cshtrabalho", "209980", "9981");
        // Both occupations fall on the same date and cell and differ only in their numbers.
        sql("INSERT INTO CSH.T_OCUPACOES (CAMPO_REFERENCIA, DT_OCUPACAO, NR_OCUPACAO, DURACAO_AULA) VALUES (99811, DATE '2099-01-05', 1, '60'), (99811, DATE '2099-01-05', 11, '60')");
        sql("INSERT INTO CSH.T_DETALHE_AULA (CAMPO_REFERENCIA, DT_OCUPACAO, NR_OCUPACAO, NR_DETALHE, CD_DOCENTE, CD_DISCIP, CD_PERIODO, CD_LECTIVO, CD_TURMA)"
                + " VALUES (99811, DATE '2099-01-05', 1, 12, 9982, 9983, 'S1', '209980', 'T1'), (99811, DATE '2099-01-05', 11, 2, 9982, 9983, 'S1', '209980', 'T1')");
        // Run together without any separator, the pairs 1 and 12 and 11 and 2 would both read
        // "112", yet the two ids listed differ. The length filter drops the 7-digit cell ids such
        // as 2000480.
        assertEquals("[99811050120991112, 99811050120992112]", records(session, "gestaohorariotrabalho", "_event", "horario", "tipoHorario", "DOCENTE", "identificador", "9982").toList()
                .stream().map(r -> String.valueOf(((Map<?, ?>) r).get("id"))).filter(id -> id.length() > 7).sorted().toList().toString()); // not the closed cell
        assertTrue(json(session, RESTAction.DELETE, "gestaohorariotrabalho", "_event", "horario", "tipoHorario", "DOCENTE", "identificador", "9982", "records",
                "{\"EventId\":\"99811050120992112\"}").getBoolean("success")); // occupation 11, detail 2
        // Only occupation 1 with detail 12 is left, so the id removed exactly the chosen lesson.
        assertEquals("1/12", column("SELECT NR_OCUPACAO || '/' || NR_DETALHE FROM CSH.T_DETALHE_AULA WHERE CAMPO_REFERENCIA = 99811"));
    }
}
