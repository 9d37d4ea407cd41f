/*
 * Drives the teacher-payments management stage end to end against the database the program starts.
 * Each test inserts its own batch, payments, teaching assignments or lesson summaries through the
 * data sets, runs a stage event, and checks what was stored or returned. Batch-wide actions are
 * server processes, so run re-sends the event until the process reports it has ended, then waits
 * for its worker thread. List and filter events answer with JSON read straight from the
 * dispatcher. Each test uses its own batch id, from 9261 to 9265, and one shared session is
 * attached to every request.
 */
package pt.bratevex.alratro.entities.cvpnet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.entities.mail.BulkMailPersistentPool;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.csd.RegDocente;
import pt.bratevex.alratro.model.data.csd.DocTurmaId;
import pt.bratevex.alratro.model.data.csd.SumariosAulas;
import pt.bratevex.alratro.model.data.csd.TableStasumarios;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csh.DetalheAulaId;
import pt.bratevex.alratro.model.data.csd.TableFuncaoDoc;
import pt.bratevex.alratro.model.data.csd.TableTipoRegencia;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivoId;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.cse.TurmaId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_cvp.Lote;
import pt.bratevex.alratro.model.data.web_cvp.LoteCurso;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.mail.MailAction;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 026's payments of a teaching-service batch, run behind the licence check as server processes of the stage. */
class GestaoPagamentoDocentesTest {

    /**
     * JUnit creates a new instance for each test by default, so each test gets its own session; it
     * is set both on each request and on its context.
     */
    private final DIFSession session = new DIFSession("cvp");

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    @Test
    void criarPagamentosPaysThePayableAssignmentsEndingInTheBatchWhichAreApprovedClosedAndDeleted() throws Exception {
        // The batch covers January 2099; an assignment counts only if it ends inside this range.
        Lote lote = Lote.getDataSetInstance().insert(new Lote().setId(9261L).setNome("DSD").setTipo("D")
                .setDateInicio(date(2099, 1, 1)).setDateFim(date(2099, 1, 31)));
        TablePeriodolectivo periodo = new TablePeriodolectivo(new TablePeriodolectivoId("S1", "209899"))
                .setTableLectivo(new TableLectivo("209899")).setTablePeriodos(new TablePeriodos().setCodePeriodo("S1"));
        // Teacher 1 becomes funcionario 9262 with function 9262, which is the function the rate
        // below is posted for.
        docTurma(1L, "S", date(2099, 1, 20), periodo);  // paid: 20 days
        // The rate is posted only after docTurma(1) has created function 9262 and course 9261,
        // which it refers to: 12.5 a day for that function, year and course.
        DIFRequest taxa = new DIFRequest("configuracaopagamentodocentes", new LinkedHashMap<>(Map.of("_event", "pagamentoFuncaoDoc", "records", "{\"valorDia\":\"12.5\","
                + "\"tableFuncaoDoc.codeFuncaoDoc\":\"9262\",\"tableLectivo.codeLectivo\":\"209899\",\"cursos.codeCurso\":\"9261\"}")));
        // POST makes the configuration stage store the posted record.
        taxa.setRestAction(pt.bratevex.dif.controller.objects.RESTAction.POST);
        taxa.setSession(session);
        // The JSON is rendered and discarded; only the stored rate matters to what follows.
        DIFContext configuracao = new DIFContext(taxa, session);
        ((IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("configuracaopagamentodocentes"), configuracao).result).getJSON(configuracao);
        // Teacher 2 is excluded by its "N" flag, and teacher 3 because its association ends on 10
        // February, after the batch's 31 January end.
        docTurma(2L, "N", date(2099, 1, 20), periodo);  // not payable
        docTurma(3L, "S", date(2099, 2, 10), periodo);  // ends after the batch

        ServerProcessResult criado = run("criarPagamentos", "filtrolote", "9261");
        assertFalse(criado.isHasFailed(), criado.getCurrentActionDescription());
        // "atualizadas" is the process's count of payments it touched, so "1" means only teacher 1
        // was paid.
        assertEquals("1", criado.getProps().get("atualizadas"));
        PagamentoDocente pagamento = PagamentoDocente.getDataSetInstance().query().equals("lote.id", 9261L).singleValue();
        // 9261 + 1 is the funcionario code docTurma(1) gave teacher 1.
        assertEquals(9261L + 1, pagamento.getFuncionarios().getCodeFuncionario());
        // A new payment starts in state "C", which the states filter names "Criado".
        assertEquals("C", pagamento.getCodeEstado());
        // The batch's teachers and the payment's details are checked with plain JDBC on the
        // program's database URL, reading the tables directly.
        try (java.sql.Connection connection = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet docentes = connection.createStatement().executeQuery("SELECT CD_FUNCIONARIO FROM WEB_CVP.T_LOTE_DOCENTE WHERE ID_LOTE = 9261")) {
            assertTrue(docentes.next() && docentes.getLong(1) == 9261L + 1); // the batch's teacher is kept in the database
            assertEquals(1, count(connection, "SELECT COUNT(*) FROM WEB_CVP.T_DETALHE_PAGAMENTO_DOCENTE WHERE ID_PAGAMENTO_DOCENTE = " + pagamento.getId())); // and the payment's course
        }
        // 250 is 12.5 × 20, the 20 days from 1 to 20 January inclusive.
        assertEquals(250, pagamento.getValorTotal().intValue()); // 20 days at the function's day rate on the course
        // The payment already exists for this teacher and batch, so a rerun creates nothing.
        assertEquals("0", run("criarPagamentos", "filtrolote", "9261").getProps().get("atualizadas")); // a second run adds none

        // once the coordinators are notified (P) it is approved; once the teacher is (N) it is closed
        PagamentoDocente.getDataSetInstance().update(pagamento.setCodeEstado("P"));
        // Only the one payment in state "P" is moved on.
        assertEquals("1", run("aprovarPagamentos", "filtrolote", "9261").getProps().get("atualizadas"));
        assertEquals("A", estado(pagamento));
        PagamentoDocente.getDataSetInstance().update(pagamento.setCodeEstado("N"));
        // Closing is judged by the state read back below rather than by a count.
        assertFalse(run("fecharPagamentos", "filtrolote", "9261").isHasFailed());
        assertEquals("F", estado(pagamento));

        assertFalse(run("apagarLote", "filtrolote", "9261").isHasFailed());
        // The batch is looked up by the string form of its id, as estado does for payments.
        assertNull(Lote.getDataSetInstance().get("9261"));
    }

    @Test
    void criarPagamentosOfASummariesBatchPaysTheLaunchedPayableLessonChangedInTheBatch() throws Exception {
        // A summaries batch ("A") covering March 2099; here the lesson summary's state-change date
        // decides what falls inside it.
        Lote.getDataSetInstance().insert(new Lote().setId(9262L).setNome("Aulas").setTipo("A")
                .setDateInicio(date(2099, 3, 1)).setDateFim(date(2099, 3, 31)));
        TablePeriodolectivo periodo = new TablePeriodolectivo(new TablePeriodolectivoId("S1", "209899"))
                .setTableLectivo(new TableLectivo("209899")).setTablePeriodos(new TablePeriodos().setCodePeriodo("S1"));
        // Summary state 3 is reused when present, or else inserted, so the test works on either
        // database.
        TableStasumarios lancado = TableStasumarios.getDataSetInstance().get("3") != null ? TableStasumarios.getDataSetInstance().get("3")
                : TableStasumarios.getDataSetInstance().insert(new TableStasumarios().setCodeStaSum(3L));
        String[][] aulas = { { "4", "S", "2099-03-10" }, { "5", "N", "2099-03-10" }, { "6", "S", "2099-04-10" } }; // paid, not payable, changed after
        // n runs 4 to 6, so its funcionario and function codes, 9265 to 9267, stay clear of the
        // first test's 9262 to 9264.
        for (String[] aula : aulas) {
            long n = Long.parseLong(aula[0]);
            // Every association ends on 31 March, inside the batch, so only the flag and the
            // summary date tell the three lessons apart.
            docTurma(n, aula[1], date(2099, 3, 31), periodo);
            // Summary codes are 9262 + n (9266 to 9268); the state-change time is 18:00 on the
            // lesson's date.
            SumariosAulas sumario = SumariosAulas.getDataSetInstance().insert(new SumariosAulas().setCodeSumario(9262L + n)
                    .setTableStasumarios(lancado).setHoraInicial(600L).setHoraFinal(690L).setDateAlteracaoEstado(java.sql.Timestamp.valueOf(aula[2] + " 18:00:00")));
            // The lesson detail joins the class found through teacher 9261 + n's one assignment,
            // that teacher, and the summary just stored.
            DetalheAula.getDataSetInstance().insert(new DetalheAula().setId(new DetalheAulaId(9262L, date(2099, 3, 2), n, 1L))
                    .setTurma(DocTurma.getDataSetInstance().query().equals("funcionarios.codeFuncionario", 9261L + n).singleValue().getTurma())
                    .setFuncionarios(Funcionarios.getDataSetInstance().get(String.valueOf(9261L + n))).setSumariosAulas(sumario));
        }
        ServerProcessResult criado = run("criarPagamentos", "filtrolote", "9262");
        assertFalse(criado.isHasFailed(), criado.getCurrentActionDescription());
        assertEquals("1", criado.getProps().get("atualizadas"));
        // Only lesson 4 qualifies: 5 is flagged "N" and 6 changed on 10 April, after the 31 March
        // end.
        assertEquals(9261L + 4, PagamentoDocente.getDataSetInstance().query().equals("lote.id", 9262L).singleValue().getFuncionarios().getCodeFuncionario());
        assertEquals("0", run("criarPagamentos", "filtrolote", "9262").getProps().get("atualizadas")); // a second run adds none
    }

    @Test
    void notificarCoordenadoresMailsEachCourseOfTheBatchOnceToItsCoordinatorAndPutsItsPaymentsForApproval() throws Exception {
        // The batch needs no dates here, since notifying works from the payments and courses
        // already stored.
        Lote lote = Lote.getDataSetInstance().insert(new Lote().setId(9263L).setNome("DSD").setTipo("D"));
        PagamentoDocente pagamento = PagamentoDocente.getDataSetInstance().insert(new PagamentoDocente().setId(9263L).setLote(lote).setCodeEstado("C"));
        pt.bratevex.alratro.model.data.cse.Cursos curso = pt.bratevex.alratro.model.data.cse.Cursos.getDataSetInstance()
                .insert(new pt.bratevex.alratro.model.data.cse.Cursos(9263L).setNameCurso("Física"));
        // Two details of the same course, with disciplines 92631 and 92632, must still yield a
        // single mail, hence the "1" total below.
        for (long discip = 92631; discip <= 92632; discip++) // two payment details of the one course
            pt.bratevex.alratro.model.data.web_cvp.DetalhePagamentoDocente.getDataSetInstance().insert(new pt.bratevex.alratro.model.data.web_cvp.DetalhePagamentoDocente()
                    .setPagamentoDocente(pagamento).setCursos(curso).setTableDiscip(new TableDiscip(discip)));
        LoteCurso.getDataSetInstance().insert(new LoteCurso().setId(9263L).setLote(lote).setCursos(curso)); // the batch's course, as criarPagamentos keeps it
        // the course's coordinator (a course regency), with an institutional e-mail; the mail's subject and body are the settings' defaults
        TableTipoRegencia.getDataSetInstance().insert(new TableTipoRegencia().setId(9263L).setTipo("C"));
        Funcionarios coordenador = Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(92639L)
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(92639L).setNome("Ana").setEmailInst("ana@escola.pt"))));
        RegDocente.getDataSetInstance().insert(new RegDocente().setIdRegDoc(9263L).setFuncionarios(coordenador).setTableTipoRegenciaId(9263L).setCursosByCdCurso(curso));
        // The pool's size before the run is the index of the first mail the run adds.
        int mails = BulkMailPersistentPool.getPool().getActions().size();
        ServerProcessResult notificado = run("notificarCoordenadores", "filtrolote", "9263");
        assertFalse(notificado.isHasFailed(), notificado.getCurrentActionDescription());
        assertEquals("1", notificado.getProps().get("total"));
        MailAction mail = BulkMailPersistentPool.getPool().getActions().get(mails);
        // The subject carries the course's name and code; the address is the coordinator's
        // institutional e-mail.
        assertEquals("ana@escola.pt Mapa de validação dos pagamentos do curso Física (9263)", mail.getAddressTo() + " " + mail.getSubject());
        // its payments are awaiting approval, as the states filter names it
        DIFRequest request = new DIFRequest("gestaopagamentodocentes", new LinkedHashMap<>(Map.of("_event", "filtroEstados")));
        request.setSession(session);
        DIFContext context = new DIFContext(request, session);
        org.json.JSONArray estados = ((IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("gestaopagamentodocentes"), context).result)
                .getJSON(context).getJSONArray("records");
        Map<String, Object> nomes = new LinkedHashMap<>();
        for (int i = 0; i < estados.length(); i++)
            nomes.put(estados.getJSONObject(i).getString("id"), estados.getJSONObject(i).get("description"));
        // The state is looked up by whatever code the process stored, so the test checks its name
        // rather than a fixed code.
        assertEquals("Por aprovar", nomes.get(estado(pagamento)));
        assertEquals("Criado Aprovado", nomes.get("C") + " " + nomes.get("A"));
    }

    @Test
    void listaPagamentosDeletesAPaymentWithItsDetails() throws Exception {
        Lote lote = Lote.getDataSetInstance().insert(new Lote().setId(9264L).setNome("DSD").setTipo("D"));
        PagamentoDocente.getDataSetInstance().insert(new PagamentoDocente().setId(9264L).setLote(lote).setCodeEstado("C"));
        // The details inserted below carry CD_CURSO 9264, so the course is stored first.
        Cursos.getDataSetInstance().insert(new Cursos(9264L));
        String detalhes = "SELECT COUNT(*) FROM WEB_CVP.T_DETALHE_PAGAMENTO_DOCENTE WHERE ID_PAGAMENTO_DOCENTE = 9264";
        try (java.sql.Connection connection = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // The two details are written with SQL so that the delete must remove rows the payment
            // object was never given.
            connection.createStatement().execute("INSERT INTO WEB_CVP.T_DETALHE_PAGAMENTO_DOCENTE (ID, CD_CURSO, ID_PAGAMENTO_DOCENTE, CD_DISCIP) VALUES (92641, 9264, 9264, 92641), (92642, 9264, 9264, 92642)");
            DIFRequest request = new DIFRequest("gestaopagamentodocentes", new LinkedHashMap<>(Map.of("_event", "listaPagamentos", "filtrolote", "9264", "records", "{\"id\":\"9264\"}")));
            // DELETE makes listaPagamentos remove the record named by id in records.
            request.setRestAction(pt.bratevex.dif.controller.objects.RESTAction.DELETE);
            request.setSession(session);
            DIFContext context = new DIFContext(request, session);
            String answer = ((IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("gestaopagamentodocentes"), context).result).getJSON(context).toString();
            assertTrue(answer.contains("\"success\":true"), answer);
            assertNull(PagamentoDocente.getDataSetInstance().get("9264"));
            // Zero rows left shows the details went with their payment.
            assertEquals(0, count(connection, detalhes));
        }
    }

    @Test
    void listaPagamentosShowsAPaymentWithoutDetailsWithNoCourseOrUnit() throws Exception {
        // This payment gets no detail rows at all.
        Lote lote = Lote.getDataSetInstance().insert(new Lote().setId(9265L).setNome("DSD").setTipo("D"));
        Funcionarios docente = Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(92650L)
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(92650L).setNome("Docente 92650"))));
        // The unit value of 10 and the total of 20 are stored as given; nothing is computed for
        // this test.
        PagamentoDocente.getDataSetInstance().insert(new PagamentoDocente().setId(9265L).setLote(lote).setFuncionarios(docente).setCodeEstado("C")
                .setValorUnidade(new java.math.BigDecimal(10)).setValorTotal(new java.math.BigDecimal(20)));
        DIFRequest request = new DIFRequest("gestaopagamentodocentes", new LinkedHashMap<>(Map.of("_event", "listaPagamentos", "filtrolote", "9265")));
        request.setSession(session);
        DIFContext context = new DIFContext(request, session);
        org.json.JSONArray rows = ((IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("gestaopagamentodocentes"), context).result)
                .getJSON(context).getJSONArray("records");
        assertEquals(1, rows.length());
        // Both fields must render as empty strings; if either came back as JSON null, the
        // concatenation would read "null" and fail.
        assertEquals("", rows.getJSONObject(0).get("cursosCalcField") + "" + rows.getJSONObject(0).get("disciplinaCalcField"));
    }

    /**
     * Reads the first column of the first row, which a COUNT(*) query always returns.
     */
    private static long count(java.sql.Connection connection, String select) throws Exception {
        try (java.sql.ResultSet row = connection.createStatement().executeQuery(select)) {
            row.next();
            return row.getLong(1);
        }
    }

    /**
     * Builds one teaching assignment: teacher and function 9261 + n in class "T" + n of discipline
     * 9261, associated from 1 January 2099 to fim, with the given payable flag.
     */
    private static void docTurma(Long n, String remuneravel, Date fim, TablePeriodolectivo periodo) throws Exception {
        Turma turma = new Turma(new TurmaId(9261L, "S1", "209899", "T" + n)).setTablePeriodolectivo(periodo)
                .setTableDiscip(new TableDiscip(9261L).setDescDiscip("Didática"));
        Funcionarios docente = Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(9261L + n)
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(9261L + n).setNome("Docente " + n))));
        // Every assignment shares course 9261, so it is inserted only on the first call.
        Cursos curso = Cursos.getDataSetInstance().get("9261") != null ? Cursos.getDataSetInstance().get("9261") : Cursos.getDataSetInstance().insert(new Cursos(9261L));
        DocTurma.getDataSetInstance().insert(new DocTurma(new DocTurmaId(9261L, n, 9261L + n, "S1", "209899", "T" + n)).setTurma(turma).setCursos(curso)
                .setFuncionarios(docente).setTableFuncaoDoc(TableFuncaoDoc.getDataSetInstance().insert(new TableFuncaoDoc().setCodeFuncaoDoc(9261L + n)))
                .setRemuneravel(remuneravel).setDataInicialAssociacao(date(2099, 1, 1)).setDataFinalAssociacao(fim));
    }

    /**
     * Reads the state back from the data set, so it reflects what a server process stored and not
     * the test's own object.
     */
    private static String estado(PagamentoDocente pagamento) throws Exception {
        return PagamentoDocente.getDataSetInstance().get(pagamento.getId().toString()).getCodeEstado();
    }

    /**
     * The month is 1-based because it is formatted straight into a timestamp string; date(2099, 1,
     * 20) gives "2099-01-20 00:00:00".
     */
    private static Date date(int year, int month, int day) {
        return java.sql.Timestamp.valueOf(String.format("%d-%02d-%02d 00:00:00", year, month, day));
    }

    /** The stage's server process for the event, awaited until it ends. */
    private ServerProcessResult run(String event, Object... parameters) throws Exception {
        // Each pass re-sends the event; while the process is still running, its result does not
        // report having ended.
        while (true) {
            Map<String, Object> values = new LinkedHashMap<>();
            values.put("_event", event);
            // Parameters are name and value pairs: ("filtrolote", "9261") becomes filtrolote=9261,
            // and an odd count throws an out-of-bounds error on the last name.
            for (int i = 0; i < parameters.length; i += 2)
                values.put((String) parameters[i], parameters[i + 1]);
            DIFRequest request = new DIFRequest("gestaopagamentodocentes", values);
            request.setSession(session);
            ServerProcessResult result = (ServerProcessResult) StageDispatcherServlet
                    .runStage(DEMRegistryImpl.getRegistry().getStage("gestaopagamentodocentes"), new DIFContext(request, session)).result;
            if (result.isHasEnded()) {
                // Each live thread named after the event's worker is joined for up to 5 seconds,
                // so its commit is visible to the checks that follow.
                for (Thread worker : Thread.getAllStackTraces().keySet()) // it ends before its transaction commits
                    if (worker.getName().equals("ServerProcess-" + event + "Worker"))
                        worker.join(5000);
                return result;
            }
            // Polls every 50 ms until the process ends, with no overall time limit.
            Thread.sleep(50);
        }
    }
}
