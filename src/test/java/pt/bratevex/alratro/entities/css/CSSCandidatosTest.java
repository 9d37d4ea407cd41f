/*
 * Drives the candidates back-office stages end to end inside a started framework, checking what
 * each stage lists, edits or writes to the store. The one-time setup seeds a year's candidates,
 * their priorities and two editions. Each test then sends a stage a parameter map through the run
 * helpers or a hand-built DIFRequest and reads either the JSON grid records or the stage object.
 * Results are checked through the data sets or by raw SQL through sql. All tests share the seeded
 * database, so each test picks its own codes to keep its rows apart, and background work is
 * awaited by polling loops.
 */
package pt.bratevex.alratro.entities.css;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.css.candidato.EdicaoFichaCandidato;
import pt.bratevex.alratro.entities.css.configuracoes.EdicaoCursoCand;
import pt.bratevex.alratro.entities.css.home.CSSHome;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.TableTipalu;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.CandidatosId;
import pt.bratevex.alratro.model.data.css.ConfigCss;
import pt.bratevex.alratro.model.data.css.CursoCand;
import pt.bratevex.alratro.model.data.css.CursoCandEdicao;
import pt.bratevex.alratro.model.data.css.CursoInstituic;
import pt.bratevex.alratro.model.data.css.CursoInstituicId;
import pt.bratevex.alratro.model.data.css.PeriodosCandidatura;
import pt.bratevex.alratro.model.data.css.Prioridade;
import pt.bratevex.alratro.model.data.css.PrioridadeId;
import pt.bratevex.alratro.model.data.css.TableRegCand;
import pt.bratevex.alratro.model.data.css.TableSituacao;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.http.StageDispatcherServlet.StageRun;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.dem.managers.impl.model.IRGPDService;
import pt.bratevex.dif.dem.managers.impl.model.data.DataConsent;
import pt.bratevex.dif.dem.managers.impl.model.data.DataConsentUser;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rgpd.api.RGPDConfiguration;
import pt.bratevex.dif.rgpd.api.RGPDManager;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 019's candidates back office (css): its screens on the test's candidates, run behind the licence check. */
class CSSCandidatosTest {

    /**
     * Runs once before all tests; the rows seeded here are shared by several tests, so their codes
     * must not be reused for other meanings.
     */
    @BeforeAll
    static void start() throws Exception {
        // Starts the framework before any data set is touched; every insert below goes through
        // data sets that only exist once it has run.
        DIFInitializer.initialize(true, true);
        ConfigCss.getDataSetInstance().insert(new ConfigCss().setAtivo("S"));
        // The individual 9931 is the person behind both seeded candidates; the consents test also
        // uses 9931 as the consent user's business id.
        Individuo ana = Individuo.getDataSetInstance().insert(new Individuo(9931L).setNome("Ana Lima"));
        // Regime 9932 is referenced by the candidates, by the home test's candidatura period and
        // by the export configuration rows that admitido writes.
        TableRegCand.getDataSetInstance().insert(new TableRegCand(9932L));
        if (TableSituacao.getDataSetInstance().get(13L) == null) // a situation other tests' lists leave out
            TableSituacao.getDataSetInstance().insert(new TableSituacao().setCodeSituacao(13L));
        // Two editions, so that listing one edition can be shown to leave out the other's
        // candidate.
        for (long edicao : new long[] { 9941L, 9942L })
            CursoCandEdicao.getDataSetInstance().insert(new CursoCandEdicao().setId(edicao));
        // Each candidate's priority points at the edition ten below its code: 9951 goes to 9941
        // and 9952 goes to 9942.
        for (long candidato : new long[] { 9951L, 9952L }) {
            // A candidate is keyed by academic year and candidate code; the type, regime and
            // situation match what the list and batch stages query.
            Candidatos.getDataSetInstance().insert(new Candidatos(new CandidatosId("202425", candidato)).setTipo("C").setIndividuo(ana)
                    .setTableRegCand(new TableRegCand(9932L)).setTableSituacao(new TableSituacao().setCodeSituacao(13L)));
            // The priority key is (year, candidate, course 1, institution 1, edition); later tests
            // fetch it by the same parts joined with colons, as in "202425:9951:1:1:9941".
            Prioridade.getDataSetInstance().insert(new Prioridade(new PrioridadeId("202425", candidato, 1L, 1L, candidato - 10))
                    .setCandidatos(new Candidatos(new CandidatosId("202425", candidato))).setCursoCandEdicao(new CursoCandEdicao().setId(candidato - 10)));
        }
    }

    /**
     * Runs once after all tests.
     */
    @AfterAll
    static void stop() {
        // Stops the job scheduler that the batch admission, export and unit-adding processes run
        // on.
        DIFJobsManager.stopScheduler();
    }

    /**
     * Same as the three-argument run, but with a fresh session chosen from the stage and its
     * parameters.
     */
    static StageRun run(String stageID, Object... parameters) throws Exception {
        return run(null, stageID, parameters);
    }

    /**
     * The parameters alternate between name and value. An odd count makes parameters[i + 1] throw
     * ArrayIndexOutOfBoundsException, and a name that is not a String throws ClassCastException.
     */
    static StageRun run(DIFSession session, String stageID, Object... parameters) throws Exception {
        // A LinkedHashMap keeps the parameters in the order they were given.
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < parameters.length; i += 2)
            map.put((String) parameters[i], parameters[i + 1]);
        // Without a given session, the id joins the prefix, the stage id and the map's hash, so
        // identical calls produce the same id while different parameter sets get different ones.
        session = session != null ? session : new DIFSession("css-" + stageID + map.hashCode());
        DIFRequest request = new DIFRequest(stageID, map);
        request.setSession(session);
        // The "_method" parameter picks the REST action and GET is the default; a value that names
        // no RESTAction constant makes valueOf throw IllegalArgumentException.
        request.setRestAction(RESTAction.valueOf((String) map.getOrDefault("_method", "GET")));
        // The stage is looked up in the registry and run with a context built from this request
        // and session; the returned StageRun carries both the result and the stage instance that
        // the tests read.
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stageID), new DIFContext(request, session));
    }

    /**
     * Lists edition 9942: only candidate 9952 has a priority on it, because 9951's priority is on
     * 9941.
     */
    @Test
    void theCandidatesListGivesTheEditionsCandidates() throws Exception {
        StageRun run = run("listacandidatos", "_event", "listaCandidatos", "globalEdicaoCand", "9942");
        // The result is read as a JSON response, and rendering it needs the context of the
        // instance that produced it.
        JSONArray records = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records");
        assertEquals(1, records.length(), records.toString());
        // String.valueOf lets the check pass whether the field comes back as a number or as a
        // string.
        assertEquals("9952", String.valueOf(records.getJSONObject(0).get("id.codeCandidato")));
    }

    /**
     * Reads a row's id from the list, then sends it back in a PUT that changes the admission code.
     */
    @Test
    void aCandidateIsAdmittedOnTheListsRowByTheIdTheListGaveIt() throws Exception {
        // A fresh edition 9946 holding a single candidate, so the list's first row is certainly
        // 9956.
        CursoCandEdicao.getDataSetInstance().insert(new CursoCandEdicao().setId(9946L));
        Candidatos.getDataSetInstance().insert(new Candidatos(new CandidatosId("202425", 9956L)).setTipo("C").setIndividuo(new Individuo(9931L))
                .setTableRegCand(new TableRegCand(9932L)).setTableSituacao(new TableSituacao().setCodeSituacao(13L)));
        // The priority starts not admitted ('N'), so a change to 'S' can only come from the PUT.
        Prioridade.getDataSetInstance().insert(new Prioridade(new PrioridadeId("202425", 9956L, 1L, 1L, 9946L)).setCodeAdmitido('N')
                .setCandidatos(new Candidatos(new CandidatosId("202425", 9956L))).setCursoCandEdicao(new CursoCandEdicao().setId(9946L)));
        StageRun lista = run("listacandidatos", "_event", "listaCandidatos", "globalEdicaoCand", "9946");
        // The id is taken from the list rather than built by hand, so the PUT uses whatever key
        // format the list itself gives out.
        String id = ((IJSONResponse) lista.result).getJSON(lista.instance.getContext()).getJSONArray("records").getJSONObject(0).getString("id");
        // The PUT carries the row's id and only the field that changes, in the same map shape as
        // the listing call.
        run("listacandidatos", "_event", "listaCandidatos", "globalEdicaoCand", "9946", "_method", "PUT",
                "records", new org.json.JSONObject().put("id", id).put("prioridades.codeAdmitido", "S").toString());
        // Reads the priority back by its key: year 202425, candidate 9956, course 1, institution
        // 1, edition 9946.
        assertEquals('S', Prioridade.getDataSetInstance().get("202425:9956:1:1:9946").getCodeAdmitido());
    }

    @Test
    void theCandidatesRecordOpensOnTheChosenCandidate() throws Exception {
        DIFSession member = new DIFSession("css-member"); // a member of the record's groups: the licence check answers first
        DIFUserImpl user = new DIFUserImpl("cssmember", "Membro", "m@escola.pt", null);
        user.addToGroup("css_users");
        user.addToGroup("cxa_users_readonly");
        member.setUser(user);
        // The refusal text is checked for a user in both groups, without running the stage; the
        // stage is then run through run with a session of its own.
        assertEquals("The application css is not registered", StageDispatcherServlet.getRefusal(DEMRegistryImpl.getRegistry().getStage("edicaofichacandidato"), member));
        // The stage object is the record page itself, so the candidate it loaded can be read
        // straight from it.
        EdicaoFichaCandidato page = (EdicaoFichaCandidato) run("edicaofichacandidato", "codeLetivo", "202425", "codeCandidato", "9951").instance.getStageObject();
        assertEquals("Ana Lima", page.getCandidato().getIndividuo().getNome());
        // The seeded candidate reads as not exported.
        assertFalse(page.getCandidatoExportado());
    }

    /**
     * Inserts course 9961, checks that the setup list shows it, then opens it on the course
     * editing stage.
     */
    @Test
    void theCourseSetupListsTheCoursesAndOpensOneForEditing() throws Exception {
        CursoCand.getDataSetInstance().insert(new CursoCand(9961L).setNameCurso("Curso de acesso"));
        StageRun run = run("gestaocurso", "_event", "gestaocurso");
        String records = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records").toString();
        // A plain substring check; the records are passed as the failure message so a failed run
        // shows what was listed.
        assertTrue(records.contains("Curso de acesso"), records);
        // The course is chosen by the globalCursoCand parameter.
        EdicaoCursoCand page = (EdicaoCursoCand) run("edicaocursocand", "globalCursoCand", "9961").instance.getStageObject();
        assertEquals("Curso de acesso", page.getCurso().getNameCurso());
    }

    /**
     * Admits the selected candidates of edition 9941 as a batch, checks who was left out, then
     * removes the admission again.
     */
    @Test
    void theBatchAdmissionAdmitsTheSelectedCandidatesOfTheEditionsCourseAndListsTheOthers() throws Exception {
        // Course 1 and course-institution (1, 1) match the course and institution parts of the
        // seeded priorities' keys.
        CursoCand.getDataSetInstance().insert(new CursoCand(1L).setNameCurso("Curso livre"));
        CursoInstituic curso = CursoInstituic.getDataSetInstance().insert(new CursoInstituic(new CursoInstituicId(1L, 1L)).setCursoCand(new CursoCand(1L)));
        // Links edition 9941 to that course-institution, so 9951's priority now lies in the
        // edition's course.
        CursoCandEdicao.getDataSetInstance().update(CursoCandEdicao.getDataSetInstance().get("9941").setCursoInstituic(curso));
        // Runs the batch to admit ("false" means do not remove).
        DIFSession session = admitirLote("css-lote", "false");
        // 9951's priority is on edition 9941 and is now admitted.
        assertEquals('S', Prioridade.getDataSetInstance().get("202425:9951:1:1:9941").getCodeAdmitido());
        // A second event on the same session reads the list of candidates left out, which the
        // batch keeps on the session.
        DIFRequest request = new DIFRequest("admitirlotecand", new LinkedHashMap<>(Map.of("_event", "candidatosNaoAdmitidos")));
        request.setSession(session);
        DIFContext context = new DIFContext(request, session);
        // Runs the stage directly with the batch's session, since the left-out list lives there
        // and a session made by run would not have it.
        JSONArray records = ((IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("admitirlotecand"), context).result).getJSON(context).getJSONArray("records");
        assertEquals(1, records.length(), records.toString());
        // Only 9952 is left out, because its priority is on edition 9942 and not on 9941.
        assertEquals("9952", String.valueOf(records.getJSONObject(0).get("id")));
        admitirLote("css-lote-remover", "true"); // undoing the admission
        // The removing run sets 9951's admission code back to 'N'.
        assertEquals('N', Prioridade.getDataSetInstance().get("202425:9951:1:1:9941").getCodeAdmitido());
    }

    /** Runs admitirlotecand's batch on the selected 9951 and 9952 until it ends. */
    private static DIFSession admitirLote(String sessionID, String remover) throws Exception {
        // A new session per batch run, so the CANDIDATOS_NAO_ADMITIDOS attribute starts out null
        // and the loop below waits for this run's own result.
        DIFSession session = new DIFSession(sessionID);
        // The selection is stored under the list grid's handler id, with rows named
        // "year:candidate" as the list gives them.
        GridSelectionHandler.getSelectionHandler(session, GridSelectionHandler.getSelectionHandlerSessionID("ListaCandidatos", "listaCandidatos"))
                .addToSelection("202425:9951", "202425:9952"); // 9952's priority is of another edition
        // The edition to admit into and the removal flag travel with every pass of the loop below.
        Map<String, Object> map = new LinkedHashMap<>(Map.of("_event", "admitirLoteCandidatoAJAX", "edicaoId", "9941", "removerAdmissao", remover));
        // Sends the same event up to 100 times with a 50 ms sleep after each pass, about five
        // seconds in all, and stops as soon as the batch leaves its left-out list on the session;
        // if that never happens the loop just ends and the caller's asserts fail.
        for (int wait = 0; wait < 100 && session.getAttribute("CANDIDATOS_NAO_ADMITIDOS") == null; wait++, Thread.sleep(50)) {
            // A new request for each pass, all on the same session.
            DIFRequest request = new DIFRequest("admitirlotecand", map);
            request.setSession(session);
            StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("admitirlotecand"), new DIFContext(request, session));
        }
        // Returned so the caller can keep using the session that holds the batch's results.
        return session;
    }

    /**
     * Exports two admitted candidates and checks the course each one becomes a student of.
     */
    @Test
    void theExportMakesTheAdmittedCandidateAStudentOfTheCoursesAcademicCourse() throws Exception {
        // Base 9970 gives candidate 9975, individual 9976 and course-institution (9972, 9973) on
        // academic course 9971, with no export row, so the student is expected in 9971.
        admitido(9970L, Cursos.getDataSetInstance().insert(new Cursos(9971L).setNameCurso("Enfermagem").setCodeActivo("S")), null);
        // a course of the regime exported to another academic course (CSS.T_CFG_CURSO_EXPORTA_CSE)
        admitido(9980L, Cursos.getDataSetInstance().insert(new Cursos(9981L).setNameCurso("Enfermagem Geral").setCodeActivo("S")),
                Cursos.getDataSetInstance().insert(new Cursos(9989L).setNameCurso("Enfermagem Veterinaria").setCodeActivo("S")));
        // Submits the export form for year 202425; the students appear later, from a background
        // process.
        run("exportacaocandidatosparacse", "_formsubmitname", "processForm", "anoLetivo", "202425");
        // Waits up to 100 × 50 ms until both expected student codes, 9975 and 9985, exist.
        for (int wait = 0; wait < 100 && Alunos.getDataSetInstance().query().in("id.codeAluno", "9975,9985").count() < 2; wait++)
            Thread.sleep(50);
        Alunos aluno = Alunos.getDataSetInstance().query().equals("id.codeAluno", 9975L).singleValue(); // not numbered apart: the candidate's code
        // Expected for the first candidate: course 9971, student code 9975 and individual 9976.
        assertEquals("9971 9975 9976", aluno.getId().getCodeCurso() + " " + aluno.getId().getCodeAluno() + " " + aluno.getIndividuo().getIdIndividuo());
        // The second candidate (base 9980) has an export row pointing at 9989, so it becomes a
        // student of 9989 instead of 9981.
        aluno = Alunos.getDataSetInstance().query().equals("id.codeAluno", 9985L).singleValue();
        assertEquals("9989 9985", aluno.getId().getCodeCurso() + " " + aluno.getId().getCodeAluno());
    }

    /** The candidate base+5 admitted to course (base+2, base+3) of academic course cursos, the course set to export to cse if any. */
    private static void admitido(long base, Cursos cursos, Cursos cse) throws Exception {
        // Guarded because admitido runs twice in the same test and the year may already exist.
        if (TableLectivo.getDataSetInstance().get("202425") == null)
            TableLectivo.getDataSetInstance().insert(new TableLectivo("202425"));
        // Situation 4 is given to the admitted candidates; it is guarded for the same reason.
        if (TableSituacao.getDataSetInstance().get(4L) == null)
            TableSituacao.getDataSetInstance().insert(new TableSituacao().setCodeSituacao(4L));
        // For base 9970 this is course-institution (9972, 9973), linked to the academic course
        // passed in.
        CursoInstituic curso = CursoInstituic.getDataSetInstance().insert(new CursoInstituic(new CursoInstituicId(base + 2, base + 3)).setCursos(cursos));
        // Only for a course that is exported elsewhere: the row ties regime 9932 and (base+2,
        // base+3) to the target course. The student type is inserted with a code equal to the
        // target's course code, so for base 9980 the values are (9932, 9982, 9983, 9989, 9989).
        if (cse != null)
            sql("insert into css.t_cfg_curso_exporta_cse (cd_reg_cand, cd_curso, cd_instituic, cd_curso_cse, cd_tip_alu) values (9932, " + (base + 2) + ", "
                    + (base + 3) + ", " + TableTipalu.getDataSetInstance().insert(new TableTipalu().setCodeTipAlu(cse.getCodeCurso())).getCodeTipAlu() + ", " + cse.getCodeCurso() + ")");
        // Edition base+4 belongs to that course-institution.
        CursoCandEdicao edicao = CursoCandEdicao.getDataSetInstance().insert(new CursoCandEdicao().setId(base + 4).setCursoInstituic(curso));
        // Candidate base+5 has type "C", situation 4 and a course assigned ("S"); its new
        // individual is base+6.
        Candidatos candidato = Candidatos.getDataSetInstance().insert(new Candidatos(new CandidatosId("202425", base + 5)).setTipo("C").setInscCursoAtrib("S")
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(base + 6).setNameCompleto("Eva Admitida"))).setTableRegCand(new TableRegCand(9932L))
                .setTableSituacao(new TableSituacao().setCodeSituacao(4L)));
        // The priority is already admitted ('S') and not a unit ("N"), so it is one the export
        // picks up.
        Prioridade.getDataSetInstance().insert(new Prioridade(new PrioridadeId("202425", base + 5, base + 2, base + 3, base + 4)).setCandidatos(candidato)
                .setCursoInstituic(curso).setCursoCandEdicao(edicao).setCodeAdmitido('S').setUci("N"));
    }

    /**
     * Two candidates on a regime that allows changing the admission; only the one whose priority
     * is apt may have its row edited.
     */
    @Test
    void aCandidateNotAdmittedCanBeAdmittedOnlyWhenApt() throws Exception {
        // Regime 9933 has altAdmitido "S", kept apart from the shared regime 9932.
        TableRegCand.getDataSetInstance().insert(new TableRegCand(9933L).setAltAdmitido("S"));
        CursoCandEdicao.getDataSetInstance().insert(new CursoCandEdicao().setId(9943L));
        for (long candidato : new long[] { 9953L, 9954L }) { // 9954 is apt ("A")
            Candidatos.getDataSetInstance().insert(new Candidatos(new CandidatosId("202425", candidato)).setTipo("C").setIndividuo(new Individuo(9931L))
                    .setTableRegCand(new TableRegCand(9933L)).setTableSituacao(new TableSituacao().setCodeSituacao(13L)));
            // Both priorities start at 'N' on edition 9943; only 9954's estado is "A".
            Prioridade.getDataSetInstance().insert(new Prioridade(new PrioridadeId("202425", candidato, 1L, 1L, 9943L)).setCodeAdmitido('N')
                    .setEstado(candidato == 9954L ? "A" : null).setCandidatos(new Candidatos(new CandidatosId("202425", candidato))).setCursoCandEdicao(new CursoCandEdicao().setId(9943L)));
        }
        StageRun run = run("listacandidatos", "_event", "listaCandidatos", "globalEdicaoCand", "9943");
        String records = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records").toString();
        // [^}] keeps each match inside one JSON object, so the candidate's code and readonly
        // "true" must sit in the same row, in either order.
        assertTrue(records.matches(".*9953[^}]*\"readonly\":\"true\".*|.*\"readonly\":\"true\"[^}]*9953.*"), records);
        // The apt candidate's row is the editable one.
        assertTrue(records.matches(".*9954[^}]*\"readonly\":\"false\".*|.*\"readonly\":\"false\"[^}]*9954.*"), records);
    }

    /**
     * Saves the contacts form and checks that the person's email changed in the table.
     */
    @Test
    void theCandidatesContactsFormStoresThePersonsFieldsUnderTheManagedRelationsNames() throws Exception {
        // Rows go in by SQL, so the columns of the person and candidate are exactly those listed.
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NOME, PROTEGIDO, EMAIL) VALUES (84962, 'Rui Lima', 'N', 'rui@antigo.pt')");
        sql("INSERT INTO CSS.T_CANDIDATOS (CD_LECTIVO, CD_CANDIDATO, ID_CANDIDATO, ID_INDIVIDUO) VALUES ('202425', 84961, 84961, 84962)");
        // Form fields are named with the form's name followed by the relation path, here
        // individuo_email; the stage answers true when the form is saved.
        assertEquals(true, run("edicaofichacandidatodados", "_formsubmitname", "contactosForm", "codeLetivo", "202425", "codeCandidato", "84961",
                "contactosFormindividuo_email", "rui@novo.pt").result);
        // Read back by SQL, straight from the table.
        assertEquals("rui@novo.pt", sql("SELECT EMAIL FROM ALRATRO.T_INDIVIDUO WHERE ID_INDIVIDUO = 84962"));
    }

    /**
     * Sends the main and secondary postcodes as their own parameters and checks that all four
     * codes and the email land on the person.
     */
    @Test
    void theCandidatesContactsFormStoresThePostcodesTheStageSetOnThePerson() throws Exception {
        // Three postcodes; the person starts on the first one, so a change to the second and third
        // shows the save happened.
        sql("INSERT INTO ALRATRO.T_TBPOSTAIS (CD_POSTAL, CD_SUBCOD, DS_POSTAL) VALUES (1971, 101, 'LISBOA'), (4971, 201, 'PORTO'), (8971, 401, 'FARO')");
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NOME, PROTEGIDO, CD_POSTAL, CD_SUBPOS) VALUES (84972, 'Eva Lima', 'N', 1971, 101)");
        sql("INSERT INTO CSS.T_CANDIDATOS (CD_LECTIVO, CD_CANDIDATO, ID_CANDIDATO, ID_INDIVIDUO) VALUES ('202425', 84971, 84971, 84972)");
        // The postcodes are sent under the stage's own parameter names, not the form-prefixed
        // ones.
        assertEquals(true, run("edicaofichacandidatodados", "_formsubmitname", "contactosForm", "codeLetivo", "202425", "codeCandidato", "84971",
                "codePostalPrincipal", "4971", "subCodePostalPrincipal", "201", "codePostalSecundaria", "8971", "subCodePostalSecundaria", "401",
                "contactosFormindividuo_email", "eva@mail.pt").result);
        assertEquals("4971 201 8971 401 eva@mail.pt", sql("SELECT CD_POSTAL || ' ' || CD_SUBPOS || ' ' || CD_POSTAL_2 || ' ' || CD_SUBPOS_2 || ' ' || EMAIL FROM ALRATRO.T_INDIVIDUO WHERE ID_INDIVIDUO = 84972"));
    }

    @Test
    void theCandidatesConsentsShowTheStateHeGave() throws Exception {
        RGPDConfiguration.getInstance().setConfigurationID("9981"); // a configuration of its own: other tests list theirs
        DataConsent consent = new DataConsent();
        consent.setId(9981L);
        consent.setTitle("Contacto por email");
        consent.setConfigId("9981");
        // The consent definition is stored through the data set of the registered IRGPDService
        // implementation.
        DIFIoCRegistry.getRegistry().getImplementation(IRGPDService.class).getDataConsentDataSet().insert(consent);
        DataConsentUser individuo = new DataConsentUser();
        // Id 9931 is the individual behind seeded candidate 9951, whose record is opened below.
        individuo.setId(9931L);
        individuo.setBusinessId("9931");
        DataConsentUser.getDataSetInstance().insert(individuo);
        // Gives user "9931" consent under configuration "9981".
        RGPDManager.getInstance().setUserConsent("9931", "9981", true);
        // The userconsents event on candidate 9951's data stage lists that person's consents.
        StageRun run = run("edicaofichacandidatodados", "_event", "userconsents", "codeLetivo", "202425", "codeCandidato", "9951");
        String records = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records").toString();
        // The state is checked as the string "true", the form the records carry it in.
        assertTrue(records.contains("\"title\":\"Contacto por email\"") && records.contains("\"state\":\"true\""), records);
    }

    /**
     * A regime counts as active on the home page only when it has a candidatura period.
     */
    @Test
    void theHomeOffersTheRegimesWithACandidaturaPeriodOnly() throws Exception {
        TableRegCand.getDataSetInstance().insert(new TableRegCand(9939L)); // no period
        // Regime 9932 gets period 9934; regime 9939 gets none.
        PeriodosCandidatura.getDataSetInstance().insert(new PeriodosCandidatura().setIdPeriodo(9934L).setTableRegCandId(9932L));
        CSSHome page = (CSSHome) run("csshome").instance.getStageObject();
        // The page's active regime codes include 9932 and leave out 9939.
        assertTrue(page.getRegimeCandidaturaActivos().getListaCodigoRegimesActivos().contains(9932L));
        assertFalse(page.getRegimeCandidaturaActivos().getListaCodigoRegimesActivos().contains(9939L));
    }

    /** The values of an SQL query's first column, joined by spaces (or the statement run, giving ""). */
    private static String sql(String statement) throws Exception {
        // Opens its own JDBC connection to the URL HibernateUtil gives, apart from the stages'
        // Hibernate work; try-with-resources closes it on return or failure.
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            StringBuilder values = new StringBuilder();
            java.sql.Statement run = sql.createStatement();
            // execute is true only for a statement that returns rows, so inserts and updates give
            // "". Each row's first column is appended with a space between, as in rows 9966 and
            // 9967 giving "9966 9967", and a null column appends "null".
            if (run.execute(statement))
                for (ResultSet rows = run.getResultSet(); rows.next();)
                    values.append(values.length() > 0 ? " " : "").append(rows.getString(1));
            return values.toString();
        }
    }

    /**
     * Creates an average set from two selected grades, deletes one detail row and lists the rest,
     * then creates a set for a unit as well.
     */
    @Test
    void anAverageSetKeepsItsGradesAsRowsOneOfWhichIsTakenOut() throws Exception {
        CursoCand.getDataSetInstance().insert(new CursoCand(9964L));
        CursoInstituic.getDataSetInstance().insert(new CursoInstituic(new CursoInstituicId(9964L, 9965L)).setCursoCand(new CursoCand(9964L)));
        // Two grades for the set.
        sql("INSERT INTO CSS.T_TBNOTAS (CD_NOTA, DS_NOTA) VALUES (9966, 'Exame'), (9967, 'Entrevista')");
        DIFSession session = new DIFSession("css-conjunto");
        // The selection is kept on the session under the course stage's grid, with rows named
        // "1:1:grade".
        GridSelectionHandler.getSelectionHandler(session, "EdicaoCursoCand", "classificacoesAAssociar").addToSelection("1:1:9966", "1:1:9967");
        // POSTing the set's description builds the set from the session's selection, so this call
        // must use the same session.
        run(session, "edicaocursocand", "_event", "classificacoesCalculoMedia", "_method", "POST", "globalCursoCand", "9964", "codeInstituic", "9965",
                "records", "{\"descricao\":\"Media\"}");
        // The set's id is found through its course.
        String conjunto = sql("SELECT ID FROM CSS.T_CLASS_MEDIA_CURSO WHERE CD_CURSO = 9964");
        String exame = sql("SELECT ID FROM CSS.T_CLASS_MEDIA_CURSO_DET WHERE CD_NOTA = 9966 AND ID_CLASS_MEDIA_CURSO = " + conjunto);
        // Each selected grade became its own detail row.
        assertEquals("9966 9967", sql("SELECT CD_NOTA FROM CSS.T_CLASS_MEDIA_CURSO_DET WHERE ID_CLASS_MEDIA_CURSO = " + conjunto + " ORDER BY CD_NOTA"));
        // Deletes the exam's detail row, identified by its detail id, within set conjunto.
        StageRun run = run(session, "edicaocursocand", "_event", "conjunto", "_method", "DELETE", "codeConjunto", conjunto, "records", "{\"id\":\"" + exame + "\"}");
        assertTrue(((IJSONResponse) run.result).getJSON(run.instance.getContext()).getBoolean("success"));
        // Lists the set again; only Entrevista should remain.
        run = run(session, "edicaocursocand", "_event", "conjunto", "codeConjunto", conjunto);
        String records = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records").toString();
        assertTrue(records.contains("Entrevista") && !records.contains("Exame"), records);
        // The table agrees: only 9967 is left.
        assertEquals("9967", sql("SELECT CD_NOTA FROM CSS.T_CLASS_MEDIA_CURSO_DET WHERE ID_CLASS_MEDIA_CURSO = " + conjunto));
        GridSelectionHandler.getSelectionHandler(session, "EdicaoUci", "classificacoesUciAAssociar").addToSelection("1:1:9966"); // and a UCI's set
        // The unit stage builds its set from its own grid selection, sent with the unit's course
        // and institution.
        run(session, "edicaouci", "_event", "classificacoesUciCalculoMedia", "_method", "POST", "codeCursoUci", "9964", "codeInstituicUci", "9965",
                "records", "{\"descricao\":\"Media UCI\"}");
        // The join finds the detail rows by the set's description.
        assertEquals("9966", sql("SELECT D.CD_NOTA FROM CSS.T_CLASS_MEDIA_CURSO_DET D JOIN CSS.T_CLASS_MEDIA_CURSO C ON C.ID = D.ID_CLASS_MEDIA_CURSO WHERE C.DESCRICAO = 'Media UCI'"));
    }

    /**
     * Adds one unit of the same academic plan to each of two courses and checks each course's UCIs
     * and what is still offered to it.
     */
    @Test
    void theUnitsAddedToACandidateCourseAreItsUcisAndNoLongerOfferedToIt() throws Exception {
        // Academic course 9923, with plan 1 and branch 1, all active.
        sql("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO, CD_ACTIVO) VALUES (9923, 'Gestao', 'S')");
        sql("INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO, CD_ACTIVO) VALUES (9923, 1, 'S')");
        sql("INSERT INTO CSE.T_RAMOS (CD_CURSO, CD_PLANO, CD_RAMO, CD_ACTIVO) VALUES (9923, 1, 1, 'S')");
        sql("INSERT INTO CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP) VALUES (9924, 'Contabilidade'), (9925, 'Marketing')");
        // Two active units in the plan: 9924 in cycle 1 and 9925 in cycle 2.
        sql("INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CICLO, CD_ACTIVA) VALUES (9923, 1, 1, 9924, '1', 'S'), (9923, 1, 1, 9925, '2', 'S')");
        // Courses 9921 and 9922 point at academic course 9923; 9926 has no academic course.
        for (long curso : new long[] { 9921L, 9922L, 9926L }) {
            CursoCand.getDataSetInstance().insert(new CursoCand(curso).setNameCurso("Curso " + curso).setCursoUci("S"));
            CursoInstituic.getDataSetInstance().insert(new CursoInstituic(new CursoInstituicId(curso, 1L)).setCursoCand(new CursoCand(curso))
                    .setCursosId(curso == 9926L ? null : 9923L).setCodePlano(1L).setCodeRamo(1L));
        }
        Map<String, DIFSession> sessions = new java.util.HashMap<>(); // a page for each course
        // Wraps the checked exceptions of run in IllegalStateException, since a BiFunction cannot
        // throw them, and reuses each course's session so a selection sent with listaUC is there
        // when the process is polled.
        java.util.function.BiFunction<String, String, JSONArray> listaUC = (curso, selected) -> {
            try {
                // The "_selectedIDs" parameter carries the units chosen on the page; "" selects
                // none.
                StageRun run = run(sessions.computeIfAbsent(curso, c -> new DIFSession("css-uci-" + c)), "edicaocursocand", "_event", "listaUC", "codeCursoAddUci", curso, "codeInstituicAddUci", "1", "_selectedIDs", selected);
                return ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        JSONArray unidades = listaUC.apply("9921", "");
        // Expected order is by cycle: "9924 1 9925 2".
        assertEquals("9924 1 9925 2", unidades.getJSONObject(0).get("codeDiscip") + " " + unidades.getJSONObject(0).get("ciclo") + " "
                + unidades.getJSONObject(1).get("codeDiscip") + " " + unidades.getJSONObject(1).get("ciclo"), unidades.toString());
        for (int curso = 0; curso < 2; curso++) { // Contabilidade added to course 9921, Marketing to 9922
            // Selects the unit at index curso: Contabilidade for 9921 and Marketing for 9922.
            listaUC.apply("992" + (curso + 1), unidades.getJSONObject(curso).getString("id"));
            ServerProcessResult process = null;
            // Polls up to 100 times, 50 ms apart, until the process has ended or failed; process
            // starts null so that at least one call is made.
            for (int wait = 0; wait < 100 && (process == null || !process.isHasEnded() && !process.isHasFailed()); wait++, Thread.sleep(50)) // polled as the page does
                process = (ServerProcessResult) run(sessions.get("992" + (curso + 1)), "edicaocursocand", "_event", "serverProcessAdicionarUCI", "codeCursoAddUci", "992" + (curso + 1),
                        "codeInstituicAddUci", "1", "copiarContingentes", "false", "copiarVagas", "false").result;
            // On failure the process's own JSON is the message.
            assertTrue(process.isHasEnded(), process.getJSON(null).toString());
        }
        StageRun run = run("edicaocursocand", "_event", "ucis", "globalCursoCand", "9921");
        String ucis = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records").toString();
        run = run("edicaocursocand", "_event", "ucis", "globalCursoCand", "9922");
        ucis += " / " + ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records").toString();
        // Both lists are joined with " / ": the first must hold Contabilidade and the second
        // Marketing, with no Marketing before the slash, no Contabilidade after it, and no course
        // name in either.
        assertTrue(ucis.matches("\\[[^/]*Contabilidade[^/]*\\] / \\[[^/]*Marketing[^/]*\\]") && !ucis.matches(".*(Marketing.*/|/.*Contabilidade|Curso 992).*"), ucis);
        JSONArray outras = listaUC.apply("9921", "");
        // Each course is now offered only the other unit: one row, 9925, for 9921 and one row,
        // 9924, for 9922, giving "1 9925 1 9924".
        assertEquals("1 9925 1 9924", outras.length() + " " + outras.getJSONObject(0).get("codeDiscip") + " " + listaUC.apply("9922", "").length() + " "
                + listaUC.apply("9922", "").getJSONObject(0).get("codeDiscip"), outras.toString());
        run = run("edicaocursocand", "_event", "listaUC", "codeCursoAddUci", "9926", "codeInstituicAddUci", "1"); // a course with no plan
        // Without an academic plan the list answers success false.
        assertFalse(((IJSONResponse) run.result).getJSON(run.instance.getContext()).getBoolean("success"));
    }

    /**
     * Adds two fees to a course's theme, deletes one, lists the rest, then adds one back through
     * the unit stage.
     */
    @Test
    void aThemesFeesAreRowsOfTheirOwnListedAndTakenOutOneByOne() throws Exception {
        CursoCand.getDataSetInstance().insert(new CursoCand(9984L));
        sql("INSERT INTO CSS.T_TBTEMAS (CD_TEMA, DS_TEMA) VALUES (9985, 'Tema')");
        sql("INSERT INTO CSS.T_ASSOC_TEMAS_CURSO (CD_CURSO, CD_TEMA) VALUES (9984, 9985)");
        sql("INSERT INTO CXA.T_TBEMOLUME (CD_EMOLUME, DS_EMOLUME) VALUES (9986, 'Inscricao'), (9987, 'Matricula')");
        // One POST per fee, each with a minimum of 2.
        for (String emolumento : new String[] { "9986", "9987" })
            run("edicaocursocand", "_event", "emolumentosTemas", "_method", "POST", "globalCursoCand", "9984", "codeTema", "9985",
                    "records", "{\"tableEmolume.codeEmolume\":\"" + emolumento + "\",\"minimoAplEmol\":\"2\"}");
        // Each fee became its own row for course 9984 and theme 9985.
        assertEquals("9986 9987", sql("SELECT CD_EMOLUME FROM CSS.T_TEMAS_EMOL_CURSO WHERE CD_CURSO = 9984 AND CD_TEMA = 9985 ORDER BY CD_EMOLUME"));
        String inscricao = sql("SELECT ID FROM CSS.T_TEMAS_EMOL_CURSO WHERE CD_EMOLUME = 9986");
        // Deletes the first fee's row by its id.
        StageRun run = run("edicaocursocand", "_event", "emolumentosTemas", "_method", "DELETE", "globalCursoCand", "9984", "codeTema", "9985", "records", "{\"id\":\"" + inscricao + "\"}");
        assertTrue(((IJSONResponse) run.result).getJSON(run.instance.getContext()).getBoolean("success"));
        // Lists the theme's fees again; only Matricula should remain.
        run = run("edicaocursocand", "_event", "emolumentosTemas", "globalCursoCand", "9984", "codeTema", "9985");
        String records = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records").toString();
        assertTrue(records.contains("Matricula") && !records.contains("Inscricao"), records);
        // The unit stage POSTs fee 9986 for the same course and theme.
        run("edicaouci", "_event", "emolumentosTemasUci", "_method", "POST", "codeCursoUci", "9984", "codeTema", "9985", "records", "{\"tableEmolume.codeEmolume\":\"9986\"}");
        assertEquals("9986 9987", sql("SELECT CD_EMOLUME FROM CSS.T_TEMAS_EMOL_CURSO WHERE CD_CURSO = 9984 AND CD_TEMA = 9985 ORDER BY CD_EMOLUME")); // and a UCI's
    }

    /**
     * Lists the grades, groups, protocols and other information on a candidate's record, and
     * deletes groups and other information one row at a time.
     */
    @Test
    void theCandidatesRecordListsItsGradesGroupsProtocolsAndOtherInformationAsRowsTakenOutOneByOne() throws Exception {
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NOME, PROTEGIDO) VALUES (9992, 'Rui Lima', 'N')");
        sql("INSERT INTO CSS.T_CANDIDATOS (CD_LECTIVO, CD_CANDIDATO, ID_CANDIDATO, ID_INDIVIDUO) VALUES ('202425', 9991, 9991, 9992)");
        sql("INSERT INTO CSS.T_TBNOTAS (CD_NOTA, DS_NOTA) VALUES (9993, 'Secundario')");
        // One grade of 17 for candidate 9991.
        sql("INSERT INTO CSS.T_CAND_CLASSIFIC (ID, CD_LECTIVO, CD_CANDIDATO, CD_NOTA, NR_NOTA) VALUES (9991, '202425', 9991, 9993, 17)");
        sql("INSERT INTO CSS.T_TBGRUPO_PR (CD_GRUPO_PR, DS_GRUPO_PR) VALUES (9994, 'Saude'), (9995, 'Desporto')");
        sql("INSERT INTO CSS.T_TBSTATUS_GRUPOS_PR (CODESTATUSGRUPOPR, DESCSTATUSGRUPOPR) VALUES ('P', 'Pendente')");
        // Two groups, both pending ('P').
        sql("INSERT INTO CSS.T_GRUPOS_CAND (ID, CD_LECTIVO, CD_CANDIDATO, CD_GRUPO_PR, CODESTATUSGRUPOPR) VALUES (9994, '202425', 9991, 9994, 'P'), (9995, '202425', 9991, 9995, 'P')");
        sql("INSERT INTO WEB_PROJETO.T_PROTOCOLO (ID, DESCRICAO) VALUES (9996, 'Estagio')");
        sql("INSERT INTO ALRATRO.T_PROTOCOLOS_INDIVIDUO (ID, ID_INDIVIDUO, ID_PROTOCOLO, CD_CANDIDATO) VALUES (9996, 9992, 9996, 9991)");
        sql("INSERT INTO ALRATRO.T_TBTIPO_INFORMACAO (ID, DESCRICAO) VALUES (9997, 'Hobby'), (9998, 'Voluntariado')");
        // The year and candidate pair that every call below repeats.
        String[] ficha = { "codeLetivo", "202425", "codeCandidato", "9991" };
        StageRun run = run("edicaofichacandidato", "_event", "classificacoesMediaCandidato", ficha[0], ficha[1], ficha[2], ficha[3]);
        assertTrue(((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records").toString().contains("Secundario"));
        // Deletes group 9994 by its id.
        run = run("edicaofichacandidato", "_event", "gruposPreRequisitos", "_method", "DELETE", ficha[0], ficha[1], ficha[2], ficha[3], "records", "{\"id\":\"9994\"}");
        assertTrue(((IJSONResponse) run.result).getJSON(run.instance.getContext()).getBoolean("success"));
        run = run("edicaofichacandidato", "_event", "gruposPreRequisitos", ficha[0], ficha[1], ficha[2], ficha[3]);
        String records = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records").toString();
        assertTrue(records.contains("Desporto") && !records.contains("Saude"), records);
        // Protocol 9996 is linked to this candidate through the person, so the data stage lists
        // it.
        run = run("edicaofichacandidatodados", "_event", "protocolos", ficha[0], ficha[1], ficha[2], ficha[3]);
        assertTrue(((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records").toString().contains("Estagio"));
        for (String tipo : new String[] { "9997", "9998" }) {
            // One POST per information type, creating a row for each.
            run = run("edicaofichacandidatodados", "_event", "outrasInformacoes", "_method", "POST", ficha[0], ficha[1], ficha[2], ficha[3], "records", "{\"tableTipoInformacao.id\":\"" + tipo + "\"}");
            ((IJSONResponse) run.result).getJSON(run.instance.getContext());
        }
        // The id of the row for type 9997.
        String hobby = sql("SELECT ID FROM ALRATRO.T_OUTRA_INFORMACAO WHERE ID_INDIVIDUO = 9992 AND ID_TIPO_INFORMACAO = 9997");
        // Deletes that row; the list afterwards keeps only the other type.
        run = run("edicaofichacandidatodados", "_event", "outrasInformacoes", "_method", "DELETE", ficha[0], ficha[1], ficha[2], ficha[3], "records", "{\"id\":\"" + hobby + "\"}");
        assertTrue(((IJSONResponse) run.result).getJSON(run.instance.getContext()).getBoolean("success"));
        run = run("edicaofichacandidatodados", "_event", "outrasInformacoes", ficha[0], ficha[1], ficha[2], ficha[3]);
        records = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records").toString();
        assertTrue(records.contains("Voluntariado") && !records.contains("Hobby"), records);
    }

    /**
     * Lists a candidate's two courses with their rank among his choices and whether their groups
     * remain to be done.
     */
    @Test
    void theCandidatesCoursesGiveTheirOrderAmongHisChoicesAndWhetherTheirGroupsRemainToBeDone() throws Exception {
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NOME) VALUES (99011, 'Rui Lima')");
        sql("INSERT INTO CSS.T_CANDIDATOS (CD_LECTIVO, CD_CANDIDATO, ID_CANDIDATO, ID_INDIVIDUO, CD_REG_CAND, CD_SITUACAO) VALUES ('202425', 99011, 99011, 99011, 9932, 13)");
        sql("INSERT INTO ALRATRO.T_TBINSTITUIC (CD_INSTITUIC, DS_INSTITUIC) VALUES (99011, 'Escola')");
        sql("INSERT INTO CSS.T_CURSO_CAND (CD_CURSO, NM_CURSO) VALUES (99012, 'Enfermagem'), (99013, 'Desporto')");
        sql("INSERT INTO CSS.T_CURSO_INSTITUIC (CD_CURSO, CD_INSTITUIC) VALUES (99012, 99011), (99013, 99011)");
        sql("INSERT INTO CSS.T_CURSO_CAND_EDICAO (ID, CD_CURSO, CD_INSTITUIC, NOME) VALUES (99012, 99012, 99011, '1.a'), (99013, 99013, 99011, '1.a')");
        // The order codes are 2 and 5, yet the listed ranks are 1 and 2: the rank is the position
        // among the candidate's own choices, not the stored code.
        sql("INSERT INTO CSS.T_PRIORIDADE (CD_LECTIVO, CD_CANDIDATO, CD_CURSO, CD_INSTITUIC, EDICAO_ID, ID_CURSO_CAND_EDICAO, CD_ORDEM, UCI, CD_ADMITIDO) VALUES"
                + " ('202425', 99011, 99012, 99011, 99012, 99012, 2, 'N', 'N'), ('202425', 99011, 99013, 99011, 99013, 99013, 5, 'N', 'N')");
        // the groups of pre-requisites of both courses: the first course's not done yet, the second's given its status
        sql("INSERT INTO CSS.T_ASSOC_GRUPO_CURSO (CD_CURSO, CD_GRUPO) VALUES (99012, 99014), (99013, 99015)");
        // Group 99014 has a null status and 99015 has 'P'.
        sql("INSERT INTO CSS.T_GRUPOS_CAND (ID, CD_LECTIVO, CD_CANDIDATO, CD_GRUPO_PR, CODESTATUSGRUPOPR) VALUES (99014, '202425', 99011, 99014, NULL), (99015, '202425', 99011, 99015, 'P')");
        StageRun run = run("edicaofichacandidato", "_event", "cursos", "codeLetivo", "202425", "codeCandidato", "99011");
        JSONArray records = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records");
        assertEquals(2, records.length(), records.toString());
        // The first course: rank 1, with groups still to do ("S").
        assertEquals("Enfermagem 1 S", records.getJSONObject(0).get("cursoInstituic.cursoCand.nameCurso") + " " + records.getJSONObject(0).get("ordemCalc") + " "
                + records.getJSONObject(0).get("preReqPorRealizarCalc"));
        // The second course: rank 2, with its group already given a status ("N").
        assertEquals("Desporto 2 N", records.getJSONObject(1).get("cursoInstituic.cursoCand.nameCurso") + " " + records.getJSONObject(1).get("ordemCalc") + " "
                + records.getJSONObject(1).get("preReqPorRealizarCalc"));
    }

    /**
     * A priority with no admission code must still show up among the candidate's courses.
     */
    @Test
    void aCandidatesCourseNotYetSeriatedIsListedWithTheOthers() throws Exception {
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NOME) VALUES (99031, 'Ines Sa')");
        sql("INSERT INTO CSS.T_CANDIDATOS (CD_LECTIVO, CD_CANDIDATO, ID_CANDIDATO, ID_INDIVIDUO, CD_REG_CAND, CD_SITUACAO) VALUES ('202425', 99031, 99031, 99031, 9932, 13)");
        sql("INSERT INTO ALRATRO.T_TBINSTITUIC (CD_INSTITUIC, DS_INSTITUIC) VALUES (99031, 'Escola')");
        sql("INSERT INTO CSS.T_CURSO_CAND (CD_CURSO, NM_CURSO) VALUES (99032, 'Gestao')");
        sql("INSERT INTO CSS.T_CURSO_INSTITUIC (CD_CURSO, CD_INSTITUIC) VALUES (99032, 99031)");
        sql("INSERT INTO CSS.T_CURSO_CAND_EDICAO (ID, CD_CURSO, CD_INSTITUIC, NOME) VALUES (99032, 99032, 99031, '1.a')");
        sql("INSERT INTO CSS.T_PRIORIDADE (CD_LECTIVO, CD_CANDIDATO, CD_CURSO, CD_INSTITUIC, EDICAO_ID, ID_CURSO_CAND_EDICAO, CD_ORDEM, UCI) VALUES"
                + " ('202425', 99031, 99032, 99031, 99032, 99032, 1, 'N')"); // no admission code yet
        // Same cursos event as the test before; one row is expected.
        StageRun run = run("edicaofichacandidato", "_event", "cursos", "codeLetivo", "202425", "codeCandidato", "99031");
        JSONArray records = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records");
        assertEquals(1, records.length(), records.toString());
        assertEquals("Gestao", records.getJSONObject(0).get("cursoInstituic.cursoCand.nameCurso"));
    }

    /** A grid of a stage adds a row for each of two values of its record, deletes the first by its id and lists the second alone (for a signed-in user). */
    private static void addTwoTakeOneOut(DIFSession session, String stage, String event, String record, String table, String column, String first, String second, Object... parameters) throws Exception {
        // The record template's "?" is replaced by each value in turn, so both rows are added with
        // the same call shape.
        for (String value : new String[] { first, second }) {
            // with appends the event, method and record after the caller's parameters, leaving the
            // caller's array as it was.
            StageRun run = run(session, stage, with(parameters, "_event", event, "_method", "POST", "records", record.replace("?", value)));
            assertTrue(((IJSONResponse) run.result).getJSON(run.instance.getContext()).getBoolean("success"), event);
        }
        HibernateUtil.endRequest(false); // the request answered, its transaction ends
        // The values go unquoted into IN, so they must be numeric, and ORDER BY means first must
        // sort before second, as in "99771 99772".
        assertEquals(first + " " + second, sql("SELECT " + column + " FROM " + table + " WHERE " + column + " IN (" + first + ", " + second + ") ORDER BY " + column));
        // The table needs an ID column; the first value's row id is what the DELETE sends.
        String id = sql("SELECT ID FROM " + table + " WHERE " + column + " = " + first);
        StageRun run = run(session, stage, with(parameters, "_event", event, "_method", "DELETE", "records", "{\"id\":\"" + id + "\"}"));
        assertTrue(((IJSONResponse) run.result).getJSON(run.instance.getContext()).getBoolean("success"), event);
        run = run(session, stage, with(parameters, "_event", event));
        String records = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records").toString();
        // A substring check, so neither value may appear inside the other's row text by chance.
        assertTrue(records.contains(second) && !records.contains(first), event + " " + records);
    }

    /**
     * Returns a new array holding parameters followed by more; neither input is changed.
     */
    private static Object[] with(Object[] parameters, Object... more) {
        Object[] all = java.util.Arrays.copyOf(parameters, parameters.length + more.length);
        System.arraycopy(more, 0, all, parameters.length, more.length);
        return all;
    }

    /**
     * Runs the course stage's grade regimes, documents, jury and protocols grids through
     * addTwoTakeOneOut with a signed-in user.
     */
    @Test
    void aCoursesGradeRegimesDocumentsJuryAndProtocolsAreRowsOfTheirOwnListedAndTakenOutOneByOne() throws Exception {
        CursoCand.getDataSetInstance().insert(new CursoCand(9974L));
        CursoInstituic.getDataSetInstance().insert(new CursoInstituic(new CursoInstituicId(9974L, 9975L)).setCursoCand(new CursoCand(9974L)));
        // MERGE keeps the year from clashing with the other test that adds it as well.
        sql("MERGE INTO CSE.T_TBLECTIVO (CD_LECTIVO) KEY (CD_LECTIVO) VALUES ('209798')");
        sql("INSERT INTO CSS.T_TBNOTAS (CD_NOTA, DS_NOTA) VALUES (9976, 'Exame')");
        sql("INSERT INTO CSS.T_TBREG_CAND (CD_REG_CAND, DS_REG_CAND) VALUES (99771, 'Geral'), (99772, 'Especial')");
        sql("INSERT INTO CSP.T_FUNCIONARIOS (CD_FUNCIONARIO) VALUES (99781), (99782)");
        sql("INSERT INTO WEB_PROJETO.T_PROTOCOLO (ID, DESCRICAO) VALUES (99791, 'Erasmus'), (99792, 'Bilateral')");
        // The course, institution and year parameters shared by every grid call below.
        Object[] curso = { "globalCursoCand", "9974", "codeInstituic", "9975", "anoLetivo", "209798" };
        // A session with a user, for grids that need someone signed in.
        DIFSession staff = new DIFSession("css-staff");
        staff.setUser(new DIFUserImpl("cssstaff", "Staff", "s@escola.pt", null));
        // The grade regimes grid also needs the grade set and the year filter.
        addTwoTakeOneOut(staff, "edicaocursocand", "classificacaoAnoLetivoRegime", "{\"tableRegCand.codeRegCand\":\"?\"}", "CSS.T_ASSOC_NOT_LET_REG", "CD_REG_CAND",
                "99771", "99772", with(curso, "codeConjunto", "9976", "filtroAnoLetivo", "209798"));
        addTwoTakeOneOut(staff, "edicaocursocand", "documentos", "{\"codeDocumento\":\"?\",\"obrigatorio\":\"S\"}", "CSS.T_DOC_CURSO", "CD_DOCUMENTO", "99761", "99762", curso);
        addTwoTakeOneOut(staff, "edicaocursocand", "juris", "{\"funcionarios.codeFuncionario\":\"?\",\"tableRegCand.codeRegCand\":\"99771\"}", "CSS.T_JURIS_CURSOS",
                "CD_FUNCIONARIO", "99781", "99782", curso);
        addTwoTakeOneOut(staff, "edicaocursocand", "protocolos", "{\"protocolo.id\":\"?\",\"ativo\":\"S\"}", "CSS.T_CURSO_CAND_PROTOCOLO", "ID_PROTOCOLO", "99791", "99792", curso);
    }
    /**
     * The same add-and-delete check for a unit's grade regimes and jury, on the unit stage and its
     * own parameter names.
     */
    @Test
    void aCurricularUnitsGradeRegimesAndJuryAreRowsOfTheirOwnListedAndTakenOutOneByOne() throws Exception {
        CursoCand.getDataSetInstance().insert(new CursoCand(9954L));
        CursoInstituic.getDataSetInstance().insert(new CursoInstituic(new CursoInstituicId(9954L, 9955L)).setCursoCand(new CursoCand(9954L)));
        // MERGE, as above, since both tests add year 209798.
        sql("MERGE INTO CSE.T_TBLECTIVO (CD_LECTIVO) KEY (CD_LECTIVO) VALUES ('209798')");
        sql("INSERT INTO CSS.T_TBNOTAS (CD_NOTA, DS_NOTA) VALUES (9956, 'Exame')");
        sql("INSERT INTO CSS.T_TBREG_CAND (CD_REG_CAND, DS_REG_CAND) VALUES (99571, 'Geral'), (99572, 'Especial')");
        sql("INSERT INTO CSP.T_FUNCIONARIOS (CD_FUNCIONARIO) VALUES (99581), (99582)");
        DIFSession staff = new DIFSession("css-staff-uci");
        staff.setUser(new DIFUserImpl("cssstaffuci", "Staff", "s@escola.pt", null));
        addTwoTakeOneOut(staff, "edicaouci", "classificacaoUciAnoLetivoRegime", "{\"tableRegCand.codeRegCand\":\"?\"}", "CSS.T_ASSOC_NOT_LET_REG", "CD_REG_CAND",
                "99571", "99572", "codeConjunto", "9956", "filtroAnoLetivoUci", "209798");
        addTwoTakeOneOut(staff, "edicaouci", "jurisUci", "{\"funcionarios.codeFuncionario\":\"?\",\"tableRegCand.codeRegCand\":\"99571\"}", "CSS.T_JURIS_CURSOS",
                "CD_FUNCIONARIO", "99581", "99582", "codeCursoUci", "9954", "codeInstituicUci", "9955");
    }
    /**
     * Adds two fees with a discount for course 9944 and deletes one; the kept row must carry its
     * course and discount values.
     */
    @Test
    void aCoursesFeesByRegimeAreRowsOfTheirOwnWithTheirDiscountListedAndTakenOutOneByOne() throws Exception {
        CursoCand.getDataSetInstance().insert(new CursoCand(9944L));
        sql("INSERT INTO CXA.T_TBEMOLUME (CD_EMOLUME, DS_EMOLUME) VALUES (99451, 'Candidatura'), (99452, 'Reclamacao')");
        // Fees are per course here, chosen by isEmolumentosPorCurso "true" and globalCursoCand
        // 9944; each row has value 20, a 12.5 percent discount and a minimum of 5 candidates.
        addTwoTakeOneOut(new DIFSession("css-emolumentos"), "emolumentoscursoregime", "emolumentosCursoRegime",
                "{\"tableEmolume.codeEmolume\":\"?\",\"valor\":\"20\",\"tableMoedas.codeMoeda\":\"1\",\"descPercentagem\":\"12.5\",\"descMinimoCandidatos\":\"5\"}",
                "CSS.T_TBEMOL_CAND", "CD_EMOLUME", "99451", "99452", "isEmolumentosPorCurso", "true", "globalCursoCand", "9944");
        // The kept row for fee 99452 holds course 9944, 12.5 and 5, joined into "9944 12.5 5".
        assertEquals("9944 12.5 5", sql("SELECT CD_CURSO || ' ' || DS_PERCENTAGEM || ' ' || DS_MINIMO_CANDIDATOS FROM CSS.T_TBEMOL_CAND WHERE CD_EMOLUME = 99452"));
    }
}
