package pt.bratevex.alratro.model.storedprocs.lnd.types;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The rules for the exam viewing session (consulta de prova) of an evaluation, as the database gives them: the dates
 * it may be held between, the hours ("HH:mm") it may be held between and its minimum duration in minutes. Any of them
 * may be absent (no restriction).
 */
public class DadosValidacaoRegrasConsultaProva {

	/**
	 * Converts "HH:mm" to minutes since midnight: "09:30" gives 570 and "9" gives 540. Seconds are
	 * ignored, so "09:30:15" also gives 570. A null or non-numeric hour throws.
	 */
	private static int minutes(String hour) {
		String[] parts = hour.trim().split(":");
		return Integer.parseInt(parts[0]) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
	}

	/**
	 * Only a java.util.Date value, or one of its subclasses, is kept. Any other value, such as
	 * text, becomes null and so sets no limit.
	 */
	private static Date toDate(Object value) {
		return value instanceof Date ? (Date) value : null;
	}

	/**
	 * A blank hour counts as absent, meaning no limit on that side.
	 */
	private static String toHour(Object value) {
		return value == null || value.toString().trim().length() == 0 ? null : value.toString().trim();
	}

	private Date dataFim;

	private Date dataInicio;

	private Long duracaoMinima;

	private String erro;

	private String horaFim;

	private String horaInicio;

	/**
	 * The rules from the database's row: date from, date to, hour from, hour to, minimum minutes. A null row: no rules.
	 */
	public DadosValidacaoRegrasConsultaProva(Object[] row) {
		if (row != null) {
			dataInicio = row.length > 0 ? toDate(row[0]) : null;
			dataFim = row.length > 1 ? toDate(row[1]) : null;
			horaInicio = row.length > 2 ? toHour(row[2]) : null;
			horaFim = row.length > 3 ? toHour(row[3]) : null;
			// The duration must come as a Number, or the cast throws ClassCastException. Any
			// fraction is dropped.
			duracaoMinima = row.length > 4 && row[4] != null ? Long.valueOf(((Number) row[4]).longValue()) : null;
		}
	}

	/**
	 * The rules could not be read: the error.
	 */
	public DadosValidacaoRegrasConsultaProva(String erro) {
		// A null error is stored as "", so getErroObterDadosProva still reports the failure.
		this.erro = erro == null ? "" : erro;
	}

	public Long getDuracaoMinima() {
		return duracaoMinima;
	}

	/** Whether reading the rules failed */
	public boolean getErroObterDadosProva() {
		// Only the error constructor sets erro. The row constructor always leaves it null.
		return erro != null;
	}

	/**
	 * The message for a date outside the allowed ones: the "between" message with both dates, or the "after"/"before"
	 * one with the limit that applies.
	 */
	public String getMessageDataConsultaProva(String messageEntre, String messageApos, String messageAntesDe, Date data) {
		// A new formatter is made on each call because SimpleDateFormat keeps state and may not be
		// shared between threads.
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		if (dataInicio != null && dataFim != null)
			return messageEntre + " " + format.format(dataInicio) + " - " + format.format(dataFim);
		if (dataInicio != null)
			return messageApos + " " + format.format(dataInicio);
		if (dataFim != null)
			return messageAntesDe + " " + format.format(dataFim);
		// With no date limits, the "between" message is returned alone, without dates.
		return messageEntre;
	}

	/**
	 * The message for an hour outside the allowed ones.
	 */
	public String getMessageHoraConsultaProva(String messageDentroIntervalo, String messageSuperior, String messageInferior,
			String hora) {
		if (horaInicio != null && horaFim != null)
			return messageDentroIntervalo + " " + horaInicio + " - " + horaFim;
		if (horaInicio != null)
			return messageSuperior + " " + horaInicio;
		if (horaFim != null)
			return messageInferior + " " + horaFim;
		// With no hour limits, the "within" message is returned alone, without hours.
		return messageDentroIntervalo;
	}

	/**
	 * The rules to show to the teacher, in the stage's messages ("regrasObrigatorio" when filling in is mandatory).
	 */
	public String getRegrasPreenchimentoConsultaProva(Map<String, String> messages, Boolean obrigatorio) {
		StringBuilder result = new StringBuilder();
		// The mandatory preamble is added only when the stage defines that message.
		if (Boolean.TRUE.equals(obrigatorio) && messages.get("regrasObrigatorio") != null)
			result.append(messages.get("regrasObrigatorio")).append(" ");
		if (dataInicio != null || dataFim != null)
			result.append(getMessageDataConsultaProva(messages.get("diaDataProvaEntre"), messages.get("dataProvaApos"),
					messages.get("dataProvaAntesDe"), null)).append(" ");
		if (horaInicio != null || horaFim != null)
			result.append(getMessageHoraConsultaProva(messages.get("horaDentroIntervalo"), messages.get("horaInicioTemSerSuperior"),
					messages.get("horaFimTemSerInferior"), null));
		// trim removes the trailing separator. With no rules and no mandatory filling, the result
		// is "".
		return result.toString().trim();
	}

	/** Whether the date is within the allowed dates (a null date is not checked) */
	public boolean isDataDentroIntervalo(Date data) {
		if (data == null)
			return true;
		// Both bounds are inclusive. The comparison uses the full instants, including the time of
		// day.
		return (dataInicio == null || !data.before(dataInicio)) && (dataFim == null || !data.after(dataFim));
	}

	/** Whether the hour ("HH:mm") is within the allowed hours (an empty hour is not checked) */
	public boolean isDentroIntervaloHoras(String hora) {
		if (hora == null || hora.trim().length() == 0)
			return true;
		int value = minutes(hora);
		// Both bounds are inclusive. With "09:00" to "18:00", "18:00" passes and "18:01" fails.
		return (horaInicio == null || value >= minutes(horaInicio)) && (horaFim == null || value <= minutes(horaFim));
	}

	/** Whether the session from horaInicio to horaFim lasts at least the minimum duration */
	public boolean verificaDuracaoMinima(String horaInicioSessao, String horaFimSessao) {
		if (duracaoMinima == null)
			return true;
		// With a 30-minute minimum, "10:00"-"10:45" gives 45 and passes. A session crossing
		// midnight, such as "23:30"-"00:30", gives -1380 and fails.
		return minutes(horaFimSessao) - minutes(horaInicioSessao) >= duracaoMinima;
	}
}
