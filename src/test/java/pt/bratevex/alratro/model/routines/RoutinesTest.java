/*
 * Exercises the program's SQL routines by calling them through its DAO homes or in plain selects,
 * each test first creating any schema or table it needs and then inserting its own rows. `run`
 * executes setup statements and `query` reads back a single value. Every `CREATE` uses `IF NOT
 * EXISTS`, so tests can share one database in any order. The third test creates nothing and relies
 * on tables already being present.
 */
package pt.bratevex.alratro.model.routines;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.Test;

import model.AlratroNetDataUtil;
import model.cse.dao.AnoLectivoOracleHome;
import model.cse.dao.DisciplinaOracleHome;

/** The database functions the program's SQL calls, run by H2 on rows each test inserts in the program's database. */
class RoutinesTest {

	/**
	 * Runs the statements in the given order on one statement object, and closes it and its
	 * connection even when one of them throws.
	 */
	private static void run(String... statements) throws SQLException {
		try (Connection c = AlratroNetDataUtil.getAlratroConnection(); Statement s = c.createStatement()) {
			for (String sql : statements)
				s.execute(sql);
		}
	}

	/**
	 * Binds the arguments to the placeholders in order, counting from 1, and returns only the
	 * first column of the first row. The result of `next()` is ignored, so the query must return a
	 * row, or JDBC throws on `getObject`.
	 */
	private static Object query(String sql, Object... args) throws SQLException {
		try (Connection c = AlratroNetDataUtil.getAlratroConnection(); PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				s.setObject(i + 1, args[i]);
			try (ResultSet rs = s.executeQuery()) {
				rs.next();
				return rs.getObject(1);
			}
		}
	}

	/** 007's school years list them formatted by CALC.LECT_FORMATADO. */
	@Test
	void schoolYearFormat() throws SQLException {
		// The six-character year code `201920` is stored as it is, and the routine is expected to
		// give `2019/20`.
		run("CREATE SCHEMA IF NOT EXISTS CSE", "CREATE TABLE IF NOT EXISTS CSE.T_TBLECTIVO (CD_LECTIVO VARCHAR(6))",
				"INSERT INTO CSE.T_TBLECTIVO (CD_LECTIVO) VALUES ('201920')");
		// `findById` loads the year row, and `getCdLectivoForm` carries the routine's formatted
		// value.
		assertEquals("2019/20", AnoLectivoOracleHome.getHome().findById("201920").getCdLectivoForm());
	}

	/** 007's subject durations are described by CALC.DEVOLVE_DS_PERIODO; a package named with its owner is served too. */
	@Test
	void descriptionLookup() throws SQLException {
		// One plan row links discipline 97011 to the duration code `S2`. The periods table
		// resolves `S2` to its description, and the discipline table gives the discipline's name.
		run("CREATE SCHEMA IF NOT EXISTS CSE", "CREATE SCHEMA IF NOT EXISTS ALRATRO",
				"CREATE TABLE IF NOT EXISTS CSE.T_PLANDISC (CD_CURSO BIGINT, CD_PLANO BIGINT, CD_RAMO BIGINT, CD_DISCIP BIGINT, CD_DUR_INSCRICAO VARCHAR(3))",
				"CREATE TABLE IF NOT EXISTS ALRATRO.T_TBPERIODOS (CD_PERIODO VARCHAR(3), DS_PERIODO VARCHAR(60))",
				"CREATE TABLE IF NOT EXISTS CSE.T_TBDISCIP (CD_DISCIP BIGINT, DS_DISCIP VARCHAR(200))",
				"INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_DUR_INSCRICAO) VALUES (9701, 1, 0, 97011, 'S2')",
				"INSERT INTO ALRATRO.T_TBPERIODOS (CD_PERIODO, DS_PERIODO) VALUES ('S2', '2º Semestre')",
				"INSERT INTO CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP) VALUES (97011, 'Álgebra Linear')");
		// The result is a list with one entry because exactly one plan row matches discipline
		// 97011.
		assertEquals(List.of("2º Semestre"), DisciplinaOracleHome.getHome().findDuracoes(97011L));
		// Calls the function by a three-part name (schema, package, function), which the routine
		// set must also accept.
		assertEquals("Álgebra Linear", query("SELECT CSE.P_MANU_CSE.DEVOLVE_DS_DISCIP(97011) FROM DUAL"));
	}

	/** 012's situation page counts the plan's units of each scientific area by CSE.P_FIM_CURSO.TOTAL_DISCIP_AREA, as its SQL names it. */
	@Test
	void unitsOfAScientificArea() throws SQLException {
		// Three area-7 units of one plan, one each in branches 0, 2 and 3.
		run("INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP) VALUES (9702, 1, 0, 97021), (9702, 1, 2, 97022), (9702, 1, 3, 97023)",
				"INSERT INTO CSE.T_DISAREA (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_AREA) VALUES (9702, 1, 0, 97021, 7), (9702, 1, 2, 97022, 7), (9702, 1, 3, 97023, 7)");
		// The call passes branch 2 and area 7 and expects two of the three units. The `Number`
		// cast lets the check hold whatever numeric type the database returns.
		assertEquals(2, ((Number) query("SELECT CSE.P_FIM_CURSO.TOTAL_DISCIP_AREA(9702, 1, 2, 7, 'S', 9702, 1) FROM DUAL")).intValue());
	}

	/** 027's account screens show what an account owes: items not annulled less what receipts not annulled paid of them. */
	@Test
	void accountDebt() throws SQLException {
		// Account 9801 has items of 100 and 50 that are not annulled and one of 70 that is.
		// Receipt 1 is live and pays 60 of item 1; receipt 2 is annulled and paid the 50 of item
		// 2. The debt is therefore 100 + 50 − 60 = 90.
		run("CREATE SCHEMA IF NOT EXISTS CXA",
				"CREATE TABLE IF NOT EXISTS CXA.T_ITEMSCC (NR_CONTA BIGINT, ITEM_CONTA BIGINT, VL_TOTAL DECIMAL(12, 2), CD_ANULADO CHAR(1))",
				"CREATE TABLE IF NOT EXISTS CXA.T_RECEBIMENTOS (NR_CONTA BIGINT, NR_RECEBIMENTO BIGINT, VL_RECEBIDO DECIMAL(12, 2), DT_ANULACAO DATE)",
				"CREATE TABLE IF NOT EXISTS CXA.T_RECEB_ITEMS (NR_CONTA BIGINT, ITEM_CONTA BIGINT, NR_RECEBIMENTO BIGINT, VL_RECEBIDO DECIMAL(12, 2))",
				"INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, VL_TOTAL, CD_ANULADO) VALUES (9801, 1, 100, 'N'), (9801, 2, 50, 'N'), (9801, 3, 70, 'S')",
				"INSERT INTO CXA.T_RECEBIMENTOS (NR_CONTA, NR_RECEBIMENTO, VL_RECEBIDO, DT_ANULACAO) VALUES (9801, 1, 100, NULL), (9801, 2, 50, DATE '2020-01-02')",
				"INSERT INTO CXA.T_RECEB_ITEMS (NR_CONTA, ITEM_CONTA, NR_RECEBIMENTO, VL_RECEBIDO) VALUES (9801, 1, 1, 60), (9801, 2, 2, 50)");
		// The select negates the routine's 90, and `compareTo` is used so that a result like
		// `-90.00` still matches despite its scale.
		assertEquals(0, new BigDecimal("-90").compareTo((BigDecimal) query("SELECT -MANU_CXA.CALC_DIVIDA_CONTA(?) FROM DUAL", 9801L)));
		// Item 2 counts as unpaid because the only receipt covering it is annulled.
		assertEquals("N", query("SELECT MANU_CXA.ITEM_PAGO(9801, 2) FROM DUAL"));
	}
}
