/*
 * Reads the active row of config_sia_optico through the QueryHome helpers and returns it as a
 * ConfiguracaoSIAData. One fixed query does the work, and callers reach it via
 * getHome().findActiva(). All date columns are formatted as text by the database. The result is
 * null when no row has ativo = 'S'.
 */
package model.sia.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the active configuration of the enrolments (config_sia_optico).
 */
public class ConfiguracaoSIAOracleHome extends QueryHome<ConfiguracaoSIAData> {

	/**
	 * Timestamps are converted to 'dd-mm-yyyy hh24:mi:ss' text in SQL, so callers receive strings
	 * and must parse them in that exact pattern. DescricaoPeriodo is not a column: the database
	 * function calc.devolve_ds_periodo derives it from cd_duracao. The only filter is ativo = 'S'
	 * and there is no ORDER BY, so the query can return several rows.
	 */
	private static final String Q_ACTIVA = "select cd_lectivo as AnoLectivo, cd_duracao as Periodo, calc.devolve_ds_periodo(cd_duracao) as DescricaoPeriodo, "
			+ "periodos_disp as PeriodosDisponiveis, to_char(data_inicial, 'dd-mm-yyyy hh24:mi:ss') as DataInicial, "
			+ "to_char(data_final, 'dd-mm-yyyy hh24:mi:ss') as DataFinal, dias_aviso_ini_insc as DiasAvisoInicioInsc, "
			+ "exe_prep_mat as ExecutarPreparacaoMatricula, to_char(dt_ini_prep, 'dd-mm-yyyy hh24:mi:ss') as DataPreparacaoInicial, "
			+ "to_char(dt_fim_prep, 'dd-mm-yyyy hh24:mi:ss') as DataPreparacaoFinal, modo_esc_turmas as ModoEscolhaTurmas, "
			+ "modo_esc_tur_ins_def as EscolhaTurmasIncrDef, ambito_esc_tur_def as AmbitoEscolhaTurmasDefinitivas, "
			+ "to_char(data_ini_turmas, 'dd-mm-yyyy hh24:mi:ss') as DataInicioTurmas, "
			+ "to_char(data_fin_turmas, 'dd-mm-yyyy hh24:mi:ss') as DataFimTurmas, "
			+ "to_char(data_ini_reinsc, 'dd-mm-yyyy hh24:mi:ss') as DataReinscricaoInicial, "
			+ "to_char(data_fin_reinsc, 'dd-mm-yyyy hh24:mi:ss') as DataReinscricaoFinal, impressao_dupli as ImprimirDuplicado, "
			+ "imprimir_ref_mb as ImprimirRefMB, imprimir_horario as ImprimirHorario, tornar_defenitivas as TornarDefinitivas, "
			+ "ects_modular as EctsModular, atrb1_tur_disp as AtribPrimeiraDisp, base_atrib_turmas as BaseAtribTurmas, "
			+ "atrb_tur_dis_anoalu_aluno as AtribTurmaDisAnoAluno, atrbturdisadiantaluno as AtribTurmaDisAdiantadas, "
			+ "pm_calc_prop as CalcularPropinasPrep, pm_permite_esc_modalidade as EscolherModalidadePrep, "
			+ "pm_ambito_alt_reg_estd as PrepMatAmbitoAltRegEstd, pm_alteracao_reg_estudo as PrepMatAlteracaoregEstudo, "
			+ "dias_uteis_apos_insc as DiasUteisAposInscricao, nr_max_alteracoes as NumeroMaximoAlteracoesPermitidas, "
			+ "insc_com_interrupcao as InscricaoComInterrupcao, sit_alu_exclusao as SituacoesAlunoExclusao, "
			+ "pm_sit_alu_exclusao as SituacoesAlunoExclusaoPreparacao, sit_alu_excl_hist_ant as SituacoesAlunoExclusaoHistoricoAnterior, "
			+ "tip_alu_excl_hist_ant as TiposAlunoExclusaoHistoricoAnterior, "
			+ "excl_alu_ascur_hist_ant_ult_plan as ExcluirAluASCurHistAntSejaUltPlanEst, graus_curso as Graus, pm_graus_curso as GrausPreparacao, "
			+ "turma_unica_por_periodo as TurmaUnicaPorPeriodo, valida_correspondencias as ValidaCorrespondencias, "
			+ "esc_ord_turmas_unicas as EscolhaOrdenacaoTurmasUnicas, esc_ord_tur_uni_periodos as EscolhaOrdenacaoTurmaUnicaPeriodos from config_sia_optico where ativo = 'S'";

	/**
	 * Created eagerly and shared by every caller of getHome. The private constructor prevents any
	 * other instance.
	 */
	private static final ConfiguracaoSIAOracleHome home = new ConfiguracaoSIAOracleHome();

	private ConfiguracaoSIAOracleHome() {
		// Hands QueryHome the class that each result row is built as.
		super(ConfiguracaoSIAData.class);
	}

	public static ConfiguracaoSIAOracleHome getHome() {
		return home;
	}

	/** The active configuration; null when none is active. */
	public ConfiguracaoSIAData findActiva() throws SQLException {
		// Takes the first row of the query, which has no parameters. If several rows are active,
		// nothing in the query decides which one comes first.
		return first(Q_ACTIVA);
	}
}
