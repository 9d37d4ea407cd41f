/*
 * Puts one individual, one course and two students of that course into the data sets, calls
 * CriarContaCorrente's getAlunosSemContaCorrente on a stage given a hand-built context, and checks
 * which students come back in its grid JSON.
 */
package pt.bratevex.alratro.entities.cxa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.json.JSONArray;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.cxa.clientes.CriarContaCorrente;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.HistalunId;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;

/** 027's list of students without an account keeps those whose enrolment is active in CSE and CXA ('S'). */
class CriarContaCorrenteTest {

    @Test
    void onlyAStudentWithAnEnrolmentActiveInBothIsListed() throws Exception {
        Individuo.getDataSetInstance().insert(new Individuo(9731L).setNome("Rui"));
        Cursos.getDataSetInstance().insert(new Cursos(9741L));
        // Row i holds the CSE and CXA flags of student 9751+i. Student 9751 gets ('S','S') and
        // 9752 gets ('S','N'), so only 9751 is active in both.
        char[][] flags = { { 'S', 'S' }, { 'S', 'N' } };
        for (int i = 0; i < flags.length; i++) {
            long aluno = 9751L + i;
            Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(9741L, aluno)).setIndividuo(new Individuo(9731L)).setCursos(new Cursos(9741L)));
            Histalun.getDataSetInstance().insert(new Histalun(new HistalunId("202324", 9741L, aluno)).setAlunos(new Alunos().setId(new AlunosId(9741L, aluno)))
                    .setCodeActCse(flags[i][0]).setCodeActCxa(flags[i][1]));
        }

        CriarContaCorrente stage = new CriarContaCorrente();
        DIFContext context = new DIFContext(new DIFRequest("criarcontacorrente", Map.<String, Object>of()), new DIFSession("cxa-test"));
        // The stage is made with new, so its context field, declared in AbstractALRATROStage, is
        // filled through reflection. setAccessible lets set() write it whatever its access
        // modifier.
        java.lang.reflect.Field field = pt.bratevex.alratro.entities.stages.AbstractALRATROStage.class.getDeclaredField("context");
        field.setAccessible(true);
        field.set(stage, context);
        // The grid is rendered against the same context, and the listed students are read from its
        // "records" array.
        JSONArray records = ((JSONResponseDataSetGrid<?>) stage.getAlunosSemContaCorrente()).getJSON(context).getJSONArray("records");

        assertEquals(1, records.length());
        assertEquals(9751L, records.getJSONObject(0).getLong("id.codeAluno"));
    }
}
