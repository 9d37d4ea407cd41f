/*
 * Seeds one individual and two staff rows for that individual straight into the database over
 * JDBC, then points a Regencias stage at each staff code by reflection and checks the institution
 * it reads. The JDBC block closes before the stage reads, so the inserts are already committed
 * under the connection's default auto-commit.
 */
package pt.bratevex.alratro.entities.csdnet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.AbstractGestaoDocentes;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.Regencias;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.startup.DIFInitializer;

/** 016's regency stage reads a teacher's institution through the program's SQL on VWDOCENTE (db/h2-sql-objects.sql). */
class SqlObjectsTest {

    @Test
    void regenciesReadTheTeachersInstitutionFromVwdocente() throws Exception {
        DIFInitializer.initialize(true, true);
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            sql.execute("insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (9801, 'Ana Maria Sousa', 'Ana Sousa')");
            // Both rows share individual 9801 and are active, but only 981 is a teacher
            // (institution 12); 982 has institution 13, so a lookup that ignored the teacher flag
            // would give 13.
            sql.execute("insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente, cd_instituic) values (981, 9801, 'S', 'S', 12)");
            sql.execute("insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente, cd_instituic) values (982, 9801, 'S', 'N', 13)");
        }
        Regencias regencias = new Regencias();
        set(regencias, "alratro", DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstance.class));
        set(regencias, "codeDocente", 981L);
        assertEquals("12", regencias.getInstituicaoDocente());
        set(regencias, "codeDocente", 982L); // a staff member who is not a teacher
        // Staff 982 is not a teacher, so no institution is read and the result is null, not 13.
        assertEquals(null, regencias.getInstituicaoDocente());
    }

    /** The objects' script runs on each new connection: it must not wait on the locks of another connection's transaction. */
    private static void set(Object stage, String name, Object value) throws Exception {
        // getDeclaredField sees only fields declared by that exact class, so every name passed
        // here must be declared on AbstractGestaoDocentes itself, or NoSuchFieldException is
        // thrown.
        Field field = AbstractGestaoDocentes.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(stage, value);
    }
}
