package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Data access of the banks; the database-specific subclass holds the SQL.
 */
public abstract class EntidadeBancoHome extends QueryHome<EntidadeBancoData> {

	protected EntidadeBancoHome() {
		super(EntidadeBancoData.class);
	}

	/**
	 * All banks; the Oracle subclass orders them by description.
	 */
	public abstract ArrayList<EntidadeBancoData> findAll() throws SQLException;
}
