/*
 * Carries one subject row of a course plan and branch, with plain string properties and no checks
 * or conversion. The property names match the column aliases of the PlanDiscOracleHome query
 * (CdCurso, DsCurso, CdDiscip and so on), which is how each column reaches its field.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * A subject in a course plan and branch (cse.t_plandisc), with the descriptions shown for it.
 */
public class PlanDiscData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdCurso;
	private String dsCurso;
	/**
	 * Kept as text, although findPlanDisc takes the subject code as a Long.
	 */
	private String cdDiscip;
	/**
	 * The description of the enrolment duration, not its code.
	 */
	private String dsDuracao;
	private String dsTipDis;
	private String cdGrupo;
	private String estruturaDisciplina;
	/**
	 * The subject's public page, read from the subject table t_tbdiscip rather than from the plan
	 * row.
	 */
	private String homePage;

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String v) {
		this.cdCurso = v;
	}

	public String getDsCurso() {
		return dsCurso;
	}

	public void setDsCurso(String v) {
		this.dsCurso = v;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String v) {
		this.cdDiscip = v;
	}

	public String getDsDuracao() {
		return dsDuracao;
	}

	public void setDsDuracao(String v) {
		this.dsDuracao = v;
	}

	public String getDsTipDis() {
		return dsTipDis;
	}

	public void setDsTipDis(String v) {
		this.dsTipDis = v;
	}

	public String getCdGrupo() {
		return cdGrupo;
	}

	public void setCdGrupo(String v) {
		this.cdGrupo = v;
	}

	public String getEstruturaDisciplina() {
		return estruturaDisciplina;
	}

	public void setEstruturaDisciplina(String v) {
		this.estruturaDisciplina = v;
	}

	public String getHomePage() {
		return homePage;
	}

	public void setHomePage(String v) {
		this.homePage = v;
	}

}
