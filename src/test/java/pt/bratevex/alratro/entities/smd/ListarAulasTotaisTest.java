/*
 * Builds a handful of tables through plain JDBC, seeds three lessons of one academic year of which
 * only one is linked to a summary, and wires a ListarAulas stage by reflection with a context, a
 * staff user, an instance and the year code. The tests then read the stage's summary totals as
 * JSON, its listing as a PDF, and its answers for a staff user without an institution while
 * multi-institution mode is on. Every test calls listing(), which first deletes the rows it owns
 * by their key, so repeated runs do not pile up data and the counts stay exact.
 */
package pt.bratevex.alratro.entities.smd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 033's class listing: its summary totals count the classes of the year on the database (SQL run outside a transaction). */
class ListarAulasTotaisTest {

    @BeforeEach
    void startProgram() throws Exception {
        // Runs before each test, ahead of listing()'s use of the database URL and the IoC
        // registry.
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        // Stops the job scheduler after each test so no scheduled job outlives it.
        DIFJobsManager.stopScheduler();
    }

    /**
     * Looks in the stage's own class first and then in each superclass, so a field declared in a
     * parent, such as an injected context, is still found; the nearest declaring class wins. If no
     * class up to Object has the name, it throws NoSuchFieldException.
     */
    private static void set(Object stage, String name, Object value) throws ReflectiveOperationException {
        for (Class<?> type = stage.getClass(); type != null; type = type.getSuperclass())
            for (Field field : type.getDeclaredFields())
                if (field.getName().equals(name)) {
                    field.setAccessible(true);
                    field.set(stage, value);
                    return;
                }
        throw new NoSuchFieldException(name);
    }

    @Test
    void totaisSumariosCountsTheYearsClassesBySummaryState() throws Exception {
        // The totals come back as a JSON string whose values are strings, so the assertions
        // compare "1" and not 1.
        JSONObject totais = new JSONObject(listing().getTotaisSomarios());
        // Only the first lesson carries a CD_SUMARIO, giving one launched, the other two with NULL
        // count as pending, and none is cancelled.
        assertEquals("1", totais.get("totalLancados"));
        assertEquals("2", totais.get("totalPorLancar"));
        assertEquals("0", totais.get("totalCancelados"));
    }

    @Test
    void listarsumariosPrintsTheListingAsPdfFromTheDefaultTemplate() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // writeData streams the document into memory, so no file is written.
        listing().getListarSumarios().writeData(pdf);
        // ISO-8859-1 maps each byte to one char, so the header bytes are checked without any
        // decoding error; a PDF begins with "%PDF".
        assertTrue(pdf.toString(StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    void aStaffUserWithNoInstitutionInMultiInstitutionModeGetsNoListingDocument() throws Exception {
        ListarAulas stage = listing();
        // A user in the staff group with a staff code but no institution attribute.
        pt.bratevex.dif.controller.security.objects.DIFUserImpl user = new pt.bratevex.dif.controller.security.objects.DIFUserImpl("smdsemescola", "Rui", "rui@escola.pt", null);
        user.addToGroup("funcionarios");
        user.setAttribute("cd_funcionario", "913302");
        DIFSession session = new DIFSession("smd-sem-escola");
        session.setUser(user);
        set(stage, "context", new DIFContext(new DIFRequest("listaraulas", Map.<String, Object>of()), session));
        pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration netpa = pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration.getInstance();
        // NetpaConfiguration is a shared singleton, so the old flag is kept and written back in
        // finally, leaving other tests unaffected even when an assertion fails.
        Boolean before = netpa.getMultiInstituicaoActiva();
        try {
            netpa.setMultiInstituicaoActiva(true);
            // as the grid, the PDF and the totals sheet answer nothing for the user (no failure)
            assertEquals(null, stage.getListarSumarios());
            assertEquals(null, stage.getTotaisPorDocente());
        } finally {
            netpa.setMultiInstituicaoActiva(before);
        }
    }

    /** The year's three classes (one with its summary launched) and the listing stage over them. */
    private ListarAulas listing() throws Exception {
        // Opens a direct JDBC connection to the same database URL Hibernate uses, so the rows are
        // there when the stage queries them.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            // Creating the schemas only if absent lets the setup run both on an empty database and
            // on one that already has them.
            for (String schema : new String[] { "CSH", "CSE", "CSP", "CSS", "CSD" })
                sql.execute("CREATE SCHEMA IF NOT EXISTS " + schema);
            table(sql, "CSH.T_DETALHE_AULA (CAMPO_REFERENCIA NUMBER, DT_OCUPACAO DATE, NR_OCUPACAO NUMBER, NR_DETALHE NUMBER,"
                    + " CD_LECTIVO VARCHAR2(10), CD_PERIODO VARCHAR2(5), CD_DISCIP NUMBER, CD_TURMA VARCHAR2(20), CD_DOCENTE NUMBER, CD_SALA NUMBER, CD_SUMARIO NUMBER)");
            table(sql, "CSE.T_TBDISCIP (CD_DISCIP NUMBER, DS_DISCIP VARCHAR2(200), CD_PUBLICO VARCHAR2(1), CD_DEPART NUMBER)");
            table(sql, "CSH.T_OCUPACOES (CAMPO_REFERENCIA NUMBER, DT_OCUPACAO DATE, NR_OCUPACAO NUMBER, DURACAO_AULA NUMBER, CD_TIPO_OCUPACAO NUMBER)");
            table(sql, "CSH.T_CONFIGURACAO_HORARIO (CAMPO_REFERENCIA NUMBER, HORA_INICIO NUMBER, DURACAO_CELULA NUMBER, CD_INSTITUICAO NUMBER)");
            table(sql, "CSP.T_FUNCIONARIOS (CD_FUNCIONARIO NUMBER, ID_INDIVIDUO NUMBER)");
            table(sql, "CSD.T_SUMARIOS_AULAS (CD_SUMARIO NUMBER, CD_STA_SUM NUMBER, HORA_INICIAL VARCHAR2(5), HORA_FINAL VARCHAR2(5),"
                    + " DT_LIMITE_LANC DATE, TITULO VARCHAR2(200), NR_ALUNOS NUMBER, NR_PRESENCAS NUMBER, DESCRICAO VARCHAR2(2000))");
            table(sql, "CSD.T_TBSTASUMARIOS (CD_STA_SUM NUMBER, DS_STA_SUM VARCHAR2(100))");
            // Each entry ends in its key column, so appending " = 913301" removes only the rows of
            // earlier runs and keeps the inserts below from duplicating.
            for (String filled : new String[] { "CSE.T_TBDISCIP WHERE CD_DISCIP", "CSH.T_CONFIGURACAO_HORARIO WHERE CAMPO_REFERENCIA",
                    "CSD.T_SUMARIOS_AULAS WHERE CD_SUMARIO", "CSH.T_OCUPACOES WHERE CAMPO_REFERENCIA", "CSH.T_DETALHE_AULA WHERE CAMPO_REFERENCIA" })
                sql.execute("DELETE FROM " + filled + " = 913301");
            sql.execute("INSERT INTO CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP, CD_PUBLICO) VALUES (913301, 'Álgebra', 'S')");
            sql.execute("INSERT INTO CSH.T_CONFIGURACAO_HORARIO (CAMPO_REFERENCIA, HORA_INICIO) VALUES (913301, 600)");
            sql.execute("INSERT INTO CSD.T_SUMARIOS_AULAS (CD_SUMARIO, CD_STA_SUM, TITULO) VALUES (913301, 3, 'Matrizes')");
            // Three lessons of year '209913', the code set on the stage below; each has one
            // occupation and one detail row.
            for (int aula = 1; aula <= 3; aula++) {
                // The loop index is both the last digit of the day and NR_OCUPACAO, so aula 2
                // gives day 02 and occupation 2; only single digits fit.
                sql.execute("INSERT INTO CSH.T_OCUPACOES (CAMPO_REFERENCIA, DT_OCUPACAO, NR_OCUPACAO) VALUES (913301, DATE '2099-10-0" + aula + "', " + aula + ")");
                sql.execute("INSERT INTO CSH.T_DETALHE_AULA (CAMPO_REFERENCIA, DT_OCUPACAO, NR_OCUPACAO, NR_DETALHE, CD_LECTIVO, CD_PERIODO, CD_DISCIP, CD_TURMA, CD_SUMARIO)"
                        + " VALUES (913301, DATE '2099-10-0" + aula + "', " + aula + ", 1, '209913', 'S1', 913301, 'T1', " + (aula == 1 ? "913301" : "NULL") + ")");
            }
        }

        // as the framework hands it to the stage: the request's context and the (here anonymous) staff user, the model
        ListarAulas stage = new ListarAulas();
        // An anonymous session, so the stage sees no logged-in user here.
        DIFContext context = new DIFContext(new DIFRequest("listaraulas", Map.<String, Object>of()), new DIFSession("anyone"));
        set(stage, "context", context);
        set(stage, "funcionarioUser", new FuncionarioUser(context));
        set(stage, "alratro", DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null));
        set(stage, "codeLetivo", "209913");
        return stage;
    }

    /** The table, or the columns the test reads that the program's schema lacks. */
    private static void table(Statement sql, String definition) throws Exception {
        // The name is everything before the first space, e.g. "CSE.T_TBDISCIP" from its
        // definition.
        String name = definition.substring(0, definition.indexOf(' '));
        sql.execute("CREATE TABLE IF NOT EXISTS " + definition);
        // When the table already exists, each column between the first "(" and the last ")" is
        // added if missing; the split on ", " needs column definitions that contain no ", "
        // themselves.
        for (String column : definition.substring(definition.indexOf('(') + 1, definition.lastIndexOf(')')).split(", "))
            sql.execute("ALTER TABLE " + name + " ADD COLUMN IF NOT EXISTS " + column);
    }
}
