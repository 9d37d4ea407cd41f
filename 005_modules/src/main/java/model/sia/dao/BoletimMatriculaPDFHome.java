package model.sia.dao;

import java.sql.SQLException;

public class BoletimMatriculaPDFHome {

	private static final BoletimMatriculaPDFHome home = new BoletimMatriculaPDFHome();

	public static BoletimMatriculaPDFHome getHome() throws SQLException {
		return home;
	}

}
