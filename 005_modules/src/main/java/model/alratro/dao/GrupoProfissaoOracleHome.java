/*
 * Singleton with a private constructor that lists all profession groups by description or fetches
 * one by code, both built on one shared select.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the groups of professions (alratro.t_tbgrupo_prof).
 */
public class GrupoProfissaoOracleHome extends QueryHome<GrupoProfissaoData> {

	/**
	 * Has no where clause, so callers append either an order by or a where; the trailing space
	 * keeps the words apart.
	 */
	private static final String Q_SELECT = "select cd_grupo_prof as CdGrupoProf, ds_grupo_prof as DsGrupoProf from alratro.t_tbgrupo_prof ";

	private static final GrupoProfissaoOracleHome home = new GrupoProfissaoOracleHome();

	private GrupoProfissaoOracleHome() {
		super(GrupoProfissaoData.class);
	}

	public static GrupoProfissaoOracleHome getHome() {
		return home;
	}

	public ArrayList<GrupoProfissaoData> findAllGrupoProfissao() throws SQLException {
		return list(Q_SELECT + "order by ds_grupo_prof");
	}

	public GrupoProfissaoData findGrupoProfissaoById(Integer id) throws SQLException {
		return first(Q_SELECT + "where cd_grupo_prof = ?", id);
	}
}
