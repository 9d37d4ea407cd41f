/*
 * Carries one course row as filled from CursoOracleHome's query, whose aliases (CdCurso, DsGrau1,
 * HomePage and so on) match the setters here. The degree descriptions, the formatted degree and
 * the cycle come from database functions, not from the course table's own columns. Every value is
 * kept as a String except the institution code.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * A course (cse.t_cursos) with its degree and institution descriptions.
 */
public class CursoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdCurso;
	private String nmCurso;
	private String nmCurAbr;
	private String cdGrau1;
	private String cdGrau2;
	private String dsGrau1;
	private String dsGrau2;
	private String cdGrauForm;
	private String ciclo;
	private String cdActivo;
	private Integer cdInstituic;
	private String dsInstituic;
	private String homePage;

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String v) {
		this.cdCurso = v;
	}

	public String getNmCurso() {
		return nmCurso;
	}

	public void setNmCurso(String v) {
		this.nmCurso = v;
	}

	public String getNmCurAbr() {
		return nmCurAbr;
	}

	public void setNmCurAbr(String v) {
		this.nmCurAbr = v;
	}

	public String getCdGrau1() {
		return cdGrau1;
	}

	public void setCdGrau1(String v) {
		this.cdGrau1 = v;
	}

	public String getCdGrau2() {
		return cdGrau2;
	}

	public void setCdGrau2(String v) {
		this.cdGrau2 = v;
	}

	public String getDsGrau1() {
		return dsGrau1;
	}

	public void setDsGrau1(String v) {
		this.dsGrau1 = v;
	}

	public String getDsGrau2() {
		return dsGrau2;
	}

	public void setDsGrau2(String v) {
		this.dsGrau2 = v;
	}

	public String getCdGrauForm() {
		return cdGrauForm;
	}

	public void setCdGrauForm(String v) {
		this.cdGrauForm = v;
	}

	public String getCiclo() {
		return ciclo;
	}

	public void setCiclo(String v) {
		this.ciclo = v;
	}

	public String getCdActivo() {
		return cdActivo;
	}

	public void setCdActivo(String v) {
		this.cdActivo = v;
	}

	public Integer getCdInstituic() {
		return cdInstituic;
	}

	/**
	 * The setter takes text but stores an Integer. For example, "12" becomes 12, and null or ""
	 * becomes null. Any other text that is not a number makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	public void setCdInstituic(String v) {
		this.cdInstituic = v == null || v.length() == 0 ? null : Integer.valueOf(v);
	}

	public String getDsInstituic() {
		return dsInstituic;
	}

	public void setDsInstituic(String v) {
		this.dsInstituic = v;
	}

	public String getHomePage() {
		return homePage;
	}

	public void setHomePage(String v) {
		this.homePage = v;
	}

}
