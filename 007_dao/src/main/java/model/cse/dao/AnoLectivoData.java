/*
 * Serializable pair of a school year code and the description from calc.lect_formatado, filled
 * through the query aliases CdLectivo and CdLectivoForm.
 */
package model.cse.dao;

import java.io.Serializable;

/**
 * A school year (cse.t_tblectivo) with its formatted description.
 */
public class AnoLectivoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdLectivo;
	private String cdLectivoForm;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String v) {
		this.cdLectivo = v;
	}

	public String getCdLectivoForm() {
		return cdLectivoForm;
	}

	public void setCdLectivoForm(String v) {
		this.cdLectivoForm = v;
	}

}
