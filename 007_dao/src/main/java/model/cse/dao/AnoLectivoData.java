package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class AnoLectivoData implements Serializable {

	private String cdLectivoForm;
	private String cdLectivo;

	private static final long serialVersionUID = 1L;

	public AnoLectivoData() {
	}

	public String getCdLectivoForm() {
		return cdLectivoForm;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

}
