/*
 * Drives the FUC stages end to end: each test starts the framework, builds its data through the
 * data sets or raw SQL, runs stages with StageDispatcherServlet.runStage using a request map and a
 * session, and checks stage results, rendered JSON, stored rows, CMS content and generated PDFs.
 * The run overloads store every run's DIFContext in the static context field, and eliminar and the
 * JSON reads use that field, so a JSON response must be rendered before the next run replaces it.
 * fucEmEdicao gives a sheet in edition state under lectivo '209394', which most tests share.
 * Background processes are awaited by polling for at most 200 × 50 ms, ten seconds.
 */
package pt.bratevex.alratro.entities.fuc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.fuc.AreasFuc;
import pt.bratevex.alratro.model.data.fuc.Configuracao;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.data.fuc.TableAreasFuc;
import pt.bratevex.alratro.model.data.fuc.RepublicarFuc;
import pt.bratevex.alratro.model.rules.fuc.EstadoFUC;
import pt.bratevex.alratro.model.rules.fuc.FUCCMSRules;
import pt.bratevex.alratro.model.rules.fuc.FichaRules;
import pt.bratevex.alratro.users.NetpaGroups;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.http.StageDispatcherServlet.StageRun;
import pt.bratevex.dif.presentation.documents.DocumentResponseRepositoryImpl;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 011's FUC stages, run behind the licence check as the program joins them. */
class FUCStagesTest {

    /**
     * Looked up again before each test, after the framework has started, so every test uses the
     * instance of its own startup.
     */
    private ISIGESInstance alratro;

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
        alratro = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstance.class);
    }

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    /**
     * Returns a new stored sheet in EDICAO state for the given discipline under lectivo '209394'.
     * A new TableDiscip row is inserted on each call, so each test passes its own discipline code.
     */
    private Fuc fucEmEdicao(long discip) throws Exception {
        // Rows outlive a single test, so the lectivo row is inserted only when an earlier test has
        // not already created it.
        if (TableLectivo.getDataSetInstance().get("209394") == null)
            TableLectivo.getDataSetInstance().insert(new TableLectivo("209394"));
        TableDiscip uc = TableDiscip.getDataSetInstance().insert(new TableDiscip(discip).setDescDiscip("UC " + discip));
        return alratro.getFUC().getFucDataSet().insert(new Fuc().setTableDiscip(uc).setTableLectivoId("209394")
                .setEstado(EstadoFUC.EDICAO.getId()));
    }

    /** The stage run with the parameters, by the staff member 601 when signed in, else by a visitor. */
    private static StageRun run(String stage, boolean signedIn, Map<String, Object> parameters) {
        // Each call gets a new session named from the stage and the parameter map's hashCode.
        // Tests that need state across calls, such as a created sheet or a security token, pass
        // their own session to the other overload instead.
        return run(stage, new DIFSession(stage + "-" + parameters.hashCode()), signedIn, parameters);
    }

    /**
     * When signedIn is true, the session's user is replaced by staff member 601 in the
     * FUNCIONARIOS group. When it is false, the session keeps whatever user it already holds,
     * which is how the tests run as user 602 or 9419.
     */
    private static StageRun run(String stage, DIFSession session, boolean signedIn, Map<String, Object> parameters) {
        if (signedIn) {
            DIFUserImpl user = new DIFUserImpl("fuc.funcionario", "Funcionário", "func@escola.pt", null);
            user.setAttribute("cd_funcionario", "601");
            user.addToGroup(NetpaGroups.FUNCIONARIOS);
            session.setUser(user);
        }
        // Kept in the static field so callers can read result messages and render JSON against
        // this same context after the run returns.
        context = new DIFContext(new DIFRequest(stage, parameters), session);
        // The stage is looked up by its id in the DEM registry, and the returned StageRun carries
        // both the result and the stage instance.
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stage), context);
    }

    /**
     * Holds the context of the latest run only, because each call to run overwrites it.
     */
    private static DIFContext context;

    /**
     * Asks listafucs, as staff member 601, to delete the sheet, and returns that run's context so
     * callers can read its result messages.
     */
    private static DIFContext eliminar(Fuc fuc) {
        run("listafucs", true, Map.<String, Object>of("eliminarAction", "true", "fucId", fuc.getId().toString()));
        return context;
    }

    @Test
    void eliminarRemovesAFreeFucAndKeepsOneAnotherUserEdits() throws Exception {
        // The free sheet is given one area, so the test can check that deleting the sheet also
        // removes its areas.
        Fuc livre = fucEmEdicao(9411L);
        AreasFuc.getDataSetInstance().insert(new AreasFuc().setNomeArea("Objetivos").setFuc(livre));
        Fuc emEdicao = fucEmEdicao(9412L);
        // Staff row 602 is created only when absent, because stored rows persist from one test to
        // the next.
        if (Funcionarios.getDataSetInstance().get("602") == null)
            Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(602L)
                    .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(9412602L).setNome("Outro"))));
        DIFSession outro = new DIFSession("fuc-outro"); // another teacher opens the sheet
        DIFUserImpl user = new DIFUserImpl("fuc.outro", "Outro", "outro@escola.pt", null);
        user.setAttribute("cd_funcionario", "602");
        user.addToGroup(NetpaGroups.FUNCIONARIOS);
        outro.setUser(user);
        // signedIn is false, so run keeps user 602 on this session instead of replacing it.
        // Opening edicaofuc under 602 is what leaves the second sheet being edited by a user other
        // than 601.
        run("edicaofuc", outro, false, Map.<String, Object>of("fucId", emEdicao.getId().toString()));

        assertEquals(0, eliminar(livre).getResultMessages().size());
        assertNull(alratro.getFUC().getFucDataSet().get(livre.getId().toString()));
        assertEquals(0, FichaRules.getInstance(alratro, "docentes").getAreasFUC(livre.getId()).size()); // its areas go with it

        // When deletion is refused, the warning is the first result message. Its type and
        // description are joined with a space and compared as one string.
        pt.bratevex.dif.controller.objects.ResultMessage aviso = eliminar(emEdicao).getResultMessages().get(0);
        assertEquals("warn A ficha está a ser editada por outro utilizador.", aviso.getType() + " " + aviso.getDescription());
        assertNotNull(alratro.getFUC().getFucDataSet().get(emEdicao.getId().toString()));
    }

    @Test
    void publishedDocumentIsThePublicOneForAVisitorThePrivateOneForStaff() throws Exception {
        Fuc fuc = fucEmEdicao(9413L);
        // Only the document ids 31 and 32 are set, and the checks compare ids alone, so no
        // document content is needed.
        alratro.getFUC().getFucDataSet().update(fuc.setIdDocumento(31L).setIdDocumentoPrivado(32L));
        Map<String, Object> ficha = Map.<String, Object>of("_event", "publicacaoFUC", "codeDiscip", "9413", "anoLectivo", "209394");

        assertEquals(31L, ((DocumentResponseRepositoryImpl) run("fichaunidadecurricular", false, ficha).result).getId());
        assertEquals(32L, ((DocumentResponseRepositoryImpl) run("fichaunidadecurricular", true, ficha).result).getId());
        Map<String, Object> semFicha = Map.<String, Object>of("_event", "publicacaoFUC", "codeDiscip", "9414", "anoLectivo", "209394");
        // Discipline 9414 has no sheet in this test, so the stage fails with an
        // IllegalStateException whose cause must be a FucException.
        assertInstanceOf(FucException.class, assertThrows(IllegalStateException.class, () -> run("fichaunidadecurricular", false, semFicha)).getCause());
    }

    @Test
    void theConfigurationsListOffersTheStoredSchoolYears() throws Exception {
        // Called only to make sure the lectivo row '209394' exists, which the returned JSON must
        // then contain.
        fucEmEdicao(9415L);
        Object anos = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) run("listarconfiguracoes", true,
                Map.<String, Object>of("_event", "getAnosLectivos")).result).getJSON(context);
        org.junit.jupiter.api.Assertions.assertTrue(anos.toString().contains("209394"), anos.toString());
    }

    @Test
    void theStaffCreatesAndSavesAFucFromTheConfigurationAndEditsAnAreasText() throws Exception {
        // Sets up a new lectivo, a discipline, and a configuration with one customizable area
        // 'Objetivos' at order 1. The created sheet takes its area from this configuration.
        TableLectivo lectivo = TableLectivo.getDataSetInstance().insert(new TableLectivo("209495"));
        TableDiscip.getDataSetInstance().insert(new TableDiscip(9416L).setDescDiscip("UC 9416"));
        TableAreasFuc.getDataSetInstance().insert(new TableAreasFuc().setNomeArea("Objetivos").setOrdem(1L).setCostumizavel('S')
                .setConfiguracao(Configuracao.getDataSetInstance().insert(new Configuracao().setTableLectivo(lectivo))));
        if (Funcionarios.getDataSetInstance().get("601") == null)
            Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(601L)
                    .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(9416601L).setNome("Funcionário"))));
        // A single session is used for every configurarfuc call, so state from the opening run
        // carries into createFUC and saveFUC.
        DIFSession session = new DIFSession("fuc-configurar");
        Map<String, Object> uc = Map.<String, Object>of("codeDiscip", "9416", "anoLectivo", "209495");
        run("configurarfuc", session, true, uc);
        // The first run above opens the page for the unit. createFUC then returns the new sheet's
        // id, and saveFUC must return the same id.
        String fucId = (String) run("configurarfuc", session, true, with(uc, "_event", "createFUC")).result;
        assertEquals(fucId, run("configurarfuc", session, true, with(uc, "_event", "saveFUC")).result);

        // The sheet's first area is the one copied from the configuration, and its content id is
        // where the text is saved.
        AreasFuc area = FichaRules.getInstance(alratro, "docentes").getAreasFUC(fucId).get(0);
        StageRun page = run("edicaofuc", session, true, Map.<String, Object>of("fucId", fucId)); // the page gives the session its token
        // The token is read from the page JSON of the run just made, before the next run replaces
        // context. saveContent must send this token back.
        String token = StageDispatcherServlet.getPageJSON(context, page.instance.getParameterErrors()).getString("securityToken");
        // A null result is what the test accepts as a successful save. After it, the text must be
        // in the CMS and the sheet's alteracoes flag must read 'S'.
        assertNull(run("edicaofuc", session, true, Map.<String, Object>of("_event", "saveContent", "content", "<p>Saber</p>",
                "contentID", area.getContentId(), "fucID", fucId, "securityToken", token)).result);
        assertEquals("<p>Saber</p>", FUCCMSRules.getInstance().getContentInCms(area.getContentId(), null));
        assertEquals("S", alratro.getFUC().getFucDataSet().get(fucId).getAlteracoes());
        restart(); // the sheet's areas and their texts are read again from the database
        // The same content id after the restart shows the area was read back from the database
        // rather than from beans held in memory.
        assertEquals(area.getContentId(), FichaRules.getInstance(alratro, "docentes").getAreasFUC(fucId).get(0).getContentId());
        java.io.ByteArrayOutputStream pdf = new java.io.ByteArrayOutputStream();
        ((pt.bratevex.dif.presentation.documents.IDocumentResponse) run("edicaofuc", true, Map.<String, Object>of("_event", "previewFUC", "fucId", fucId)).result).writeData(pdf);
        org.junit.jupiter.api.Assertions.assertTrue(new com.lowagie.text.pdf.parser.PdfTextExtractor(new com.lowagie.text.pdf.PdfReader(pdf.toByteArray())).getTextFromPage(1).contains("Saber"));
    }

    @Test
    void theStaffOpenTheSheetOfAYearWithNoConfigurationAfterAPublishedOne() throws Exception {
        // The unit gets a published sheet under lectivo '209394'. Lectivo '209697', asked for
        // below, is given no Configuracao in this test.
        alratro.getFUC().getFucDataSet().update(fucEmEdicao(9437L).setEstado(EstadoFUC.PUBLICADA.getId()));
        if (Funcionarios.getDataSetInstance().get("601") == null)
            Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(601L)
                    .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(9437601L).setNome("Funcionário"))));
        StageRun page = run("configurarfuc", true, Map.<String, Object>of("codeDiscip", "9437", "anoLectivo", "209697"));
        // The stage reports through the hasConfiguracao result that no configuration exists for
        // the requested year, instead of using the published sheet's.
        assertEquals(false, page.instance.getContext().getStageResults().get("hasConfiguracao"));
    }

    @Test
    void ipcbImportTurnsTheMigrationRowIntoASheetWithItsTexts() throws Exception {
        // The lectivo row is created only when missing, because other runs may already have stored
        // it.
        if (TableLectivo.getDataSetInstance().get("201516") == null)
            TableLectivo.getDataSetInstance().insert(new TableLectivo("201516"));
        TableDiscip.getDataSetInstance().insert(new TableDiscip(9417L).setDescDiscip("UC 9417"));
        Configuracao configuracao = Configuracao.getDataSetInstance().insert(new Configuracao().setTableLectivo(TableLectivo.getDataSetInstance().get("201516")));
        // Two customizable areas at orders 8 and 10. The final assertion expects them, in list
        // order, to receive the obj_aprendizagem and cont_programaticos texts.
        for (long ordem : new long[] { 8L, 10L })
            TableAreasFuc.getDataSetInstance().insert(new TableAreasFuc().setNomeArea("A" + ordem).setOrdem(ordem).setCostumizavel('S').setConfiguracao(configuracao));
        // Writes the migration row straight to the database with plain SQL, bypassing the data
        // sets.
        sql("insert into bratevex.tmigsiges_fuc (code_discipline, obj_aprendizagem, cont_programaticos) values ('9417', 'Saber', 'Temas')");
        run("importfucsipcb", true, Map.<String, Object>of("_formsubmitname", "importfucs"));
        // The migration table is emptied right after the import, so later imports in other tests
        // do not find this row.
        sql("delete from bratevex.tmigsiges_fuc");
        Fuc fuc = FichaRules.getInstance(alratro, "docentes").getFUC(9417L, null, "201516");
        assertEquals(EstadoFUC.EDICAO.getId(), fuc.getEstado());
        java.util.List<String> textos = new java.util.ArrayList<String>();
        for (AreasFuc area : FichaRules.getInstance(alratro, "docentes").getAreasFUC(fuc.getId()))
            textos.add(FUCCMSRules.getInstance().getContentInCms(area.getContentId(), null));
        // The sheet must be in EDICAO state, and its areas, read in list order, must hold the two
        // imported texts.
        assertEquals(java.util.List.of("Saber", "Temas"), textos);
    }

    @Test
    void republishingPublishesAValidSheetAndMarksTheRequestDone() throws Exception {
        Fuc fuc = fucEmEdicao(9418L);
        // Only a VALIDA sheet with an open request, state 'N', is set up to be republished by the
        // form submit.
        alratro.getFUC().getFucDataSet().update(fuc.setEstado(EstadoFUC.VALIDA.getId()));
        AreasFuc.getDataSetInstance().insert(new AreasFuc().setNomeArea("Objetivos").setOrdem(1L).setFuc(fuc));
        alratro.getFUC().getRepublicarFucDataSet().insert(new RepublicarFuc().setIdFuc(Long.valueOf(fuc.getId())).setEstado('N'));
        run("republicarfucs", true, Map.<String, Object>of("_formsubmitname", "republicarFucs"));
        RepublicarFuc pedido = alratro.getFUC().getRepublicarFucDataSet().get(fuc.getId().toString());
        // The request's step log is used as the failure message, so a failed republish shows the
        // steps it went through.
        assertEquals('S', pedido.getEstado(), pedido.getStepLog());
        assertEquals(EstadoFUC.PUBLICADA.getId(), alratro.getFUC().getFucDataSet().get(fuc.getId().toString()).getEstado(), pedido.getStepLog());
        // a visitor reads its published document
        Long documento = ((DocumentResponseRepositoryImpl) run("fichaunidadecurricular", false,
                Map.<String, Object>of("_event", "publicacaoFUC", "codeDiscip", "9418", "anoLectivo", "209394")).result).getId();
        // The public document id a visitor receives is fetched from the document repository to
        // check that real bytes were stored.
        byte[] pdf = DIFIoCRegistry.getRegistry().getImplementation(pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager.class)
                .getDocument(documento).getBytes();
        // ISO-8859-1 maps each byte to one character, so the first four bytes can be compared as
        // the string '%PDF'.
        assertEquals("%PDF", new String(pdf, 0, 4, java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    @Test
    void republishingInTheBackgroundMarksTheRequestDone() throws Exception {
        Fuc fuc = fucEmEdicao(9438L);
        alratro.getFUC().getFucDataSet().update(fuc.setEstado(EstadoFUC.VALIDA.getId()));
        alratro.getFUC().getRepublicarFucDataSet().insert(new RepublicarFuc().setIdFuc(Long.valueOf(fuc.getId())).setEstado('N'));
        pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult processo = (pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult)
                run("republicarfucs", true, Map.<String, Object>of("_event", "republicarFucs")).result;
        // Polls every 50 ms for at most 200 rounds, ten seconds, until the process reports that it
        // has ended.
        for (int i = 0; i < 200 && !processo.isHasEnded(); i++)
            Thread.sleep(50);
        RepublicarFuc pedido = alratro.getFUC().getRepublicarFucDataSet().get(fuc.getId().toString());
        assertEquals('S', pedido.getEstado(), "a rerun must not take it again");
        assertEquals(EstadoFUC.PUBLICADA.getId(), alratro.getFUC().getFucDataSet().get(fuc.getId().toString()).getEstado());
    }

    @Test
    void theModelFormAddsAnAreaThatTheModelListsShow() throws Exception {
        // A configuration on a new lectivo '209596' gives the model form a fresh place to add an
        // area.
        Configuracao configuracao = Configuracao.getDataSetInstance().insert(new Configuracao().setTableLectivo(TableLectivo.getDataSetInstance().insert(new TableLectivo("209596"))));
        Map<String, Object> modelo = Map.<String, Object>of("anoLectivo", "209596", "configuracaoId", configuracao.getId().toString());
        // A mutable copy is needed because Map.of maps reject putAll. The copy carries the year
        // and configuration id plus the form fields.
        Map<String, Object> area = new java.util.HashMap<String, Object>(modelo);
        area.putAll(Map.of("_formsubmitname", "crudform", "nomeArea", "Objetivos", "ordem", "1", "tipoArea", "L", "costumizavel", "S",
                "obrigatorio", "S", "tituloVisivel", "S", "categoriaArea", "O", "areaContent", "<p>Texto</p>"));
        run("configurarmodeloform", true, area);
        // The areas listing of the same configuration must then include the area added by the
        // form.
        Object areas = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) run("configurarmodelo", true, with(modelo, "_event", "areas")).result).getJSON(context);
        org.junit.jupiter.api.Assertions.assertTrue(areas.toString().contains("Objetivos"), areas.toString());
    }

    @Test
    void theListsYearFilterOffersTheConfiguredYearsOnly() throws Exception {
        // Two lectivo rows are written, but a configuration only for the first, so the filter must
        // offer '949596' and leave out '959697'.
        sql("INSERT INTO CSE.T_TBLECTIVO (CD_LECTIVO) VALUES ('949596'), ('959697')", "INSERT INTO FUC.T_CONFIGURACAO (ID, CD_LECTIVO) VALUES (9495, '949596')");
        try {
            Object anos = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) run("listafucs", true, Map.<String, Object>of("_event", "anosLectivosFilter")).result).getJSON(context);
            org.junit.jupiter.api.Assertions.assertTrue(anos.toString().contains("949596") && !anos.toString().contains("959697"), anos.toString());
        } finally {
            // The rows are removed whatever the outcome, so the extra years do not appear in other
            // tests' lists.
            sql("DELETE FROM FUC.T_CONFIGURACAO WHERE ID = 9495", "DELETE FROM CSE.T_TBLECTIVO WHERE CD_LECTIVO IN ('949596', '959697')");
        }
    }

    @Test
    void theListShowsTheOpenUnitsAndPublishesTheirValidSheetsOnly() throws Exception {
        // For each unit, adds a class 'T1' in lectivo '209394' and links the unit to plan 1 of
        // course 9419. The next line makes that plan active.
        for (long uc : new long[] { 9419L, 9420L })
            sql("INSERT INTO CSE.T_TURMA (CD_DISCIP, CD_LECTIVO, CD_TURMA) VALUES (" + uc + ", '209394', 'T1')",
                    "INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_DISCIP) VALUES (9419, 1, " + uc + ")");
        sql("INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO, CD_ACTIVO) VALUES (9419, 1, 'S')", "INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (9419, 'Curso')");
        // One sheet is made VALIDA and one stays in EDICAO, so the publish step can be checked to
        // touch only the valid sheet.
        Fuc valida = fucEmEdicao(9419L), emEdicao = fucEmEdicao(9420L);
        alratro.getFUC().getFucDataSet().update(valida.setEstado(EstadoFUC.VALIDA.getId()));
        DIFSession session = new DIFSession("fuc-lista"); // by a staff member of no institution (601 has one in other tests)
        DIFUserImpl user = new DIFUserImpl("fuc.todas", "Funcionário", "todas@escola.pt", null);
        user.setAttribute("cd_funcionario", "9419");
        user.addToGroup(NetpaGroups.FUNCIONARIOS);
        session.setUser(user);
        Map<String, Object> filtro = Map.<String, Object>of("codeLectivoFilter", "209394");
        // signedIn is false, so the session keeps user 9419 rather than being switched to 601.
        Object lista = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) run("listafucs", session, false, with(filtro, "_event", "getDisciplinas")).result).getJSON(context);
        org.junit.jupiter.api.Assertions.assertTrue(lista.toString().contains("UC 9419") && lista.toString().contains("UC 9420"), lista.toString());

        pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult publicacao = (pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult)
                run("listafucs", session, false, with(filtro, "_event", "publicaFucsValidas")).result;
        for (int i = 0; i < 200 && !publicacao.isHasEnded(); i++)
            Thread.sleep(50);
        assertEquals(EstadoFUC.PUBLICADA.getId(), alratro.getFUC().getFucDataSet().get(valida.getId().toString()).getEstado());
        assertEquals(EstadoFUC.EDICAO.getId(), alratro.getFUC().getFucDataSet().get(emEdicao.getId().toString()).getEstado());
    }

    @Test
    void anUploadedPdfBecomesTheUnitsSheetAndAnotherTypeIsRefused() throws Exception {
        TableDiscip.getDataSetInstance().insert(new TableDiscip(9421L).setDescDiscip("UC 9421"));
        // External uploads are switched on in the shared configuration for this test and switched
        // off again at its end.
        pt.bratevex.alratro.model.rules.fuc.config.FUCConfiguration.getInstance().setPermiteCarregarFUCExternas(true);
        // A HashMap is used so the docEntry value can be replaced on each pass of the loop.
        Map<String, Object> upload = new java.util.HashMap<String, Object>(Map.of("_formsubmitname", "documentUpload",
                "codeDiscipDocumentoUpload", "9421", "codeLectivoDocumentoUpload", "209394"));
        // The docx file is tried first, so its null check runs before any sheet exists. If the pdf
        // ran first, its stored sheet would make the docx check pass regardless.
        for (String tipo : new String[] { "docx", "pdf" }) {
            pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry pdf = new pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry();
            pdf.setFileName("ficha." + tipo);
            pdf.setMimeType(tipo); // the framework's entry gives the file's type as its extension, as the callers read it
            // Both passes upload the same four bytes, so only the declared type differs between
            // the refused upload and the accepted one.
            pdf.setBytes(new byte[] { 37, 80, 68, 70 });
            upload.put("docEntry", pdf);
            run("listafucs", true, upload);
            assertEquals(tipo.equals("pdf"), FichaRules.getInstance(alratro, "docentes").getFUC(9421L, null, "209394") != null, tipo);
        }
        pt.bratevex.alratro.model.rules.fuc.config.FUCConfiguration.getInstance().setPermiteCarregarFUCExternas(false);
        // The sheet created from the uploaded pdf must point to a stored document.
        assertNotNull(FichaRules.getInstance(alratro, "docentes").getFUC(9421L, null, "209394").getIdDocumento());
    }

    @Test
    void thePreviewIsAPdfOfTheSheet() throws Exception {
        // A new sheet with no areas is enough for the preview to produce a document.
        Fuc fuc = fucEmEdicao(9422L);
        pt.bratevex.dif.presentation.documents.IDocumentResponse preview = (pt.bratevex.dif.presentation.documents.IDocumentResponse)
                run("edicaofuc", true, Map.<String, Object>of("_event", "previewFUC", "fucId", fuc.getId().toString())).result;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        preview.writeData(out);
        // ISO-8859-1 turns each byte into one character, so the prefix check reads the first four
        // bytes of the output.
        org.junit.jupiter.api.Assertions.assertTrue(out.toString(java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    void aPlanningAreaKeepsAndListsItsPlannedLessons() throws Exception {
        // The area is stored without a sheet; both lesson inserts and the listing use only its id.
        AreasFuc area = AreasFuc.getDataSetInstance().insert(new AreasFuc().setNomeArea("Planeamento"));
        for (String titulo : new String[] {"Introdução", "Revisões"})
            assertEquals("success", run("edicaofuc", true, Map.<String, Object>of("_event", "gravaAulaPrevista", "operacao", "insert",
                    "areaid", area.getId(), "titulo", titulo, "descricaoAulaPrevista", "<p>" + titulo + "</p>")).result);
        String aulas = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) run("edicaofuc", true,
                Map.<String, Object>of("_event", "aulasPlaneadas", "areaid", area.getId())).result).getJSON(context).toString();
        // The listing must include both titles and a numberaula of 2, which the two inserts lead
        // to.
        org.junit.jupiter.api.Assertions.assertTrue(aulas.contains("Introdução") && aulas.contains("Revisões") && aulas.contains("\"numberaula\":2"), aulas);
    }

    /** As when the program starts again on the same database: the data sets' beans kept in memory are dropped, the framework's services made anew. */
    private static void restart() throws Exception {
        DIFInitializer.initialize(true, true);
        // STORES is a private static field, so it is reached through reflection. If it were
        // renamed, getDeclaredField would throw NoSuchFieldException and the test would fail.
        java.lang.reflect.Field stores = pt.bratevex.dif.model.dataset.HibernateDataSet.class.getDeclaredField("STORES");
        stores.setAccessible(true);
        ((Map<?, ?>) stores.get(null)).clear();
    }

    private static void sql(String... statements) throws Exception {
        // Opens a separate JDBC connection to the framework's database URL, and try-with-resources
        // closes it after the statements.
        try (java.sql.Connection connection = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // Statements run in the given order. The first one that fails throws, and the
            // remaining statements are not run.
            for (String statement : statements)
                connection.createStatement().execute(statement);
        }
    }

    /**
     * Returns a copy of the parameters with one entry added or replaced, leaving the often
     * immutable original unchanged so it can be reused. For example, with(uc, "_event",
     * "createFUC") yields codeDiscip, anoLectivo and _event.
     */
    private static Map<String, Object> with(Map<String, Object> parameters, String name, Object value) {
        Map<String, Object> result = new java.util.HashMap<String, Object>(parameters);
        result.put(name, value);
        return result;
    }
}
