package pt.bratevex.alratro.model.storedprocs.csd;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.alratro.model.data.AttributeParser;
import pt.bratevex.alratro.model.storedprocs.StoredProceduresUtil;

/**
 * The stored functions and procedures of the teaching service schema (CSD), called over the given database session.
 */
public class CSDStoredProcedures {

	/** Adds a teaching record of the teacher (its hours given in decimal hours, e.g. "1,5", kept as "HH:MM"); returns its id. */
	public static String adicionarHistoricoLeccionacao(Session session, String codeLectivo, String codeDocente, String dataInicial,
			String dataFinal, String horasContratoSemanais, String horasContratoPeriodo) throws SQLException {
		Object[] values = { codeLectivo, null, codeDocente, AttributeParser.toDate(dataInicial), AttributeParser.toDate(dataFinal),
				horas(horasContratoSemanais), horas(horasContratoPeriodo) };
		session.doWork(connection -> {
			try (ResultSet next = connection.createStatement().executeQuery(
					"SELECT COALESCE(MAX(CAST(CODEHISTORICODOCENTE AS INT)), 0) + 1 FROM CSD.T_HISTORICO_DOCENTE");
					PreparedStatement insert = connection.prepareStatement("INSERT INTO CSD.T_HISTORICO_DOCENTE (CD_LECTIVO, "
							+ "CODEHISTORICODOCENTE, CD_DOCENTE, DT_INICIAL, DT_FINAL, HORAS_CONTRATADAS, HORAS_CONT_PERIODO) VALUES (?, ?, ?, ?, ?, ?, ?)")) {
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
		long minutes = Math.round(Double.parseDouble(decimal.replace(",", ".")) * 60);
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}

	/** The teaching service data of the teacher in the class, its values separated by ";". */
	public static String devolveDadosUSD(Session session, String codeLectivo, String codeDocente, String codeDiscip,
			String codeTurma, String codeDuracao) throws SQLException {
		String result = StoredProceduresUtil.callStringFunction(session, "CSD.F_DEVOLVE_DADOS_USD", codeLectivo, codeDocente,
				codeDiscip, codeTurma, codeDuracao);
		return result == null ? "" : result;
	}

	/** Validates the teaching dates of a teaching service request; returns the error, null when valid. */
	public static String validaDatasLeccionacaoUSD(Session session, String codeLectivo, String codeDocente, String codeDiscip,
			String codeTurma, String codeDuracao, String dataInicio, String dataFim) throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "CSD.F_VALIDA_DATAS_LECC_USD", codeLectivo, codeDocente, codeDiscip,
				codeTurma, codeDuracao, dataInicio, dataFim);
	}
}
