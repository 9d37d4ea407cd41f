/*
 * Runs qualification and profession queries through the inherited count, list, first and sorted
 * helpers, assembling each from a fixed select and at most one where fragment. The profession
 * count and select use the same alias p, so each where fragment fits both.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;
import util.sql.OrderByClause;

/**
 * Oracle access to the qualifications (alratro.t_tbhabilitacoes) and to the professions
 * (alratro.t_tbprofissoes) with their groups (alratro.t_assoc_prof_grupos).
 */
public class HablitacoesProfissoesOracleHome extends QueryHome<HablitacoesProfissoesData> {

	/**
	 * Both selects alias to Codigo and Descricao, so qualifications and professions fill the same
	 * data class.
	 */
	private static final String Q_HABILITACOES = "select cd_habilitacao as Codigo, ds_habilitacao as Descricao from alratro.t_tbhabilitacoes ";
	private static final String Q_PROFISSOES = "select p.cd_profissao as Codigo, p.ds_profissao as Descricao from alratro.t_tbprofissoes p ";
	private static final String Q_COUNT_PROFISSOES = "select count(*) from alratro.t_tbprofissoes p ";
	/**
	 * Each where fragment begins with where, so a query takes at most one of them.
	 */
	private static final String WHERE_PARTIAL = "where upper(p.ds_profissao) like upper(?)";
	private static final String WHERE_GRUPO = "where exists (select 1 from alratro.t_assoc_prof_grupos g where g.cd_profissao = p.cd_profissao and g.cd_grupo_prof = ?)";

	private static final HablitacoesProfissoesOracleHome home = new HablitacoesProfissoesOracleHome();

	private HablitacoesProfissoesOracleHome() {
		super(HablitacoesProfissoesData.class);
	}

	public static HablitacoesProfissoesOracleHome getHome() {
		return home;
	}

	public ArrayList<HablitacoesProfissoesData> findAllHablitacoes() throws SQLException {
		return list(Q_HABILITACOES + "order by ds_habilitacao");
	}

	public HablitacoesProfissoesData findHabilitacao(Integer cdHabilitacao) throws SQLException {
		return first(Q_HABILITACOES + "where cd_habilitacao = ?", cdHabilitacao);
	}

	public long countAllByPartialDsProfissao(String partialDsProfissao) throws SQLException {
		String like = like(partialDsProfissao);
		// When like() gives null the unfiltered count runs and nothing is bound; otherwise the
		// pattern fills the single ?.
		return like == null ? count(Q_COUNT_PROFISSOES) : count(Q_COUNT_PROFISSOES + WHERE_PARTIAL, like);
	}

	public ArrayList<HablitacoesProfissoesData> findAllByPartialDsProfissao(String partialDsProfissao, OrderByClause orderBy) throws SQLException {
		String like = like(partialDsProfissao);
		// Makes the same choice as the count, so the list and its total apply the same filter.
		return like == null ? sorted(orderBy, Q_PROFISSOES) : sorted(orderBy, Q_PROFISSOES + WHERE_PARTIAL, like);
	}

	public long countAllProfissaoByGrupo(Integer cdGrupoProfissao) throws SQLException {
		// The group filter uses exists, so a profession linked to the group more than once is
		// counted once.
		return count(Q_COUNT_PROFISSOES + WHERE_GRUPO, cdGrupoProfissao);
	}

	public ArrayList<HablitacoesProfissoesData> findAllByGrupo(Integer cdGrupoProfissao, OrderByClause orderBy) throws SQLException {
		return sorted(orderBy, Q_PROFISSOES + WHERE_GRUPO, cdGrupoProfissao);
	}

	public HablitacoesProfissoesData findProfissaoById(Integer codProfissao) throws SQLException {
		return first(Q_PROFISSOES + "where p.cd_profissao = ?", codProfissao);
	}
}
