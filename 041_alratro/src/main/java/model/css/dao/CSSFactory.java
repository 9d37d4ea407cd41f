package model.css.dao;

import java.io.InputStream;
import java.sql.SQLException;

/**
 * Data access of the applications (CSS) data for the legacy tasks.
 */
public interface CSSFactory {

	/** The photograph of the candidate's person in the state asked for (pending or not); null when there is none. */
	InputStream findFotografia(String cdLectivo, Long cdCandidato, boolean pendente) throws SQLException;
}
