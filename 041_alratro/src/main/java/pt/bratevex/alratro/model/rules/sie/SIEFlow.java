package pt.bratevex.alratro.model.rules.sie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.type.StandardBasicTypes;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;

/**
 * The flow of SIE (the enrolments in exam seasons); instances come from the flow manager (getInstance), with their context parameters filled.
 */
@Flow(name = "SIEFlow", parentGroup = "NETPA")
public abstract class SIEFlow extends AbstractFlow {

	/**
	 * The manager is resolved when the class loads, so the registry must be ready before SIEFlow
	 * is first used.
	 */
	private static IFlowManager manager = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static SIEFlow getInstance(ISIGESDirectory alratro) throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The key must match the name of the context parameter field alratro.
		parameters.put("alratro", alratro);
		return manager.getFlowInstance(SIEFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The condition of the enrolment's key, with its values bound in this order (curso, aluno, lectivo, discip, duracao, grupo, avaliacao) */
	private static final String INSCRICAO_KEY = " WHERE CD_CURSO = ? AND CD_ALUNO = ? AND CD_LECTIVO = ? AND CD_DISCIP = ? AND CD_DURACAO = ?"
			+ " AND CD_GRU_AVA = ? AND CD_AVALIA = ?";

	/**
	 * Positions 0 to 6 follow the order of INSCRICAO_KEY. The insert reuses this method for its
	 * first seven columns, so its column list must keep the same order.
	 */
	private static void bindInscricao(SQLQuery query, Long codeCurso, Long codeAluno, String codeLectivo, Long codeDiscip,
			String codeDuracao, Integer codeGrupoAvaliacao, Integer codeAvaliacao) {
		query.setParameter(0, codeCurso);
		query.setParameter(1, codeAluno);
		query.setParameter(2, codeLectivo);
		query.setParameter(3, codeDiscip);
		query.setParameter(4, codeDuracao);
		query.setParameter(5, codeGrupoAvaliacao);
		query.setParameter(6, codeAvaliacao);
	}

	/**
	 * The enrolment's state and, when asked (anular), whether it can be annulled (CSE.P_REGRAS_INS_EPOCA.PODE_ANULAR_EPOCA,
	 * as the enrolments listing asks it); null when there is no such enrolment.
	 */
	private Object[] getInscricao(Long codeCurso, Long codeAluno, String codeLectivo, Long codeDiscip, String codeDuracao,
			Integer codeGrupoAvaliacao, Integer codeAvaliacao, boolean anular) {
		// TO_CHAR returns the state as a string, so it can be compared with
		// SIERules.ESTADO_VALIDADO ("5"). The second column is always selected (a NULL cast when
		// not annulling), so index 1 exists either way.
		SQLQuery query = alratro.getSession().createSQLQuery("SELECT TO_CHAR(I.CD_STA_INSC_EXAM), " + (anular
				? "CSE.P_REGRAS_INS_EPOCA.PODE_ANULAR_EPOCA(I.CD_GRU_AVA, I.CD_AVALIA, I.DT_INSCRICAO, I.CD_LECT_INSC, I.CD_DUR_INSC,"
				+ " I.CD_CURSO, I.CD_ALUNO, I.CD_DISCIP, I.CONFIG_ID)" : "CAST(NULL AS VARCHAR(1))")
				+ " FROM WEB_SIE.T_INSCRI_EXAMES_DISCIP I" + INSCRICAO_KEY);
		bindInscricao(query, codeCurso, codeAluno, codeLectivo, codeDiscip, codeDuracao, codeGrupoAvaliacao, codeAvaliacao);
		List<?> rows = query.list();
		// Only the first row is used; the key is expected to match at most one row.
		return rows.isEmpty() ? null : (Object[]) rows.get(0);
	}

	/** Deletes the enrolment's record, committed when no transaction was active */
	private int apagarInscricao(Long codeCurso, Long codeAluno, String codeLectivo, Long codeDiscip, String codeDuracao,
			Integer codeGrupoAvaliacao, Integer codeAvaliacao) {
		Session session = alratro.getSession();
		// A transaction is begun only when none is active. Otherwise the caller's transaction
		// holds the delete and the caller commits it.
		org.hibernate.Transaction transaction = session.getTransaction().isActive() ? null : session.beginTransaction();
		try {
			SQLQuery query = session.createSQLQuery("DELETE FROM WEB_SIE.T_INSCRI_EXAMES_DISCIP" + INSCRICAO_KEY);
			bindInscricao(query, codeCurso, codeAluno, codeLectivo, codeDiscip, codeDuracao, codeGrupoAvaliacao, codeAvaliacao);
			int rows = query.executeUpdate();
			if (transaction != null)
				transaction.commit();
			return rows;
		} finally {
			// This rolls back only a transaction begun here whose commit was not reached.
			if (transaction != null && transaction.isActive())
				transaction.rollback();
		}
	}

	/**
	 * Annuls the student's validated enrolment in the exam season (when its rules allow it): the season's evaluation
	 * that the validation gave the student (CSE Avaluno of the enrolment's key) is removed, and so is the enrolment.
	 */
	@FlowAction(name = "anularInscricaoEpoca", description = "Anula a inscrição na época de avaliação")
	public FlowActionResult<Boolean> anularInscricaoEpoca(Long codeCurso, Long codeAluno, String codeLectivo,
			Long codeDiscip, String codeDuracao, Integer codeGrupoAvaliacao, Integer codeAvaliacao) {
		try {
			Object[] inscricao = getInscricao(codeCurso, codeAluno, codeLectivo, codeDiscip, codeDuracao, codeGrupoAvaliacao,
					codeAvaliacao, true);
			// Index 1 holds the answer of PODE_ANULAR_EPOCA and index 0 holds the state. A missing
			// enrolment gives CONDITION_FAILED.
			if (inscricao == null || !SIERules.getInstance(alratro).canAnular(inscricao[1] == null ? null : inscricao[1].toString(),
					inscricao[0] == null ? null : inscricao[0].toString()))
				return new FlowActionResult<Boolean>(FlowActionResults.CONDITION_FAILED, false);
			// Most key values are compared as strings. A null argument throws here, and the catch
			// below turns that into FAILED.
			List<Avaluno> avaliacoes = alratro.getCSE().getAvalunoDataSet().query()
					.equals("id.codeCurso", codeCurso.toString()).equals("id.codeAluno", codeAluno.toString())
					.equals("id.codeLectivo", codeLectivo).equals("id.codeDiscip", codeDiscip.toString())
					.equals("id.codeDuracao", codeDuracao).equals("id.codeGruAva", codeGrupoAvaliacao.toString())
					.equals("id.codeAvalia", codeAvaliacao.toString()).asList();
			// The evaluations are deleted before the enrolment. The number of enrolment rows
			// deleted is not checked.
			for (Avaluno avaluno : avaliacoes)
				alratro.getCSE().getAvalunoDataSet().delete(avaluno);
			apagarInscricao(codeCurso, codeAluno, codeLectivo, codeDiscip, codeDuracao, codeGrupoAvaliacao, codeAvaliacao);
			return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, true);
		} catch (Exception e) {
			return new FlowActionResult<Boolean>(FlowActionResults.FAILED, false, e);
		}
	}

	/** Removes the student's enrolment in the exam season that was not validated yet */
	@FlowAction(name = "removerInscricaoEpoca", description = "Remove a inscrição na época de avaliação")
	public FlowActionResult<Boolean> removerInscricaoEpoca(Long codeCurso, Long codeAluno, String codeLectivo,
			Long codeDiscip, String codeDuracao, Integer codeGrupoAvaliacao, Integer codeAvaliacao) {
		try {
			Object[] inscricao = getInscricao(codeCurso, codeAluno, codeLectivo, codeDiscip, codeDuracao, codeGrupoAvaliacao,
					codeAvaliacao, false);
			// Only a validated state refuses the removal, so a null state is removed. The school
			// year is not checked here.
			if (inscricao == null || SIERules.ESTADO_VALIDADO.equals(inscricao[0] == null ? null : inscricao[0].toString()))
				return new FlowActionResult<Boolean>(FlowActionResults.CONDITION_FAILED, false);
			apagarInscricao(codeCurso, codeAluno, codeLectivo, codeDiscip, codeDuracao, codeGrupoAvaliacao, codeAvaliacao);
			return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, true);
		} catch (Exception e) {
			return new FlowActionResult<Boolean>(FlowActionResults.FAILED, false, e);
		}
	}

	/**
	 * Enrols the student in the exam season in each course unit asked (their enrolments of the school year given, or
	 * before it for improvements), as enrolments waiting for validation (SIERules.ESTADO_PENDENTE) made in the current
	 * school year and in the period of the exam class chosen (else of the enrolment). An enrolment is made only when the
	 * season configuration it names is open to the student for the unit (SIERules.getDisciplinasEpocaInscricao) and it
	 * was not made already; the outcome of each is in the result (CONDITION_FAILED when some was not made), all in one
	 * transaction.
	 */
	@FlowAction(name = "inscreverEpocaExames", description = "Inscreve o aluno na época de avaliação nas unidades curriculares pedidas")
	public FlowActionResult<List<RegrasInscricaoExames>> inscreverEpocaExames(Long codeCurso, Long codeAluno, String codeLectivo,
			Long codeGrupoAvaliacao, Long codeAvaliacao, List<DadosInscricoes> inscricoes) {
		List<RegrasInscricaoExames> regras = new ArrayList<RegrasInscricaoExames>();
		Session session = alratro.getSession();
		// This records whether a transaction was already active, so commit and rollback below
		// happen only for one begun here.
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive)
			session.beginTransaction();
		try {
			SIERules rules = SIERules.getInstance(alratro);
			TableLectivo lectivoActual = CSERules.getInstance(alratro).getAnoLectivoActual().getResult();
			// Enrolments are recorded in the current school year, or in codeLectivo when there is
			// no current one.
			String codeLectivoInscricao = lectivoActual == null ? codeLectivo : lectivoActual.getCodeLectivo();
			boolean todas = true;
			for (DadosInscricoes dados : inscricoes) {
				String mensagem = null;
				boolean aberta = false;
				// aberta becomes true when any available configuration for the unit has the same
				// CONFIG_ID as the one asked.
				for (GenericBeanAttributes configuracao : rules.getConfiguracoesDisponiveis(codeCurso, codeAluno, codeLectivoInscricao,
						codeGrupoAvaliacao, codeAvaliacao, dados.getCdDiscip()))
					aberta |= configuracao.getAttributeAsString("CONFIG_ID").equals(dados.getConfigId());
				// Availability is checked before the duplicate check, so a closed unit reports
				// closed even when it is already enrolled.
				if (!aberta)
					mensagem = "A inscrição na época não está disponível para a unidade curricular " + dados.getCdDiscip();
				else if (getInscricao(codeCurso, codeAluno, dados.getCdLectivo(), dados.getCdDiscip(), dados.getCdDuracao(),
						codeGrupoAvaliacao.intValue(), codeAvaliacao.intValue(), false) != null)
					mensagem = "Já existe a inscrição na época na unidade curricular " + dados.getCdDiscip();
				else {
					// the period of the exam: the chosen exam class's, else the enrolment's
					String codeDuracaoInscricao = dados.getCdDuracao();
					// A blank class counts as none.
					if (dados.getTurma() != null && !dados.getTurma().trim().isEmpty()) {
						Avaturma turma = alratro.getCSE().getAvaturmaDataSet().query().equals("id.codeLectivo", codeLectivoInscricao)
								.equals("id.codeDiscip", dados.getCdDiscip()).equals("id.codeGruAva", codeGrupoAvaliacao)
								.equals("id.codeAvalia", codeAvaliacao).equals("id.codeTurma", dados.getTurma().trim()).singleValue();
						// When the class is not found, the enrolment's period is kept.
						if (turma != null)
							codeDuracaoInscricao = turma.getId().getCodeDuracao();
					}
					SQLQuery insert = session.createSQLQuery("INSERT INTO WEB_SIE.T_INSCRI_EXAMES_DISCIP (CD_CURSO, CD_ALUNO, CD_LECTIVO,"
							+ " CD_DISCIP, CD_DURACAO, CD_GRU_AVA, CD_AVALIA, CD_TURMA, CONFIG_ID, DT_INSCRICAO, CD_STA_INSC_EXAM,"
							+ " CD_LECT_INSC, CD_DUR_INSC) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, SYSDATE, ?, ?, ?)");
					// The key gets the enrolment's school year and period, while CD_LECT_INSC and
					// CD_DUR_INSC get the current year and the exam period. For example, an
					// enrolment of year A and period P, chosen with a class of period Q in current
					// year B, is stored with CD_LECTIVO A, CD_DURACAO P, CD_LECT_INSC B and
					// CD_DUR_INSC Q.
					bindInscricao(insert, codeCurso, codeAluno, dados.getCdLectivo(), dados.getCdDiscip(), dados.getCdDuracao(),
							codeGrupoAvaliacao.intValue(), codeAvaliacao.intValue());
					// The type is given explicitly so that a null class binds as a string.
					insert.setParameter(7, dados.getTurma() == null || dados.getTurma().trim().isEmpty() ? null : dados.getTurma().trim(),
							StandardBasicTypes.STRING);
					insert.setParameter(8, dados.getConfigId(), StandardBasicTypes.STRING);
					insert.setParameter(9, Long.valueOf(SIERules.ESTADO_PENDENTE));
					insert.setParameter(10, codeLectivoInscricao);
					insert.setParameter(11, codeDuracaoInscricao);
					insert.executeUpdate();
				}
				// A refused enrolment neither stops the others nor undoes those already made. It
				// only turns the result into CONDITION_FAILED.
				todas &= mensagem == null;
				regras.add(new RegrasInscricaoExames(dados, mensagem == null, mensagem));
			}
			if (!wasActive)
				session.getTransaction().commit();
			return new FlowActionResult<List<RegrasInscricaoExames>>(todas ? FlowActionResults.SUCCESS : FlowActionResults.CONDITION_FAILED,
					regras);
		} catch (Exception e) {
			if (!wasActive && session.getTransaction().isActive())
				session.getTransaction().rollback();
			// regras holds the outcomes reached before the failure, although inserts in a
			// transaction begun here were rolled back.
			return new FlowActionResult<List<RegrasInscricaoExames>>(FlowActionResults.FAILED, regras, e);
		}
	}

}
