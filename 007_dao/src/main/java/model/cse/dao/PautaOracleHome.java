/*
 * Builds and runs SQL over the cse tables that lists or counts pauta rows for a given cd_lectivo,
 * cd_duracao and discipline, with optional filters on evaluation group, evaluation, turma,
 * turma_unica and docente. countPautas and findPautas both delegate to processQuery. processQuery
 * picks one of two fixed SQL bodies, appends only the filter clauses whose arguments are present,
 * and closes the inner subquery. It then either wraps the result in a count or hands it to an
 * OrderByClause. Parameters are bound in the same order the clauses were appended, so the two
 * sequences must stay aligned. Callers get the shared instance from getHome.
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
 * Oracle-specific pauta DAO: the SQL uses Oracle's (+) outer-join syntax, NVL and TO_CHAR, and
 * calls stored package functions to build each output column.
 */
public class PautaOracleHome extends PautaHome {	
	
	/**
	 * FROM/WHERE body for the case with no evaluation filter. Enrolments are joined to t_avaluno
	 * on group and evaluation, then unioned with enrolments whose cd_gru_ava and cd_avalia_ava are
	 * both null; those rows get null nr_avalia, dt_avalia and cd_sta_epo. The text is the same as
	 * what Q_SELECT_FIND_BY_PAUTAS_AVALIACAO_FINAL carries after its select list, ending with
	 * placeholders for cd_lectivo, cd_duracao and cd_discip.
	 */
	private static final String AVALIACAO_FINAL_WHERE = 
		" from (  select i.cd_lectivo ,i.validada,i.cd_discip,i.cd_duracao, " +
		"i.cd_gru_ava,i.cd_avalia_ava cd_avalia,a.cd_curso, a.cd_aluno , " +
		"a.nr_avalia , a.dt_avalia, a.cd_sta_epo, i.cd_status, i.cd_turma_t, " +
		"i.cd_turma_p, i.cd_turma_l,i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, " +
		"i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins  " +
		"from cse.t_inscri i, cse.t_avaluno a  " +
		"where a.cd_curso = i.cd_curso    " +
		"and a.cd_aluno = i.cd_aluno    " +
		"and a.cd_lectivo = i.cd_lectivo    " +
		"and a.cd_discip = i.cd_discip    " +
		"and a.cd_duracao = i.cd_duracao    " +
		"and a.cd_gru_ava = i.cd_gru_ava " + 
		" and a.cd_avalia = i.cd_avalia_ava " +
		" union  " +
		" select i.cd_lectivo ,i.validada,i.cd_discip,i.cd_duracao, " +
		"i.cd_gru_ava,i.cd_avalia_ava,i.cd_curso, i.cd_aluno , null as nr_avalia , null as dt_avalia, null as cd_sta_epo, i.cd_status, " +
		"i.cd_turma_t, i.cd_turma_p, i.cd_turma_l,i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins  " +
		"from cse.t_inscri i " + 
		" where i.cd_gru_ava is null " +
		" and i.cd_avalia_ava is null " +
		" ) i, " +
		"(select cd_lectivo, cd_duracao,cd_discip, cd_turma, cd_curso, cd_docente from  csd.t_doc_turma t  " +
		"union  " +
		"select dr.cd_lectivo, cd_duracao, t.cd_discip, cd_turma, null cd_curso, cd_docente  " +
		"from   vwdisciplina_regencia dr, turma t " +
		" where  dr.cd_lectivo = t.cd_lectivo " +
		" and    dr.cd_discip = t.cd_discip ) t, " +
		"cse.t_turmas_turdis td, cse.t_histalun h " +
		" where t.cd_lectivo = i.cd_lectivo " +
		" and t.cd_discip = i.cd_discip " +
		" and t.cd_duracao = i.cd_duracao" +
		" and h.cd_lectivo = i.cd_lectivo " +
		" and h.cd_Curso = i.cd_curso " +
		" and h.cd_aluno = i.cd_aluno " +
		" and nvl(t.cd_curso,i.cd_curso )  = i.cd_curso " +
		" and td.cd_lectivo (+) = t.cd_lectivo " + 
		" and td.cd_curso (+) = t.cd_curso " +
		" and td.cd_discip (+) = t.cd_discip " +
		" and td.turma (+) = t.cd_turma " +
		" and i.cd_lectivo = ? " +
		" and i.cd_duracao = ? " +
		" and i.cd_discip = ? " +
		" and i.cd_status <> 5 " +
		" and h.cd_act_cse = 'S' ";

	/**
	 * Same shape as AVALIACAO_FINAL_WHERE, except that t_avaluno is joined without matching
	 * cd_gru_ava and cd_avalia. Group and evaluation therefore come from t_avaluno, so one
	 * enrolment may yield a row per evaluation. There is no union for enrolments without t_avaluno
	 * rows. The text matches the body of Q_SELECT_FIND_BY_PAUTAS_FILTRO_AVALIACAO.
	 */
	private static final String FILTRO_AVALIACAO_WHERE = 
		" from (  select  i.cd_lectivo ,i.validada,i.cd_discip,i.cd_duracao, " +
		"a.cd_gru_ava,a.cd_avalia,a.cd_curso, a.cd_aluno , " +  
		"a.nr_avalia , a.dt_avalia, a.cd_sta_epo, i.cd_status, " +
		"i.cd_turma_t, i.cd_turma_p, i.cd_turma_l,i.cd_turma_tp, " + 
		"i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins   " +
		"from cse.t_inscri i, cse.t_avaluno a  " +
		"where a.cd_curso = i.cd_curso    " +
		"and a.cd_aluno = i.cd_aluno    " +
		"and a.cd_lectivo = i.cd_lectivo    " +
		"and a.cd_discip = i.cd_discip    " +  
		"and a.cd_duracao = i.cd_duracao    " +  
		") i,  " +
		"(select cd_lectivo, cd_duracao,cd_discip, cd_turma, cd_curso, cd_docente from  csd.t_doc_turma t  " +
		"union  " +
		"select dr.cd_lectivo, cd_duracao, t.cd_discip, cd_turma, null cd_curso, cd_docente  " +
		"from   vwdisciplina_regencia dr, turma t " +
		" where  dr.cd_lectivo = t.cd_lectivo " +
		" and    dr.cd_discip = t.cd_discip ) t,  " +
		" cse.t_turmas_turdis td, cse.t_histalun h " +
		" where t.cd_lectivo = i.cd_lectivo " +
		" and t.cd_discip = i.cd_discip " +
		" and t.cd_duracao = i.cd_duracao" +
		" and nvl(t.cd_curso,i.cd_curso )  = i.cd_curso " +
		" and h.cd_lectivo = i.cd_lectivo " +
		" and h.cd_Curso = i.cd_curso " +
		" and h.cd_aluno = i.cd_aluno " +
		" and td.cd_lectivo (+) = t.cd_lectivo " + 
		" and td.cd_curso (+) = t.cd_curso " +
		" and td.cd_discip (+) = t.cd_discip " + 
		" and td.turma (+) = t.cd_turma " +
		" and i.cd_lectivo = ? " +
		" and i.cd_duracao = ? " +
		" and i.cd_discip = ? " + 
		" and i.cd_status <> 5 " + 
		" and h.cd_act_cse = 'S' ";

	/**
	 * Created by getHome on its first call and returned to every later caller.
	 */
	private static PautaOracleHome instance = null;
	/**
	 * Prefix for the count path: processQuery appends the closed subquery and a final ")", giving
	 * "select count(*) from ( SELECT ... ) i )".
	 */
	private static final String Q_COUNT = " select count(*) from ( ";
    
	/**
	 * Outer select list plus the opening of the inner "select distinct" subquery, with no FROM
	 * clause; the full queries below begin with this same text. Each output column is computed by
	 * a stored package function from the inner row, and dt_avalia is turned into DD-MM-YYYY text.
	 */
	private static final String Q_SELECT = 
		"SELECT cse.p_manu_cse.devolve_nm_aluno(i.cd_curso, i.cd_aluno) as CdAlunoForm,  " +
		"alratro.p_strings.resumir_nome(cse.p_manu_cse.devolve_nm_aluno(i.cd_curso,i.cd_aluno),25,'N') as NmAlunoAbrev,  " +
		"cse.p_manu_cse.devolve_ds_sta_epo(i.cd_sta_epo) as CdStaEpoForm,  " +
		"cse.p_manu_cse.devolve_ds_status(i.cd_status) as CdStatusForm,  " +
		"cse.p_manu_cse.DEVOLVE_DS_AVALIA_AVA(i.cd_gru_ava,i.cd_avalia) as DsAvalia,  " +
		"cse.p_manu_cse.DEVOLVE_DS_TIPINS(i.cd_tip_ins) as CdTipoInscricaoForm,  " +
		"cse.p_manu_cse.DESC_TIP_ALUNO(i.cd_lectivo,i.cd_curso,i.cd_aluno,null,'S') as CdTiposAlunoForm ,  " +
		"TO_CHAR(i.dt_avalia, 'DD-MM-YYYY') as  CdDtAvalia, i.cd_curso as CdCurso, i.cd_aluno as CdAluno, I.VALIDADA AS Validada, " +
		"i.nr_avalia as CdNrAvalia, CdASCur as CdASCur " +
		"FROM (select distinct i.cd_curso, i.cd_aluno, I.VALIDADA ,i.nr_avalia , h.cd_a_s_cur as CdASCur," +
		"i.cd_lectivo ,i.cd_avalia ,i.cd_gru_ava ,i.cd_status, " + 
		" i.cd_tip_ins, i.dt_avalia,i.cd_sta_epo ";
	
    /**
     * Complete query used when neither codGruAva nor codAvalia is given. The subquery's opening
     * parenthesis stays unclosed so filter clauses can be appended, and processQuery later closes
     * it with " ) i ". Rows with cd_status 5 are excluded, as are history rows whose cd_act_cse is
     * not 'S'. The distinct collapses duplicates that arise when several docentes or turmas match
     * one enrolment. The NVL lets rows from the regência branch, whose cd_curso is null, match any
     * course, while t_doc_turma rows must match the student's course.
     */
    private static final String Q_SELECT_FIND_BY_PAUTAS_AVALIACAO_FINAL = 
    	"SELECT cse.p_manu_cse.devolve_nm_aluno(i.cd_curso, i.cd_aluno) as CdAlunoForm,  " +
    	"alratro.p_strings.resumir_nome(cse.p_manu_cse.devolve_nm_aluno(i.cd_curso,i.cd_aluno),25,'N') as NmAlunoAbrev,  " +
    	"cse.p_manu_cse.devolve_ds_sta_epo(i.cd_sta_epo) as CdStaEpoForm,  " +
    	"cse.p_manu_cse.devolve_ds_status(i.cd_status) as CdStatusForm,  " +
    	"cse.p_manu_cse.DEVOLVE_DS_AVALIA_AVA(i.cd_gru_ava,i.cd_avalia) as DsAvalia,  " +
    	"cse.p_manu_cse.DEVOLVE_DS_TIPINS(i.cd_tip_ins) as CdTipoInscricaoForm,  " +
    	"cse.p_manu_cse.DESC_TIP_ALUNO(i.cd_lectivo,i.cd_curso,i.cd_aluno,null,'S') as CdTiposAlunoForm ,  " +
    	"TO_CHAR(i.dt_avalia, 'DD-MM-YYYY') as  CdDtAvalia, i.cd_curso as CdCurso, i.cd_aluno as CdAluno, I.VALIDADA AS Validada, " +
    	"i.nr_avalia as CdNrAvalia, CdASCur as CdASCur " +
    	"FROM (select distinct i.cd_curso, i.cd_aluno, I.VALIDADA ,i.nr_avalia , h.cd_a_s_cur as CdASCur," +
    	"i.cd_lectivo ,i.cd_avalia ,i.cd_gru_ava ,i.cd_status, " +
    	" i.cd_tip_ins, i.dt_avalia,i.cd_sta_epo " +
        " from (  select i.cd_lectivo ,i.validada,i.cd_discip,i.cd_duracao, " +
    	"i.cd_gru_ava,i.cd_avalia_ava cd_avalia,a.cd_curso, a.cd_aluno , " +
    	"a.nr_avalia , a.dt_avalia, a.cd_sta_epo, i.cd_status, i.cd_turma_t, " +
    	"i.cd_turma_p, i.cd_turma_l,i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, " +
    	"i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins  " +
    	"from cse.t_inscri i, cse.t_avaluno a  " +
    	"where a.cd_curso = i.cd_curso    " +
    	"and a.cd_aluno = i.cd_aluno    " +
    	"and a.cd_lectivo = i.cd_lectivo    " +
    	"and a.cd_discip = i.cd_discip    " +
    	"and a.cd_duracao = i.cd_duracao    " +
    	"and a.cd_gru_ava = i.cd_gru_ava " + 
    	" and a.cd_avalia = i.cd_avalia_ava " +
    	" union  " +
    	" select i.cd_lectivo ,i.validada,i.cd_discip,i.cd_duracao, " +
    	"i.cd_gru_ava,i.cd_avalia_ava,i.cd_curso, i.cd_aluno , null as nr_avalia , null as dt_avalia, null as cd_sta_epo, i.cd_status, " +
    	"i.cd_turma_t, i.cd_turma_p, i.cd_turma_l,i.cd_turma_tp, i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins  " +
    	"from cse.t_inscri i " + 
    	" where i.cd_gru_ava is null " +
    	" and i.cd_avalia_ava is null " +
    	" ) i, " +
    	"(select cd_lectivo, cd_duracao,cd_discip, cd_turma, cd_curso, cd_docente from  csd.t_doc_turma t  " +
    	"union  " +
    	"select dr.cd_lectivo, cd_duracao, t.cd_discip, cd_turma, null cd_curso, cd_docente  " +
    	"from   vwdisciplina_regencia dr, turma t " +
    	" where  dr.cd_lectivo = t.cd_lectivo " +
    	" and    dr.cd_discip = t.cd_discip ) t, " +
    	"cse.t_turmas_turdis td, cse.t_histalun h " +
    	" where t.cd_lectivo = i.cd_lectivo " +
    	" and t.cd_discip = i.cd_discip " +
    	" and t.cd_duracao = i.cd_duracao" +
    	" and h.cd_lectivo = i.cd_lectivo " +
    	" and h.cd_Curso = i.cd_curso " +
    	" and h.cd_aluno = i.cd_aluno " +
    	" and nvl(t.cd_curso,i.cd_curso )  = i.cd_curso " +
    	" and td.cd_lectivo (+) = t.cd_lectivo " + 
    	" and td.cd_curso (+) = t.cd_curso " +
    	" and td.cd_discip (+) = t.cd_discip " +
    	" and td.turma (+) = t.cd_turma " +
    	" and i.cd_lectivo = ? " +
    	" and i.cd_duracao = ? " +
    	" and i.cd_discip = ? " +
    	" and i.cd_status <> 5 " +
    	" and h.cd_act_cse = 'S' ";	

    /**
     * Complete query used when codGruAva or codAvalia is given. It has the same outer select and
     * filters as the final-evaluation query but is built on the t_avaluno join that carries every
     * evaluation, which the appended WHERE_GRU_AVA and WHERE_AVALIA clauses then narrow.
     */
    private static final String Q_SELECT_FIND_BY_PAUTAS_FILTRO_AVALIACAO = 
    	"SELECT cse.p_manu_cse.devolve_nm_aluno(i.cd_curso, i.cd_aluno) as CdAlunoForm,  " +
		"alratro.p_strings.resumir_nome(cse.p_manu_cse.devolve_nm_aluno(i.cd_curso,i.cd_aluno),25,'N') as NmAlunoAbrev,  " +
		"cse.p_manu_cse.devolve_ds_sta_epo(i.cd_sta_epo) as CdStaEpoForm,  " +
		"cse.p_manu_cse.devolve_ds_status(i.cd_status) as CdStatusForm,  " +
		"cse.p_manu_cse.DEVOLVE_DS_AVALIA_AVA(i.cd_gru_ava,i.cd_avalia) as DsAvalia,  " +
		"cse.p_manu_cse.DEVOLVE_DS_TIPINS(i.cd_tip_ins) as CdTipoInscricaoForm,  " +
		"cse.p_manu_cse.DESC_TIP_ALUNO(i.cd_lectivo,i.cd_curso,i.cd_aluno,null,'S') as CdTiposAlunoForm ,  " +
		"TO_CHAR(i.dt_avalia, 'DD-MM-YYYY') as  CdDtAvalia, i.cd_curso as CdCurso, i.cd_aluno as CdAluno, I.VALIDADA AS Validada, " +
		"i.nr_avalia as CdNrAvalia, CdASCur as CdASCur " +
		"FROM (select distinct i.cd_curso, i.cd_aluno, I.VALIDADA ,i.nr_avalia , h.cd_a_s_cur as CdASCur," +
		"i.cd_lectivo ,i.cd_avalia ,i.cd_gru_ava ,i.cd_status, " + 
		" i.cd_tip_ins, i.dt_avalia,i.cd_sta_epo " +
        " from (  select  i.cd_lectivo ,i.validada,i.cd_discip,i.cd_duracao, " +
		"a.cd_gru_ava,a.cd_avalia,a.cd_curso, a.cd_aluno , " +  
		"a.nr_avalia , a.dt_avalia, a.cd_sta_epo, i.cd_status, " +
		"i.cd_turma_t, i.cd_turma_p, i.cd_turma_l,i.cd_turma_tp, " + 
		"i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s, i.cd_tip_ins   " +
		"from cse.t_inscri i, cse.t_avaluno a  " +
		"where a.cd_curso = i.cd_curso    " +
		"and a.cd_aluno = i.cd_aluno    " +
		"and a.cd_lectivo = i.cd_lectivo    " +
		"and a.cd_discip = i.cd_discip    " +  
		"and a.cd_duracao = i.cd_duracao    " +  
		") i,  " +
		"(select cd_lectivo, cd_duracao,cd_discip, cd_turma, cd_curso, cd_docente from  csd.t_doc_turma t  " +
		"union  " +
		"select dr.cd_lectivo, cd_duracao, t.cd_discip, cd_turma, null cd_curso, cd_docente  " +
		"from   vwdisciplina_regencia dr, turma t " +
		" where  dr.cd_lectivo = t.cd_lectivo " +
		" and    dr.cd_discip = t.cd_discip ) t,  " +
		" cse.t_turmas_turdis td, cse.t_histalun h " +
		" where t.cd_lectivo = i.cd_lectivo " +
		" and t.cd_discip = i.cd_discip " +
		" and t.cd_duracao = i.cd_duracao" +
		" and nvl(t.cd_curso,i.cd_curso )  = i.cd_curso " +
		" and h.cd_lectivo = i.cd_lectivo " +
		" and h.cd_Curso = i.cd_curso " +
		" and h.cd_aluno = i.cd_aluno " +
		" and td.cd_lectivo (+) = t.cd_lectivo " + 
		" and td.cd_curso (+) = t.cd_curso " +
		" and td.cd_discip (+) = t.cd_discip " + 
		" and td.turma (+) = t.cd_turma " +
		" and i.cd_lectivo = ? " +
		" and i.cd_duracao = ? " +
		" and i.cd_discip = ? " + 
		" and i.cd_status <> 5 " + 
		" and h.cd_act_cse = 'S' ";	

	/**
	 * Appended inside the subquery before it is closed, so it filters the inner i alias; in the
	 * filtered query this column comes from t_avaluno.
	 */
	private static final String WHERE_AVALIA = " and i.cd_avalia = ? ";
	/**
	 * True when the bound turma code equals any of the eight turma columns of the enrolment; for
	 * example, "T1" matches a row whose cd_turma_p is "T1" even if cd_turma_t differs.
	 */
	private static final String WHERE_CD_TURMA = " and ? in (i.cd_turma_t,i.cd_turma_p,i.cd_turma_l,i.cd_turma_tp ,i.cd_turma_e ,i.cd_turma_o ,i.cd_turma_c ,i.cd_turma_s ) ";
	/**
	 * Filters on the docente from either branch of the turma union, so a docente matching only
	 * through vwdisciplina_regencia also qualifies.
	 */
	private static final String WHERE_COD_DOCENTE = " and t.cd_docente = ? ";
	private static final String WHERE_GRU_AVA = " and i.cd_gru_ava = ? ";
	/**
	 * td is outer-joined, but this equality still drops rows with no t_turmas_turdis match,
	 * because a null TURMA_UNICA never equals the bound value.
	 */
	private static final String WHERE_TURMA_UNICA = " and td.TURMA_UNICA = ? ";
	
	/**
	 * Returns the shared instance, creating it on the first call; the whole method is
	 * synchronized, so concurrent first calls create only one instance.
	 */
	public static synchronized PautaOracleHome getHome(){
		if (instance == null) {
			synchronized (PautaOracleHome.class) {
				if (instance == null) {
					synchronized (PautaOracleHome.class) {
						instance = new PautaOracleHome();
					}
				}
			}
		}
		return instance;
	}
    
    
	/**
	 * Conta as linhas de pauta para dado ano lectivo, duracao, grupo de avaliacao,
	 * avaliacao, disciplina, turma e docente.
	 * 
	 * @param codAnoLectivo
	 * @param codDuracao
	 * @param codGruAva
	 * @param codAvalia
	 * @param codDiscip
	 * @param cdTurma
	 * @param cdTurmaUnica
	 * @param codDocente
	 * @return total de linhas de pauta existentes
	 */
	public long countPautas(String codAnoLectivo, String codDuracao, Integer codGruAva ,Integer codAvalia, 
			Long codDiscip , String cdTurma, String cdTurmaUnica, Integer codDocente) throws SQLException {
		// Runs the count path; orderBy is passed as null because ordering does not change a count.
		ArrayList list = processQuery(codAnoLectivo, codDuracao, codGruAva, codAvalia, codDiscip, cdTurma, cdTurmaUnica,codDocente , null, true);
		// The list holds one Long when the count row was read; a null or empty list gives 0.
		if (list != null && list.size() > 0)
			return ((Long) list.get(0));
		else
			return 0;
	}
   
    /**
     * Encontra as linhas de pauta para dado ano lectivo, duracao, grupo de avaliacao,
     * avaliacao, disciplina, turma e docente.
	 * 
     * @param codAnoLectivo
	 * @param codDuracao
	 * @param codGruAva
	 * @param codAvalia
	 * @param codDiscip
	 * @param cdTurma
	 * @param cdTurmaUnica
	 * @param codDocente
	 * @param orderBy clausula que indica a ordenacao a ser feita
	 * @return lista das linhas de pauta existentes ordenadas
	 */    
   public ArrayList<PautaData> findPautas(String codAnoLectivo, String codDuracao, Integer codGruAva ,Integer codAvalia, 
		   Long codDiscip , String cdTurma, String cdTurmaUnica, Integer codDocente, OrderByClause orderBy) throws SQLException {
		// Runs the list path; rows are mapped through the inherited curListRowsData and ordered by
		// orderBy when it is not null.
		return processQuery(codAnoLectivo, codDuracao, codGruAva, codAvalia, codDiscip, cdTurma, cdTurmaUnica, codDocente , orderBy, false);
	}
   
   
   /**
    * Processa a query 
    * 
    * @param codAnoLectivo
	 * @param codDuracao
	 * @param codGruAva
	 * @param codAvalia
	 * @param codDiscip
	 * @param cdTurma
	 * @param cdTurmaUnica
	 * @param codDocente
	 * @param orderBy clausula que indica a ordenacao a ser feita
     * @param countOnly indica se apenas e pretendido devolver o numero de resultados
     */
    private ArrayList processQuery(String codAnoLectivo, String codDuracao, Integer codGruAva, 
    		Integer codAvalia, Long codDiscip, String cdTurma, String cdTurmaUnica, Integer codDocente,
    		OrderByClause orderBy, boolean countOnly) throws SQLException {
   
			// Stays null unless the query completes; an SQLException propagates after the finally
			// block has closed the resources.
			ArrayList res = null;
			Connection conn = null;
			PreparedStatement prepStat = null;
	   
			try {
				// Next JDBC parameter index: the three fixed placeholders take 1 to 3, and each
				// optional filter present takes the next one.
				int pos = 1;
				// A connection is obtained on each call and closed in the finally block.
				conn = AlratroNetDataUtil.getAlratroConnection();
				
				// Define query
				String query;
				
				// Grupo de avaliacao e avaliacao nao indicados
				if (codGruAva == null && codAvalia == null)
					query = Q_SELECT_FIND_BY_PAUTAS_AVALIACAO_FINAL;
				else
					query = Q_SELECT_FIND_BY_PAUTAS_FILTRO_AVALIACAO;
				// Clauses are appended in a fixed order (group, evaluation, turma, turma_unica,
				// docente) that the binding code below repeats. For example, codGruAva=2 and
				// cdTurma "T1" with the rest absent append WHERE_GRU_AVA then WHERE_CD_TURMA,
				// binding 2 at index 4 and "T1" at index 5.
				if (codGruAva != null)
					query += WHERE_GRU_AVA;
				if (codAvalia != null)
					query += WHERE_AVALIA;
				// An empty turma string is treated like null and adds no filter; the same test
				// guards the binding below, keeping placeholder count and bound values equal.
				if (cdTurma != null && !cdTurma.equals(""))
					query += WHERE_CD_TURMA;
				if (cdTurmaUnica != null && !cdTurmaUnica.equals(""))
					query += WHERE_TURMA_UNICA;
				if(codDocente != null)
					query += WHERE_COD_DOCENTE;
				
				// Closes the inner select distinct subquery opened by the base query and aliases
				// it i for the outer select list.
				query+= " ) i ";
				// Counting ignores orderBy. Otherwise prepareQuery receives the finished query and
				// its return value replaces it.
				if (countOnly)
					query = Q_COUNT + query + ")";
	    
				else  if (orderBy != null)
					query = orderBy.prepareQuery(query);
				
				//create a select statement
				prepStat = conn.prepareStatement(query);
				
				prepStat.setString(pos++, codAnoLectivo);
				prepStat.setString(pos++, codDuracao);
				// codDiscip is unboxed here, so callers must pass a non-null value.
				prepStat.setLong(pos++, codDiscip);
				if (codGruAva != null)
					prepStat.setInt(pos++, codGruAva);
				if (codAvalia != null)
					prepStat.setInt(pos++, codAvalia);
				if (cdTurma != null && !cdTurma.equals(""))
					prepStat.setString(pos++,cdTurma );
				if (cdTurmaUnica != null && ! cdTurmaUnica.equals("")) {
					prepStat.setString(pos++,cdTurmaUnica);
				}
				// The int docente code is widened to long for setLong.
				if(codDocente != null)
					prepStat.setLong(pos++, codDocente.intValue());
			
				//execute the statement
				ResultSet resSet = prepStat.executeQuery();
				// A count query returns one row; its first column is wrapped in a Long so
				// countPautas can read list element 0.
				if (countOnly){
					if (resSet.next()){
						res = new ArrayList();
						res.add(new Long(resSet.getLong(1)));
					}
				}
				else{
					// Row mapping is left to the inherited helper, using the data class declared
					// on PautaHome.
					res = curListRowsData(resSet, PautaHome.DATA_OBJECT_CLASS);
				}
				
			}
			finally {
				// The statement is closed before the connection; under JDBC, closing the statement
				// also closes its ResultSet. Errors while closing are swallowed so they do not
				// replace an exception thrown by the query.
				try{if (prepStat != null) prepStat.close();} catch(Throwable t) {/* ignored */}        
				try{if (conn != null) conn.close();} catch(Throwable t) {/* ignored */}
			}
			return res;
		}

	
}
