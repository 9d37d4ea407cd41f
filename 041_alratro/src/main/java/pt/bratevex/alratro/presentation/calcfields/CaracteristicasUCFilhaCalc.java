package pt.bratevex.alratro.presentation.calcfields;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Disopcao;

/**
 * The characteristics of an option unit of a group (Disopcao, a "child" unit of a plan's option group), as an HTML
 * list like {@link CaracteristicasUCCalc}: type, period, training component, language and ECTS credits.
 */
public class CaracteristicasUCFilhaCalc extends AbstractCalcField {

	/**
	 * The characteristics of the unit as an option of the group.
	 *
	 * @return the HTML list, or "" when the unit is not an option of the group (or a code is missing or not numeric)
	 */
	public static String getCaracteristicasAsString(String codeGrupo, String codeDiscip, Map<String, String> messages) {
		// Same guard as CaracteristicasUCCalc: a blank or non-numeric code returns "" without
		// querying.
		if (!StringUtils.isNumeric(StringUtils.trimToNull(codeDiscip)))
			return "";
		try {
			// Outer joins keep the option found even when its type, period, component or language
			// is missing.
			Disopcao disopcao = Disopcao.getDataSetInstance().query()
					.addJoin(Disopcao.FK().tableTipdis(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(Disopcao.FK().tablePeriodos(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(Disopcao.FK().tableComponenteFormacao(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(Disopcao.FK().idiomasDic(), JoinType.LEFT_OUTER_JOIN)
					.equals(Disopcao.FK().id().CODEGRUPO(), codeGrupo).equals(Disopcao.FK().id().CODEDISCIP(), codeDiscip.trim())
					.singleValue();
			return getCaracteristicas(disopcao, messages);
		} catch (DataSetException e) {
			// A failed query shows an empty cell.
			e.printStackTrace();
			return "";
		}
	}

	/** The characteristics of the option unit as an HTML list ("" for no unit). */
	public static String getCaracteristicas(Disopcao disopcao, Map<String, String> messages) {
		if (disopcao == null)
			return "";
		StringBuilder html = new StringBuilder();
		// Reuses CaracteristicasUCCalc.item and list, so formatting, escaping and the shared
		// message keys ("tipo", "componenteFormacao", "idioma", "ects") match the plan unit's
		// list.
		CaracteristicasUCCalc.item(html, messages, "tipo", "Tipo",
				disopcao.getTableTipdis() == null ? null : disopcao.getTableTipdis().getDescTipdis());
		CaracteristicasUCCalc.item(html, messages, "periodo", "Período",
				disopcao.getTablePeriodos() == null ? null : disopcao.getTablePeriodos().getDescPeriodo());
		CaracteristicasUCCalc.item(html, messages, "componenteFormacao", "Componente de formação",
				disopcao.getTableComponenteFormacao() == null ? null : disopcao.getTableComponenteFormacao().getDescricao());
		CaracteristicasUCCalc.item(html, messages, "idioma", "Idioma",
				disopcao.getIdiomasDic() == null ? null : disopcao.getIdiomasDic().getIdioma());
		CaracteristicasUCCalc.item(html, messages, "ects", "ECTS", disopcao.getNumberCreEur());
		return CaracteristicasUCCalc.list(html);
	}

	private final Map<String, String> messages;

	public CaracteristicasUCFilhaCalc(Map<String, String> messages) {
		this.messages = messages;
	}

	/** The characteristics of a Disopcao record. */
	@Override
	public String getValue(Object record, String calcFieldID) {
		// A record that is not a Disopcao gives "".
		return getCaracteristicas(record instanceof Disopcao ? (Disopcao) record : null, messages);
	}
}
