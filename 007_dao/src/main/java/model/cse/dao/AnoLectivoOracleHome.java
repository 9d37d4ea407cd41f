package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the school years (cse.t_tblectivo), with their formatted descriptions.
 */
public class AnoLectivoOracleHome extends QueryHome<AnoLectivoData> {

	/**
	 * Ends with a space so a where or order by clause can be appended directly.
	 */
	private static final String Q_SELECT = "select l.cd_lectivo as CdLectivo, calc.lect_formatado(l.cd_lectivo) as CdLectivoForm from cse.t_tblectivo l ";

	/** The years in which the institution has a reference timetable (R) or a working one. */
	private static final String Q_WITH_HORARIO = "select distinct ch.cd_lectivo as CdLectivo, calc.lect_formatado(ch.cd_lectivo) as CdLectivoForm "
			+ "from csh.t_configuracao_horario ch where ch.cd_instituicao = ? and ((? = 'R' and exists (select 1 from csh.t_detalhe_horario_ref da "
			+ "where da.campo_referencia = ch.campo_referencia)) or (nvl(?, 'T') <> 'R' and exists (select 1 from csh.t_detalhe_aula da "
			+ "where da.campo_referencia = ch.campo_referencia))) order by ch.cd_lectivo desc";

	private static final AnoLectivoOracleHome home = new AnoLectivoOracleHome();

	private AnoLectivoOracleHome() {
		super(AnoLectivoData.class);
	}

	public static AnoLectivoOracleHome getHome() {
		return home;
	}

	public AnoLectivoData findById(String cdLectivo) throws SQLException {
		// The id is bound as a String against cd_lectivo.
		return first(Q_SELECT + "where l.cd_lectivo = ?", cdLectivo);
	}

	/** Every year, the most recent first. */
	public ArrayList<AnoLectivoData> findAll() throws SQLException {
		return list(Q_SELECT + "order by l.cd_lectivo desc");
	}

	public ArrayList<AnoLectivoData> findByInstituicaoWithHorario(Integer cdInstituicao, String tipoHorario) throws SQLException {
		// tipoHorario is passed once for each of its two ? marks in the test.
		return list(Q_WITH_HORARIO, cdInstituicao, tipoHorario, tipoHorario);
	}
}
