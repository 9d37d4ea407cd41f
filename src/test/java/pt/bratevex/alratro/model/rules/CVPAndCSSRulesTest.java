/*
 * Tests two rules over the framework's data sets: the CVP validation map, rendered as a PDF and
 * checked by extracting its first page's text, and the CSS export of a candidate to a student,
 * checked by reading back the student, the candidate link and the history. Before each test the
 * framework is started and the directory is fetched from the IoC registry; after each test the job
 * scheduler is stopped.
 */
package pt.bratevex.alratro.model.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.data.css.CandAlunos;
import pt.bratevex.alratro.model.data.css.CandAlunosId;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.CandidatosId;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.HistalunId;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_cvp.DetalhePagamentoDocente;
import pt.bratevex.alratro.model.data.web_cvp.Lote;
import pt.bratevex.alratro.model.data.web_cvp.LoteCurso;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;
import pt.bratevex.alratro.model.rules.css.CSSRules;
import pt.bratevex.alratro.model.rules.cvp.CVPRules;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 041's CVP validation map (a JasperReports PDF) and CSS export of an admitted candidate to a CSE student. */
class CVPAndCSSRulesTest {

    /**
     * Taken from the registry before each test and passed to each rules factory.
     */
    private ISIGESDirectory alratro;

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
        alratro = DIFIoCRegistry.getRegistry().getImplementation(ISIGESDirectory.class);
    }

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    @Test
    void mapaValidacaoCursoIsAPdfOfTheCoursesPaymentsInTheBatch() throws Exception {
        // The batch is inserted so that the payment and the report can refer to it.
        Lote lote = Lote.getDataSetInstance().insert(new Lote().setId(9801L).setNome("Lote de teste"));
        // The course, year and teacher are only built and linked, not inserted, so the report has
        // to take their names from the linked objects.
        Cursos curso = new Cursos(9801L).setNameCurso("Gestão");
        TableLectivo lectivo = new TableLectivo("208081");
        Funcionarios docente = new Funcionarios().setCodeFuncionario(9811L).setIndividuo(new Individuo(9811L).setNome("Ana Docente"));
        // The payment has a unit value of 25.00 and a total of 75.00, in the first semester.
        PagamentoDocente pagamento = PagamentoDocente.getDataSetInstance().insert(new PagamentoDocente().setLote(lote).setFuncionarios(docente)
                .setTableLectivo(lectivo).setTablePeriodos(new TablePeriodos().setDescPeriodo("1º semestre"))
                .setValorUnidade(new BigDecimal("25.00")).setValorTotal(new BigDecimal("75.00")));
        // The detail row ties the payment to the course and to the discipline.
        DetalhePagamentoDocente.getDataSetInstance().insert(new DetalhePagamentoDocente().setPagamentoDocente(pagamento).setCursos(curso)
                .setTableDiscip(new TableDiscip(9811L).setDescDiscip("Contabilidade")));

        // The report covers one year and one batch-course pair.
        RuleResult<DocumentRepositoryEntry> mapa = CVPRules.getInstance(alratro)
                .getMapaValidacaoCursoPDF("208081", new LoteCurso().setLote(lote).setCursos(curso));
        assertTrue(mapa.isSuccess(), String.valueOf(mapa.getException()));
        byte[] pdf = mapa.getResult().getBytes();
        // ISO-8859-1 maps each byte to one character, so the first four bytes read as the PDF
        // signature.
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.ISO_8859_1));
        // Only the text of page 1 is extracted, so everything checked must appear there.
        String texto = new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
        // The course appears as its name followed by its code in parentheses. The extracted text
        // is the failure message.
        assertTrue(texto.contains("Ana Docente") && texto.contains("Contabilidade") && texto.contains("Gestão (9801)"), texto);
    }

    @Test
    void exportarCandidaturaCreatesTheStudentLinkedToTheCandidateAndRefusesATakenCode() throws Exception {
        // Course 9821 and year `208182` are inserted for the export to refer to.
        Cursos curso = Cursos.getDataSetInstance().insert(new Cursos(9821L).setNameCurso("Direito"));
        TableLectivo.getDataSetInstance().insert(new TableLectivo("208182"));
        // Student code 4 is taken in the course beforehand.
        Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(9821L, 4L)));
        // Candidate 31 of the year is linked to individual 9821.
        Candidatos candidato = Candidatos.getDataSetInstance().insert(new Candidatos(new CandidatosId("208182", 31L))
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(9821L).setNome("Rui Candidato"))));
        CSSRules css = CSSRules.getInstance(alratro);

        // Given no student code, the rule chooses one. The expected result `5` is the course's
        // highest code, 4, plus one.
        RuleResult<String> exportado = exportar(css, 31L, null);
        assertEquals("5", exportado.getResult(), String.valueOf(exportado.getException()));
        Alunos aluno = Alunos.getDataSetInstance().get(new AlunosId(9821L, 5L));
        // The new student shares the candidate's individual.
        assertEquals(9821L, aluno.getIndividuo().getIdIndividuo());
        CandAlunos ligacao = CandAlunos.getDataSetInstance().get(new CandAlunosId(5L, 9821L));
        // `assertSame` expects the data sets to return the same instances the test inserted, so
        // the link points at those very objects.
        assertSame(candidato, ligacao.getCandidatos());
        assertSame(aluno, ligacao.getAlunos());
        // The history row for the year and the new student points at the course.
        assertSame(curso, Histalun.getDataSetInstance().get(new HistalunId("208182", 9821L, 5L)).getCursos());

        // another candidate given a student code already in use on the course: nothing is created
        Candidatos.getDataSetInstance().insert(new Candidatos(new CandidatosId("208182", 32L))
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(9822L).setNome("Eva Candidata"))));
        // Asking for code 4, which is already in use, fails.
        assertFalse(exportar(css, 32L, 4L).isSuccess());
        // The failed export leaves no candidate link for code 4.
        assertNull(CandAlunos.getDataSetInstance().get(new CandAlunosId(4L, 9821L)));
        // Only students 4 and 5 remain on the course, so the failed export added none.
        assertEquals(2, Alunos.getDataSetInstance().query().equals("id.codeCurso", 9821L).count());
    }

    /** The export of the candidate of 2081/82 to course 9821, with its history, as ExportacaoCandidatosParaCSE calls it. */
    private static RuleResult<String> exportar(CSSRules css, Long candidato, Long codigoAluno) {
        // Apart from the candidate and the optional student code, every argument is fixed: year
        // `208182`, course 9821 and the flags and empty values shown.
        return css.exportarCandidaturaBO("208182", candidato, 1L, 9821L, codigoAluno, "S", "N", "N", "N", "N", "N", "N", null, null, "N", "N",
                null, null, null, null, "N", "N", "N", null, null, null, null, null);
    }
}
