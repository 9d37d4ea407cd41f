package pt.bratevex.alratro.model.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * An H2 function of the embedded database's schema scripts (db/h2-sql-objects.sql), which run on each new connection:
 * runs a class-path script once per database. A script of ALTER TABLE statements run on each connection would wait on
 * the table locks of the transactions other connections hold open.
 */
public final class H2Scripts {

	private H2Scripts() {
	}

	/** Runs the class-path script {@code resource} unless this database already ran it. */
	public static void runOnce(Connection connection, String resource) throws SQLException {
		try (Statement sql = connection.createStatement()) {
			sql.execute("CREATE TABLE IF NOT EXISTS ALRATRO_SCRIPTS_RUN (NAME VARCHAR(200) PRIMARY KEY)");
		}
		try (PreparedStatement ran = connection.prepareStatement("SELECT COUNT(*) FROM ALRATRO_SCRIPTS_RUN WHERE NAME = ?")) {
			ran.setString(1, resource);
			try (ResultSet count = ran.executeQuery()) {
				if (count.next() && count.getInt(1) > 0)
					return;
			}
		}
		try (PreparedStatement run = connection.prepareStatement("RUNSCRIPT FROM ?")) {
			run.setString(1, "classpath:" + resource);
			run.execute();
		}
		try (PreparedStatement done = connection.prepareStatement("INSERT INTO ALRATRO_SCRIPTS_RUN (NAME) VALUES (?)")) {
			done.setString(1, resource);
			done.executeUpdate();
		}
	}
}
