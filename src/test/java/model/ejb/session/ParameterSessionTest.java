/*
 * Checks that a parameter is looked up through its application and not by name alone. Two
 * applications point to their own parameter groups, and both groups hold the same parameter name
 * with different values. The framework is then started, and the session bean must return the value
 * from the group of application 3.
 */
package model.ejb.session;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** After the start, 031's revisaonotas @Init reads the old REV_NOTAS_* parameters of its application through ParameterSessionBean. */
class ParameterSessionTest {

    @Test
    void parameterOfTheApplicationIsReadThroughTheSessionBean() throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            sql.execute("insert into difpublic.applications (providerid, applicationid, name, parametergroupid) values (1, 3, 'revisaonotas', 7), (1, 4, 'other', 8)");
            // Groups 7 and 8 both hold REV_NOTAS_DIASPEDIDO. Only a lookup that goes from
            // application 3 to its group 7 yields 10; a lookup by name alone could equally give
            // 99.
            sql.execute("insert into difpublic.parameters values (1, 7, 'REV_NOTAS_DIASPEDIDO', '10'), (1, 8, 'REV_NOTAS_DIASPEDIDO', '99')");
        }
        DIFInitializer.initialize(true, true);
        // Stops the job scheduler that initialize starts, so its jobs do not keep running while
        // the session bean is called.
        DIFJobsManager.stopScheduler();

        ParameterSessionLocal session = ParameterSessionUtil.getLocalHome().create();
        assertEquals("10", session.getParameter((short) 1, (short) 3, "REV_NOTAS_DIASPEDIDO").getValue());
    }
}
