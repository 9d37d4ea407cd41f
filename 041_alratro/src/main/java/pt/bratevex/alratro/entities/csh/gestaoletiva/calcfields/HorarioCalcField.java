package pt.bratevex.alratro.entities.csh.gestaoletiva.calcfields;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * The calendar columns of a timetable's cells (lessons and unavailable cells), placed on the timetable cell of their
 * reference (campoReferencia): "horaInicio" and "horaFim" (minutes), "start_dt" and "end_dt" (yyyy-MM-dd HH:mm), "cell_color",
 * "evt_title" and "readOnly". The reference timetable is shown on the current week; in the work timetable a lesson is
 * shown on its own date (dateOcupacao).
 */
public class HorarioCalcField extends AbstractCalcField {

	private final Map<Long, ConfiguracaoHorario> configuracoesHorario;

	private final boolean horarioReferencia;

	private final String identificador;

	private final Map<String, String> messages;

	private final String tipoHorario;

	/**
	 * @param tipoHorario          the timetable shown (GLOBAL, DOCENTE, SALA, DISCIP, TURMA)
	 * @param identificador        the teacher, room, course unit or class of the timetable
	 * @param configuracoesHorario the timetable cells by reference
	 * @param horarioReferencia    true for the reference timetable (a week), false for the work timetable (dates)
	 */
	public HorarioCalcField(Map<String, String> messages, String tipoHorario, String identificador,
			Map<Long, ConfiguracaoHorario> configuracoesHorario, boolean horarioReferencia) {
		this.messages = messages;
		this.tipoHorario = tipoHorario;
		this.identificador = identificador;
		this.configuracoesHorario = configuracoesHorario;
		this.horarioReferencia = horarioReferencia;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		// Rows with a numberDetalhe are lessons. All other rows are unavailable cells and are
		// always read-only.
		boolean aula = !getAttributeAsString(record, "numberDetalhe").isEmpty();
		boolean readOnly = !aula || "true".equalsIgnoreCase(getAttributeAsString(record, "readOnly"));
		if ("readOnly".equals(calcFieldID))
			return Boolean.toString(readOnly);
		if ("cell_color".equals(calcFieldID))
			return aula ? getAttributeAsString(record, "cell_color") : "";
		if ("evt_title".equals(calcFieldID))
			return aula ? getAttributeAsString(record, "evt_title") : getTituloIndisponivel(record);

		Object campoReferencia = getAttribute(record, "campoReferencia");
		// The timetable cell of the reference gives the start, ahead of the row's own horaInicio.
		ConfiguracaoHorario celula = configuracoesHorario == null ? null
				: configuracoesHorario.get(NumericUtils.toLong(campoReferencia));
		Long horaInicio = celula != null && celula.getId() != null ? celula.getId().getHoraInicio()
				: NumericUtils.toLong(getAttribute(record, "horaInicio"));
		if (horaInicio == null)
			return "";
		// The length comes from the row, not the cell. A missing length gives end equal to start.
		Long duracao = NumericUtils.toLong(getAttribute(record, "duracaoCelula"));
		long horaFim = horaInicio + (duracao == null ? 0 : duracao);
		if ("horaInicio".equals(calcFieldID))
			return horaInicio.toString();
		if ("horaFim".equals(calcFieldID))
			return Long.toString(horaFim);

		// Without a cell there is no day of week. The reference timetable then gets "", while the
		// work timetable still uses dateOcupacao.
		Long diaSemana = celula != null && celula.getId() != null ? celula.getId().getDiaSemana() : null;
		Date dia = getDia(getAttribute(record, "dateOcupacao"), diaSemana);
		if (dia == null)
			return "";
		Calendar momento = Calendar.getInstance();
		momento.setTime(dia);
		// Minutes are added to midnight of the day. Example: start 480, length 60 gives start_dt
		// at 08:00 and end_dt at 09:00 of that day.
		momento.add(Calendar.MINUTE, (int) ("end_dt".equals(calcFieldID) ? horaFim : horaInicio.longValue()));
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(momento.getTime());
	}

	/**
	 * The day of the cell: the lesson's own date in the work timetable, else the day of the week (2 Monday ... 8 Sunday, 1
	 * also Sunday) of the current week.
	 */
	private Date getDia(Object dateOcupacao, Long diaSemana) {
		// A missing or non-Date dateOcupacao in the work timetable falls back to the day of the
		// week.
		if (!horarioReferencia && dateOcupacao instanceof Date) {
			Calendar dia = Calendar.getInstance();
			dia.setTime((Date) dateOcupacao);
			dia.set(Calendar.HOUR_OF_DAY, 0);
			dia.set(Calendar.MINUTE, 0);
			dia.set(Calendar.SECOND, 0);
			dia.set(Calendar.MILLISECOND, 0);
			return dia.getTime();
		}
		if (diaSemana == null)
			return null;
		Calendar dia = Calendar.getInstance();
		// Monday is set as the first day before setting DAY_OF_WEEK, so the week runs Monday to
		// Sunday whatever the locale.
		dia.setFirstDayOfWeek(Calendar.MONDAY);
		dia.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		dia.set(Calendar.HOUR_OF_DAY, 0);
		dia.set(Calendar.MINUTE, 0);
		dia.set(Calendar.SECOND, 0);
		dia.set(Calendar.MILLISECOND, 0);
		// Example: 2 adds 0 (Monday), 7 adds 5 (Saturday), 8 and 1 both add 6 (Sunday).
		dia.add(Calendar.DAY_OF_MONTH, diaSemana.intValue() == 1 ? 6 : diaSemana.intValue() - 2);
		return dia.getTime();
	}

	/**
	 * The title of an unavailable cell: the teacher's or room's own unavailability (in its timetable, cells the timetable
	 * leaves available), else the timetable's ("celulaIndisponivel").
	 */
	private String getTituloIndisponivel(Object record) {
		String titulo = null;
		// The teacher's or room's own unavailability applies only when the row's readOnly is
		// exactly "true" and a teacher or room is given.
		boolean doRecurso = "true".equals(getAttribute(record, "readOnly")) && identificador != null;
		if (doRecurso && "DOCENTE".equalsIgnoreCase(tipoHorario))
			titulo = messages == null ? null : messages.get("docenteIndisponivel");
		else if (doRecurso && "SALA".equalsIgnoreCase(tipoHorario))
			titulo = messages == null ? null : messages.get("salaIndisponivel");
		// GLOBAL, DISCIP and TURMA timetables, and rows not flagged, fall back to the timetable's
		// message.
		if (titulo == null)
			titulo = messages == null ? null : messages.get("celulaIndisponivel");
		return titulo == null ? "" : titulo;
	}
}
