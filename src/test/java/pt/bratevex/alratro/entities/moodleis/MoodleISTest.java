/*
 * Tests the Moodle-IS module against a local MoodleServer: the recurrent user and group sync jobs,
 * and the mapping wizard run through its stages. Before all tests, the e-learning settings are
 * pointed at that server, a course category is created, and the current school year, seven units,
 * a student and a teacher are stored. Each test uses its own unit code from 930001 to 930007,
 * creates its own course and mapping, and reads the result back through Moodle web-service calls
 * or the Mappings and Enrollments datasets. Settings changed by a test are restored in a finally
 * block, so later tests keep the live server and user creation.
 */
package pt.bratevex.alratro.entities.moodleis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.MoodleCache;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.jobs.MoodleGroupSync;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.jobs.MoodleUserSync;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.ConfirmarMapeamentos;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.EscolherCategoria;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.AvalunoId;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableEpoavaId;
import pt.bratevex.alratro.model.data.cse.TableStaepo;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.moodle.Enrollments;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.elearning.moodle.MoodleServer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.utils.jobs.RecurrentJob;
import pt.bratevex.utils.config.ConfigurationsProvider;

/** 030's Moodle-IS: its jobs and wizard from the start, on the Moodle stand-in server. */
class MoodleISTest {

    /**
     * The year code comes from the current date, and every fixture row and mapping uses it, so the
     * data always matches the year in force when the tests run.
     */
    private static final String LECTIVO = CSERules.getCodeLectivo(Calendar.getInstance());

    private static MoodleServer moodle;

    /**
     * Id of the category created in start; every course and mapping below is placed in it.
     */
    private static int category;

    @BeforeAll
    static void start() throws Exception {
        DIFInitializer.initialize(true, true);
        moodle = new MoodleServer(0, "t030");
        settings(moodle.getURL(), true);
        // Creates the category through the web service and keeps the id of the first created
        // entry.
        category = ((JSONArray) moodle.call("core_course_create_categories", Map.of("categories[0][name]", "Cursos 930"))).getJSONObject(0).getInt("id");
        MoodleCache.refreshCache(false);
        // Inserts the year only when no row with this key exists yet.
        if (TableLectivo.getDataSetInstance().get(LECTIVO) == null)
            TableLectivo.getDataSetInstance().insert(new TableLectivo().setCodeLectivo(LECTIVO));
        // Seven units, one per test: 930001 and 930002 for the user sync, 930003 for the group
        // sync, 930004 for the wizard, 930005 for an existing course, 930006 for the unreachable
        // platform and 930007 for user creation turned off.
        for (long discip : new long[] { 930001L, 930002L, 930003L, 930004L, 930005L, 930006L, 930007L })
            TableDiscip.getDataSetInstance().insert(new TableDiscip().setCodeDiscip(discip).setDescDiscip("Programacao " + discip).setDescAbreviatura("P" + discip).setCodePublico("S"));
        // Student number 1 of course 930, registered with the identity manager. The sync test
        // expects the three-word full name to appear on the platform as its first and last words
        // only.
        DIFUserImpl ana = new DIFUserImpl("ana930", "Ana Maria Silva", "ana930@escola.pt", null);
        ana.setAttribute("cd_curso", "930");
        ana.setAttribute("cd_aluno", "1");
        DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class).addUser(ana);
        // The teacher has no e-mail. The address the user-sync test expects for him is the
        // username followed by the defaultEmailDomain setting.
        DIFUserImpl teacher = new DIFUserImpl("joao930", "Joao Reis", null, null);
        teacher.setAttribute("cd_funcionario", "9301");
        DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class).addUser(teacher);
        // Links student 930/1 to individual 930001 and staff code 9301 to individual 930002.
        sql("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (930, 1, 930001)",
                "INSERT INTO CSP.T_FUNCIONARIOS (CD_FUNCIONARIO, ID_INDIVIDUO) VALUES (9301, 930002)");
    }

    /** The e-learning settings (dif2/Integrations/E-learning): the platform's URL and whether missing users are created. */
    private static void settings(String url, boolean createUsers) throws Exception {
        // Overwrites the dif2 "Integrations/E-learning" configuration. The boolean is stored as
        // the string "true" or "false".
        ConfigurationsProvider.getConfigurations().writeConfigurationFromMap("dif2", "Integrations/E-learning", Map.of("moodleURL", url,
                "moodleToken", "t030", "createMoodleUsersWhenNonExistant", "" + createUsers, "defaultEmailDomain", "@escola.pt"));
    }

    @AfterAll
    static void stop() {
        DIFJobsManager.stopScheduler();
        moodle.stop();
    }

    private static void sql(String... statements) throws Exception {
        try (Connection c = java.sql.DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", ""); Statement s = c.createStatement()) {
            for (String statement : statements)
                s.execute(statement);
        }
    }

    /**
     * Returns the first registered job of the given type. Optional.get throws
     * NoSuchElementException when none exists, which is how a bare call checks that a job is
     * present.
     */
    private static RecurrentJob job(Class<?> type) {
        return DIFJobsManager.getJobs().stream().filter(type::isInstance).findFirst().get();
    }

    /**
     * Creates one course whose short and full names are both the given name, in the shared
     * category, and returns its platform id.
     */
    private static int course(String shortname) {
        return ((JSONArray) moodle.call("core_course_create_courses", Map.of("courses[0][shortname]", shortname, "courses[0][fullname]", shortname,
                "courses[0][categoryid]", "" + category))).getJSONObject(0).getInt("id");
    }

    /**
     * Stores an active ('S') mapping for the current year from the unit, looked up by its code as
     * a string, to the given course id and the shared category.
     */
    private static Mappings mapping(long discip, long moodleId) throws Exception {
        Mappings mapping = new Mappings().setCodeLectivo(LECTIVO).setCodeAtivo('S').setMoodleId(moodleId).setMoodleCategoryId((long) category)
                .setTableDiscip(TableDiscip.getDataSetInstance().get("" + discip));
        return Mappings.getDataSetInstance().insert(mapping);
    }

    private static JSONArray enrolled(int course) {
        return (JSONArray) moodle.call("core_enrol_get_enrolled_users", Map.of("courseid", "" + course));
    }

    /**
     * Renders each enrolled user as username, first name, last name, e-mail and the roleid of its
     * first role, so one string comparison checks both who is enrolled and how.
     */
    private static String users(JSONArray users) {
        java.util.List<String> result = new java.util.ArrayList<String>();
        for (int i = 0; i < users.length(); i++)
            result.add(users.getJSONObject(i).getString("username") + " " + users.getJSONObject(i).getString("firstname") + " "
                    + users.getJSONObject(i).getString("lastname") + " " + users.getJSONObject(i).getString("email") + " "
                    + users.getJSONObject(i).getJSONArray("roles").getJSONObject(0).get("roleid"));
        return result.toString();
    }

    @Test
    void aRunWithThePlatformUnreachableTurnsNoMappingOff() throws Exception {
        // The course exists on the live server, so only the platform being unreachable can affect
        // this mapping.
        Mappings mapping = mapping(930006L, course("PW-930006"));
        // A second server is started and stopped at once, so the settings can point at an address
        // where nothing answers.
        MoodleServer down = new MoodleServer(0, "t030");
        down.stop();
        settings(down.getURL(), true);
        try {
            // The job still reports success, and the mapping must stay active ('S'), unlike the
            // orphan mapping in the user-sync test.
            assertTrue(job(MoodleUserSync.class).execute());
        } finally {
            settings(moodle.getURL(), true);
        }
        assertEquals('S', Mappings.getDataSetInstance().get(mapping.getId().toString()).getCodeAtivo());
    }

    private static long enrollments(Mappings mapping) throws Exception {
        // Counts the stored Enrollments rows of one mapping.
        return Enrollments.getDataSetInstance().query().equals("mapping.id", mapping.getId().toString()).count();
    }

    @Test
    void theStartAddsBothJobsTheGroupSyncInactive() {
        // Only checks that a MoodleUserSync job is registered; job throws if it is not.
        job(MoodleUserSync.class);
        assertFalse(job(MoodleGroupSync.class).isActive());
    }

    @Test
    void userSyncCreatesAndEnrolsAStudentOnceUnenrolsHimWhenHeLeavesAndTurnsOffAMappingWithoutCourse() throws Exception {
        int course = course("PW-930001");
        Mappings mapping = mapping(930001L, course);
        // Course id 99999 was never created, so the first run is expected to switch this mapping
        // to 'N'.
        Mappings orphan = mapping(930002L, 99999L);
        sql("INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DISCIP, CD_CURSO, CD_ALUNO) VALUES ('" + LECTIVO + "', 930001, 930, 1)",
                "INSERT INTO CSD.T_DOC_TURMA (CD_LECTIVO, CD_DISCIP, CD_DOCENTE) VALUES ('" + LECTIVO + "', 930001, 9301)");
        RecurrentJob sync = job(MoodleUserSync.class);

        // The first run creates and enrols both the student and the teacher, giving two
        // Enrollments rows.
        assertTrue(sync.execute());
        assertEquals("[ana930 Ana Silva ana930@escola.pt 5, joao930 Joao Reis joao930@escola.pt 3]", users(enrolled(course)));
        assertEquals(2, enrollments(mapping));
        assertEquals('N', Mappings.getDataSetInstance().get(orphan.getId().toString()).getCodeAtivo());

        // A second run with the same data keeps exactly two rows.
        assertTrue(sync.execute());
        assertEquals(2, enrollments(mapping), "a second run enrols no one again");

        // Once the student's enrolment row is gone, the next run removes him from the course and
        // leaves only the teacher and one row.
        sql("DELETE FROM CSE.T_INSCRI WHERE CD_DISCIP = 930001");
        assertTrue(sync.execute());
        assertEquals("[joao930 Joao Reis joao930@escola.pt 3]", users(enrolled(course)));
        assertEquals(1, enrollments(mapping));
    }

    @Test
    void withTheCreateUsersSettingOffAStudentMissingFromThePlatformIsNeitherCreatedThereNorEnrolled() throws Exception {
        int course = course("PW-930007");
        Mappings mapping = mapping(930007L, course);
        DIFUserImpl rita = new DIFUserImpl("rita930", "Rita Costa", "rita930@escola.pt", null);
        rita.setAttribute("cd_curso", "930");
        rita.setAttribute("cd_aluno", "2");
        DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class).addUser(rita);
        sql("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (930, 2, 930003)",
                "INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DISCIP, CD_CURSO, CD_ALUNO) VALUES ('" + LECTIVO + "', 930007, 930, 2)");
        // User creation is turned off for this run and turned back on in the finally block. The
        // new student exists only locally, so the run must neither create nor enrol him.
        settings(moodle.getURL(), false);
        try {
            assertTrue(job(MoodleUserSync.class).execute());
        } finally {
            settings(moodle.getURL(), true);
        }
        assertEquals("[]", users(enrolled(course)));
        assertEquals(0, ((JSONArray) moodle.call("core_user_get_users_by_field", Map.of("field", "username", "values[0]", "rita930"))).length());
    }

    @Test
    void groupSyncPutsAnEnrolledStudentAssessedInStateOneInHisPeriodsGroup() throws Exception {
        int course = course("PW-930003");
        Mappings mapping = mapping(930003L, course);
        sql("INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DISCIP, CD_CURSO, CD_ALUNO) VALUES ('" + LECTIVO + "', 930003, 930, 1)");
        // The group sync works on students already enrolled, so the user sync runs first.
        assertTrue(job(MoodleUserSync.class).execute());
        // Assessment state 1 is inserted only if it is missing.
        if (TableStaepo.getDataSetInstance().get("1") == null)
            TableStaepo.getDataSetInstance().insert(new TableStaepo().setCodeStaEpo(1L));
        // Assessment period with group 93, code 1 and description "Normal". The student's
        // assessment below, in period S1 with state 1, is what the group sync is expected to place
        // in a group.
        TableEpoava epoca = new TableEpoava().setId(new TableEpoavaId().setCodeGruAva(93L).setCodeAvalia(1L)).setDescAvalia("Normal");
        TableEpoava.getDataSetInstance().insert(epoca);
        Avaluno.getDataSetInstance().insert(new Avaluno().setId(new AvalunoId().setCodeLectivo(LECTIVO).setCodeDuracao("S1").setCodeCurso(930L)
                .setCodeAluno(1L).setCodeDiscip(930003L).setCodeGruAva(93L).setCodeAvalia(1L)).setTableEpoava(epoca)
                .setTableStaepo(TableStaepo.getDataSetInstance().get("1")));

        assertTrue(job(MoodleGroupSync.class).execute());
        JSONArray groups = (JSONArray) moodle.call("core_group_get_course_groups", Map.of("courseid", "" + course));
        // The group name joins the period's description, its group and code in brackets, and the
        // period: "Normal", [93-1] and S1.
        assertEquals("Normal [93-1] - S1", groups.getJSONObject(0).getString("name"));
        JSONArray members = ((JSONArray) moodle.call("core_group_get_group_members", Map.of("groupids[0]", groups.getJSONObject(0).get("id").toString())))
                .getJSONObject(0).getJSONArray("userids");
        // The only member of the group is expected to be the course's only enrolled user, student
        // 930/1.
        assertEquals(enrolled(course).getJSONObject(0).get("id"), members.get(0));
    }

    /** A session of a Moodle-IS manager. */
    private static DIFSession manager() {
        // nanoTime gives each call its own session id, so wizard state from one test does not
        // carry into another.
        DIFSession session = new DIFSession("p030-" + System.nanoTime());
        DIFUserImpl user = new DIFUserImpl("rui930", "Rui Sousa", "rui930@escola.pt", null);
        user.setAttribute("cd_funcionario", "930");
        user.addToGroup("moodleisgestao");
        session.setUser(user);
        return session;
    }

    /**
     * Parameters are alternating key/value pairs. The result is the JSON of an IJSONResponse, or
     * else the stage object, so callers cast it to the type they expect.
     */
    private static Object run(DIFSession session, String stageId, Object... parameters) throws Exception {
        Map<String, Object> values = new HashMap<String, Object>();
        for (int i = 0; i < parameters.length; i += 2)
            values.put((String) parameters[i], parameters[i + 1]);
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageId);
        DIFContext context = new DIFContext(new DIFRequest(stage.getID(), values), session);
        StageDispatcherServlet.StageRun run = StageDispatcherServlet.runStage(stage, context);
        return run.result instanceof IJSONResponse ? ((IJSONResponse) run.result).getJSON(context) : run.instance.getStageObject();
    }

    @Test
    void theWizardCreatesACourseInTheChosenCategoryAndStoresItsMappingListedByGerirMapeamentos() throws Exception {
        DIFSession session = manager();
        // The refusal check reports that the application is not registered, while the calls below
        // go straight through runStage.
        assertEquals("The application moodleis is not registered", StageDispatcherServlet.getRefusal(DEMRegistryImpl.getRegistry().getStage("escolhercategoria"), session));
        EscolherCategoria escolher = (EscolherCategoria) run(session, "escolhercategoria");
        assertTrue(escolher.getCategorias().stream().anyMatch(item -> item.getId().equals("" + category)));
        // Choosing the category and moving on keeps it in the session for the mapping steps.
        run(session, "escolhercategoria", "wizardAction", "next", "categoryID", "" + category);
        // A class T1 in period S2 gives unit 930004 something to list under the year filter.
        sql("INSERT INTO CSE.T_TURMA (CD_LECTIVO, CD_DISCIP, CD_DURACAO, CD_TURMA) VALUES ('" + LECTIVO + "', 930004, 'S2', 'T1')");
        JSONArray units = ((org.json.JSONObject) run(session, "escolherdisciplinas", "_event", "disciplinas", "cdLectivoFilter", LECTIVO)).getJSONArray("records");
        assertTrue(units.getJSONObject(0).getString("TITULO").endsWith("/> Programacao 930004 (930004) "));
        map(session, "930004", "S2");

        Mappings stored = Mappings.getDataSetInstance().query().equals("tableDiscip.codeDiscip", "930004").singleValue();
        // The created course takes the unit's description as its name. Its short name joins the
        // abbreviation, the unit code, the year and the period, for example
        // P930004-930004-<year>-S2.
        assertEquals("Programacao 930004 P930004-930004-" + LECTIVO + "-S2", MoodleCache.getCoursesCacheByCourseId().get(stored.getMoodleId().intValue()).getName()
                + " " + MoodleCache.getCoursesCacheByCourseId().get(stored.getMoodleId().intValue()).getShortname());
        assertEquals(category, stored.getMoodleCategoryId().intValue());
        assertTrue(run(session, "gerirmapeamentos", "_event", "moodlecourses").toString().contains("Programacao 930004 (MoodleIS-D-930004-" + LECTIVO + "-S2)"));
        assertTrue(run(session, "gerirmapeamentos", "_event", "mappings").toString().contains("\"moodlecourseCalc\":\"<img src=\\\"img/icon_moodle.png\\\" /> Programacao 930004\""));
    }

    /** Adds the unit of the period to the session's cart and confirms the mappings; the confirming stage. */
    private static ConfirmarMapeamentos map(DIFSession session, String discip, String periodo) throws Exception {
        // The steps must run in this order on one session: add the unit and period to the cart, go
        // past configuration, then confirm, which creates or reuses the courses.
        run(session, "escolherdisciplinas", "_event", "addDisciplina", "codeDiscip", discip, "codePeriodo", periodo, "cdLectivoFilter", LECTIVO);
        run(session, "configurarmapeamentos", "wizardAction", "next");
        return (ConfirmarMapeamentos) run(session, "confirmarmapeamentos", "wizardAction", "next");
    }

    @Test
    void aUnitWhoseCourseIsAlreadyOnThePlatformIsMappedToItAndLeftForReview() throws Exception {
        // Creates a course whose short name follows the pattern the wizard builds, then refreshes
        // the cache, so the wizard finds it instead of creating a new one.
        int existing = course("P930005-930005-" + LECTIVO + "-S1");
        MoodleCache.refreshCache(false);
        DIFSession session = manager();
        run(session, "escolhercategoria", "wizardAction", "next", "categoryID", "" + category);
        ConfirmarMapeamentos confirmar = map(session, "930005", "S1");

        assertEquals(existing, Mappings.getDataSetInstance().query().equals("tableDiscip.codeDiscip", "930005").singleValue().getMoodleId().intValue());
        // Reusing an existing course is expected to leave the cart marked for review.
        assertTrue(confirmar.getMapeamentosCart().isRevisaoPendente());
    }
}
