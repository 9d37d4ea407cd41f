package pt.bratevex.alratro.model.routines;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.h2.tools.SimpleResultSet;

/**
 * The ALRATRO package's people lookup (ALRATRO.P_DEVOLVE_INDIVIDUOS), a table function registered by db/h2-routines.sql.
 */
public class ALRATRORoutines {

	private static final String ALUNOS = "SELECT 'ALUNO_LECCIONAMENTO', A.ID_INDIVIDUO, A.CD_CURSO, A.CD_ALUNO FROM CSE.T_ALUNOS A"
			+ " LEFT JOIN CSE.T_CURSOS C ON C.CD_CURSO = A.CD_CURSO WHERE (? IS NULL OR C.CD_INSTITUIC = ?) AND ";

	private static final String FUNCIONARIOS = "SELECT 'FUNCIONARIO', F.ID_INDIVIDUO, F.CD_FUNCIONARIO, F.DOCENTE FROM CSP.T_FUNCIONARIOS F"
			+ " WHERE (? IS NULL OR F.CD_INSTITUIC = ?) AND ";

	private static final String CANDIDATOS = "SELECT 'CANDIDATO', C.ID_INDIVIDUO, C.CD_LECTIVO, C.CD_CANDIDATO FROM CSS.T_CANDIDATOS C"
			+ " WHERE ";

	/**
	 * The person the given codes (each may be null) name, one row per profile (profile, person's id, then the codes of the
	 * profile: course and student, staff number and teacher flag (S/N), or school year and candidate): the profiles the codes name first, then the
	 * person's other ones; a profile whose person is not known gives its own row only. The institution, when given,
	 * restricts students (by their course) and staff.
	 */
	public static ResultSet devolveIndividuos(Connection c, String curso, String aluno, String funcionario, String lectivo,
			String candidato, String individuo, String instituic) throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("PERFIL", Types.VARCHAR, 30, 0);
		result.addColumn("ID_INDIVIDUO", Types.NUMERIC, 20, 0);
		result.addColumn("CODIGO1", Types.VARCHAR, 30, 0);
		result.addColumn("CODIGO2", Types.VARCHAR, 30, 0);
		// H2 first calls a table function on a connection with this URL only to learn its columns.
		// The empty result, with its column definitions, is returned before any query runs.
		if ("jdbc:columnlist:connection".equals(c.getMetaData().getURL()))
			return result;
		List<List<Object>> rows = new ArrayList<List<Object>>();
		if (aluno != null)
			rows(c, rows, ALUNOS + "A.CD_ALUNO = ? AND (? IS NULL OR A.CD_CURSO = ?)", instituic, instituic, aluno, curso, curso);
		if (funcionario != null)
			rows(c, rows, FUNCIONARIOS + "F.CD_FUNCIONARIO = ?", instituic, instituic, funcionario);
		if (candidato != null)
			rows(c, rows, CANDIDATOS + "C.CD_CANDIDATO = ? AND (? IS NULL OR C.CD_LECTIVO = ?)", candidato, lectivo, lectivo);
		List<Object> people = new ArrayList<Object>();
		// A person given directly is looked up before those the codes found.
		if (individuo != null)
			people.add(individuo);
		for (List<Object> row : new ArrayList<List<Object>>(rows))
			if (row.get(1) != null && !people.contains(row.get(1).toString()))
				people.add(row.get(1).toString());
		// Every profile of each person is looked up after the ones the codes named. Since rows()
		// skips duplicates, the named profiles keep their first place and appear only once.
		for (Object person : people) {
			rows(c, rows, ALUNOS + "A.ID_INDIVIDUO = ?", instituic, instituic, person);
			rows(c, rows, FUNCIONARIOS + "F.ID_INDIVIDUO = ?", instituic, instituic, person);
			rows(c, rows, CANDIDATOS + "C.ID_INDIVIDUO = ?", person);
		}
		for (List<Object> row : rows)
			result.addRow(row.get(0), row.get(1), code(row.get(2)), code(row.get(3)));
		return result;
	}

	/** A code as text: a number without exponent or trailing zeros. */
	private static String code(Object value) {
		// NUMERIC codes arrive as BigDecimal. 1200.00 gives "1200", not "1.2E+3" or "1200.00".
		return value instanceof java.math.BigDecimal ? ((java.math.BigDecimal) value).stripTrailingZeros().toPlainString()
				: value == null ? null : value.toString();
	}

	/** Adds the query's rows not already there. */
	private static void rows(Connection c, List<List<Object>> rows, String sql, Object... args) throws SQLException {
		try (PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				s.setObject(i + 1, args[i]);
			try (ResultSet rs = s.executeQuery()) {
				while (rs.next()) {
					List<Object> row = Arrays.asList(rs.getObject(1), rs.getObject(2), rs.getObject(3), rs.getObject(4));
					// Arrays.asList lists compare element by element, so a row equal in all four
					// columns is added only once.
					if (!rows.contains(row))
						rows.add(row);
				}
			}
		}
	}
}
