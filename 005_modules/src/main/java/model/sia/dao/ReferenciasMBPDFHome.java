package model.sia.dao;

import java.sql.SQLException;

public class ReferenciasMBPDFHome {

	private static final ReferenciasMBPDFHome home = new ReferenciasMBPDFHome();

	public static ReferenciasMBPDFHome getHome() throws SQLException {
		return home;
	}

}
