package pt.bratevex.alratro.model.storedprocs.cxa;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.alratro.model.storedprocs.StoredProceduresUtil;

/**
 * The stored functions and procedures of the treasury schema (CXA), called over the given database session.
 */
public class CXAStoredProcedures {

	/**
	 * Issues the invoices of a batch from the web; returns the id of the issue. The arguments follow the database
	 * procedure's parameters.
	 */
	public static Long emitirFaturasLoteWeb(Session session, Long codeEntidade, String tipoDocumento, String serie, Date dataInicio,
			Date dataFim, String p6, String p7, String p8, String p9, String p10, String p11, Long p12, String p13, String p14,
			String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22, String p23, String p24,
			String p25, String p26, String p27) throws SQLException {
		java.math.BigDecimal result = StoredProceduresUtil.callNumberFunction(session, "CXA.F_EMITIR_FATURAS_LOTE_WEB", codeEntidade,
				tipoDocumento, serie, dataInicio, dataFim, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21,
				p22, p23, p24, p25, p26, p27);
		// A null result stays null instead of being unboxed. longValue drops any fraction, so 12.7
		// gives 12.
		return result == null ? null : result.longValue();
	}

	/** Whether the fiscal data of the person (or of the current account) are valid. */
	public static Boolean getDadosFiscaisValidos(Session session, Long codeIndividuo, Long numeroContaCorrente) throws SQLException {
		// Only "S" is true. The returned Boolean is never null, even though its type allows it.
		return "S".equals(StoredProceduresUtil.callStringFunction(session, "CXA.F_DADOS_FISCAIS_VALIDOS", codeIndividuo,
				numeroContaCorrente));
	}

	/** "S" when the tuition of the account may be calculated for the school year; otherwise the reason. */
	public static String permitirCalculoPropina(Session session, Long numeroContaCorrente, String codeLectivo, boolean validaPlano,
			boolean validaInscricoes) throws SQLException {
		// The answer comes back as the database gives it. Only "S" means the calculation is
		// allowed.
		return StoredProceduresUtil.callStringFunction(session, "CXA.F_PERMITIR_CALCULO_PROPINA", numeroContaCorrente, codeLectivo,
				validaPlano, validaInscricoes);
	}
}
