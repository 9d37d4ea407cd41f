package pt.bratevex.alratro.model.routines;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import model.AlratroNetDataUtil;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

/** The treasury routines 027's payment plans, its tuition calculation and 009's GERFIP documents rest on, on rows each test inserts. */
class TreasuryRoutinesTest {

	/**
	 * Unlike RoutinesTest's query, this one gives null when there is no row.
	 */
	private static Object query(String sql, Object... args) throws SQLException {
		try (Connection c = AlratroNetDataUtil.getAlratroConnection(); PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				s.setObject(i + 1, args[i]);
			try (ResultSet rs = s.executeQuery()) {
				return rs.next() ? rs.getObject(1) : null;
			}
		}
	}

	private static void run(String... statements) throws SQLException {
		try (Connection c = AlratroNetDataUtil.getAlratroConnection(); Statement s = c.createStatement()) {
			for (String sql : statements)
				s.execute(sql);
		}
	}

	/** 027's plans list the instalments still owing: the amount less what receipts not annulled paid of it. */
	@Test
	void instalmentStillOwing() throws SQLException {
		// Instalment 9901 (100) is paid 60 by receipt 1 and 40 by the annulled receipt 2, so 40 is
		// still owed. Instalment 9902 (50) is paid 50 by receipt 3. Receipts 1 and 3 have no
		// T_RECEBIMENTOS row and still count as not annulled.
		run("INSERT INTO PLANO_PAGTO_PREST (ID, ID_PLANO_PAGTO, VL_PRESTACAO, CD_MOEDA) VALUES (9901, 990, 100, 1), (9902, 990, 50, 1)",
				"INSERT INTO RECEB_PPAGTO_PREST (ID_PPAGTO_PREST, NR_CONTA, ITEM_CONTA, NR_RECEBIMENTO, VL_ASSOCIADO) VALUES (9901, 9900, '1', 1, 60),"
						+ " (9901, 9900, '2', 2, 40), (9902, 9900, '1', 3, 50)",
				"INSERT INTO CXA.T_RECEBIMENTOS (NR_CONTA, NR_RECEBIMENTO, DT_ANULACAO) VALUES (9900, 2, DATE '2020-01-02')");
		// NVL turns "nothing paid" into 0, so an instalment with no receipts is still listed.
		assertEquals(9901L, ((Number) query("SELECT ID FROM PLANO_PAGTO_PREST WHERE ID_PLANO_PAGTO = 990"
				+ " AND VL_PRESTACAO - NVL(MANU_CXA.VALOR_PAGO_PPAGTO_PREST(ID, CD_MOEDA, 'N'), 0) > 0")).longValue());
		// The item is passed as the number 1, while RECEB_PPAGTO_PREST keeps it as the text '1'.
		// Only receipt 1's 60 counts.
		assertEquals(60, ((Number) query("SELECT MANU_CXA.VALOR_PAGO_PPAGTO_PREST_ITEM(9901, 9900, 1) FROM DUAL")).intValue());
	}

	/** 027's items held by a payment plan that is not rejected are left out of settling; a plan's state shows its date. */
	@Test
	void itemsOfAPaymentPlan() throws SQLException {
		// The plan in state 1 is registered on 02-01 and activated on 05-01. The plan in state 4
		// has no dates.
		run("INSERT INTO CXA.T_PLANO_PAGTO (ID, NR_CONTA, ESTADO, DT_REGISTO, DT_ACTIVO) VALUES (9931, 9930, 1, DATE '2024-01-02', DATE '2024-01-05'),"
				+ " (9932, 9930, 4, NULL, NULL)",
				"INSERT INTO CXA.T_PLANO_PAGTO_ITEM (ID_PLANO_PAGTO, NR_CONTA, ITEM_CONTA) VALUES (9931, 9930, 1), (9932, 9930, 2)");
		// A Long is expected, so the function's result must come back as BIGINT for this to be
		// equal.
		assertEquals(9931L, query("SELECT MANU_CXA.DEVOLVE_PPAGTO_ITEM(9930, 1) FROM DUAL"));
		// The item held by the state-4 plan gives no plan.
		assertEquals(null, query("SELECT MANU_CXA.DEVOLVE_PPAGTO_ITEM(9930, 2) FROM DUAL"));
		// For state 1 the date shown is DT_ACTIVO (05-01-2024), not DT_REGISTO.
		assertEquals("Ativo 05-01-2024", query("SELECT MANU_CXA.DEVOLVE_DS_ESTADO_PPAGTO(ESTADO) || ' ' || TO_CHAR(MANU_CXA.DEVOLVE_DT_ESTADO_PPAGTO(ESTADO,"
				+ " DT_REGISTO, DT_ACTIVO, NULL, NULL, NULL, NULL, NULL, NULL), 'DD-MM-YYYY') FROM CXA.T_PLANO_PAGTO WHERE ID = 9931"));
	}

	/** 027's amounts shown in the reference currency: one in it is itself, one in another currency unknown (no rates are kept). */
	@Test
	void amountsInTheReferenceCurrency() throws SQLException {
		// Currency 1 is inserted only when no configuration row exists. The reference is whatever
		// is then stored, read back as the lowest code.
		run("INSERT INTO CXA.T_CONFIG_CXA (CD_MOEDA) SELECT 1 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM CXA.T_CONFIG_CXA)");
		Object referencia = query("SELECT MIN(CD_MOEDA) FROM CXA.T_CONFIG_CXA");
		assertEquals(0, new java.math.BigDecimal("12.5").compareTo((java.math.BigDecimal) query("SELECT MANU_CXA.CONVERTE_MOEDA_REF(12.5, ?, CURRENT_TIMESTAMP) FROM DUAL", referencia)));
		// The reference code + 1 is a different currency. Without a rate the two-argument form
		// gives null.
		assertEquals(null, query("SELECT MANU_CXA.CONVERTE_MOEDA_REF(12.5, ?) FROM DUAL", ((Number) referencia).longValue() + 1));
	}

	/** 027's tuition calculation is prepared only for a student whose enrolment of the year is active in the treasury and has subjects. */
	@Test
	void tuitionCalculationNeedsAnActiveEnrolmentWithSubjects() throws Exception {
		// The student's year is active in the treasury ('S'), but no subject enrolment exists yet.
		run("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO) VALUES (991, 1)",
				"INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CD_CURSO, CD_ALUNO) VALUES (9910, 991, 1)",
				"INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_ACT_CXA, CD_PLANO) VALUES ('202324', 991, 1, 'S', 1)");
		ISIGESInstance alratro = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null);
		CXARules rules = CXARules.getInstance(alratro);
		alratro.getSession().beginTransaction(); // as 027's podeCalcularPropinas calls it
		try {
			// An empty result means the calculation is refused. The next line shows why.
			assertEquals("", rules.prepararPedidoCalcPropina("202324", 991L, 1L).getResult());
			assertEquals("O aluno não tem inscrições no ano letivo", query("SELECT CXA.F_PERMITIR_CALCULO_PROPINA(9910, '202324', 'S', 'S') FROM DUAL"));
			// With one subject enrolled, the request is prepared and named
			// "account:year:course:student".
			run("INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DISCIP) VALUES ('202324', 991, 1, 10)");
			assertEquals("9910:202324:991:1", rules.prepararPedidoCalcPropina("202324", 991L, 1L).getResult());
		} finally {
			// Rolls back what the rules wrote in the session's transaction, even when an assertion
			// fails.
			alratro.getSession().getTransaction().rollback();
		}
	}

	/** 009's GERFIP documents name the account holder's external number and the document's printed number. */
	@Test
	void gerfipClientAndDocumentNumbers() throws SQLException {
		// Account 9921 points to student 2 of course 992, who has no CSE.T_ALUNOS row.
		run("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, NR_EXTERNO) VALUES (992, 1, 70001)",
				"INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CD_CURSO, CD_ALUNO) VALUES (9920, 992, 1), (9921, 992, 2)",
				"INSERT INTO CXA.T_NUMERACAO_DOC (ID_IFINANCEIRA, ID_SERIE, TIPO_DOC, SERIE, SERIE_INC_TIP_DOC) VALUES (99, 1, 'F', 'A', 'N'),"
						+ " (99, 2, 'NC', 'NC B', 'S')");
		assertEquals("70001", query("SELECT MANU_CXAIS.DEVOLVE_NR_EXTERNO(9920, 'S') FROM DUAL"));
		assertEquals(null, query("SELECT MANU_CXAIS.DEVOLVE_NR_EXTERNO(9921, 'S') FROM DUAL"));
		assertEquals("F A/12", query("SELECT FATURACAO.DEVOLVE_NR_DOCUMENTO(99, 1, 12, 'F') FROM DUAL"));
		assertEquals("NC B/3", query("SELECT FATURACAO.DEVOLVE_NR_DOCUMENTO(99, 2, 3, 'NC') FROM DUAL"));
	}
}
