package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class SIACalendarioInscricaoAlunoData implements Serializable {

	private String dtInicio;
	private String dtFim;
	private String dtInicioPreparacao;
	private String dtFimPreparacao;
	private String periodoPreparacao;
	private String dtInicioReinsc;
	private String dtFimReinsc;
	private String periodoReinscricao;
	private String periodoAntesReinscricao;
	private String dtInicioTurmas;
	private String dtFimTurmas;
	private String periodoIncricaoTurmas;
	private String periodoEntreIscrEscTurmas;

	private static final long serialVersionUID = 1L;

	public SIACalendarioInscricaoAlunoData() {
	}

	public String getDtInicio() {
		return dtInicio;
	}

	public String getDtFim() {
		return dtFim;
	}

	public String getDtInicioPreparacao() {
		return dtInicioPreparacao;
	}

	public String getDtFimPreparacao() {
		return dtFimPreparacao;
	}

	public String getPeriodoPreparacao() {
		return periodoPreparacao;
	}

	public String getDtInicioReinsc() {
		return dtInicioReinsc;
	}

	public String getDtFimReinsc() {
		return dtFimReinsc;
	}

	public String getPeriodoReinscricao() {
		return periodoReinscricao;
	}

	public String getPeriodoAntesReinscricao() {
		return periodoAntesReinscricao;
	}

	public String getDtInicioTurmas() {
		return dtInicioTurmas;
	}

	public String getDtFimTurmas() {
		return dtFimTurmas;
	}

	public String getPeriodoIncricaoTurmas() {
		return periodoIncricaoTurmas;
	}

	public String getPeriodoEntreIscrEscTurmas() {
		return periodoEntreIscrEscTurmas;
	}

}
