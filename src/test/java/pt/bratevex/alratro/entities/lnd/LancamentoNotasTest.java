package pt.bratevex.alratro.entities.lnd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Base64;
import java.util.Map;

import org.json.JSONArray;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.lnd.lancamentonotas.gestao_pautas.ValidarPauta;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.http.StageDispatcherServlet.StageRun;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 014's grade entry (lndnet, behind the licence check): the sheet's teacher, its statuses, the proof's QR link. */
class LancamentoNotasTest {

    @BeforeAll
    static void start() throws Exception {
        DIFInitializer.initialize(true, true);
        DIFUserImpl teacher = new DIFUserImpl("lnd9714", "Rui Sousa", "rui@escola.pt", "pw");
        teacher.setAttribute("cd_funcionario", "9714");
        IdentityManagerStaticImpl.getInstance().addUser(teacher);
        sql("insert into lnd.t_config_lnd (id, criar_pauta, existe_nt_min_imp) values (9714, 'S', 'N')");
        sql("insert into lnd.t_pautas (cd_pauta, cd_func_lanca, cd_lectivo, cd_periodo, cd_discip, cd_situacao)"
                + " values (97141, 9714, '209714', 'S9', 97141, 97141)");
        sql("insert into cse.t_tblectivo (cd_lectivo) values ('209714')");
        sql("insert into alratro.t_tbperiodos (cd_periodo, ds_periodo) values ('S9', 'Semestre 9')");
        sql("insert into cse.t_tbdiscip (cd_discip, ds_discip) values (97141, 'Álgebra')");
        sql("insert into lnd.t_tbsit_pauta (cd_situacao, ds_situacao) values (97141, 'Em lançamento')");
        sql("insert into csp.t_funcionarios (cd_funcionario) values (9714)");
        sql("insert into cse.t_tbstaepo (cd_sta_epo, ds_sta_epo, cd_publica) values (97141, 'Aprovado', 'S'), (97142, 'Interno', 'N')");
    }

    @AfterAll
    static void stop() throws Exception {
        DIFJobsManager.stopScheduler();
        sql("delete from lnd.t_config_lnd where id = 9714");
        sql("delete from lnd.t_pautas where cd_pauta = 97141");
        sql("delete from cse.t_tblectivo where cd_lectivo = '209714'");
        sql("delete from alratro.t_tbperiodos where cd_periodo = 'S9'");
        sql("delete from cse.t_tbdiscip where cd_discip = 97141");
        sql("delete from lnd.t_tbsit_pauta where cd_situacao = 97141");
        sql("delete from csp.t_funcionarios where cd_funcionario = 9714");
        sql("delete from cse.t_tbstaepo where cd_sta_epo in (97141, 97142)");
    }

    static void sql(String statement) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            sql.execute(statement);
        }
    }

    /** Runs the stage's event for the signed-in teacher, as the dispatcher runs a request. */
    static StageRun run(String stageID, Map<String, Object> parameters) throws Exception {
        DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("lnd-" + stageID + parameters);
        SessionManagerImpl.getInstance().logIn(session.getSessionID(), "lnd9714", "pw");
        DIFRequest request = new DIFRequest(stageID, parameters);
        request.setSession(session);
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stageID), new DIFContext(request, session));
    }

    @Test
    void statusFilterListsThePublicEpochStatusesOnly() throws Exception {
        StageRun run = run("lancarnotas", Map.of("_event", "statusEpocaFiltroOptions", "codePauta", "97141"));
        JSONArray records = ((JSONResponseDataSetComboBox<?>) run.result).getJSON(run.instance.getContext()).getJSONArray("records");
        assertEquals(1, records.length());
        assertEquals("Aprovado", records.getJSONObject(0).getString("description"));
        assertEquals("97141", records.getJSONObject(0).getString("id"));
    }

    @Test
    void proofLinkValidatesTheSheetsTeacherOnly() throws Exception {
        String own = Base64.getEncoder().encodeToString("codePauta=97141&codeFuncionario=9714".getBytes());
        assertTrue(((ValidarPauta) run("validarpauta", Map.of("data", own)).instance.getStageObject()).getValidaFuncionario());
        String other = Base64.getEncoder().encodeToString("codePauta=97141&codeFuncionario=9715".getBytes());
        assertFalse(((ValidarPauta) run("validarpauta", Map.of("data", other)).instance.getStageObject()).getValidaFuncionario());
    }
}
