package model.sia.dao;

import java.sql.SQLException;

public class BoletimMatriculaUCPDFHome {

	private static final BoletimMatriculaUCPDFHome home = new BoletimMatriculaUCPDFHome();

	public static BoletimMatriculaUCPDFHome getHome() throws SQLException {
		return home;
	}

}
