package pt.bratevex.alratro.entities.csh.gestaoletiva.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * The calendar columns of the cells of an institution's timetable (ConfiguracaoHorario): "horaInicio" and "horaFim" (minutes),
 * "evt_title" (the cell's hours, or "celulaIndisponivel" when the cell is unavailable) and "customCellCls" (the style of an
 * available or unavailable cell: "celulaDisponivel" or "celulaIndisponivel").
 */
public class DisponibilidadesHorarioCalcField extends AbstractCalcField {

	private final Map<String, String> messages;

	public DisponibilidadesHorarioCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	/** Whether the timetable leaves the cell out (CELULA_DISPONIVEL "N"). */
	static boolean isIndisponivel(Object record) {
		// Case-insensitive. Any other value, empty or missing included, counts as available.
		return "N".equalsIgnoreCase(getAttributeAsString(record, "celulaDisponivel"));
	}

	/** The cell's start (minutes), or null. */
	static Long getHoraInicio(Object record) {
		return NumericUtils.toLong(getAttribute(record, "id.horaInicio"));
	}

	/** The cell's end (minutes: its start plus its length), or null. */
	static Long getHoraFim(Object record) {
		Long inicio = getHoraInicio(record), duracao = NumericUtils.toLong(getAttribute(record, "duracaoCelula"));
		// Example: start 480 and length 90 give end 570. A missing length gives end equal to
		// start.
		return inicio == null ? null : inicio + (duracao == null ? 0 : duracao);
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		if ("horaInicio".equals(calcFieldID))
			return getHoraInicio(record) == null ? "" : getHoraInicio(record).toString();
		if ("horaFim".equals(calcFieldID))
			return getHoraFim(record) == null ? "" : getHoraFim(record).toString();
		if ("customCellCls".equals(calcFieldID))
			return isIndisponivel(record) ? "celulaIndisponivel" : "celulaDisponivel";
		// Every other column (evt_title) gets here. An unavailable cell shows the message instead
		// of its hours, and "" when there is no message.
		if (isIndisponivel(record)) {
			String titulo = messages == null ? null : messages.get("celulaIndisponivel");
			return titulo == null ? "" : titulo;
		}
		// getHoraFim is never null when the start is not, so both sides are formatted.
		return getHoraInicio(record) == null ? ""
				: CSHRules.minutesToHoursString(getHoraInicio(record)) + " - " + CSHRules.minutesToHoursString(getHoraFim(record));
	}
}
