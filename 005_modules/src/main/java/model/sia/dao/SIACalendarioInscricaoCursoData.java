package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class SIACalendarioInscricaoCursoData implements Serializable {

	private String preparacaoInscricoesActiva;
	private String periodoPreparacao;
	private String dtPreparacaoInicial;
	private String dtPreparacaoFinal;
	private String ambito;
	private String disponivel;
	private Boolean dtPreparacaoInscricaoNoFuturo;
	private Boolean dtPreparacaoInscricaoNoPassado;
	private String periodoReinscricao;
	private String dtReinscInicial;
	private String dtReinscFinal;
	private Boolean dtReinscricaoNoFuturo;
	private Boolean dtReinscricaoNoPassado;
	private String periodoAntesReinscricao;
	private String escolhaTurmasIncrDef;
	private String periodoIncricaoTurmas;
	private String dtInicioTurmas;
	private String dtFimTurmas;
	private Boolean dtInscricaoTurmasDefinitivasNoFuturo;
	private Boolean dtInscricaoTurmasDefinitivasNoPassado;
	private String dtFim;
	private String periodoEntreIscrEscTurmas;
	private String dtInicio;
	private String modoEscolhaTurmas;
	private boolean alterado;
	private Boolean dtInscricaoNoFuturo;
	private Boolean dtInscricaoNoPassado;
	private String tiposALuno;

	private static final long serialVersionUID = 1L;

	public SIACalendarioInscricaoCursoData() {
	}

	public void setPreparacaoInscricoesActiva(String preparacaoInscricoesActiva) {
		this.preparacaoInscricoesActiva = preparacaoInscricoesActiva;
	}

	public void setPeriodoPreparacao(String periodoPreparacao) {
		this.periodoPreparacao = periodoPreparacao;
	}

	public String getDtPreparacaoInicial() {
		return dtPreparacaoInicial;
	}

	public String getDtPreparacaoFinal() {
		return dtPreparacaoFinal;
	}

	public String getAmbito() {
		return ambito;
	}

	public String getDisponivel() {
		return disponivel;
	}

	public String getPreparacaoInscricoesActiva() {
		return preparacaoInscricoesActiva;
	}

	public Boolean isDtPreparacaoInscricaoNoFuturo() {
		return dtPreparacaoInscricaoNoFuturo;
	}

	public String getPeriodoPreparacao() {
		return periodoPreparacao;
	}

	public Boolean isDtPreparacaoInscricaoNoPassado() {
		return dtPreparacaoInscricaoNoPassado;
	}

	public void setDtPreparacaoInscricaoNoFuturo(boolean dtPreparacaoInscricaoNoFuturo) {
		this.dtPreparacaoInscricaoNoFuturo = dtPreparacaoInscricaoNoFuturo;
	}

	public void setDtPreparacaoInscricaoNoPassado(Boolean dtPreparacaoInscricaoNoPassado) {
		this.dtPreparacaoInscricaoNoPassado = dtPreparacaoInscricaoNoPassado;
	}

	public void setDtPreparacaoInscricaoNoFuturo(Boolean dtPreparacaoInscricaoNoFuturo) {
		this.dtPreparacaoInscricaoNoFuturo = dtPreparacaoInscricaoNoFuturo;
	}

	public void setPeriodoReinscricao(String periodoReinscricao) {
		this.periodoReinscricao = periodoReinscricao;
	}

	public String getDtReinscInicial() {
		return dtReinscInicial;
	}

	public String getDtReinscFinal() {
		return dtReinscFinal;
	}

	public Boolean isDtReinscricaoNoFuturo() {
		return dtReinscricaoNoFuturo;
	}

	public Boolean isDtReinscricaoNoPassado() {
		return dtReinscricaoNoPassado;
	}

	public void setDtReinscricaoNoFuturo(boolean dtReinscricaoNoFuturo) {
		this.dtReinscricaoNoFuturo = dtReinscricaoNoFuturo;
	}

	public void setDtReinscricaoNoPassado(Boolean dtReinscricaoNoPassado) {
		this.dtReinscricaoNoPassado = dtReinscricaoNoPassado;
	}

	public void setDtReinscricaoNoFuturo(Boolean dtReinscricaoNoFuturo) {
		this.dtReinscricaoNoFuturo = dtReinscricaoNoFuturo;
	}

	public void setPeriodoAntesReinscricao(String periodoAntesReinscricao) {
		this.periodoAntesReinscricao = periodoAntesReinscricao;
	}

	public String getPeriodoReinscricao() {
		return periodoReinscricao;
	}

	public String getPeriodoAntesReinscricao() {
		return periodoAntesReinscricao;
	}

	public void setEscolhaTurmasIncrDef(String escolhaTurmasIncrDef) {
		this.escolhaTurmasIncrDef = escolhaTurmasIncrDef;
	}

	public void setPeriodoIncricaoTurmas(String periodoIncricaoTurmas) {
		this.periodoIncricaoTurmas = periodoIncricaoTurmas;
	}

	public String getDtInicioTurmas() {
		return dtInicioTurmas;
	}

	public String getDtFimTurmas() {
		return dtFimTurmas;
	}

	public String getEscolhaTurmasIncrDef() {
		return escolhaTurmasIncrDef;
	}

	public Boolean isDtInscricaoTurmasDefinitivasNoFuturo() {
		return dtInscricaoTurmasDefinitivasNoFuturo;
	}

	public Boolean isDtInscricaoTurmasDefinitivasNoPassado() {
		return dtInscricaoTurmasDefinitivasNoPassado;
	}

	public void setDtInscricaoTurmasDefinitivasNoFuturo(boolean dtInscricaoTurmasDefinitivasNoFuturo) {
		this.dtInscricaoTurmasDefinitivasNoFuturo = dtInscricaoTurmasDefinitivasNoFuturo;
	}

	public void setDtInscricaoTurmasDefinitivasNoPassado(Boolean dtInscricaoTurmasDefinitivasNoPassado) {
		this.dtInscricaoTurmasDefinitivasNoPassado = dtInscricaoTurmasDefinitivasNoPassado;
	}

	public void setDtInscricaoTurmasDefinitivasNoFuturo(Boolean dtInscricaoTurmasDefinitivasNoFuturo) {
		this.dtInscricaoTurmasDefinitivasNoFuturo = dtInscricaoTurmasDefinitivasNoFuturo;
	}

	public String getDtFim() {
		return dtFim;
	}

	public String getPeriodoEntreIscrEscTurmas() {
		return periodoEntreIscrEscTurmas;
	}

	public void setPeriodoEntreIscrEscTurmas(String periodoEntreIscrEscTurmas) {
		this.periodoEntreIscrEscTurmas = periodoEntreIscrEscTurmas;
	}

	public String getDtInicio() {
		return dtInicio;
	}

	public String getModoEscolhaTurmas() {
		return modoEscolhaTurmas;
	}

	public void setAlterado(boolean alterado) {
		this.alterado = alterado;
	}

	public Boolean isDtInscricaoNoFuturo() {
		return dtInscricaoNoFuturo;
	}

	public Boolean isDtInscricaoNoPassado() {
		return dtInscricaoNoPassado;
	}

	public void setDtInscricaoNoFuturo(boolean dtInscricaoNoFuturo) {
		this.dtInscricaoNoFuturo = dtInscricaoNoFuturo;
	}

	public void setDtInscricaoNoPassado(Boolean dtInscricaoNoPassado) {
		this.dtInscricaoNoPassado = dtInscricaoNoPassado;
	}

	public void setDtInscricaoNoFuturo(Boolean dtInscricaoNoFuturo) {
		this.dtInscricaoNoFuturo = dtInscricaoNoFuturo;
	}

	public void setModoEscolhaTurmas(String modoEscolhaTurmas) {
		this.modoEscolhaTurmas = modoEscolhaTurmas;
	}

	public void setDisponivel(String disponivel) {
		this.disponivel = disponivel;
	}

	public String getPeriodoIncricaoTurmas() {
		return periodoIncricaoTurmas;
	}

	public String getTiposALuno() {
		return tiposALuno;
	}

	public void setDtPreparacaoInicial(String dtPreparacaoInicial) {
		this.dtPreparacaoInicial = dtPreparacaoInicial;
	}

	public void setDtPreparacaoFinal(String dtPreparacaoFinal) {
		this.dtPreparacaoFinal = dtPreparacaoFinal;
	}

	public void setDtReinscInicial(String dtReinscInicial) {
		this.dtReinscInicial = dtReinscInicial;
	}

	public void setDtReinscFinal(String dtReinscFinal) {
		this.dtReinscFinal = dtReinscFinal;
	}

	public void setDtInicioTurmas(String dtInicioTurmas) {
		this.dtInicioTurmas = dtInicioTurmas;
	}

	public void setDtFimTurmas(String dtFimTurmas) {
		this.dtFimTurmas = dtFimTurmas;
	}

	public void setDtInicio(String dtInicio) {
		this.dtInicio = dtInicio;
	}

	public void setDtFim(String dtFim) {
		this.dtFim = dtFim;
	}

}
