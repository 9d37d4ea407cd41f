package tasks.sianet.data;

import java.io.Serializable;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import model.cse.dao.CSEFactoryHome;
import model.cse.dao.PeriodoData;
import model.sia.dao.ConfiguracaoSIAData;
import model.sia.dao.SIAFactoryHome;

/**
 * The configuration of the enrolments kept in the session: the active SIA configuration, whose
 * periods the enrolment task then replaces by those of the calendar of the student's course or
 * number range. Dates are kept as dd-mm-yyyy hh24:mi:ss text; the getData* methods returning Date
 * parse them (null when not set).
 */
public class SessionConfigurations implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Day, month, four-digit year and 24-hour time. data() builds a new SimpleDateFormat on every
	 * parse, because that class is not thread-safe.
	 */
	private static final String FORMATO_DATA = "dd-MM-yyyy HH:mm:ss";

	private String anoLectivo, periodo, descricaoPeriodo, periodosDisponiveis, ectsModular;
	private ArrayList<PeriodoData> periodosLectivos = new ArrayList<PeriodoData>();
	private boolean imprimirDuplicado, imprimirRefMB, imprimirHorario, tornarDefinitivas, escolhaOrdenacaoTurmasUnicas;
	private String escolhaOrdenacaoTurmaUnicaPeriodos, ambitoEscolhaTurmasDefinitivas, escolhaTurmasIncrDef, modoEscolhaTurmas;
	private String dataInicial, dataFinal, dataPreparacaoInicial, dataPreparacaoFinal, dataReinscricaoInicial, dataReinscricaoFinal;
	private String dataInicioTurmas, dataFimTurmas, periodoIncricaoTurmas, periodoEntreIscrEscTurmas;
	private boolean periodoPreparacao, executarPreparacaoMatricula, periodoReinscricao, periodoAntesReinscricao;
	private Date dataAvisoInicioInscri, dataAvisoFimInscri, dataAvisoInicioReInscri;
	private Integer diasAvisoInicioInsc;
	private int diasUteisAposInscricao, numeroMaximoAlteracoesPermitidas;
	private boolean inscricaoComInterrupcao, excluirAluASCurHistAntSejaUltPlanEst;
	private List<String> situacoesAlunoExclusao, situacoesAlunoExclusaoPreparacao, graus, grausPreparacao;
	private String situacoesAlunoExclusaoHistoricoAnterior, tiposAlunoExclusaoHistoricoAnterior, tiposAlunoPermitidos;
	private String atribPrimeiraDisp, baseAtribTurmas, turmaUnicaPorPeriodo, prepMatAmbitoAltRegEstd;
	private boolean atribTurmaDisAnoAluno, atribTurmaDisAdiantadas, validaCorrespondencias, calcularPropinasPrep, escolherModalidadePrep;
	private boolean prepMatAlteracaoregEstudo;

	/**
	 * The active SIA configuration, with whether each of its periods runs now and the notice dates
	 * worked out; null when no configuration is active.
	 */
	public static SessionConfigurations loadConfigurations(String language) throws SQLException {
		// Only the active configuration is read. When none is active the result is null, not a set
		// of defaults.
		ConfiguracaoSIAData c = SIAFactoryHome.getFactory().getConfiguracaoActiva();
		if (c == null)
			return null;
		SessionConfigurations s = new SessionConfigurations();
		s.anoLectivo = c.getAnoLectivo();
		// A blank period is kept as null, which means the whole year.
		s.periodo = empty(c.getPeriodo()) ? null : c.getPeriodo();
		s.descricaoPeriodo = c.getDescricaoPeriodo();
		s.periodosDisponiveis = c.getPeriodosDisponiveis();
		// Period codes with no CSE period are skipped, so periodosLectivos can hold fewer entries
		// than periodosDisponiveis lists.
		for (String cdDuracao : lista(c.getPeriodosDisponiveis())) {
			PeriodoData periodoData = CSEFactoryHome.getFactory().getPeriodoById(cdDuracao);
			if (periodoData != null)
				s.periodosLectivos.add(periodoData);
		}
		s.ectsModular = c.getEctsModular();
		s.imprimirDuplicado = sim(c.getImprimirDuplicado());
		s.imprimirRefMB = sim(c.getImprimirRefMB());
		s.imprimirHorario = sim(c.getImprimirHorario());
		s.tornarDefinitivas = sim(c.getTornarDefinitivas());
		s.escolhaOrdenacaoTurmasUnicas = sim(c.getEscolhaOrdenacaoTurmasUnicas());
		s.escolhaOrdenacaoTurmaUnicaPeriodos = c.getEscolhaOrdenacaoTurmaUnicaPeriodos();
		// A blank scope defaults to AMBOS ("A"); prepMatAmbitoAltRegEstd below does the same.
		s.ambitoEscolhaTurmasDefinitivas = empty(c.getAmbitoEscolhaTurmasDefinitivas()) ? AmbitoAlteracoes.AMBOS.toString() : c.getAmbitoEscolhaTurmasDefinitivas();
		// Kept as S/N text, not a boolean; any value other than "S" gives "N".
		s.escolhaTurmasIncrDef = sim(c.getEscolhaTurmasIncrDef()) ? "S" : "N";
		s.modoEscolhaTurmas = c.getModoEscolhaTurmas();
		s.dataInicial = c.getDataInicial();
		s.dataFinal = c.getDataFinal();
		s.executarPreparacaoMatricula = sim(c.getExecutarPreparacaoMatricula());
		s.dataPreparacaoInicial = c.getDataPreparacaoInicial();
		s.dataPreparacaoFinal = c.getDataPreparacaoFinal();
		// These flags are worked out once, at load, against the current time. They keep their
		// value until set again, even after the period has passed.
		s.periodoPreparacao = decorre(s.dataPreparacaoInicial, s.dataPreparacaoFinal);
		s.dataReinscricaoInicial = c.getDataReinscricaoInicial();
		s.dataReinscricaoFinal = c.getDataReinscricaoFinal();
		s.periodoReinscricao = decorre(s.dataReinscricaoInicial, s.dataReinscricaoFinal);
		// True only before the re-enrolment start; a blank start gives false.
		s.periodoAntesReinscricao = data(s.dataReinscricaoInicial) != null && new Date().before(data(s.dataReinscricaoInicial));
		s.dataInicioTurmas = c.getDataInicioTurmas();
		s.dataFimTurmas = c.getDataFimTurmas();
		s.periodoIncricaoTurmas = decorre(s.dataInicioTurmas, s.dataFimTurmas) ? "S" : "N";
		// S only strictly after the end of the enrolment and before the start of the turmas. If
		// either date is blank the result is N.
		s.periodoEntreIscrEscTurmas = s.getDataFinal() != null && s.getDataInicioTurmas() != null && new Date().after(s.getDataFinal())
				&& new Date().before(s.getDataInicioTurmas()) ? "S" : "N";
		// Blank gives null, which the notice calculations treat as 0 days. Text that is not a
		// whole number throws NumberFormatException, as in the next two lines.
		s.diasAvisoInicioInsc = empty(c.getDiasAvisoInicioInsc()) ? null : Integer.valueOf(c.getDiasAvisoInicioInsc().trim());
		// Blank counts as 0.
		s.diasUteisAposInscricao = empty(c.getDiasUteisAposInscricao()) ? 0 : Integer.parseInt(c.getDiasUteisAposInscricao().trim());
		s.numeroMaximoAlteracoesPermitidas = empty(c.getNumeroMaximoAlteracoesPermitidas()) ? 0 : Integer.parseInt(c.getNumeroMaximoAlteracoesPermitidas().trim());
		s.inscricaoComInterrupcao = sim(c.getInscricaoComInterrupcao());
		// A blank exclusion list gives null here, while graus below gets an empty list.
		s.situacoesAlunoExclusao = empty(c.getSituacoesAlunoExclusao()) ? null : lista(c.getSituacoesAlunoExclusao());
		s.situacoesAlunoExclusaoPreparacao = empty(c.getSituacoesAlunoExclusaoPreparacao()) ? null : lista(c.getSituacoesAlunoExclusaoPreparacao());
		s.situacoesAlunoExclusaoHistoricoAnterior = c.getSituacoesAlunoExclusaoHistoricoAnterior();
		s.tiposAlunoExclusaoHistoricoAnterior = c.getTiposAlunoExclusaoHistoricoAnterior();
		s.excluirAluASCurHistAntSejaUltPlanEst = sim(c.getExcluirAluASCurHistAntSejaUltPlanEst());
		// graus is never null: blank text gives an empty list.
		s.graus = lista(c.getGraus());
		s.grausPreparacao = empty(c.getGrausPreparacao()) ? null : lista(c.getGrausPreparacao());
		s.atribPrimeiraDisp = c.getAtribPrimeiraDisp();
		s.baseAtribTurmas = c.getBaseAtribTurmas();
		s.atribTurmaDisAnoAluno = sim(c.getAtribTurmaDisAnoAluno());
		s.atribTurmaDisAdiantadas = sim(c.getAtribTurmaDisAdiantadas());
		s.turmaUnicaPorPeriodo = c.getTurmaUnicaPorPeriodo();
		s.validaCorrespondencias = sim(c.getValidaCorrespondencias());
		s.calcularPropinasPrep = sim(c.getCalcularPropinasPrep());
		s.escolherModalidadePrep = sim(c.getEscolherModalidadePrep());
		s.prepMatAmbitoAltRegEstd = empty(c.getPrepMatAmbitoAltRegEstd()) ? AmbitoAlteracoes.AMBOS.toString() : c.getPrepMatAmbitoAltRegEstd();
		s.prepMatAlteracaoregEstudo = sim(c.getPrepMatAlteracaoregEstudo());
		// These run last because they read dataInicial, dataFinal, dataReinscricaoInicial and
		// diasAvisoInicioInsc, all set above.
		s.calculateDataAvisoInicioInscri();
		s.calculateDataAvisoFimInscri();
		s.calculateDataAvisoInicioReinscri();
		return s;
	}

	private static boolean empty(String value) {
		// Text made only of whitespace counts as empty.
		return value == null || value.trim().length() == 0;
	}

	private static boolean sim(String value) {
		// Only an exact upper-case "S" means yes; null, "s" and "N" all mean no.
		return "S".equals(value);
	}

	/** The values of a comma separated list. */
	private static List<String> lista(String value) {
		List<String> values = new ArrayList<String>();
		// Blank items are dropped and values trimmed, e.g. "A, ,B " gives [A, B]. Duplicates are
		// kept.
		if (!empty(value))
			for (String v : Arrays.asList(value.split(",")))
				if (!empty(v))
					values.add(v.trim());
		return values;
	}

	private static Date data(String value) {
		if (empty(value))
			return null;
		try {
			return new SimpleDateFormat(FORMATO_DATA).parse(value.trim());
		} catch (ParseException e) {
			// An unparsable date throws instead of being read as not set. Parsing is lenient by
			// default, so day 32 rolls into the next month instead of failing.
			throw new IllegalStateException("Data invalida na configuracao das inscricoes: " + value, e);
		}
	}

	/** Whether now is between the two dates. */
	private static boolean decorre(String inicio, String fim) {
		Date agora = new Date();
		// Both ends count as inside. The blank checks come first, so data() is never null here,
		// and a period missing either end is never running.
		return !empty(inicio) && !empty(fim) && !agora.before(data(inicio)) && !agora.after(data(fim));
	}

	private Date dias(Date date, int dias) {
		if (date == null)
			return null;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// The time of day is kept and month ends roll over, e.g. 3 days after the 30th of a 30-day
		// month is the 3rd.
		calendar.add(Calendar.DAY_OF_MONTH, dias);
		return calendar.getTime();
	}

	/** The notice of the enrolment to come starts diasAvisoInicioInsc days before it. */
	public void calculateDataAvisoInicioInscri() {
		// With 5 notice days the notice starts 5 days before dataInicial. Null days give the start
		// itself, and a blank start gives null.
		dataAvisoInicioInscri = dias(getDataInicial(), -(diasAvisoInicioInsc == null ? 0 : diasAvisoInicioInsc));
	}

	/** The notice of the enrolment ended lasts diasAvisoInicioInsc days after it. */
	public void calculateDataAvisoFimInscri() {
		// A blank end gives null.
		dataAvisoFimInscri = dias(getDataFinal(), diasAvisoInicioInsc == null ? 0 : diasAvisoInicioInsc);
	}

	/** The notice of the re-enrolment to come starts diasAvisoInicioInsc days before it. */
	public void calculateDataAvisoInicioReinscri() {
		// The stored text is parsed here, so an unparsable date throws as in data().
		dataAvisoInicioReInscri = dias(data(dataReinscricaoInicial), -(diasAvisoInicioInsc == null ? 0 : diasAvisoInicioInsc));
	}

	public String getAnoLectivo() { return anoLectivo; }
	/** The school period of the enrolments (null for the whole year). */
	public String getPeriodo() { return periodo; }
	public String getDescricaoPeriodo() { return descricaoPeriodo; }
	/** The periods open to enrolment, comma separated. */
	public String getPeriodosDisponiveis() { return periodosDisponiveis; }
	/**
	 * This is the live list, so changes to it change the configuration held in the session.
	 */
	public ArrayList<PeriodoData> getPeriodosLectivos() { return periodosLectivos; }
	/** M: a module counts the credits of its modular discipline; F: each module its own. */
	public String getEctsModular() { return ectsModular; }
	public boolean isImprimirDuplicado() { return imprimirDuplicado; }
	public boolean isImprimirRefMB() { return imprimirRefMB; }
	public boolean isImprimirHorario() { return imprimirHorario; }
	public boolean isTornarDefinitivas() { return tornarDefinitivas; }
	public void setTornarDefinitivas(boolean tornarDefinitivas) { this.tornarDefinitivas = tornarDefinitivas; }
	public boolean isEscolhaOrdenacaoTurmasUnicas() { return escolhaOrdenacaoTurmasUnicas; }
	/** The periods in which the student orders the single turmas, comma separated. */
	public String getEscolhaOrdenacaoTurmaUnicaPeriodos() { return escolhaOrdenacaoTurmaUnicaPeriodos; }
	/** The scope (AmbitoAlteracoes code) of the choice of turmas after the enrolment. */
	public String getAmbitoEscolhaTurmasDefinitivas() { return ambitoEscolhaTurmasDefinitivas; }
	/** S when the turmas are chosen after the enrolment is definitive. */
	public String getEscolhaTurmasIncrDef() { return escolhaTurmasIncrDef; }
	public void setEscolhaTurmasIncrDef(String escolhaTurmasIncrDef) { this.escolhaTurmasIncrDef = escolhaTurmasIncrDef; }
	/** S when the turmas are chosen during the enrolment. */
	public String getModoEscolhaTurmas() { return modoEscolhaTurmas; }
	public void setModoEscolhaTurmas(String modoEscolhaTurmas) { this.modoEscolhaTurmas = modoEscolhaTurmas; }
	/**
	 * Parsed on every call, so blank gives null and unparsable text throws here.
	 */
	public Date getDataInicial() { return data(dataInicial); }
	/**
	 * The notice dates and the period flags are not worked out again; the calculate methods must
	 * be called after changing this or dataFinal.
	 */
	public void setDataInicial(String dataInicial) { this.dataInicial = dataInicial; }
	public Date getDataFinal() { return data(dataFinal); }
	public void setDataFinal(String dataFinal) { this.dataFinal = dataFinal; }
	public boolean isPeriodoPreparacao() { return periodoPreparacao; }
	public void setPeriodoPreparacao(boolean periodoPreparacao) { this.periodoPreparacao = periodoPreparacao; }
	public boolean isExecutarPreparacaoMatricula() { return executarPreparacaoMatricula; }
	public void setExecutarPreparacaoMatricula(boolean executarPreparacaoMatricula) { this.executarPreparacaoMatricula = executarPreparacaoMatricula; }
	public String getDataPreparacaoInicial() { return dataPreparacaoInicial; }
	public void setDataPreparacaoInicial(String dataPreparacaoInicial) { this.dataPreparacaoInicial = dataPreparacaoInicial; }
	public String getDataPreparacaoFinal() { return dataPreparacaoFinal; }
	public void setDataPreparacaoFinal(String dataPreparacaoFinal) { this.dataPreparacaoFinal = dataPreparacaoFinal; }
	public String getDataReinscricaoInicial() { return dataReinscricaoInicial; }
	public void setDataReinscricaoInicial(String dataReinscricaoInicial) { this.dataReinscricaoInicial = dataReinscricaoInicial; }
	public String getDataReinscricaoFinal() { return dataReinscricaoFinal; }
	public void setDataReinscricaoFinal(String dataReinscricaoFinal) { this.dataReinscricaoFinal = dataReinscricaoFinal; }
	public boolean isPeriodoReinscricao() { return periodoReinscricao; }
	public void setPeriodoReinscricao(boolean periodoReinscricao) { this.periodoReinscricao = periodoReinscricao; }
	public boolean isPeriodoAntesReinscricao() { return periodoAntesReinscricao; }
	public void setPeriodoAntesReinscricao(boolean periodoAntesReinscricao) { this.periodoAntesReinscricao = periodoAntesReinscricao; }
	/** The start of the choice of turmas as text. */
	public String getDataInicialTurmas() { return dataInicioTurmas; }
	public String getDataFinalTurmas() { return dataFimTurmas; }
	public Date getDataInicioTurmas() { return data(dataInicioTurmas); }
	public void setDataInicioTurmas(String dataInicioTurmas) { this.dataInicioTurmas = dataInicioTurmas; }
	public Date getDataFimTurmas() { return data(dataFimTurmas); }
	public void setDataFimTurmas(String dataFimTurmas) { this.dataFimTurmas = dataFimTurmas; }
	/** S while the turmas are being chosen. */
	public String getPeriodoIncricaoTurmas() { return periodoIncricaoTurmas; }
	public void setPeriodoIncricaoTurmas(String periodoIncricaoTurmas) { this.periodoIncricaoTurmas = periodoIncricaoTurmas; }
	/** S between the end of the enrolment and the start of the choice of turmas. */
	public String getPeriodoEntreIscrEscTurmas() { return periodoEntreIscrEscTurmas; }
	public void setPeriodoEntreIscrEscTurmas(String periodoEntreIscrEscTurmas) { this.periodoEntreIscrEscTurmas = periodoEntreIscrEscTurmas; }
	public Date getDataAvisoInicioInscri() { return dataAvisoInicioInscri; }
	public Date getDataAvisoFimInscri() { return dataAvisoFimInscri; }
	public Date getDataAvisoInicioReInscri() { return dataAvisoInicioReInscri; }
	public Integer getDiasAvisoInicioInsc() { return diasAvisoInicioInsc; }
	/** The working days a re-enrolment may be changed after its enrolment (0: no limit). */
	public int getDiasUteisAposInscricao() { return diasUteisAposInscricao; }
	/** The changes allowed to a re-enrolment (0: no limit). */
	public int getNumeroMaximoAlteracoesPermitidas() { return numeroMaximoAlteracoesPermitidas; }
	/** Whether students who interrupted their studies may enrol. */
	public boolean isInscricaoComInterrupcao() { return inscricaoComInterrupcao; }
	public List<String> getSituacoesAlunoExclusao() { return situacoesAlunoExclusao; }
	public List<String> getSituacoesAlunoExclusaoPreparacao() { return situacoesAlunoExclusaoPreparacao; }
	/** The student situations, comma separated, in the previous year that keep the student from preparing the enrolment. */
	public String getSituacoesAlunoExclusaoHistoricoAnterior() { return situacoesAlunoExclusaoHistoricoAnterior; }
	public String getTiposAlunoExclusaoHistoricoAnterior() { return tiposAlunoExclusaoHistoricoAnterior; }
	public boolean isExcluirAluASCurHistAntSejaUltPlanEst() { return excluirAluASCurHistAntSejaUltPlanEst; }
	/** The student types, comma separated, the enrolment calendar is for (null: all). */
	public String getTiposAlunoPermitidos() { return tiposAlunoPermitidos; }
	public void setTiposAlunoPermitidos(String tiposAlunoPermitidos) { this.tiposAlunoPermitidos = tiposAlunoPermitidos; }
	/** The degrees of the courses open to enrolment. */
	public List<String> getGraus() { return graus; }
	public List<String> getGrausPreparacao() { return grausPreparacao; }
	/** S when the first turma with places is given; N when the turma depends on the base (getBaseAtribTurmas). */
	public String getAtribPrimeiraDisp() { return atribPrimeiraDisp; }
	/** A: turmas given by the access turma; U: by the single turma. */
	public String getBaseAtribTurmas() { return baseAtribTurmas; }
	public boolean isAtribTurmaDisAnoAluno() { return atribTurmaDisAnoAluno; }
	public boolean isAtribTurmaDisAdiantadas() { return atribTurmaDisAdiantadas; }
	/** S when a single turma is chosen for each period. */
	public String getTurmaUnicaPorPeriodo() { return turmaUnicaPorPeriodo; }
	public boolean isValidaCorrespondencias() { return validaCorrespondencias; }
	public boolean isCalcularPropinasPrep() { return calcularPropinasPrep; }
	public boolean isEscolherModalidadePrep() { return escolherModalidadePrep; }
	public String getPrepMatAmbitoAltRegEstd() { return prepMatAmbitoAltRegEstd; }
	public boolean isPrepMatAlteracaoregEstudo() { return prepMatAlteracaoregEstudo; }
	public void setPrepMatAlteracaoregEstudo(boolean prepMatAlteracaoregEstudo) { this.prepMatAlteracaoregEstudo = prepMatAlteracaoregEstudo; }
}
