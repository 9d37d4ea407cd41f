package pt.bratevex.alratro.model.rules.fuc;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.fuc.Configuracao;
import pt.bratevex.alratro.model.data.fuc.TableAreasFuc;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.rules.objects.rules.RuleResult;

/**
 * The rules on the FUC configurations (the model of areas a FUC has, per school year and institution); instances come
 * from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "ConfiguracaoRules", parentGroup = "NETPA")
public abstract class ConfiguracaoRules extends AbstractRuleGroup {

	/** The configuration id found per "school year:institution" (a missing one is not kept) */
	private static final Map<String, Long> configuracoes = new ConcurrentHashMap<String, Long>();

	private static IRulesManager manager = (IRulesManager) DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static ConfiguracaoRules getInstance(ISIGESDirectory alratro, String profile)
			throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("profile", profile);
		return manager.getRuleGroupInstance(ConfiguracaoRules.class, parameters);
	}

	/** Forgets the configurations found, after they were changed */
	public static void invalidateCache() {
		configuracoes.clear();
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The profile the rules are used by ("docentes", "funcionarios"...) */
	@ContextParameter
	protected String profile;

	/**
	 * The areas of a configuration, by their order.
	 *
	 * @param configuracaoId the configuration
	 * @return the query of the configuration's areas
	 */
	@RuleExecution(name = "getAreas", description = "Obtém as áreas de uma configuração")
	public RuleResult<Query<TableAreasFuc>> getAreas(Long configuracaoId) {
		Query<TableAreasFuc> query = alratro.getFUC().getTableAreasFucDataSet().query()
				.equals(TableAreasFuc.FK().configuracao().ID(), configuracaoId == null ? null : configuracaoId.toString())
				.sortBy(TableAreasFuc.Fields.ORDEM, SortMode.ASCENDING);
		return new RuleResult<Query<TableAreasFuc>>(true, query);
	}

	/**
	 * The configuration of the school year and institution; without an institution (or without one for it), the
	 * school year's configuration with no institution.
	 *
	 * @param codeLectivo    the school year
	 * @param codeInstituic the institution, may be null
	 * @return the configuration, or null when there is none
	 */
	@RuleExecution(name = "getConfiguracao", description = "Obtém a configuração de um ano lectivo e instituição")
	public Configuracao getConfiguracao(String codeLectivo, Long codeInstituic) throws DataSetException {
		String key = codeLectivo + ":" + codeInstituic;
		Long id = configuracoes.get(key);
		if (id != null) {
			Configuracao configuracao = alratro.getFUC().getConfiguracaoDataSet().get(id.toString());
			if (configuracao != null)
				return configuracao;
		}

		Configuracao configuracao = null;
		if (codeInstituic != null)
			configuracao = alratro.getFUC().getConfiguracaoDataSet().query()
					.equals(Configuracao.FK().tableLectivo().CODELECTIVO(), codeLectivo)
					.equals(Configuracao.FK().tableInstituic().CODEINSTITUIC(), codeInstituic.toString()).singleValue();
		if (configuracao == null)
			configuracao = alratro.getFUC().getConfiguracaoDataSet().query()
					.equals(Configuracao.FK().tableLectivo().CODELECTIVO(), codeLectivo)
					.isNull(Configuracao.Fields.TABLEINSTITUIC).singleValue();
		if (configuracao != null && configuracao.getId() != null)
			configuracoes.put(key, configuracao.getId());
		return configuracao;
	}
}
