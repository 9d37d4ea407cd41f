/*
 * Builds Oracle SQL for institutions of origin by appending description and type clauses to a
 * fixed select, and runs it through the inherited count, list and first helpers. Every public
 * method goes through query or a fixed key lookup, so counts and lists given the same arguments
 * apply the same filters.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import util.sql.OrderByClause;

/**
 * Oracle access to the institutions of origin (alratro.t_tbinst_prov); the type and the partial
 * description (whatever the case) are optional filters.
 */
public class InstProvenienciaOracleHome extends InstProvenienciaHome {

	private static final String COLUMNS = "select cd_instituicao as CdInstProveniencia, ds_instituicao as DsInstProveniencia, "
			+ "cd_oficial as CdOficial, tipo as Tipo ";
	/**
	 * where 1 = 1 lets each optional clause and the key lookup start with and.
	 */
	private static final String FROM = "from alratro.t_tbinst_prov where 1 = 1 ";

	private static final InstProvenienciaOracleHome home = new InstProvenienciaOracleHome();

	public static InstProvenienciaOracleHome getHome() {
		return home;
	}

	/**
	 * The description is turned into a pattern by like() before use; the type is compared exactly
	 * with the Integer given.
	 */
	private static StringBuilder query(String select, List<Object> p, String partialDsInstituic, Integer tipo) {
		StringBuilder q = new StringBuilder(select).append(FROM);
		and(q, p, "and upper(ds_instituicao) like upper(?) ", like(partialDsInstituic));
		and(q, p, "and tipo = ? ", tipo);
		return q;
	}

	public long countAllByPartialDsInstituic(String partialDsInstituic, Integer tipo) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return count(query("select count(*) ", p, partialDsInstituic, tipo), p);
	}

	public long countAllInstProveniencia(Integer tipo) throws SQLException {
		// Passes a null description, so only the type filter is given.
		return countAllByPartialDsInstituic(null, tipo);
	}

	public ArrayList<InstProvenienciaData> findAllByPartialDsInstituic(String partialDsInstituic, Integer tipo, OrderByClause orderBy)
			throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return list(query(COLUMNS, p, partialDsInstituic, tipo), p, orderBy);
	}

	@Override
	public ArrayList<InstProvenienciaData> findAll(OrderByClause orderBy, Integer tipo) throws SQLException {
		return findAllByPartialDsInstituic(null, tipo, orderBy);
	}

	@Override
	public ArrayList<InstProvenienciaData> findAll(OrderByClause orderBy) throws SQLException {
		return findAllByPartialDsInstituic(null, null, orderBy);
	}

	@Override
	public InstProvenienciaData findInstituicaoById(Integer codInstituic) throws SQLException {
		// Appended after the where 1 = 1 of FROM, so no optional filter applies to the key lookup.
		return first(COLUMNS + FROM + "and cd_instituicao = ?", codInstituic);
	}
}
