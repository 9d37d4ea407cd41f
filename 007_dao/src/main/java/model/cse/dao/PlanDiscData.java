package model.cse.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class PlanDiscData implements Serializable {

	private String dsDuracao;
	private String dsTipDis;
	private String dsCurso;
	private String cdCurso;
	private String homePage;
	private String cdGrupo;
	private String estruturaDisciplina;

	private static final long serialVersionUID = 1L;

	public PlanDiscData() {
	}

	public String getDsDuracao() {
		return dsDuracao;
	}

	public String getDsTipDis() {
		return dsTipDis;
	}

	public String getDsCurso() {
		return dsCurso;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public String getHomePage() {
		return homePage;
	}

	public String getCdGrupo() {
		return cdGrupo;
	}

	public String getEstruturaDisciplina() {
		return estruturaDisciplina;
	}

}
