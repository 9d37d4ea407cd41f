/*
 * Carries one employee as text properties, filled by the FuncionarioOracleHome queries through
 * column aliases equal to the property names. Each query selects only some groups of columns
 * (identity, personal data, contacts, bank data, institution and category), so the properties it
 * leaves out stay null. The same object is the input of the contact and bank updates, which read
 * the employee code and the fields they write.
 */
package model.csp.dao;

import java.io.Serializable;

/**
 * An employee (csp.t_funcionarios) with the personal data, contacts and bank data of the person (alratro.t_individuo) and the names of the institution, department, unit, group, career and category.
 */
public class FuncionarioData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The employee code; every lookup and update keys on it, and the updates find the person
	 * through it.
	 */
	private String codFunc;
	/**
	 * The person row the employee belongs to; personal data, contacts, bank data and photograph
	 * are stored on the person.
	 */
	private String idIndividuo;
	private String nome;
	/**
	 * Birth date as dd-mm-yyyy text, formatted in SQL.
	 */
	private String dtNascimento;
	private String sexo;
	private String identificacao;
	private String nrContribuinte;
	/**
	 * May span several lines; the truncated address queries keep only the part before the first
	 * line break.
	 */
	private String morada1;
	private String codPostal1;
	private String codPostalSub1;
	private String email;
	/**
	 * Read with the contacts and used in the e-mail search, but not written by the contacts
	 * update.
	 */
	private String emailInst;
	private String telefone1;
	/**
	 * No query selects a fax column, so this stays null on objects read from the database.
	 */
	private String fax;
	private String telemovel;
	private String morada2;
	private String codPostal2;
	private String codPostalSub2;
	private String telefone2;
	private String bancoCod;
	/**
	 * No query selects an account number, so this stays null on objects read from the database.
	 */
	private String numConta;
	private String nib;
	/**
	 * Read with the bank data; the bank update does not write it.
	 */
	private String iban;
	/**
	 * Institution, department, unit and group codes come from the employee row. Each description
	 * comes from a subquery on its code table and is null when no row has the code.
	 */
	private String cdInstituic;
	private String dsInstituic;
	private String cdDepart;
	private String dsDepart;
	private String cdUniOrg;
	private String dsUniOrg;
	private String cdGruFunc;
	private String dsGruFunc;
	/**
	 * Career and category come from the employee's latest category, the csp.t_categorias row with
	 * the highest nr_ordem. Both are null for an employee with no category, as that join is outer.
	 */
	private String cdCarreira;
	private String dsCarreira;
	private String cdCategoria;
	private String dsCategoria;
	/**
	 * 'S' marks an active employee; the active lists compare with 'S' only.
	 */
	private String activo;
	private String docente;
	/**
	 * Filled only by the lookup by user name and password; no property holds the password.
	 */
	private String username;

	public String getCodFunc() {
		return codFunc;
	}

	public void setCodFunc(String v) {
		this.codFunc = v;
	}

	public String getIdIndividuo() {
		return idIndividuo;
	}

	public void setIdIndividuo(String v) {
		this.idIndividuo = v;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String v) {
		this.nome = v;
	}

	public String getDtNascimento() {
		return dtNascimento;
	}

	public void setDtNascimento(String v) {
		this.dtNascimento = v;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String v) {
		this.sexo = v;
	}

	public String getIdentificacao() {
		return identificacao;
	}

	public void setIdentificacao(String v) {
		this.identificacao = v;
	}

	public String getNrContribuinte() {
		return nrContribuinte;
	}

	public void setNrContribuinte(String v) {
		this.nrContribuinte = v;
	}

	public String getMorada1() {
		return morada1;
	}

	public void setMorada1(String v) {
		this.morada1 = v;
	}

	public String getCodPostal1() {
		return codPostal1;
	}

	public void setCodPostal1(String v) {
		this.codPostal1 = v;
	}

	public String getCodPostalSub1() {
		return codPostalSub1;
	}

	public void setCodPostalSub1(String v) {
		this.codPostalSub1 = v;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String v) {
		this.email = v;
	}

	public String getEmailInst() {
		return emailInst;
	}

	public void setEmailInst(String v) {
		this.emailInst = v;
	}

	public String getTelefone1() {
		return telefone1;
	}

	public void setTelefone1(String v) {
		this.telefone1 = v;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String v) {
		this.fax = v;
	}

	public String getTelemovel() {
		return telemovel;
	}

	public void setTelemovel(String v) {
		this.telemovel = v;
	}

	public String getMorada2() {
		return morada2;
	}

	public void setMorada2(String v) {
		this.morada2 = v;
	}

	public String getCodPostal2() {
		return codPostal2;
	}

	public void setCodPostal2(String v) {
		this.codPostal2 = v;
	}

	public String getCodPostalSub2() {
		return codPostalSub2;
	}

	public void setCodPostalSub2(String v) {
		this.codPostalSub2 = v;
	}

	public String getTelefone2() {
		return telefone2;
	}

	public void setTelefone2(String v) {
		this.telefone2 = v;
	}

	public String getBancoCod() {
		return bancoCod;
	}

	public void setBancoCod(String v) {
		this.bancoCod = v;
	}

	public String getNumConta() {
		return numConta;
	}

	public void setNumConta(String v) {
		this.numConta = v;
	}

	public String getNib() {
		return nib;
	}

	public void setNib(String v) {
		this.nib = v;
	}

	public String getIban() {
		return iban;
	}

	public void setIban(String v) {
		this.iban = v;
	}

	public String getCdInstituic() {
		return cdInstituic;
	}

	public void setCdInstituic(String v) {
		this.cdInstituic = v;
	}

	public String getDsInstituic() {
		return dsInstituic;
	}

	public void setDsInstituic(String v) {
		this.dsInstituic = v;
	}

	public String getCdDepart() {
		return cdDepart;
	}

	public void setCdDepart(String v) {
		this.cdDepart = v;
	}

	public String getDsDepart() {
		return dsDepart;
	}

	public void setDsDepart(String v) {
		this.dsDepart = v;
	}

	public String getCdUniOrg() {
		return cdUniOrg;
	}

	public void setCdUniOrg(String v) {
		this.cdUniOrg = v;
	}

	public String getDsUniOrg() {
		return dsUniOrg;
	}

	public void setDsUniOrg(String v) {
		this.dsUniOrg = v;
	}

	public String getCdGruFunc() {
		return cdGruFunc;
	}

	public void setCdGruFunc(String v) {
		this.cdGruFunc = v;
	}

	public String getDsGruFunc() {
		return dsGruFunc;
	}

	public void setDsGruFunc(String v) {
		this.dsGruFunc = v;
	}

	public String getCdCarreira() {
		return cdCarreira;
	}

	public void setCdCarreira(String v) {
		this.cdCarreira = v;
	}

	public String getDsCarreira() {
		return dsCarreira;
	}

	public void setDsCarreira(String v) {
		this.dsCarreira = v;
	}

	public String getCdCategoria() {
		return cdCategoria;
	}

	public void setCdCategoria(String v) {
		this.cdCategoria = v;
	}

	public String getDsCategoria() {
		return dsCategoria;
	}

	public void setDsCategoria(String v) {
		this.dsCategoria = v;
	}

	public String getActivo() {
		return activo;
	}

	public void setActivo(String v) {
		this.activo = v;
	}

	public String getDocente() {
		return docente;
	}

	public void setDocente(String v) {
		this.docente = v;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String v) {
		this.username = v;
	}

}
