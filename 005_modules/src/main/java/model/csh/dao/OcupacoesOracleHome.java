/*
 * Reads occupations by rowid or by key and updates their situation, all through one shared
 * instance. Reads return the date as dd-mm-yyyy text, and the update expects the date in that
 * form.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.sql.Timestamp;

import model.dao.QueryHome;

/**
 * Oracle access to the occupations of the working timetable (csh.t_ocupacoes). Dates given as text
 * are dd-MM-yyyy.
 */
public class OcupacoesOracleHome extends QueryHome<OcupacoesData> {

	private static final String Q_SELECT = "select rowidtochar(o.rowid) as \"RowId\", o.campo_referencia as CampoReferencia, "
			+ "to_char(o.dt_ocupacao, 'dd-mm-yyyy') as DtOcupacao, o.nr_ocupacao as NrOcupacao, o.duracao_aula as DuracaoAula, "
			+ "o.observacoes as Observacoes, o.cd_tipo_ocupacao as CdTipoOcupacao, o.situacao as Situacao from csh.t_ocupacoes o ";
	/**
	 * Values: situation first, then the key; associarSituacaoMarcacao passes them in that order. A
	 * date not written as dd-mm-yyyy makes to_date fail.
	 */
	private static final String U_SITUACAO = "update csh.t_ocupacoes set situacao = ? where campo_referencia = ? "
			+ "and dt_ocupacao = to_date(?, 'dd-mm-yyyy') and nr_ocupacao = ?";

	private static final OcupacoesOracleHome home = new OcupacoesOracleHome();

	private OcupacoesOracleHome() {
		super(OcupacoesData.class);
	}

	public static OcupacoesOracleHome getHome() {
		return home;
	}

	/** Sets the situation of the booking of the occupation. */
	public void associarSituacaoMarcacao(Long campoReferencia, String dtOcupacao, Long nrOcupacao, String situacao) throws SQLException {
		execute(U_SITUACAO, situacao, campoReferencia, dtOcupacao, nrOcupacao);
	}

	public OcupacoesData findByRowId(String rowId) throws SQLException {
		return first(Q_SELECT + "where o.rowid = chartorowid(?)", rowId);
	}

	public OcupacoesData findById(Long campoReferencia, Timestamp dtOcupacao, Integer nrOcupacao) throws SQLException {
		// trunc drops the time of the given Timestamp, so only its date part is compared with
		// dt_ocupacao.
		return first(Q_SELECT + "where o.campo_referencia = ? and o.dt_ocupacao = trunc(?) and o.nr_ocupacao = ?", campoReferencia, dtOcupacao,
				nrOcupacao);
	}
}
