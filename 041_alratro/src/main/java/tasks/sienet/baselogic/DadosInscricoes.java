package tasks.sienet.baselogic;

/**
 * One enrolment a student asks in an exam season: the enrolment of the course unit (school year, period, unit), the
 * exam class chosen (may be empty) and the season configuration (cse.t_config_epo_ava.config_id) it is made under.
 */
public class DadosInscricoes {

	private final String cdLectivo;
	private final String cdDuracao;
	private final Long cdDiscip;
	/**
	 * Empty when no exam class was chosen; kept as given, not turned into null.
	 */
	private final String turma;
	private final String configId;

	/**
	 * Nothing is checked, so any argument may be null and the getters return it as given.
	 */
	public DadosInscricoes(String cdLectivo, String cdDuracao, Long cdDiscip, String turma, String configId) {
		this.cdLectivo = cdLectivo;
		this.cdDuracao = cdDuracao;
		this.cdDiscip = cdDiscip;
		this.turma = turma;
		this.configId = configId;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public Long getCdDiscip() {
		return cdDiscip;
	}

	public String getTurma() {
		return turma;
	}

	public String getConfigId() {
		return configId;
	}
}
