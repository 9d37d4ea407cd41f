package model.alratro.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class InstituicaoData implements Serializable {

	private String cdInstituic;
	private String dsInstituic;

	private static final long serialVersionUID = 1L;

	public InstituicaoData() {
	}

	public String getCdInstituic() {
		return cdInstituic;
	}

	public String getDsInstituic() {
		return dsInstituic;
	}

}
