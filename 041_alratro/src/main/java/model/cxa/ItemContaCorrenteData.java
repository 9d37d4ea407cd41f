package model.cxa;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ItemContaCorrenteData implements Serializable {

	private String itemConta;
	private String descTotalDivida;
	private String refMB;
	private String dataLimite;
	private String nrEntidade;
	private String descricao;
	private String valorRefMB;
	private String anoCivil;

	private static final long serialVersionUID = 1L;

	public ItemContaCorrenteData() {
	}

	public String getItemConta() {
		return itemConta;
	}

	public String getDescTotalDivida() {
		return descTotalDivida;
	}

	public String getRefMB() {
		return refMB;
	}

	public String getDataLimite() {
		return dataLimite;
	}

	public String getNrEntidade() {
		return nrEntidade;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getValorRefMB() {
		return valorRefMB;
	}

	public String getAnoCivil() {
		return anoCivil;
	}

}
