/*
 * Tests the FUC rules and flow end to end. Each test inserts a course unit, its year and a
 * configuration with areas, then either runs an import thread synchronously on rows written
 * straight into its source table, or runs the identification generator on a default area's
 * template. The resulting FUC, its state and each area's text in the CMS are then read back.
 * Before each test the framework is started and the instance is fetched from the IoC registry;
 * after each test the job scheduler is stopped.
 */
package pt.bratevex.alratro.model.rules.fuc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.fuc.imports.isegi.ImportFUCsThread;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.fuc.AreasFuc;
import pt.bratevex.alratro.model.data.fuc.Configuracao;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.data.fuc.TableAreasFuc;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** The FUC rules and flow (041), as 011's FUC import and the generated areas use them. */
class FUCRulesTest {

    /**
     * Fetched before each test and passed to every rules factory and import thread.
     */
    private ISIGESInstance alratro;

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
        alratro = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstance.class);
    }

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    /**
     * Inserts the year first, then the unit with its description and abbreviation.
     */
    private static TableDiscip novaUC(Long code, String lectivo) throws Exception {
        TableLectivo.getDataSetInstance().insert(new TableLectivo(lectivo));
        return TableDiscip.getDataSetInstance().insert(new TableDiscip(code).setDescDiscip("Matemática").setDescAbreviatura("MAT"));
    }

    /**
     * The configuration takes its year from the data set, so `novaUC` must have inserted that year
     * first.
     */
    private static Configuracao novaConfiguracao(String lectivo) throws Exception {
        Configuracao configuracao = new Configuracao();
        configuracao.setTableLectivo(TableLectivo.getDataSetInstance().get(lectivo));
        return Configuracao.getDataSetInstance().insert(configuracao);
    }

    /** An employee signed in (employee code 77), as the stages build him from their context. */
    private static FuncionarioUser funcionario() {
        // The employee code is carried as the user attribute `cd_funcionario`, `77`.
        DIFUserImpl user = new DIFUserImpl("fuc.importer", "Importador", "imp@escola.pt", null);
        user.setAttribute("cd_funcionario", "77");
        DIFSession session = new DIFSession("fuc-import");
        session.setUser(user);
        // The context wraps a request for stage `importfucsisegi` with no parameters and the
        // session holding the user.
        return new FuncionarioUser(new DIFContext(new DIFRequest("importfucsisegi", java.util.Map.of()), session));
    }

    @Test
    void importCreatesTheFucWithTheConfigurationsAreasAndTheRowsTexts() throws Exception {
        novaUC(9301L, "209091");
        Configuracao configuracao = novaConfiguracao("209091");
        // Two customisable areas, ordered 1 and 3.
        for (Object[] area : new Object[][] { { 1L, "Ciclo" }, { 3L, "Designação" } })
            TableAreasFuc.getDataSetInstance().insert(new TableAreasFuc().setNomeArea((String) area[1]).setOrdem((Long) area[0])
                    .setCostumizavel('S').setConfiguracao(configuracao));
        FuncionarioUser funcionario = funcionario();

        // Plain JDBC on the framework's own database URL, so the import thread sees the inserted
        // row.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            sql.execute("insert into vw_import_fucnet (cd_discip, ano_letivo, ciclo, ds_discip) values ('9301', '209091', '1º ciclo', 'Matemática I')");
            ImportFUCsThread importacao = new ImportFUCsThread(funcionario, alratro);
            // `run()` is called directly, so the import finishes on this thread before the checks.
            importacao.run();
            assertFalse(importacao.getResult().isHasFailed());
        } finally {
            // Removes the source row on a new connection even after a failure, so that no later
            // run imports it again.
            try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
                connection.createStatement().execute("delete from vw_import_fucnet");
            }
        }

        FichaRules ficha = FichaRules.getInstance(alratro, "docentes");
        Fuc fuc = ficha.getFUC(9301L, null, "209091");
        // An imported FUC is expected in the valid state.
        assertEquals(EstadoFUC.VALIDA.getId(), fuc.getEstado());
        List<String> areas = new ArrayList<String>();
        for (AreasFuc area : ficha.getAreasFUC(fuc.getId()))
            areas.add(area.getNomeArea() + "=" + FUCCMSRules.getInstance().getContentInCms(area.getContentId(), null));
        // In order, the areas hold the `ciclo` and `ds_discip` values of the imported row.
        assertEquals(List.of("Ciclo=1º ciclo", "Designação=Matemática I"), areas);

        // the course unit has its FUC in the year: the flow does not create another
        assertEquals(FlowActionResults.CONDITION_FAILED, FUCFlow.getInstance(alratro, "docentes")
                .criaFUC(funcionario, 9301L, null, "209091", "x", "x", ficha.getAreasFUCTempFromConfiguracao(configuracao.getId()))
                .getResult());
        // Still a single FUC for the unit, queried with its code as text.
        assertEquals(1, alratro.getFUC().getFucDataSet().query().equals(Fuc.Fields.TABLEDISCIPID, "9301").count());
    }

    @Test
    void defaultIdentificationAreaHoldsTheTemplateItsGeneratorFills() throws Exception {
        TableDiscip discip = novaUC(9302L, "209192");
        Configuracao configuracao = novaConfiguracao("209192");
        ConfiguracaoRules configuracaoRules = ConfiguracaoRules.getInstance(alratro, "funcionarios");
        // Fills the configuration with the default areas.
        assertTrue(configuracaoRules.inserirDetaultAreasConfiguracao(configuracao, null).isSuccess());

        // The first area returned is the identification area, with its generator set.
        TableAreasFuc identificacao = configuracaoRules.getAreas(configuracao.getId()).getResult().asList().get(0);
        assertEquals(Geradores.Gerador.IDENFIFICACAO.name(), identificacao.getGerador());
        String template = FUCCMSRules.getInstance().getContentInCms(identificacao.getContentId(), null);
        // The FUC is built in memory only, holding the unit and the year code `209192`.
        Fuc fuc = new Fuc().setTableDiscip(discip).setTableLectivoId("209192");

        String texto = Geradores.getInstance().processarGerador(identificacao.getGerador(), alratro, template, fuc, null);
        // The template is expected to render the unit as code, a dash and description, and the
        // year `209192` as `2091/92`.
        assertTrue(texto.contains("9302 - Matemática") && texto.contains("2091/92"), texto);
        // a template naming a value the generator does not give is refused (EdicaoFUC will not keep it)
        assertNull(Geradores.getInstance().processarGerador(identificacao.getGerador(), alratro, template + "${nota}", fuc, null));
    }

    @Test
    void iscspImportCreatesTheFucWithTheLoadRowsTexts() throws Exception {
        novaUC(9303L, "201314");
        Configuracao configuracao = novaConfiguracao("201314");
        // Areas ordered 1 and 10, each named `A` followed by its order.
        for (long ordem : new long[] { 1L, 10L })
            TableAreasFuc.getDataSetInstance().insert(new TableAreasFuc().setNomeArea("A" + ordem).setOrdem(ordem).setCostumizavel('S')
                    .setConfiguracao(configuracao));
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // One load row holds text for column `a1` and values for `a8_1` and `a8_2`.
            connection.createStatement().execute("insert into bratevex.iscsp_load_fichas_uc (cd_discip, a1, a8_1, a8_2) values ('9303', 'Objetivos', 'Rui', '50%')");
            pt.bratevex.alratro.entities.fuc.imports.iscsp.ImportFUCsThread importacao = new pt.bratevex.alratro.entities.fuc.imports.iscsp.ImportFUCsThread(funcionario(), alratro);
            importacao.run();
            // The row is deleted before the result is checked, so a failed import leaves nothing
            // behind for the next run.
            connection.createStatement().execute("delete from bratevex.iscsp_load_fichas_uc");
            assertFalse(importacao.getResult().isHasFailed());
        }
        FichaRules ficha = FichaRules.getInstance(alratro, "docentes");
        Fuc fuc = ficha.getFUC(9303L, null, "201314");
        assertEquals(EstadoFUC.VALIDA.getId(), fuc.getEstado());
        List<AreasFuc> areas = ficha.getAreasFUC(fuc.getId());
        // The area ordered 1 receives the text of column `a1`.
        assertEquals("Objetivos", FUCCMSRules.getInstance().getContentInCms(areas.get(0).getContentId(), null));
        // The area ordered 10 contains the value of column `a8_1`.
        assertTrue(FUCCMSRules.getInstance().getContentInCms(areas.get(1).getContentId(), null).contains("Rui"));
    }
}
