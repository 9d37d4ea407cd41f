/*
 * Runs the csdnet stages of teachers and staff through StageDispatcherServlet against the
 * in-memory database. Rows are written directly over JDBC and the framework is initialised once
 * for the class. The seed gives one person several employee codes: teacher 916, staff member 601,
 * non-teacher 917 and inactive teacher 918. It also adds two languages, a course unit and a
 * teaching assignment of 916. The helpers run, runIn and rest build a session and user for one of
 * the two roles, fill a request from key and value pairs and run the stage. records and document
 * then unwrap the JSON records or the document bytes. Tests read back grid records, PDF or
 * spreadsheet output, redirections, session attributes or rows queried with SQL. All tests share
 * the data in the database.
 */
package pt.bratevex.alratro.entities.csdnet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.json.JSONArray;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import org.apache.poi.hssf.extractor.ExcelExtractor;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas.AtividadesAssociativas;
import pt.bratevex.alratro.entities.csdnet.funcionario.dados_pessoais_funcionario.FichaFuncionario;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.OrientacaoTeses;
import pt.bratevex.alratro.fcdnet.CSDFCDTeacherUser;
import pt.bratevex.alratro.model.data.web_csd.CurriculumModelos;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.alratro.users.NetpaGroups;
import pt.bratevex.dif.dem.managers.impl.model.IRGPDService;
import pt.bratevex.dif.dem.managers.impl.model.data.DataConsent;
import pt.bratevex.dif.dem.managers.impl.model.data.DataConsentUser;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.rgpd.api.RGPDManager;
import pt.bratevex.dif.rgpd.api.RGPDConfiguration;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 016's csdnet stages (first half), run behind the licence check as the program joins them. */
class CSDnetStagesTest {

    /**
     * Initialisation and seeding run once for the whole class, so every test adds to these rows.
     */
    @BeforeAll
    static void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
        // Staff member 601 and teacher 916 share person 9161, both in institution 12. That is why
        // the staff member's own record shows the seeded full name, and why credentials and
        // consents are for person 9161. Employees 917 (active, not a teacher) and 918 (a teacher,
        // not active) give the teacher lists something to leave out.
        sql("insert into alratro.t_tbest_civil (id_est_civil, ds_est_civil) values (9161, 'Solteiro')",
                "insert into alratro.t_individuo (id_individuo, nm_completo, nome, sexo, id_est_civil, cnj_port_nec_esp, deslocado)"
                        + " values (9161, 'Rui Manuel Sousa', 'Rui Sousa', 'M', 9161, 'N', 'N')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente, cd_instituic, orientador, orientador_pub, orientador1_ciclo,"
                        + " orientador2_ciclo, orientador3_ciclo, cd_sit_esp_doc, provas_aptidao, provas_agregacao, titulo_especialista, provas_coord_cientifica)"
                        + " values (916, 9161, 'S', 'S', 12, 'N', 'N', 'N', 'N', 'N', 0, 'N', 'N', 'N', 'N')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente, cd_instituic, orientador, orientador_pub, orientador1_ciclo,"
                        + " orientador2_ciclo, orientador3_ciclo, cd_sit_esp_doc, provas_aptidao, provas_agregacao, titulo_especialista, provas_coord_cientifica)"
                        + " values (601, 9161, 'S', 'N', 12, 'N', 'N', 'N', 'N', 'N', 0, 'N', 'N', 'N', 'N')",
                "insert into alratro.t_idiomas_dic (id_unico, sigla, idioma) values (9161, 'PT', 'Português')",
                "insert into alratro.t_idiomas_dic (id_unico, sigla, idioma) values (9162, 'EN', 'Inglês')",
                "insert into alratro.t_idiomas_individuo (id, idioma, id_individuo) values (9161, 'PT', 9161)",
                "insert into cse.t_tbdiscip (cd_discip, ds_discip) values (9161, 'Álgebra Linear')",
                "insert into csd.t_doc_turma (cd_docente, cd_discip, cd_lectivo, cd_duracao, cd_turma, nr_hora_semnl, nr_hora_anual, dt_ini_assoc)"
                        + " values (916, 9161, '202324', 'S1', 'T1', 4, 60, date '2023-09-15')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (917, 9161, 'S', 'N')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (918, 9161, 'N', 'S')");
    }

    @AfterEach
    void stopJobs() {
        // The scheduler is stopped after each test, so jobs started by stages do not keep running.
        DIFJobsManager.stopScheduler();
    }

    /**
     * The statements run in order on one connection. The first one that fails throws, and the rest
     * are skipped.
     */
    static void sql(String... statements) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            for (String statement : statements)
                sql.execute(statement);
        }
    }

    /** The stage's event run by the teacher 916 (group docentes) or by the staff member 601. */
    static StageDispatcherServlet.StageRun run(String stage, boolean teacher, Object... parameters) {
        // The parameters alternate key and value. The session id is built from the stage, the role
        // and the map's hash.
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < parameters.length; i += 2)
            values.put((String) parameters[i], parameters[i + 1]);
        DIFSession session = new DIFSession(stage + "-" + teacher + "-" + values.hashCode());
        // A teacher session is user 916 in the teachers' group, and a staff session is user 601 in
        // the staff group. The code in cd_funcionario is what the stages read.
        DIFUserImpl user = new DIFUserImpl(teacher ? "rui" : "ana", teacher ? "Rui Sousa" : "Ana", "x@escola.pt", null);
        user.setAttribute("cd_funcionario", teacher ? "916" : "601");
        user.addToGroup(teacher ? NetpaGroups.DOCENTES : NetpaGroups.FUNCIONARIOS);
        session.setUser(user);
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stage), new DIFContext(new DIFRequest(stage, values), session));
    }

    static JSONArray records(StageDispatcherServlet.StageRun run) throws Exception {
        // The JSON is rendered with a null context. The JSON object's records array is returned.
        return ((IJSONResponse) run.result).getJSON(null).getJSONArray("records");
    }

    static byte[] document(StageDispatcherServlet.StageRun run) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ((IDocumentResponse) run.result).writeData(bytes);
        return bytes.toByteArray();
    }

    @Test
    void takenIdsAreServedByTheFullestCopies() {
        // Each stage id must resolve to the class named here. getOriginalClassName reports the
        // class the registry chose.
        assertEquals(AtividadesAssociativas.class.getName(), DEMRegistryImpl.getRegistry().getStage("atividadesassociativas").getOriginalClassName());
        assertEquals(OrientacaoTeses.class.getName(), DEMRegistryImpl.getRegistry().getStage("orientacaoteses").getOriginalClassName());
        assertEquals(FichaFuncionario.class.getName(), DEMRegistryImpl.getRegistry().getStage("fichafuncionario").getOriginalClassName());
    }

    @Test
    void initSeedsTheThreeCurriculumModelsOnce() throws Exception {
        // The framework start has already seeded the curriculum models. There must be three, each
        // with a document id.
        IDataSet<CurriculumModelos> modelos = new ALRATRODirectoryImpl(null).getWEBCSD().getCurriculumModelosDataSet();
        assertEquals(3, modelos.query().count());
        assertTrue(modelos.query().asList().stream().allMatch(modelo -> modelo.getDocumentId() != null));
        // Running init again must not add models: the count stays three.
        new CSDnetApplication().init();
        assertEquals(3, modelos.query().count());
    }

    @Test
    void teachingServicePrintsOfTheYearAreAPdfAndTheActivityMapListsTheTeachersClasses() throws Exception {
        // Both yearly print events of the teaching history must return a PDF. ISO-8859-1 maps each
        // byte to one character, so the "%PDF" header can be checked on the binary output.
        for (String event : new String[] { "imprimeDSDDocente", "imprimeElaboracaoDSDDocente" })
            assertTrue(new String(document(run("historicoleccionacao", false, "_event", event, "filtroAnoLectivo", "202324")),
                    StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // The activity map of teacher 916 is asked for with the start and end dates written with
        // different separators.
        byte[] mapa = document(run("listadocentes", false, "_event", "imprimeMapaAtividadeDocente", "filterDocente", "916",
                "dataInicio", "01-09-2023", "dataFim", "31/08/2024"));
        // The returned bytes are read as an old-format Excel workbook, and the extracted text must
        // hold the seeded full name and the course unit's name.
        String rows = new ExcelExtractor(new HSSFWorkbook(new ByteArrayInputStream(mapa))).getText();
        assertTrue(rows.contains("Rui Manuel Sousa") && rows.contains("Álgebra Linear"), rows);
    }

    @Test
    void staffServiceListingInMultiInstitutionModeLeavesOutUnitsOfOtherInstitutions() throws Exception {
        // Teacher 9244 belongs to no institution. It teaches unit 9245 of institution 12 and unit
        // 9246 of institution 99 in year code 209924, so those two units are the only ones that
        // year.
        sql("insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (9244, 9161, 'S', 'S')", // a teacher of no institution
                "insert into cse.t_tbdiscip (cd_discip, ds_discip, cd_instituic) values (9245, 'Física 12', 12), (9246, 'Física 99', 99)",
                "insert into csd.t_doc_turma (cd_docente, cd_discip, cd_lectivo, cd_duracao, cd_turma, nr_hora_semnl, nr_hora_anual)"
                        + " values (9244, 9245, '209924', 'S1', 'T1', 4, 60), (9244, 9246, '209924', 'S1', 'T1', 4, 60)");
        // Multi-institution mode is switched on for this listing. The finally block switches it
        // off again even if the assertion fails.
        pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration.getInstance().setMultiInstituicaoActiva(true);
        try { // the staff member 601 works for institution 12
            // The staff member 601 belongs to institution 12, so only the institution-12 unit may
            // appear.
            String listagem = records(run("listagemservicodocente", false, "_event", "listagemServicoDocente", "filtroAnoLectivo", "209924")).toString();
            assertTrue(listagem.contains("Física 12") && !listagem.contains("Física 99"), listagem);
        } finally {
            pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration.getInstance().setMultiInstituicaoActiva(false);
        }
    }

    @Test
    void staffServiceListingShowsTheYearsClassesAndTheDistributionItsDetail() throws Exception {
        // The seeded assignment of 916 has 60 annual hours, which the listing shows as "60:00"
        // next to the unit's name.
        String listagem = records(run("listagemservicodocente", false, "_event", "listagemServicoDocente", "filtroAnoLectivo", "202324", "filtroDocente", "916")).toString();
        assertTrue(listagem.contains("\"descDisciplina\":\"Álgebra Linear\"") && listagem.contains("\"numberHoraPeriodoCalc\":\"60:00\""), listagem);
        assertTrue(new String(document(run("listagemservicodocente", false, "_event", "imprimeDSDPorUC", "filtroAnoLectivo", "202324")),
                StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // The distribution list for 916 in the seeded year must have exactly one row. Its id is
        // then used to ask for the row's computed fields.
        JSONArray dsd = records(run("listadistribuicaoservicodocente", false, "_event", "distribuicaoservicodocente", "filtroAnoLectivoDSD", "202324",
                "filtroDocenteDSD", "916"));
        assertEquals(1, dsd.length(), dsd.toString());
        Object detalhe = run("listadistribuicaoservicodocente", false, "_event", "calcFieldsDSD", "idDSD", dsd.getJSONObject(0).getString("id")).result;
        // The planned weekly hours come back as the string "4", from the assignment's 4 weekly
        // hours.
        assertEquals("4", ((Map<?, ?>) detalhe).get("horaSemanalPrevisto"));
    }

    @Test
    void regencyTypesAreListedWithWhatTheyAreFor() throws Exception {
        // A regency type of kind 'C' is listed with "(Curso)" after its description.
        sql("insert into tbtipo_regencia (id, descricao, tipo) values (9161, 'Regente', 'C')");
        String tipos = ((IJSONResponse) run("regencias", false, "_event", "listaTiposRegencia").result).getJSON(null).toString();
        assertTrue(tipos.contains("Regente (Curso)"), tipos);
    }

    @Test
    void curriculaGridListsTheActiveTeachers() throws Exception {
        // The curricula grid's teacher list must include the active teacher 916.
        JSONArray docentes = records(run("gestaocurriculumdocentes", false, "_event", "docentes"));
        assertTrue(docentes.toString().contains("\"codeFuncionario\":916"), docentes.toString());
    }

    @Test
    void idiomasDicOffersTheLanguagesTheTeacherHasNot() throws Exception {
        // The dictionary holds PT and EN, and the person already has PT, so EN is the only
        // language offered.
        JSONArray languages = records(run("idiomasdocente", true, "_event", "idiomasDic"));
        assertEquals(1, languages.length(), languages.toString());
        assertTrue(languages.toString().contains("EN"), languages.toString());
    }

    @Test
    void aRegencyUnitChosenWithItsPeriodIsTheContextOfItsManagement() throws Exception {
        // Teacher 916 has a unit regency of type 9162 for unit 9161. Plan 1 of course 9161 gives
        // the unit two periods, Q1 and Q2, each with its own description.
        sql("insert into tbtipo_regencia (id, descricao, tipo) values (9162, 'Regente UC', 'D')",
                "insert into reg_docente (id_reg_doc, id_tipo_reg, cd_docente, cd_discip, cd_lectivo) values (9161, 9162, 916, 9161, '202324')",
                "insert into planos (cd_curso, cd_plano, cd_activo) values (9161, 1, 'S')",
                "insert into plandisc (cd_curso, cd_plano, cd_ramo, cd_discip) values (9161, 1, 0, 9161)",
                "insert into plandisc_atrib (cd_curso, cd_plano, cd_ramo, cd_discip, cd_duracao, cd_a_s_cur) values (9161, 1, 0, 9161, 'Q1', 1), (9161, 1, 0, 9161, 'Q2', 1)",
                "insert into alratro.t_tbperiodos (cd_periodo, ds_periodo) values ('Q1', '1º quadrimestre'), ('Q2', '2º quadrimestre')");
        // A teacher session is built here by hand, because the same session must carry the choice
        // into the management stage.
        DIFSession session = new DIFSession("uc-916");
        DIFUserImpl user = new DIFUserImpl("rui", "Rui Sousa", "x@escola.pt", null);
        user.setAttribute("cd_funcionario", "916");
        user.addToGroup(NetpaGroups.DOCENTES);
        session.setUser(user);
        // manageID joins unit, year code and period with colons. Here it chooses unit 9161 in
        // period Q2.
        Map<String, Object> escolha = new HashMap<>(Map.of("manageID", "9161:202324:Q2", "codeLectivoFilter", "202324"));
        DIFContext lista = new DIFContext(new DIFRequest("unidadescurricularesdocente", escolha), session);
        StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("unidadescurricularesdocente"), lista);
        // Choosing a unit on the list sends the request on to the management stage.
        assertEquals("GestaoUCDocente", lista.getRedirectionStage());
        DIFContext gestao = new DIFContext(new DIFRequest("gestaoucdocente", new HashMap<>()), session);
        // The management stage takes no parameters of its own, so it works from what the list
        // stage left in the session.
        StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("gestaoucdocente"), gestao);
        String title = (String) gestao.getStageResults().get("titleContext");
        // The title shows the chosen period's description, Q2 and not Q1, and the unit as its code
        // in brackets followed by its name.
        assertTrue(title.contains(": 2º quadrimestre |") && title.contains("[9161] Álgebra Linear"), title);
    }

    @Test
    void teacherListsKeepTheActiveTeachersAndAStaffMemberReachesOnlyListedOnes() throws Exception {
        // In both stages the teacher list keeps 916 and leaves out 917, which is not a teacher,
        // and 918, which is not active.
        for (String stage : new String[] { "docentediretoriopublico", "idiomas" }) {
            String docentes = records(run(stage, false, "_event", "docentes")).toString();
            assertTrue(docentes.contains("916") && !docentes.contains("917") && !docentes.contains("918"), docentes);
        }
        assertTrue(records(run("listainvestigacao", false, "_event", "listaDocentesSelecionar")).toString().contains("\"codeFuncionario\":916"));
        // listadocentes#listaDocentes keeps the teachers it shows as the ones the staff member may open
        DIFSession session = new DIFSession("teacher-code");
        DIFUserImpl user = new DIFUserImpl("ana", "Ana", "x@escola.pt", null);
        user.addToGroup(NetpaGroups.FUNCIONARIOS);
        session.setUser(user);
        DIFContext lista = new DIFContext(new DIFRequest("listadocentes", Map.of("_event", "listaDocentes")), session);
        ((IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("listadocentes"), lista).result).getJSON(lista);
        // CSDFCDTeacherUser reads codeDocente from the request. It gives the code back only for a
        // teacher the list has shown in this session.
        DIFContext listed = new DIFContext(new DIFRequest("x", Map.of("codeDocente", "916")), session);
        assertEquals(916L, new CSDFCDTeacherUser(listed).getTeacherCode());
        DIFContext other = new DIFContext(new DIFRequest("x", Map.of("codeDocente", "918")), session);
        // Teacher 918 was not listed, so the lookup gives null and sends the request back to
        // ListaDocentes.
        assertEquals(null, new CSDFCDTeacherUser(other).getTeacherCode());
        assertEquals("ListaDocentes", other.getRedirectionStage());
    }

    @Test
    void teachersRecordLetsStaffSeeThePhotoAndListsTheTeachersConsents() throws Exception {
        // A proxy HttpServletRequest is built whose getSession returns a proxy HttpSession. Each
        // setAttribute call on that session goes into this map, and every other method returns
        // null.
        Map<String, Object> httpSession = new HashMap<>();
        Object http = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class },
                (request, method, args) -> method.getName().equals("getSession") ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpSession.class },
                        (s, m, a) -> m.getName().equals("setAttribute") ? httpSession.put((String) a[0], a[1]) : null) : null);
        DIFSession session = new DIFSession("ficha");
        DIFUserImpl user = new DIFUserImpl("ana", "Ana", "x@escola.pt", null);
        user.addToGroup(NetpaGroups.FUNCIONARIOS);
        session.setUser(user);
        DIFRequest page = new DIFRequest("fichadocente", new HashMap<>(Map.of("codeDocente", "916")));
        // The proxy is attached as originalRequest so the stage's writes to the HTTP session can
        // be seen.
        page.addAttribute("originalRequest", http);
        StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("fichadocente"), new DIFContext(page, session));
        // Opening teacher 916's record as staff must set podeVisualizarPhoto to TRUE in the HTTP
        // session.
        assertEquals(Boolean.TRUE, httpSession.get("podeVisualizarPhoto"));

        // The consent belongs to configuration "1", which is made the current configuration. The
        // consent user's business id 9161 is the seeded person.
        RGPDConfiguration.getInstance().setConfigurationID("1");
        DataConsent consent = new DataConsent();
        consent.setId(9161L);
        consent.setTitle("Fotografia");
        consent.setConfigId("1");
        DIFIoCRegistry.getRegistry().getImplementation(IRGPDService.class).getDataConsentDataSet().insert(consent);
        DataConsentUser individuo = new DataConsentUser();
        individuo.setId(9161L);
        individuo.setBusinessId("9161");
        DataConsentUser.getDataSetInstance().insert(individuo);
        // The person's consent 9161 is set to true, so the teacher's record must list it as
        // granted.
        RGPDManager.getInstance().setUserConsent("9161", "9161", true);
        JSONArray consents = records(run("fichadocente", false, "_event", "userconsents", "codeDocente", "916"));
        assertEquals("Fotografia true", consents.getJSONObject(0).get("title") + " " + consents.getJSONObject(0).get("state"));
    }

    @Test
    void staffRecordOpensTheSignedInStaffMembersOwnRecord() throws Exception {
        // The staff member's record is opened with no code. The stage fills the name from the
        // signed-in user's own employee row.
        StageDispatcherServlet.StageRun ficha = run("fichafuncionario", false);
        // The nome field is declared on the stage's superclass and is private, so it is read by
        // reflection.
        java.lang.reflect.Field nome = FichaFuncionario.class.getSuperclass().getDeclaredField("nome");
        nome.setAccessible(true);
        assertEquals("Rui Manuel Sousa", nome.get(ficha.instance.getStageObject()));
    }

    @Test
    void teachersCurriculumIsStoredWithTheAreasChosen() throws Exception {
        // the models' templates are kept in the document repository of this start (in memory): seeded again here
        sql("delete from web_csd.t_curriculum_modelos");
        new CSDnetApplication().init();
        // The first model by id is used. Its id forms the name of the area checkbox.
        CurriculumModelos modelo = new ALRATRODirectoryImpl(null).getWEBCSD().getCurriculumModelosDataSet().query().sortBy("id").asList().get(0);
        // Only the area named by "config" + model id + "_dadospessoais" is switched on. For model
        // 1 the key is config1_dadospessoais.
        byte[] curriculum = document(run("curriculumdocstage", true, "_event", "gerarcurriculum", "modelo", modelo.getId().toString(),
                "config" + modelo.getId() + "_dadospessoais", "on"));
        assertTrue(new String(curriculum, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // The stored curriculum of that model keeps the areas chosen, here only dadospessoais, and
        // a document id.
        pt.bratevex.alratro.model.data.web_csd.CurriculumDoc stored = new ALRATRODirectoryImpl(null).getWEBCSD().getCurriculumDocDataSet().query()
                .equals("curriculumModelos.id", modelo.getId().toString()).singleValue();
        assertEquals("dadospessoais", stored.getAreasConf());
        assertTrue(stored.getDocumentId() != null);
    }

    @Test
    void staffSavesATeachersRecordAndATeacherEditsHisOwnOnlyWhenTheSettingAllows() throws Exception {
        // Teacher 919 is person 9191, which already has stored promotion and public-service dates.
        // Postal codes 1000-100 and 4000-400 exist for the two addresses.
        sql("insert into alratro.t_individuo (id_individuo, nm_completo, sexo, cnj_port_nec_esp, dt_promocao) values (9191, 'Rita Lopes', 'F', 'N', date '2020-05-01')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente, cd_sit_esp_doc, dt_func_pub) values (919, 9191, 'S', 'S', 0, date '2000-09-01')",
                "insert into alratro.t_tbnatural (cd_natural, ds_natural) values (9191, 'Lisboa')",
                "insert into alratro.t_tbpostais (cd_postal, cd_subcod, ds_postal) values (1000, 100, 'Lisboa'), (4000, 400, 'Porto')",
                "insert into alratro.t_tbposto_militar (id, descricao) values (9192, 'Cabo')");
        // dates that do not convert (of the person, a managed relation, and of the record) keep the stored ones; the submit saves regardless
        Object[] form = { "_formsubmitname", "fichaDocenteForm", "codeDocente", "919", "fichaDocenteFormindividuo_tablePostoMilitarId", "9192", "nome", "Rita Maria Lopes", "dataNascimento", "01-01-1970",
                "fichaDocenteFormindividuo_datePromocao", "32-13-2020", "fichaDocenteForm_dateFuncPub", "32-13-2020", "fichaDocenteForm_dateCarreira", "15-03-2010",
                "dataInicioInstituicao", "01-09-2000", "docente", "S", "docenteActivo", "S", "estadoCivil", "9161", "moradaCorreio", "P",
                "moradaPrincipal", "Rua A", "moradaSecundaria", "Rua B", "nacionalidade", "1", "numeroOrdem", "77", "paisFiscal", "2", "sexo", "F",
                "conjugePortNecEsp", "N", "situacaoEspecialDocencia", "0", "identificacao", "123", "naturalidade", "9191", "fregMoradaPrincipal", "9191",
                "fregMoradaPrincipal_naturalidade", "S", "codPostMoradaPrincipal", "1000", "subPostMoradaPrincipal", "100", "fregMoradaSecundaria", "9191",
                "fregMoradaSecundaria_naturalidade", "S", "codPostMoradaSecundaria", "4000", "subPostMoradaSecundaria", "400" };
        // The staff member submits the whole record form of teacher 919.
        run("fichadocente", false, form);
        // One query reads back the name, the parish, the order number, the teacher flag, the
        // military rank, both postal pairs and the three dates, all joined by the employee code.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet saved = connection.createStatement().executeQuery("select i.nm_completo, i.cd_freg_morada, f.nr_ordem, f.docente, i.id_posto_militar,"
                        + " to_char(i.cd_postal) || '-' || to_char(i.cd_subpos) || ' ' || to_char(i.cd_postal_2) || '-' || to_char(i.cd_subpos_2) || ' ' || i.dt_promocao || ' ' || f.dt_func_pub || ' ' || f.dt_carreira"
                        + " from alratro.t_individuo i join csp.t_funcionarios f on f.id_individuo = i.id_individuo where f.cd_funcionario = 919")) {
            saved.next();
            // The name, parish 9191, number 77, flag S and rank 9192 come from the form. The
            // postal pairs match the two addresses. The promotion and public-service dates stay as
            // seeded because their form values did not convert. The career date is the valid one
            // that was submitted.
            assertEquals("Rita Maria Lopes 9191 77 S 9192 1000-100 4000-400 2020-05-01 00:00:00 2000-09-01 00:00:00 2010-03-15 00:00:00",
                    saved.getString(1) + " " + saved.getLong(2) + " " + saved.getLong(3) + " " + saved.getString(4) + " " + saved.getLong(5) + " " + saved.getString(6));
        }
        pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration settings = pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration.getInstance();
        // With the setting off, the teacher's own record must be read-only. With it on, the record
        // must be editable.
        for (boolean allowed : new boolean[] { false, true }) {
            settings.setDocentePodeEditarFicha(allowed);
            assertEquals(!allowed, ((pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.AbstractFichaFuncionario) run("fichafuncionario", true)
                    .instance.getStageObject()).getReadOnly());
        }
        // The setting is left off at the end, as the first pass of the loop set it.
        settings.setDocentePodeEditarFicha(false);
    }

    @Test
    void staffChangeATeachersMilitaryRankAndBranch() throws Exception {
        // Person 9201 has rank 9202 and branch 9206. Person 9211 has rank 9204 and no branch.
        // Employees 920 and 921 are their teacher codes.
        sql("insert into alratro.t_tbramo_militar (id, descricao) values (9205, 'Exército'), (9206, 'Marinha')",
                "insert into alratro.t_tbposto_militar (id, descricao) values (9202, 'Cabo'), (9203, 'Sargento'), (9204, 'Tenente')",
                "insert into alratro.t_individuo (id_individuo, nm_completo, sexo, cnj_port_nec_esp, id_posto_militar, id_ramo_militar) values (9201, 'Rita Lopes', 'F', 'N', 9202, 9206), (9211, 'Luís Lopes', 'M', 'N', 9204, null)",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente, cd_sit_esp_doc) values (920, 9201, 'S', 'S', 0), (921, 9211, 'S', 'S', 0)");
        // Each submit sets a new rank and branch 9205: 920 goes from 9202 to 9203, and 921 goes
        // from 9204 to 9202 and gains a branch it had none of.
        for (String[] change : new String[][] { { "920", "9203", "Rita Maria Lopes" }, { "921", "9202", "Luís Miguel Lopes" } })
            run("fichadocente", false, "_formsubmitname", "fichaDocenteForm", "codeDocente", change[0], "fichaDocenteFormindividuo_tablePostoMilitarId", change[1],
                    "fichaDocenteFormindividuo_tableRamoMilitarId", "9205", "nome", change[2], "dataInicioInstituicao", "01-09-2000", "docente", "S", "docenteActivo", "S",
                    "estadoCivil", "9161", "moradaCorreio", "P", "sexo", "F", "conjugePortNecEsp", "N", "situacaoEspecialDocencia", "0");
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet saved = connection.createStatement().executeQuery("select listagg(nm_completo || ' ' || id_posto_militar || ' ' || id_ramo_militar, ', ')"
                        + " within group (order by id_individuo) from alratro.t_individuo where id_individuo in (9201, 9211)")) {
            saved.next();
            // Both rows must show the new name, the new rank and branch 9205, ordered by person
            // id.
            assertEquals("Rita Maria Lopes 9203 9205, Luís Miguel Lopes 9202 9205", saved.getString(1));
        }
    }

    @Test
    void staffChangeATeachersTaxCountryToOneWithoutARowClearsIt() throws Exception {
        // Only countries 9223 and 9224 have rows. Both people start with 9223 as their tax
        // country.
        sql("insert into alratro.t_tbnaciona (cd_naciona, ds_pais) values (9223, 'Cabo Verde'), (9224, 'Angola')",
                "insert into alratro.t_individuo (id_individuo, nm_completo, sexo, cnj_port_nec_esp, cd_pais_fiscal) values (9221, 'Rita Lopes', 'F', 'N', 9223), (9222, 'Luís Lopes', 'M', 'N', 9223)",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente, cd_sit_esp_doc) values (922, 9221, 'S', 'S', 0), (923, 9222, 'S', 'S', 0)");
        // Teacher 922 is sent country 9229, which has no row, and teacher 923 is sent 9224. Each
        // tax number is "2" followed by the teacher code, for example 2922.
        for (String[] change : new String[][] { { "922", "9229", "Rita Maria Lopes" }, { "923", "9224", "Luís Miguel Lopes" } })
            run("fichadocente", false, "_formsubmitname", "fichaDocenteForm", "codeDocente", change[0], "paisFiscal", change[1], "nif", "2" + change[0], "nome", change[2],
                    "dataInicioInstituicao", "01-09-2000", "docente", "S", "docenteActivo", "S", "estadoCivil", "9161", "moradaCorreio", "P", "sexo", "F",
                    "conjugePortNecEsp", "N", "situacaoEspecialDocencia", "0");
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet saved = connection.createStatement().executeQuery("select listagg(nm_completo || ' ' || nr_contribuinte || ' ' || nvl(to_char(cd_pais_fiscal), '-'), ', ')"
                        + " within group (order by id_individuo) from alratro.t_individuo where id_individuo in (9221, 9222)")) {
            saved.next();
            // nvl shows a null country as '-'. The country without a row is cleared, and 9224 is
            // stored.
            assertEquals("Rita Maria Lopes 2922 -, Luís Miguel Lopes 2923 9224", saved.getString(1));
        }
    }

    /** A grid's REST call (POST, PUT, DELETE) of the staff member, or of the teacher 916 on his own records. */
    static String rest(pt.bratevex.dif.controller.objects.RESTAction action, String stage, boolean teacher, Object... parameters) throws Exception {
        // The session id is built only from the stage and the action.
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < parameters.length; i += 2)
            values.put((String) parameters[i], parameters[i + 1]);
        DIFSession session = new DIFSession(stage + "-" + action);
        DIFUserImpl user = new DIFUserImpl(teacher ? "rui" : "ana", "Rui Sousa", "x@escola.pt", null);
        user.setAttribute("cd_funcionario", teacher ? "916" : "601");
        user.addToGroup(teacher ? NetpaGroups.DOCENTES : NetpaGroups.FUNCIONARIOS);
        session.setUser(user);
        DIFRequest request = new DIFRequest(stage, values);
        // The REST action decides which grid operation runs: POST adds, PUT changes, DELETE
        // removes.
        request.setRestAction(action);
        DIFContext context = new DIFContext(request, session);
        // The response is rendered with the same context and returned as JSON text, so callers can
        // look for "success" or error messages in it.
        return ((IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stage), context).result).getJSON(context).toString();
    }

    @Test
    void staffRecordsCredentialsAreRowsAddedListedAndTakenOutOneByOne() throws Exception {
        // Credential type 9170 has two grades, 9171 and 9172. Both are added, and then 9171 is
        // taken out.
        sql("insert into alratro.t_tbtipo_credenciacao (id, descricao) values (9170, 'Ordem')",
                "insert into alratro.t_tbgrau_credenciacao (id, descricao, id_tipo_credenciacao) values (9171, 'Membro', 9170), (9172, 'Senior', 9170)");
        pt.bratevex.alratro.model.rules.csp.config.CSPConfiguration settings = pt.bratevex.alratro.model.rules.csp.config.CSPConfiguration.getInstance();
        // The setting that lets staff edit their own record is saved before it is turned on, so it
        // can be put back.
        Boolean editavel = settings.getFuncionarioPodeEditarFicha();
        settings.setFuncionarioPodeEditarFicha(true);
        DIFSession session = new DIFSession("staff-credenciacoes"); // the record's page first: it keeps the staff member's person in the session
        runIn(session, null, "fichafuncionario");
        for (String grau : new String[] { "9171", "9172" }) {
            // Each grade is posted as a new credential. Like rest, the response is rendered with
            // the run's own context.
            StageDispatcherServlet.StageRun added = runIn(session, pt.bratevex.dif.controller.objects.RESTAction.POST, "fichafuncionario", "_event", "credenciacoes", "tableGrauCredenciacao.id", grau);
            ((IJSONResponse) added.result).getJSON(added.instance.getContext());
        }
        String membro;
        // The id of the 9171 credential of person 9161 is read straight from the table, because
        // the grid's delete needs the row id.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet row = connection.createStatement().executeQuery("select id from alratro.t_credenciacao where id_individuo = 9161 and id_grau_credenciacao = 9171")) {
            membro = row.next() ? row.getString(1) : null;
        }
        StageDispatcherServlet.StageRun deleted = runIn(session, pt.bratevex.dif.controller.objects.RESTAction.DELETE, "fichafuncionario", "_event", "credenciacoes", "id", membro);
        assertTrue(((IJSONResponse) deleted.result).getJSON(deleted.instance.getContext()).getBoolean("success"));
        String records = records(runIn(session, null, "fichafuncionario", "_event", "credenciacoes")).toString();
        // The setting is restored before the assertion, so a failed check still leaves it as it
        // was.
        settings.setFuncionarioPodeEditarFicha(editavel);
        // The remaining list has the 9172 grade with its type's description and no 9171 grade.
        assertTrue(records.contains("Senior") && records.contains("Ordem") && !records.contains("Membro"), records);
    }

    @Test
    void activityRecordGridsAddChangeAndDeleteTheTeachersRecords() throws Exception {
        pt.bratevex.dif.controller.objects.RESTAction post = pt.bratevex.dif.controller.objects.RESTAction.POST,
                put = pt.bratevex.dif.controller.objects.RESTAction.PUT, delete = pt.bratevex.dif.controller.objects.RESTAction.DELETE;
        // The teacher adds a training course on his own grid. The staff grid for 916 then gives
        // its id for the change and for the delete at the end.
        rest(post, "cursosformacaodocente", true, "_event", "cursosFormacao", "descCurso", "Folha de cálculo");
        String id = records(run("cursosformacao", false, "_event", "cursosFormacao", "codeDocente", "916")).getJSONObject(0).get("id").toString();
        rest(put, "cursosformacaodocente", true, "_event", "cursosFormacao", "id", id, "descCurso", "Processador de texto");
        assertTrue(records(run("cursosformacaodocente", true, "_event", "cursosFormacao")).toString().contains("Processador de texto"));
        sql("insert into csp.t_tbcargo (cd_cargo, ds_cargo) values (9161, 'Diretor')");
        // A management position needs an existing position code, so 9161 is inserted just before.
        rest(post, "cargosgestaodocente", true, "_event", "cargosGestao", "tableCargo.codeCargo", "9161", "dateInicio", "01-01-2020");
        assertTrue(records(run("cargosgestao", false, "_event", "cargosGestao", "codeDocente", "916")).toString().contains("Diretor"));
        // The staff member posts this record for 916, naming the teacher through
        // funcionarios.codeFuncionario.
        rest(post, "ativdesenvnatprofaltonivel", false, "_event", "ativDesenvNatProfAltoNivel", "funcionarios.codeFuncionario", "916", "descricao", "Ponte");
        assertTrue(records(run("ativdesenvnatprofaltonivel", false, "_event", "ativDesenvNatProfAltoNivel", "codeDocente", "916")).toString().contains("Ponte"));
        rest(post, "premioslouvoresdocente", true, "_event", "premioslouvores", "codeTipo", "P", "ambito", "I", "descricao", "Prémio Gulbenkian",
                "dataEntrega", "10-05-2021", "reconhecidoMerito", "S", "observacoes", "Ciência");
        // The prizes are filtered by type P and by a date window that holds the delivery date, and
        // the stored flag and notes are checked.
        String premios = records(run("premioslouvores", false, "_event", "premioslouvores", "codeDocente", "916", "filtroTipo", "P",
                "filtroDataDe", "01-01-2021", "filtroDataAte", "31-12-2021")).toString();
        assertTrue(premios.contains("Prémio Gulbenkian") && premios.contains("\"reconhecidoMerito\":\"S\"") && premios.contains("Ciência"), premios);
        rest(post, "experienciaprofissionaldocente", true, "_event", "experienciaProfissional", "id.codeNivel", "1", "descricao", "Engenheiro");
        // The experience row's id joins teacher code and level, for example "916:1" for level 1 of
        // teacher 916.
        rest(put, "experienciaprofissionaldocente", true, "_event", "experienciaProfissional", "id", "916:1", "descricao", "Engenheiro civil");
        assertTrue(records(run("experienciaprofissional", false, "_event", "experienciaProfissional", "codeDocente", "916")).toString().contains("Engenheiro civil"));
        rest(delete, "experienciaprofissionaldocente", true, "_event", "experienciaProfissional", "id", "916:1");
        rest(delete, "cursosformacaodocente", true, "_event", "cursosFormacao", "id", id);
        // After both deletes, the experience grid and the training grid of 916 must be empty, and
        // their sum is 0.
        assertEquals(0, records(run("experienciaprofissional", false, "_event", "experienciaProfissional", "codeDocente", "916")).length()
                + records(run("cursosformacao", false, "_event", "cursosFormacao", "codeDocente", "916")).length());
    }

    @Test
    void aManagementPositionsInstitutionsAreAddedListedAndDeleted() throws Exception {
        pt.bratevex.dif.controller.objects.RESTAction post = pt.bratevex.dif.controller.objects.RESTAction.POST;
        // Position 9162 of teacher 916 is the row the institutions are attached to. Institutions
        // 9161 and 9162 are what it is attached to.
        sql("insert into csp.t_tbcargo (cd_cargo, ds_cargo) values (9162, 'Vice-diretor')",
                "insert into csp.t_cargo (id, cd_funcionario, cd_cargo, dt_inicio) values (9162, 916, 9162, date '2021-01-01')",
                "insert into alratro.t_tbinstituic (cd_instituic, ds_instituic) values (9161, 'Escola A'), (9162, 'Escola B')");
        Object[] grid = {"_event", "cargosGestaoInst", "codeDocente", "916", "cargoID", "9162"};
        // The shared grid pairs are extended with the institution key, one post for each
        // institution. Each post must answer success true.
        for (String instituicao : new String[] {"9161", "9162"})
            assertTrue(rest(post, "cargosgestao", false, java.util.stream.Stream.concat(java.util.Arrays.stream(grid),
                    java.util.stream.Stream.of("tableInstituic.codeInstituic", instituicao)).toArray()).contains("\"success\":true"));
        JSONArray linhas = records(run("cargosgestao", false, grid));
        assertTrue(linhas.length() == 2 && linhas.toString().contains("Escola B"), linhas.toString());
        // The first listed row is removed by its id. One of the two must remain.
        rest(pt.bratevex.dif.controller.objects.RESTAction.DELETE, "cargosgestao", false, "_event", "cargosGestaoInst", "codeDocente", "916",
                "cargoID", "9162", "id", linhas.getJSONObject(0).get("id").toString());
        assertEquals(1, records(run("cargosgestao", false, grid)).length());
    }

    @Test
    void recordGridsJoiningReferenceTablesListTheTeachersRecords() throws Exception {
        sql("insert into alratro.t_tbhabilitacoes (cd_habilitacoes, ds_habilitacao) values (9161, 'Doutoramento')",
                "insert into alratro.t_tbnaciona (cd_naciona, ds_pais) values (9161, 'Portugal')",
                "insert into csp.t_habilit_liter (cd_funcionario, cd_nivel, cd_habilitacoes, cd_naciona, descricao) values (916, 1, 9161, 9161, 'Matemática')",
                "insert into csp.t_tbforma_obtencao_esp (codigo, descricao) values (9161, 'Provas')",
                "insert into csp.t_tbreconhecimento_esp (codigo, nome) values (9161, 'Universidade')",
                "insert into csp.t_titulo_especialista (id, cd_funcionario, cd_forma_obtencao_esp, cd_reconhecimento_esp, observacoes) values (9161, 916, 9161, 9161, 'Informática')",
                "insert into csd.t_tborientacao (cd_orientacao, ds_orientacao) values (9161, 'Orientador')",
                "insert into csd.t_orienta_tese (id, cd_funcionario, cd_orientacao, cd_tipo, ds_tese) values (9161, 916, 9161, 'M', 'Grafos')",
                "insert into csd.t_juri_tese (id, cd_docente, cd_tipo, ds_tese) values (9161, 916, 'M', 'Redes')",
                "insert into csd.t_tbtipo_ligacao_ui (id, descricao) values (9161, 'Membro')",
                "insert into csd.t_tbunid_investigacao (id, descricao) values (9161, 'Centro de Matemática')",
                "insert into csd.t_unidade_investigacao (id, cd_funcionario, id_tipo_ligacao_ui, id_unid_investigacao) values (9161, 916, 9161, 9161)");
        // Each entry gives a stage id, its event and a text from the joined reference table that
        // its record of 916 must show.
        String[][] grids = { { "habilitacoesliterarias", "habilitacoesliterarias", "Doutoramento" }, { "titulosespecialista", "titulosEspecialista", "Informática" },
                { "orientacaoteses", "orientacaoTeses", "Grafos" }, { "participacaojuriteses", "participacaoJuriTeses", "Redes" },
                { "unidadeinvestigacao", "unidadeInvestigacao", "Centro de Matemática" } };
        for (String[] grid : grids)
            assertTrue(records(run(grid[0], false, "_event", grid[1], "codeDocente", "916")).toString().contains(grid[2]), grid[0]);
    }

    @Test
    void degreePickersOfferThePublicDegreesInstitutionsAndCourses() throws Exception {
        // Degree 9171 is public and 9172 is not. Institutions 9173 and 9175 are public, with types
        // N and E, and 9174 is not. Course 9171 is public and 9172 is not, and both courses are
        // tied to institution 9173.
        sql("insert into alratro.t_tbhabilitacoes (cd_habilitacao, cd_habilitacoes, ds_habilitacao, tipo, publico) values (9171, 9171, 'Doutoramento no estrangeiro', 'E', 'S'),"
                        + " (9172, 9172, 'Bacharelato antigo', 'N', 'N')",
                "insert into alratro.t_tbinst_prov (cd_instituicao, ds_instituicao, cd_publico, tipo) values (9173, 'Universidade do Porto', 'S', 'N'),"
                        + " (9174, 'Instituto fechado', 'N', 'N'), (9175, 'Universidade de Vigo', 'S', 'E')",
                "insert into alratro.t_tbcursos_prov (cd_curso, ds_curso, publico) values (9171, 'Matemática', 'S'), (9172, 'Curso extinto', 'N')",
                "insert into alratro.t_assoc_curso_inst_prov (cd_curso, cd_instituicao) values (9171, 9173), (9172, 9173)");
        String listed = "";
        // Each picker is an event with optional pairs. The ids of all its options are added to one
        // string.
        for (Object[] picker : new Object[][] { { "tabHabilitacoes" }, { "tabInstituicoes" }, { "tabInstituicoes", "campoHabilitacaoAjax", "9171" },
                { "tabCursos", "campoInstituicaoAjax", "9173" } }) {
            // "_event" is put in front of each picker's own values to make the stage's key and
            // value pairs.
            Object[] parameters = new Object[picker.length + 1];
            parameters[0] = "_event";
            System.arraycopy(picker, 0, parameters, 1, picker.length);
            JSONArray options = records(run("habilitacoesliterarias", false, parameters));
            for (int i = 0; i < options.length(); i++)
                listed += options.getJSONObject(i).get("id") + " ";
        }
        // The public degree gives 9171. All institutions give 9175 and 9173, in the order the
        // stage returns them. With degree 9171, of type E, only 9175 is offered. The courses of
        // 9173 give 9171 alone.
        assertEquals("9171 9175 9173 9175 9171 ", listed);
    }

    @Test
    void contractedHoursFilterSplitsTheTeachersBelowAndAboveTheirContract() throws Exception {
        // Teacher 916 is contracted for 150 period hours and teaches 60 annual hours. Teacher 917
        // is contracted for 30 and teaches 75 in a new class.
        sql("insert into csd.t_historico_docente (cd_lectivo, cd_docente, horas_contratadas, horas_cont_periodo) values ('202324', 916, '10', '150')",
                "insert into csd.t_historico_docente (cd_lectivo, cd_docente, horas_contratadas, horas_cont_periodo) values ('202324', 917, '2', '30')",
                "insert into csd.t_doc_turma (cd_docente, cd_discip, cd_lectivo, cd_duracao, cd_turma, nr_hora_semnl, nr_hora_anual) values (917, 9161, '202324', 'S1', 'T2', 5, 75)");
        String listed = "";
        // Filter T lists both teachers, E only the one above its contract and A only the one
        // below, tagged with the filter letter.
        for (String filtro : new String[] { "T", "E", "A" }) {
            JSONArray docentes = records(run("controlohorascontratadas", false, "_event", "listagemControloHorasContratadas", "filtroAnoLectivo", "202324", "filtroHoras", filtro));
            for (int i = 0; i < docentes.length(); i++)
                listed += filtro + docentes.getJSONObject(i).get("codeDocente") + " ";
        }
        assertEquals("T916 T917 E917 A916 ", listed); // 917 teaches more than its contract (excess), 916 less (below)
    }

    @Test
    void staffOpensACourseUnitsTeachingMaterialAndAChangeKeepsTheOldVersion() throws Exception {
        // The MERGE makes sure the year code exists without failing if another test already added
        // it. A material type and a material category are needed for the material.
        sql("merge into cse.t_tblectivo (cd_lectivo) key (cd_lectivo) values ('202324')", "insert into cse.t_tbmap_tipo (id, descricao) values (9161, 'Texto')",
                "insert into cse.t_tbmap_categoria (id, descricao) values (9161, 'Apontamentos')");
        pt.bratevex.dif.controller.objects.RESTAction post = pt.bratevex.dif.controller.objects.RESTAction.POST;
        // The staff member opens unit 9161 for the year. Its id in the listing identifies the unit
        // the material belongs to.
        rest(post, "materialpedagogicofunc", false, "_event", "ucanoletivo", "tableLectivo.codeLectivo", "202324", "tableDiscip.codeDiscip", "9161");
        JSONArray ucs = records(run("materialpedagogicofunc", false, "_event", "ucanoletivo", "codeLectivoFilter", "202324"));
        assertTrue(ucs.toString().contains("Álgebra Linear"), ucs.toString());
        String uc = ucs.getJSONObject(0).get("id").toString();
        rest(post, "materialpedagogicofunc", false, "_event", "materialpedagogico", "ucId", uc, "titulo", "Sebenta", "tableMapTipo.id", "9161", "tableMapCategoria.id", "9161");
        String id = records(run("materialpedagogicofunc", false, "_event", "materialpedagogico", "ucId", uc)).getJSONObject(0).get("id").toString();
        // The PUT changes the title of the material created above.
        rest(pt.bratevex.dif.controller.objects.RESTAction.PUT, "materialpedagogicofunc", false, "_event", "materialpedagogico", "ucId", uc, "id", id, "titulo", "Sebenta 2");
        String material = records(run("materialpedagogicofunc", false, "_event", "materialpedagogico", "ucId", uc)).getJSONObject(0).toString();
        // After the change the listing shows the new title, version 2 and the category's
        // description.
        assertTrue(material.contains("\"titulo\":\"Sebenta 2\"") && material.contains("\"versao\":2") && material.contains("Apontamentos"), material);
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet old = connection.createStatement().executeQuery("select titulo, versao from cse.t_mat_pedagogico_hist where id_mat_pedagogico = " + id)) {
            assertTrue(old.next());
            // The old title "Sebenta" and version 1, joined by a space, give "Sebenta 1".
            assertEquals("Sebenta 1", old.getString(1) + " " + old.getLong(2));
        }
    }

    @Test
    void staffTakingAUnitOutOfTheTeachingMaterialListStoresIt() throws Exception {
        // Unit 9181 is in the material list (flag S) for year code 201920.
        sql("merge into cse.t_tblectivo (cd_lectivo) key (cd_lectivo) values ('201920')",
                "insert into cse.t_uc_ano_letivo (id, cd_discip, cd_lectivo, material_pedagogico) values (9181, 9161, '201920', 'S')");
        // A DELETE on the unit grid does not remove the row: the unit must remain with its flag
        // set to N.
        rest(pt.bratevex.dif.controller.objects.RESTAction.DELETE, "materialpedagogicofunc", false, "_event", "ucanoletivo", "id", "9181");
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet uc = connection.createStatement().executeQuery("select material_pedagogico from cse.t_uc_ano_letivo where id = 9181")) {
            assertTrue(uc.next());
            assertEquals("N", uc.getString(1));
        }
    }

    @Test
    void teachersActivityGridsStoreTheTeachersRecordsAndFilterThemByPeriod() throws Exception {
        sql("insert into csd.t_tbtipo_func_inst (codigo, tipo) values (9161, 'Direção')", "insert into csd.t_tbtipo_pub (cd_tipo_pub, ds_tipo_pub) values (9161, 'Artigo')",
                "insert into alratro.t_tbnaciona (cd_naciona, ds_pais) values (9167, 'Espanha')",
                "insert into csd.t_tborientacao (cd_orientacao, ds_orientacao) values (9167, 'Consultor')");
        // Each row gives the stage, the event, the description field, the date field, the
        // reference field and the country field. An empty name means the grid has no such field.
        String[][] grids = { { "atividadesassociativas", "atividadesAssociativas", "descActividade", "dateInicio", "", "" },
                { "colaboracaoprojetos", "colaboracaoProjetos", "descCofinancia", "dateInicio", "tableOrientacao.codeOrientacao", "tableNaciona.codeNaciona" },
                { "funcoesinstitucionais", "funcoesInstitucionais", "descFuncao", "dateInicio", "tableTipoFuncInst.codigo", "" },
                { "publicacoes", "publicacoes", "descTitulo", "datePublicacao", "tableTipoPub.codeTipoPub", "tableNaciona.codeNaciona" } };
        pt.bratevex.dif.controller.objects.RESTAction post = pt.bratevex.dif.controller.objects.RESTAction.POST;
        for (String[] grid : grids) {
            // The orientation field takes 9167, which is the only orientation inserted here. Other
            // reference fields take 9161, and the country takes 9167.
            rest(post, grid[0], true, "_event", grid[1], grid[2], "Registo " + grid[0], grid[3], "10-03-2022", "dateFim", "10-04-2022", grid[4], grid[4].startsWith("tableOrientacao") ? "9167" : "9161", grid[5], "9167");
            // The window around the record's start must list it together with the teacher's code.
            String year = records(run(grid[0], true, "_event", grid[1], "filtroDataDe", "01-03-2022", "filtroDataAte", "31-03-2022")).toString();
            assertTrue(year.contains("Registo " + grid[0]) && year.contains("916"), grid[0] + year);
            // A window in a later year must return no rows for each grid.
            assertEquals(0, records(run(grid[0], true, "_event", grid[1], "filtroDataDe", "01-01-2023", "filtroDataAte", "31-12-2023")).length(), grid[0]);
        }
    }

    @Test
    void aStillActiveInstitutionalFunctionIsListedForALaterPeriod() throws Exception {
        sql("insert into csd.t_tbtipo_func_inst (codigo, tipo) values (9171, 'Coordenação')");
        // The function is stored with a start date and no end date.
        rest(pt.bratevex.dif.controller.objects.RESTAction.POST, "funcoesinstitucionais", true, "_event", "funcoesInstitucionais",
                "descFuncao", "Coordenador em funções", "dateInicio", "01-09-2024", "tableTipoFuncInst.codigo", "9171");
        // The window starts long after the start date, yet the function still open must be listed.
        String periodo = records(run("funcoesinstitucionais", true, "_event", "funcoesInstitucionais", "filtroDataDe", "01-03-2025",
                "filtroDataAte", "31-03-2025")).toString();
        assertTrue(periodo.contains("Coordenador em funções"), periodo);
    }

    @Test
    void otherActivitiesAreKeptApartFromTeachingOnesForTheTeacherAndTheStaff() throws Exception {
        sql("insert into csd.t_tbtipo_activ (cd_tipo_activ, ds_tipo_activ) values (9161, 'Seminário')");
        pt.bratevex.dif.controller.objects.RESTAction post = pt.bratevex.dif.controller.objects.RESTAction.POST;
        // The teacher records an activity of type 9161 on his non-teaching grid, and the staff
        // member records a teaching activity of the same type for 916.
        rest(post, "outrasactividadesnaolectivas", true, "_event", "outrasactividadesnaolectivas", "tableTipoActiv.codeTipoActiv", "9161",
                "descricao", "Seminário de Álgebra", "dateInicio", "01-02-2022", "dateFim", "28-02-2022");
        rest(post, "actividadeslectivas", false, "_event", "actividadeslectivas", "codeDocente", "916", "tableTipoActiv.codeTipoActiv", "9161",
                "descricao", "Aulas de apoio", "dateInicio", "01-03-2022", "dateFim", "31-03-2022", "periodicidade", "-1");
        // The non-teaching list of 916 has the seminar and not the teaching activity.
        String outras = records(run("actividadesnaolectivas", false, "_event", "actividadesnaolectivas", "codeDocente", "916")).toString();
        assertTrue(outras.contains("Seminário de Álgebra") && !outras.contains("Aulas de apoio"), outras);
        // The teaching list, filtered by part of the teacher's name and by a window around its
        // dates, shows only the teaching activity.
        String lectivas = records(run("actividadeslectivas", false, "_event", "actividadeslectivas", "filtroDocente", "Sousa",
                "filtroDataDe", "15-03-2022", "filtroDataAte", "15-04-2022")).toString();
        assertTrue(lectivas.contains("Aulas de apoio") && !lectivas.contains("Seminário de"), lectivas);
        // The teacher's own window covers only the seminar's month, so exactly one row is listed.
        assertEquals(1, records(run("actividadesnaolectivasdocente", true, "_event", "actividadesnaolectivas", "filtroDataDe", "01-01-2022",
                "filtroDataAte", "10-02-2022")).length());
    }

    @Test
    void teachersIdentificationCodesAreHisOwnAndTheCienciaIdIsTheOneOfItsType() throws Exception {
        sql("insert into alratro.t_tbtipo_cod_identificacao (cd_tipo_cod_id, ds_tipo_cod_id) values (9161, 'Ciência ID')");
        // The teacher stores an identification code of type 9161. The staff record then lists it
        // with the type's description.
        rest(pt.bratevex.dif.controller.objects.RESTAction.POST, "codigosidentificacaodocente", true, "_event", "codigosidentificacaodocente",
                "codigo", "1A2B-3C4D-5E6F", "tableTipoCodIdentificacao.codeTipoCodId", "9161");
        String codigos = records(run("fichadocente", false, "_event", "codigosIdentificaDocente", "codeDocente", "916")).toString();
        assertTrue(codigos.contains("1A2B-3C4D-5E6F") && codigos.contains("Ciência ID"), codigos);
        pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration settings = pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration.getInstance();
        // The configured type is saved before it is changed and put back at the end.
        Long tipo = settings.getTipoIdentificacaoCienciaID();
        settings.setTipoIdentificacaoCienciaID(9161L);
        // With type 9161 configured as the one to read, the cienciaID event answers the stored
        // code as a plain string.
        assertEquals("1A2B-3C4D-5E6F", run("publicacoes", true, "_event", "cienciaID").result);
        // Submitting an id that does not match must produce the invalid-id message in the submit's
        // result.
        StageDispatcherServlet.StageRun submit = run("publicacoes", true, "_formsubmitname", "cienciaVitaeForm", "cienciaVitaeId", "9999-9999-9999");
        assertTrue(String.valueOf(submit.result).contains("Ciência ID inválido"), String.valueOf(submit.result)); // answered (the submit runs whatever the errors)
        settings.setTipoIdentificacaoCienciaID(tipo);
    }

    /** The stage's event run in the given session (of the teacher 916 or of the staff member 601), with a REST action if given. */
    static StageDispatcherServlet.StageRun runIn(DIFSession session, pt.bratevex.dif.controller.objects.RESTAction action, String stage, Object... parameters) {
        // A user is added only when the session has none, so a session reused across calls keeps
        // its user and its attributes. A session id starting with "t" makes teacher 916, for
        // example "t-curriculum". Any other id makes staff member 601, for example "s-curriculum".
        if (session.getUser() == null) {
            boolean teacher = session.getSessionID().startsWith("t");
            DIFUserImpl user = new DIFUserImpl(teacher ? "rui" : "ana", "Rui Sousa", "x@escola.pt", null);
            user.setAttribute("cd_funcionario", teacher ? "916" : "601");
            user.addToGroup(teacher ? NetpaGroups.DOCENTES : NetpaGroups.FUNCIONARIOS);
            session.setUser(user);
        }
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < parameters.length; i += 2)
            values.put((String) parameters[i], parameters[i + 1]);
        DIFRequest request = new DIFRequest(stage, values);
        // A null action runs the stage's event or page, not a grid operation.
        request.setRestAction(action);
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stage), new DIFContext(request, session));
    }

    @Test
    void staffUploadACurriculumModelAndRenameItsAreasAndTeachersPrintIt() throws Exception {
        // The template is a minimal report with a cdDocente parameter and a Boolean parameter
        // mostraFoto. The parameter's description becomes the label of the curriculum area.
        pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry template = new pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry();
        template.setFileName("breve.jrxml");
        template.setBytes(("<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" name=\"breve\" whenNoDataType=\"AllSectionsNoDetail\">"
                + "<parameter name=\"cdDocente\" class=\"java.lang.String\"/><parameter name=\"mostraFoto\" class=\"java.lang.Boolean\">"
                + "<parameterDescription><![CDATA[Fotografia]]></parameterDescription></parameter><title><band height=\"20\"><textField><reportElement x=\"0\" y=\"0\" width=\"200\" height=\"20\"/>"
                + "<textFieldExpression><![CDATA[$P{cdDocente}]]></textFieldExpression></textField></band></title></jasperReport>").getBytes(StandardCharsets.UTF_8));
        DIFSession staff = new DIFSession("s-curriculum");
        // The upload form stores the template as model "Breve", and its id is left in the stage
        // results as openModelID.
        StageDispatcherServlet.StageRun upload = runIn(staff, null, "configcurriculumdoc", "_formsubmitname", "modeloForm", "modeloDocumentEntry", template, "newName", "Breve");
        Object id = upload.instance.getContext().getStageResults().get("openModelID");
        // The model's configuration lists the area parameter with its description as its value.
        assertEquals("[{\"id\":\"mostraFoto\",\"value\":\"Fotografia\"}]", records(runIn(staff, null, "configcurriculumdoc", "_event", "modeloConfigs", "modelID", id)).toString());
        // The PUT renames the area's label to "Foto". Rendering the response with the run's
        // context completes the call.
        StageDispatcherServlet.StageRun put = runIn(staff, pt.bratevex.dif.controller.objects.RESTAction.PUT, "configcurriculumdoc", "_event", "modeloConfigs",
                "modelID", id, "id", "mostraFoto", "value", "Foto");
        ((IJSONResponse) put.result).getJSON(put.instance.getContext());
        // The update stores the edited labels on the model as "name=label" pairs, next to the
        // model's description.
        runIn(staff, null, "configcurriculumdoc", "_event", "updateModelConfigParams", "modelID", id);
        IDataSet<CurriculumModelos> modelos = new ALRATRODirectoryImpl(null).getWEBCSD().getCurriculumModelosDataSet();
        assertEquals("Breve mostraFoto=Foto", modelos.get(id.toString()).getDescricao() + " " + modelos.get(id.toString()).getAreasConfig());
        // A reset takes the labels back from the template, so the description "Fotografia"
        // returns.
        runIn(staff, null, "configcurriculumdoc", "_event", "resetModelConfigParams", "modelID", id);
        assertEquals("mostraFoto=Fotografia", modelos.get(id.toString()).getAreasConfig());
        // A teacher session prints a curriculum from the new model with the area switched on, and
        // the output must be a PDF.
        StageDispatcherServlet.StageRun curriculum = runIn(new DIFSession("t-curriculum"), null, "curriculumdoc", "_event", "gerarcurriculum", "modelo", id.toString(), "mostraFoto", "true");
        assertTrue(new String(document(curriculum), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // Opening the teacher's curriculum home without an event must produce a page.
        assertEquals(StageDispatcherServlet.StageRun.Kind.PAGE, runIn(new DIFSession("t-home"), null, "curriculumdochomestage").kind);
        // The model is removed, so another test that expects three models still finds three.
        modelos.delete(id.toString());
    }

    @Test
    void staffRecordAndChangeATeachersEmploymentRelation() throws Exception {
        sql("insert into csp.t_tbreljuridica (cd_rel_juridica, ds_rel_juridica) values (9161, 'Contrato a termo')");
        // The staff member records an employment relation of type 9161 for 916.
        rest(pt.bratevex.dif.controller.objects.RESTAction.POST, "relacoesjuridicasemprego", false, "_event", "relacoesjuridicasemprego", "codeDocente", "916",
                "tableReljuridica.codeRelJuridica", "9161", "dateInicio", "01-09-2020", "observacoes", "Tempo parcial");
        // The grid is filtered by part of the teacher's name. The first row's id is the relation
        // to change.
        String id = records(run("relacoesjuridicasemprego", false, "_event", "relacoesjuridicasemprego", "filtroDocente", "Sousa")).getJSONObject(0).get("id").toString();
        rest(pt.bratevex.dif.controller.objects.RESTAction.PUT, "relacoesjuridicasemprego", false, "_event", "relacoesjuridicasemprego", "id", id,
                "dateFim", "31-08-2023", "observacoes", "Tempo integral");
        String relacoes = records(run("relacoesjuridicasemprego", false, "_event", "relacoesjuridicasemprego", "codeDocente", "916")).toString();
        // The list for 916 must show the type's description, the new notes and the end date that
        // was set.
        assertTrue(relacoes.contains("Contrato a termo") && relacoes.contains("Tempo integral") && relacoes.contains("31-08-2023"), relacoes);
    }

    @Test
    void teacherConsultationListsTheRegenciesOfTheTypeAndUnitChosen() throws Exception {
        // Regency 9163 is of type 'D' for unit 9161 in year code 202425.
        sql("insert into tbtipo_regencia (id, descricao, tipo) values (9163, 'Responsável', 'D')",
                "insert into reg_docente (id_reg_doc, id_tipo_reg, cd_docente, cd_discip, cd_lectivo) values (9163, 9163, 916, 9161, '202425')");
        // Filtering by type D and by unit 9161 lists the regency with its type and its year code.
        String regencias = records(run("consultadocente", false, "_event", "regencias", "filtroTipoReg", "D", "filterDisciplinaPicker", "9161")).toString();
        assertTrue(regencias.contains("Responsável") && regencias.contains("202425"), regencias);
        // Filtering by type C must not list the year code of the type-D regency.
        assertTrue(records(run("consultadocente", false, "_event", "regencias", "filtroTipoReg", "C")).toString().indexOf("202425") < 0);
        assertTrue(records(run("consultadocente", false, "_event", "docentes")).toString().contains("Rui Manuel Sousa"));
    }

    @Test
    void teacherConsultationOfTheDefaultTypeListsTheRegenciesOfEveryType() throws Exception {
        // Regency 9168 is of kind 'A' and has no unit.
        sql("insert into tbtipo_regencia (id, descricao, tipo) values (9168, 'Coordenador de área', 'A')",
                "insert into reg_docente (id_reg_doc, id_tipo_reg, cd_docente, cd_lectivo) values (9168, 9168, 916, '202425')");
        // With no type filter, the kind 'A' regency must also be listed.
        String regencias = records(run("consultadocente", false, "_event", "regencias")).toString();
        assertTrue(regencias.contains("Coordenador de área"), regencias);
    }

    @Test
    void staffFilterTheTeachersPrizesByHisNumberAndSeeTheirType() throws Exception {
        // Prize 9161 of 916 is of type 'O'. It is inserted directly, not through the grid.
        sql("insert into csd.t_premios_doc (id, cd_funcionario, cd_tipo, ambito, descricao, reconhecido_merito) values (9161, 916, 'O', 'N', 'Bolsa de mérito', 'S')");
        String premios = records(run("premioslouvores", false, "_event", "premioslouvores", "filtroDocente", "916")).toString();
        // Filtering by the teacher's number finds the prize, with TipoCalc showing "Outro" for
        // type 'O'.
        assertTrue(premios.contains("Bolsa de mérito") && premios.contains("\"TipoCalc\":\"Outro\""), premios);
    }

    @Test
    void staffAddATeachersRegencyOnceAndListItWithTheUnitItIsFor() throws Exception {
        sql("insert into tbtipo_regencia (id, descricao, tipo) values (9164, 'Regente de UC', 'D')", "merge into cse.t_tblectivo (cd_lectivo) key (cd_lectivo) values ('202526')");
        // The same regency is posted twice: type 9164 in year code 202526, with codeRegencia 9161,
        // the seeded unit.
        Object[] regencia = { "_event", "regencias", "codeDocente", "916", "tableLectivo.codeLectivo", "202526", "tableTipoRegencia.id", "9164", "codeRegencia", "9161" };
        pt.bratevex.dif.controller.objects.RESTAction post = pt.bratevex.dif.controller.objects.RESTAction.POST;
        assertTrue(rest(post, "regencias", false, regencia).contains("\"success\":true"));
        // The repeated post must be refused with the message that the teacher already has this
        // regency.
        assertTrue(rest(post, "regencias", false, regencia).contains("já tem esta regência"));
        String regencias = records(run("regencias", false, "_event", "regencias", "codeDocente", "916", "filtroAnoLectivo", "202526")).toString();
        assertTrue(regencias.contains("Regente de UC") && regencias.contains("Álgebra Linear"), regencias);
        // Only one row remains for that year, so the refused post stored nothing.
        assertEquals(1, records(run("regencias", false, "_event", "regencias", "codeDocente", "916", "filtroAnoLectivo", "202526")).length());
    }

    @Test
    void aCourseCoordinatorListsHisCoursesOfTheYearAndOpensOneAsTheContextOfTheChosenList() throws Exception {
        // Regency 9165 makes 916 coordinator (kind 'C') of course 9161 in year code 202324 only.
        sql("merge into cse.t_cursos (cd_curso, nm_curso) key (cd_curso) values (9161, 'Matemática')", "insert into tbtipo_regencia (id, descricao, tipo) values (9165, 'Coordenador', 'C')",
                "insert into reg_docente (id_reg_doc, id_tipo_reg, cd_docente, cd_curso, cd_lectivo) values (9165, 9165, 916, 9161, '202324')");
        String cursos = records(run("gestaocoordenacaocursosdocente", true, "_event", "listaCursos", "filtroAnoLectivo", "202324")).toString();
        assertTrue(cursos.contains("Matemática"), cursos);
        // In year code 202223 the teacher coordinates nothing, so the list is empty.
        assertEquals(0, records(run("gestaocoordenacaocursosdocente", true, "_event", "listaCursos", "filtroAnoLectivo", "202223")).length());
        DIFSession session = new DIFSession("t-coordenacao");
        // Opening regency 9165 with a redirectTo sends the request to that stage and keeps the
        // chosen course in the session.
        StageDispatcherServlet.StageRun abre = runIn(session, null, "gestaocoordenacaocursosdocente", "filtroAnoLectivo", "202324", "idRegDocSelected", "9165",
                "redirectTo", "ConsultaDeAlunos");
        assertEquals("ConsultaDeAlunos", abre.instance.getContext().getRedirectionStage());
        // The coordination context kept in the session carries course 9161.
        assertEquals(9161L, ((pt.bratevex.alratro.model.rules.csd.uc.DocenteCoordenacaoContext) session.getAttribute("DocenteCoordenacaoContext_SessionID")).getCodeCurso());
        // The coordination stage, run in a new teacher session, must report 916 as course regent.
        assertTrue(((pt.bratevex.alratro.entities.csdnet.docente.coordenacao.GestaoCoordenacaoDocente) run("gestaocoordenacaodocente", true).instance.getStageObject())
                .getIsDocenteRegenteCurso());
    }

    @Test
    void markingADegreeOrASpecialistTitleAsCurrentUnmarksTheTeachersOtherOnes() throws Exception {
        // Employee 917 has degree levels 1 (current) and 2 (not current) and specialist titles
        // 9171 (current) and 9172 (not current).
        sql("insert into csp.t_habilit_liter (cd_funcionario, cd_nivel, cd_actual) values (917, 1, 'S'), (917, 2, 'N')",
                "insert into csp.t_titulo_especialista (id, cd_funcionario, atual) values (9171, 917, 'S'), (9172, 917, 'N')");
        // The chosen row is named as the employee code, ".#." and the level, or the title id in
        // the next submit.
        run("habilitacoesliterarias", false, "_formsubmitname", "formMarcarAtual", "idMarcarAtual", "917.#.2");
        run("titulosespecialista", false, "_formsubmitname", "formMarcarAtual", "idMarcarAtual", "917.#.9172");
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet atuais = connection.createStatement().executeQuery("select (select listagg(cd_nivel || cd_actual, ' ') within group (order by cd_nivel)"
                        + " from csp.t_habilit_liter where cd_funcionario = 917) || ' ' || (select listagg(id || atual, ' ') within group (order by id)"
                        + " from csp.t_titulo_especialista where cd_funcionario = 917)")) {
            atuais.next();
            // Levels are listed in order as level plus flag, then titles as id plus flag. Marking
            // level 2 and title 9172 takes the mark off level 1 and title 9171.
            assertEquals("1N 2S 9171N 9172S", atuais.getString(1));
        }
    }

    @Test
    void staffAddTheSupportTablesRecords() throws Exception {
        // Each entry gives a support table's event, its code field and its description field. A
        // new row with code 9779 is posted to each table.
        String[][] tables = { { "tabelaAreaEstudo", "codeAreaEstudo", "descAreaEstudo" }, { "tabelaCargoGestao", "codeCargo", "descCargo" },
                { "tabelaClassifAtividade", "codeClassAct", "descClassAct" }, { "tabelaClassifHabilitacao", "codeClassQual", "descClassQual" },
                { "tabelaCursoProv", "codeCurso", "descCurso" }, { "tabelaEspecialidade", "codeEspcAcad", "descEspcAcad" },
                { "tabelaFormasObtencaoEsp", "codigo", "descricao" }, { "tabelaHabilitacao", "codeHabilitacao", "descHabilitacao" },
                { "tabelaInstProv", "codeInstituicao", "descInstituicao" }, { "tabelaLocal", "codeLocalTrab", "descLocalTrab" },
                { "tabelaProfissao", "codeProfissao", "descProfissao" }, { "tabelaProva", "codeProva", "descProva" },
                { "tabelaReconhecimentoEsp", "codigo", "nome" }, { "tabelaReljuridica", "codeRelJuridica", "descRelJuridica" },
                { "tabelaTipoAtividade", "codeTipoActiv", "descTipoActiv" }, { "tabelaTipoFuncaoInst", "codigo", "tipo" },
                { "tabelaTipoJuri", "codeFuncJuri", "descFuncJuri" }, { "tabelaTipoLigacaoUI", "id", "descricao" },
                { "tabelaTipoOrientacao", "codeOrientacao", "descOrientacao" }, { "tabelaTipoRegencia", "id", "descricao" },
                { "tabelaTipoUI", "codeTipoUi", "descTipoUi" }, { "tabelaUnidInvestigacao", "id", "descricao" } };
        // Failures are collected with the POST's answer, so the single assertion names every table
        // that failed.
        String failed = "";
        for (String[] table : tables) {
            String answer = rest(pt.bratevex.dif.controller.objects.RESTAction.POST, "configuracao", false, "_event", table[0], table[1], "9779", table[2], "Novo " + table[0]);
            // A table counts as failed when its listing does not show the new description after
            // the post.
            if (!records(run("configuracao", false, "_event", table[0])).toString().contains("Novo " + table[0]))
                failed += table[0] + " " + answer + "\n";
        }
        assertEquals("", failed);
        // Afterwards only the regency type with id 9779 is deleted. The other tables keep their
        // 9779 rows.
        sql("delete from tbtipo_regencia where id = 9779");
    }

    @Test
    void aTeacherAddsALanguageWithItsLevelsThatTheStaffListsForHim() throws Exception {
        // French is added to the dictionary, together with reading level 9161 (B2, Independente).
        sql("insert into alratro.t_idiomas_dic (id_unico, sigla, idioma) values (9163, 'FR', 'Francês')",
                "insert into alratro.t_tbnivel_idioma (id, nivel, categoria) values (9161, 'B2', 'Independente')");
        // The teacher adds French with that reading level.
        rest(pt.bratevex.dif.controller.objects.RESTAction.POST, "idiomasdocente", true, "_event", "idiomas", "idiomasDic.sigla", "FR",
                "tableNivelIdiomaByIdNvlLeitura.id", "9161");
        String idiomas = records(run("idiomas", false, "_event", "idiomas", "codeDocente", "916", "filtroIdioma", "FR")).toString();
        // The staff list for 916, filtered by FR, shows the language and the reading level as
        // "level - category".
        assertTrue(idiomas.contains("Francês") && idiomas.contains("\"nivelLeituraCalc\":\"B2 - Independente\""), idiomas);
        // French is now the teacher's own, so the dictionary no longer offers it to him.
        assertTrue(!records(run("idiomasdocente", true, "_event", "idiomasDic")).toString().contains("FR"));
    }

    @Test
    void aTeachersTeachingMaterialListsOnlyTheUnitsHeTeachesInTheYear() throws Exception {
        // In year code 202122 both units 9161 and 9162 are in the material list, but teacher 916
        // teaches only 9161.
        sql("merge into cse.t_tblectivo (cd_lectivo) key (cd_lectivo) values ('202122')", "insert into cse.t_tbdiscip (cd_discip, ds_discip) values (9162, 'Geometria')",
                "insert into csd.t_doc_turma (cd_docente, cd_discip, cd_lectivo, cd_duracao, cd_turma) values (916, 9161, '202122', 'S1', 'T1')",
                "insert into cse.t_uc_ano_letivo (id, cd_discip, cd_lectivo, material_pedagogico) values (9171, 9161, '202122', 'S'), (9172, 9162, '202122', 'S')");
        String ucs = records(run("materialpedagogicodocente", true, "_event", "ucanoletivo", "codeLectivoFilter", "202122")).toString();
        // The teacher's material list must show only the unit he teaches.
        assertTrue(ucs.contains("Álgebra Linear") && !ucs.contains("Geometria"), ucs);
    }

    @Test
    void aTeachersOwnThesisOrientationAndResearchUnitAreOnHisRecord() throws Exception {
        // An orientation type, a link type and a research unit are inserted so the teacher's two
        // records have something to refer to.
        sql("insert into csd.t_tborientacao (cd_orientacao, ds_orientacao) values (9166, 'Coorientador')",
                "insert into csd.t_tbtipo_ligacao_ui (id, descricao) values (9162, 'Colaborador')", "insert into csd.t_tbunid_investigacao (id, descricao) values (9162, 'Centro de Física')");
        pt.bratevex.dif.controller.objects.RESTAction post = pt.bratevex.dif.controller.objects.RESTAction.POST;
        // The teacher records an external thesis (type E), which names its own course and student.
        rest(post, "orientacaotesesdocente", true, "_event", "orientacaoTeses", "codeTipo", "E", "cursoExterno", "Física", "alunoExterno", "Ana Lima",
                "descTese", "Ondas", "tableOrientacao.codeOrientacao", "9166", "dateInicio", "01-10-2022");
        rest(post, "unidadeinvestigacaodocente", true, "_event", "unidadeInvestigacao", "tableUnidInvestigacao.id", "9162", "tableTipoLigacaoUi.id", "9162",
                "dateInicio", "01-01-2022");
        // The staff grids for 916 show the thesis with its external student and the research
        // unit's description.
        String teses = records(run("orientacaoteses", false, "_event", "orientacaoTeses", "codeDocente", "916")).toString();
        assertTrue(teses.contains("Ondas") && teses.contains("Ana Lima"), teses);
        assertTrue(records(run("unidadeinvestigacao", false, "_event", "unidadeInvestigacao", "codeDocente", "916")).toString().contains("Centro de Física"));
    }

    @Test
    void staffAssociatesCoursesWithInstitutionsAndAreas() throws Exception {
        pt.bratevex.dif.controller.objects.RESTAction post = pt.bratevex.dif.controller.objects.RESTAction.POST,
                put = pt.bratevex.dif.controller.objects.RESTAction.PUT, delete = pt.bratevex.dif.controller.objects.RESTAction.DELETE;
        // Institution 9781, courses 9782 and 9785, speciality 9783 and study area 9784 are what
        // the two association grids refer to.
        sql("insert into alratro.t_tbinst_prov (cd_instituicao, ds_instituicao) values (9781, 'Politécnico Norte')",
                "insert into alratro.t_tbcursos_prov (cd_curso, ds_curso) values (9782, 'Eletrotecnia'), (9785, 'Mecânica')",
                "insert into csd.t_tbespc_acad (cd_espc_acad, ds_espc_acad) values (9783, 'Energia')",
                "insert into cse.t_tbarea_estudo (cd_area_estudo, ds_area_estudo) values (9784, 'Engenharias')");
        rest(post, "configuracao", false, "_event", "tabelaAssocCursoInstProv", "tableInstProv.codeInstituicao", "9781", "tableCursosProv.codeCurso", "9782");
        // The institution filter is written as a pattern, "%Norte". It matches the institution by
        // the end of its description.
        assertTrue(records(run("configuracao", false, "_event", "tabelaAssocCursoInstProv", "tabelaAssocCursoInstProvInstituicaoFiltro", "%Norte")).toString()
                .contains("\"descCurso\":\"Eletrotecnia\""));
        // The course–institution row's id joins institution and course, "9781:9782". After
        // deleting it, the filter finds no rows.
        rest(delete, "configuracao", false, "_event", "tabelaAssocCursoInstProv", "id", "9781:9782");
        assertEquals(0, records(run("configuracao", false, "_event", "tabelaAssocCursoInstProv", "tabelaAssocCursoInstProvInstituicaoFiltro", "9781")).length());
        String area = rest(post, "configuracao", false, "_event", "tabelaAssocCurEspcArea", "tableInstProv.codeInstituicao", "9781", "tableCursosProv.codeCurso", "9782",
                "tableEspcAcad.codeEspcAcad", "9783", "tableAreaEstudo.codeAreaEstudo", "9784");
        // The id of the new area association is taken from the data object of the POST's answer.
        String id = new org.json.JSONObject(area).getJSONObject("data").get("id").toString();
        // The PUT moves the association from course 9782 to course 9785.
        rest(put, "configuracao", false, "_event", "tabelaAssocCurEspcArea", "id", id, "tableCursosProv.codeCurso", "9785");
        String areas = records(run("configuracao", false, "_event", "tabelaAssocCurEspcArea", "tabelaAssocCurEspcAreaInstFiltro", "9781")).toString();
        // The listing shows the new course, the institution's description and the speciality as
        // its description followed by its code in brackets.
        assertTrue(areas.contains("\"descCurso\":\"Mecânica\"") && areas.contains("\"descInstituicao\":\"Politécnico Norte\"") && areas.contains("Energia (9783)"), areas);
        rest(delete, "configuracao", false, "_event", "tabelaAssocCurEspcArea", "id", id);
        // After the delete, the institution filter lists no area associations.
        assertEquals(0, records(run("configuracao", false, "_event", "tabelaAssocCurEspcArea", "tabelaAssocCurEspcAreaInstFiltro", "9781")).length());
    }
}
