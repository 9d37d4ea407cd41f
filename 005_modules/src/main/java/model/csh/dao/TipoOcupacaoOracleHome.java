/*
 * Lists occupation types, fetches one by code, or searches by description, passing the caller's
 * OrderByClause to each query, through one shared instance.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;
import util.sql.OrderByClause;

/**
 * Oracle access to the occupation types (csh.t_tbtipos_ocupacao). A type name given to
 * findTipoOcupaByTipo matches part of the description, whatever the case.
 */
public class TipoOcupacaoOracleHome extends QueryHome<TipoOcupacaoData> {

	private static final String Q_SELECT = "select cd_tipo_ocup as CdTipoOcupacao, ds_tipo_ocup as DsTipoOcupacao from csh.t_tbtipos_ocupacao ";

	private static final TipoOcupacaoOracleHome home = new TipoOcupacaoOracleHome();

	private TipoOcupacaoOracleHome() {
		super(TipoOcupacaoData.class);
	}

	public static TipoOcupacaoOracleHome getHome() {
		return home;
	}

	public ArrayList<TipoOcupacaoData> findAll(OrderByClause orderBy) throws SQLException {
		return sorted(orderBy, Q_SELECT);
	}

	public TipoOcupacaoData findTipoOcupaById(String cdTipoOcupacao, OrderByClause orderBy) throws SQLException {
		// The first row after sorting is returned, or null when none matches.
		ArrayList<TipoOcupacaoData> res = sorted(orderBy, Q_SELECT + "where cd_tipo_ocup = ?", cdTipoOcupacao);
		return res.isEmpty() ? null : res.get(0);
	}

	public ArrayList<TipoOcupacaoData> findTipoOcupaByTipo(String tipo, OrderByClause orderBy) throws SQLException {
		// When like gives null for the name, the search falls back to every type rather than none.
		// Upper on both sides ignores case.
		String like = like(tipo);
		return like == null ? findAll(orderBy) : sorted(orderBy, Q_SELECT + "where upper(ds_tipo_ocup) like upper(?)", like);
	}
}
