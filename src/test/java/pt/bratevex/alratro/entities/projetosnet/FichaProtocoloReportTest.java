/*
 * Checks that the protocol sheet is a report filled from whichever template the PROJETOS settings
 * name, looked up on the class path. Before each test the framework is started and the configured
 * template is remembered. After each test that template is written back and the job scheduler is
 * stopped. The stage is created directly, and its private fields are filled by reflection before
 * its sheet is requested.
 */
package pt.bratevex.alratro.entities.projetosnet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.projetosnet.funcionario.gestaoprotocolo.ListaProtocolos;
import pt.bratevex.alratro.rules.PROJETOSConfiguration;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.reporting.impl.jasperreports.DIFReportJasperImpl;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 015's protocol sheet: the report is filled from the template its setting names, found on the class path. */
class FichaProtocoloReportTest {

    /**
     * Holds the template setting as it was before the test, so the test template does not stay in
     * the shared configuration singleton for later tests.
     */
    private String templateBefore;

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
        // Read only after initialisation, so the value restored afterwards is the one the started
        // program holds.
        templateBefore = PROJETOSConfiguration.getInstance().getFichaProtocoloTemplate();
    }

    @AfterEach
    void restore() throws Exception {
        PROJETOSConfiguration.getInstance().setFichaProtocoloTemplate(templateBefore);
        // Stops the job scheduler so it does not carry over into the next test's start-up.
        DIFJobsManager.stopScheduler();
    }

    @Test
    void fichaIsThePdfOfTheProtocolFilledFromAClassPathTemplate() throws Exception {
        PROJETOSConfiguration.getInstance().setFichaProtocoloTemplate("templates/test/fichaProtocoloTeste.jrxml");
        ListaProtocolos stage = new ListaProtocolos();
        set(stage, "alratro", DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null));
        set(stage, "id", 913501L);

        // The cast fails the test if getFicha answers with anything other than a report document.
        DIFReportJasperImpl report = ((DocumentResponseReportImpl) stage.getFicha()).getReport();
        // The compiled report's name must be the test template's, which shows the setting was
        // followed and no other template was used.
        assertEquals("fichaProtocoloTeste", report.getJasperReport().getName());
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF can be checked for its
        // "%PDF" header as text.
        assertTrue(new String(report.getBytes(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /**
     * Searches the runtime class first and then each superclass, so a field inherited from a
     * parent stage class is found too. The first class declaring the name wins, and a name found
     * nowhere raises NoSuchFieldException.
     */
    private static void set(Object stage, String name, Object value) throws ReflectiveOperationException {
        for (Class<?> type = stage.getClass(); type != null; type = type.getSuperclass())
            for (Field field : type.getDeclaredFields())
                if (field.getName().equals(name)) {
                    // Needed because the stage's fields are not public; without it field.set
                    // throws IllegalAccessException.
                    field.setAccessible(true);
                    field.set(stage, value);
                    return;
                }
        throw new NoSuchFieldException(name);
    }
}
