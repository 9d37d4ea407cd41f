package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class CursoData implements Serializable {

	private String cSEConfigurations;
	private String anoLectivos;

	private String cdGrauForm;
	private Integer cdInstituic;
	private String nmCurso;
	private String cdGrau1;
	private String cdGrau2;
	private String ciclo;
	private String cdActivo;
	private String nmCurAbr;
	private String dsGrau1;
	private String dsGrau2;
	private String dsInstituic;
	private String homePage;
	private String cdCurso;

	private static final long serialVersionUID = 1L;

	public CursoData() {
	}

	public String getCdGrauForm() {
		return cdGrauForm;
	}

	public Integer getCdInstituic() {
		return cdInstituic;
	}

	public String getNmCurso() {
		return nmCurso;
	}

	public String getCdGrau1() {
		return cdGrau1;
	}

	public String getCdGrau2() {
		return cdGrau2;
	}

	public String getCiclo() {
		return ciclo;
	}

	public String getCdActivo() {
		return cdActivo;
	}

	public String getNmCurAbr() {
		return nmCurAbr;
	}

	public String getDsGrau1() {
		return dsGrau1;
	}

	public String getDsGrau2() {
		return dsGrau2;
	}

	public String getDsInstituic() {
		return dsInstituic;
	}

	public String getHomePage() {
		return homePage;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public String getCSEConfigurations() {
		return cSEConfigurations;
	}

	public String getAnoLectivos() {
		return anoLectivos;
	}

}
