/*
 * A plain holder of nineteen String properties, each with a getter and a setter. Nothing is
 * validated or derived, so codes and ECTS totals enter and leave as text, and any parsing or null
 * handling is up to the code that reads them.
 */
package model.sia.dao;

import java.io.Serializable;

/**
 * The history of the student in the year as prepared in an enrolment (SIA pre-history): plan, branch, curricular year, regimes, access turma, exam location, the course and institution names, and the ECTS approved in the course and identification number of the student.
 */
public class PreHistoricoData implements Serializable {

	/**
	 * Previously serialized instances deserialize only while this value stays 1.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Codes and their descriptions are separate properties (cdCurso and dsCurso, cdPlano and
	 * dsPlano, cdRamo and dsRamo, cdInstitui with dsInstitui and dsInstituicaoAbrev). Setting a
	 * code does not update its description, so code that changes one must set the other as well.
	 */
	private String cdCurso;
	private String dsCurso;
	private String cdPlano;
	private String dsPlano;
	private String cdRamo;
	private String dsRamo;
	private String cdAnoSemestreCurso;
	/**
	 * cdRegime and cdRegimeEstudo are independent properties; neither is derived from the other.
	 */
	private String cdRegime;
	private String cdRegimeEstudo;
	private String cdAcesso;
	private String cdLocal;
	private String cdPlanoEspecial;
	private String ciclo;
	private String recolhaBolsa;
	private String cdInstitui;
	private String dsInstitui;
	private String dsInstituicaoAbrev;
	/**
	 * Held as text with no number format enforced, so a reader must parse it and handle null or a
	 * non-numeric value itself.
	 */
	private String ectsAprovados;
	private String identificacaoAluno;

	public String getCdCurso() { return cdCurso; }
	public void setCdCurso(String cdCurso) {this.cdCurso = cdCurso; }
	public String getDsCurso() { return dsCurso; }
	public void setDsCurso(String dsCurso) {this.dsCurso = dsCurso; }
	public String getCdPlano() { return cdPlano; }
	public void setCdPlano(String cdPlano) {this.cdPlano = cdPlano; }
	public String getDsPlano() { return dsPlano; }
	public void setDsPlano(String dsPlano) {this.dsPlano = dsPlano; }
	public String getCdRamo() { return cdRamo; }
	public void setCdRamo(String cdRamo) {this.cdRamo = cdRamo; }
	public String getDsRamo() { return dsRamo; }
	public void setDsRamo(String dsRamo) {this.dsRamo = dsRamo; }
	public String getCdAnoSemestreCurso() { return cdAnoSemestreCurso; }
	public void setCdAnoSemestreCurso(String cdAnoSemestreCurso) {this.cdAnoSemestreCurso = cdAnoSemestreCurso; }
	public String getCdRegime() { return cdRegime; }
	public void setCdRegime(String cdRegime) {this.cdRegime = cdRegime; }
	public String getCdRegimeEstudo() { return cdRegimeEstudo; }
	public void setCdRegimeEstudo(String cdRegimeEstudo) {this.cdRegimeEstudo = cdRegimeEstudo; }
	public String getCdAcesso() { return cdAcesso; }
	public void setCdAcesso(String cdAcesso) {this.cdAcesso = cdAcesso; }
	public String getCdLocal() { return cdLocal; }
	public void setCdLocal(String cdLocal) {this.cdLocal = cdLocal; }
	public String getCdPlanoEspecial() { return cdPlanoEspecial; }
	public void setCdPlanoEspecial(String cdPlanoEspecial) {this.cdPlanoEspecial = cdPlanoEspecial; }
	public String getCiclo() { return ciclo; }
	public void setCiclo(String ciclo) {this.ciclo = ciclo; }
	public String getRecolhaBolsa() { return recolhaBolsa; }
	public void setRecolhaBolsa(String recolhaBolsa) {this.recolhaBolsa = recolhaBolsa; }
	public String getCdInstitui() { return cdInstitui; }
	public void setCdInstitui(String cdInstitui) {this.cdInstitui = cdInstitui; }
	public String getDsInstitui() { return dsInstitui; }
	public void setDsInstitui(String dsInstitui) {this.dsInstitui = dsInstitui; }
	public String getDsInstituicaoAbrev() { return dsInstituicaoAbrev; }
	public void setDsInstituicaoAbrev(String dsInstituicaoAbrev) {this.dsInstituicaoAbrev = dsInstituicaoAbrev; }
	public String getEctsAprovados() { return ectsAprovados; }
	public void setEctsAprovados(String ectsAprovados) {this.ectsAprovados = ectsAprovados; }
	public String getIdentificacaoAluno() { return identificacaoAluno; }
	public void setIdentificacaoAluno(String identificacaoAluno) {this.identificacaoAluno = identificacaoAluno; }
}
