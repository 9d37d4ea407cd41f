package model;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.hibernate.cfg.Configuration;

import pt.bratevex.alratro.model.ALRATROFactory;

/**
 * Plain JDBC access to the ALRATRO database for the legacy DAOs: the connection is opened with the
 * settings of the ALRATRO session factory, and the caller owns it and closes it.
 */
public class AlratroNetDataUtil {

	public static Connection getAlratroConnection() throws SQLException {
		Configuration configuration = ALRATROFactory.getConfiguration();
		// Every call opens a new connection with the same url, user and password as the Hibernate
		// configuration.
		return DriverManager.getConnection(configuration.getProperty("hibernate.connection.url"),
				configuration.getProperty("hibernate.connection.username"),
				configuration.getProperty("hibernate.connection.password"));
	}

}
