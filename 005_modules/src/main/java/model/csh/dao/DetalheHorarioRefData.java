package model.csh.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class DetalheHorarioRefData implements Serializable {

	private String diaSemana;
	private String horaInicio;
	private String descricaoAula;
	private String cdTurma;
	private String descSala;
	private String descPeriodo;
	private String cdCor;
	private String dsDiscip;
	private String descTipoAula;
	private String totalCelulas;
	private String cdDiscip;
	private String cdSala;
	private String cdDocente;
	private String nmDocente;

	private static final long serialVersionUID = 1L;

	public DetalheHorarioRefData() {
	}

	public String getDiaSemana() {
		return diaSemana;
	}

	public String getHoraInicio() {
		return horaInicio;
	}

	public String getDescricaoAula() {
		return descricaoAula;
	}

	public String getCdTurma() {
		return cdTurma;
	}

	public String getDescSala() {
		return descSala;
	}

	public String getDescPeriodo() {
		return descPeriodo;
	}

	public String getCdCor() {
		return cdCor;
	}

	public String getDsDiscip() {
		return dsDiscip;
	}

	public String getDescTipoAula() {
		return descTipoAula;
	}

	public String getTotalCelulas() {
		return totalCelulas;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public String getCdSala() {
		return cdSala;
	}

	public String getCdDocente() {
		return cdDocente;
	}

	public void setDiaSemana(String diaSemana) {
		this.diaSemana = diaSemana;
	}

	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}

	public void setDescricaoAula(String descricaoAula) {
		this.descricaoAula = descricaoAula;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public void setCdTurma(String cdTurma) {
		this.cdTurma = cdTurma;
	}

	public void setDescSala(String descSala) {
		this.descSala = descSala;
	}

	public void setDescPeriodo(String descPeriodo) {
		this.descPeriodo = descPeriodo;
	}

	public void setCdCor(String cdCor) {
		this.cdCor = cdCor;
	}

	public void setCdDocente(String cdDocente) {
		this.cdDocente = cdDocente;
	}

	public void setDsDiscip(String dsDiscip) {
		this.dsDiscip = dsDiscip;
	}

	public void setNmDocente(String nmDocente) {
		this.nmDocente = nmDocente;
	}

	public void setDescTipoAula(String descTipoAula) {
		this.descTipoAula = descTipoAula;
	}

	public void setTotalCelulas(String totalCelulas) {
		this.totalCelulas = totalCelulas;
	}

}
