/*
 * Starts the program once and checks that HQL run by a business rule and by a stage's list works
 * on the same tables the data sets write. One test inserts an enrolment, lets a rule change it by
 * HQL and reads it back through the data set. The other fills individuals, courses, students and
 * one document row, builds the list stage by hand and reads the JSON records of its list. The job
 * scheduler is stopped after all tests.
 */
package pt.bratevex.dif.model.hibernate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.json.JSONArray;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.msd.aluno.ListaAlunosMSD;
import pt.bratevex.alratro.entities.degree.rules.PedidoCreditacaoUCProcessRules;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.InscriId;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableEpoavaId;
import pt.bratevex.alratro.model.data.suplemento.AlunosSdDoc;
import pt.bratevex.alratro.model.data.suplemento.AlunosSdDocId;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** The sessions' HQL reaches the data sets' tables, and a screen's SQL expression field is computed on the rows. */
class DataSetSessionsTest {

    @BeforeAll
    static void start() throws Exception {
        // This runs once before all tests, because every data set, rule and stage below needs the
        // program initialized first.
        DIFInitializer.initialize(true, true);
    }

    @AfterAll
    static void stopJobs() {
        // Stops the job scheduler so its jobs end with the test class.
        DIFJobsManager.stopScheduler();
    }

    @Test
    void aCreditRequestsHQLUpdateOfAnEnrolmentIsTheRowItsDataSetReads() throws Exception {
        InscriId id = new InscriId(7L, 9601L, 9611L, "S1", "209091");
        Inscri inscri = new Inscri(id);
        // The register id is set before the insert so the stored row carries it, and the rule is
        // handed this same object.
        inscri.setRegisterId(9621L);
        Inscri.getDataSetInstance().insert(inscri);

        // no grade of the student: 028's rule updates the enrolment by HQL (status, end date, protection)
        java.util.Date fim = java.sql.Timestamp.valueOf("2024-07-15 00:00:00");
        // The call passes status 3 and the end date, nulls for the next two arguments, and an
        // evaluation-period key. Only status and end date are checked afterwards.
        PedidoCreditacaoUCProcessRules.getInstance().updateAvalunoInscri(inscri, 3L, fim, null, null, new TableEpoava(new TableEpoavaId(1L, 2L)));

        // The row is read back through the data set rather than reusing inscri, so the assertions
        // see what the HQL update wrote.
        Inscri stored = Inscri.getDataSetInstance().get(id);
        assertEquals(3L, stored.getTableStatus().getCodeStatus());
        // Compared by getTime, because Timestamp.equals is false against a plain Date even for the
        // same instant.
        assertEquals(fim.getTime(), stored.getDateFimIns().getTime());
    }

    @Test
    void theSupplementListsHasDocGeneratedIsComputedOnEachStudentsRow() throws Exception {
        Individuo.getDataSetInstance().insert(new Individuo(9631L).setNome("Ana"));
        Cursos.getDataSetInstance().insert(new Cursos(9641L));
        // Two students of the same course and individual are created, and only the second, 9652,
        // gets a document row below.
        for (long aluno : new long[] { 9651L, 9652L })
            Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(9641L, aluno)).setIndividuo(new Individuo(9631L)).setCursos(new Cursos(9641L)));
        // The document key starts with student 9652 and course 9641, so exactly one of the two
        // students has a generated document.
        AlunosSdDoc.getDataSetInstance().insert(new AlunosSdDoc(new AlunosSdDocId(9652L, 9641L, 1L, 1L, "202324", 1L, 1L)));

        // Sorting by id.codeAluno puts 9651 before 9652 in the records, which fixes the indexes
        // asserted below.
        DIFContext context = new DIFContext(new DIFRequest("listaalunosmsd", Map.<String, Object>of("sort", "id.codeAluno")), new DIFSession("msd-test"));
        ListaAlunosMSD stage = new ListaAlunosMSD();
        // The context and messages fields are set by reflection on AbstractALRATROStage, because
        // getDeclaredField only finds fields declared on that exact class.
        for (Object[] field : new Object[][] { { "context", context }, { "messages", new java.util.HashMap<String, String>() } }) {
            java.lang.reflect.Field stageField = pt.bratevex.alratro.entities.stages.AbstractALRATROStage.class.getDeclaredField((String) field[0]);
            stageField.setAccessible(true);
            stageField.set(stage, field[1]);
        }
        // listarAlunosMSD builds the list, and getJSON renders it for the context with one record
        // per student.
        JSONArray records = stage.listarAlunosMSD().getJSON(context).getJSONArray("records");

        assertEquals(2, records.length());
        // With the sort by student code, index 0 is 9651 with no document (N) and index 1 is 9652
        // with one (S).
        assertEquals("N", records.getJSONObject(0).getString("hasDocGerado"));
        assertEquals("S", records.getJSONObject(1).getString("hasDocGerado"));
    }
}
