/*
 * Builds the column values of a teacher's or room's availability grid, one row per timetable cell:
 * its time span, preference, observations, style and title. prepareData, given the rows, gathers
 * their cell references and reads the matching availabilities in one query into the
 * disponibilidades cache, which getValue then reads. A row whose reference was not prepared is
 * read on its own the first time it is used. The cell times and the unavailable flag come from
 * DisponibilidadesHorarioCalcField's static helpers, so both fields agree on which cells the
 * timetable leaves out.
 */
package pt.bratevex.alratro.entities.csh.gestaoletiva.calcfields;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csh.DisponibilidadeDoc;
import pt.bratevex.alratro.model.data.csh.DisponibilidadeSala;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * The calendar columns of the cells of an institution's timetable (ConfiguracaoHorario) for the availability of a teacher
 * ("D") or room (other types): "horaInicio" and "horaFim" (minutes), "preferencia" (0 when the teacher or room is not
 * available in the cell; the preference recorded, 100 when none is, when it is), "observacoes" (of the availability),
 * "readOnly" (the cells the timetable leaves out), "customCellCls" ("celulaIndisponivel", else "preferencia" and the
 * preference) and "evt_title" (the preference's description and the observations).
 */
public class DisponibilidadesHorarioDocenteSalaCalcField extends AbstractCalcField {

	/**
	 * Teacher read when the type is "D"; when it is null nothing is read, and every cell shows
	 * preference 0.
	 */
	private final Long codeDocente;

	/**
	 * Room read for any other type; when it is null every cell likewise shows preference 0.
	 */
	private final Long codeSala;

	/** The availabilities read (null for none), by cell reference */
	private final Map<Long, IBeanAttributes> disponibilidades = new HashMap<Long, IBeanAttributes>();

	private final Map<String, String> messages;

	/**
	 * Only "D", in any case, selects teachers; any other value, null included, selects rooms.
	 */
	private final String tipoDisponibilidade;

	public DisponibilidadesHorarioDocenteSalaCalcField(Map<String, String> messages, String tipoDisponibilidade, Long codeDocente,
			Long codeSala) {
		this.messages = messages;
		this.tipoDisponibilidade = tipoDisponibilidade;
		this.codeDocente = codeDocente;
		this.codeSala = codeSala;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	private boolean isDocente() {
		return "D".equalsIgnoreCase(tipoDisponibilidade);
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		Set<Long> referencias = new LinkedHashSet<Long>();
		for (IBeanAttributes record : results)
			referencias.add(NumericUtils.toLong(getAttribute(record, "campoReferencia")));
		// Rows without a readable reference add null to the set, and it is dropped so the IN list
		// holds only numbers.
		referencias.remove(null);
		ler(referencias);
	}

	/** Reads the teacher's or room's availabilities in the cells. */
	private void ler(Set<Long> referencias) throws ConfigurationException {
		// With no references nothing is marked or queried.
		if (referencias.isEmpty())
			return;
		// Marking each reference with null first records it as read, so a cell with no
		// availability keeps containsKey true and getValue does not query it again.
		for (Long referencia : referencias)
			disponibilidades.put(referencia, null);
		String lista = CollectionUtils.listToCommaSeparatedString(referencias);
		try {
			// Only one of the two queries runs, filtered by the teacher or room and by the
			// references; each record found replaces its reference's null.
			if (isDocente() && codeDocente != null)
				for (DisponibilidadeDoc disponibilidade : DisponibilidadeDoc.getDataSetInstance().query()
						.equals(DisponibilidadeDoc.FK().id().CODEDOCENTE(), codeDocente)
						.in(DisponibilidadeDoc.FK().id().CAMPOREFERENCIA(), lista).asList())
					disponibilidades.put(disponibilidade.getId().getCampoReferencia(), disponibilidade);
			else if (!isDocente() && codeSala != null)
				for (DisponibilidadeSala disponibilidade : DisponibilidadeSala.getDataSetInstance().query()
						.equals(DisponibilidadeSala.FK().id().CODESALA(), codeSala)
						.in(DisponibilidadeSala.FK().id().CAMPOREFERENCIA(), lista).asList())
					disponibilidades.put(disponibilidade.getId().getCampoReferencia(), disponibilidade);
		} catch (DataSetException e) {
			// Data errors surface as the calc field's ConfigurationException, with the cause kept.
			throw new ConfigurationException(e.getMessage(), e);
		}
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		boolean indisponivel = DisponibilidadesHorarioCalcField.isIndisponivel(record);
		// The readOnly and time columns come straight from the row and never touch the cache.
		if ("readOnly".equals(calcFieldID))
			return Boolean.toString(indisponivel);
		if ("horaInicio".equals(calcFieldID)) {
			Long inicio = DisponibilidadesHorarioCalcField.getHoraInicio(record);
			return inicio == null ? "" : inicio.toString();
		}
		if ("horaFim".equals(calcFieldID)) {
			Long fim = DisponibilidadesHorarioCalcField.getHoraFim(record);
			return fim == null ? "" : fim.toString();
		}
		Long referencia = NumericUtils.toLong(getAttribute(record, "campoReferencia"));
		// Fallback for rows prepareData did not see: it reads that one reference and caches it, so
		// the row's next column is served from the cache.
		if (referencia != null && !disponibilidades.containsKey(referencia))
			ler(java.util.Collections.singleton(referencia));
		IBeanAttributes disponibilidade = referencia == null ? null : disponibilidades.get(referencia);
		String observacoes = disponibilidade == null ? "" : getAttributeAsString(disponibilidade, "observacoes");
		// Example: a cell with no availability record gives "0", a record with a null preference
		// gives "100", and a record with preference 50 gives "50".
		String preferencia = disponibilidade == null ? "0"
				: getAttribute(disponibilidade, "preferencia") == null ? "100" : getAttributeAsString(disponibilidade, "preferencia");
		if ("observacoes".equals(calcFieldID))
			return observacoes;
		if ("preferencia".equals(calcFieldID))
			return preferencia;
		if ("customCellCls".equals(calcFieldID))
			return indisponivel ? "celulaIndisponivel" : "preferencia" + preferencia;
		// The title is the message keyed by the same class name; when the messages lack it, an
		// available cell falls back to its start time and an unavailable one to empty.
		String titulo = messages == null ? null : messages.get(indisponivel ? "celulaIndisponivel" : "preferencia" + preferencia);
		if (titulo == null)
			titulo = indisponivel ? "" : CSHRules.minutesToHoursString(DisponibilidadesHorarioCalcField.getHoraInicio(record));
		// Observations are appended in parentheses only on available cells, and only when there
		// are some.
		return observacoes.isEmpty() || indisponivel ? titulo : titulo + " (" + observacoes + ")";
	}
}
