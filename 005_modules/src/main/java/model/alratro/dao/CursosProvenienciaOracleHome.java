/*
 * Builds Oracle SQL text for courses of origin and hands it, with its bind values, to the
 * inherited QueryHome helpers count, list and first. Counting and listing by institution share one
 * builder, byInstituicao, so given the same arguments a page of results and its total apply the
 * same filters; only the select list differs. A private constructor and a static instance make
 * getHome the single way in.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.dao.QueryHome;
import util.sql.OrderByClause;

/**
 * Oracle access to the courses of origin (alratro.t_tbcursos_prov) and to those given by each
 * institution of origin (alratro.t_assoc_curso_inst_prov). The degree filter is optional.
 */
public class CursosProvenienciaOracleHome extends QueryHome<CursosProvenienciaData> {

	private static final String COLUMNS = "select c.cd_curso as CdCurso, c.ds_curso as DsCurso, c.cd_grau as CdGrau, c.cd_oficial as CdOficial ";
	/**
	 * Uses exists rather than a join, so a course linked more than once to the same institution
	 * still comes out once; the trailing space lets further and-clauses follow.
	 */
	private static final String FROM_INSTITUICAO = "from alratro.t_tbcursos_prov c where exists (select 1 from alratro.t_assoc_curso_inst_prov a "
			+ "where a.cd_curso = c.cd_curso and a.cd_instituicao = ?) ";
	private static final String Q_BY_ID = COLUMNS + "from alratro.t_tbcursos_prov c where c.cd_curso = ?";
	/** The course given by the institution, of the degree of the qualification when one is given. */
	private static final String Q_BY_INST_CUR_HAB = COLUMNS + FROM_INSTITUICAO + "and c.cd_curso = ? and (? is null or c.cd_grau = "
			+ "(select h.cd_grau from alratro.t_tbhabilitacoes h where h.cd_habilitacao = ?))";

	private static final CursosProvenienciaOracleHome home = new CursosProvenienciaOracleHome();

	private CursosProvenienciaOracleHome() {
		super(CursosProvenienciaData.class);
	}

	public static CursosProvenienciaOracleHome getHome() {
		return home;
	}

	/**
	 * The institution value is added first because its ? sits inside FROM_INSTITUICAO, ahead of
	 * the ? of any later clause; the description goes through like() and the degree is compared
	 * exactly.
	 */
	private static StringBuilder byInstituicao(String select, List<Object> p, String partialDsCurso, String instituicao, String cdGrau) {
		StringBuilder q = new StringBuilder(select).append(FROM_INSTITUICAO);
		p.add(instituicao);
		and(q, p, "and upper(c.ds_curso) like upper(?) ", like(partialDsCurso));
		and(q, p, "and c.cd_grau = ? ", cdGrau);
		return q;
	}

	public long countAllByInstituicao(String instituicao, String cdGrau) throws SQLException {
		return countAllByPartialCursoAndInstituicao(null, instituicao, cdGrau);
	}

	public long countAllByPartialCursoAndInstituicao(String partialDsCurso, String instituicao, String cdGrau) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return count(byInstituicao("select count(*) ", p, partialDsCurso, instituicao, cdGrau), p);
	}

	public ArrayList<CursosProvenienciaData> findAllByInstituicao(String instituicao, String cdGrau, OrderByClause orderBy) throws SQLException {
		return findAllByPartialCursoAndInstiuicao(null, instituicao, cdGrau, orderBy);
	}

	public ArrayList<CursosProvenienciaData> findAllByPartialCursoAndInstiuicao(String partialDsCurso, String instituicao, String cdGrau,
			OrderByClause orderBy) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return list(byInstituicao(COLUMNS, p, partialDsCurso, instituicao, cdGrau), p, orderBy);
	}

	public CursosProvenienciaData findCursoById(Integer codeCurso) throws SQLException {
		return first(Q_BY_ID, codeCurso);
	}

	public CursosProvenienciaData findCursoByInstCurHab(String codeCurso, String codeInstituicao, String codeHabilitacao) throws SQLException {
		// Arguments follow the order of the ? marks: institution, course, then the qualification
		// twice, once for the is-null test and once for its degree lookup; a null qualification
		// skips the degree check.
		return first(Q_BY_INST_CUR_HAB, codeInstituicao, codeCurso, codeHabilitacao, codeHabilitacao);
	}
}
