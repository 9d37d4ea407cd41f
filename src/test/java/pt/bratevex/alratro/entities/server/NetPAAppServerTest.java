/*
 * Integration tests for the phone app's server stages "authentication", "alunosdata" and
 * "docentesdata", run against the database at HibernateUtil's URL. @BeforeAll initializes the
 * framework, registers a student user in the static identity manager and inserts shared rows: two
 * students of course 9321, two teachers, absences, and a class on 2 March 2093 with its room,
 * summary and one presence. @AfterAll deletes those rows. Every stage call goes through run(),
 * which opens a fresh session and takes name/value pairs. Students and teachers are named by
 * token(), an encrypted and URL-encoded identity. Rows that a test adds for itself are deleted
 * again by that test.
 */
package pt.bratevex.alratro.entities.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.NetPAServerApp;
import pt.bratevex.alratro.entities.server.responseobjects.AuthenticationResponse;
import pt.bratevex.alratro.entities.server.responseobjects.InscricaoExameResponse;
import pt.bratevex.alratro.entities.server.responseobjects.MarcarPresencaResponse;
import pt.bratevex.alratro.entities.server.responseobjects.sie.DisciplinaSIE;
import pt.bratevex.alratro.entities.server.responseobjects.sie.EpocaAvaliacaoSIE;
import pt.bratevex.alratro.model.csh.HorarioSalaUtil;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.sie.RegrasInscricaoExames;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.controller.security.objects.DIFGroupImpl;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.rules.sie.SIEFlow;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONValues;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 032's server of the phone app: its sign-in and its student and teacher data, run behind the licence check. */
class NetPAAppServerTest {

    /**
     * Counts the sessions opened so far, so that each run() gets a distinct id: "netpaapp-1",
     * "netpaapp-2" and so on. It is never reset between tests.
     */
    private static int sessions;

    @BeforeAll
    static void start() throws Exception {
        DIFInitializer.initialize(true, true);
        IdentityManagerStaticImpl identities = IdentityManagerStaticImpl.getInstance();
        // The attributes match the student row (9321, 932101) in alunos, which the login's token
        // is built from.
        DIFUserImpl aluno = new DIFUserImpl("app9321", "Rita Alves", "rita@escola.pt", "pw");
        aluno.setAttribute("cd_curso", "9321");
        aluno.setAttribute("cd_aluno", "932101");
        identities.addUser(aluno);
        // The group is created only when missing, so running the initialization again does not add
        // it twice.
        if (!identities.groupExists("alunos"))
            identities.addGroup(new DIFGroupImpl("alunos", "Alunos", "Alunos", null));
        identities.addUserToGroup("app9321", "alunos");
        // Three absences of unit 93210: one for each student in year 209394 and one for 932101 in
        // 209293. Only the first of these belongs to 932101's year 209394.
        sql("insert into individuo (id_individuo, nm_completo) values (93211, 'Rita Alves'), (93212, 'Bruno Costa')",
            "insert into alunos (cd_curso, cd_aluno, id_individuo) values (9321, 932101, 93211), (9321, 932102, 93212)",
            "insert into cursos (cd_curso, nm_curso) values (9321, 'Engenharia Civil')",
            "insert into cse.t_faltasalu (cd_curso, cd_aluno, cd_lectivo, cd_discip, dt_falta) values (9321, 932101, '209394', 93210, date '2093-03-09'),"
                + " (9321, 932102, '209394', 93210, date '2093-03-09'), (9321, 932101, '209293', 93210, date '2092-03-09')",
            "insert into individuo (id_individuo, nm_completo) values (93221, 'Prof. Ana'), (93222, 'Prof. Rui')",
            "insert into csp.t_funcionarios (cd_funcionario, id_individuo) values (93201, 93221), (93202, 93222)",
            "insert into csd.t_sumarios_aulas (cd_sumario, titulo) values (93201, 'Vigas')",
            "insert into csh.t_tbsala (cd_sala, ds_sala) values (93201, 'Sala 1')",
            // a class of unit 93210 on 2 March 2093 at 10:00 (600 minutes), its student 932101, and 932102 present in its room
            "insert into cse.t_tbstatus (cd_status, exclui_faltas) values (4, 'N')",
            "insert into cse.t_inscri (cd_lectivo, cd_duracao, cd_discip, cd_curso, cd_aluno, cd_status, dt_inscri, cd_turma_t, cd_tip_ins)"
                + " values ('209394', 'S1', 93210, 9321, 932101, 4, timestamp '2093-01-10 00:00:00', 'T1', 1)",
            "insert into csh.t_detalhe_aula (campo_referencia, dt_ocupacao, nr_ocupacao, nr_detalhe, cd_lectivo, cd_periodo, cd_discip,"
                + " cd_turma, cd_sala, cd_docente, cd_sumario) values (93201, timestamp '2093-03-02 00:00:00', 1, 1, '209394', 'S1', 93210, 'T1', 93201, 93201, 93201)",
            "insert into cse.t_tbdiscip (cd_discip, ds_discip, cd_publico) values (93210, 'Estruturas', 'S')",
            "insert into csh.t_configuracao_horario (campo_referencia, hora_inicio) values (93201, 600)",
            "insert into csh.t_ocupacoes (campo_referencia, dt_ocupacao, nr_ocupacao, duracao_aula) values (93201, timestamp '2093-03-02 00:00:00', 1, '90')",
            "insert into csh.t_presenca_aluno (id, cd_curso, cd_aluno, cd_sala, dt_presenca) values (93201, 9321, 932102, 93201, timestamp '2093-03-02 10:05:00')");
    }

    @AfterAll
    static void stop() throws Exception {
        // The scheduler started by initialize() is stopped, then each shared row is deleted by the
        // keys it was inserted with.
        DIFJobsManager.stopScheduler();
        sql("delete from individuo where id_individuo in (93211, 93212)", "delete from alunos where cd_curso = 9321",
            "delete from cursos where cd_curso = 9321", "delete from cse.t_faltasalu where cd_curso = 9321",
            "delete from individuo where id_individuo in (93221, 93222)", "delete from csp.t_funcionarios where cd_funcionario in (93201, 93202)",
            "delete from csd.t_sumarios_aulas where cd_sumario = 93201", "delete from csh.t_tbsala where cd_sala = 93201",
            "delete from csh.t_presenca_aluno where cd_sala = 93201", "delete from cse.t_tbstatus where cd_status = 4",
            "delete from cse.t_inscri where cd_curso = 9321", "delete from csh.t_detalhe_aula where campo_referencia = 93201",
            "delete from csh.t_configuracao_horario where campo_referencia = 93201", "delete from csh.t_ocupacoes where campo_referencia = 93201",
            "delete from cse.t_tbdiscip where cd_discip = 93210");
    }

    /**
     * Each call opens its own connection and runs the statements in order. The first statement
     * that fails throws, and the ones after it do not run.
     */
    static void sql(String... statements) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            for (String statement : statements)
                sql.execute(statement);
        }
    }

    /** Runs the stage's event in a new session, past the licence check (netpaapp is not registered). */
    static Object run(String stageID, Object... parameters) {
        // The pre-increment makes the first session "netpaapp-1"; every call asks for an id not
        // used before.
        DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("netpaapp-" + ++sessions);
        Map<String, Object> map = new HashMap<>();
        // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < parameters.length; i += 2)
            map.put((String) parameters[i], parameters[i + 1]);
        DIFRequest request = new DIFRequest(stageID, map);
        request.setSession(session);
        // The stage's result is returned as it is, not converted to JSON; callers cast it to the
        // response type they expect.
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stageID), new DIFContext(request, session)).result;
    }

    /**
     * Encrypts an identity, either "Curso:9321|Aluno:932101" for a student or a staff number such
     * as "93201" for a teacher, and URL-encodes it the way the login's token carries it.
     */
    static String token(String id) throws Exception {
        return URLEncoder.encode(NetPAServerApp.getEncryptor().encrypt(id), "UTF-8");
    }

    static JSONArray records(Object grid) throws Exception {
        // getJSON is called with a null context, and only the grid's "records" array is kept.
        return ((JSONResponseGrid) grid).getJSON(null).getJSONArray("records");
    }

    @Test
    void loginAnswersTheStudentsTokenAndSignsOutAgain() throws Exception {
        AuthenticationResponse login = (AuthenticationResponse) run("authentication", "_event", "login", "username", "app9321", "password", "pw");
        assertTrue(login.getResult(), login.getErrorMessage());
        assertEquals("app9321", login.getUserID());
        assertEquals("app9321", ((org.json.JSONObject) JSONValues.toJSONValue(login)).get("userID")); // the app's answer, as the dispatcher writes it
        // The student token is "<URL-encoded encrypted identity>#NETPAPP#<course name>", split
        // here into its two parts.
        String[] token = login.getStudentSecurityToken().split("#NETPAPP#");
        // Decoding and then decrypting the first part gives back the course and the student
        // number.
        assertEquals("Curso:9321|Aluno:932101", NetPAServerApp.getEncryptor().decrypt(URLDecoder.decode(token[0], "UTF-8")));
        assertEquals("Engenharia Civil", token[1]);
        // The session named in the answer is expected not to be left logged in after the login.
        assertFalse(SessionManagerImpl.getInstance().getSession(login.getSessionID()).isLogged());

        // Logging out in a fresh session, which never logged in, still answers true.
        assertTrue(((AuthenticationResponse) run("authentication", "_event", "logout")).getResult());
        AuthenticationResponse wrong = (AuthenticationResponse) run("authentication", "_event", "login", "username", "app9321", "password", "x");
        assertFalse(wrong.getResult());
    }

    @Test
    void studentTokenReadsThatStudentsAbsencesAndSummariesOfTheYear() throws Exception {
        // Only 932101's absence in year 209394 counts: the other student's and the one from 209293
        // are left out, so one record remains.
        JSONArray faltas = records(run("alunosdata", "_event", "faltas", "alunoIdentityID", token("Curso:9321|Aluno:932101"),
                "codeAnoLectivo", "209394"));
        assertEquals(1, faltas.length(), faltas.toString());
        assertEquals("Estruturas", faltas.getJSONObject(0).opt("DS_DISCIP"), faltas.toString());
        JSONArray sumarios = records(run("alunosdata", "_event", "sumarios", "alunoIdentityID", token("Curso:9321|Aluno:932101"),
                "codeAnoLectivo", "209394"));
        // The summary title comes from summary 93201, which the class of 2 March refers to.
        assertEquals("Vigas", sumarios.getJSONObject(0).opt("TITULO"), sumarios.toString());
    }

    @Test
    void studentTokenReadsOnlyThatStudentsDocument() throws Exception {
        sql("insert into netpapp.vw_documento (id, cd_curso, cd_aluno, documento) values (93211, 9321, 932101, 'Da Rita'), (93212, 9321, 932102, 'Do Bruno')");
        try {
            String aluno = token("Curso:9321|Aluno:932101");
            assertEquals("Da Rita", records(run("alunosdata", "_event", "documento", "alunoIdentityID", aluno, "idDocumento", "93211"))
                    .getJSONObject(0).opt("DOCUMENTO"));
            // Asking for the other student's document with this token gives an empty list rather
            // than an error.
            assertEquals(0, records(run("alunosdata", "_event", "documento", "alunoIdentityID", aluno, "idDocumento", "93212")).length());
        } finally {
            sql("delete from netpapp.vw_documento where id in (93211, 93212)");
        }
    }

    @Test
    void teacherTokenReadsThatTeachersProfile() throws Exception {
        // Staff number 93201 resolves to person 93221, so the profile is Prof. Ana's.
        JSONArray perfil = records(run("docentesdata", "_event", "perfil", "docenteIdentityID", token("93201")));
        assertEquals(1, perfil.length(), perfil.toString());
        assertEquals("Prof. Ana", perfil.getJSONObject(0).opt("NM_COMPLETO"), perfil.toString());
    }

    @Test
    void classAttendanceListsItsStudentsAndThoseOnlyPresentInItsRoom() throws Exception {
        // The date is given as dd-MM-yyyy, and "1_1" pairs occupation number 1 with detail number
        // 1 of the class.
        JSONArray presencas = records(run("docentesdata", "_event", "presencas", "docenteIdentityID", token("93201"), "dateOcupacao", "02-03-2093",
                "campoReferencia", "93201", "paresOcupacaoDetalhe", "1_1", "codeAnoLectivo", "209394"));
        // Enrolled student 932101, of class T1, comes first. 932102, found only by a presence in
        // the room, comes second.
        assertEquals(2, presencas.length(), presencas.toString());
        // 932101 has no absence on 2 March, since its absences are dated 9 March, so FALTA is
        // false and ESTADO is N.
        assertEquals("932101 false N", presencas.getJSONObject(0).get("CD_ALUNO") + " " + presencas.getJSONObject(0).get("FALTA") + " "
                + presencas.getJSONObject(0).get("ESTADO"));
        // 932102's time, 10:05, is taken from its presence timestamp, and the state NI marks it as
        // present without being enrolled.
        assertEquals("932102 10:05 NI", presencas.getJSONObject(1).get("CD_ALUNO") + " " + presencas.getJSONObject(1).get("HORA_PRESENCA") + " "
                + presencas.getJSONObject(1).get("ESTADO"));
    }

    @Test
    void classAttendanceMarksThoseNotInAShiftOfAPresencePeriodOfTheDay() throws Exception {
        String turnoCalc = "";
        // Two passes: the first adds nothing; the second adds shift TN93 and a presence period
        // from 1 to 5 March that covers the class date.
        for (String periodo : new String[] { "", "insert into cse.t_periodo_presencial_turno (id, cd_lectivo, codeturno, dt_inicio, dt_fim)"
                + " values (93201, '209394', 'TN93', timestamp '2093-03-01 00:00:00', timestamp '2093-03-05 00:00:00')" }) {
            if (!periodo.isEmpty())
                sql("insert into cse.t_tbturnos (codeturno, descricao) values ('TN93', 'Turno da noite')", periodo);
            JSONArray presencas = records(run("docentesdata", "_event", "presencas", "docenteIdentityID", token("93201"), "dateOcupacao", "02-03-2093",
                    "campoReferencia", "93201", "paresOcupacaoDetalhe", "1_1", "codeAnoLectivo", "209394"));
            // Records whether the second row, 932102, shows the shift icon on each pass.
            turnoCalc += presencas.getJSONObject(1).optString("turnoCalc").contains("icon_colored.png") + " ";
        }
        sql("delete from cse.t_periodo_presencial_turno where id = 93201", "delete from cse.t_tbturnos where codeturno = 'TN93'");
        assertEquals("false true ", turnoCalc); // 932102, present in the room, is in no shift
    }

    @Test
    void teacherListsItsClassesOfTheDays() throws Exception {
        // The range 1 to 3 March contains the single class of 2 March.
        JSONArray aulas = records(run("docentesdata", "_event", "aulas", "docenteIdentityID", token("93201"), "codeAnoLectivo", "209394",
                "dateOcupacaoInicial", "2093-03-01", "dateOcupacaoFinal", "2093-03-03"));
        assertEquals(1, aulas.length(), aulas.toString());
        // The unit's name and the class code are joined by " - ".
        assertEquals("Estruturas - T1", aulas.getJSONObject(0).get("DS_DISCIP_TURMA"));
    }

    @Test
    void paymentsOfAStudentWithNoDebtAndOfTheInactiveMBWay() throws Exception {
        // Items are given as a comma-separated list. The student has no account items in these
        // rows, and the answer is plain text.
        String referencias = (String) run("alunosdata", "_event", "referenciasMB", "alunoIdentityID", token("Curso:9321|Aluno:932101"),
                "username", "app9321", "password", "pw", "referenciasMBItensCC", "1,2");
        assertTrue(referencias.contains("nenhum está em divida"), referencias);
        String mbway = (String) run("alunosdata", "_event", "pagamentoMBWAY", "alunoIdentityID", token("Curso:9321|Aluno:932101"),
                "username", "app9321", "password", "pw", "pagamentoMBWAYItensCC", "1", "pagamentoMBWAYTelefone", "912345678");
        assertTrue(mbway.contains("MBWAY não está ativo"), mbway);
    }

    @Test
    void attendanceNeedsAKnownRoomAndAClass() throws Exception {
        String aluno = token("Curso:9321|Aluno:932101");
        // Each call adds one parameter more: no room at all, then room 93299 that is not in
        // t_tbsala, then room 93201, whose only class is in 2093 and so not now.
        assertEquals("PARAMETERS_MISSING", ((MarcarPresencaResponse) run("alunosdata", "_event", "marcapresenca", "alunoIdentityID", aluno)).getErrorID());
        assertEquals("INEXISTANT_ROOM", ((MarcarPresencaResponse) run("alunosdata", "_event", "marcapresenca", "alunoIdentityID", aluno,
                "codeSala", "93299")).getErrorID());
        assertEquals("NO_CLASSES", ((MarcarPresencaResponse) run("alunosdata", "_event", "marcapresenca", "alunoIdentityID", aluno,
                "codeSala", "93201")).getErrorID());

        // a class of the student going on now: the room's QR code of the day marks the presence
        sql("insert into csh.t_detalhe_aula (campo_referencia, dt_ocupacao, nr_ocupacao, nr_detalhe, cd_lectivo, cd_duracao, cd_discip, cd_turma,"
                + " cd_sala, dt_inicio, dt_fim) values (93202, current_date, 1, 1, '209394', 'S1', 93210, 'T1', 93201,"
                + " greatest(dateadd('MINUTE', -10, localtimestamp), cast(current_date as timestamp)),"
                + " least(dateadd('MINUTE', 50, localtimestamp), dateadd('SECOND', 86399, cast(current_date as timestamp))))"); // within today
        // The class inserted above runs from 10 minutes before now to 50 after. greatest and least
        // clamp it to today's midnight and 23:59:59 (86399 seconds), so at 00:05 it starts at
        // 00:00 and it never crosses into another day.
        try {
            // A room key generated for the epoch date instead of today is refused as
            // BAD_ENCRYPTED_SALA.
            assertEquals("BAD_ENCRYPTED_SALA", ((MarcarPresencaResponse) run("alunosdata", "_event", "marcapresencaqrcode", "alunoIdentityID", aluno,
                    "codeSalaEncrypted", HorarioSalaUtil.generateRequestKey(93201L, new Date(0)))).getErrorID());
            MarcarPresencaResponse presenca = (MarcarPresencaResponse) run("alunosdata", "_event", "marcapresencaqrcode", "alunoIdentityID", aluno,
                    "codeSalaEncrypted", HorarioSalaUtil.generateRequestKey(93201L, new Date()));
            assertTrue(presenca.getSuccess(), presenca.getErrorMessage());
            assertEquals(1, presenca.getAulas().size());
            // The accepted QR code writes a presence row for 932101 in room 93201.
            assertEquals(1, count("select count(*) from csh.t_presenca_aluno where cd_aluno = 932101 and cd_sala = 93201"));
        } finally {
            // Only 932101's presences are deleted, so the shared presence of 932102 stays for the
            // other tests.
            sql("delete from csh.t_detalhe_aula where campo_referencia = 93202", "delete from csh.t_presenca_aluno where cd_aluno = 932101");
        }
    }

    @Test
    void examSeasonOffersTheUnitsWhoseExamIsWithinItsDaysBeforeAndEnrolsInThem() throws Exception {
        // The year is derived from today so the season counts as current. l is the quoted year
        // plus ", ", ready to start a values tuple.
        String lectivo = CSERules.getCodeLectivo(Calendar.getInstance()), l = "'" + lectivo + "', ";
        // a CSE configuration numbered 0 (moving no later number); season 932/1 of units 93210 (exam in 10 days) and 93211 (in 60),
        // each open from 30 to 1 days before its exam
        sql("insert into cse.t_tblectivo (cd_lectivo) values ('" + lectivo + "')", "insert into cse.t_config_cse (id_configuracao, ativo, ins_mel_corresp) values (0, 'S', 'N')",
            "insert into cse.t_histalun (cd_lectivo, cd_curso, cd_aluno) values (" + l + "9321, 932101)",
            "insert into cse.t_tbepoava (cd_gru_ava, cd_avalia, ds_avalia, cd_melhoria) values (932, 1, 'Recurso', 0)",
            "insert into cse.t_inscri (cd_lectivo, cd_duracao, cd_discip, cd_curso, cd_aluno) values (" + l + "'S1', 93210, 9321, 932101), (" + l + "'S1', 93211, 9321, 932101)",
            "insert into cse.t_config_epo_ava (config_id, cd_lectivo, cd_gru_ava, cd_avalia, cd_discip, activo, valida_inscricao_sienet, dias_antes_exame_inicio,"
                + " dias_antes_exame_fim) values (93201, " + l + "932, 1, 93210, 'S', 'S', '30', '1'), (93202, " + l + "932, 1, 93211, 'S', 'S', '30', '1')",
            "insert into cse.t_avaturma (cd_lectivo, cd_discip, cd_gru_ava, cd_avalia, cd_turma, cd_duracao, dt_exame) values"
                + " (" + l + "93210, 932, 1, 'E1', 'S1', dateadd('DAY', 10, localtimestamp)), (" + l + "93211, 932, 1, 'E1', 'S1', dateadd('DAY', 60, localtimestamp))");
        try {
            String aluno = token("Curso:9321|Aluno:932101");
            // The season of group 932, season 1 is the only one returned.
            List<?> epocas = (List<?>) run("alunosdata", "_event", "consultaExames", "alunoIdentityID", aluno);
            assertEquals(1, epocas.size());
            List<DisciplinaSIE> ucs = ((EpocaAvaliacaoSIE) epocas.get(0)).getDisciplinasSIE();
            // Unit 93210's exam in 10 days lies inside its window of 30 to 1 days before; 93211's,
            // at 60 days, does not, so only 93210 is offered with configuration 93201.
            assertEquals("1 93210 93201", ucs.size() + " " + ucs.get(0).getCodeDiscip() + " " + ucs.get(0).getConfigID());
            // Each exam is a '-'-separated string of year, period, unit, group, season, class and
            // configuration followed by the last two fields as shown. Exams are separated by
            // commas.
            List<RegrasInscricaoExames> regras = ((InscricaoExameResponse) run("alunosdata", "_event", "inscreveExames", "alunoIdentityID", aluno,
                    "exames", lectivo + "-S1-93210-932-1-E1-93201-T-I," + lectivo + "-S1-93211-932-1-E1-93202-T-I")).getRegrasInscricaoExame();
            // Only the exam inside its window is accepted; the enrolment for 93211 is refused.
            assertEquals("true false", regras.get(0).isInscrito() + " " + regras.get(1).isInscrito());
            assertEquals(1, count("select count(*) from web_sie.t_inscri_exames_discip where cd_aluno = 932101 and cd_discip = 93210 and cd_turma = 'E1'"));
            // 017's flow removes the pending enrolment again
            SIEFlow.getInstance(DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstance.class)).removerInscricaoEpoca(9321L, 932101L, lectivo, 93210L, "S1", 932, 1);
            // After the flow's removal no enrolment row is left for unit 93210.
            assertEquals(0, count("select count(*) from web_sie.t_inscri_exames_discip where cd_aluno = 932101 and cd_discip = 93210"));
        } finally {
            sql("delete from cse.t_tblectivo where cd_lectivo = '" + lectivo + "'", "delete from cse.t_config_cse where id_configuracao = 0",
                "delete from cse.t_histalun where cd_curso = 9321", "delete from cse.t_tbepoava where cd_gru_ava = 932",
                "delete from cse.t_inscri where cd_lectivo = '" + lectivo + "' and cd_curso = 9321", "delete from cse.t_config_epo_ava where cd_gru_ava = 932",
                "delete from cse.t_avaturma where cd_gru_ava = 932", "delete from web_sie.t_inscri_exames_discip where cd_curso = 9321");
        }
    }

    /**
     * Reads the first column of the first row, which holds for count(*) queries because they
     * always return one row.
     */
    static int count(String query) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet rows = connection.createStatement().executeQuery(query)) {
            rows.next();
            return rows.getInt(1);
        }
    }
}
