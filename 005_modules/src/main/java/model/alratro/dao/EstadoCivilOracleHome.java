/*
 * Singleton with a private constructor that returns every marital status, ordered by description,
 * through the inherited list helper.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the marital statuses (alratro.t_tbest_civil).
 */
public class EstadoCivilOracleHome extends QueryHome<EstadoCivilData> {

	/**
	 * Ends in a space so an order by or where clause can follow; the aliases match the
	 * EstadoCivilData property names.
	 */
	private static final String Q_SELECT = "select id_est_civil as IdEstCivil, ds_est_civil as DsEstCivil from alratro.t_tbest_civil ";

	private static final EstadoCivilOracleHome home = new EstadoCivilOracleHome();

	private EstadoCivilOracleHome() {
		super(EstadoCivilData.class);
	}

	public static EstadoCivilOracleHome getHome() {
		return home;
	}

	public ArrayList<EstadoCivilData> findAll() throws SQLException {
		return list(Q_SELECT + "order by ds_est_civil");
	}
}
