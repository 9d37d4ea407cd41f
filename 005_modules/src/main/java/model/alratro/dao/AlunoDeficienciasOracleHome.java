/*
 * Lists the two code and description tables as AlunoDeficienciasData through one eagerly built
 * instance, reached with getHome. The constructor is private and hands the row class to QueryHome.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the deficiencies (alratro.t_tbdeficiencia) and to the kinds of support for them
 * (alratro.t_tbapoio_defic).
 */
public class AlunoDeficienciasOracleHome extends QueryHome<AlunoDeficienciasData> {

	/**
	 * The columns are aliased Codigo and Descricao to match the codigo and descricao properties of
	 * AlunoDeficienciasData, and the rows are sorted by description.
	 */
	private static final String Q_DEFICIENCIAS = "select cd_deficiencia as Codigo, ds_deficiencia as Descricao from alratro.t_tbdeficiencia order by ds_deficiencia";
	private static final String Q_APOIOS = "select cd_apoio as Codigo, ds_apoio as Descricao from alratro.t_tbapoio_defic order by ds_apoio";

	private static final AlunoDeficienciasOracleHome home = new AlunoDeficienciasOracleHome();

	private AlunoDeficienciasOracleHome() {
		super(AlunoDeficienciasData.class);
	}

	public static AlunoDeficienciasOracleHome getHome() {
		return home;
	}

	public ArrayList<AlunoDeficienciasData> findAllDeficiencias() throws SQLException {
		return list(Q_DEFICIENCIAS);
	}

	public ArrayList<AlunoDeficienciasData> findAllApoioDeficiencias() throws SQLException {
		return list(Q_APOIOS);
	}
}
