package model.css.dao;

import java.io.InputStream;
import java.sql.SQLException;

/**
 * Oracle implementation of CSSFactory: each method hands the call to the Oracle home of the data it returns, where the
 * SQL is.
 */
class CSSFactoryOracle implements CSSFactory {

	@Override
	public InputStream findFotografia(String cdLectivo, Long cdCandidato, boolean pendente) throws SQLException {
		// Holds no state of its own; CSSFactoryHome hands out one shared instance to all callers.
		return CandidatoOracleHome.getHome().findFotografia(cdLectivo, cdCandidato, pendente);
	}
}
