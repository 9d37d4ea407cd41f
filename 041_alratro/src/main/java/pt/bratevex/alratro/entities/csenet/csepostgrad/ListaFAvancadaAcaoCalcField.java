package pt.bratevex.alratro.entities.csenet.csepostgrad;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;

/**
 * Row actions of the advanced training lists: the advanced training's summaries, scheduling a
 * summary (the list page's novoAgendamento form) and launching a summary.
 */
public class ListaFAvancadaAcaoCalcField extends AbstractActionCalcField {

	/** Hours already summarised on a row, when the query brings them. */
	public static final String HORAS_SUMARIADAS = "horasSumariadas";

	private final boolean limitarHorasSumariar;
	private final String stageLancarSumario;
	private final String stageListaSumarios;
	private final Map<String, String> stageMessages;
	private final NetpaPreferences user;

	/**
	 * @param stageMessages        the list stage's messages ("sumarios", "lancarSumario", "agendarSumario")
	 * @param stageListaSumarios   stage listing an advanced training's summaries
	 * @param stageLancarSumario   stage launching a summary; blank gives no launch link
	 * @param user                 the user in session; students get only the summaries link
	 * @param limitarHorasSumariar when true, no launch link once the hours to summarise are all summarised
	 */
	public ListaFAvancadaAcaoCalcField(Map<String, String> stageMessages, String stageListaSumarios, String stageLancarSumario,
			NetpaPreferences user, boolean limitarHorasSumariar) {
		super();
		this.stageMessages = stageMessages;
		this.stageListaSumarios = stageListaSumarios;
		this.stageLancarSumario = stageLancarSumario;
		this.user = user;
		this.limitarHorasSumariar = limitarHorasSumariar;
	}

	@Override
	protected List<String> getActions(Object record) {
		List<String> actions = new ArrayList<String>();
		Mestrados mestrado = (Mestrados) record;
		String id = mestrado.getAttributeAsString("id");

		// Every user gets the summaries link, students included.
		actions.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(stageListaSumarios, "idfavancada=" + id), null,
				stageMessages.get("sumarios"), stageMessages.get("sumarios"), null, null));

		// A missing user is treated as a student: no scheduling and no launch link.
		if (user == null || Boolean.TRUE.equals(user.isAluno()))
			return actions;

		// Scheduling calls the list page's novoAgendamento script rather than a stage. Any page
		// using this field must define that function.
		actions.add("<a href=\"javascript:novoAgendamento(" + id + ");\">" + stageMessages.get("agendarSumario") + "</a>");

		// A blank launch stage gives no launch link, even with hours left to summarise.
		if (stageLancarSumario != null && !stageLancarSumario.isEmpty() && (!limitarHorasSumariar || temHorasPorSumariar(mestrado)))
			actions.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(stageLancarSumario, "idfavancada=" + id), null,
					stageMessages.get("lancarSumario"), stageMessages.get("lancarSumario"), null, null));
		return actions;
	}

	/**
	 * Rows without hours to summarise, or that do not bring the hours summarised, are not limited.
	 */
	private boolean temHorasPorSumariar(Mestrados mestrado) {
		// Example: 30 hours to summarise. "29,5" summarised gives 29.5 < 30, so the link shows;
		// "30" hides it.
		BigDecimal horasSumariar = mestrado.getHorasSumariar();
		String horasSumariadas = mestrado.getAttributeAsString(HORAS_SUMARIADAS);
		if (horasSumariar == null || horasSumariadas == null || horasSumariadas.trim().isEmpty())
			return true;
		try {
			// The comma is turned into a point so decimal-comma values parse.
			return new BigDecimal(horasSumariadas.trim().replace(',', '.')).compareTo(horasSumariar) < 0;
		} catch (NumberFormatException e) {
			// Values that do not parse do not limit the row.
			return true;
		}
	}

	public String getOrderByField() {
		return null;
	}

}
