/*
 * Serializable holder of one current account's code, set by constructor or setter.
 */
package model.cxa;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ContaCorrenteData implements Serializable {

	/**
	 * The code as text; CXAFactory builds this only from a non-null code.
	 */
	private String codConta;

	private static final long serialVersionUID = 1L;

	public ContaCorrenteData() {
	}

	public ContaCorrenteData(String codConta) {
		this.codConta = codConta;
	}

	public String getCodConta() {
		return codConta;
	}

	public void setCodConta(String codConta) {
		this.codConta = codConta;
	}

}
