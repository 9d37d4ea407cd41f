package pt.bratevex.alratro.model.rules.smd.util;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.csd.SumariosAulas;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.utils.common.DateUtils;

/**
 * The summary being written for a class (and the classes it also covers, see Aula) while its page is used: the class
 * it starts from, the day and start hour, the summary, and the co-teaching classes with the action chosen for each.
 */
public class SumarioSession implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Minutes since midnight as "HH:MM" (e.g. 570 gives "09:30").
	 *
	 * @param minutes the minutes
	 * @return the hours and minutes, or null when there are no minutes
	 */
	public static String minutesToHoursString(int minutes) {
		// No wrap at midnight: 1500 gives "25:00". A negative value prints a minus sign inside the
		// fields.
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}

	/** Minutes since midnight as "HH:MM"; null for null */
	public static String minutesToHoursString(Integer minutes) {
		return minutes == null ? null : minutesToHoursString(minutes.intValue());
	}

	/** Minutes since midnight, as text, as "HH:MM"; null or blank text gives null */
	public static String minutesToHoursString(String minutes) {
		if (minutes == null || minutes.trim().isEmpty())
			return null;
		// Only surrounding blanks are trimmed. Any other non-numeric text throws
		// NumberFormatException from Integer.parseInt.
		return minutesToHoursString(Integer.parseInt(minutes.trim()));
	}

	/** The co-teaching classes (by "ocupação_detalhe") and the action chosen for each */
	private final Map<String, Long> aulasCodocencia = new LinkedHashMap<String, Long>();

	/**
	 * Transient, so it is not serialized and is null after deserialization. No setter in this
	 * class restores it.
	 */
	private transient ISIGESDirectory alratro;

	private String codeSalaUnica;

	private final ConfiguracaoHorario configuracaoHorario;

	/** The day of the class, as DateUtils.simpleDateToString gives it */
	private String dtOcupacao;

	private Date extencaoDataLimite;

	private Long horaInicio;

	/** The classes the summary may cover (by "ocupação_detalhe") */
	private final Map<String, Aula> listaAulas = new LinkedHashMap<String, Aula>();

	private final DetalheAula mainDetalheAula;

	private Long numAula;

	private String observacoes;

	private SumariosAulas sumario;

	private String tiposMarcacaoAula;

	/**
	 * The summary of the class, in the timetable configuration of its institution.
	 *
	 * @param alratro             the ALRATRO instance
	 * @param configuracaoHorario the timetable configuration (its start hour is the class's)
	 * @param mainDetalheAula     the class the summary starts from
	 */
	public SumarioSession(ISIGESDirectory alratro, ConfiguracaoHorario configuracaoHorario, DetalheAula mainDetalheAula) {
		this.alratro = alratro;
		this.configuracaoHorario = configuracaoHorario;
		this.mainDetalheAula = mainDetalheAula;
		// With a null class, the summary, the day and the class number all stay null until their
		// setters are called.
		if (mainDetalheAula != null) {
			this.sumario = mainDetalheAula.getSumariosAulas();
			// The day is set only when the class has an id with a date. Otherwise it stays null.
			if (mainDetalheAula.getId() != null && mainDetalheAula.getId().getDateOcupacao() != null)
				this.dtOcupacao = DateUtils.simpleDateToString(mainDetalheAula.getId().getDateOcupacao());
		}
		if (configuracaoHorario != null && configuracaoHorario.getId() != null)
			this.horaInicio = configuracaoHorario.getId().getHoraInicio();
		// Must come after the summary is taken from the class, since the class number is read from
		// that summary.
		if (sumario != null)
			this.numAula = sumario.getNumeroAula();
	}

	/** Adds a class the summary may cover */
	public void addAula(String id, Aula aula) {
		// Adding an id that is already there replaces its class and keeps its first position in
		// the order.
		listaAulas.put(id, aula);
	}

	public ISIGESDirectory getAlratro() {
		return alratro;
	}

	/**
	 * Returns the map itself, so changes the caller makes to it change the session.
	 */
	public Map<String, Long> getAulasCodocencia() {
		return aulasCodocencia;
	}

	/** The room chosen for every class of the summary, or null */
	public String getCodeSalaUnica() {
		return codeSalaUnica;
	}

	public ConfiguracaoHorario getConfiguracaoHorario() {
		return configuracaoHorario;
	}

	public String getDtOcupacao() {
		return dtOcupacao;
	}

	/** The new limit date to launch the summary, when it is extended */
	public Date getExtencaoDataLimite() {
		return extencaoDataLimite;
	}

	/** The start hour, in minutes since midnight */
	public Long getHoraInicio() {
		return horaInicio;
	}

	/**
	 * Returns the map itself, so changes the caller makes to it change the session.
	 */
	public Map<String, Aula> getListaAulas() {
		return listaAulas;
	}

	public DetalheAula getMainDetalheAula() {
		return mainDetalheAula;
	}

	public Long getNumAula() {
		return numAula;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public SumariosAulas getSumario() {
		return sumario;
	}

	/** The institution of the timetable configuration */
	public TableInstituic getTableInstituicao() {
		if (configuracaoHorario == null || configuracaoHorario.getConfigInstituicao() == null)
			return null;
		return configuracaoHorario.getConfigInstituicao().getTableInstituic();
	}

	public String getTiposMarcacaoAula() {
		return tiposMarcacaoAula;
	}

	public void setCodeSalaUnica(String codeSalaUnica) {
		this.codeSalaUnica = codeSalaUnica;
	}

	public void setDtOcupacao(String dtOcupacao) {
		this.dtOcupacao = dtOcupacao;
	}

	public void setExtencaoDataLimite(Date extencaoDataLimite) {
		this.extencaoDataLimite = extencaoDataLimite;
	}

	public void setHoraInicio(Long horaInicio) {
		this.horaInicio = horaInicio;
	}

	/**
	 * A null Integer leaves the class number null.
	 */
	public void setNumAula(Integer numAula) {
		this.numAula = numAula == null ? null : numAula.longValue();
	}

	public void setNumAula(Long numAula) {
		this.numAula = numAula;
	}

	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}

	public void setSumario(SumariosAulas sumario) {
		this.sumario = sumario;
	}

	public void setTiposMarcacaoAula(String tiposMarcacaoAula) {
		this.tiposMarcacaoAula = tiposMarcacaoAula;
	}
}
