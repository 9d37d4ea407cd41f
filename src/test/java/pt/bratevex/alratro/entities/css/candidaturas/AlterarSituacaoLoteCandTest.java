/*
 * Boots the program, makes sure situations 11 and 12 exist in the situation table, then runs the
 * batch-situation stage's getSituacao event and checks which of the two codes appears in the JSON
 * records.
 */
package pt.bratevex.alratro.entities.css.candidaturas;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.json.JSONArray;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.data.css.TableSituacao;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 019's batch change of candidates' situation: the situations saved through their data set are the rows its SQL filter reads. */
class AlterarSituacaoLoteCandTest {

    @BeforeEach
    void startProgram() throws Exception {
        // The program is started afresh before each test, so every test gets its own initialized
        // registry and data sets.
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        // Stops the jobs scheduler after each test, pairing with the initialization above.
        DIFJobsManager.stopScheduler();
    }

    @Test
    void situationsListedAreTheStoredOnesOutsideTheExcludedCodes() throws Exception {
        // A code is inserted only when it is absent, so the test runs on a database that already
        // holds it and a rerun adds no duplicate key.
        for (long code : new long[] { 11L, 12L })
            if (TableSituacao.getDataSetInstance().get(code) == null)
                TableSituacao.getDataSetInstance().insert(new TableSituacao().setCodeSituacao(code).setDescSituacao("Situação " + code));

        IStage stage = DEMRegistryImpl.getRegistry().getStage("alterarsituacaolotecand");
        // The request names the stage and its getSituacao event, in a session built with "css".
        DIFContext context = new DIFContext(new DIFRequest(stage.getID(), Map.<String, Object>of("_event", "getSituacao")), new DIFSession("css"));
        IJSONResponse response = (IJSONResponse) StageDispatcherServlet.runStage(stage, context).result;
        // The records are read from the JSON the response renders for this same context.
        JSONArray records = response.getJSON(context).getJSONArray("records");

        // " this_.CD_SITUACAO not in (10, 12, 13, 16)" on the table's rows: 11 is offered, 12 is not
        assertTrue(records.toString().contains("\"codeSituacao\":11") && !records.toString().contains("\"codeSituacao\":12"), records.toString());
    }
}
