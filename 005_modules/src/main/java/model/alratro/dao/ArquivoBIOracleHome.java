/*
 * Reads ArquivoBIData through one eagerly built instance, either all rows ordered by description
 * or one row for an Integer code by way of first.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the identity card archives (alratro.t_tbarqbi).
 */
public class ArquivoBIOracleHome extends QueryHome<ArquivoBIData> {

	/**
	 * The trailing space lets the suffixes be appended directly, giving for example
	 * "...alratro.t_tbarqbi where cd_arq_bi = ?".
	 */
	private static final String Q_SELECT = "select cd_arq_bi as Codigo, ds_arq_bi as Descricao from alratro.t_tbarqbi ";

	private static final ArquivoBIOracleHome home = new ArquivoBIOracleHome();

	private ArquivoBIOracleHome() {
		super(ArquivoBIData.class);
	}

	public static ArquivoBIOracleHome getHome() {
		return home;
	}

	public ArrayList<ArquivoBIData> findAllArquivoBI() throws SQLException {
		return list(Q_SELECT + "order by ds_arq_bi");
	}

	public ArquivoBIData findArquivoIdentificacaoById(Integer id) throws SQLException {
		return first(Q_SELECT + "where cd_arq_bi = ?", id);
	}
}
