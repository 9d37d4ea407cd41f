package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class PreHistoricoData implements Serializable {

	private String cdRamo;
	private String dsRamo;
	private String dsCurso;
	private String cdInstitui;
	private String cdCurso;
	private String cdAnoSemestreCurso;
	private String dsInstitui;
	private String dsInstituicaoAbrev;
	private Object cdLocal;

	private static final long serialVersionUID = 1L;

	public PreHistoricoData() {
	}

	public String getCdRamo() {
		return cdRamo;
	}

	public String getDsRamo() {
		return dsRamo;
	}

	public String getDsCurso() {
		return dsCurso;
	}

	public String getCdInstitui() {
		return cdInstitui;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public String getCdAnoSemestreCurso() {
		return cdAnoSemestreCurso;
	}

	public String getDsInstitui() {
		return dsInstitui;
	}

	public String getDsInstituicaoAbrev() {
		return dsInstituicaoAbrev;
	}

	public void setCdLocal(Object cdLocal) {
		this.cdLocal = cdLocal;
	}

}
