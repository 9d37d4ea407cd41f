/*
 * Tests `CSHRules` on a reference timetable: booking a lesson into a configured cell and room, the
 * room clash a second booking raises, a booking forced through once the user has accepted that
 * clash, and removing a lesson. Before each test the framework is started and the rules are
 * fetched from the IoC registry's directory; after each test the job scheduler is stopped. The
 * test reads the timetable data back after each step.
 */
package pt.bratevex.alratro.model.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId;
import pt.bratevex.alratro.model.data.csh.DetalheHorarioRef;
import pt.bratevex.alratro.model.data.csh.DetalheHorarioRefId;
import pt.bratevex.alratro.model.data.csh.DisponibilidadeSala;
import pt.bratevex.alratro.model.data.csh.DisponibilidadeSalaId;
import pt.bratevex.alratro.model.data.csh.HorarioReferencia;
import pt.bratevex.alratro.model.data.csh.HorarioReferenciaId;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 041's CSH timetable rules, called as 019's GestaoHorarioReferencia calls them (reference timetable). */
class CSHRulesTest {

    /**
     * Day 2 is Monday, and times are counted in minutes from midnight, so 600 is 10 × 60, or
     * 10:00.
     */
    private static final Long INSTITUICAO = 9601L, REFERENCIA = 96010L, SALA = 9611L, SEGUNDA = 2L, DEZ_HORAS = 600L;

    private CSHRules csh;

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
        csh = CSHRules.getInstance(DIFIoCRegistry.getRegistry().getImplementation(ISIGESDirectory.class));
    }

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    /** A lesson of an hour in the room on Monday at 10:00, clashes tested unless the user accepted the clash (its id). */
    private RuleResult<Long> marcar(Long sobreposicaoAceite) {
        // Only whether an accepted clash id was passed reaches the rule, through the last two
        // flags: clash tests run when it is null and are skipped otherwise. The arguments 1 and 60
        // give lesson duration 60, an hour.
        return csh.horarioMarcarAula(INSTITUICAO, "209091", SEGUNDA, DEZ_HORAS, null, null, "S1", null, SALA, 1L, 60L, null, true, null,
                null, null, sobreposicaoAceite == null, sobreposicaoAceite != null);
    }

    @Test
    void marcarAulaReportsARoomClashTheUserMayOverrideAndDesmarcarRemovesTheLesson() throws Exception {
        // The Monday 10:00 cell of the institution and year belongs to the reference, is
        // available, and lasts 60 minutes.
        ConfiguracaoHorario.getDataSetInstance().insert(new ConfiguracaoHorario(new ConfiguracaoHorarioId(INSTITUICAO, "209091", SEGUNDA, DEZ_HORAS))
                .setCampoReferencia(REFERENCIA).setCelulaDisponivel("S").setDuracaoCelula("60"));
        // Makes the room available to the reference timetable.
        DisponibilidadeSala.getDataSetInstance().insert(new DisponibilidadeSala(new DisponibilidadeSalaId(REFERENCIA, SALA)));

        RuleResult<Long> primeira = marcar(null);
        // The failure message shows the exception, if there is one.
        assertTrue(primeira.isSuccess(), String.valueOf(primeira.getException()));
        // The detail key is reference, lesson 1, detail 1.
        DetalheHorarioRef detalhe = DetalheHorarioRef.getInstance(new DetalheHorarioRefId(REFERENCIA, 1L, 1L));
        assertEquals(SALA, detalhe.getTableSalaId());
        // The lesson's duration is stored as the text `60`.
        assertEquals("60", HorarioReferencia.getInstance(new HorarioReferenciaId(REFERENCIA, 1L)).getDuracaoAula());

        // the room is taken at that time: error 1, which the stage offers to keep (errosPermitemSobreposicao)
        RuleResult<Long> sobreposta = marcar(null);
        // The second booking in the same room and time fails with an `SQLException`, yet the
        // result still carries error code 1.
        assertFalse(sobreposta.isSuccess());
        assertInstanceOf(SQLException.class, sobreposta.getException());
        assertEquals(1L, sobreposta.getResult());
        // Code 1 belongs to the set of errors the user may accept as an overlap.
        assertTrue(CSHRules.errosPermitemSobreposicao.contains(sobreposta.getResult()));
        // The refused booking creates no lesson 2.
        assertNull(HorarioReferencia.getInstance(new HorarioReferenciaId(REFERENCIA, 2L)));

        // accepted by the user: marked without the tests, as the next lesson of the cell
        assertTrue(marcar(1L).isSuccess());
        // The forced booking becomes lesson 2 in the same room.
        assertEquals(SALA, DetalheHorarioRef.getInstance(new DetalheHorarioRefId(REFERENCIA, 2L, 1L)).getTableSalaId());

        // Removes lesson 1 of the reference along with its detail 1.
        assertTrue(csh.horarioDesmarcarAula(REFERENCIA, 1L, 1L, null).isSuccess());
        assertNull(DetalheHorarioRef.getInstance(new DetalheHorarioRefId(REFERENCIA, 1L, 1L)));
        assertNull(HorarioReferencia.getInstance(new HorarioReferenciaId(REFERENCIA, 1L)));
        // Lesson 2 is untouched by the removal of lesson 1.
        assertTrue(DetalheHorarioRef.getInstance(new DetalheHorarioRefId(REFERENCIA, 2L, 1L)) != null);
    }
}
