package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the subjects (cse.t_tbdiscip) and to what the course plans say of them
 * (cse.t_plandisc).
 */
public class DisciplinaOracleHome extends QueryHome<DisciplinaData> {

	private static final String Q_FIND_BY_ID = "select d.cd_discip as CdDiscip, d.ds_discip as CdDiscipForm, d.cd_instituic as CdInstituic, "
			+ "d.cd_depart as CdDepart, dep.ds_depart as CdDepartForm from cse.t_tbdiscip d "
			+ "left join alratro.t_tbdepart dep on dep.cd_depart = d.cd_depart where d.cd_discip = ?";
	/**
	 * distinct applies to the descriptions, so two codes with the same description give one entry.
	 * Null codes are left out before the description call.
	 */
	private static final String Q_DURACOES = "select distinct calc.devolve_ds_periodo(cd_dur_inscricao) from cse.t_plandisc where cd_discip = ? and cd_dur_inscricao is not null";
	private static final String Q_TIPOS = "select distinct manu_cse.devolve_ds_tipdis(cd_tipdis) from cse.t_plandisc where cd_discip = ? and cd_tipdis is not null";
	/**
	 * Counts distinct course and plan pairs: a subject in three branches of one plan counts once.
	 */
	private static final String Q_COUNT_CURSOS_PLANOS = "select count(*) from (select distinct cd_curso, cd_plano from cse.t_plandisc where cd_discip = ?)";
	/**
	 * count(distinct) skips null branches, so a subject whose rows carry no branch counts zero.
	 */
	private static final String Q_COUNT_RAMOS = "select count(distinct cd_ramo) from cse.t_plandisc where cd_curso = ? and cd_plano = ? and cd_discip = ?";

	private static final DisciplinaOracleHome home = new DisciplinaOracleHome();

	private DisciplinaOracleHome() {
		super(DisciplinaData.class);
	}

	public static DisciplinaOracleHome getHome() {
		return home;
	}

	public DisciplinaData findById(Long cdDiscip) throws SQLException {
		return first(Q_FIND_BY_ID, cdDiscip);
	}

	/** The descriptions of the durations the plans give to the subject. */
	public ArrayList<String> findDuracoes(Long cdDiscip) throws SQLException {
		return values(Q_DURACOES, cdDiscip);
	}

	/** The descriptions of the subject types the plans give to the subject. */
	public ArrayList<String> findTipos(Long cdDiscip) throws SQLException {
		return values(Q_TIPOS, cdDiscip);
	}

	/** How many course plans have the subject. */
	public long countCursosPlanos(Long cdDiscip) throws SQLException {
		return count(Q_COUNT_CURSOS_PLANOS, cdDiscip);
	}

	/** In how many branches of the course plan the subject is. */
	public long countRamos(Integer cdCurso, Integer cdPlano, Long cdDiscip) throws SQLException {
		return count(Q_COUNT_RAMOS, cdCurso, cdPlano, cdDiscip);
	}
}
