/*
 * Builds an itemised price breakdown for a credit request as HTML fragments while keeping a
 * running total. Each public addParcela call applies an item type's cost rule, clamps the cost to
 * the type's minimum and maximum, appends a line and adds the cost to the total. addParcelaFinal
 * then uses the request type to decide whether the item lines stand, are replaced by a general
 * cost, or get that cost added after a subtotal line. getRenderedValue wraps the lines with a
 * total line, so it belongs after the final step, and all labels come from the application's
 * messages for the chosen language.
 */
package pt.bratevex.alratro.entities.degree.rules;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import pt.bratevex.alratro.entities.degree.DeGreeALRATROApplication;
import pt.bratevex.alratro.model.data.degree.PedidoCredItem;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;

public class DetalheCalculo {
	
	/**
	 * Shared formatter that groups thousands and shows at most two decimals with trailing zeros
	 * dropped; separators follow the default locale, so 1234.5 shows as 1,234.5 under an English
	 * locale.
	 */
	public static NumberFormat format = new DecimalFormat("###,###,###.##");
	
	private BigDecimal valor;
	
	/**
	 * One HTML fragment per cost line in the order added, joined by newlines when rendered.
	 */
	private List<String> parcelas;
	
    private String currency;
    
    private String language;
	
	public DetalheCalculo(String language, String currency) {
		super();
		this.language = language;
		this.currency = currency;
		this.valor = new BigDecimal(0);
		this.parcelas = parcelas = new ArrayList<String>();
	}

	/**
	 * Computes one cost as the unit price times the count when isValorUnitario is set, otherwise
	 * as the price given. The cost is raised to valorMinimo or lowered to valorMaximo when those
	 * are set, and the maximum check runs second, so it wins if the limits cross. For example, a
	 * unit price of 10 with 3 items and a minimum of 50 gives 30, which is raised to 50.
	 */
	private void addParcela(String nomeItem, BigDecimal valorUnitario, boolean isValorUnitario, int totalItens, BigDecimal valorMinimo, BigDecimal valorMaximo, boolean addSign) {
		
		boolean isFoiAumentadoValorMinimo = false;
		boolean isFoiReduzidoValorMaximo = false;
		
		BigDecimal valorFinal = isValorUnitario ? valorUnitario.multiply(new BigDecimal(totalItens)) : valorUnitario;
		
		if (valorMinimo != null) {
			if (valorMinimo.compareTo(valorFinal) == 1) {
				
				valorFinal = valorMinimo;
				isFoiAumentadoValorMinimo = true;
			
			}
		}
		
		if (valorMaximo != null) {
			if (valorMaximo.compareTo(valorFinal) == -1) {
				
				valorFinal = valorMaximo;
				isFoiReduzidoValorMaximo = true;
			
			}
		}
		
		StringBuilder b = new StringBuilder();
		b.append(getLine(nomeItem, valorFinal, addSign));
		
		// Unit-priced lines always show the multiplication, for example "3x 10 EUR = 30 EUR". Flat
		// prices show their initial value only when clamped.
		if (isValorUnitario)
			b.append(getLineDetail(totalItens + "x " + format.format(valorUnitario) + " " + currency + " = " + format.format(valorUnitario.multiply(new BigDecimal(totalItens))) + " " + currency));
		else if (isFoiAumentadoValorMinimo || isFoiReduzidoValorMaximo)
			b.append(getLineDetail(DeGreeALRATROApplication.getMessages(language).get("valorInicial") + " " + format.format(valorUnitario) + " " + currency ));
		
		if (isFoiAumentadoValorMinimo)
			b.append(getLineDetail(DeGreeALRATROApplication.getMessages(language).get("aumentadoParaValorMinimo") + " " + format.format(valorMinimo) + " " + currency));
		
		if (isFoiReduzidoValorMaximo)
			b.append(getLineDetail(DeGreeALRATROApplication.getMessages(language).get("reduzidoParaValorMaximo") + " " + format.format(valorMaximo) + " " + currency));
		
		parcelas.add(b.toString());
		valor = valor.add(valorFinal);
		
	}
	
	public void addParcela(TipoPedidoCredItem tipo, int totalItens, PedidoCredItem item) {
		
		// Types without a calculation type add nothing. "U" means per-unit pricing and any other
		// value a flat price, and the item's own unit value, when set, overrides the type's value.
		if (StringUtils.isNotBlank(tipo.getTipoCalculo())) {
			
			boolean isValorUnitario = "U".equals(tipo.getTipoCalculo());
			
			addParcela(tipo.getNome(), item.getValorUnitario() != null ? item.getValorUnitario() : tipo.getValor(), isValorUnitario, totalItens, tipo.getValorMinimo(), tipo.getValorMaximo(), false);
			
		}
		
	}
	
	public void addParcelaFinal(TipoPedidoCreditacao tipoCreditacao) {
		
		// A missing fee table or a blank calculation type means the request has no cost. "PI"
		// means the items are summed, and only then can a general cost be added on top.
		boolean isSemCustos = tipoCreditacao.getTableEmolume() == null || StringUtils.isBlank(tipoCreditacao.getTipoCalculo());
		boolean isSomaItems = !isSemCustos && "PI".equals(tipoCreditacao.getTipoCalculo());
		boolean temCustoGeral = tipoCreditacao.getValor() != null && tipoCreditacao.getValor().intValue() != 0;
		
		//Se não tem emólumento associado ou não tem tipo de cálculo, não tem custos
		if (isSemCustos) {
			// Item lines and the total are discarded, so only the no-cost message remains and the
			// total renders as zero.
			parcelas.clear();
			valor = new BigDecimal(0);
			parcelas.add(getLineDetail(DeGreeALRATROApplication.getMessages(language).get("semCustos")));
		}
		//Senão, se não é para somar os itens, conta apenas o custo geral
		else if (!isSomaItems) {
			// Only the general cost counts, so the item lines are cleared and the total resets
			// to zero before this cost is added.
			parcelas.clear();
			valor = new BigDecimal(0);
			// A flat price with count 0 means the general value is used as given, subject only to
			// the type's limits.
			addParcela(tipoCreditacao.getNome(), tipoCreditacao.getValor(), false, 0, tipoCreditacao.getValorMinimo(), tipoCreditacao.getValorMaximo(), false);
		}
		//Senão temos de ver se temos de adicionar o custo do emólumento ao subtotal já calculado
		else if (temCustoGeral) {
			
			// Shows the items' subtotal before the general cost, which is then added with a
			// leading plus sign. When there is no general cost, the item lines stand with no
			// subtotal line.
			parcelas.add("<p class='calculatorSubTotal'>" + DeGreeALRATROApplication.getMessages(language).get("valorSubTotal") + ": <span class='calculatorSubTotalNumber'>" + format.format(getValor()) + " " + currency + "</span></p>\n");
			addParcela(tipoCreditacao.getNome(), tipoCreditacao.getValor(), false, 0, tipoCreditacao.getValorMinimo(), tipoCreditacao.getValorMaximo(), true);
			
		}
		
	}
	
	/**
	 * Formats one main line with the description on the left and, on the right, the value with an
	 * optional "+ " prefix and the currency.
	 */
	private String getLine(String itemDescription, BigDecimal value, boolean addSign) {
		
		StringBuilder b = new StringBuilder();
		b.append("<p class='calculatorLine'>");
		b.append("<span class='calculatorItemDesc'>" + itemDescription + "</span><span class='calculatorItemValue'>" + (addSign ? "+ " : "") + format.format(value) + " " + currency + "</span>");
		b.append("</p>\n");
		
		return b.toString();
		
	}

	private String getLineDetail(String content) {
	
	    return "<p class='calculatorLineDetail'>" + content + "</p>";
	
	}	

	/**
	 * Returns the live list itself, so changes made by callers alter what is rendered.
	 */
	public List<String> getParcelas() {
		return parcelas;
	}

	public String getRenderedValue() {
		
		StringBuilder b = new StringBuilder();
		
		b.append("<div class='calculatorContainer'>\n");
		b.append("<div class='calculator'>\n");
		if (!getParcelas().isEmpty()) {
			b.append(CollectionUtils.listToSeparatedString(getParcelas(),  "\n"));
		}
		// The total line is always appended, even when there are no cost lines.
		b.append("<p class='calculatorTotal'>" + DeGreeALRATROApplication.getMessages(language).get("valorTotal") + ": <span class='calculatorTotalNumber'>" + format.format(getValor()) + " " + currency + "</span></p>\n");
		b.append("</div>\n");
		b.append("</div>");
		
		return b.toString();
		
	}
	
	public BigDecimal getValor() {
		return valor;
	}

	/**
	 * Replaces the total without touching the lines, so the rendered total may no longer match
	 * their sum.
	 */
	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
	
}
