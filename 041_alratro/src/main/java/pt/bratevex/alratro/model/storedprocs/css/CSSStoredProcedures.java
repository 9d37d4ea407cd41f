package pt.bratevex.alratro.model.storedprocs.css;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.alratro.model.data.css.ConfigCss;
import pt.bratevex.alratro.model.storedprocs.StoredProceduresUtil;

/**
 * The stored functions and procedures of the applications schema (CSS), called over the given database session.
 */
public class CSSStoredProcedures {

	/**
	 * Whether the course (of the institution and edition) still takes applications in the school year and regime. The
	 * arguments go in the order of the function (MANU_CSS.CURSO_DISPONIVEL_CANDIDATURA, as the course filter of
	 * RegistarPrioridadeCandidato calls it): course, regime, school year, institution, edition.
	 */
	public static boolean cursoDisponivelParaCandidatura(Session session, Long codeCurso, Long codeRegimeCandidatura,
			String codeLectivo, Long codeInstituic, Long edicaoId) throws SQLException {
		// Only the exact string "S" counts as available. Null, "N" or any other answer gives
		// false.
		return "S".equals(StoredProceduresUtil.callStringFunction(session, "MANU_CSS.CURSO_DISPONIVEL_CANDIDATURA", codeCurso,
				codeRegimeCandidatura, codeLectivo, codeInstituic, edicaoId));
	}

	/** The description of the application regime. */
	public static String devolveDescricaoRegimeCandidatura(Session session, Long codeRegimeCandidatura) throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "CSS.F_DESCRICAO_REGIME_CANDIDATURA", codeRegimeCandidatura);
	}

	/**
	 * Computes the applicant's averages (of the course, institution and edition, or all of his when they are null) in
	 * the averages class, with the applications configuration.
	 *
	 * @return the classification and seriation averages, as "classificação-seriação"
	 */
	public static String processarCalcMedia(Session session, ConfigCss configCss, String codeLectivo, Long codeCandidato,
			Long codeInstituic, Long codeCurso, Long edicaoId, Long idClassMedia) throws SQLException {
		// A null configuration sends a null id to the function instead of failing here.
		return StoredProceduresUtil.callStringFunction(session, "MANU_CSS.PROCESSAR_CALC_MEDIA",
				configCss == null ? null : configCss.getId(), codeLectivo, codeCandidato, codeInstituic, codeCurso, edicaoId,
				idClassMedia);
	}

	/**
	 * Processes the applicant's application (its situation, fees and documents), as the flags say: force the update,
	 * check his debts, the pipe to report to, change the status of his groups, formalize the application, formalize it
	 * once every mandatory document is delivered, settle the fees automatically.
	 */
	public static void processarCandidatura(Session session, String codeLectivo, Long codeCandidato, boolean forcaAtualizacao,
			boolean validarDivida, String pipeName, boolean mudarStatusGrupo, boolean formalizarCand, boolean formalizarEntregDoc,
			boolean autoLiquidacao) throws SQLException {
		// The flags go by position, in the order of the procedure's parameters. Swapping two
		// booleans compiles but changes what the procedure does.
		StoredProceduresUtil.callProcedure(session, "MANU_CSS.PROCESSAR_CANDIDATURA", codeLectivo, codeCandidato,
				forcaAtualizacao, validarDivida, pipeName, mudarStatusGrupo, formalizarCand, formalizarEntregDoc, autoLiquidacao);
	}

	/** Admits the applicant to the course (or, with remover, undoes the admission). */
	public static void processarAdmissaoCandidato(Session session, Long codeCandidato, String codeLectivo,
			Long codeRegimeCandidatura, Long codeInstituic, Long codeCurso, Long edicaoId, Boolean remover) throws SQLException {
		// A null remover is sent as false, so the admission is made, not undone.
		StoredProceduresUtil.callProcedure(session, "CSS.P_PROCESSAR_ADMISSAO_CANDIDATO", codeCandidato, codeLectivo,
				codeRegimeCandidatura, codeInstituic, codeCurso, edicaoId, Boolean.TRUE.equals(remover));
	}
}
