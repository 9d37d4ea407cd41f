package pt.bratevex.alratro.entities.model;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import pt.bratevex.alratro.model.data.cxa.ConfigCxa;
import pt.bratevex.alratro.model.data.cxa.TableMoedas;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid column showing an amount of money read from the record at the given attribute path, with two decimal places
 * (Portuguese notation, "1.234,50") followed by the currency's abbreviation (TABLE_MOEDAS.DS_SIGLA). The currency is
 * the one whose code the record holds at the currency attribute path, or the reference currency of the CXA
 * configuration when no such path is given. A record without amount shows an empty cell. Sorting on the column sorts
 * by the amount attribute.
 */
public class ValorMonetario extends AbstractCalcField {

	/** The record attribute path with the amount */
	private final String valorField;

	/** The record attribute path with the currency code, null for the reference currency */
	private final String codeMoedaField;

	/**
	 * @param valorField the record attribute path with the amount (in the reference currency)
	 */
	public ValorMonetario(String valorField) {
		this(valorField, null);
	}

	/**
	 * @param valorField     the record attribute path with the amount
	 * @param codeMoedaField the record attribute path with the currency code
	 */
	public ValorMonetario(String valorField, String codeMoedaField) {
		this.valorField = valorField;
		this.codeMoedaField = codeMoedaField;
	}

	@Override
	public String getOrderByField() {
		return valorField;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		Object valor = getAttribute(record, valorField);
		// A null or blank amount shows an empty cell.
		if (valor == null || valor.toString().trim().isEmpty())
			return "";
		BigDecimal amount;
		try {
			// Other types are parsed from their trimmed text. For example, a Double 1234.5 shows
			// as "1.234,50".
			amount = valor instanceof BigDecimal ? (BigDecimal) valor : new BigDecimal(valor.toString().trim());
		} catch (NumberFormatException e) {
			// Text that is not a number is shown as it is, with no currency.
			return valor.toString();
		}
		// NumberFormat is not thread-safe, so a new one is built on each call rather than shared.
		NumberFormat format = NumberFormat.getNumberInstance(Locale.forLanguageTag("pt-PT"));
		// The amount always shows exactly two decimals. NumberFormat rounds half-even, so 2.345
		// shows as "2,34".
		format.setMinimumFractionDigits(2);
		format.setMaximumFractionDigits(2);
		String sigla = getSiglaMoeda(codeMoedaField == null ? null : getAttribute(record, codeMoedaField));
		// When no abbreviation can be read, the amount is shown alone.
		return sigla == null || sigla.isEmpty() ? format.format(amount) : format.format(amount) + " " + sigla;
	}

	/**
	 * @param codeMoeda the currency code of the record, null for the reference currency
	 * @return the abbreviation of the currency, null when it cannot be read
	 */
	private String getSiglaMoeda(Object codeMoeda) {
		try {
			Long code;
			if (codeMoeda == null || codeMoeda.toString().trim().isEmpty()) {
				// When a currency path is given but the record has no code, no abbreviation is
				// shown. It does not fall back to the reference currency.
				if (codeMoedaField != null)
					return null;
				ConfigCxa config = ALRATROConfigs.getConfigCXA();
				// Without a CXA configuration no abbreviation is shown.
				code = config == null ? null : config.getTableMoedasByCdMoedaId();
			} else {
				code = Long.valueOf(codeMoeda.toString().trim());
			}
			TableMoedas moeda = code == null ? null : TableMoedas.getDataSetInstance().get(code);
			return moeda == null ? null : moeda.getDescSigla();
		} catch (DataSetException | NumberFormatException e) {
			return null;
		}
	}
}
