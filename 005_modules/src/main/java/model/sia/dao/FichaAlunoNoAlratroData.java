/*
 * Holds the eight answers read from the student's PDF form. There are no setters, so the values
 * come only from the full constructor; the no-argument constructor leaves every field null.
 */
package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class FichaAlunoNoAlratroData implements Serializable {

	/**
	 * Each field has the same name as a form field in FichaAlunoNoAlratroPDFHome and holds that
	 * field's text.
	 */
	private String apoioLingPort;
	private String apoioLingPortDesc;
	private String palopTimor;
	private String bolseiro;
	private String acordo;
	private String acordoDesc;
	private String acordoPais;
	private String acordoPaisDesc;

	private static final long serialVersionUID = 1L;

	public FichaAlunoNoAlratroData() {
	}

	/**
	 * The arguments are all Strings in the order getData reads them. Swapping two of them still
	 * compiles but puts answers in the wrong fields.
	 */
	public FichaAlunoNoAlratroData(String apoioLingPort, String apoioLingPortDesc, String palopTimor, String bolseiro, String acordo,
			String acordoDesc, String acordoPais, String acordoPaisDesc) {
		this.apoioLingPort = apoioLingPort;
		this.apoioLingPortDesc = apoioLingPortDesc;
		this.palopTimor = palopTimor;
		this.bolseiro = bolseiro;
		this.acordo = acordo;
		this.acordoDesc = acordoDesc;
		this.acordoPais = acordoPais;
		this.acordoPaisDesc = acordoPaisDesc;
	}

	public String getApoioLingPort() {
		return apoioLingPort;
	}

	public String getApoioLingPortDesc() {
		return apoioLingPortDesc;
	}

	public String getPalopTimor() {
		return palopTimor;
	}

	public String getBolseiro() {
		return bolseiro;
	}

	public String getAcordo() {
		return acordo;
	}

	public String getAcordoDesc() {
		return acordoDesc;
	}

	public String getAcordoPais() {
		return acordoPais;
	}

	public String getAcordoPaisDesc() {
		return acordoPaisDesc;
	}

}
