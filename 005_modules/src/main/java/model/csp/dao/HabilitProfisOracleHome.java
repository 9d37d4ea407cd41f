/*
 * Singleton reader of one employee's professional experience. The list and the count bind the same
 * employee code to FROM's one placeholder, so they agree on the rows. getHome returns the instance
 * created at class load.
 */
package model.csp.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the professional experience of the employees (csp.t_habilit_profis).
 */
public class HabilitProfisOracleHome extends QueryHome<HabilitProfisData> {

	/**
	 * Both dates are turned into dd-mm-yyyy text so they fit HabilitProfisData's String fields; a
	 * null date stays null.
	 */
	private static final String COLUMNS = "select cd_funcionario as CdFuncionario, cd_nivel as CdNivel, nm_empresa as NmEmpresa, descricao as Descricao, "
			+ "to_char(dt_inicio, 'dd-mm-yyyy') as DtInicio, to_char(dt_fim, 'dd-mm-yyyy') as DtFim, observacoes as Observacoes ";
	private static final String FROM = "from csp.t_habilit_profis where cd_funcionario = ? ";

	private static final HabilitProfisOracleHome home = new HabilitProfisOracleHome();

	private HabilitProfisOracleHome() {
		super(HabilitProfisData.class);
	}

	public static HabilitProfisOracleHome getHome() {
		return home;
	}

	public ArrayList<HabilitProfisData> findHabilitProfisFunc(Integer codFunc) throws SQLException {
		// The sort is by cd_nivel only, so experiences with the same level have no fixed order
		// among themselves.
		return list(COLUMNS + FROM + "order by cd_nivel", codFunc);
	}

	public long countHabilitProfisFunc(Integer codFunc) throws SQLException {
		return count("select count(*) " + FROM, codFunc);
	}
}
