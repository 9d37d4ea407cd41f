/*
 * Runs the PROJETOSnet stages end to end through the framework's stage dispatcher, on a program
 * started before each test. Helpers build a request from name/value pairs, run the registered
 * stage, and reduce JSON grid answers to their records, or to the whole JSON object. Many tests
 * seed rows through the data-set API, guarded so seeding is skipped when the rows already exist.
 * They then send events, form submissions or REST actions and check the answers, the stored
 * entities, or the tables read over plain JDBC. Sheet tests inflate the PDF's first content stream
 * and search it for the printed text.
 */
package pt.bratevex.alratro.entities.projetosnet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.InflaterInputStream;

import org.json.JSONArray;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.entities.projetosnet.funcionario.configuracao.ConfiguracaoProjetos;
import pt.bratevex.alratro.model.data.web_projeto.Contrato;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento;
import pt.bratevex.alratro.model.data.web_projeto.ProjParceiro;
import pt.bratevex.alratro.model.data.web_projeto.ProjParticipante;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc;
import pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa;
import pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart;
import pt.bratevex.alratro.model.data.web_projeto.Protocolo;
import pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao;
import pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao;
import pt.bratevex.alratro.rules.PROJETOSConfiguration;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.http.StageDispatcherServlet.StageRun;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.controller.objects.RESTAction;
import org.json.JSONObject;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 015's PROJETOSnet stages, run behind the licence check as the started program registers them. */
class ProjetosNetTest {

    @BeforeEach
    void startProgram() throws Exception {
        // Runs before every test, so each test finds the stages registered and the configuration
        // loaded.
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        // Stops the job scheduler after each test so it does not carry over into the next test's
        // start-up.
        DIFJobsManager.stopScheduler();
    }

    /**
     * Runs one stage with the given parameters in a fresh session that has no user.
     */
    private static Object run(String stageId, String... parameters) throws Exception {
        Map<String, Object> values = new HashMap<String, Object>();
        // Parameters come as pairs: even positions are names and odd positions are values. For
        // example, ("_event", "ficha", "id", "7") gives {_event=ficha, id=7}. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < parameters.length; i += 2)
            values.put(parameters[i], parameters[i + 1]);
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageId);
        // The session id is derived from the stage id, so runs of different stages never share a
        // session.
        DIFContext context = new DIFContext(new DIFRequest(stage.getID(), values), new DIFSession("p015-" + stageId));
        Object result = StageDispatcherServlet.runStage(stage, context).result;
        // A JSON answer is reduced to its "records" array, and getJSONArray throws if that key is
        // absent. Any other result, such as a report document or a plain string, is returned
        // unchanged.
        return result instanceof IJSONResponse ? ((IJSONResponse) result).getJSON(context).getJSONArray("records") : result;
    }

    /** The text of the sheet's PDF page (its one compressed content stream). */
    private static String sheet(String stageId, String event, Long id) throws Exception {
        // The event picks the print action and the id picks the record printed. The cast fails if
        // the stage answers with anything but a report.
        DocumentResponseReportImpl document = (DocumentResponseReportImpl) run(stageId, "_event", event, "id", id.toString());
        String pdf = new String(document.getReport().getBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        // The first "stream\n" marker opens the first stream object in the file, and its bytes run
        // up to the next "endstream". That slice is treated as the page's compressed content.
        int start = pdf.indexOf("stream\n") + "stream\n".length();
        byte[] page = pdf.substring(start, pdf.indexOf("endstream", start)).getBytes(StandardCharsets.ISO_8859_1);
        // Inflates the slice with zlib. Text operands in the page content are parenthesised
        // strings, which is why callers search for "(text)".
        return new String(new InflaterInputStream(new ByteArrayInputStream(page)).readAllBytes(), StandardCharsets.ISO_8859_1);
    }

    @Test
    void sheetsOfAProjectAContractAndAProtocolAreTheirPdfsFromTheShippedTemplates() throws Exception {
        // Seeding is skipped when the project already exists, so the same ids are never inserted
        // twice.
        if (Projeto.getDataSetInstance().get("915001") == null) {
            Projeto projeto = new Projeto();
            projeto.setId(915001L);
            projeto.setTitulo("Energia Solar");
            Projeto.getDataSetInstance().insert(projeto);
            Contrato.getDataSetInstance().insert(new Contrato().setId(915002L).setReferencia("CT-915002"));
            Protocolo.getDataSetInstance().insert(new Protocolo().setId(915003L).setReferencia("PT-915003"));
        }
        // Each list stage names its own print event: the project list uses fichaProjeto, and the
        // contract and protocol lists use ficha. Each check finds the record's title or reference
        // printed on its page.
        assertTrue(sheet("listaprojetos", "fichaProjeto", 915001L).contains("(Energia Solar)"));
        assertTrue(sheet("listacontratos", "ficha", 915002L).contains("(CT-915002)"));
        assertTrue(sheet("listaprotocolos", "ficha", 915003L).contains("(PT-915003)"));
    }

    @Test
    void participantFilterListsOnlyTheProjectsOfTheStaffMemberNamedWithoutAccents() throws Exception {
        // One staff member with an accented name takes part only in the first of two projects. The
        // second project has the same situation but no participant, so the filter must leave it
        // out.
        if (Projeto.getDataSetInstance().get("915011") == null) {
            Individuo pessoa = new Individuo().setIdIndividuo(915011L).setNameCompleto("Conceição Gonçalves");
            Individuo.getDataSetInstance().insert(pessoa);
            Funcionarios funcionario = new Funcionarios().setCodeFuncionario(915011L).setIndividuo(pessoa);
            Funcionarios.getDataSetInstance().insert(funcionario);
            TableProjSituacao situacao = new TableProjSituacao().setId(915011L).setDescricao("Em curso");
            TableProjSituacao.getDataSetInstance().insert(situacao);
            for (long id : new long[] { 915011L, 915012L }) {
                Projeto projeto = new Projeto();
                projeto.setId(id);
                projeto.setTitulo("Projeto " + id);
                projeto.setTableProjSituacao(situacao);
                Projeto.getDataSetInstance().insert(projeto);
            }
            ProjParticipante participante = new ProjParticipante().setId(915011L)
                    .setProjeto(Projeto.getDataSetInstance().get("915011")).setFuncionariosByCdFuncionario(funcionario);
            ProjParticipante.getDataSetInstance().insert(participante);
        }

        // The filter is sent in lower case without accents, yet it must still match the accented
        // stored name. Exactly one record, the project with the participant, is expected.
        JSONArray records = (JSONArray) run("listaprojetos", "_event", "projetos", "filtroParticipante", "conceicao");
        assertEquals(1, records.length(), records.toString());
        assertEquals("915011", String.valueOf(records.getJSONObject(0).get("id")));
    }

    @Test
    void protocolListFiltersByItsManagersNameAndByTheStartDates() throws Exception {
        // Only the first protocol has a manager, and the two start dates fall in different years.
        // Each filter below should therefore keep a different single protocol.
        if (Protocolo.getDataSetInstance().get("915021") == null) {
            Individuo pessoa = new Individuo().setIdIndividuo(915021L).setNameCompleto("Inês Tavares");
            Individuo.getDataSetInstance().insert(pessoa);
            Funcionarios gestor = new Funcionarios().setCodeFuncionario(915021L).setIndividuo(pessoa);
            Funcionarios.getDataSetInstance().insert(gestor);
            TableProtSituacao situacao = new TableProtSituacao().setId(915021L).setDescricao("Em vigor");
            TableProtSituacao.getDataSetInstance().insert(situacao);
            Protocolo.getDataSetInstance().insert(new Protocolo().setId(915021L).setReferencia("PT-915021").setFuncionarios(gestor)
                    .setTableProtSituacao(situacao).setDateInicio(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime()));
            Protocolo.getDataSetInstance().insert(new Protocolo().setId(915022L).setReferencia("PT-915022")
                    .setTableProtSituacao(situacao).setDateInicio(new GregorianCalendar(2023, Calendar.MAY, 9).getTime()));
        }

        // An unaccented lower-case fragment of the manager's name must match the first protocol
        // only, because the second has no manager.
        JSONArray byManager = (JSONArray) run("listaprotocolos", "_event", "protocolos", "filtroGestor", "ines");
        assertEquals(1, byManager.length(), byManager.toString());
        assertEquals("PT-915021", byManager.getJSONObject(0).getString("referencia"));
        // The two bounds use different separators (a dash and a slash), so both date formats must
        // be accepted. The month covered contains only the second protocol's start day.
        JSONArray byDates = (JSONArray) run("listaprotocolos", "_event", "protocolos", "filtroDataDe", "01-05-2023", "filtroDataAte", "31/05/2023");
        assertEquals(1, byDates.length(), byDates.toString());
        assertEquals("PT-915022", byDates.getJSONObject(0).getString("referencia"));
    }

    @Test
    void projectEditingListsItsPartnersSumsItsBudgetAndSavesItsTitle() throws Exception {
        if (Projeto.getDataSetInstance().get("915041") == null) {
            TableProjSituacao situacao = new TableProjSituacao().setId(915041L).setDescricao("Em curso");
            TableProjSituacao.getDataSetInstance().insert(situacao);
            Projeto projeto = new Projeto();
            projeto.setId(915041L);
            projeto.setTitulo("Vento");
            projeto.setTableProjSituacao(situacao);
            Projeto.getDataSetInstance().insert(projeto);
            TableProjEntidade entidade = TableProjEntidade.getDataSetInstance().insert(new TableProjEntidade().setId(915041L).setNome("Universidade do Minho"));
            ProjParceiro.getDataSetInstance().insert(new ProjParceiro().setId(915041L).setOrdem(1L).setProjeto(projeto).setTableProjEntidade(entidade));
            // One budget line: a quantity of 2 requested at 750 each, and a quantity of 1 granted
            // at 900.
            ProjOrcamento.getDataSetInstance().insert(new ProjOrcamento().setId(915041L).setProjeto(projeto).setQtdSolicitada(2L)
                    .setProjOrcamentoPrc(pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc.getDataSetInstance().insert(
                            new pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc().setId(915041L).setProjeto(projeto)))
                    .setTableProjRubDespesa(pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa.getDataSetInstance().insert(
                            new pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa().setId(915041L).setDescricao("Viagens")))
                    .setVlUnitSolicitado(new BigDecimal("750")).setQtdAtribuida(1L).setVlUnitAtribuido(new BigDecimal("900")));
        }
        // The partners grid is read with loaddata and the project id. Its column for the partner
        // entity is the dotted path tableProjEntidade.nome.
        JSONArray parceiros = (JSONArray) run("edicaoprojeto", "_event", "projetoParceiros", "loaddata", "1", "projetoId", "915041");
        assertEquals(1, parceiros.length(), parceiros.toString());
        assertEquals("Universidade do Minho", parceiros.getJSONObject(0).getString("tableProjEntidade.nome"));
        // The recalculation answers "requested:granted" totals. Here 2 × 750 = 1500 is requested
        // and 1 × 900 = 900 is granted, giving "1500:900".
        assertEquals("1500:900", run("edicaoprojeto", "_event", "recalculoMontantesProjeto", "projetoId", "915041"));
        String orcamento = run("edicaoprojeto", "_event", "projetoOrcamento", "loaddata", "1", "projetoId", "915041").toString();
        // A BigDecimal written as 7.5E+2 instead of 750 would fail both halves of this check.
        assertTrue(orcamento.contains("750") && !orcamento.contains("E+"), orcamento); // the budget's numbers read plainly
        // The form is named by _formsubmitname and its fields arrive as plain request parameters.
        // The situation and principal-researcher ids reuse the seeded ids.
        run("edicaoprojeto", "_formsubmitname", "projetoCaracterizacaoForm", "projetoId", "915041", "projetoTitulo", "Vento Norte",
                "projetoIdSituacao", "915041", "projetoFinanciamentoGlobal", "N", "projetoFinanciamentoInstituicao", "N", "projetoInvestigadorPrincipal", "915041");
        assertEquals("Vento Norte", Projeto.getDataSetInstance().get("915041").getTitulo());
        assertEquals(915041L, Projeto.getDataSetInstance().get("915041").getProjParticipanteId()); // the principal researcher
    }

    @Test
    void theCharacterisationFormMovesAProjectToTheSituationChosen() throws Exception {
        // Two situations are seeded. The project starts in the first, and the form asks for the
        // second.
        if (Projeto.getDataSetInstance().get("915161") == null) {
            TableProjSituacao.getDataSetInstance().insert(new TableProjSituacao().setId(915162L).setDescricao("Concluído"));
            Projeto.getDataSetInstance().insert(new Projeto().setId(915161L).setTitulo("Serra")
                    .setTableProjSituacao(TableProjSituacao.getDataSetInstance().insert(new TableProjSituacao().setId(915161L).setDescricao("Em curso"))));
        }
        run("edicaoprojeto", "_formsubmitname", "projetoCaracterizacaoForm", "projetoId", "915161", "projetoTitulo", "Serra",
                "projetoIdSituacao", "915162", "projetoFinanciamentoGlobal", "N", "projetoFinanciamentoInstituicao", "N");
        // The stored project must now point at the second situation, not the one it was seeded
        // with.
        assertEquals(915162L, Projeto.getDataSetInstance().get("915161").getTableProjSituacao().getId());
    }

    @Test
    void aTeachersNewProjectIsInHisOwnListWithHimAsItsFirstParticipant() throws Exception {
        if (TableProjTipoPart.getDataSetInstance().get("915081") == null) {
            TableProjTipoPart.getDataSetInstance().insert(new TableProjTipoPart(915081L));
            TableProjSituacao.getDataSetInstance().insert(new TableProjSituacao().setId(915081L).setDescricao("Em curso"));
            Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(915081L)
                    .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(915081L).setNameCompleto("Rui Lima"))));
        }
        // Points the teacher participation-type setting at the seeded type, so participant rows
        // made for the teacher can reference it.
        PROJETOSConfiguration.getInstance().setTipoParticipacaoAtribuirDocente(915081L);
        // The user belongs to the docentes group, and its cd_funcionario attribute links it to the
        // seeded staff record.
        DIFUserImpl teacher = new DIFUserImpl("p015doc2", "Rui Lima", "rui@escola.pt", null);
        teacher.addToGroup("docentes");
        teacher.setAttribute("cd_funcionario", "915081");
        DIFSession session = new DIFSession("p015-docente-novo");
        session.setUser(teacher);
        IStage stage = DEMRegistryImpl.getRegistry().getStage("listaprojetosdocente");
        // Both passes reuse the teacher's session. The POST creates the project from the records
        // JSON, and the request with no REST action then lists the grid. Only that listing is
        // checked.
        for (RESTAction action : new RESTAction[] { RESTAction.POST, null }) {
            DIFContext context = new DIFContext(new DIFRequest(stage.getID(), new HashMap<String, Object>(Map.of("_event", "projetos",
                    "records", "{\"titulo\":\"Lago 915081\",\"tableProjSituacao.id\":\"915081\"}"))), session);
            // A null REST action is what makes the second pass a read instead of a create.
            context.getRequest().setRestAction(action);
            JSONObject answer = ((IJSONResponse) StageDispatcherServlet.runStage(stage, context).result).getJSON(context);
            if (action == null)
                assertEquals("Lago 915081", answer.getJSONArray("records").getJSONObject(0).getString("titulo"), answer.toString());
        }
        // a second participant of his project (he is its first) comes after him
        String projeto = Projeto.getDataSetInstance().query().equals("titulo", "Lago 915081").singleValue().getId().toString();
        IStage edicao = DEMRegistryImpl.getRegistry().getStage("edicaoprojetodocente");
        // Repeats the create-then-list pattern on the teacher's editing stage, adding a
        // participant to the project just found by its title.
        for (RESTAction action : new RESTAction[] { RESTAction.POST, null }) {
            DIFContext context = new DIFContext(new DIFRequest(edicao.getID(), new HashMap<String, Object>(Map.of("_event", "projetoParticipantes", "loaddata", "1",
                    "projetoId", projeto, "records", "{\"nome\":\"Ana Reis\",\"tableProjTipoPart.id\":\"915081\",\"projeto.id\":\"" + projeto + "\"}"))), session);
            context.getRequest().setRestAction(action);
            JSONObject answer = ((IJSONResponse) StageDispatcherServlet.runStage(edicao, context).result).getJSON(context);
            // Checks names and order numbers together, in the order the grid returns them.
            if (action == null)
                assertEquals("Rui Lima 1, Ana Reis 2", answer.getJSONArray("records").getJSONObject(0).getString("nome") + " "
                        + answer.getJSONArray("records").getJSONObject(0).get("ordem") + ", " + answer.getJSONArray("records").getJSONObject(1).getString("nome") + " "
                        + answer.getJSONArray("records").getJSONObject(1).get("ordem"), answer.toString());
        }
    }

    @Test
    void aSecondBudgetLineOfAProjectTakesTheNextExpenseNumber() throws Exception {
        // The seeded budget line already has expense number 1.
        if (Projeto.getDataSetInstance().get("915071") == null) {
            Projeto projeto = Projeto.getDataSetInstance().insert(new Projeto().setId(915071L).setTitulo("Rio")
                    .setTableProjSituacao(TableProjSituacao.getDataSetInstance().insert(new TableProjSituacao().setId(915071L).setDescricao("Em curso"))));
            ProjOrcamentoPrc prc = ProjOrcamentoPrc.getDataSetInstance().insert(new ProjOrcamentoPrc().setId(915071L).setProjeto(projeto));
            TableProjRubDespesa rubrica = TableProjRubDespesa.getDataSetInstance().insert(new TableProjRubDespesa().setId(915071L).setDescricao("Viagens"));
            ProjOrcamento.getDataSetInstance().insert(new ProjOrcamento().setId(915071L).setProjeto(projeto).setProjOrcamentoPrc(prc)
                    .setTableProjRubDespesa(rubrica).setNumberDespesa(1L));
        }
        IStage stage = DEMRegistryImpl.getRegistry().getStage("edicaoprojeto");
        // The posted line gives no expense number, so the stage must fill one in from the
        // project's existing lines.
        DIFContext context = new DIFContext(new DIFRequest(stage.getID(), new HashMap<String, Object>(Map.of("_event", "projetoOrcamento", "projetoId", "915071",
                "records", "{\"descricao\":\"Estadias\",\"projeto.id\":\"915071\",\"projOrcamentoPrc.id\":\"915071\",\"tableProjRubDespesa.id\":\"915071\"}"))),
                new DIFSession("p015-orcamento"));
        // POST makes the grid event create a record from the records JSON.
        context.getRequest().setRestAction(RESTAction.POST);
        ((IJSONResponse) StageDispatcherServlet.runStage(stage, context).result).getJSON(context);
        // The description is unique among the seeded lines, so singleValue finds the new one; with
        // 1 already taken, it must get 2.
        assertEquals(2L, ProjOrcamento.getDataSetInstance().query().equals("descricao", "Estadias").singleValue().getNumberDespesa());
    }

    /**
     * Starts from the extensions event of a fixed project. Pairs passed in are put after the
     * defaults and so override them; for example, ("_event", "tarefasProjeto") turns it into a
     * call to the tasks grid.
     */
    private static org.json.JSONObject grid(pt.bratevex.dif.controller.objects.RESTAction action, String... parameters) throws Exception {
        Map<String, Object> values = new HashMap<String, Object>(Map.of("_event", "prorrogacoes", "projetoId", "915091"));
        for (int i = 0; i < parameters.length; i += 2)
            values.put(parameters[i], parameters[i + 1]);
        // The request names the stage by its literal id, and every call gets a new session with no
        // user.
        DIFContext context = new DIFContext(new DIFRequest("edicaoprojeto", values), new DIFSession("p015-prorrogacoes"));
        context.getRequest().setRestAction(action);
        return ((IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("edicaoprojeto"), context).result).getJSON(context);
    }

    @Test
    void projectExtensionsAreAddedWithTheirDatesListedAndDeleted() throws Exception {
        Projeto.getDataSetInstance().insert(new Projeto().setId(915091L).setTitulo("Sol")
                .setTableProjSituacao(TableProjSituacao.getDataSetInstance().insert(new TableProjSituacao().setId(915091L).setDescricao("Em curso"))));
        // Posts two extensions, each covering a whole year, with dates in dd-MM-yyyy form.
        for (String ano : new String[] {"2098", "2099"})
            assertTrue(grid(pt.bratevex.dif.controller.objects.RESTAction.POST, "records", "{\"projeto.id\":\"915091\",\"dateInicio\":\"01-01-" + ano
                    + "\",\"dateFim\":\"31-12-" + ano + "\",\"observacoes\":\"Atraso " + ano + "\"}").getBoolean("success"));
        JSONArray prorrogacoes = grid(pt.bratevex.dif.controller.objects.RESTAction.GET).getJSONArray("records");
        assertEquals(2, prorrogacoes.length(), prorrogacoes.toString());
        // Reads the extension table over JDBC, using the database URL Hibernate is given and the
        // "sa" account, so the stored values are checked and not only the JSON. MAX picks the
        // later year's end date and note.
        try (java.sql.Connection connection = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet fim = connection.createStatement().executeQuery("SELECT MAX(DT_FIM), MAX(OBSERVACOES) FROM WEB_PROJETO.T_PROJ_PRORROGACAO WHERE ID_PROJETO = 915091")) {
            // startsWith leaves room for a time part after the stored date.
            assertTrue(fim.next() && fim.getString(1).startsWith("2099-12-31") && "Atraso 2099".equals(fim.getString(2)), fim.getString(1) + fim.getString(2));
        }
        // Deletes by the id of the first listed extension, leaving exactly one.
        assertTrue(grid(pt.bratevex.dif.controller.objects.RESTAction.DELETE, "records", "{\"id\":\"" + prorrogacoes.getJSONObject(0).get("id") + "\"}")
                .getBoolean("success"));
        assertEquals(1, grid(pt.bratevex.dif.controller.objects.RESTAction.GET).getJSONArray("records").length());
    }

    @Test
    void aProjectsTasksAndActivitiesKeepWhatTheirFormsSend() throws Exception {
        Projeto.getDataSetInstance().insert(new Projeto().setId(915111L).setTitulo("Sol")
                .setTableProjSituacao(TableProjSituacao.getDataSetInstance().insert(new TableProjSituacao().setId(915111L).setDescricao("Em curso"))));
        // The task goes through the tasks event of the same stage, with its date sent as
        // dd-MM-yyyy.
        grid(RESTAction.POST, "_event", "tarefasProjeto", "projetoId", "915111", "records", "{\"projeto.id\":\"915111\",\"designacao\":\"T1\",\"descricao\":\"Recolha\",\"dateInicio\":\"01-02-2030\"}");
        JSONObject tarefa = grid(RESTAction.GET, "_event", "tarefasProjeto", "projetoId", "915111").getJSONArray("records").getJSONObject(0);
        // substring(0, 10) keeps only the leading date, whatever follows it in the grid's text.
        assertEquals("T1 Recolha 01-02-2030", tarefa.getString("designacao") + " " + tarefa.getString("descricao") + " " + tarefa.getString("dateInicio").substring(0, 10));
        // Activities are scoped by projetoIdFiltro, and the posted record names no project itself.
        grid(RESTAction.POST, "_event", "atividades", "loaddata", "1", "projetoIdFiltro", "915111",
                "records", "{\"data\":\"03-02-2030\",\"local\":\"Braga\",\"objetivo\":\"Divulgar\",\"participantes\":\"12\",\"resumo\":\"Sessão\"}");
        JSONObject atividade = grid(RESTAction.GET, "_event", "atividades", "loaddata", "1", "projetoIdFiltro", "915111").getJSONArray("records").getJSONObject(0);
        assertEquals("Braga Divulgar 12 Sessão", atividade.getString("local") + " " + atividade.getString("objetivo") + " " + atividade.getString("participantes")
                + " " + atividade.getString("resumo"));
    }

    @Test
    void aBudgetLinesPadNumberIsTakenOnceAndAFundingEntityKeepsItsSharesAndAmounts() throws Exception {
        Projeto projeto = Projeto.getDataSetInstance().insert(new Projeto().setId(915121L).setTitulo("Lua")
                .setTableProjSituacao(TableProjSituacao.getDataSetInstance().insert(new TableProjSituacao().setId(915121L).setDescricao("Em curso"))));
        ProjOrcamento.getDataSetInstance().insert(new ProjOrcamento().setId(915121L).setProjeto(projeto));
        // The same PAD record is posted twice to the same budget line. The first post must
        // succeed, and the second must answer success false.
        String pad = "{\"numberPad\":\"PAD-7\",\"descricao\":\"Bilhetes\",\"datePedido\":\"05-03-2030\",\"qtdExecutada\":\"2\"}";
        assertTrue(grid(RESTAction.POST, "_event", "gestaoorcamentoexecutado", "projetoId", "915121", "idOrcamento", "915121", "records", pad).getBoolean("success"));
        assertEquals(false, grid(RESTAction.POST, "_event", "gestaoorcamentoexecutado", "projetoId", "915121", "idOrcamento", "915121", "records", pad).getBoolean("success"));
        JSONObject linha = grid(RESTAction.GET, "_event", "gestaoorcamentoexecutado", "projetoId", "915121", "idOrcamento", "915121").getJSONArray("records").getJSONObject(0);
        assertEquals("PAD-7 Bilhetes 05-03-2030", linha.getString("numberPad") + " " + linha.getString("descricao") + " " + linha.getString("datePedido").substring(0, 10));
        TableProjEntidade.getDataSetInstance().insert(new TableProjEntidade().setId(915121L).setNome("FCT"));
        // The create answer carries the new record under "data", and its id is what the PUT below
        // targets.
        JSONObject entidade = grid(RESTAction.POST, "_event", "projetoEntidadesFinanciadoras", "projetoId", "915121", "loaddata", "1",
                "records", "{\"projeto.id\":\"915121\",\"tableProjEntidade.id\":\"915121\"}").getJSONObject("data");
        grid(RESTAction.PUT, "_event", "projetoEntidadesFinanciadoras", "projetoId", "915121", "loaddata", "1", "id", entidade.get("id").toString(),
                "records", "{\"id\":\"" + entidade.get("id") + "\",\"vlMontanteSolicitado\":\"5000\",\"vlMontante\":\"4000\"}");
        entidade = grid(RESTAction.GET, "_event", "projetoEntidadesFinanciadoras", "projetoId", "915121", "loaddata", "1").getJSONArray("records").getJSONObject(0);
        // With one funding entity, its share of each total is 100 percent: 5000 of 5000 requested
        // and 4000 of 4000 granted.
        assertEquals("100 100 5000 4000", entidade.get("pctSolRelTotal") + " " + entidade.get("pctRelTotal") + " " + entidade.get("vlMontanteSolicitado") + " " + entidade.get("vlMontante"));
    }

    @Test
    void aBudgetLinesSpentAmountsKeepTheUnitValuesCents() throws Exception {
        Projeto projeto = Projeto.getDataSetInstance().insert(new Projeto().setId(915131L).setTitulo("Nuvem")
                .setTableProjSituacao(TableProjSituacao.getDataSetInstance().insert(new TableProjSituacao().setId(915131L).setDescricao("Em curso"))));
        // One budget line with a quantity of 1 granted at 100, so 100 is the line's granted
        // amount.
        ProjOrcamento.getDataSetInstance().insert(new ProjOrcamento().setId(915131L).setProjeto(projeto).setQtdAtribuida(1L).setVlUnitAtribuido(new BigDecimal("100"))
                .setProjOrcamentoPrc(ProjOrcamentoPrc.getDataSetInstance().insert(new ProjOrcamentoPrc().setId(915131L).setProjeto(projeto)))
                .setTableProjRubDespesa(TableProjRubDespesa.getDataSetInstance().insert(new TableProjRubDespesa().setId(915131L).setDescricao("Material"))));
        // Spending: a quantity of 2 at a unit value of 2.9.
        grid(RESTAction.POST, "_event", "gestaoorcamentoexecutado", "projetoId", "915131", "idOrcamento", "915131",
                "records", "{\"numberPad\":\"PAD-1\",\"qtdExecutada\":\"2\",\"vlUnitExecutado\":\"2.9\"}");
        JSONObject pad = grid(RESTAction.GET, "_event", "gestaoorcamentoexecutado", "projetoId", "915131", "idOrcamento", "915131").getJSONArray("records").getJSONObject(0);
        // 2 × 2.9 = 5.8; rounding the unit value to a whole number would give 6.
        assertEquals("5.8", pad.get("valorTotalExecutadoCalc").toString());
        JSONObject linha = grid(RESTAction.GET, "_event", "projetoOrcamento", "projetoId", "915131").getJSONArray("records").getJSONObject(0);
        // The line's balance is granted minus spent: 100 − 5.8 = 94.2.
        assertEquals("5.8 94.2", linha.get("totalGastoCalc") + " " + linha.get("saldoCalc"));
    }

    @Test
    void aPadNumberTakenInAnotherBudgetIsFreeInThisOne() throws Exception {
        Projeto projeto = Projeto.getDataSetInstance().insert(new Projeto().setId(915141L).setTitulo("Vale")
                .setTableProjSituacao(TableProjSituacao.getDataSetInstance().insert(new TableProjSituacao().setId(915141L).setDescricao("Em curso"))));
        // Two budget lines of the same project.
        ProjOrcamento.getDataSetInstance().insert(new ProjOrcamento().setId(915141L).setProjeto(projeto));
        ProjOrcamento.getDataSetInstance().insert(new ProjOrcamento().setId(915142L).setProjeto(projeto));
        String pad = "{\"numberPad\":\"PAD-915141\",\"descricao\":\"Livros\"}";
        assertTrue(grid(RESTAction.POST, "_event", "gestaoorcamentoexecutado", "projetoId", "915141", "idOrcamento", "915141", "records", pad).getBoolean("success"));
        // The same PAD number succeeds on the second line too, so numbers are only checked as
        // taken within one budget line.
        assertTrue(grid(RESTAction.POST, "_event", "gestaoorcamentoexecutado", "projetoId", "915141", "idOrcamento", "915142", "records", pad).getBoolean("success"));
    }

    @Test
    void theAssociationPickersOfferTheActiveAreasAndPublicDepartments() throws Exception {
        Projeto.getDataSetInstance().insert(new Projeto().setId(915101L).setTitulo("Rio")
                .setTableProjSituacao(TableProjSituacao.getDataSetInstance().insert(new TableProjSituacao().setId(915101L).setDescricao("Em curso"))));
        // Writes the lookup rows over JDBC. Two areas are added, one marked active (S) and one not
        // (N), plus one department marked S in CD_PUBLICO.
        try (java.sql.Connection connection = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
            connection.createStatement().execute("INSERT INTO CSE.T_TBAREAS (CD_AREA, DS_AREA, ATIVA) VALUES (91508, 'Oceanografia', 'S'), (91509, 'Geologia antiga', 'N')");
            connection.createStatement().execute("INSERT INTO ALRATRO.T_TBDEPART (CD_DEPART, DS_DEPART, CD_PUBLICO) VALUES (91508, 'Departamento de Física', 'S')");
        }
        // The area picker must list the active area and leave out the inactive one.
        String areas = grid(pt.bratevex.dif.controller.objects.RESTAction.GET, "_event", "opcoesAssociacaoArea", "projetoId", "915101", "loaddata", "1").toString();
        assertTrue(areas.contains("Oceanografia") && !areas.contains("Geologia antiga"), areas);
        String departamentos = grid(pt.bratevex.dif.controller.objects.RESTAction.GET, "_event", "opcoesAssociacaoDepartamento", "projetoId", "915101",
                "loaddata", "1").toString();
        assertTrue(departamentos.contains("Departamento de Física"), departamentos);
    }

    /**
     * Like grid, but aimed at the configuration stage's institutional-responsibility table, with
     * the event default overridable by later pairs.
     */
    private static JSONObject configuracao(RESTAction action, String... parameters) throws Exception {
        Map<String, Object> values = new HashMap<String, Object>(Map.of("_event", "tabelaRespInstitucional"));
        for (int i = 0; i < parameters.length; i += 2)
            values.put(parameters[i], parameters[i + 1]);
        DIFContext context = new DIFContext(new DIFRequest("configuracaoprojetos", values), new DIFSession("p015-resp"));
        context.getRequest().setRestAction(action);
        return ((IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("configuracaoprojetos"), context).result).getJSON(context);
    }

    @Test
    void institutionalResponsibilitiesAreAddedListedAndDeleted() throws Exception {
        // Each post sends only a description, and the stage fills in the id.
        for (String descricao : new String[] {"Coordenador", "Parceiro"})
            assertTrue(configuracao(RESTAction.POST, "descricao", descricao).getBoolean("success"));
        JSONArray linhas = configuracao(RESTAction.GET).getJSONArray("records");
        assertEquals(2, linhas.length(), linhas.toString());
        // Counting in the data set checks the description was stored once, not only that the grid
        // shows it.
        assertEquals(1L, pt.bratevex.alratro.model.data.web_projeto.TableRespInstitucional.getDataSetInstance().query().equals("descricao", "Parceiro").count());
        // Deletes the first listed row by id, which must leave one row.
        assertTrue(configuracao(RESTAction.DELETE, "id", linhas.getJSONObject(0).get("id").toString()).getBoolean("success"));
        assertEquals(1, configuracao(RESTAction.GET).getJSONArray("records").length());
    }

    @Test
    void protocolFormSavesANewProtocolAndTheCandidacyBundleIsMadeOnce() throws Exception {
        if (TableProtSituacao.getDataSetInstance().get("915051") == null)
            TableProtSituacao.getDataSetInstance().insert(new TableProtSituacao().setId(915051L).setDescricao("Em vigor"));
        // The form is sent with no protocol id, so it must create a protocol; exactly one with
        // this description is expected.
        run("edicaoprotocolo", "_formsubmitname", "protocoloForm", "protocoloDescricao", "Acordo 915051", "protocoloIdSituacao", "915051");
        assertEquals(1, Protocolo.getDataSetInstance().query().equals("descricao", "Acordo 915051").asList().size());
        IStage stage = DEMRegistryImpl.getRegistry().getStage("configuracaoprojetos");
        // Runs the configuration stage with no parameters only to get its stage object from the
        // StageRun's instance.
        StageRun run = StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), new HashMap<String, Object>()), new DIFSession("p015-cfg")));
        ConfiguracaoProjetos configuracao = (ConfiguracaoProjetos) run.instance.getStageObject();
        PROJETOSConfiguration.getInstance().setCandidaturaFileBundleID(null); // none made yet (the settings are kept between runs)
        // The first read is expected to create a bundle and store its id. The second read must
        // return that same id, and so must the setting itself.
        Long bundle = configuracao.getCandidaturaFileBundleID();
        org.junit.jupiter.api.Assertions.assertNotNull(bundle); // the bundle made is numbered
        assertEquals(bundle, configuracao.getCandidaturaFileBundleID());
        assertEquals(bundle, PROJETOSConfiguration.getInstance().getCandidaturaFileBundleID());
    }

    @Test
    void aNewProtocolKeepsTheDocumentSentWithIt() throws Exception {
        if (TableProtSituacao.getDataSetInstance().get("915151") == null)
            TableProtSituacao.getDataSetInstance().insert(new TableProtSituacao().setId(915151L).setDescricao("Em vigor"));
        // The document entry is put into the parameter map as an object under documentoid, not as
        // text.
        pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry documento = new pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry();
        documento.setFileName("acordo.pdf");
        documento.setBytes("%PDF-1.4".getBytes(StandardCharsets.ISO_8859_1));
        IStage stage = DEMRegistryImpl.getRegistry().getStage("edicaoprotocolo");
        StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), new HashMap<String, Object>(Map.of("_formsubmitname", "protocoloForm",
                "protocoloDescricao", "Acordo 915151", "protocoloIdSituacao", "915151", "documentoid", documento))), new DIFSession("p015-protocolo-doc")));
        // Only checks that the new protocol stores a document id.
        org.junit.jupiter.api.Assertions.assertNotNull(Protocolo.getDataSetInstance().query().equals("descricao", "Acordo 915151").singleValue().getIdDocProtocolo());
    }

    @Test
    void teachersEmptyCandidacySituationBecomesBeingFilled() throws Exception {
        if (Projeto.getDataSetInstance().get("915061") == null) {
            TableProjSituacao situacao = TableProjSituacao.getDataSetInstance().insert(new TableProjSituacao().setId(915061L).setDescricao("Em curso"));
            Projeto.getDataSetInstance().insert(new Projeto().setId(915061L).setTitulo("Mar").setTableProjSituacao(situacao));
        }
        // Situation 1 is seeded if absent because the assertion expects the project to end in that
        // situation.
        if (TableProjSitCand.getDataSetInstance().get("1") == null)
            TableProjSitCand.getDataSetInstance().insert(new TableProjSitCand().setId(1L).setDescricao("Em preenchimento"));
        DIFUserImpl teacher = new DIFUserImpl("p015doc", "Rita Lima", "rita@escola.pt", null);
        teacher.addToGroup("docentes");
        // Links the teacher user to a staff code equal to the seeded project's id.
        teacher.setAttribute("cd_funcionario", "915061");
        DIFSession session = new DIFSession("p015-docente");
        session.setUser(teacher);
        IStage stage = DEMRegistryImpl.getRegistry().getStage("edicaoprojetodocente");
        // The candidacy form is sent for a project whose candidacy situation was never set.
        StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(),
                Map.<String, Object>of("_formsubmitname", "projetoCandidaturaForm", "projetoId", "915061")), session));
        // The empty candidacy situation must now be situation 1.
        assertEquals(1L, Projeto.getDataSetInstance().get("915061").getTableProjSitCand().getId());
    }
}
