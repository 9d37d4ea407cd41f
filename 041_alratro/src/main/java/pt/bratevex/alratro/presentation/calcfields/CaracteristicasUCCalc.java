package pt.bratevex.alratro.presentation.calcfields;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.PlandiscAtrib;

/**
 * The characteristics of a curricular unit in a course plan (Plandisc), as an HTML list: type, scientific area,
 * training component, language, credits and the hours of each kind of contact plus the total contact and work
 * hours. Labels come from the stage messages (keys below), falling back to the Portuguese label. Items with no value
 * (or zero hours) are left out.
 */
public class CaracteristicasUCCalc extends AbstractCalcField {

	/**
	 * The characteristics of the unit in the course's plan and branch.
	 *
	 * @return the HTML list, or "" when the unit is not in the plan (or a key is missing or not numeric)
	 */
	public static String getCaracteristicasAsString(String codeCurso, String codePlano, String codeRamo, String codeDiscip,
			Map<String, String> messages) {
		// trimToNull turns a blank code into null, and isNumeric(null) is false, so blank or
		// non-numeric codes return "" before any query.
		if (!StringUtils.isNumeric(StringUtils.trimToNull(codeDiscip)))
			return "";
		try {
			// Outer joins let a unit with no type, area, component or language still be found; the
			// missing item is just left out.
			Plandisc plandisc = Plandisc.getDataSetInstance().query()
					.addJoin(Plandisc.FK().tableTipdis(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(Plandisc.FK().tableEstruturaDiscip(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(Plandisc.FK().tableComponenteFormacao(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(Plandisc.FK().idiomasDic(), JoinType.LEFT_OUTER_JOIN)
					.equals(Plandisc.FK().id().CODECURSO(), codeCurso).equals(Plandisc.FK().id().CODEPLANO(), codePlano)
					.equals(Plandisc.FK().id().CODERAMO(), codeRamo).equals(Plandisc.FK().id().CODEDISCIP(), codeDiscip.trim())
					.singleValue();
			return getCaracteristicas(plandisc, messages);
		} catch (DataSetException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The characteristics of the plan unit as an HTML list ("" for no unit). */
	public static String getCaracteristicas(Plandisc plandisc, Map<String, String> messages) {
		if (plandisc == null)
			return "";
		StringBuilder html = new StringBuilder();
		// Items appear in this order; the two totals come after the kinds of hours.
		item(html, messages, "tipo", "Tipo", plandisc.getTableTipdis() == null ? null : plandisc.getTableTipdis().getDescTipdis());
		item(html, messages, "areaCientifica", "Área científica",
				plandisc.getTableEstruturaDiscip() == null ? null : plandisc.getTableEstruturaDiscip().getDescricao());
		item(html, messages, "componenteFormacao", "Componente de formação",
				plandisc.getTableComponenteFormacao() == null ? null : plandisc.getTableComponenteFormacao().getDescricao());
		item(html, messages, "idioma", "Idioma", plandisc.getIdiomasDic() == null ? null : plandisc.getIdiomasDic().getIdioma());
		item(html, messages, "ects", "ECTS", plandisc.getNumberCreEur());
		item(html, messages, "creditos", "Créditos", plandisc.getNumberCredito());
		hours(html, messages, "horasTeoricas", "Horas teóricas", plandisc.getHourTeorica());
		hours(html, messages, "horasTeoricoPraticas", "Horas teórico-práticas", plandisc.getHourTeoPra());
		hours(html, messages, "horasPraticas", "Horas práticas", plandisc.getHourPratica());
		hours(html, messages, "horasLaboratorio", "Horas de laboratório", plandisc.getHourLaborat());
		hours(html, messages, "horasSeminario", "Horas de seminário", plandisc.getHourSeminar());
		hours(html, messages, "horasEstagio", "Horas de estágio", plandisc.getHourEstagio());
		hours(html, messages, "horasOrientacao", "Horas de orientação tutorial", plandisc.getHourOrientacao());
		hours(html, messages, "horasOutra", "Outras horas", plandisc.getHourOutra());
		hours(html, messages, "horasContacto", "Total de horas de contacto", plandisc.getHourTotalContacto());
		hours(html, messages, "horasTrabalho", "Total de horas de trabalho", plandisc.getHourTotalTrabalho());
		return list(html);
	}

	/** Appends an item "label: value" when the value is set (numbers without trailing zeros, text escaped). */
	static void item(StringBuilder html, Map<String, String> messages, String key, String defaultLabel, Object value) {
		// Numbers lose trailing zeros without exponent notation. For example, 6.00 gives "6" and
		// 1.50 gives "1.5". 10.00 would strip to 1E+1, so toPlainString is needed to show "10".
		String text = value instanceof BigDecimal ? ((BigDecimal) value).stripTrailingZeros().toPlainString()
				: value == null ? null : value.toString();
		if (StringUtils.isBlank(text))
			return;
		// A message missing for the key falls back to the Portuguese label. Both the label and the
		// value are HTML-escaped before being appended.
		String label = messages == null || messages.get(key) == null ? defaultLabel : messages.get(key);
		html.append("<li><b>").append(StringEscapeUtils.escapeHtml(label)).append(":</b> ")
				.append(StringEscapeUtils.escapeHtml(text.trim())).append("</li>");
	}

	/** The items as an HTML list ("" for none). */
	static String list(StringBuilder items) {
		// No items gives "" rather than an empty <ul>, so the cell stays blank.
		return items.length() == 0 ? "" : "<ul class=\"caracteristicasUC\">" + items + "</ul>";
	}

	private static void hours(StringBuilder html, Map<String, String> messages, String key, String label, BigDecimal value) {
		// Zero or negative hours are left out, whereas item alone would show "0".
		if (value != null && value.signum() > 0)
			item(html, messages, key, label, value);
	}

	private final Map<String, String> messages;

	public CaracteristicasUCCalc(Map<String, String> messages) {
		this.messages = messages;
	}

	/** The characteristics of a record that is a plan unit or its attribution (PlandiscAtrib) with the unit loaded. */
	@Override
	public String getValue(Object record, String calcFieldID) {
		// Any other record type, or a PlandiscAtrib without its unit, gives "".
		return getCaracteristicas(record instanceof PlandiscAtrib ? ((PlandiscAtrib) record).getPlandisc()
				: record instanceof Plandisc ? (Plandisc) record : null, messages);
	}
}
