/*
 * Holds the fields common to a timetable lesson as plain strings, with no conversion or
 * validation, so callers format and parse dates, hours and codes themselves. Despite its name the
 * class is not abstract, so it can be instantiated directly.
 */
package model.csh.dao;

import java.io.Serializable;

/**
 * What a lesson of a timetable shows, for the working timetable (DetalheAulaData) and the reference one
 * (DetalheHorarioRefData).
 */
public class AbstractDetalheAulaData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as text, while CSHFactory takes the same reference as an Integer in
	 * getConfiguracaoHorario and as a Long in associarSituacaoMarcacao, so callers must parse it.
	 */
	private String campoReferencia;
	private String nrDetalhe;
	private String cdLectivo;
	private String cdPeriodo;
	/**
	 * CSHFactory methods take the subject code as a Long, except getAllByInstituicaoAnoDisciplina,
	 * which takes it as a String.
	 */
	private String cdDiscip;
	private String dsDiscip;
	private String cdTurma;
	/**
	 * Passed to CSHFactory as an Integer in most methods, but as a Long in getDetalhesAula and
	 * getAulasByTurmaUnica.
	 */
	private String cdDocente;
	private String nmDocente;
	private String cdSala;
	private String descSala;
	private String descPeriodo;
	/**
	 * CSHFactory.getDiaSemana takes the day as an int and getConfiguracaoHorario takes it as an
	 * Integer, so this text is parsed before those lookups.
	 */
	private String diaSemana;
	/**
	 * getConfiguracaoHorario and getDetalhesAula take the start hour as an Integer, while
	 * getNumeroAula takes it as a String.
	 */
	private String horaInicio;
	private String descricaoAula;
	private String cdCor;
	private String totalCelulas;
	private String observacoes;
	private String descTipoOcupacao;
	private String descTipoAula;

	public String getCampoReferencia() {
		return campoReferencia;
	}

	public void setCampoReferencia(String v) {
		this.campoReferencia = v;
	}

	public String getNrDetalhe() {
		return nrDetalhe;
	}

	public void setNrDetalhe(String v) {
		this.nrDetalhe = v;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String v) {
		this.cdLectivo = v;
	}

	public String getCdPeriodo() {
		return cdPeriodo;
	}

	public void setCdPeriodo(String v) {
		this.cdPeriodo = v;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String v) {
		this.cdDiscip = v;
	}

	public String getDsDiscip() {
		return dsDiscip;
	}

	public void setDsDiscip(String v) {
		this.dsDiscip = v;
	}

	public String getCdTurma() {
		return cdTurma;
	}

	public void setCdTurma(String v) {
		this.cdTurma = v;
	}

	public String getCdDocente() {
		return cdDocente;
	}

	public void setCdDocente(String v) {
		this.cdDocente = v;
	}

	public String getNmDocente() {
		return nmDocente;
	}

	public void setNmDocente(String v) {
		this.nmDocente = v;
	}

	public String getCdSala() {
		return cdSala;
	}

	public void setCdSala(String v) {
		this.cdSala = v;
	}

	public String getDescSala() {
		return descSala;
	}

	public void setDescSala(String v) {
		this.descSala = v;
	}

	public String getDescPeriodo() {
		return descPeriodo;
	}

	public void setDescPeriodo(String v) {
		this.descPeriodo = v;
	}

	public String getDiaSemana() {
		return diaSemana;
	}

	public void setDiaSemana(String v) {
		this.diaSemana = v;
	}

	public String getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(String v) {
		this.horaInicio = v;
	}

	public String getDescricaoAula() {
		return descricaoAula;
	}

	public void setDescricaoAula(String v) {
		this.descricaoAula = v;
	}

	public String getCdCor() {
		return cdCor;
	}

	public void setCdCor(String v) {
		this.cdCor = v;
	}

	public String getTotalCelulas() {
		return totalCelulas;
	}

	public void setTotalCelulas(String v) {
		this.totalCelulas = v;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(String v) {
		this.observacoes = v;
	}

	public String getDescTipoOcupacao() {
		return descTipoOcupacao;
	}

	public void setDescTipoOcupacao(String v) {
		this.descTipoOcupacao = v;
	}

	public String getDescTipoAula() {
		return descTipoAula;
	}

	public void setDescTipoAula(String v) {
		this.descTipoAula = v;
	}

}
