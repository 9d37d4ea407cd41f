package pt.bratevex.alratro.model.storedprocs.csd;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.alratro.model.data.AttributeParser;
import pt.bratevex.alratro.model.storedprocs.StoredProceduresUtil;
import pt.bratevex.utils.common.DateUtils;

/**
 * The stored functions and procedures of the teaching service schema (CSD), called over the given database session.
 */
public class CSDStoredProcedures {

	/** Adds a teaching record of the teacher (its hours given in decimal hours, e.g. "1,5", kept as "HH:MM"); returns its id. */
	public static String adicionarHistoricoLeccionacao(Session session, String codeLectivo, String codeDocente, String dataInicial,
			String dataFinal, String horasContratoSemanais, String horasContratoPeriodo) throws SQLException {
		// Slot 1 holds the id, filled inside the work once it is read.
		Object[] values = { codeLectivo, null, codeDocente, AttributeParser.toDate(dataInicial), AttributeParser.toDate(dataFinal),
				horas(horasContratoSemanais), horas(horasContratoPeriodo) };
		session.doWork(connection -> {
			// The next id is the highest code read as an integer plus one, or 1 on an empty table.
			// Every existing code must be numeric for the cast. The read and the insert run on the
			// same connection.
			try (Statement select = connection.createStatement();
					ResultSet next = select.executeQuery(
					"SELECT COALESCE(MAX(CAST(CODEHISTORICODOCENTE AS INT)), 0) + 1 FROM CSD.T_HISTORICO_DOCENTE");
					PreparedStatement insert = connection.prepareStatement("INSERT INTO CSD.T_HISTORICO_DOCENTE (CD_LECTIVO, "
							+ "CODEHISTORICODOCENTE, CD_DOCENTE, DT_INICIAL, DT_FINAL, HORAS_CONTRATADAS, HORAS_CONT_PERIODO) VALUES (?, ?, ?, ?, ?, ?, ?)")) {
				// An aggregate always yields one row.
				next.next();
				values[1] = next.getString(1);
				for (int i = 0; i < values.length; i++)
					insert.setObject(i + 1, values[i] instanceof Date ? new Timestamp(((Date) values[i]).getTime()) : values[i]);
				insert.executeUpdate();
			}
		});
		return (String) values[1];
	}

	private static String horas(String decimal) {
		if (decimal == null || decimal.isBlank())
			return null;
		// Comma or dot is the decimal mark, rounded to the minute: "1,5" gives 90 minutes,
		// "01:30". "0,01" gives 1 minute. Non-numeric text throws NumberFormatException.
		long minutes = Math.round(Double.parseDouble(decimal.replace(",", ".")) * 60);
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}

	/** The hours the study plan gives a class of the unit, by the class's type (as the requests' class list shows them). */
	private static final String HORAS_TURMA = "SELECT (SELECT MAX(DECODE(CALC.DEVOLVE_SIGLA_TIPO_TURMA(T.ID_TIPOLOGIA),\n"
			+ "        'T',  DECODE(P.CD_TEORICA,    'S', P.HR_TEORICA,    NULL),\n"
			+ "        'TP', DECODE(P.CD_TEO_PRA,    'S', P.HR_TEO_PRA,    NULL),\n"
			+ "        'P',  DECODE(P.CD_PRATICA,    'S', P.HR_PRATICA,    NULL),\n"
			+ "        'TC', DECODE(P.CD_CAMPO,      'S', P.HR_CAMPO,      NULL),\n"
			+ "        'S',  DECODE(P.CD_SEMINAR,    'S', P.HR_SEMINAR,    NULL),\n"
			+ "        'E',  DECODE(P.CD_ESTAGIO_HR, 'S', P.HR_ESTAGIO,    NULL),\n"
			+ "        'OT', DECODE(P.CD_ORIENTACAO, 'S', P.HR_ORIENTACAO, NULL),\n"
			+ "        'O',  DECODE(P.CD_OUTRA,      'S', P.HR_OUTRA,      NULL),\n"
			+ "        'L',  DECODE(P.CD_LABORAT,    'S', P.HR_LABORAT,    NULL)))\n"
			+ "       FROM  VW_INS_PLANODISCIPLINAS_TODAS P\n"
			+ "       WHERE P.CD_DISCIP = T.CD_DISCIP AND P.CD_CURSO = NVL(T.CD_CURSO, P.CD_CURSO)\n"
			+ "       AND   P.CD_ACTIVA = 'S' AND P.PLANO_ACTIVO = 'S' AND P.CURSO_ACTIVO = 'S')\n"
			+ "FROM TURMA T WHERE T.CD_LECTIVO = ? AND T.CD_DURACAO = ? AND T.CD_DISCIP = ? AND T.CD_TURMA = ?";

	/**
	 * Milliseconds in a day.
	 */
	private static final long DIA = 24L * 60 * 60 * 1000;

	/** The start and end of the school year's period (null when it has none). */
	private static Date[] datasPeriodo(Session session, String codeLectivo, String codeDuracao) throws SQLException {
		List<Object[]> rows = StoredProceduresUtil.query(session,
				"SELECT DT_INICIO, DT_FIM FROM TBPERIODOLECTIVO WHERE CD_LECTIVO = ? AND CD_DURACAO = ?", codeLectivo, codeDuracao);
		return rows.isEmpty() ? new Date[2] : new Date[] { (Date) rows.get(0)[0], (Date) rows.get(0)[1] };
	}

	/**
	 * The teaching service unit's data: the weekly hours the study plan gives the classes (comma separated) and their hours in
	 * the period (the weekly ones times the period's weeks), then, when the period has them, its start and end (the teaching
	 * dates), separated by ";".
	 */
	public static String devolveDadosUSD(Session session, String codeLectivo, String codeDuracao, String codeDiscip,
			String codeTurma, String codeDocente) throws SQLException {
		BigDecimal semanais = BigDecimal.ZERO;
		// codeTurma is a comma-separated list, each entry trimmed. The hours of every listed class
		// are summed, and classes the plan gives no hours are skipped.
		for (String turma : codeTurma.split(","))
			for (Object[] row : StoredProceduresUtil.query(session, HORAS_TURMA, codeLectivo, codeDuracao, codeDiscip, turma.trim()))
				if (row[0] != null)
					semanais = semanais.add(new BigDecimal(row[0].toString()));
		Date[] periodo = datasPeriodo(session, codeLectivo, codeDuracao);
		BigDecimal semanas = BigDecimal.ZERO;
		if (periodo[0] != null && periodo[1] != null)
			semanas = BigDecimal.valueOf(Math.round(((periodo[1].getTime() - periodo[0].getTime()) / DIA + 1) / 7.0));
		// E.g. 4.5 weekly hours over 15 weeks gives "4.5;67.5". Without period dates the weeks are
		// 0, so the second value is "0".
		String result = semanais.stripTrailingZeros().toPlainString() + ";" + semanais.multiply(semanas).stripTrailingZeros().toPlainString();
		if (periodo[0] != null && periodo[1] != null)
			result += ";" + DateUtils.simpleDateToString(periodo[0]) + ";" + DateUtils.simpleDateToString(periodo[1]);
		return result;
	}

	/**
	 * Validates the teaching dates of a teaching service request: the start not after the end, both within the period's dates
	 * and within one of the teacher's teaching records (HISTORICO_DOCENTE) of the year; returns the error, null when valid.
	 */
	public static String validaDatasLeccionacaoUSD(Session session, String codeLectivo, String codeDuracao, String codeDiscip,
			String codeTurma, String codeDocente, String dataInicio, String dataFim) throws SQLException {
		Date inicio = AttributeParser.toDate(dataInicio), fim = AttributeParser.toDate(dataFim);
		// With either date missing, nothing is checked.
		if (inicio == null || fim == null)
			return null;
		if (inicio.after(fim))
			return "A data de início de leccionação é posterior à data de fim";
		Date[] periodo = datasPeriodo(session, codeLectivo, codeDuracao);
		// && binds tighter than ||, so each side is checked only when the period has that date.
		// Dates on the bounds are inside.
		if (periodo[0] != null && inicio.before(periodo[0]) || periodo[1] != null && fim.after(periodo[1]))
			return "As datas de leccionação têm de estar entre as datas do período lectivo (" + DateUtils.simpleDateToString(periodo[0])
					+ " a " + DateUtils.simpleDateToString(periodo[1]) + ")";
		for (Object[] historico : StoredProceduresUtil.query(session,
				"SELECT DT_INICIAL, DT_FINAL FROM CSD.T_HISTORICO_DOCENTE WHERE CD_LECTIVO = ? AND CD_DOCENTE = ?", codeLectivo, codeDocente))
			if ((historico[0] == null || !inicio.before((Date) historico[0])) && (historico[1] == null || !fim.after((Date) historico[1])))
				return null;
		// Also returned when the teacher has no record in the year.
		return "As datas de leccionação têm de estar dentro do histórico de leccionação do docente no ano lectivo";
	}
}
