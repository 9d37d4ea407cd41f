/*
 * Plain holder of optional criteria with getters and setters only. Nothing here validates or
 * combines the fields, so any check falls to the code that reads the filter.
 */
package model.csh.dao;

/**
 * Filter of the lessons of the working timetable for the summary lists; each field left null does
 * not filter. Dates are dd-MM-yyyy.
 */
public class SumariosDataFilter {

	private Integer codDocente;
	private Integer codInstituicao;
	private String cdLectivo;
	private Long cdDiscip;
	private String cdTurma;
	/**
	 * Kept as text; nothing here parses it or checks it against dtFinal.
	 */
	private String dtInicial;
	private String dtFinal;

	public Integer getCodDocente() {
		return codDocente;
	}

	public void setCodDocente(Integer codDocente) {
		this.codDocente = codDocente;
	}

	public Integer getCodInstituicao() {
		return codInstituicao;
	}

	public void setCodInstituicao(Integer codInstituicao) {
		this.codInstituicao = codInstituicao;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public Long getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(Long cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getCdTurma() {
		return cdTurma;
	}

	public void setCdTurma(String cdTurma) {
		this.cdTurma = cdTurma;
	}

	public String getDtInicial() {
		return dtInicial;
	}

	public void setDtInicial(String dtInicial) {
		this.dtInicial = dtInicial;
	}

	public String getDtFinal() {
		return dtFinal;
	}

	public void setDtFinal(String dtFinal) {
		this.dtFinal = dtFinal;
	}
}
