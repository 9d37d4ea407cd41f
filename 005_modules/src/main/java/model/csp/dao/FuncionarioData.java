package model.csp.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class FuncionarioData implements Serializable {

	private String codFunc;
	private String morada1;
	private String codPostal1;
	private String codPostalSub1;
	private String email;
	private String telefone1;
	private String fax;
	private String telemovel;
	private String morada2;
	private String codPostal2;
	private String codPostalSub2;
	private String telefone2;
	private String bancoCod;
	private String numConta;
	private String nib;

	private static final long serialVersionUID = 1L;

	public FuncionarioData() {
	}

	public void setCodFunc(String codFunc) {
		this.codFunc = codFunc;
	}

	public void setMorada1(String morada1) {
		this.morada1 = morada1;
	}

	public void setCodPostal1(String codPostal1) {
		this.codPostal1 = codPostal1;
	}

	public void setCodPostalSub1(String codPostalSub1) {
		this.codPostalSub1 = codPostalSub1;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setTelefone1(String telefone1) {
		this.telefone1 = telefone1;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setTelemovel(String telemovel) {
		this.telemovel = telemovel;
	}

	public void setMorada2(String morada2) {
		this.morada2 = morada2;
	}

	public void setCodPostal2(String codPostal2) {
		this.codPostal2 = codPostal2;
	}

	public void setCodPostalSub2(String codPostalSub2) {
		this.codPostalSub2 = codPostalSub2;
	}

	public void setTelefone2(String telefone2) {
		this.telefone2 = telefone2;
	}

	public void setBancoCod(String bancoCod) {
		this.bancoCod = bancoCod;
	}

	public void setNumConta(String numConta) {
		this.numConta = numConta;
	}

	public void setNib(String nib) {
		this.nib = nib;
	}

}
