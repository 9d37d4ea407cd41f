package model.lnd.dao;

import java.sql.SQLException;

import model.dao.QueryHome;
import model.lnd.ConfiguracaoData;

/**
 * Data access of the grade sheets' configuration; the database-specific subclass holds the SQL.
 */
public abstract class ConfiguracaoHome extends QueryHome<ConfiguracaoData> {

	/**
	 * Protected: only the database-specific subclass builds an instance.
	 */
	protected ConfiguracaoHome() {
		super(ConfiguracaoData.class);
	}

	public abstract ConfiguracaoData findConfiguracao() throws SQLException;
}
