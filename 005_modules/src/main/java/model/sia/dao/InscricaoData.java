package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class InscricaoData implements Serializable {

	private String cdDiscip;
	private String nrCreditosEur;
	private String nrCreditos;
	private String cdDuracao;
	private String dsDisciplina;
	private Object cdGrupo;
	private Boolean validarDisciplina;
	private String inscricaoAnulada;
	private String conjunto;
	private String dsConjunto;
	private String cdLectivo;
	private String cdCursoDisciplina;
	private String cdRamoDisciplina;
	private String cdPlanoDisciplina;
	private String cdDisciplinaMae;
	private String anoSemestreCurricular;
	private String estruturaDisciplina;
	private String abrevDiscip;

	private static final long serialVersionUID = 1L;

	public InscricaoData() {
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public String getNrCreditosEur() {
		return nrCreditosEur;
	}

	public String getNrCreditos() {
		return nrCreditos;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public String getDsDisciplina() {
		return dsDisciplina;
	}

	public Object getCdGrupo() {
		return cdGrupo;
	}

	public Boolean getValidarDisciplina() {
		return validarDisciplina;
	}

	public String getInscricaoAnulada() {
		return inscricaoAnulada;
	}

	public String getConjunto() {
		return conjunto;
	}

	public String getDsConjunto() {
		return dsConjunto;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public void setCdGrupo(Object cdGrupo) {
		this.cdGrupo = cdGrupo;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public void setCdCursoDisciplina(String cdCursoDisciplina) {
		this.cdCursoDisciplina = cdCursoDisciplina;
	}

	public void setCdRamoDisciplina(String cdRamoDisciplina) {
		this.cdRamoDisciplina = cdRamoDisciplina;
	}

	public void setCdPlanoDisciplina(String cdPlanoDisciplina) {
		this.cdPlanoDisciplina = cdPlanoDisciplina;
	}

	public void setCdDisciplinaMae(String cdDisciplinaMae) {
		this.cdDisciplinaMae = cdDisciplinaMae;
	}

	public void setAnoSemestreCurricular(String anoSemestreCurricular) {
		this.anoSemestreCurricular = anoSemestreCurricular;
	}

	public void setNrCreditosEur(String nrCreditosEur) {
		this.nrCreditosEur = nrCreditosEur;
	}

	public String getEstruturaDisciplina() {
		return estruturaDisciplina;
	}

	public String getAbrevDiscip() {
		return abrevDiscip;
	}

	public void setDsDisciplina(String dsDisciplina) {
		this.dsDisciplina = dsDisciplina;
	}

	public void setEstruturaDisciplina(String estruturaDisciplina) {
		this.estruturaDisciplina = estruturaDisciplina;
	}

	public void setAbrevDiscip(String abrevDiscip) {
		this.abrevDiscip = abrevDiscip;
	}

}
