/*
 * Plain mutable holder of thirteen String properties, each read and written through a matching
 * getter and setter with no validation or conversion. Only the implicit no-argument constructor
 * exists, so every property is null until its setter is called.
 */
package pt.bratevex.alratro.entities.server.responseobjects.sie;

public class DisciplinaSIE {

	/**
	 * All thirteen values share one declaration and are kept as raw text, including ects and
	 * podeEscolherTurmas; callers that need numbers or flags must parse them themselves, and null
	 * or empty text passes through unchanged.
	 */
	private String codeAnoSemestreCurriculas, codeDiscip, codeDuracao, codeLectivo, configID, descDiscip, descLectivo,
			ects, infoDiscip, podeEscolherTurmas, tipoDisciplina, turmas, validacaoWeb;

	public String getCodeAnoSemestreCurriculas() {
		return codeAnoSemestreCurriculas;
	}

	public void setCodeAnoSemestreCurriculas(String codeAnoSemestreCurriculas) {
		this.codeAnoSemestreCurriculas = codeAnoSemestreCurriculas;
	}

	public String getCodeDiscip() {
		return codeDiscip;
	}

	public void setCodeDiscip(String codeDiscip) {
		this.codeDiscip = codeDiscip;
	}

	public String getCodeDuracao() {
		return codeDuracao;
	}

	public void setCodeDuracao(String codeDuracao) {
		this.codeDuracao = codeDuracao;
	}

	public String getCodeLectivo() {
		return codeLectivo;
	}

	public void setCodeLectivo(String codeLectivo) {
		this.codeLectivo = codeLectivo;
	}

	public String getConfigID() {
		return configID;
	}

	public void setConfigID(String configID) {
		this.configID = configID;
	}

	public String getDescDiscip() {
		return descDiscip;
	}

	public void setDescDiscip(String descDiscip) {
		this.descDiscip = descDiscip;
	}

	public String getDescLectivo() {
		return descLectivo;
	}

	public void setDescLectivo(String descLectivo) {
		this.descLectivo = descLectivo;
	}

	public String getEcts() {
		return ects;
	}

	public void setEcts(String ects) {
		this.ects = ects;
	}

	public String getInfoDiscip() {
		return infoDiscip;
	}

	public void setInfoDiscip(String infoDiscip) {
		this.infoDiscip = infoDiscip;
	}

	/**
	 * Returns text rather than a boolean, so callers must compare against the same string form
	 * that was set.
	 */
	public String getPodeEscolherTurmas() {
		return podeEscolherTurmas;
	}

	public void setPodeEscolherTurmas(String podeEscolherTurmas) {
		this.podeEscolherTurmas = podeEscolherTurmas;
	}

	public String getTipoDisciplina() {
		return tipoDisciplina;
	}

	public void setTipoDisciplina(String tipoDisciplina) {
		this.tipoDisciplina = tipoDisciplina;
	}

	/**
	 * Holds a single String, not a collection; any splitting into parts is left to the caller.
	 */
	public String getTurmas() {
		return turmas;
	}

	public void setTurmas(String turmas) {
		this.turmas = turmas;
	}

	public String getValidacaoWeb() {
		return validacaoWeb;
	}

	/**
	 * The setter stores the value as given; there is no trimming or case normalisation.
	 */
	public void setValidacaoWeb(String validacaoWeb) {
		this.validacaoWeb = validacaoWeb;
	}

}
