package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class AvaliacaoTurmaData implements Serializable {

	private Boolean cdAvalia;
	private String dtExame;
	private String dsAvalia;
	private String cdTurma;
	private String cdDuracao;
	private String nrPondera;
	private String cdLectivo;
	private String cdDiscip;
	private String cdGruAva;
	private String dtInicioInscri;
	private String dtFimInscri;
	private String diasAntesExameInicio;
	private String diasAntesExameFim;
	private String dsLectivo;

	private static final long serialVersionUID = 1L;

	public AvaliacaoTurmaData() {
	}

	public Boolean getCdAvalia() {
		return cdAvalia;
	}

	public String getDtExame() {
		return dtExame;
	}

	public String getDsAvalia() {
		return dsAvalia;
	}

	public String getCdTurma() {
		return cdTurma;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public String getNrPondera() {
		return nrPondera;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public String getCdGruAva() {
		return cdGruAva;
	}

	public String getDtInicioInscri() {
		return dtInicioInscri;
	}

	public String getDtFimInscri() {
		return dtFimInscri;
	}

	public String getDiasAntesExameInicio() {
		return diasAntesExameInicio;
	}

	public String getDiasAntesExameFim() {
		return diasAntesExameFim;
	}

	public String getDsLectivo() {
		return dsLectivo;
	}

}
