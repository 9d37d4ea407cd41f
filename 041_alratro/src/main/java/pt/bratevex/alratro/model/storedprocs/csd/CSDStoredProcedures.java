package pt.bratevex.alratro.model.storedprocs.csd;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.alratro.model.storedprocs.StoredProceduresUtil;

/**
 * The stored functions and procedures of the teaching service schema (CSD), called over the given database session.
 */
public class CSDStoredProcedures {

	/** Adds a teaching record of the teacher; returns its id. */
	public static String adicionarHistoricoLeccionacao(Session session, String codeLectivo, String codeDocente, String dataInicial,
			String dataFinal, String horasContratoSemanais, String horasContratoPeriodo) throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "CSD.F_ADICIONAR_HIST_LECCIONACAO", codeLectivo, codeDocente,
				dataInicial, dataFinal, horasContratoSemanais, horasContratoPeriodo);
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
