/*
 * Holds four flags for the subject menu, filled by DisciplinaMenuOracleHome.processMenu; each
 * stays false unless its check finds a row.
 */
package model.cse.menu;

import java.io.Serializable;

/**
 * Data transfer object: which entries of a subject's menu have data (see DisciplinaMenuOracleHome).
 */
public class DisciplinaMenuData implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean equivalencias;
	private boolean precedencias;
	/**
	 * True when the subject has a lesson in either the working timetable or the reference one; the
	 * check looks at the subject alone.
	 */
	private boolean horario;
	private boolean avaliacoes;

	public DisciplinaMenuData() {
	}

	public boolean isEquivalencias() {
		return equivalencias;
	}

	public void setEquivalencias(boolean v) {
		this.equivalencias = v;
	}

	public boolean isPrecedencias() {
		return precedencias;
	}

	public void setPrecedencias(boolean v) {
		this.precedencias = v;
	}

	public boolean isHorario() {
		return horario;
	}

	public void setHorario(boolean v) {
		this.horario = v;
	}

	public boolean isAvaliacoes() {
		return avaliacoes;
	}

	public void setAvaliacoes(boolean v) {
		this.avaliacoes = v;
	}
}
