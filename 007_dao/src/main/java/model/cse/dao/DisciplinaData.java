package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class DisciplinaData implements Serializable {

	private String cdDiscip;
	private String cdInstituic;
	private String cdDiscipForm;
	private String cdDepart;
	private String cdDepartForm;

	private static final long serialVersionUID = 1L;

	public DisciplinaData() {
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public String getCdInstituic() {
		return cdInstituic;
	}

	public String getCdDiscipForm() {
		return cdDiscipForm;
	}

	public String getCdDepart() {
		return cdDepart;
	}

	public String getCdDepartForm() {
		return cdDepartForm;
	}

}
