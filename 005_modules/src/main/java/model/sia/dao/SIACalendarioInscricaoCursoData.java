/*
 * Fields fall in two groups: text copied from the stored calendar row, and the eight Boolean
 * period flags plus alterado, which start false and are set afterwards. The class does no work
 * itself; every setter stores its argument as is.
 */
package model.sia.dao;

import java.io.Serializable;

/**
 * An enrolment calendar (CAL_INSC_CURSO) of a course, institution, degree or student scope (ambito M, I or A): its enrolment, preparation, re-enrolment and turma-choice periods (dates as dd-mm-yyyy hh24:mi:ss), whether each is running now (S/N), and the student types it is for. The NoFuturo/NoPassado flags are worked out by the task that picks the calendar in force.
 */
public class SIACalendarioInscricaoCursoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ambito;
	private String disponivel;
	private String tiposALuno;
	/**
	 * Bounds of the enrolment period as dd-mm-yyyy hh24:mi:ss text. They order by time only after
	 * parsing, not as strings.
	 */
	private String dtInicio;
	private String dtFim;
	/**
	 * Raw text on how turmas are chosen. escolhaTurmasIncrDef further down is a separate text
	 * field, and this class checks neither.
	 */
	private String modoEscolhaTurmas;
	private String preparacaoInscricoesActiva;
	/**
	 * Each period keeps its S/N flag next to its two dates: periodoPreparacao with
	 * dtPreparacaoInicial and dtPreparacaoFinal, periodoReinscricao and periodoAntesReinscricao
	 * with dtReinscInicial and dtReinscFinal, and periodoIncricaoTurmas and
	 * periodoEntreIscrEscTurmas with dtInicioTurmas and dtFimTurmas.
	 */
	private String periodoPreparacao;
	private String dtPreparacaoInicial;
	private String dtPreparacaoFinal;
	private String periodoReinscricao;
	private String periodoAntesReinscricao;
	private String dtReinscInicial;
	private String dtReinscFinal;
	private String escolhaTurmasIncrDef;
	private String periodoIncricaoTurmas;
	private String periodoEntreIscrEscTurmas;
	private String dtInicioTurmas;
	private String dtFimTurmas;
	/**
	 * The flags are Boolean objects, not primitives. They start as Boolean.FALSE, so unboxing one
	 * in a condition works before anything sets it. Passing null to a setter undoes that, and the
	 * unboxing then throws NullPointerException.
	 */
	private Boolean dtInscricaoNoFuturo = Boolean.FALSE;
	private Boolean dtInscricaoNoPassado = Boolean.FALSE;
	/**
	 * Four periods each have a NoFuturo and a NoPassado flag: enrolment, definitive turmas,
	 * preparation and re-enrolment. Two false values are also what a calendar nobody has judged
	 * reads as.
	 */
	private Boolean dtInscricaoTurmasDefinitivasNoFuturo = Boolean.FALSE;
	private Boolean dtInscricaoTurmasDefinitivasNoPassado = Boolean.FALSE;
	private Boolean dtPreparacaoInscricaoNoFuturo = Boolean.FALSE;
	private Boolean dtPreparacaoInscricaoNoPassado = Boolean.FALSE;
	private Boolean dtReinscricaoNoFuturo = Boolean.FALSE;
	private Boolean dtReinscricaoNoPassado = Boolean.FALSE;
	/**
	 * Unlike the period flags it is a primitive boolean, so it cannot be null and starts false.
	 */
	private boolean alterado;

	public String getAmbito() { return ambito; }
	public void setAmbito(String ambito) {this.ambito = ambito; }
	public String getDisponivel() { return disponivel; }
	public void setDisponivel(String disponivel) {this.disponivel = disponivel; }
	public String getTiposALuno() { return tiposALuno; }
	public void setTiposALuno(String tiposALuno) {this.tiposALuno = tiposALuno; }
	public String getDtInicio() { return dtInicio; }
	public void setDtInicio(String dtInicio) {this.dtInicio = dtInicio; }
	public String getDtFim() { return dtFim; }
	public void setDtFim(String dtFim) {this.dtFim = dtFim; }
	public String getModoEscolhaTurmas() { return modoEscolhaTurmas; }
	public void setModoEscolhaTurmas(String modoEscolhaTurmas) {this.modoEscolhaTurmas = modoEscolhaTurmas; }
	public String getPreparacaoInscricoesActiva() { return preparacaoInscricoesActiva; }
	public void setPreparacaoInscricoesActiva(String preparacaoInscricoesActiva) {this.preparacaoInscricoesActiva = preparacaoInscricoesActiva; }
	public String getPeriodoPreparacao() { return periodoPreparacao; }
	public void setPeriodoPreparacao(String periodoPreparacao) {this.periodoPreparacao = periodoPreparacao; }
	public String getDtPreparacaoInicial() { return dtPreparacaoInicial; }
	public void setDtPreparacaoInicial(String dtPreparacaoInicial) {this.dtPreparacaoInicial = dtPreparacaoInicial; }
	public String getDtPreparacaoFinal() { return dtPreparacaoFinal; }
	public void setDtPreparacaoFinal(String dtPreparacaoFinal) {this.dtPreparacaoFinal = dtPreparacaoFinal; }
	public String getPeriodoReinscricao() { return periodoReinscricao; }
	public void setPeriodoReinscricao(String periodoReinscricao) {this.periodoReinscricao = periodoReinscricao; }
	public String getPeriodoAntesReinscricao() { return periodoAntesReinscricao; }
	public void setPeriodoAntesReinscricao(String periodoAntesReinscricao) {this.periodoAntesReinscricao = periodoAntesReinscricao; }
	public String getDtReinscInicial() { return dtReinscInicial; }
	public void setDtReinscInicial(String dtReinscInicial) {this.dtReinscInicial = dtReinscInicial; }
	public String getDtReinscFinal() { return dtReinscFinal; }
	public void setDtReinscFinal(String dtReinscFinal) {this.dtReinscFinal = dtReinscFinal; }
	public String getEscolhaTurmasIncrDef() { return escolhaTurmasIncrDef; }
	public void setEscolhaTurmasIncrDef(String escolhaTurmasIncrDef) {this.escolhaTurmasIncrDef = escolhaTurmasIncrDef; }
	public String getPeriodoIncricaoTurmas() { return periodoIncricaoTurmas; }
	public void setPeriodoIncricaoTurmas(String periodoIncricaoTurmas) {this.periodoIncricaoTurmas = periodoIncricaoTurmas; }
	public String getPeriodoEntreIscrEscTurmas() { return periodoEntreIscrEscTurmas; }
	public void setPeriodoEntreIscrEscTurmas(String periodoEntreIscrEscTurmas) {this.periodoEntreIscrEscTurmas = periodoEntreIscrEscTurmas; }
	public String getDtInicioTurmas() { return dtInicioTurmas; }
	public void setDtInicioTurmas(String dtInicioTurmas) {this.dtInicioTurmas = dtInicioTurmas; }
	public String getDtFimTurmas() { return dtFimTurmas; }
	public void setDtFimTurmas(String dtFimTurmas) {this.dtFimTurmas = dtFimTurmas; }
	/**
	 * These getters use the is prefix but return the Boolean wrapper, so callers receive the
	 * object reference and unbox it themselves.
	 */
	public Boolean isDtInscricaoNoFuturo() { return dtInscricaoNoFuturo; }
	public void setDtInscricaoNoFuturo(Boolean dtInscricaoNoFuturo) { this.dtInscricaoNoFuturo = dtInscricaoNoFuturo; }
	public Boolean isDtInscricaoNoPassado() { return dtInscricaoNoPassado; }
	public void setDtInscricaoNoPassado(Boolean dtInscricaoNoPassado) { this.dtInscricaoNoPassado = dtInscricaoNoPassado; }
	public Boolean isDtInscricaoTurmasDefinitivasNoFuturo() { return dtInscricaoTurmasDefinitivasNoFuturo; }
	public void setDtInscricaoTurmasDefinitivasNoFuturo(Boolean dtInscricaoTurmasDefinitivasNoFuturo) { this.dtInscricaoTurmasDefinitivasNoFuturo = dtInscricaoTurmasDefinitivasNoFuturo; }
	public Boolean isDtInscricaoTurmasDefinitivasNoPassado() { return dtInscricaoTurmasDefinitivasNoPassado; }
	public void setDtInscricaoTurmasDefinitivasNoPassado(Boolean dtInscricaoTurmasDefinitivasNoPassado) { this.dtInscricaoTurmasDefinitivasNoPassado = dtInscricaoTurmasDefinitivasNoPassado; }
	public Boolean isDtPreparacaoInscricaoNoFuturo() { return dtPreparacaoInscricaoNoFuturo; }
	public void setDtPreparacaoInscricaoNoFuturo(Boolean dtPreparacaoInscricaoNoFuturo) { this.dtPreparacaoInscricaoNoFuturo = dtPreparacaoInscricaoNoFuturo; }
	public Boolean isDtPreparacaoInscricaoNoPassado() { return dtPreparacaoInscricaoNoPassado; }
	public void setDtPreparacaoInscricaoNoPassado(Boolean dtPreparacaoInscricaoNoPassado) { this.dtPreparacaoInscricaoNoPassado = dtPreparacaoInscricaoNoPassado; }
	public Boolean isDtReinscricaoNoFuturo() { return dtReinscricaoNoFuturo; }
	public void setDtReinscricaoNoFuturo(Boolean dtReinscricaoNoFuturo) { this.dtReinscricaoNoFuturo = dtReinscricaoNoFuturo; }
	public Boolean isDtReinscricaoNoPassado() { return dtReinscricaoNoPassado; }
	public void setDtReinscricaoNoPassado(Boolean dtReinscricaoNoPassado) { this.dtReinscricaoNoPassado = dtReinscricaoNoPassado; }
	/** Whether the course calendar was replaced by the one in force now. */
	public boolean isAlterado() { return alterado; }
	public void setAlterado(boolean alterado) { this.alterado = alterado; }

}
