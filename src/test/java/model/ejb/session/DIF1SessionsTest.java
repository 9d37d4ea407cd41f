/*
 * Integration tests that start DIF on an H2 database filled with DIF1 rows and check what the
 * start and the session beans produce. dif1Rows binds the data source in JNDI and inserts the rows
 * once for the whole class. Each test then calls DIFInitializer.initialize itself, and stopJobs
 * halts the job scheduler afterwards. The tests cover the terms migration into templates, stage
 * lookups, the Excel message export, user and group reads and updates, and operation-key equality,
 * which needs no start.
 */
package model.ejb.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ejb.ObjectNotFoundException;
import javax.naming.InitialContext;

import org.eclipse.jetty.jndi.NamingUtil;
import org.h2.jdbcx.JdbcDataSource;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import model.exceptions.DIFModelException;
import model.interfaces.GroupData;
import model.interfaces.ServiceConfigurationOperationBMPPK;
import model.interfaces.UserData;
import pt.bratevex.alratro.model.rules.sia.config.SIAConfiguration;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.managers.impl.model.DIFRepositoryServicesImpl;
import pt.bratevex.dif.dem.managers.impl.model.data.TemplateRepository;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/**
 * The DIF1 session beans the start deploys, on DIF1 rows: SIAnet's stage 3 of service INDSP (application 18, media 1)
 * with its MENSAGEM_1 changed in Portuguese (English has no translation: the application media's default language,
 * Portuguese, gives it), and user 9801 of groups 1 and 5; and the keys of the service configurations' operations.
 */
class DIF1SessionsTest {

    /**
     * The Portuguese text of MENSAGEM_1, inserted as its translation and expected back in both the
     * migrated template and the export.
     */
    static final String MENSAGEM_1 = "Bem-vindo às inscrições da escola 9801.";

    /**
     * Runs the statements in order on a new connection to the database URL of the Hibernate setup
     * (user sa), then closes the statement and the connection.
     */
    static void sql(String... statements) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            for (String statement : statements)
                sql.execute(statement);
        }
    }

    @BeforeAll
    static void dif1Rows() throws Exception {
        JdbcDataSource database = new JdbcDataSource(); // as WEB-INF/jetty-web.xml names it
        database.setURL(HibernateUtil.getDatabaseURL(null));
        database.setUser("sa");
        // Bound under java:/difDS before any start, so a lookup of that name reaches the same H2
        // database that the sql helper writes to.
        NamingUtil.bind(new InitialContext(), "java:/difDS", database);
        // The template ID the terms migration is expected to write to; the first test queries
        // templates by it.
        SIAConfiguration.getInstance().setMatriculaInscricaoTermsAndConditionsTemplate("termosMatricula9801");
        // Only language 1 (PT) gets translations. Message 980100 is the service name, and 980101
        // and 980102 are the two messages of stage 980103, which is number 3 of configuration
        // 9801. The user row says group 1, and usergroups adds groups 1 and 5.
        sql("insert into difpublic.providers values (1, 'Bratevex')",
                "insert into difpublic.applications (providerid, applicationid, name) values (1, 18, 'SIAnet')",
                "insert into difpublic.applicationmedias values (1, 18, 1, 1)",
                "insert into difpublic.languages values (1, 'PT', 'Português'), (2, 'EN', 'English')",
                "insert into difpublic.services values (null, 980100, 1, 'INDSP')",
                "insert into difpublic.serviceconfigurations (providerid, applicationid, mediaid, serviceid, serviceconfigurationid) values (1, 18, 1, 'INDSP', 9801)",
                "insert into difpublic.stages values (1, 980103, 9801, 3)",
                "insert into difpublic.stagemessages values (1, 980103, 980101, null, 'MENSAGEM_1'), (1, 980103, 980102, null, 'MENSAGEM_2')",
                "insert into difpublic.messagetranslations (message, messageid, providerid, languageid) values ('Inscrições', 980100, 1, 1), ('"
                        + MENSAGEM_1 + "', 980101, 1, 1), ('Entendo que...', 980102, 1, 1)",
                "insert into difpublic.users (userid, groupid, loginname, suspension) values (9801, 1, 'ana9801', false)",
                "insert into difpublic.usergroups values (9801, 1), (9801, 5)");
    }

    @AfterEach
    void stopJobs() {
        // Runs after every test, because each test starts DIF again and the scheduler must not
        // carry over into the next start.
        DIFJobsManager.stopScheduler();
    }

    @Test
    void startRunsTheSIAnetTermsMigrationOnTheStageMessages() throws Exception {
        DIFInitializer.initialize(true, true);
        // Exactly one history row for this model version shows the migration was recorded once.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                ResultSet rows = connection.createStatement().executeQuery("select count(*) from difpublic.dbmodel_history where version = '11.3.5.4'")) {
            rows.next();
            assertEquals(1, rows.getInt(1));
        }
        List<TemplateRepository> templates = new DIFRepositoryServicesImpl().getTemplateRepositoryDataSet().query()
                .equals("templateID", "termosMatricula9801").asList();
        assertEquals(2, templates.size()); // pt, and en from the default language
        // Each template holds the two stage messages as paragraphs, MENSAGEM_1 first, followed by
        // two empty paragraphs.
        for (TemplateRepository template : templates)
            assertEquals("<p>" + MENSAGEM_1 + "</p><p>Entendo que...</p><p></p><p></p>", template.getContent());
    }

    @Test
    void aStageDif1DoesNotHoldIsAModelError() throws Exception {
        DIFInitializer.initialize(true, true);
        StageDataSessionLocal stage = StageDataSessionUtil.getLocalHome().create();
        // Only stage 3 exists for INDSP, so asking for stage 4 fails as a model error, and the
        // bean, never initialized, fails the same way when asked for its messages.
        assertThrows(DIFModelException.class, () -> stage.initialize((short) 1, (short) 18, (short) 1, "INDSP", (short) 4, null, "PT"));
        assertThrows(DIFModelException.class, () -> stage.getStageMessages(true));
    }

    @Test
    void messageExportHoldsTheDif1StageMessages() throws Exception {
        DIFInitializer.initialize(true, true);
        DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("dif1-export");
        // The request carries the exportExcel event and the session, and runStage runs the
        // messageexportimport stage on a context built from both; its result is the document.
        DIFRequest request = new DIFRequest("messageexportimport", Map.of("_event", "exportExcel"));
        request.setSession(session);
        IDocumentResponse export = (IDocumentResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("messageexportimport"),
                new DIFContext(request, session)).result;
        ByteArrayOutputStream excel = new ByteArrayOutputStream();
        // The document is written to memory and read back as a workbook; only its first sheet is
        // checked.
        export.writeData(excel);
        Sheet sheet = WorkbookFactory.create(new ByteArrayInputStream(excel.toByteArray())).getSheetAt(0);
        List<String> dif1 = new ArrayList<String>();
        // Rows before index 4 are skipped. A DIF1 row is joined from column 2 and columns 4 to 9,
        // giving provider, application, service, service name, stage number, message key and
        // message text, as the expected string shows.
        for (Row row : sheet)
            if (row.getRowNum() >= 4 && "DIF1".equals(row.getCell(0).getStringCellValue()))
                dif1.add(row.getCell(2) + "|" + row.getCell(4) + "|" + row.getCell(5) + "|" + row.getCell(6) + "|" + row.getCell(7) + "|"
                        + row.getCell(8) + "|" + row.getCell(9));
        assertTrue(dif1.contains("Bratevex|SIAnet|INDSP|Inscrições|3|MENSAGEM_1|" + MENSAGEM_1), dif1.toString());
    }

    @Test
    void usersGroupsAreReadAndTheUserUpdated() throws Exception {
        DIFInitializer.initialize(true, true);
        UserGroupSessionLocal users = UserGroupSessionUtil.getLocalHome().create();
        List<String> groups = new ArrayList<String>();
        // Groups come back as strings, in the order 1 then 5, from the two usergroups rows.
        for (GroupData group : users.getUserGroups(9801L))
            groups.add(group.getGroupId());
        assertEquals(List.of("1", "5"), groups);

        UserData ana = users.getUser("ana9801");
        ana.setGroupId((short) 5);
        users.updateUser(ana);
        assertEquals(Short.valueOf((short) 5), users.getUser("ana9801").getGroupId());
        // An unknown login is reported with the EJB ObjectNotFoundException, not with null.
        assertThrows(ObjectNotFoundException.class, () -> users.getUser("ninguem9801"));
    }

    @Test
    void operationKeysAreOneOnlyWithTheSameCredentialFlagAndConfig() {
        // Keys built from the same three values are equal and hash alike, so they count as one in
        // hash-based sets and maps.
        ServiceConfigurationOperationBMPPK key = new ServiceConfigurationOperationBMPPK(9801L, true, (short) 2);
        ServiceConfigurationOperationBMPPK same = new ServiceConfigurationOperationBMPPK(9801L, true, (short) 2);
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        // the operation found by group (no config) and by group for config 2, as getGroupServiceConfigAccess gets both
        assertNotEquals(new ServiceConfigurationOperationBMPPK(9801L, true), key);
        assertNotEquals(new ServiceConfigurationOperationBMPPK(9801L, false, (short) 2), key);
    }
}
