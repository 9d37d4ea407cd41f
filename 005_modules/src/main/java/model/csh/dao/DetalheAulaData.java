package model.csh.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class DetalheAulaData implements Serializable {

	private String cdSumario;
	private String diaSemana;
	private String horaInicio;
	private String descricaoAula;
	private String cdDiscip;
	private String cdTurma;
	private String descSala;
	private String descPeriodo;
	private String cdCor;
	private String cdDocente;
	private String dsDiscip;
	private String nmDocente;
	private String descTipoOcupacao;
	private String totalCelulas;
	private String observacoes;

	private static final long serialVersionUID = 1L;

	public DetalheAulaData() {
	}

	public void setCdSumario(String cdSumario) {
		this.cdSumario = cdSumario;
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

	public void setDescTipoOcupacao(String descTipoOcupacao) {
		this.descTipoOcupacao = descTipoOcupacao;
	}

	public void setTotalCelulas(String totalCelulas) {
		this.totalCelulas = totalCelulas;
	}

	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}

}
