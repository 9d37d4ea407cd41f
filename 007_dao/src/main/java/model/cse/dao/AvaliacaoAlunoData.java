package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class AvaliacaoAlunoData implements Serializable {

	private String cdLectivo;
	private String cdDuracao;
	private String cdGruAva;
	private String cdAvalia;
	private String cdDiscip;
	private String dtAvalia;
	private String nrAvalia;
	private String cdStaEpoFmt;
	private String cdStatusForm;
	private String nrNotaFim;
	private String cdQualAvaFmt;
	private String cdTurmaT;
	private String cdTurmaP;
	private String cdTurmaTP;
	private String cdTurmaL;
	private String cdTurmaE;
	private String cdTurmaO;
	private String cdTurmaC;
	private String cdTurmaS;
	private String cdStatus;
	private String validada;

	private static final long serialVersionUID = 1L;

	public AvaliacaoAlunoData() {
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public String getCdGruAva() {
		return cdGruAva;
	}

	public String getCdAvalia() {
		return cdAvalia;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public String getDtAvalia() {
		return dtAvalia;
	}

	public String getNrAvalia() {
		return nrAvalia;
	}

	public String getCdStaEpoFmt() {
		return cdStaEpoFmt;
	}

	public String getCdStatusForm() {
		return cdStatusForm;
	}

	public String getNrNotaFim() {
		return nrNotaFim;
	}

	public String getCdQualAvaFmt() {
		return cdQualAvaFmt;
	}

	public String getCdTurmaT() {
		return cdTurmaT;
	}

	public String getCdTurmaP() {
		return cdTurmaP;
	}

	public String getCdTurmaTP() {
		return cdTurmaTP;
	}

	public String getCdTurmaL() {
		return cdTurmaL;
	}

	public String getCdTurmaE() {
		return cdTurmaE;
	}

	public String getCdTurmaO() {
		return cdTurmaO;
	}

	public String getCdTurmaC() {
		return cdTurmaC;
	}

	public String getCdTurmaS() {
		return cdTurmaS;
	}

	public String getCdStatus() {
		return cdStatus;
	}

	public String getValidada() {
		return validada;
	}

}
