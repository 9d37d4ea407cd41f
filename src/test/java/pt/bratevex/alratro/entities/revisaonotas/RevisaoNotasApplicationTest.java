/*
 * Integration tests for the grade review application, run against the database at HibernateUtil's
 * URL as user "sa". Each test prepares rows with plain SQL through one JDBC Statement and restarts
 * the framework with start(). It then drives the stages through StageDispatcherServlet, using a
 * student, staff or teacher session built by user(), and checks the resulting rows with assertRow
 * or assertRequest. fixture, clear and cleanFixture share these tables, and each test's finally
 * block restores the shipped review type and the active CSE configuration so the next test finds
 * the same data. The migration flag in ALRATROInternalConfigurations is process-wide state:
 * start() sets it, and the first test resets it.
 */
package pt.bratevex.alratro.entities.revisaonotas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.config.ALRATROInternalConfigurations;
import pt.bratevex.alratro.entities.revisaonotas.aluno.DetalhePedidosRevisaoAluno;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasRules;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.objects.StageInstance;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** The start moves the legacy REV_NOTAS_* parameters into the grade review type once (RevisaoNotasApplication's @Init); the staff's configuration stage writes the same row. */
class RevisaoNotasApplicationTest {

    /**
     * The three columns that both the migration and the configuration stage write, for review type
     * 1. assertRow reads only the first row returned.
     */
    private static final String ROW = "select nr_dias_pedir_rev, nr_dias_resp_doc, func_valida_pedido from web_cse.t_tbtipos_revisao where cd_tipo_revisao = 1";

    /**
     * Three starts in turn: with no legacy application, with one whose parameters are moved, and
     * with the flag already set, where a changed parameter must not be moved again.
     */
    @Test
    void startMovesTheLegacyParametersOnce() throws Exception {
        // try-with-resources closes the statement and then the connection, even when an assertion
        // fails.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            // Clearing first means rows left by an earlier failed run cannot change the expected
            // values.
            clear(sql);
            try {
                // With no application named 'revisaonotas' there is nothing to move, so the row
                // keeps what clear() wrote: null days and 'S'.
                start(false);
                assertRow(sql, null, null, "S");

                // The application row ties the name 'revisaonotas' to parameter group 7, which the
                // three parameters below then use.
                sql.execute("insert into difpublic.applications (providerid, applicationid, name, parametergroupid) values (1, 3, 'revisaonotas', 7)");
                // Each tuple gives four positional values (provider 1, group 7, key, value), so
                // the insert relies on the table's column order.
                sql.execute("insert into difpublic.parameters values (1, 7, 'REV_NOTAS_DIASPEDIDO', '5'), (1, 7, 'REV_NOTAS_DIASRESPOSTA', '10'), (1, 7, 'REV_NOTAS_VALIDARPEDIDOS', 'N')");
                start(false);
                // assertRow reads the days as Long, which is why 5L and 10L are passed rather than
                // int literals.
                assertRow(sql, 5L, 10L, "N");
                assertTrue(ALRATROInternalConfigurations.getInstance().getRevisaoNotasApplicationMigrate());

                // The column names are written as quoted identifiers so that they are read as
                // columns.
                sql.execute("update difpublic.parameters set \"VALUE\" = '7' where \"KEY\" = 'REV_NOTAS_DIASPEDIDO'");
                // With the flag true the start skips the move. The new value 7 therefore never
                // reaches the row, and the days stay 5 and 10.
                start(true);
                assertRow(sql, 5L, 10L, "N");
            } finally {
                // Both the data and the process-wide flag are reset, so a later start(false) would
                // not see this test's state.
                clear(sql);
                ALRATROInternalConfigurations.getInstance().setRevisaoNotasApplicationMigrate(false);
            }
        }
    }

    /**
     * Removes the legacy parameter group and application, then resets the review type to its
     * shipped values. The update has no where clause, so it applies to every row of
     * t_tbtipos_revisao.
     */
    private static void clear(Statement sql) throws Exception {
        sql.execute("delete from difpublic.parameters where parametergroupid = 7");
        sql.execute("delete from difpublic.applications where applicationid = 3 and providerid = 1");
        // the grade review type as the program ships it
        sql.execute("update web_cse.t_tbtipos_revisao set func_valida_pedido = 'S', nr_dias_pedir_prova = null, nr_dias_pedir_rev = null, nr_dias_resp_doc = null, "
                + "per_atrib_nota_inf_exam = null, cd_emolume = null, cd_emolume_prova = null");
    }

    /**
     * Submits the "dadosTipoRevisao" form of the configuration stage with 4 and 8 days and the
     * lower-grade flag set. The test expects the validation flag to be stored as 'N' although no
     * field for it is sent, and the fee to become null because none is sent.
     */
    @Test
    void configurationStoresDaysAndFlagsAndClearsTheFee() throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            clear(sql);
            // Fee 901 has to exist before the review type refers to it on the next line.
            sql.execute("insert into cxa.t_tbemolume (cd_emolume, ds_emolume, activo) values (901, 'Revisão', 'S')");
            // Sets a fee on every review type row, so that clearing it by the stage can be
            // observed.
            sql.execute("update web_cse.t_tbtipos_revisao set cd_emolume = 901");
            try {
                start(true);
                IStage stage = DEMRegistryImpl.getRegistry().getStage("configuracaorevisaonotas");
                // "_formsubmitname" names the form being submitted. Every field travels as a
                // string, including the boolean "true".
                DIFContext context = new DIFContext(new DIFRequest(stage.getID(), Map.<String, Object>of("_formsubmitname", "dadosTipoRevisao",
                        "numeroDiasPedirRevisaoAluno", "4", "numeroDiasRespostaDocente", "8", "permiteAtribuicaoNotaInferiorExame", "true")),
                        staff());
                // The stage runs synchronously, so its writes are visible to the query below.
                StageDispatcherServlet.runStage(stage, context);

                assertRow(sql, 4L, 8L, "N");
                try (ResultSet row = sql.executeQuery("select per_atrib_nota_inf_exam, cd_emolume from web_cse.t_tbtipos_revisao")) {
                    assertTrue(row.next());
                    assertEquals("S", row.getString(1));
                    assertNull(row.getObject(2));
                }
            } finally {
                // clear() first nulls cd_emolume, which still names fee 901, and only then is the
                // fee row itself deleted.
                clear(sql);
                sql.execute("delete from cxa.t_tbemolume where cd_emolume = 901");
            }
        }
    }

    /**
     * id_individuo 9312 matches the staff row (9312, 9312) in csp.t_funcionarios and the person
     * 9312 that fixture() inserts.
     */
    private static DIFSession staff() throws Exception {
        return user("gestrev", "funcionariosAdministrativos", "id_individuo", "9312");
    }

    /**
     * Attributes come in name/value pairs. An odd count throws ArrayIndexOutOfBoundsException when
     * the last name has no value.
     */
    private static DIFSession user(String id, String group, String... attributes) throws Exception {
        DIFUserImpl user = new DIFUserImpl(id, id, id + "@escola.pt", "pw");
        user.addToGroup(group);
        for (int i = 0; i < attributes.length; i += 2)
            user.setAttribute(attributes[i], attributes[i + 1]);
        // A user is registered only once. A later call with the same id keeps the first user's
        // group and attributes, because the new DIFUserImpl is dropped.
        if (!IdentityManagerStaticImpl.getInstance().userExists(id))
            IdentityManagerStaticImpl.getInstance().addUser(user);
        // The id serves as both login and user name, and every test user has the password "pw".
        SessionManagerImpl.getInstance().logIn(id, id, "pw");
        return (DIFSession) SessionManagerImpl.getInstance().getSession(id);
    }

    /** The stage's grid rows for a GET, or its action's answer for a PUT, as the grid's AJAX requests run */
    private static JSONObject grid(DIFSession session, String stageID, RESTAction action, String... parameters) throws Exception {
        // The fixed event "pedidosrevisao" selects the requests grid. The String[] is handed to
        // run's Object... parameter as that same array, not wrapped as one element. The cast
        // assumes the stage answered with an IJSONResponse.
        return (JSONObject) run(session, stageID, action, "_event", "pedidosrevisao", parameters);
    }

    /**
     * Builds the request from the event pair plus further name/value pairs, attaches the session
     * to both the request and the context, and returns the stage's JSON. A null action is used for
     * form submits.
     */
    private static Object run(DIFSession session, String stageID, RESTAction action, String event, String value, Object... parameters) throws Exception {
        // Map.of is immutable, so it is copied into a HashMap before the extra pairs are put in.
        Map<String, Object> values = new HashMap<String, Object>(Map.of(event, value));
        for (int i = 0; i < parameters.length; i += 2)
            values.put((String) parameters[i], parameters[i + 1]);
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageID);
        DIFRequest request = new DIFRequest(stage.getID(), values);
        request.setRestAction(action);
        request.setSession(session);
        DIFContext context = new DIFContext(request, session);
        Object result = StageDispatcherServlet.runStage(stage, context).result;
        // JSON responses are rendered with the same context; any other result, such as a form
        // outcome, is returned as it is.
        return result instanceof IJSONResponse ? ((IJSONResponse) result).getJSON(context) : result;
    }

    /**
     * Runs the request's whole path in order: the student asks, staff validate and assign teacher
     * 9311, and the teacher grades. The state codes refer to fixture()'s labels: 4 is 'Em
     * avaliação' and 3 is 'Em apreciação'.
     */
    @Test
    void aStudentsReviewRequestIsValidatedAssignedAndGradedByItsTeacher() throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            fixture(sql);
            sql.execute("insert into cxa.t_tbemolume (cd_emolume, ds_emolume, activo) values (901, 'Revisão', 'S')");
            sql.execute("update web_cse.t_tbtipos_revisao set cd_emolume = 901");
            // Fee 901 is priced under price code 93, which is course 931's cd_preco in fixture().
            // The value 7.5 is therefore shown to the student as "7.50 Eur".
            sql.execute("insert into vwemolumentos (cd_emolume, cd_preco, vl_total) values (901, 93, 7.5)");
            sql.execute("insert into cxa.t_contascorrentes (cd_curso, cd_aluno, nr_conta, cc_type) values (931, 1, 9317, 'A')");
            try {
                start(true);
                DIFSession aluno = user("aluno931", "alunosLeccionamento", "cd_curso", "931", "cd_aluno", "1");
                IStage lista = DEMRegistryImpl.getRegistry().getStage("listapedidosrevisaonotasaluno");
                // valorRevisao is read from the stage results of a plain run of the list stage,
                // not from its grid.
                assertEquals("7.50 Eur", StageDispatcherServlet.runStage(lista, new DIFContext(new DIFRequest(lista.getID(), Map.<String, Object>of("filtroCodeLectivo", "931")),
                        aluno)).instance.getContext().getStageResults().get("valorRevisao"));
                // Only student 1's grade of 8 belongs to this session, so the grid holds one
                // assessment.
                JSONArray avaliacoes = grid(aluno, "listapedidosrevisaonotasaluno", RESTAction.GET, "filtroCodeLectivo", "931").getJSONArray("records");
                assertEquals(1, avaliacoes.length());
                // the grid's id travels URL-encoded in the request's URL
                grid(aluno, "listapedidosrevisaonotasaluno", RESTAction.PUT, "id", URLDecoder.decode(avaliacoes.getJSONObject(0).getString("id"), "UTF-8"),
                        "justificacaoPedidoTemp", "Cotação da pergunta 2");
                // After the student's request there is no teacher and no revised grade yet, so
                // both print as "null".
                assertRequest(sql, "4 null null Cotação da pergunta 2");

                DIFSession gestor = staff();
                JSONArray pedidos = grid(gestor, "gestaopedidosrevisaonotas", RESTAction.GET).getJSONArray("records");
                assertEquals(1, pedidos.length());
                // get().toString() accepts the id whether the grid wrote it as a number or as a
                // string.
                String pedido = pedidos.getJSONObject(0).get("id").toString();
                // Validation comes first; the assignment to teacher 9311 follows as a separate
                // operation on the same request.
                grid(gestor, "gestaopedidosrevisaonotas", RESTAction.PUT, "id", pedido, "operacao", "doValidar");
                grid(gestor, "gestaopedidosrevisaonotas", RESTAction.PUT, "id", pedido, "operacao", "doAtribuirDocente", "codeFuncionarioTemp", "9311");
                assertRequest(sql, "3 9311 null Cotação da pergunta 2");

                // The teacher's cd_funcionario 9311 equals the assigned teacher, so exactly one
                // request is listed for analysis.
                DIFSession docente = user("docente931", "docentes", "cd_funcionario", "9311");
                assertEquals(1, grid(docente, "analisarpedidosrevisaonotas", RESTAction.GET).getJSONArray("records").length());
                // The grade is sent with a decimal comma. The check expects it stored as 10.5, and
                // stripTrailingZeros makes a stored 10.50 compare the same.
                grid(docente, "analisarpedidosrevisaonotas", RESTAction.PUT, "id", pedido, "operacao", "doReverNota",
                        "numberNotaRevTemp", "10,5", "descParecerTemp", "Pergunta 2 revista");
                try (ResultSet row = sql.executeQuery("select nr_nota_rev, ds_parecer from web_cse.t_revisao_notas")) {
                    assertTrue(row.next());
                    assertEquals("10.5 Pergunta 2 revista", row.getBigDecimal(1).stripTrailingZeros() + " " + row.getString(2));
                }
            } finally {
                // The account and the price row are deleted before fee 901, which they name.
                // cleanFixture runs last.
                sql.execute("delete from cxa.t_contascorrentes where nr_conta = 9317");
                sql.execute("delete from vwemolumentos where cd_emolume = 901");
                sql.execute("delete from cxa.t_tbemolume where cd_emolume = 901");
                cleanFixture(sql);
            }
        }
    }

    /** The staff open a request for an assessment, grade it with the exam, conclude, reopen and export it; the detail pages show it */
    @Test
    void staffOpenGradeConcludeReopenAndExportARequest() throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            fixture(sql);
            // Student 2's account 9315 carries no cc_type, unlike student 1's in the earlier test.
            sql.execute("insert into cxa.t_contascorrentes (cd_curso, cd_aluno, nr_conta) values (931, 2, 9315)");
            try {
                start(true);
                DIFSession gestor = staff();
                // The "avaliacoes" event lists the assessments a new request can be made for, here
                // those of student 2 of course 931.
                JSONObject avaliacao = ((JSONObject) run(gestor, "gestaopedidosrevisaonotas", RESTAction.GET, "_event", "avaliacoes",
                        "filtroCodeLectivo", "931", "filtroCodeAlunoCriarRevisao", "2")).getJSONArray("records").getJSONObject(0);
                // The grid id arrives URL-encoded, so it is decoded before being posted back as
                // avaliacaoIDTemp.
                grid(gestor, "gestaopedidosrevisaonotas", RESTAction.POST, "avaliacaoIDTemp", URLDecoder.decode(avaliacao.getString("id"), "UTF-8"),
                        "justificacaoPedidoTemp", "Rever");
                // Assigns the teacher directly in SQL. An update count of 1 also proves that the
                // POST created exactly one request with a request date.
                assertEquals(1, sql.executeUpdate("update web_cse.t_revisao_notas set cd_funcionario = 9311 where dt_pedido is not null"));
                grid(gestor, "gestaopedidosrevisaonotas", RESTAction.PUT, "id", "1", "operacao", "doValidar");
                // A form submit, hence the null action, that attaches a one-byte exam document and
                // records grade 11 with an opinion.
                run(gestor, "gestaopedidosrevisaonotas", null, "_formsubmitname", "inserirPedidoRevisao", "numberPedidoRevisaoId", "1",
                        "docEntry", document(), "notaRevistaFuncionario", "11", "parecerRevisaoFuncionario", "Bem");
                assertRequest(sql, "3 9311 11 Rever");
                // Both the staff detail page and the teacher's appraisal page must show the
                // justification "Rever" of request 1.
                assertEquals("Rever Rever", details(gestor, "detalhepedidosrevisao") + " " + details(user("docente931", "docentes", "cd_funcionario", "9311"), "detalhepedidosrevisaoapreciacao"));
                // The four operations run in this order and each must report success. The request
                // ends in state 6, 'Processado'.
                for (String operacao : new String[] {"doConcluir", "doReabrir", "doConcluir", "doExportar"})
                    assertTrue(grid(gestor, "gestaopedidosrevisaonotas", RESTAction.PUT, "id", "1", "operacao", operacao).getBoolean("success"));
                assertRequest(sql, "6 9311 11 Rever");
                // The export is expected to write the revised grade 11 onto student 2's assessment
                // together with an exam document id.
                try (ResultSet row = sql.executeQuery("select nr_avalia, id_doc_exame from cse.t_avaluno where cd_aluno = 2 and cd_curso = 931")) {
                    assertTrue(row.next() && row.getInt(1) == 11 && row.getObject(2) != null);
                }
            } finally {
                sql.execute("delete from cxa.t_contascorrentes where nr_conta = 9315");
                cleanFixture(sql);
            }
        }
    }

    /** The assessments offered for a new request do not depend on the state chosen in the requests' search */
    @Test
    void staffAreOfferedTheAssessmentsWhateverStateTheirSearchHasChosen() throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            fixture(sql);
            sql.execute("insert into cxa.t_contascorrentes (cd_curso, cd_aluno, nr_conta) values (931, 2, 9315)");
            try {
                start(true);
                DIFSession gestor = staff();
                // A request state of 1 is chosen in the search filter. The assessment must still
                // be offered, and the JSON is the failure message.
                JSONObject avaliacoes = (JSONObject) run(gestor, "gestaopedidosrevisaonotas", RESTAction.GET, "_event", "avaliacoes",
                        "filtroCodeLectivo", "931", "filtroCodeEstadoPedido", "1", "filtroCodeAlunoCriarRevisao", "2");
                assertEquals(1, avaliacoes.getJSONArray("records").length(), avaliacoes.toString());
            } finally {
                sql.execute("delete from cxa.t_contascorrentes where nr_conta = 9315");
                cleanFixture(sql);
            }
        }
    }

    /** Copy requests: the exam attached to one waiting for it, the other not validated (not pending) but rejected */
    @Test
    void staffAttachTheExamToACopyRequestAndRejectAnother() throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            fixture(sql);
            // Two copy requests in state 2, 'Aguarda prova', one for each student of the same
            // assessment.
            sql.execute("insert into web_cse.t_revisao_notas (nr_pedido, cd_lectivo, cd_curso, cd_aluno, cd_duracao, cd_discip, cd_gru_ava, cd_avalia, "
                    + "cd_estado, tipo_pedido) values (1, '931', 931, 1, 'S1', 931001, 931, 1, 2, 'COPIA_PROVA'), (2, '931', 931, 2, 'S1', 931001, 931, 1, 2, 'COPIA_PROVA')");
            try {
                start(true);
                DIFSession gestor = staff();
                // Attaches the exam to request 1 through the "associarProva" form, with no REST
                // action.
                run(gestor, "gestaopedidosrevisaonotas", null, "_formsubmitname", "associarProva", "numberPedidoProvaId", "1", "docEntryProva", document());
                assertFalse(grid(gestor, "gestaopedidosrevisaonotas", RESTAction.PUT, "id", "2", "operacao", "doValidar").getBoolean("success")); // not pending
                assertTrue(grid(gestor, "gestaopedidosrevisaonotas", RESTAction.PUT, "id", "2", "operacao", "doRejeitar").getBoolean("success"));
                // Each student has one row in t_avaluno in fixture(), so the join yields one row
                // per request, and ordering by nr_pedido puts request 1 first.
                try (ResultSet row = sql.executeQuery("select r.cd_estado, a.id_doc_exame from web_cse.t_revisao_notas r join cse.t_avaluno a "
                        + "on a.cd_aluno = r.cd_aluno and a.cd_curso = r.cd_curso order by r.nr_pedido")) {
                    // Request 1 moves to state 1 with the exam stored on its assessment. Request 2
                    // ends in 7, 'Rejeitado', with no exam.
                    assertTrue(row.next() && row.getInt(1) == 1 && row.getObject(2) != null);
                    assertTrue(row.next() && row.getInt(1) == 7 && row.getObject(2) == null);
                }
            } finally {
                cleanFixture(sql);
            }
        }
    }

    /** A student's request detail: what is owed of its fee, the teacher's opinion withheld until it is paid; the staff find the requests in debt */
    @Test
    void aStudentSeesWhatIsOwedOfHisRequestAndTheOpinionOncePaid() throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            fixture(sql);
            // Account 9316 has two items of 10 each. Receipt 1 pays 10 against item 2 only, so
            // item 1 still owes 10.
            sql.execute("insert into cxa.t_itemscc (nr_conta, item_conta, vl_total) values (9316, 1, 10), (9316, 2, 10)");
            sql.execute("insert into cxa.t_recebimentos (nr_conta, nr_recebimento, vl_recebido) values (9316, 1, 10)");
            sql.execute("insert into cxa.t_receb_items (nr_conta, nr_recebimento, item_conta, vl_recebido) values (9316, 1, 2, 10)");
            // A second season, 931/2, lets the two requests point at different assessments of the
            // same student.
            sql.execute("insert into cse.t_tbepoava (cd_gru_ava, cd_avalia, ds_avalia, revisao_nota) values (931, 2, 'Recurso', 'S')");
            sql.execute("insert into cse.t_avaluno (cd_lectivo, cd_curso, cd_aluno, cd_duracao, cd_discip, cd_gru_ava, cd_avalia, nr_avalia, dt_avalia) values "
                    + "('931', 931, 1, 'S1', 931001, 931, 2, 9, current_timestamp)");
            for (int pedido = 1; pedido <= 2; pedido++) // the second one paid
                sql.execute("insert into web_cse.t_revisao_notas (nr_pedido, cd_lectivo, cd_curso, cd_aluno, cd_duracao, cd_discip, cd_gru_ava, cd_avalia, cd_estado, "
                        + "tipo_pedido, nr_nota_rev, ds_parecer, nr_conta, item_conta) values (" + pedido + ", '931', 931, 1, 'S1', 931001, 931, " + pedido + ", 6, 'REVISAO_NOTA', 12, 'Revista', 9316, " + pedido + ")");
            try {
                start(true);
                DIFSession aluno = user("aluno931", "alunosLeccionamento", "cd_curso", "931", "cd_aluno", "1");
                IStage stage = DEMRegistryImpl.getRegistry().getStage("detalhepedidosrevisaoaluno");
                for (String pedido : new String[] {"1", "2"}) {
                    StageInstance run = StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), Map.<String, Object>of("numberPedido", pedido)), aluno)).instance;
                    DetalhePedidosRevisaoAluno detalhe = (DetalhePedidosRevisaoAluno) run.getStageObject();
                    // Request 1, on unpaid item 1, shows 10.00 owed and hides the opinion and the
                    // grade. Request 2 shows 0.00 with "Revista" and "12".
                    assertEquals("1".equals(pedido) ? "10.00 false false" : "0.00 true true", run.getContext().getStageResults().get("valorAPagar") + " "
                            + detalhe.getParecerDocente().equals("Revista") + " " + detalhe.getNumberNotaRev().equals("12"));
                }
                String notas = grid(aluno, "listapedidosrevisaonotasaluno", RESTAction.GET, "filtroCodeLectivo", "931").getJSONArray("records").toString();
                // The list must show the revised grade 12, a text mentioning payment of the fee,
                // and the state 'Processado'.
                assertTrue(notas.contains("\"numberNotaRevCalc\":\"12\"") && notas.contains("pagamento do emolumento") && notas.contains("\"descEstadoCalc\":\"Processado\""), notas);
                for (String divida : new String[] {"S", "N"}) { // the staff's filter by debt
                    JSONArray pedidos = grid(staff(), "gestaopedidosrevisaonotas", RESTAction.GET, "filtroPagamentoDivida", divida).getJSONArray("records");
                    // The debt filter 'S' returns only request 1 and 'N' returns only request 2;
                    // each list holds one record.
                    assertEquals(("S".equals(divida) ? "1" : "2") + " 1", pedidos.getJSONObject(0).get("id") + " " + pedidos.length());
                }
            } finally {
                // Items, receipts and receipt items are removed by account 9316 before the
                // fixture.
                for (String table : new String[] {"t_itemscc", "t_recebimentos", "t_receb_items"})
                    sql.execute("delete from cxa." + table + " where nr_conta = 9316");
                cleanFixture(sql);
            }
        }
    }

    /** Where only validated grades are listed, the original-grade column of a grade not validated says so */
    @Test
    void aStudentsGradeNotYetValidatedShowsAsSuch() throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            fixture(sql);
            // Turns on the listing flag for configuration 931, the only active one while fixture()
            // is in place.
            sql.execute("update cse.t_config_cse set mostra_nota_nao_vald_list = 'S' where id_configuracao = 931");
            try {
                start(true);
                DIFSession aluno = user("aluno931", "alunosLeccionamento", "cd_curso", "931", "cd_aluno", "1");
                IStage lista = DEMRegistryImpl.getRegistry().getStage("listapedidosrevisaonotasaluno");
                StageDispatcherServlet.runStage(lista, new DIFContext(new DIFRequest(lista.getID(), Map.<String, Object>of("filtroCodeLectivo", "931")), aluno));
                JSONArray notas = grid(aluno, "listapedidosrevisaonotasaluno", RESTAction.GET, "filtroCodeLectivo", "931").getJSONArray("records");
                // The first record's original-grade column holds the text "Não validada" instead
                // of the grade 8.
                assertEquals("Não validada", notas.getJSONObject(0).get("numberNotaOrgCalc"), notas.toString());
            } finally {
                cleanFixture(sql);
            }
        }
    }

    /**
     * A minimal exam attachment: a "prova.pdf" of one byte, used by the form submits that attach a
     * document.
     */
    private static DocumentRepositoryEntry document() {
        DocumentRepositoryEntry document = new DocumentRepositoryEntry();
        document.setFileName("prova.pdf");
        document.setBytes(new byte[] {1});
        return document;
    }

    /** The justification a detail page shows of request 1 */
    private static String details(DIFSession session, String stageID) {
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageID);
        // The detail stage runs for request 1 and its descJustificacao result is returned cast to
        // String.
        return (String) StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), Map.<String, Object>of("numberPedido", "1")), session))
                .instance.getContext().getStageResults().get("descJustificacao");
    }

    /** A course's two students graded in a season with reviews; this test's CSE configuration is the one in use while it runs */
    private static void fixture(Statement sql) throws Exception {
        // clear() restores the shipped review type before the fixture rows are added.
        clear(sql);
        // State labels 1 to 7 give meaning to the state codes that the tests assert.
        for (String row : new String[] {"web_cse.t_tbest_revisao values (1, 'Aguarda pedido'), (2, 'Aguarda prova'), (3, 'Em apreciação'), (4, 'Em avaliação'), (5, 'Concluído'), "
                        + "(6, 'Processado'), (7, 'Rejeitado')",
                "cse.t_tbepoava (cd_gru_ava, cd_avalia, ds_avalia, revisao_nota) values (931, 1, 'Normal', 'S')",
                "cse.t_tbdiscip (cd_discip, ds_discip) values (931001, 'Programação')",
                "cse.t_histalun (cd_lectivo, cd_curso, cd_aluno) values ('931', 931, 1), ('931', 931, 2)",
                "cse.t_hist_periodos (cd_lectivo, cd_curso, cd_aluno, cd_duracao) values ('931', 931, 1, 'S1'), ('931', 931, 2, 'S1')",
                "cse.t_inscri (cd_lectivo, cd_curso, cd_aluno, cd_duracao, cd_discip) values ('931', 931, 1, 'S1', 931001), ('931', 931, 2, 'S1', 931001)",
                "cse.t_avaluno (cd_lectivo, cd_curso, cd_aluno, cd_duracao, cd_discip, cd_gru_ava, cd_avalia, nr_avalia, dt_avalia) values "
                        + "('931', 931, 1, 'S1', 931001, 931, 1, 8, current_timestamp), ('931', 931, 2, 'S1', 931001, 931, 1, 9, current_timestamp)",
                "csp.t_funcionarios (cd_funcionario, id_individuo) values (9311, null), (9312, 9312)", "cse.t_alunos (cd_curso, cd_aluno, id_individuo) values (931, 1, 9313), (931, 2, 9314)",
                "alratro.t_individuo (id_individuo, nome, nm_completo) values (9312, 'Rita', 'Rita Reis'), (9313, 'Ana', 'Ana Silva'), (9314, 'Rui', 'Rui Reis')",
                "cse.t_cursos (cd_curso, nm_curso, cd_preco) values (931, 'Informática', 93)"})
            sql.execute("insert into " + row);
        // Every configuration active as 'S' is parked as 'T', so that 931, inserted next, is the
        // only active one. cleanFixture turns 'T' back into 'S'.
        sql.execute("update cse.t_config_cse set ativo = 'T' where ativo = 'S'");
        sql.execute("insert into cse.t_config_cse (id_configuracao, mostra_nota_nao_vald_list, ativo) values (931, 'N', 'S')");
        RevisaoNotasRules.getInstance(null).invalidateCache(); // the review type read by an earlier test
    }

    private static void cleanFixture(Statement sql) throws Exception {
        clear(sql);
        // Any table whose name contains "revisao" is emptied with "1 = 1"; the others lose only
        // course 931's rows. For example, t_tbest_revisao loses all seven states.
        for (String table : new String[] {"web_cse.t_revisao_notas", "web_cse.t_tbest_revisao", "cse.t_avaluno", "cse.t_inscri",
                "cse.t_hist_periodos", "cse.t_histalun", "cse.t_alunos", "cse.t_cursos"})
            sql.execute("delete from " + table + " where " + (table.contains("revisao") ? "1 = 1" : "cd_curso = 931"));
        sql.execute("delete from cse.t_tbepoava where cd_gru_ava = 931");
        sql.execute("delete from cse.t_tbdiscip where cd_discip = 931001");
        sql.execute("delete from csp.t_funcionarios where cd_funcionario in (9311, 9312)");
        sql.execute("delete from alratro.t_individuo where id_individuo in (9312, 9313, 9314)");
        // Configuration 931 is removed before the parked configurations are reactivated.
        sql.execute("delete from cse.t_config_cse where id_configuracao = 931");
        sql.execute("update cse.t_config_cse set ativo = 'S' where ativo = 'T'");
    }

    /**
     * Expects exactly one request. It prints state, teacher, revised grade and justification
     * separated by spaces, and a null column prints as "null".
     */
    private static void assertRequest(Statement sql, String expected) throws Exception {
        try (ResultSet row = sql.executeQuery("select cd_estado, cd_funcionario, nr_nota_rev, ds_justificacao from web_cse.t_revisao_notas")) {
            assertTrue(row.next());
            assertEquals(expected, row.getObject(1) + " " + row.getObject(2) + " " + row.getObject(3) + " " + row.getObject(4));
            assertTrue(!row.next());
        }
    }

    /**
     * The flag is set before initialization so that the application's start sees it. The jobs
     * scheduler started with the framework is stopped afterwards.
     */
    private static void start(boolean migrated) throws Exception {
        ALRATROInternalConfigurations.getInstance().setRevisaoNotasApplicationMigrate(migrated);
        DIFInitializer.initialize(true, true);
        DIFJobsManager.stopScheduler();
    }

    /**
     * A null expected day matches a null column, because getObject with Long.class yields null.
     */
    private static void assertRow(Statement sql, Long diasPedido, Long diasResposta, String validar) throws Exception {
        try (ResultSet row = sql.executeQuery(ROW)) {
            assertTrue(row.next());
            assertEquals(diasPedido, row.getObject(1, Long.class));
            assertEquals(diasResposta, row.getObject(2, Long.class));
            assertEquals(validar, row.getString(3));
        }
    }
}
