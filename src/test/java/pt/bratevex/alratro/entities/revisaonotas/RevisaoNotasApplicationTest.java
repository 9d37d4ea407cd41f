package pt.bratevex.alratro.entities.revisaonotas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.config.ALRATROInternalConfigurations;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** The start moves the legacy REV_NOTAS_* parameters into the grade review type once (RevisaoNotasApplication's @Init); the staff's configuration stage writes the same row. */
class RevisaoNotasApplicationTest {

    private static final String ROW = "select nr_dias_pedir_rev, nr_dias_resp_doc, func_valida_pedido from web_cse.t_tbtipos_revisao where cd_tipo_revisao = 1";

    @Test
    void startMovesTheLegacyParametersOnce() throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            clear(sql);
            sql.execute("insert into web_cse.t_tbtipos_revisao (cd_tipo_revisao, func_valida_pedido) values (1, 'S')");
            try {
                start(false);
                assertRow(sql, null, null, "S");

                sql.execute("insert into difpublic.applications (providerid, applicationid, name, parametergroupid) values (1, 3, 'revisaonotas', 7)");
                sql.execute("insert into difpublic.parameters values (1, 7, 'REV_NOTAS_DIASPEDIDO', '5'), (1, 7, 'REV_NOTAS_DIASRESPOSTA', '10'), (1, 7, 'REV_NOTAS_VALIDARPEDIDOS', 'N')");
                start(false);
                assertRow(sql, 5L, 10L, "N");
                assertTrue(ALRATROInternalConfigurations.getInstance().getRevisaoNotasApplicationMigrate());

                sql.execute("update difpublic.parameters set \"VALUE\" = '7' where \"KEY\" = 'REV_NOTAS_DIASPEDIDO'");
                start(true);
                assertRow(sql, 5L, 10L, "N");
            } finally {
                clear(sql);
                ALRATROInternalConfigurations.getInstance().setRevisaoNotasApplicationMigrate(false);
            }
        }
    }

    private static void clear(Statement sql) throws Exception {
        sql.execute("delete from difpublic.parameters where parametergroupid = 7");
        sql.execute("delete from difpublic.applications where applicationid = 3 and providerid = 1");
        sql.execute("delete from web_cse.t_tbtipos_revisao");
    }

    @Test
    void configurationStoresDaysAndFlagsAndClearsTheFee() throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            clear(sql);
            sql.execute("insert into cxa.t_tbemolume (cd_emolume, ds_emolume, activo) values (901, 'Revisão', 'S')");
            sql.execute("insert into web_cse.t_tbtipos_revisao (cd_tipo_revisao, func_valida_pedido, cd_emolume) values (1, 'S', 901)");
            try {
                start(true);
                IStage stage = DEMRegistryImpl.getRegistry().getStage("configuracaorevisaonotas");
                DIFContext context = new DIFContext(new DIFRequest(stage.getID(), Map.<String, Object>of("_formsubmitname", "dadosTipoRevisao",
                        "numeroDiasPedirRevisaoAluno", "4", "numeroDiasRespostaDocente", "8", "permiteAtribuicaoNotaInferiorExame", "true")),
                        staff());
                StageDispatcherServlet.runStage(stage, context);

                assertRow(sql, 4L, 8L, "N");
                try (ResultSet row = sql.executeQuery("select per_atrib_nota_inf_exam, cd_emolume from web_cse.t_tbtipos_revisao")) {
                    assertTrue(row.next());
                    assertEquals("S", row.getString(1));
                    assertNull(row.getObject(2));
                }
            } finally {
                clear(sql);
                sql.execute("delete from cxa.t_tbemolume where cd_emolume = 901");
            }
        }
    }

    private static DIFSession staff() throws Exception {
        DIFUserImpl user = new DIFUserImpl("gestrev", "gestrev", "gestrev@escola.pt", "pw");
        user.addToGroup("funcionariosAdministrativos");
        IdentityManagerStaticImpl.getInstance().addUser(user);
        SessionManagerImpl.getInstance().logIn("gestrev", "gestrev", "pw");
        return (DIFSession) SessionManagerImpl.getInstance().getSession("gestrev");
    }

    private static void start(boolean migrated) throws Exception {
        ALRATROInternalConfigurations.getInstance().setRevisaoNotasApplicationMigrate(migrated);
        DIFInitializer.initialize(true, true);
        DIFJobsManager.stopScheduler();
    }

    private static void assertRow(Statement sql, Long diasPedido, Long diasResposta, String validar) throws Exception {
        try (ResultSet row = sql.executeQuery(ROW)) {
            assertTrue(row.next());
            assertEquals(diasPedido, (Long) row.getObject(1, Long.class));
            assertEquals(diasResposta, (Long) row.getObject(2, Long.class));
            assertEquals(validar, row.getString(3));
        }
    }
}
