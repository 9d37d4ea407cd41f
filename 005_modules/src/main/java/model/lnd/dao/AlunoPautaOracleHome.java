package model.lnd.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.lnd.AlunoPautasData;
import util.sql.OrderByClause;

/**
 * Oracle access to the students of the grade sheets (lnd.t_alunos_pautas) with the student's name (cse.t_alunos,
 * alratro.t_individuo: the short name when resumirNomeAluno is "S") and the names of the season state
 * (cse.t_tbstaepo) and enrolment state (cse.t_tbstatus). A student of a sheet is keyed by the sheet, year, period,
 * subject, season, course and student.
 */
public class AlunoPautaOracleHome extends AlunoPautaHome {

	/** Values: resumirNomeAluno, then the minimum grade printed (null: every grade). */
	private static final String COLUMNS = "select ap.cd_pauta as CdPauta, ap.cd_lectivo as CdLectivo, ap.cd_duracao as CdDuracao, "
			+ "ap.cd_discip as CdDiscip, ap.cd_gru_ava as CdGruAva, ap.cd_avalia as CdAvalia, ap.cd_curso as CdCurso, ap.cd_aluno as CdAluno, "
			+ "decode(?, 'S', nvl(i.nm_abreviado, i.nm_completo), i.nm_completo) as NmAluno, "
			+ "case when ? is null or ap.nr_nota >= ? then ap.nr_nota end as NrNota, to_char(ap.dt_alt_sta_nota, 'dd-mm-yyyy') as DtNota, "
			+ "ap.cd_sta_epo as CdStaEpo, (select se.ds_sta_epo from cse.t_tbstaepo se where se.cd_sta_epo = ap.cd_sta_epo) as DsStaEpo, "
			+ "ap.cd_status as CdStatus, (select st.ds_status from cse.t_tbstatus st where st.cd_status = ap.cd_status) as DsStatus, "
			+ "ap.exportado as Exportado ";
	/**
	 * Inner joins: a student of the sheet with no row in cse.t_alunos or alratro.t_individuo is
	 * left out. The sheet code binds after COLUMNS' three values.
	 */
	private static final String FROM = "from lnd.t_alunos_pautas ap, cse.t_alunos a, alratro.t_individuo i where a.cd_curso = ap.cd_curso "
			+ "and a.cd_aluno = ap.cd_aluno and i.id_individuo = a.id_individuo and ap.cd_pauta = ? ";
	/**
	 * For the updates: unaliased and opening the where clause, since the updates have no FROM.
	 */
	private static final String KEY = "where cd_pauta = ? and cd_lectivo = ? and cd_duracao = ? and cd_discip = ? and cd_gru_ava = ? "
			+ "and cd_avalia = ? and cd_curso = ? and cd_aluno = ?";
	/**
	 * Appended after FROM, which already opens the where clause and binds the sheet code, so this
	 * holds the other seven key parts.
	 */
	private static final String WHERE_KEY = "and ap.cd_lectivo = ? and ap.cd_duracao = ? and ap.cd_discip = ? and ap.cd_gru_ava = ? "
			+ "and ap.cd_avalia = ? and ap.cd_curso = ? and ap.cd_aluno = ?";
	/**
	 * Takes the date as dd-mm-yyyy text, the same format DtNota is read in.
	 */
	private static final String U_AVALIACAO = "update lnd.t_alunos_pautas set nr_nota = ?, dt_alt_sta_nota = to_date(?, 'dd-mm-yyyy'), "
			+ "cd_sta_epo = ?, cd_status = ? " + KEY;
	/**
	 * cd_status is left as it is; only the grade, its date and the season state are cleared.
	 */
	private static final String U_INICIALIZAR = "update lnd.t_alunos_pautas set nr_nota = null, dt_alt_sta_nota = null, cd_sta_epo = null " + KEY;

	private static final AlunoPautaOracleHome home = new AlunoPautaOracleHome();

	public static AlunoPautaOracleHome getHome() {
		return home;
	}

	@Override
	public ArrayList<AlunoPautasData> findAlunoPauta(String codPauta, String resumirNomeAluno, OrderByClause orderBy) throws SQLException {
		// A null minimum keeps every grade.
		return findAlunoPautaImpressao(codPauta, resumirNomeAluno, null, orderBy);
	}

	/** The students of the sheet; a grade below the minimum printed (when given) is left out. */
	@Override
	public ArrayList<AlunoPautasData> findAlunoPautaImpressao(String codPauta, String resumirNomeAluno, String notaMinimaImpressao,
			OrderByClause orderBy) throws SQLException {
		// A blank or all-space minimum counts as none; "  10 " becomes "10". It is bound twice
		// because the SQL tests it twice.
		String minimo = notaMinimaImpressao == null || notaMinimaImpressao.trim().length() == 0 ? null : notaMinimaImpressao.trim();
		// With no orderBy the list is ordered by column 9, the student's name; with one, no fixed
		// order is added here.
		return sorted(orderBy, COLUMNS + FROM + (orderBy == null ? "order by 9" : ""), resumirNomeAluno, minimo, minimo, codPauta);
	}

	/** Writes the student's grade, its date, season state and enrolment state. */
	@Override
	public void updateAvaliacao(String codPauta, String codLectivo, String codDuracao, String codDiscip, String codGruAva, String codAvalia,
			String codCurso, String codAluno, String numNota, String dtNota, String codStaEpo, String codStatus) throws SQLException {
		// The four written values first, then the eight key parts, in the order of the ? marks of
		// U_AVALIACAO.
		execute(U_AVALIACAO, numNota, dtNota, codStaEpo, codStatus, codPauta, codLectivo, codDuracao, codDiscip, codGruAva, codAvalia, codCurso,
				codAluno);
	}

	/** Clears the student's grade, its date and season state. */
	@Override
	public void updateInicializarAvaliacao(String codPauta, String codLectivo, String codDuracao, String codDiscip, String codGruAva,
			String codAvalia, String codCurso, String codAluno) throws SQLException {
		// The eight key parts in the order of KEY's ? marks.
		execute(U_INICIALIZAR, codPauta, codLectivo, codDuracao, codDiscip, codGruAva, codAvalia, codCurso, codAluno);
	}

	@Override
	public AlunoPautasData findAlunoByID(String codPauta, String codLectivo, String codDuracao, String codDiscip, String codGruAva,
			String codAvalia, String codCurso, String codAluno, String resumirNomeAluno) throws SQLException {
		// Null, null makes the grade always shown; the sheet code binds to FROM and the seven
		// other key parts to WHERE_KEY.
		return first(COLUMNS + FROM + WHERE_KEY, resumirNomeAluno, null, null, codPauta, codLectivo, codDuracao, codDiscip, codGruAva, codAvalia,
				codCurso, codAluno);
	}
}
