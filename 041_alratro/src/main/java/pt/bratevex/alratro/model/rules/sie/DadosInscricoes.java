package pt.bratevex.alratro.model.rules.sie;

import java.io.Serializable;

/**
 * The data of one enrolment a student asks in an exam season: the school year, period and course unit, the class,
 * the season configuration and what kind of course unit it is.
 */
public class DadosInscricoes implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Long cdDiscip;

	private final String cdDuracao;

	private final String cdLectivo;

	private final String configId;

	private final String infoDisciplina;

	private final String tipoDisciplina;

	/**
	 * This is the exam class chosen. SIEFlow treats null or blank as no class.
	 */
	private final String turma;

	/**
	 * The arguments come in the order school year, period, course unit, class, configuration, type
	 * and info. All are kept as given, and none is checked for null.
	 */
	public DadosInscricoes(String cdLectivo, String cdDuracao, Long cdDiscip, String turma, String configId,
			String tipoDisciplina, String infoDisciplina) {
		this.cdLectivo = cdLectivo;
		this.cdDuracao = cdDuracao;
		this.cdDiscip = cdDiscip;
		this.turma = turma;
		this.configId = configId;
		this.tipoDisciplina = tipoDisciplina;
		this.infoDisciplina = infoDisciplina;
	}

	public Long getCdDiscip() {
		return cdDiscip;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public String getConfigId() {
		return configId;
	}

	public String getInfoDisciplina() {
		return infoDisciplina;
	}

	public String getTipoDisciplina() {
		return tipoDisciplina;
	}

	public String getTurma() {
		return turma;
	}
}
