/*
 * Singleton reader of one employee's academic degrees. Each public method binds the employee code
 * to the single placeholder in FROM, so listing and counting always select the same rows. The
 * instance is created at class load and reached through getHome.
 */
package model.csp.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the academic degrees of the employees (csp.t_habilit_liter).
 */
public class HabilitLiterariaOracleHome extends QueryHome<HabilitLiterariaData> {

	/**
	 * to_char formats dt_obtencao as dd-mm-yyyy text to fit the String field of
	 * HabilitLiterariaData; a null date comes back null.
	 */
	private static final String COLUMNS = "select cd_funcionario as CdFuncionario, cd_nivel as CdNivel, descricao as Descricao, "
			+ "ds_universidade as DsUniversidade, to_char(dt_obtencao, 'dd-mm-yyyy') as DtObtencao, cd_actual as CdActual, observacoes as Observacoes ";
	private static final String FROM = "from csp.t_habilit_liter where cd_funcionario = ? ";

	private static final HabilitLiterariaOracleHome home = new HabilitLiterariaOracleHome();

	private HabilitLiterariaOracleHome() {
		super(HabilitLiterariaData.class);
	}

	public static HabilitLiterariaOracleHome getHome() {
		return home;
	}

	/**
	 * The order-by follows FROM's where clause. Rows with equal cd_nivel come back in no fixed
	 * order.
	 */
	public ArrayList<HabilitLiterariaData> findHabilitacoesLiterariasFunc(Integer codFunc) throws SQLException {
		return list(COLUMNS + FROM + "order by cd_nivel", codFunc);
	}

	public long countHabilitacoesLiterariasFunc(Integer codFunc) throws SQLException {
		return count("select count(*) " + FROM, codFunc);
	}
}
