package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;
import util.sql.OrderByClause;

/**
 * Data access of the institutions of origin; the database-specific subclass holds the SQL. A null
 * type (see InstProvenienciaData) gives the institutions of every type.
 */
public abstract class InstProvenienciaHome extends QueryHome<InstProvenienciaData> {

	protected InstProvenienciaHome() {
		super(InstProvenienciaData.class);
	}

	/**
	 * tipo is ENSINO_SECUNDARIO or ENSINO_SUPERIOR; null lists every type, as findAll(orderBy)
	 * does.
	 */
	public abstract ArrayList<InstProvenienciaData> findAll(OrderByClause orderBy, Integer tipo) throws SQLException;

	public abstract ArrayList<InstProvenienciaData> findAll(OrderByClause orderBy) throws SQLException;

	public abstract InstProvenienciaData findInstituicaoById(Integer codInstituic) throws SQLException;
}
