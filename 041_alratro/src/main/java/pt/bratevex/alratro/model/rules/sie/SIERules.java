package pt.bratevex.alratro.model.rules.sie;

import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleEvaluation;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of SIE (the enrolments in exam seasons); instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "SIERules", parentGroup = "NETPA")
public abstract class SIERules extends AbstractRuleGroup {

	private static IRulesManager manager = (IRulesManager) DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static SIERules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(SIERules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The state of a validated enrolment in an exam season (WEB_SIE.T_INSCRI_EXAMES_DISCIP.CD_STA_INSC_EXAM) */
	public static final String ESTADO_VALIDADO = "5";

	/**
	 * Whether the enrolment in the exam season can be removed: not yet validated and of the current school year.
	 *
	 * @param codeEstado the enrolment's state
	 * @param codeLectivo the enrolment's school year
	 * @param codeLectivoActual the current school year
	 */
	@RuleEvaluation(name = "canRemover", description = "A inscrição na época pode ser removida")
	public boolean canRemover(String codeEstado, String codeLectivo, String codeLectivoActual) throws DataSetException {
		return codeEstado != null && !ESTADO_VALIDADO.equals(codeEstado) && codeLectivo != null
				&& codeLectivo.equals(codeLectivoActual);
	}

	/**
	 * Whether the enrolment in the exam season can be annulled: validated, and the season's rules allow it
	 * (CSE.P_REGRAS_INS_EPOCA.PODE_ANULAR_EPOCA answered "S").
	 *
	 * @param podeAnularEpoca the answer of PODE_ANULAR_EPOCA for the enrolment
	 * @param codeEstado the enrolment's state
	 */
	@RuleEvaluation(name = "canAnular", description = "A inscrição na época pode ser anulada")
	public boolean canAnular(String podeAnularEpoca, String codeEstado) throws DataSetException {
		return "S".equals(podeAnularEpoca) && ESTADO_VALIDADO.equals(codeEstado);
	}

}
