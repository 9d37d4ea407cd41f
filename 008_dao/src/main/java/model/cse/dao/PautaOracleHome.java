/*
 * Lists, or counts, the students enrolled in one discipline for a given lectivo and duracao, with
 * their assessment data and text descriptions produced by database functions. getHome hands out
 * one shared instance, and countPautas and findPautas both delegate to processQuery. processQuery
 * picks one of two base SELECTs, appends optional filters, binds the parameters in that same
 * order, and then either wraps the SQL in a count or passes it through the ordering clause. Each
 * call opens its own connection and closes it before returning.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.AlratroNetDataUtil;

import util.sql.OrderByClause;

/**
 * Implements countPautas and findPautas from PautaHome. Holds no per-call state; the only shared
 * field is the lazily created instance.
 */
public class PautaOracleHome extends PautaHome {

	private static final String AVALIACAO_FINAL_WHERE = 
		" from (" +
		"  select i.cd_lectivo"+
		" ,i.cd_cur_dis,i.validada,i.cd_discip,i.cd_duracao, i.cd_gru_ava,i.cd_avalia_ava cd_avalia,a.cd_curso, a.cd_aluno , a.nr_avalia , a.dt_avalia," +
		" a.cd_sta_epo, i.cd_status, i.cd_turma_t, i.cd_turma_p, i.cd_turma_l,i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins " +
		" from cse.t_inscri i, cse.t_avaluno a " +
		" where a.cd_curso = i.cd_curso " +
  		"   and a.cd_aluno = i.cd_aluno " +
  		"   and a.cd_lectivo = i.cd_lectivo " +
  		"   and a.cd_discip = i.cd_discip " +
  		"   and a.cd_duracao = i.cd_duracao " +
  		"   and a.cd_gru_ava = i.cd_gru_ava "+
     	" and a.cd_avalia = i.cd_avalia_ava "+
  		" union "+
  		"  select i.cd_lectivo,i.cd_cur_dis,i.validada,i.cd_discip,i.cd_duracao, i.cd_gru_ava,i.cd_avalia_ava,i.cd_curso, i.cd_aluno , " +
  		"null as nr_avalia , null as dt_avalia, null as cd_sta_epo, " +
  		"i.cd_status, i.cd_turma_t, i.cd_turma_p, i.cd_turma_l,i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins " +
  		" from cse.t_inscri i "+
  		" where i.cd_gru_ava is null "+
 		" and i.cd_avalia_ava is null "+
  		" ) i, "+
  		"(select cd_lectivo, cd_duracao,cd_discip, cd_turma, cd_curso, cd_docente from  csd.t_doc_turma t "+
   		" union "+
   		" select dr.cd_lectivo, cd_duracao, t.cd_discip, cd_turma, null cd_curso, cd_docente  "+
 		"from   vwdisciplina_regencia dr, turma t "+
 		" where  dr.cd_lectivo = t.cd_lectivo "+
 		" and    dr.cd_discip = t.cd_discip ) t, "+
  		"cse.t_turmas_turdis td, cse.t_histalun h " +
  		" where t.cd_lectivo = i.cd_lectivo "+
  		" and t.cd_discip = i.cd_discip "+
  		" and t.cd_duracao = i.cd_duracao" +
  		" and h.cd_lectivo = i.cd_lectivo "+
  		" and h.cd_Curso = i.cd_curso "+
  		" and h.cd_aluno = i.cd_aluno "+
  		" and nvl(t.cd_curso,i.cd_cur_dis )  = i.cd_cur_dis "+
  		" and td.cd_lectivo (+) = t.cd_lectivo "+
  		" and td.cd_curso (+) = t.cd_curso "+
  		" and td.cd_discip (+) = t.cd_discip "+
  		" and td.turma (+) = t.cd_turma "+
  		" and i.cd_lectivo = ? "+
  		" and i.cd_duracao = ? "+
  		" and i.cd_discip = ? "+
  		" and i.cd_status <> 5 "+
  		" and h.cd_act_cse = 'S' ";
	
	private static final String FILTRO_AVALIACAO_WHERE = 
		" from ("+
		"  select  i.cd_lectivo,i.cd_cur_dis ,i.validada,i.cd_discip,i.cd_duracao, a.cd_gru_ava,a.cd_avalia,a.cd_curso, a.cd_aluno , a.nr_avalia , a.dt_avalia," +
		" a.cd_sta_epo, i.cd_status, i.cd_turma_t, i.cd_turma_p, i.cd_turma_l,i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins  "+
		" from cse.t_inscri i, cse.t_avaluno a "+
		" where a.cd_curso = i.cd_curso  "+ 
  		"  and a.cd_aluno = i.cd_aluno "+
  		"   and a.cd_lectivo = i.cd_lectivo "+
  		"   and a.cd_discip = i.cd_discip "+ 
  		"   and a.cd_duracao = i.cd_duracao "+
 		"   ) i, "+
 		" (select cd_lectivo, cd_duracao,cd_discip, cd_turma, cd_curso, cd_docente from  csd.t_doc_turma t " +
   		" union " +
   		" select dr.cd_lectivo, cd_duracao, t.cd_discip, cd_turma, null cd_curso, cd_docente  "+
 		"from   vwdisciplina_regencia dr, turma t "+
 		" where  dr.cd_lectivo = t.cd_lectivo "+
 		" and    dr.cd_discip = t.cd_discip ) t, "+ 
 		 "  cse.t_turmas_turdis td, cse.t_histalun h "+ 
 		 " where t.cd_lectivo = i.cd_lectivo "+ 
 		 " and t.cd_discip = i.cd_discip "+ 
 		 " and t.cd_duracao = i.cd_duracao"+
 		 " and nvl(t.cd_curso,i.cd_cur_dis )  = i.cd_cur_dis "+ 
 		 " and h.cd_lectivo = i.cd_lectivo "+
  		 " and h.cd_Curso = i.cd_curso "+
  		 " and h.cd_aluno = i.cd_aluno "+
 		 " and td.cd_lectivo (+) = t.cd_lectivo "+ 
 		 " and td.cd_curso (+) = t.cd_curso "+ 
 		 " and td.cd_discip (+) = t.cd_discip "+
 		 " and td.turma (+) = t.cd_turma "+ 
 		 " and i.cd_lectivo = ? "+ 
 		 " and i.cd_duracao = ? "+
 		 " and i.cd_discip = ? "+
 		 " and i.cd_status <> 5 "+
 		 " and h.cd_act_cse = 'S' ";
	
	/**
	 * Set once by getHome on the first call and returned to every later caller.
	 */
	private static PautaOracleHome instance = null;
	
	/**
	 * The parenthesis opened here is closed by the ")" that processQuery appends, so the count
	 * covers every row of the full listing query.
	 */
	private static final String Q_COUNT =
		" select count(*) from ( ";
	
	private static final String Q_SELECT = 
		"SELECT cse.p_manu_cse.devolve_nm_aluno(i.cd_curso,"+
		" i.cd_aluno) as CdAlunoForm, " +
		" alratro.p_strings.resumir_nome("+
		"cse.p_manu_cse.devolve_nm_aluno(i.cd_curso,i.cd_aluno),25,'N') as NmAlunoAbrev, "+
		" cse.p_manu_cse.devolve_ds_sta_epo(i.cd_sta_epo) as CdStaEpoForm, " +
		" cse.p_manu_cse.devolve_ds_status(i.cd_status) as CdStatusForm, "+
		" cse.p_manu_cse.DEVOLVE_DS_AVALIA_AVA(i.cd_gru_ava,i.cd_avalia) as DsAvalia, "+
		" cse.p_manu_cse.DEVOLVE_DS_TIPINS(i.cd_tip_ins) as CdTipoInscricaoForm, "+
		" cse.p_manu_cse.DESC_TIP_ALUNO(i.cd_lectivo,i.cd_curso,i.cd_aluno,null,'S') as CdTiposAlunoForm , "+
		" TO_CHAR(i.dt_avalia, 'DD-MM-YYYY') as  CdDtAvalia, i.cd_curso as CdCurso, i.cd_aluno as CdAluno, "+
			"I.VALIDADA AS Validada, "+
			"i.nr_avalia as CdNrAvalia, CdASCur as CdASCur"+
			" FROM" +
			" (select distinct i.cd_curso, i.cd_aluno, I.VALIDADA ,i.nr_avalia , h.cd_a_s_cur as CdASCur,"+
			"i.cd_lectivo ,i.cd_avalia ,i.cd_gru_ava ,i.cd_status, "+
			" i.cd_tip_ins, i.dt_avalia,i.cd_sta_epo "; 
	
	/**
	 * Used unless both codGruAva and codAvalia are given. The inner union keeps enrolments joined
	 * to their own assessment (matched on cd_gru_ava and cd_avalia_ava), plus enrolments with no
	 * assessment group, which get null nr_avalia, dt_avalia and cd_sta_epo. The distinct subquery
	 * removes repeats from the teacher/class join. It is left open so that filters can be appended
	 * before processQuery closes it with " ) i ".
	 */
	private static final String Q_SELECT_FIND_BY_PAUTAS_AVALIACAO_FINAL =
		"SELECT cse.p_manu_cse.devolve_nm_aluno(i.cd_curso, i.cd_aluno) as CdAlunoForm, "+
		" alratro.p_strings.resumir_nome(cse.p_manu_cse.devolve_nm_aluno(i.cd_curso,i.cd_aluno),25,'N') as NmAlunoAbrev, "+
		" cse.p_manu_cse.devolve_ds_sta_epo(i.cd_sta_epo) as CdStaEpoForm, "+
		" cse.p_manu_cse.devolve_ds_status(i.cd_status) as CdStatusForm, "+
		" cse.p_manu_cse.DEVOLVE_DS_AVALIA_AVA(i.cd_gru_ava,i.cd_avalia) as DsAvalia, "+
		" cse.p_manu_cse.DEVOLVE_DS_TIPINS(i.cd_tip_ins) as CdTipoInscricaoForm, "+
		" cse.p_manu_cse.DESC_TIP_ALUNO(i.cd_lectivo,i.cd_curso,i.cd_aluno,null,'S') as CdTiposAlunoForm , "+
		" TO_CHAR(i.dt_avalia, 'DD-MM-YYYY') as  CdDtAvalia, i.cd_curso as CdCurso, i.cd_aluno as CdAluno, "+
		"I.VALIDADA AS Validada, i.nr_avalia as CdNrAvalia, CdASCur as CdASCur" +
		" FROM " +
		"(select distinct i.cd_curso, i.cd_aluno, I.VALIDADA ,i.nr_avalia , h.cd_a_s_cur as CdASCur,i.cd_lectivo ,i.cd_avalia ,"+
		"i.cd_gru_ava ,i.cd_status,  i.cd_tip_ins, i.dt_avalia,i.cd_sta_epo  "+  
		"from (  select i.cd_lectivo"+
		" ,i.cd_cur_dis,i.validada,i.cd_discip,i.cd_duracao, i.cd_gru_ava,i.cd_avalia_ava cd_avalia,a.cd_curso, a.cd_aluno , a.nr_avalia , a.dt_avalia," +
		" a.cd_sta_epo, i.cd_status, i.cd_turma_t, i.cd_turma_p, i.cd_turma_l,i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins " +
		" from cse.t_inscri i, cse.t_avaluno a " +
		" where a.cd_curso = i.cd_curso " +
  		"   and a.cd_aluno = i.cd_aluno " +
  		"   and a.cd_lectivo = i.cd_lectivo " +
  		"   and a.cd_discip = i.cd_discip " +
  		"   and a.cd_duracao = i.cd_duracao " +
  		"   and a.cd_gru_ava = i.cd_gru_ava "+
     	" and a.cd_avalia = i.cd_avalia_ava "+
  		" union "+
  		"  select i.cd_lectivo,i.cd_cur_dis,i.validada,i.cd_discip,i.cd_duracao, i.cd_gru_ava,i.cd_avalia_ava,i.cd_curso, i.cd_aluno , " +
  		"null as nr_avalia , null as dt_avalia, null as cd_sta_epo, " +
  		"i.cd_status, i.cd_turma_t, i.cd_turma_p, i.cd_turma_l,i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins " +
  		" from cse.t_inscri i "+
  		" where i.cd_gru_ava is null "+
 		" and i.cd_avalia_ava is null "+
  		" ) i, "+
  		"(select cd_lectivo, cd_duracao,cd_discip, cd_turma, cd_curso, cd_docente from  csd.t_doc_turma t "+
   		" union "+
   		" select dr.cd_lectivo, cd_duracao, t.cd_discip, cd_turma, null cd_curso, cd_docente  "+
 		"from   vwdisciplina_regencia dr, turma t "+
 		" where  dr.cd_lectivo = t.cd_lectivo "+
 		" and    dr.cd_discip = t.cd_discip ) t, "+
  		"cse.t_turmas_turdis td, cse.t_histalun h " +
  		" where t.cd_lectivo = i.cd_lectivo "+
  		" and t.cd_discip = i.cd_discip "+
  		" and t.cd_duracao = i.cd_duracao" +
  		" and h.cd_lectivo = i.cd_lectivo "+
  		" and h.cd_Curso = i.cd_curso "+
  		" and h.cd_aluno = i.cd_aluno "+
  		" and nvl(t.cd_curso,i.cd_cur_dis )  = i.cd_cur_dis "+
  		" and td.cd_lectivo (+) = t.cd_lectivo "+
  		" and td.cd_curso (+) = t.cd_curso "+
  		" and td.cd_discip (+) = t.cd_discip "+
  		" and td.turma (+) = t.cd_turma "+
  		" and i.cd_lectivo = ? "+
  		" and i.cd_duracao = ? "+
  		" and i.cd_discip = ? "+
  		" and i.cd_status <> 5 "+
  		" and h.cd_act_cse = 'S' ";

	/**
	 * Used when both codGruAva and codAvalia are set. Assessment rows are joined only on course,
	 * student, lectivo, discipline and duracao, so gru_ava and avalia come from each assessment
	 * record. Enrolments without one are dropped. In both queries the t union adds rows with a
	 * null cd_curso, and nvl(t.cd_curso, i.cd_cur_dis) lets those rows match any cd_cur_dis.
	 * Status 5 is excluded and h.cd_act_cse must be 'S'.
	 */
	private static final String Q_SELECT_FIND_BY_PAUTAS_FILTRO_AVALIACAO =
		"SELECT cse.p_manu_cse.devolve_nm_aluno(i.cd_curso, i.cd_aluno) as CdAlunoForm, "+
		" alratro.p_strings.resumir_nome(cse.p_manu_cse.devolve_nm_aluno(i.cd_curso,i.cd_aluno),25,'N') as NmAlunoAbrev, "+
		" cse.p_manu_cse.devolve_ds_sta_epo(i.cd_sta_epo) as CdStaEpoForm, "+
		" cse.p_manu_cse.devolve_ds_status(i.cd_status) as CdStatusForm, "+
		" cse.p_manu_cse.DEVOLVE_DS_AVALIA_AVA(i.cd_gru_ava,i.cd_avalia) as DsAvalia, "+
		" cse.p_manu_cse.DEVOLVE_DS_TIPINS(i.cd_tip_ins) as CdTipoInscricaoForm, "+
		" cse.p_manu_cse.DESC_TIP_ALUNO(i.cd_lectivo,i.cd_curso,i.cd_aluno,null,'S') as CdTiposAlunoForm , "+
		" TO_CHAR(i.dt_avalia, 'DD-MM-YYYY') as  CdDtAvalia, i.cd_curso as CdCurso, i.cd_aluno as CdAluno, "+
		"I.VALIDADA AS Validada, i.nr_avalia as CdNrAvalia, CdASCur as CdASCur" +
		" FROM " +
		"(select distinct i.cd_curso, i.cd_aluno, I.VALIDADA ,i.nr_avalia , h.cd_a_s_cur as CdASCur,i.cd_lectivo ,i.cd_avalia ,"+
		"i.cd_gru_ava ,i.cd_status,  i.cd_tip_ins, i.dt_avalia,i.cd_sta_epo  "+  
		"from ("+
		"  select  i.cd_lectivo,i.cd_cur_dis ,i.validada,i.cd_discip,i.cd_duracao, a.cd_gru_ava,a.cd_avalia,a.cd_curso, a.cd_aluno , a.nr_avalia , a.dt_avalia," +
		" a.cd_sta_epo, i.cd_status, i.cd_turma_t, i.cd_turma_p, i.cd_turma_l,i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins  "+
		" from cse.t_inscri i, cse.t_avaluno a "+
		" where a.cd_curso = i.cd_curso  "+ 
  		"  and a.cd_aluno = i.cd_aluno "+
  		"   and a.cd_lectivo = i.cd_lectivo "+
  		"   and a.cd_discip = i.cd_discip "+ 
  		"   and a.cd_duracao = i.cd_duracao "+
 		"   ) i, "+
 		" (select cd_lectivo, cd_duracao,cd_discip, cd_turma, cd_curso, cd_docente from  csd.t_doc_turma t " +
   		" union " +
   		" select dr.cd_lectivo, cd_duracao, t.cd_discip, cd_turma, null cd_curso, cd_docente  "+
 		"from   vwdisciplina_regencia dr, turma t "+
 		" where  dr.cd_lectivo = t.cd_lectivo "+
 		" and    dr.cd_discip = t.cd_discip ) t, "+ 
 		 "  cse.t_turmas_turdis td, cse.t_histalun h "+ 
 		 " where t.cd_lectivo = i.cd_lectivo "+ 
 		 " and t.cd_discip = i.cd_discip "+ 
 		 " and t.cd_duracao = i.cd_duracao"+
 		 " and nvl(t.cd_curso,i.cd_cur_dis )  = i.cd_cur_dis "+ 
 		 " and h.cd_lectivo = i.cd_lectivo "+
  		 " and h.cd_Curso = i.cd_curso "+
  		 " and h.cd_aluno = i.cd_aluno "+
 		 " and td.cd_lectivo (+) = t.cd_lectivo "+ 
 		 " and td.cd_curso (+) = t.cd_curso "+ 
 		 " and td.cd_discip (+) = t.cd_discip "+
 		 " and td.turma (+) = t.cd_turma "+ 
 		 " and i.cd_lectivo = ? "+ 
 		 " and i.cd_duracao = ? "+
 		 " and i.cd_discip = ? "+
 		 " and i.cd_status <> 5 "+
 		 " and h.cd_act_cse = 'S' ";
	
	/**
	 * Appended inside the distinct subquery, so it filters on the inner alias i.
	 */
	private static final String WHERE_AVALIA = " and i.cd_avalia = ? ";

	/**
	 * Matches when the given class code equals any of the eight class columns of the enrolment;
	 * for example "T1" matches a row whose cd_turma_p is "T1".
	 */
	private static final String WHERE_CD_TURMA = " and ? in (i.cd_turma_t,i.cd_turma_p,i.cd_turma_l,i.cd_turma_tp ,i.cd_turma_e ,i.cd_turma_o ,i.cd_turma_c ,i.cd_turma_s ) ";

	/**
	 * Filters on the teacher from the t union, which covers both t_doc_turma rows and the regencia
	 * view rows.
	 */
	private static final String WHERE_COD_DOCENTE = " and t.cd_docente = ? ";
	
	private static final String WHERE_GRU_AVA = " and i.cd_gru_ava = ? ";

	/**
	 * td is outer-joined, so a row with no t_turmas_turdis match has a null TURMA_UNICA. Such rows
	 * fail this equality and drop out whenever the filter is used.
	 */
	private static final String WHERE_TURMA_UNICA = " and td.TURMA_UNICA = ? ";

	/**
	 * The method is synchronized on the class, so the null check and the creation run as one step;
	 * concurrent first calls still produce a single instance.
	 */
	public static synchronized PautaOracleHome getHome() {
		if (instance == null) {
			synchronized (PautaOracleHome.class) {
				if (instance == null)
					synchronized (PautaOracleHome.class) {
						instance = new PautaOracleHome();
					}
			}
		}
		return instance;
	}
	
	/**
	 * Runs the listing query wrapped in count(*) and returns its single value. If no row comes
	 * back, processQuery returns null and the result is 0.
	 */
	@Override
	public long countPautas(String codAnoLectivo,String codDuracao, Integer codGruAva, Integer codAvalia,Long codDiscip, String cdTurma,String cdTurmaUnica, Integer codDocente) throws SQLException {
		ArrayList list = processQuery(codAnoLectivo,codDuracao, codGruAva, codAvalia, codDiscip,cdTurma,cdTurmaUnica,codDocente, null, true);
		if (list != null && list.size() > 0) {
			return ((Long) list.get(0)).longValue();
		}
		return 0;

	}

	/**
	 * Same filters as countPautas; orderBy, when non-null, is applied to the SQL before it runs.
	 */
	@Override
	public ArrayList<PautaData> findPautas(String codAnoLectivo, String codDuracao, Integer codGruAva, Integer codAvalia, Long codDiscip,String cdTurma,String cdTurmaUnica, Integer codDocente,OrderByClause orderBy) throws SQLException {
		return processQuery(codAnoLectivo,codDuracao, codGruAva, codAvalia, codDiscip,cdTurma,cdTurmaUnica,codDocente, orderBy, false);
	}

	
	/**
	 * codAnoLectivo, codDuracao and codDiscip always fill the first three placeholders. codDiscip
	 * is unboxed by setLong, so it must not be null. Each optional filter is both appended and
	 * bound only when its argument is present, and the appends and bindings follow the same order.
	 * Example: codGruAva=2, codAvalia=null, cdTurma="T1" builds the query from AVALIACAO_FINAL
	 * plus WHERE_GRU_AVA and WHERE_CD_TURMA, then binds year, duration, discipline, 2 and "T1" to
	 * positions 1 to 5.
	 */
	private ArrayList processQuery(String codAnoLectivo,String codDuracao, Integer codGruAva, Integer codAvalia, Long codDiscip,String cdTurma,String cdTurmaUnica, Integer codDocente, OrderByClause orderBy, boolean countOnly)
			throws SQLException {
		ArrayList res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			int pos = 1;
			conn = AlratroNetDataUtil.getAlratroConnection();

			String query;
			
			// A lone codGruAva or a lone codAvalia still uses the AVALIACAO_FINAL query, with that
			// single filter appended.
			if ((codGruAva!=null)&&(codAvalia!=null))
				query = Q_SELECT_FIND_BY_PAUTAS_FILTRO_AVALIACAO;
			else
				query = Q_SELECT_FIND_BY_PAUTAS_AVALIACAO_FINAL;

			if (codGruAva!=null)
				query += WHERE_GRU_AVA;
				
			if (codAvalia!=null)
				query += WHERE_AVALIA;

			// An empty string counts as absent here and in the binding step, so "" adds no class
			// filter.
			if ((cdTurma!=null) && (!cdTurma.equals("")))
				query += WHERE_CD_TURMA;
			
			if ((cdTurmaUnica!=null) && (!cdTurmaUnica.equals("")))
			query += WHERE_TURMA_UNICA;
			
			if (codDocente!=null)
				query += WHERE_COD_DOCENTE;
			
			// Closes the "(select distinct" subquery opened in the base SELECT. Every filter must
			// be appended before this point.
			query += " ) i "; 

			// Ordering is applied only to the listing and not to the count.
			if (countOnly) {
				query = Q_COUNT + query + ")";
			} else {
				if (orderBy != null)
					query = orderBy.prepareQuery(query);
			}

			prepStat = conn.prepareStatement(query);
			prepStat.setString(pos++, codAnoLectivo);
			prepStat.setString(pos++, codDuracao);
			prepStat.setLong(pos++, codDiscip);
			
			if (codGruAva!=null)
				prepStat.setInt(pos++, codGruAva);
			
			if (codAvalia!=null)
				prepStat.setInt(pos++, codAvalia);
		
			if ((cdTurma!=null) && (!cdTurma.equals("")))
				prepStat.setString(pos++, cdTurma);
		
			if ((cdTurmaUnica!=null) && (!cdTurmaUnica.equals("")))
				prepStat.setString(pos++, cdTurmaUnica);
		
			// The Integer is widened to long for binding.
			if (codDocente!=null)
				prepStat.setLong(pos++, codDocente.intValue());
			
			ResultSet resSet = prepStat.executeQuery();
			if (countOnly) {
				if (resSet.next()) {
					res = new ArrayList();
					res.add(new Long(resSet.getLong(1)));
				}
			} else {
				// Rows are turned into objects by the inherited curListRowsData using
				// DATA_OBJECT_CLASS.
				res = curListRowsData(resSet, DATA_OBJECT_CLASS);
			}

		} finally {
			// Errors while closing are swallowed, so an exception from the query itself reaches
			// the caller unchanged. The statement is closed before the connection.
			try {
				if (prepStat != null)
					prepStat.close();
			} catch (Throwable t) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Throwable t) {
			}
		}

		return res;
	}

}
