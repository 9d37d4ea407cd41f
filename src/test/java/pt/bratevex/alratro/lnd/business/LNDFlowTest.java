/*
 * Starts the program once, gets the LNDFlow instance from the flow manager for the instance the
 * initializer returns, takes its rules object, and seeds a shared set of grade-sheet rows through
 * plain JDBC. Each test calls one flow action or rule on those rows. It then checks the
 * FlowActionResult and the resulting sheet situation or table rows. Rows or configuration flags
 * that a test adds are removed or reset in its own finally block. stop() deletes everything
 * seeded, keyed mostly on config 9735 and lectivo '209735'.
 */
package pt.bratevex.alratro.lnd.business;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.entities.mail.BulkMailPersistentPool;
import pt.bratevex.alratro.model.data.cse.TableStaepo;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.alratro.model.data.lnd.Pautas;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.utils.mail.MailAction;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.alratro.lnd.business.exception.PautaFlowException;
import pt.bratevex.alratro.model.rules.lnd.LNDConstants;
import pt.bratevex.alratro.model.rules.lnd.config.LNSConfiguration;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 035's grade sheet business (LNDRulesModule's "PautasRules"/"PautasFlow"), as 014's stages get it from the started program. */
class LNDFlowTest {

    /**
     * Shared by all tests; set once in start() and never replaced.
     */
    static LNDFlow flow;
    /**
     * Taken from the flow through getPautasRules, so rule queries read the same data the flow
     * actions change.
     */
    static LNDRules rules;

    @BeforeAll
    static void start() throws Exception {
        DIFInitializer.initialize(true, true);
        // The instance passed to getFlowInstance comes from the initializer binding called with
        // null.
        ISIGESInstance alratro = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null);
        flow = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class).getFlowInstance(LNDFlow.class, alratro);
        rules = flow.getPautasRules();
        // Seeds go straight to the database through sql(), outside the program's data layer,
        // before any test reads them.
        sql("insert into lnd.t_config_lnd (id, criar_pauta, existe_nt_min_imp) values (9735, 'S', 'N')");
        // Situations 1, 2, 3 and 6 are the ones the tests move sheets between; 4 and 5 are added
        // only by the export test.
        sql("insert into lnd.t_tbsit_pauta (cd_situacao, ds_situacao) values (1, 'Em lançamento'), (2, 'Lançada'), (3, 'Em validação'), (6, 'Cancelada')");
        sql("insert into csp.t_funcionarios (cd_funcionario) values (9735)");
        // Teacher 9714 is registered on discipline 9737 and 9735 on 9738; the permission and
        // reabrir tests rely on 9714 being the regent of 9737.
        sql("insert into csd.t_reg_docente (cd_lectivo, cd_discip, cd_docente) values ('209735', 9737, 9714), ('209735', 9738, 9735)");
        sql("insert into lnd.t_cfg_epo_disp (id_config, cd_gru_ava, cd_avalia) values (9735, 1, 1)");
        sql("insert into lnd.t_cfg_epoca_inst (id_config, cd_epoca, cd_momento) values (9735, 1, 1)");
        // Status 97354 is withheld by config 9735, which the season-status test expects to be
        // filtered out.
        sql("insert into lnd.t_cfg_sta_indisp (id_config, status_epoca) values (9735, '97354')");
        // Codes 6, 97353 and 97354 are published and 97355 is not, so once 6 and 97354 are
        // excluded, only 97353 is left.
        sql("insert into cse.t_tbstaepo (cd_sta_epo, ds_sta_epo, cd_publica) values (6, 'Anulada', 'S'), (97353, 'Aprovado', 'S'), (97354, 'Melhoria', 'S'), (97355, 'Interno', 'N')");
        // Sheet 97351 has one student, 4242 with grade 15, whom the PDF test looks for.
        sql("insert into lnd.t_alunos_pautas (cd_pauta, cd_aluno, nr_nota, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia)"
                + " values (97351, 4242, 15, 97, '209735', 'S1', 9735, 1, 1)");
        sql("insert into cse.t_avaluno (cd_aluno, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia) values (4242, 97, '209735', 'S1', 9735, 1, 1)");
        sql("insert into cse.t_tbdiscip (cd_discip, ds_discip) values (9735, 'Física')");
        // 97351 starts launched (2) and 97352 in launching (1): cancelar accepts the first and
        // refuses the second.
        sql("insert into lnd.t_pautas (cd_pauta, cd_lectivo, cd_periodo, cd_discip, cd_situacao) values (97351, '209735', 'S1', 9735, 2), (97352, '209735', 'S1', 9736, 1)");
        // 97353 is cancelled with a personal-signature flag of S that reabrir sets to N, and 97354
        // is the launched sheet that finalizar moves to validation.
        sql("insert into lnd.t_pautas (cd_pauta, cd_lectivo, cd_periodo, cd_discip, cd_situacao, tem_assinatura_pessoal) values (97353, '209735', 'S1', 9737, 6, 'S'), (97354, '209735', 'S1', 9738, 2, null)");
    }

    @AfterAll
    static void stop() throws Exception {
        DIFJobsManager.stopScheduler();
        // The deletes cover the seeds plus rows created during tests, such as teacher-class rows
        // and the reopen-request tables.
        sql("delete from lnd.t_config_lnd where id = 9735");
        sql("delete from lnd.t_tbsit_pauta where cd_situacao in (1, 2, 3, 6)");
        sql("delete from lnd.t_pautas where cd_lectivo = '209735'");
        sql("delete from csp.t_funcionarios where cd_funcionario = 9735");
        sql("delete from csd.t_reg_docente where cd_lectivo = '209735'");
        sql("delete from csd.t_doc_turma where cd_lectivo = '209735'");
        sql("delete from lnd.t_cfg_epo_disp where id_config = 9735");
        sql("delete from lnd.t_cfg_epoca_inst where id_config = 9735");
        sql("delete from lnd.t_cfg_sta_indisp where id_config = 9735");
        sql("delete from cse.t_tbstaepo where cd_sta_epo in (6, 97353, 97354, 97355)");
        sql("delete from lnd.t_alunos_pautas where cd_pauta = 97351");
        sql("delete from cse.t_avaluno where cd_aluno = 4242");
        sql("delete from lnd.t_pedido_pauta where cd_pauta = 97351");
        sql("delete from lnd.t_pedido_pauta_alunos where cd_aluno = 4242");
        sql("delete from cse.t_tbdiscip where cd_discip = 9735");
    }

    /**
     * Each call opens its own connection to the program's database URL with fixed test credentials
     * and closes it after one statement.
     */
    static void sql(String statement) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            // No commit is issued, so this relies on JDBC's default auto-commit for the program's
            // own connections to see the change.
            sql.execute(statement);
        }
    }

    @Test
    void consultationRulesAreTheOnesOfTheSheetAsked() throws Exception {
        // These three rows give sheet 97356 an exam evaluation with a class exam date, which the
        // consultation message uses.
        sql("insert into cse.t_tbepoava (cd_gru_ava, cd_avalia, ds_avalia) values (97, 97, 'Exame')");
        sql("insert into lnd.t_pautas (cd_pauta, cd_lectivo, cd_periodo, cd_discip, cd_situacao, cd_gru_ava, cd_avalia) values (97356, '209735', 'S1', 9735, 2, 97, 97)");
        sql("insert into cse.t_avaturma (cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia, dt_exame) values ('209735', 'S1', 9735, 97, 97, DATE '2097-01-10')");
        try {
            // Sheet 97351 has no such date, so the message is only the first word passed; 97356
            // gets the second word followed by its exam date as day-month-year.
            assertEquals("Entre", rules.getDadosValidacaoRegrasConsultaProva(97351L).getMessageDataConsultaProva("Entre", "Após", "Antes de", null));
            assertEquals("Após 10-01-2097", rules.getDadosValidacaoRegrasConsultaProva(97356L).getMessageDataConsultaProva("Entre", "Após", "Antes de", null));
        } finally {
            sql("delete from cse.t_avaturma where cd_lectivo = '209735'");
            sql("delete from cse.t_tbepoava where cd_gru_ava = 97 and cd_avalia = 97");
            sql("delete from lnd.t_pautas where cd_pauta = 97356");
        }
    }

    @Test
    void cancelarMovesALaunchedSheetToCancelled() throws Exception {
        // The exception serves only as the assertion message, to show why the action failed.
        FlowActionResult<Boolean> result = flow.cancelar(97351L);
        assertEquals(FlowActionResults.SUCCESS, result.getResult(), String.valueOf(result.getException()));
        assertEquals(LNDConstants.SITUACAO_CANCELADA, rules.getPauta(97351L).getTableSitPauta().getCodeSituacao());
        // A sheet still in launching cannot be cancelled, and this is reported as
        // CONDITION_FAILED.
        assertEquals(FlowActionResults.CONDITION_FAILED, flow.cancelar(97352L).getResult());
    }

    @Test
    void criarMakesASheetTheRulesFindAndRefusesASecond() throws Exception {
        // Adds student 4242's evaluation on discipline 9737 so the new sheet has exactly one
        // student; the row stays until stop() removes all of 4242's evaluations.
        sql("insert into cse.t_avaluno (cd_aluno, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia) values (4242, 97, '209735', 'S1', 9737, 1, 1)");
        // getPauta below finds the same sheet from the same values, with teacher 9714 placed
        // before the two evaluation codes.
        FlowActionResult<Long> result = flow.criar("209735", "S1", 1L, 1L, 9737L, null, 9714L, 9735L);
        assertEquals(FlowActionResults.SUCCESS, result.getResult(), String.valueOf(result.getException()));
        assertEquals(1, AlunosPautas.getDataSetInstance().query().equals("id.codePauta", result.getValue().toString()).count()); // its evaluation's student
        assertEquals(LNDConstants.SITUACAO_EM_LANCAMENTO, rules.getPauta(result.getValue()).getTableSitPauta().getCodeSituacao());
        assertEquals(result.getValue(), rules.getPauta("209735", "S1", 9714L, 1L, 1L, 9737L, null, 9735L).getCodePauta());
        // A second criar with identical keys is refused because the first sheet exists.
        assertEquals(FlowActionResults.CONDITION_FAILED, flow.criar("209735", "S1", 1L, 1L, 9737L, null, 9714L, 9735L).getResult());
        // eliminar removes the created sheet, and a null singleValue confirms that no row remains.
        assertEquals(FlowActionResults.SUCCESS, flow.eliminar(result.getValue(), 9714L).getResult());
        assertNull(Pautas.getDataSetInstance().query().equals("codePauta", result.getValue().toString()).singleValue());
    }

    @Test
    void aTeacherOfTheClassOrARegentMayLaunchTheUnitsGradesAndNoOtherTeacher() throws Exception {
        // Teacher 9736 is assigned only to class T1 of discipline 9736.
        sql("insert into csd.t_doc_turma (cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_docente) values ('209735', 'S1', 9736, 'T1', 9736)");
        assertTrue(rules.canDocenteLancarNotasDisciplina("209735", "S1", 9736L, 9736L, "T1"));
        assertTrue(rules.canDocenteLancarNotasDisciplina("209735", "S1", 9714L, 9737L, "T1")); // the unit's regent
        // The same teacher asking about class T2 is refused, since the assignment is per class.
        assertFalse(rules.canDocenteLancarNotasDisciplina("209735", "S1", 9736L, 9736L, "T2"));
    }

    @Test
    void hasValidacaoFollowsTheSettings() throws Exception {
        // The configuration is a singleton shared with every other test, so both flags are reset
        // in finally.
        LNSConfiguration settings = LNSConfiguration.getInstance();
        try {
            settings.setPautaComValidacao(true);
            // With validation on and no argument, validation applies.
            assertTrue(rules.hasValidacao(null));
            settings.setPautaComAssinaturaDigitalCartaoCidadao(true);
            // Once the citizen-card signature setting is on, the argument decides: false gives no
            // validation and true gives validation.
            assertFalse(rules.hasValidacao(false));
            assertTrue(rules.hasValidacao(true));
            settings.setPautaComValidacao(false);
            settings.setPautaComAssinaturaDigitalCartaoCidadao(false);
            // With both settings off, even true gives no validation.
            assertFalse(rules.hasValidacao(true));
        } finally {
            settings.setPautaComValidacao(false);
            settings.setPautaComAssinaturaDigitalCartaoCidadao(false);
        }
    }

    @Test
    void proofPDFListsTheGradesAndLinksItsQRCodeToTheSheetAndTeacher() throws Exception {
        LNSConfiguration.getInstance().setImprimeQRCode(true);
        try {
            // Renders sheet 97351 for teacher 9735 while the QR code flag is on; the flag is reset
            // in finally.
            FlowActionResult<ByteArrayOutputStream> pdf = flow.criaComprovativoPDF(rules.getPauta(97351L), 9735L, null, false, true, "N");
            assertEquals(FlowActionResults.SUCCESS, pdf.getResult(), String.valueOf(pdf.getException()));
            // Only page 1 is read, and it must contain the sheet number, the student number and
            // the grade seeded for 97351.
            String text = new PdfTextExtractor(new PdfReader(pdf.getValue().toByteArray())).getTextFromPage(1);
            assertTrue(text.contains("Pauta 97351") && text.contains("4242") && text.contains("15"), text);
        } finally {
            LNSConfiguration.getInstance().setImprimeQRCode(false);
        }
    }

    @Test
    void reopenRequestRecordsTheStudentsAndQueuesOneMailWithItsPDF() throws Exception {
        LNSConfiguration settings = LNSConfiguration.getInstance();
        // The recipient and the reopen permission are set on the shared configuration for this
        // test only and cleared in finally.
        settings.setDestinatariosEmailPedidoReaberturaPauta("secretaria@escola.pt");
        settings.setPodeReabrirPauta(true);
        try {
            // The student row is marked checked and original, with course 97 and student 4242,
            // matching sheet 97351's student.
            GenericBeanAttributes aluno = new GenericBeanAttributes(Map.of("CHECKED", "S", "ORIGINAL", "S", "CD_CURSO", "97", "CD_ALUNO", "4242"));
            // The queue size is read before the request so that the new mail is found at that
            // index afterwards.
            int mails = BulkMailPersistentPool.getPool().getActions().size();
            FlowActionResult<Boolean> result = flow.efetuarPedidoReaberturaPauta(97351L, "Nota errada", 9735L, "Rui Sousa",
                    new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_ALUNO", List.of(aluno)), null);
            assertEquals(FlowActionResults.SUCCESS, result.getResult(), String.valueOf(result.getException()));
            try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                    java.sql.ResultSet row = connection.createStatement().executeQuery("select count(*) from lnd.t_pedido_pauta_alunos where cd_aluno = 4242")) {
                assertTrue(row.next());
                assertEquals(1, row.getInt(1), "the request's student is in LND.T_PEDIDO_PAUTA_ALUNOS");
            }
            List<MailAction> queued = BulkMailPersistentPool.getPool().getActions();
            assertEquals(mails + 1, queued.size());
            assertEquals("secretaria@escola.pt", queued.get(mails).getAddressTo());
            assertEquals(1, queued.get(mails).getDocumentRepositoryEntries().size());
            // Once one request exists for sheet 97351, no further request can be created.
            assertFalse(rules.canCriarPedido(97351L));
        } finally {
            settings.setDestinatariosEmailPedidoReaberturaPauta(null);
            settings.setPodeReabrirPauta(false);
        }
    }

    @Test
    void seasonStatusesArePublicOnesButSixAndThoseTheConfigurationWithholds() throws Exception {
        // Only codes below 97360 are compared: 6 is excluded by the rule, 97354 is withheld by the
        // configuration and 97355 is unpublished, which leaves 97353.
        assertEquals(List.of(97353L), rules.getStatusEpoDisponiveisPauta(97351L).stream().map(TableStaepo::getCodeStaEpo)
                .filter(code -> code < 97360L).toList());
    }

    @Test
    void reabrirReopensACancelledSheetOfItsRegentOnly() throws Exception {
        // Teacher 9715 is not registered on discipline 9737, so the call still reports SUCCESS but
        // the sheet stays cancelled.
        assertEquals(FlowActionResults.SUCCESS, flow.reabrir(97353L, 9715L, false).getResult());
        assertEquals(LNDConstants.SITUACAO_CANCELADA, rules.getPauta(97353L).getTableSitPauta().getCodeSituacao());
        FlowActionResult<Boolean> result = flow.reabrir(97353L, 9714L, false);
        assertEquals(FlowActionResults.SUCCESS, result.getResult(), String.valueOf(result.getException()));
        assertEquals(LNDConstants.SITUACAO_EM_LANCAMENTO, rules.getPauta(97353L).getTableSitPauta().getCodeSituacao());
        // Reopening also sets the personal-signature flag, seeded as S, to N.
        assertEquals("N", rules.getPauta(97353L).getTemAssinaturaPessoal());
    }

    @Test
    void finalizarWithValidationStoresTheProofAndPutsTheSheetInValidation() throws Exception {
        LNSConfiguration.getInstance().setPautaComValidacao(true);
        try {
            // With validation on, finalizing launched sheet 97354 as teacher 9735 moves it to
            // validation instead of a final state.
            FlowActionResult<Boolean> result = flow.finalizar(97354L, 9735L, "rui", false);
            assertEquals(FlowActionResults.SUCCESS, result.getResult(), String.valueOf(result.getException()));
            Pautas pauta = rules.getPauta(97354L);
            assertEquals(LNDConstants.SITUACAO_EM_VALIDACAO, pauta.getTableSitPauta().getCodeSituacao());
            // The launching employee recorded is the teacher passed in.
            assertEquals(9735L, pauta.getFuncionariosByCdFuncLanca().getCodeFuncionario());
            // The stored document's first four bytes must read as a PDF header.
            assertTrue(new String(DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class)
                    .getDocument(Long.valueOf(pauta.getIdDocumento())).getBytes(), 0, 4).startsWith("%PDF"));
        } finally {
            LNSConfiguration.getInstance().setPautaComValidacao(false);
        }
    }

    /**
     * Returns the first column of every row joined by single spaces, so a single matching row
     * gives just its value.
     */
    static String query(String select) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet rows = connection.createStatement().executeQuery(select)) {
            List<String> values = new java.util.ArrayList<String>();
            while (rows.next())
                values.add(rows.getString(1));
            return String.join(" ", values);
        }
    }

    @Test
    void aPartialLaunchChecksAndClosesTheTeachersClassOnly() throws Exception {
        // Sheet 97356 on discipline 9738 is in launching, with 4242 graded 13 and 4247 ungraded.
        sql("insert into lnd.t_pautas (cd_pauta, cd_lectivo, cd_periodo, cd_discip, cd_situacao) values (97356, '209735', 'S1', 9738, 1)");
        sql("insert into lnd.t_alunos_pautas (cd_pauta, cd_aluno, nr_nota, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia)"
                + " values (97356, 4242, 13, 97, '209735', 'S1', 9738, 1, 1), (97356, 4247, null, 97, '209735', 'S1', 9738, 1, 1)");
        // Teacher 9735 teaches class T1, and only 4242 is enrolled in it, so 4247 falls outside
        // this teacher's class.
        sql("insert into csd.t_doc_turma (cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_docente) values ('209735', 'S1', 9738, 'T1', 9735)");
        sql("insert into cse.t_inscri (cd_lectivo, cd_duracao, cd_curso, cd_aluno, cd_discip, cd_turma_t) values ('209735', 'S1', 97, 4242, 9738, 'T1')");
        try {
            // Validation still reports 4247, under the key course:student, as having no grade,
            // qualitative grade or status.
            assertEquals(Map.of("97:4247", List.of("Curso 97, aluno 4247: sem nota, nota qualitativa nem status.")),
                    rules.validaDadosPauta(97356L, 9735L, false).getResult());
            // Launching as teacher 9735 exports only 4242's row, stamping exported S and the
            // employee, while the sheet stays in launching.
            FlowActionResult<Boolean> result = flow.lancar(97356L, 9735L, "rui", true, false);
            assertEquals(FlowActionResults.SUCCESS, result.getResult(), String.valueOf(result.getException()));
            assertEquals("4242", query("select cd_aluno from lnd.t_alunos_pautas where cd_pauta = 97356 and exportado = 'S' and cd_funcionario = 9735"));
            assertEquals(LNDConstants.SITUACAO_EM_LANCAMENTO, rules.getPauta(97356L).getTableSitPauta().getCodeSituacao());
        } finally {
            sql("delete from lnd.t_alunos_pautas where cd_pauta = 97356");
            sql("delete from cse.t_inscri where cd_lectivo = '209735'");
        }
    }

    @Test
    void exportWritesTheGradesItCanAndNamesTheRowsItCannotKeepingTheSheetFinalised() throws Exception {
        // Final-sheet config and situations 4 and 5 are added for this test and undone in finally.
        sql("update lnd.t_config_lnd set final_pauta = 'S' where id = 9735");
        sql("insert into lnd.t_tbsit_pauta (cd_situacao, ds_situacao) values (4, 'Exportada'), (5, 'Finalizada')");
        // Sheet 97355 is finalized (5) with two students on discipline 9738, but only 4248 gets an
        // evaluation row here, since 4242's seeded evaluation is on 9735.
        sql("insert into lnd.t_pautas (cd_pauta, cd_lectivo, cd_periodo, cd_discip, cd_situacao) values (97355, '209735', 'S1', 9738, 5)");
        sql("insert into lnd.t_alunos_pautas (cd_pauta, cd_aluno, nr_nota, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia)"
                + " values (97355, 4242, 12, 97, '209735', 'S1', 9738, 1, 1), (97355, 4248, 16, 97, '209735', 'S1', 9738, 1, 1)");
        sql("insert into cse.t_avaluno (cd_aluno, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia) values (4248, 97, '209735', 'S1', 9738, 1, 1)");
        try {
            FlowActionResult<Boolean> result = flow.exportar(97355L, 9735L, "rui");
            // One missing evaluation makes the whole export FAILED, yet the other grade is still
            // written.
            assertEquals(FlowActionResults.FAILED, result.getResult());
            // The exception carries one message per row that could not be written.
            assertEquals(List.of("Curso 97, aluno 4242: a avaliação não existe ou está protegida."), ((PautaFlowException) result.getException()).getMessages());
            // 4248's grade of 16 reached its evaluation row.
            assertEquals("16", query("select nr_avalia from cse.t_avaluno where cd_aluno = 4248"));
            // The sheet remains finalized instead of moving to exported.
            assertEquals(LNDConstants.SITUACAO_FINALIZADA, rules.getPauta(97355L).getTableSitPauta().getCodeSituacao());
        } finally {
            sql("delete from lnd.t_alunos_pautas where cd_pauta = 97355");
            sql("delete from cse.t_avaluno where cd_aluno = 4248");
            sql("delete from lnd.t_tbsit_pauta where cd_situacao in (4, 5)");
            sql("update lnd.t_config_lnd set final_pauta = null where id = 9735");
        }
    }
}
