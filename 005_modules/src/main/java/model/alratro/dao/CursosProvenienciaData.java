/*
 * Serializable holder of one course-of-origin row: four string properties, read and written
 * through plain getters and setters that store any value, null included, as given.
 */
package model.alratro.dao;

import java.io.Serializable;

/**
 * A course of origin (alratro.t_tbcursos_prov).
 */
public class CursosProvenienciaData implements Serializable {

	/**
	 * Set explicitly so serialization does not depend on a computed identifier.
	 */
	private static final long serialVersionUID = 1L;

	private String cdCurso;
	private String dsCurso;
	private String cdGrau;
	private String cdOficial;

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

	public String getCdGrau() {
		return cdGrau;
	}

	public void setCdGrau(String v) {
		this.cdGrau = v;
	}

	public String getCdOficial() {
		return cdOficial;
	}

	public void setCdOficial(String v) {
		this.cdOficial = v;
	}

}
