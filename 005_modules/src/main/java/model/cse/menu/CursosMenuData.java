/*
 * Holds seven flags, one per course menu entry, which CursosMenuOracleHome.processMenu sets from
 * existence checks; each flag is false until it is set, so a menu built with the no-argument
 * constructor shows every entry as empty.
 */
package model.cse.menu;

import java.io.Serializable;

/**
 * Data transfer object: which entries of a course's menu have data (see CursosMenuOracleHome).
 */
public class CursosMenuData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Set by checkPrescricoes, which needs the student as well as the course and plan.
	 */
	private boolean prescricoes;
	private boolean areas;
	private boolean regrasTerminarCurso;
	private boolean regrasPassagemAno;
	private boolean regrasInscricao;
	/**
	 * Unlike the other flags it ignores the course: any row in tbpropinas sets it.
	 */
	private boolean propinas;
	private boolean avaliacoes;

	public CursosMenuData() {
	}

	public boolean isPrescricoes() {
		return prescricoes;
	}

	public void setPrescricoes(boolean v) {
		this.prescricoes = v;
	}

	public boolean isAreas() {
		return areas;
	}

	public void setAreas(boolean v) {
		this.areas = v;
	}

	public boolean isRegrasTerminarCurso() {
		return regrasTerminarCurso;
	}

	public void setRegrasTerminarCurso(boolean v) {
		this.regrasTerminarCurso = v;
	}

	public boolean isRegrasPassagemAno() {
		return regrasPassagemAno;
	}

	public void setRegrasPassagemAno(boolean v) {
		this.regrasPassagemAno = v;
	}

	public boolean isRegrasInscricao() {
		return regrasInscricao;
	}

	public void setRegrasInscricao(boolean v) {
		this.regrasInscricao = v;
	}

	public boolean isPropinas() {
		return propinas;
	}

	public void setPropinas(boolean v) {
		this.propinas = v;
	}

	public boolean isAvaliacoes() {
		return avaliacoes;
	}

	public void setAvaliacoes(boolean v) {
		this.avaliacoes = v;
	}
}
