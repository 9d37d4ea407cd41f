/*
 * Lists and counts the training courses of one employee through one shared instance, latest start
 * first.
 */
package model.csp.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the training courses of the employees (csd.t_formacao_doc).
 */
public class FormacaoOracleHome extends QueryHome<FormacaoData> {

	private static final String COLUMNS = "select id as Id, cd_funcionario as CdFuncionario, ds_curso as DsCurso, to_char(dt_inicio, 'dd-mm-yyyy') as DtInicio, "
			+ "to_char(dt_fim, 'dd-mm-yyyy') as DtFim, nr_horas as NrHoras, nr_dias as NrDias ";
	/**
	 * The employee filter and its one placeholder live in FROM, so the list and the count each
	 * bind exactly codFunc.
	 */
	private static final String FROM = "from csd.t_formacao_doc where cd_funcionario = ? ";

	private static final FormacaoOracleHome home = new FormacaoOracleHome();

	private FormacaoOracleHome() {
		super(FormacaoData.class);
	}

	public static FormacaoOracleHome getHome() {
		return home;
	}

	public ArrayList<FormacaoData> findFormacaoFunc(Integer codFunc) throws SQLException {
		// Orders on the date column, not on the DtInicio text.
		return list(COLUMNS + FROM + "order by dt_inicio desc", codFunc);
	}

	public long countFormacaoFunc(Integer codFunc) throws SQLException {
		return count("select count(*) " + FROM, codFunc);
	}
}
