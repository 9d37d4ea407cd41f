package pt.bratevex.alratro.model.rules.sie;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.hibernate.SQLQuery;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.cse.Avaluno;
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

	private static IFlowManager manager = (IFlowManager) DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static SIEFlow getInstance(ISIGESDirectory alratro) throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getFlowInstance(SIEFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The condition of the enrolment's key, with its values bound in this order (curso, aluno, lectivo, discip, duracao, grupo, avaliacao) */
	private static final String INSCRICAO_KEY = " WHERE CD_CURSO = ? AND CD_ALUNO = ? AND CD_LECTIVO = ? AND CD_DISCIP = ? AND CD_DURACAO = ?"
			+ " AND CD_GRU_AVA = ? AND CD_AVALIA = ?";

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
	 * The enrolment's state and whether it can be annulled (CSE.P_REGRAS_INS_EPOCA.PODE_ANULAR_EPOCA, as the
	 * enrolments listing asks it); null when there is no such enrolment.
	 */
	private Object[] getInscricao(Long codeCurso, Long codeAluno, String codeLectivo, Long codeDiscip, String codeDuracao,
			Integer codeGrupoAvaliacao, Integer codeAvaliacao) {
		SQLQuery query = alratro.getSession().createSQLQuery("SELECT TO_CHAR(I.CD_STA_INSC_EXAM),"
				+ " CSE.P_REGRAS_INS_EPOCA.PODE_ANULAR_EPOCA(I.CD_GRU_AVA, I.CD_AVALIA, I.DT_INSCRICAO, I.CD_LECT_INSC, I.CD_DUR_INSC,"
				+ " I.CD_CURSO, I.CD_ALUNO, I.CD_DISCIP, I.CONFIG_ID)"
				+ " FROM WEB_SIE.T_INSCRI_EXAMES_DISCIP I" + INSCRICAO_KEY);
		bindInscricao(query, codeCurso, codeAluno, codeLectivo, codeDiscip, codeDuracao, codeGrupoAvaliacao, codeAvaliacao);
		List<?> rows = query.list();
		return rows.isEmpty() ? null : (Object[]) rows.get(0);
	}

	/** Deletes the enrolment's record */
	private int apagarInscricao(Long codeCurso, Long codeAluno, String codeLectivo, Long codeDiscip, String codeDuracao,
			Integer codeGrupoAvaliacao, Integer codeAvaliacao) {
		SQLQuery query = alratro.getSession().createSQLQuery("DELETE FROM WEB_SIE.T_INSCRI_EXAMES_DISCIP" + INSCRICAO_KEY);
		bindInscricao(query, codeCurso, codeAluno, codeLectivo, codeDiscip, codeDuracao, codeGrupoAvaliacao, codeAvaliacao);
		return query.executeUpdate();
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
					codeAvaliacao);
			if (inscricao == null || !SIERules.getInstance(alratro).canAnular(inscricao[1] == null ? null : inscricao[1].toString(),
					inscricao[0] == null ? null : inscricao[0].toString()))
				return new FlowActionResult<Boolean>(FlowActionResults.CONDITION_FAILED, false);
			List<Avaluno> avaliacoes = alratro.getCSE().getAvalunoDataSet().query()
					.equals("id.codeCurso", codeCurso.toString()).equals("id.codeAluno", codeAluno.toString())
					.equals("id.codeLectivo", codeLectivo).equals("id.codeDiscip", codeDiscip.toString())
					.equals("id.codeDuracao", codeDuracao).equals("id.codeGruAva", codeGrupoAvaliacao.toString())
					.equals("id.codeAvalia", codeAvaliacao.toString()).asList();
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
					codeAvaliacao);
			if (inscricao == null || SIERules.ESTADO_VALIDADO.equals(inscricao[0] == null ? null : inscricao[0].toString()))
				return new FlowActionResult<Boolean>(FlowActionResults.CONDITION_FAILED, false);
			apagarInscricao(codeCurso, codeAluno, codeLectivo, codeDiscip, codeDuracao, codeGrupoAvaliacao, codeAvaliacao);
			return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, true);
		} catch (Exception e) {
			return new FlowActionResult<Boolean>(FlowActionResults.FAILED, false, e);
		}
	}

}
