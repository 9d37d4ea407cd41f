package pt.bratevex.alratro.model.rules.sia;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.hibernate.SQLQuery;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.sia_optico.ConfigSiaOptico;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of SIA (the online enrolments); instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "SIARules", parentGroup = "NETPA")
public abstract class SIARules extends AbstractRuleGroup {

	/**
	 * Resolved once from the IoC registry when the class loads.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static SIARules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(SIARules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;


	/** Matricula state (T_MATRICULAS_SIA_OPT.CD_ESTADO) of an enrolment submitted as definitive. */
	public static final String MATRICULA_DEFINITIVA = "D";

	/**
	 * Whether the enrolments mode is on: an active SIA configuration (CONFIG_SIA_OPTICO.ATIVO = 'S') whose enrolment
	 * period (DATA_INICIAL to DATA_FINAL) holds the present moment.
	 */
	@RuleExecution(name = "isModoInscricoesAtivo", description = "Verifica se decorre o período de inscrições da configuração ativa")
	public boolean isModoInscricoesAtivo() throws DataSetException {
		Date agora = new Date();
		// Both ends of the period are inclusive. Any one active configuration covering the present
		// moment is enough.
		return ConfigSiaOptico.getDataSetInstance().query().equals("ativo", "S").lesserOrEqualsThan("dataInicial", agora)
				.graterOrEqualsThan("dataFinal", agora).count() > 0;
	}

	/**
	 * Whether the student may prepare the enrolment of the school year: only in the preparation period, and only while
	 * the year's matricula (the one given, else the student's on the course) was not submitted as definitive.
	 */
	@RuleExecution(name = "canPreparar", description = "Verifica se o aluno pode preparar a inscrição do ano lectivo")
	public Boolean canPreparar(String codeLectivo, Long codeMatricula, Long codeCurso, Long codeAluno, Boolean periodoPreparacao) {
		// Needs the year, plus either the matricula or both the course and the student. Outside
		// the preparation period the answer is always false.
		if (!Boolean.TRUE.equals(periodoPreparacao) || codeLectivo == null || (codeMatricula == null && (codeCurso == null || codeAluno == null)))
			return false;
		// Only the column choice is built into the SQL; every value is bound as a named parameter.
		// When a matricula is given, the course and student are ignored.
		SQLQuery query = alratro.getSession().createSQLQuery("SELECT COUNT(*) FROM SIA_OPTICO.T_MATRICULAS_SIA_OPT WHERE CD_LECTIVO = :lectivo"
				+ " AND CD_ESTADO = :estado AND " + (codeMatricula != null ? "NR_MATRICULA = :matricula" : "CD_CURSO = :curso AND CD_ALUNO = :aluno"));
		query.setParameter("lectivo", codeLectivo);
		query.setParameter("estado", MATRICULA_DEFINITIVA);
		if (codeMatricula != null)
			query.setParameter("matricula", codeMatricula);
		else
			query.setParameter("curso", codeCurso).setParameter("aluno", codeAluno);
		// COUNT(*) always returns exactly one row. The cast goes through Number because the
		// numeric type depends on the driver.
		return ((Number) query.uniqueResult()).longValue() == 0;
	}
}
