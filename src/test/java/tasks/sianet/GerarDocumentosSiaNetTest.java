package tasks.sianet;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import modules.requirements.implementation.sianet.propinas.RequirementImpl;
import modules.requirements.interfaces.RequirementModule;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 005's enrolment documents, as 017's gerardocumentossianet (application sianet, behind the licence check) runs them, and its propinas requirement. */
class GerarDocumentosSiaNetTest {

    @BeforeAll
    static void start() throws Exception {
        DIFInitializer.initialize(true, true);
        sql("INSERT INTO CONFIG_SIA_OPTICO (ATIVO, CD_LECTIVO, ECTS_MODULAR, GRAUS_CURSO) VALUES ('S', '202324', 'F', '1')",
                "INSERT INTO DIFPUBLIC.PARAMETERS (PROVIDERID, PARAMETERGROUPID, KEY, VALUE) VALUES (1, 1, 'TOTAL_DISCIPLINAS_COMPROVATIVO_PRIMEIRA_PAGINA', '10'),"
                        + " (1, 1, 'TOTAL_DISCIPLINAS_COMPROVATIVO_RESTANTES_PAGINAS', '20')",
                "INSERT INTO SIA_OPTICO.T_MATRICULAS_SIA_OPT (CD_LECTIVO, NR_MATRICULA, CD_CURSO, CD_ALUNO, CD_ESTADO, REINSCRICAO)"
                        + " VALUES ('202324', 5001, 9001, 77001, 'D', 'N')");
    }

    @AfterAll
    static void stop() {
        DIFJobsManager.stopScheduler();
    }

    private static Connection connection() throws Exception {
        return java.sql.DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
    }

    private static void sql(String... statements) throws Exception {
        try (Connection c = connection(); Statement s = c.createStatement()) {
            for (String statement : statements)
                s.execute(statement);
        }
    }

    private String run() {
        IStage stage = DEMRegistryImpl.getRegistry().getStage("gerardocumentossianet");
        DIFContext context = new DIFContext(new DIFRequest(stage.getID(), Map.<String, Object>of()), new DIFSession("sianet"));
        StageDispatcherServlet.runStage(stage, context);
        return context.getResultMessages().get(0).getDescription();
    }

    @Test
    void finishedEnrolmentIsTakenForItsReceipt() {
        // the finished first enrolment (D, N) of the active configuration's year; its receipt stops at 007's
        // AlunoOracleHome (Oracle SQL) and the receipt report's template, so no JOINED_DOCUMENTS row is stored yet
        assertTrue(run().contains(" 0 comprovativos de reinscri&ccedil;&atilde;o e 1 comprovativos"));
    }

    private static RequirementImpl propinas(String tpMatricula, String configuracaoSIA, String aluno) {
        Hashtable<String, String> context = new Hashtable<String, String>();
        context.put("tpMatricula", tpMatricula);
        context.put("configuracaoSIA", configuracaoSIA);
        context.put("codigoAluno", aluno);
        context.put("codigoCurso", "9101");
        RequirementImpl requirement = new RequirementImpl();
        requirement.inicialization(context, new HashMap<String, RequirementModule>());
        return requirement;
    }

    @Test
    void propinasAppliesToEnrolmentsOfTheRConfigurationAndPassesWithNoDebt() throws Exception {
        assertTrue(propinas("M", "R", "1").isRequirementToProcess());
        assertTrue(propinas("I", "R", "1").isRequirementToProcess());
        assertFalse(propinas("R", "R", "1").isRequirementToProcess());
        assertFalse(propinas("M", "A", "1").isRequirementToProcess());
        sql("INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CD_CURSO, CD_ALUNO) VALUES (910201, 9101, 77102)",
                "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, VL_TOTAL, CD_ANULADO) VALUES (910201, 1, 120, 'N')");
        RequirementImpl semDivida = propinas("M", "R", "77101"), comDivida = propinas("M", "R", "77102");
        semDivida.processRequirementValidations();
        comDivida.processRequirementValidations();
        assertTrue(semDivida.isValid());
        assertFalse(comDivida.isValid());
    }
}
