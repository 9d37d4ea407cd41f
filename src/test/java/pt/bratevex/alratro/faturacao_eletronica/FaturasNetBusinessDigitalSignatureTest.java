/*
 * Starts the program once, looks up the invoice signature through the signature manager by its ID,
 * and checks that it yields one instance per active financial-institution row, keyed and named
 * from that row. Before any row is inserted there is one instance. After three rows (two active)
 * are inserted, the multiplier keys come in ascending order and the instances map grows by one
 * entry per active row. The scheduler that initialization leaves running is stopped once all tests
 * are done.
 */
package pt.bratevex.alratro.faturacao_eletronica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.data.cxa.Ifinanceira;
import pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.DigitalSignatureManager;
import pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.IBusinessDigitalSignature;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 034's invoice signature, as FaturacaoEletronicaIoCModule binds it at start: one instance per active institution. */
class FaturasNetBusinessDigitalSignatureTest {

    @BeforeAll
    static void start() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    @AfterAll
    static void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    @Test
    void oneInstancePerActiveInstitutionSortedByName() throws Exception {
        IBusinessDigitalSignature signature = DigitalSignatureManager.getInstance().getSignature(FaturasNetBusinessDigitalSignature.ID, null);
        assertInstanceOf(FaturasNetBusinessDigitalSignature.class, signature);
        // Before any institution row exists, the instances map holds this single entry, so the
        // later size of 3 means this entry plus one per active row.
        assertEquals(List.of("Assinatura Faturas"), signature.getInstances().values().stream().map(IBusinessDigitalSignature::getName).toList());

        // Rows are id, name and active flag: Sul with 'N' must give no instance, and 7 is inserted
        // before 3 so that the expected key order is not simply insertion order.
        for (Object[] row: new Object[][] { { 7L, "Norte", "S" }, { 3L, "Centro", "S" }, { 5L, "Sul", "N" } })
            Ifinanceira.getDataSetInstance().insert(new Ifinanceira().setIdIfinanceira((Long) row[0]).setNome((String) row[1]).setActiva((String) row[2]));

        FaturasNetBusinessDigitalSignature faturas = (FaturasNetBusinessDigitalSignature) signature;
        // The order 3 then 7 matches both ascending id and the names Centro before Norte.
        assertEquals(List.of("3", "7"), List.copyOf(faturas.getInstanceBusinessMultiplier().keySet()));
        Map<String, IBusinessDigitalSignature> instances = faturas.getInstances();
        assertEquals(3, instances.size());
        // Instance keys are the signature ID plus ':ifinanceira:' plus the row id, and names are
        // 'name (id)', so row 3 Centro gives 'Centro (3)'.
        assertEquals("Centro (3)", instances.get(FaturasNetBusinessDigitalSignature.ID + ":ifinanceira:3").getInstanceName());
        // Passing 7 selects that institution's instance, whose instance ID lacks the signature-ID
        // prefix that the map key carries.
        assertEquals("ifinanceira:7", DigitalSignatureManager.getInstance().getSignature(FaturasNetBusinessDigitalSignature.ID, 7).getInstanceID());
    }
}
