/*
 * Drives the internship stages end to end: each test seeds rows through the entities' data sets,
 * builds a session, request and context, runs a stage through StageDispatcherServlet.runStage and
 * reads the records array of its JSON answer. The grid helper wraps that sequence for any stage
 * and event. Form submissions name their form in _formsubmitname; their outcome is checked either
 * through the parameter errors on the returned run or by listing what was stored. The program is
 * initialized before each test and its job scheduler stopped after it.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Estagios;
import pt.bratevex.alratro.model.data.cse.EstagiosLocal;
import pt.bratevex.alratro.model.data.cse.EstagiosOrientador;
import pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 019's internships back office (cseestagios): internships, their places and summaries, and their supervisors' lists. */
class ListaEstagiosTest {

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    /**
     * Stops the job scheduler after each test so its jobs do not run on into the next test.
     */
    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    @Test
    void theListGivesTheChosenStudentsInternshipsOnly() throws Exception {
        Individuo.getDataSetInstance().insert(new Individuo(9801L).setNameCompleto("Rui Sousa"));
        Cursos.getDataSetInstance().insert(new Cursos(9811L));
        // The student's composite id is course 9811 with student 9821, and his internal id is
        // 9831; internships point at that internal id, so 9841 is his and 9842, on 9832, is not.
        Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(9811L, 9821L)).setIdAluno(9831L).setIndividuo(new Individuo(9801L)).setCursos(new Cursos(9811L)));
        Estagios.getDataSetInstance().insert(new Estagios().setId(9841L).setIdAluno(9831L));
        Estagios.getDataSetInstance().insert(new Estagios().setId(9842L).setIdAluno(9832L));

        IStage stage = DEMRegistryImpl.getRegistry().getStage("listaestagios");
        DIFSession session = new DIFSession("estagios");
        // globalAluno gives the student as course:student, here 9811:9821, which the stage has to
        // resolve to 9831 to pick internship 9841 alone.
        DIFRequest request = new DIFRequest(stage.getID(), new LinkedHashMap<String, Object>(Map.of("_event", "listaEstagios", "globalAluno", "9811:9821")));
        request.setSession(session);
        DIFContext context = new DIFContext(request, session);
        // The run's result is cast to IJSONResponse and rendered in the same context before the
        // records array is taken.
        JSONArray records = ((IJSONResponse) StageDispatcherServlet.runStage(stage, context).result).getJSON(context).getJSONArray("records");

        assertEquals(1, records.length(), records.toString());
        assertEquals("9841", String.valueOf(records.getJSONObject(0).get("id")));
    }

    /**
     * Runs one stage by id in a fresh session named after it and returns the records of its JSON
     * answer; a stage answering anything other than IJSONResponse makes the cast throw
     * ClassCastException.
     */
    private static JSONArray grid(String stageID, Map<String, Object> parameters) throws Exception {
        DIFSession session = new DIFSession("estagios-" + stageID);
        // Map.of gives an immutable map with no set order; the parameters are copied into a
        // mutable LinkedHashMap.
        DIFRequest request = new DIFRequest(stageID, new LinkedHashMap<String, Object>(parameters));
        request.setSession(session);
        DIFContext context = new DIFContext(request, session);
        return ((IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stageID), context).result).getJSON(context).getJSONArray("records");
    }

    @Test
    void aSummaryLaunchedForTwoInternshipsIsListedUnderEachAndTheInternshipOpensForEditing() throws Exception {
        // Two internships of the same student, so one summary can be launched for both at once.
        for (long id : new long[] { 9851L, 9852L })
            Estagios.getDataSetInstance().insert(new Estagios().setId(id).setIdAluno(9831L));
        DIFSession session = new DIFSession("estagios-sumario");
        // idsestagios lists several internships separated by commas, here 9851 and 9852, in place
        // of the single idestagio used by the other tests.
        DIFRequest request = new DIFRequest("lancarsumarioestagio", new LinkedHashMap<String, Object>(Map.of("_formsubmitname", "sumarioEstagioForm",
                "idsestagios", "9851,9852", "descricaoSumario", "Visita ao local", "horaInicioSumario", "900", "dataSumario", "02-10-2023")));
        request.setSession(session);
        // The submission's result is not read; its effect is checked through the listing stages.
        StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("lancarsumarioestagio"), new DIFContext(request, session));

        // Listing by the second id still finds the summary, so it was stored for each id in
        // idsestagios and not only for the first.
        JSONArray records = grid("listasumariosestagio", Map.of("_event", "listaSumarios", "idestagio", "9852"));
        assertEquals(1, records.length(), records.toString());
        assertEquals("Visita ao local", records.getJSONObject(0).get("descricao"));
        // The edit stage's estagio event answers internship 9851 as its first record, so it opens
        // for editing.
        assertEquals("9851", String.valueOf(grid("edicaoestagios", Map.of("_event", "estagio", "idestagio", "9851")).getJSONObject(0).get("id")));
    }

    @Test
    void listedWithoutAnInternshipEachSummaryOpensForEditingInItsOwnInternship() throws Exception {
        Estagios.getDataSetInstance().insert(new Estagios().setId(9855L).setIdAluno(9831L));
        DIFSession session = new DIFSession("estagios-sumario-editar");
        DIFRequest request = new DIFRequest("lancarsumarioestagio", new LinkedHashMap<String, Object>(Map.of("_formsubmitname", "sumarioEstagioForm",
                "idestagio", "9855", "descricaoSumario", "Reuniao 9855", "horaInicioSumario", "900", "dataSumario", "03-10-2023")));
        request.setSession(session);
        StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("lancarsumarioestagio"), new DIFContext(request, session));

        // Without idestagio the list is not narrowed to one internship and may hold other tests'
        // summaries, so the record is found by its description rather than by position.
        JSONArray records = grid("listasumariosestagio", Map.of("_event", "listaSumarios"));
        String acoes = null;
        for (int i = 0; i < records.length(); i++)
            if ("Reuniao 9855".equals(records.getJSONObject(i).opt("descricao")))
                acoes = records.getJSONObject(i).get("acoes").toString();
        // The record's actions must carry its own internship, idestagio=9855, since the listing
        // request named none.
        assertTrue(acoes != null && acoes.contains("idestagio=9855"), records.toString());
    }

    @Test
    void aSummaryWithoutItsDateIsRefusedAndNotStored() throws Exception {
        Estagios.getDataSetInstance().insert(new Estagios().setId(9853L).setIdAluno(9831L));
        DIFSession session = new DIFSession("estagios-sumario-sem-data");
        DIFRequest request = new DIFRequest("lancarsumarioestagio", new LinkedHashMap<String, Object>(Map.of("_formsubmitname", "sumarioEstagioForm",
                "idestagio", "9853", "descricaoSumario", "Visita ao local", "horaInicioSumario", "900")));
        request.setSession(session);
        StageDispatcherServlet.StageRun run = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("lancarsumarioestagio"), new DIFContext(request, session));

        // The first error on dataSumario is required, and the empty listing for 9853 below shows
        // nothing was stored.
        assertEquals("required", run.instance.getParameterErrors().getErrorsForParameter("dataSumario").getErrorList().get(0).getMessage());
        assertEquals(0, grid("listasumariosestagio", Map.of("_event", "listaSumarios", "idestagio", "9853")).length());
    }

    @Test
    void aSummaryWithADateThatDoesNotReadIsRefusedAndNotStored() throws Exception {
        Estagios.getDataSetInstance().insert(new Estagios().setId(9854L).setIdAluno(9831L));
        // Two dates that do not read: one with a three-digit leading field, one whose fields are
        // out of calendar range.
        for (String data : new String[] { "111-12-2026", "32-13-2026" }) {
            DIFSession session = new DIFSession("estagios-sumario-data-errada");
            DIFRequest request = new DIFRequest("lancarsumarioestagio", new LinkedHashMap<String, Object>(Map.of("_formsubmitname", "sumarioEstagioForm",
                    "idestagio", "9854", "descricaoSumario", "Visita ao local", "horaInicioSumario", "900", "dataSumario", data)));
            request.setSession(session);
            DIFContext context = new DIFContext(request, session);
            StageDispatcherServlet.StageRun run = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("lancarsumarioestagio"), context);

            // getPageJSON renders the errors as the page would send them, so the expected map
            // holds dataSumario with the single code invalid; the date is the assertion message,
            // to tell which one failed.
            assertEquals("{\"dataSumario\":[\"invalid\"]}", StageDispatcherServlet.getPageJSON(context, run.instance.getParameterErrors()).get("parameterErrors").toString(), data);
        }
        assertEquals(0, grid("listasumariosestagio", Map.of("_event", "listaSumarios", "idestagio", "9854")).length());
    }

    @Test
    void theInternalSupervisorsAreTheActiveTeachersMarkedSoEachWithTheInternshipsHeSupervises() throws Exception {
        Individuo.getDataSetInstance().insert(new Individuo(9863L).setNameCompleto("Rui Lima"));
        for (long codigo : new long[] { 9863L, 9864L })
            Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(codigo).setIndividuo(new Individuo(9863L))
                    .setOrientador(codigo == 9863L ? "S" : "N").setDocente('S').setActivo('S'));
        String orientadores = grid("listaorientadoresinternoestagios", Map.of("_event", "listaOrientadoresAJAX")).toString();
        assertTrue(orientadores.contains("\"individuo.nameCompleto\":\"Rui Lima\"") && orientadores.contains("\"codeFuncionario\":9863"), orientadores);
        assertTrue(!orientadores.contains("\"codeFuncionario\":9864"), orientadores);

        for (long id : new long[] { 9871L, 9872L })
            Estagios.getDataSetInstance().insert(new Estagios().setId(id).setIdAluno(9831L).setFuncionarios(new Funcionarios().setCodeFuncionario(id - 10)));
        JSONArray records = grid("listaorientadoresinternoestagios", Map.of("_event", "listaEstagiosPorOrientadorInternoAJAX", "orientadorId", "9861"));
        assertEquals(1, records.length(), records.toString());
        assertEquals("9871", String.valueOf(records.getJSONObject(0).get("id")));
    }

    @Test
    void theStudentsListGivesTheCoursesStudentsEachLinkedToHisInternships() throws Exception {
        for (long n : new long[] { 0L, 1L }) {
            Individuo.getDataSetInstance().insert(new Individuo(98961L + n).setNameCompleto("Aluno " + n).setNome("Aluno " + n));
            Cursos.getDataSetInstance().insert(new Cursos(98971L + n));
            // Two students, 98971:98981 and 98972:98981, each on his own course; the list for
            // course 98971 must give only Aluno 0.
            Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(98971L + n, 98981L)).setIndividuo(new Individuo(98961L + n)).setCursos(new Cursos(98971L + n)));
        }
        JSONArray records = grid("listaalunosestagios", Map.of("_event", "gestaofichaaluno", "globalCurso", "98971"));
        assertEquals(1, records.length(), records.toString());
        assertEquals("Aluno 0", records.getJSONObject(0).get("individuo.nome"));
        // The actions link gives the student in the same course:student form that globalAluno
        // takes in the internships list.
        assertTrue(records.getJSONObject(0).get("actions").toString().contains("globalAluno=98971:98981"), records.toString());
    }

    @Test
    void anInternshipsPlacesAreListedAndALocalSupervisorsInternshipsAreThoseOfThePlacesHeSupervises() throws Exception {
        TableEntidades oficina = TableEntidades.getDataSetInstance().insert(new TableEntidades(98911L).setNameEntidad("Oficina"));
        Estagios estagio = Estagios.getDataSetInstance().insert(new Estagios().setId(98921L).setIdAluno(9831L));
        Estagios.getDataSetInstance().insert(new Estagios().setId(98922L).setIdAluno(9831L));
        // Only internship 98921 gets a place, Oficina; 98922 has none.
        EstagiosLocal local = EstagiosLocal.getDataSetInstance().insert(new EstagiosLocal().setEstagios(estagio).setTableEntidades(oficina));
        DocjuriExt externo = DocjuriExt.getDataSetInstance().insert(new DocjuriExt(98931L).setNameDocjuriExt("Ana Costa"));
        EstagiosOrientador.getDataSetInstance().insert(new EstagiosOrientador(98941L).setDocjuriExt(externo).setEstagiosLocal(local));
        // The same external person, Ana Costa, supervises as 98941 on that place and as 98942 on
        // no place.
        EstagiosOrientador.getDataSetInstance().insert(new EstagiosOrientador(98942L).setDocjuriExt(externo));

        JSONArray locais = grid("edicaoestagios", Map.of("_event", "locaisEstagio", "idestagio", "98921"));
        assertEquals(1, locais.length(), locais.toString());
        assertEquals("Oficina", locais.getJSONObject(0).get("tableEntidades.nameEntidad"));
        JSONArray orientadores = grid("listaorientadoreslocalestagios", Map.of("_event", "listaOrientadoresAJAX"));
        // Related fields come flattened into dotted keys, the phone null since none was set; the
        // expected fragment also fixes the order of the keys in the rendered record.
        assertTrue(orientadores.toString().contains("\"docjuriExt.nameDocjuriExt\":\"Ana Costa\",\"docjuriExt.numberTelefone\":null,\"id\":98941"), orientadores.toString());

        // the supervisor of the internship's place (not one of no place) is given its internship
        JSONArray records = grid("listaorientadoreslocalestagios", Map.of("_event", "listaEstagiosPorOrientadorLocalAJAX", "orientadorId", "98941"));
        assertEquals(1, records.length(), records.toString());
        // The internship record reaches its place's name through the estagiosLocals path, so 98921
        // comes with Oficina.
        assertEquals("98921 Oficina", records.getJSONObject(0).get("id") + " " + records.getJSONObject(0).get("estagiosLocals.tableEntidades.nameEntidad"));
        // Supervisor 98942 has no place, so no internship is his though he is the same person as
        // 98941.
        assertEquals(0, grid("listaorientadoreslocalestagios", Map.of("_event", "listaEstagiosPorOrientadorLocalAJAX", "orientadorId", "98942")).length());
    }
}
