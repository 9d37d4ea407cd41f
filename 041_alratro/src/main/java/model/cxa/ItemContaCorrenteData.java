package model.cxa;

import java.io.Serializable;

/**
 * An item of a current account to pay by Multibanco: the item, its description, MB reference and entity, amount, payment deadline (dd-mm-yyyy), its civil year and the description of the total debt.
 */
public class ItemContaCorrenteData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The property names match the column aliases of CXAFactory's queries (ItemConta, Descricao,
	 * RefMB...); keep the two in step.
	 */
	private String itemConta;
	private String descricao;
	private String refMB;
	/**
	 * Filled only by findItemsByRefMB; getItemsByCursoAluno's query selects neither it nor
	 * descTotalDivida.
	 */
	private String nrEntidade;
	/**
	 * The amount as text (vl_total); NumberUtil.formatCurrency takes it with either a comma or a
	 * dot.
	 */
	private String valorRefMB;
	private String dataLimite;
	/**
	 * The four-digit year of the payment deadline.
	 */
	private String anoCivil;
	private String descTotalDivida;

	public String getItemConta() { return itemConta; }
	public void setItemConta(String itemConta) {this.itemConta = itemConta; }
	public String getDescricao() { return descricao; }
	public void setDescricao(String descricao) {this.descricao = descricao; }
	public String getRefMB() { return refMB; }
	public void setRefMB(String refMB) {this.refMB = refMB; }
	public String getNrEntidade() { return nrEntidade; }
	public void setNrEntidade(String nrEntidade) {this.nrEntidade = nrEntidade; }
	public String getValorRefMB() { return valorRefMB; }
	public void setValorRefMB(String valorRefMB) {this.valorRefMB = valorRefMB; }
	public String getDataLimite() { return dataLimite; }
	public void setDataLimite(String dataLimite) {this.dataLimite = dataLimite; }
	public String getAnoCivil() { return anoCivil; }
	public void setAnoCivil(String anoCivil) {this.anoCivil = anoCivil; }
	public String getDescTotalDivida() { return descTotalDivida; }
	public void setDescTotalDivida(String descTotalDivida) {this.descTotalDivida = descTotalDivida; }
}
