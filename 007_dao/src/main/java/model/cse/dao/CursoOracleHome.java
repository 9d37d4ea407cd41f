package model.cse.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the courses (cse.t_cursos), with the descriptions of their degrees and
 * institution.
 */
public class CursoOracleHome extends QueryHome<CursoData> {

	/**
	 * Each alias is the name of the CursoData property it fills. The left join keeps a course with
	 * no institution row, leaving DsInstituic null.
	 */
	private static final String Q_FIND_BY_ID = "select c.cd_curso as CdCurso, c.nm_curso as NmCurso, c.nm_cur_abr as NmCurAbr, "
			+ "c.cd_grau1 as CdGrau1, c.cd_grau2 as CdGrau2, manu_cse.devolve_ds_tbgraus_curso(c.cd_grau1) as DsGrau1, "
			+ "manu_cse.devolve_ds_tbgraus_curso(c.cd_grau2) as DsGrau2, manu_cse.devolve_grau1_curso_desc(c.cd_curso) as CdGrauForm, "
			+ "manu_raides.devolve_ciclo_curso(c.cd_curso) as Ciclo, c.cd_activo as CdActivo, c.cd_instituic as CdInstituic, "
			+ "i.ds_instituic as DsInstituic, c.pag_curso_pub as HomePage "
			+ "from cse.t_cursos c left join alratro.t_tbinstituic i on i.cd_instituic = c.cd_instituic where c.cd_curso = ?";

	private static final CursoOracleHome home = new CursoOracleHome();

	private CursoOracleHome() {
		super(CursoData.class);
	}

	public static CursoOracleHome getHome() {
		return home;
	}

	/** The course, or null when there is none with the code. */
	public CursoData findById(Integer cdCurso) throws SQLException {
		return first(Q_FIND_BY_ID, cdCurso);
	}
}
