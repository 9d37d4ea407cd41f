/*
 * Starts the framework once, points CMEnet's outside database setting at the embedded database,
 * and seeds staff, course, school year, teaching and post rows. Tests drive the
 * customdashboardbrowser and configcme stages through StageDispatcherServlet.runStage with a
 * signed-in DIFSession and read the JSON they return. Others check IoC bindings, the dashboard
 * catalogue and the profiles of the dashboard session. sql runs one statement on its own
 * connection, student seeds a person, a student and a history row, and signIn registers and logs
 * in a user. Rows and configuration changes stay in place for later tests, so each test uses its
 * own user id and its own codes.
 */
package pt.bratevex.alratro.cmenet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.cmenet.business.definitions.Catalog;
import pt.bratevex.alratro.cmenet.business.rules.CMEnetRules;
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileCargoGestao;
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileRegenciasDeCurso;
import pt.bratevex.alratro.cmenet.business.session.CMEnetDDMSession;
import pt.bratevex.alratro.cmenet.config.CMEnetConfiguration;
import pt.bratevex.alratro.entities.cmenet.config.ConfigCME;
import pt.bratevex.alratro.entities.cmenet.dashboards.CustomDashboardBrowser;
import pt.bratevex.alratro.ioc.EntityRegistrator;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dataminer.definition.Area;
import pt.bratevex.dif.dataminer.definition.DashboardManager;
import pt.bratevex.dif.dataminer.definition.Filter;
import pt.bratevex.dif.dataminer.session.DDMSession;
import pt.bratevex.dif.dataminer.session.IDDMSession;
import pt.bratevex.dif.dataminer.session.IDDMUserProfile;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.config.IEntityRegistration;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.IndicatorSQL;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 010's CMEnet: its start, its catalogue's indicators and the dashboard session's profiles, on the program's database. */
class CMEnetTest {

    /**
     * The outside database URL as it was before start; stop puts it back.
     */
    private static String siGESURL;

    @BeforeAll
    static void start() throws Exception {
        DIFInitializer.initialize(true, true);
        // the outside database setting pointed at the program's database, as README tells
        CMEnetConfiguration config = CMEnetConfiguration.getInstance();
        siGESURL = config.getSiGESURL();
        config.setSiGESURL(HibernateUtil.getDatabaseURL(null));
        config.setAlraTroUsername("sa");
        config.setAlraTroPassword("");
        sql("insert into csp.t_funcionarios (cd_funcionario, id_individuo) values (970101, 970101), (970102, 970102)");
        sql("insert into cse.t_tbperiodolectivo (cd_lectivo, dt_inicio) values ('209798', date '1997-09-01')");
        sql("insert into cse.t_cursos (cd_curso, nm_curso) values (9701, 'Engenharia Civil'), (9709, 'Direito')");
        // Staff 970101 teaches course 9701 in year 209798, which gives the course director profile
        // used by the tests signing in as 970101.
        sql("insert into csd.t_reg_docente (cd_lectivo, cd_docente, cd_curso) values ('209798', 970101, 9701)");
        sql("insert into tbcargo (cd_cargo, ds_cargo) values (9702, 'Presidente')");
        // Staff 970102 holds current post 9702 ('Presidente'), which gives the post profile.
        sql("insert into cargo (cd_cargo, cd_funcionario, dt_inicio, cd_actual) values (9702, 970102, date '2000-01-01', 'S')");
    }

    @AfterAll
    static void stop() throws Exception {
        CMEnetConfiguration.getInstance().setSiGESURL(siGESURL);
        DIFJobsManager.stopScheduler();
    }

    static void sql(String statement) throws SQLException {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            sql.execute(statement);
        }
    }

    /** A student of the course, with a person of the nationality and a history in the school year; graduated (dt_not_par, cd_situa_par) when given. */
    static void student(int curso, int aluno, int naciona, String lectivo, String graduado) throws SQLException {
        // The person id is 970200 + aluno, e.g. aluno 3 gives 970203, which links the student row
        // to its person and nationality.
        sql("insert into alratro.t_individuo (id_individuo, cd_naciona) values (" + (970200 + aluno) + ", " + naciona + ")");
        // graduado is pasted into the SQL as it is: "date '2097-07-01', 3" fills dt_not_par and
        // cd_situa_par, while null leaves both columns out.
        sql("insert into cse.t_alunos (cd_curso, cd_aluno, id_individuo" + (graduado == null ? "" : ", dt_not_par, cd_situa_par") + ") values ("
                + curso + ", " + aluno + ", " + (970200 + aluno) + (graduado == null ? "" : ", " + graduado) + ")");
        sql("insert into cse.t_histalun (cd_lectivo, cd_curso, cd_aluno) values ('" + lectivo + "', " + curso + ", " + aluno + ")");
    }

    static DIFSession signIn(String userID, String codeFuncionario, String group) throws Exception {
        // The user id is also the name and the start of the e-mail address; the password "pw" is
        // used again by logIn below.
        DIFUserImpl user = new DIFUserImpl(userID, userID, userID + "@escola.pt", "pw");
        // The staff code the tests pair with the seeded staff rows, e.g. 970101 for the teacher of
        // course 9701.
        user.setAttribute("codeFuncionario", codeFuncionario);
        if (group != null)
            user.addToGroup(group);
        // The user goes into the shared static identity manager, which is why every test signs in
        // with a different user id.
        IdentityManagerStaticImpl.getInstance().addUser(user);
        SessionManagerImpl.getInstance().logIn(userID, userID, "pw");
        return (DIFSession) SessionManagerImpl.getInstance().getSession(userID);
    }

    @Test
    void startBindsTheSessionProfilesRulesAndCatalogue() throws Exception {
        // The IDDMUserProfile binding is looked up under the class name of
        // CMEUserProfileCargoGestao as its key.
        assertInstanceOf(CMEnetDDMSession.class, DIFIoCRegistry.getRegistry().getImplementation(IDDMSession.class));
        assertInstanceOf(CMEUserProfileCargoGestao.class,
                DIFIoCRegistry.getRegistry().getImplementation(IDDMUserProfile.class, CMEUserProfileCargoGestao.class.getName()));
        assertNotNull(CMEnetRules.getInstance());

        DashboardManager catalog = DashboardManager.getInstance(Catalog.CATALOG_ID);
        assertEquals("cme", catalog.getDefaultConfiguration());
        assertTrue(catalog.getAreas().keySet().containsAll(List.of("geral", "alunos", "recursos")), catalog.getAreas().keySet().toString());
        // Indicator ALU.01.01.01 of area alunos is an SQL indicator capped at 10 records, and its
        // filters are letivo then curso in that order.
        IndicatorSQL indicator = (IndicatorSQL) catalog.getAreas().get("alunos").getIndicators().get("ALU.01.01.01");
        assertEquals(10, indicator.getLimitTopRecords());
        List<String> filters = new ArrayList<>();
        for (Filter filter : indicator.getFilters())
            filters.add(filter.getId());
        assertEquals(List.of("letivo", "curso"), filters);
    }

    @Test
    void theDashboardGivesTheDirectorsCourseByNationalityBiggestFirst() throws Exception {
        // the students' histories of their courses' school years, with their persons' nationalities
        sql("insert into alratro.t_tbnaciona (cd_naciona, ds_naciona) values (97011, 'Portuguesa'), (97012, 'Brasileira')");
        // In year 209697, course 9701 has one 97011 student and two 97012 students. Student 4 is
        // in another year and student 5 in course 9709, so neither is counted.
        student(9701, 1, 97011, "209697", null);
        student(9701, 2, 97012, "209697", null);
        student(9701, 3, 97012, "209697", null);
        student(9701, 4, 97011, "209596", null);
        student(9709, 5, 97011, "209697", null);
        // Signing in as staff 970101, the teacher of course 9701, limits the rows to that course.
        DIFSession session = signIn("cme970104", "970101", "Estatisticas");
        DIFRequest request = new DIFRequest("customdashboardbrowser", Map.of("_event", "indicatorData", "catalog", Catalog.CATALOG_ID,
                "area", "alunos", "indicator", "ALU.01.01.01", "letivo", "209697"));
        request.setSession(session);
        JSONArray rows = ((JSONObject) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("customdashboardbrowser"),
                new DIFContext(request, session)).result).getJSONArray("data");
        // Two nationalities, biggest first: Brasileira with 2, then Portuguesa with 1.
        assertEquals(2, rows.length(), rows.toString());
        assertEquals("Brasileira", rows.getJSONObject(0).get("key"));
        assertEquals(2, rows.getJSONObject(0).getInt("value"));
        assertEquals(1, rows.getJSONObject(1).getInt("value"));
    }

    @Test
    void graduatesOfTheYearInTheConfiguredSituationsOutsideTheExcludedLevel() throws Exception {
        // students of the course (a degree, L) graduated in 2097 in situations 3 and 4, in 2096, in 2097 in situation 1; of another course
        sql("insert into cse.t_tbgraus_curso (cd_grau, ds_grau, tipo_grau) values (97001, 'Licenciatura', 'L')");
        sql("update cse.t_cursos set cd_grau1 = 97001 where cd_curso = 9701");
        student(9701, 11, 97011, "209798", "date '2097-07-01', 3");
        student(9701, 12, 97011, "209798", "date '2097-09-01', 4");
        student(9701, 13, 97011, "209596", "date '2096-07-01', 3");
        student(9701, 14, 97011, "209798", "date '2097-07-01', 1");
        student(9709, 15, 97011, "209798", "date '2097-07-01', 3");
        DIFSession session = signIn("cme970107", "970101", "Estatisticas");
        DIFRequest request = new DIFRequest("customdashboardbrowser", Map.of("_event", "indicatorData", "catalog", Catalog.CATALOG_ID,
                "area", "diplomados", "indicator", "DIP.01.01.01", "letivo", "209798"));
        request.setSession(session);
        JSONArray rows = ((JSONObject) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("customdashboardbrowser"),
                new DIFContext(request, session)).result).getJSONArray("data");
        // Only students 11 and 12 match. 13 graduated in another year, 14 is in situation 1, and
        // 15 is in course 9709, so there is one row with value 2.
        assertEquals(1, rows.length(), rows.toString());
        assertEquals(2, rows.getJSONObject(0).getInt("value"));
    }

    @Test
    void teachersByTheirDegreeAndVacanciesByCandidacyRegimeCountTheProgramsRows() throws Exception {
        // two teachers with classes in the year, both with a current doctorate; two courses' quotas of a contingent for one regime
        sql("insert into csd.t_doc_turma (cd_lectivo, cd_docente, cd_curso) values ('209899', 970101, 9701), ('209899', 970102, 9709)");
        sql("insert into cse.t_tbgraus_curso (cd_grau, ds_grau) values (97002, 'Doutor')");
        sql("insert into alratro.t_tbhabilitacoes (cd_habilitacoes, ds_habilitacao, cd_grau) values (97031, 'Doutoramento', 97002)");
        sql("insert into csp.t_habilit_liter (cd_funcionario, cd_nivel, cd_actual, cd_habilitacoes) values (970101, 1, 'S', 97031), (970102, 1, 'S', 97031)");
        sql("insert into css.t_contig_curso (cd_curso, cd_lectivo, cd_contigente, nr_vagas) values (9701, '209899', 97041, 30), (9709, '209899', 97041, 10)");
        sql("insert into assoc_ctg_reg_cand (cd_contigente, cd_reg_cand) values (97041, 97051)");
        sql("insert into css.t_tbreg_cand (cd_reg_cand, ds_reg_cand, descregabrv) values (97051, 'Concurso Nacional', 'CNA')");
        DIFSession session = signIn("cme970108", "970101", "Estatisticas");
        JSONArray graus;
        try {
            graus = indicator(session, "docencia", "DOC.01.02.03", "209899");
        } finally { // a qualification left behind would reach 024's student record grid, whose MANU_CSE.CONFERE_GRAU is not written
            sql("delete from alratro.t_tbhabilitacoes where cd_habilitacoes = 97031");
        }
        // Both teachers have classes in 209899 and a current doctorate, so there is one degree
        // row, "Doutor 2".
        assertEquals("Doutor 2", graus.getJSONObject(0).get("key") + " " + graus.getJSONObject(0).getInt("value"), graus.toString());
        JSONArray vagas = indicator(session, "cursos", "CUR.02.01.04", "209899");
        // Quotas of 30 and 10 for contingent 97041, tied to regime 97051 (abbreviated CNA), sum to
        // 40.
        assertEquals("CNA 40", vagas.getJSONObject(0).get("key") + " " + vagas.getJSONObject(0).getInt("value"), vagas.toString());
    }

    /**
     * Runs the dashboard's indicatorData event for one area, indicator and school year, and
     * returns the rows under "data".
     */
    private static JSONArray indicator(DIFSession session, String area, String indicator, String letivo) throws Exception {
        DIFRequest request = new DIFRequest("customdashboardbrowser", Map.of("_event", "indicatorData", "catalog", Catalog.CATALOG_ID,
                "area", area, "indicator", indicator, "letivo", letivo));
        request.setSession(session);
        return ((JSONObject) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("customdashboardbrowser"),
                new DIFContext(request, session)).result).getJSONArray("data");
    }

    @Test
    void theSessionGivesTheCourseDirectorAndPostProfiles() throws Exception {
        IDDMSession director = DDMSession.getInstance(signIn("cme970101", "970101", "Estatisticas"));
        IDDMUserProfile curso = director.getActiveProfile();
        assertInstanceOf(CMEUserProfileRegenciasDeCurso.class, curso, String.valueOf(director.getAvailableProfiles()));
        // getName for the course director profile gives "[code] name" for the course code.
        assertEquals("[9701] Engenharia Civil", curso.getName("9701", "pt"));

        IDDMSession post = DDMSession.getInstance(signIn("cme970102", "970102", "Estatisticas"));
        assertInstanceOf(CMEUserProfileCargoGestao.class, post.getActiveProfile(), String.valueOf(post.getAvailableProfiles()));
        assertEquals("Presidente", post.getActiveProfile().getName("9702", "pt"));

        // The cme-anonymous session has no staff rows behind it and gets no profiles.
        assertTrue(DDMSession.getInstance(SessionManagerImpl.getInstance().getSession("cme-anonymous")).getAvailableProfiles().isEmpty());
    }

    @Test
    void aHolderOfTwoPostsGetsEachPostsName() throws Exception {
        sql("insert into tbcargo (cd_cargo, ds_cargo) values (9704, 'Vice-Presidente')");
        // Staff 970109 holds both posts 9702 and 9704, so one profile must name each of them.
        sql("insert into cargo (cd_cargo, cd_funcionario, dt_inicio, cd_actual) values (9702, 970109, date '2000-01-01', 'S'), (9704, 970109, date '2000-01-01', 'S')");
        IDDMUserProfile posts = DDMSession.getInstance(signIn("cme970109", "970109", "Estatisticas")).getActiveProfile();
        assertEquals("Presidente", posts.getName("9702", "pt"));
        assertEquals("Vice-Presidente", posts.getName("9704", "pt"));
    }

    @Test
    void configSavedByAnAdminClearsTheProfilesCache() throws Exception {
        DIFSession session = signIn("cme970103", "970101", "EstatisticasAdmin");
        IDDMUserProfile profile = DDMSession.getInstance(session).getActiveProfile();
        // An entry put into the profile's indicator cache before the save must be gone afterwards.
        profile.getIndicatorCache().put("ALU.01.01.01", "cached");
        DIFRequest request = new DIFRequest("configcme", Map.of("_formsubmitname", "config", "alratroURL", HibernateUtil.getDatabaseURL(null),
                "alratroUsername", "sa", "indicadorAreaHome", "alunos", "indicadorHome", "ALU.01.01.02"));
        request.setSession(session);
        StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("configcme"), new DIFContext(request, session));
        // The home indicator is stored as "area:indicator", built from indicadorAreaHome and
        // indicadorHome.
        assertEquals("alunos:ALU.01.01.02", CMEnetConfiguration.getInstance().getIndicadorHome());
        assertTrue(profile.getIndicatorCache().isEmpty());
    }

    /** Runs configcme for the session; an AJAX answer as its JSON. */
    static Object runConfigCME(DIFSession session, Map<String, Object> parameters) throws Exception {
        DIFRequest request = new DIFRequest("configcme", parameters);
        request.setSession(session);
        DIFContext context = new DIFContext(request, session);
        Object result = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("configcme"), context).result;
        // AJAX answers are turned into JSON with the same context; any other result is returned
        // unchanged.
        return result instanceof IJSONResponse ? ((IJSONResponse) result).getJSON(context) : result;
    }

    @Test
    void startRegistersTheProgramsEntitiesThroughCMEnetsModule() {
        assertInstanceOf(EntityRegistrator.class, DIFIoCRegistry.getRegistry().getImplementation(IEntityRegistration.class, "EntityRegistration"));
        // Each of the three applications registered through the module must offer at least one
        // service.
        for (String application : List.of("cmenet", "csdnet", "fuc"))
            assertFalse(DEMRegistryImpl.getRegistry().getApplication(application).getServices().isEmpty(), application);
        // The dashboardbrowser stage is served by CustomDashboardBrowser.
        assertEquals(CustomDashboardBrowser.class.getName(), DEMRegistryImpl.getRegistry().getStage("dashboardbrowser").getOriginalClassName());
        assertEquals("difhomeservice", DEMRegistryImpl.getRegistry().getStage("netpaheader").getService().getID());
    }

    /** The grid's check box of the course is ticked. */
    static boolean marked(Object grid, int course) {
        // The grid's JSON escapes quotes with backslashes. Dropping them lets the plain onclick
        // text be matched, e.g. 'CursoExcluir',9701)" checked.
        return grid.toString().replace("\\", "").contains("'CursoExcluir'," + course + ")\" checked");
    }

    @Test
    void courseExclusionsAreListedAddedAndRemoved() throws Exception {
        sql("insert into cse.t_cursos (cd_curso, nm_curso) values (9703, 'Gestao')");
        // The exclusions are held as a comma-separated string of course codes.
        CMEnetConfiguration.getInstance().setListaCursosAExcluir("9701");
        DIFSession session = signIn("cme970105", "970101", "EstatisticasAdmin");
        assertTrue(marked(runConfigCME(session, Map.of("_event", "listaCursos")), 9701));

        runConfigCME(session, Map.of("_event", "addSeleccao", "idSel", ConfigCME.CURSO_EXCLUIR_ID, "codeSel", "9703"));
        // Adding 9703 appends it after 9701; deleting 9701 then leaves only "9703".
        assertEquals("9701,9703", CMEnetConfiguration.getInstance().getListaCursosAExcluir());
        runConfigCME(session, Map.of("_event", "delSeleccao", "idSel", ConfigCME.CURSO_EXCLUIR_ID, "codeSel", "9701"));
        assertEquals("9703", CMEnetConfiguration.getInstance().getListaCursosAExcluir());
        Object grid = runConfigCME(session, Map.of("_event", "listaCursos"));
        assertFalse(marked(grid, 9701), grid.toString());
        assertTrue(marked(grid, 9703), grid.toString());
    }

    @Test
    void filtersStoreTheChosenPeriodsAndAnAdminGetsAdminModeAndTheAreas() throws Exception {
        DIFSession session = signIn("cme970106", "970101", "EstatisticasAdmin");
        runConfigCME(session, Map.of("_formsubmitname", "filtros", "anoLectivo", "209798", "numeroAnosCurriculares", "3",
                "periodos", new String[] { "1S", " 2S" }));
        assertEquals("1S,2S", CMEnetConfiguration.getInstance().getPeriodos());
        assertEquals("209798", CMEnetConfiguration.getInstance().getAnoLectivo());
        // Signing in with the EstatisticasAdmin group gives the active profile admin mode.
        assertTrue(DDMSession.getInstance(session).getActiveProfile().isAdminMode());
        assertTrue(runConfigCME(session, Map.of("_event", "areas")).toString().contains("alunos"));
    }
}
