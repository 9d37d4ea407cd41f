/*
 * Every property is a String, so codes, credits and turmas are compared and passed on as text.
 * InscricaoOracleHome fills it from two queries. findByMatricula returns the disciplines chosen in
 * an enrolment; findOpcoes returns the options of a plan discipline for a group. The two queries
 * set different subsets, so which properties are null depends on how the object was obtained.
 */
package model.sia.dao;

import java.io.Serializable;

/**
 * A discipline of an enrolment (SIA pre-inscription) or one open to it: its plan (course, plan, branch, group, mother discipline), period, credits, inscription type (cd_tip_ins), turmas and, for the ones offered, the validation code (validarDisciplina: empty or a one-letter action when it can be chosen, a "${...}" state when it cannot).
 */
public class InscricaoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdLectivo;
	/**
	 * Period code. For chosen disciplines it is the one stored in the enrolment; for options it
	 * comes from the plan view.
	 */
	private String cdDuracao;
	private String cdDiscip;
	/**
	 * Comes from a left join on cse.t_tbdiscip, so it is null when the discipline code has no
	 * entry there. Rows ordered by it then sort as the database places nulls.
	 */
	private String dsDisciplina;
	private String abrevDiscip;
	private String cdGrupo;
	/**
	 * For an option, this is the plan discipline it is an option of, while cdDiscip is the option
	 * itself. For a chosen discipline it is p.cd_dis_mae, which is null when the discipline has no
	 * mother.
	 */
	private String cdDisciplinaMae;
	private String cdCursoDisciplina;
	private String cdPlanoDisciplina;
	private String cdRamoDisciplina;
	/**
	 * The first sort key of findByMatricula, followed by cdDuracao and the description.
	 */
	private String anoSemestreCurricular;
	/**
	 * For a chosen discipline, the mother discipline's plan structure takes precedence; the
	 * discipline's own structure is used only when there is no mother plan entry or it has none.
	 */
	private String estruturaDisciplina;
	/**
	 * Only findOpcoes sets this; it stays null for chosen disciplines.
	 */
	private String nrCreditos;
	/**
	 * For a chosen discipline with ectsModular on and a mother discipline, this is the mother's
	 * ECTS value; otherwise it is the discipline's own. Example: a module with own value 2 whose
	 * mother has 6 gets 6 with the flag on and 2 with it off.
	 */
	private String nrCreditosEur;
	private String cdTipIns;
	/**
	 * Set only by findOpcoes. It is null when the option is not among the student's inscriptions
	 * of the year. If the option is there, it is 'A' in a re-enrolment and '${DEFINITIVA}'
	 * otherwise.
	 */
	private String validarDisciplina;
	private String inscricaoAnulada;
	private String conjunto;
	private String dsConjunto;
	/**
	 * The query maps a null column to 'N', so this is never null for chosen disciplines.
	 */
	private String cdPendente;
	/**
	 * Each cdTurma property holds the enrolment's turma for the matching cd_turma_* column and is
	 * null when none was chosen. Only findByMatricula fills these.
	 */
	private String cdTurmaT;
	private String cdTurmaP;
	private String cdTurmaTP;
	private String cdTurmaL;
	private String cdTurmaE;
	private String cdTurmaO;
	private String cdTurmaC;
	private String cdTurmaS;

	public String getCdLectivo() { return cdLectivo; }
	public void setCdLectivo(String cdLectivo) {this.cdLectivo = cdLectivo; }
	public String getCdDuracao() { return cdDuracao; }
	public void setCdDuracao(String cdDuracao) {this.cdDuracao = cdDuracao; }
	public String getCdDiscip() { return cdDiscip; }
	public void setCdDiscip(String cdDiscip) {this.cdDiscip = cdDiscip; }
	public String getDsDisciplina() { return dsDisciplina; }
	public void setDsDisciplina(String dsDisciplina) {this.dsDisciplina = dsDisciplina; }
	public String getAbrevDiscip() { return abrevDiscip; }
	public void setAbrevDiscip(String abrevDiscip) {this.abrevDiscip = abrevDiscip; }
	public String getCdGrupo() { return cdGrupo; }
	public void setCdGrupo(String cdGrupo) {this.cdGrupo = cdGrupo; }
	public String getCdDisciplinaMae() { return cdDisciplinaMae; }
	public void setCdDisciplinaMae(String cdDisciplinaMae) {this.cdDisciplinaMae = cdDisciplinaMae; }
	public String getCdCursoDisciplina() { return cdCursoDisciplina; }
	public void setCdCursoDisciplina(String cdCursoDisciplina) {this.cdCursoDisciplina = cdCursoDisciplina; }
	public String getCdPlanoDisciplina() { return cdPlanoDisciplina; }
	public void setCdPlanoDisciplina(String cdPlanoDisciplina) {this.cdPlanoDisciplina = cdPlanoDisciplina; }
	public String getCdRamoDisciplina() { return cdRamoDisciplina; }
	public void setCdRamoDisciplina(String cdRamoDisciplina) {this.cdRamoDisciplina = cdRamoDisciplina; }
	public String getAnoSemestreCurricular() { return anoSemestreCurricular; }
	public void setAnoSemestreCurricular(String anoSemestreCurricular) {this.anoSemestreCurricular = anoSemestreCurricular; }
	public String getEstruturaDisciplina() { return estruturaDisciplina; }
	public void setEstruturaDisciplina(String estruturaDisciplina) {this.estruturaDisciplina = estruturaDisciplina; }
	public String getNrCreditos() { return nrCreditos; }
	public void setNrCreditos(String nrCreditos) {this.nrCreditos = nrCreditos; }
	public String getNrCreditosEur() { return nrCreditosEur; }
	public void setNrCreditosEur(String nrCreditosEur) {this.nrCreditosEur = nrCreditosEur; }
	public String getCdTipIns() { return cdTipIns; }
	public void setCdTipIns(String cdTipIns) {this.cdTipIns = cdTipIns; }
	public String getValidarDisciplina() { return validarDisciplina; }
	public void setValidarDisciplina(String validarDisciplina) {this.validarDisciplina = validarDisciplina; }
	public String getInscricaoAnulada() { return inscricaoAnulada; }
	public void setInscricaoAnulada(String inscricaoAnulada) {this.inscricaoAnulada = inscricaoAnulada; }
	public String getConjunto() { return conjunto; }
	public void setConjunto(String conjunto) {this.conjunto = conjunto; }
	public String getDsConjunto() { return dsConjunto; }
	public void setDsConjunto(String dsConjunto) {this.dsConjunto = dsConjunto; }
	public String getCdPendente() { return cdPendente; }
	public void setCdPendente(String cdPendente) {this.cdPendente = cdPendente; }
	public String getCdTurmaT() { return cdTurmaT; }
	public void setCdTurmaT(String cdTurmaT) {this.cdTurmaT = cdTurmaT; }
	public String getCdTurmaP() { return cdTurmaP; }
	public void setCdTurmaP(String cdTurmaP) {this.cdTurmaP = cdTurmaP; }
	public String getCdTurmaTP() { return cdTurmaTP; }
	public void setCdTurmaTP(String cdTurmaTP) {this.cdTurmaTP = cdTurmaTP; }
	public String getCdTurmaL() { return cdTurmaL; }
	public void setCdTurmaL(String cdTurmaL) {this.cdTurmaL = cdTurmaL; }
	public String getCdTurmaE() { return cdTurmaE; }
	public void setCdTurmaE(String cdTurmaE) {this.cdTurmaE = cdTurmaE; }
	public String getCdTurmaO() { return cdTurmaO; }
	public void setCdTurmaO(String cdTurmaO) {this.cdTurmaO = cdTurmaO; }
	public String getCdTurmaC() { return cdTurmaC; }
	public void setCdTurmaC(String cdTurmaC) {this.cdTurmaC = cdTurmaC; }
	public String getCdTurmaS() { return cdTurmaS; }
	public void setCdTurmaS(String cdTurmaS) {this.cdTurmaS = cdTurmaS; }
}
