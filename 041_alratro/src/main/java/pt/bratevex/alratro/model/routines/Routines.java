package pt.bratevex.alratro.model.routines;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The database's general functions (package CALC, also ALRATRO.P_CALC) and the query helpers the other routine classes
 * share. Registered as H2 functions by db/h2-routines.sql; H2 passes each its connection first.
 */
public class Routines {

	/** The first column of the query's first row (null when there is none). */
	static Object value(Connection c, String sql, Object... args) throws SQLException {
		// Runs the whole query and keeps only the first value, so the SQL should limit its own
		// rows when many may match.
		List<Object> values = column(c, sql, args);
		return values.isEmpty() ? null : values.get(0);
	}

	/** The first column of every row of the query. */
	static List<Object> column(Connection c, String sql, Object... args) throws SQLException {
		List<Object> result = new ArrayList<Object>();
		// Arguments are bound in order to the 1-based placeholders, so their count must equal the
		// number of ? in the SQL.
		try (PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				s.setObject(i + 1, args[i]);
			try (ResultSet rs = s.executeQuery()) {
				while (rs.next())
					result.add(rs.getObject(1));
			}
		}
		return result;
	}

	/** The columns of the query's first row (null when there is none). */
	static List<Object> row(Connection c, String sql, Object... args) throws SQLException {
		try (PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				s.setObject(i + 1, args[i]);
			try (ResultSet rs = s.executeQuery()) {
				if (!rs.next())
					return null;
				List<Object> result = new ArrayList<Object>();
				// One entry per selected column, in select order; a null column gives a null
				// entry, not a shorter list.
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					result.add(rs.getObject(i));
				return result;
			}
		}
	}

	/** The first column of the query's first row as text. */
	static String text(Connection c, String sql, Object... args) throws SQLException {
		Object v = value(c, sql, args);
		return v == null ? null : v.toString();
	}

	/** The column of the table's row whose key columns (comma separated) hold the keys: a code's description. */
	static String describe(Connection c, String table, String column, String keyColumns, Object... keys) throws SQLException {
		// A null key returns null without querying, since "= ?" bound to null matches no row in
		// SQL.
		for (Object key : keys)
			if (key == null)
				return null;
		// Key columns are split on bare commas, untrimmed: "CD_POSTAL,CD_SUBCOD" gives "CD_POSTAL
		// = ? AND CD_SUBCOD = ?". Table and column are written into the SQL text; only the keys
		// are bound.
		return text(c, "SELECT " + column + " FROM " + table + " WHERE " + String.join(" = ? AND ", keyColumns.split(",")) + " = ?", keys);
	}

	/** The school year (six digits, e.g. 201920) as shown: 2019/20. */
	/** Oracle's TO_NUMBER, which H2 lacks: the text's number (null for none). */
	public static java.math.BigDecimal toNumber(Connection c, String text) {
		// Blank text gives null; any other text that is not a plain decimal throws
		// NumberFormatException.
		return text == null || text.isBlank() ? null : new java.math.BigDecimal(text.trim());
	}

	/**
	 * "201920" gives "2019/20". Text under five characters, null included, comes back unchanged.
	 */
	public static String lectFormatado(Connection c, String lectivo) {
		return lectivo == null || lectivo.length() < 5 ? lectivo : lectivo.substring(0, 4) + "/" + lectivo.substring(4);
	}

	/** The description of a period (duration) code: A, S1, T2... */
	public static String devolveDsPeriodo(Connection c, String periodo) throws SQLException {
		return describe(c, "ALRATRO.T_TBPERIODOS", "DS_PERIODO", "CD_PERIODO", periodo);
	}

	/** MANU_ALRATRO.DEVOLVE_TRADUCAO: the translation of a row's column (ALRATRO.T_DICIONARIO), by the row's keys; null when none. */
	public static String devolveTraducao(Connection c, String owner, String tabela, String campo, String sigla, String chave1, String chave2,
			String chave3, String chave4, String chave5) throws SQLException {
		// Each optional key is bound twice: a null chave2 to chave5 matches any value, while
		// chave1 is always compared, so a null chave1 finds nothing. SIGLA is compared ignoring
		// case.
		return text(c, "SELECT TRADUCAO FROM ALRATRO.T_DICIONARIO WHERE OWNER = ? AND TABELA = ? AND CAMPO = ? AND UPPER(SIGLA) = UPPER(?)"
				+ " AND VL_CHAVE1 = ? AND (? IS NULL OR VL_CHAVE2 = ?) AND (? IS NULL OR VL_CHAVE3 = ?) AND (? IS NULL OR VL_CHAVE4 = ?)"
				+ " AND (? IS NULL OR VL_CHAVE5 = ?)", owner, tabela, campo, sigla, chave1, chave2, chave2, chave3, chave3, chave4, chave4, chave5, chave5);
	}

	/** MANU_SIA_OPTICO.DEVOLVE_ESTADO_MATRICULA: an enrolment's state: C in preparation, E in progress, D definitive. */
	public static String devolveEstadoMatricula(Connection c, String estado) {
		return "C".equals(estado) ? "Em preparação" : "E".equals(estado) ? "Em curso" : "D".equals(estado) ? "Definitiva" : estado;
	}

	/** The description of a course cycle: 1, 2, 3 or 0 (no cycle). */
	public static String ciclo(Connection c, String ciclo) {
		return ciclo == null ? null : "0".equals(ciclo) ? "Sem ciclo" : ciclo + "º Ciclo";
	}

	/** S/N as Sim/Não. */
	/** CALC.DEVOLVE_FULLNAME: the full name of the back office user (ALRATRO_USERS). */
	public static String devolveFullname(Connection c, String username) throws SQLException {
		return describe(c, "ALRATRO_USERS", "FULLNAME", "USERNAME", username);
	}

	public static String simNao(Connection c, String value) {
		return "S".equals(value) ? "Sim" : "N".equals(value) ? "Não" : value;
	}

	public static String devolveDsInstituic(Connection c, Long instituicao) throws SQLException {
		return describe(c, "ALRATRO.T_TBINSTITUIC", "DS_INSTITUIC", "CD_INSTITUIC", instituicao);
	}

	public static String devolveDsInstAbr(Connection c, Long instituicao) throws SQLException {
		return describe(c, "ALRATRO.T_TBINSTITUIC", "DS_INST_ABR", "CD_INSTITUIC", instituicao);
	}

	/** The name of a place: a parish (freguesia) code DDCCFF, whose council is DDCC and district DD. */
	public static String devolveDsNatural(Connection c, Long natural) throws SQLException {
		return describe(c, "ALRATRO.T_TBNATURAL", "DS_NATURAL", "CD_NATURAL", natural);
	}

	public static String concelho(Connection c, Long freguesia) throws SQLException {
		// Integer division drops the parish digits: 110203 gives council 1102.
		return freguesia == null ? null : devolveDsNatural(c, freguesia / 100);
	}

	public static String distrito(Connection c, Long freguesia) throws SQLException {
		// 110203 gives district 11.
		return freguesia == null ? null : devolveDsNatural(c, freguesia / 10000);
	}

	public static String devolveDsPostal(Connection c, Long postal, Long subcodigo) throws SQLException {
		return describe(c, "ALRATRO.T_TBPOSTAIS", "DS_POSTAL", "CD_POSTAL,CD_SUBCOD", postal, subcodigo);
	}

	/** The short name (sigla) of a class typology. */
	public static String devolveSiglaTipoTurma(Connection c, Long tipologia) throws SQLException {
		return describe(c, "CSE.T_TBTIPOLOGIA_TURMA", "SIGLA", "ID", tipologia);
	}

	/** The first character of the text (package STRINGS). */
	public static String first(Connection c, String text) {
		return text == null || text.isEmpty() ? null : text.substring(0, 1);
	}

	/**
	 * The name within the length: whole when it fits, else its first and last names, cut to the length if still longer.
	 * The third argument (S/N) does not change it.
	 */
	public static String resumirNome(Connection c, String nome, Long tamanho, String flag) {
		// A null length keeps the whole trimmed name, and the fit is measured on the trimmed text.
		if (nome == null || tamanho == null || nome.trim().length() <= tamanho)
			return nome == null ? null : nome.trim();
		String[] names = nome.trim().split("\\s+");
		// "Maria Ana Silva Costa" with length 15 gives "Maria Costa" (11 characters); with length
		// 5 it is cut to "Maria".
		String shortName = names[0] + " " + names[names.length - 1];
		return shortName.length() <= tamanho ? shortName : shortName.substring(0, tamanho.intValue());
	}

	/**
	 * The word as searches compare it (package MANU_ALRATRO): upper case, without accents. The second argument (S/N)
	 * does not change it.
	 */
	public static String translatePalavra(Connection c, String palavra, String flag) {
		// NFD splits an accented letter into its base and a combining mark, which \p{M} removes:
		// "ação" gives "ACAO".
		return palavra == null ? null
				: Normalizer.normalize(palavra, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase();
	}

	/** A time HH:MI (or hours alone) as minutes. */
	public static Long horaToInt(Connection c, String hora) {
		if (hora == null || hora.trim().isEmpty())
			return null;
		String[] parts = hora.trim().split(":");
		// "8:30" gives 510 and "9" gives 540; anything after a second colon is ignored, and
		// non-digits throw NumberFormatException.
		return Long.parseLong(parts[0].trim()) * 60 + (parts.length > 1 ? Long.parseLong(parts[1].trim()) : 0);
	}

	/** The day itself when a working day, else the next working day (weekends skipped). */
	public static java.sql.Date dataEmDiaUtil(Connection c, Date date) {
		if (date == null)
			return null;
		// The weekday is taken in the JVM's default time zone. Saturday moves two days to Monday;
		// holidays are not skipped.
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
			day.add(Calendar.DAY_OF_MONTH, 1);
		return new java.sql.Date(day.getTimeInMillis());
	}

	/** P_CALC.STRING_TURMAS: an enrolment's classes (theoretical, practical, laboratory... as given), comma separated. */
	public static String stringTurmas(Connection c, String t, String p, String l, String tp, String e, String o, String tc, String s) {
		java.util.StringJoiner turmas = new java.util.StringJoiner(", ");
		// The order is fixed (t, p, l, tp, e, o, tc, s) and blanks are skipped; with none left the
		// result is null, not "".
		for (String turma : new String[] { t, p, l, tp, e, o, tc, s })
			if (turma != null && !turma.trim().isEmpty())
				turmas.add(turma.trim());
		return turmas.length() == 0 ? null : turmas.toString();
	}
}
