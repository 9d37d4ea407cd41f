/*
 * Holds one configuration row as a mutable JavaBean: all 44 properties are Strings with a plain
 * getter and setter. Nothing is parsed, checked or defaulted, so each property reads null until
 * set and keeps whatever text it was given. Equality is by identity, since equals and hashCode are
 * not overridden. Readers must parse flags, dates and numbers themselves and cope with null.
 */
package model.sia.dao;

import java.io.Serializable;

/**
 * The active configuration of the enrolments (config_sia_optico, ativo = S) as stored: flags S/N, dates as dd-mm-yyyy hh24:mi:ss, lists comma separated.
 */
public class ConfiguracaoSIAData implements Serializable {

	/**
	 * Fixed at 1, so Java serialization still reads streams written before a String property was
	 * added or removed, leaving a missing property null. Changing a property's type instead makes
	 * reading fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Year and period codes are text, so they compare with equals, not numerically. A leading zero
	 * or a trailing space makes two otherwise equal codes differ.
	 */
	private String anoLectivo;
	private String periodo;
	/**
	 * Nothing ties this description to the code in periodo, so setting one does not change the
	 * other.
	 */
	private String descricaoPeriodo;
	/**
	 * A comma-separated list kept whole. Splitting on commas leaves any blanks around items, so
	 * trim each item before comparing it with a single code.
	 */
	private String periodosDisponiveis;
	/**
	 * Because the day comes first in this text form, string order is not date order. Parse with a
	 * matching pattern such as dd-MM-yyyy HH:mm:ss before comparing.
	 */
	private String dataInicial;
	private String dataFinal;
	/**
	 * If read as a number, note that Integer.parseInt throws NumberFormatException on null, empty
	 * or blank-padded text, so check and trim first.
	 */
	private String diasAvisoInicioInsc;
	/**
	 * An S/N flag whose null is neither value. A test such as "S".equals(value) treats an unset
	 * flag as N without a NullPointerException.
	 */
	private String executarPreparacaoMatricula;
	/**
	 * Same text date form as dataInicial and dataFinal, with the same need to parse before
	 * comparing.
	 */
	private String dataPreparacaoInicial;
	private String dataPreparacaoFinal;
	private String modoEscolhaTurmas;
	private String escolhaTurmasIncrDef;
	private String ambitoEscolhaTurmasDefinitivas;
	/**
	 * Another start and end pair in the same text form; no check keeps the start before the end.
	 */
	private String dataInicioTurmas;
	private String dataFimTurmas;
	/**
	 * As with every date pair here, either end may be null, and an unparsed comparison would order
	 * by day first.
	 */
	private String dataReinscricaoInicial;
	private String dataReinscricaoFinal;
	/**
	 * S/N flags, each independent, with no default when absent.
	 */
	private String imprimirDuplicado;
	private String imprimirRefMB;
	private String imprimirHorario;
	private String tornarDefinitivas;
	private String ectsModular;
	private String atribPrimeiraDisp;
	private String baseAtribTurmas;
	private String atribTurmaDisAnoAluno;
	private String atribTurmaDisAdiantadas;
	private String calcularPropinasPrep;
	private String escolherModalidadePrep;
	private String prepMatAmbitoAltRegEstd;
	private String prepMatAlteracaoregEstudo;
	/**
	 * Numeric-looking text, like diasAvisoInicioInsc; an empty string and null both fail parsing.
	 */
	private String diasUteisAposInscricao;
	private String numeroMaximoAlteracoesPermitidas;
	private String inscricaoComInterrupcao;
	/**
	 * These are separate lists, so a value listed here says nothing about
	 * situacoesAlunoExclusaoPreparacao or the historical lists below. Each list must be set on its
	 * own.
	 */
	private String situacoesAlunoExclusao;
	private String situacoesAlunoExclusaoPreparacao;
	private String situacoesAlunoExclusaoHistoricoAnterior;
	private String tiposAlunoExclusaoHistoricoAnterior;
	private String excluirAluASCurHistAntSejaUltPlanEst;
	/**
	 * Comma-separated lists. The similar grausCurso list taken by
	 * CalendarioInscricaoOracleHome.findByCurso is matched by wrapping both sides in commas, so
	 * blanks after commas stop a match: ',1, 2,' does not contain ',2,'.
	 */
	private String graus;
	private String grausPreparacao;
	private String turmaUnicaPorPeriodo;
	private String validaCorrespondencias;
	private String escolhaOrdenacaoTurmasUnicas;
	private String escolhaOrdenacaoTurmaUnicaPeriodos;

	/**
	 * Getters and setters store and return the reference unchanged, with no trimming or copying.
	 * Since String is immutable, sharing it cannot leak later changes in either direction.
	 */
	public String getAnoLectivo() { return anoLectivo; }
	public void setAnoLectivo(String anoLectivo) {this.anoLectivo = anoLectivo; }
	public String getPeriodo() { return periodo; }
	public void setPeriodo(String periodo) {this.periodo = periodo; }
	public String getDescricaoPeriodo() { return descricaoPeriodo; }
	public void setDescricaoPeriodo(String descricaoPeriodo) {this.descricaoPeriodo = descricaoPeriodo; }
	public String getPeriodosDisponiveis() { return periodosDisponiveis; }
	public void setPeriodosDisponiveis(String periodosDisponiveis) {this.periodosDisponiveis = periodosDisponiveis; }
	public String getDataInicial() { return dataInicial; }
	public void setDataInicial(String dataInicial) {this.dataInicial = dataInicial; }
	public String getDataFinal() { return dataFinal; }
	public void setDataFinal(String dataFinal) {this.dataFinal = dataFinal; }
	public String getDiasAvisoInicioInsc() { return diasAvisoInicioInsc; }
	public void setDiasAvisoInicioInsc(String diasAvisoInicioInsc) {this.diasAvisoInicioInsc = diasAvisoInicioInsc; }
	public String getExecutarPreparacaoMatricula() { return executarPreparacaoMatricula; }
	public void setExecutarPreparacaoMatricula(String executarPreparacaoMatricula) {this.executarPreparacaoMatricula = executarPreparacaoMatricula; }
	public String getDataPreparacaoInicial() { return dataPreparacaoInicial; }
	public void setDataPreparacaoInicial(String dataPreparacaoInicial) {this.dataPreparacaoInicial = dataPreparacaoInicial; }
	public String getDataPreparacaoFinal() { return dataPreparacaoFinal; }
	public void setDataPreparacaoFinal(String dataPreparacaoFinal) {this.dataPreparacaoFinal = dataPreparacaoFinal; }
	public String getModoEscolhaTurmas() { return modoEscolhaTurmas; }
	public void setModoEscolhaTurmas(String modoEscolhaTurmas) {this.modoEscolhaTurmas = modoEscolhaTurmas; }
	public String getEscolhaTurmasIncrDef() { return escolhaTurmasIncrDef; }
	public void setEscolhaTurmasIncrDef(String escolhaTurmasIncrDef) {this.escolhaTurmasIncrDef = escolhaTurmasIncrDef; }
	public String getAmbitoEscolhaTurmasDefinitivas() { return ambitoEscolhaTurmasDefinitivas; }
	public void setAmbitoEscolhaTurmasDefinitivas(String ambitoEscolhaTurmasDefinitivas) {this.ambitoEscolhaTurmasDefinitivas = ambitoEscolhaTurmasDefinitivas; }
	public String getDataInicioTurmas() { return dataInicioTurmas; }
	public void setDataInicioTurmas(String dataInicioTurmas) {this.dataInicioTurmas = dataInicioTurmas; }
	public String getDataFimTurmas() { return dataFimTurmas; }
	public void setDataFimTurmas(String dataFimTurmas) {this.dataFimTurmas = dataFimTurmas; }
	public String getDataReinscricaoInicial() { return dataReinscricaoInicial; }
	public void setDataReinscricaoInicial(String dataReinscricaoInicial) {this.dataReinscricaoInicial = dataReinscricaoInicial; }
	public String getDataReinscricaoFinal() { return dataReinscricaoFinal; }
	public void setDataReinscricaoFinal(String dataReinscricaoFinal) {this.dataReinscricaoFinal = dataReinscricaoFinal; }
	public String getImprimirDuplicado() { return imprimirDuplicado; }
	/**
	 * Any text is accepted, including values other than S and N; callers that branch on the flag
	 * decide what such a value means.
	 */
	public void setImprimirDuplicado(String imprimirDuplicado) {this.imprimirDuplicado = imprimirDuplicado; }
	public String getImprimirRefMB() { return imprimirRefMB; }
	public void setImprimirRefMB(String imprimirRefMB) {this.imprimirRefMB = imprimirRefMB; }
	public String getImprimirHorario() { return imprimirHorario; }
	public void setImprimirHorario(String imprimirHorario) {this.imprimirHorario = imprimirHorario; }
	public String getTornarDefinitivas() { return tornarDefinitivas; }
	public void setTornarDefinitivas(String tornarDefinitivas) {this.tornarDefinitivas = tornarDefinitivas; }
	public String getEctsModular() { return ectsModular; }
	public void setEctsModular(String ectsModular) {this.ectsModular = ectsModular; }
	public String getAtribPrimeiraDisp() { return atribPrimeiraDisp; }
	public void setAtribPrimeiraDisp(String atribPrimeiraDisp) {this.atribPrimeiraDisp = atribPrimeiraDisp; }
	public String getBaseAtribTurmas() { return baseAtribTurmas; }
	public void setBaseAtribTurmas(String baseAtribTurmas) {this.baseAtribTurmas = baseAtribTurmas; }
	public String getAtribTurmaDisAnoAluno() { return atribTurmaDisAnoAluno; }
	public void setAtribTurmaDisAnoAluno(String atribTurmaDisAnoAluno) {this.atribTurmaDisAnoAluno = atribTurmaDisAnoAluno; }
	public String getAtribTurmaDisAdiantadas() { return atribTurmaDisAdiantadas; }
	public void setAtribTurmaDisAdiantadas(String atribTurmaDisAdiantadas) {this.atribTurmaDisAdiantadas = atribTurmaDisAdiantadas; }
	public String getCalcularPropinasPrep() { return calcularPropinasPrep; }
	public void setCalcularPropinasPrep(String calcularPropinasPrep) {this.calcularPropinasPrep = calcularPropinasPrep; }
	public String getEscolherModalidadePrep() { return escolherModalidadePrep; }
	public void setEscolherModalidadePrep(String escolherModalidadePrep) {this.escolherModalidadePrep = escolherModalidadePrep; }
	public String getPrepMatAmbitoAltRegEstd() { return prepMatAmbitoAltRegEstd; }
	public void setPrepMatAmbitoAltRegEstd(String prepMatAmbitoAltRegEstd) {this.prepMatAmbitoAltRegEstd = prepMatAmbitoAltRegEstd; }
	public String getPrepMatAlteracaoregEstudo() { return prepMatAlteracaoregEstudo; }
	public void setPrepMatAlteracaoregEstudo(String prepMatAlteracaoregEstudo) {this.prepMatAlteracaoregEstudo = prepMatAlteracaoregEstudo; }
	public String getDiasUteisAposInscricao() { return diasUteisAposInscricao; }
	public void setDiasUteisAposInscricao(String diasUteisAposInscricao) {this.diasUteisAposInscricao = diasUteisAposInscricao; }
	public String getNumeroMaximoAlteracoesPermitidas() { return numeroMaximoAlteracoesPermitidas; }
	/**
	 * A negative or oversized value is stored as given, and any range check belongs to whoever
	 * parses it.
	 */
	public void setNumeroMaximoAlteracoesPermitidas(String numeroMaximoAlteracoesPermitidas) {this.numeroMaximoAlteracoesPermitidas = numeroMaximoAlteracoesPermitidas; }
	public String getInscricaoComInterrupcao() { return inscricaoComInterrupcao; }
	public void setInscricaoComInterrupcao(String inscricaoComInterrupcao) {this.inscricaoComInterrupcao = inscricaoComInterrupcao; }
	public String getSituacoesAlunoExclusao() { return situacoesAlunoExclusao; }
	public void setSituacoesAlunoExclusao(String situacoesAlunoExclusao) {this.situacoesAlunoExclusao = situacoesAlunoExclusao; }
	public String getSituacoesAlunoExclusaoPreparacao() { return situacoesAlunoExclusaoPreparacao; }
	public void setSituacoesAlunoExclusaoPreparacao(String situacoesAlunoExclusaoPreparacao) {this.situacoesAlunoExclusaoPreparacao = situacoesAlunoExclusaoPreparacao; }
	public String getSituacoesAlunoExclusaoHistoricoAnterior() { return situacoesAlunoExclusaoHistoricoAnterior; }
	public void setSituacoesAlunoExclusaoHistoricoAnterior(String situacoesAlunoExclusaoHistoricoAnterior) {this.situacoesAlunoExclusaoHistoricoAnterior = situacoesAlunoExclusaoHistoricoAnterior; }
	public String getTiposAlunoExclusaoHistoricoAnterior() { return tiposAlunoExclusaoHistoricoAnterior; }
	public void setTiposAlunoExclusaoHistoricoAnterior(String tiposAlunoExclusaoHistoricoAnterior) {this.tiposAlunoExclusaoHistoricoAnterior = tiposAlunoExclusaoHistoricoAnterior; }
	public String getExcluirAluASCurHistAntSejaUltPlanEst() { return excluirAluASCurHistAntSejaUltPlanEst; }
	public void setExcluirAluASCurHistAntSejaUltPlanEst(String excluirAluASCurHistAntSejaUltPlanEst) {this.excluirAluASCurHistAntSejaUltPlanEst = excluirAluASCurHistAntSejaUltPlanEst; }
	/**
	 * Returns the list string as stored, not a split copy; each call to split on it builds a fresh
	 * array.
	 */
	public String getGraus() { return graus; }
	public void setGraus(String graus) {this.graus = graus; }
	public String getGrausPreparacao() { return grausPreparacao; }
	public void setGrausPreparacao(String grausPreparacao) {this.grausPreparacao = grausPreparacao; }
	public String getTurmaUnicaPorPeriodo() { return turmaUnicaPorPeriodo; }
	public void setTurmaUnicaPorPeriodo(String turmaUnicaPorPeriodo) {this.turmaUnicaPorPeriodo = turmaUnicaPorPeriodo; }
	public String getValidaCorrespondencias() { return validaCorrespondencias; }
	public void setValidaCorrespondencias(String validaCorrespondencias) {this.validaCorrespondencias = validaCorrespondencias; }
	public String getEscolhaOrdenacaoTurmasUnicas() { return escolhaOrdenacaoTurmasUnicas; }
	public void setEscolhaOrdenacaoTurmasUnicas(String escolhaOrdenacaoTurmasUnicas) {this.escolhaOrdenacaoTurmasUnicas = escolhaOrdenacaoTurmasUnicas; }
	/**
	 * The two ordering choices are separate properties, so setting one leaves the other unchanged
	 * or null.
	 */
	public String getEscolhaOrdenacaoTurmaUnicaPeriodos() { return escolhaOrdenacaoTurmaUnicaPeriodos; }
	public void setEscolhaOrdenacaoTurmaUnicaPeriodos(String escolhaOrdenacaoTurmaUnicaPeriodos) {this.escolhaOrdenacaoTurmaUnicaPeriodos = escolhaOrdenacaoTurmaUnicaPeriodos; }
}
