package model.cse.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import model.AlratroNetDataUtil;
import pt.bratevex.alratro.entities.netpa.pautas.PautasFotograficas;

/**
 * 007/008's CSE homes: the grade sheet's query as built by 008's PautaOracleHome (its SQL, which H2 refuses, is
 * read from a driver that records the prepared statement), and the student looked up by getAluno on H2.
 */
class CSEDaoTest {

	/**
	 * The system property the connection reads its URL from. record() points it at
	 * RecordingDriver.
	 */
	private static final String URL_PROPERTY = "alratro.db.alratro.url";

	/** The SQL prepared and the values bound, by a driver that answers every query with no rows. */
	static final class RecordingDriver implements Driver {
		String sql;
		final List<Object> binds = new ArrayList<Object>();

		/**
		 * Every JDBC object is a proxy. Preparing records the SQL, setters record the binds, and
		 * queries return an empty result set.
		 */
		private Object proxy(Class<?> type) {
			return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, (p, m, args) -> {
				switch (m.getName()) {
				case "prepareStatement": sql = (String) args[0]; return proxy(PreparedStatement.class);
				// Only these three setters are recorded; a bind of any other type would be missing
				// from binds.
				case "setString": case "setLong": case "setInt": binds.add(args[1]); return null;
				case "executeQuery": return proxy(java.sql.ResultSet.class);
				case "getMetaData": return proxy(java.sql.ResultSetMetaData.class);
				}
				Class<?> r = m.getReturnType();
				// Defaults keep primitive returns from failing. next() returns false, so every
				// result set is empty.
				return r == boolean.class ? false : r == int.class ? 0 : r == long.class ? 0L : null;
			});
		}

		public Connection connect(String url, Properties info) { return acceptsURL(url) ? (Connection) proxy(Connection.class) : null; }
		/**
		 * For any other URL, connect returns null, so DriverManager tries the next driver.
		 */
		public boolean acceptsURL(String url) { return url.startsWith("jdbc:record:"); }
		public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
		public int getMajorVersion() { return 1; }
		public int getMinorVersion() { return 0; }
		public boolean jdbcCompliant() { return false; }
		public Logger getParentLogger() { return null; }
	}

	private RecordingDriver driver;

	private RecordingDriver record() throws SQLException {
		driver = new RecordingDriver();
		// Registered for each test and deregistered after it, so the H2 test is not routed here.
		DriverManager.registerDriver(driver);
		System.setProperty(URL_PROPERTY, "jdbc:record:pauta");
		return driver;
	}

	@AfterEach
	void restore() throws SQLException {
		// Clearing the property sends later connections back to the configured database.
		System.clearProperty(URL_PROPERTY);
		if (driver != null)
			DriverManager.deregisterDriver(driver);
	}

	/** 017's photo sheet, no evaluation given: each enrolment once with its own evaluation row, ungraded ones too. */
	@Test
	void photoSheetListsEachStudentOnce() throws Exception {
		RecordingDriver d = record();
		PautasFotograficas stage = new PautasFotograficas();
		stage.setCodLectivo("201920");
		stage.setCodDuracao("S1");
		stage.setCodDiscip(10L);
		assertTrue(stage.getListaAlunosPauta().isEmpty());
		assertTrue(d.sql.contains("i.cd_gru_ava is null"));
		assertTrue(d.sql.contains("nvl(t.cd_curso,i.cd_cur_dis )  = i.cd_cur_dis"));
		assertTrue(d.sql.contains("CdAlunoForm DESC"));
		// The bind order follows the placeholders in the SQL.
		assertEquals(List.of("201920", "S1", 10L), d.binds);
	}

	/** 005's count of an evaluation's sheet: every evaluation row narrowed to the one given; a teacher filters last. */
	@Test
	void countInEvaluation() throws SQLException {
		RecordingDriver d = record();
		assertEquals(0, CSEFactoryHome.getFactory().countPautas("201920", "S1", 2, 1, 10L, "", null, 7));
		assertTrue(d.sql.startsWith(" select count(*) from ( "));
		assertFalse(d.sql.contains("i.cd_gru_ava is null"));
		assertTrue(d.sql.contains(" and i.cd_gru_ava = ?  and i.cd_avalia = ?  and t.cd_docente = ?  ) i )"));
		// The teacher is passed as 7 but recorded as 7L, and it is bound last.
		assertEquals(List.of("201920", "S1", 10L, 2, 1, 7L), d.binds);
	}

	/** getAluno finds the person of a student and the situation of the latest period; an unknown student is null. */
	@Test
	void student() throws SQLException {
		try (Connection c = AlratroNetDataUtil.getAlratroConnection(); Statement s = c.createStatement()) {
			s.execute("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NOME, NM_COMPLETO) VALUES (97071, 'Ana', 'Ana Sousa')");
			s.execute("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_ALUNO, ID_INDIVIDUO) VALUES (9707, 1, 97071, 97071)");
			s.execute("INSERT INTO CSE.T_SITALUNO (CD_CURSO, CD_ALUNO, CD_LECTIVO, CD_DURACAO, CD_SIT_ALU) VALUES "
					+ "(9707, 1, '201819', 'A', 3), (9707, 1, '201920', 'S1', 1)");
		}
		try {
			AlunoData aluno = CSEFactoryHome.getFactory().getAluno(9707, 1L);
			assertEquals("97071", aluno.getIdIndividuo());
			assertEquals("Ana Sousa", aluno.getNmAlunoInt());
			assertEquals("1", aluno.getCdSituacao());
			assertNull(CSEFactoryHome.getFactory().getAluno(9707, 2L));
		} finally { // other tests list every student
			try (Connection c = AlratroNetDataUtil.getAlratroConnection(); Statement s = c.createStatement()) {
				s.execute("DELETE FROM CSE.T_ALUNOS WHERE CD_CURSO = 9707");
			}
		}
	}
}
