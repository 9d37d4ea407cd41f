package pt.bratevex.alratro.entities.csenet.cseestagios;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * Row actions of the internship lists: the internship's summaries, launching a summary and
 * scheduling one.
 */
public class ListaEstagiosAcaoCalcField extends AbstractActionCalcField {

	/** Hours still to be summarised on an internship row, when the query brings them. */
	public static final String HORAS_POR_SUMARIAR = "horasPorSumariar";

	private final boolean limitarHorasSumariar;
	private final boolean permiteAgendar;
	private final boolean readOnly;
	private final String stageLancarSumario;
	private final String stageListaSumarios;
	private final Map<String, String> stageMessages;

	/**
	 * @param stageMessages        the list stage's messages ("sumarios", "lancarSumario", "agendarSumario")
	 * @param stageListaSumarios   stage listing an internship's summaries
	 * @param stageLancarSumario   stage launching a summary; blank gives no launch link
	 * @param readOnly             true for students: only the summaries link is offered
	 * @param limitarHorasSumariar when true, no launch link once no hours are left to summarise
	 * @param permiteAgendar       whether summaries can be scheduled from the row
	 */
	public ListaEstagiosAcaoCalcField(Map<String, String> stageMessages, String stageListaSumarios, String stageLancarSumario,
			boolean readOnly, boolean limitarHorasSumariar, boolean permiteAgendar) {
		super();
		this.stageMessages = stageMessages;
		this.stageListaSumarios = stageListaSumarios;
		this.stageLancarSumario = stageLancarSumario;
		this.readOnly = readOnly;
		this.limitarHorasSumariar = limitarHorasSumariar;
		this.permiteAgendar = permiteAgendar;
	}

	@Override
	protected List<String> getActions(Object record) {
		List<String> actions = new ArrayList<String>();
		IBeanAttributes estagio = (IBeanAttributes) record;
		String idEstagio = estagio.getAttributeAsString("id");

		// The summaries link always comes first, also for read-only users.
		actions.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(stageListaSumarios, "idestagio=" + idEstagio), null,
				stageMessages.get("sumarios"), stageMessages.get("sumarios"), null, null));

		// Without a launch stage there is no scheduling link either, since both links open that
		// stage.
		if (readOnly || stageLancarSumario == null || stageLancarSumario.isEmpty())
			return actions;

		// The launch link is hidden only when limiting is on and the row shows zero or fewer hours
		// left.
		if (!limitarHorasSumariar || temHorasPorSumariar(estagio))
			actions.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(stageLancarSumario, "idestagio=" + idEstagio + "&origemListaEstagios=true"),
					null, stageMessages.get("lancarSumario"), stageMessages.get("lancarSumario"), null, null));
		// Scheduling ignores the hours limit.
		if (permiteAgendar)
			actions.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(stageLancarSumario, "idestagio=" + idEstagio + "&agendamento=true&origemListaEstagios=true"),
					null, stageMessages.get("agendarSumario"), stageMessages.get("agendarSumario"), null, null));
		return actions;
	}

	/**
	 * Rows that do not bring the hours left are not limited.
	 */
	private boolean temHorasPorSumariar(IBeanAttributes estagio) {
		String horas = estagio.getAttributeAsString(HORAS_POR_SUMARIAR);
		if (horas == null || horas.trim().isEmpty())
			return true;
		try {
			// A decimal comma is accepted: "1,5" reads as 1.5 and keeps the link, while "0" or
			// "-2" hides it. Unparseable text counts as hours left.
			return Double.parseDouble(horas.trim().replace(',', '.')) > 0;
		} catch (NumberFormatException e) {
			return true;
		}
	}

	public String getOrderByField() {
		return null;
	}

}
