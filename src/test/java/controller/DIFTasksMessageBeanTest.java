/*
 * Runs DIFTasksMessageBean.onMessage on proxied JMS messages and checks what the channel's plug-in
 * received, collected in the shared SENT list. Before each test an H2 data source is bound under
 * java:/repositoryDS. Only the first time does it also initialize the platform, stop the jobs
 * scheduler and insert the user, channel, PIN, query, subscription and channel-window rows,
 * guarded by the static flag stored. SENT is cleared before every test, so each test's counts
 * cover only its own calls.
 */
package controller;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Function;

import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.naming.InitialContext;

import org.eclipse.jetty.jndi.NamingUtil;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import tasks.message.ChannelMessage;
import tasks.message.MessageBusinessLogic;
import tasks.message.QueryMessage;
import tasks.message.plugin.MessageManagerPlugin;

/**
 * 004's message-driven bean handed a query message as the queue would: sender, query, PIN and subscription from the
 * messages tables, the answer sent by the channel's plug-in. The user, 9577, of group 3, not suspended, is read through
 * the users and groups homes (006) the start deploys.
 */
class DIFTasksMessageBeanTest {

    /**
     * Static, since Plugin holds no reference to the test instance and this list is where its
     * messages can be read back.
     */
    static final List<ChannelMessage> SENT = new ArrayList<ChannelMessage>();

    /** The channel's plug-in (messages.channels.pluginclass). */
    public static class Plugin implements MessageManagerPlugin {
        public void sendMessage(ChannelMessage message, Properties configuration) {
            SENT.add(message);
        }
    }

    /** The query's handler (messages.queries.queryhandler). */
    public static class BalanceQuery extends MessageBusinessLogic {
        public boolean init() {
            return true;
        }

        public boolean run() {
            // The body carries the user's id, so the expected text shows the handler ran for user
            // 9577, the one registered for 912000000 on channel 95.
            getContext().getOutputHandler().setAttribute("body", "Saldo do utilizador " + getContext().getDIFUser().getId() + ": 10 EUR");
            return true;
        }
    }

    /**
     * Static because JUnit Jupiter makes a new test instance for each test method, and the
     * inserted rows must be stored only once.
     */
    private static boolean stored;
    private final InitialContext naming;

    DIFTasksMessageBeanTest() throws Exception {
        naming = new InitialContext();
    }

    /**
     * Every method of the proxy answers from its name alone; arguments are ignored.
     */
    private static Object fake(Class<?> type, Function<String, Object> answer) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> answer.apply(method.getName()));
    }

    @BeforeEach
    void bindHomesAndStoreRows() throws Exception {
        JdbcDataSource database = new JdbcDataSource();
        database.setURL(HibernateUtil.getDatabaseURL(null));
        database.setUser("sa");
        // Bound again before every test, ahead of the early return, so tests after the first also
        // find the data source.
        NamingUtil.bind(naming, "java:/repositoryDS", database);
        SENT.clear();
        if (stored)
            return;
        DIFInitializer.initialize(true, true); // deploys the users and groups homes
        DIFJobsManager.stopScheduler();
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            sql.execute("INSERT INTO DIFPUBLIC.USERS (USERID, GROUPID, LOGINNAME, SUSPENSION) VALUES (9577, 3, 'u9577', FALSE)");
            sql.execute("INSERT INTO DIFPUBLIC.USERGROUPS (USERID, GROUPID) VALUES (9577, 3)");
            sql.execute("INSERT INTO MESSAGES.CHANNELS (CHANNELID, NAME, STATUS, PLUGINCLASS) VALUES ('95', 'SMS-Q', TRUE, '" + Plugin.class.getName() + "')");
            // The PIN 4321 and the identifier 912000000 match the QueryMessages below; 9999 does
            // not match.
            sql.execute("INSERT INTO MESSAGES.USERS (USERID, CHANNELID, CHANNELIDENTIFIER, PINCODE) VALUES ('9577', '95', '912000000', '4321')");
            // SALDO is tied to group 3, the group of user 9577 above, and names BalanceQuery as
            // its handler.
            sql.execute("INSERT INTO MESSAGES.QUERIES (QUERYID, CODE, GROUPID, PINREQUIRED, QUERYHANDLER) VALUES ('12', 'SALDO', '3', 'true', '"
                    + BalanceQuery.class.getName() + "')");
            sql.execute("INSERT INTO MESSAGES.QUERYSUBSCRIPTIONS (QUERYID, CHANNELID, USERID) VALUES ('12', '95', '9577')");
            // The channel window is active, and its start and end timestamps enclose the current
            // time.
            sql.execute("INSERT INTO MESSAGES.QUERIESCHANNELS (QUERYID, CHANNELID, STATUS, STARTDATE, ENDDATE)"
                    + " VALUES ('12', '95', TRUE, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2999-01-01 00:00:00')");
        }
        stored = true;
    }

    private static void receive(QueryMessage query) {
        // getObject returns the query; every other method returns null.
        new DIFTasksMessageBean().onMessage((ObjectMessage) fake(ObjectMessage.class, name -> name.equals("getObject") ? query : null));
    }

    @Test
    void queryWithTheRightPinIsAnsweredByItsHandlerThroughTheChannel() {
        // SENT is counted across both calls, so a size of 1 afterwards also shows the wrong-PIN
        // call sent nothing.
        receive(new QueryMessage("912000000", "SMS-Q", "SALDO", "9999 saldo")); // wrong PIN: nothing is sent
        assertTrue(SENT.isEmpty());
        receive(new QueryMessage("912000000", "SMS-Q", "SALDO", "4321 saldo"));
        assertEquals(1, SENT.size());
        assertArrayEquals(new String[] { "912000000" }, SENT.get(0).getDestinations());
        assertEquals("Saldo do utilizador 9577: 10 EUR", SENT.get(0).getBody());
    }

    @Test
    void queryWithoutACodeIsAnsweredWithTheMessageAskingForIt() {
        receive(new QueryMessage("912000000", "SMS-Q", null, "4321"));
        assertEquals(1, SENT.size());
        assertEquals(DIFTasksMessageBean.MENSAGEM_CODIGO_NAO_ESPECIFICADO, SENT.get(0).getBody());

        // SENT still holds the single answer from the call above, so a size of 1 means this call
        // added nothing.
        new DIFTasksMessageBean().onMessage((Message) fake(Message.class, name -> null)); // not an ObjectMessage: nothing is sent
        assertEquals(1, SENT.size());
    }

    @Test
    void queryWithAnUnknownCodeIsAnsweredAsUnavailable() {
        // No MESSAGES.QUERIES row has code XPTO; only SALDO is stored.
        receive(new QueryMessage("912000000", "SMS-Q", "XPTO", "4321 xpto"));
        assertEquals(1, SENT.size());
        assertEquals(DIFTasksMessageBean.MENSAGEM_CANAL_CONSULTA_INDISPONIVEL, SENT.get(0).getBody());
    }
}
