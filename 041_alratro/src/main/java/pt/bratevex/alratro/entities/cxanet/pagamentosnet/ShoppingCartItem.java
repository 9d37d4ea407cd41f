package pt.bratevex.alratro.entities.cxanet.pagamentosnet;

import java.math.BigDecimal;
import java.util.Date;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;

/**
 * An item of a current account that the shopping cart can pay: its number in the account ("id"), the account
 * ("numberConta"), its description ("descricao"), the amount still owed ("valor"), its payment deadline ("dataLimite")
 * and financial institution ("idIfinanceira").
 */
public class ShoppingCartItem extends GenericBeanAttributes {

	/**
	 * The item's number in the account is stored as "id", so getId returns it and not the account
	 * number.
	 */
	public ShoppingCartItem(Long numberConta, Long itemConta, String descricao, BigDecimal valor, Date dataLimite, Long idIfinanceira) {
		setAttribute("id", itemConta);
		setAttribute("numberConta", numberConta);
		setAttribute("descricao", descricao);
		setAttribute("valor", valor);
		setAttribute("dataLimite", dataLimite);
		setAttribute("idIfinanceira", idIfinanceira);
	}

	/** The item's number in its account */
	public Long getId() {
		return (Long) getAttribute("id");
	}

	/** The amount still owed */
	public BigDecimal getValor() {
		return (BigDecimal) getAttribute("valor");
	}

	/**
	 * The financial institution given for the item; null when none was given.
	 */
	public Long getIdIfinanceira() {
		return (Long) getAttribute("idIfinanceira");
	}
}
