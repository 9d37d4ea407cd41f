/*
 * Tests `CSERules` against the framework's in-memory data sets. Before each test the framework is
 * started and the rules are fetched from the IoC registry's directory; after each test the job
 * scheduler is stopped. Helpers insert classes and enrol one fixed student, and each test then
 * reads the data sets back to check what a rule wrote, refused or computed. Failures come back
 * inside the `RuleResult` as an exception instead of being thrown.
 */
package pt.bratevex.alratro.model.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.CredAnos;
import pt.bratevex.alratro.model.data.cse.CredAnosId;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.HistalunId;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.InscriId;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.PlandiscId;
import pt.bratevex.alratro.model.data.cse.RamosId;
import pt.bratevex.alratro.model.data.cse.TableTipologiaTurma;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.cse.TurmaId;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 041's CSE rules on data sets (enrolments, student codes, class copies), from the rules manager as the parts take them (CSERules.getInstance). */
class CSERulesTest {

    /**
     * Replaced before every test, so no test sees the rules object of another.
     */
    private CSERules cse;

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
        // Fetched after initialization because the registry holds the directory only once the
        // framework has started.
        cse = CSERules.getInstance(DIFIoCRegistry.getRegistry().getImplementation(ISIGESDirectory.class));
    }

    @AfterEach
    void stopJobs() {
        // Stopped after each test so that no scheduled job keeps running into the next one.
        DIFJobsManager.stopScheduler();
    }

    /**
     * Builds a class with a capacity of 30 in period `S1`. When a typology is given, a typology
     * row is inserted whose id is the discipline code, so each discipline can carry only one typed
     * class here.
     */
    private static Turma turma(String lectivo, Long discip, String codigo, String tipologia) throws DataSetException {
        Turma turma = new Turma(new TurmaId(discip, "S1", lectivo, codigo)).setNumberMaxAlu(30L);
        if (tipologia != null)
            turma.setTableTipologiaTurma(TableTipologiaTurma.getDataSetInstance().insert(new TableTipologiaTurma().setId(discip).setSigla(tipologia)));
        return Turma.getDataSetInstance().insert(turma);
    }

    /**
     * Every argument is fixed except the discipline and the class: year `209091`, period `S1`,
     * course 9401, student 7.
     */
    private RuleResult<Boolean> inscrever(Long discip, String turma) {
        return cse.inserirInscricao("209091", "S1", 9401L, 7L, discip, null, null, turma, 9401L, 1L, 1L, false, null, null, false, null);
    }

    @Test
    void inserirInscricaoPutsEachClassInItsTypologysColumnAndRefusesAMissingClass() throws Exception {
        // Two classes of one discipline: `TP1` has typology `TP`, and `A` has none.
        turma("209091", 9411L, "TP1", "TP");
        turma("209091", 9411L, "A", null);

        // Both enrolments land in the same enrolment row for the discipline, each in a different
        // class column.
        assertTrue(inscrever(9411L, "TP1").isSuccess());
        assertTrue(inscrever(9411L, "A").isSuccess());
        // The key order is student 7, course 9401, discipline, period, year.
        Inscri inscri = Inscri.getDataSetInstance().get(new InscriId(7L, 9401L, 9411L, "S1", "209091"));
        assertEquals("TP1", inscri.getCodeTurmaTp());
        // a class with no typology goes in the T column
        assertEquals("A", inscri.getCodeTurmaT());

        // Class `X9` was never created for discipline 9412, so the enrolment must fail.
        RuleResult<Boolean> semTurma = inscrever(9412L, "X9");
        assertFalse(semTurma.isSuccess());
        // The failure is reported as a `DataSetException` inside the result, and no enrolment row
        // is left behind.
        assertInstanceOf(DataSetException.class, semTurma.getException());
        assertNull(Inscri.getDataSetInstance().get(new InscriId(7L, 9401L, 9412L, "S1", "209091")));
    }

    @Test
    void obterNovoCodigoAlunoIsTheCoursesHighestPlusOne() throws Exception {
        // Course 9421 holds students 5 and 12; course 9422 holds 99.
        for (long[] aluno : new long[][] { { 9421L, 5L }, { 9421L, 12L }, { 9422L, 99L } })
            Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(aluno[0], aluno[1])));

        // 12 + 1 = 13, and the 99 of the other course is ignored.
        assertEquals(13L, cse.obterNovoCodigoAluno(9421L, null).getResult());
        // A course with no students starts at 1.
        assertEquals(1L, cse.obterNovoCodigoAluno(9423L, null).getResult());
    }

    @Test
    void copiarTurmaRefusesAnExistingClassUnlessAskedToUpdateIt() throws Exception {
        // The source class `T1` in year `209091` has typology `T` and a capacity of 30.
        Turma origem = turma("209091", 9431L, "T1", "T");

        // The result is the new class's key, written as year:period:discipline:class. The seventh
        // argument, `N`, means an existing target is not updated.
        RuleResult<String> copia = cse.copiarTurma("209091", "209192", "S1", "S1", 9431L, "T1", "N", "N", "N", "N");
        assertEquals("209192:S1:9431:T1", copia.getResult());
        TurmaId destino = new TurmaId(9431L, "S1", "209192", "T1");
        // The target's capacity of 30 is copied from the source.
        assertEquals(30L, Turma.getDataSetInstance().get(destino).getNumberMaxAlu());
        // the copy is a record of its own: the source keeps its year
        assertEquals("209091", origem.getId().getCodeLectivo());

        // Raising the source to 45 makes any later overwrite of the target visible.
        Turma.getDataSetInstance().update(origem.setNumberMaxAlu(45L));
        // Repeating the copy without the update flag fails with a `DataSetException` and leaves
        // the target at 30.
        RuleResult<String> recusada = cse.copiarTurma("209091", "209192", "S1", "S1", 9431L, "T1", "N", "N", "N", "N");
        assertFalse(recusada.isSuccess());
        assertInstanceOf(DataSetException.class, recusada.getException());
        assertEquals(30L, Turma.getDataSetInstance().get(destino).getNumberMaxAlu());

        // With `S` as the seventh argument, the existing target is updated and takes 45.
        assertTrue(cse.copiarTurma("209091", "209192", "S1", "S1", 9431L, "T1", "S", "N", "N", "N").isSuccess());
        assertEquals(45L, Turma.getDataSetInstance().get(destino).getNumberMaxAlu());
    }

    @Test
    void theCurricularYearFromCreditsCountsAUnitImprovedLaterOnce() throws Exception {
        // The unit is worth 6 ECTS in course 9441, plan 1, branch 0.
        Plandisc.getDataSetInstance().insert(new Plandisc(new PlandiscId(9441L, 9441L, 1L, 0L)).setNumberCreEur(new java.math.BigDecimal(6)));
        // Year 1 needs 0 credits and year 2 needs 12.
        for (long ano = 1; ano <= 2; ano++)
            CredAnos.getDataSetInstance().insert(new CredAnos(new CredAnosId(ano, 9441L, 1L, 0L)).setNumberCredito(ano == 1 ? 0L : 12L));
        // approved in 2020/21, approved again in an improvement enrolment in 2021/22
        for (String lectivo : new String[] { "202021", "202122" })
            Inscri.getDataSetInstance().insert(new Inscri().setId(new InscriId(9L, 9441L, 9441L, "S1", lectivo)).setTableStatusId(2L)
                    .setRamosId(new RamosId(9441L, 1L, 0L)));
        // The history row of the target year, whose curricular year the rule fills in.
        Histalun.getDataSetInstance().insert(new Histalun(new HistalunId("202223", 9441L, 9L)).setRamosId(new RamosId(9441L, 1L, 0L)));

        // Counting the unit for both approvals would give 12 credits and year 2; counting it once
        // gives 6 credits and year 1.
        assertTrue(cse.atribuirASCurricularHistoricoPelosCreditos("202223", 9441L, 9L, 1L, 0L).isSuccess());
        // 6 ECTS, not 12: still the first year
        assertEquals(1L, Histalun.getDataSetInstance().get(new HistalunId("202223", 9441L, 9L)).getCodeASCur());
    }
}
