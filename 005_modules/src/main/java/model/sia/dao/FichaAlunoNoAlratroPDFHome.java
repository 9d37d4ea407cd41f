package model.sia.dao;

import java.sql.SQLException;

public class FichaAlunoNoAlratroPDFHome {

	private static final FichaAlunoNoAlratroPDFHome home = new FichaAlunoNoAlratroPDFHome();

	public static FichaAlunoNoAlratroPDFHome getHome() throws SQLException {
		return home;
	}

}
